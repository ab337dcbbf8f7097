/*
 * Binds the four views of SupplierUserOrderFragment: the tab strip, the pager, a left ImageButton
 * and the search ImageView. Each lookup is by id and expected class, and ButterKnife throws if any
 * is missing or mistyped. unbind nulls all four fields and the stored target, so the fragment must
 * not touch these views after onDestroyView, and a repeated unbind throws IllegalStateException.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class SupplierUserOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind runs; that null check is what turns a double release into an
   * exception.
   */
  private SupplierUserOrderFragment target;

  public SupplierUserOrderFragment_ViewBinding(SupplierUserOrderFragment target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", GradientTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivShopLeft = Utils.findRequiredViewAsType(source, R.id.iv_shop_left, "field 'ivShopLeft'", ImageButton.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    SupplierUserOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
    target.ivShopLeft = null;
    target.ivSearch = null;
  }
}
