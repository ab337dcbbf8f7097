/*
 * Shows order search results for one order kind. It reads searchType and searchText from the
 * launching Intent and builds a single non-swipeable page. That page holds a user-order tab
 * fragment for type 1 or a purchase-order tab fragment for type 2, seeded with the text. Tapping
 * the search box opens SearchInputActivity with request code 1102. When that activity returns
 * result code 1003, the new text goes into the box and is handed to the fragment already on the
 * page, so the fragment reloads without the pager being rebuilt.
 */
package com.seldenix.space.zh3721.supplier.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.fragment.order.purchase.SupplierPurchaseOrderTabFragment;
import com.seldenix.space.zh3721.supplier.fragment.order.user.SupplierUserOrderTabFragment;
import com.seldenix.space.zh3721.supplier.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderSearchActivity extends NormalActivity {
    /**
     * Holds at most one fragment, created in onCreate; onActivityResult later reads it back at
     * index 0.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"首页"};
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    /**
     * Only values 1 and 2 create a fragment; any other value leaves the pager without an adapter.
     */
    private int searchType = 1;
    private String searchText = "";

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_alone);
        showIvMenuHasBack(true, false, "搜索页", R.color.colorPrimary);
        setToolbarGone();
        // Binding must come before any use of the view fields, which are null until then; vpHome
        // is used on the next line.
        ButterKnife.bind(this);
        vpHome.setNoScroll(true);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("searchType")) {
            // A missing key keeps the default of 1. The fallback of 0 only applies when the key
            // exists but does not hold an int.
            searchType = bundle.getInt("searchType",0);
        }
        String tempSearchText = bundle != null ? bundle.getString("searchText") : null;
        // A missing or empty text keeps the field at "" and leaves the search box untouched.
        if (!StringUtils.isEmpty(tempSearchText)) {
            searchText = tempSearchText;
            etSearch.setText(searchText);
        }
        Fragment tempFragment = null;
        // For example, type 2 with text "A1" creates
        // SupplierPurchaseOrderTabFragment.newInstance(0, "A1").
        if(searchType==1){
            tempFragment = SupplierUserOrderTabFragment.newInstance(0,searchText);
        }else if(searchType==2){
            tempFragment = SupplierPurchaseOrderTabFragment.newInstance(0,searchText);
        }
        if(tempFragment!=null){
            mFragments.add(tempFragment);
            // The adapter gets the one fragment and the one title from mTitles.
            vpHome.setAdapter(new SimpleFragmentPagerAdapter(
                    getSupportFragmentManager(),mFragments, Arrays.asList(mTitles)));
        }
        tvSerachBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The key is spelled "isNeddReturn" because SearchInputActivity reads exactly that
                // spelling. With it set to true, the input page returns its text instead of
                // opening a new search page.
                bundle.putBoolean("isNeddReturn", true);
                bundle.putInt("searchType",searchType);
                // 1102 is the request code that onActivityResult matches below.
                gotoActivity(OrderSearchActivity.this, SearchInputActivity.class, bundle, true, 1102);
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the result code SearchInputActivity sets when it was opened with isNeddReturn.
        if (requestCode == 1102 && resultCode == 1003) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("searchText")) {
                // This local shadows the field, which is only overwritten when the returned text
                // is non-empty.
                String searchText = bundle.getString("searchText");
                if (!StringUtils.isEmpty(searchText)) {
                    this.searchText = searchText;
                    etSearch.setText(searchText);
                }
                //强行重新加载子Fragment
                if (searchType == 1) {
                    // Index 0 exists here because the same searchType created the fragment in
                    // onCreate.
                    Fragment currentFragment = mFragments.get(0);
                    if (currentFragment != null && currentFragment instanceof SupplierUserOrderTabFragment) {
                        ((SupplierUserOrderTabFragment) currentFragment).regetSearChData(searchText);
                    }
                } else if (searchType == 2) {
                    Fragment currentFragment = mFragments.get(0);
                    if (currentFragment != null && currentFragment instanceof SupplierPurchaseOrderTabFragment) {
                        ((SupplierPurchaseOrderTabFragment) currentFragment).regetData(searchText);
                    }
                }
            }
        }
    }


}
