/*
 * Shows a list of SearchBankHanghaoBean records in a RecyclerView, one row per bean with its bank
 * name and bank number, and hands the tapped bean to a listener. The constructor keeps the
 * caller's list by reference, and getItemCount and onBindViewHolder both read it directly, so
 * changes to that list appear after the adapter is notified. The listener is optional and can be
 * set at any time, because each tap checks for it only when the tap happens.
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
import com.seldenix.space.zh3721.supplier.bean.collection.SearchBankHanghaoBean;

import java.util.List;

public class SearchBankHanghaoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SearchBankHanghaoBean> mSearchBankHanghaoBeanList;

    public SearchBankHanghaoAdapter(Context context, List<SearchBankHanghaoBean> list) {
        mContext = context;
        mSearchBankHanghaoBeanList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its layout params from
        // the RecyclerView but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_search_bank_hanghao, parent, false);
        return new SearchBankHanghaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchBankHanghaoViewHolder hanghaoViewHolder = (SearchBankHanghaoViewHolder) holder;
        // position must be below the size returned by getItemCount. The bean read here is captured
        // by the click lambda, so a tap reports the record this row was last bound to.
        SearchBankHanghaoBean searchBankHanghaoBean = mSearchBankHanghaoBeanList.get(position);
        String bankNames = searchBankHanghaoBean.getBankName();
        String bankNoStrs = searchBankHanghaoBean.getBankNo();

        hanghaoViewHolder.tvZhiHangName.setText(bankNames);
        hanghaoViewHolder.tvHanghao.setText(bankNoStrs);

        hanghaoViewHolder.itemView.setOnClickListener(v -> {
            // Until setOnItemClickListener is called, taps on a row do nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(searchBankHanghaoBean);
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
            // ButterKnife fills tvZhiHangName and tvHanghao through the matching ViewBinding
            // class. Both ids must exist in item_adapter_search_bank_hanghao, or the bind throws.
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
        void onItemClick(SearchBankHanghaoBean searchBankHanghaoBean);
    }
}
