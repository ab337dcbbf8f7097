/*
 * Shows a list of voucher image URLs as a RecyclerView of pictures, one row per URL. Each row
 * inflates a layout whose holder binds the image view, Glide loads the URL into it, and a tap
 * hands the URL and the image view to an optional listener that can be set or replaced at any
 * time.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh3721.supplier.R;

import java.util.List;

public class SaleServiceVoucherPicAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held as given rather than copied, so the caller must notify the adapter after changing it;
     * its size is the item count and each bound position indexes it directly.
     */
    private List<String> mPicUrls;

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void clickItemPic(String url, ImageView ivVoucherPic);
    }

    public SaleServiceVoucherPicAdapter(Context context, List<String> picUrls) {
        mContext = context;
        mPicUrls = picUrls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_service_voucher_pic, parent, false);
        return new SaleServiceVoucherPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SaleServiceVoucherPicViewHolder viewHolder = (SaleServiceVoucherPicViewHolder) holder;
        String url = mPicUrls.get(position);
        Glide.with(mContext).load(url).into(viewHolder.ivVoucherPic);
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still gets clicks; with none set, taps do nothing.
        viewHolder.ivVoucherPic.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickItemPic(url, viewHolder.ivVoucherPic);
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

    public class SaleServiceVoucherPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_voucher_pic)
        ImageView ivVoucherPic;

        public SaleServiceVoucherPicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
