/*
 * Draws logistics entries as a vertical timeline in an adapter-backed list. Each row shows an
 * entry's text and time, a marker image, and line segments above and below the marker. The first
 * row hides its top segment and uses its own marker image, and the last row hides its bottom
 * segment, so the line runs only between entries. Row views are reused through the ViewHold stored
 * in each view's tag.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.LogisticsInfoBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LogisticsChildAdapter extends BaseAdapter {
    private List<LogisticsInfoBean.ExpressListBean> mDataBeanList;
    private Context context;

    public LogisticsChildAdapter(Context context, List<LogisticsInfoBean.ExpressListBean> dataBeanList) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // A null list reports 0 rows, so getView is only called when the list exists.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold holder;
        if (null == view) {
            view = View.inflate(context, R.layout.item_logistics_child, null);
            holder = new ViewHold();
            holder.iv_order_pic = view.findViewById(R.id.iv_order_pic);
            holder.tv_line_top = view.findViewById(R.id.tv_line_top);
            holder.tv_line_bottom = view.findViewById(R.id.tv_line_bottom);
            holder.tv_title = view.findViewById(R.id.tv_title);
            holder.tv_time = view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ViewHold) view.getTag();
        }
        LogisticsInfoBean.ExpressListBean logisticsData = mDataBeanList.get(i);
        // Both branches set the marker and visibility because a reused view may come from a first
        // or a middle row.
        if (i == 0) {
            holder.tv_line_top.setVisibility(View.INVISIBLE);
            holder.iv_order_pic.setImageResource(R.mipmap.logistics_red_user);
        } else {
            holder.iv_order_pic.setImageResource(R.drawable.bg_round_width_10);
            holder.tv_line_top.setVisibility(View.VISIBLE);
        }
        // With a single entry, i is 0 and also size - 1, so both segments are hidden and only the
        // first-row marker shows.
        if (i == (mDataBeanList.size() - 1)) {
            holder.tv_line_bottom.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_line_bottom.setVisibility(View.VISIBLE);
        }
        if (logisticsData != null) {
            // This local shadows the Context field; inside this block, context is the entry's
            // text.
            String context = logisticsData.getContext();
            // Null or empty text and time become "" so a reused row drops the old values.
            if (!StringUtils.isEmpty(context)) {
                holder.tv_title.setText(context);
            } else {
                holder.tv_title.setText("");
            }
            String time = logisticsData.getTime();
            if (!StringUtils.isEmpty(time)) {
                holder.tv_time.setText(time);
            } else {
                holder.tv_time.setText("");
            }
        }
        return view;
    }

    /**
     * Caches the marker image and the four text views of a row.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_line_top, tv_line_bottom, tv_title, tv_time;
    }
}
