/*
 * Ships an order: the user picks courier shipping or driver delivery, fills in and checks the
 * matching fields, and sends a signed request to the gateway. onCreate reads the intent extras,
 * sets which panels are visible, and wires the listeners. The radio group sets sendType, and
 * tapping the company text opens getExpressCompany's bottom dialog, which loads the company list
 * and writes the chosen name back into tvKdgs. The confirm button validates input and calls
 * saveWaybill, which picks an endpoint and a payload by orderType. A confirmed success flags order
 * lists for refresh, sets result 1002 and closes, and the back paths also return 1002 once
 * isSuccess is set.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.order.ExpressCompanyAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.ExpressCompanyBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderDeliverGoodsActivity extends NormalActivity {

    @BindView(R.id.rb_kd)
    RadioButton rbKd;
    @BindView(R.id.rb_zixing)
    RadioButton rbZixing;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;

    @BindView(R.id.tv_kdgs)
    TextView tvKdgs;
    @BindView(R.id.et_kddh)
    EditText etKddh;

    @BindView(R.id.ll_sg_info)
    TableLayout llSgInfo;
    @BindView(R.id.et_sj_name)
    EditText etSjName;
    @BindView(R.id.et_sj_lxfs)
    EditText etSjLxfs;
    @BindView(R.id.et_sj_cph)
    EditText etSjCph;

    @BindView(R.id.btn_configure)
    Button btnConfigure;
    @BindView(R.id.ll_psfs)
    LinearLayout llPsfs;

    /**
     * The radio listener is the only writer. Until the user picks another option, the default 1
     * means the confirm button checks and sends the courier fields.
     */
    private int sendType = 1;    //配送方式，1:物流发货，2：司机现发
    /**
     * Stays 1 when the extra is absent. In saveWaybill only the values 1 and 2 choose an endpoint
     * and a payload.
     */
    private int orderType = 1;    //订单类型，2：采购订单
    private String refundNo = "";//退货退款订单号

    /**
     * Sent only for orderType 2, while orderId is sent only for orderType 1.
     */
    private int purchaseOrderId;
    private String orderId;

    /**
     * Stays null until a company list has loaded in getExpressCompany, which is why the dialog's
     * OK handler checks for null.
     */
    private ExpressCompanyAdapter orderCancleReasionAdapter;
    /**
     * Set as soon as the ship request returns code 2000, even if the status is not OK. backFinish
     * and the back key then set result 1002 before closing.
     */
    private boolean isSuccess = false;

    /**
     * 底部弹窗相关
     */
    private ExpressCompanyBean companyBean = null;
    /**
     * Rebuilt on every getExpressCompany call. Its close and OK listeners dismiss whichever dialog
     * the field currently holds.
     */
    private Dialog reasonDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_deliver_goods);
        // Binding must follow setContentView so the annotated ids exist in the view tree.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "发货", R.color.colorPrimary);
        AppManager.getAppManager().addActivity(this);

        // Each extra is read only if its key is present, so missing keys keep the field defaults
        // above.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("refundNo")) {
            refundNo = bundle.getString("refundNo");
        }
        if (bundle != null && bundle.containsKey("purchaseOrderId")) {
            purchaseOrderId = bundle.getInt("purchaseOrderId");
        }
        if (bundle != null && bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }
        // orderType 1 hides the delivery-mode choice, so sendType stays 1 and only courier data is
        // collected. orderType 2 shows it.
        if (bundle != null && bundle.containsKey("orderType")) {
            orderType = bundle.getInt("orderType");
            if (orderType == 1) {
                llPsfs.setVisibility(View.GONE);
            } else if (orderType == 2) {
                llPsfs.setVisibility(View.VISIBLE);
            }
        }

        // Shows exactly one input group at a time: the courier panel for the first button and the
        // driver panel for the second.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_kd:
                        sendType = 1;
                        llWuliu.setVisibility(View.VISIBLE);
                        llSgInfo.setVisibility(View.GONE);
                        break;
                    case R.id.rb_zixing:
                        sendType = 2;
                        llSgInfo.setVisibility(View.VISIBLE);
                        llWuliu.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // The first empty field stops validation with a toast. Driver and courier-number inputs
        // are trimmed, while the company text is taken as shown because it comes from the dialog.
        // The group not in use is passed as empty strings, e.g. company "X" and number " 123 "
        // call saveWaybill("X", "123", "", "", "").
        btnConfigure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendType == 1) {
                    String kdgs = tvKdgs.getText().toString();
                    if (StringUtils.isEmpty(kdgs)) {
                        Toasty.normal(OrderDeliverGoodsActivity.this, "请选择快递公司").show();
                        return;
                    }
                    String kddh = etKddh.getText().toString().trim();
                    if (StringUtils.isEmpty(kddh)) {
                        Toasty.normal(OrderDeliverGoodsActivity.this, "请输入快递单号").show();
                        return;
                    }
                    saveWaybill(kdgs, kddh, "", "", "");
                } else if (sendType == 2) {
                    String sjxm = etSjName.getText().toString().trim();
                    if (StringUtils.isEmpty(sjxm)) {
                        Toasty.normal(OrderDeliverGoodsActivity.this, "请输入司机姓名").show();
                        return;
                    }
                    String sjlxfs = etSjLxfs.getText().toString().trim();
                    if (StringUtils.isEmpty(sjlxfs)) {
                        Toasty.normal(OrderDeliverGoodsActivity.this, "请输入司机联系方式").show();
                        return;
                    }
                    String sjcph = etSjCph.getText().toString().trim();
                    if (StringUtils.isEmpty(sjcph)) {
                        Toasty.normal(OrderDeliverGoodsActivity.this, "请输入司机车牌号").show();
                        return;
                    }
                    saveWaybill("", "", sjxm, sjlxfs, sjcph);
                }
            }
        });

        tvKdgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the text for 500 ms keeps a quick double tap from opening two dialogs
                // and starting two list requests.
                tvKdgs.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        tvKdgs.setEnabled(true);
                    }
                }, 500);
                getExpressCompany();
            }
        });
    }

    @Override
    public void backFinish() {
        // Result 1002 is returned only after a request that came back with code 2000.
        if (isSuccess) {
            setResult(1002);
        }
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the hardware back key the same way as backFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSuccess) {
                setResult(1002);
            }
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * No action for these base-class hooks on this screen.
     */
    @Override
    public void rightMenu() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    public void getExpressCompany() {
        // Builds a new bottom dialog on each call and then requests the company list. The list
        // stays empty until the response arrives and sets the adapter.
        reasonDialog = new Dialog(this, R.style.BottomDialog_menu);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.module_item_website_bottom_order_reason, null);
        TextView tv_tip = contentView.findViewById(R.id.tv_tip);
        tv_tip.setText("选择物流公司");
        reasonDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sizes the sheet to the full screen width and half its height, e.g. a 1080x2340 screen
        // gives 1080x1170.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);
        reasonDialog.getWindow().setGravity(Gravity.BOTTOM);
        reasonDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        reasonDialog.show();
        // The dialog cannot be dismissed by back or outside taps, only by the close button or a
        // successful OK.
        reasonDialog.setCancelable(false);
        reasonDialog.setCanceledOnTouchOutside(false);
        View ibClose = contentView.findViewById(R.id.ib_close);
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        View tvOk = contentView.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when the list has not loaded or nothing is checked. In both cases the
                // dialog stays open with a toast.
                companyBean = orderCancleReasionAdapter == null ? null : orderCancleReasionAdapter.getCheckReasion();
                if (companyBean == null) {
                    Toasty.normal(OrderDeliverGoodsActivity.this, "请选择物流公司！").show();
                    return;
                }

                reasonDialog.dismiss();
                String name = companyBean.getName();
                // An empty name leaves the text unchanged, so an earlier choice is kept.
                if (!StringUtils.isEmpty(name)) {
                    tvKdgs.setText(name);
                }
            }
        });

        UrlUtils urlUtils = new UrlUtils();
        final String api_gateway_listExpressCompany = urlUtils.api_gateway_listExpressCompany;

        Map<String, Object> map = new HashMap<>();
        JSONObject datas = new JSONObject();
        // The payload is the data object; the sign is computed while the map holds only data and
        // is then added, so it is not part of its own input.
        datas.put("wode", 1);

        map.put("data", datas);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        PostRequest com_post = (PostRequest) OkGo.<String>post(api_gateway_listExpressCompany, true, true, this)
                .upRequestBody(mapToBody(map));
        // The request is tagged with its URL. onStart shows the wait dialog, and each result path
        // dismisses it.
        com_post.tag(api_gateway_listExpressCompany)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // The list is filled only when the code is 2000, the status is OK and the
                        // data is neither empty nor "[]". Any other successful reply with code
                        // 2000 leaves the dialog empty.
                        WaitDialog.dismiss();
                        //string转对象
                        GatewayReturnBean baseBean = null;
                        List<ExpressCompanyBean> dataList = null;
                        try {
                            baseBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String msg = baseBean.getMessage();
                            int code = baseBean.getCode();
                            if (code == 2000) {
                                String data = baseBean.getData();
                                if (baseBean.getStatus().equals("OK")) {
                                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                        dataList = JSONObject.parseObject(data, new TypeReference<List<ExpressCompanyBean>>() {
                                        });
                                        if (dataList != null && dataList.size() > 0) {
                                            ListView mListView = contentView.findViewById(R.id.lv_show_order);
                                            orderCancleReasionAdapter = new ExpressCompanyAdapter(OrderDeliverGoodsActivity.this, dataList);
                                            mListView.setAdapter(orderCancleReasionAdapter);
                                        }
                                    }
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(OrderDeliverGoodsActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        SupplierApplication application = (SupplierApplication) getApplicationContext();
                                        application.imdata.setUserLoginState(false);
                                        gotoActivity(OrderDeliverGoodsActivity.this, LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(OrderDeliverGoodsActivity.this, "", "\n" + msg, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Toasty.normal(OrderDeliverGoodsActivity.this, "物流公司加载失败，请重试").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    /**
                     * 请求开始前显示等待框
                     */
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderDeliverGoodsActivity.this, "请求中");
                    }
                });
    }

    //发货
    public void saveWaybill(String kdgs, String kddh, String sjxm, String sjlxfs, String sjcph) {
        // Chooses the endpoint and fields by orderType, signs the map the same way as
        // getExpressCompany, and posts it. The courier or driver arguments the caller passes as
        // empty strings are simply not sent.
        UrlUtils urlUtils = new UrlUtils();
        String api_send_order = "";

        Map<String, Object> map = new HashMap<>();
        JSONObject datas = new JSONObject();
        // For orderType 1 only the courier fields are sent, together with orderId and the user
        // code.
        if (orderType == 1) {
            api_send_order = urlUtils.api_gateway_sendOrder;
            datas.put("orderIds", orderId);
            datas.put("userId", getUserCode());
            datas.put("expressNo", kddh);
            datas.put("expressCompany", kdgs);
        } else if (orderType == 2) {
            // For orderType 2 the body carries sendType and only the fields of the chosen mode.
            api_send_order = urlUtils.api_gateway_ship;
            datas.put("purchaseOrderId", purchaseOrderId);
            datas.put("sendType", sendType);//配送方式，1:物流发货，2：司机现发
            datas.put("userName", getUserCode());
            if (sendType == 1) {
                datas.put("expressCompany", kdgs);
                datas.put("expressNo", kddh);
            } else if (sendType == 2) {
                datas.put("driverName", sjxm);
                datas.put("driverPhone", sjlxfs);
                datas.put("driverCarNo", sjcph);
            }
        }
        map.put("data", datas);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        PostRequest orderpost = (PostRequest) OkGo.<String>post(api_send_order, true, true, this)
                .upRequestBody(mapToBody(map));
        orderpost.tag(api_send_order)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // Code 2000 marks success at once. The success tip and the delayed close
                        // follow only when the status is also OK.
                        WaitDialog.dismiss();
                        GatewayReturnBean baseBean = null;
                        try {
                            baseBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = baseBean.getCode();
                            String msg = baseBean.getMessage();
                            if (code == 2000) {
                                isSuccess = true;
                                if (!StringUtils.isEmpty(baseBean.getStatus()) && baseBean.getStatus().equals("OK")) {
                                    TipDialog.show(OrderDeliverGoodsActivity.this, "发货成功", 2);
                                    Handler handler = new Handler();
                                    // The 1200 ms delay lets the success tip be seen before the
                                    // flags are set and the screen closes with result 1002.
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            // Marks indexes 0 to 3 for refresh. orderType picks
                                            // between the user-order flags and the purchase-order
                                            // flags.
                                            if (orderType == 1) {
                                                SupplierApplication application = (SupplierApplication) getApplicationContext();
                                                application.imdata.setUserOrderDataRefresh(0, true);
                                                application.imdata.setUserOrderDataRefresh(1, true);
                                                application.imdata.setUserOrderDataRefresh(2, true);
                                                application.imdata.setUserOrderDataRefresh(3, true);
                                            }
                                            else if (orderType == 2) {
                                                SupplierApplication application = (SupplierApplication) getApplicationContext();
                                                application.imdata.setPurchaseOrderDataRefresh(0, true);
                                                application.imdata.setPurchaseOrderDataRefresh(1, true);
                                                application.imdata.setPurchaseOrderDataRefresh(2, true);
                                                application.imdata.setPurchaseOrderDataRefresh(3, true);
                                            }
                                            setResult(1002);
                                            AppManager.getAppManager().finishActivity(OrderDeliverGoodsActivity.this);
                                        }
                                    }, 1200);
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(OrderDeliverGoodsActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        SupplierApplication application = (SupplierApplication) getApplicationContext();
                                        application.imdata.setUserLoginState(false);
                                        gotoActivity(OrderDeliverGoodsActivity.this, LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(OrderDeliverGoodsActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            MessageDialog.show(OrderDeliverGoodsActivity.this, "", "\n" + "发货结果未知，请刷新订单确认");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures keep the screen open and show a short failure tip.
                        WaitDialog.dismiss();
                        TipDialog.show(OrderDeliverGoodsActivity.this, "网络不佳！", 3);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    /**
                     * 请求开始前显示等待框
                     */
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderDeliverGoodsActivity.this, "添加中");
                    }
                });
    }
}
