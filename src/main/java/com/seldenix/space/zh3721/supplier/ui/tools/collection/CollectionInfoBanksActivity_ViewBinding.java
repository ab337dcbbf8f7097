/*
 * Connects four views of the CollectionInfoBanksActivity layout to that activity's fields by id,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * and the other searches any root it is given. Utils.findRequiredViewAsType throws if an id is
 * missing or its view has another type, and the description string names the field in that error.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class CollectionInfoBanksActivity_ViewBinding implements Unbinder {
  private CollectionInfoBanksActivity target;

  public CollectionInfoBanksActivity_ViewBinding(CollectionInfoBanksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionInfoBanksActivity_ViewBinding(CollectionInfoBanksActivity target, View source) {
    this.target = target;

    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
    target.tvUpdatePhone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'tvUpdatePhone'", TextView.class);
    target.btnInfoAccumulationFund = Utils.findRequiredViewAsType(source, R.id.btn_info_accumulation_fund, "field 'btnInfoAccumulationFund'", Button.class);
    target.btnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
  }

  @Override
  public void unbind() {
    CollectionInfoBanksActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankCode = null;
    target.tvUpdatePhone = null;
    target.btnInfoAccumulationFund = null;
    target.btnRegisterNext = null;
  }
}
