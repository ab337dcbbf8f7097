/*
 * Shows a supplier's payment-collection details, in either a company layout or a personal layout
 * chosen by the "supplierType" intent extra. onCreate sends two gateway requests one after the
 * other without waiting: getSupplierInfo fills the text fields and queryProgressStatus loads the
 * ID-card and business-licence images with Glide. A title-bar button calls resetting, which
 * finishes the screen when the server answers OK. All three requests build the same signed JSON
 * POST and read the reply the same way: code 2000 means success, 99204 means the login expired,
 * any other code shows the server message, and a network error offers a retry. Both response
 * handlers read the shared supplierType field.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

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
import com.seldenix.space.zh3721.supplier.bean.collection.BigMerchantPayInfoDetails2Bean;
import com.seldenix.space.zh3721.supplier.bean.collection.CollectionInfoBean;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 收款信息
 */
public class CollectionInfoActivity extends NormalActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these views in onCreate's ButterKnife.bind call. Until then they are null,
     * so any code that touches them, including the network callbacks, must run after that call.
     */
    @BindView(R.id.tl_show)
    TableLayout tlShow;
    @BindView(R.id.layoutContent)
    ScrollView layoutContent;
    /**
     * The company fields from here to etBankName are filled by getSupplierInfo only when
     * supplierType is 1.
     */
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_legal_phone)
    EditText etLegalPhone;
    @BindView(R.id.et_enterprise_account)
    EditText etEnterpriseAccount;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_social_credit)
    EditText etSocialCredit;//社会信用号
    @BindView(R.id.et_certification_type)
    TextView etCertificationType;//证件类型
    @BindView(R.id.et_play_code)
    EditText etPlayCode;//账户号
    @BindView(R.id.et_bank_adress)
    EditText etBankAdress;//开户银行
    @BindView(R.id.et_person_type)
    EditText etPersonType;//账户类型
    /**
     * The personal fields are filled by getSupplierInfo only when supplierType is 2. The account
     * type field always gets the fixed text "个人".
     */
    @BindView(R.id.et_person_name)
    EditText etPersonName;//商户法人姓名
    @BindView(R.id.et_person_phone)
    EditText etPersonPhone;//手机
    @BindView(R.id.et_person_account_code)
    EditText etPersonAccountCode;//个人，银行卡号
    @BindView(R.id.et_person_card)
    EditText etPersonCard;//个人，证件号
    /**
     * These images are loaded by queryProgressStatus. ivYyzz is loaded only for company suppliers.
     */
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;//身份证正面
    @BindView(R.id.iv_fanmian)
    ImageView ivFanmian;//身份证反面
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;//营业执照
    /**
     * onCreate toggles these three containers from supplierType. If the extra is absent, they keep
     * the visibility set in the layout file.
     */
    @BindView(R.id.lin_yinye)
    LinearLayout linYinye;//营业执照LinearLayout
    @BindView(R.id.lin_person)
    LinearLayout linPerson;//个人信息
    @BindView(R.id.lin_company)
    LinearLayout linCompany;//公司信息

    int memberType = 0;

    String jsonStr = "";

    private boolean isReset = false;//是否是重置入网
    /**
     * Defaults to 1, so without a "supplierType" extra the company fill branch in getSupplierInfo
     * runs, even though the layout visibilities were not switched.
     */
    private int supplierType = 1;//1为公司,2为个人
    List<BigMerchantPayInfoDetails2Bean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Each option set uses centerInside scaling, the same drawable as both placeholder and error
     * image, and high priority. options (front of card) is applied to the front image and also to
     * the business licence. options1 (back of card) is applied to the reverse image.
     */
    RequestOptions options = new RequestOptions().centerInside().error(R.mipmap.id_front).placeholder(R.mipmap.id_front).priority(Priority.HIGH);
    RequestOptions options1 = new RequestOptions().centerInside().error(R.mipmap.id_reverse).placeholder(R.mipmap.id_reverse).priority(Priority.HIGH);
    RequestOptions options2 = new RequestOptions().centerInside().error(R.mipmap.default_icon).placeholder(R.mipmap.default_icon).priority(Priority.HIGH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the title layout type is already in place when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_info);
        // Registering here lets AppManager.finishAllActivity, called in the 99204 handlers, close
        // this screen along with the others.
        AppManager.getAppManager().addActivity(this);//被管理的List
        showIvMenuHasBack(true, false, "收款信息", R.color.colorPrimary);
        // The title bar hides its right image button and repurposes the second save button as the
        // "重置入网" trigger.
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("重置入网");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        // Binding has to follow setContentView and come before the visibility changes below, which
        // dereference the bound layouts.
        ButterKnife.bind(this);
        // A tap sends the reset request at once, with no confirmation dialog and no wait dialog
        // shown first.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetting();
            }
        });
        // Only values 1 and 2 change the layout. Any other value leaves the layout defaults in
        // place, and getSupplierInfo then fills neither branch, so every text field stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("supplierType")) {
            supplierType = bundle.getInt("supplierType");
            if (supplierType == 1) {//1为公司
                linCompany.setVisibility(View.VISIBLE);
                linPerson.setVisibility(View.GONE);
                linYinye.setVisibility(View.VISIBLE);
            } else if (supplierType == 2) {//2为个人
                linCompany.setVisibility(View.GONE);
                linPerson.setVisibility(View.VISIBLE);
                linYinye.setVisibility(View.GONE);
            }
        }
        // The two requests are in flight together and their callbacks may arrive in either order.
        // This is harmless because each callback writes only its own views, but both may show
        // error dialogs at the same time.
        getSupplierInfo();//获取用户认证信息，以及入网信息
        queryProgressStatus();//查询入网审批中的图片
        initView();
    }

    /**
     * 返回按钮
     */
    @Override
    public void backFinish() {
        // Closes the screen without setting a result for the caller.
        finish();
    }

    /**
     * The base-class save and cancel hooks do nothing here. The reset button gets its own listener
     * in onCreate.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }


    @Override
    public void onClick(View v) {
    }

    /**
     * 右边的按钮
     */
    @Override
    public void rightMenu() {


    }


    private void initView() {

    }


    /**
     * 重置入网
     */
    private void resetting() {
        // The cached user info must be non-null. Otherwise getSupplierId throws here, before any
        // request is built or any dialog is shown.
        UserInfoBean userInfoBean = (((SupplierApplication) getApplicationContext()).imdata).getUserInfoBean();
        Map<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        // Unlike the two query methods, the reset payload carries the user code as well as the
        // supplier id.
        object.put("userId", getUserCode());
        object.put("supplierId", userInfoBean.getSupplierId());
        params.put("data", object);
        // The signature is computed while params holds only "data", and "sign" is added
        // afterwards. Any key put into params before this line would become part of the signed
        // content.
        params.put("sign", ApiSignGateway.getSignAll(params, CollectionInfoActivity.this, 2, getAuthorizationAccessToken(), true));
        String jsonData = JSON.toJSONString(params);
        // The whole map, {"data":{...},"sign":...}, is sent as a UTF-8 JSON body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_resetting;
        // The request is tagged with its own url and carries three headers: a fixed sys-id, the
        // access token and the user token. The repeated casts are needed because each builder call
        // returns the base request type.
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<String>post(url, true, true, CollectionInfoActivity.this).tag(url)).upRequestBody(body)).headers("sys-id", "2019")).headers("Authorization-accessToken", getAuthorizationAccessToken())).headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses the wait dialog shown by the retry path; when no dialog is showing,
                // the call just returns.
                WaitDialog.dismiss();
                // Any exception while parsing the body or handling the result is caught. A
                // malformed response leaves the screen unchanged and shows a message.
                try {
                    // An empty body makes fastjson return null, so getCode throws and the catch
                    // below reports a parse error.
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    // Only code 2000 together with status "OK" closes the screen. Code 2000 with
                    // an empty or different status does nothing at all, showing neither a message
                    // nor a change.
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                            if (gatewayReturnBean.getStatus().equals("OK")) {
                                CollectionInfoActivity.this.finish();
                            }
                        }
                    } else if (code == 99204) {//未登录
                        // An expired session marks the user logged out, opens the login screen,
                        // and then closes every activity registered with AppManager, this one
                        // included.
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                (((SupplierApplication) getApplicationContext()).imdata).setUserLoginState(false);
                                gotoActivity(CollectionInfoActivity.this, LoginActivity.class, true, 15);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        // For any code other than 2000 or 99204, the server's message is shown
                        // under a leading newline.
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(CollectionInfoActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(final Response<String> response) {
                // "重试" shows a wait dialog and calls resetting again, which rebuilds and re-signs
                // a fresh request. "取消" marks the user logged out in the application data but
                // leaves this screen open.
                WaitDialog.dismiss();
                SelectDialog.show(CollectionInfoActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WaitDialog.show(CollectionInfoActivity.this, "重置入网中");
                        resetting();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        (((SupplierApplication) getApplicationContext()).imdata).setUserLoginState(false);
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * 获取用户认证信息，以及入网信息
     */
    private void getSupplierInfo() {
        // As in resetting, a null cached user info throws before the request is sent.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        // The query payload holds only the supplier id.
        object.put("supplierId", userInfoBean.getSupplierId());
        params.put("data", object);
        params.put("sign", ApiSignGateway.getSignAll(params, CollectionInfoActivity.this, 2, getAuthorizationAccessToken(), true));
        String jsonData = JSON.toJSONString(params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_getSupplierInfo;
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<String>post(url, true, true, CollectionInfoActivity.this).tag(url)).upRequestBody(body)).headers("sys-id", "2019")).headers("Authorization-accessToken", getAuthorizationAccessToken())).headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // As in resetting, a body that fails to parse shows a message.
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        // Success needs both code 2000 and status "OK". Code 2000 with any other
                        // status falls to the else branch and shows the server message.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            // An empty data string leaves every field as it was, with no message
                            // shown.
                            if (!StringUtils.isEmpty(data)) {
                                // The data field is itself a JSON string and is parsed a second
                                // time into the bean.
                                CollectionInfoBean collectionInfoBean = JSON.parseObject(data, CollectionInfoBean.class);
                                if (collectionInfoBean != null) {
                                    // Each field is set to its value or to "" explicitly, so a
                                    // retry or a second load clears stale text instead of keeping
                                    // the old value.
                                    if (supplierType == 1) {//1为公司
                                        String supplierName = collectionInfoBean.getSupplierName();
                                        if (!StringUtils.isEmpty(supplierName)) {
                                            etCompanyName.setText(supplierName);
                                        } else {
                                            etCompanyName.setText("");
                                        }
                                        String legalName = collectionInfoBean.getLegalName();
                                        if (!StringUtils.isEmpty(legalName)) {
                                            etLegalName.setText(legalName);
                                        } else {
                                            etLegalName.setText("");
                                        }
                                        String legal_phone = collectionInfoBean.getLegal_phone();
                                        if (!StringUtils.isEmpty(legal_phone)) {
                                            etLegalPhone.setText(legal_phone);
                                        } else {
                                            etLegalPhone.setText("");
                                        }
                                        String contraryAccount = collectionInfoBean.getContraryAccount();
                                        if (!StringUtils.isEmpty(contraryAccount)) {
                                            etEnterpriseAccount.setText(contraryAccount);
                                        } else {
                                            etEnterpriseAccount.setText("");
                                        }
                                        String legal_id = collectionInfoBean.getLegal_id();
                                        if (!StringUtils.isEmpty(legal_id)) {
                                            etIdCard.setText(legal_id);
                                        } else {
                                            etIdCard.setText("");
                                        }
                                        String industrialCommercialNo = collectionInfoBean.getIndustrialCommercialNo();//社会信用号
                                        if (!StringUtils.isEmpty(industrialCommercialNo)) {
                                            etSocialCredit.setText(industrialCommercialNo);
                                        } else {
                                            etSocialCredit.setText("");
                                        }
                                        // certificationType is a primitive int, so a missing value
                                        // reads as 0. For example, 1 shows "一证", while 0, 2 or any
                                        // other number shows "其它".
                                        int certificationType = collectionInfoBean.getCertificationType();//证件类型
                                        if (certificationType == 1) {
                                            etCertificationType.setText("一证");
                                        } else {
                                            etCertificationType.setText("其它");
                                        }
                                        String contraryBankCardNo = collectionInfoBean.getContraryBankCardNo();//账户号
                                        if (!StringUtils.isEmpty(contraryBankCardNo)) {
                                            etPlayCode.setText(contraryBankCardNo);
                                        } else {
                                            etPlayCode.setText("");
                                        }
                                        // The bank name goes into etBankName. etBankAdress is not
                                        // written by this method.
                                        String bankName = collectionInfoBean.getBankName();//开户银行,开户支行名称
                                        if (!StringUtils.isEmpty(bankName)) {
                                            etBankName.setText(bankName);
                                        } else {
                                            etBankName.setText("");
                                        }
                                    } else if (supplierType == 2) {//2为个人
                                        // The personal branch reads the same bean fields as the
                                        // company branch but maps them to the personal views.
                                        // contraryAccount goes into the bank card field, not an
                                        // enterprise account field.
                                        String legalName = collectionInfoBean.getLegalName();
                                        if (!StringUtils.isEmpty(legalName)) {
                                            etPersonName.setText(legalName);
                                        } else {
                                            etPersonName.setText("");
                                        }
                                        String legal_phone = collectionInfoBean.getLegal_phone();
                                        if (!StringUtils.isEmpty(legal_phone)) {
                                            etPersonPhone.setText(legal_phone);
                                        } else {
                                            etPersonPhone.setText("");
                                        }
                                        String contraryAccount = collectionInfoBean.getContraryAccount();
                                        if (!StringUtils.isEmpty(contraryAccount)) {
                                            etPersonAccountCode.setText(contraryAccount);
                                        } else {
                                            etPersonAccountCode.setText("");
                                        }
                                        String legal_id = collectionInfoBean.getLegal_id();
                                        if (!StringUtils.isEmpty(legal_id)) {
                                            etPersonCard.setText(legal_id);
                                        } else {
                                            etPersonCard.setText("");
                                        }
                                        etPersonType.setText("个人");
                                    }
                                }
                            }
                        } else {//查询失败
                            // Reached when code is 2000 but status is empty or not "OK". The
                            // server's message is shown.
                            MessageDialog.show(CollectionInfoActivity.this, "", "\n" + message);
                        }
                    } else if (code == 99204) {//未登录
                        // Same expired-session handling as in resetting.
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                (((SupplierApplication) getApplicationContext()).imdata).setUserLoginState(false);
                                gotoActivity(CollectionInfoActivity.this, LoginActivity.class, true, 15);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(CollectionInfoActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(final Response<String> response) {
                WaitDialog.dismiss();
                // "重试" shows a wait dialog and re-runs the whole query. "取消" only clears the login
                // state.
                SelectDialog.show(CollectionInfoActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WaitDialog.show(CollectionInfoActivity.this, "获取用户信息中");
                        getSupplierInfo();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        (((SupplierApplication) getApplicationContext()).imdata).setUserLoginState(false);
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * 查询入网审批中新的图片
     */
    private void queryProgressStatus() {
        // Sends the same payload as getSupplierInfo to a different endpoint, and its reply carries
        // image urls instead of text fields.
        UserInfoBean userInfoBean = (((SupplierApplication) getApplicationContext()).imdata).getUserInfoBean();
        Map<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("supplierId", userInfoBean.getSupplierId());
        params.put("data", object);
        params.put("sign", ApiSignGateway.getSignAll(params, CollectionInfoActivity.this, 2, getAuthorizationAccessToken(), true));
        String jsonData = JSON.toJSONString(params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_queryProgress_Status;
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<String>post(url, true, true, CollectionInfoActivity.this).tag(url)).upRequestBody(body)).headers("sys-id", "2019")).headers("Authorization-accessToken", getAuthorizationAccessToken())).headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        // As in getSupplierInfo, both code 2000 and status "OK" are required.
                        // Otherwise the server's message is shown.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(data)) {
                                // Malformed data throws here and is reported by the catch below,
                                // leaving all three images unchanged.
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                // The null check is repeated before each image, so each image is
                                // loaded independently of the others.
                                if (jsonObject != null) {
                                    // The front image is touched only when the key is present. A
                                    // non-empty url loads through the application context, which
                                    // ties the load to the application rather than to this
                                    // activity's lifecycle.
                                    if (jsonObject.containsKey("identity_imgurlfront")) {
                                        String identity_imgurlfront = jsonObject.getString("identity_imgurlfront");
                                        if (!StringUtils.isEmpty(identity_imgurlfront)) {
                                            Glide.with(getApplicationContext()).load(identity_imgurlfront).apply(options).into(ivZhengmian);

                                        } else {
                                            // An empty url is still handed to Glide, this time
                                            // through the activity. The load cannot succeed, so
                                            // the view ends up showing the front-of-card drawable
                                            // from options.
                                            Glide.with(CollectionInfoActivity.this).load(identity_imgurlfront).apply(options).into(ivZhengmian);
                                        }
                                    }
                                }
                                if (jsonObject != null) {
                                    // Unlike the front image, an empty or missing reverse url
                                    // leaves ivFanmian untouched, so it keeps whatever it showed
                                    // before.
                                    if (jsonObject.containsKey("identity_imgurlverso")) {
                                        String identity_imgurlverso = jsonObject.getString("identity_imgurlverso");
                                        if (!StringUtils.isEmpty(identity_imgurlverso)) {
                                            Glide.with(CollectionInfoActivity.this).load(identity_imgurlverso).apply(options1).into(ivFanmian);
                                        }
                                    }
                                }
                                // The business licence is loaded only for company suppliers,
                                // matching the lin_yinye container that onCreate shows only for
                                // type 1. It uses the front-of-card options, so that drawable
                                // stands in while loading or on failure.
                                if (supplierType == 1) {
                                    if (jsonObject != null) {
                                        if (jsonObject.containsKey("businesslicense_imgurl")) {
                                            String businesslicense_imgurl = jsonObject.getString("businesslicense_imgurl");
                                            if (!StringUtils.isEmpty(businesslicense_imgurl)) {
                                                Glide.with(CollectionInfoActivity.this).load(businesslicense_imgurl).apply(options).into(ivYyzz);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {//查询失败
                            MessageDialog.show(CollectionInfoActivity.this, "", "\n" + message);
                        }
                    } else if (code == 99204) {//未登录
                        // Same expired-session handling as the other two requests.
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                (((SupplierApplication) getApplicationContext()).imdata).setUserLoginState(false);
                                gotoActivity(CollectionInfoActivity.this, LoginActivity.class, true, 15);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionInfoActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(CollectionInfoActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(final Response<String> response) {
                WaitDialog.dismiss();
                // "重试" re-issues only this image query, not the text query. The wait dialog text
                // is the same one used for the reset request.
                SelectDialog.show(CollectionInfoActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WaitDialog.show(CollectionInfoActivity.this, "重置入网中");
                        queryProgressStatus();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        (((SupplierApplication) getApplicationContext()).imdata).setUserLoginState(false);
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


}
