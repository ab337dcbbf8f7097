/*
 * Looks up the views of a SupplierLoanDetailsActivity screen by resource id, stores them in that
 * activity's fields, and clears those fields again on unbind. A constructor resolves each view
 * from a root view and keeps the activity in target. It fails at once if an id is absent or the
 * view is of the wrong widget type. unbind treats target as a one-shot flag, so an instance binds
 * once and clears once, in that order. The activity's fields are assigned directly, so they must
 * be visible to this class.
 */
package com.seldenix.space.zh3721.supplier.ui.order.loan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and release its views
 * through the common interface.
 */
public class SupplierLoanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value marks that the bindings have
   * already been cleared.
   */
  private SupplierLoanDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; otherwise the lookups below find nothing and throw.
   */
  public SupplierLoanDetailsActivity_ViewBinding(SupplierLoanDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call searches source for the id, casts the view to the given
   * class, and throws IllegalStateException if the view is missing or of another class. The quoted
   * field text only feeds that error message. Assignments run in order, so a failure part way
   * leaves earlier fields set and later ones untouched.
   */
  public SupplierLoanDetailsActivity_ViewBinding(SupplierLoanDetailsActivity target, View source) {
    this.target = target;

    // The field tvBack is filled from the iv_back id as an ImageView; the field name and the id
    // differ, so renaming either side must keep this pairing.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'tvBack'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // OvalImageView2 is the app's own widget; the layout must declare item_album with that class
    // or a subclass for the cast to pass.
    target.item_album = Utils.findRequiredViewAsType(source, R.id.item_album, "field 'item_album'", OvalImageView2.class);
    target.tct_suppliter_loan_project_name = Utils.findRequiredViewAsType(source, R.id.tct_suppliter_loan_project_name, "field 'tct_suppliter_loan_project_name'", TextView.class);
    target.txt_suppliter_load_return_num = Utils.findRequiredViewAsType(source, R.id.txt_suppliter_load_return_num, "field 'txt_suppliter_load_return_num'", TextView.class);
    target.tct_suppliter_loan_project_price_coin = Utils.findRequiredViewAsType(source, R.id.tct_suppliter_loan_project_price_coin, "field 'tct_suppliter_loan_project_price_coin'", TextView.class);
    target.tct_suppliter_loan_project_buy__num = Utils.findRequiredViewAsType(source, R.id.tct_suppliter_loan_project_buy__num, "field 'tct_suppliter_loan_project_buy__num'", TextView.class);
    target.tv_supplier_loan_details_amount = Utils.findRequiredViewAsType(source, R.id.tv_supplier_loan_details_amount, "field 'tv_supplier_loan_details_amount'", TextView.class);
    target.tv_supplier_loan_details_no = Utils.findRequiredViewAsType(source, R.id.tv_supplier_loan_details_no, "field 'tv_supplier_loan_details_no'", TextView.class);
    target.tv_supplier_loan_details_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_supplier_loan_details_pay_time, "field 'tv_supplier_loan_details_pay_time'", TextView.class);
    target.tv_supplier_loan_details_settlem_time = Utils.findRequiredViewAsType(source, R.id.tv_supplier_loan_details_settlem_time, "field 'tv_supplier_loan_details_settlem_time'", TextView.class);
    target.tv_supplier_loan_details_settlem_applay_time = Utils.findRequiredViewAsType(source, R.id.tv_supplier_loan_details_settlem_applay_time, "field 'tv_supplier_loan_details_settlem_applay_time'", TextView.class);
    target.tv_supplier_loan_details_settlem_to_time_time = Utils.findRequiredViewAsType(source, R.id.tv_supplier_loan_details_settlem_to_time_time, "field 'tv_supplier_loan_details_settlem_to_time_time'", TextView.class);
    target.tv_supplier_loan_details_settlem_reson = Utils.findRequiredViewAsType(source, R.id.tv_supplier_loan_details_settlem_reson, "field 'tv_supplier_loan_details_settlem_reson'", TextView.class);
    target.tv_supplier_loan_details_w_success_time = Utils.findRequiredViewAsType(source, R.id.tv_supplier_loan_details_w_success_time, "field 'tv_supplier_loan_details_w_success_time'", TextView.class);
    // The LinearLayout rows from here on are bound separately from the TextViews above, so
    // removing a row from the layout breaks binding here even if its text field stays.
    target.ll_supplier_loan_details_settlem_time = Utils.findRequiredViewAsType(source, R.id.ll_supplier_loan_details_settlem_time, "field 'll_supplier_loan_details_settlem_time'", LinearLayout.class);
    target.ll_supplier_loan_details_settlem_applay_time = Utils.findRequiredViewAsType(source, R.id.ll_supplier_loan_details_settlem_applay_time, "field 'll_supplier_loan_details_settlem_applay_time'", LinearLayout.class);
    target.ll_supplier_loan_details_settlem_to_time_time = Utils.findRequiredViewAsType(source, R.id.ll_supplier_loan_details_settlem_to_time_time, "field 'll_supplier_loan_details_settlem_to_time_time'", LinearLayout.class);
    target.ll_supplier_loan_details_settlem_reson = Utils.findRequiredViewAsType(source, R.id.ll_supplier_loan_details_settlem_reson, "field 'll_supplier_loan_details_settlem_reson'", LinearLayout.class);
    target.ll_supplier_loan_details_w_success_time = Utils.findRequiredViewAsType(source, R.id.ll_supplier_loan_details_w_success_time, "field 'll_supplier_loan_details_w_success_time'", LinearLayout.class);
    target.ll_supplier_loan_details_w_fials_reson = Utils.findRequiredViewAsType(source, R.id.ll_supplier_loan_details_w_fials_reson, "field 'll_supplier_loan_details_w_fials_reson'", LinearLayout.class);
    target.txt_supplier_loan_details_w_fials_reson = Utils.findRequiredViewAsType(source, R.id.txt_supplier_loan_details_w_fials_reson, "field 'txt_supplier_loan_details_w_fials_reson'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local, then nulls the field before clearing views, so a second call
    // sees null and throws instead of clearing twice.
    SupplierLoanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 fields assigned in the constructor are set to null here, dropping the activity's
    // references to the view hierarchy while the activity object lives on. A field added to the
    // constructor needs a matching line here.
    target.tvBack = null;
    target.tv_state = null;
    target.item_album = null;
    target.tct_suppliter_loan_project_name = null;
    target.txt_suppliter_load_return_num = null;
    target.tct_suppliter_loan_project_price_coin = null;
    target.tct_suppliter_loan_project_buy__num = null;
    target.tv_supplier_loan_details_amount = null;
    target.tv_supplier_loan_details_no = null;
    target.tv_supplier_loan_details_pay_time = null;
    target.tv_supplier_loan_details_settlem_time = null;
    target.tv_supplier_loan_details_settlem_applay_time = null;
    target.tv_supplier_loan_details_settlem_to_time_time = null;
    target.tv_supplier_loan_details_settlem_reson = null;
    target.tv_supplier_loan_details_w_success_time = null;
    target.ll_supplier_loan_details_settlem_time = null;
    target.ll_supplier_loan_details_settlem_applay_time = null;
    target.ll_supplier_loan_details_settlem_to_time_time = null;
    target.ll_supplier_loan_details_settlem_reson = null;
    target.ll_supplier_loan_details_w_success_time = null;
    target.ll_supplier_loan_details_w_fials_reson = null;
    target.txt_supplier_loan_details_w_fials_reson = null;
  }
}
