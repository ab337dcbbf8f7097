/*
 * Copies the views of SettingActivity's layout into its fields, and clears them again in unbind.
 * The constructor must run after the layout is set, and unbind must run only once.
 */
package com.seldenix.space.zh3721.supplier.ui.set;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

/**
 * Fills and clears the bound view fields of SettingActivity.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It becomes null after unbind.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Throws if a view id is missing from the layout or has a different type from the field.
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvLoginPw = Utils.findRequiredViewAsType(source, R.id.tv_login_pw, "field 'tvLoginPw'", TextView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvUserAgreement2 = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement2, "field 'tvUserAgreement2'", TextView.class);
    target.tvServerPhone = Utils.findRequiredViewAsType(source, R.id.tv_server_phone, "field 'tvServerPhone'", TextView.class);
    // findRequiredView takes no type argument, so any View is accepted and no cast is checked. The
    // field must be declared as View for this assignment to compile.
    target.viewLoginPw = Utils.findRequiredView(source, R.id.view_login_pw, "field 'viewLoginPw'");
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.llAppVersion = Utils.findRequiredViewAsType(source, R.id.ll_app_version, "field 'llAppVersion'", LinearLayout.class);
    target.tvUpdateLoginPw = Utils.findRequiredViewAsType(source, R.id.tv_update_login_pw, "field 'tvUpdateLoginPw'", TextView.class);
    target.tvForgetLoginPw = Utils.findRequiredViewAsType(source, R.id.tv_forget_login_pw, "field 'tvForgetLoginPw'", TextView.class);
    target.viewForgetLoginPw = Utils.findRequiredView(source, R.id.view_forget_login_pw, "field 'viewForgetLoginPw'");
    // btn_open_notice and st_open_notice keep underscore names, and the message strings copy them.
    // A rename must change the field, this line and unbind together.
    target.btn_open_notice = Utils.findRequiredViewAsType(source, R.id.btn_open_notice, "field 'btn_open_notice'", Button.class);
    // The layout view must be an android.widget.Switch or a subclass of it. A SwitchCompat is not
    // a Switch subclass and would fail the type check.
    target.st_open_notice = Utils.findRequiredViewAsType(source, R.id.st_open_notice, "field 'st_open_notice'", Switch.class);
    target.trSystemNotice = Utils.findRequiredViewAsType(source, R.id.tr_system_notice, "field 'trSystemNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails the check above.
    this.target = null;

    target.btnExit = null;
    target.tvInfo = null;
    target.tvLoginPw = null;
    target.tvUserAgreement = null;
    target.tvUserAgreement2 = null;
    target.tvServerPhone = null;
    target.viewLoginPw = null;
    target.tvAppVersion = null;
    target.llAppVersion = null;
    target.tvUpdateLoginPw = null;
    target.tvForgetLoginPw = null;
    target.viewForgetLoginPw = null;
    target.btn_open_notice = null;
    target.st_open_notice = null;
    target.trSystemNotice = null;
  }
}
