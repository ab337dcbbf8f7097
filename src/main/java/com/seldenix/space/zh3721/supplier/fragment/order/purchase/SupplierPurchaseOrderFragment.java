/*
 * Shows a four-tab pager of purchase order lists with a search button, and each page is a
 * SupplierPurchaseOrderTabFragment built with its tab index. Pages are created once and reused
 * when the view is recreated. A tap on a tab goes through setOrderTab. That method moves the tab
 * strip and pager, then reloads the page once when the page is attached and the application's
 * refresh flag for that index is set. regetData returns to tab 0 through the same path.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.GradientTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.search.SearchInputActivity;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 类目: 采购订单
 */
public class SupplierPurchaseOrderFragment extends SupportFragment {
    /**
     * Set in onCreateView; onDestroyView unbinds it, which nulls tl2, vp and ivSearch.
     */
    private Unbinder unbinder;

    @BindView(R.id.tl_2)
    GradientTabLayout tl2;

    @BindView(R.id.vp)
    ViewPager vp;

    //搜索视图按钮
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Tab titles; a title's position is the page index and the refresh-flag index.
     */
    private List<String> mTitles = new ArrayList<>();
    public static SupplierPurchaseOrderFragment newInstance() {
        Bundle args = new Bundle();
        SupplierPurchaseOrderFragment fragment = new SupplierPurchaseOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page fragments, index-aligned with mTitles; not cleared in onCreateView, so pages survive a
     * view recreation.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * 是否 onAttach
     */
    boolean isOnAttach = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not applied against
        // the container.
        View viewContent = inflater.inflate(R.layout.fg_supplier_pruchase_order, null);
        unbinder = ButterKnife.bind(this, viewContent);
        //搜索视图按钮点击事件
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity must be a SupplierMainActivity, or this cast throws
                // ClassCastException.
                SupplierMainActivity context = (SupplierMainActivity) getActivity();
                Intent it1 = new Intent(context, SearchInputActivity.class);
                it1.putExtra("searchType", 2);
                startActivity(it1);
            }
        });

        //tab监听
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Each tab tap runs the reload check. For example, tapping tab 1 while flag 1 is
                // set clears the flag and reloads page 1 once.
                setOrderTab(i);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });

        // Cleared first so a recreated view still ends with exactly four titles.
        mTitles.clear();
        mTitles.add("全部");
        mTitles.add("待确认");
        mTitles.add("待发货");
        mTitles.add("待入库");

        // Starts at the current list size. The first call builds pages 0..3; on a later view
        // recreation the list already holds 4, so nothing is added and the existing pages are
        // reused.
        for (int i=fragmentList.size(); i<mTitles.size(); i++){
            SupplierPurchaseOrderTabFragment fragmentji = SupplierPurchaseOrderTabFragment.newInstance(i, "");
            fragmentList.add(fragmentji);
        }

        if (mTitles!=null && mTitles.size()>0 && fragmentList!=null && fragmentList.size()>0) {
            // The child fragment manager keeps the pages under this fragment.
            SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);

            vp.setAdapter(adapter);

            // Called after setAdapter so the tab strip attaches to a pager that already has its
            // pages and titles.
            tl2.setViewPager(vp);
            tl2.setSnapOnTabClick(true);
        }



        return viewContent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Never reset here, so it stays true from the first attach onward.
        isOnAttach = true;
    }

    /**
     * 重新请求数据; 切回第一个 Tab
     * */
    public void regetData() {
        // Goes through setOrderTab, so tab 0 also gets the one-time reload check.
        setOrderTab(0);
    }

    /**
     * 是否 onAttach
     */
    public boolean getIsOnAttach(){
        return isOnAttach;
    }

    /**
     * 获取当前选中的 Tab 序号（从0开始）
     */
    public int getTabNumber(){
        // Reads the tab strip, so it needs a bound view.
        return tl2.getCurrentTab();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this tl2 and vp are null, so setOrderTab or getTabNumber would throw until the
        // view is recreated.
        unbinder.unbind();
    }

    /**
     * 设置tab
     * */
    public void setOrderTab(int posi) {
        // 0..3 matches the four titles; any other index only logs an error.
        if(posi>=0 && posi<=3){
            tl2.setCurrentTab(posi);
            // false skips the scroll animation. When called from a tab tap, the strip and pager
            // are already on this index.
            vp.setCurrentItem(posi, false);

            if(fragmentList!=null && fragmentList.size()>0 && (posi>=0 && posi<=3)){
                // The size check covers calls made before onCreateView has built the pages.
                SupplierPurchaseOrderTabFragment fragment = (SupplierPurchaseOrderTabFragment) fragmentList.get(posi);
                // A page that is not attached is skipped, and its flag is left set so a later call
                // can still reload it.
                if(fragment!=null && fragment.isOnAttach()){
                    SupplierApplication supplierApplication = (SupplierApplication) getActivity().getApplicationContext();
                    //判断此 Tab 上的数据是否需要重新加载;
                    if (supplierApplication.imdata.getPurchaseOrderDataRefresh(posi)){
                        // The flag is cleared before reloading, so each set flag leads to exactly
                        // one regetData call for that index.
                        supplierApplication.imdata.setPurchaseOrderDataRefresh(posi, false);
                        fragment.regetData("");
                    }
                }
            }
        }else{
            Log.e("==", "setHomeTab: 设置的标签超出Tab的范围了，请注意修改!");
        }
    }

    public void regetBuyingData(String cls, String prefix, int type) {

    }
}
