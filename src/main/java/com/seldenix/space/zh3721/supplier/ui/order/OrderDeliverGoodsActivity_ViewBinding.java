/*
 * Connects the views of a layout to the fields of an OrderDeliverGoodsActivity and later releases
 * them. A constructor looks up each required view by id under a root view and stores it in the
 * matching activity field, and unbind clears the same fields. The binding is meant to be made
 * once, after the layout exists, and released once; a second unbind throws.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class OrderDeliverGoodsActivity_ViewBinding implements Unbinder {

    private OrderDeliverGoodsActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the lookups fail.
     */
    public OrderDeliverGoodsActivity_ViewBinding(OrderDeliverGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up twelve views under source in the order written; the first one that is missing or of
     * another type throws, and the fields assigned before it stay assigned.
     */
    public OrderDeliverGoodsActivity_ViewBinding(OrderDeliverGoodsActivity target, View source) {
        this.target = target;

        target.rbKd = Utils.findRequiredViewAsType(source, R.id.rb_kd, "field 'rbKd'", RadioButton.class);
        target.rbZixing = Utils.findRequiredViewAsType(source, R.id.rb_zixing, "field 'rbZixing'", RadioButton.class);
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
        target.tvKdgs = Utils.findRequiredViewAsType(source, R.id.tv_kdgs, "field 'tvKdgs'", TextView.class);
        target.etKddh = Utils.findRequiredViewAsType(source, R.id.et_kddh, "field 'etKddh'", EditText.class);
        target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
        target.etSjName = Utils.findRequiredViewAsType(source, R.id.et_sj_name, "field 'etSjName'", EditText.class);
        target.etSjLxfs = Utils.findRequiredViewAsType(source, R.id.et_sj_lxfs, "field 'etSjLxfs'", EditText.class);
        target.etSjCph = Utils.findRequiredViewAsType(source, R.id.et_sj_cph, "field 'etSjCph'", EditText.class);
        // The view at ll_sg_info is fetched as a TableLayout, so the layout must use that class or
        // a subclass at this id.
        target.llSgInfo = Utils.findRequiredViewAsType(source, R.id.ll_sg_info, "field 'llSgInfo'", TableLayout.class);
        target.btnConfigure = Utils.findRequiredViewAsType(source, R.id.btn_configure, "field 'btnConfigure'", Button.class);
        target.llPsfs = Utils.findRequiredViewAsType(source, R.id.ll_psfs, "field 'llPsfs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderDeliverGoodsActivity target = this.target;
        // A null target means unbind already ran, so a repeated call is rejected instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views while the activity object lives on; any later use
        // of them in the activity meets null.
        target.rbKd = null;
        target.rbZixing = null;
        target.rgGroup = null;
        target.tvKdgs = null;
        target.etKddh = null;
        target.llWuliu = null;
        target.etSjName = null;
        target.etSjLxfs = null;
        target.etSjCph = null;
        target.llSgInfo = null;
        target.btnConfigure = null;
        target.llPsfs = null;
    }
}
