/*
 * Shows one card per order in a RecyclerView: order number, status text, item count, total amount,
 * up to three product pictures in a horizontal grid, and action buttons chosen by the order
 * status. onBindViewHolder reads one AgentOrderListItemBean and writes every view, handing the
 * picture URLs to SupplierPurchaseOrderGoodListAdapter for the inner grid. Taps on the card and on
 * both buttons go to the IHomeGoodCallBack registered through iHomeGoodCallBack(...). Each tap
 * carries the order's groupOrderSysNo as a string. ButterKnife binds the views in the holder's
 * constructor.
 */
package com.seldenix.space.zh3721.supplier.adapter.order.pruchase;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.AgentOrderListItemBean;

import java.util.ArrayList;
import java.util.List;

public class SupplierOrganDirectOrderTabAdapter extends RecyclerView.Adapter<SupplierOrganDirectOrderTabAdapter.HomeGoodViewHolder> {

    private Context context;
    private Activity activitys;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    private List<AgentOrderListItemBean> homeGoodBeanList;
    /**
     * Read when a tap happens, not when a card is bound, so a callback set after binding still
     * receives taps.
     */
    private IHomeGoodCallBack iHomeGoodCallBack = null;
    private int tabNo;


    public SupplierOrganDirectOrderTabAdapter(Context context, List<AgentOrderListItemBean> homeGoodBeanList, Activity activitys, int tabNo) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activitys.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        this.context = context;
        this.activitys = activitys;
        this.homeGoodBeanList = homeGoodBeanList;
        this.tabNo = tabNo;
    }

    @Override
    public HomeGoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        HomeGoodViewHolder homeGoodViewHolder = new HomeGoodViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_supplier_organ_direct_order_good_list, parent, false));
        return homeGoodViewHolder;
    }

    @Override
    public void onBindViewHolder(HomeGoodViewHolder holder, final int groupPos) {
        AgentOrderListItemBean orderItemBean = homeGoodBeanList.get(groupPos);
        // The order number shown comes from getOrderMasterID, while the callbacks below receive
        // groupOrderSysNo; the two need not match.
        String orderSysNo = orderItemBean.getOrderMasterID();
        int groupOrderSysNo = orderItemBean.getGroupOrderSysNo();
        int status = orderItemBean.getStatus();
        String statusText = orderItemBean.getStatusText();
        int orderNumber = orderItemBean.getOrderNumber();
        double TotalAmount = orderItemBean.getSumSoAmt();

        holder.tvOrderNo.setText("订单号:" + orderSysNo);

        holder.tvOrderStatus.setText(statusText);

        holder.tvTotalGoodNum.setText("共" + orderNumber + "件商品");

        // Plain double concatenation, so 100 prints as ¥100.0 and 12.5 as ¥12.5, with no fixed
        // number of decimals.
        holder.tvTotalMoney.setText("¥" + TotalAmount);

        // The right button's label is also what clickRightBtn receives, so changing a label here
        // changes what the callback sees. Status values not listed hide the bottom bar.
        switch (status) {
            case -4:
            case -1:
                holder.linBottom.setVisibility(View.GONE);
                break;
            case 2:
                holder.linBottom.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the left button's space so the right button stays in place; case
                // 5 makes it visible again, which matters when a card is recycled.
                holder.tvOrderLeft.setVisibility(View.INVISIBLE);
                holder.tvOrderRight.setText("备货");
                break;
            case 3:
            case 4:
                holder.linBottom.setVisibility(View.VISIBLE);
                holder.tvOrderLeft.setVisibility(View.INVISIBLE);
                holder.tvOrderRight.setText("查看物流");
                break;
            case 5:
                holder.linBottom.setVisibility(View.VISIBLE);
                holder.tvOrderLeft.setVisibility(View.VISIBLE);
                holder.tvOrderLeft.setText("发货");
                holder.tvOrderRight.setText("取消备货");
                break;
            case 6:
                holder.linBottom.setVisibility(View.GONE);
                break;
            case 8:
                holder.linBottom.setVisibility(View.VISIBLE);
                holder.tvOrderLeft.setVisibility(View.INVISIBLE);
                holder.tvOrderRight.setText("查看物流");

                break;
            default:
                holder.linBottom.setVisibility(View.GONE);
                break;
        }

        List<AgentOrderListItemBean.OrderItemBean> goodsBean = orderItemBean.getOrderItem();
        // The more hint appears at three items or more, while only the first three pictures are
        // shown: 5 items give 3 pictures plus the hint, and 2 items give 2 pictures with no hint.
        if (goodsBean != null && goodsBean.size() > 0) {
            if (goodsBean.size() < 3) {
                holder.tvOrderItemMore.setVisibility(View.GONE);
            } else {
                holder.tvOrderItemMore.setVisibility(View.VISIBLE);
            }
            List<String> imagUrls = new ArrayList<>();
            if (goodsBean.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    imagUrls.add(goodsBean.get(i).getProductMasterImg());
                }
            } else {
                for (AgentOrderListItemBean.OrderItemBean bean : goodsBean) {
                    imagUrls.add(bean.getProductMasterImg());
                }
            }

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Each picture is a fifth of the display width in pixels, e.g. 1080 / 5 = 216 px.
            int widths = ( wm.getDefaultDisplay().getWidth()) / 5;
            DisplayMetrics outMetrics = new DisplayMetrics();
            activitys.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int size = imagUrls.size();

            // Uses the displayed picture count plus 15 px gaps on both sides. For example, three
            // pictures at 216 px give 3*216 + 4*15 = 708 px.
            int gridWidth = size*widths +(size+1)*15;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            holder. gvMainOrder.setLayoutParams(params);

            holder.gvMainOrder.setColumnWidth(widths);//设置列宽

            holder.gvMainOrder.setHorizontalSpacing(15);
            //只能横向滑动
            holder. gvMainOrder.setStretchMode(GridView.NO_STRETCH);//设置是否拉伸列间距（横向间距）
            // Six columns with at most three pictures keep every picture in one row, and
            // NO_STRETCH holds each column at widths.
            holder.gvMainOrder.setNumColumns(6);
            SupplierPurchaseOrderGoodListAdapter goodListAdapter = new SupplierPurchaseOrderGoodListAdapter(context, imagUrls, widths);
            holder.gvMainOrder.setAdapter(goodListAdapter);
            // A transparent selector stops the grid from drawing a press highlight over a picture.
            holder.gvMainOrder.setSelector(new ColorDrawable(0));
        } else {
            holder.tvOrderItemMore.setVisibility(View.GONE);
            // Clearing the adapter stops a recycled card from showing the pictures of the order it
            // held before.
            holder.gvMainOrder.setAdapter(null);
        }


        // Listeners are replaced on every bind, so the captured groupOrderSysNo is that of the
        // order now shown.
        holder.linIntoDetail.setOnClickListener((view) -> {
            if (iHomeGoodCallBack != null) {
                iHomeGoodCallBack.clickItem("" + groupOrderSysNo);
            }
        });

        holder.tvOrderLeft.setOnClickListener((view) -> {
            if (iHomeGoodCallBack != null) {
                iHomeGoodCallBack.clickLeftBtn("" + groupOrderSysNo);
            }
        });

        holder.tvOrderRight.setOnClickListener((view) -> {
            String btnText = holder.tvOrderRight.getText().toString();
            if (iHomeGoodCallBack != null) {
                iHomeGoodCallBack.clickRightBtn("" + groupOrderSysNo, btnText);
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeGoodBeanList.size();
    }

    public static class HomeGoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_No)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.gv_main_order)
        GridView gvMainOrder;
        @BindView(R.id.horizontalScrollView)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.ll_con)
        LinearLayout llCon;
        @BindView(R.id.tv_orderItem_more)
        TextView tvOrderItemMore;
        @BindView(R.id.tv_total_good_num)
        TextView tvTotalGoodNum;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.tv_order_left)
        TextView tvOrderLeft;
        @BindView(R.id.tv_order_right)
        TextView tvOrderRight;
        @BindView(R.id.lin_bottom)
        LinearLayout linBottom;
        @BindView(R.id.lin_into_detail)
        LinearLayout linIntoDetail;

        public HomeGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every orderId passed in is the decimal text of the order's groupOrderSysNo.
     */
    public interface IHomeGoodCallBack {
        void clickItem(String orderId);

        void clickLeftBtn(String orderId);

        void clickRightBtn(String orderId, String btnText);
    }

    /**
     * Registers the single receiver for card and button taps; a later call replaces it, and null
     * makes taps do nothing.
     */
    public void iHomeGoodCallBack(IHomeGoodCallBack iHomeGoodCallBack) {
        this.iHomeGoodCallBack = iHomeGoodCallBack;
    }

}
