/*
 * Binds the views of GoodsLoanDetailActivity for ButterKnife, assigning each annotated field from
 * a view found by id in a source view. unbind later nulls those fields. The single-argument
 * constructor takes the source from the activity window's decor view.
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

public class GoodsLoanDetailActivity_ViewBinding implements Unbinder {
private GoodsLoanDetailActivity target;

public GoodsLoanDetailActivity_ViewBinding(GoodsLoanDetailActivity target) {
	this(target, target.getWindow().getDecorView());
}

public GoodsLoanDetailActivity_ViewBinding(GoodsLoanDetailActivity target, View source) {
	this.target = target;

	// Every lookup is required: a missing id or a wrong view type throws, and the quoted field
	// name appears in the message.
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
	GoodsLoanDetailActivity target = this.target;
	// target is set to null before the fields are cleared, so any later unbind call throws here.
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
