/*
 * Wires the ten view fields of an UnSettledDetailsActivity (the date range labels and layout, the
 * dropdown icon, the total labels, two icon views, the swipe list and its refresh container) to
 * the matching layout ids. The short constructor searches from the window's decor view. The long
 * constructor casts each found view to the field type and fails fast if an id is missing. unbind
 * releases the activity and every field, and is allowed only once.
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

public class UnSettledDetailsActivity_ViewBinding implements Unbinder {
  private UnSettledDetailsActivity target;

  public UnSettledDetailsActivity_ViewBinding(UnSettledDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnSettledDetailsActivity_ViewBinding(UnSettledDetailsActivity target, View source) {
    this.target = target;

    // Lookups follow this order, so an absent or mistyped view stops binding at that field and
    // leaves the later fields unset.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.selectTimeLayout = Utils.findRequiredViewAsType(source, R.id.select_time_layout, "field 'selectTimeLayout'", LinearLayout.class);
    target.ivDateDown = Utils.findRequiredViewAsType(source, R.id.iv_date_down, "field 'ivDateDown'", ImageView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    UnSettledDetailsActivity target = this.target;
    // After a successful unbind target is null, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.selectTimeLayout = null;
    target.ivDateDown = null;
    target.tvTotalIncome = null;
    target.tvTotalCount = null;
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
