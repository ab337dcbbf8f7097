/*
 * Binds SupplierUserOrderDetailedActivity to the same set of view ids that the other binding class
 * in this package uses. Each view is written into a package-visible field of the activity during
 * construction, and unbind writes null back into each one. The constructors perform every lookup
 * eagerly, so a layout missing any of these ids cannot produce a partly bound activity. The
 * binding remembers the activity in target, and that reference is the only state shared between
 * construction and unbind.
 */
package com.seldenix.space.zh3721.supplier.ui.order.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.MyListView;

public class SupplierUserOrderDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind. A null value means the views have already
   * been released.
   */
  private SupplierUserOrderDetailedActivity target;

  /**
   * Uses the window's decor view as the search root, which works only after setContentView has
   * placed the layout in the window.
   */
  public SupplierUserOrderDetailedActivity_ViewBinding(
      SupplierUserOrderDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form binds from any root view the caller supplies.
   */
  public SupplierUserOrderDetailedActivity_ViewBinding(
      SupplierUserOrderDetailedActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException if the id is absent under source
    // or the view cannot be cast to the given class. The quoted text identifies the field in that
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The declared class here is TextView, so the layout element with this id must be a TextView
    // or a subclass.
    target.ivBackRightSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_right_search, "field 'ivBackRightSearch'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderDetailSudi = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_sudi, "field 'tvOrderDetailSudi'", TextView.class);
    target.tvOrderDetailSudiTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_sudi_time, "field 'tvOrderDetailSudiTime'", TextView.class);
    target.imgJinru = Utils.findRequiredViewAsType(source, R.id.img_jinru, "field 'imgJinru'", ImageView.class);
    target.linSenhuo = Utils.findRequiredViewAsType(source, R.id.lin_senhuo, "field 'linSenhuo'", LinearLayout.class);
    target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
    target.tvShow1 = Utils.findRequiredViewAsType(source, R.id.tv_show1, "field 'tvShow1'", TextView.class);
    target.tvShowPhoe = Utils.findRequiredViewAsType(source, R.id.tv_show_phoe, "field 'tvShowPhoe'", TextView.class);
    target.tvShow2 = Utils.findRequiredViewAsType(source, R.id.tv_show2, "field 'tvShow2'", TextView.class);
    // Cast to ImageButton, so the activity field must be declared as ImageButton or a supertype of
    // it.
    target.ivSelectAddr = Utils.findRequiredViewAsType(source, R.id.iv_select_addr, "field 'ivSelectAddr'", ImageButton.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_name, "field 'tvGoodDetailName'", TextView.class);
    target.tvOrderDetailWords = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_words, "field 'tvOrderDetailWords'", TextView.class);
    target.tvShowBeans = Utils.findRequiredViewAsType(source, R.id.tv_show_beans, "field 'tvShowBeans'", TextView.class);
    target.tvOrderDetailOrderMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_method, "field 'tvOrderDetailOrderMethod'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.tvOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tvOrderLeft'", TextView.class);
    target.tvOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_order_right, "field 'tvOrderRight'", TextView.class);
    // This lookup comes late in the sequence, but each lookup is independent, so statement order
    // does not affect which views end up in the fields.
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    // The list is cast to the app's MyListView, so a plain ListView under this id would fail the
    // cast.
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", MyListView.class);
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
    target.tvOrderKdgs = Utils.findRequiredViewAsType(source, R.id.tv_order_kdgs, "field 'tvOrderKdgs'", TextView.class);
    target.tvOrderKddh = Utils.findRequiredViewAsType(source, R.id.tv_order_kddh, "field 'tvOrderKddh'", TextView.class);
    target.llWuliuBottom = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_bottom, "field 'llWuliuBottom'", LinearLayout.class);
    target.llSendType = Utils.findRequiredViewAsType(source, R.id.ll_send_type, "field 'llSendType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local, then clears the field, so the method still reaches the activity
    // after marking the binding empty.
    SupplierUserOrderDetailedActivity target = this.target;
    // Guards against a repeat call, which would otherwise clear fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on the views. Any later access from the
    // activity sees null rather than a stale view.
    target.ivBack = null;
    target.ivBackRightSearch = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvOrderDetailSudi = null;
    target.tvOrderDetailSudiTime = null;
    target.imgJinru = null;
    target.linSenhuo = null;
    target.llWuliu = null;
    target.tvShow1 = null;
    target.tvShowPhoe = null;
    target.tvShow2 = null;
    target.ivSelectAddr = null;
    target.llAddress = null;
    target.tvGoodDetailName = null;
    target.tvOrderDetailWords = null;
    target.tvShowBeans = null;
    target.tvOrderDetailOrderMethod = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.llOrderInfo = null;
    target.swipeTarget = null;
    target.tvOrderLeft = null;
    target.tvOrderRight = null;
    target.tvAllTopView = null;
    target.lvContent = null;
    target.tvOrderSendTime = null;
    target.tvOrderKdgs = null;
    target.tvOrderKddh = null;
    target.llWuliuBottom = null;
    target.llSendType = null;
  }
}
