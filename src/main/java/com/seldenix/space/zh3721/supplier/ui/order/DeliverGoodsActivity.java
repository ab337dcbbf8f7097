/*
 * Lets a supplier mark an order as shipped. It reads an order id from the launching intent, loads
 * the shipping companies, and shows a form whose rows depend on the delivery mode in
 * selectDeliverGoodType (1 carrier, 2 own delivery, 3 other). The mode changes only through the
 * mode dialog. Confirming checks the fields for that mode, then agentOrderSendOrder posts a signed
 * request. Both network calls send a map holding a JSON "data" object and a "sign" over it, and
 * read code 2000 as success, 99204 as an expired login, and a status of OK or ERROR inside a 2000
 * reply.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.ExpressBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.DeliverGoodsDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DeliverGoodsActivity extends NormalActivity {
    @BindView(R.id.rl_deliver_good)
    RelativeLayout rlDeliverGood;
    @BindView(R.id.rl_self_deliver)
    LinearLayout rlSelfDeliver;
    @BindView(R.id.tv_comfirm_deliver)
    TextView tvComfirmDeliver;
    @BindView(R.id.tv_deliver_goods)
    TextView tvDeliverGoods;
    @BindView(R.id.tv_select_company)
    TextView tvSelectCompany;
    @BindView(R.id.rl_select_company)
    RelativeLayout rlSelectCompany;

    @BindView(R.id.tv_driver_car_No)
    EditText tvDriverCarNo;
    @BindView(R.id.rl_driver_car_No)
    RelativeLayout rlDriverCarNo;

    @BindView(R.id.tv_order_No)
    EditText tvOrderNo;
    @BindView(R.id.rl_order_No)
    RelativeLayout rlOrderNo;


    @BindView(R.id.tv_driver_name)
    EditText tvDriverName;

    @BindView(R.id.tv_driver_phone)
    EditText tvDriverPhone;
    @BindView(R.id.rl_driver_phone)
    RelativeLayout rlDriverPhone;


    /**
     * Delivery mode: 1 carrier with waybill, 2 own delivery with driver details, 3 other. It picks
     * which fields confirm checks, is sent as waybillWay, and is replaced only when the mode
     * dialog's Confirm is tapped. It starts at 1, the carrier mode.
     */
    int selectDeliverGoodType = 1;

    /**
     * Order id from the intent extra "orderId"; it stays null when the extra is missing and is
     * then sent as groupId as it is.
     */
    private String orderId;
    /**
     * Companies from the last successful getExpress call. It is replaced only when the server
     * returns a non-empty list, so a failed or empty reload keeps the old entries. A picker row
     * index is used directly as an index into this list.
     */
    private List<ExpressBean> mExpressBeanList = new ArrayList<>();
    /**
     * Code of the picked company. It stays 0 until one is picked and is sent as text with every
     * submit, including modes 2 and 3.
     */
    private int expressCode;

    // 初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods);
        // Binding must follow setContentView because it looks the views up in the inflated layout,
        // and the listeners set in initView use these fields.
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "发货", R.color.white);

        // Registered with AppManager so that finishActivity after a submit and finishAllActivity
        // after an expired login can close it.
        AppManager.getAppManager().addActivity(DeliverGoodsActivity.this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle && bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }
        // initView runs first so the handlers exist; getExpress then loads companies in the
        // background, and a company tap before it returns just starts another load.
        initView();
        getExpress();
    }

    private void initView() {
        // 选择物流公司
        tvSelectCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no companies loaded, the tap fetches them instead of opening an empty
                // picker; the user has to tap again once the list arrives.
                if (mExpressBeanList != null && mExpressBeanList.size() > 0) {
                    showExpressCompanyDialog();
                } else {
                    getExpress();
                }

            }
        });

        // 确认发货
        tvComfirmDeliver.setOnClickListener(view -> {
            // All five fields are read in every mode and all of them are submitted, so rows hidden
            // for the current mode still send whatever text they hold.
            String selectCompany = tvSelectCompany.getText().toString();
            String orderNo = tvOrderNo.getText().toString();
            String driverName = tvDriverName.getText().toString();
            String driverPhone = tvDriverPhone.getText().toString();
            String driverCarNo = tvDriverCarNo.getText().toString();

            if (selectDeliverGoodType == 1) {
                // A company not yet chosen is detected only by the placeholder text still shown in
                // the view.
                if (selectCompany.equals("请选择")) {
                    Toasty.normal(DeliverGoodsActivity.this, "请选择物流公司").show();
                    return;
                }
                if (TextUtils.isEmpty(orderNo)) {
                    Toasty.normal(DeliverGoodsActivity.this, "请输入单号").show();
                    return;
                }
            } else if (selectDeliverGoodType == 2) {
                if (TextUtils.isEmpty(driverName)) {
                    Toasty.normal(DeliverGoodsActivity.this, "请填写司机姓名").show();
                    return;
                }

                if (TextUtils.isEmpty(driverPhone)) {
                    Toasty.normal(DeliverGoodsActivity.this, "请填写司机手机号").show();
                    return;
                }

                if (TextUtils.isEmpty(driverCarNo)) {
                    Toasty.normal(DeliverGoodsActivity.this, "请填写司机车牌号").show();
                    return;
                }
            }

            // Mode 3 passes no checks at all. The three receiver fields are always empty strings,
            // and expressCode goes out as text even with no carrier chosen, e.g. mode 2 sends
            // waybillCompany "0".
            agentOrderSendOrder(orderId, selectDeliverGoodType + "",
                    expressCode + "", orderNo, driverName, driverPhone,
                    driverCarNo, "", "", "");
        });

        // 发货方式切换
        rlDeliverGood.setOnClickListener(view -> {
            // The dialog is built with the current mode. Tapping a row or box only records a
            // pending mode; Confirm writes it to selectDeliverGoodType. So closing the dialog any
            // other way keeps the old mode, matching the layout the form still shows.
            DeliverGoodsDialog.Builder builder = new DeliverGoodsDialog.Builder(DeliverGoodsActivity.this, selectDeliverGoodType);
            // A one-element array because the lambdas below must capture an effectively final
            // variable yet still change the value.
            final int[] pendingType = {selectDeliverGoodType};
            DeliverGoodsDialog deliverGoodsDialog = builder.create();
            // Tapping a row, or checking its box below, records that mode and unchecks the other
            // two, so the three boxes stay mutually exclusive.
            builder.getRlWuliuCompany().setOnClickListener(view1 -> {
                pendingType[0] = 1;
                builder.getWuliuRb().setChecked(true);
                builder.getSelfDeliverRb().setChecked(false);
                builder.getOtherRb().setChecked(false);
            });
            builder.getRlSelfDeliver().setOnClickListener(view1 -> {
                pendingType[0] = 2;
                builder.getWuliuRb().setChecked(false);
                builder.getSelfDeliverRb().setChecked(true);
                builder.getOtherRb().setChecked(false);
            });
            builder.getRlOther().setOnClickListener(view1 -> {
                pendingType[0] = 3;
                builder.getWuliuRb().setChecked(false);
                builder.getSelfDeliverRb().setChecked(false);
                builder.getOtherRb().setChecked(true);
            });
            //是否第三方物流复选框
            builder.getWuliuRb().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the checked event acts. The setChecked(false) calls on the other boxes
                    // reach their listeners with false and are ignored, and setChecked(true) on a
                    // box that is already checked does not fire again, so the handlers cannot
                    // loop.
                    if (isChecked) {
                        pendingType[0] = 1;
                        builder.getWuliuRb().setChecked(true);
                        builder.getSelfDeliverRb().setChecked(false);
                        builder.getOtherRb().setChecked(false);
                    }
                }
            });
            //是否自己送货复选框
            builder.getSelfDeliverRb().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        pendingType[0] = 2;
                        builder.getWuliuRb().setChecked(false);
                        builder.getSelfDeliverRb().setChecked(true);
                        builder.getOtherRb().setChecked(false);
                    }
                }
            });
            //是否其他复选框
            builder.getOtherRb().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        pendingType[0] = 3;
                        builder.getWuliuRb().setChecked(false);
                        builder.getSelfDeliverRb().setChecked(false);
                        builder.getOtherRb().setChecked(true);
                    }
                }
            });

            builder.getConfirmTv().setOnClickListener(view1 -> {
                // The dialog closes before the mode is applied; the switch then shows only the
                // rows that the new mode checks on confirm.
                deliverGoodsDialog.dismiss();
                selectDeliverGoodType = pendingType[0];
                // Mode 1 shows the company and waybill rows, mode 2 shows the driver block, and
                // mode 3 hides all input rows, leaving only the confirm button.
                switch (selectDeliverGoodType) {
                    case 1:
                        tvComfirmDeliver.setVisibility(View.VISIBLE);
                        tvDeliverGoods.setText("物流公司");
                        tvDeliverGoods.setTextColor(getResources().getColor(R.color.color_333333));
                        rlSelfDeliver.setVisibility(View.GONE);
                        rlSelectCompany.setVisibility(View.VISIBLE);
                        rlOrderNo.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvComfirmDeliver.setVisibility(View.VISIBLE);
                        tvDeliverGoods.setText("自己送货");
                        tvDeliverGoods.setTextColor(getResources().getColor(R.color.color_333333));
                        rlSelfDeliver.setVisibility(View.VISIBLE);
                        rlSelectCompany.setVisibility(View.GONE);
                        rlOrderNo.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvComfirmDeliver.setVisibility(View.VISIBLE);
                        tvDeliverGoods.setText("其他");
                        tvDeliverGoods.setTextColor(getResources().getColor(R.color.color_333333));
                        rlSelfDeliver.setVisibility(View.GONE);
                        rlSelectCompany.setVisibility(View.GONE);
                        rlOrderNo.setVisibility(View.GONE);
                        break;
                }
            });

            deliverGoodsDialog.show();
        });

    }

    // 选择物流公司
    private void showExpressCompanyDialog() {
        // Labels are copied from the cached companies in the same order, so the picker index
        // options1 points at the matching ExpressBean.
        List<String> expressLists = new ArrayList<>();
        if (mExpressBeanList != null && mExpressBeanList.size() > 0) {
            for (ExpressBean bean : mExpressBeanList) {
                expressLists.add(bean.getName());
            }
        }
        OptionsPickerView pvShippingWay = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (expressLists != null && expressLists.size() > 0) {
                    // The index is looked up in mExpressBeanList rather than expressLists; both
                    // have the same length here because the labels were copied from it when the
                    // picker was built.
                    ExpressBean bean = mExpressBeanList.get(options1);
                    String name = bean.getName();
                    // The code is stored even when the name is empty. In that case the view turns
                    // blank, which no longer equals the placeholder, so the confirm check passes.
                    expressCode = bean.getCode();
                    if (!StringUtils.isEmpty(name)) {
                        tvSelectCompany.setText(name);
                        tvSelectCompany.setTextColor(getResources().getColor(R.color.color_333333));
                    } else {
                        tvSelectCompany.setText("");
                    }
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).build();


        pvShippingWay.setNPicker(expressLists, null, null);
        // The picker opens with the first company highlighted.
        pvShippingWay.setSelectOptions(0, 0, 0);
        pvShippingWay.setTitleText("选择物流公司");
        pvShippingWay.show();
    }


    /**
     * 供应商确认发货
     */
    private void agentOrderSendOrder(String groupId, String
            waybillWay, String waybillCompany, String waybillNumber,
                                     String
                                             deliveryName, String deliveryPhone, String deliveryNumber, String
                                             takeName, String takePhone, String takeAddress) {
        // The fields are wrapped in a JSON object under "data". The signature is computed over
        // that map with the access token, so it must come after every data field is set, and is
        // then added as "sign".
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject json = new JSONObject();
        json.put("groupId", groupId);
        json.put("waybillWay", waybillWay);
        json.put("waybillCompany", waybillCompany);
        json.put("waybillNumber", waybillNumber);
        json.put("deliveryName", deliveryName);
        json.put("deliveryPhone", deliveryPhone);
        json.put("deliveryNumber", deliveryNumber);
        json.put("takeName", takeName);
        json.put("takePhone", takePhone);
        json.put("takeAddress", takeAddress);
        params.put("data", json);

        String sign = ApiSignGateway.getSignAll(params, this,
                2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        UrlUtils urlUtils = new UrlUtils();
        String path = urlUtils.api_gateway_agentOrderSendOrder;
        // The request is tagged with its URL and sends the same map both as params and as the body
        // built by mapToBody.
        OkGo.<String>post(path, true, true, this)
                .tag(path)
                .paramsObject(params).upRequestBody(mapToBody(params))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog opened in onStart is closed before parsing, whatever
                        // the server replied.
                        dismissProgressDialog();
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = bean.getMessage();
                        int code = bean.getCode();
                        // Any code other than 2000 shows the server message, except 99204, which
                        // forces a new login.
                        if (code != 2000) {
                            if (code == 99204) {
                                MessageDialog.show(DeliverGoodsActivity.this, "",
                                        "\n登录已失效，请重新登录！",
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                gotoActivity(DeliverGoodsActivity.this, LoginActivity.class);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                MessageDialog.show(DeliverGoodsActivity.this, "",
                                        "\n" + message);
                            }

                        } else {
                            String data = bean.getData();
                            String status = bean.getStatus();
                            // Status OK shows the message and, after 2000 ms, returns result code
                            // 1002 to the caller and closes. ERROR closes without a result once
                            // the dialog button is tapped. Any other status does nothing.
                            if (status.equals("OK")) {
                                Toasty.normal(DeliverGoodsActivity.this, message).show();
                                //两秒后关闭页面
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        setResult(1002);
                                        AppManager.getAppManager().finishActivity(DeliverGoodsActivity.this);
                                    }
                                }, 2000);
                            } else if (status.equals("ERROR")) {
                                MessageDialog.show(DeliverGoodsActivity.this, "",
                                        "\n" + bean.getMessage(),
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                            }
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error onSuccess does not run, so the progress dialog is closed here
                        // instead.
                        dismissProgressDialog();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts; onSuccess or onError closes it.
                        showProgressDialog();
                    }
                });
    }


    // 获取物流公司
    private void getExpress() {
        // Same signed envelope as the submit, with an empty data object.
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject json = new JSONObject();
        params.put("data", json);
        String sign = ApiSignGateway.getSignAll(params, this,
                2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String path = urlUtils.api_gateway_express;
        OkGo.<String>post(path, true, true, this)
                .tag(path)
                .paramsObject(params).upRequestBody(mapToBody(params))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Unlike the submit, this call opens no progress dialog;
                        // WaitDialog.dismiss is called only on the failure codes.
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = bean.getMessage();
                        int code = bean.getCode();
                        if (code != 2000) {
                            if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(DeliverGoodsActivity.this, "",
                                        "\n登录已失效，请重新登录！",
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                gotoActivity(DeliverGoodsActivity.this, LoginActivity.class);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(DeliverGoodsActivity.this, "",
                                        "\n" + message);
                            }

                        } else {
                            String data = bean.getData();
                            String status = bean.getStatus();
                            if (status.equals("OK")) {
                                // The body is parsed only when data is non-empty and not the
                                // literal "[]"; an empty result leaves the cached list as it was.
                                if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                    List<ExpressBean> list = JSON.parseObject(data, new TypeReference<List<ExpressBean>>() {
                                    });
                                    if (list != null && list.size() > 0) {
                                        // The list is cleared and refilled in place, so the field
                                        // keeps the same list object.
                                        mExpressBeanList.clear();
                                        mExpressBeanList.addAll(list);
                                    }
                                }
                            } else if (status.equals("ERROR")) {
                                // Status ERROR closes the screen once the dialog button is tapped.
                                MessageDialog.show(DeliverGoodsActivity.this, "",
                                        "\n" + bean.getMessage(),
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                            }
                        }


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures here show nothing. The cache stays as it was, and the next
                        // company tap retries.
                        super.onError(response);
                    }
                });
    }

    //自定义标题布局上对应的方法
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // The title back button only finishes, so the caller does not get the 1002 result that a
        // successful submit sets.
        finish();
    }
}
