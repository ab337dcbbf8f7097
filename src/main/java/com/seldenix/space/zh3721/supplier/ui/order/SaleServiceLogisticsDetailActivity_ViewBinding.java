/*
 * Binds the views of SaleServiceLogisticsDetailActivity's layout into its fields and clears them
 * again. Either constructor stores the activity, then fills seventeen fields by resource id,
 * searching under the given root view. unbind reads the stored activity, clears it and nulls the
 * same seventeen fields. The activity's fields are valid only between a successful construction
 * and unbind, and unbind works once per binding.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class SaleServiceLogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here is how a second unbind is detected.
   */
  private SaleServiceLogisticsDetailActivity target;

  public SaleServiceLogisticsDetailActivity_ViewBinding(SaleServiceLogisticsDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SaleServiceLogisticsDetailActivity_ViewBinding(SaleServiceLogisticsDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field text, when source has
    // no view with the id or the view is not of the given class. A throw stops the constructor,
    // leaving earlier fields set and later ones untouched.
    target.tvWuliuCompany = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_company, "field 'tvWuliuCompany'", TextView.class);
    target.tvWuliuOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_order_No, "field 'tvWuliuOrderNo'", TextView.class);
    target.tvWuliuOrderNoCopy = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_order_No_copy, "field 'tvWuliuOrderNoCopy'", TextView.class);
    target.rvWuliuCompany = Utils.findRequiredViewAsType(source, R.id.rv_wuliu_company, "field 'rvWuliuCompany'", RecyclerView.class);
    target.llWuliuCompany = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_company, "field 'llWuliuCompany'", LinearLayout.class);
    target.tvDeliverType = Utils.findRequiredViewAsType(source, R.id.tv_deliver_type, "field 'tvDeliverType'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.ivDriverPhone = Utils.findRequiredViewAsType(source, R.id.iv_driver_phone, "field 'ivDriverPhone'", ImageView.class);
    target.tvDriverCarNo = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_No, "field 'tvDriverCarNo'", TextView.class);
    target.llSelfDeliver = Utils.findRequiredViewAsType(source, R.id.ll_self_deliver, "field 'llSelfDeliver'", LinearLayout.class);
    target.tvOtherType = Utils.findRequiredViewAsType(source, R.id.tv_other_type, "field 'tvOtherType'", TextView.class);
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    target.tvTakeName = Utils.findRequiredViewAsType(source, R.id.tv_take_name, "field 'tvTakeName'", TextView.class);
    target.tvTakePhone = Utils.findRequiredViewAsType(source, R.id.tv_take_phone, "field 'tvTakePhone'", TextView.class);
    target.ivTakePhone = Utils.findRequiredViewAsType(source, R.id.iv_take_phone, "field 'ivTakePhone'", ImageView.class);
    target.llOtherDeliver = Utils.findRequiredViewAsType(source, R.id.ll_other_deliver, "field 'llOtherDeliver'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the fields can still be nulled after the stored target is cleared
    // on the next lines.
    SaleServiceLogisticsDetailActivity target = this.target;
    // The first unbind leaves target null, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set so the activity no longer holds these views; a field
    // added above needs a matching line here.
    target.tvWuliuCompany = null;
    target.tvWuliuOrderNo = null;
    target.tvWuliuOrderNoCopy = null;
    target.rvWuliuCompany = null;
    target.llWuliuCompany = null;
    target.tvDeliverType = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.ivDriverPhone = null;
    target.tvDriverCarNo = null;
    target.llSelfDeliver = null;
    target.tvOtherType = null;
    target.tvTakeAddress = null;
    target.tvTakeName = null;
    target.tvTakePhone = null;
    target.ivTakePhone = null;
    target.llOtherDeliver = null;
  }
}
