/*
 * Binds the four input and action views of ForgetPswActivity into its fields by id, and clears
 * them again on unbind; the binding keeps a reference to the activity until then.
 */
package com.seldenix.space.zh3721.supplier.ui.set.psw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
    private ForgetPswActivity target;

    public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set, or the
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPswActivity_ViewBinding(ForgetPswActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so every id here must exist in activity_forget_psw.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.forget_psw_phone_et, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.forget_psw_code_et, "field 'etCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.forget_psw_get_code_tv, "field 'tvGetCode'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.forget_psw_next_btn, "field 'btnNext'", Button.class);
    }

    @Override
    public void unbind() {
        ForgetPswActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws; the fields are nulled so
        // the activity stops holding its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.btnNext = null;
    }
}
