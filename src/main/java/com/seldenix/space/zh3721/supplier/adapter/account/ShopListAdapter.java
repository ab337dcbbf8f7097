/*
 * Lists stores in a RecyclerView, with one module_shop_list row per store showing its name and a
 * settings icon. onBindViewHolder fills in the name, sends a tap on the name to the
 * ButtonInterface callback with the row position, and shows the icon only when the store's state
 * is 1. The callback comes from the constructor and can be replaced later with
 * setButtonSetOnclick.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.account.StoreCommitBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ClViewHolder> {
    private Context context;
    /**
     * May be null; a tap on the name then does nothing.
     */
    private ButtonInterface buttonInterface;
    private List<StoreCommitBean> storeCommitBeanList;

    public interface ButtonInterface {
        void gotoDetailed(int position);
    }

    public ShopListAdapter(Context context, List<StoreCommitBean> storeCommitBeanList, ButtonInterface buttonInterface) {
        this.context = context;
        this.buttonInterface = buttonInterface;
        this.storeCommitBeanList = storeCommitBeanList;
    }

    @Override
    public ClViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_shop_list, parent, false);
        ClViewHolder holder = new ClViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClViewHolder holder, final int position) {
        final StoreCommitBean storeCommitBean = storeCommitBeanList.get(position);
        String storeName = storeCommitBean.getStoreName();
        // A null or empty name is written as "", so a reused row never keeps an earlier store's
        // name.
        if (!StringUtils.isEmpty(storeName)) {
            holder.tv_name.setText(storeName);
        } else {
            holder.tv_name.setText("");
        }

        //详情 点击触发
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != buttonInterface) {
                    //利用回调   触发事件
                    buttonInterface.gotoDetailed(position);
                }
            }
        });

        // Any state other than 1 makes the icon INVISIBLE, which still reserves its space in the
        // row, unlike GONE.
        if (storeCommitBean.getState() == 1) {
            holder.btn_setting_server.setVisibility(View.VISIBLE);
        } else {
            holder.btn_setting_server.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return storeCommitBeanList.size();
    }

    //回调
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ClViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name; //标题
        public ImageView btn_setting_server; //设置按钮

        /**
         * Both views are found by id once per holder, so binding does not search the view tree
         * again.
         */
        public ClViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            btn_setting_server = (ImageView) itemView.findViewById(R.id.btn_setting_server);
        }
    }

    /**
     * Uses the row position itself as the item id, so ids follow positions rather than stores.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
