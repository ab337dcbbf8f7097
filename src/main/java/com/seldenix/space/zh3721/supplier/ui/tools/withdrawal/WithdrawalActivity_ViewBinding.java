/*
 * Connects WithdrawalActivity's five view fields to the views with matching ids, and nulls them
 * again on unbind. Each lookup checks both that the view exists and that it has the declared type.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.withdrawal;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, which
    // includes the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvWithdrawalNum = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_num, "field 'tvWithdrawalNum'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Unbinding twice throws, because the first call clears target. That keeps a second call from
    // silently touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountBalance = null;
    target.tvAccountType = null;
    target.tvAccount = null;
    target.btnSave = null;
    target.tvWithdrawalNum = null;
  }
}
