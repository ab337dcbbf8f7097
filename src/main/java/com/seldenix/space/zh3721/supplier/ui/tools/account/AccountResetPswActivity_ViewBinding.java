/*
 * Connects AccountResetPswActivity's nine bound fields to views in its layout and later releases
 * them. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id, checks its type and assigns the view. unbind sets the same fields
 * back to null and may run only once.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AccountResetPswActivity_ViewBinding implements Unbinder {
  private AccountResetPswActivity target;

  public AccountResetPswActivity_ViewBinding(AccountResetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountResetPswActivity_ViewBinding(AccountResetPswActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field by the quoted string, if its id is absent from source
    // or the view is not the requested class. So the list and empty-state views must exist in the
    // reset layout along with the five EditTexts.
    target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerview_teams, "field 'recyclerviewTeams'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etUesrName = Utils.findRequiredViewAsType(source, R.id.et_uesr_name, "field 'etUesrName'", EditText.class);
    target.etPaw = Utils.findRequiredViewAsType(source, R.id.et_paw, "field 'etPaw'", EditText.class);
    target.etSurePsw = Utils.findRequiredViewAsType(source, R.id.et_sure_psw, "field 'etSurePsw'", EditText.class);
  }

  @Override
  public void unbind() {
    AccountResetPswActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so every later call fails that check.
    this.target = null;

    target.recyclerviewTeams = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.etName = null;
    target.etPhone = null;
    target.etUesrName = null;
    target.etPaw = null;
    target.etSurePsw = null;
  }
}
