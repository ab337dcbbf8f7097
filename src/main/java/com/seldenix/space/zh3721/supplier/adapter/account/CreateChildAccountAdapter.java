/*
 * Lists StoreMenuBean privileges as rows, each with a name and a checkbox whose checked state
 * mirrors the bean's select flag. Tapping a row's button flips that flag and redraws the whole
 * list, so the bean, not the view, holds the state. Owners read the selection back as beans from
 * getCheckStoreMenuList or as a comma-joined id string from getCheckStoreMenuIds. noneCheckAll
 * clears it.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.account.StoreMenuBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CreateChildAccountAdapter extends RecyclerView.Adapter<CreateChildAccountAdapter.ClViewHolder> {

    private List<StoreMenuBean> mList;
    private Context context;
    private ButtonInterface buttonInterface;


    public CreateChildAccountAdapter(Context context, ButtonInterface buttonInterface, List<StoreMenuBean> mList) {
        this.context = context;
        this.mList = mList;
        this.buttonInterface = buttonInterface;
    }

    @Override
    public ClViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClViewHolder(LayoutInflater.from(context).inflate(R.layout.item_create_child_account, parent, false));
    }

    @Override
    public void onBindViewHolder(ClViewHolder viewHolder, final int position) {

        StoreMenuBean storeMenuBean = mList.get(position);

        String privilegeName = storeMenuBean.getPrivilegeName();
        if (!StringUtils.isEmpty(privilegeName)) {
            viewHolder.tv_name.setText(privilegeName);
        } else {
            viewHolder.tv_name.setText("");
        }

        // The checkbox is set both ways on every bind so a recycled row drops the previous row's
        // state.
        if (storeMenuBean.isSelect()) {
            viewHolder.cb_check.setChecked(true);
        } else {
            viewHolder.cb_check.setChecked(false);
        }

        // The new flag is the opposite of the checkbox, which the last bind set from the bean. The
        // handler does not touch the checkbox; notifyDataSetChanged rebinds it from the updated
        // bean.
        viewHolder.btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.cb_check.isChecked()) {
                    storeMenuBean.setSelect(false);
                    mList.set(position, storeMenuBean);
                } else {
                    storeMenuBean.setSelect(true);
                    mList.set(position, storeMenuBean);
                }
                mList.set(position, storeMenuBean);
                notifyDataSetChanged();
            }
        });

        viewHolder.tv_name.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public class ClViewHolder extends RecyclerView.ViewHolder {
        public Button btn_check;
        public TextView tv_name;
        public CheckBox cb_check;


        public ClViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            cb_check = (CheckBox) view.findViewById(R.id.cb_check);
            btn_check = (Button) view.findViewById(R.id.btn_check);

        }
    }

    public interface ButtonInterface {
    }


    public List<StoreMenuBean> getmList() {
        return mList;
    }

    /**
     * Returns a new list holding the same bean objects in list order. It is empty when mList is
     * null or empty.
     */
    public List<StoreMenuBean> getCheckStoreMenuList() {
        List<StoreMenuBean> checkStoreMenuList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                StoreMenuBean storeMenuBean = mList.get(i);
                if (storeMenuBean.isSelect()) {
                    checkStoreMenuList.add(storeMenuBean);
                }
            }
        }
        return checkStoreMenuList;
    }


    /**
     * Clears every flag and then redraws once. A null or empty list is left alone with no redraw.
     */
    public void noneCheckAll() {
        if (mList != null && mList.size() > 0) {
            //全部变成正常状态
            for (int i = 0; i < mList.size(); i++) {
                StoreMenuBean checkStoreMenuList = mList.get(i);
                checkStoreMenuList.setSelect(false);
                mList.set(i, checkStoreMenuList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Joins the ids of selected beans in list order; for example, selected ids 3 and 7 give "3,7".
     * With nothing selected it returns the empty string.
     */
    public String getCheckStoreMenuIds() {
        StringBuilder privilegeIds = new StringBuilder();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                StoreMenuBean storeMenuBean = mList.get(i);
                if (storeMenuBean.isSelect()) {
                    // The first id goes in with no comma and each later id gets a leading comma,
                    // so the result never starts or ends with a separator.
                    if (privilegeIds.length() == 0) {
                        privilegeIds.append(storeMenuBean.getPrivilegeId());
                    } else {
                        privilegeIds.append(","+storeMenuBean.getPrivilegeId());
                    }
                }
            }
        }
        if (!StringUtils.isEmpty(privilegeIds.toString())) {
            return privilegeIds.toString();
        } else {
            return "";
        }
    }

    /**
     * Overrides RecyclerView.Adapter.getItemId with the row position, so an id changes when its
     * row moves.
     */
    public long getItemId(int position) {
        return position;
    }
}
