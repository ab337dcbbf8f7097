/*
 * Butter Knife binding for the picture view holder. The constructor finds iv_expenditure_pic in
 * the row view and assigns it to the holder's field. unbind clears that field and may run only
 * once.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class ExpenditurePicAdapter$ExpenditurePicViewHolder_ViewBinding implements Unbinder {
  private ExpenditurePicAdapter.ExpenditurePicViewHolder target;

  public ExpenditurePicAdapter$ExpenditurePicViewHolder_ViewBinding(
      ExpenditurePicAdapter.ExpenditurePicViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or has a different type, so a layout without this id fails
    // when the holder is created.
    target.ivExpenditurePic = Utils.findRequiredViewAsType(source, R.id.iv_expenditure_pic, "field 'ivExpenditurePic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpenditurePicAdapter.ExpenditurePicViewHolder target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExpenditurePic = null;
  }
}
