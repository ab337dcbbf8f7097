/*
 * Fills the four view fields of a SaleServiceGoodViewHolder from its item layout by resource id
 * and clears them in unbind, which may run only once.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

@UiThread
public class SaleServiceGoodAdapter$SaleServiceGoodViewHolder_ViewBinding implements Unbinder {
  private SaleServiceGoodAdapter.SaleServiceGoodViewHolder target;

  @UiThread
  public SaleServiceGoodAdapter$SaleServiceGoodViewHolder_ViewBinding(
      SaleServiceGoodAdapter.SaleServiceGoodViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is missing or its view is of another
    // class; itemAlbum must be an OvalImageView2.
    target.itemAlbum = Utils.findRequiredViewAsType(source, R.id.item_album, "field 'itemAlbum'", OvalImageView2.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvApplyJianShu = Utils.findRequiredViewAsType(source, R.id.tv_apply_jianShu, "field 'tvApplyJianShu'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SaleServiceGoodAdapter.SaleServiceGoodViewHolder target = this.target;
    // Guards against a second unbind, since target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAlbum = null;
    target.tvGoodName = null;
    target.tvGoodsPrice = null;
    target.tvApplyJianShu = null;
  }
}
