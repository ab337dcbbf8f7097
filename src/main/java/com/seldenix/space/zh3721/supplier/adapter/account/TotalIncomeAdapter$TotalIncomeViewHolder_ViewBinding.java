/*
 * Fills the five TextView fields of TotalIncomeAdapter.TotalIncomeViewHolder from a row view and
 * empties them again. Each lookup uses Utils.findRequiredViewAsType, so a missing id or a view
 * that is not a TextView fails at construction with the quoted field name. unbind clears the
 * holder reference before nulling the fields, so calling it a second time throws
 * IllegalStateException.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class TotalIncomeAdapter$TotalIncomeViewHolder_ViewBinding implements Unbinder {
  private TotalIncomeAdapter.TotalIncomeViewHolder target;

  public TotalIncomeAdapter$TotalIncomeViewHolder_ViewBinding(
      TotalIncomeAdapter.TotalIncomeViewHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_Code, "field 'tvOrderCode'", TextView.class);
    target.tvSettleTime = Utils.findRequiredViewAsType(source, R.id.tv_settle_time, "field 'tvSettleTime'", TextView.class);
    // The adapter rewrites this label on every bind according to its mode.
    target.tvSettleTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_settle_time_title, "field 'tvSettleTimeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalIncomeAdapter.TotalIncomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvPrice = null;
    target.tvOrderCode = null;
    target.tvSettleTime = null;
    target.tvSettleTimeTitle = null;
  }
}
