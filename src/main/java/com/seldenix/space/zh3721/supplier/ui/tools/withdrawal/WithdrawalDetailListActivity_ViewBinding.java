/*
 * Binds the tab layout and view pager of a WithdrawalDetailListActivity to views looked up by id,
 * and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one searches any given root, so the content view must already
 * be set before either runs.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.withdrawal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.GradientTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class WithdrawalDetailListActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailListActivity target;

  @UiThread
  public WithdrawalDetailListActivity_ViewBinding(WithdrawalDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalDetailListActivity_ViewBinding(WithdrawalDetailListActivity target, View source) {
    this.target = target;

    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", GradientTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalDetailListActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl2 = null;
    target.vp = null;
  }
}
