/*
 * Connects each view field of DeliverGoodsActivity to its layout view by resource id, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view, so
 * it must run after setContentView. Every lookup is required, so a missing id or wrong view type
 * fails at bind time with the field name in the message. unbind may run only once; after it the
 * activity's listeners must not touch the fields.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class DeliverGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private DeliverGoodsActivity target;

    public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's declared type, so the layout must match it, e.g.
        // tv_order_No must be an EditText.
        target.tvDeliverGoods = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods, "field 'tvDeliverGoods'", TextView.class);
        target.tvSelectCompany = Utils.findRequiredViewAsType(source, R.id.tv_select_company, "field 'tvSelectCompany'", TextView.class);
        target.rlSelectCompany= Utils.findRequiredViewAsType(source, R.id.rl_select_company, "field 'rlSelectCompany'", RelativeLayout.class);
        target.tvOrderNo= Utils.findRequiredViewAsType(source, R.id.tv_order_No, "field 'tvOrderNo'", EditText.class);
        target.rlOrderNo= Utils.findRequiredViewAsType(source, R.id.rl_order_No, "field 'rlOrderNo'", RelativeLayout.class);
        target.tvDriverName= Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", EditText.class);
        target.tvDriverPhone= Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", EditText.class);
        target.rlDriverPhone= Utils.findRequiredViewAsType(source, R.id.rl_driver_phone, "field 'rlDriverPhone'", RelativeLayout.class);
        target.tvDriverCarNo= Utils.findRequiredViewAsType(source, R.id.tv_driver_car_No, "field 'tvDriverCarNo'", EditText.class);
        target.rlDriverCarNo= Utils.findRequiredViewAsType(source, R.id.rl_driver_car_No, "field 'rlDriverCarNo'", RelativeLayout.class);
        target.rlSelfDeliver = Utils.findRequiredViewAsType(source, R.id.rl_self_deliver, "field 'rlSelfDeliver'", LinearLayout.class);
        target.rlDeliverGood = Utils.findRequiredViewAsType(source, R.id.rl_deliver_good, "field 'rlDeliverGood'", RelativeLayout.class);
        target.tvComfirmDeliver = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_deliver, "field 'tvComfirmDeliver'", TextView.class);

    }

    @Override
    public void unbind() {
        DeliverGoodsActivity target = this.target;
        // A second unbind fails here instead of nulling fields of an activity that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvDeliverGoods = null;
        target.tvSelectCompany = null;
        target.rlSelectCompany = null;
        target.tvOrderNo = null;
        target.rlOrderNo = null;
        target.tvDriverName = null;
        target.tvDriverPhone = null;
        target.rlDriverPhone = null;
        target.tvDriverCarNo = null;
        target.rlDriverCarNo = null;
        target.rlSelfDeliver = null;
        target.rlDeliverGood = null;
        target.tvComfirmDeliver = null;

    }
}
