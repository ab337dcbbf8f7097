/*
 * Finds the two views the fragment's ButterKnife fields need in the inflated layout and fails if
 * either id is missing or has the wrong type. On unbind it clears those fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.seldenix.space.zh3721.supplier.fragment.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class GoodDetailPicFragment_ViewBinding implements Unbinder {
  private GoodDetailPicFragment target;

  public GoodDetailPicFragment_ViewBinding(GoodDetailPicFragment target, View source) {
    this.target = target;

    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
  }

  @Override
  public void unbind() {
    GoodDetailPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareDetails = null;
    target.scGoodDetailPictureDetails = null;
  }
}
