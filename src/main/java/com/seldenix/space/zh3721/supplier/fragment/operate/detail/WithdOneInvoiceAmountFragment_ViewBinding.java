/*
 * Connects the fragment's thirteen view fields to the views in its inflated layout, and releases
 * them again. The constructor looks up each id in the source view and casts it to the field's
 * type. unbind sets those same fields and the stored target to null, so a second call fails.
 */
package com.seldenix.space.zh3721.supplier.fragment.operate.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WithdOneInvoiceAmountFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; its null value also marks a binding that has already been cleared.
     */
    private WithdOneInvoiceAmountFragment target;

    public WithdOneInvoiceAmountFragment_ViewBinding(WithdOneInvoiceAmountFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in the message, when the id is missing from the layout or the view has another type.
        target.ivSpeed =  Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh =  Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget =  Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout =  Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips =  Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow =  Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
        target.linSelectTime = Utils.findRequiredViewAsType(source, R.id.lin_select_time, "field 'linSelectTime'", LinearLayout.class);
        target.ivSelectTime  = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'ivSelectTime'", ImageButton.class);
        target.tvTime  =  Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.linTopExpot  = Utils.findRequiredViewAsType(source, R.id.lin_top_expot, "field 'linTopExpot'", LinearLayout.class);      }

    @Override
    public void unbind() {
        WithdOneInvoiceAmountFragment target = this.target;
        // Clearing target before the fields makes any later unbind call hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same thirteen fields the constructor assigned, so the fragment holds no view
        // references after unbinding.
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
        target.linSelectTime = null;
        target.ivSelectTime = null;
        target.tvTime = null;
        target.tvExport = null;
        target.tvSum = null;
        target.linTopExpot = null;
    }
}
