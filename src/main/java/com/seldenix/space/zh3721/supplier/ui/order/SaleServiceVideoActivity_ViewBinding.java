/*
 * Binds and clears the single player field of SaleServiceVideoActivity. A constructor looks up
 * iv_select_video as a JzvdStd under the given root or the window decor view, and unbind nulls the
 * field, throwing if bindings were already cleared.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.supplier.R;

public class SaleServiceVideoActivity_ViewBinding implements Unbinder {
  private SaleServiceVideoActivity target;

  public SaleServiceVideoActivity_ViewBinding(SaleServiceVideoActivity target) {
    // Needs the content view already set, or the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SaleServiceVideoActivity_ViewBinding(SaleServiceVideoActivity target, View source) {
    this.target = target;

    target.ivSelectVideo = Utils.findRequiredViewAsType(source, R.id.iv_select_video, "field 'ivSelectVideo'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    SaleServiceVideoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectVideo = null;
  }
}
