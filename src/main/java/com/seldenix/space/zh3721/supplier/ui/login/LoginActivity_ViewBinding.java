/*
 * Binds the seven views of LoginActivity's layout to the activity's fields and later releases
 * them. A constructor looks up each view by id in a source view, which defaults to the window's
 * decor view, and assigns it to its field. unbind() drops the activity reference and nulls those
 * seven fields. It may be called only once.
 */
package com.seldenix.space.zh3721.supplier.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its id is absent from source or has the wrong view
   * type, so all seven ids must exist in the layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvUserAgreement2 = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement2, "field 'tvUserAgreement2'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.checkXiyi = Utils.findRequiredViewAsType(source, R.id.checked_login_mechainsm_xieyi, "field 'checkXiyi'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are released; a second call sees null and throws
    // IllegalStateException.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.tvUserAgreement = null;
    target.tvUserAgreement2 = null;
    target.etPwd = null;
    target.checkXiyi = null;
  }
}
