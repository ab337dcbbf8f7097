/*
 * Binds four views from CollectionInfoPhoneActivity's layout into that activity's fields, and
 * later nulls them again. The constructor does every lookup against a single root view. unbind
 * releases the fields and may run only once per binding, because it clears the stored target and
 * rejects a second call.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class CollectionInfoPhoneActivity_ViewBinding implements Unbinder {
    private CollectionInfoPhoneActivity target;

    public CollectionInfoPhoneActivity_ViewBinding(CollectionInfoPhoneActivity target) {
        // Passes the window's decor view as the root, so the activity's content view must be set
        // before this runs or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionInfoPhoneActivity_ViewBinding(CollectionInfoPhoneActivity target, View source) {
        this.target = target;

        // Throws if the id is absent under source or the view is not an instance of the given
        // class. The quoted text names the field in that error.
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.btnBingSend = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btnBingSend'", TextView.class);
        target.etRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'etRegisterVerificationCode'", EditText.class);
        target.btnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
    }

    @Override
    public void unbind() {
        CollectionInfoPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRegisterPhone = null;
        target.btnBingSend = null;
        target.etRegisterVerificationCode = null;
        target.btnRegisterNext = null;
    }
}
