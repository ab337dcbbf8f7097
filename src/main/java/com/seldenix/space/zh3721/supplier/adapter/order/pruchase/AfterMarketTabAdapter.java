/*
 * Lists supplier purchase orders in a RecyclerView, one card per order bean. Binding writes the
 * order code, maps the numeric status to a label and to which bottom action buttons show, and lays
 * every product image of the order in a single grid row sized from the screen width. Taps on the
 * card, the image strip or the grid report the position through gotoDetailed, while the action
 * buttons report the position plus their current label through buttonOperate. The callback comes
 * from the constructor and can be replaced later.
 */
package com.seldenix.space.zh3721.supplier.adapter.order.pruchase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.purchase.SupplierPurchaseOrderBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AfterMarketTabAdapter extends RecyclerView.Adapter<AfterMarketTabAdapter.HomeGoodViewHolder> {

    private Context context;
    private List<SupplierPurchaseOrderBean> homeGoodBeanList;
    private int tabNo;
    /**
     * Null means every tap is ignored; each listener checks this field at tap time, so replacing
     * it also affects rows already bound.
     */
    private IHomeGoodCallBack iHomeGoodCallBack = null;
    private Activity activitys;

    /**
     * activitys must be non-null, since its window manager is queried here; context is what
     * inflates rows and supplies the window service during binding.
     */
    public AfterMarketTabAdapter(Context context, List<SupplierPurchaseOrderBean> homeGoodBeanList, Activity activitys, IHomeGoodCallBack iHomeGoodCallBack, int tabNo) {
        DisplayMetrics dm = new DisplayMetrics();
        activitys.getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取分辨率
        this.context = context;
        this.activitys = activitys;
        this.homeGoodBeanList = homeGoodBeanList;
        this.iHomeGoodCallBack = iHomeGoodCallBack;
        this.tabNo = tabNo;
    }

    @NonNull
    @Override
    public HomeGoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each card inflates item_after_market_list; the second argument is fixed to true for
        // every holder.
        HomeGoodViewHolder homeGoodViewHolder = new HomeGoodViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_after_market_list, parent, false), true);
        return homeGoodViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGoodViewHolder homeGoodViewHolder, final int position) {
        // position must be below homeGoodBeanList's size; the list is held as passed, not copied.
        SupplierPurchaseOrderBean supplierPurchaseOrderBean = homeGoodBeanList.get(position);

        String order_code = supplierPurchaseOrderBean.getOrderCode();

        // StringUtils.isEmpty is true for null and for a zero-length code, so either case shows
        // the bare label with no value.
        if (!StringUtils.isEmpty(order_code)) {
            homeGoodViewHolder.tv_source_type.setText("订单号：" + order_code);
        } else {
            homeGoodViewHolder.tv_source_type.setText("订单编号：");
        }


        int statusId = supplierPurchaseOrderBean.getStatus();
        // Stays empty for any status the switch does not list, so such orders show a blank status
        // label, overwriting whatever a previous binding of this holder showed.
        String returnStatusValue = "";
        // 左侧按钮文字
        String tv_or_text1 = "";
        // 右侧按钮文字
        String tv_or_text2 = "";

        // Every listed status sets the bottom bar's visibility: only 2 shows both buttons, 6, 7, 9
        // and 13 show only the left one, and the rest hide the bar. An unlisted status changes no
        // visibility at all.
        switch (statusId) {
            case 0:
                //已取消
                returnStatusValue = "已取消";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 1:
                //待审核
                returnStatusValue = "待审核";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 2:
                //待确认
                returnStatusValue = "待确认";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                // These labels are exactly what buttonOperate later receives, so editing one
                // changes the value the callback gets.
                tv_or_text1 = "确认";
                tv_or_text2 = "导出";
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText(tv_or_text1);
                homeGoodViewHolder.tv_order_right.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_right.setText(tv_or_text2);
                break;
            case 3:
                //供应商确认
                returnStatusValue = "供应商确认";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 4:
                //已拒绝
                returnStatusValue = "已拒绝";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);

                break;
            case 5:
                //已付款
                returnStatusValue = "已付款";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 6:
                //待入库
                returnStatusValue = "待入库";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                tv_or_text1 = "导出";
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText(tv_or_text1);
                // The right button is hidden explicitly because a recycled holder may still show
                // it from an earlier status-2 binding.
                homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
                break;
            case 7:
                //待结算
                returnStatusValue = "待结算";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                tv_or_text1 = "导出";
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText(tv_or_text1);
                homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
                break;
            case 8:
                //待结算退款
                returnStatusValue = "待结算退款";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 9:
                //已结算
                returnStatusValue = "已结算";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                tv_or_text1 = "导出";
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText(tv_or_text1);
                homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
                break;
            case 10:
                //已驳回
                returnStatusValue = "已驳回";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 11:
                //待提报
                returnStatusValue = "待提报";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 12:
                //无效
                returnStatusValue = "无效";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 13:
                //待发货
                returnStatusValue = "待发货";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                tv_or_text1 = "发货";
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText(tv_or_text1);
                homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
                break;

        }
        homeGoodViewHolder.tv_payment_status.setText(returnStatusValue);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Each image column is one fifth of the display width; for example a 1080-pixel-wide
        // display gives 216.
        int Width = wm.getDefaultDisplay().getWidth() / 5;

        double total_money = supplierPurchaseOrderBean.getTotalMoney();
        // The purchase total is written here first; the no-image branch below overwrites this
        // text.
        homeGoodViewHolder.tv_number_money.setText("采购合计：¥" + MoneyUtils.formatDouble(total_money));

        List<String> goodList = supplierPurchaseOrderBean.getImages();
        if (goodList != null && goodList.size() > 0) {
            int goodList_size = goodList.size();
            //总个数
            int total_number = supplierPurchaseOrderBean.getProductNum();
            DisplayMetrics dm = new DisplayMetrics();
            activitys.getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取分辨率
            // The grid width fits every column plus 15-pixel gaps between columns and on both
            // outer sides: 3 images at 216 give 3*216 + 4*15 = 708.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    goodList_size * Width + (goodList_size+1) * 15, LinearLayout.LayoutParams.MATCH_PARENT);
            homeGoodViewHolder.gv_main_order.setLayoutParams(linearParams);
            // Fixed column width, 15-pixel spacing and no stretching keep each column at exactly
            // Width so the computed total width holds.
            homeGoodViewHolder.gv_main_order.setColumnWidth(Width);
            homeGoodViewHolder.gv_main_order.setHorizontalSpacing(15);
            homeGoodViewHolder.gv_main_order.setStretchMode(GridView.NO_STRETCH);
            // All images share one row.
            homeGoodViewHolder.gv_main_order.setNumColumns(goodList_size);

            // A new grid adapter is built on every bind, sized to the same column width.
            SupplierPurchaseOrderGoodListAdapter gv_order_good_adapter = new SupplierPurchaseOrderGoodListAdapter(context, goodList, Width);
            homeGoodViewHolder.gv_main_order.setAdapter(gv_order_good_adapter);
            // A transparent selector removes the grid's default press highlight on images.
            homeGoodViewHolder.gv_main_order.setSelector(new ColorDrawable(Color.TRANSPARENT));
            homeGoodViewHolder.tv_order_good_total_number.setText("共" + total_number + "件");
        } else {
            // Clearing the adapter stops a recycled holder from still showing another order's
            // images.
            homeGoodViewHolder.gv_main_order.setAdapter(null);
            homeGoodViewHolder.tv_order_good_total_number.setText("共0件");
            // Replaces the purchase total set above with a zero goods total under a different
            // label.
            homeGoodViewHolder.tv_number_money.setText("商品合计：¥0");
        }

        // Five listeners here (the strip, the grid items, ll_con, the card itself and
        // lin_into_detail) all send the same bound position to gotoDetailed.
        homeGoodViewHolder.horizontalScrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });

        // Which image was tapped is ignored; any grid item opens the whole order.
        homeGoodViewHolder.gv_main_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });


        homeGoodViewHolder.tv_order_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHomeGoodCallBack != null) {
                    // Reads the button's text at tap time, so it reports the label set by the
                    // latest binding of this holder.
                    iHomeGoodCallBack.buttonOperate(position, homeGoodViewHolder.tv_order_left.getText().toString());
                }

            }
        });

        homeGoodViewHolder.tv_order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.buttonOperate(position, homeGoodViewHolder.tv_order_right.getText().toString());
                }
            }
        });

        homeGoodViewHolder.ll_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }

            }
        });

        // The card itself also opens the details, covering taps that land outside the other
        // regions.
        homeGoodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });


        homeGoodViewHolder.lin_into_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return homeGoodBeanList.size();
    }


    /**
     * Receives card events: gotoDetailed gets the order's position, buttonOperate the position and
     * the tapped button's label.
     */
    public interface IHomeGoodCallBack {
        void gotoDetailed(int position);

        void buttonOperate(int position, String buttonValue);

    }

    /**
     * Replaces the callback given to the constructor; passing null silences all taps.
     */
    public void iHomeGoodCallBack(IHomeGoodCallBack iHomeGoodCallBack) {
        this.iHomeGoodCallBack = iHomeGoodCallBack;
    }

    /**
     * Looks every child view up by id once per holder, so binding only sets values; an id missing
     * from the layout leaves its field null, and binding then fails when it uses that field.
     */
    public static class HomeGoodViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_payment_status;
        private HorizontalScrollView horizontalScrollView;
        private TextView tv_number_money;
        private GridView gv_main_order;
        private TextView tv_order_good_total_number;
        private LinearLayout lin_into_detail, ll_con;

        private TextView tv_order_left;
        private TextView tv_order_right;

        private LinearLayout ll_bottom;
        private TextView tv_source_type;

        public HomeGoodViewHolder(View itemView, boolean isItem) {
            super(itemView);
            tv_order_left = itemView.findViewById(R.id.tv_order_left);
            tv_order_right = itemView.findViewById(R.id.tv_order_right);
            horizontalScrollView = itemView.findViewById(R.id.horizontalScrollView);
            tv_payment_status = (TextView) itemView.findViewById(R.id.tv_payment_status);
            gv_main_order = (GridView) itemView.findViewById(R.id.gv_main_order);
            ll_con = (LinearLayout) itemView.findViewById(R.id.ll_con);
            lin_into_detail = (LinearLayout) itemView.findViewById(R.id.lin_into_detail);
            tv_number_money = (TextView) itemView.findViewById(R.id.tv_number_money);
            tv_order_good_total_number = (TextView) itemView.findViewById(R.id.tv_order_good_total_number);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.lin_bottom);
            tv_source_type = (TextView) itemView.findViewById(R.id.tv_source_type);

        }
    }
}
