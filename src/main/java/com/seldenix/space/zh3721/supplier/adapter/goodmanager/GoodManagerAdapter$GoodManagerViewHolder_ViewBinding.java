/*
 * Binds the fifteen views of one goods row to the matching fields of
 * GoodManagerAdapter.GoodManagerViewHolder, looking each up by resource id in the constructor.
 * unbind later sets those same fields back to null. The constructor must run before unbind, and
 * unbind works only once: a second call finds target already null and throws.
 */
package com.seldenix.space.zh3721.supplier.adapter.goodmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

public class GoodManagerAdapter$GoodManagerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; it is set to null on unbind, and that null is what
   * marks this binding as released.
   */
  private GoodManagerAdapter.GoodManagerViewHolder target;

  public GoodManagerAdapter$GoodManagerViewHolder_ViewBinding(
      GoodManagerAdapter.GoodManagerViewHolder target, View source) {
    this.target = target;

    // Each lookup is Butter Knife's required lookup, which fails and names the quoted field if
    // source lacks the id or the view is of another class, so the row layout must contain every id
    // bound here.
    target.llOrderTopState = Utils.findRequiredViewAsType(source, R.id.ll_order_top_state, "field 'llOrderTopState'", LinearLayout.class);
    target.tvOrderTopState = Utils.findRequiredViewAsType(source, R.id.tv_order_top_state, "field 'tvOrderTopState'", TextView.class);
    target.tvOderTopStateReason = Utils.findRequiredViewAsType(source, R.id.tv_order_top_state_reason, "field 'tvOderTopStateReason'", TextView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", OvalImageView2.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvXianggui = Utils.findRequiredViewAsType(source, R.id.tv_xianggui, "field 'tvXianggui'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQiFa = Utils.findRequiredViewAsType(source, R.id.tv_qi_fa, "field 'tvQiFa'", TextView.class);
    target.llLookDetail = Utils.findRequiredViewAsType(source, R.id.ll_look_detail, "field 'llLookDetail'", LinearLayout.class);
    target.tvOrderOne = Utils.findRequiredViewAsType(source, R.id.tv_order_one, "field 'tvOrderOne'", TextView.class);
    target.tvOrderTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_two, "field 'tvOrderTwo'", TextView.class);
    target.tvOrderThree = Utils.findRequiredViewAsType(source, R.id.tv_order_three, "field 'tvOrderThree'", TextView.class);
    target.tvOrderForth = Utils.findRequiredViewAsType(source, R.id.tv_order_forth, "field 'tvOrderForth'", TextView.class);
    target.llGotoDetailed = Utils.findRequiredViewAsType(source, R.id.ll_goto_detailed, "field 'llGotoDetailed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target has been reset.
    GoodManagerAdapter.GoodManagerViewHolder target = this.target;
    // Because this.target is reset just below, a repeated unbind lands here and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference drops the holder's hold on the row's views.
    target.llOrderTopState = null;
    target.tvOrderTopState = null;
    target.tvOderTopStateReason = null;
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvXianggui = null;
    target.tvGuige = null;
    target.tvPrice = null;
    target.tvQiFa = null;
    target.llLookDetail = null;
    target.tvOrderOne = null;
    target.tvOrderTwo = null;
    target.tvOrderThree = null;
    target.tvOrderForth = null;
    target.llGotoDetailed = null;
  }
}
