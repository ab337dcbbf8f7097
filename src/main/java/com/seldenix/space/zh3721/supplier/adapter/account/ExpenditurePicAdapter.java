/*
 * Shows a list of image URLs as rows, with Glide loading each one into an ImageView that Butter
 * Knife binds inside the holder. Tapping an image passes its URL and its ImageView to the optional
 * OnItemClickPicListener. urls is held by reference, and getItemCount reads its size, so it must
 * not be null.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh3721.supplier.R;

import java.util.List;

public class ExpenditurePicAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> urls;

    public ExpenditurePicAdapter(Context mContext, List<String> urls) {
        this.mContext = mContext;
        this.urls = urls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(com.seldenix.space.zh3721.supplier.R.layout.item_total_expenditure_pic, parent, false);
        ExpenditurePicViewHolder viewHolder = new ExpenditurePicViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpenditurePicViewHolder viewHolder = (ExpenditurePicViewHolder) holder;

        // The URL is captured on each bind, so a click reports the image this row shows now, even
        // after the row is recycled.
        String string = urls.get(position);
        Glide.with(mContext).load(string).into(viewHolder.ivExpenditurePic);
        viewHolder.ivExpenditurePic.setOnClickListener(view -> {
            // The listener is read at click time, so one set after binding still receives clicks.
            if (mOnItemClickPicListener != null) {
                mOnItemClickPicListener.clickOnItem(string, viewHolder.ivExpenditurePic);
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class ExpenditurePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_expenditure_pic)
        ImageView ivExpenditurePic;

        public ExpenditurePicViewHolder(View view) {
            super(view);
            // Fills ivExpenditurePic through the generated binding class, which must happen before
            // onBindViewHolder uses the field.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Public, so it can be set directly or through setOnItemClickPicListener; while it is null,
     * clicks are ignored.
     */
    public ExpenditurePicAdapter.OnItemClickPicListener mOnItemClickPicListener;

    public interface OnItemClickPicListener {
        void clickOnItem(String string, ImageView ivExpenditurePic);
    }

    public void setOnItemClickPicListener(ExpenditurePicAdapter.OnItemClickPicListener mOnItemClickPicListener) {
        this.mOnItemClickPicListener = mOnItemClickPicListener;
    }
}
