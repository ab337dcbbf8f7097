/*
 * Loads the supplier's legal-person name and ID number into two fields, then lets the user move on
 * to a phone step or ask for a reset. onCreate sets up the title bar, binds the views and starts
 * getSupplierInfo at once. Its response fills etLegalName and etIdCard and keeps legal_phone in a
 * field. The next button runs identityVerify, which sends that stored phone and, on success, opens
 * CollectionInfoPhoneActivity for a result. The title's second button runs resetting. All three
 * requests share one shape: a signed JSON body, the same headers, and a callback that takes code
 * 2000 as the success branch, 99204 as an expired login and any other code as a message to show.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is also the click listener for its own next button, so onClick tells views apart by
 * id.
 */
public class CollectionInfoPersonActivity extends NormalActivity implements View.OnClickListener  {

    /**
     * Set by ButterKnife.bind in onCreate and null before that call, so nothing may touch these
     * views earlier.
     */
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;

    /**
     * legalName and identityNo only mirror the supplier-info response: they are written in its
     * handler and read nowhere else in this class.
     */
    private String legalName = "";
    private String identityNo = "";
    /**
     * Set from the supplier-info response and sent as phone by identityVerify. It stays "" if that
     * response has not arrived or had no legal_phone key, and becomes null if the key maps to
     * null.
     */
    private String legal_phone = "";
    private String province = null;
    private String city = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SkiActivity.setTitleLayoutType(2);//设置标题布局类型
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_info_person);
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "收款信息补充", R.color.colorPrimary);
        // The right icon is hidden and the second title button becomes the reset action, which is
        // wired to resetting just below.
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("重置入网");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        // Binding must come before getSupplierInfo and initView, because initView and the response
        // handler both use the bound views.
        ButterKnife.bind(this);
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetting();
            }
        });
        // Loading starts at once with no wait dialog, and the fields stay empty until the response
        // fills them.
        getSupplierInfo();
        initView();

    }

    /**
     * Only the next button is wired here; the reset button in the title is wired in onCreate.
     */
    private void initView() {
        btnRegisterNext.setOnClickListener(this);
    }

    /**
     * Of the base activity's hooks overridden here, only backFinish does anything: it closes the
     * screen.
     */
    @Override
    public void backFinish() {
        finish();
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

    /**
     * The only id handled is the next button, which starts identityVerify; any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_register_next:
                identityVerify();
                break;
            default:
                break;

        }
    }


    /**
     * 获取用户信息
     *
     */
    private void getSupplierInfo() {

        // Reads the logged-in user from the application's shared imdata. If userInfo is null,
        // getSupplierId throws before any request is built.
        UserInfoBean userInfo = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> namesmap = new HashMap<>();
        JSONObject data = new JSONObject();

        data.put("supplierId",userInfo.getSupplierId());
        namesmap.put("data",data);
        // getSignAll runs while the map still holds only data, so the signature covers data alone,
        // and sign is added to the map afterwards.
        String sign = ApiSignGateway.getSignAll(namesmap,this,2,getAuthorizationAccessToken(),true);
        namesmap.put("sign",sign);
        // fastjson turns the whole map into one JSON object with the keys data and sign, and that
        // object is sent as the UTF-8 body.
        String gson = JSON.toJSONString(namesmap);
        MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON_TYPE, gson);
        //网络请求
        final String url = new UrlUtils().api_gateway_getSupplierInfo;
        // The URL is also used as the request's tag, so each of the three endpoints has a tag of
        // its own.
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        postRequest
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog that the retry path opens before it calls
                        // getSupplierInfo again.
                        WaitDialog.dismiss();
                        // An exception while parsing or reading the body ends here and shows a
                        // message, leaving the form as it was.
                        try {
                            // A null body makes parseObject return null, and the getCode call that
                            // follows then throws into the catch below.
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = bean.getCode();
                            String message = bean.getMessage();

                            // Only code 2000 with status OK fills the form; code 2000 with any
                            // other status shows the server's message.
                            if (code == 2000) {

                                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {

                                    String data = bean.getData();
                                    // An empty data string leaves both the form and the stored
                                    // values as they were.
                                    if (!StringUtils.isEmpty(data)) {
                                        JSONObject json = JSONObject.parseObject(data);
                                        // Each key is checked on its own, so a response with only
                                        // some of legal_id, legalName and legal_phone updates just
                                        // those. For example, {"legalName":""} blanks etLegalName
                                        // and leaves etIdCard alone.
                                        if (json != null && json.containsKey("legal_id")){
                                            identityNo = json.getString("legal_id");
                                            if (!StringUtils.isEmpty(identityNo)){
                                                etIdCard.setText(identityNo);
                                            }else {
                                                etIdCard.setText("");
                                            }
                                        }
                                        if (json != null && json.containsKey("legalName")){
                                            legalName = json.getString("legalName");
                                            if (!StringUtils.isEmpty(legalName)){
                                                etLegalName.setText(legalName);
                                            }else {
                                                etLegalName.setText("");
                                            }
                                        }
                                        // legal_phone is stored but not shown; identityVerify
                                        // sends it later.
                                        if (json != null && json.containsKey("legal_phone")){
                                            legal_phone = json.getString("legal_phone");
                                        }
                                    }
                                }else {
                                    MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n" + message);
                                }
                            }else if (code == 99204) {
                                //登录已失效，请重新登录
                                WaitDialog.dismiss();
                                // Confirming marks the user as logged out, opens LoginActivity and
                                // then calls finishAllActivity, in that order.
                                MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                        gotoActivity(CollectionInfoPersonActivity.this, LoginActivity.class, true, 15);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            }else {
                                WaitDialog.dismiss();
                                MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n" + message);
                            }

                        } catch (Exception e) {
                            MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n数据解析异常！");
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Retry shows a wait dialog and runs the whole request again, rebuilding
                        // and re-signing the body. Cancel sets the login state to false but leaves
                        // this screen open.
                        WaitDialog.dismiss();

                        //弹出框：提示是否重试或者取消
                        SelectDialog.show(CollectionInfoPersonActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WaitDialog.show(CollectionInfoPersonActivity.this, "获取用户信息中");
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
                        super.onStart(request);
                    }
                });

    }

    /**
     * 校验用户身份信息
     *
     */
    private void identityVerify() {

        // Builds and signs its body the same way, sending supplierId and the stored legal_phone.
        // The text in etLegalName and etIdCard is not read.
        UserInfoBean userInfo = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> namesmap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("supplierId",userInfo.getSupplierId());
        data.put("phone",legal_phone);
        namesmap.put("data",data);
        String sign = ApiSignGateway.getSignAll(namesmap,this,2,getAuthorizationAccessToken(),true);
        namesmap.put("sign",sign);
        String gson = JSON.toJSONString(namesmap);
        MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON_TYPE, gson);
        //网络请求
        final String url = new UrlUtils().api_gateway_identityVerify;
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        postRequest
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog opened in onStart is closed here and in onError, so
                        // it shows only while an attempt is running.
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = bean.getCode();
                            String message = bean.getMessage();

                            if (code == 2000) {

                                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                    // On success, opens the phone step with supplierType 2 and
                                    // request code 101. Whether this screen then closes is decided
                                    // in onActivityResult.
                                    Intent intent = new Intent(CollectionInfoPersonActivity.this, CollectionInfoPhoneActivity.class);
                                    intent.putExtra("supplierType", 2);
                                    startActivityForResult(intent, 101);
                                }else {
                                    MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n" + message);
                                }
                            }else if (code == 99204) {
                                //登录已失效，请重新登录
                                MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                        gotoActivity(CollectionInfoPersonActivity.this, LoginActivity.class, true, 15);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            }else {
                                MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n" + message);
                            }

                        } catch (Exception e) {
                            MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n数据解析异常！");
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();

                        //弹出框：提示是否重试或者取消
                        SelectDialog.show(CollectionInfoPersonActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry calls identityVerify directly, and its onStart opens the
                                // progress dialog again, so no WaitDialog is needed here.
                                identityVerify();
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
                        // Pairs with dismissProgressDialog in onSuccess and onError.
                        showProgressDialog();
                    }
                });

    }


    /**
     * 重置入网
     *
     */
    private void resetting() {

        // userInfo is read here only for supplierId; userId comes from getUserCode.
        UserInfoBean userInfo = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> namesmap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("userId",getUserCode());
        data.put("supplierId",userInfo.getSupplierId());

        namesmap.put("data",data);
        String sign = ApiSignGateway.getSignAll(namesmap,this,2,getAuthorizationAccessToken(),true);
        namesmap.put("sign",sign);
        String gson = JSON.toJSONString(namesmap);
        MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON_TYPE, gson);
        //网络请求
        final String url = new UrlUtils().api_gateway_resetting;
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        postRequest
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = bean.getCode();
                            String message = bean.getMessage();

                            // Success only closes this screen. Code 2000 with a status other than
                            // OK does nothing and shows no message.
                            if (code == 2000) {
                                Bundle bundle = new Bundle();

                                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                    finish();
                                }
                            }else if (code == 99204) {
                                //登录已失效，请重新登录
                                WaitDialog.dismiss();
                                MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                        gotoActivity(CollectionInfoPersonActivity.this, LoginActivity.class, true, 15);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            }else {
                                WaitDialog.dismiss();
                                MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n" + message);
                            }

                        } catch (Exception e) {
                            MessageDialog.show(CollectionInfoPersonActivity.this, "", "\n数据解析异常！");
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                        //弹出框：提示是否重试或者取消
                        SelectDialog.show(CollectionInfoPersonActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry opens a wait dialog itself, because this request's onStart
                                // shows none.
                                WaitDialog.show(CollectionInfoPersonActivity.this, "重置入网中");
                                resetting();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. Any activity that returns result code 101
        // closes this screen, while any other result, such as the 0 a back press returns, leaves
        // it open.
        switch (resultCode){
            case 101:
                finish();
                break;
            default:
                break;
        }
    }



}
