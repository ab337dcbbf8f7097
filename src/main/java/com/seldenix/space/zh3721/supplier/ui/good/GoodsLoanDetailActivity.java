/*
 * Shows one loan product on a two-page pager: a loan details fragment first and a loan pictures
 * fragment second, switched by a sliding tab strip that replaces the contents of the base class's
 * second title bar. The intent extras give the product id and activity id, which are handed to the
 * fragments at creation. The tab and page listeners keep currentTabPosition up to date. Back
 * handling uses that value to close the screen from page 0 or to return to page 0. Getters and
 * setTitleShow let other classes reach the bound views, the pager and the picture list.
 */
package com.seldenix.space.zh3721.supplier.ui.good;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.githang.statusbar.StatusBarCompat;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.fragment.good.GoodLoanDetailPicFragment;
import com.seldenix.space.zh3721.supplier.fragment.good.GoodLoanDetailsFragment;
import com.seldenix.space.zh3721.supplier.interfaces.IScrollListener;
import com.seldenix.space.zh3721.supplier.interfaces.IShowNumberCallBack;
import com.seldenix.space.zh3721.supplier.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsLoanDetailActivity extends NormalActivity implements IScrollListener, View.OnClickListener, IShowNumberCallBack {
/**     产品系统号 */
private String product_SysNo = null;
private SlidingTabLayout tlSearchGoodDetails = null;
private TextView tv_show_detail_title = null;
private int currentTabPosition = 0;
/**
 * Index 0 must stay the GoodLoanDetailsFragment, because onPageSelected casts it. The tab titles
 * are matched to these pages by position.
 */
private ArrayList<Fragment> fragmentList = new ArrayList<>();
private int activityId = 0;
Bitmap thumb = null;
List<String> producePics = new ArrayList<>();
@BindView(R.id.vp)
NoScrollViewPager vp;

public GoodsLoanDetailActivity() { }

@BindView(R.id.tv_back_home)
TextView tvBackHome;
@BindView(R.id.tv_goto_shop)
TextView tvGotoShop;
@BindView(R.id.btn_change_left)
Button btnChangeLeft;
@BindView(R.id.btn_change_right)
Button btnChangeRight;
@BindView(R.id.ll_home)
LinearLayout llHome;
@BindView(R.id.ll_shop)
LinearLayout llShop;
@BindView(R.id.ll_good_detail_view2)
LinearLayout llGoodDetailView2;

@Override
protected void onCreate(Bundle savedInstanceState) {
	// Placed before super.onCreate, so the value is set when the base class's creation code runs.
	SkiActivity.setTitleLayoutType(4);
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_good_detailed);
	// Needs setContentView done first. Every bound id must exist in that layout, or binding
	// throws.
	ButterKnife.bind(this);
	setToolbarColor(R.color.white);
	AppManager.getAppManager().addActivity(this);
	Bundle bundle = getIntent().getExtras();
	setStatusBarColor(GoodsLoanDetailActivity.this, R.color.white);
	StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
	getTvTitle().setVisibility(View.GONE);
	getLl_basetitle_second().setBackground(null);
	getLl_basetitle_second().setVisibility(View.VISIBLE);
	//调用先将View加载进来
	LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// Inflated without a parent, so the XML layout params are lost; match-parent in both
	// directions is applied right after.
	View view = inflater.inflate(R.layout.item_good_detail_tab,null,false);
	tlSearchGoodDetails = view.findViewById(R.id.tl_search_good_details);
	tv_show_detail_title = view.findViewById(R.id.tv_show_detail_title);
	view.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
	// Empties the second title bar before adding the tab header, so the header is its only child.
	getLl_basetitle_second().removeAllViews();
	getLl_basetitle_second().addView(view);
	getibLeft().setImageResource(R.mipmap.bg_back_gray);
	// Without these extras, product_SysNo stays null and activityId stays 0; the fragments receive
	// those values as they are.
	if(bundle != null && bundle.containsKey("ProductId")){
		product_SysNo = bundle.getString("ProductId");
	}
	if(bundle != null && bundle.containsKey("activityId")){
		activityId = bundle.getInt("activityId");
	}

	GoodLoanDetailsFragment goodsDetailsFragment = GoodLoanDetailsFragment.newInstance(product_SysNo, activityId, GoodsLoanDetailActivity.this);
	GoodLoanDetailPicFragment goodDetailPicFragment = GoodLoanDetailPicFragment.newInstance(product_SysNo, getToolbar().getMeasuredHeight());
	fragmentList.add(goodsDetailsFragment);
	fragmentList.add(goodDetailPicFragment);
	String[] searchTabTit = new String[]{"商品", "详情"};
	SimpleFragmentPagerAdapter fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),fragmentList, Arrays.asList(searchTabTit));
	vp.setAdapter(fragmentPagerAdapter);
	tlSearchGoodDetails.setViewPager(vp,searchTabTit,this,fragmentList);
	tlSearchGoodDetails.setOnTabSelectListener(new OnTabSelectListener() {
		@Override
		public void onTabSelect(int position) {
			setTabSelectResult(position);
		}

		@Override
		public void onTabReselect(int position) {
		}
	});
	vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int i) {
			// While the details page reports getIsBottom() true, only a move to page 0 is
			// recorded, and page 1 is ignored. Otherwise any index is recorded. For example, with
			// getIsBottom() true, swiping to page 1 keeps the previous value.
			if(((GoodLoanDetailsFragment)fragmentList.get(0)).getIsBottom()){
				if (i != 1) {
					if(i == 0){
						setTabSelectResult(i);
					}
				}
			} else {
				setTabSelectResult(i);
			}
		}
		@Override
		public void onPageScrolled(int i, float v, int i1) { }
		@Override
		public void onPageScrollStateChanged(int i) { }
	});
	btnChangeLeft.setOnClickListener(this);
	btnChangeRight.setOnClickListener(this);
}

/**
 * Both the tab listener and the page listener record the selection through this method.
 */
private void setTabSelectResult(int i) {
	currentTabPosition = i;
}

@Override
public void btnCancle() { }

@Override
public void btnSave() { }

@Override
public void rightMenu() { }

@Override
public void scrllHeight(int l, int t, int oldl, int oldt) { }

@Override
public void showAlreadyNumber(int number) { }

/**
 * Mirrors onKeyDown. Page 0 finishes the activity, while page 1 or 2 resets the tab strip and the
 * pager to page 0.
 */
@Override
public void backFinish() {
	if(currentTabPosition == 0){
		finish();
	} else if (currentTabPosition == 1){
		currentTabPosition = 0;
		tlSearchGoodDetails.setCurrentTab(0);
		vp.setCurrentItem(currentTabPosition);
	} else if (currentTabPosition == 2){
		currentTabPosition = 0;
		tlSearchGoodDetails.setCurrentTab(0);
		vp.setCurrentItem(currentTabPosition);
	}
}

@Override
public void onClick(View v) {
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Non-back keys go to the base class. The back key is always consumed by returning true.
	if(keyCode != KeyEvent.KEYCODE_BACK){
		return super.onKeyDown(keyCode, event);
	}
	if(currentTabPosition == 0){
		finish();
	} else if (currentTabPosition == 1){
		currentTabPosition = 0;
		tlSearchGoodDetails.setCurrentTab(0);
		vp.setCurrentItem(currentTabPosition);
	} else if (currentTabPosition == 2){
		currentTabPosition = 0;
		tlSearchGoodDetails.setCurrentTab(0);
		vp.setCurrentItem(currentTabPosition);
	}
	return true;
}

public Button getBtnChangeLeft() {
	return btnChangeLeft;
}

public Button getBtnChangeRight() {
	return btnChangeRight;
}

public TextView getTvGotoShop() {
	return tvGotoShop;
}

public LinearLayout getLlHome() {
	return llHome;
}

public LinearLayout getLlShop() {
	return llShop;
}

@Override
protected void onDestroy() {
	super.onDestroy();
	// Recycles the bitmap only when it is present and not already recycled, then nulls the field.
	if(thumb != null){
		if(thumb!=null && !thumb.isRecycled()){
			// 回收并且置为null
			thumb.recycle();
			thumb=null;
		}
	}
}

/**
 * Keeps a reference to the caller's list rather than a copy.
 */
public void setPicData(List<String> producePics){
	this.producePics = producePics;
}
public List<String> getProducePics(){
	return  producePics;
}

/**
 * Status 0 shows the tabs and hides the title text, and status 1 does the opposite. Other values
 * change nothing.
 */
public void setTitleShow(int status){
	if(status == 0){
		tlSearchGoodDetails.setVisibility(View.VISIBLE);
		tv_show_detail_title.setVisibility(View.GONE);
	} else if(status == 1){
		tlSearchGoodDetails.setVisibility(View.GONE);
		tv_show_detail_title.setVisibility(View.VISIBLE);
	}
}

public NoScrollViewPager getVp(){
	return vp;
}

}
