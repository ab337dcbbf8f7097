/*
 * Binds one supplier order per row of a RecyclerView: its order code, a status label picked from
 * the integer status, the total, and a single-row GridView of product thumbnails backed by a new
 * SupplierUserOrderGoodListAdapter. The same status value decides whether the bottom action bar
 * shows and what its left button says. Taps on the row, its scroll area, the grid, the content
 * block or the detail link all go to IHomeGoodCallBack.gotoDetailed with the row position. The
 * action buttons send the position plus the button's current label to buttonOperate.
 * HomeGoodViewHolder looks up its views once, and every bind overwrites them.
 */
package com.seldenix.space.zh3721.supplier.adapter.order.user;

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

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.user.SupplierUserOrderBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户订单列表适配
 */
public class SupplierUserOrderTabAdapter extends RecyclerView.Adapter<SupplierUserOrderTabAdapter.HomeGoodViewHolder> {

    /**
     * Receives all row clicks. It is set by the constructor and can be replaced through
     * iHomeGoodCallBack(...). The left and right buttons check it for null before calling; the
     * other click targets call it directly.
     */
    private IHomeGoodCallBack iHomeGoodCallBack = null;
    private Context context;
    private Activity activitys;
    private int tabNo;

    /**
     * Read by position in onBindViewHolder, and getItemCount follows its size. The adapter keeps
     * the caller's list, so changes to it need a RecyclerView notify call before they show.
     */
    private List<SupplierUserOrderBean> homeGoodBeanList;


    public SupplierUserOrderTabAdapter(Context context, List<SupplierUserOrderBean> homeGoodBeanList, Activity activitys, IHomeGoodCallBack iHomeGoodCallBack, int tabNo) {
        DisplayMetrics metric = new DisplayMetrics();
        activitys.getWindowManager().getDefaultDisplay().getMetrics(metric);
        this.context = context;
        this.activitys = activitys;
        this.homeGoodBeanList = homeGoodBeanList;
        this.iHomeGoodCallBack = iHomeGoodCallBack;
        this.tabNo = tabNo;
    }

    @Override
    public HomeGoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView itself attaches the view.
        HomeGoodViewHolder homeGoodAdapterViewHolder = new HomeGoodViewHolder(LayoutInflater.from(context).inflate(R.layout.module_item_supplier_user_order_good_list, parent, false), true);
        return homeGoodAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(final HomeGoodViewHolder homeGoodViewHolder, int position) {
        final SupplierUserOrderBean homeGoodBean = homeGoodBeanList.get(position);

        String orderCode = homeGoodBean.getOrderCode();

        // isEmpty is true for both null and "", so either case shows the label with nothing after
        // it.
        if (!StringUtils.isEmpty(orderCode)) {
            homeGoodViewHolder.tv_order_code.setText("订单编号：" + orderCode);
        } else {
            homeGoodViewHolder.tv_order_code.setText("订单编号：");
        }
        /*订单状态   1 待发货   2已发货   3已签收   4交易取消  5退换货中    6退换货完成   7未支付    8待退款   9已退款   10已付款
        * 11 备货中  12退换货审核中 13退换货失效*/
        int Statuss = homeGoodBean.getStatus();
        // Only statuses 1, 2, 3, 4 and 11 show the bottom bar. Each of those also shows the left
        // button with its own label and hides the right one. Every other value hides the whole
        // bar, so any older button text inside it stays out of sight.
        if (Statuss == 1) {
            homeGoodViewHolder.lin_bottom.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("待发货");
            homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_order_left.setText("备货");
            homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
        } else if (Statuss == 2) {
            homeGoodViewHolder.lin_bottom.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("已发货");
            homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_order_left.setText("查看物流");
            homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
        } else if (Statuss == 3) {
            homeGoodViewHolder.lin_bottom.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_payment_status.setText("已签收");
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_order_left.setText("查看物流");
            homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
        } else if (Statuss == 4) {
            homeGoodViewHolder.lin_bottom.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("已取消");
            homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_order_left.setText("删除订单");
            homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
        } else if (Statuss == 5) {
            // Status 5 is the only branch using 0xff939393; every other branch that sets a color
            // uses 0xffe71822.
            homeGoodViewHolder.tv_payment_status.setTextColor(0xff939393);
            homeGoodViewHolder.tv_payment_status.setText("退换货中");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else if (Statuss == 6) {
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("已退换货");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else if (Statuss == 7) {
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("未支付");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else if (Statuss == 8) {
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("待退款");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else if (Statuss == 9) {
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("已退款");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else if (Statuss == 10) {
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("已付款");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else if (Statuss == 11) {
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("备货中");
            homeGoodViewHolder.lin_bottom.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_order_left.setVisibility(View.VISIBLE);
            homeGoodViewHolder.tv_order_left.setText("发货");
            homeGoodViewHolder.tv_order_right.setVisibility(View.GONE);
        } else if (Statuss == 12) {
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("退换货审核中");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else if (Statuss == 13) {
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("退换货失效");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else if (Statuss == 100) {
            // Status 100 and the final else set no color, so the color stays whatever an earlier
            // bind of this holder left. With empty text, this has no visible effect.
            homeGoodViewHolder.tv_payment_status.setText("");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else if (Statuss == 101) {
            homeGoodViewHolder.tv_payment_status.setTextColor(0xffe71822);
            homeGoodViewHolder.tv_payment_status.setText("");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        } else {
            homeGoodViewHolder.tv_payment_status.setText("");
            homeGoodViewHolder.lin_bottom.setVisibility(View.GONE);
        }

        double totleprice = homeGoodBean.getTotalMoney();
        homeGoodViewHolder.tv_number_money.setText("商品合计：¥" + MoneyUtils.formatDouble(totleprice));

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Each thumbnail column is a fifth of the display width in integer pixels; for example, a
        // 1080-px display gives width2 = 216.
        int width2 = wm.getDefaultDisplay().getWidth() / 5;


        List<String> imgUrls = homeGoodBean.getImages();
        // A null list and an empty list both fall to the else branch.
        if (imgUrls != null && imgUrls.size() > 0) {
            int Goodnumber = homeGoodBean.getProductNum();
            double money = homeGoodBean.getTotalMoney();
            int goodsum = imgUrls.size();
            DisplayMetrics metric = new DisplayMetrics();
            activitys.getWindowManager().getDefaultDisplay().getMetrics(metric);
            // GridView的宽
            int gridviewWidth = goodsum * width2 + (goodsum + 1) * 15;
            // 设置GridView的参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // The grid width is every column plus a 15-px gap before, between and after them. With
            // width2 = 216 and three images, that is 3*216 + 4*15 = 708 px. Five images give 1170
            // px, wider than a 1080-px display.
            homeGoodViewHolder.gv_main_order.setLayoutParams(params);/*用于设置GridView组件的布局参数，如宽度、高度等。*/
            homeGoodViewHolder.gv_main_order.setColumnWidth(width2);/*用于设置GridView中每个单元格的宽度*/
            // This spacing must match the 15 used in gridviewWidth so that all goodsum columns fit
            // the computed width.
            homeGoodViewHolder.gv_main_order.setHorizontalSpacing(15);/*设置水平间距
             */
            homeGoodViewHolder.gv_main_order.setStretchMode(GridView.NO_STRETCH);/*用于设置GridView中列宽的拉伸模式。NO_STRETCH表示列宽不拉伸*/
            // One column of width2 per image, so all images stay in one scrollable row.
            homeGoodViewHolder.gv_main_order.setNumColumns(goodsum);/*设置列数。列数决定了GridView中每一行有多少个单元格。
             */
            SupplierUserOrderGoodListAdapter adapter = new SupplierUserOrderGoodListAdapter(context, imgUrls, width2);

            // A new image adapter is built on every bind, sized to width2 so that each cell fills
            // exactly one column.
            homeGoodViewHolder.gv_main_order.setAdapter(adapter);
            homeGoodViewHolder.gv_main_order.setSelector(new ColorDrawable(0));/*设置GridView中选定时使用的背景。ColorDrawable(0)表示没有背景*/
            //商品数量
            homeGoodViewHolder.tv_order_good_total_number.setText("共" + Goodnumber + "件");
            //商品合计
            homeGoodViewHolder.tv_number_money.setText("商品合计：¥" + MoneyUtils.formatDouble(money));

        } else {
            // Removing the adapter stops a recycled holder from still showing the previous order's
            // thumbnails.
            homeGoodViewHolder.gv_main_order.setAdapter(null);
            homeGoodViewHolder.tv_order_good_total_number.setText("共0件");
            // With no images, the total reads ¥0 whatever getTotalMoney returns.
            homeGoodViewHolder.tv_number_money.setText("商品合计：¥0");
        }
        //整个横向滚动view
        homeGoodViewHolder.horizontalScrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All listeners are replaced on every bind, and each one captures the position
                // passed to that bind; that is the index the callback receives.
                iHomeGoodCallBack.gotoDetailed(position);
            }
        });
        //空间被占据点击直接进订单详情避免影响gridview检测不到浏览图片
        homeGoodViewHolder.gv_main_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                iHomeGoodCallBack.gotoDetailed(position);
            }
        });
        //左侧按钮操作
        homeGoodViewHolder.tv_order_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHomeGoodCallBack != null) {
                    // The button's visible label is passed as the operation name, so the callback
                    // decides what to do from the strings set in the status branches above.
                    // Renaming a label there changes what the callback receives.
                    iHomeGoodCallBack.buttonOperate(position, homeGoodViewHolder.tv_order_left.getText().toString());
                }
            }
        });
        //右侧按钮操作
        homeGoodViewHolder.tv_order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHomeGoodCallBack != null) {
                    // Every status branch above that touches this button hides it.
                    iHomeGoodCallBack.buttonOperate(position, homeGoodViewHolder.tv_order_right.getText().toString());
                }
            }
        });
        //查看订单详情层
        homeGoodViewHolder.ll_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iHomeGoodCallBack.gotoDetailed(position);
            }
        });

        //空白点击直接进订单
        homeGoodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iHomeGoodCallBack.gotoDetailed(position);
            }
        });

        //点击查看详情
        homeGoodViewHolder.lin_into_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iHomeGoodCallBack.gotoDetailed(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeGoodBeanList.size();
    }

    /**
     * Clicks read the field when they happen, so a callback set here takes effect on the next
     * click without a rebind.
     */
    public void iHomeGoodCallBack(IHomeGoodCallBack iHomeGoodCallBack) {
        this.iHomeGoodCallBack = iHomeGoodCallBack;
    }

    //ViewHolder
    public static class HomeGoodViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_payment_status,
                tv_order_left, tv_order_right, tv_order_code;
        private LinearLayout ll_con,lin_into_detail, lin_bottom;
        private HorizontalScrollView horizontalScrollView;
        private GridView gv_main_order;
        private TextView tv_number_money, tv_order_good_total_number;

        /**
         * All child views are looked up once here and reused for every later bind of this holder.
         */
        public HomeGoodViewHolder(View itemView, boolean isItem) {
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
            lin_bottom = itemView.findViewById(R.id.lin_bottom);
            tv_order_code = itemView.findViewById(R.id.tv_order_code);


        }
    }

    /**
     * Implemented by the hosting screen. buttonOperate and gotoDetailed are called from the
     * listeners set in onBindViewHolder.
     */
    public interface IHomeGoodCallBack {
        void buttonOperate(int position, String buttenName);//条目内按钮操作

        void gotoDetailed(int position); //进入订单详情

        void gotoOrderList(int position); //进入订单物流列表
    }

}
