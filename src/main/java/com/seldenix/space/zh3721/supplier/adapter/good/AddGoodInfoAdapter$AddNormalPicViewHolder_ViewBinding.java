/*
 * Looks up the image and the delete button of an AddNormalPicViewHolder by id when the holder is
 * created, and sets both back to null in unbind. The lookup fails if either id is missing from the
 * row or belongs to another view type. unbind works once and then throws, because target is
 * cleared.
 */
package com.seldenix.space.zh3721.supplier.adapter.good;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.good.AddGoodInfoAdapter.AddNormalPicViewHolder;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

public class AddGoodInfoAdapter$AddNormalPicViewHolder_ViewBinding implements Unbinder {
  private AddNormalPicViewHolder target;

  public AddGoodInfoAdapter$AddNormalPicViewHolder_ViewBinding(AddNormalPicViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", OvalImageView2.class);
    target.btDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'btDel'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddNormalPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.btDel = null;
  }
}
