/*
 * Fills and clears the voucher image field of a picture row holder for
 * SaleServiceVoucherPicAdapter.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class SaleServiceVoucherPicAdapter$SaleServiceVoucherPicViewHolder_ViewBinding implements Unbinder {
  private SaleServiceVoucherPicAdapter.SaleServiceVoucherPicViewHolder target;

  @UiThread
  public SaleServiceVoucherPicAdapter$SaleServiceVoucherPicViewHolder_ViewBinding(
      SaleServiceVoucherPicAdapter.SaleServiceVoucherPicViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming ivVoucherPic if the row has no iv_voucher_pic view or that
    // view is not an ImageView.
    target.ivVoucherPic = Utils.findRequiredViewAsType(source, R.id.iv_voucher_pic, "field 'ivVoucherPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleServiceVoucherPicAdapter.SaleServiceVoucherPicViewHolder target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVoucherPic = null;
  }
}
