/*
 * Binds supplier SKU beans into rows of item_manager_good, showing image, name, specification with
 * a unit suffix, stock, price and delivery-way names. A modify-stock bar shows or hides according
 * to the delivery ways. ButterKnife fills the views of ManagerGoodViewHolder when the holder is
 * built. The only tap handled here is the modify-stock button, which passes the row's bean to the
 * listener from setOnItemClickListener. The listener is checked on each tap, so it may be set
 * after rows are bound.
 */
package com.seldenix.space.zh3721.supplier.adapter.goodmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.goodmanager.SupplierSkuListItemBean;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.util.List;

/**
 * 管理商品
 */
public class ManagerGoodAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly, so it must be
     * non-null.
     */
    private List<SupplierSkuListItemBean> mList;


    public ManagerGoodAdapter(Context context, List<SupplierSkuListItemBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manager_good, parent,
                false);
        return new ManagerGoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ManagerGoodViewHolder for every
        // viewType.
        ManagerGoodViewHolder holder1 = ((ManagerGoodViewHolder) holder);
        SupplierSkuListItemBean bean = mList.get(position);
        String goodsImgUrl = bean.getGoodsImgUrl();
        String goodsName = bean.getGoodsName();
        String specification = bean.getSpecification();
        int erpStockUnit = bean.getErpStockUnit();
        int casesGauge = bean.getCasesGauge();
        int stock = bean.getStock();
        String supplyPrice = bean.getSupplyPrice();
        String deliveryWayNames = bean.getDeliveryWayNames();
        String deliveryWays = bean.getDeliveryWays();

        // The modify-stock bar shows when deliveryWays contains the character 1 or 5 anywhere.
        // "1,3" or "5" show it, "2,3" hides it, and "15" or "10" also match. An empty or null
        // value hides it.
        if (!TextUtils.isEmpty(deliveryWays)) {
            //交付方式
            if (deliveryWays.contains("1") || deliveryWays.contains("5")) {
                holder1.llBottomModifyStock.setVisibility(View.VISIBLE);
            } else {
                holder1.llBottomModifyStock.setVisibility(View.GONE);
            }
        } else {
            holder1.llBottomModifyStock.setVisibility(View.GONE);
        }
        // Both memory and disk caches are skipped, so each bind fetches the image again; the
        // default icon shows when a load fails.
        Glide.with(mContext)
                .load(goodsImgUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.default_icon)
                .into(holder1.ivGoodPic);
        //商品名
        holder1.tvGoodName.setText(goodsName);
        //商品规格
        String danw = "";
        // Unit codes 0 to 4 pick a suffix, and any other code leaves it empty. With specification
        // "500ml" and code 1 the text is "500ml/瓶"; with an empty specification and code 3 it is
        // just "/箱".
        switch (erpStockUnit) {
            case 0:
                danw = "/件";
                break;
            case 1:
                danw = "/瓶";
                break;
            case 2:
                danw = "/装";
                break;
            case 3:
                danw = "/箱";
                break;
            case 4:
                danw = "/袋";
                break;
        }

        if (!TextUtils.isEmpty(specification)) {
            holder1.tvGuige.setText(specification + danw);
        } else {
            holder1.tvGuige.setText(danw);
        }

        // Stock (an int) and price (a string from the bean) are shown unformatted after their
        // labels.
        holder1.stockNum.setText("库存：" + stock);
        holder1.tvPrice.setText("价格：" + supplyPrice);
        holder1.tvGoodsDeliveryWaysType.setText(deliveryWayNames);
        // The lambda captures this bind's bean, so the listener gets the item object instead of a
        // position.
        holder1.tvModifyStock.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.modifyStock(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A non-static inner class, so each holder holds a reference to the adapter; ButterKnife.bind
     * in the constructor fills the annotated fields from itemView.
     */
    public class ManagerGoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_good_pic)
        OvalImageView2 ivGoodPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.stock_num)
        TextView stockNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_look_detail)
        LinearLayout llLookDetail;
        @BindView(R.id.tv_goods_deliveryWays_type)
        TextView tvGoodsDeliveryWaysType;
        @BindView(R.id.tv_modify_stock)
        TextView tvModifyStock;
        @BindView(R.id.ll_bottom_modify_stock)
        LinearLayout llBottomModifyStock;
        @BindView(R.id.ll_goto_detailed)
        LinearLayout llGotoDetailed;

        public ManagerGoodViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implementations must provide both methods; modifyStock receives the bean captured when the
     * row was last bound.
     */
    public interface OnItemClickListener {
        void itemClick();

        void modifyStock(SupplierSkuListItemBean itemBean);
    }

    /**
     * Public, so it can also be assigned directly; when null, modify-stock taps are ignored.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }
}
