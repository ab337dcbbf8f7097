/*
 * Shows withdrawal details as three swipeable tabs: one-piece dropship amount, purchase amount and
 * borrowed-goods amount. initWidget reads detailType and withdrawalId from the intent extras, and
 * each defaults to 0 when absent. It builds one fragment per tab, passing each its tab index and
 * the withdrawal id, and only the third fragment also gets detailType. The fragments and titles
 * are handed to one adapter in matching order, and the tab strip is attached to the pager so the
 * two stay in step. The tab and page listeners registered at the end are empty, so tab switches
 * trigger no extra work here.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.withdrawal;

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
import com.seldenix.space.zh3721.supplier.fragment.operate.detail.WithdOneInvoiceAmountFragment;
import com.seldenix.space.zh3721.supplier.fragment.operate.detail.WithdPurchaseAmountFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现明细
 */
public class WithdrawalDetailListActivity extends NormalActivity {

    @BindView(R.id.tl_2)
    GradientTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Parallel to fragmentList: the title at index i labels the fragment at index i.
     */
    private List<String> mTitles = new ArrayList<String>();
    //fragment
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Never reassigned in this class, so the pager and tabs always open on the first tab.
     */
    private int tabNo = 0;
    /**
     * Both extras keep these 0 defaults when the intent has no extras or lacks the key.
     */
    private int detailType = 0;
    private String orderDateBegin = "";
    private String orderDateEnd = "";

    private int withdrawalId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置标题样式
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprehensive_details);
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "提现明细", R.color.colorPrimary);
        ButterKnife.bind(this);

        initWidget();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    private void initWidget() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("detailType")) {
            detailType = bundle.getInt("detailType", 0);
        }
        if (bundle != null && bundle.containsKey("withdrawalId")) {
            withdrawalId = bundle.getInt("withdrawalId", 0);
        }

        if (bundle != null && bundle.containsKey("withdrawalId")) {
            withdrawalId = bundle.getInt("withdrawalId", 0);
        }

        // Each fragment's tabNo argument equals its position in fragmentList: 0, 1 and 2.
        WithdOneInvoiceAmountFragment oneInvoiceAmountFragment = WithdOneInvoiceAmountFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tabNo", 0);
        bundle1.putInt("withdrawalId", withdrawalId);
        oneInvoiceAmountFragment.setArguments(bundle1);

        WithdPurchaseAmountFragment purchaseAmountFragment = WithdPurchaseAmountFragment.newInstance();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tabNo", 1);
        bundle2.putInt("withdrawalId", withdrawalId);
        purchaseAmountFragment.setArguments(bundle2);

        // The borrowed-goods fragment takes its bundle through newInstance instead of
        // setArguments, and it is the only one given detailType.
        Bundle bundle3 = new Bundle();
        bundle3.putInt("tabNo", 2);
        bundle3.putInt("detailType", detailType);
        bundle3.putInt("withdrawalId", withdrawalId);
        LoanAmountFragment retailFragment = LoanAmountFragment.newInstance(bundle3);

        fragmentList.add(oneInvoiceAmountFragment);
        fragmentList.add(purchaseAmountFragment);
        fragmentList.add(retailFragment);

        // The titles must stay in the same order as the three fragments added above, or the tabs
        // would mislabel the pages.
        mTitles.add("一件代发金额");
        mTitles.add("采购金额");
        mTitles.add("借货金额");

        if (mTitles != null && mTitles.size() > 0) {
            if (fragmentList != null && fragmentList.size() > 0) {
                // The adapter gets both lists. tl2.setViewPager runs only after the pager has this
                // adapter, so the tab strip can build one tab per page.
                SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
                vp.setAdapter(adapter);
                tl2.setViewPager(vp);
                tl2.setSnapOnTabClick(true);
            }
        }

        // The pager and the tab strip are both set to the same index, so the highlighted tab
        // matches the visible page.
        vp.setCurrentItem(this.tabNo);
        tl2.setCurrentTab(this.tabNo);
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
}
