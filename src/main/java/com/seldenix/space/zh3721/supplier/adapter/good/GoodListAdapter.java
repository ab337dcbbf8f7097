/*
 * Lists goods in a RecyclerView. Each row shows a picture, name, supply price, specification and
 * units per case, plus a substitute condition when substitutes are enabled. The constructor reads
 * the screen width once from the Activity's display, and every bind uses it to size the square
 * picture. isSubstitute, fixed at construction, decides whether the condition line can appear. A
 * tap on a row's detail area reports that row's position through IButtonClick.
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

public class GoodListAdapter extends RecyclerView.Adapter<GoodListAdapter.ViewHolder> {
    private List<GoodListBean> promotionListBeanList;

    /**
     * The width in pixels of the default display, measured once in the constructor and reused by
     * every bind.
     */
    private int width = 0;
    private Activity activity;
    private Context ctx;
    private IButtonClick iButtonClick;
    /**
     * A value of 1 allows the substitute-condition line; any other value hides it in every row.
     */
    private int isSubstitute;

    public GoodListAdapter(Activity activity, Context ctx, IButtonClick iButtonClick, List<GoodListBean> promotionListBeanList, int isSubstitute) {
        this.promotionListBeanList = promotionListBeanList;
        //获取当前屏幕的大小
        DisplayMetrics dm = new DisplayMetrics();
        this.activity = activity;
        // activity must be non-null here, because the constructor measures the display straight
        // away.
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.width = dm.widthPixels;
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
        this.isSubstitute = isSubstitute;

    }
    /**
     * Caches the row's views by id once, so binds do not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_goto_detailed;
        private OvalImageView2 iv_good_pic;
        private TextView tv_good_name;
        private TextView tv_price;
        private TextView tv_guige;
        private TextView tv_xianggui;
        private TextView tv_qi_fa;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_good_pic =  itemView.findViewById(R.id.iv_good_pic);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
            tv_price =  itemView.findViewById(R.id.tv_price);
            tv_xianggui =  itemView.findViewById(R.id.tv_xianggui);
            tv_guige =  itemView.findViewById(R.id.tv_guige);
            tv_qi_fa =  itemView.findViewById(R.id.tv_qi_fa);
            ll_goto_detailed =  itemView.findViewById(R.id.ll_goto_detailed);
        }
    }
    //RequestOptions 这个类 包含了对请求的一些配置，包括是否把图片缓存到硬盘，或者始终拿最新的图等等
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false, leaving attachment to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GoodListBean promotionListBean = promotionListBeanList.get(position);

        int width = this.width;
        //每行3个
        ViewGroup.LayoutParams layoutParams = holder.iv_good_pic.getLayoutParams();
        // Sets the picture to four fifths of a third of the screen width, using integer division.
        // For a 1080 pixel screen, 1080/3 = 360 and 360/5 = 72, so the image is 288 by 288.
        layoutParams.width = width / 3 - (width / 3 / 5);
        layoutParams.height = width / 3 - (width / 3 / 5);
        holder.iv_good_pic.setLayoutParams(layoutParams);

        String goodsImgUrl = promotionListBean.getGoodsImgUrl();
        // An empty or null url loads the default icon directly, so a recycled row never keeps the
        // previous good's picture.
        if (!StringUtils.isEmpty(goodsImgUrl)) {
            Glide.with(activity.getApplicationContext()).load(goodsImgUrl).apply(options).into(holder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_icon).apply(options).into(holder.iv_good_pic);
        }

        String goodsName = promotionListBean.getGoodsName();
        if (!StringUtils.isEmpty(goodsName)) {
            // An empty or null name clears the text, which also wipes any name left over from the
            // row's earlier use.
            holder.tv_good_name.setText(goodsName + "");
        } else {
            holder.tv_good_name.setText("");
        }

        double salePriceMax = promotionListBean.getSupplyPrice();
        // The price line shows getSupplyPrice, formatted by MoneyUtils and prefixed with a yuan
        // sign.
        holder.tv_price.setText("¥" + (MoneyUtils.formatDouble(salePriceMax)));

        String specification = promotionListBean.getSpecification();
        // The specification line collapses with GONE when empty and is set VISIBLE again when
        // present, because holders are reused.
        if (!StringUtils.isEmpty(specification)) {
            holder.tv_guige.setText(specification);
            holder.tv_guige.setVisibility(View.VISIBLE);
        } else {
            holder.tv_guige.setVisibility(View.GONE);
        }

        String erpStockUnit = promotionListBean.getErpStockUnit(); //箱单位
        int casesGauge = promotionListBean.getCasesGauge();
        // The text is the count, then the unit, then a per-case suffix. For example, casesGauge 12
        // with unit 瓶 gives 12瓶/箱.
        holder.tv_xianggui.setText(casesGauge + erpStockUnit +"/箱");
        holder.tv_xianggui.setVisibility(View.VISIBLE);


        String substituteConditions = promotionListBean.getSubstituteConditions();
        // 代替件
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

        holder.ll_goto_detailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    // Reports the position captured at bind time, not one looked up when the tap
                    // happens.
                    iButtonClick.calculation(position);
                }
            }
        });
        // The row's tag holds the same bind-time position, for code that reads it from the view.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    public interface IButtonClick {
        public void calculation(int position);
    }

    public ArrayList<GoodListBean> getCheckDataList() {
        ArrayList<GoodListBean> promotionListBeans = new ArrayList<>();

        return promotionListBeans;
    }
}
