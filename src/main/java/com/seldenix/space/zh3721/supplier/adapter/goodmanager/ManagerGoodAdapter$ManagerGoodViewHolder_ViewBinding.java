/*
 * Connects a ManagerGoodAdapter.ManagerGoodViewHolder to its ten views through the ButterKnife
 * Unbinder interface. The constructor looks up each id in the source view and assigns the result
 * to the matching holder field. unbind sets those fields back to null. The constructor must run
 * before unbind, and unbind can succeed only once.
 */
package com.seldenix.space.zh3721.supplier.adapter.goodmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

public class ManagerGoodAdapter$ManagerGoodViewHolder_ViewBinding implements Unbinder {
    private ManagerGoodAdapter.ManagerGoodViewHolder target;

    public ManagerGoodAdapter$ManagerGoodViewHolder_ViewBinding(ManagerGoodAdapter.ManagerGoodViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type; the quoted
        // field name names the field in that failure.
        target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", OvalImageView2.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
        target.stockNum = Utils.findRequiredViewAsType(source, R.id.stock_num, "field 'stockNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llLookDetail = Utils.findRequiredViewAsType(source, R.id.ll_look_detail, "field 'llLookDetail'", LinearLayout.class);
        target.tvGoodsDeliveryWaysType = Utils.findRequiredViewAsType(source, R.id.tv_goods_deliveryWays_type, "field 'tvGoodsDeliveryWaysType'", TextView.class);
        target.tvModifyStock = Utils.findRequiredViewAsType(source, R.id.tv_modify_stock, "field 'tvModifyStock'", TextView.class);
        target.llBottomModifyStock = Utils.findRequiredViewAsType(source, R.id.ll_bottom_modify_stock, "field 'llBottomModifyStock'", LinearLayout.class);
        target.llGotoDetailed = Utils.findRequiredViewAsType(source, R.id.ll_goto_detailed, "field 'llGotoDetailed'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second call finds null and throws
        // IllegalStateException instead of running again.
        ManagerGoodAdapter.ManagerGoodViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodPic = null;
        target.tvGoodName = null;
        target.tvGuige = null;
        target.stockNum = null;
        target.tvPrice = null;
        target.llLookDetail = null;
        target.tvGoodsDeliveryWaysType = null;
        target.tvModifyStock = null;
        target.llBottomModifyStock = null;
        target.llGotoDetailed = null;
    }
}
