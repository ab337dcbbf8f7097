/*
 * Shows GoodLoanBean items in a RecyclerView, one row per bean, with a square picture, the name,
 * the cost price and an optional spec. The constructor reads the screen width once, and
 * onBindViewHolder sizes each row's picture from that width every time a row is bound.
 * getItemCount and binding both read the list passed to the constructor. A tap on a row's detail
 * area goes back to the caller through IButtonClick, carrying the position the row was bound at.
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
import com.seldenix.space.zh3721.supplier.bean.good.GoodLoanBean;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GoodListLoanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodLoanBean> promotionListBeanList;
    /**
     * Screen width in pixels, read once in the constructor and used to size every row's picture.
     */
    private int width = 0;
    private Activity activity;
    private Context ctx;
    private int isSubstitute;//是否开启代采权限

    public GoodListLoanAdapter(Activity activity, Context ctx, IButtonClick iButtonClick, List<GoodLoanBean> dataList) {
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
         * 价格
         */
        private TextView tv_price;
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


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_good_pic = itemView.findViewById(R.id.iv_good_pic);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_xianggui = itemView.findViewById(R.id.tv_xianggui);
            tv_guige = itemView.findViewById(R.id.tv_guige);
            tv_qi_fa = itemView.findViewById(R.id.tv_qi_fa);
            ll_goto_detailed = itemView.findViewById(R.id.ll_goto_detailed);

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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_list, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final GoodLoanBean bean = promotionListBeanList.get(position);

        // This cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;


        // The picture is a square: a third of the screen width, minus a fifth of that third. On a
        // 1080 px screen, 1080/3 = 360 and 360 - 360/5 = 288 px per side, with integer division
        // dropping any remainder.
        int itemWidth = this.width;
        ViewGroup.LayoutParams layoutParams = viewHolder.iv_good_pic.getLayoutParams();
        itemWidth = itemWidth / 3;
        int marginWidth = itemWidth / 3;
        layoutParams.width = itemWidth - itemWidth / 5;
        layoutParams.height = layoutParams.width;
        viewHolder.iv_good_pic.setLayoutParams(layoutParams);

        String goodsImgUrl = bean.getProductImage();

        // isEmpty is true for both null and "". In that case the default icon is loaded
        // explicitly, so a recycled row does not keep the previous item's picture. The application
        // context ties the load to the app rather than to the activity.
        if (!StringUtils.isEmpty(goodsImgUrl)) {
            Glide.with(activity.getApplicationContext()).load(goodsImgUrl)
                    .apply(options)
                    .into(viewHolder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_icon)
                    .apply(options)
                    .into(viewHolder.iv_good_pic);
        }
        /*goodsName*/
        String goodsName = bean.getProductName();
        if (!StringUtils.isEmpty(goodsName)) {
            viewHolder.tv_good_name.setText("" + goodsName);
        } else {
            // The text is cleared rather than left alone because a recycled holder may still show
            // an earlier row's name.
            viewHolder.tv_good_name.setText("");
        }

        /*价格成本价*/
        double supplyPrice = bean.getPriceCost();
        viewHolder.tv_price.setText("¥" + MoneyUtils.formatDouble(supplyPrice));

        /*规格*/
        String specification = bean.getSpecsValue();
        if (!StringUtils.isEmpty(specification)) {
            viewHolder.tv_guige.setText(specification);
            viewHolder.tv_guige.setVisibility(View.VISIBLE);
        } else {
            // GONE, rather than INVISIBLE, lets the row close the space left by a missing spec.
            viewHolder.tv_guige.setVisibility(View.GONE);
        }

        /*跳转到商品详情*/
        viewHolder.ll_goto_detailed.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.calculation(position);
            }
        });
        // In this adapter tv_xianggui and tv_qi_fa are hidden on every bind, whatever the bean
        // holds.
        viewHolder.tv_xianggui.setVisibility(View.GONE);
        viewHolder.tv_qi_fa.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list is read by reference, so the caller must call a notify method after changing
        // it.
        return promotionListBeanList.size();
    }

    /**
     * Row-tap callback; the int is the adapter position the row was bound at.
     */
    public interface IButtonClick {
        void calculation(int position);
    }

    private IButtonClick iButtonClick;

}
