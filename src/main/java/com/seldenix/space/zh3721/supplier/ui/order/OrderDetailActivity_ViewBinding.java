/*
 * Ties twenty views of a layout to fields of an OrderDetailActivity and releases them again. A
 * constructor resolves each id under a root view and casts it to the field's type, and unbind
 * nulls the same twenty fields and marks the binding as spent. Most of the time values come as a
 * TextView plus a RelativeLayout with a matching id stem, and the two are bound as separate
 * fields. The binding is made once after the layout is set and released once.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {

    private OrderDetailActivity target;

    /**
     * The decor view is the root here, so this constructor only works once the activity's content
     * view has been set.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups stop at the first missing or mistyped view with an exception that names the field
     * from its description string, such as field 'tvOrderNo'.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.ivOrderPhone = Utils.findRequiredViewAsType(source, R.id.iv_order_phone, "field 'ivOrderPhone'", ImageView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
        target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
        target.tvSurplusGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_surplus_goods_num, "field 'tvSurplusGoodsNum'", TextView.class);
        target.tvTotalGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_num, "field 'tvTotalGoodsNum'", TextView.class);
        target.tvTotalGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_amount, "field 'tvTotalGoodsAmount'", TextView.class);
        // Resource ids are matched exactly as declared, including mixed case such as tv_order_No
        // and rl_order_NO, so a renamed id in the layout must be renamed here too.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_No, "field 'tvOrderNo'", TextView.class);
        target.rlOrderNO = Utils.findRequiredViewAsType(source, R.id.rl_order_NO, "field 'rlOrderNO'", RelativeLayout.class);
        target.tvXiaDanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiaDan_time, "field 'tvXiaDanTime'", TextView.class);
        // Each tv..Time field pairs with an rl..Time field from the same id stem; changing one id
        // in the layout means changing this lookup as well.
        target.rlXiaDanTime = Utils.findRequiredViewAsType(source, R.id.rl_xiaDan_time, "field 'rlXiaDanTime'", RelativeLayout.class);
        target.tvFuKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_fuKuan_time, "field 'tvFuKuanTime'", TextView.class);
        target.rlFuKuanTime = Utils.findRequiredViewAsType(source, R.id.rl_fuKuan_time, "field 'rlFuKuanTime'", RelativeLayout.class);
        target.tvFaHuoTime = Utils.findRequiredViewAsType(source, R.id.tv_faHuo_time, "field 'tvFaHuoTime'", TextView.class);
        target.rlFaHuoTime = Utils.findRequiredViewAsType(source, R.id.rl_faHuo_time, "field 'rlFaHuoTime'", RelativeLayout.class);
        target.tvQianShouTime = Utils.findRequiredViewAsType(source, R.id.tv_qianShou_time, "field 'tvQianShouTime'", TextView.class);
        target.rlQianShouTime = Utils.findRequiredViewAsType(source, R.id.rl_qianShou_time, "field 'rlQianShouTime'", RelativeLayout.class);
        target.tvOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tvOrderLeft'", TextView.class);
        target.tvOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_order_right, "field 'tvOrderRight'", TextView.class);
        // The field is llSurPlusGoodsNum while the id is ll_surplus_goods_num; the string only
        // labels the error message, so the two need not match.
        target.llSurPlusGoodsNum = Utils.findRequiredViewAsType(source, R.id.ll_surplus_goods_num, "field 'llSurPlusGoodsNum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // The target reference doubles as the bound flag: once it is null, unbind has already run
        // and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the views be released while the activity object may still
        // exist; code in the activity that touches them afterwards gets null.
        target.tvOrderName = null;
        target.ivOrderPhone = null;
        target.tvOrderAddress = null;
        target.rvOrderGoods = null;
        target.tvSurplusGoodsNum = null;
        target.tvTotalGoodsNum = null;
        target.tvTotalGoodsAmount = null;
        target.tvOrderNo = null;
        target.rlOrderNO = null;
        target.tvXiaDanTime = null;
        target.rlXiaDanTime = null;
        target.tvFuKuanTime = null;
        target.rlFuKuanTime = null;
        target.tvFaHuoTime = null;
        target.rlFaHuoTime = null;
        target.tvQianShouTime = null;
        target.rlQianShouTime = null;
        target.tvOrderLeft = null;
        target.tvOrderRight = null;
        target.llSurPlusGoodsNum = null;
    }
}
