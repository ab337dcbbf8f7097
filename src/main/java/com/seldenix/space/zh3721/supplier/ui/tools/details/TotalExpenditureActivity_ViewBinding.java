/*
 * Fills the view fields of a TotalExpenditureActivity from its layout and releases them later. The
 * single-argument constructor uses the window's decor view as root. The other constructor finds
 * each id in that root and casts it to the declared widget class, so a missing id or a mismatched
 * type throws while the activity is being set up. unbind nulls the stored activity first and then
 * every bound field, which makes a second call fail.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TotalExpenditureActivity_ViewBinding implements Unbinder {
  private TotalExpenditureActivity target;

  public TotalExpenditureActivity_ViewBinding(TotalExpenditureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TotalExpenditureActivity_ViewBinding(TotalExpenditureActivity target, View source) {
    this.target = target;

    // All ten ids, including select_time_layout, must exist in the inflated layout; lookups run in
    // this order and stop at the first failure.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivDateDown = Utils.findRequiredViewAsType(source, R.id.iv_date_down, "field 'ivDateDown'", ImageView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.selectTimeLayout = Utils.findRequiredViewAsType(source, R.id.select_time_layout, "field 'selectTimeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TotalExpenditureActivity target = this.target;
    // This guard makes unbind single-use: after the first call target is null and any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivDateDown = null;
    target.tvTotalIncome = null;
    target.tvTotalCount = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.selectTimeLayout = null;
  }
}
