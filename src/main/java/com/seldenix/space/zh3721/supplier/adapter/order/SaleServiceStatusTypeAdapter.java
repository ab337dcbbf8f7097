/*
 * Shows a row of status filter chips. Tapping an unselected chip clears every other selection and
 * selects it; tapping a selected chip only deselects it. After either tap the listener gets the
 * position and the whole list is redrawn. The selection lives in the SaleServiceStatusBean
 * objects, so callers read it back through getSaleServiceStatusList.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.SaleServiceStatusBean;

import java.util.List;

public class SaleServiceStatusTypeAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SaleServiceStatusBean> mList;

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public SaleServiceStatusTypeAdapter(Context context, List<SaleServiceStatusBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Returns the same list the adapter renders, including the selected flags changed by clicks.
     */
    public List<SaleServiceStatusBean> getSaleServiceStatusList() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_service_status_type, parent, false);
        return new SaleServiceStatusTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SaleServiceStatusTypeViewHolder viewHolder = (SaleServiceStatusTypeViewHolder) holder;
        SaleServiceStatusBean bean = mList.get(position);
        String text = bean.getTypeName();
        boolean selected = bean.isSelected();
        viewHolder.tvSelectStutasType.setText(text);

        // Selected chips get the filled background and others the outlined one; both branches set
        // it, so a recycled view never keeps its old background.
        if (selected) {
            viewHolder.tvSelectStutasType.setBackgroundResource(R.drawable.bg_btn_solid_fedb01_corner_15);
        } else {
            viewHolder.tvSelectStutasType.setBackgroundResource(R.drawable.bg_btn_stroke_bbbbbb_corner_15);
        }

        // selected, bean and position are captured at bind time. The notifyDataSetChanged at the
        // end rebinds every row, so the next tap sees fresh values.
        viewHolder.tvSelectStutasType.setOnClickListener(v -> {
            if (selected) {
                bean.setSelected(false);
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelected(false);
                }
                bean.setSelected(true);
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SaleServiceStatusTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_select_stutas_type) TextView tvSelectStutasType;

        public SaleServiceStatusTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
