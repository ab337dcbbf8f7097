/*
 * Binds the tab strip and view pager fields of a ComprehensiveDetailsActivity to the layout ids
 * tl_2 and vp, and clears them in unbind. The one-argument form searches the window's decor view,
 * so the content view must already be set.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.details;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class ComprehensiveDetailsActivity_ViewBinding implements Unbinder {
  private ComprehensiveDetailsActivity target;

  public ComprehensiveDetailsActivity_ViewBinding(ComprehensiveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComprehensiveDetailsActivity_ViewBinding(ComprehensiveDetailsActivity target,
      View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", GradientTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ComprehensiveDetailsActivity target = this.target;
    // A repeated unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
