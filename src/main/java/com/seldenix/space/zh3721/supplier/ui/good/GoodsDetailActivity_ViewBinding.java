/*
 * Binds the views of GoodsDetailActivity for ButterKnife. Each annotated field is looked up by id
 * in a source view and assigned directly, and unbind sets them back to null. The one-argument
 * constructor uses the activity window's decor view as the source.
 */
package com.seldenix.space.zh3721.supplier.ui.good;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.NoScrollViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
private GoodsDetailActivity target;

public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
	this(target, target.getWindow().getDecorView());
}

public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
	this.target = target;

	// Each lookup throws if the id is absent or the view has another type; the quoted text names
	// the field in that error.
	target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
	target.tvGotoShop = Utils.findRequiredViewAsType(source, R.id.tv_goto_shop, "field 'tvGotoShop'", TextView.class);
	target.btnChangeLeft = Utils.findRequiredViewAsType(source, R.id.btn_change_left, "field 'btnChangeLeft'", Button.class);
	target.btnChangeRight = Utils.findRequiredViewAsType(source, R.id.btn_change_right, "field 'btnChangeRight'", Button.class);
	target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
	target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
	target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
	target.llGoodDetailView2 = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_view2, "field 'llGoodDetailView2'", LinearLayout.class);
}

@Override
public void unbind() {
	GoodsDetailActivity target = this.target;
	// Because target is cleared first, a second unbind call fails here instead of clearing the
	// fields again.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	target.tvBackHome = null;
	target.tvGotoShop = null;
	target.btnChangeLeft = null;
	target.btnChangeRight = null;
	target.llHome = null;
	target.llShop = null;
	target.vp = null;
	target.llGoodDetailView2 = null;
}
}
