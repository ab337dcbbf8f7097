/*
 * Connects each @BindView field of GoodManagerActivity to its view by id and clears them again on
 * unbind. The two-argument constructor searches a given root view. The one-argument form uses the
 * activity window's decor view as that root, so the layout must already be set. The stored target
 * is what unbind checks and then drops, which allows only one unbind per binding.
 */
package com.seldenix.space.zh3721.supplier.ui.goodmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GoodManagerActivity_ViewBinding implements Unbinder {
  private GoodManagerActivity target;

  public GoodManagerActivity_ViewBinding(GoodManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodManagerActivity_ViewBinding(GoodManagerActivity target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts it to the field's type. The string names
    // the field in the error ButterKnife reports when a required view is missing or has the wrong
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvZongHe = Utils.findRequiredViewAsType(source, R.id.tv_zongHe, "field 'tvZongHe'", TextView.class);
    target.tvStockSelect = Utils.findRequiredViewAsType(source, R.id.tv_stock_select, "field 'tvStockSelect'", TextView.class);
    target.ivStockSelect = Utils.findRequiredViewAsType(source, R.id.iv_stock_select, "field 'ivStockSelect'", ImageView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.llStockSelect = Utils.findRequiredViewAsType(source, R.id.ll_stock_select, "field 'llStockSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodManagerActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not used after
    // unbinding.
    target.etSearch = null;
    target.tvZongHe = null;
    target.tvStockSelect = null;
    target.ivStockSelect = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.llStockSelect = null;
  }
}
