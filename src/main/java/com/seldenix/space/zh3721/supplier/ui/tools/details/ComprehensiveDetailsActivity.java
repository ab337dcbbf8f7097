/*
 * Shows income details as three swipeable tabs (drop-shipping, purchase and borrowed-goods
 * amounts) under one gradient tab strip. onCreate sets the static title layout type, runs the base
 * setup, inflates the layout, registers the activity with AppManager, binds the views and then
 * calls initWidget. initWidget reads "search_type" and "search_tabNo" from the intent extras.
 * search_type picks the toolbar title and is passed to every fragment as "detailType".
 * search_tabNo picks the page shown first.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.GradientTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.fragment.operate.detail.LoanAmountFragment;
import com.seldenix.space.zh3721.supplier.fragment.operate.detail.OneInvoiceAmountFragment;
import com.seldenix.space.zh3721.supplier.fragment.operate.detail.PurchaseAmountFragment;

import java.util.ArrayList;
import java.util.List;

public class ComprehensiveDetailsActivity extends NormalActivity {

    @BindView(R.id.tl_2)
    GradientTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the page opened first, expected in 0..2 for the three tabs; it stays 0 when the
     * extra is absent.
     */
    private int tabNo = 0;          // 跳转到第几页
    /**
     * Taken from "search_type"; it sets the title and is forwarded unchanged to all three
     * fragments.
     */
    private int detailType = 0;        // 0，1，2，3   需要过滤的数据类型
    private String orderDateBegin = "";         // 开始日期
    private String orderDateEnd = "";           // 结束日期
    private int withdrawalId = 0;                 // 提现数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate so the static value is already set while the base onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comprehensive_details);

        AppManager.getAppManager().addActivity(this);

        showIvMenuHasBack(true, false, "收入明细", R.color.colorPrimary);

        // Must follow setContentView, because the lookups search the decor view and would throw
        // for tl_2 or vp before inflation; initWidget then relies on both fields.
        ButterKnife.bind(this);

        initWidget();
    }

    private void initWidget() {
        //获取Bundle
        Bundle bundle = getIntent().getExtras();
        // An empty Bundle replaces a missing one, so the containsKey checks below simply fail and
        // detailType and tabNo keep their default of 0.
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (bundle.containsKey("search_type")) {
            detailType = bundle.getInt("search_type", 0);
            // For example, search_type 2 sets the title to 待结算明细 (pending settlement details). A
            // value outside 0–3 changes no title but is still passed to the fragments.
            if (detailType == 0) {
                getTvTitle().setText("累计收入");
            } else if (detailType == 1) {
                getTvTitle().setText("余额明细");
            } else if (detailType == 2) {
                getTvTitle().setText("待结算明细");
            }else if (detailType == 3) {
                getTvTitle().setText("累计支出");
            }
        }

        if (bundle.containsKey("search_tabNo")) {
            tabNo = bundle.getInt("search_tabNo", 0);
        }

        // Each fragment gets its own position as "tabNo" (0, 1, 2, the same order as fragmentList)
        // together with the shared detailType.
        OneInvoiceAmountFragment oneInvoiceAmountFragment = OneInvoiceAmountFragment.newInstance();
        Bundle bundle_ = new Bundle();
        bundle_.putInt("tabNo", 0);
        bundle_.putInt("detailType", detailType);
        oneInvoiceAmountFragment.setArguments(bundle_);

        PurchaseAmountFragment purchaseAmountFragment = PurchaseAmountFragment.newInstance();
        Bundle bundle_2 = new Bundle();
        bundle_2.putInt("tabNo", 1);
        bundle_2.putInt("detailType", detailType);
        purchaseAmountFragment.setArguments(bundle_2);

        Bundle bundle_3 = new Bundle();
        bundle_3.putInt("tabNo", 2);
        bundle_3.putInt("detailType", detailType);
        // This fragment takes its Bundle through newInstance instead of setArguments.
        LoanAmountFragment loanAmountFragment = LoanAmountFragment.newInstance(bundle_3);

        // fragmentList and mTitles must keep the same order so that page i carries title i in the
        // tab strip.
        fragmentList.add(oneInvoiceAmountFragment);
        fragmentList.add(purchaseAmountFragment);
        fragmentList.add(loanAmountFragment);

        mTitles.add("一件代发金额");
        mTitles.add("采购金额");
        mTitles.add("借货金额");


        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {

            SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vp.setAdapter(adapter);
            tl2.setViewPager(vp);
            tl2.setSnapOnTabClick(true);
        }

        // Both the pager and the strip are moved so they agree on the page; for example,
        // search_tabNo 1 opens the purchase amount page.
        vp.setCurrentItem(tabNo);
        tl2.setCurrentTab(tabNo);

        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        // Back navigation only closes this screen.
        this.finish();
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }
}
