/*
 * Shows GoodListBean items in a RecyclerView for managing goods. Each row has a square picture,
 * name, supply price, spec, case size and an optional condition label. The constructor stores the
 * list and the isSubstitute flag and reads the screen width once; onBindViewHolder uses all three
 * each time it fills a row. Two tap targets per row, the detail area and the change-stock label,
 * report the bound position through the two IButtonClick methods.
 */
package com.seldenix.space.zh3721.supplier.adapter.good;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.good.GoodListBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GoodManagerListAdapter extends RecyclerView.Adapter<GoodManagerListAdapter.ViewHolder> {

    private List<GoodListBean> promotionListBeanList;
    /**
     * Screen width in pixels, read once in the constructor and used to size every row's picture.
     */
    private int width = 0;
    private Activity activity;
    private Context ctx;
    /**
     * Read in onBindViewHolder: tv_qi_fa can be shown only when this equals 1.
     */
    private int isSubstitute;//是否开启代采权限

    public GoodManagerListAdapter(Activity activity, Context ctx, IButtonClick iButtonClick, List<GoodListBean> dataList, int isSubstitute) {
        this.promotionListBeanList = dataList;

        DisplayMetrics outMetrics = new DisplayMetrics();
        this.activity = activity;
        // Needs an activity that already has a window manager. The width is never read again, so
        // rows keep the width measured at construction time.
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;

        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
        this.isSubstitute = isSubstitute;
    }

    /**
     * Holds a row's views, looked up once when the row is inflated so that later binds do not
     * search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 商品图片
         */
        private OvalImageView2 iv_good_pic;
        /**
         * 商品名称
         */
        private TextView tv_good_name;
        /**
         * 商品库存
         */
        private TextView stock_tv;
        /**
         * 价格
         */
        private TextView tv_price;
        /**
         * 价格描述
         */
        private TextView price_des_tv;
        /**
         * 箱规
         */
        private TextView tv_xianggui;
        /**
         * 规格
         */
        private TextView tv_guige;

        /**
         * 奇发
         */
        private TextView tv_qi_fa;
        /**
         * 点击跳转到详情
         */
        private LinearLayout ll_goto_detailed;
        /**
         * 更改库存
         */
        private TextView change_stock_tv;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_good_pic = itemView.findViewById(R.id.iv_good_pic);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_xianggui = itemView.findViewById(R.id.tv_xianggui);
            tv_guige = itemView.findViewById(R.id.tv_guige);
            tv_qi_fa = itemView.findViewById(R.id.tv_qi_fa);
            ll_goto_detailed = itemView.findViewById(R.id.ll_goto_detailed);
            stock_tv = itemView.findViewById(R.id.stock_tv);
            price_des_tv = itemView.findViewById(R.id.price_des_tv);
            change_stock_tv = itemView.findViewById(R.id.change_stock_tv);
        }
    }

    /**
     * Shared Glide options: the default icon shows while loading and on failure, and requests run
     * at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);

    @NonNull
    @Override
    public GoodManagerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_manager_list, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodManagerListAdapter.ViewHolder holder, int position) {

        final GoodListBean bean = promotionListBeanList.get(position);


        // The picture is a square: a third of the screen width, minus a fifth of that third. On a
        // 1080 px screen, 1080/3 = 360 and 360 - 360/5 = 288 px per side, with integer division
        // dropping any remainder.
        int itemWidth = this.width;
        ViewGroup.LayoutParams layoutParams = holder.iv_good_pic.getLayoutParams();
        itemWidth = itemWidth / 3;
        int marginWidth = itemWidth / 3;
        layoutParams.width = itemWidth - itemWidth / 5;
        layoutParams.height = layoutParams.width;
        holder.iv_good_pic.setLayoutParams(layoutParams);

        String goodsImgUrl = bean.getGoodsImgUrl();

        // isEmpty is true for both null and "". In that case the default icon is loaded
        // explicitly, so a recycled row does not keep the previous item's picture. The application
        // context ties the load to the app rather than to the activity.
        if (!StringUtils.isEmpty(goodsImgUrl)) {
            Glide.with(activity.getApplicationContext()).load(goodsImgUrl)
                    .apply(options)
                    .into(holder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_icon)
                    .apply(options)
                    .into(holder.iv_good_pic);
        }
        /*goodsName*/
        String goodsName = bean.getGoodsName();
        if (!StringUtils.isEmpty(goodsName)) {
            holder.tv_good_name.setText("" + goodsName);
        } else {
            // The text is cleared rather than left alone because a recycled holder may still show
            // an earlier row's name.
            holder.tv_good_name.setText("");
        }

        /*批发价*/
        double supplyPrice = bean.getSupplyPrice();
        holder.tv_price.setText("¥" + MoneyUtils.formatDouble(supplyPrice));

        /*规格*/
        String specification = bean.getSpecification();
        if (!StringUtils.isEmpty(specification)) {
            holder.tv_guige.setText(specification);
            holder.tv_guige.setVisibility(View.VISIBLE);
        } else {
            // GONE, rather than INVISIBLE, lets the row close the space left by a missing spec.
            holder.tv_guige.setVisibility(View.GONE);
        }

        /*单位*/
        String erpStockUnit = bean.getErpStockUnit();
        // Builds the case-size text from count, then unit, then the per-case suffix. A count of 24
        // with unit "pcs" shows "24pcs/箱".
        int casesGauge = bean.getCasesGauge();
        holder.tv_xianggui.setText(casesGauge + erpStockUnit + "/箱");
        holder.tv_xianggui.setVisibility(View.VISIBLE);

        /*奇发*/
        String substituteConditions = bean.getSubstituteConditions();
        // The label appears only when isSubstitute is 1 and the conditions text is non-empty. When
        // the flag is 1 but the text is empty, the view is first made visible and then hidden
        // again. Every other flag value hides it.
        if (isSubstitute == 1) {
            holder.tv_qi_fa.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(substituteConditions)) {
                holder.tv_qi_fa.setText(substituteConditions);
            } else {
                holder.tv_qi_fa.setVisibility(View.GONE);
            }

        } else {
            holder.tv_qi_fa.setVisibility(View.GONE);
        }

        /*跳转到商品详情*/
        holder.ll_goto_detailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    iButtonClick.calculation(position);
                }
            }
        });
        /*更改库存*/
        holder.change_stock_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    iButtonClick.changeStock(position);
                }
            }
        });

        // Tags the row view with its bound index, so code holding only the view can find the item
        // it shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The list is read by reference, so the caller must call a notify method after changing
        // it.
        return promotionListBeanList.size();
    }

    public ArrayList<GoodListBean> getCheckDataList() {
        ArrayList<GoodListBean> checkList = new ArrayList<>();
        return checkList;
    }

    /**
     * Row callbacks. Both methods take the adapter position the row was bound at.
     */
    public interface IButtonClick {
        void calculation(int position);

        void changeStock(int position);
    }

    private IButtonClick iButtonClick;

}
