/*
 * Shows a list of goods records in a RecyclerView: each row is inflated from item_good_manager_new
 * and wrapped in a GoodManagerViewHolder, whose constructor binds its views through Butter Knife.
 * onBindViewHolder styles the header and the four action buttons from one orderState shared by all
 * rows. It then fills the image, name, price, specification, case gauge and substitute text from
 * the bean, and routes taps to the OnClickGoodItemListener. The listener is read when a tap
 * happens, so it may be set before or after binding; while it is null, taps do nothing.
 */
package com.seldenix.space.zh3721.supplier.adapter.goodmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.goodmanager.GoodMaagerListBea;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GoodManagerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<GoodMaagerListBea> mList;
    /**
     * Fixed at construction and applied to every row; only the values 0 to 3 get a header and
     * button layout.
     */
    private int orderState;

    public GoodManagerAdapter(Context context, List<GoodMaagerListBea> list, int orderState) {
        this.mContext = context;
        this.mList = list;
        this.orderState = orderState;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_manager_new, parent, false);

        return new GoodManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The cast holds because onCreateViewHolder creates no other holder type.
        GoodManagerViewHolder viewHolder = (GoodManagerViewHolder) holder;
        GoodMaagerListBea bean = mList.get(position);

        String productImgUrl = bean.getProductImgUrl();
        String goodsName = bean.getGoodsName();
        double supplyPrice = bean.getSupplyPrice();


        // 0: pending submission, 1: under review, 2: approved, 3: rejected
        switch (orderState) {
            // A state outside 0 to 3 matches no case, leaving the header, reason line and buttons
            // as the layout or a previous binding of this recycled view left them.
            case 0:
                viewHolder.llOrderTopState.setBackgroundResource(R.drawable.shape_yellow_top_left_right_corner_10);
                viewHolder.tvOrderTopState.setText("待提报");
                viewHolder.tvOrderTopState.setTextColor(mContext.getResources().getColor(R.color.color_f08900));

                // States 0 and 3 show all four buttons, with the fourth labelled for submission;
                // states 1 and 2 keep only the fourth, labelled clone.
                viewHolder.tvOrderOne.setVisibility(View.VISIBLE);
                viewHolder.tvOrderTwo.setVisibility(View.VISIBLE);
                viewHolder.tvOrderThree.setVisibility(View.VISIBLE);
                viewHolder.tvOrderForth.setVisibility(View.VISIBLE);

                viewHolder.tvOrderOne.setText("删除");
                viewHolder.tvOrderTwo.setText("修改");
                viewHolder.tvOrderThree.setText("克隆");
                viewHolder.tvOrderForth.setText("提报");
                // Every case sets the reason line's visibility, since a recycled view may still
                // show it from a rejected row.
                viewHolder.tvOderTopStateReason.setVisibility(View.GONE);

                break;
            case 1:
                viewHolder.llOrderTopState.setBackgroundResource(R.drawable.shape_blue_top_left_right_corner_10);
                viewHolder.tvOrderTopState.setText("审核中");
                viewHolder.tvOrderTopState.setTextColor(mContext.getResources().getColor(R.color.color_526584));

                // INVISIBLE rather than GONE keeps the hidden buttons' space, so the fourth button
                // stays in place.
                viewHolder.tvOrderOne.setVisibility(View.INVISIBLE);
                viewHolder.tvOrderTwo.setVisibility(View.INVISIBLE);
                viewHolder.tvOrderThree.setVisibility(View.INVISIBLE);
                viewHolder.tvOrderForth.setVisibility(View.VISIBLE);

                viewHolder.tvOrderForth.setText("克隆");
                viewHolder.tvOderTopStateReason.setVisibility(View.GONE);

                break;
            case 2:
                viewHolder.llOrderTopState.setBackgroundResource(R.drawable.shape_green_top_left_right_corner_10);
                viewHolder.tvOrderTopState.setText("审核通过");
                viewHolder.tvOrderTopState.setTextColor(mContext.getResources().getColor(R.color.color_00a177));

                viewHolder.tvOrderOne.setVisibility(View.INVISIBLE);
                viewHolder.tvOrderTwo.setVisibility(View.INVISIBLE);
                viewHolder.tvOrderThree.setVisibility(View.INVISIBLE);
                viewHolder.tvOrderForth.setVisibility(View.VISIBLE);

                viewHolder.tvOrderForth.setText("克隆");
                viewHolder.tvOderTopStateReason.setVisibility(View.GONE);

                break;
            case 3:
                viewHolder.llOrderTopState.setBackgroundResource(R.drawable.shape_red_top_left_right_corner_10);
                viewHolder.tvOrderTopState.setText("审核拒绝");
                viewHolder.tvOrderTopState.setTextColor(mContext.getResources().getColor(R.color.color_d82727));

                viewHolder.tvOrderOne.setVisibility(View.VISIBLE);
                viewHolder.tvOrderTwo.setVisibility(View.VISIBLE);
                viewHolder.tvOrderThree.setVisibility(View.VISIBLE);
                viewHolder.tvOrderForth.setVisibility(View.VISIBLE);

                viewHolder.tvOrderOne.setText("删除");
                viewHolder.tvOrderTwo.setText("修改");
                viewHolder.tvOrderThree.setText("克隆");
                viewHolder.tvOrderForth.setText("提报");

                // A null or empty reply still shows the reason line, with the prefix and no text
                // after it.
                viewHolder.tvOderTopStateReason.setVisibility(View.VISIBLE);
                String reason = bean.getRecentlyAuditReply();
                if (!StringUtils.isEmpty(reason)) {
                    viewHolder.tvOderTopStateReason.setText("原因：" + reason);
                } else {
                    viewHolder.tvOderTopStateReason.setText("原因：");
                }

                break;
        }


        // Glide loads the image asynchronously into this view, and the request is tied to
        // mContext's lifecycle.
        Glide.with(mContext).load(productImgUrl).into(viewHolder.ivGoodPic);
        viewHolder.tvGoodName.setText(goodsName);
        // The price always shows, formatted by MoneyUtils.formatDouble after a currency prefix.
        viewHolder.tvPrice.setText("价格：¥" + MoneyUtils.formatDouble(supplyPrice));


        String specification = bean.getSpecification();
        // When the specification is null or empty, the line is hidden rather than left blank.
        if (!StringUtils.isEmpty(specification)) {
            viewHolder.tvGuige.setText(specification);
            viewHolder.tvGuige.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvGuige.setVisibility(View.GONE);
        }

        String casesGauge = bean.getCasesGauge();
        String stockUnitName = bean.getStockUnitName();
        // Example: casesGauge "12" with no unit name gives "12/箱", and with unit name "X" it gives
        // "12X/箱".
        if (!StringUtils.isEmpty(casesGauge)) {
            if (TextUtils.isEmpty(stockUnitName)) {
                viewHolder.tvXianggui.setText(casesGauge + "/" + "箱");
            } else {
                viewHolder.tvXianggui.setText(casesGauge + stockUnitName + "/" + "箱");
            }

            viewHolder.tvXianggui.setVisibility(View.VISIBLE);
        } else {
            // Text is cleared as well as hidden, so no stale value is left on a recycled view.
            viewHolder.tvXianggui.setText("");
            viewHolder.tvXianggui.setVisibility(View.GONE);
        }


        int isSubstitute = bean.getIsSubstitute();
        String substituteConditions = bean.getSubstituteConditions();


        // The line ends up visible only when isSubstitute is 1 and the conditions are non-empty;
        // the empty branch overrides the VISIBLE set just before it.
        if (isSubstitute == 1) {
            viewHolder.tvQiFa.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(substituteConditions)) {
                viewHolder.tvQiFa.setText(substituteConditions);
            } else {
                viewHolder.tvQiFa.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvQiFa.setVisibility(View.GONE);
        }


        // Listeners are set again on each bind, replacing the ones from the view's previous row;
        // each lambda captures this bind's bean and position.
        viewHolder.llGotoDetailed.setOnClickListener(view -> {
            if (null != mOnClickGoodItemListener) {
                mOnClickGoodItemListener.clickItem(bean);
            }
        });


        // position is captured at bind time and stays fixed until the row is bound again.
        viewHolder.tvOrderOne.setOnClickListener(view -> {
            if (null != mOnClickGoodItemListener) {
                mOnClickGoodItemListener.clickOneBtn(bean, position);
            }
        });

        viewHolder.tvOrderTwo.setOnClickListener(view -> {
            if (null != mOnClickGoodItemListener) {
                mOnClickGoodItemListener.clickTwoBtn(bean);
            }
        });

        viewHolder.tvOrderThree.setOnClickListener(view -> {
            if (null != mOnClickGoodItemListener) {
                mOnClickGoodItemListener.clickThreeBtn(bean);
            }
        });

        // The label is read at tap time, so the listener learns whether the fourth button meant
        // submit or clone in this state.
        viewHolder.tvOrderForth.setOnClickListener(view -> {
            String clickContent = viewHolder.tvOrderForth.getText().toString();
            if (null != mOnClickGoodItemListener) {
                mOnClickGoodItemListener.clickFourBtn(bean, clickContent, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the current size of the list passed to the constructor.
        return mList.size();
    }

    /**
     * An inner class, so the generated binding class reaches its package-private fields directly.
     */
    public class GoodManagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_order_top_state)
        LinearLayout llOrderTopState;
        @BindView(R.id.tv_order_top_state)
        TextView tvOrderTopState;
        @BindView(R.id.tv_order_top_state_reason)
        TextView tvOderTopStateReason;
        @BindView(R.id.iv_good_pic)
        OvalImageView2 ivGoodPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_xianggui)
        TextView tvXianggui;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_qi_fa)
        TextView tvQiFa;
        @BindView(R.id.ll_look_detail)
        LinearLayout llLookDetail;
        @BindView(R.id.tv_order_one)
        TextView tvOrderOne;
        @BindView(R.id.tv_order_two)
        TextView tvOrderTwo;
        @BindView(R.id.tv_order_three)
        TextView tvOrderThree;
        @BindView(R.id.tv_order_forth)
        TextView tvOrderForth;
        @BindView(R.id.ll_goto_detailed)
        LinearLayout llGotoDetailed;


        public GoodManagerViewHolder(View itemView) {
            super(itemView);
            // Butter Knife runs the generated
            // GoodManagerAdapter$GoodManagerViewHolder_ViewBinding. The returned Unbinder is not
            // kept, so the fields stay bound for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Null until setOnClickGoodItemListener is called; every tap handler checks it first.
     */
    public OnClickGoodItemListener mOnClickGoodItemListener;

    public void setOnClickGoodItemListener(OnClickGoodItemListener onClickGoodItemListener) {
        this.mOnClickGoodItemListener = onClickGoodItemListener;
    }


    /**
     * clickItem handles the detail area and clickOneBtn to clickFourBtn handle the four buttons.
     * Only the first and fourth receive the row position, and the fourth also receives its current
     * label.
     */
    public interface OnClickGoodItemListener {
        void clickItem(GoodMaagerListBea bean);

        void clickOneBtn(GoodMaagerListBea bean, int position);

        void clickTwoBtn(GoodMaagerListBea bean);

        void clickThreeBtn(GoodMaagerListBea bean);

        void clickFourBtn(GoodMaagerListBea bean, String clickContent, int position);
    }


}
