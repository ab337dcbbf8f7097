/*
 * Wires the widgets of the add-good screen into fields of an AddGoodActivity by looking each one
 * up by its layout id and storing it directly on the activity, then clears those same fields on
 * request. Construction does all the lookups at once and fails fast if the layout lacks any
 * required id or holds the wrong widget type under it. The binding owns the single link to its
 * activity through the target field, which unbind resets, so unbind works once per instance. Every
 * field assigned in the constructor is nulled in unbind in the same order.
 */
package com.seldenix.space.zh3721.supplier.ui.goodmanager;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.widget.GridViewForScrollView;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and call unbind during
 * teardown without knowing which fields were bound.
 */
public class AddGoodActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards, which is how unbind
     * detects a repeated call.
     */
    private AddGoodActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs; otherwise the first lookup finds nothing and throws.
     */
    public AddGoodActivity_ViewBinding(AddGoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, which lets the same bindings run against a hierarchy other than the
     * window's. Lookups run top to bottom, so a failure partway leaves earlier fields assigned and
     * later ones untouched.
     */
    public AddGoodActivity_ViewBinding(AddGoodActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // cannot be cast to the given class; the quoted description names the field in that
        // exception's message, so a missing tv_tip_size1 reports 'tvTipSize1'.
        target.tvTipSize1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_size1, "field 'tvTipSize1'", TextView.class);
        // Bound with findRequiredView and no class argument, so any widget type under this id is
        // accepted; only absence throws.
        target.lineGoodNameView = Utils.findRequiredView(source, R.id.line_good_name_view, "field 'lineGoodNameView'");
        target.etGoodName = Utils.findRequiredViewAsType(source, R.id.et_good_name, "field 'etGoodName'", EditText.class);
        target.goodNameLayout = Utils.findRequiredViewAsType(source, R.id.good_name_layout, "field 'goodNameLayout'", LinearLayout.class);
        target.etTiaoxingQrCode = Utils.findRequiredViewAsType(source, R.id.et_tiaoxing_qr_code, "field 'etTiaoxingQrCode'", EditText.class);
        target.tvNoTiaoxingQrCode = Utils.findRequiredViewAsType(source, R.id.tv_no_tiaoxing_qr_code, "field 'tvNoTiaoxingQrCode'", TextView.class);
        target.checkboxZongbuCaiji = Utils.findRequiredViewAsType(source, R.id.checkbox_zongbu_caiji, "field 'checkboxZongbuCaiji'", CheckBox.class);
        target.checkboxAgentZhicai = Utils.findRequiredViewAsType(source, R.id.checkbox_agent_zhicai, "field 'checkboxAgentZhicai'", CheckBox.class);
        target.checkboxZituoStore = Utils.findRequiredViewAsType(source, R.id.checkbox_zituo_store, "field 'checkboxZituoStore'", CheckBox.class);
        target.checkboxYijianDaifa = Utils.findRequiredViewAsType(source, R.id.checkbox_yijian_daifa, "field 'checkboxYijianDaifa'", CheckBox.class);
        target.etGoodPrice = Utils.findRequiredViewAsType(source, R.id.et_good_price, "field 'etGoodPrice'", EditText.class);
        target.tvGoodStockDanwei = Utils.findRequiredViewAsType(source, R.id.tv_good_stock_danwei, "field 'tvGoodStockDanwei'", TextView.class);
        target.etGoodStockNum = Utils.findRequiredViewAsType(source, R.id.et_good_stock_num, "field 'etGoodStockNum'", EditText.class);
        target.etShengchanriqi = Utils.findRequiredViewAsType(source, R.id.et_shengchanriqi, "field 'etShengchanriqi'", EditText.class);
        target.rbGoodBzqShi = Utils.findRequiredViewAsType(source, R.id.rb_good_bzq_shi, "field 'rbGoodBzqShi'", RadioButton.class);
        target.rbGoodBzqFou = Utils.findRequiredViewAsType(source, R.id.rb_good_bzq_fou, "field 'rbGoodBzqFou'", RadioButton.class);
        // Same untyped lookup as the other line ids; changing this field's declared type in the
        // activity would need a typed lookup here.
        target.lineBaozhiqiView = Utils.findRequiredView(source, R.id.line_baozhiqi_view, "field 'lineBaozhiqiView'");
        target.etGoodBaozhiqi = Utils.findRequiredViewAsType(source, R.id.et_good_baozhiqi, "field 'etGoodBaozhiqi'", EditText.class);
        target.baozhiqiLayout = Utils.findRequiredViewAsType(source, R.id.baozhiqi_layout, "field 'baozhiqiLayout'", LinearLayout.class);
        target.lineDaoriqiriView = Utils.findRequiredView(source, R.id.line_daoriqiri_view, "field 'lineDaoriqiriView'");
        target.etDaoqiriqi = Utils.findRequiredViewAsType(source, R.id.et_daoqiriqi, "field 'etDaoqiriqi'", EditText.class);
        target.daoqiriqiLayout = Utils.findRequiredViewAsType(source, R.id.daoqiriqi_layout, "field 'daoqiriqiLayout'", LinearLayout.class);
        target.lineHasIncludeTaxView = Utils.findRequiredView(source, R.id.line_has_include_tax_view, "field 'lineHasIncludeTaxView'");
        target.rbGoodIncludeTaxShi = Utils.findRequiredViewAsType(source, R.id.rb_good_include_tax_shi, "field 'rbGoodIncludeTaxShi'", RadioButton.class);
        target.rbGoodIncludeTaxFou = Utils.findRequiredViewAsType(source, R.id.rb_good_include_tax_fou, "field 'rbGoodIncludeTaxFou'", RadioButton.class);
        // The group and its two buttons above are bound separately, so the activity can read the
        // checked button from either the group or each button.
        target.rgHs = Utils.findRequiredViewAsType(source, R.id.rg_hs, "field 'rgHs'", RadioGroup.class);
        target.hasIncludeTaxLayout = Utils.findRequiredViewAsType(source, R.id.has_include_tax_layout, "field 'hasIncludeTaxLayout'", LinearLayout.class);
        target.lineIncludeTaxPrice = Utils.findRequiredView(source, R.id.line_include_tax_price, "field 'lineIncludeTaxPrice'");
        target.etExcludeTaxPrice = Utils.findRequiredViewAsType(source, R.id.et_exclude_tax_price, "field 'etExcludeTaxPrice'", EditText.class);
        target.includeTaxPriceLayout = Utils.findRequiredViewAsType(source, R.id.include_tax_price_layout, "field 'includeTaxPriceLayout'", LinearLayout.class);
        target.lineXiangguiView = Utils.findRequiredView(source, R.id.line_xianggui_view, "field 'lineXiangguiView'");
        target.lineAgentBuyLimitNumView = Utils.findRequiredView(source, R.id.line_agent_buy_limit_num_view, "field 'lineAgentBuyLimitNumView'");
        target.etAgentBuyLimitNum = Utils.findRequiredViewAsType(source, R.id.et_agent_buy_limit_num, "field 'etAgentBuyLimitNum'", EditText.class);
        target.agentBuyLimitNumLayout = Utils.findRequiredViewAsType(source, R.id.agent_buy_limit_num_layout, "field 'agentBuyLimitNumLayout'", LinearLayout.class);
        // Another untyped lookup; the radio buttons and group that follow are typed, so a layout
        // change that swaps their widget class fails at this point rather than at first use.
        target.lineAgentZhicaiYunfei = Utils.findRequiredView(source, R.id.line_agent_zhicai_yunfei, "field 'lineAgentZhicaiYunfei'");
        target.rbAgentZhicaiYunfeiDaofu = Utils.findRequiredViewAsType(source, R.id.rb_agent_zhicai_yunfei_daofu, "field 'rbAgentZhicaiYunfeiDaofu'", RadioButton.class);
        target.rbAgentZhicaiYunfeiBaoyou = Utils.findRequiredViewAsType(source, R.id.rb_agent_zhicai_yunfei_baoyou, "field 'rbAgentZhicaiYunfeiBaoyou'", RadioButton.class);
        target.rgAgentZhicaiYunfei = Utils.findRequiredViewAsType(source, R.id.rg_agent_zhicai_yunfei, "field 'rgAgentZhicaiYunfei'", RadioGroup.class);
        target.agentZhicaiYunfeiLayout = Utils.findRequiredViewAsType(source, R.id.agent_zhicai_yunfei_layout, "field 'agentZhicaiYunfeiLayout'", LinearLayout.class);
        target.etGoodGuige = Utils.findRequiredViewAsType(source, R.id.et_good_guige, "field 'etGoodGuige'", EditText.class);
        target.etGoodXinghao = Utils.findRequiredViewAsType(source, R.id.et_good_xinghao, "field 'etGoodXinghao'", EditText.class);
        target.etGoodZhongliang = Utils.findRequiredViewAsType(source, R.id.et_good_zhongliang, "field 'etGoodZhongliang'", EditText.class);
        // Only the view reference is stored; no click listener is attached here, so any button
        // behaviour must be set up by the activity itself.
        target.btnConfigure = Utils.findRequiredViewAsType(source, R.id.btn_configure, "field 'btnConfigure'", Button.class);
        target.tvOrderOne = Utils.findRequiredViewAsType(source, R.id.tv_order_one, "field 'tvOrderOne'", TextView.class);
        target.tvOrderTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_two, "field 'tvOrderTwo'", TextView.class);
        target.tvOrderThree = Utils.findRequiredViewAsType(source, R.id.tv_order_three, "field 'tvOrderThree'", TextView.class);
        target.tvOrderForth = Utils.findRequiredViewAsType(source, R.id.tv_order_forth, "field 'tvOrderForth'", TextView.class);
        // The root layout is bound like any other widget; its presence under ll_root is required
        // even though every other lookup already searches within the same source view.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        target.etXiangGuiNum = Utils.findRequiredViewAsType(source, R.id.et_xiangGui_num, "field 'etXiangGuiNum'", EditText.class);
        target.etLengthNumber = Utils.findRequiredViewAsType(source, R.id.et_length_number, "field 'etLengthNumber'", EditText.class);
        target.etWidthNumber = Utils.findRequiredViewAsType(source, R.id.et_width_number, "field 'etWidthNumber'", EditText.class);
        target.etHeightNumber = Utils.findRequiredViewAsType(source, R.id.et_height_number, "field 'etHeightNumber'", EditText.class);
        target.ivGoodDetailRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_good_detail_right_arrow, "field 'ivGoodDetailRightArrow'", ImageView.class);
        target.tvNoQrCode = Utils.findRequiredViewAsType(source, R.id.tv_no_qr_code, "field 'tvNoQrCode'", TextView.class);
        // The custom grid class is checked by cast, so a plain GridView under the id gw would fail
        // here with IllegalStateException.
        target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", GridViewForScrollView.class);
        target.gwDetailed = Utils.findRequiredViewAsType(source, R.id.gw_detailed, "field 'gwDetailed'", GridViewForScrollView.class);
        // Last lookup; once it returns, every field listed in unbind holds a non-null view.
        target.tvTipSize2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_size2, "field 'tvTipSize2'", TextView.class);
    }

    /**
     * Releases the activity's references to all bound views so they are not held after teardown;
     * may be called only once per binding.
     */
    @Override
    public void unbind() {
        // Copies the field into a local so the field can be cleared before the per-view nulling
        // while the loop still has the activity to write to.
        AddGoodActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing,
        // which exposes double teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that even if a later assignment failed, a repeat call would still be
        // rejected.
        this.target = null;

        // Each nulling here mirrors one assignment in the constructor; a field added there without
        // a matching line here would keep its view alive after unbind.
        target.tvTipSize1 = null;
        target.lineGoodNameView = null;
        target.etGoodName = null;
        target.goodNameLayout = null;
        target.etTiaoxingQrCode = null;
        target.tvNoTiaoxingQrCode = null;
        target.checkboxZongbuCaiji = null;
        target.checkboxAgentZhicai = null;
        target.checkboxZituoStore = null;
        target.checkboxYijianDaifa = null;
        target.etGoodPrice = null;
        target.tvGoodStockDanwei = null;
        target.etGoodStockNum = null;
        target.etShengchanriqi = null;
        target.rbGoodBzqShi = null;
        target.rbGoodBzqFou = null;
        target.lineBaozhiqiView = null;
        target.etGoodBaozhiqi = null;
        target.baozhiqiLayout = null;
        target.lineDaoriqiriView = null;
        target.etDaoqiriqi = null;
        target.daoqiriqiLayout = null;
        target.lineHasIncludeTaxView = null;
        target.rbGoodIncludeTaxShi = null;
        target.rbGoodIncludeTaxFou = null;
        // Nulling the group does not clear the separately held radio button fields; each is reset
        // on its own line.
        target.rgHs = null;
        target.hasIncludeTaxLayout = null;
        target.lineIncludeTaxPrice = null;
        target.etExcludeTaxPrice = null;
        target.includeTaxPriceLayout = null;
        target.lineXiangguiView = null;
        target.lineAgentBuyLimitNumView = null;
        target.etAgentBuyLimitNum = null;
        target.agentBuyLimitNumLayout = null;
        target.lineAgentZhicaiYunfei = null;
        target.rbAgentZhicaiYunfeiDaofu = null;
        target.rbAgentZhicaiYunfeiBaoyou = null;
        target.rgAgentZhicaiYunfei = null;
        target.agentZhicaiYunfeiLayout = null;
        target.etGoodGuige = null;
        target.etGoodXinghao = null;
        target.etGoodZhongliang = null;
        target.btnConfigure = null;
        target.tvOrderOne = null;
        target.tvOrderTwo = null;
        target.tvOrderThree = null;
        target.tvOrderForth = null;
        target.llRoot = null;
        target.ivRightArrow = null;
        target.etXiangGuiNum = null;
        target.etLengthNumber = null;
        target.etWidthNumber = null;
        target.etHeightNumber = null;
        target.ivGoodDetailRightArrow = null;
        target.tvNoQrCode = null;
        target.gw = null;
        target.gwDetailed = null;
        // After this line every bound field on the activity is null, so any later access from the
        // activity must check for null or it will throw NullPointerException.
        target.tvTipSize2 = null;
    }
}
