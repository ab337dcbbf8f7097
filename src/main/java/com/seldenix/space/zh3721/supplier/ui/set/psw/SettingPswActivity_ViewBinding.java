/*
 * Connects each @BindView field of SettingPswActivity to its view and clears the fields again on
 * unbind. The one-argument constructor searches from the window's decor view, and the two-argument
 * one looks up every id from the given root. unbind nulls the view fields and its own target
 * reference, so it works only once.
 */
package com.seldenix.space.zh3721.supplier.ui.set.psw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class SettingPswActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as cleared.
     */
    private SettingPswActivity target;

    public SettingPswActivity_ViewBinding(SettingPswActivity target) {
        // Searching from the decor view reaches any view in the activity's window, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SettingPswActivity_ViewBinding(SettingPswActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // field name appears in the error.
        target.linSetPw = Utils.findRequiredViewAsType(source, R.id.lin_set_pw, "field 'linSetPw'", LinearLayout.class);
        target.etSetNewPw = Utils.findRequiredViewAsType(source, R.id.et_set_new_pw, "field 'etSetNewPw'", EditText.class);
        target.etSetSurePw = Utils.findRequiredViewAsType(source, R.id.et_set_sure_pw, "field 'etSetSurePw'", EditText.class);
        target.linUpdatePw = Utils.findRequiredViewAsType(source, R.id.lin_update_pw, "field 'linUpdatePw'", LinearLayout.class);
        target.etUpdateOldPw = Utils.findRequiredViewAsType(source, R.id.et_update_old_pw, "field 'etUpdateOldPw'", EditText.class);
        target.etUpdateNewPw = Utils.findRequiredViewAsType(source, R.id.et_update_new_pw, "field 'etUpdateNewPw'", EditText.class);
        target.etUpdateSurePw = Utils.findRequiredViewAsType(source, R.id.et_update_sure_pw, "field 'etUpdateSurePw'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.tvForgetPsw = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        target.tvUserAgreement2 = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement2, "field 'tvUserAgreement2'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingPswActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's hold on the view tree.
        target.linSetPw = null;
        target.etSetNewPw = null;
        target.etSetSurePw = null;
        target.linUpdatePw = null;
        target.etUpdateOldPw = null;
        target.etUpdateNewPw = null;
        target.etUpdateSurePw = null;
        target.btnSave = null;
        target.tvForgetPsw = null;
        target.tvUserAgreement = null;
        target.tvUserAgreement2 = null;
    }
}
