/*
 * Fills each row of a list with one product line of a purchase order: picture, name,
 * specification, case size, supply price, quantity and, when asked, the received quantity and
 * settled amount. The constructor reads the screen width once, and getView uses it to size the
 * picture square on every bind. getView reuses a row's views through a holder kept in the view
 * tag. So every field is written on each call, empty cases included, to overwrite what a recycled
 * row showed before. isStorageQuantity, fixed at construction, decides whether the received-stock
 * line is seen.
 */
package com.seldenix.space.zh3721.supplier.adapter.order.pruchase;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.purchase.PurchaseOrderDetailedBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShowGoodListAdapter extends BaseAdapter {
    /**
     * Backs getCount and getView and is held by reference, so a caller that changes the list must
     * notify the adapter itself.
     */
    private List<PurchaseOrderDetailedBean.ProductListBean> activityItemListBeans;
    /**
     * Screen width in pixels, read once in the constructor; a later change of display width does
     * not update it.
     */
    private int width = 0;
    boolean isReturnOrder = false;
    boolean isStorageQuantity = false;
    /**
     * Shared Glide options: the default icon stands in while a picture loads and replaces any
     * picture that fails to load.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).priority(Priority.HIGH);
    private Activity activity;
    private IActivityGoodListener iActivityGoodListener = null;

    public ShowGoodListAdapter(Activity activity, List<PurchaseOrderDetailedBean.ProductListBean> activityItemListBeans,
                               boolean isReturnOrder, boolean isStorageQuantity) {
        this.activityItemListBeans = activityItemListBeans;
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.activity = activity;
        // Measures the default display through the activity, so the activity must be non-null at
        // construction.
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        this.width = outMetrics.widthPixels;
        this.iActivityGoodListener = iActivityGoodListener;
        this.isReturnOrder = isReturnOrder;
        this.isStorageQuantity = isStorageQuantity;
    }

    @Override
    public int getCount() {
        return activityItemListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean, so a caller that wants the data must
        // index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ActiveGoodAdapterViewHolder viewHolder;
        // Inflates and looks up child views only for a new row; a recycled row gets its holder
        // back from the tag, skipping the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_supplier_order_detailed_good_list, null);
            viewHolder = new ActiveGoodAdapterViewHolder();

            viewHolder.iv_good_pic = convertView.findViewById(R.id.iv_good_pic);
            viewHolder.tv_good_name = convertView.findViewById(R.id.tv_good_name);
            viewHolder.tv_good_xianggui = convertView.findViewById(R.id.tv_good_xianggui);
            viewHolder.tv_good_price = convertView.findViewById(R.id.tv_good_price);
            viewHolder.tv_good_number = convertView.findViewById(R.id.tv_good_number);
            viewHolder.tv_good_guige = convertView.findViewById(R.id.tv_good_guige);
            viewHolder.tv_show_stock = convertView.findViewById(R.id.tv_show_stock);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ActiveGoodAdapterViewHolder) convertView.getTag();
        }

        // Integer arithmetic: on a 1080 px screen, 1080/3 - 1080/15 = 360 - 72 = 288 px per side,
        // which is a fifth of the width.
        int w = width / 3 - (width / 15);
        ViewGroup.LayoutParams layoutParams = viewHolder.iv_good_pic.getLayoutParams();
        layoutParams.height = w;
        layoutParams.width = w;
        viewHolder.iv_good_pic.setLayoutParams(layoutParams);

        PurchaseOrderDetailedBean.ProductListBean bean = activityItemListBeans.get(position);
        String goodName = bean.getGoodsName();
        // The explicit empty text clears a recycled row's earlier name instead of leaving it in
        // place.
        if (!StringUtils.isEmpty(goodName)) {
            viewHolder.tv_good_name.setText(goodName);
        } else {
            viewHolder.tv_good_name.setText("");
        }

        double price = bean.getSupplyPrice();
        viewHolder.tv_good_price.setText("¥" + MoneyUtils.formatDouble(price));
        if (isReturnOrder) {
            int number = bean.getProductNum();
            viewHolder.tv_good_number.setText("x" + number);
        } else {
            int number = bean.getProductNum();
            viewHolder.tv_good_number.setText("x" + number);
        }

        String imgPath = bean.getProductImgUrl();
        // An empty or null path still starts a Glide load, of the default icon, so a recycled
        // row's old picture is replaced rather than kept.
        if (!StringUtils.isEmpty(imgPath)) {
            Glide.with(activity.getApplicationContext()).load(imgPath).apply(options)
                    .into(viewHolder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_icon).apply(options)
                    .into(viewHolder.iv_good_pic);
        }


        // A fresh listener on each bind captures this row's position; a tap does nothing while no
        // listener is set.
        viewHolder.iv_good_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iActivityGoodListener != null) {
                    iActivityGoodListener.activeGoodDetailed(position);
                }
            }
        });

        String guige = bean.getSpecification();
        if (!StringUtils.isEmpty(guige)) {
            viewHolder.tv_good_guige.setText("" + guige);
        } else {
            viewHolder.tv_good_guige.setText("");
        }

        String unit = bean.getErpStockUnit();
        // A null unit becomes empty so the concatenation below does not print "null"; a gauge of
        // 12 with unit "pcs" shows 12pcs/箱.
        if (StringUtils.isEmpty(unit)) {
            unit = "";
        }

        int casesGauge = bean.getCasesGauge();

        viewHolder.tv_good_xianggui.setText(casesGauge + unit + "/箱");

        int inStoreNum = bean.getReceivedNum();// 入库数量
        double inStorePrice = bean.getSettleAmount();

        // The stock text is filled in whatever the flag; the flag below only controls whether it
        // is seen, and GONE also frees its space.
        viewHolder.tv_show_stock.setText("入库数量：" + inStoreNum  +"  入库合计金额：¥"+MoneyUtils.formatDouble(inStorePrice) );

        if (isStorageQuantity) {
            viewHolder.tv_show_stock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_show_stock.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches a row's child views and lives in that row's tag for as long as the row exists.
     */
    private static class ActiveGoodAdapterViewHolder {
        private RoundedImageView iv_good_pic;
        private TextView tv_good_name;
        private TextView tv_good_xianggui;
        private TextView tv_good_price;
        private TextView tv_good_number;
        private TextView tv_good_guige;
        private TextView tv_show_stock;
    }

    public interface IActivityGoodListener {
        public void activeGoodDetailed(int position);
    }
}
