/*
 * Binds the tab strip, the pager and the search icon of SupplierPurchaseParentFragment, matching
 * the ids in its @BindView fields. Lookups go by id and class, and ButterKnife throws if a view is
 * missing or of the wrong type. unbind nulls the three fields and the stored target, so the
 * fragment must not touch them after onDestroyView, and a second unbind throws.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.purchase;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class SupplierPurchaseParentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null value makes later calls throw.
   */
  private SupplierPurchaseParentFragment target;

  public SupplierPurchaseParentFragment_ViewBinding(SupplierPurchaseParentFragment target,
      View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", GradientTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    SupplierPurchaseParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.ivSearch = null;
  }
}
