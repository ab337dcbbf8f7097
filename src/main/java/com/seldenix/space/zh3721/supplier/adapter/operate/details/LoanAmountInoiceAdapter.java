/*
 * Shows a list of settlement records as RecyclerView rows, each inflated from the
 * item_one_invoice_amount layout with a fixed icon, a prefixed order code, a plus-signed amount, a
 * status label and a settle date. The list and the int type given to the constructor are kept in
 * fields, and the type only changes the label shown for status 5. Taps on a row go to whatever
 * ButtonInterface was last set through setButtonSetOnclick, along with the row's bound position.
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

import org.apache.commons.lang3.StringUtils;

public class LoanAmountInoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ButtonInterface buttonInterface;
    /**
     * Held by reference from the constructor and read by every bind and by getItemCount, so it
     * must not be null once the adapter is attached.
     */
    private ArrayList<OneInvoiceAmountBean> accountDetailBeanArrayList = null;
    /**
     * Consulted only when a record's settleStatus is 5: type 3 shows the withdrawal-success text,
     * and any other value shows the arrived text.
     */
    private int detailType = 0;
    private Context contexts;

    public LoanAmountInoiceAdapter(Context context, ArrayList<OneInvoiceAmountBean> accountDetailBeanArrayList, int type) {
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        this.contexts = context;
        detailType = type;
    }


    /**
     * A single row type is used, so viewType is ignored and every row comes from the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_one_invoice_amount, parent, false),false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AccountDetailViewHolder itemHolder = (AccountDetailViewHolder) holder;
        OneInvoiceAmountBean currentBean = accountDetailBeanArrayList.get(position);
        itemHolder.img_url.setImageResource(R.mipmap.sales_order);

        String orderCode= currentBean.getOrderCode();
        // Each branch sets text, so a recycled row never keeps the previous record's order code;
        // an empty or null code leaves only the label.
        if(!StringUtils.isEmpty(orderCode)){
            String orderNo= "借货单号:" + orderCode;
            itemHolder.tv_umulative_income_recored_ordernumber.setText(orderNo);
        }else{
            itemHolder.tv_umulative_income_recored_ordernumber.setText("借货单号:");
        }

        // The emptiness test is made on the amount converted to a string; whichever branch runs,
        // the shown amount starts with a plus sign.
        if (!StringUtils.isEmpty(currentBean.getSettleAmount() + "")) {
            itemHolder.tv_umulative_accountAmount.setText("+" + MoneyUtils.formatDouble(currentBean.getSettleAmount()));
        } else {
            itemHolder.tv_umulative_accountAmount.setText("+0");
        }
        int settleStatus = currentBean.getSettleStatus();  // 结算状态: 0 待结算, 1 待提现, 2 待审核, 3 审核通过, 4 审核拒绝, 5 提现成功/已到帐, 6 提现失败
        String orderStateString = "";
        // Values outside 0 to 6 fall to default and leave the label empty, which still overwrites
        // the text a recycled row held.
        switch (settleStatus) {
            case 0:
                orderStateString = "待结算";
                break;
            case 1:
                orderStateString = "待提现";
                break;
            case 2:
                orderStateString = "待审核";
                break;
            case 3:
                orderStateString = "审核通过";
                break;
            case 4:
                orderStateString = "审核拒绝";
                break;
            case 5:
                // For example, settleStatus 5 with detailType 3 shows 提现成功, while with detailType
                // 0 it shows 已到帐.
                orderStateString = detailType==3?"提现成功":"已到帐";
                break;
            case 6:
                orderStateString = "提现失败";
                break;
            default:
                break;
        }

        itemHolder.tv_order_state.setText(orderStateString);
        String time = currentBean.getSettleDate();
        if (!StringUtils.isEmpty(time)) {
            String date="结算时间：" + time;
            // The settle date is written into the view the holder names
            // tv_umulative_income_recored_phone.
            itemHolder.tv_umulative_income_recored_phone.setText(date);
        } else {
            itemHolder.tv_umulative_income_recored_phone.setText("结算时间：");
        }

        // A new listener replaces the old one on each bind, and buttonInterface is read at click
        // time, so a callback set after binding still gets taps.
        itemHolder.lin_item.setOnClickListener(v -> {
           if (buttonInterface != null) {
                buttonInterface.onSnapupClick(position);
            }
        });
    }

    /**
     * 获取列表长度
     *
     */
    @Override
    public int getItemCount() {
        // Requires a non-null list; its size is the row count.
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
     * Looks up the row's views once per inflated layout so that binds only set their content.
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

}
