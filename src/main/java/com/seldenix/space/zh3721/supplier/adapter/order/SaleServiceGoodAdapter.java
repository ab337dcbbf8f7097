/*
 * Shows the returned goods of one after-sale record as rows of image, name, price and quantity.
 * SaleServiceAdapter creates a new instance for each card it binds and passes in that record's
 * item list.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.ReturnGoodItem;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.util.List;

public class SaleServiceGoodAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference; a null list makes getItemCount throw.
     */
    private List<ReturnGoodItem> mList;

    public SaleServiceGoodAdapter(Context context, List<ReturnGoodItem> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_service_goods, parent, false);
        return new SaleServiceGoodViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SaleServiceGoodViewHolder viewHolder = (SaleServiceGoodViewHolder) holder;
        ReturnGoodItem returnGoodItem = mList.get(position);
        String productImage = returnGoodItem.getProductImage();
        String productName = returnGoodItem.getProductName();
        String goodPrice = returnGoodItem.getPrice();
        String applyNum = returnGoodItem.getReturnNum();
        // Glide loads productImage asynchronously into itemAlbum, and Glide.with(mContext) ties
        // the request to that context.
        Glide.with(mContext).load(productImage).into(viewHolder.itemAlbum);
        viewHolder.tvGoodName.setText(productName);
        // The price is shown as the raw string, with no currency prefix, unlike the refund amounts
        // in SaleServiceAdapter.
        viewHolder.tvGoodsPrice.setText(goodPrice);
        // The quantity is prefixed with x, so a returnNum of 2 shows x2.
        viewHolder.tvApplyJianShu.setText("x" + applyNum);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills the four fields through
     * SaleServiceGoodAdapter$SaleServiceGoodViewHolder_ViewBinding.
     */
    public class SaleServiceGoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_album) OvalImageView2 itemAlbum;
        @BindView(R.id.tv_goodName) TextView tvGoodName;
        @BindView(R.id.tv_goods_price) TextView tvGoodsPrice;
        @BindView(R.id.tv_apply_jianShu) TextView tvApplyJianShu;

        public SaleServiceGoodViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
