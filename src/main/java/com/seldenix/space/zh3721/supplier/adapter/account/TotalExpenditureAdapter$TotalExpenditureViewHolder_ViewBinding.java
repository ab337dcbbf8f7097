/*
 * Connects the nine view fields of TotalExpenditureAdapter.TotalExpenditureViewHolder to views in
 * a row and later disconnects them. The constructor finds each id under source with
 * Utils.findRequiredViewAsType, which throws if the view is absent or not the named class, and the
 * quoted field name appears in that error. unbind drops the holder reference and then nulls every
 * field, so a second call throws IllegalStateException.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class TotalExpenditureAdapter$TotalExpenditureViewHolder_ViewBinding implements Unbinder {
  private TotalExpenditureAdapter.TotalExpenditureViewHolder target;

  public TotalExpenditureAdapter$TotalExpenditureViewHolder_ViewBinding(
      TotalExpenditureAdapter.TotalExpenditureViewHolder target, View source) {
    this.target = target;

    target.tvExpenditureType = Utils.findRequiredViewAsType(source, R.id.tv_expenditure_type, "field 'tvExpenditureType'", TextView.class);
    target.tvExpenditurePrice = Utils.findRequiredViewAsType(source, R.id.tv_expenditure_price, "field 'tvExpenditurePrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_No, "field 'tvOrderNo'", TextView.class);
    target.tvDeductionReason = Utils.findRequiredViewAsType(source, R.id.tv_deduction_reason, "field 'tvDeductionReason'", TextView.class);
    target.deducitonVoucherRecycler = Utils.findRequiredViewAsType(source, R.id.deduciton_voucher_recycler, "field 'deducitonVoucherRecycler'", RecyclerView.class);
    target.tvDeductionTime = Utils.findRequiredViewAsType(source, R.id.tv_deduction_time, "field 'tvDeductionTime'", TextView.class);
    // The adapter shows or hides this container, not just the inner RecyclerView, depending on
    // whether there are voucher images.
    target.llDeductionVoucher = Utils.findRequiredViewAsType(source, R.id.ll_deduciton_voucher, "field 'llDeductionVoucher'", LinearLayout.class);
    target.llDeductionReason = Utils.findRequiredViewAsType(source, R.id.ll_deduction_reason, "field 'llDeductionReason'", LinearLayout.class);
    target.tvDeductionTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_deduction_time_title, "field 'tvDeductionTimeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalExpenditureAdapter.TotalExpenditureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes the null check above reject a repeated call.
    this.target = null;

    target.tvExpenditureType = null;
    target.tvExpenditurePrice = null;
    target.tvOrderNo = null;
    target.tvDeductionReason = null;
    target.deducitonVoucherRecycler = null;
    target.tvDeductionTime = null;
    target.llDeductionVoucher = null;
    target.llDeductionReason = null;
    target.tvDeductionTimeTitle = null;
  }
}
