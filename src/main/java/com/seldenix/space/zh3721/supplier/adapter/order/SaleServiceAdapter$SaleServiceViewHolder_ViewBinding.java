/*
 * Looks up each required child view of a SaleServiceViewHolder's item layout by resource id and
 * stores it in the holder's matching field, then clears those fields again in unbind. The
 * constructor fills the fields first. unbind may run only once per instance, because it nulls its
 * own target reference before clearing anything.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

@UiThread
public class SaleServiceAdapter$SaleServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SaleServiceAdapter.SaleServiceViewHolder target;

  /**
   * Each lookup searches source for the id and throws IllegalStateException naming the quoted
   * field if the view is missing or not of the requested class, so a layout lacking any of these
   * twelve ids fails while the holder is being built rather than at first use.
   */
  @UiThread
  public SaleServiceAdapter$SaleServiceViewHolder_ViewBinding(SaleServiceAdapter.SaleServiceViewHolder target,
      View source) {
    this.target = target;

    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.rvSaleGoods = Utils.findRequiredViewAsType(source, R.id.rv_sale_goods, "field 'rvSaleGoods'", RecyclerView.class);
    target.tvTotalGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_amount, "field 'tvTotalGoodsAmount'", TextView.class);
    target.tvApplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
    target.tvActualRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_refund_amount, "field 'tvActualRefundAmount'", TextView.class);
    target.tvOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tvOrderLeft'", TextView.class);
    target.tvOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_order_right, "field 'tvOrderRight'", TextView.class);
    target.tvOperateOne = Utils.findRequiredViewAsType(source, R.id.tv_operate_one, "field 'tvOperateOne'", TextView.class);
    target.tvOperateTwo = Utils.findRequiredViewAsType(source, R.id.tv_operate_two, "field 'tvOperateTwo'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.linIntoDetail = Utils.findRequiredViewAsType(source, R.id.lin_into_detail, "field 'linIntoDetail'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SaleServiceAdapter.SaleServiceViewHolder target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled the holder no longer references its views.
    target.tvApplyTime = null;
    target.tvApplyStatus = null;
    target.rvSaleGoods = null;
    target.tvTotalGoodsAmount = null;
    target.tvApplyRefund = null;
    target.tvActualRefundAmount = null;
    target.tvOrderLeft = null;
    target.tvOrderRight = null;
    target.tvOperateOne = null;
    target.tvOperateTwo = null;
    target.linBottom = null;
    target.linIntoDetail = null;
  }
}
