/*
 * Hosts the user-order screen: a tab strip with four status tabs and a ViewPager whose pages are
 * SupplierUserOrderTabFragment instances, one for each tab index. Picking a tab shows or hides the
 * search icon and calls setOrderTab. setOrderTab moves the pager and checks a per-tab refresh flag
 * on SupplierApplication's imdata; when the flag is set, it clears it and asks that page to
 * reload. Pages and titles live in fields that survive view recreation. The bound views are valid
 * only between onCreateView and onDestroyView.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 用户订单Fragment
 */
public class SupplierUserOrderFragment extends SupportFragment {
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getName();

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView depends on it being set.
     */
    private Unbinder unbinder;
    @BindView(R.id.tl_2)
    GradientTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_shop_left)
    ImageButton ivShopLeft;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    boolean isOnAttach = false; //fragmeng 是否已初始化完毕
    public static SupplierUserOrderFragment newInstance(){
        Bundle bundle = new Bundle();
        SupplierUserOrderFragment fragment =  new SupplierUserOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_supplier_user_order,null);
        unbinder = ButterKnife.bind(this, view);

        // Opens search with no searchType extra, unlike the purchase screen, which passes 2.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplierMainActivity context = (SupplierMainActivity)getActivity();
                Intent intent = new Intent(context, SearchInputActivity.class);
                startActivity(intent);
            }
        });

        // Both callbacks hide the search icon on the fourth tab (index 3) using INVISIBLE, which
        // keeps its layout space. Only a new selection also calls setOrderTab, so reselecting a
        // tab never triggers a refresh check.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //此处隐藏右上角图标
                if(position ==3){
                    ivSearch.setVisibility(View.INVISIBLE);
                }else{
                    ivSearch.setVisibility(View.VISIBLE);
                }
                setOrderTab(position);
            }

            @Override
            public void onTabReselect(int position) {  //此处隐藏右上角图标
                if(position ==3){
                    ivSearch.setVisibility(View.INVISIBLE);
                }else{
                    ivSearch.setVisibility(View.VISIBLE);
                }
            }
        });



        // Cleared and refilled on every view creation, so there are always exactly four titles.
        mTitles.clear();
        mTitles.add("全部");
        mTitles.add("待发货");
        mTitles.add("已收货");
        mTitles.add("退货/售后");

        // Example: on the first view creation the list is empty and indices 0 to 3 get new pages.
        // On a rebuild the size is already 4 and the loop creates none.
        for(int i=fragmentList.size(); i <mTitles.size();i++){
            // Each page receives its own tab index, the same value setOrderTab later uses as the
            // list position and the refresh-flag key.
            SupplierUserOrderTabFragment mFgAll = SupplierUserOrderTabFragment.newInstance(i,"");
            fragmentList.add(mFgAll);
        }

        // Uses the child fragment manager so the four pages are nested in this fragment.
        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {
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
            // Set on attach and never reset in this class; callers read it through getIsOnAttach.
            isOnAttach = true;
    }
    /************
     * 重新获取订单数据
     */
    public void regetData(){
        // Always returns to the first tab; that page reloads only if its refresh flag is set.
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
        // Throws once the view is unbound, since tl2 is then null.
        return  tl2.getCurrentTab();
    }

    public void regetBuyingData(String startTime,String endTime,int orderStatus){
    }

    //获取屏幕状态栏高度
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds an int resource id; it is turned into a string and parsed back to
            // get that id.
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; unbind throws if it runs a second time.
        unbinder.unbind();
    }


    /*************
     * 切换到指定tab，需要时刷新该tab的数据
     * @param position
     */
    public void setOrderTab(int position){
        // The range 0 to 3 matches the four tabs. Example: selecting tab 2 moves the pager to page
        // 2 without animation, then checks refresh flag 2.
        if(position >= 0 && position <= 3){
            tl2.setCurrentTab(position);
            vp.setCurrentItem(position,false);
            //  tab的位置发生变化，更新订单信息
            if (fragmentList != null && fragmentList.size() > 0 && position >= 0 && position <= 3) {  //防止角标越界
                // getActivity() must be non-null, because the application context is taken from it
                // directly.
                SupplierApplication app = (SupplierApplication)getActivity().getApplicationContext();
                SupplierUserOrderTabFragment TabFragment = (SupplierUserOrderTabFragment) fragmentList.get(position);
                // A page that is not yet attached is skipped; its flag stays set and is checked
                // again on the next switch to that tab.
                if(TabFragment != null && TabFragment.isOnAttach()){
                    //判断数据需不需要重新获取
                    boolean iUserOrderRefresh = app.imdata.getUserOrderDataRefresh(position);
                    if(iUserOrderRefresh){
                        // The flag is cleared before the reload, so each flagged change leads to
                        // at most one fetch per switch.
                        app.imdata.setUserOrderDataRefresh(position,false);
                        TabFragment.regetData();
                    }
                }
            }
        }else{
            Log.e(TAG,"setHomeTab: 设置的标签超出Tab的范围了，请注意修改!");
        }
    }

}
