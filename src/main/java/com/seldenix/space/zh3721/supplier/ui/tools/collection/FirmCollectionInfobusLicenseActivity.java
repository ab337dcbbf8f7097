/*
 * Screen in the collection-info flow that shows the business-licence image already on record and
 * lets the user go on to the ID-card step or reset the registration. On creation it posts the
 * supplier id to the progress-query endpoint. When the reply's data JSON carries
 * businesslicense_imgurl, it loads that URL into the image view with Glide. The title-bar button
 * posts a reset request and, on an OK reply, opens the settings screen and closes this one. All
 * three network methods build their request the same way: a data object, then a sign entry
 * computed over it, then a JSON body sent with three headers. Each branches on the gateway code
 * (2000, 99204 for an expired login, anything else shown as a message) and offers a retry prompt
 * on network errors.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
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
import com.seldenix.space.zh3721.supplier.ui.set.SettingActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.ShowLoadImageInfoDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles clicks itself through View.OnClickListener; only the next button is routed here, while
 * the title-bar button gets its own anonymous listener.
 */
public class FirmCollectionInfobusLicenseActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;

    /**
     * Dialog and builder used by showSignDialog; both are nulled together when the dialog is
     * closed, so a later call builds a fresh pair.
     */
    ShowLoadImageInfoDialog imgInfoDialog = null;
    ShowLoadImageInfoDialog.Builder imgInfoBuilder = null;
    /**
     * When false, showSignDialog discards any old dialog and creates a new one. The dialog's
     * recharge button sets it true before re-querying progress, so a following call only updates
     * the text and listeners of the current dialog.
     */
    private boolean isReash = false;

    private String province = null;
    private String city = null;

    /**
     * Shared Glide options for the licence image; the same drawable serves as placeholder and
     * error image, so a failed load looks the same as the initial state.
     */
    RequestOptions options = new RequestOptions()
            .centerInside()
            .error(R.mipmap.id_front)  //加载失败显示的图片
            .placeholder(R.mipmap.id_front)  //占位图==在加载图片的时候显示
            .priority(Priority.HIGH);  //优先级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting made before super.onCreate, so it is already in place while the base
        // activity initialises.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_collection_info_bus_license);

        // Registering with AppManager is what lets finishAllActivity (on an expired login) and
        // finishActivity (after a reset) close this screen.
        AppManager.getAppManager().addActivity(this);

        showIvMenuHasBack(true, false, "收款信息补充", R.color.colorPrimary);
        // The right icon is hidden, and the title's second button is repurposed as the reset
        // trigger below.
        getibRight().setVisibility(View.GONE);

        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("重置入网");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));

        // Binding must follow setContentView: the binder looks the views up in the window's decor
        // view, and a required view that is not found there makes binding fail.
        ButterKnife.bind(this);

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetting();
            }
        });

        //查询入网进度
        queryProgressStatus();

        // initView needs btnRegisterNext, so it must run after bind; the progress query just above
        // is asynchronous, and its callback writes to ivYyzz, which bind has already filled.
        initView();

    }

    private void initView() {
        btnRegisterNext.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        // Back in the title bar simply closes this screen.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register_next:
                // Moves straight to the ID-card step and finishes this activity, so Back from
                // there does not return here.
                gotoActivity(FirmCollectionInfobusLicenseActivity.this, FirmCollectionInfoIDCardActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    //查询入网进度
    private void queryProgressStatus() {
        // Logged-in user data held by the application object; supplierId is the only field sent in
        // this request.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        // 创建参数
        Map<String, Object> params = new HashMap<>();
        JSONObject json_parmeters = new JSONObject();
        json_parmeters.put("supplierId", userInfoBean.getSupplierId());
        params.put("data", json_parmeters);

        // sign is computed while params holds only "data" and is then added beside it; any entry
        // meant to be seen by the signing call must be put into params before this line.
        params.put("sign", ApiSignGateway.getSignAll(params, FirmCollectionInfobusLicenseActivity.this, 2, getAuthorizationAccessToken(), true));
        String json = JSON.toJSONString(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils url = new UrlUtils();
        String api_gateway_queryProgress_Status = url.api_gateway_queryProgress_Status;

        // The casts re-narrow each chained builder call back to PostRequest; the URL doubles as
        // the request tag, and the same three headers go on every request in this class.
        PostRequest<String> postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(api_gateway_queryProgress_Status, true, true, FirmCollectionInfobusLicenseActivity.this).tag(api_gateway_queryProgress_Status)).upRequestBody(body)).headers("sys-id", "2019")).headers("Authorization-accessToken", getAuthorizationAccessToken())).headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every reply first dismisses WaitDialog, which covers the one opened by the retry
                // prompt below.
                WaitDialog.dismiss();
                try {
                    // Any exception in parsing or handling, including a null body or a malformed
                    // reply, is caught below and reported; the wait dialog is already dismissed by
                    // then.
                    GatewayReturnBean data = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = data.getCode();
                    String msg = data.getMessage();

                    if (code == 2000) {
                        Bundle resultBundle = new Bundle();

                        // Code 2000 alone is not enough: a missing status or one other than "OK"
                        // shows the server message instead of updating the screen.
                        if (StringUtils.isEmpty(data.getStatus()) || (!data.getStatus().equals("OK"))) {
                            MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n" + msg);
                        } else {
                            String result_data = data.getData();

                            if (!StringUtils.isEmpty(result_data)) {
                                // data is itself a JSON string nested inside the reply and is
                                // parsed a second time here; an empty string skips the refresh
                                // entirely.
                                JSONObject parse = JSONObject.parseObject(result_data);

                                //得到服务器返回的信息，刷新界面
                                if (parse != null && parse.containsKey("businesslicense_imgurl")) {
                                    String businesslicense_imgurl = parse.getString("businesslicense_imgurl");
                                    if (!StringUtils.isEmpty(businesslicense_imgurl))
                                        Glide.with(FirmCollectionInfobusLicenseActivity.this).load(businesslicense_imgurl).apply(options).into(ivYyzz);
                                }

                            }
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        // Confirming clears the stored login state, opens the login screen and
                        // then finishes every activity registered with AppManager, this one
                        // included.
                        MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(FirmCollectionInfobusLicenseActivity.this, LoginActivity.class, true, 15);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        // Any other code just shows the server's message and leaves the screen as
                        // it is.
                        MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n" + msg);
                    }
                } catch (Exception e) {
                    MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Retry reopens the wait dialog and calls queryProgressStatus again, which
                // rebuilds and re-signs the whole request; cancel marks the user as logged out
                // without leaving the screen.
                SelectDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    WaitDialog.show(FirmCollectionInfobusLicenseActivity.this, "信息查询中");
                    queryProgressStatus();
                }, "取消", (dialog, which) -> {
                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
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

    //重置入网
    private void resetting() {
        // The reset request also sends the user code as userId next to the supplier id; signing
        // and headers follow the same steps as queryProgressStatus.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        // 创建参数
        Map<String, Object> params = new HashMap<>();
        JSONObject json_parmeters = new JSONObject();
        json_parmeters.put("userId", getUserCode());
        json_parmeters.put("supplierId", userInfoBean.getSupplierId());
        params.put("data", json_parmeters);

        params.put("sign", ApiSignGateway.getSignAll(params, FirmCollectionInfobusLicenseActivity.this, 2, getAuthorizationAccessToken(), true));
        String json = JSON.toJSONString(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils url = new UrlUtils();
        String api_gateway_resetting = url.api_gateway_resetting;

        PostRequest<String> postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(api_gateway_resetting, true, true, FirmCollectionInfobusLicenseActivity.this).tag(api_gateway_resetting)).upRequestBody(body)).headers("sys-id", "2019")).headers("Authorization-accessToken", getAuthorizationAccessToken())).headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean data = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = data.getCode();
                    String msg = data.getMessage();

                    if (code == 2000) {
                        Bundle resultBundle = new Bundle();

                        // On code 2000 with a missing or non-OK status, nothing is shown and the
                        // screen stays as it is.
                        if (StringUtils.isEmpty(data.getStatus()) || (!data.getStatus().equals("OK"))) {

                        } else {

                            //重置成功，跳转
                            gotoActivity(FirmCollectionInfobusLicenseActivity.this, SettingActivity.class);

                            // Closed through AppManager, which registered this activity in
                            // onCreate, after the settings screen has been started.
                            AppManager.getAppManager().finishActivity(FirmCollectionInfobusLicenseActivity.this);

                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(FirmCollectionInfobusLicenseActivity.this, LoginActivity.class, true, 15);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n" + msg);
                    }
                } catch (Exception e) {
                    MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    // Retry repeats the whole reset call with a newly signed request; cancel only
                    // clears the login state.
                    WaitDialog.show(FirmCollectionInfobusLicenseActivity.this, "获取用户信息中");
                    resetting();

                }, "取消", (dialog, which) -> {
                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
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
     * 显示提示框
     *
     * @param str 提示文字
     */
    private void showSignDialog(String str) {
        // With isReash false, any previous dialog is dismissed and a new builder and dialog are
        // created and shown; with it true, the current builder is reused for new text and
        // listeners.
        if (!isReash) {
            if (imgInfoBuilder != null) {
                imgInfoBuilder = null;
            }

            if (imgInfoDialog != null) {
                imgInfoDialog.dismiss();
                imgInfoDialog = null;
            }
            imgInfoBuilder = new ShowLoadImageInfoDialog.Builder(FirmCollectionInfobusLicenseActivity.this);
            imgInfoDialog = imgInfoBuilder.create();
            imgInfoDialog.show();
        }

        imgInfoBuilder.getMsg1().setText(str);

        // Exit tears the dialog down, nulls both fields and leaves for the settings screen,
        // finishing this one.
        imgInfoBuilder.getExitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgInfoBuilder != null) {
                    imgInfoBuilder = null;
                }
                if (imgInfoDialog != null) {
                    imgInfoDialog.dismiss();
                    imgInfoDialog = null;
                }
                gotoActivity(FirmCollectionInfobusLicenseActivity.this, SettingActivity.class);
                finish();
            }
        });

        imgInfoBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags a refresh so the next showSignDialog call reuses the open dialog, then
                // re-runs the progress query.
                isReash = true;
                queryProgressStatus();
            }
        });


    }


    /**
     * Posts the supplier id to the file-verify endpoint. A code-2000 reply with status OK moves to
     * the ID-card step and finishes this screen, while a non-OK status does nothing.
     */
    private void fileDverify() {
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        // 创建参数
        Map<String, Object> params = new HashMap<>();
        JSONObject json_parmeters = new JSONObject();
        json_parmeters.put("supplierId", userInfoBean.getSupplierId());
        params.put("data", json_parmeters);

        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String json = JSON.toJSONString(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils url = new UrlUtils();
        String api_gateway_fileDverify = url.api_gateway_fileDverify;

        PostRequest<String> postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(api_gateway_fileDverify, true, true, FirmCollectionInfobusLicenseActivity.this).tag(api_gateway_fileDverify)).upRequestBody(body)).headers("sys-id", "2019")).headers("Authorization-accessToken", getAuthorizationAccessToken())).headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean data = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = data.getCode();
                    String msg = data.getMessage();

                    if (code == 2000) {
                        Bundle resultBundle = new Bundle();

                        if (StringUtils.isEmpty(data.getStatus()) || (!data.getStatus().equals("OK"))) {

                        } else {
                            //验证成功，下一步
                            gotoActivity(FirmCollectionInfobusLicenseActivity.this, FirmCollectionInfoIDCardActivity.class);

                            finish();
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(FirmCollectionInfobusLicenseActivity.this, LoginActivity.class, true, 15);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n" + msg);
                    }
                } catch (Exception e) {
                    MessageDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Retry and cancel behave as in queryProgressStatus, with retry re-running this
                // verification.
                SelectDialog.show(FirmCollectionInfobusLicenseActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    WaitDialog.show(FirmCollectionInfobusLicenseActivity.this, "获取用户信息中");
                    fileDverify();

                }, "取消", (dialog, which) -> {
                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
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

}
