/*
 * Fills AfterMarketActivity's tab layout and pager fields by looking up their ids in a view, which
 * by default is the window's decor view, and clears them again in unbind.
 */
package com.seldenix.space.zh3721.supplier.ui.order.aftermarket;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class AfterMarketActivity_ViewBinding implements Unbinder {
  private AfterMarketActivity target;

  public AfterMarketActivity_ViewBinding(AfterMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterMarketActivity_ViewBinding(AfterMarketActivity target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", GradientTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AfterMarketActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
