/*
 * Binds five views of a fragment's layout, an empty-state group and a swipe-to-load list, into the
 * fragment's fields and nulls them on unbind. It looks up no ivSpeed or ivRefresh, so this layout
 * need not contain those IDs.
 */
package com.seldenix.space.zh3721.supplier.fragment.goodmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GoodManagerTabFragment_ViewBinding implements Unbinder {
  private GoodManagerTabFragment target;

  public GoodManagerTabFragment_ViewBinding(GoodManagerTabFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    // The view with swipe_target must be a SwipeMenuRecyclerView in this layout, or the type check
    // throws IllegalStateException.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    GoodManagerTabFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is torn down once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
