/*
 * Lists plain strings in a RecyclerView and passes the tapped string to a listener. It reuses the
 * row layout of SearchBankHanghaoAdapter but hides the second text view. The constructor keeps the
 * caller's list, which getItemCount and onBindViewHolder read each time. The listener is looked up
 * on every tap, so it can be set after the adapter is attached.
 */
package com.seldenix.space.zh3721.supplier.adapter.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;

import java.util.List;

public class SearchBankNameAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> mSearchBankHanghaoBeanList;

    public SearchBankNameAdapter(Context context, List<String> list) {
        mContext = context;
        mSearchBankHanghaoBeanList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_search_bank_hanghao, parent, false);
        return new SearchBankHanghaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchBankHanghaoViewHolder hanghaoViewHolder = (SearchBankHanghaoViewHolder) holder;
        // The string is captured by the click lambda, so clickItem receives exactly the text shown
        // in this row.
        String searchBankHanghaoBean = mSearchBankHanghaoBeanList.get(position);
        hanghaoViewHolder.tvZhiHangName.setText(searchBankHanghaoBean);
        // This adapter never shows the number line, so setting it to GONE also removes the space
        // it would take in the shared layout.
        hanghaoViewHolder.tvHanghao.setVisibility(View.GONE);

        hanghaoViewHolder.itemView.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.clickItem(searchBankHanghaoBean);
            }
        });
    }

    public static class SearchBankHanghaoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_zhihang_name)
        TextView tvZhiHangName;
        @BindView(R.id.tv_hanghao)
        TextView tvHanghao;

        public SearchBankHanghaoViewHolder(View itemView) {
            super(itemView);
            // Requires tv_zhihang_name and tv_hanghao in the inflated row, because the binding
            // class throws if either is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mSearchBankHanghaoBeanList.size();
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void clickItem(String str);
    }
}
