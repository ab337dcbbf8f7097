/*
 * Binds the views of CollectionInfoActivity by resource id into that activity's fields, and nulls
 * the same fields on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root and passes it to the two-argument constructor, which does every lookup. unbind may
 * run only once per binder, because a second call throws.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class CollectionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It stays held until unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  private CollectionInfoActivity target;

  /**
   * Passes the activity's decor view as the root, so each id is searched across the whole window
   * and not only inside the content sub-tree.
   */
  public CollectionInfoActivity_ViewBinding(CollectionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. findRequiredViewAsType throws if an id is missing under source
   * or the view is not of the given class, and the quoted field name is used in that error
   * message. Views are stored straight into the activity's fields, so they must not be private
   * there.
   */
  public CollectionInfoActivity_ViewBinding(CollectionInfoActivity target, View source) {
    this.target = target;

    target.tlShow = Utils.findRequiredViewAsType(source, R.id.tl_show, "field 'tlShow'", TableLayout.class);
    target.ivZhengmian = Utils.findRequiredViewAsType(source, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
    target.ivFanmian = Utils.findRequiredViewAsType(source, R.id.iv_fanmian, "field 'ivFanmian'", ImageView.class);
    target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", ScrollView.class);
    target.linCompany = Utils.findRequiredViewAsType(source, R.id.lin_company, "field 'linCompany'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", EditText.class);
    target.etEnterpriseAccount = Utils.findRequiredViewAsType(source, R.id.et_enterprise_account, "field 'etEnterpriseAccount'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankAdress = Utils.findRequiredViewAsType(source, R.id.et_bank_adress, "field 'etBankAdress'", EditText.class);
    // etCertificationType is looked up as a TextView, not an EditText, so the activity's field
    // must be declared with a type that a TextView can be assigned to.
    target.etCertificationType = Utils.findRequiredViewAsType(source, R.id.et_certification_type, "field 'etCertificationType'", TextView.class);
    target.etSocialCredit = Utils.findRequiredViewAsType(source, R.id.et_social_credit, "field 'etSocialCredit'", EditText.class);
    target.etPlayCode = Utils.findRequiredViewAsType(source, R.id.et_play_code, "field 'etPlayCode'", EditText.class);
    target.linPerson = Utils.findRequiredViewAsType(source, R.id.lin_person, "field 'linPerson'", LinearLayout.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
    target.etPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_person_phone, "field 'etPersonPhone'", EditText.class);
    target.etPersonAccountCode = Utils.findRequiredViewAsType(source, R.id.et_person_account_code, "field 'etPersonAccountCode'", EditText.class);
    target.etPersonCard = Utils.findRequiredViewAsType(source, R.id.et_person_card, "field 'etPersonCard'", EditText.class);
    target.etPersonType = Utils.findRequiredViewAsType(source, R.id.et_person_type, "field 'etPersonType'", EditText.class);
    target.linYinye = Utils.findRequiredViewAsType(source, R.id.lin_yinye, "field 'linYinye'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionInfoActivity target = this.target;
    // A second call finds target already null and fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that the constructor set, so the activity keeps no view references after
    // unbinding. A field added to the constructor needs a matching line here.
    target.tlShow = null;
    target.ivZhengmian = null;
    target.ivFanmian = null;
    target.ivYyzz = null;
    target.layoutContent = null;
    target.linCompany = null;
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
    target.linPerson = null;
    target.etPersonName = null;
    target.etPersonPhone = null;
    target.etPersonAccountCode = null;
    target.etPersonCard = null;
    target.etPersonType = null;
    target.linYinye = null;
  }
}
