/*
 * Connects the views of an inflated layout to the fields of a GoodDetailsFragment, following
 * ButterKnife's generated-binding pattern, and later clears them again. The constructor looks up
 * each view id in the source view and writes the view into the matching target field. unbind nulls
 * the same fields and drops the target reference. Construction must come first, and unbind may run
 * only once per binding, since a second call finds no target and throws.
 */
package com.seldenix.space.zh3721.supplier.fragment.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.Banner;
import com.seldenix.space.zh3721.supplier.widget.PageScrollView;
import com.seldenix.space.zh3721.supplier.widget.PullUpToLoadMore;

public class GoodDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind; a null value is what marks the binding as
   * cleared.
   */
  private GoodDetailsFragment target;

  public GoodDetailsFragment_ViewBinding(GoodDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view is not of the given class. A layout lacking any of these ids
    // therefore stops binding at that line.
    target.llShowGood = Utils.findRequiredViewAsType(source, R.id.ll_show_good, "field 'llShowGood'", LinearLayout.class);
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
    target.tvGoodDetailBeans = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_beans, "field 'tvGoodDetailBeans'", TextView.class);
    target.llCanshu = Utils.findRequiredViewAsType(source, R.id.ll_canshu, "field 'llCanshu'", LinearLayout.class);
    target.tvGoodsPictureLook = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture_look, "field 'tvGoodsPictureLook'", TextView.class);
    target.llShareDetails = Utils.findRequiredViewAsType(source, R.id.ll_share_details, "field 'llShareDetails'", LinearLayout.class);
    target.bannerVm = Utils.findRequiredViewAsType(source, R.id.banner_vm, "field 'bannerVm'", Banner.class);
    target.ptlm = Utils.findRequiredViewAsType(source, R.id.ptlm, "field 'ptlm'", PullUpToLoadMore.class);
    target.tvGoodDetailChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_choose_classify, "field 'tvGoodDetailChooseClassify'", TextView.class);
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", PageScrollView.class);
    target.llNormalPrice = Utils.findRequiredViewAsType(source, R.id.ll_normal_price, "field 'llNormalPrice'", LinearLayout.class);
    // Looked up without a type check, so any view class under view_guige is accepted and the field
    // stays a plain View.
    target.viewGuige = Utils.findRequiredView(source, R.id.view_guige, "field 'viewGuige'");
    target.tvQifa = Utils.findRequiredViewAsType(source, R.id.tv_qifa, "field 'tvQifa'", TextView.class);
    target.tvCanshu = Utils.findRequiredViewAsType(source, R.id.tv_canshu, "field 'tvCanshu'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShowGood = null;
    target.tvGoodDetailName = null;
    target.tvGoodDetailBeans = null;
    target.llCanshu = null;
    target.tvGoodsPictureLook = null;
    target.llShareDetails = null;
    target.bannerVm = null;
    target.ptlm = null;
    target.tvGoodDetailChooseClassify = null;
    target.pageOne = null;
    target.llNormalPrice = null;
    target.viewGuige = null;
    target.tvQifa = null;
    target.tvCanshu = null;
  }
}
