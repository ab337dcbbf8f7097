/*
 * Binds three views from an inflated layout into fields of a SupplierPurchaseOrderFragment: a
 * GradientTabLayout, a ViewPager and a search ImageView. The constructor looks each view up by id
 * and expected class, and ButterKnife throws if one is missing or has the wrong type. unbind nulls
 * the same fields and may run only once.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.purchase;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class SupplierPurchaseOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind; null here means the bindings were already released.
   */
  private SupplierPurchaseOrderFragment target;

  public SupplierPurchaseOrderFragment_ViewBinding(SupplierPurchaseOrderFragment target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", GradientTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    SupplierPurchaseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.ivSearch = null;
  }
}
