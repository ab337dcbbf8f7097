/*
 * Wires the account detail screen's views into the activity's fields by resource id and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id under the given view and stores a typed reference in
 * the matching field of the target. unbind may run once per binding: a second call finds no target
 * and throws IllegalStateException.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it, provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is not of the given class,
    // and the quoted field text only goes into that error message.
    target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerview_teams, "field 'recyclerviewTeams'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etUesrName = Utils.findRequiredViewAsType(source, R.id.et_uesr_name, "field 'etUesrName'", EditText.class);
    target.etPaw = Utils.findRequiredViewAsType(source, R.id.et_paw, "field 'etPaw'", EditText.class);
    target.tvResetPsw = Utils.findRequiredViewAsType(source, R.id.tv_reset_psw, "field 'tvResetPsw'", TextView.class);
    target.cbToShop = Utils.findRequiredViewAsType(source, R.id.cb_to_shop, "field 'cbToShop'", CheckBox.class);
    target.cbToHome = Utils.findRequiredViewAsType(source, R.id.cb_to_home, "field 'cbToHome'", CheckBox.class);
    target.btnCheckLeft = Utils.findRequiredViewAsType(source, R.id.btn_check_left, "field 'btnCheckLeft'", Button.class);
    target.btnCheckRight = Utils.findRequiredViewAsType(source, R.id.btn_check_right, "field 'btnCheckRight'", Button.class);
  }

  @Override
  public void unbind() {
    AccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held target is cleared before the fields, so a repeated unbind stops at the null check
    // above.
    this.target = null;

    // Dropping every view reference lets the activity outlive its views without holding on to
    // them.
    target.recyclerviewTeams = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.etName = null;
    target.etPhone = null;
    target.etUesrName = null;
    target.etPaw = null;
    target.tvResetPsw = null;
    target.cbToShop = null;
    target.cbToHome = null;
    target.btnCheckLeft = null;
    target.btnCheckRight = null;
  }
}
