/*
 * Connects the view holder's annotated fields to views found in a card, and releases them again on
 * unbind. The constructor looks up each id under source and casts the result to the field's type.
 * ButterKnife's findRequiredViewAsType throws when an id is absent or the view has another type,
 * naming the field in its message. unbind may be called at most once per binding.
 */
package com.seldenix.space.zh3721.supplier.adapter.order.pruchase;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class SupplierOrganDirectOrderTabAdapter$HomeGoodViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null so that a second unbind can be detected.
   */
  private SupplierOrganDirectOrderTabAdapter.HomeGoodViewHolder target;

  public SupplierOrganDirectOrderTabAdapter$HomeGoodViewHolder_ViewBinding(SupplierOrganDirectOrderTabAdapter.HomeGoodViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_No, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.gvMainOrder = Utils.findRequiredViewAsType(source, R.id.gv_main_order, "field 'gvMainOrder'", GridView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView,
        "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.llCon = Utils.findRequiredViewAsType(source, R.id.ll_con, "field 'llCon'", LinearLayout.class);
    target.tvOrderItemMore = Utils.findRequiredViewAsType(source, R.id.tv_orderItem_more, "field 'tvOrderItemMore'", TextView.class);
    target.tvTotalGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_total_good_num, "field 'tvTotalGoodNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tvOrderLeft'", TextView.class);
    target.tvOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_order_right, "field 'tvOrderRight'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.linIntoDetail = Utils.findRequiredViewAsType(source, R.id.lin_into_detail, "field 'linIntoDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplierOrganDirectOrderTabAdapter.HomeGoodViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the card's views, so they can be
    // collected along with the card.
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.gvMainOrder = null;
    target.horizontalScrollView = null;
    target.llCon = null;
    target.tvOrderItemMore = null;
    target.tvTotalGoodNum = null;
    target.tvTotalMoney = null;
    target.tvOrderLeft = null;
    target.tvOrderRight = null;
    target.linBottom = null;
    target.linIntoDetail = null;
  }
}
