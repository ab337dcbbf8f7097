/*
 * Fills a ListView-style list with the products of one order detail, one row per OrderListBean,
 * reusing rows through a tag-held view holder. The screen width, read once in the constructor,
 * sets a square thumbnail size for every row. Each bind writes the name, the price formatted by
 * MoneyUtils, the "x"+quantity text and the specification, and builds a box-spec string from
 * category and unit. The thumbnail comes from Glide, with the default icon when there is no URL.
 */
package com.seldenix.space.zh3721.supplier.adapter.order.user;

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
import com.seldenix.space.zh3721.supplier.bean.order.user.SupplierOrderDetailedBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserOrderDetailedShowGoodListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Read by position in getView, and getCount follows its size.
     */
    private List<SupplierOrderDetailedBean.OrderListBean> activityItemListBeans;

    /**
     * Screen width in pixels, measured once in the constructor and used to size every thumbnail.
     */
    private int width = 0;

    boolean isReturnOrder = false;
    /**
     * Sets no transform, so Glide falls back to the image view's own scale type for cropping.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);

    private IActivityGoodListener iActivityGoodListener = null;


    public UserOrderDetailedShowGoodListAdapter(Activity activity, List<SupplierOrderDetailedBean.OrderListBean> activityItemListBeans, boolean isReturnOrder) {
        this.activityItemListBeans = activityItemListBeans;
        DisplayMetrics metric = new DisplayMetrics();
        this.activity = activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        this.width = metric.widthPixels;  // 屏幕宽度（像素）
        this.iActivityGoodListener = iActivityGoodListener;
        this.isReturnOrder = isReturnOrder;
    }

    @Override
    public int getCount() {
        return activityItemListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, boxed, not the bean at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ActiveGoodAdapterViewHolder activeGoodAdapterViewHolder;
        if (convertView == null) {
            // Inflating with a null root leaves the row without parent layout params, so the list
            // supplies its own when it adds the row.
            convertView = View.inflate(activity, R.layout.item_user_order_detailed_show_good_list, null);
            activeGoodAdapterViewHolder = new ActiveGoodAdapterViewHolder();
            activeGoodAdapterViewHolder.iv_good_pic = convertView.findViewById(R.id.iv_good_pic);
            activeGoodAdapterViewHolder.tv_good_name = convertView.findViewById(R.id.tv_good_name);   /*商品标题*/
            activeGoodAdapterViewHolder.tv_good_price = convertView.findViewById(R.id.tv_good_price); /*商品价格*/
            activeGoodAdapterViewHolder.tv_good_number = convertView.findViewById(R.id.tv_good_number); /*下单数量*/
            activeGoodAdapterViewHolder.tv_guige = convertView.findViewById(R.id.tv_guige); /*规格*/
            activeGoodAdapterViewHolder.tv_xianggui = convertView.findViewById(R.id.tv_xianggui); /*箱规*/


            convertView.setTag(activeGoodAdapterViewHolder);
        } else {
            activeGoodAdapterViewHolder = (ActiveGoodAdapterViewHolder) convertView.getTag();
        }

        //重新设置对应控件的大小
        int iconSize =  width/3 - width/15;

        // iconSize is width/3 - width/15 in integer pixels: a 1080-px screen gives 360 - 72 = 288,
        // a 288-px square.
        ViewGroup.LayoutParams layoutParams = activeGoodAdapterViewHolder.iv_good_pic.getLayoutParams();
        // The existing params object is edited and then set again, because setting it is what
        // makes the view lay out at the new size.
        layoutParams.width = layoutParams.height = iconSize;
        activeGoodAdapterViewHolder.iv_good_pic.setLayoutParams(layoutParams);


        SupplierOrderDetailedBean.OrderListBean activityGoodItemBean= activityItemListBeans.get(position);
        /*商品标题*/
        String GoodName = activityGoodItemBean.getProductName();
        // isEmpty also covers null, so a missing name clears any text left on a recycled row.
        if (!StringUtils.isEmpty(GoodName)) {
            activeGoodAdapterViewHolder.tv_good_name.setText(GoodName);
        } else {
            activeGoodAdapterViewHolder.tv_good_name.setText("");
        }

        /*商品价格*/
        double preferentialPrice = activityGoodItemBean.getProductPrice();
        // The price has no empty case: it is a primitive double, always formatted and prefixed
        // with ¥.
        activeGoodAdapterViewHolder.tv_good_price.setText("¥" + MoneyUtils.formatDouble(preferentialPrice));

        /*下单数量*/
        if(isReturnOrder){
            int GoodNum = activityGoodItemBean.getProductNum();
            activeGoodAdapterViewHolder.tv_good_number.setText("x"+GoodNum);
        }
        else{
            int GoodNum = activityGoodItemBean.getProductNum();
            activeGoodAdapterViewHolder.tv_good_number.setText("x"+GoodNum);
        }
        /*商品路径*/
        String GoodUrl = activityGoodItemBean.getImgUrl();
        // An empty URL still goes through Glide with the default icon, which replaces any request
        // left on a recycled view.
        if (!StringUtils.isEmpty(GoodUrl)) {
            Glide.with(activity.getApplicationContext()).load(GoodUrl).apply(options).into(activeGoodAdapterViewHolder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_icon).apply(options).into(activeGoodAdapterViewHolder.iv_good_pic);
        }
        //点击商品
        activeGoodAdapterViewHolder.iv_good_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is forwarded, with the row index, only when the listener field is
                // non-null.
                if (iActivityGoodListener != null) {
                    iActivityGoodListener.activeGoodDetailed(position);
                }
            }
        });

        /*规格*/
        String productMode = activityGoodItemBean.getProductMode();
        if (!StringUtils.isEmpty(productMode)) {
            activeGoodAdapterViewHolder.tv_guige.setText(""+productMode);
        } else {
            activeGoodAdapterViewHolder.tv_guige.setText("");
        }

        // Stays "" unless productUnit has text, so the spec strings below never contain "null" for
        // the unit.
        String unit = "";

        /*单位*/
        String productUnit = activityGoodItemBean.getProductUnit();
        if (!StringUtils.isEmpty(productUnit)) {
            unit = productUnit;
        }

        /*箱规*/
        String productCategory = activityGoodItemBean.getProductCategory();
        // When both parts are present the text is "category/unit", e.g. "24/kg".
        if (!StringUtils.isEmpty(productUnit) && !StringUtils.isEmpty(productCategory)) {
            activeGoodAdapterViewHolder.tv_xianggui.setText(""+productCategory+"/"+unit);
        } else if (StringUtils.isEmpty(productUnit) && StringUtils.isEmpty(productCategory)) {
            activeGoodAdapterViewHolder.tv_xianggui.setText("");
        } else {
            // With exactly one part present, the slash stays: category "24" with no unit gives
            // "24/", and no category with unit "kg" gives "/kg", because defaultString turns a
            // null category into "".
            activeGoodAdapterViewHolder.tv_xianggui.setText(StringUtils.defaultString(productCategory)+"/"+unit);
        }

        return convertView;
    }


    /**
     * Callback for thumbnail taps; it receives the row index.
     */
    public interface IActivityGoodListener {
        void activeGoodDetailed(int activeGoods);
    }


    private static class ActiveGoodAdapterViewHolder {
        private RoundedImageView iv_good_pic;
        private TextView tv_good_name, tv_good_price, tv_good_number,tv_guige,tv_xianggui;

    }

}
