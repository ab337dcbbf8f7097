/*
 * Binds a list of supplier purchase orders to RecyclerView rows, one item layout per order. For
 * each row, onBindViewHolder maps the order's numeric status to a label and to zero, one or two
 * action buttons. It lays out the order's product images as a single horizontally scrolling
 * GridView row sized from the screen width, and wires every tappable area to the shared
 * IHomeGoodCallBack. Detail taps report only the row position, while button taps also pass the
 * button's current label, so the caller decides the action from that text.
 */
package com.seldenix.space.zh3721.supplier.adapter.order.pruchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

/**
 * 采购订单-列表
 *
 */
public class SupplierPurchaseOrderTabAdapter  extends RecyclerView.Adapter<SupplierPurchaseOrderTabAdapter.HomeGoodViewHolder>{
    /**
     * Callback supplied by the host screen; buttonOperate receives the visible button label ("确认",
     * "导出" or "发货", as set in onBindViewHolder), so the receiver must match on those exact
     * strings.
     */
    public interface IHomeGoodCallBack{
        void buttonOperate(int position, String btnStr);
        void gotoDetailed(int position);
    }

    /**
     * Read at click time by every listener created in onBindViewHolder, and may be null, in which
     * case clicks do nothing.
     */
    private IHomeGoodCallBack iHomeGoodCallBack = null;
    private Context context;

    private Activity activitys;
    /**
     * Held as passed in, not copied, so the caller's list is what getItemCount and
     * onBindViewHolder read.
     */
    private List<SupplierPurchaseOrderBean> homeGoodBeanList;
    private int tabNo;

    public SupplierPurchaseOrderTabAdapter(Context context, List<SupplierPurchaseOrderBean> homeGoodBeanList
            ,Activity activity,IHomeGoodCallBack iHomeGoodCallBack,int tabNo) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.context = context;
        this.activitys  = activity;
        this.homeGoodBeanList = homeGoodBeanList;
        this.iHomeGoodCallBack = iHomeGoodCallBack;
        this.tabNo = tabNo;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; passing
     * parent still lets the layout's own layout params apply.
     */
    @NonNull
    @Override
    public HomeGoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_supplier_purchase_order_good_list,parent,false);
        return new HomeGoodViewHolder(view,true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeGoodViewHolder homeGoodViewHolder,final  int position) {
        SupplierPurchaseOrderBean supplierPurchaseOrderBean = homeGoodBeanList.get(position);
        String orderCode = supplierPurchaseOrderBean.getOrderCode();
        // An empty or null order code shows a bare label, so a recycled row never keeps the
        // previous order's number.
        if (!StringUtils.isEmpty(orderCode)) {
            homeGoodViewHolder.tv_source_type.setText("订单号：" + orderCode);
        } else {
            homeGoodViewHolder.tv_source_type.setText("订单编号：");
        }


        int status = supplierPurchaseOrderBean.getStatus();
        String statusStr = "";
        // Views are reused across rows, so every branch sets the bottom bar's visibility, and each
        // branch that shows it sets both buttons. Status 2 shows two buttons; statuses 6, 7, 9 and
        // 13 show only the left one; all other listed statuses hide the bar. A status outside 0–13
        // leaves the label empty and does not touch the bar's visibility.
        switch(status){
            case 0:
                statusStr = "已取消";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 1:
                statusStr = "待审核";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 2:
                statusStr = "待确认";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText("确认");
                homeGoodViewHolder.tv_order_right.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_right.setText("导出");
                break;
            case 3:
                statusStr = "供应商确认";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 4:
                statusStr = "已拒绝";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 5:
                statusStr = "已付款";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 6:
                statusStr = "待入库";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText("导出");
                homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
                break;
            case 7:
                statusStr = "待结算";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText("导出");
                homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
                break;
            case 8:
                statusStr = "待结算退款";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 9:
                statusStr = "已结算";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText("导出");
                homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
                break;
            case 10:
                statusStr = "已驳回";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 11:
                statusStr = "待提报";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 12:
                statusStr = "无效";
                homeGoodViewHolder.ll_bottom.setVisibility(View.GONE);
                break;
            case 13:
                statusStr = "待发货";
                homeGoodViewHolder.ll_bottom.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
                homeGoodViewHolder.tv_order_left.setText("发货");
                homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
                break;
        }

        // 跟换状态文字
        homeGoodViewHolder.tv_payment_status.setText(statusStr);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        // Each image column is one fifth of the display width, for example 1080 px gives 216 px,
        // so about five thumbnails fit on screen before scrolling.
        int columnWidth = wm.getDefaultDisplay().getWidth() / 5;
        double totalMoney = supplierPurchaseOrderBean.getTotalMoney();
        homeGoodViewHolder.tv_number_money.setText("采购合计：¥" + MoneyUtils.formatDouble(totalMoney));

        // An image list with at least one entry drives the grid; null or empty falls through to
        // the reset branch below.
        List<String> images = supplierPurchaseOrderBean.getImages();
        if(images != null && images.size() > 0){
            //处理图片多少
            int size = images.size();
            // The "共N件" count comes from the order's product number, not from how many images
            // there are.
            int productNum = supplierPurchaseOrderBean.getProductNum();

            DisplayMetrics metrics = new DisplayMetrics();
            activitys.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int density = 15;
            // The grid must be exactly as wide as its content so the enclosing
            // HorizontalScrollView can scroll it; with 3 images and 216 px columns this is 3×216 +
            // 4×15 = 708 px.
            int width = (columnWidth * size) + ((size + 1) * density);
            LinearLayout.LayoutParams params;
            // 横スクロールのGirdViewの幅(px)
            params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            homeGoodViewHolder.gv_main_order.setLayoutParams(params);
            // カラムの幅(px)
            homeGoodViewHolder.gv_main_order.setColumnWidth(columnWidth);
            // 水平方向の隙間
            homeGoodViewHolder.gv_main_order.setHorizontalSpacing(density);
            // NO_STRETCH keeps columns at columnWidth; stretching would break the width computed
            // above.
            homeGoodViewHolder.gv_main_order.setStretchMode(GridView.NO_STRETCH);
            // One column per image forces all thumbnails into a single row.
            homeGoodViewHolder.gv_main_order.setNumColumns(size);

            SupplierPurchaseOrderGoodListAdapter supplierPurchaseOrderGoodListAdapter = new SupplierPurchaseOrderGoodListAdapter(context,images,columnWidth);
            homeGoodViewHolder.gv_main_order.setAdapter(supplierPurchaseOrderGoodListAdapter);
            // A selector with color 0 (fully transparent) means tapped thumbnails show no
            // highlight.
            homeGoodViewHolder.gv_main_order.setSelector(new ColorDrawable(0));
            homeGoodViewHolder.tv_order_good_total_number.setText("共" + productNum + "件");
        } else {
            // Clearing the adapter stops a recycled row from showing the previous order's images.
            homeGoodViewHolder.gv_main_order.setAdapter(null);
            homeGoodViewHolder.tv_order_good_total_number.setText("共0件");
            // This replaces the "采购合计" total set above, so an order without images always shows
            // zero.
            homeGoodViewHolder.tv_number_money.setText("商品合计：¥0");
        }


        // Each listener captures the position passed to this binding and uses it as the row index
        // when clicked.
        homeGoodViewHolder.horizontalScrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iHomeGoodCallBack != null){
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });

        // The tapped image's index is ignored; tapping any thumbnail opens the whole order's
        // detail.
        homeGoodViewHolder.gv_main_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if(iHomeGoodCallBack != null){
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });

        // The label is read at click time, so it always matches what the status switch last set on
        // this reused view.
        homeGoodViewHolder.tv_order_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iHomeGoodCallBack != null){
                    iHomeGoodCallBack.buttonOperate(position,homeGoodViewHolder.tv_order_left.getText().toString());
                }
            }
        });

        homeGoodViewHolder.tv_order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iHomeGoodCallBack != null){
                    iHomeGoodCallBack.buttonOperate(position,homeGoodViewHolder.tv_order_right.getText().toString());
                }
            }
        });

        homeGoodViewHolder.ll_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iHomeGoodCallBack != null){
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });

        // The whole row, the scroll area, the grid and the two containers all lead to
        // gotoDetailed, so a tap anywhere outside the buttons opens the detail.
        homeGoodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iHomeGoodCallBack != null){
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });

        homeGoodViewHolder.lin_into_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iHomeGoodCallBack != null){
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });
    }

    /**
     * Row count follows the held list directly, so the caller must notify the adapter after
     * changing that list.
     */
    @Override
    public int getItemCount() {
        return homeGoodBeanList.size();
    }

    /**
     * Looks up all row views once per inflated layout so that binding only sets values and
     * listeners.
     */
    public static class HomeGoodViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_order_left,tv_order_right,tv_payment_status,tv_number_money,tv_order_good_total_number,tv_source_type;
        private HorizontalScrollView horizontalScrollView;

        private LinearLayout ll_con,ll_bottom,lin_into_detail;

        private GridView gv_main_order;
        public HomeGoodViewHolder(@NonNull View itemView,boolean onItemClickListener) {
            super(itemView);
            tv_order_left = itemView.findViewById(R.id.tv_order_left);
            tv_order_right = itemView.findViewById(R.id.tv_order_right);
            horizontalScrollView = itemView.findViewById(R.id.horizontalScrollView);
            tv_payment_status = itemView.findViewById(R.id.tv_payment_status);
            gv_main_order = itemView.findViewById(R.id.gv_main_order);
            ll_con = itemView.findViewById(R.id.ll_con);
            lin_into_detail = itemView.findViewById(R.id.lin_into_detail);
            tv_number_money = itemView.findViewById(R.id.tv_number_money);
            tv_order_good_total_number = itemView.findViewById(R.id.tv_order_good_total_number);
            // The field name differs from the layout id it is bound to, lin_bottom.
            ll_bottom = itemView.findViewById(R.id.lin_bottom);

            tv_source_type = itemView.findViewById(R.id.tv_source_type);
        }
    }



    /**
     * Replaces the callback; rows already bound use the new one too, because their listeners read
     * the field when clicked.
     */
    public void iHomeGoodCallBack(IHomeGoodCallBack iHomeGoodCallBack) {
        this.iHomeGoodCallBack = iHomeGoodCallBack;
    }



}
