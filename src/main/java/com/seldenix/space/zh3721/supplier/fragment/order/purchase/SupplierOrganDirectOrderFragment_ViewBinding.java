/*
 * Binds the tab strip, the pager and the after-sale text button of a
 * SupplierOrganDirectOrderFragment by id, and nulls them on unbind. The constructor throws if any
 * id is missing or bound to another view type. unbind may run once, and a second call throws
 * IllegalStateException because the target is already gone.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class SupplierOrganDirectOrderFragment_ViewBinding implements Unbinder {

  private SupplierOrganDirectOrderFragment target;

  public SupplierOrganDirectOrderFragment_ViewBinding(
      SupplierOrganDirectOrderFragment target,
      View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", GradientTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The quoted field name appears in the error if this id cannot be bound as a TextView.
    target.saleServiceRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_sale_service_right_btn, "field 'saleServiceRightBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplierOrganDirectOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a later unbind hit the guard above.
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.saleServiceRightBtn = null;
  }
}
