/*
 * Lists order records in a RecyclerView in one of two modes fixed at construction,
 * TOTAL_INCOME_TYPE or UNSETTLED_DETAIL_TYPE. Each row shows the type text, the order code, the
 * amount formatted by MoneyUtils after "¥", and a date whose label depends on the mode. A row tap
 * passes the record's order id and type text to an optional OnItemClickListener, which is set with
 * setOnItemClickItem.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.account.SupplierQueryOrderItemBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;

import java.util.List;

public class TotalIncomeAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<SupplierQueryOrderItemBean.OrderInfo> mList;
    public OnItemClickListener mOnItemClickListener;
    public static final int TOTAL_INCOME_TYPE = 1;
    public static final int UNSETTLED_DETAIL_TYPE = 2;
    /**
     * Only TOTAL_INCOME_TYPE is tested; UNSETTLED_DETAIL_TYPE and any other value get the second
     * label.
     */
    private int type;
    public TotalIncomeAdapter(Context context, List<SupplierQueryOrderItemBean.OrderInfo> list, int type) {
        super();
        this.mContext = context;
        this.mList = list;
        this.type = type;
    }

    public interface OnItemClickListener{
        /**
         * Receives the order id and type description of the tapped row.
         */
        void clickItem(int orderId,String title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_total_income, parent, false);
        return new TotalIncomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TotalIncomeViewHolder viewHolder = (TotalIncomeViewHolder) holder;
        SupplierQueryOrderItemBean.OrderInfo orderInfo = mList.get(position);
        String orderCode = orderInfo.getOrderCode();
        int orderId = orderInfo.getOrderId();
        String orderTypeDesc = orderInfo.getOrderTypeDesc();
        double settleAmount = orderInfo.getSettleAmount();
        String settleDate = orderInfo.getSettleDate();
        viewHolder.tvType.setText(orderTypeDesc);
        viewHolder.tvOrderCode.setText(orderCode);
        // The amount always gets a plain ¥ prefix with no sign, whatever the mode or type text.
        viewHolder.tvPrice.setText("¥" + MoneyUtils.formatDouble(settleAmount));
        if(type == TOTAL_INCOME_TYPE){
            viewHolder.tvSettleTimeTitle.setText("结算时间:");
        }else {
            viewHolder.tvSettleTimeTitle.setText("生成时间:");
        }
        // A null or empty date shows "--", so a recycled row never keeps another record's date.
        if (!TextUtils.isEmpty(settleDate)) {
            viewHolder.tvSettleTime.setText(settleDate);
        }else {
            viewHolder.tvSettleTime.setText("--");
        }
        // orderId and orderTypeDesc are captured at bind time, while the listener field is read
        // when the tap happens, so a listener set after binding still receives taps.
        viewHolder.itemView.setOnClickListener(view -> {
            if(mOnItemClickListener  != null){
                mOnItemClickListener.clickItem(orderId,orderTypeDesc);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list each time, so the caller must notify the
        // adapter after changing that list.
        return mList.size();
    }

    public void setOnItemClickItem(OnItemClickListener onItemClickItem){
        this.mOnItemClickListener = onItemClickItem;
    }


    public  class TotalIncomeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_order_Code)
        TextView tvOrderCode;
        @BindView(R.id.tv_settle_time)
        TextView tvSettleTime;

        @BindView(R.id.tv_settle_time_title)
        TextView tvSettleTimeTitle;
        public TotalIncomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
