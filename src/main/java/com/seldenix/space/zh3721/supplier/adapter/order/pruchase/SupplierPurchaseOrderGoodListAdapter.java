/*
 * Supplies the square product thumbnails for an order card's picture grid, one URL per cell.
 * getView reuses cells through a holder stored in the view tag and sizes each picture to ivWidth
 * on both sides. It then loads the URL through Glide with a center crop, falling back to the
 * default icon.
 */
package com.seldenix.space.zh3721.supplier.adapter.order.pruchase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SupplierPurchaseOrderGoodListAdapter extends BaseAdapter {
    /**
     * Held by reference, and getCount uses its size, so it must not be null.
     */
    private List<String> mAdvInfoBeanList;
    /**
     * centerCrop fills the square cell without distortion and cuts off whatever overflows.
     */
    RequestOptions options = new RequestOptions().centerCrop()
            .error(R.mipmap.default_icon)
            .placeholder(R.mipmap.default_icon)
            .priority(Priority.HIGH);
    private Context context;
    private int ivWidth;

    public SupplierPurchaseOrderGoodListAdapter(Context context, List<String> mAdvInfoBeanList, int ivWidth) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
        this.ivWidth = ivWidth;
    }

    @Override
    public int getCount() {
        return mAdvInfoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_supplier_order_img_list, null);
            holder = new ViewHold();
            holder.iv_icon =  convertView.findViewById(R.id.item_album);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        // Sets the picture to ivWidth by ivWidth on every bind, e.g. 216 × 216 px when the caller
        // passes 216.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ivWidth, ivWidth);
        holder.iv_icon.setLayoutParams(layoutParams);
        String image = mAdvInfoBeanList.get(position);
        // A null or empty URL starts no Glide load for this cell and shows the default icon.
        if (!StringUtils.isEmpty(image)) {
            Glide.with(context.getApplicationContext()).load(image).apply(options).into(holder.iv_icon);
        } else {
            // Cancels any load still pending from the URL this recycled cell showed before, so
            // that load cannot overwrite the default icon set next.
            Glide.with(context.getApplicationContext()).clear(holder.iv_icon);
            holder.iv_icon.setImageResource(R.mipmap.default_icon);
        }
        return convertView;
    }

    /**
     * Caches the single picture view of a cell.
     */
    private static class ViewHold {
        private OvalImageView2 iv_icon;
    }
}
