/*
 * Shows a single-choice list of type names in a RecyclerView. onCreateViewHolder inflates
 * item_select_type_layout, and ButterKnife fills the holder's views. onBindViewHolder sets each
 * row's text and picks the selected or normal background from the bean's select flag. Tapping a
 * row clears every bean's flag, tells the optional listener, marks the tapped bean and redraws the
 * whole list, so the selection state lives in the shared list of beans rather than in the adapter.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.account.SelectTypeItemBean;

import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up after the
     * next notify.
     */
    private List<SelectTypeItemBean> mList;
    /**
     * Public and may stay null; it is set through setClickItemListener or assigned directly.
     */
    public OnClickItemListener mOnClickItemListener;

    public SelectTypeAdapter(Context context, List<SelectTypeItemBean> list) {
        this.mContext =context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_type_layout, parent, false);
        return new SelectTypeViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectTypeViewHolder viewHolder = (SelectTypeViewHolder) holder;
        SelectTypeItemBean selectTypeItemBean = mList.get(position);
        boolean select = selectTypeItemBean.isSelect();
        String typeName = selectTypeItemBean.getTypeName();
        viewHolder.selectTypeTv.setText(typeName);
        if (select) {
            viewHolder.selectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_selected_bg));
        } else {
            viewHolder.selectTypeTv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_normal_bg));
        }
        viewHolder.selectTypeTv.setOnClickListener(view -> {
           // Every flag is cleared first so that exactly one bean is selected after the tap; with
           // A selected and B tapped, A ends false and B ends true.
           for (int i = 0; i < mList.size(); i++){
               mList.get(i).setSelect(false);
           }
           // The listener runs before the tapped bean is marked, so while it runs no bean in the
           // list is selected.
           if (mOnClickItemListener != null){
               mOnClickItemListener.onItemClick(position);
           }
           mList.get(position).setSelect(true);
           // Every row is redrawn because the previously selected row must also switch back to the
           // normal background.
           notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SelectTypeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.select_type_tv)
        TextView selectTypeTv;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;
        public SelectTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickItemListener{
        void onItemClick(int position);
    }

    public void setClickItemListener(OnClickItemListener listener){
        this.mOnClickItemListener = listener;
    }
}
