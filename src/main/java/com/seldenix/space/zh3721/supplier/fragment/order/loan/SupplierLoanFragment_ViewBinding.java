/*
 * Binds the tab strip, pager and search button of a SupplierLoanFragment by id from its inflated
 * view, and clears them on unbind. The constructor throws if a required id is missing or has
 * another view type. unbind works once; a second call throws IllegalStateException.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.loan;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class SupplierLoanFragment_ViewBinding implements Unbinder {

  private SupplierLoanFragment target;

  public SupplierLoanFragment_ViewBinding(SupplierLoanFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this view cannot be bound.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", GradientTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    SupplierLoanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat unbind reaches the guard above instead of clearing
    // twice.
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.ivSearch = null;
  }
}
