/*
 * Links the six views of a logistics detail row to the fields of a LogisticsDetailViewHolder by
 * view id, and clears those fields again on unbind. The constructor runs each lookup at once, so
 * every id must exist in the row layout with the matching view type.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class LogisticsDetailAdapter$LogisticsDetailViewHolder_ViewBinding implements Unbinder {
    private LogisticsDetailAdapter.LogisticsDetailViewHolder target;

    public LogisticsDetailAdapter$LogisticsDetailViewHolder_ViewBinding(LogisticsDetailAdapter.LogisticsDetailViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name goes into that error.
        target.tvLineTop = Utils.findRequiredViewAsType(source, R.id.tv_line_top, "field 'tvLineTop'", TextView.class);
        target.ivOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'ivOrderPic'", ImageView.class);
        target.tvLineBottom = Utils.findRequiredViewAsType(source, R.id.tv_line_bottom, "field 'tvLineBottom'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LogisticsDetailAdapter.LogisticsDetailViewHolder target = this.target;
        // unbind works once; the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row views.
        target.tvLineTop = null;
        target.ivOrderPic = null;
        target.tvLineBottom = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.llDetails = null;
    }
}
