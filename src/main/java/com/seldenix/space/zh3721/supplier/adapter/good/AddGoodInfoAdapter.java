/*
 * Shows a good's pictures in a RecyclerView with two row kinds, chosen by each AddGoodItemBean's
 * type. Picture rows are loaded with Glide and can be previewed or deleted, and add rows ask for a
 * new picture. getItemViewType, onCreateViewHolder and onBindViewHolder all key on the same type
 * values, which keeps each holder cast to the class it was built as. Every user action goes out
 * through OnClickItemListener, and the adapter never changes its list itself. getPicList gives
 * back only the picture entries.
 */
package com.seldenix.space.zh3721.supplier.adapter.good;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.good.AddGoodItemBean;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import java.util.ArrayList;
import java.util.List;

public class AddGoodInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The empty list made here is replaced by the constructor argument, so the adapter works on
     * the caller's list by reference.
     */
    private List<AddGoodItemBean> mAddGoodItemBeans = new ArrayList<>();

    public AddGoodInfoAdapter(Context context, List<AddGoodItemBean> list) {
        mContext = context;
        mAddGoodItemBeans = list;
    }

    /**
     * These are the values that AddGoodItemBean.getType is compared against to choose the row kind
     * and holder class.
     */
    public static final int ADD_PIC_TYPE = 1;
    public static final int NORMAL_PIC_TYPE = 0;

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's own type, so the RecyclerView's view type is also the row kind that
        // onCreateViewHolder switches on.
        return mAddGoodItemBeans.get(position).getType();
    }

    /**
     * Builds a new list of the NORMAL_PIC_TYPE entries only, in list order, leaving out add rows.
     * For example, items [picture, picture, add] give a list of the first two. A null backing list
     * gives an empty result.
     */
    public List<AddGoodItemBean> getPicList() {
        List<AddGoodItemBean> addGoodItemBeans = new ArrayList<>();
        if (mAddGoodItemBeans != null) {
            for (int i = 0; i < mAddGoodItemBeans.size(); i++) {
                AddGoodItemBean addGoodItemBean = mAddGoodItemBeans.get(i);
                if (addGoodItemBean.getType() == NORMAL_PIC_TYPE) {
                    addGoodItemBeans.add(addGoodItemBean);
                }
            }
        }
        return addGoodItemBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // NORMAL_PIC_TYPE rows pair item_add_picture with AddNormalPicViewHolder, and ADD_PIC_TYPE
        // rows pair item_add_normal_picture with AddPicViewHolder. onBindViewHolder casts by the
        // same type, so these pairs must stay matched.
        if (viewType == NORMAL_PIC_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_picture, parent, false);
            return new AddNormalPicViewHolder(view);
        } else if (viewType == ADD_PIC_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_normal_picture, parent, false);
            return new AddPicViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddGoodItemBean addGoodItemBean = mAddGoodItemBeans.get(position);
        int type = addGoodItemBean.getType();
        // The cast holds because this type is read from the same bean that getItemViewType used
        // for this position.
        if (type == ADD_PIC_TYPE) {
            AddPicViewHolder addPicViewHolder = (AddPicViewHolder) holder;
            // An add row reacts only to taps on its image, which call addPic. Its delete button
            // gets no listener here.
            addPicViewHolder.ivImage.setOnClickListener(v -> {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.addPic();
                }
            });
        } else if (type == NORMAL_PIC_TYPE) {
            AddNormalPicViewHolder addNormalPicViewHolder = (AddNormalPicViewHolder) holder;
            // url is captured so the preview tap hands the listener the same address that was
            // loaded into this row.
            String url = addGoodItemBean.getUrl();
            Glide.with(mContext).load(url).into(addNormalPicViewHolder.ivImage);
            addNormalPicViewHolder.btDel.setOnClickListener(v -> {
                if (mOnClickItemListener != null) {
                    // deletePic receives the position this row was bound with, as an index into
                    // the list the adapter shares with its caller.
                    mOnClickItemListener.deletePic(position);
                }
            });
            addNormalPicViewHolder.ivImage.setOnClickListener(v -> {
                if (mOnClickItemListener != null) {
                    // The listener receives both the url and the image view the picture was loaded
                    // into.
                    mOnClickItemListener.lookPic(url, addNormalPicViewHolder.ivImage);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mAddGoodItemBeans.size();
    }

    /**
     * Inner holder for add rows. It reads the same two ids as AddNormalPicViewHolder, so both
     * layouts need iv_image and bt_del.
     */
    public class AddPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        OvalImageView2 ivImage;
        @BindView(R.id.bt_del)
        ImageButton btDel;

        public AddPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AddNormalPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        OvalImageView2 ivImage;
        @BindView(R.id.bt_del)
        ImageButton btDel;

        public AddNormalPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional. Every callback checks it for null when the tap happens, so leaving it unset turns
     * all row taps into no-ops.
     */
    public OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void addPic();

        void deletePic(int position);

        void lookPic(String url, OvalImageView2 ivImage);
    }
}
