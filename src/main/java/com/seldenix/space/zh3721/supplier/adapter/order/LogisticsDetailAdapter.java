/*
 * RecyclerView adapter for waybill logistics items that draws the same timeline row layout as the
 * list adapter. onCreateViewHolder inflates a row and wraps it in a LogisticsDetailViewHolder,
 * whose constructor fills its annotated fields through ButterKnife. onBindViewHolder then sets the
 * marker, the line visibility and the text for each position. The list passed in is stored by
 * reference.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.ReturnWaybillInfoBean;

import java.util.List;

public class LogisticsDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ReturnWaybillInfoBean.LogisticsItemBean> mList;

    public LogisticsDetailAdapter(Context context, List<ReturnWaybillInfoBean.LogisticsItemBean> logisticsDetail) {
        mContext = context;
        // getItemCount calls size() with no null check, so the list given here must not be null.
        mList = logisticsDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false lets the row take the parent's layout params; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_child, parent, false);
        LogisticsDetailViewHolder viewHolder = new LogisticsDetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogisticsDetailViewHolder viewHolder = (LogisticsDetailViewHolder) holder;
        ReturnWaybillInfoBean.LogisticsItemBean itemBean = mList.get(position);
        String context = itemBean.getContext();
        String time = itemBean.getTime();
        // The first item gets the yellow marker and no top segment, and every other item gets the
        // gray marker; both branches set state because holders are recycled.
        if (position == 0) {
            viewHolder.tvLineTop.setVisibility(View.INVISIBLE);
            viewHolder.ivOrderPic.setImageResource(R.mipmap.icon_logistic_item_yellow);
        } else {
            viewHolder.ivOrderPic.setImageResource(R.mipmap.icon_logistic_item_gray);
            viewHolder.tvLineTop.setVisibility(View.VISIBLE);
        }
        // For a one-item list, position 0 is also the last, so both segments are hidden.
        if (position == (mList.size() - 1)) {
            viewHolder.tvLineBottom.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvLineBottom.setVisibility(View.VISIBLE);
        }
        // The text is set without an empty check; TextView shows a null value as empty text.
        viewHolder.tvTitle.setText(context);
        viewHolder.tvTime.setText(time);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class LogisticsDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_line_top)
        TextView tvLineTop;
        @BindView(R.id.iv_order_pic)
        ImageView ivOrderPic;
        @BindView(R.id.tv_line_bottom)
        TextView tvLineBottom;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_details)
        LinearLayout llDetails;

        public LogisticsDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields; this must run before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
