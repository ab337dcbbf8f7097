/*
 * Pages through a ready-made list of Views in a ViewPager. A page's View is added to the container
 * when the pager asks for it and removed when the pager drops it. Each View is its own page key,
 * so isViewFromObject only checks identity.
 */
package com.seldenix.space.zh3721.supplier.adapter.good;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerViewAdapter extends PagerAdapter {

    private List<View> listBean;

    public BannerViewAdapter(List<View> listBean) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (listBean == null) {
            listBean = new ArrayList<>();
        }
        this.listBean = listBean;
    }

    public void setDataList(List<View> datas) {
        // A null or empty argument is ignored and the current pages stay. The pager reads the new
        // list only after notifyDataSetChanged.
        if (null != datas && datas.size() > 0)
            this.listBean = datas;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View image = listBean.get(position);
        // Each View can have only one parent, so the same View must not be added while it is still
        // attached elsewhere.
        container.addView(image);
        return image;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        // Reporting every page as gone makes ViewPager destroy and re-create all pages on
        // notifyDataSetChanged. That way a list swapped in by setDataList is shown, not the old
        // Views.
        return POSITION_NONE;//其实就是- 2
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
