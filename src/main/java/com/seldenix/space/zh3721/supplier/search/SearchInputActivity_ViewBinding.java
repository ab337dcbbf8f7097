/*
 * Connects SearchInputActivity's seven annotated view fields to the views with the matching ids
 * under a root view, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the activity must have set its content view first. Each lookup throws
 * when its id is absent or the found view has a different type, naming the field in the message.
 */
package com.seldenix.space.zh3721.supplier.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.GridViewForScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchInputActivity_ViewBinding implements Unbinder {
    private SearchInputActivity target;

    public SearchInputActivity_ViewBinding(SearchInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchInputActivity_ViewBinding(SearchInputActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
        // idFlowlayout is also the parent passed when SearchInputActivity inflates its history tag
        // views.
        target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
        target.gvAdvData = Utils.findRequiredViewAsType(source, R.id.gv_adv_data, "field 'gvAdvData'", GridViewForScrollView.class);
    }

    @Override
    public void unbind() {
        SearchInputActivity target = this.target;
        // A second unbind throws here, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.tvSerachBack = null;
        target.idFlowlayout = null;
        target.ivDelete = null;
        target.idFlowlayoutHistory = null;
        target.gvAdvData = null;
    }
}
