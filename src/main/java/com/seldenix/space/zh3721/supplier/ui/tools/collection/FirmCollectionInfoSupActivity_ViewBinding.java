/*
 * Binds twelve views of FirmCollectionInfoSupActivity's form into the activity's fields and nulls
 * them all on unbind: nine EditText inputs, one TextView, a button and the enclosing ScrollView.
 * The two-argument constructor does the work, and the one-argument form supplies the window's
 * decor view as its root. Each field set here is reset in unbind, so a field added to one list
 * needs the matching line in the other.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class FirmCollectionInfoSupActivity_ViewBinding implements Unbinder {
    private FirmCollectionInfoSupActivity target;

    public FirmCollectionInfoSupActivity_ViewBinding(FirmCollectionInfoSupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FirmCollectionInfoSupActivity_ViewBinding(FirmCollectionInfoSupActivity target, View source) {
        this.target = target;

        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", EditText.class);
        target.etEnterpriseAccount = Utils.findRequiredViewAsType(source, R.id.et_enterprise_account, "field 'etEnterpriseAccount'", EditText.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        target.etBankAdress = Utils.findRequiredViewAsType(source, R.id.et_bank_adress, "field 'etBankAdress'", EditText.class);
        // Bound as a TextView although its id and name follow the edit-field pattern. EditText
        // extends TextView, so the layout view may be either type and still pass the type check.
        target.etCertificationType = Utils.findRequiredViewAsType(source, R.id.et_certification_type, "field 'etCertificationType'", TextView.class);
        target.etSocialCredit = Utils.findRequiredViewAsType(source, R.id.et_social_credit, "field 'etSocialCredit'", EditText.class);
        target.etPlayCode = Utils.findRequiredViewAsType(source, R.id.et_play_code, "field 'etPlayCode'", EditText.class);
        target.btnInfoNextTwo = Utils.findRequiredViewAsType(source, R.id.btn_info_next_two, "field 'btnInfoNextTwo'", Button.class);
        // The id is camel case, unlike the others, so it must match the layout's layoutContent id
        // exactly or the required lookup throws.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", ScrollView.class);
    }

    @Override
    public void unbind() {
        FirmCollectionInfoSupActivity target = this.target;
        // Only an earlier unbind leaves target null, so this rejects a repeated call before any
        // field of the activity is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompanyName = null;
        target.etLegalName = null;
        target.etIdCard = null;
        target.etLegalPhone = null;
        target.etEnterpriseAccount = null;
        target.etBankName = null;
        target.etBankAdress = null;
        target.etCertificationType = null;
        target.etSocialCredit = null;
        target.etPlayCode = null;
        target.btnInfoNextTwo = null;
        target.layoutContent = null;
    }
}
