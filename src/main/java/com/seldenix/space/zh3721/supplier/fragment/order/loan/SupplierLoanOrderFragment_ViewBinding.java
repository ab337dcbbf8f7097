/*
 * Binds the views of a SupplierLoanOrderFragment by id: the empty-state image, the tip text and
 * their container, plus the swipe-menu list inside its SwipeToLoadLayout. Each lookup is required,
 * so construction throws if any id is missing or has a different view type. unbind nulls all five
 * fields and drops the target. It may run once, and a second call throws IllegalStateException.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.loan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SupplierLoanOrderFragment_ViewBinding implements Unbinder {

  private SupplierLoanOrderFragment target;

  public SupplierLoanOrderFragment_ViewBinding(SupplierLoanOrderFragment target, View source) {
    this.target = target;

    // The string names the field in the error message if the view is missing or has the wrong
    // type.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    SupplierLoanOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so any repeat call fails at the guard
    // above.
    this.target = null;

    // After unbind these fields are null, so the fragment must not touch them until it binds
    // again.
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
