/*
 * Feeds an AdapterView, the menu grid, with one cell per menu entry. getView reuses a recycled
 * convertView when one is given and inflates only when it is null. It then sets the text and a
 * click listener for the current position. The tap callback comes in through the constructor and
 * may be null.
 */
package com.seldenix.space.zh3721.supplier.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.HomeMenuShowBean;

import java.util.List;

/**
 * Cells of the operations menu grid: an icon over the entry's showText. A tap reports the cell's
 * position through HomeItemClick. The list is kept by reference.
 */
public class OperateMenuAdapter extends BaseAdapter {

    public interface HomeItemClick {
        void itemClick(int position);
    }

    private List<HomeMenuShowBean> menus;
    private Context context;
    private HomeItemClick homeItemClick;

    public OperateMenuAdapter(List<HomeMenuShowBean> menus, Context context, HomeItemClick homeItemClick, NormalActivity activity) {
        this.menus = menus;
        this.context = context;
        this.homeItemClick = homeItemClick;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The AdapterView passes null when it has no recycled cell to offer.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_operate_menu, parent, false);
        }
        // Looked up on every call, because no view holder is cached.
        TextView tvText = convertView.findViewById(R.id.operate_menu_text_tv);
        tvText.setText(menus.get(position).getShowText());
        // Replaced on every call so a reused cell reports its new position. For example, a view
        // first shown at 0 and reused at 5 reports 5.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeItemClick != null) {
                    homeItemClick.itemClick(position);
                }
            }
        });
        return convertView;
    }
}
