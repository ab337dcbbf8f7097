/*
 * Shows the detail of one supplier settlement and withdrawal record. initView binds the views,
 * makes the status bar transparent, hides the toolbar, registers with AppManager and reads orderId
 * from the intent extras. Each onResume posts a signed JSON request for that id to the gateway. On
 * code 2000 with status OK, the data string is parsed into a SuplierLoanBean, and showView fills
 * the text fields and toggles the time and reason rows by settle status. Code 99204 leads the user
 * back to login, and any other code shows the server message.
 */
package com.seldenix.space.zh3721.supplier.ui.order.loan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.loan.SuplierLoanBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 供应商提现;提现记录 提现详情
 */
public class SupplierLoanDetailsActivity extends NormalActivity {
    /**
     * This back image, not backFinish, closes the screen; initView attaches a click listener that
     * calls finish.
     */
    @BindView(R.id.iv_back)
    ImageView tvBack;
    @BindView(R.id.tv_state)
    TextView tv_state;
    /**
     * These six rows are shown or hidden by showView according to the settle status; the text
     * inside them is always set.
     */
    @BindView(R.id.ll_supplier_loan_details_settlem_time)
    LinearLayout ll_supplier_loan_details_settlem_time;
    @BindView(R.id.ll_supplier_loan_details_settlem_applay_time)
    LinearLayout ll_supplier_loan_details_settlem_applay_time;
    @BindView(R.id.ll_supplier_loan_details_settlem_to_time_time)
    LinearLayout ll_supplier_loan_details_settlem_to_time_time;
    @BindView(R.id.ll_supplier_loan_details_w_success_time)
    LinearLayout ll_supplier_loan_details_w_success_time;
    @BindView(R.id.ll_supplier_loan_details_settlem_reson)
    LinearLayout ll_supplier_loan_details_settlem_reson;
    @BindView(R.id.ll_supplier_loan_details_w_fials_reson)
    LinearLayout ll_supplier_loan_details_w_fials_reson;
    @BindView(R.id.item_album)
    OvalImageView2 item_album;
    //订单单号
    @BindView(R.id.tv_supplier_loan_details_no)
    TextView tv_supplier_loan_details_no;
    //设备名称
    @BindView(R.id.tct_suppliter_loan_project_name)
    TextView tct_suppliter_loan_project_name;
    //结算金额
    @BindView(R.id.tv_supplier_loan_details_amount)
    TextView tv_supplier_loan_details_amount;
    //下单时间
    @BindView(R.id.tv_supplier_loan_details_pay_time)
    TextView tv_supplier_loan_details_pay_time;
    //设备价格
    @BindView(R.id.tct_suppliter_loan_project_price_coin)
    TextView tct_suppliter_loan_project_price_coin;
    //设备个数
    @BindView(R.id.tct_suppliter_loan_project_buy__num)
    TextView tct_suppliter_loan_project_buy__num;
    //结算时间
    @BindView(R.id.tv_supplier_loan_details_settlem_time)
    TextView tv_supplier_loan_details_settlem_time;
    //申请提现时间
    @BindView(R.id.tv_supplier_loan_details_settlem_applay_time)
    TextView tv_supplier_loan_details_settlem_applay_time;
    //审核时间
    @BindView(R.id.tv_supplier_loan_details_settlem_to_time_time)
    TextView tv_supplier_loan_details_settlem_to_time_time;
    //完成时间
    @BindView(R.id.tv_supplier_loan_details_w_success_time)
    TextView tv_supplier_loan_details_w_success_time;
    //拒绝原因
    @BindView(R.id.tv_supplier_loan_details_settlem_reson)
    TextView tv_supplier_loan_details_settlem_reson;
    //提现失败原因
    @BindView(R.id.txt_supplier_loan_details_w_fials_reson)
    TextView txt_supplier_loan_details_w_fials_reson;
    //退货数量
    @BindView(R.id.txt_suppliter_load_return_num)
    TextView txt_suppliter_load_return_num;

    /**
     * Stays null when the intent carries no orderId extra; the request is still sent, with that
     * null as its id.
     */
    private String orderId;

    /**
     * Glide uses the same default icon as the placeholder while loading and as the image when a
     * load fails.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon)
            .placeholder(R.mipmap.default_icon)
            .priority(Priority.HIGH);

    /**
     * No title layout type or header is set here; initView hides the toolbar, and the layout's own
     * back image serves instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_loan_details);
        initView();

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    private void initView() {
        // Bound here, after setContentView in onCreate, so tvBack and the other fields are
        // non-null when the listener below is attached.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);//设置状态栏透明
        // The toolbar from the base activity is hidden, so the title and back button come only
        // from this layout.
        getToolbar().setVisibility(View.GONE);
        AppManager.getAppManager().addActivity(this);
        // orderId is set only when the extras exist and hold the key; otherwise it keeps its null
        // default.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            if (bundle1.containsKey("orderId")) {
                orderId = bundle1.getString("orderId");
            }
        }

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showView(SuplierLoanBean settleOrder) {

        // The image is loaded only for a non-empty URL; otherwise item_album keeps whatever image
        // the layout gives it.
        if (!StringUtils.isEmpty(settleOrder.getProductImage())) {
            Glide.with(getApplicationContext()).load(settleOrder.getProductImage()).apply(options).into(item_album);
        }

        tv_supplier_loan_details_no.setText(settleOrder.getOrderCode());
        tct_suppliter_loan_project_name.setText(settleOrder.getProductName());
        // Settle amount, cost price and return count must be non-null. A null throws out of
        // showView into the catch in onSuccess, which shows a message, leaving the rest of the screen
        // unfilled.
        final String jsAmount = MoneyUtils.formatDouble(settleOrder.getSettleAmount().doubleValue());
        tv_supplier_loan_details_amount.setText("¥" + jsAmount);
        tv_supplier_loan_details_pay_time.setText(settleOrder.getOrderTime());
        // The cost price carries a space after the currency sign, while the settle amount above
        // has none.
        String tct_suppliter_loan_project_price_coin_s = "¥ " + MoneyUtils.formatDouble(settleOrder.getPriceCost().doubleValue());
        tct_suppliter_loan_project_price_coin.setText(tct_suppliter_loan_project_price_coin_s);
        // For example, a product count of 3 is shown as "X 3".
        String tct_suppliter_loan_project_buy__num_s = "X " + settleOrder.getProductNum();
        tct_suppliter_loan_project_buy__num.setText(tct_suppliter_loan_project_buy__num_s);
        tv_supplier_loan_details_settlem_time.setText(settleOrder.getSettleDate());

        // All time and reason texts are set whatever the status, and row visibility alone decides
        // which of them the user sees.
        tv_supplier_loan_details_settlem_applay_time.setText(settleOrder.getWithDrawApplyDate());
        tv_supplier_loan_details_settlem_to_time_time.setText(settleOrder.getAuditDate());
        tv_supplier_loan_details_w_success_time.setText(settleOrder.getWithDrawDate());
        // The refuse reason also fills the withdrawal-failure row, which only status 6 makes
        // visible.
        txt_supplier_loan_details_w_fials_reson.setText(settleOrder.getRefuseReason());
        // These three rows are hidden first so that only the matching case shows them again.
        // Because onResume reloads the data, this clears rows left visible by an earlier status.
        ll_supplier_loan_details_settlem_reson.setVisibility(View.GONE);
        ll_supplier_loan_details_w_success_time.setVisibility(View.GONE);
        ll_supplier_loan_details_w_fials_reson.setVisibility(View.GONE);
        // A status outside 0 to 6 leaves the label empty and the settle, apply and audit rows at
        // their previous visibility.
        String state = "";
        //结算:0-待结算；1-待提现；2-待审核；3-审核通过；4-审核拒绝；5-提现成功；6-提现失败
        switch (settleOrder.getSettleStatus()) {
            case 0:
                ll_supplier_loan_details_settlem_time.setVisibility(View.GONE);
                ll_supplier_loan_details_settlem_applay_time.setVisibility(View.GONE);
                ll_supplier_loan_details_settlem_to_time_time.setVisibility(View.GONE);
                state = "待结算";
                break;
            case 1:
                ll_supplier_loan_details_settlem_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_applay_time.setVisibility(View.GONE);
                ll_supplier_loan_details_settlem_to_time_time.setVisibility(View.GONE);
                state = "待提现";
                break;
            // Each higher status shows more rows. For example, status 2 shows the settle and apply
            // times and hides the audit time, and status 3 adds the audit time.
            case 2:
                ll_supplier_loan_details_settlem_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_applay_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_to_time_time.setVisibility(View.GONE);
                state = "待审核";
                break;
            case 3:
                ll_supplier_loan_details_settlem_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_applay_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_to_time_time.setVisibility(View.VISIBLE);
                state = "审核通过";
                break;
            case 4:
                ll_supplier_loan_details_settlem_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_applay_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_to_time_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_reson.setVisibility(View.VISIBLE);
                // The reason row's text is written only in this case, just before the row is
                // shown.
                tv_supplier_loan_details_settlem_reson.setText(settleOrder.getRefuseReason());
                state = "审核拒绝";
                break;
            case 5:
                ll_supplier_loan_details_settlem_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_applay_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_to_time_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_w_success_time.setVisibility(View.VISIBLE);
                state = "提现成功";
                break;
            case 6:
                ll_supplier_loan_details_settlem_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_applay_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_settlem_to_time_time.setVisibility(View.VISIBLE);
                ll_supplier_loan_details_w_fials_reson.setVisibility(View.VISIBLE);
                state = "提现失败";
                break;
        }
        tv_state.setText(state);
        // The return count is shown as an int after the label; for example, 2 shows as "退货数量：2".
        String txt_suppliter_load_return_num_s = "退货数量：" + settleOrder.getReturnProductNum().intValue();
        txt_suppliter_load_return_num.setText(txt_suppliter_load_return_num_s);
    }



    //请求获取供应商提现申请记录详细
    private void getDetailedInfo() {
        //构造请求参数
        Map<String, Object> jsonMap = new HashMap<>();
        // The body takes the shape {"data":{"id":orderId},"sign":...}.
        JSONObject obj = new JSONObject();
        obj.put("id", orderId);
        jsonMap.put("data", obj);
        // The signature is computed over jsonMap while it holds only data, so data must be put
        // first and sign added after it.
        jsonMap.put("sign", ApiSignGateway.getSignAll(jsonMap, SupplierLoanDetailsActivity.this, 2, getAuthorizationAccessToken(), true));
        String json = JSON.toJSONString(jsonMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String url = new UrlUtils().api_gateway_getLendOrder;
        // The request is tagged with its URL. The callbacks run onStart first to show the loading
        // dialog, then onSuccess or onError, each of which dismisses it.
        OkGo.<String>post(url, true, true, SupplierLoanDetailsActivity.this).tag(url).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is dismissed before parsing, so a parse failure that lands in the
                    // catch also leaves no loading dialog.
                    WaitDialog.dismiss();
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String msg = bean.getMessage();
                    int code = bean.getCode();
                    // Code 2000 fills the screen only when the status is OK and the data is
                    // non-empty. Otherwise the method returns with the screen unfilled and no
                    // message.
                    if (code == 2000) {
                        // A null status throws here and is handled by the catch below.
                        if (bean.getStatus().equals("OK")) {
                            String data = bean.getData();
                            if (StringUtils.isEmpty(data)) {
                                return;
                            }
                            SuplierLoanBean suplierLoanBean = JSON.parseObject(data, SuplierLoanBean.class);
                            if (suplierLoanBean != null) {
                                showView(suplierLoanBean);
                            }
                        }
                    } else if (code == 99204) {//token 失效了
                        WaitDialog.dismiss();
                        // On confirm, the login state is set to false and the login screen is
                        // started before all activities registered with AppManager are finished.
                        MessageDialog.show(SupplierLoanDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                //跳转到登录界面
                                SupplierLoanDetailsActivity.this.gotoActivity(SupplierLoanDetailsActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });

                    } else {
                        WaitDialog.dismiss();
                        // Any code other than 2000 or 99204 shows the server's message as
                        // returned.
                        MessageDialog.show(SupplierLoanDetailsActivity.this, "", "\n" + msg);
                    }
                } catch (Exception e) {
                    // Parse errors and null fields land here; they are logged and a short
                    // message is shown.
                    Log.e("==", "onSuccess:   解析异常 == " + e.getMessage());
                    // The user sees a generic data-parsing-error message; the details go only to
                    // the log.
                    MessageDialog.show(SupplierLoanDetailsActivity.this, "", "\n数据解析异常！");
                }


            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures close the loading dialog and show a poor-network toast,
                // and the screen stays unfilled.
                super.onError(response);
                WaitDialog.dismiss();
                Toasty.normal(SupplierLoanDetailsActivity.this, "网络不佳！").show();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the loading dialog that every onSuccess path and onError close.
                WaitDialog.show(SupplierLoanDetailsActivity.this, "加载中");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is requested again on every resume, so returning to this screen refreshes it;
        // the row reset in showView keeps each reload consistent.
        getDetailedInfo();
    }
}
