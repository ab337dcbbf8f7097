/*
 * Binds the tab bar and pager of the submission screen to its fields and clears them again.
 * Lookups under the decor view throw if an id is missing or has the wrong class, and unbind throws
 * if it is called a second time.
 */
package com.seldenix.space.zh3721.supplier.ui.goodmanager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class GoodCommitReportActivity_ViewBinding implements Unbinder {
  private GoodCommitReportActivity target;

  public GoodCommitReportActivity_ViewBinding(GoodCommitReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodCommitReportActivity_ViewBinding(GoodCommitReportActivity target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", GradientTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodCommitReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
