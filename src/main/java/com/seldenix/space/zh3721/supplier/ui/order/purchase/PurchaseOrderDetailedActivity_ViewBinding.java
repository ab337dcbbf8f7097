/*
 * Binds the views of a PurchaseOrderDetailedActivity screen to that activity's fields by resource
 * id and releases them again on unbind. Construction locates each view from a root view and casts
 * it to the declared widget type, throwing on the first missing or mismatched id. The activity is
 * then kept in target until unbind nulls both target and every bound field. Calls must come in
 * order: construct once after the layout exists, then unbind at most once. Fields are written
 * directly, so they must be visible to this class.
 */
package com.seldenix.space.zh3721.supplier.ui.order.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.GridViewForScrollView;
import com.seldenix.space.zh3721.supplier.widget.MyListView;

/**
 * Implements ButterKnife's Unbinder so the owning activity can release the bindings through that
 * interface without knowing this concrete class.
 */
public class PurchaseOrderDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to detect a repeated call.
   */
  private PurchaseOrderDetailedActivity target;

  /**
   * Searches from the window's decor view, which contains the content view only after the activity
   * has set it; calling earlier makes the first lookup throw.
   */
  public PurchaseOrderDetailedActivity_ViewBinding(PurchaseOrderDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Can also be given any other root view, as long as it contains every id looked up below. Each
   * findRequiredViewAsType call throws IllegalStateException naming the quoted field when the id
   * is absent or the view is of another class. Binding stops at that point, leaving earlier fields
   * assigned and later ones as they were.
   */
  public PurchaseOrderDetailedActivity_ViewBinding(PurchaseOrderDetailedActivity target,
      View source) {
    this.target = target;

    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    // ivBack uses the iv_back id, the same id name bound in the loan details screen; each screen
    // resolves it within its own layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // ivBackRightSearch is declared here as a TextView, so the layout element with that id must be
    // a TextView or a subclass, or the cast throws.
    target.ivBackRightSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_right_search, "field 'ivBackRightSearch'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderSupplier = Utils.findRequiredViewAsType(source, R.id.tv_order_supplier, "field 'tvOrderSupplier'", TextView.class);
    target.tvOrderPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_method, "field 'tvOrderPayMethod'", TextView.class);
    target.tvOrderBuyTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_total_amount, "field 'tvOrderBuyTotalAmount'", TextView.class);
    target.tvOrderBuyKey = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_key, "field 'tvOrderBuyKey'", TextView.class);
    target.tvOrderSendAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_send_addr, "field 'tvOrderSendAddr'", TextView.class);
    target.tvOrderWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_order_warehouse, "field 'tvOrderWarehouse'", TextView.class);
    target.tvOrderCollectAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_collect_addr, "field 'tvOrderCollectAddr'", TextView.class);
    target.tvOrderPayer = Utils.findRequiredViewAsType(source, R.id.tv_order_payer, "field 'tvOrderPayer'", TextView.class);
    target.tvOrderAccountType = Utils.findRequiredViewAsType(source, R.id.tv_order_account_type, "field 'tvOrderAccountType'", TextView.class);
    target.tvOrderBankName = Utils.findRequiredViewAsType(source, R.id.tv_order_bank_name, "field 'tvOrderBankName'", TextView.class);
    target.tvOrderBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_bank_number, "field 'tvOrderBankNumber'", TextView.class);
    target.tvOrderBankLineNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_bank_line_number, "field 'tvOrderBankLineNumber'", TextView.class);
    target.tvOrderContractCode = Utils.findRequiredViewAsType(source, R.id.tv_order_contract_code, "field 'tvOrderContractCode'", TextView.class);
    target.tvOrderPurchaseNotes = Utils.findRequiredViewAsType(source, R.id.tv_order_purchase_notes, "field 'tvOrderPurchaseNotes'", TextView.class);
    target.tlInfo = Utils.findRequiredViewAsType(source, R.id.tl_info, "field 'tlInfo'", TableLayout.class);
    // MyListView and GridViewForScrollView, bound to gw a few lines down, are app widgets; the
    // layout must declare lv_content and gw with these classes or subclasses.
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", MyListView.class);
    target.tvShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_show_beans, "field 'tvShowBeans'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    // swipeTarget is typed ScrollView, so whatever element carries swipe_target in the layout must
    // be a ScrollView or a subclass.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.tvOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tvOrderLeft'", TextView.class);
    target.tvOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_order_right, "field 'tvOrderRight'", TextView.class);
    target.linOrderState = Utils.findRequiredViewAsType(source, R.id.lin_order_state, "field 'linOrderState'", LinearLayout.class);
    target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", GridViewForScrollView.class);
    target.tvOrderDw = Utils.findRequiredViewAsType(source, R.id.tv_order_dw, "field 'tvOrderDw'", TextView.class);
    target.llPingzheng = Utils.findRequiredViewAsType(source, R.id.ll_pingzheng, "field 'llPingzheng'", LinearLayout.class);
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
    target.tvOrderKdgs = Utils.findRequiredViewAsType(source, R.id.tv_order_kdgs, "field 'tvOrderKdgs'", TextView.class);
    target.tvOrderKddh = Utils.findRequiredViewAsType(source, R.id.tv_order_kddh, "field 'tvOrderKddh'", TextView.class);
    target.llWuliuBottom = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_bottom, "field 'llWuliuBottom'", LinearLayout.class);
    // tvTip1 and tvTip2 are separate required views; a layout that lacks either one fails binding
    // for the whole screen.
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.tvOrderCph = Utils.findRequiredViewAsType(source, R.id.tv_order_cph, "field 'tvOrderCph'", TextView.class);
    target.llCph = Utils.findRequiredViewAsType(source, R.id.ll_cph, "field 'llCph'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvOrderDetailOrderMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_method, "field 'tvOrderDetailOrderMethod'", TextView.class);
    target.llSendType = Utils.findRequiredViewAsType(source, R.id.ll_send_type, "field 'llSendType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second unbind finds null and
    // throws "Bindings already cleared." rather than repeating the work.
    PurchaseOrderDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 43 fields assigned in the constructor is reset here, dropping the activity's
    // references to its views. A field added to the constructor must also be cleared here, or it
    // will keep its view after unbind.
    target.tvAllTopView = null;
    target.ivBack = null;
    target.ivBackRightSearch = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvOrderSupplier = null;
    target.tvOrderPayMethod = null;
    target.tvOrderBuyTotalAmount = null;
    target.tvOrderBuyKey = null;
    target.tvOrderSendAddr = null;
    target.tvOrderWarehouse = null;
    target.tvOrderCollectAddr = null;
    target.tvOrderPayer = null;
    target.tvOrderAccountType = null;
    target.tvOrderBankName = null;
    target.tvOrderBankNumber = null;
    target.tvOrderBankLineNumber = null;
    target.tvOrderContractCode = null;
    target.tvOrderPurchaseNotes = null;
    target.tlInfo = null;
    target.lvContent = null;
    target.tvShowBeans = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.llOrderInfo = null;
    target.swipeTarget = null;
    target.tvOrderLeft = null;
    target.tvOrderRight = null;
    target.linOrderState = null;
    target.gw = null;
    target.tvOrderDw = null;
    target.llPingzheng = null;
    target.tvOrderSendTime = null;
    target.tvOrderKdgs = null;
    target.tvOrderKddh = null;
    target.llWuliuBottom = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvOrderCph = null;
    target.llCph = null;
    target.tvReason = null;
    target.tvOrderDetailOrderMethod = null;
    target.llSendType = null;
  }
}
