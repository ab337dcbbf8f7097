/*
 * Feeds a GridView with one square image cell per URL in the list it is given, reusing each cell's
 * ViewHold through the view tag. Each cell's side is the width passed to the constructor. Each
 * bind either starts a Glide load with the shared options or shows the default icon when the URL
 * is empty.
 */
package com.seldenix.space.zh3721.supplier.adapter.order.user;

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

public class SupplierUserOrderGoodListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Read by index in getView, and getCount follows its size, so the list must not be null.
     */
    private List<String> mAdvInfoBeanList;

    /**
     * Cell side length in pixels, used for both width and height.
     */
    private int ivWidth;

    /**
     * Shared by every load: center-crop into the square cell, the default icon while loading and
     * on failure, and high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon)
            .placeholder(R.mipmap.default_icon)
            .priority(Priority.HIGH);

    public SupplierUserOrderGoodListAdapter(Context context, List<String> mAdvInfoBeanList, int screenWidth) {
        this.context = context;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
        this.ivWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return this.mAdvInfoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, boxed, not the URL at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_supplier_order_img_list, null);
            hold = new ViewHold();
            hold.iv_icon = convertView.findViewById(R.id.item_album);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        // 设置模块宽高
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ivWidth, ivWidth);
        // The params are rebuilt on every bind, so a recycled cell is always resized to ivWidth by
        // ivWidth.
        hold.iv_icon.setLayoutParams(linearParams);


        String url = this.mAdvInfoBeanList.get(position);
        if (!StringUtils.isEmpty(url)) {
            Glide
                    .with(context.getApplicationContext())
                    .load(url)
                    .apply(options)
                    .into(hold.iv_icon);
        } else {
            // Clearing cancels any load still pending on a recycled cell, so an earlier row's
            // image can't land after the default icon is set. isEmpty treats both null and "" as
            // empty.
            Glide.with(context.getApplicationContext()).clear(hold.iv_icon);
            hold.iv_icon.setImageResource(R.mipmap.default_icon);
        }
        return convertView;
    }

    private static class ViewHold {

        private OvalImageView2 iv_icon;


    }


}
