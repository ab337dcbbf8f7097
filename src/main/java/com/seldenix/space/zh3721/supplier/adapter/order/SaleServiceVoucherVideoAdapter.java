/*
 * Shows voucher video URLs as a RecyclerView of embedded players, one row per URL. Binding loads a
 * thumbnail with Glide, hands the URL to the JzvdStd player, routes the player's touches to the
 * row, and makes the surrounding container report the URL to an optional click listener.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.supplier.R;

import java.util.List;

public class SaleServiceVoucherVideoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Holds the video URLs, kept as given rather than copied; its size is the item count and each
     * bound position indexes it.
     */
    private List<String> mPicUrls;

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void clickItemVideo(String url);
    }

    public SaleServiceVoucherVideoAdapter(Context context, List<String> picUrls) {
        mContext = context;
        mPicUrls = picUrls;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_service_voucher_video, parent, false);
        return new SaleServiceVoucherVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SaleServiceVoucherVideoViewHolder saleServiceVoucherPicViewHolder = (SaleServiceVoucherVideoViewHolder) holder;
        String url = mPicUrls.get(position);
        // Glide's frame option takes microseconds, so 1000000 asks for the frame one second into
        // the video, center-cropped into the player's thumbnail view.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop())
                .load(url)
                .into(saleServiceVoucherPicViewHolder.ivSelectVideo.thumbImageView);
        saleServiceVoucherPicViewHolder.ivSelectVideo.setUp(url, "");
        // The listener returns the row's own touch result, so whenever the row consumes an event
        // the player's own touch handling does not receive it.
        saleServiceVoucherPicViewHolder.ivSelectVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return saleServiceVoucherPicViewHolder.itemView.onTouchEvent(event);
            }
        });

        // Only the container reports clicks; the listener is read at tap time, so with none set
        // taps are ignored.
        saleServiceVoucherPicViewHolder.rlSelectVideo.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickItemVideo(url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPicUrls.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class SaleServiceVoucherVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_video)
        JzvdStd ivSelectVideo;
        @BindView(R.id.rl_select_video)
        RelativeLayout rlSelectVideo;

        public SaleServiceVoucherVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
