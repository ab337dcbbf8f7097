/*
 * Binds the activity's image and button fields to their views in the layout and sets them back to
 * null on unbind.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class FirmCollectionInfobusLicenseActivity_ViewBinding implements Unbinder {
	private FirmCollectionInfobusLicenseActivity target;

	public FirmCollectionInfobusLicenseActivity_ViewBinding(FirmCollectionInfobusLicenseActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	public FirmCollectionInfobusLicenseActivity_ViewBinding(FirmCollectionInfobusLicenseActivity target, View source) {
		this.target = target;

		target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
		target.btnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
	}

	@Override
	public void unbind() {
		FirmCollectionInfobusLicenseActivity target = this.target;
		// A second unbind is rejected; target is cleared before the fields so the binding no
		// longer holds the activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivYyzz = null;
		target.btnRegisterNext = null;
	}
}
