/*
 * Shows one product on a two-page pager: page 0 holds a details fragment and page 1 a pictures
 * fragment, with a sliding tab strip placed in the base class's second title bar to switch between
 * them. The product id and activity id are read from the launching intent and passed to the
 * fragments when they are created. currentTabPosition tracks the selected page through both the
 * tab listener and the page listener. The back key and backFinish read it to either close the
 * screen or return to page 0. Public getters and setTitleShow expose the bound buttons, layouts,
 * pager and picture list to other classes.
 */
package com.seldenix.space.zh3721.supplier.ui.good;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.githang.statusbar.StatusBarCompat;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.fragment.good.GoodDetailPicFragment;
import com.seldenix.space.zh3721.supplier.fragment.good.GoodDetailsFragment;
import com.seldenix.space.zh3721.supplier.interfaces.IScrollListener;
import com.seldenix.space.zh3721.supplier.interfaces.IShowNumberCallBack;
import com.seldenix.space.zh3721.supplier.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsDetailActivity extends NormalActivity implements IScrollListener, View.OnClickListener, IShowNumberCallBack {
/**     产品系统号 */
private String product_SysNo = null;
private SlidingTabLayout tlSearchGoodDetails = null;
private TextView tv_show_detail_title = null;
private int currentTabPosition = 0;
/**
 * Page order matters. Index 0 is the details fragment, which onPageSelected casts to
 * GoodDetailsFragment, and index 1 is the pictures fragment. The titles in searchTabTit follow the
 * same order.
 */
private ArrayList<Fragment> fragmentList = new ArrayList<>();
private int activityId = 0;
List<String> producePics = new ArrayList<>();
/**
 * Glide options that show the default icon while an image loads and when it fails, and load at
 * high priority.
 */
RequestOptions options = new RequestOptions()
		.placeholder(R.mipmap.default_icon)
		.error(R.mipmap.default_icon).priority(Priority.HIGH);
Bitmap thumb = null;
@BindView(R.id.vp)
NoScrollViewPager vp;

public GoodsDetailActivity() { }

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
	// Set ahead of super.onCreate, so the value is already in place when the base class's creation
	// code runs.
	SkiActivity.setTitleLayoutType(4);
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_good_detailed);
	// Must follow setContentView. The binder looks up every @BindView id in the inflated layout
	// and throws if one is missing.
	ButterKnife.bind(this);
	setToolbarColor(R.color.white);
	AppManager.getAppManager().addActivity(this);
	Bundle bundle = getIntent().getExtras();
	setStatusBarColor(GoodsDetailActivity.this, R.color.white);
	StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
	getTvTitle().setVisibility(View.GONE);
	getLl_basetitle_second().setBackground(null);
	getLl_basetitle_second().setVisibility(View.VISIBLE);
	//调用先将View加载进来
	LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// Inflated with no parent, so its XML layout params are dropped; they are set to match-parent
	// in both directions below instead.
	View view = inflater.inflate(R.layout.item_good_detail_tab,null,false);
	tlSearchGoodDetails = view.findViewById(R.id.tl_search_good_details);
	tv_show_detail_title = view.findViewById(R.id.tv_show_detail_title);
	view.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
	// Clears whatever the second title bar held, so the tab header becomes its only child.
	getLl_basetitle_second().removeAllViews();
	getLl_basetitle_second().addView(view);
	getibLeft().setImageResource(R.mipmap.bg_back_gray);
	// Missing extras leave product_SysNo null and activityId 0, and both values are still passed
	// to the fragments.
	if(bundle != null && bundle.containsKey("ProductId")){
		product_SysNo = bundle.getString("ProductId");
	}
	if(bundle != null && bundle.containsKey("activityId")){
		activityId = bundle.getInt("activityId");
	}

	GoodDetailsFragment goodsDetailsFragment = GoodDetailsFragment.newInstance(product_SysNo, activityId, GoodsDetailActivity.this);
	GoodDetailPicFragment goodDetailPicFragment = GoodDetailPicFragment.newInstance(product_SysNo, getToolbar().getMeasuredHeight());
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
			// When the details page reports getIsBottom() true, only a move to page 0 is recorded,
			// and selecting page 1 leaves currentTabPosition unchanged. Otherwise every index is
			// recorded. For example, with getIsBottom() false, swiping to page 1 sets it to 1.
			if(((GoodDetailsFragment)fragmentList.get(0)).getIsBottom()){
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
 * The single place that records the selected page; tab taps and page changes both go through it.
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
 * Same rule as the back key. On page 0 the screen closes, and on page 1 or 2 both the tab strip
 * and the pager go back to page 0.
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
	// Only the back key is handled here. It is always consumed by returning true, so the system's
	// own back action never runs.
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

/**
 * Stores the caller's list itself, so later changes to that list show through getProducePics.
 */
public void setPicData(List<String> producePics){
	this.producePics = producePics;
}
public List<String> getProducePics(){
	return  producePics;
}

@Override
protected void onDestroy() {
	super.onDestroy();
	// Frees the bitmap's pixel memory only when it is set and not yet recycled, then clears the
	// field so it is not used again.
	if(thumb != null){
		if(thumb!=null && !thumb.isRecycled()){
			// 回收并且置为null
			thumb.recycle();
			thumb=null;
		}
	}
}
/**
 * Builds a tag from type followed by the current time in milliseconds, or the time alone when type
 * is null.
 */
private String buildTransaction(final String type) {
	return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
}
/**
 * Stretches the bitmap to exactly pWidth by pHeight, scaling each axis on its own, so the aspect
 * ratio is not kept. For example, a 200x100 bitmap with 100 and 100 gives scaleW 0.5 and scaleH
 * 1.0, and a 100x100 result. Filtering is on, and a null input returns null.
 */
public static Bitmap scaleImage(Bitmap pBitmap, int pWidth, int pHeight) {
	if (pBitmap == null) return null;
	int bmpWidth = pBitmap.getWidth(), bmpHeight = pBitmap.getHeight();
	float scaleW = (float)pWidth / bmpWidth, scaleH = (float) pHeight / bmpHeight;
	Matrix matrix = new Matrix();
	matrix.postScale(scaleW, scaleH);
	return Bitmap.createBitmap(pBitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
}

/**
 * Status 0 shows the tab strip and hides the plain title text, and status 1 does the reverse. Any
 * other value leaves both unchanged.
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
