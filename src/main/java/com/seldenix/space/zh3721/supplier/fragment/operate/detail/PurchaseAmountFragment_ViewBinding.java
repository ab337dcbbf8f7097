/*
 * Attaches thirteen views from a fragment's layout to that fragment's fields and detaches them in
 * unbind, with IDs and types matching the two other detail bindings beside it. The constructor
 * expects an inflated source view that contains every listed ID; unbind expects to run once, after
 * the views are no longer needed.
 */
package com.seldenix.space.zh3721.supplier.fragment.operate.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PurchaseAmountFragment_ViewBinding implements Unbinder {
  /**
   * The only state: non-null between construction and unbind, null after, which guards against
   * double unbinding.
   */
  private PurchaseAmountFragment target;

  public PurchaseAmountFragment_ViewBinding(PurchaseAmountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does a findViewById on source and then a checked cast; a null result
    // or wrong class becomes an IllegalStateException quoting the field label.
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.linSelectTime = Utils.findRequiredViewAsType(source, R.id.lin_select_time, "field 'linSelectTime'", LinearLayout.class);
    // This lookup asks for ImageButton; if the layout uses a plain ImageView for iv_select_time,
    // the cast check fails here.
    target.ivSelectTime = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'ivSelectTime'", ImageButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export, "field 'tvExport'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.linTopExpot = Utils.findRequiredViewAsType(source, R.id.lin_top_expot, "field 'linTopExpot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseAmountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment mirrors one in the constructor; a field left out here would keep its view
    // after unbind.
    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.linSelectTime = null;
    target.ivSelectTime = null;
    target.tvTime = null;
    target.tvExport = null;
    target.tvSum = null;
    target.linTopExpot = null;
  }
}
