/*
 * Binds and clears the two view fields of GoodLoanDetailPicFragment that ButterKnife.bind fills in
 * bindLayout. The constructor looks each id up in the inflated view and throws
 * IllegalStateException if one is missing or of the wrong type. unbind nulls both fields and may
 * run only once.
 */
package com.seldenix.space.zh3721.supplier.fragment.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class GoodLoanDetailPicFragment_ViewBinding implements Unbinder {
  private GoodLoanDetailPicFragment target;

  public GoodLoanDetailPicFragment_ViewBinding(GoodLoanDetailPicFragment target, View source) {
    this.target = target;

    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.scGoodDetailPictureDetails = Utils.findRequiredViewAsType(source, R.id.sc_good_detail_picture_details, "field 'scGoodDetailPictureDetails'", ScrollView.class);
  }

  @Override
  public void unbind() {
    GoodLoanDetailPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareDetails = null;
    target.scGoodDetailPictureDetails = null;
  }
}
