/*
 * Lets a supplier review and complete its company collection account details. On create it posts a
 * signed request for the stored company info and fills the form from the reply, and a title button
 * posts a signed reset request that closes the screen when accepted. The bank address field
 * downloads a province, city and district tree once, flattens it into three index-aligned option
 * lists and shows a three-level picker whose choice fills the field and records province and city
 * codes. The submit button checks eight text fields and posts them with the supplier id; an
 * accepted reply opens a follow-up screen for a result, and a result code of 0x65 from it closes
 * this one. The three gateway posts share one shape: a data object signed as a map, sent as a JSON
 * body with three headers, and a reply read as code, message and status, where code 99204 sends
 * the user back to login.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.seldenix.space.zh3721.supplier.bean.ProvinceListBean;
import com.seldenix.space.zh3721.supplier.bean.ProvinceSelectBean;
import com.seldenix.space.zh3721.supplier.bean.collection.CollectionInfoBean;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.GetRequest;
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
 * 公司账户补充
 */
public class FirmCollectionInfoSupActivity extends NormalActivity implements View.OnClickListener {

    /**
     * These form fields are set by ButterKnife.bind in onCreate. They stay null until that call,
     * so initView, onClick and the request callbacks all depend on binding having already
     * happened.
     */
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_legal_phone)
    EditText etLegalPhone;
    @BindView(R.id.et_enterprise_account)
    EditText etEnterpriseAccount;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_adress)
    EditText etBankAdress;
    @BindView(R.id.et_social_credit)
    EditText etSocialCredit;
    @BindView(R.id.et_play_code)
    EditText etPlayCode;
    @BindView(R.id.btn_info_next_two)
    Button btnInfoNextTwo;
    @BindView(R.id.layoutContent)
    ScrollView layoutContent;
    private OptionsPickerView pvCustomOptions, pvOptions, pvNoLinkOptions;
    /**
     * Display-only field for the certification type, filled by getSupplierInfo. onClick neither
     * checks it nor passes it on when submitting.
     */
    @BindView(R.id.et_certification_type)
    TextView etCertificationType;

    /**
     * Area codes taken from the value strings of the picked province and city entries. They stay
     * null until the picker reports a selection that has a non-empty code, and an empty code
     * leaves the earlier value in place.
     */
    private String province = null;
    private String city = null;

    /**
     * Raw area tree parsed in getData. Its order must match options1Items, because the picker's
     * province index is used against both this list and the name lists.
     */
    List<ProvinceListBean> mProvinceListBeanList = new ArrayList<ProvinceListBean>();

    /**
     * Picker data built by initData. options1Items holds the province names, options2Items[i]
     * holds the city names of province i, and options3Items[i][c] holds the district names of city
     * c. The three lists stay index-aligned, and every inner list has at least one entry, because
     * an empty string is added when a level has no children.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static title layout type on SkiActivity is set ahead of super.onCreate, so the value
        // is already in place when the superclass onCreate executes.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_collection_info_sup);
        // Registers this screen with AppManager. Its finishAllActivity is the call made after the
        // user confirms a 99204 login-expired dialog.
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "收款信息补充", R.color.colorPrimary);
        // The right title icon is hidden and the second title button is relabelled as the reset
        // action. Its click listener is attached below, once the views are bound.
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("重置入网");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        // ButterKnife.bind must follow setContentView, because it looks up the annotated views in
        // the layout just inflated. initView and every callback that writes to the form rely on
        // the bound fields.
        ButterKnife.bind(this);
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetting();
            }
        });
        // getSupplierInfo only starts an asynchronous post. The form is filled in its callback, so
        // the views are bound well before any field is written.
        getSupplierInfo();
        initView();

    }

    private void initView() {
        // Only these two views route to this activity's onClick. The bank address text field works
        // as a tap target that opens the region picker rather than taking typed input through this
        // code.
        etBankAdress.setOnClickListener(this);

        btnInfoNextTwo.setOnClickListener(this);

    }

    @Override
    public void backFinish() {
        // Closes the screen without setting a result.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * The bank address field opens the region picker. For the submit button the checks run in form
     * order and stop at the first empty field with a tip. Because of trim, input made only of
     * spaces counts as empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_info_next_two:
                //公司名称
                String companyName = etCompanyName.getText().toString().trim();
                // Only the eight typed fields are checked here. The bank address text, the picked
                // province and city codes and the certification type are neither checked nor sent
                // by setCompanyInfo.
                if (StringUtils.isEmpty(companyName)) {
                    TipDialog.show(this, "请输入公司名称!", 3);
                    return;
                }

                //法人姓名
                String legalName = etLegalName.getText().toString().trim();
                if (StringUtils.isEmpty(legalName)) {
                    TipDialog.show(this, "请输入法人姓名!", 3);
                    return;
                }

                //法人身份证号码
                String idCard = etIdCard.getText().toString().trim();
                if (StringUtils.isEmpty(idCard)) {
                    TipDialog.show(this, "请输入法人身份正号码!", 3);
                    return;
                }

                //法人手机号码
                String legalPhone = etLegalPhone.getText().toString().trim();
                if (StringUtils.isEmpty(legalPhone)) {
                    TipDialog.show(this, "请输入法人手机号码!", 3);
                    return;
                }

                //对公账号
                String enterpriseAccount = etEnterpriseAccount.getText().toString().trim();
                if (StringUtils.isEmpty(enterpriseAccount)) {
                    TipDialog.show(this, "请输入企业对公账号!", 3);
                    return;
                }

                //开户银行名称
                String bankName = etBankName.getText().toString().trim();
                if (StringUtils.isEmpty(bankName)) {
                    TipDialog.show(this, "请输入开户银行名称!", 3);
                    return;
                }

                //统一社会信用
                String socialCredit = etSocialCredit.getText().toString().trim();
                if (StringUtils.isEmpty(socialCredit)) {
                    TipDialog.show(this, "请输入统一社会信用!", 3);
                    return;
                }

                //支付行号
                String playCode = etPlayCode.getText().toString().trim();
                // This is the last of the eight checks, and only when all pass does the submit
                // call run. It passes the values in setCompanyInfo's parameter order (account,
                // bank name, company, ID card, legal name, phone, credit code, pay code), which
                // differs from the order of the checks.
                if (StringUtils.isEmpty(playCode)) {
                    TipDialog.show(this, "请输入支付行号!", 3);
                    return;
                }

                //提交公司信息
                setCompanyInfo(enterpriseAccount, bankName, companyName, idCard, legalName, legalPhone, socialCredit, playCode);

                break;
            case R.id.et_bank_adress:
                // options1Items stays empty until initData has run once. The first tap therefore
                // downloads the area tree, and later taps reuse the cached lists and only build a
                // fresh picker. If the download fails, or the reply lacks '=', the lists stay
                // empty and the next tap downloads again.
                if (options1Items.isEmpty()) {
                    getData();
                } else {
                    initOptionPicker();
                }
                break;
        }
    }

    /**
     * 获取地址城市地址
     */
    private void getData() {
        String tag = UrlUtils.API_GET_AREA_CODE;
        // A plain unsigned GET with no extra headers, unlike the three gateway posts. The endpoint
        // URL also serves as its tag.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GET_AREA_CODE).tag(tag);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is closed on both the success and the error
                // path.
                WaitDialog.dismiss();

                String data = response.body().toString();

                // The body is read as a prefix ending at the first '=', followed by a JSON array.
                // Only the text after that '=' is parsed, so a body such as x=[{...}] yields
                // [{...}]. A null or empty body, or one with no '=', shows the data-error message
                // and builds nothing.
                if (!StringUtils.isEmpty(data) && data.contains("=")) {
                    String json = data.substring(data.indexOf("=") + 1, data.length());
                    // fastjson needs the anonymous TypeReference subclass to keep the generic type
                    // ArrayList<ProvinceListBean> at runtime. A plain class argument would lose
                    // the element type.
                    mProvinceListBeanList = JSONObject.parseObject(json, new TypeReference<ArrayList<ProvinceListBean>>() {
                    });
                    // initData only appends to the option lists, so it relies on them starting
                    // empty. The isEmpty check in onClick, which gates getData, ensures this.
                    initData();
                } else {
                    MessageDialog.show(FirmCollectionInfoSupActivity.this, "", "\n返回数据异常");
                }


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FirmCollectionInfoSupActivity.this, "温馨提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FirmCollectionInfoSupActivity.this, "加载中");

            }
        });
    }


    /**
     * Flattens the tree into the three picker lists in one pass. For province i it appends the
     * name to options1Items, then one list of city names and one list of per-city district lists,
     * so index i means the same province in all three. For example, a province with two cities
     * where the second has no districts adds [c1, c2] to options2Items and [[d1, d2], [""]] to
     * options3Items.
     */
    private void initData() {
        //选项1
        for (int i = 0; i < mProvinceListBeanList.size(); i++) {//遍历省份
            ProvinceSelectBean provinceSelectBean = new ProvinceSelectBean();
            provinceSelectBean.setName(mProvinceListBeanList.get(i).getText());

            String value = mProvinceListBeanList.get(i).getValue();
            if (!StringUtils.isEmpty(value)) {
                // Long.parseLong throws NumberFormatException on a non-numeric value. The id set
                // on this bean is not read again here; only its name goes into options1Items.
                provinceSelectBean.setId(Long.parseLong(value));
            } else {
                provinceSelectBean.setId(0L);
            }


            options1Items.add(provinceSelectBean.getName());

            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();


            List<ProvinceListBean.ChildrenBeanX> children = mProvinceListBeanList.get(i).getChildren();
            // A province with no cities gets one empty city name and one district list holding a
            // single empty string. This keeps every nested list non-empty for the picker's index
            // lookups.
            if (children != null && children.size() > 0) {
                for (int c = 0; c < children.size(); c++) {//遍历该省份的所有城市
                    options2Items_01.add(mProvinceListBeanList.get(i).getChildren().get(c).getText());

                    //该城市对应地区所有数据
                    ArrayList<String> cityAreaList = new ArrayList<>();

                    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> children1 = mProvinceListBeanList.get(i).getChildren().get(c).getChildren();
                    if (children1 != null && children1.size() > 0) {
                        for (int i1 = 0; i1 < children1.size(); i1++) {//遍历该城市对应的所有区域
                            ProvinceListBean.ChildrenBeanX.ChildrenBean childrenBean = children1.get(i1);
                            // A null district entry still adds an empty string, so positions in
                            // cityAreaList keep matching the positions in children1.
                            if (childrenBean != null) {
                                cityAreaList.add(childrenBean.getText());
                            } else {
                                cityAreaList.add("");
                            }

                        }
                    } else {
                        cityAreaList.add("");
                    }
                    options3Items_01.add(cityAreaList);
                }
            } else {
                options2Items_01.add("");
                ArrayList<String> areaArrayList = new ArrayList<>();
                areaArrayList.add("");
                options3Items_01.add(areaArrayList);
            }


            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);


        }
        //三级联动效果
        initOptionPicker();
    }

    /**
     * 地址选择
     */
    private void initOptionPicker() {//条件选择器初始化

        // A new picker is built on every call from the current contents of the option lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The picker reports the chosen index at each level. The display text joins the three
            // names with no separator: indices (0, 1, 0) give options1Items[0] +
            // options2Items[0][1] + options3Items[0][1][0]. A level with an empty list adds
            // nothing, and a level that initData filled with an empty string adds empty text.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1) : "") +
                        (options2Items.size() > 0 &&
                                options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2) : "") +
                        (options2Items.size() > 0 &&
                                options3Items.get(options1).size() > 0 &&
                                options3Items.get(options1).get(option2).size() > 0 ?
                                options3Items.get(options1).get(option2).get(options3) : "");


                //获取地址编码
                if (mProvinceListBeanList != null && mProvinceListBeanList.size() > 0) {
                    // Codes are read from the raw tree using the same indices as the name lists,
                    // which works only because initData built those lists in the tree's order.
                    // Only the province and city codes are stored; the district choice changes
                    // just the text.
                    if (options1 > -1 && options1 < mProvinceListBeanList.size()) {
                        ProvinceListBean provinceListBean = mProvinceListBeanList.get(options1);
                        if (provinceListBean != null) {
                            String value = provinceListBean.getValue();
                            // An empty code does not overwrite the earlier value, so a province
                            // without a code keeps the code of the previous pick.
                            if (!StringUtils.isEmpty(value)) {
                                province = value;
                            }

                            List<ProvinceListBean.ChildrenBeanX> children = provinceListBean.getChildren();
                            if (children != null && children.size() > 0) {
                                if (option2 > -1 && option2 < children.size()) {
                                    ProvinceListBean.ChildrenBeanX childrenBeanX = children.get(option2);
                                    if (childrenBeanX != null) {
                                        String value1 = childrenBeanX.getValue();
                                        if (!StringUtils.isEmpty(value1)) {
                                            city = value1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The field shows the joined names only; the codes live in the province and city
                // fields.
                etBankAdress.setText(tx);

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Given three lists, the picker links the levels: choosing province i shows
        // options2Items[i], and choosing city c then shows options3Items[i][c].
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 提交公司信息
     *
     * @param enterpriseAccount
     * @param bankName
     * @param companyName
     * @param idCard
     * @param legalName
     * @param legalPhone
     * @param socialCredit
     * @param playCode
     */
    private void setCompanyInfo(final String enterpriseAccount, final String bankName, final String companyName, final String idCard, final String legalName, final String legalPhone, final String socialCredit, final String playCode) {
        // getSupplierId is called without a null check, so this relies on imdata holding a user
        // info bean, which is set for a logged-in user.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The keys are sent exactly as written, mixing camelCase with the snake_case names
        // legal_phone and legal_id. Each key is paired with the form value named in its trailing
        // note.
        jsonObject.put("bankName", bankName);//开户银行名称
        jsonObject.put("supplierName", companyName);//公司名称
        jsonObject.put("legalName", legalName);//法定代表人
        jsonObject.put("legal_phone", legalPhone);//法人手机号码
        jsonObject.put("unionBank", playCode);//支付行号
        jsonObject.put("contraryAccount", enterpriseAccount);//对公账号
        jsonObject.put("legal_id", idCard);//法人身份证号码
        jsonObject.put("industrialCommercialNo", socialCredit);//统一社会信用
        jsonObject.put("supplierId", userInfoBean.getSupplierId());//供应商id
        // The payload goes under "data". The signature is computed next from a map holding only
        // "data", and "sign" is added afterwards; adding it before the call would change what is
        // passed to be signed.
        map.put("data", jsonObject);

        //生成sign
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        // The whole map is serialized into one JSON object with the members data and sign, and
        // sent as a UTF-8 JSON request body.
        String data = JSON.toJSONString(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, data);
        UrlUtils urlUtils = new UrlUtils();
        String getSetCompanyInfoTag = urlUtils.api_gateway_setCompanyInfo;

        PostRequest<String> stringPostRequest = OkGo.<String>post(getSetCompanyInfoTag, true, true, this).tag(getSetCompanyInfoTag);
        // Every gateway post in this class sends the same three headers. The access token here is
        // the same one passed to the signature call above.
        stringPostRequest.upRequestBody(body).headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Closes the progress dialog opened in onStart. onError does the same, so
                        // each attempt opens and closes one dialog.
                        dismissProgressDialog();
                        try {
                            // fastjson returns null for a null or empty body, so getCode would
                            // then throw. That exception, like any parse failure, lands in the
                            // catch and shows the generic data-error message.
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            // Code 2000 with status "OK" opens CollectionInfoPhoneActivity with
                            // supplierType 1 under request code 101, and onActivityResult handles
                            // what comes back. Code 2000 with any other status, compared
                            // case-sensitively, shows nothing and leaves the form open.
                            if (code == 2000) {
                                Bundle bundle = new Bundle();
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                                    if (gatewayReturnBean.getStatus().equals("OK")) {
                                        Intent intent = new Intent(FirmCollectionInfoSupActivity.this, CollectionInfoPhoneActivity.class);
                                        intent.putExtra("supplierType", 1);
                                        startActivityForResult(intent, 101);
                                    }
                                }
                            } else if (code == 99204) {
                                // On code 99204, once the user confirms, the login flag is
                                // cleared, LoginActivity is opened and AppManager finishes its
                                // registered activities, in that order.
                                MessageDialog.show(FirmCollectionInfoSupActivity
                                        .this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                        gotoActivity(FirmCollectionInfoSupActivity.this, LoginActivity.class, true, 0x0f);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                // Any other code shows the server's message with a leading
                                // newline, and the form keeps its input so the user can correct it
                                // and submit again.
                                MessageDialog.show(FirmCollectionInfoSupActivity.this, "", "\n" + message);
                            }
                        } catch (Exception e) {
                            MessageDialog.show(FirmCollectionInfoSupActivity.this, "", "\n返回数据异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        // On a network error, "重试" calls setCompanyInfo again with the same
                        // captured values, which is why the parameters are final for the anonymous
                        // listener. "取消" clears the login state flag instead and does not close
                        // this screen.
                        SelectDialog.show(FirmCollectionInfoSupActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setCompanyInfo(enterpriseAccount, bankName, companyName, idCard, legalName, legalPhone, socialCredit, playCode);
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
                        // showProgressDialog runs at the start of every attempt, retries included,
                        // and is paired with dismissProgressDialog in onSuccess and onError.
                        showProgressDialog();
                    }
                });
    }


    /**
     * 重置入网
     */
    private void resetting() {

        // Posts a signed reset request carrying the user code and the supplier id. On code 2000
        // with status "OK" it simply finishes this screen without setting a result.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", getUserCode());
        jsonObject.put("supplierId", userInfoBean.getSupplierId());// 供应商id
        map.put("data", jsonObject);
        //生成sign
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String data = JSON.toJSONString(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, data);
        UrlUtils urlUtils = new UrlUtils();
        String getResettingTag = urlUtils.api_gateway_resetting;
        PostRequest<String> stringPostRequest = OkGo.<String>post(getResettingTag, true, true, this).tag(getResettingTag);
        stringPostRequest.upRequestBody(body).headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // onStart shows no dialog for this call, so the first attempt runs without
                        // a wait dialog. This dismiss closes the dialog opened by the retry
                        // button, if any.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            if (code == 2000) {
                                Bundle bundle = new Bundle();
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                                    if (gatewayReturnBean.getStatus().equals("OK")) {
                                        finish();
                                    }
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(FirmCollectionInfoSupActivity
                                                .this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                gotoActivity(FirmCollectionInfoSupActivity.this, LoginActivity.class, true, 0x0f);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(FirmCollectionInfoSupActivity.this, "", "\n" + message);
                            }
                        } catch (Exception e) {
                            // Parse failures, including a null bean from an empty body, end here
                            // with the generic data-error message.
                            MessageDialog.show(FirmCollectionInfoSupActivity.this, "", "\n返回数据异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // "重试" reopens a wait dialog and calls resetting again, and the next
                        // callback dismisses that dialog. "取消" clears the login state flag and
                        // leaves the screen open.
                        SelectDialog.show(FirmCollectionInfoSupActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WaitDialog.show(FirmCollectionInfoSupActivity.this, "重置入网中");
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


    /**
     * 获取公司信息
     */
    private void getSupplierInfo() {
        // Loads the stored collection info for the current supplier and copies it into the form,
        // overwriting anything already typed. It is called once from onCreate and again from the
        // retry button.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supplierId", userInfoBean.getSupplierId());
        map.put("data", jsonObject);

        //生成sign
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String data = JSON.toJSONString(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, data);
        UrlUtils urlUtils = new UrlUtils();
        String tag = urlUtils.api_gateway_getSupplierInfo;

        PostRequest<String> stringPostRequest = OkGo.<String>post(tag, true, true, this).tag(tag);
        stringPostRequest.upRequestBody(body).headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {

                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            if (code == 2000) {
                                // The gateway's data member is itself a JSON string, so it is
                                // parsed a second time into CollectionInfoBean. An empty data
                                // string, or a null bean, leaves the form untouched.
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    String data = gatewayReturnBean.getData();
                                    if (!StringUtils.isEmpty(data)) {
                                        CollectionInfoBean collectionInfoBean = JSON.parseObject(data, CollectionInfoBean.class);
                                        if (collectionInfoBean != null) {
                                            //企业名称
                                            String supplierName = collectionInfoBean.getSupplierName();
                                            // Each field is written even when its value is
                                            // missing, since a null or empty value writes an empty
                                            // string. These fields therefore mirror the reply
                                            // instead of keeping earlier input.
                                            if (!StringUtils.isEmpty(supplierName)) {
                                                etCompanyName.setText(supplierName);
                                            } else {
                                                etCompanyName.setText("");
                                            }
                                            //法人姓名
                                            String legalName = collectionInfoBean.getLegalName();
                                            if (!StringUtils.isEmpty(legalName)) {
                                                etLegalName.setText(legalName);
                                            } else {
                                                etLegalName.setText("");
                                            }
                                            //法人电话
                                            String legal_phone = collectionInfoBean.getLegal_phone();
                                            if (!StringUtils.isEmpty(legal_phone)) {
                                                etLegalPhone.setText(legal_phone);
                                            } else {
                                                etLegalPhone.setText("");
                                            }
                                            //对公账户
                                            String contraryAccount = collectionInfoBean.getContraryAccount();
                                            if (!StringUtils.isEmpty(contraryAccount)) {
                                                etEnterpriseAccount.setText(contraryAccount);
                                            } else {
                                                etEnterpriseAccount.setText("");
                                            }
                                            //身份证号
                                            String legal_id = collectionInfoBean.getLegal_id();
                                            if (!StringUtils.isEmpty(legal_id)) {
                                                etIdCard.setText(legal_id);
                                            } else {
                                                etIdCard.setText("");
                                            }
                                            //统一社会信用
                                            String industrialCommercialNo = collectionInfoBean.getIndustrialCommercialNo();
                                            if (!StringUtils.isEmpty(industrialCommercialNo)) {
                                                etSocialCredit.setText(industrialCommercialNo);
                                            } else {
                                                etSocialCredit.setText("");
                                            }
                                            //一证还是其它
                                            int certificationType = collectionInfoBean.getCertificationType();
                                            // A certification type of 1 shows "一证", and any other
                                            // value shows "其它". That includes 0, which an int
                                            // field gets when the reply omits it.
                                            if (certificationType == 1) {
                                                etCertificationType.setText("一证");
                                            } else {
                                                etCertificationType.setText("其它");
                                            }
                                            //支付行号
                                            String contraryBankCardNo = collectionInfoBean.getContraryBankCardNo();
                                            if (!StringUtils.isEmpty(contraryBankCardNo)) {
                                                etPlayCode.setText(contraryBankCardNo);
                                            } else {
                                                etPlayCode.setText("");
                                            }
                                            //开户银行名称
                                            String bankName = collectionInfoBean.getBankName();
                                            if (!StringUtils.isEmpty(bankName)) {
                                                etBankName.setText(bankName);
                                            } else {
                                                etBankName.setText("");
                                            }


                                        }


                                    }
                                } else {
                                    // Unlike the submit and reset calls, a 2000 code whose status
                                    // is not "OK" here shows the server message instead of doing
                                    // nothing.
                                    MessageDialog.show(FirmCollectionInfoSupActivity.this, "", "\n" + message);
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(FirmCollectionInfoSupActivity
                                                .this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                gotoActivity(FirmCollectionInfoSupActivity.this, LoginActivity.class, true, 0x0f);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(FirmCollectionInfoSupActivity.this, "", "\n" + message);
                            }
                        } catch (Exception e) {
                            MessageDialog.show(FirmCollectionInfoSupActivity.this, "", "\n返回数据异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // "重试" shows a wait dialog and calls getSupplierInfo again, and the next
                        // callback dismisses it. "取消" clears the login state flag and leaves the
                        // form as it is.
                        SelectDialog.show(FirmCollectionInfoSupActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WaitDialog.show(FirmCollectionInfoSupActivity.this, "获取用户信息中");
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
                        // Like resetting, the first load shows no wait dialog; only retries do.
                        super.onStart(request);
                    }
                });
    }


    /**
     * Only the result code is checked, not the request code. Any child returning 0x65, including
     * the CollectionInfoPhoneActivity started with request code 101, closes this screen too, and
     * any other result keeps it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0x65) {
            finish();
        }
    }
}
