/*
 * Shows one notice bean per RecyclerView row. Views are found once in NoticeViewHolder and filled
 * on each bind. The tap listener is optional and is set after construction through
 * setButtonSetOnclick; taps made before then do nothing. The item count tracks the shared list, so
 * the host must notify the adapter after changing it.
 */
package com.seldenix.space.zh3721.supplier.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.operate.NoticeBean;

import java.util.List;

/**
 * Rows of the notice list: title, content, time and read state (a dot and 未读 while readStatus is
 * 0). A tap on a row reports its position through ButtonInterface. The list is kept by reference.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    public interface ButtonInterface {
        void onButtonOnClick(int pos);
    }

    private Context context;
    private List<NoticeBean> noticeBeans;
    /**
     * Null until setButtonSetOnclick is called. Each tap reads the field at that moment.
     */
    private ButtonInterface buttonInterface;

    public NoticeAdapter(Context context, List<NoticeBean> noticeBeans) {
        this.context = context;
        this.noticeBeans = noticeBeans;
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, final int position) {
        // RecyclerView gives a position within 0..getItemCount()-1.
        NoticeBean bean = noticeBeans.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreateTime());
        // Only 0 counts as unread. Any other value, such as 1, shows 已读 and hides the dot.
        boolean unread = bean.getReadStatus() == 0;
        // Both branches set the visibility, the text and the colour, so a recycled holder never
        // keeps the previous row's read state.
        holder.vDot.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.tvState.setText(unread ? "未读" : "已读");
        holder.tvState.setTextColor(unread ? 0xFFE23B48 : 0xFF999999);
        // Set again on every bind, so a reused holder reports the position it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onButtonOnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return noticeBeans.size();
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvContent, tvTime, tvState;
        private View vDot;

        /**
         * Package-private, so only this adapter's onCreateViewHolder creates holders.
         */
        NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.notice_title_tv);
            tvContent = itemView.findViewById(R.id.notice_content_tv);
            tvTime = itemView.findViewById(R.id.notice_time_tv);
            tvState = itemView.findViewById(R.id.notice_state_tv);
            vDot = itemView.findViewById(R.id.notice_dot_view);
        }
    }
}
