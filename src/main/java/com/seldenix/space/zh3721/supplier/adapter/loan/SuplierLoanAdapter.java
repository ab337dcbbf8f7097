/*
 * Binds one loan order bean to each RecyclerView row. Rows are inflated in onCreateViewHolder,
 * their views are looked up once in LoanViewHolder, and onBindViewHolder fills them on every bind.
 * The host hands in a callback at construction and can replace it later through iHomeGoodCallBack.
 * Both click handlers read that field at click time, so the newest callback is the one that
 * answers. The row count follows the shared list, so the host must notify the adapter after it
 * changes that list.
 */
package com.seldenix.space.zh3721.supplier.adapter.loan;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.loan.SuplierLoanBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.util.List;

/**
 * 借货订单-列表: order number, settle status, product picture, name, cost price, count, settle
 * amount, order time and an 导出 button. The button reports its label through buttonOperate, a
 * tap elsewhere on the row opens the detail through gotoDetailed. The list is kept by reference.
 */
public class SuplierLoanAdapter extends RecyclerView.Adapter<SuplierLoanAdapter.LoanViewHolder> {

    /**
     * Implemented by the host screen. Both methods receive the adapter position the row was bound
     * with.
     */
    public interface IHomeGoodCallBack {
        /**
         * btnStr is the button's text at click time, so one handler can tell actions apart by
         * their label.
         */
        void buttonOperate(int position, String btnStr);

        void gotoDetailed(int position);
    }

    /**
     * May be null, and then every click is ignored.
     */
    private IHomeGoodCallBack iHomeGoodCallBack;
    private Context context;
    private List<SuplierLoanBean> loanBeanList;

    /**
     * context is used both to inflate rows and as the scope of each Glide request.
     */
    public SuplierLoanAdapter(Context context, List<SuplierLoanBean> loanBeanList, Activity activity, IHomeGoodCallBack iHomeGoodCallBack) {
        this.context = context;
        this.loanBeanList = loanBeanList;
        this.iHomeGoodCallBack = iHomeGoodCallBack;
    }

    /**
     * Takes effect on the next click, even for rows that are already bound, because the listeners
     * read the field rather than a copy.
     */
    public void iHomeGoodCallBack(IHomeGoodCallBack iHomeGoodCallBack) {
        this.iHomeGoodCallBack = iHomeGoodCallBack;
    }

    @NonNull
    @Override
    public LoanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the view itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_supplier_loan, parent, false);
        return new LoanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LoanViewHolder holder, final int position) {
        // RecyclerView passes a position within 0..getItemCount()-1.
        SuplierLoanBean bean = loanBeanList.get(position);
        // A null order code shows only the label, not the text "null".
        holder.tvOrderCode.setText("订单号：" + (bean.getOrderCode() == null ? "" : bean.getOrderCode()));
        //结算:0-待结算；1-待提现；2-待审核；3-审核通过；4-审核拒绝；5-提现成功；6-提现失败
        String[] states = {"待结算", "待提现", "待审核", "审核通过", "审核拒绝", "提现成功", "提现失败"};
        // The status indexes states directly: 3 shows 审核通过, while null, a negative value or 7 and
        // above leave the label empty.
        Integer status = bean.getSettleStatus();
        holder.tvStatus.setText(status != null && status >= 0 && status < states.length ? states[status] : "");
        // The default icon shows while loading and after a failed load, so a recycled row never
        // keeps the previous picture.
        Glide.with(context).load(bean.getProductImage())
                .apply(new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon))
                .into(holder.ivPic);
        holder.tvName.setText(bean.getProductName());
        // priceCost and settleAmount are unwrapped with doubleValue(), so each bean needs both
        // set. MoneyUtils.formatDouble decides how the digits look.
        holder.tvPrice.setText("¥ " + MoneyUtils.formatDouble(bean.getPriceCost().doubleValue()));
        // productNum is appended as it is, so 2 shows "X 2".
        holder.tvNum.setText("X " + bean.getProductNum());
        holder.tvAmount.setText("结算金额：¥" + MoneyUtils.formatDouble(bean.getSettleAmount().doubleValue()));
        holder.tvTime.setText("下单时间：" + (bean.getOrderTime() == null ? "" : bean.getOrderTime()));
        // Listeners are set anew on every bind, so a recycled holder reports the position it now
        // shows.
        holder.tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.buttonOperate(position, holder.tvExport.getText().toString());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list each time it is called.
        return loanBeanList.size();
    }

    public static class LoanViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderCode, tvStatus, tvName, tvPrice, tvNum, tvAmount, tvTime, tvExport;
        private OvalImageView2 ivPic;

        public LoanViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderCode = itemView.findViewById(R.id.supplier_loan_order_code_tv);
            tvStatus = itemView.findViewById(R.id.supplier_loan_status_tv);
            ivPic = itemView.findViewById(R.id.supplier_loan_pic_iv);
            tvName = itemView.findViewById(R.id.supplier_loan_name_tv);
            tvPrice = itemView.findViewById(R.id.supplier_loan_price_tv);
            tvNum = itemView.findViewById(R.id.supplier_loan_num_tv);
            tvAmount = itemView.findViewById(R.id.supplier_loan_amount_tv);
            tvTime = itemView.findViewById(R.id.supplier_loan_time_tv);
            tvExport = itemView.findViewById(R.id.supplier_loan_export_tv);
        }
    }
}
