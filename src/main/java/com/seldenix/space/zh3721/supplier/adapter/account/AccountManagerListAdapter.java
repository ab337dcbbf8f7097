/*
 * Binds StoreChildBean items to rows that show the real name, username and mobile number, and
 * shows an empty or null field as blank text. A tap on a row goes to ButtonInterface.editInfo with
 * the row position, and the owner looks the item up through getmList(). The list is held by
 * reference, so the owner must call a notify method after changing it.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.account.StoreChildBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 子账号管理页面适配器
 */
public class AccountManagerListAdapter extends RecyclerView.Adapter<AccountManagerListAdapter.ClViewHolder> {

    /**
     * Held by reference. getItemCount reads its size, so it must not be null.
     */
    private List<StoreChildBean> mList;
    private Context context;
    /**
     * May be null, or replaced later through setButtonSetOnclick; taps are ignored while it is
     * null.
     */
    private ButtonInterface buttonInterface;


    public AccountManagerListAdapter(Context context, ButtonInterface buttonInterface, List<StoreChildBean> mList) {
        this.context = context;
        this.mList = mList;
        this.buttonInterface = buttonInterface;
    }

    @Override
    public ClViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClViewHolder(LayoutInflater.from(context).inflate(R.layout.item_show_acount_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(ClViewHolder holder, final int position) {

        StoreChildBean storeChildBean = mList.get(position);

        String realName = storeChildBean.getRealName();
        String username = storeChildBean.getUsername();
        String mobile = storeChildBean.getMobile();

        // All three text fields are set on every bind, blanks included, so a recycled holder does
        // not show the previous row's text.
        if (!StringUtils.isEmpty(realName)) {
            holder.tv_name.setText(realName);
        } else {
            holder.tv_name.setText("");
        }
        if (!StringUtils.isEmpty(username)) {
            holder.tv_user_name.setText(username);
        } else {
            holder.tv_user_name.setText("");
        }
        if (!StringUtils.isEmpty(mobile)) {
            holder.tv_phone.setText(mobile);
        } else {
            holder.tv_phone.setText("");
        }

        //设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound.
                if (buttonInterface != null) {
                    buttonInterface.editInfo(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public class ClViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_user_name;
        public TextView tv_phone;

        public ClViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);

        }
    }

    //自定义一个按钮接口并且为它设置一个按钮点击
    public interface ButtonInterface {
        /**
         * pos is the adapter position captured when the row was bound.
         */
        public void editInfo(int pos);
    }


    public List<StoreChildBean> getmList() {
        return mList;
    }


    /**
     * Overrides RecyclerView.Adapter.getItemId with the row position, so an id changes when its
     * row moves.
     */
    public long getItemId(int position) {
        return position;
    }
}
