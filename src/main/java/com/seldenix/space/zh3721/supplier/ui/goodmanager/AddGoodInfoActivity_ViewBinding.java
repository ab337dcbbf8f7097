/*
 * Binds the add-good activity's widgets to its fields through ButterKnife and clears them again.
 * The one-argument constructor passes the window's decor view to the two-argument one, which looks
 * up each id under that view and writes the result into the matching field of the activity. unbind
 * then nulls the same fields. The constructor must run after the activity's layout is set, since
 * every lookup is required, and unbind may run only once per binding object.
 */
package com.seldenix.space.zh3721.supplier.ui.goodmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.GridViewForScrollView;

/**
 * Implements Unbinder, so the caller keeps this object and calls unbind when the views are no
 * longer in use; until then it holds its reference to the activity.
 */
public class AddGoodInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects a second call.
   */
  private AddGoodInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * window's view tree. Calling this before the layout is inflated makes the first lookup throw.
   */
  public AddGoodInfoActivity_ViewBinding(AddGoodInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same lookups can run against a view other than the decor
   * view. target is stored before any lookup, so if a lookup throws, the fields already assigned
   * stay set.
   */
  public AddGoodInfoActivity_ViewBinding(AddGoodInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts it to the given class.
    // A missing view, or a view of another class, throws IllegalStateException, and the quoted
    // field text is used only in that error message. The lookups run in this fixed order, so the
    // first failing id stops all later ones.
    target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", GridViewForScrollView.class);
    target.rbGoodBzqShi = Utils.findRequiredViewAsType(source, R.id.rb_good_bzq_shi, "field 'rbGoodBzqShi'", RadioButton.class);
    target.rbGoodBzqFou = Utils.findRequiredViewAsType(source, R.id.rb_good_bzq_fou, "field 'rbGoodBzqFou'", RadioButton.class);
    target.etGoodTxbzq = Utils.findRequiredViewAsType(source, R.id.et_good_txbzq, "field 'etGoodTxbzq'", EditText.class);
    target.etGoodDqrq = Utils.findRequiredViewAsType(source, R.id.et_good_dqrq, "field 'etGoodDqrq'", EditText.class);
    target.rbGoodByShi = Utils.findRequiredViewAsType(source, R.id.rb_good_by_shi, "field 'rbGoodByShi'", RadioButton.class);
    target.rbGoodByFou = Utils.findRequiredViewAsType(source, R.id.rb_good_by_fou, "field 'rbGoodByFou'", RadioButton.class);
    target.etGoodTxbytj = Utils.findRequiredViewAsType(source, R.id.et_good_txbytj, "field 'etGoodTxbytj'", EditText.class);
    target.rbGoodHsShi = Utils.findRequiredViewAsType(source, R.id.rb_good_hs_shi, "field 'rbGoodHsShi'", RadioButton.class);
    target.rbGoodHsFou = Utils.findRequiredViewAsType(source, R.id.rb_good_hs_fou, "field 'rbGoodHsFou'", RadioButton.class);
    target.etGoodHsj = Utils.findRequiredViewAsType(source, R.id.et_good_hsj, "field 'etGoodHsj'", EditText.class);
    target.ivXgJian = Utils.findRequiredViewAsType(source, R.id.iv_xg_jian, "field 'ivXgJian'", ImageView.class);
    target.etGoodXgInput = Utils.findRequiredViewAsType(source, R.id.et_good_xg_input, "field 'etGoodXgInput'", EditText.class);
    target.ivXgJia = Utils.findRequiredViewAsType(source, R.id.iv_xg_jia, "field 'ivXgJia'", ImageView.class);
    target.etGoodGuige = Utils.findRequiredViewAsType(source, R.id.et_good_guige, "field 'etGoodGuige'", EditText.class);
    target.etGoodXh = Utils.findRequiredViewAsType(source, R.id.et_good_xh, "field 'etGoodXh'", EditText.class);
    target.etGoodZhongliang = Utils.findRequiredViewAsType(source, R.id.et_good_zhongliang, "field 'etGoodZhongliang'", EditText.class);
    target.gwDetailed = Utils.findRequiredViewAsType(source, R.id.gw_detailed, "field 'gwDetailed'", GridViewForScrollView.class);
    target.btnConfigure = Utils.findRequiredViewAsType(source, R.id.btn_configure, "field 'btnConfigure'", Button.class);
    // The requested class follows the field's type, not the id prefix: tv_good_qr is fetched as an
    // EditText here, and et_good_scrq below as a TextView. The widgets in the layout must stay
    // instances of the classes named here, or the cast throws.
    target.tvGoodQr = Utils.findRequiredViewAsType(source, R.id.tv_good_qr, "field 'tvGoodQr'", EditText.class);
    target.tvGoodQrNo = Utils.findRequiredViewAsType(source, R.id.tv_good_qr_no, "field 'tvGoodQrNo'", TextView.class);
    target.rbGoodBuy = Utils.findRequiredViewAsType(source, R.id.rb_good_buy, "field 'rbGoodBuy'", RadioButton.class);
    target.rbGoodDaifa = Utils.findRequiredViewAsType(source, R.id.rb_good_daifa, "field 'rbGoodDaifa'", RadioButton.class);
    target.rgSendType = Utils.findRequiredViewAsType(source, R.id.rg_send_type, "field 'rgSendType'", RadioGroup.class);
    target.etGoodDaifaTj = Utils.findRequiredViewAsType(source, R.id.et_good_daifa_tj, "field 'etGoodDaifaTj'", EditText.class);
    target.etGoodGonghuojia = Utils.findRequiredViewAsType(source, R.id.et_good_gonghuojia, "field 'etGoodGonghuojia'", EditText.class);
    target.etGoodStock = Utils.findRequiredViewAsType(source, R.id.et_good_stock, "field 'etGoodStock'", EditText.class);
    target.trDaifaTiaojian = Utils.findRequiredViewAsType(source, R.id.tr_daifa_tiaojian, "field 'trDaifaTiaojian'", TableRow.class);
    // findRequiredView does no cast and returns a plain View, which is all the view_line_* fields
    // need; it still throws when the id is absent.
    target.viewLineDftj = Utils.findRequiredView(source, R.id.view_line_dftj, "field 'viewLineDftj'");
    target.tvGoodStockDw = Utils.findRequiredViewAsType(source, R.id.tv_good_stock_dw, "field 'tvGoodStockDw'", TextView.class);
    target.etGoodScrq = Utils.findRequiredViewAsType(source, R.id.et_good_scrq, "field 'etGoodScrq'", TextView.class);
    target.viewLineBzq = Utils.findRequiredView(source, R.id.view_line_bzq, "field 'viewLineBzq'");
    target.trBzq = Utils.findRequiredViewAsType(source, R.id.tr_bzq, "field 'trBzq'", TableRow.class);
    target.rgBzq = Utils.findRequiredViewAsType(source, R.id.rg_bzq, "field 'rgBzq'", RadioGroup.class);
    target.viewLineBy = Utils.findRequiredView(source, R.id.view_line_by, "field 'viewLineBy'");
    target.trBy = Utils.findRequiredViewAsType(source, R.id.tr_by, "field 'trBy'", TableRow.class);
    target.viewLineBytj = Utils.findRequiredView(source, R.id.view_line_bytj, "field 'viewLineBytj'");
    target.trBytj = Utils.findRequiredViewAsType(source, R.id.tr_bytj, "field 'trBytj'", TableRow.class);
    target.rgHs = Utils.findRequiredViewAsType(source, R.id.rg_hs, "field 'rgHs'", RadioGroup.class);
    target.viewLineHsj = Utils.findRequiredView(source, R.id.view_line_hsj, "field 'viewLineHsj'");
    target.trHsj = Utils.findRequiredViewAsType(source, R.id.tr_hsj, "field 'trHsj'", TableRow.class);
    target.etGoodName = Utils.findRequiredViewAsType(source, R.id.et_good_name, "field 'etGoodName'", EditText.class);
    target.etGoodChang = Utils.findRequiredViewAsType(source, R.id.et_good_chang, "field 'etGoodChang'", EditText.class);
    target.etGoodKuan = Utils.findRequiredViewAsType(source, R.id.et_good_kuan, "field 'etGoodKuan'", EditText.class);
    target.etGoodGao = Utils.findRequiredViewAsType(source, R.id.et_good_gao, "field 'etGoodGao'", EditText.class);
    // ll_root is looked up like any other id under source; it is not used as the search root.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rgBy = Utils.findRequiredViewAsType(source, R.id.rg_by, "field 'rgBy'", RadioGroup.class);
    target.tvOrderOne = Utils.findRequiredViewAsType(source, R.id.tv_order_one, "field 'tvOrderOne'", TextView.class);
    target.tvOrderTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_two, "field 'tvOrderTwo'", TextView.class);
    target.tvOrderThree = Utils.findRequiredViewAsType(source, R.id.tv_order_three, "field 'tvOrderThree'", TextView.class);
    target.tvOrderForth = Utils.findRequiredViewAsType(source, R.id.tv_order_forth, "field 'tvOrderForth'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTipSize1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_size1, "field 'tvTipSize1'", TextView.class);
    target.tvOnlyGoodName = Utils.findRequiredViewAsType(source, R.id.tv_only_good_name, "field 'tvOnlyGoodName'", TextView.class);
    target.viewLineGoodName = Utils.findRequiredView(source, R.id.view_line_good_name, "field 'viewLineGoodName'");
    target.trGoodName = Utils.findRequiredViewAsType(source, R.id.tr_good_name, "field 'trGoodName'", TableRow.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.tvBzq = Utils.findRequiredViewAsType(source, R.id.tv_bzq, "field 'tvBzq'", TextView.class);
    target.tvBy = Utils.findRequiredViewAsType(source, R.id.tv_by, "field 'tvBy'", TextView.class);
    target.tvHs = Utils.findRequiredViewAsType(source, R.id.tv_hs, "field 'tvHs'", TextView.class);
    target.viewLineDqrq = Utils.findRequiredView(source, R.id.view_line_dqrq, "field 'viewLineDqrq'");
    target.trDqrq = Utils.findRequiredViewAsType(source, R.id.tr_dqrq, "field 'trDqrq'", TableRow.class);
    target.tvTipSize2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_size2, "field 'tvTipSize2'", TextView.class);
    target.tvOnlyGoodName2 = Utils.findRequiredViewAsType(source, R.id.tv_only_good_name2, "field 'tvOnlyGoodName2'", TextView.class);
    target.tvXgShow = Utils.findRequiredViewAsType(source, R.id.tv_xg_show, "field 'tvXgShow'", TextView.class);
    target.llXg = Utils.findRequiredViewAsType(source, R.id.ll_xg, "field 'llXg'", LinearLayout.class);
    target.etAgentZhicaiNum = Utils.findRequiredViewAsType(source, R.id.et_agent_zhicai_num, "field 'etAgentZhicaiNum'", EditText.class);
    // Last lookup; reaching the end means every id was found with the expected class.
    target.etAgentZhicaiType = Utils.findRequiredViewAsType(source, R.id.et_agent_zhicai_type, "field 'etAgentZhicaiType'", EditText.class);
  }

  @Override
  public void unbind() {
    AddGoodInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding never points at an activity whose fields it has
    // already emptied.
    this.target = null;

    // Each field assigned in the constructor is set to null here, so the activity stops holding
    // the views; code that reads these fields after unbind gets null.
    target.gw = null;
    target.rbGoodBzqShi = null;
    target.rbGoodBzqFou = null;
    target.etGoodTxbzq = null;
    target.etGoodDqrq = null;
    target.rbGoodByShi = null;
    target.rbGoodByFou = null;
    target.etGoodTxbytj = null;
    target.rbGoodHsShi = null;
    target.rbGoodHsFou = null;
    target.etGoodHsj = null;
    target.ivXgJian = null;
    target.etGoodXgInput = null;
    target.ivXgJia = null;
    target.etGoodGuige = null;
    target.etGoodXh = null;
    target.etGoodZhongliang = null;
    target.gwDetailed = null;
    target.btnConfigure = null;
    target.tvGoodQr = null;
    target.tvGoodQrNo = null;
    target.rbGoodBuy = null;
    target.rbGoodDaifa = null;
    target.rgSendType = null;
    target.etGoodDaifaTj = null;
    target.etGoodGonghuojia = null;
    target.etGoodStock = null;
    target.trDaifaTiaojian = null;
    target.viewLineDftj = null;
    target.tvGoodStockDw = null;
    target.etGoodScrq = null;
    target.viewLineBzq = null;
    target.trBzq = null;
    target.rgBzq = null;
    target.viewLineBy = null;
    target.trBy = null;
    target.viewLineBytj = null;
    target.trBytj = null;
    target.rgHs = null;
    target.viewLineHsj = null;
    target.trHsj = null;
    target.etGoodName = null;
    target.etGoodChang = null;
    target.etGoodKuan = null;
    target.etGoodGao = null;
    target.llRoot = null;
    target.rgBy = null;
    target.tvOrderOne = null;
    target.tvOrderTwo = null;
    target.tvOrderThree = null;
    target.tvOrderForth = null;
    target.tvState = null;
    target.tvTipSize1 = null;
    target.tvOnlyGoodName = null;
    target.viewLineGoodName = null;
    target.trGoodName = null;
    target.tvSendType = null;
    target.tvBzq = null;
    target.tvBy = null;
    target.tvHs = null;
    target.viewLineDqrq = null;
    target.trDqrq = null;
    target.tvTipSize2 = null;
    target.tvOnlyGoodName2 = null;
    target.tvXgShow = null;
    target.llXg = null;
    target.etAgentZhicaiNum = null;
    target.etAgentZhicaiType = null;
  }
}
