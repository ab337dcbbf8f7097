/*
 * Connects a fragment's view fields to the views inside a layout root, and later clears them. The
 * constructor looks up each id under the source view with ButterKnife's Utils and stores the
 * result on the target. unbind sets the same fields back to null. The target reference is the
 * shared state: it is set in the constructor and cleared by the first unbind.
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

public class GoodLoanDetailsFragment_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live, and unbind relies on that.
   */
  private GoodLoanDetailsFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing under source or the view has the wrong
   * class, and the quoted text names the field in that error. Only call this after a layout
   * holding all these ids has been inflated.
   */
  public GoodLoanDetailsFragment_ViewBinding(GoodLoanDetailsFragment target, View source) {
    this.target = target;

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
    // This view is bound as a plain View, so no class check applies to it.
    target.viewGuige = Utils.findRequiredView(source, R.id.view_guige, "field 'viewGuige'");
    target.tvQifa = Utils.findRequiredViewAsType(source, R.id.tv_qifa, "field 'tvQifa'", TextView.class);
    target.tvCanshu = Utils.findRequiredViewAsType(source, R.id.tv_canshu, "field 'tvCanshu'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodLoanDetailsFragment target = this.target;
    // A second call fails here because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled below, so keep both lists in step when
    // adding a view.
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
