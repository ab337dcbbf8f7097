/*
 * Binds the ID-card field, the legal-name field and the next button of
 * CollectionInfoPersonActivity by id, searching the window's decor view unless a root is given.
 * unbind clears them again and may be called only once.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class CollectionInfoPersonActivity_ViewBinding implements Unbinder {
  private CollectionInfoPersonActivity target;

  public CollectionInfoPersonActivity_ViewBinding(CollectionInfoPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionInfoPersonActivity_ViewBinding(CollectionInfoPersonActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so a layout without
    // et_id_card stops binding before the other two fields are set.
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
    target.btnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
  }

  @Override
  public void unbind() {
    CollectionInfoPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdCard = null;
    target.etLegalName = null;
    target.btnRegisterNext = null;
  }
}
