/*
 * Connects a fragment to twenty views of its layout: left and right header buttons, a store name
 * and message count, a swipe-to-load ScrollView body with a menu grid, and several pairs of
 * LinearLayout containers and TextViews. The constructor fills each field from the source view in
 * one pass, and unbind nulls the same twenty fields after dropping its own fragment reference.
 * Fields are written directly from this class, so the fragment must declare them non-private with
 * types that accept the cast views.
 */
package com.seldenix.space.zh3721.supplier.fragment.operate;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.MyGridView;

public class SupplierOperateFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private SupplierOperateFragment target;

  public SupplierOperateFragment_ViewBinding(SupplierOperateFragment target, View source) {
    this.target = target;

    // Lookups run in the order written; if one throws, the fragment keeps the views found before
    // it and the rest stay unset, so every one of these twenty IDs must stay present in the
    // layout.
    target.ivShopRight = Utils.findRequiredViewAsType(source, R.id.iv_shop_right, "field 'ivShopRight'", ImageButton.class);
    target.llProfit = Utils.findRequiredViewAsType(source, R.id.ll_profit, "field 'llProfit'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Here swipe_target is requested as a ScrollView, unlike the list-based bindings, so this
    // layout's view with that ID must be a ScrollView or a subclass of it.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.gvShowMenu = Utils.findRequiredViewAsType(source, R.id.gv_show_menu, "field 'gvShowMenu'", MyGridView.class);
    target.linAccountBalance = Utils.findRequiredViewAsType(source, R.id.lin_account_balance, "field 'linAccountBalance'", LinearLayout.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.linUnsettlement = Utils.findRequiredViewAsType(source, R.id.lin_unsettlement, "field 'linUnsettlement'", LinearLayout.class);
    target.tvUnsettlement = Utils.findRequiredViewAsType(source, R.id.tv_unsettlement, "field 'tvUnsettlement'", TextView.class);
    target.linAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.lin_accumulated_income, "field 'linAccumulatedIncome'", LinearLayout.class);
    target.tvAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income, "field 'tvAccumulatedIncome'", TextView.class);
    target.linAccumulatedWithdrawal = Utils.findRequiredViewAsType(source, R.id.lin_accumulated_withdrawal, "field 'linAccumulatedWithdrawal'", LinearLayout.class);
    target.tvAccumulatedWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_withdrawal, "field 'tvAccumulatedWithdrawal'", TextView.class);
    target.tvRegWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_reg_withdrawal, "field 'tvRegWithdrawal'", TextView.class);
    // The quoted text after each ID only labels the field in the exception message when a lookup
    // fails; it does not decide which field is set.
    target.lin_accumulated_expend = Utils.findRequiredViewAsType(source, R.id.lin_accumulated_expend, "field 'lin_accumulated_expend'", LinearLayout.class);
    target.tv_accumulated_expend = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_expend, "field 'tv_accumulated_expend'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivShopLeft = Utils.findRequiredViewAsType(source, R.id.iv_shop_left, "field 'ivShopLeft'", ImageButton.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SupplierOperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling fields means a second call throws instead of repeating
    // the work.
    this.target = null;

    // Each bound field goes back to null so the fragment holds no references to these views once
    // unbind returns.
    target.ivShopRight = null;
    target.llProfit = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.gvShowMenu = null;
    target.linAccountBalance = null;
    target.tvAccountBalance = null;
    target.linUnsettlement = null;
    target.tvUnsettlement = null;
    target.linAccumulatedIncome = null;
    target.tvAccumulatedIncome = null;
    target.linAccumulatedWithdrawal = null;
    target.tvAccumulatedWithdrawal = null;
    target.tvRegWithdrawal = null;
    target.lin_accumulated_expend = null;
    target.tv_accumulated_expend = null;
    target.tvStoreName = null;
    target.ivShopLeft = null;
    target.tvMsgNumber = null;
    target.rlMsg = null;
  }
}
