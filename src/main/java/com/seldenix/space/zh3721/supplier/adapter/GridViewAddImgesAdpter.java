/*
 * Backs a grid of picture cells from a list of maps, each with a "path" entry that is either a
 * remote address or a local file path, loaded by Glide at high priority. Unless onlyShow is set,
 * getCount keeps one trailing cell for an add button while the list is below maxImages. getView
 * draws that cell with an icon chosen by showAddPicType and hides its delete button. Delete taps
 * on image cells go to IDeleteCallBack with the cell position and the dataType given at
 * construction, and the owner then calls notifyDataSetChanged(list) to redraw.
 */
package com.seldenix.space.zh3721.supplier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 展示上传的图片的GridVIEW适配器
 */
public class GridViewAddImgesAdpter extends BaseAdapter {

    /**
     * Each map needs a non-null "path" value, because getView calls toString() on it. Outside
     * onlyShow mode, getCount treats a null list as zero images, which leaves only the add cell.
     */
    private List<Map<String, Object>> datas;
    private Context context;
    private LayoutInflater inflater;
    private boolean onlyShow = false;//只显示图片，不显示删除和添加按钮
    private int showAddPicType = 1;//添加按钮的样式，1：识别拍照，2：+
    private int maxImages = 9;//可选图片数量
    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private IDeleteCallBack iDeleteCallBack = null;
    /**
     * Passed back unchanged in every delete callback, so one callback can tell several grids
     * apart.
     */
    private int dataType;

    /**
     * Shared by every Glide request in this adapter, so all images load at high priority.
     */
    RequestOptions options = new RequestOptions().priority(Priority.HIGH);

    /**
     * getCount and getView read this flag on every call, so the change shows at the next
     * notifyDataSetChanged.
     */
    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    public List<Map<String, Object>> getDatas() {
        return datas;
    }

    public GridViewAddImgesAdpter(List<Map<String, Object>> datas, Context context, int showAddPicType, boolean onlyShow, GridViewAddImgesAdpter.IDeleteCallBack iDeleteCallBack, int dataType) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.showAddPicType = showAddPicType;
        this.onlyShow = onlyShow;
        this.iDeleteCallBack = iDeleteCallBack;
        this.dataType = dataType;
    }

    public int getMaxImages() {
        return maxImages;
    }

    /**
     * getCount compares against this value on each call, so notifyDataSetChanged must follow a
     * change before the grid uses the new limit.
     */
    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    /**
     * Example: maxImages 9 with 5 images gives 6 cells, the last one being the add cell. With 9
     * images the count reaches 10, so only the 9 images show and there is no add cell.
     */
    @Override
    public int getCount() { // 多返回一个，用来给添加按钮占位
        if (onlyShow) {
            return datas.size();
        } else {
            int count = datas == null ? 1 : datas.size() + 1;
            if (count > maxImages) {
                return datas.size();
            } else {
                return count;
            }
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the map; callers that need the data use
        // getDatas().
        return position;
    }

    /**
     * Stores the passed list by reference and redraws, so later changes to that list show up at
     * the next redraw.
     */
    public void notifyDataSetChanged(List<Map<String, Object>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_add_picture, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridViewAddImgesAdpter.ViewHolder) convertView.getTag();
        }
        // The add cell is any position past the last image, and getCount allows only one such
        // trailing slot. A null list also lands here.
        if (datas == null || position >= datas.size()) {// 如果没有图片或者图片没有达到最大数量，最后一个显示添加按钮
            // Starts as the type-1 icon, so any showAddPicType other than 1 or 2 gets the same
            // icon as type 1.
            int resid = R.mipmap.pic_choose_l;
            if (showAddPicType == 1) {
                resid = R.mipmap.pic_choose_l;
            } else if (showAddPicType == 2) {
                resid = R.mipmap.add_pic_more;
            }
            Glide.with(context.getApplicationContext()).load(resid).apply(options).into(holder.ivimage);
            // GONE rather than INVISIBLE, so the hidden button takes no layout space in the add
            // cell.
            holder.btdel.setVisibility(View.GONE);
        } else { // 上面被占完了，就显示图片
            // A map with no "path" entry throws NullPointerException here.
            String path = datas.get(position).get("path").toString();
            // Any path that contains "http" anywhere is loaded as a URL string. Every other path
            // is wrapped in a File and loaded from local storage.
            if (path.contains("http")) { // 远程图片
                Glide.with(context.getApplicationContext()).load(path).apply(options).into(holder.ivimage);
                if (onlyShow) {
                    // INVISIBLE keeps the button's layout space in display-only mode, unlike the
                    // GONE used for the add cell.
                    holder.btdel.setVisibility(View.INVISIBLE);
                } else {
                    holder.btdel.setVisibility(View.VISIBLE);
                }
            } else {
                File file = new File(path);
                Glide.with(context.getApplicationContext()).load(file).apply(options).into(holder.ivimage);
                if (onlyShow) {
                    holder.btdel.setVisibility(View.INVISIBLE);
                } else {
                    holder.btdel.setVisibility(View.VISIBLE);
                }
            }
        }

        // The listener is set on every bind so a recycled view does not keep one that captured an
        // old position. It is attached to the add cell too, but cannot fire there while the button
        // is GONE.
        holder.btdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDeleteCallBack != null) {
                    iDeleteCallBack.delete(position, dataType);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public final OvalImageView2 ivimage;
        public final ImageButton btdel;
        public final View root;

        public ViewHolder(View root) {
            ivimage = (OvalImageView2) root.findViewById(R.id.iv_image);
            btdel = (ImageButton) root.findViewById(R.id.bt_del);
            this.root = root;
        }

    }

    /**
     * index is the tapped cell's position, which is the same as the image's index in datas.
     * dataType is the value the adapter was built with.
     */
    public interface IDeleteCallBack {
        public void delete(int index, int dataType);
    }
}
