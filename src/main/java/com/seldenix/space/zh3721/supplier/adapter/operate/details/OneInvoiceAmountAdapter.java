/*
 * Shows invoice settlement records as RecyclerView rows from the item_one_invoice_amount layout,
 * each with an icon, a prefixed order number, a plus-signed amount, a status label and a settle
 * date. The int type from the constructor decides whether the status label is shown at all: 0
 * shows it and any other value hides it. The held list can be swapped through addData, which also
 * triggers a full redraw, and getData hands back that same list. Row taps go to the
 * ButtonInterface set through setButtonSetOnclick, along with the bound position.
 */
package com.seldenix.space.zh3721.supplier.adapter.operate.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.details.OneInvoiceAmountBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OneInvoiceAmountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Declared as List so addData can take any List; it may be null only until addData runs, and
     * getItemCount needs it non-null.
     */
    private List<OneInvoiceAmountBean> accountDetailBeanArrayList = null;
    private int detailType = 0;
    private Context contexts;
    private ButtonInterface buttonInterface;

    public OneInvoiceAmountAdapter(Context context, ArrayList<OneInvoiceAmountBean> accountDetailBeanArrayList, int type) {
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        this.contexts = context;
        detailType = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_one_invoice_amount, parent, false),false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AccountDetailViewHolder itemHolder = (AccountDetailViewHolder) holder;
        OneInvoiceAmountBean currentBean = accountDetailBeanArrayList.get(position);
        itemHolder.img_url.setImageResource(R.mipmap.daifa);

        String orderCode= currentBean.getOrderCode();
        // Both branches set the text, so a recycled row drops the previous order number.
        if(!StringUtils.isEmpty(orderCode)){
            String orderNo= "订单号：" + orderCode;
            itemHolder.tv_umulative_income_recored_ordernumber.setText(orderNo);
        }else{
            itemHolder.tv_umulative_income_recored_ordernumber.setText("订单号：");
        }

        // Visibility is set on every bind, so a recycled row is brought back to the state this
        // adapter's type asks for; the text below is set even when the label is hidden.
        if(detailType==0){
            itemHolder.tv_order_state.setVisibility(View.VISIBLE);
        }else{
            itemHolder.tv_order_state.setVisibility(View.GONE);
        }

        // The amount check is on its string form, and the text always begins with a plus sign.
        if (!StringUtils.isEmpty(currentBean.getSettleAmount() + "")) {
            itemHolder.tv_umulative_accountAmount.setText("+" + MoneyUtils.formatDouble(currentBean.getSettleAmount()));
        } else {
            itemHolder.tv_umulative_accountAmount.setText("+0");
        }
        // The chain below maps statuses to their labels; for example, status 4 shows 审核拒绝. Unlike
        // LoanAmountInoiceAdapter, status 5 reads 提现成功 here whatever the type.
        int settleStatus = currentBean.getSettleStatus();  // 结算状态:0 待结算, 1 待提现, 2 待审核, 3 审核通过, 4 审核拒绝, 5 提现成功, 6 提现失败
        if (settleStatus==0) {
            itemHolder.tv_order_state.setText("待结算");
        }
        else if(settleStatus==1){
            itemHolder.tv_order_state.setText("待提现");
        }
        else if(settleStatus==2){
            itemHolder.tv_order_state.setText("待审核");
        }
        else if(settleStatus==3){
            itemHolder.tv_order_state.setText("审核通过");
        }
        else if(settleStatus==4){
            itemHolder.tv_order_state.setText("审核拒绝");
        }
        else if(settleStatus==5){
            itemHolder.tv_order_state.setText("提现成功");
        }
        else if(settleStatus==6){
            itemHolder.tv_order_state.setText("提现失败");
        }

        // The settle date goes to the view named tv_umulative_income_recored_phone, with only the
        // label shown when the date is empty or null.
        String time = currentBean.getSettleDate();
        if (!StringUtils.isEmpty(time)) {
            String date="结算时间：" + time;
            itemHolder.tv_umulative_income_recored_phone.setText(date);
        } else {
            itemHolder.tv_umulative_income_recored_phone.setText("结算时间：");
        }

        // Reads buttonInterface at click time, so a callback set after binding still receives taps
        // for this row's bound position.
        itemHolder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    buttonInterface.onSnapupClick(position);
                }
            }
        });
    }

    /**
     * 获取列表长度
     *
     */
    @Override
    public int getItemCount() {
        // Counts the held list; after addData this is never null, since a null argument is swapped
        // for an empty list.
        return accountDetailBeanArrayList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int type, int pos);

        void onItemLongClick(View view, int type, int pos);
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onSnapupClick(int pos);
    }

    /**
     * Finds the row's views once per inflated layout, so binds then only set their contents.
     */
    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView img_url;
        private TextView tv_umulative_income_recored_ordernumber, tv_umulative_income_recored_phone, tv_umulative_accountAmount,tv_order_state,tvShowTime;
        private LinearLayout lin_item;

        public AccountDetailViewHolder(View view,boolean norecord) {
            super(view);
            img_url = view.findViewById(R.id.img_url);
            tv_umulative_income_recored_ordernumber = view.findViewById(R.id.tv_umulative_income_recored_ordernumber);
            tv_umulative_income_recored_phone = view.findViewById(R.id.tv_umulative_income_recored_phone);
            tv_umulative_accountAmount = view.findViewById(R.id.tv_umulative_accountAmount);
            lin_item = view.findViewById(R.id.lin_item);
            tv_order_state = view.findViewById(R.id.tv_order_state);
        }
    }

    /**
     * Replaces the held list with the given one rather than appending to it; a null list is held as
     * an empty one, and either way a full refresh is fired.
     */
    public void addData(List<OneInvoiceAmountBean> beanslists) {
        // The caller's list is kept by reference, so later changes to it show up on the next bind.
        this.accountDetailBeanArrayList = beanslists;
        if (beanslists != null) {
            notifyDataSetChanged();
        } else {
            this.accountDetailBeanArrayList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the held list itself, so changes made through it alter what the adapter shows once
     * it is notified.
     */
    public List<OneInvoiceAmountBean> getData() {
        return accountDetailBeanArrayList;
    }


}
