/*
 * Drives the phone-verification step of the payment-info flow. On creation it asks the gateway for
 * the supplier's progress and may prefill the phone field. The send button requests an SMS code
 * and starts a 60-second countdown, and the next button binds phone and code and opens the screen
 * chosen by supplierType. All four gateway calls build the same signed JSON body and headers, and
 * read the reply the same way: code 2000 with status OK is success, 99204 forces a return to
 * login, and other codes show the gateway message. The static timer and the handler share
 * CURR_COUNT: the timer thread only posts messages, and the handler changes the button on the main
 * thread.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.CommonUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description : 入网申请-接收验证码
 */
public class CollectionInfoPhoneActivity extends NormalActivity implements View.OnClickListener {

    private String TAG = this.getClass().getName();

    /**
     * Bound by ButterKnife.bind in onCreate, like the three views below; these fields are null
     * until then, so nothing may touch them earlier.
     */
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_verification_code)
    EditText etRegisterVerificationCode;
    @BindView(R.id.btn_bing_send)
    TextView btnBingSend;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;

    /**
     * Read from the supplierType intent extra in onCreate and left at 1 when the extra is absent;
     * bindPhone uses it to choose the next screen, and a value other than 1 or 2 opens nothing.
     */
    private int supplierType = 1;   //供应商类型，1-企业，2-个人

    /**
     * Static, so one timer and one counter are shared by every instance of this screen;
     * startCountdown replaces the timer and onDestroy cancels and clears it.
     */
    static Timer countdownTimer;
    /**
     * Seconds left on the send button; the timer task posts the current value and then decrements
     * it, so the handler sees 60, 59, and so on down to 0.
     */
    static int CURR_COUNT = 60;

    /**
     * Created on the main thread, so handleMessage runs there even though the messages come from
     * the Timer's own thread; that is what lets it touch btnBingSend.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // msg.what carries the remaining seconds. At 0 the timer is stopped and the button is
            // re-enabled with its original label; any other value shows, for example, "42s" and
            // keeps the button disabled, so no second code request can be sent during the
            // countdown.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btnBingSend.setText("获取验证码");
                btnBingSend.setEnabled(true);
            } else {
                btnBingSend.setText(msg.what + "s");
                btnBingSend.setEnabled(false);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 倒计数时间
     */
    public void startCountdown() {
        // Cancels any earlier shared static timer before starting a new one, so a second task is
        // never scheduled alongside the first and CURR_COUNT is drained by one task only.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        // Reset on every start, so a resend after a finished countdown runs the full 60 seconds
        // again.
        CURR_COUNT = 60;
        // Period 1000 ms with no initial delay: the first tick posts 60 at once, and the tick
        // posting 0 arrives about 60 seconds later, where the handler cancels this timer.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                // Post-decrement: the message gets the current count, and the shared counter drops
                // by one for the next tick.
                msg.what = CURR_COUNT--;
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_info_phone);
        // Registered with AppManager, so finishAllActivity, called after a 99204 reply, also
        // closes this screen.
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "收款信息补充", R.color.colorPrimary);
        getibRight().setVisibility(View.GONE);
        // The second title button becomes the reset control; its click runs resetting, which ends
        // this screen with result 101 on success.
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("重置入网");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        // Binds the annotated views after setContentView; the listeners in initView and the field
        // write in the query callback depend on it.
        ButterKnife.bind(this);

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetting();
            }
        });

        // The extras may be missing entirely or may lack the key; either way supplierType keeps
        // its default of 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("supplierType")) {
                supplierType = bundle.getInt("supplierType");
            }
        }

        // Starts the progress query before the click listeners are attached; its reply arrives
        // later on the main thread and may prefill the phone field.
        queryProgressStatus();

        initView();
    }

    /**
     * One listener, onClick, serves both buttons and branches on the view id.
     */
    private void initView() {
        btnBingSend.setOnClickListener(this);
        btnRegisterNext.setOnClickListener(this);
    }

    /**
     * The back arrow only closes the screen and sets no result here.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Overridden as no-ops, so these title actions do nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {
        // Next needs a non-empty phone that passes CommonUtils.validatePhoneNumber and a non-empty
        // code; each failure shows a tip and returns before any request is sent.
        if (v.getId() == R.id.btn_register_next) {
            String phone = etRegisterPhone.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                TipDialog.show(this, "请输入手机号码!", 3);
                return;
            }
            if (!CommonUtils.validatePhoneNumber(phone)) {
                TipDialog.show(this, "请输入有效的手机号码!", 3);
                return;
            }
            String  yanzhengma = etRegisterVerificationCode.getText().toString().trim();
            if (StringUtils.isEmpty(yanzhengma)) {
                TipDialog.show(this, "请输入短信验证码!", 3);
                return;
            }
            bindPhone(phone,yanzhengma);
        } else if (v.getId() == R.id.btn_bing_send) {
            String phone = etRegisterPhone.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                TipDialog.show(this, "请输入手机号码!", 3);
                return;
            }

            //验证码
            phoneVerifyCode(phone);
        }
    }

    /**
     * 手机短信验证码
     *
     * @param phone
     */
    private void phoneVerifyCode(String phone) {
        ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        Map<String, Object> map = new HashMap<>();
        JSONObject dataObj = new JSONObject();
        dataObj.put("phone", phone);
        dataObj.put("supplierId", getSupplierId());
        map.put("data", dataObj);
        // The body is a map with data and sign. The signature is computed while the map holds only
        // data, and sign is added afterwards, so the signature never covers itself.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String jsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        UrlUtils urlUtils = new UrlUtils();
        String urlMethod = urlUtils.api_gateway_phoneVerifyCode;
        PostRequest request = OkGo.post(urlMethod, true, true, this);
        request.tag(urlMethod);
        request.upRequestBody(body);
        // Every gateway call sends the same three headers: a fixed sys-id, the access token also
        // passed to the signer, and the user token.
        request.headers("sys-id", "2019");
        request.headers("Authorization-accessToken", getAuthorizationAccessToken());
        request.headers("user-token", getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Code 2000 means the gateway handled the call, and status OK means it succeeded;
                // only then does the countdown start, so a failed send leaves the button enabled
                // for another try.
                WaitDialog.dismiss();
                String backStr = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(backStr, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        //先判断请求是否成功
                        String status = gatewayReturnBean.getStatus();
                        if (!StringUtils.isEmpty(status) && (status.equals("OK"))) {
                            startCountdown();
                            Toasty.success(CollectionInfoPhoneActivity.this, "发送成功").show();
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(CollectionInfoPhoneActivity.this, LoginActivity.class, true, 15);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure the user may retry, which shows a wait dialog and resends
                // with the same phone, or cancel, which sets the app's login state to false.
                WaitDialog.dismiss();
                SelectDialog.show(CollectionInfoPhoneActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    WaitDialog.show(CollectionInfoPhoneActivity.this, "获取用户信息中");
                    phoneVerifyCode(phone);
                }, "取消", (dialog, which) -> {
                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                });
            }
        });
    }

    /**
     * 绑定手机号
     */
    private void bindPhone(String phone,String yanzhengma) {
        // Same envelope and headers as phoneVerifyCode, with the SMS code added to data under the
        // key code.
        Map<String, Object> map = new HashMap<>();
        JSONObject dataObj = new JSONObject();
        dataObj.put("phone", phone);
        dataObj.put("code", yanzhengma);
        dataObj.put("supplierId", getSupplierId());
        map.put("data", dataObj);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String jsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        UrlUtils urlUtils = new UrlUtils();
        String urlMethod = urlUtils.api_gateway_bindPhone;
        PostRequest request = OkGo.post(urlMethod, true, true, this);
        request.tag(urlMethod);
        request.upRequestBody(body);
        request.headers("sys-id", "2019");
        request.headers("Authorization-accessToken", getAuthorizationAccessToken());
        request.headers("user-token", getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String backStr = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(backStr, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        //先判断请求是否成功
                        Bundle bundle = new Bundle();
                        String status = gatewayReturnBean.getStatus();
                        if (!StringUtils.isEmpty(status) && (status.equals("OK"))) {
                            // Type 1 goes to FirmCollectionInfoIDCardActivity and type 2 to
                            // CollectionInfoBanksActivity, both with request code 102;
                            // onActivityResult reacts to result code 102 from either.
                            if (supplierType == 1) {
                                Intent intent = new Intent(CollectionInfoPhoneActivity.this, FirmCollectionInfoIDCardActivity.class);
                                intent.putExtra("supplierType", 1);
                                startActivityForResult(intent, 102);
                            } else if (supplierType == 2) {
                                Intent intent = new Intent(CollectionInfoPhoneActivity.this, CollectionInfoBanksActivity.class);
                                intent.putExtra("supplierType", 2);
                                startActivityForResult(intent, 102);
                            }
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(CollectionInfoPhoneActivity.this, LoginActivity.class, true, 15);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(CollectionInfoPhoneActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    WaitDialog.show(CollectionInfoPhoneActivity.this, "获取用户信息中");
                    // The retry resends the same phone and code captured when bindPhone was first
                    // called.
                    bindPhone(phone, yanzhengma);
                }, "取消", (dialog, which) -> {
                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                });
            }
        });
    }

    /**
     * 重置入网
     */
    private void resetting() {
        // Unlike the other calls, the supplier id here is read from the cached UserInfoBean,
        // together with the user code.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        Map<String, Object> map = new HashMap<>();
        JSONObject dataObj = new JSONObject();
        dataObj.put("userId", getUserCode());
        dataObj.put("supplierId", userInfoBean.getSupplierId());
        map.put("data", dataObj);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String jsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        UrlUtils urlUtils = new UrlUtils();
        String urlMethod = urlUtils.api_gateway_resetting;
        PostRequest request = OkGo.post(urlMethod, true, true, this);
        request.tag(urlMethod);
        request.upRequestBody(body);
        request.headers("sys-id", "2019");
        request.headers("Authorization-accessToken", getAuthorizationAccessToken());
        request.headers("user-token", getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String backStr = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(backStr, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        //先判断请求是否成功
                        Bundle bundle = new Bundle();
                        String status = gatewayReturnBean.getStatus();
                        if (!StringUtils.isEmpty(status) && (status.equals("OK"))) {
                            // The same result 101 is returned when a later screen reports 102, so
                            // the caller gets one code for both ways this screen ends.
                            setResult(101);
                            finish();
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(CollectionInfoPhoneActivity.this, LoginActivity.class, true, 15);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(CollectionInfoPhoneActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    // Retry calls resetting again, which rebuilds and re-signs the body from the
                    // current user info.
                    WaitDialog.show(CollectionInfoPhoneActivity.this, "重置入网中");
                    resetting();
                }, "取消", (dialog, which) -> {
                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                });
            }
        });
    }

    /**
     * 收款信息补充-查询进度、状态 queryProgress_Status
     */
    private void queryProgressStatus() {
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        Map<String, Object> map = new HashMap<>();
        JSONObject dataObj = new JSONObject();
        dataObj.put("supplierId", userInfoBean.getSupplierId());
        map.put("data", dataObj);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String jsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        UrlUtils urlUtils = new UrlUtils();
        String urlMethod = urlUtils.api_gateway_queryProgress_Status;
        PostRequest request = OkGo.post(urlMethod, true, true, this);
        request.tag(urlMethod);
        request.upRequestBody(body);
        request.headers("sys-id", "2019");
        request.headers("Authorization-accessToken", getAuthorizationAccessToken());
        request.headers("user-token", getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String backStr = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(backStr, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        //先判断请求是否成功
                        Bundle bundle = new Bundle();
                        String status = gatewayReturnBean.getStatus();
                        if (!StringUtils.isEmpty(status) && (status.equals("OK"))) {
                            // data is a JSON string nested in the reply. Only a phone key changes
                            // the field: a non-empty value is filled in, an empty or null one
                            // clears it, and a missing key leaves whatever the user typed.
                            String datastr = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(datastr)) {
                                JSONObject jsonObject = JSONObject.parseObject(datastr);
                                if (jsonObject != null) {
                                    if (jsonObject.containsKey("phone")) {
                                        String phone = jsonObject.getString("phone");
                                        if(!StringUtils.isEmpty(phone)){
                                            etRegisterPhone.setText(phone);
                                        }else{
                                            etRegisterPhone.setText("");
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unlike the other calls, a 2000 reply whose status is not OK shows
                            // the gateway message here.
                            MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n" + message);
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(CollectionInfoPhoneActivity.this, LoginActivity.class, true, 15);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(CollectionInfoPhoneActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(CollectionInfoPhoneActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    WaitDialog.show(CollectionInfoPhoneActivity.this, "信息查询中");
                    queryProgressStatus();
                }, "取消", (dialog, which) -> {
                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 102 matters, whatever the requestCode; it is forwarded as 101 and this
        // screen closes, so the caller returns past it.
        if (resultCode == 102) {
            setResult(101);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is static and would outlive this activity and keep posting; cancelling it and
        // removing queued messages stops the handler from writing to the views of a destroyed
        // screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
