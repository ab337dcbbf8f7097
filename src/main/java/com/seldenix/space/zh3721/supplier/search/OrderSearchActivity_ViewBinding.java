/*
 * Connects OrderSearchActivity's six annotated view fields to the views with the matching ids
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. findRequiredViewAsType
 * throws when an id is absent or the view has a different type; the field description string is
 * used in that error message.
 */
package com.seldenix.space.zh3721.supplier.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.NoScrollViewPager;

public class OrderSearchActivity_ViewBinding implements Unbinder {
    private OrderSearchActivity target;

    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderSearchActivity_ViewBinding(OrderSearchActivity target, View source) {
        this.target = target;

        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
        target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        OrderSearchActivity target = this.target;
        // Unbinding works once: target is nulled right after this check, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpHome = null;
        target.tvSerachBack = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.llTop = null;
        target.tl1 = null;
    }
}
