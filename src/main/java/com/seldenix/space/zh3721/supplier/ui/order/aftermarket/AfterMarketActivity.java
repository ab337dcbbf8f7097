/*
 * Builds an after-sales order screen where a gradient tab strip drives a ViewPager with one page
 * per status title. onCreate sets the title layout type before super.onCreate, then inflates the
 * layout, binds views, shows the header and registers the activity with AppManager. initView then
 * fills the title list, creates one AfterMarketTabFragment per title, and hands both lists to a
 * pager adapter that the tab layout is linked to. The back callback finishes the activity; the
 * other menu callbacks do nothing.
 */
package com.seldenix.space.zh3721.supplier.ui.order.aftermarket;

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
import com.seldenix.space.zh3721.supplier.fragment.order.purchase.AfterMarketTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后单
 */
public class AfterMarketActivity extends NormalActivity {
    @BindView(R.id.tl_2)
    GradientTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_market);
        // Binding must follow setContentView, because the generated binding looks up tl_2 and vp
        // in the window's decor view; bound earlier, initView would find null fields.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "售后单", R.color.colorPrimary);
        AppManager.getAppManager().addActivity(this);
        initView();
    }


    private void initView() {
        // Both callbacks are empty, so switching pages on tab clicks comes only from the
        // setViewPager link made below.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mTitles.add("全部");
        mTitles.add("待审核");
        mTitles.add("待供应商收货");
        mTitles.add("已完成");

        // Each fragment's index matches its tab position: 0 is all, 1 is pending review, 2 is
        // awaiting supplier receipt and 3 is completed. The second argument is always an empty
        // string.
        for (int i = 0; i < mTitles.size(); i++) {
            AfterMarketTabFragment simpleCardFragment = AfterMarketTabFragment.newInstance(i, "");
            fragmentList.add(simpleCardFragment);
        }

        // Both lists were filled with four entries each just above, so this check always passes
        // here.
        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {
            SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vp.setAdapter(simpleFragmentPagerAdapter);
            tl2.setViewPager(vp);
            tl2.setSnapOnTabClick(true);
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
