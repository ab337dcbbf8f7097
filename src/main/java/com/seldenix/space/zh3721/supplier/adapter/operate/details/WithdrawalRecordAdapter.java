/*
 * Shows withdrawal records as RecyclerView rows from the item_withdrawal_record layout: a
 * bank-card icon, the target bank name, the creation time, an optional refusal reason, a colored
 * status label and a plus-signed amount. Each bind reads one WithdrawalBean from the list held
 * since construction and writes its values into the row's views. The stored Context is used both
 * to inflate rows and to resolve the status colors. Row taps go to the ButtonInterface set through
 * setButtonSetOnclick, along with the bound position.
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
import com.seldenix.space.zh3721.supplier.bean.details.WithdrawalBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class WithdrawalRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ButtonInterface buttonInterface;
    /**
     * Kept by reference from the constructor; binds and getItemCount need it non-null.
     */
    private ArrayList<WithdrawalBean> accountDetailBeanArrayList = null;
    /**
     * Used to inflate rows and to look up the status text colors.
     */
    private Context contexts;

    public WithdrawalRecordAdapter(Context context, ArrayList<WithdrawalBean> accountDetailBeanArrayList) {
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        this.contexts = context;
    }


    /**
     * Rows come from one layout, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_withdrawal_record, parent, false),true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AccountDetailViewHolder itemHolder = (AccountDetailViewHolder) holder;
        WithdrawalBean currentBean = accountDetailBeanArrayList.get(position);
        itemHolder.img_url.setImageResource(R.mipmap.icon_bank_card);

        String companyBankName= currentBean.getCompanyBankName();
        // An empty or null bank name leaves only the 提现至- prefix; both branches write, so no stale
        // name remains on a recycled row.
        if (!StringUtils.isEmpty(companyBankName)) {
                String name = "提现至-" + companyBankName;
                itemHolder.tv_umulative_income_recored_ordernumber.setText(name);
            } else {
                itemHolder.tv_umulative_income_recored_ordernumber.setText("提现至-");
            }

            String createDate = currentBean.getCreateDate();
            // The creation date is shown as given, with no formatting, and an empty value clears
            // the view.
            if (!StringUtils.isEmpty(createDate)) {

                itemHolder.tv_time.setText(createDate);
            } else {
                itemHolder.tv_time.setText("");
            }

            String cause =  currentBean.getRefuseReason();
            // The reason row is shown only when a refusal reason exists, and when it is hidden its
            // text is also cleared.
            if (!StringUtils.isEmpty(cause)) {
                itemHolder.tv_cause.setVisibility(View.VISIBLE);
                itemHolder.tv_cause.setText("拒绝原因：" + cause);
            } else {
                itemHolder.tv_cause.setVisibility(View.GONE);
                itemHolder.tv_cause.setText("");
            }

            // The string form of the amount is kept for the emptiness check further down, while
            // the shown value is formatted from the raw amount.
            String withdrawAmount=currentBean.getWithdrawAmount()+ "";
            int  status= currentBean.getStatus();    //  提现状态: 0 待审核, 1 已审核, 2 审核拒绝, 3 提现成功, 4 提现失败, 5 待打款
            // The status picks both the label and its color: 0, 1, 3 and 5 use text_red, while 2
            // and 4 use c_999999. For example, status 2 shows 审核拒绝 in c_999999.
            if (status==0) {
                itemHolder.tv_state.setText("待审核");
                itemHolder.tv_state.setTextColor(contexts.getResources().getColor(R.color.text_red));
            }
            else if(status==1){
                itemHolder.tv_state.setText("已审核");
                itemHolder.tv_state.setTextColor(contexts.getResources().getColor(R.color.text_red));
            }
            else if(status==2){
                itemHolder.tv_state.setText("审核拒绝");
                itemHolder.tv_state.setTextColor(contexts.getResources().getColor(R.color.c_999999));
            }
            else if(status==3){
                itemHolder.tv_state.setText("提现成功");
                itemHolder.tv_state.setTextColor(contexts.getResources().getColor(R.color.text_red));
            }
            else if(status==3){
                itemHolder.tv_state.setText("提现成功");
                itemHolder.tv_state.setTextColor(contexts.getResources().getColor(R.color.text_red));
            }
            else if(status==4){
                itemHolder.tv_state.setText("提现失败");
                itemHolder.tv_state.setTextColor(contexts.getResources().getColor(R.color.c_999999));
            }
            else if(status==5){
                itemHolder.tv_state.setText("待打款");
                itemHolder.tv_state.setTextColor(contexts.getResources().getColor(R.color.text_red));
            }

        // Either branch writes a value starting with a plus sign.
        if (!StringUtils.isEmpty(withdrawAmount)) {
            itemHolder.tv_umulative_accountAmount.setText("+" + MoneyUtils.formatDouble(currentBean.getWithdrawAmount()));
        } else {
            itemHolder.tv_umulative_accountAmount.setText("+0");
        }

        // buttonInterface is read when the row is tapped, so a callback set after binding still
        // receives the bound position.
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
     */
    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor.
        return accountDetailBeanArrayList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int type, int pos);

        void onItemLongClick(View view, int type, int pos);
    }

    /**
     * Replaces any earlier callback; passing null makes taps do nothing.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onSnapupClick(int pos);
    }

    /**
     * Looks up this layout's views, including tv_time, tv_state and tv_cause, once per inflated
     * row.
     */
    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView img_url;
        private TextView tv_umulative_income_recored_ordernumber, tv_umulative_income_recored_phone, tv_umulative_accountAmount,
                tv_state, tv_time, tv_cause;
        private LinearLayout lin_item;

        public AccountDetailViewHolder(View view,boolean norecord) {
            super(view);
            img_url = view.findViewById(R.id.img_url);
            tv_umulative_income_recored_ordernumber = view.findViewById(R.id.tv_umulative_income_recored_ordernumber);

            tv_time = view.findViewById(R.id.tv_time);
            tv_umulative_accountAmount = view.findViewById(R.id.tv_umulative_accountAmount);
            tv_state = view.findViewById(R.id.tv_state);
            lin_item = view.findViewById(R.id.lin_item);
            tv_cause = view.findViewById(R.id.tv_cause);
        }
    }

}
