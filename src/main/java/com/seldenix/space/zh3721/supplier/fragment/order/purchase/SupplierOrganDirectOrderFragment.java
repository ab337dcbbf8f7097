/*
 * Shows a five-tab pager of order lists, each page a SupplierOrganDirectOrderTabFragment built
 * with its tab index, and a button that opens SaleServiceActivity. Each onCreateView clears and
 * refills both the title list and the page list. Every view creation therefore gets new page
 * instances. setOrderTab moves the tab strip and pager to an index. For indices 0..3, if that page
 * is attached and the application's refresh flag is set, it clears the flag and asks the page to
 * reload.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.ui.order.SaleServiceActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 类目: 机构直销订单
 */
public class SupplierOrganDirectOrderFragment extends SupportFragment {
    /**
     * Set in onCreateView and unbound in onDestroyView, which nulls tl2, vp and
     * saleServiceRightBtn.
     */
    private Unbinder unbinder;

    @BindView(R.id.tl_2)
    GradientTabLayout tl2;

    @BindView(R.id.vp)
    ViewPager vp;

    //右边售后处理按钮
    @BindView(R.id.tv_sale_service_right_btn)
    TextView saleServiceRightBtn;

    /**
     * Tab titles; a title's position is the index passed to its page fragment.
     */
    private List<String> mTitles = new ArrayList<>();
    public static SupplierOrganDirectOrderFragment newInstance() {
        Bundle args = new Bundle();
        SupplierOrganDirectOrderFragment fragment = new SupplierOrganDirectOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page fragments, index-aligned with mTitles; rebuilt on every onCreateView.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * 是否 onAttach
     */
    boolean isOnAttach = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both lists are cleared before filling, so a recreated view gets exactly five titles and
        // five new pages instead of appended duplicates.
        mTitles.clear();
        fragmentList.clear();
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("已完成");
        // Inflated with a null parent, so the root's XML layout parameters are not applied against
        // the container.
        View viewContent = inflater.inflate(R.layout.fg_supplier_organ_direct_order, null);
        unbinder = ButterKnife.bind(this, viewContent);

        // One page per title, with indices 0 to 4.
        for (int i=0; i<mTitles.size(); i++){
            SupplierOrganDirectOrderTabFragment fragment = SupplierOrganDirectOrderTabFragment.newInstance(i, "");
            fragmentList.add(fragment);
        }

        if (mTitles!=null && mTitles.size()>0 && fragmentList!=null && fragmentList.size()>0) {
            // The child fragment manager keeps the pages under this fragment.
            SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);

            vp.setAdapter(adapter);

            // Called after setAdapter so the tab strip reads a pager that already has pages.
            tl2.setViewPager(vp);
            tl2.setSnapOnTabClick(true);
        }


        // Uses getActivity() as the context, so it only works while the fragment is attached.
        saleServiceRightBtn.setOnClickListener(view -> {
            //售后服务处理跳转
            Intent intent = new Intent(getActivity(), SaleServiceActivity.class);
            startActivity(intent);
        });


        return viewContent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Never reset here, so it stays true once the fragment has attached.
        isOnAttach = true;
    }

    /**
     * 重新请求数据; 切回第一个 Tab
     * */
    public void regetData() {
        // Goes through setOrderTab, so tab 0 also gets its one-time reload check.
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
        // After this the bound views are null until onCreateView runs again.
        unbinder.unbind();
    }

    /**
     * 设置tab
     * */
    public void setOrderTab(int posi) {
        if(posi>=0 && posi<=5){
            tl2.setCurrentTab(posi);
            // false switches the page without scroll animation.
            vp.setCurrentItem(posi, false);

            // Only indices 0..3 reach the reload check; index 4 just switches the page.
            if(fragmentList!=null && fragmentList.size()>0 && (posi>=0 && posi<=3)){
                SupplierPurchaseOrderTabFragment fragment = (SupplierPurchaseOrderTabFragment) fragmentList.get(posi);
                // A page that is not attached is skipped, and its flag stays set for a later call.
                if(fragment!=null && fragment.isOnAttach()){
                    SupplierApplication supplierApplication = (SupplierApplication) getActivity().getApplicationContext();
                    //判断此 Tab 上的数据是否需要重新加载;
                    if (supplierApplication.imdata.getPurchaseOrderDataRefresh(posi)){
                        // Clearing before reloading gives one reload per set flag. For example,
                        // with flag 1 true, the first setOrderTab(1) reloads page 1 and a repeat
                        // call does not.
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
