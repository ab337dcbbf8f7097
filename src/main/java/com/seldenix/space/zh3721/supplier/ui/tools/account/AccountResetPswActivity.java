/*
 * Lets the user reset the password of a sub-account whose id arrives in the childUserId intent
 * extra. onCreate stores that id, starts queryUserDetails to fill the name, phone and username
 * fields, and hooks the title's save button. A save click checks that both password fields are
 * non-empty and then calls resetUserPwd. Both requests build a {data, sign} JSON body signed by
 * ApiSignGateway, post it with the same three headers and handle replies alike: gateway code 2000
 * with status OK counts as success, 99204 sends the user to the login screen, other codes show the
 * server message, and network errors offer a retry. A successful reset returns result code 101 and
 * closes the screen.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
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
import com.seldenix.space.zh3721.supplier.bean.account.StoreChildBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 *  重置密码
 */
public class AccountResetPswActivity extends NormalActivity {


    /**
     * Binding requires these four views to exist in activity_account_reset_psw, although nothing
     * in this class reads or writes them.
     */
    @BindView(R.id.recyclerview_teams)      SwipeMenuRecyclerView recyclerviewTeams;
    @BindView(R.id.iv_empty)                ImageView             ivEmpty;
    @BindView(R.id.tv_tips)                 TextView              tvTips;
    @BindView(R.id.rl_empt_show)            RelativeLayout        rlEmptShow;

    /**
     * etName and etPhone are only written, from the lookup reply. etUesrName is filled by that
     * reply and is also read back as the userName sent with the reset.
     */
    @BindView(R.id.et_name)                 EditText etName;
    @BindView(R.id.et_phone)                EditText etPhone;
    @BindView(R.id.et_uesr_name)            EditText etUesrName;
    @BindView(R.id.et_paw)                  EditText etPaw;
    @BindView(R.id.et_sure_psw)             EditText etSurePsw;

    /**
     * Stays empty when the childUserId extra is absent. In that case no lookup runs, and a save
     * sends an empty userId.
     */
    String    childUserId          = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is a static setting on SkiActivity and is set here before
        // super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_reset_psw);
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "重置密码", R.color.colorPrimary);
        // Binding must follow setContentView because the lookups search the window's decor view,
        // which holds the inflated layout only after that call.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("childUserId")) {
                // The lookup starts at once, and its reply later overwrites whatever the three
                // info fields hold.
                childUserId = extras.getString("childUserId");
                //先查询用户信息
                queryUserDetails(childUserId);
            }
        }

        // The right image button is hidden and the second save button is shown as a black 保存
        // (Save) label. This listener on that button is what starts the reset.
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("保存");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));

        ButterKnife.bind(this); //绑定XML页面中所有控件

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation checks presence only. The two passwords are not compared here, and
                // the username may be empty.
                String userName = etUesrName.getText().toString();
                String lastName = etPaw.getText().toString();
                // An empty password shows a tip and returns before the confirmation is read, so
                // when both are empty only the first tip appears.
                if (StringUtils.isEmpty(lastName)) {
                    TipDialog.show(AccountResetPswActivity.this, "请输入密码", 3);
                    return;
                }

                String firstName = etSurePsw.getText().toString();
                if (StringUtils.isEmpty(firstName)) {
                    TipDialog.show(AccountResetPswActivity.this, "请输入确认密码", 3);
                    return;
                }

                // The argument order maps lastName (et_paw) to resetUserPwd's firstName, which is
                // sent as password. It maps firstName (et_sure_psw) to its lastName, which is sent
                // as passwordAgain.
                resetUserPwd(childUserId,userName,lastName,firstName);
            }
        });
    }

    /**
     * Back from the title only closes this screen and sets no result, so the caller never gets the
     * 101 code from this path.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 查询子账号信息
     * @param userId
     */
    private void queryUserDetails(final String userId) {
        SupplierApplication app = (SupplierApplication) getApplicationContext();
        app.imdata.getUserInfoBean();

        // The body takes the form {"data":{"userId":...},"sign":...}. For userId "42", the map
        // holds only data while it is signed, and sign is added beside it afterwards.
        Map<String, Object> param = new HashMap();
        JSONObject          obj   = new JSONObject();
        obj.put("userId", userId);   //子账号ID
        param.put("data", obj);

        // The signature is computed while the map holds only data. The token passed to it is the
        // same one sent in the Authorization-accessToken header.
        String sign = ApiSignGateway.getSignAll(param, this, 2, getAuthorizationAccessToken(), true);
        param.put("sign", sign); // 签名

        String jsonstr = JSON.toJSONString(param);
        // The JSON travels as a raw UTF-8 request body rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonstr);

        UrlUtils paramRep                           = new UrlUtils();
        String   api_gateway_queryUserDetails = paramRep.api_gateway_queryUserDetails;

        // The request is tagged with its own URL and carries a fixed sys-id header plus the access
        // and user tokens from the base activity.
        PostRequest postRequest = (PostRequest) OkGo.<String>post(api_gateway_queryUserDetails, true, true, this)
                .tag(api_gateway_queryUserDetails)
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken());

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog is closed first, so the 加载中 dialog opened by a Retry closes
                // whatever the outcome.
                WaitDialog.dismiss();
                // Any exception in this block, including a body that parses to null, ends in the
                // 数据解析失败 (data parse failed) dialog.
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message   = gatewayReturnBean.getMessage();
                    if (code == 2000) { //请求成功
                        // A 2000 code whose status is not OK, or whose data is empty or the
                        // literal [], leaves the fields as they were and shows nothing.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();

                            if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                // data is itself a JSON string, so it is parsed a second time into
                                // StoreChildBean.
                                StoreChildBean storeChildBean = JSON.parseObject(data, new TypeReference<StoreChildBean>() {});
                                if (storeChildBean != null) {
                                    String realName = storeChildBean.getRealName();
                                    // Each of the three fields gets the bean's value when that
                                    // value is non-empty and "" otherwise, so a missing value
                                    // clears old text instead of keeping it.
                                    if(!StringUtils.isEmpty(realName)){
                                        etName.setText(realName);
                                    }else{
                                        etName.setText("");
                                    }

                                    String mobile = storeChildBean.getMobile();
                                    if(!StringUtils.isEmpty(mobile)){
                                        etPhone.setText(mobile);
                                    }else{
                                        etPhone.setText("");
                                    }

                                    String username = storeChildBean.getUsername();
                                    if(!StringUtils.isEmpty(username)){
                                        etUesrName.setText(username);
                                    }else{
                                        etUesrName.setText("");
                                    }
                                }
                            }
                        }
                    } else if (code == 99204) {
                        // On 99204 the dialog's only button logs the user out locally, opens
                        // LoginActivity and closes every activity registered with AppManager, this
                        // one included.
                        WaitDialog.dismiss();
                        MessageDialog.show(AccountResetPswActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                //清除登录状态
                                SupplierApplication app = (SupplierApplication) getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                //重新启动登录页面
                                gotoActivity(AccountResetPswActivity.this, LoginActivity.class, true, 15);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        // Any other code shows the gateway's message text as returned.
                        MessageDialog.show(AccountResetPswActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(AccountResetPswActivity.this, "", "\n数据解析失败！");
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On a network error, Cancel marks the user as logged out; Retry shows the
                // loading dialog and repeats the lookup.
                SelectDialog.show(AccountResetPswActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(AccountResetPswActivity.this, "加载中");
                        // Retry calls this method again with the same userId, so each further
                        // failure opens a new choice dialog.
                        queryUserDetails(userId);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清除登录状态
                        SupplierApplication app = (SupplierApplication) getApplicationContext();
                        app.imdata.setUserLoginState(false);
                    }
                });
            }

            // onFinish and onStart add nothing to the callback's default behaviour.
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
     * 重置用户密码
     * @param userId
     * @param userName
     * @param firstName 密码
     * @param lastName 确认密码
     */
    private void resetUserPwd(final String userId, final String userName,final String firstName,final String lastName) {
        SupplierApplication app = (SupplierApplication) getApplicationContext();
        app.imdata.getUserInfoBean();

        // Uses the same envelope as the lookup. Here data holds userId, userName, both password
        // entries, and modifyBy, which is the current user's code from getUserCode.
        Map<String, Object> param = new HashMap();
        JSONObject          obj   = new JSONObject();
        obj.put("userId", userId);   //子账号ID
        obj.put("userName", userName);
        obj.put("password", firstName);
        obj.put("passwordAgain", lastName);
        obj.put("modifyBy", getUserCode());
        param.put("data", obj);

        // Signed the same way as the lookup, over the map while it holds only data.
        String sign = ApiSignGateway.getSignAll(param, this, 2, getAuthorizationAccessToken(), true);
        param.put("sign", sign); // 签名

        String jsonstr = JSON.toJSONString(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonstr);

        UrlUtils paramRep                           = new UrlUtils();
        String   api_gateway_resetUserPwd = paramRep.api_gateway_resetUserPwd;

        PostRequest postRequest =  OkGo.<String>post(api_gateway_resetUserPwd, true, true, this)
                .tag(api_gateway_resetUserPwd)
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken());

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message   = gatewayReturnBean.getMessage();
                    if (code == 2000) { //请求成功
                        // Success needs both code 2000 and status OK. A 2000 code with any other
                        // status leaves the screen open with no message.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            // Result code 101 is set only on this path, so the launching screen
                            // can tell a completed reset apart from a back press.
                            setResult(101);
                            finish();
                        }
                    } else if (code == 99204) {
                        // Same re-login handling as in queryUserDetails.
                        WaitDialog.dismiss();
                        MessageDialog.show(AccountResetPswActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                //清除登录状态
                                SupplierApplication app = (SupplierApplication) getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                //重新启动登录页面
                                gotoActivity(AccountResetPswActivity.this, LoginActivity.class, true, 15);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        // Any other code leaves the screen open, keeps the typed passwords and
                        // shows the gateway's message.
                        WaitDialog.dismiss();
                        MessageDialog.show(AccountResetPswActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(AccountResetPswActivity.this, "", "\n数据解析失败！");
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(AccountResetPswActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(AccountResetPswActivity.this, "加载中");
                        // Retry resends the exact values captured when Save was pressed, not the
                        // fields' current text.
                        resetUserPwd(userId, userName, firstName, lastName);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清除登录状态
                        SupplierApplication app = (SupplierApplication) getApplicationContext();
                        // Cancel marks the user as logged out, but unlike the 99204 path it
                        // neither opens LoginActivity nor closes any screen.
                        app.imdata.setUserLoginState(false);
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
     * The cancel, right-menu and save title callbacks have empty bodies here. The reset starts
     * only from the listener set on getBtnTitleSave2 in onCreate.
     */
    @Override
    public void btnCancle () {

    }

    @Override
    public void rightMenu () {

    }

    @Override
    public void btnSave () {

    }
}
