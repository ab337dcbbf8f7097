/*
 * Binds the views of the logistics detail screen to the matching fields of a
 * LogisticsDetailActivity and releases them again, following the ButterKnife Unbinder pattern. A
 * constructor looks up each view by id under a root view and stores it in the activity, and
 * unbind() later sets those same fields back to null. unbind() may run only once per binding.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). A null value marks the binding as already cleared.
   */
  private LogisticsDetailActivity target;

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // Uses the window's decor view as the root, so the whole content is searched. The activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is missing under source or the view has another
   * type. The quoted field name is used in that error message.
   */
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    target.tvWuliuCompany = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_company, "field 'tvWuliuCompany'", TextView.class);
    target.tvWuliuOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_order_No, "field 'tvWuliuOrderNo'", TextView.class);
    target.tvWuliuOrderNoCopy = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_order_No_copy, "field 'tvWuliuOrderNoCopy'", TextView.class);
    target.llWuliuCompany = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_company, "field 'llWuliuCompany'", LinearLayout.class);
    target.tvDeliverType = Utils.findRequiredViewAsType(source, R.id.tv_deliver_type, "field 'tvDeliverType'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverCarNo = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_No, "field 'tvDriverCarNo'", TextView.class);
    target.ivDriverPhoneNo = Utils.findRequiredViewAsType(source, R.id.iv_driver_phoneNo, "field 'ivDriverPhoneNo'", ImageView.class);
    target.llSelfDeliver = Utils.findRequiredViewAsType(source, R.id.ll_self_deliver, "field 'llSelfDeliver'", LinearLayout.class);
    target.tvOtherType = Utils.findRequiredViewAsType(source, R.id.tv_other_type, "field 'tvOtherType'", TextView.class);
    target.llOtherDeliver = Utils.findRequiredViewAsType(source, R.id.ll_other_deliver, "field 'llOtherDeliver'", LinearLayout.class);
    target.rvWuliuCompany = Utils.findRequiredViewAsType(source, R.id.rv_wuliu_company, "field 'rvWuliuCompany'", RecyclerView.class);
    target.rlWuliuCompany = Utils.findRequiredViewAsType(source, R.id.rl_wuliu_company, "field 'rlWuliuCompany'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second call throws instead of clearing twice.
    LogisticsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWuliuCompany = null;
    target.tvWuliuOrderNo = null;
    target.tvWuliuOrderNoCopy = null;
    target.llWuliuCompany = null;
    target.tvDeliverType = null;
    target.tvDriverName = null;
    target.tvDriverCarNo = null;
    target.ivDriverPhoneNo = null;
    target.llSelfDeliver = null;
    target.tvOtherType = null;
    target.llOtherDeliver = null;
    target.rvWuliuCompany = null;
    target.rlWuliuCompany = null;
  }
}
