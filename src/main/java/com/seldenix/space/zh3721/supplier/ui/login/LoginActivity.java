/*
 * Signs a supplier in with account and password, then loads the account profile and opens the main
 * screen. The login button validates the input and calls login(), which posts a signed request. On
 * success, login() stores the returned user code, user token and header tokens in the
 * application's saved user info and hands that bean to getUserInfo(). That second signed request
 * fills in the store and account fields, saves the bean, marks the user logged in and registers a
 * push alias. It then starts SupplierMainActivity with the msgType and orderId taken from the
 * launch extras. The agreement box must be ticked before any request is sent.
 */
package com.seldenix.space.zh3721.supplier.ui.login;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.set.psw.ForgetPswActivity;
import com.seldenix.space.zh3721.supplier.ui.useragreement.UserAgreementActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.DeviceIdUtils;
import com.seldenix.space.zh3721.supplier.utils.SomeMonitorEditText;
import com.seldenix.space.zh3721.supplier.utils.TagAliasOperatorHelper;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_user_agreement2)
    TextView tvUserAgreement2;

    @BindView(R.id.checked_login_mechainsm_xieyi)
    CheckBox checkXiyi;

    /**
     * Set on the first onResume, so the update check runs once per activity instance rather than
     * on every return to this screen.
     */
    boolean isCheckUpdate = false;

    /**
     * Stays "" unless the launch extras carry both keys; the value is forwarded unchanged to
     * SupplierMainActivity after a successful profile load.
     */
    private String msgType = "";
    private String orderId = "";

    //标志当前设备
    private String deviceNo = "";
    /**
     * Binds the views, wires the click handlers and captures the device id and launch extras, all
     * before the user can press login.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the view lookups need the inflated layout; the
        // listeners below would otherwise be set on null fields.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "登录", R.color.white);
        setToolbarGone();

        // Kept in a field because login() sends it as deviceNo in the request body.
        deviceNo = DeviceIdUtils.getDeviceId(this);
        Log.e("===", "onCreate: 设备编号" +deviceNo );

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so "  abc " is sent as "abc" and an entry made only of
                // spaces counts as empty.
                String userName = etUserName.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();

                // The checks run in order: account, then password, then the agreement box; the
                // first failure shows a tip and nothing is sent.
                if(StringUtils.isEmpty(userName)){
                    TipDialog.show(LoginActivity.this, "请输入账号", 3);
                    return;
                }
                if(StringUtils.isEmpty(pwd)){
                    TipDialog.show(LoginActivity.this, "请输入密码", 3);
                    return;
                }

                if(!checkXiyi.isChecked()){
                    TipDialog.show(LoginActivity.this, "请同意用户协议与隐私协议", 3);
                    return;
                }

                // Manufacturer and model are joined by one space, so "M" and "X1" give "M X1",
                // which is sent as deviceModel.
                String deviceModel = android.os.Build.MANUFACTURER+" " +android.os.Build.MODEL;
                login(userName, pwd,deviceModel);
            }
        });

        SomeMonitorEditText monitorEditText = new SomeMonitorEditText();
        monitorEditText.SetMonitorEditText(btnLogin,etUserName,etPwd);

        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving for the password-reset screen disables the login button for 500 ms, so a
                // tap on login during that time has no effect.
                btnLogin.setEnabled(false);//登录按钮设置不可点
//                设置500毫秒防止多次点击
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnLogin.setEnabled(true);//0.5秒后才能再次点击
                    }
                },500);
                // The saved login flag is cleared before the reset screen opens.
                SupplierApplication mainAppClass = (SupplierApplication) getApplicationContext();
                mainAppClass.imdata.setUserLoginState(false);

                gotoActivity(LoginActivity.this, ForgetPswActivity.class);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both keys must be present; a lone msgType or orderId is ignored and both fields keep
            // "".
            if (extras.containsKey("msgType") && extras.containsKey("orderId")) {
                msgType = extras.getString("msgType");
                orderId = extras.getString("orderId");
            }
        }

        // Both agreement links go to onClick(View), which picks the document by view id.
        tvUserAgreement.setOnClickListener(this);
        tvUserAgreement2.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SupplierApplication mainApplication = (SupplierApplication) getApplicationContext();
        if (!isCheckUpdate){
            isCheckUpdate = true;
            mainApplication.getCheckUpdate();
            mainApplication.setCheckUpdateWec(false);
        }
    }

    /** 登录授权
     * @param contactPhone
     * @param password
     * @param deviceModel
     */
    private void login(String contactPhone, String password, String deviceModel){
        // The body is a map whose "data" entry holds the credentials object and whose "sign" entry
        // is computed over that map; the sign is taken while the map holds only "data" and is
        // added afterwards.
        Map<String, Object> maps = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("cellPhone", contactPhone);
        object.put("password", password);
        // The account type is fixed to SUPPLIER for every login from this screen.
        object.put("customerType", "SUPPLIER");
        object.put("deviceNo", deviceNo);
        object.put("deviceModel", deviceModel);
        maps.put("data", object);
        String sign = ApiSignGateway.getSignAll(maps, LoginActivity.this, 1,"",true);
        maps.put("sign", sign);
        String url = new UrlUtils().api_gateway_pwdLogin;
        PostRequest  postRequest = OkGo.<String>post(url,true,false,this).tag(url);
        // onStart shows the waiting dialog, and both onSuccess and onError close it.
        postRequest.upRequestBody(mapToBody(maps)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed first, so every branch below, including a parse failure, starts with
                // no waiting dialog.
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean requestResponseBean = JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                    int code = requestResponseBean.getCode();
                    String message = requestResponseBean.getMessage();
                    // Code 2000 with status OK carries the login data, and 2000 with status ERROR
                    // shows the server message. 99204 asks the user to sign in again, and any
                    // other code shows the message.
                    if (code == 2000) {
                        if(!StringUtils.isEmpty(requestResponseBean.getStatus()) && requestResponseBean.getStatus().equals("OK")){
                            String data = requestResponseBean.getData();
                            // An empty data string leaves the stored info untouched and sends no
                            // profile request.
                            if(!StringUtils.isEmpty(data)){
                                JSONObject resultObj = JSONObject.parseObject(data);
                                SupplierApplication mainApplication = (SupplierApplication) getApplicationContext();
                                // Reuses the saved bean when there is one, so fields this response
                                // lacks keep their earlier values; otherwise a new bean is
                                // started.
                                UserInfoBean userInfoBean = mainApplication.imdata.getUserInfoBean();
                                if (userInfoBean == null) {
                                    userInfoBean = new UserInfoBean();
                                }

                                if (resultObj != null) {
                                    if (resultObj.containsKey("user_code")) {
                                        String userCode = resultObj.getString("user_code");
                                        // Only non-empty values overwrite what is stored; the same
                                        // rule applies to userToken below.
                                        if(!StringUtils.isEmpty(userCode))
                                            userInfoBean.setUser_code(userCode);
                                    }

                                    if (resultObj.containsKey("userToken")) {
                                        String userToken = resultObj.getString("userToken");
                                        if(!StringUtils.isEmpty(userToken))
                                            userInfoBean.setUserToken(userToken);
                                    }
                                }

                                // The access and refresh tokens are read from response headers,
                                // not the body, and each is stored only when non-empty.
                                String accessToken = response.headers().get("Authorization-accessToken");
                                String refreshToken = response.headers().get("Authorization-refreshToken");
                                if(!StringUtils.isEmpty(accessToken))
                                    userInfoBean.setAuthorizationAccessToken(accessToken);
                                if(!StringUtils.isEmpty(refreshToken))
                                    userInfoBean.setAuthorizationRefreshToken(refreshToken);

                                // The bean is saved before getUserInfo is called, whose request is
                                // built from getUserCode() and getAuthorizationAccessToken().
                                mainApplication.imdata.saveUserInfoBean(userInfoBean);
                                getUserInfo(userInfoBean);
                            }
                        }else if(!StringUtils.isEmpty(requestResponseBean.getStatus()) && requestResponseBean.getStatus().equals("ERROR")){
                            WaitDialog.dismiss();
                            MessageDialog.show(LoginActivity.this, "登录提示", requestResponseBean.getMessage());
                        }
                    }else if (code == 99204) {
                        WaitDialog.dismiss();
                        // On confirm, the login flag is cleared, a fresh login screen is opened
                        // and every activity tracked by AppManager is finished.
                        MessageDialog.show(LoginActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication mainApplication = (SupplierApplication) getApplicationContext();
                                mainApplication.imdata.setUserLoginState(false);
                                gotoActivity(LoginActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginActivity.this, "", "\n" + message);
                    }
                }catch (Exception e){
                    // Parse failures are logged and reported to the user. The wait dialog is
                    // already dismissed at this point.
                    Log.e("==", "onSuccess: json解析异常 日志 = " +e.getMessage() );
                    MessageDialog.show(LoginActivity.this, "登录提示", "登录失败，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any transport failure shows the timeout text from resources, whatever the actual
                // cause.
                MessageDialog.show(LoginActivity.this, "", "\n" + getResources().getString(R.string.net_time_out));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LoginActivity.this, "登陆中");
            }
        });

    }

    /**
     * 获取用户信息
     *
     * @param newInfoBean :原始用户信息
     */
    private void getUserInfo(UserInfoBean newInfoBean) {
        // Uses the same data/sign layout as login(), but the sign includes the access token and
        // the body is built here as UTF-8 JSON instead of through mapToBody.
        Map<String, Object> maps = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", getUserCode());
        maps.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(maps, LoginActivity.this, 2,getAuthorizationAccessToken(),true);
        maps.put("sign", sign);
        // The final local is captured by the callbacks, so the success branch fills this bean and
        // a retry resends with the same one.
        final UserInfoBean userInfoBean = newInfoBean;

        String parmjsonStr = JSON.toJSONString(maps);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmjsonStr);

        String url = new UrlUtils().api_gateway_queryAccountInfo;//供货商详细信息
        // Unlike login(), onStart shows no waiting dialog here; on the first call the dialog from
        // login() is already closed, and only a retry shows one.
        PostRequest postRequest = OkGo.<String>post(url, true, true,this).tag(url);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String msg = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        if(!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")){
                            String data = gatewayReturnBean.getData();
                            if(!StringUtils.isEmpty(data)){
                                JSONObject userInfo = JSONObject.parseObject(data);
                                // The alias is "sp" plus the user code, so user code 123 gives
                                // "sp123"; it is registered as soon as data is non-empty, before
                                // the profile fields are read.
                                registerMessageReceiver("sp"+ getUserCode());//注册别名  用户推送消息

                                if (userInfo != null) {
                                    // organId and isAdmin are set whenever their key exists, and
                                    // fastjson's getIntValue yields 0 for a null value. The string
                                    // fields below change only when non-empty.
                                    if (userInfo.containsKey("organId")) {
                                        int organId = userInfo.getIntValue("organId");
                                        userInfoBean.setOrganId(organId);
                                    }

                                    if (userInfo.containsKey("storeName")) {
                                        String storeName = userInfo.getString("storeName");
                                        if(!StringUtils.isEmpty(storeName))
                                            userInfoBean.setStoreName(storeName);
                                    }
                                    if (userInfo.containsKey("isAdmin")) {
                                        int isAdmin = userInfo.getIntValue("isAdmin");
                                        userInfoBean.setIsAdmin(isAdmin);
                                    }
                                    if (userInfo.containsKey("lastDeviceNo")) {
                                        String lastDeviceNo = userInfo.getString("lastDeviceNo");
                                        if(!StringUtils.isEmpty(lastDeviceNo))
                                            userInfoBean.setLastDeviceNo(lastDeviceNo);
                                    }
                                    if (userInfo.containsKey("supplierId")) {
                                        String supplierId = userInfo.getString("supplierId");
                                        if(!StringUtils.isEmpty(supplierId))
                                            userInfoBean.setSupplierId(supplierId);
                                    }
                                    if (userInfo.containsKey("userName")) {
                                        String userName = userInfo.getString("userName");
                                        if(!StringUtils.isEmpty(userName))
                                            userInfoBean.setUserName(userName);
                                    }
                                }

                                SupplierApplication mainApplication = (SupplierApplication) getApplicationContext();
                                mainApplication.imdata.saveUserInfoBean(userInfoBean);
                                // The login flag becomes true only here, after the full profile
                                // has been saved.
                                mainApplication.imdata.setUserLoginState(true);
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", orderId);
                                bundle.putString("msgType", msgType);
                                // orderId and msgType travel on to the main screen, and this
                                // activity finishes so that back from the main screen does not
                                // return here.
                                gotoActivity(LoginActivity.this, SupplierMainActivity.class, bundle);
                                LoginActivity.this.finish();
                            }
                        }else{
                            // Code 2000 with any status other than OK shows the server message and
                            // stays on this screen.
                            MessageDialog.show(LoginActivity.this, "", "\n"+msg);
                        }
                    }else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication mainApplication = (SupplierApplication) getApplicationContext();
                                mainApplication.imdata.setUserLoginState(false);
                                gotoActivity(LoginActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });

                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(LoginActivity.this, "", "\n" + msg);

                    }
                } catch (Exception e) {
                    Log.e("==", "onSuccess: json解析异常 日志 = " +e.getMessage() );
                    MessageDialog.show(LoginActivity.this, "登录提示", "获取用户信息失败，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // "Retry" shows a waiting dialog and resends the request with the same bean;
                // "Cancel" clears the login flag and closes this screen.
                SelectDialog.show(LoginActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(LoginActivity.this, "获取用户信息中");
                        getUserInfo(userInfoBean);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication mainApplication = (SupplierApplication) getApplicationContext();
                        mainApplication.imdata.setUserLoginState(false);
                        LoginActivity.this.finish();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });

    }

    /**
     * Builds an alias-only request for the push helper and passes it on together with the helper's
     * shared sequence value.
     */
    public void registerMessageReceiver(String registorStr) {
        Log.e("==", "registerMessageReceiver:   注册极光别名 ==  alias " + registorStr);
        TagAliasOperatorHelper.TagAliasBean alias = new TagAliasOperatorHelper.TagAliasBean();
        alias.action = 2;
        alias.alias = registorStr;
        alias.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, alias);
    }

    @Override
    public void onClick(View view) {
        // Each agreement link passes a document URL and title to UserAgreementActivity; clicks
        // from any other view do nothing.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                bundle = new Bundle();
                bundle.putString("userUrl", "https://supplier-terms.example/service.html");
                bundle.putString("title", "供应商用户协议");
                gotoActivity(this, UserAgreementActivity.class, bundle);
                break;
            case R.id.tv_user_agreement2:
                bundle = new Bundle();
                bundle.putString("userUrl", "https://supplier-terms.example/privacy.html");
                bundle.putString("title", "供应商隐私政策");
                gotoActivity(this, UserAgreementActivity.class, bundle);
                break;
        }
    }

    /**
     * Left empty, so the toolbar callbacks do nothing on this screen; setToolbarGone() is called
     * in onCreate.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
