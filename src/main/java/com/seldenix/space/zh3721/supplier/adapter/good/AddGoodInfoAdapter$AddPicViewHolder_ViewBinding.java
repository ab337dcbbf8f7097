/*
 * Binds the image and delete button of an AddPicViewHolder by id, so the add-row layout must
 * contain both iv_image and bt_del, even though only the image gets a listener. unbind clears both
 * fields and the target, and throws if called again.
 */
package com.seldenix.space.zh3721.supplier.adapter.good;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.good.AddGoodInfoAdapter.AddPicViewHolder;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

public class AddGoodInfoAdapter$AddPicViewHolder_ViewBinding implements Unbinder {
  private AddPicViewHolder target;

  public AddGoodInfoAdapter$AddPicViewHolder_ViewBinding(AddPicViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", OvalImageView2.class);
    target.btDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'btDel'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.btDel = null;
  }
}
