/*
 * Binds a list of return and after-sale records into cards showing apply time, status text, goods
 * count and refund amounts. Each card embeds a nested list of returned goods through
 * SaleServiceGoodAdapter and gets bottom buttons whose labels depend on the numeric return state.
 * Clicks are not handled here; they are forwarded to the OnItemClickListener given to
 * setItemClickListener. The left and right buttons report their current label, so the listener can
 * tell which action was shown.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.OrderReturnListItemBean;
import com.seldenix.space.zh3721.supplier.bean.order.ReturnGoodItem;

import java.util.List;

/**
* function:退货售后模块
*/
public class SaleServiceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<OrderReturnListItemBean> mList;

    /**
     * May be null; every click handler checks it before calling, so clicks made with no listener
     * set do nothing.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Callbacks receive strings read from the bound bean, not a list position.
     */
    public interface OnItemClickListener {

        void onItemClick(String orderReturnId);

        /**
         * leftText is the label on the left button at click time, for example 查看物流 in state 5, or
         * 联系买方 in states 0, 1, 2, 4, 6 and 7.
         */
        void clickLeftBtn(String leftText, String buyUserPhone, String orderReturnId);

        /**
         * rightText likewise comes from the right button, for example 确认收货 in state 5, 审核 in state
         * 0, 联系买方 in state 3.
         */
        void clickRightBtn(String rightText, String buyUserPhone, String orderReturnId);

        void clickOperateOneBtn(String buyUserPhone);

        void clickOperateTwoBtn();

    }

    public SaleServiceAdapter(Context context, List<OrderReturnListItemBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_service, parent, false);
        return new SaleServiceViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SaleServiceViewHolder saleServiceViewHolder = (SaleServiceViewHolder) holder;
        OrderReturnListItemBean bean = mList.get(position);
        String orderReturnId = bean.getOrderReturnId();
        String returnApplyDate = bean.getReturnApplyDate();
        int returnState = bean.getReturnState();
        String returnStateText = bean.getReturnStateText();
        String totalGoodsAmount = bean.getReturnNumber();
        String applyMoney = bean.getReturnAmount();//申请退款总金额
        String lastMoney = bean.getRealReturnAmount();//实际退款
        String shopName = bean.getSupplierStoreName();//店铺
        String customerServicePhone = bean.getCustomerServicePhone();
        String buyUserPhone = bean.getBuyUserPhone();
        List<ReturnGoodItem> items = bean.getReturnItems();

        saleServiceViewHolder.tvApplyTime.setText("申请时间："+returnApplyDate);
        saleServiceViewHolder.tvApplyStatus.setText(returnStateText);//申请状态
        saleServiceViewHolder.tvTotalGoodsAmount.setText("共"+totalGoodsAmount+"件商品");//商品总件数
        saleServiceViewHolder.tvApplyRefund.setText("申请退款：¥"+applyMoney);

        //根据售后状态设置底部按钮
        switch (returnState){
            // State 8 hides the whole bottom bar, so none of its buttons can be tapped.
            case 8:
                saleServiceViewHolder.linBottom.setVisibility(View.GONE);
                break;
            // State 5 is the only state that shows the two operate buttons; their clicks go to
            // clickOperateOneBtn and clickOperateTwoBtn.
            case 5:
                saleServiceViewHolder.linBottom.setVisibility(View.VISIBLE);
                saleServiceViewHolder.tvOperateOne.setVisibility(View.VISIBLE);
                saleServiceViewHolder.tvOperateTwo.setVisibility(View.VISIBLE);
                saleServiceViewHolder.tvOrderLeft.setVisibility(View.VISIBLE);
                saleServiceViewHolder.tvOperateOne.setText("联系买方");
                saleServiceViewHolder.tvOperateTwo.setText("联系平台");
                saleServiceViewHolder.tvOrderLeft.setText("查看物流");
                saleServiceViewHolder.tvOrderRight.setText("确认收货");
                break;
            case 0:
                saleServiceViewHolder.linBottom.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the operate buttons' space in the bar, unlike GONE.
                saleServiceViewHolder.tvOperateOne.setVisibility(View.INVISIBLE);
                saleServiceViewHolder.tvOperateTwo.setVisibility(View.INVISIBLE);
                saleServiceViewHolder.tvOrderLeft.setVisibility(View.VISIBLE);
                saleServiceViewHolder.tvOrderLeft.setText("联系买方");
                saleServiceViewHolder.tvOrderRight.setText("审核");
                break;
            // These five states share one button set: 联系买方 on the left and 联系平台 on the right.
            case 1:
            case 2:
            case 4:
            case 6:
            case 7:
                saleServiceViewHolder.linBottom.setVisibility(View.VISIBLE);
                saleServiceViewHolder.tvOperateOne.setVisibility(View.INVISIBLE);
                saleServiceViewHolder.tvOperateTwo.setVisibility(View.INVISIBLE);
                saleServiceViewHolder.tvOrderLeft.setVisibility(View.VISIBLE);
                saleServiceViewHolder.tvOrderLeft.setText("联系买方");
                saleServiceViewHolder.tvOrderRight.setText("联系平台");
                break;
            // State 3 also hides the left button, leaving only the right one, labelled 联系买方.
            case 3:
                saleServiceViewHolder.linBottom.setVisibility(View.VISIBLE);
                saleServiceViewHolder.tvOperateOne.setVisibility(View.INVISIBLE);
                saleServiceViewHolder.tvOperateTwo.setVisibility(View.INVISIBLE);
                saleServiceViewHolder.tvOrderLeft.setVisibility(View.INVISIBLE);
                saleServiceViewHolder.tvOrderRight.setText("联系买方");
                break;
        }

        // The actual-refund line appears only in states 2, 4, 5 and 7. Every other state sets it
        // to GONE, so a recycled card coming from one of those states does not keep showing an old
        // amount.
        if (returnState==2||returnState==7||returnState==4||returnState==5){
            saleServiceViewHolder.tvActualRefundAmount.setVisibility(View.VISIBLE);
            saleServiceViewHolder.tvActualRefundAmount.setText("实际退款：¥"+lastMoney);//实际退款
        }else {
            saleServiceViewHolder.tvActualRefundAmount.setVisibility(View.GONE);
        }

        // A new layout manager and SaleServiceGoodAdapter are created on every bind, so the nested
        // list shows this bean's return items.
        saleServiceViewHolder.rvSaleGoods.setLayoutManager(new LinearLayoutManager(mContext));
        SaleServiceGoodAdapter saleServiceGoodAdapter = new SaleServiceGoodAdapter(mContext, items);
        saleServiceViewHolder.rvSaleGoods.setAdapter(saleServiceGoodAdapter);


        // Listeners are reassigned on every bind, replacing those of the holder's previous item;
        // the lambdas capture this bean's buyUserPhone and orderReturnId.
        saleServiceViewHolder.tvOperateOne.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickOperateOneBtn(buyUserPhone);
            }
        });
        saleServiceViewHolder.tvOperateTwo.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickOperateTwoBtn();
            }
        });

        //左侧按钮，按当前文字回调
        saleServiceViewHolder.tvOrderLeft.setOnClickListener(v -> {
            // Read at click time, so the callback gets the label the switch above last set for
            // this card.
            String leftText=saleServiceViewHolder.tvOrderLeft.getText().toString();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickLeftBtn(leftText,buyUserPhone,orderReturnId);
            }
        });

        //右侧按钮，按当前文字回调
        saleServiceViewHolder.tvOrderRight.setOnClickListener(v -> {
            String rightText =saleServiceViewHolder.tvOrderRight.getText().toString();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickRightBtn(rightText,buyUserPhone,orderReturnId);
            }
        });

        //退货单详情
        saleServiceViewHolder.linIntoDetail.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(orderReturnId);
            }
        });

        // Forwards every touch on the nested goods list to the card's item view and returns its
        // result. When that result is true, the nested list's own touch handling is skipped.
        saleServiceViewHolder.rvSaleGoods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return saleServiceViewHolder.itemView.onTouchEvent(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return mList.size();
    }

    /**
     * An inner, non-static class, so each holder also refers to its adapter; ButterKnife.bind
     * fills the twelve fields from the item view.
     */
    public class SaleServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_apply_time) TextView tvApplyTime;
        @BindView(R.id.tv_apply_status) TextView tvApplyStatus;
        @BindView(R.id.rv_sale_goods) RecyclerView rvSaleGoods;
        @BindView(R.id.tv_total_goods_amount) TextView tvTotalGoodsAmount;
        @BindView(R.id.tv_apply_refund) TextView tvApplyRefund;
        @BindView(R.id.tv_actual_refund_amount) TextView tvActualRefundAmount;
        @BindView(R.id.tv_order_left) TextView tvOrderLeft;
        @BindView(R.id.tv_order_right) TextView tvOrderRight;
        @BindView(R.id.tv_operate_one) TextView tvOperateOne;
        @BindView(R.id.tv_operate_two) TextView tvOperateTwo;
        @BindView(R.id.lin_bottom) LinearLayout linBottom;
        @BindView(R.id.lin_into_detail) LinearLayout linIntoDetail;


        public SaleServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
