/*
 * Shows a four-tab pager of good-submission lists, one list fragment per review state, and reloads
 * a list when needed. onCreate builds the titles and the fragments in the same index order, wires
 * them to the pager and the tab bar, then hooks tab selection and the title button. Selecting a
 * tab reloads that tab's fragment only if the fragment is attached and the application's
 * per-position flag asks for it. Returning from the add screen with result 1002 reloads the
 * fragment of the current tab.
 */
package com.seldenix.space.zh3721.supplier.ui.goodmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.GradientTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.fragment.goodmanager.GoodManagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品提报
 */
public class GoodCommitReportActivity extends NormalActivity {
    /**
     * Tab titles; a title's index is also its fragment's tabNo and its pager position.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.tl_2)
    GradientTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_manager);
        // Must follow setContentView, because binding looks up tl_2 and vp in the window's views
        // and throws if they are absent.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "商品提报", R.color.colorPrimary);
        AppManager.getAppManager().addActivity(this);
        onlyTvRight("添加商品", R.color.black);
        mTitles.add("待提报");
        mTitles.add("审核中");
        mTitles.add("审核通过");
        mTitles.add("审核拒绝");

        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            // tabNo 0 to 3 tells each fragment which of the four titles it serves.
            bundle.putInt("tabNo", i);
            GoodManagerFragment fragment = GoodManagerFragment.newInstance();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {
            SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                    fragmentList, mTitles);
            vp.setAdapter(pagerAdapter);
            tl2.setViewPager(vp);
            tl2.setSnapOnTabClick(true);
        }

        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (fragmentList != null && fragmentList.size() > 0) {
                    // position comes from the tab bar and indexes fragmentList directly; this
                    // works because both lists were filled in title order.
                    GoodManagerFragment fragment = (GoodManagerFragment) fragmentList.get(position);
                    // 仅在该tab被标记需要刷新时重新请求数据
                    if (fragment != null && fragment.isOnAttach()
                            && ((SupplierApplication) getApplicationContext()).imdata.getManagemenGoodsIsRefreshUserInfo(position)) {
                        fragment.regetData("");
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen with request code 1004, the code that onActivityResult
                // checks.
                gotoActivity(GoodCommitReportActivity.this, AddGoodActivity.class, true, 1004);
            }
        });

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

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1004
                && resultCode == 1002) {//添加商品成功，需重新请求列表数据
            if (fragmentList != null && fragmentList.size() > 0) {
                // Only the visible tab is reloaded here; the other tabs keep their current data.
                GoodManagerFragment fragment = (GoodManagerFragment) fragmentList.get(tl2.getCurrentTab());
                if (fragment != null && fragment.isOnAttach()) {
                    fragment.regetData("");
                }
            }
        }
    }
}
