/*
 * Hosts the purchase-order screen: a tab strip and a ViewPager with two nested pages, one for
 * headquarters group orders and one for institution direct orders. onCreateView binds the views,
 * fills the titles, creates the page fragments once and links the pager to the tabs. Callers
 * switch tabs through setOrderTab or regetData. That method reads a per-tab refresh flag kept on
 * SupplierApplication's imdata and clears it before telling the page to reload, so each flagged
 * change causes one reload. View fields are only usable between onCreateView and onDestroyView,
 * because unbind nulls them.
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
 * 采购订单Fragment，包含总部集采与机构直采两个标签
 */
public class SupplierPurchaseParentFragment extends SupportFragment{

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; bind must come
     * first or the unbind call fails on null.
     */
    private Unbinder unbinder;
    @BindView(R.id.tl_2)
    GradientTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Both lists outlive the view: they are fields of the fragment instance, so they keep their
     * contents when the view is destroyed and rebuilt.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    boolean isOnAttach = false; //fragmeng 是否已初始化完毕
    /**
     * Builds the fragment with an empty argument bundle; no arguments are read anywhere in this
     * class.
     */
    public static SupplierPurchaseParentFragment newInstance(){
        Bundle bundle = new Bundle();
        SupplierPurchaseParentFragment fragment =  new SupplierPurchaseParentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_supplier_pruchase_parent_order,null);
        unbinder = ButterKnife.bind(this, view);


        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be SupplierMainActivity; any other host makes this
                // click throw ClassCastException.
                SupplierMainActivity context = (SupplierMainActivity)getActivity();
                Intent intent = new Intent(context,SearchInputActivity.class);
                // Sends search type 2, while the user-order screen starts the same activity
                // without this extra.
                intent.putExtra("searchType", 2);
                startActivity(intent);
            }
        });

        // Both callbacks are empty, so choosing a tab only changes the page through the pager link
        // set below and never checks the refresh flags.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

        // Titles are cleared before being added again, so a rebuilt view still has exactly two
        // titles, not four.
        mTitles.clear();
        mTitles.add("总部集采");
        mTitles.add("机构直采");
        // Pages are created only on the first view creation; on later rebuilds the list already
        // holds two entries and the same instances are reused.
        if (fragmentList.size() == 0) {
            //总部集采订单
            SupplierPurchaseOrderFragment mFgAll = SupplierPurchaseOrderFragment.newInstance();
            fragmentList.add(mFgAll);//0
            //机构直采订单
            SupplierOrganDirectOrderFragment supplierOrganDirectOrderFragment = SupplierOrganDirectOrderFragment.newInstance();
            fragmentList.add(supplierOrganDirectOrderFragment);
        }


        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {
            // Uses the child fragment manager so the pages are nested in this fragment's lifecycle
            // and are not added to the activity.
            SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
            vp.setAdapter(pagerAdapter);
            tl2.setViewPager(vp);
            tl2.setSnapOnTabClick(true); //点击时vp也切换
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set once on attach and never reset in this class; getIsOnAttach exposes it to callers.
        isOnAttach = true;
    }
    /************
     * 重新获取订单数据
     */
    public void regetData(){
        // Reloading always goes through tab 0, and the page refreshes only if its flag is set.
        setOrderTab(0);
    }

    public boolean getIsOnAttach(){
        return isOnAttach;
    }

    /**********
     * 获取当前tab
     * @return
     */
    public int getTabNumber(){
        // Valid only while the view is bound; after onDestroyView tl2 is null and this throws.
        return  tl2.getCurrentTab();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView; the binding throws if this runs twice.
        unbinder.unbind();
    }


    /*************
     * 切换到指定tab，需要时刷新该tab的数据
     * @param position
     */
    public void setOrderTab(int position){
        // Example: setOrderTab(1) moves the tab strip and the pager to page 1 without animation,
        // then looks at that page's refresh flag.
        if(position >= 0 && position <= 3){
            tl2.setCurrentTab(position);
            vp.setCurrentItem(position,false);
            //  tab的位置发生变化，更新订单信息
            if (fragmentList != null && fragmentList.size() > 0 && position >= 0 && position <= 3) {
                // The flag is read only when the page at this position reports it is attached;
                // otherwise the tab moves without any reload.
                SupplierPurchaseOrderTabFragment TabFragment = (SupplierPurchaseOrderTabFragment) fragmentList.get(position);
                if(TabFragment != null && TabFragment.isOnAttach()){
                    // Needs an attached activity, because getActivity() is dereferenced directly.
                    SupplierApplication app = (SupplierApplication)getActivity().getApplicationContext();
                    boolean iOperpurchaseOR = app.imdata.getPurchaseOrderDataRefresh(position);
                    if(iOperpurchaseOR){  //需要更新数据
                        // Clears the flag before the reload, so a repeated switch to the same tab
                        // does not fetch again unless something sets the flag anew.
                        app.imdata.setPurchaseOrderDataRefresh(position,false);
                        TabFragment.regetData("");
                    }
                }
            }
        }else{
            Log.e("==","setHomeTab: 设置的标签超出Tab的范围了，请注意修改!");
        }
    }

}
