/*
 * Binds a list of goods beans into rows of item_good_manager, showing image, name, supply price,
 * specification, case size, substitute conditions and a review status that decides which action
 * buttons appear. The screen width is read once in the constructor and used on every bind to make
 * the image square. A tap on an action button is turned into a numeric code by matching the
 * button's current label text. That code goes with the row position to the IButtonClick callback
 * given at construction. A tap on the detail area sends code 5.
 */
package com.seldenix.space.zh3721.supplier.adapter.goodmanager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import com.seldenix.space.zh3721.supplier.bean.goodmanager.GoodMaagerListBea;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GoodManagerTabAdapter extends RecyclerView.Adapter<GoodManagerTabAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied; onBindViewHolder and getItemCount read it directly, so
     * changes made by the caller show once the adapter is notified.
     */
    private List<GoodMaagerListBea> promotionListBeanList;
    private Context ctx;
    /**
     * Screen width in pixels, read once in the constructor; a later change in width is not picked
     * up by this adapter instance.
     */
    private int width = 0;
    private Activity activity;

    /**
     * The activity must be non-null because its window manager is queried here for display
     * metrics; it is also kept for the Glide calls, which use its application context.
     */
    public GoodManagerTabAdapter(Activity activity, Context ctx, IButtonClick iButtonClick, List<GoodMaagerListBea> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity = activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
    }

    /**
     * Shared by both image loads below: the default icon shows while loading and when a load
     * fails, and the request is given high priority.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);

    @Override
    public GoodManagerTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_good_manager, parent, false);
        GoodManagerTabAdapter.ViewHolder viewHolder = new GoodManagerTabAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Fills one recycled row from the bean at position. Every bind replaces each click listener,
     * and each listener captures this position, so a tap reports the index the row had when it was
     * last bound.
     */
    @Override
    public void onBindViewHolder(GoodManagerTabAdapter.ViewHolder holder, final int position) {
        final GoodMaagerListBea promotionBean = promotionListBeanList.get(position);
        //提报按钮 审核中 通过 拒绝：原因
        int submissionReviewState = promotionBean.getSubmissionReviewState();
        // States 0 (pending submission) and 3 (rejected) show all four buttons as clone, delete,
        // modify, submit. States 1 (under review) and 2 (approved) hide the first three with
        // INVISIBLE, which keeps their space, and relabel the fourth as clone. Only state 3 shows
        // the reason line. Any other value matches no case and leaves the status, buttons and
        // reason as the recycled row last had them.
        switch (submissionReviewState) {
            case 0://待提报
                holder.tv_status.setText("待提报");
                holder.tv_order_one.setVisibility(View.VISIBLE);
                holder.tv_order_two.setVisibility(View.VISIBLE);
                holder.tv_order_three.setVisibility(View.VISIBLE);
                holder.tv_order_forth.setVisibility(View.VISIBLE);
                holder.tv_order_one.setText("克隆");
                holder.tv_order_two.setText("删除");
                holder.tv_order_three.setText("修改");
                holder.tv_order_forth.setText("提报");
                holder.tv_reason.setVisibility(View.GONE);
                break;
            case 1://审核中
                holder.tv_status.setText("审核中");
                holder.tv_order_one.setVisibility(View.INVISIBLE);
                holder.tv_order_two.setVisibility(View.INVISIBLE);
                holder.tv_order_three.setVisibility(View.INVISIBLE);
                holder.tv_order_forth.setVisibility(View.VISIBLE);
                holder.tv_order_forth.setText("克隆");
                holder.tv_reason.setVisibility(View.GONE);
                break;
            case 2://通过
                holder.tv_status.setText("审核通过");
                holder.tv_order_one.setVisibility(View.INVISIBLE);
                holder.tv_order_two.setVisibility(View.INVISIBLE);
                holder.tv_order_three.setVisibility(View.INVISIBLE);
                holder.tv_order_forth.setVisibility(View.VISIBLE);
                holder.tv_order_forth.setText("克隆");
                holder.tv_reason.setVisibility(View.GONE);
                break;
            case 3://拒绝
                holder.tv_status.setText("审核拒绝");
                holder.tv_order_one.setVisibility(View.VISIBLE);
                holder.tv_order_two.setVisibility(View.VISIBLE);
                holder.tv_order_three.setVisibility(View.VISIBLE);
                holder.tv_order_forth.setVisibility(View.VISIBLE);
                holder.tv_order_one.setText("克隆");
                holder.tv_order_two.setText("删除");
                holder.tv_order_three.setText("修改");
                holder.tv_order_forth.setText("提报");
                holder.tv_reason.setVisibility(View.VISIBLE);
                // An empty or null reply still shows the bare "原因：" prefix, so the reason line
                // stays visible with nothing after the colon.
                String recentlyAuditReply = promotionBean.getRecentlyAuditReply();
                if (!StringUtils.isEmpty(recentlyAuditReply)) {
                    holder.tv_reason.setText("原因：" + recentlyAuditReply);
                } else {
                    holder.tv_reason.setText("原因：");
                }
                break;
        }

        // 修改图片宽高
        int width = this.width;
        final ViewGroup.LayoutParams layoutParams = holder.iv_good_pic.getLayoutParams();
        // Integer arithmetic on a 1080-pixel-wide screen: 1080 / 3 = 360, minus 360 / 5 = 72,
        // gives 288, and the height is set to the same value so the image is square.
        layoutParams.width = width / 3;
        layoutParams.width -= layoutParams.width / 5;
        layoutParams.height = layoutParams.width;
        holder.iv_good_pic.setLayoutParams(layoutParams);//宽高 根据屏宽/3-其间隙=图片宽

        //图片
        String productImgUrl = promotionBean.getProductImgUrl();
        // A non-empty URL is loaded from the network; otherwise the default icon is also loaded
        // through Glide, so the request on this recycled view is replaced either way.
        if (!StringUtils.isEmpty(productImgUrl)) {
            Glide.with(activity.getApplicationContext())
                    .load(productImgUrl)
                    .apply(options)
                    .into(holder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_icon)
                    .apply(options)
                    .into(holder.iv_good_pic);
        }
        //名字
        String goodsName = promotionBean.getGoodsName();
        if (!StringUtils.isEmpty(goodsName)) {
            holder.tv_good_name.setText("" + goodsName);
        } else {
            holder.tv_good_name.setText("");
        }
        //供货价
        double supplyPrice = promotionBean.getSupplyPrice();
        // The price is always shown; MoneyUtils.formatDouble does the number formatting and only
        // the yuan sign is added here.
        holder.tv_price.setText("¥" + MoneyUtils.formatDouble(supplyPrice));

        String specification = promotionBean.getSpecification();
        if (!StringUtils.isEmpty(specification)) {
            //规格
            holder.tv_guige.setText("" + specification);
            holder.tv_guige.setVisibility(View.VISIBLE);
        } else {
            holder.tv_guige.setVisibility(View.GONE);
        }
        String casesGauge = promotionBean.getCasesGauge();
        String stockUnitName = promotionBean.getStockUnitName();

        // Case size shows only when non-empty, with the stock unit inserted when present: "12"
        // with unit "瓶" gives "12瓶/箱", and "12" with no unit gives "12/箱".
        if (!StringUtils.isEmpty(casesGauge)) {
            //箱规+单位+ /箱
            if (TextUtils.isEmpty(stockUnitName)) {
                holder.tv_xianggui.setText(casesGauge + "/箱");
            } else {
                holder.tv_xianggui.setText(casesGauge + stockUnitName + "/箱");
            }
            holder.tv_xianggui.setVisibility(View.VISIBLE);
        } else {
            holder.tv_xianggui.setText("");
            holder.tv_xianggui.setVisibility(View.GONE);
        }
        //根据 isSubstitute 和 substituteConditions 显示
        int isSubstitute = promotionBean.getIsSubstitute();
        String substituteConditions = promotionBean.getSubstituteConditions();
        // The substitute line shows only when isSubstitute is 1 and the conditions text is
        // non-empty; if either is missing, the line is hidden.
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
        // The label is read when the button is tapped, not when it is bound, so the action follows
        // whatever text the switch above gave this slot.
        holder.tv_order_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    buttonCallBack(holder.tv_order_one.getText().toString(), position);
                }
            }
        });
        holder.tv_order_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    buttonCallBack(holder.tv_order_two.getText().toString(), position);
                }
            }
        });
        holder.tv_order_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    buttonCallBack(holder.tv_order_three.getText().toString(), position);
                }
            }
        });
        holder.tv_order_forth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    buttonCallBack(holder.tv_order_forth.getText().toString(), position);
                }
            }
        });
        // The detail area skips the label lookup and always sends code 5.
        holder.ll_goto_detailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iButtonClick != null) {
                    iButtonClick.buttonClick(position, 5);
                }
            }
        });
    }

    /**
     * Maps a button label to its action code: clone 1, delete 2, modify 3, submit 4. An empty or
     * unmatched label sends nothing. The match is on the exact visible strings, so changing a
     * label in the switch changes or drops its action. The callers check iButtonClick for null;
     * this method does not.
     */
    private void buttonCallBack(String name, int position) {
        if (!StringUtils.isEmpty(name)) {
            if (name.equals("克隆")) {
                iButtonClick.buttonClick(position, 1);
            } else if (name.equals("删除")) {
                iButtonClick.buttonClick(position, 2);
            } else if (name.equals("修改")) {
                iButtonClick.buttonClick(position, 3);
            } else if (name.equals("提报")) {
                iButtonClick.buttonClick(position, 4);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null; the count follows its current size.
        return promotionListBeanList.size();
    }

    /**
     * Looks up the row's views once per inflated layout so later binds reuse them; each id must
     * exist in item_good_manager, or findViewById leaves the field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 管理1个商品  图片等
         */

        private OvalImageView2 iv_good_pic;
        private TextView tv_good_name;
        private TextView tv_guige;
        private TextView tv_xianggui;
        private TextView tv_qi_fa;

        private TextView tv_price;
        private TextView tv_status;
        private LinearLayout ll_goto_detailed;

        private TextView tv_order_one;
        private TextView tv_order_two;
        private TextView tv_order_three;
        private TextView tv_order_forth;
        private TextView tv_reason;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_good_pic = itemView.findViewById(R.id.iv_good_pic);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_guige = itemView.findViewById(R.id.tv_guige);
            tv_qi_fa = itemView.findViewById(R.id.tv_qi_fa);
            tv_xianggui = itemView.findViewById(R.id.tv_xianggui);
            tv_status = itemView.findViewById(R.id.tv_status);
            ll_goto_detailed = itemView.findViewById(R.id.ll_goto_detailed);
            tv_order_one = itemView.findViewById(R.id.tv_order_one);
            tv_order_two = itemView.findViewById(R.id.tv_order_two);
            tv_order_three = itemView.findViewById(R.id.tv_order_three);
            tv_order_forth = itemView.findViewById(R.id.tv_order_forth);
            tv_reason = itemView.findViewById(R.id.tv_reason);


        }
    }

    /**
     * Set only in the constructor; when null, taps on the action buttons and the detail area do
     * nothing.
     */
    private IButtonClick iButtonClick;

    /**
     * Called with the position captured at bind time and an action code, so the receiver looks up
     * the item itself in the same list.
     */
    public interface IButtonClick {
        void buttonClick(int position, int orderType);//1 克隆 2 删除 3 修改 4 提报 5 详情
    }

}
