/*
 * Lets a supplier user set, change or reset a login password from one screen whose mode comes from
 * the "passwardType" intent extra (1 set, 2 change, 3 reset). initView reads the extras once,
 * chooses which input group is visible and stores the reset values in fields. onClick checks the
 * visible inputs for the current mode and hands them to password, which builds a signed JSON body
 * and posts it to an endpoint picked by the same mode. The response callback turns the gateway
 * reply into a dialog; on success or on code 99204 it clears the login state, opens the login
 * screen and finishes the activities tracked by AppManager.
 */
package com.seldenix.space.zh3721.supplier.ui.set.psw;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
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
import com.seldenix.space.zh3721.supplier.ui.useragreement.UserAgreementActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SettingPswActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.lin_set_pw)
    LinearLayout linSetPw;
    @BindView(R.id.et_set_new_pw)
    EditText etSetNewPw;
    @BindView(R.id.et_set_sure_pw)
    EditText etSetSurePw;
    @BindView(R.id.lin_update_pw)
    LinearLayout linUpdatePw;
    @BindView(R.id.et_update_old_pw)
    EditText etUpdateOldPw;
    @BindView(R.id.et_update_new_pw)
    EditText etUpdateNewPw;
    @BindView(R.id.et_update_sure_pw)
    EditText etUpdateSurePw;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_user_agreement2)
    TextView tvUserAgreement2;
    /**
     * Stays 1 when no "passwardType" extra is given, so the screen then behaves as set mode; a
     * value other than 1, 2 or 3 leaves the layout as inflated and makes the save button do
     * nothing.
     */
    private int pswType = 1; //界面类型，1设置，2修改，3重置
    /**
     * Empty strings rather than null, so the isEmpty checks in password drop these keys in modes 1
     * and 2; only mode 3 passes them through.
     */
    private String cellPhone = "", checkKey = "", userName = "";  //若为忘记（重置）密码，则有此三个参数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_psw);
        // Registering here lets the finishAllActivity calls in the response handlers close this
        // screen too.
        AppManager.getAppManager().addActivity(this);
        showIvMenu(true, false, "设置新密码", true,this);

        // Must run after setContentView so the views exist, and before initView, which uses every
        // bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getExtras returns null when the activity is started without extras; every read below
        // checks for that, so the field defaults stay in place.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("passwardType")) {
            pswType = bundle.getInt("passwardType", 1);
            if (pswType == 1) {
                linSetPw.setVisibility(View.VISIBLE);
                linUpdatePw.setVisibility(View.GONE);
                tvForgetPsw.setVisibility(View.GONE);
                getTvTitle().setText("设置新密码");
                btnSave.setText("确认");
            } else if (pswType == 2) {
                linSetPw.setVisibility(View.GONE);
                linUpdatePw.setVisibility(View.VISIBLE);
                tvForgetPsw.setVisibility(View.VISIBLE);
                getTvTitle().setText("修改登录密码");
                btnSave.setText("确认修改");
            }
            // Mode 3 shows the same inputs and labels as mode 1; it differs only in the reset
            // values sent and the endpoint chosen in password.
            if (pswType == 3) {
                linSetPw.setVisibility(View.VISIBLE);
                linUpdatePw.setVisibility(View.GONE);
                tvForgetPsw.setVisibility(View.GONE);
                getTvTitle().setText("设置新密码");
                btnSave.setText("确认");
            }
        }

        // Callers supply these three only for a reset; a missing key keeps the empty default.
        if (bundle != null && bundle.containsKey("cellPhone")) {
            cellPhone = bundle.getString("cellPhone", "");
        }
        if (bundle != null && bundle.containsKey("checkKey")) {
            checkKey = bundle.getString("checkKey", "");
        }
        if (bundle != null && bundle.containsKey("userName")) {
            userName = bundle.getString("userName", "");
        }

        // One listener serves all four views; onClick tells them apart by view id.
        btnSave.setOnClickListener(this);
        tvForgetPsw.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        tvUserAgreement2.setOnClickListener(this);
    }

    /**
     * Title-bar callbacks from the base activity that this screen leaves empty; only backFinish
     * acts.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Back in the title bar just closes this screen; no request is cancelled and nothing is
        // saved.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only emptiness is checked, field by field in screen order; the first empty one shows a
        // tip and returns before any request. Whether the new and confirm values match is not
        // compared here; both are sent as password and confirmPassword.
        switch (view.getId()) {

            case R.id.btn_save:// 设置新密码或修改密码
                // Empty strings for the old password and reset values make password omit those
                // keys from the body.
                if (pswType == 1) {

                    String setNewPsw = etSetNewPw.getText().toString();
                    if (StringUtils.isEmpty(setNewPsw)) {
                        TipDialog.show(this, "请输入新密码", 3);
                        return;
                    }
                    String setSurePsw = etSetSurePw.getText().toString();
                    if (StringUtils.isEmpty(setSurePsw)) {
                        TipDialog.show(this, "请确认新密码", 3);
                        return;
                    }
                    // 设置新密码
                    password("", setNewPsw, setSurePsw, "", "", "");
                } else if (pswType == 2) {
                    // Change mode needs the current password too; it is sent as oldPassword.
                    String oldPsw = etUpdateOldPw.getText().toString();
                    if (StringUtils.isEmpty(oldPsw)) {
                        TipDialog.show(this, "请输入当前密码", 3);
                        return;
                    }
                    String updateNewPsw = etUpdateNewPw.getText().toString();
                    if (StringUtils.isEmpty(updateNewPsw)) {
                        TipDialog.show(this, "请输入新密码", 3);
                        return;
                    }
                    String updateSurePsw = etUpdateSurePw.getText().toString();
                    if (StringUtils.isEmpty(updateSurePsw)) {
                        TipDialog.show(this, "请确认新密码", 3);
                        return;
                    }
                    // 修改密码
                    password(oldPsw, updateNewPsw, updateSurePsw, "", "", "");
                } else if (pswType == 3) {

                    // Reads the same inputs as mode 1 but also passes the phone, check key and
                    // user name stored by initView.
                    String setNewPsw = etSetNewPw.getText().toString();
                    if (StringUtils.isEmpty(setNewPsw)) {
                        TipDialog.show(this, "请输入新密码", 3);
                        return;
                    }
                    String setSurePsw = etSetSurePw.getText().toString();
                    if (StringUtils.isEmpty(setSurePsw)) {
                        TipDialog.show(this, "请确认新密码", 3);
                        return;
                    }
                    // 重置密码
                    password("", setNewPsw, setSurePsw, cellPhone, checkKey, userName);
                }
                break;
            // This link is visible only in change mode, as set in initView.
            case R.id.tv_forget_psw://忘记密码
                gotoActivity(SettingPswActivity.this, ForgetPswActivity.class);
                break;
            case R.id.tv_user_agreement: //查看【用户协议】
                // Both agreement links open the same screen with a bundle holding the page address
                // under "userUrl" and the title under "title".
                Bundle userArgument = new Bundle();
                userArgument.putString("userUrl", "https://shop.example/app/store_usertermsnew.htm");
                userArgument.putString("title", "用户协议");
                gotoActivity(SettingPswActivity.this, UserAgreementActivity.class, userArgument);
                break;

            case R.id.tv_user_agreement2: //查看【隐私政策】
                Bundle userArgument2 = new Bundle();
                userArgument2.putString("userUrl", "https://shop.example/app/storeysxy.htm");
                userArgument2.putString("title", "隐私政策");
                gotoActivity(SettingPswActivity.this, UserAgreementActivity.class, userArgument2);
                break;

            default:
                break;
        }

    }

    /*
     * 设置密码
     * currentPassword:原密码, newPassword:新密码, confirmPassword:确认密码
     * phone: 手机号
     */
    private void password(String currentPassword, String newPassword, String confirmPassword, String phone, String checkKeyValue, String userNameValue) {
        // The application object holds the login flag and the user info; the user info is read
        // later only when the flag is true.
        SupplierApplication app = (SupplierApplication) getApplicationContext();
        UserInfoBean userInfoBean = app.imdata.getUserInfoBean();

        Map<String, Object> data = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        // Reset mode leaves out customerCode and relies on the cellPhone and checkKey entries
        // added below.
        if (pswType != 3) {
            jsonObject.put("customerCode", getUserCode());
        }
        jsonObject.put("customerType", "SUPPLIER");
        // Empty arguments are omitted rather than sent empty. For example, in mode 1 with a
        // logged-in user the body holds customerCode, customerType, password, confirmPassword and
        // userName.
        if (!StringUtils.isEmpty(currentPassword)) {
            jsonObject.put("oldPassword", currentPassword);
        }
        if (!StringUtils.isEmpty(newPassword)) {
            jsonObject.put("password", newPassword);
        }
        if (!StringUtils.isEmpty(confirmPassword)) {
            jsonObject.put("confirmPassword", confirmPassword);
        }

        if (!StringUtils.isEmpty(phone)) {
            jsonObject.put("cellPhone", phone);
        }
        if (!StringUtils.isEmpty(checkKeyValue)) {
            jsonObject.put("checkKey", checkKeyValue);
        }
        // When logged in, the stored account name is used and userNameValue is ignored;
        // userNameValue only counts when logged out, as in the reset flow.
        if (app.imdata.getUserLoginState()) {
            jsonObject.put("userName", userInfoBean.getUserName());
        } else {
            if (!StringUtils.isEmpty(userNameValue)) {
                jsonObject.put("userName", userNameValue);
            }
        }
        // The signature is computed from the map after "data" is put, so every field must be in
        // jsonObject before the sign call.
        data.put("data", jsonObject);
        data.put("sign", ApiSignGateway.getSignAll(data, SettingPswActivity.this, 1, getAuthorizationAccessToken(), true));
        UrlUtils urlUtils = new UrlUtils();
        String sendUrl = "";
        // Each mode posts to its own endpoint; sendUrl stays empty only for an unknown mode, and
        // onClick never calls password in that case.
        if (pswType == 1) {
            sendUrl = urlUtils.api_gateway_setPassword;
        } else if (pswType == 2) {
            sendUrl = urlUtils.api_gateway_resetPassword;
        } else if (pswType == 3) {
            sendUrl = urlUtils.api_gateway_forgetResetPassword;
        }

        ((PostRequest) ((PostRequest) OkGo.post(sendUrl, true, true, this).tag(sendUrl))
                .upRequestBody(mapToBody(data)))
                .execute(new StringCallback() {
                    // The body is parsed into GatewayReturnBean. Code 2000 with status "OK" shows
                    // the success dialog, and code 2000 with status "ERROR" shows the server
                    // message. Code 2000 with any other status only closes the wait dialog, and
                    // every other code shows the message.
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean bean = JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                            int code = bean.getCode();
                            String message = bean.getMessage();
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                    String successMsg = "设置登录密码成功";
                                    // The success text follows the mode, for example "登录密码修改成功"
                                    // for mode 2; mode 1 and unknown values keep the default text.
                                    if (pswType == 2) {
                                        successMsg = "登录密码修改成功";
                                    } else if (pswType == 3) {
                                        successMsg = "登录密码重置成功";
                                    }
                                    MessageDialog.show(SettingPswActivity.this, "", "\n" + successMsg, "确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Confirming clears the login flag before opening the
                                            // login screen and finishing every tracked activity,
                                            // so the user has to sign in again with the new
                                            // password.
                                            app.imdata.setUserLoginState(false);
                                            gotoActivity(SettingPswActivity.this, LoginActivity.class, true, 15);
                                            AppManager.getAppManager().finishAllActivity();
                                        }
                                    });
                                } else if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("ERROR")) {
                                    WaitDialog.dismiss();
                                    MessageDialog.show(SettingPswActivity.this, "登录提示", bean.getMessage());
                                }
                            } else if (code == 99204) { //token超时重新登录
                                WaitDialog.dismiss();
                                MessageDialog.show(SettingPswActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Same exit as the success path but through the
                                                // plain gotoActivity overload, after closing the
                                                // dialog first.
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                gotoActivity(SettingPswActivity.this, LoginActivity.class);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                // Any code other than 2000 or 99204 shows the gateway message as
                                // it came.
                                WaitDialog.dismiss();
                                MessageDialog.show(SettingPswActivity.this, "", "\n" + message);
                            }
                        } catch (Exception e) {
                            // A malformed body or a missing field lands here. It is logged and
                            // reported to the user.
                            Log.e("==", "onSuccess: json解析异常 日志 = " + e.getMessage());
                            // Parsing failures and missing fields, such as a null bean, end here,
                            // so the user always gets a dialog instead of a crash.
                            MessageDialog.show(SettingPswActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any transport failure shows the same time-out string resource, whatever
                        // the real cause.
                        WaitDialog.dismiss();
                        MessageDialog.show(SettingPswActivity.this, "", "\n" + getResources().getString(R.string.net_time_out));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts; each result branch
                        // dismisses it.
                        WaitDialog.show(SettingPswActivity.this, "退出中");
                    }
                });
    }
}
