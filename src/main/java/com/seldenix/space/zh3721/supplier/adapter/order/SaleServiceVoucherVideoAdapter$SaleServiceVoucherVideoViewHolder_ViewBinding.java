/*
 * Fills and clears the player and container fields of a video row holder for
 * SaleServiceVoucherVideoAdapter.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.supplier.R;

public class SaleServiceVoucherVideoAdapter$SaleServiceVoucherVideoViewHolder_ViewBinding implements Unbinder {
  private SaleServiceVoucherVideoAdapter.SaleServiceVoucherVideoViewHolder target;

  @UiThread
  public SaleServiceVoucherVideoAdapter$SaleServiceVoucherVideoViewHolder_ViewBinding(
      SaleServiceVoucherVideoAdapter.SaleServiceVoucherVideoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so iv_select_video
    // must be a JzvdStd and rl_select_video a RelativeLayout.
    target.ivSelectVideo = Utils.findRequiredViewAsType(source, R.id.iv_select_video, "field 'ivSelectVideo'", JzvdStd.class);
    target.rlSelectVideo = Utils.findRequiredViewAsType(source, R.id.rl_select_video, "field 'rlSelectVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleServiceVoucherVideoAdapter.SaleServiceVoucherVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields lets unbind run once; a second call throws.
    this.target = null;

    target.ivSelectVideo = null;
    target.rlSelectVideo = null;
  }
}
