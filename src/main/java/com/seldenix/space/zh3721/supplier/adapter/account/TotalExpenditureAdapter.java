/*
 * Renders account order records in a RecyclerView in one of two modes chosen at construction,
 * EXPENDITURE_TYPE or ACCOUNTBANLANCE_TYPE. Each row shows the order type, amount, order code, an
 * optional deduction reason, and a time whose label depends on the mode. In expenditure mode, rows
 * that have voucher image URLs get a nested three-column grid built with ExpenditurePicAdapter.
 * Image taps in that grid go to the same OnItemClickListener that receives row taps. The listener
 * is optional and is set with setOnItemClickLister, and the list is read by reference each time a
 * row binds.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.account.SupplierQueryOrderItemBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;

import java.util.List;

public class TotalExpenditureAdapter  extends RecyclerView.Adapter {

    private Context mContext;
    private List<SupplierQueryOrderItemBean.OrderInfo> mList;
    /**
     * Public and may stay null; every use below is null-checked.
     */
    public OnItemClickListener mOnItemClickListener;
    public static final int EXPENDITURE_TYPE = 1;
    public static final int ACCOUNTBANLANCE_TYPE = 2;
    /**
     * Only the two constants are tested, and any other value takes the else branches: for example,
     * 3 gets a signed amount, the second time label and no voucher grid.
     */
    private int type;

    /**
     * onClickDetail receives a row's order id and type text; onItemClick receives a voucher image
     * URL and the ImageView that was tapped.
     */
    public interface OnItemClickListener{
        void onClickDetail(int  orderId,String title);
        void onItemClick(String url, ImageView urlView);

    }

    public TotalExpenditureAdapter(Context context, List<SupplierQueryOrderItemBean.OrderInfo> orderInfos,int type) {
        this.mContext = context;
        this.mList = orderInfos;
        this.type = type;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_total_expenditure, parent, false);
        return new TotalExpenditureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TotalExpenditureViewHolder viewHolder = (TotalExpenditureViewHolder) holder;
        SupplierQueryOrderItemBean.OrderInfo orderInfo = mList.get(position);
        String orderTypeDesc = orderInfo.getOrderTypeDesc();
        double settleAmount = orderInfo.getSettleAmount();
        String orderCode = orderInfo.getOrderCode();
        int orderId = orderInfo.getOrderId();
        String deductionReason = orderInfo.getDeductReason();
        String deductionTime = orderInfo.getSettleDate();
        viewHolder.tvExpenditureType.setText(orderTypeDesc);
        // Expenditure rows show the plain amount. In any other mode the sign comes from the type
        // text: a description containing 扣 gets "-¥", and anything else, including null or empty,
        // gets "+¥". For example, settleAmount 12.5 with no such character shows "+¥" followed by
        // MoneyUtils.formatDouble(12.5).
        if (type == EXPENDITURE_TYPE) {
            viewHolder.tvExpenditurePrice.setText("¥" + MoneyUtils.formatDouble(settleAmount));
        } else {
            if (!TextUtils.isEmpty(orderTypeDesc) && orderTypeDesc.contains("扣")) {
                viewHolder.tvExpenditurePrice.setText("-¥" + MoneyUtils.formatDouble(settleAmount));
            } else {
                viewHolder.tvExpenditurePrice.setText("+¥" + MoneyUtils.formatDouble(settleAmount));
            }
        }
        viewHolder.tvOrderNo.setText(orderCode);
        // The whole reason row is hidden when the text is null or empty, so a recycled row does
        // not show an earlier reason.
        if (!TextUtils.isEmpty(deductionReason)) {
            viewHolder.llDeductionReason.setVisibility(View.VISIBLE);
            viewHolder.tvDeductionReason.setText(deductionReason);
        } else {
            viewHolder.llDeductionReason.setVisibility(View.GONE);
        }
        // The label depends on the mode, not the record: ACCOUNTBANLANCE_TYPE gets one text and
        // every other type gets the other.
        if(type == ACCOUNTBANLANCE_TYPE){
            viewHolder.tvDeductionTimeTitle.setText("结算时间:");
        }else {
            viewHolder.tvDeductionTimeTitle.setText("扣款时间:");
        }
        viewHolder.tvDeductionTime.setText(deductionTime);
        List<String> deductVoucherList = orderInfo.getDeductVoucherList();
        // Each bind in expenditure mode with vouchers sets a new GridLayoutManager and a new
        // ExpenditurePicAdapter on the inner RecyclerView, so a recycled row shows the current
        // record's images.
        if (type ==EXPENDITURE_TYPE) {
            // A null or empty voucher list hides the container and builds no grid.
            if (deductVoucherList != null && deductVoucherList.size() > 0) {
                viewHolder.llDeductionVoucher.setVisibility(View.VISIBLE);
                viewHolder.deducitonVoucherRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                ExpenditurePicAdapter expenditurePicAdapter = new ExpenditurePicAdapter(mContext, deductVoucherList);
                viewHolder.deducitonVoucherRecycler.setAdapter(expenditurePicAdapter);
                // Picture taps reach the outer listener as it is at tap time, because the lambda
                // reads the mOnItemClickListener field rather than a copy.
                expenditurePicAdapter.setOnItemClickPicListener((url, urlView) -> {
                    if(mOnItemClickListener != null){
                   mOnItemClickListener.onItemClick(url,urlView);
                    }
                });

            } else {
                viewHolder.llDeductionVoucher.setVisibility(View.GONE);
            }
        } else {
            viewHolder.llDeductionVoucher.setVisibility(View.GONE);
        }

        // orderId and orderTypeDesc are captured when the row binds, so the detail callback gets
        // the record this row showed at its last bind.
        viewHolder.itemView.setOnClickListener(view -> {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onClickDetail(orderId,orderTypeDesc);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class TotalExpenditureViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_expenditure_type)
        TextView tvExpenditureType;
        @BindView(R.id.tv_expenditure_price)
        TextView tvExpenditurePrice;
        @BindView(R.id.tv_order_No)
        TextView tvOrderNo;
        @BindView(R.id.tv_deduction_reason)
        TextView tvDeductionReason;
        @BindView(R.id.deduciton_voucher_recycler)
        RecyclerView deducitonVoucherRecycler;
        @BindView(R.id.tv_deduction_time)
        TextView tvDeductionTime;
        @BindView(R.id.ll_deduciton_voucher)
        LinearLayout llDeductionVoucher;
        @BindView(R.id.ll_deduction_reason)
        LinearLayout llDeductionReason;
        @BindView(R.id.tv_deduction_time_title)
        TextView tvDeductionTimeTitle;
        public TotalExpenditureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickLister(OnItemClickListener onItemClickLister){
        this.mOnItemClickListener = onItemClickLister;
    }
}
