/*
 * Settings screen for a logged-in supplier. onCreate binds the layout rows and routes their taps
 * to onClick. For non-admin users it shows or hides the info row by permission, and it ties a
 * switch to JPush so notifications can be stopped or resumed. Logging out runs from a confirm
 * dialog into loginout, which posts a signed request to the gateway; on success it deletes the
 * push alias and calls exitDeal, which clears the login flag kept in SupplierApplication.imdata
 * and closes every screen AppManager tracks. getSupplierInfo and queryProgressStatus follow the
 * same pattern: build a data object, sign it, post it and parse a GatewayReturnBean whose code
 * 2000 means success. queryProgressStatus then opens a collection screen chosen from the returned
 * supplierType and progress_status.
 */
package com.seldenix.space.zh3721.supplier.ui.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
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
import com.seldenix.space.zh3721.supplier.ui.collection.CollectionYiShengActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.set.psw.ForgetPswActivity;
import com.seldenix.space.zh3721.supplier.ui.set.psw.SettingPswActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.collection.CollectionInfoActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.collection.CollectionInfoBanksActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.collection.CollectionInfoPersonActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.collection.CollectionInfoPhoneActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.collection.FirmCollectionInfoIDCardActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.collection.FirmCollectionInfoSupActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.collection.FirmCollectionInfobusLicenseActivity;
import com.seldenix.space.zh3721.supplier.ui.useragreement.UserAgreementActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.TagAliasOperatorHelper;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Function: 设置页面
 */
public class SettingActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; every bound field below is null until that call, so
     * no code may reach them earlier.
     */
    @BindView(R.id.btn_exit)
    Button btnExit;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_login_pw)
    TextView tvLoginPw;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_user_agreement2)
    TextView tvUserAgreement2;
    @BindView(R.id.tv_server_phone)
    TextView tvServerPhone;
    @BindView(R.id.view_login_pw)
    View viewLoginPw;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.ll_app_version)
    LinearLayout llAppVersion;
    @BindView(R.id.tv_update_login_pw)
    TextView tvUpdateLoginPw;
    @BindView(R.id.tv_forget_login_pw)
    TextView tvForgetLoginPw;
    @BindView(R.id.view_forget_login_pw)
    View viewForgetLoginPw;
    @BindView(R.id.btn_open_notice)
    Button btn_open_notice;
    /**
     * Reflects whether JPush is running: it is set from isPushStopped at the end of onCreate and
     * flipped by btn_open_notice.
     */
    @BindView(R.id.st_open_notice)
    Switch st_open_notice;
    @BindView(R.id.tr_system_notice)
    LinearLayout trSystemNotice;

    /**
     * Defaults to 1 and is replaced by the stored user's value; with no user info it keeps 1, the
     * permission check in onCreate is skipped, and the info row keeps its layout visibility.
     */
    int isAdmin = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the value is already set when NormalActivity's onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, which looks the bound ids up in this
        // inflated layout.
        setContentView(R.layout.activity_setting);
        showIvMenuHasBack(true, false, "设置", R.color.colorPrimary);
        ButterKnife.bind(this);

        // Registering here lets finishAllActivity on logout close this screen, and lets backFinish
        // and onKeyDown remove it from the same registry.
        AppManager.getAppManager().addActivity(this);

        btnExit.setOnClickListener(this);

        // Every row listener goes to onClick; ids with no case there, such as tv_login_pw,
        // tv_app_version and ll_app_version, reach the default branch and nothing happens.
        tvInfo.setOnClickListener(this);
        tvLoginPw.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        tvUserAgreement2.setOnClickListener(this);
        tvServerPhone.setOnClickListener(this);
        tvAppVersion.setOnClickListener(this);
        llAppVersion.setOnClickListener(this);

        tvUpdateLoginPw.setOnClickListener(this);
        tvForgetLoginPw.setOnClickListener(this);

        //放版本号
        try {
            // getVersionName is wrapped because it can throw; a failure is only printed and the
            // view keeps its layout text. A version name of 2.4.0 shows as V2.4.0.
            tvAppVersion.setText("V" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // User info lives in the application-wide imdata; the cast requires the running
        // Application to be SupplierApplication, and a null bean skips the whole role block.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        if (userInfoBean != null) {
            userInfoBean.getStoreName();
            isAdmin = userInfoBean.getIsAdmin();
            // Only users whose isAdmin is 0 get the info row and its divider shown or hidden,
            // depending on isCheckUserPermissionReturn(3); for any other value both keep their
            // layout visibility.
            if (isAdmin == 0) {
                boolean isAdmin = isCheckUserPermissionReturn(3);
                if (isAdmin) {
                    tvInfo.setVisibility(View.VISIBLE);
                    viewLoginPw.setVisibility(View.VISIBLE);
                } else {
                    tvInfo.setVisibility(View.GONE);
                    viewLoginPw.setVisibility(View.GONE);
                }


            }
        }





        // The exit button is shown for every user, whatever the role checks above decided.
        btnExit.setVisibility(View.VISIBLE);

        // The click first flips the switch and then reads the new state. On becomes off and calls
        // stopPush; off becomes on and calls resumePush. This way the switch and JPush end in the
        // same state.
        btn_open_notice.setOnClickListener(view -> {
            if (st_open_notice.isChecked()) {
                st_open_notice.setChecked(false);
            } else {
                st_open_notice.setChecked(true);
            }
            if (st_open_notice.isChecked()) {
                JPushInterface.resumePush(this);
            } else {
                JPushInterface.stopPush(this);
            }
        });

        // Runs after the listener is attached, but setChecked on the switch does not trigger the
        // button's listener, so opening the screen never calls stopPush or resumePush.
        boolean pushStopped = JPushInterface.isPushStopped(this);
        st_open_notice.setChecked(!pushStopped);
    }

    @Override
    public void backFinish() {
        // Finishes through AppManager, the same registry this screen joined in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager, and the event is still passed to
        // super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * These NormalActivity hooks are left empty, so save, cancel and right-menu actions do nothing
     * on this screen.
     */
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
    public void onClick(View v) {
        switch (v.getId()) {
            //退出
            case R.id.btn_exit:
                // Only the confirm button starts loginout; cancel has an empty handler, so the
                // dialog just closes and nothing is sent.
                SelectDialog.show(this, "", "\n退出登录？",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loginout();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                break;

            case R.id.tv_update_login_pw:
                //修改登录密码
                Intent in = new Intent(this, SettingPswActivity.class);
                // passwardType 2 goes to SettingPswActivity, and its result comes back under
                // request code 100 to onActivityResult. That method only passes it to super, so
                // nothing on this screen changes afterwards.
                in.putExtra("passwardType", 2);
                startActivityForResult(in, 100);
                break;

            case R.id.tv_forget_login_pw:
                gotoActivity(this, ForgetPswActivity.class);
                break;

            case R.id.tv_info:
                gotoActivity(this, CollectionYiShengActivity.class);
                break;

            //用户协议
            case R.id.tv_user_agreement:
                // The page address and title are handed to UserAgreementActivity under the keys
                // userUrl and title.
                Bundle bag = new Bundle();
                bag.putString("userUrl", "https://www.supplier-app.example/service-terms.html");
                bag.putString("title", "用户协议");
                gotoActivity(this, UserAgreementActivity.class, bag);
                break;
            //隐私政策
            case R.id.tv_user_agreement2:
                // Same keys as the agreement case, carrying the privacy policy page and its title.
                Bundle bag1 = new Bundle();
                bag1.putString("userUrl", "https://www.supplier-app.example/privacy-policy.html");
                bag1.putString("title", "隐私政策");
                gotoActivity(this, UserAgreementActivity.class, bag1);
                break;
            case R.id.tv_server_phone:
                // The service number is passed with a leading newline, the same spacing the dialog
                // messages in this class use.
                isCallPhones("\n400-0000000");
                break;
            default:
                break;
        }
    }


    /**
     * Reports whether the system allows notifications for this app, which is separate from whether
     * JPush is stopped as the switch shows.
     */
    private boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(SettingActivity.this).areNotificationsEnabled();
    }



    /**
     * Opens this app's notification settings by API level. API 26 and up uses
     * APP_NOTIFICATION_SETTINGS with the package under android.provider.extra.APP_PACKAGE. API 21
     * to 25 uses the same action with app_package and app_uid. Older devices fall back to the app
     * details page, addressed by a package URI. An API 24 device, for example, gets the middle
     * branch with both legacy extras.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // setFlags replaces any flags set earlier; NEW_TASK lets the settings screen start in its
        // own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super, so results from the password screen opened with request code 100
        // are not used here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Function: 退出登录
     */
    private void loginout() {
        // The request body is a map whose data object holds the user code and the fixed customer
        // type SUPPLIER.
        Map<String, Object> maps = new HashMap<>();
        JSONObject jsoParams = new JSONObject();
        jsoParams.put("customerCode", getUserCode());
        jsoParams.put("customerType", "SUPPLIER");

        maps.put("data", jsoParams);
        // The sign is computed while the map holds only data and is added afterwards, so the
        // signature covers data and never itself.
        String sign = ApiSignGateway.getSignAll(maps, this, 2, getAuthorizationAccessToken(), true);
        maps.put("sign", sign);

        String url = new UrlUtils().api_gateway_logout;
        PostRequest<String> gatewayReturnBeanPostRequest = OkGo.<String>post(url, true, true, this)
                .tag(url);
        gatewayReturnBeanPostRequest.upRequestBody(mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is closed first, so every branch below
                        // runs with it gone.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String msg = gatewayReturnBean.getMessage();
                            // Code 2000 with status OK removes the push alias and then logs out
                            // locally; a user code of 1001, for example, deletes alias sp1001
                            // before exitDeal runs. Status ERROR shows the server message. Any
                            // other status under code 2000 shows nothing and leaves the user
                            // logged in.
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    // With an empty user code no alias is removed, but exitDeal
                                    // still runs.
                                    if (!StringUtils.isEmpty(getUserCode()))
                                        deleteAlias("sp" + getUserCode());
                                    gatewayReturnBean.getData();
                                    exitDeal();
                                } else if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("ERROR")) {
                                    WaitDialog.dismiss();
                                    MessageDialog.show(SettingActivity.this, "退出登录提示", gatewayReturnBean.getMessage());
                                }
                            } else if (code == 99204 || code == 99207) {
                                // Codes 99204 and 99207 are both handled as an expired login:
                                // confirming clears the login flag, opens LoginActivity and
                                // finishes every tracked screen.
                                WaitDialog.dismiss();
                                MessageDialog.show(SettingActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                gotoActivity(SettingActivity.this, LoginActivity.class, true, 15);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(SettingActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            // Any parse exception lands here, including a body that parses to
                            // null. In that case getCode on the null bean throws, and the user
                            // sees the parse error message and stays logged in.
                            Log.e("==", "onSuccess: json解析异常 日志 = " + e.getMessage());
                            MessageDialog.show(SettingActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    // A failed request leaves the local login state untouched, so the user stays
                    // on this screen still logged in.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(SettingActivity.this, "", "\n" + getResources().getString(R.string.net_time_out));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is dismissed in onSuccess or onError,
                        // whichever runs.
                        WaitDialog.show(SettingActivity.this, "退出中");
                    }
                });
    }

    private void exitDeal() {
        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
        // The login flag is cleared before LoginActivity starts. finishAllActivity runs after it,
        // closing this screen with the rest of AppManager's list.
        gotoActivity(SettingActivity.this, LoginActivity.class);
        AppManager.getAppManager().finishAllActivity();
    }



    /**
     * Function: 获取供应商信息
     */
    private void getSupplierInfo() {
        // Same signed-post pattern as loginout, but the data object carries only the supplier id.
        Map<String, Object> maps = new HashMap<>();
        JSONObject jsoParams = new JSONObject();
        jsoParams.put("supplierId", getSupplierId());
        maps.put("data", jsoParams);
        String sign = ApiSignGateway.getSignAll(maps, this, 2, getAuthorizationAccessToken(), true);
        maps.put("sign", sign);

        String url = new UrlUtils().api_gateway_getSupplierInfo;
        PostRequest<String> gatewayReturnBeanPostRequest = OkGo.<String>post(url, true, true, this)
                .tag(url);
        gatewayReturnBeanPostRequest.upRequestBody(mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String msg = gatewayReturnBean.getMessage();
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    // Data that is not JSON throws here and is reported by the
                                    // catch.
                                    String data = gatewayReturnBean.getData();
                                    // Empty data is not parsed and shows nothing. JSON data is
                                    // parsed and the result discarded, so a successful call
                                    // changes no state.
                                    if (!StringUtils.isEmpty(data)) {
                                        JSONObject.parseObject(data);
                                    }
                                } else {
                                    // Code 2000 with any status other than OK shows the server
                                    // message.
                                    MessageDialog.show(SettingActivity.this, "", "\n" + msg);
                                }
                            } else if (code == 99204) {
                                // Unlike loginout, only 99204 leads to the re-login dialog here;
                                // 99207 falls to the generic message branch.
                                WaitDialog.dismiss();
                                MessageDialog.show(SettingActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                gotoActivity(SettingActivity.this, LoginActivity.class, true, 15);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(SettingActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            // Parse failures and a null bean both end here with the generic parse
                            // error message.
                            MessageDialog.show(SettingActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry shows the wait dialog and sends the query again. Cancel clears the
                        // login state without leaving this screen.
                        SelectDialog.show(SettingActivity.this, "", "\n网络连接超时！", "重试",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A further failure after retrying comes back to this same
                                        // handler, so the user can retry any number of times.
                                        WaitDialog.show(SettingActivity.this, "获取用户信息中");
                                        getSupplierInfo();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    }
                                });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // onStart shows no wait dialog, so a dialog is on screen during the
                        // request only when the call came from the retry path.
                        super.onStart(request);
                    }
                });
    }

    /**
     * Function: 查询供应商进度状态，按供应商类型和进度跳转对应页面
     */
    private void queryProgressStatus() {
        // Builds the same signed supplierId body as getSupplierInfo; the request also carries
        // explicit headers for the system id, the access token and the user token.
        Map<String, Object> maps = new HashMap<>();
        JSONObject jsoParams = new JSONObject();
        jsoParams.put("supplierId", getSupplierId());
        maps.put("data", jsoParams);
        String sign = ApiSignGateway.getSignAll(maps, this, 2, getAuthorizationAccessToken(), true);
        maps.put("sign", sign);
        String url = new UrlUtils().api_gateway_queryProgress_Status;
        PostRequest<String> gatewayReturnBeanPostRequest = OkGo.<String>post(url, true, true, this)
                .tag(url);
        gatewayReturnBeanPostRequest.upRequestBody(mapToBody(maps))
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String msg = gatewayReturnBean.getMessage();
                            if (code == 2000) {
                                // One Bundle is made per response; only the branches that need
                                // extras fill it, and the rest start their screens without it.
                                Bundle bundle = new Bundle();
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    String data = gatewayReturnBean.getData();
                                    // Empty data opens nothing and shows no message, so the user
                                    // stays here.
                                    if (!StringUtils.isEmpty(data)) {
                                        JSONObject jsonObject = JSONObject.parseObject(data);
                                        // Missing keys fall back to supplierType 1 and
                                        // progress_status 0. Both are read as strings and parsed,
                                        // so "2" and 2 behave alike; a non-numeric value makes
                                        // parseInt throw, the catch reports it, and no
                                        // screen opens. For example,
                                        // {"supplierType":"2","progress_status":"3"} opens
                                        // CollectionInfoActivity with supplierType 2 and
                                        // progressStatus 3.
                                        int supplierType = jsonObject != null && jsonObject.containsKey("supplierType") ? Integer.parseInt(jsonObject.getString("supplierType")) : 1;
                                        int progressStatus = jsonObject != null && jsonObject.containsKey("progress_status") ? Integer.parseInt(jsonObject.getString("progress_status")) : 0;
                                        // For supplierType 1, progress 0 opens
                                        // FirmCollectionInfoSupActivity, and 1 and 2 both open
                                        // CollectionInfoPhoneActivity without extras. 9 opens
                                        // FirmCollectionInfobusLicenseActivity, 3 to 7 and 10 open
                                        // FirmCollectionInfoIDCardActivity, and 8 opens
                                        // CollectionInfoActivity with supplierType 1. Any other
                                        // value, such as 11, opens nothing.
                                        if (supplierType == 1) {
                                            if (progressStatus == 0) {
                                                gotoActivity(SettingActivity.this, FirmCollectionInfoSupActivity.class);
                                            } else if (progressStatus == 1) {
                                                gotoActivity(SettingActivity.this, CollectionInfoPhoneActivity.class);
                                            } else if (progressStatus == 2) {
                                                gotoActivity(SettingActivity.this, CollectionInfoPhoneActivity.class);
                                            } else if (progressStatus == 9) {
                                                gotoActivity(SettingActivity.this, FirmCollectionInfobusLicenseActivity.class);
                                            } else if (progressStatus == 3 || progressStatus == 4 || progressStatus == 5 || progressStatus == 6
                                                    || progressStatus == 7 || progressStatus == 10) {
                                                gotoActivity(SettingActivity.this, FirmCollectionInfoIDCardActivity.class);
                                            } else if (progressStatus == 8) {
                                                bundle.putInt("supplierType", 1);
                                                gotoActivity(SettingActivity.this, CollectionInfoActivity.class, bundle);
                                            }
                                        } else if (supplierType == 2) {
                                            // For supplierType 2, each progress step from 0 to 3
                                            // has its own screen and always passes supplierType 2,
                                            // with progressStatus added only for 0 and 3. Values
                                            // above 3 open nothing, and supplier types other than
                                            // 1 or 2 open nothing at all.
                                            if (progressStatus == 0) {
                                                bundle.putInt("supplierType", 2);
                                                bundle.putInt("progressStatus", 0);
                                                gotoActivity(SettingActivity.this, CollectionInfoPersonActivity.class, bundle);
                                            } else if (progressStatus == 1) {
                                                bundle.putInt("supplierType", 2);
                                                gotoActivity(SettingActivity.this, CollectionInfoPhoneActivity.class, bundle);
                                            } else if (progressStatus == 2) {
                                                bundle.putInt("supplierType", 2);
                                                gotoActivity(SettingActivity.this, CollectionInfoBanksActivity.class, bundle);
                                            } else if (progressStatus == 3) {
                                                bundle.putInt("supplierType", 2);
                                                bundle.putInt("progressStatus", 3);
                                                gotoActivity(SettingActivity.this, CollectionInfoActivity.class, bundle);
                                            }

                                        }
                                    }
                                } else {
                                    MessageDialog.show(SettingActivity.this, "", "\n" + msg);
                                }
                            } else if (code == 99204) {
                                // Only 99204 is handled as an expired login here, as in
                                // getSupplierInfo.
                                WaitDialog.dismiss();
                                MessageDialog.show(SettingActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                gotoActivity(SettingActivity.this, LoginActivity.class, true, 15);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(SettingActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            // Besides the parseInt case, a body that parses to a null bean also
                            // ends here through getCode, and no screen opens.
                            MessageDialog.show(SettingActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        SelectDialog.show(SettingActivity.this, "", "\n网络连接超时！", "重试",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        WaitDialog.show(SettingActivity.this, "获取用户信息中");
                                        // Retry re-sends the query with a wait dialog; cancel
                                        // clears the login flag but stays on this screen, as in
                                        // getSupplierInfo.
                                        queryProgressStatus();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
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
     * Called from loginout with sp plus the user code; the bean is marked as an alias action and
     * handed to TagAliasOperatorHelper together with its shared sequence value.
     */
    public void deleteAlias(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

}
