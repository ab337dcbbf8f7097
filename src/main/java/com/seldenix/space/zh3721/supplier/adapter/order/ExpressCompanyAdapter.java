/*
 * Shows a list of express company beans as rows, each with the bean's name and a checkbox, and
 * keeps at most one bean checked whenever one is turned on. Tapping a row's check area or its name
 * calls checkState. checkState flips that bean's flag, clears every other bean when the flag turns
 * on, and then calls notifyDataSetChanged so the rows redraw. getCheckReasion reads the checked
 * bean back. The caller's list is stored by reference and its beans are changed in place, so the
 * caller sees the same check flags.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.bean.order.ExpressCompanyBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExpressCompanyAdapter extends BaseAdapter {

    private Context context;

    private List<ExpressCompanyBean> mAdvInfoBeanList;

    /**
     * The list is kept as given, not copied; a null list makes getCount return 0, so getView is
     * never asked for a row.
     */
    public ExpressCompanyAdapter(Context context, List<ExpressCompanyBean> advInfoBeanList) {
        this.context = context;
        this.mAdvInfoBeanList = advInfoBeanList;
    }


    @Override
    public int getCount() {
        if (mAdvInfoBeanList == null) {
            return 0;
        }
        return mAdvInfoBeanList.size();
    }

    /**
     * Returns the position, not the bean; to get the checked bean, use getCheckReasion.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHold holder = null;
        // A reused row view already carries its ViewHold in the tag, which saves the findViewById
        // lookups; only a new view is inflated and tagged.
        ExpressCompanyBean bean = mAdvInfoBeanList.get(position);
        if (view == null) {
            view = View.inflate(context, R.layout.module_item_website_show_order_info, null);
            holder = new ViewHold();
            holder.tv_show_name = view.findViewById(R.id.tv_show_name);
            holder.rl_check = view.findViewById(R.id.rl_check);
            holder.cb_box = view.findViewById(R.id.cb_box);
            view.setTag(holder);
        } else {
            holder = (ViewHold) view.getTag();
        }

        // A null or empty name sets "" so a reused row doesn't keep the text of the row it last
        // showed.
        String name = bean.getName();
        if (!StringUtils.isEmpty(name)) {
            holder.tv_show_name.setText(name);
        } else {
            holder.tv_show_name.setText("");
        }
        // The checkbox is set from the bean on every bind because a reused view still holds the
        // previous row's state.
        if (bean.isCheck()) {
            holder.cb_box.setChecked(true);
        } else {
            holder.cb_box.setChecked(false);
        }

        // 判断设置点击事件
        holder.rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkState(position);
            }
        });
        // Both click listeners are replaced on each bind, so a reused view always toggles the
        // position it shows now.
        holder.tv_show_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkState(position);
            }
        });
        return view;
    }

    /**
     * 改变 item 状态
     *
     * @param position
     */
    private void checkState(int position) {
        // Example with three beans where index 1 is checked: tapping index 2 turns it on, and the
        // loop clears 0 and 1, leaving only 2 checked; tapping 2 again turns it off and touches no
        // other bean, leaving none checked.
        ExpressCompanyBean adv = mAdvInfoBeanList.get(position);
        if (adv.isCheck()) {
            adv.setCheck(false);
        } else {
            adv.setCheck(true);
            for (int i = 0; i < mAdvInfoBeanList.size(); i++) {
                if (i != position) {
                    ExpressCompanyBean showWebsiteBean = mAdvInfoBeanList.get(i);
                    showWebsiteBean.setCheck(false);
                    mAdvInfoBeanList.set(i, showWebsiteBean);
                }
            }
        }
        // The set calls write back the same objects; notifyDataSetChanged is what makes the
        // visible checkboxes match the new flags.
        mAdvInfoBeanList.set(position, adv);
        notifyDataSetChanged();
    }

    /**
     * 获得选中的 数据bean
     *
     * @return
     */
    public ExpressCompanyBean getCheckReasion() {
        // Returns null when the list is null or empty or no bean is checked; if several are
        // checked, the loop keeps the last one.
        ExpressCompanyBean bean = null;
        if (mAdvInfoBeanList != null && mAdvInfoBeanList.size() > 0) {
            for (int i = 0; i < mAdvInfoBeanList.size(); i++) {
                ExpressCompanyBean expressCompanyBean = mAdvInfoBeanList.get(i);
                if (expressCompanyBean != null && expressCompanyBean.isCheck()) {
                    bean = expressCompanyBean;
                }
            }
        }
        return bean;
    }

    /**
     * Holds the three row views found once per inflated view and stored in its tag.
     */
    private static class ViewHold {
        private RelativeLayout rl_check;
        private CheckBox cb_box;
        private TextView tv_show_name;
    }
}
