/*
 * Fills the view fields of SaleServiceOrderDetailActivity from its layout and later clears them.
 * Either constructor stores the activity, then runs thirty-nine required lookups in a fixed order
 * under the root view, each assigning one field. unbind reads the stored activity, clears it, and
 * nulls the same thirty-nine fields. The activity's fields hold views only between a successful
 * construction and unbind, and unbind may be called only once per binding.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.supplier.R;

public class SaleServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks that bindings were cleared.
   */
  private SaleServiceOrderDetailActivity target;

  public SaleServiceOrderDetailActivity_ViewBinding(SaleServiceOrderDetailActivity target) {
    // Searches the window's decor view, so setContentView must run before this constructor or
    // every lookup here fails.
    this(target, target.getWindow().getDecorView());
  }

  public SaleServiceOrderDetailActivity_ViewBinding(SaleServiceOrderDetailActivity target,
      View source) {
    // Set before the lookups; if one of them throws, the constructor never returns the binding, so
    // no unbind can follow.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when source
    // lacks the id or the view is not of the given class, so the layout must contain every id
    // below with a matching type.
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.tvApplyRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_refuse_reason, "field 'tvApplyRefuseReason'", TextView.class);
    // The back address text views, contact image view and their LinearLayout are each bound to
    // their own field.
    target.tvBackAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    target.tvBackDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_detail_address, "field 'tvBackDetailAddress'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.ivContactPhone = Utils.findRequiredViewAsType(source, R.id.iv_contact_phone, "field 'ivContactPhone'", ImageView.class);
    target.llBackAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_back_address_info, "field 'llBackAddressInfo'", LinearLayout.class);
    target.rvBackGoods = Utils.findRequiredViewAsType(source, R.id.rv_back_goods, "field 'rvBackGoods'", RecyclerView.class);
    target.tvApplyGoodsTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_goods_total_num, "field 'tvApplyGoodsTotalNum'", TextView.class);
    // Fields here come in pairs, a tv TextView and an rl RelativeLayout with the same name suffix,
    // for the goods total, both refund amounts and the modify reason.
    target.rlApplyGoodsTotalNum = Utils.findRequiredViewAsType(source, R.id.rl_apply_goods_total_num, "field 'rlApplyGoodsTotalNum'", RelativeLayout.class);
    target.tvApplyRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund_amount, "field 'tvApplyRefundAmount'", TextView.class);
    target.rlApplyRefundAmount = Utils.findRequiredViewAsType(source, R.id.rl_apply_refund_amount, "field 'rlApplyRefundAmount'", RelativeLayout.class);
    target.tvActualRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_refund_amount, "field 'tvActualRefundAmount'", TextView.class);
    target.rlActualRefundAmount = Utils.findRequiredViewAsType(source, R.id.rl_actual_refund_amount, "field 'rlActualRefundAmount'", RelativeLayout.class);
    target.tvModifyReason = Utils.findRequiredViewAsType(source, R.id.tv_modify_reason, "field 'tvModifyReason'", TextView.class);
    target.rlModifyReason = Utils.findRequiredViewAsType(source, R.id.rl_modify_reason, "field 'rlModifyReason'", RelativeLayout.class);
    target.llBackGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_back_goods_info, "field 'llBackGoodsInfo'", LinearLayout.class);
    // Each order number has a second view with the _copy id suffix bound to its own field, for the
    // sale service and caigou numbers alike.
    target.tvSaleServiceOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_sale_service_order_No, "field 'tvSaleServiceOrderNo'", TextView.class);
    target.tvSaleServiceOrderNoCopy = Utils.findRequiredViewAsType(source, R.id.tv_sale_service_order_No_copy, "field 'tvSaleServiceOrderNoCopy'", TextView.class);
    target.tvCaigouOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_caigou_order_No, "field 'tvCaigouOrderNo'", TextView.class);
    target.tvCaigouOrderNoCopy = Utils.findRequiredViewAsType(source, R.id.tv_caigou_order_No_copy, "field 'tvCaigouOrderNoCopy'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.llRefundInfo = Utils.findRequiredViewAsType(source, R.id.ll_refund_info, "field 'llRefundInfo'", LinearLayout.class);
    target.tvDetailDescription = Utils.findRequiredViewAsType(source, R.id.tv_detail_description, "field 'tvDetailDescription'", TextView.class);
    // voucherPicRv and voucherVideoRv are separate RecyclerViews; a missing one fails the whole
    // binding like any other view.
    target.voucherPicRv = Utils.findRequiredViewAsType(source, R.id.voucher_pic_rv, "field 'voucherPicRv'", RecyclerView.class);
    target.tvOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tvOrderLeft'", TextView.class);
    target.tvOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_order_right, "field 'tvOrderRight'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.tvBuyerContact = Utils.findRequiredViewAsType(source, R.id.tv_buyer_contact, "field 'tvBuyerContact'", TextView.class);
    target.ivBuyerPhone = Utils.findRequiredViewAsType(source, R.id.iv_buyer_phone, "field 'ivBuyerPhone'", ImageView.class);
    target.tvBuyerAddress = Utils.findRequiredViewAsType(source, R.id.tv_buyer_address, "field 'tvBuyerAddress'", TextView.class);
    target.llBuyerInfo = Utils.findRequiredViewAsType(source, R.id.ll_buyer_info, "field 'llBuyerInfo'", LinearLayout.class);
    target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
    // Type-checked as JzvdStd from cn.jzvd, so the view at iv_select_video must be that player
    // class or a subclass.
    target.ivSelectVideo = Utils.findRequiredViewAsType(source, R.id.iv_select_video, "field 'ivSelectVideo'", JzvdStd.class);
    target.rlSelectVideo = Utils.findRequiredViewAsType(source, R.id.rl_select_video, "field 'rlSelectVideo'", RelativeLayout.class);
    // tvOrderLeftOne has its own id, tv_order_left_one, distinct from tv_order_left bound earlier.
    target.tvOrderLeftOne = Utils.findRequiredViewAsType(source, R.id.tv_order_left_one, "field 'tvOrderLeftOne'", TextView.class);
    target.voucherVideoRv = Utils.findRequiredViewAsType(source, R.id.voucher_video_rv, "field 'voucherVideoRv'", RecyclerView.class);
    target.llVoucherVideo = Utils.findRequiredViewAsType(source, R.id.ll_voucher_video, "field 'llVoucherVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy keeps a reference to the activity after the stored field is cleared.
    SaleServiceOrderDetailActivity target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so the activity no longer holds its views; any
    // lookup added above needs a matching line here.
    target.tvApplyStatus = null;
    target.tvApplyRefuseReason = null;
    target.tvBackAddress = null;
    target.tvBackDetailAddress = null;
    target.tvContactName = null;
    target.ivContactPhone = null;
    target.llBackAddressInfo = null;
    target.rvBackGoods = null;
    target.tvApplyGoodsTotalNum = null;
    target.rlApplyGoodsTotalNum = null;
    target.tvApplyRefundAmount = null;
    target.rlApplyRefundAmount = null;
    target.tvActualRefundAmount = null;
    target.rlActualRefundAmount = null;
    target.tvModifyReason = null;
    target.rlModifyReason = null;
    target.llBackGoodsInfo = null;
    target.tvSaleServiceOrderNo = null;
    target.tvSaleServiceOrderNoCopy = null;
    target.tvCaigouOrderNo = null;
    target.tvCaigouOrderNoCopy = null;
    target.tvApplyTime = null;
    target.tvApplyReason = null;
    target.llRefundInfo = null;
    target.tvDetailDescription = null;
    target.voucherPicRv = null;
    target.tvOrderLeft = null;
    target.tvOrderRight = null;
    target.linBottom = null;
    target.tvBuyerContact = null;
    target.ivBuyerPhone = null;
    target.tvBuyerAddress = null;
    target.llBuyerInfo = null;
    target.tvSaleType = null;
    // Only the field is nulled; this does not stop or release the player itself.
    target.ivSelectVideo = null;
    target.rlSelectVideo = null;
    target.tvOrderLeftOne = null;
    target.voucherVideoRv = null;
    target.llVoucherVideo = null;
  }
}
