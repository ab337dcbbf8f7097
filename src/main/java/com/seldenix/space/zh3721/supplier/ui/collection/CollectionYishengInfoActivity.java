/*
 * Shows a supplier's saved payment-channel registration details for the Yisheng channel and lets
 * the user refresh them, expand sections, open document photos full screen, or start a change of
 * the registration. onCreate binds the views, sets up the status-bar spacer and the image preview
 * loader, attaches listeners, then fires the first detail request. getSupplierRegistrationDetail
 * posts a signed request, and its callback fills the screen and stores image URLs in fields. The
 * click listeners later read those fields through showBigPic, so a photo tap before the first
 * successful response finds an empty URL and only shows a toast. Pull-to-refresh reruns the same
 * request, and each response overwrites every field and view it touches.
 */
package com.seldenix.space.zh3721.supplier.ui.collection;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.ThumbViewInfo;
import com.seldenix.space.zh3721.supplier.bean.collection.PayChannelRegistrationDetailBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.AnimUtil;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.DateUtils;
import com.seldenix.space.zh3721.supplier.utils.ImageLoader;
import com.seldenix.space.zh3721.supplier.utils.ImageLookActivity;
import com.seldenix.space.zh3721.supplier.utils.MaskNumberUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 易生渠道的结果信息显示
 */
public class CollectionYishengInfoActivity extends NormalActivity implements OnRefreshListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    /**
     * Doubles as a button: its click listener opens the registration-change screen, and onSuccess
     * shows or hides it from the isEnableModifyVirtualAccount flag.
     */
    @BindView(R.id.tv_operate_status)
    TextView tvOperateStatus;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    /**
     * Used only as a spacer: setheight gives it the height of the system status bar so content
     * starts below the immersive status bar.
     */
    @BindView(R.id.ll_vip_actionBar)
    LinearLayout llVipActionBar;
    @BindView(R.id.tv_business_show_name)
    TextView tvBusinessShowName;
    @BindView(R.id.tv_merchant_network_type)
    TextView tvMerchantNetworkType;
    @BindView(R.id.iv_merchant_license_info_title)
    ImageView ivMerchantLicenseInfoTitle;
    @BindView(R.id.rl_merchant_license_info_title)
    RelativeLayout rlMerchantLicenseInfoTitle;
    @BindView(R.id.ll_merchant_license_info)
    LinearLayout llMerchantLicenseInfo;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_business_license_No)
    TextView tvBusinessLicenseNo;
    @BindView(R.id.tv_merchant_register_name)
    TextView tvMerchantRegisterName;
    @BindView(R.id.tv_business_address)
    TextView tvBusinessAddress;
    @BindView(R.id.tv_register_captial)
    TextView tvRegisterCaptial;
    @BindView(R.id.tv_business_license_validity_time)
    TextView tvBusinessLicenseValidityTime;
    @BindView(R.id.iv_merchant_legal_person_info_title)
    ImageView ivMerchantLegalPersonInfoTitle;
    @BindView(R.id.rl_merchant_legal_person_info_title)
    RelativeLayout rlMerchantLegalPersonInfoTitle;
    @BindView(R.id.ll_merchant_legal_person_info)
    LinearLayout llMerchantLegalPersonInfo;
    @BindView(R.id.iv_ID_card_front)
    ImageView ivIDCardFront;
    @BindView(R.id.iv_ID_card_back)
    ImageView ivIDCardBack;
    @BindView(R.id.tv_legal_person_name)
    TextView tvLegalPersonName;
    @BindView(R.id.tv_legal_person_ID_card_No)
    TextView tvLegalPersonIDCardNo;
    @BindView(R.id.tv_legal_person_ID_card_validity_time)
    TextView tvLegalPersonIDCardValidityTime;
    @BindView(R.id.tv_legal_person_phone)
    TextView tvLegalPersonPhone;
    @BindView(R.id.tv_legal_person_phone_title)
    TextView tvLegalPersonPhoneTitle;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_not_legal_card_info)
    LinearLayout llNotLegalCardInfo;
    @BindView(R.id.tv_not_legal_person_ID_card_No)
    TextView tvNotLegalPersonIDCardNo;
    @BindView(R.id.iv_hold_auth_letter_photo)
    ImageView ivHoldAuthLetterPhoto;
    @BindView(R.id.iv_not_legal_ID_card_front)
    ImageView ivNotLegalIDCardFront;
    @BindView(R.id.iv_not_legal_ID_card_back)
    ImageView ivNotLegalIDCardBack;
    @BindView(R.id.iv_merchant_settle_info_title)
    ImageView ivMerchantSettleInfoTitle;
    @BindView(R.id.ll_merchant_settle_info)
    LinearLayout llMerchantSettleInfo;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_No)
    TextView tvAccountNo;
    @BindView(R.id.iv_account_license)
    ImageView ivAccountLicense;
    @BindView(R.id.tv_line_number)
    TextView tvLineNumber;
    @BindView(R.id.tv_settle_bank_name)
    TextView tvSettleBankName;
    @BindView(R.id.rl_merchant_settle_info_title)
    RelativeLayout rlMerchantSettleInfoTitle;
    @BindView(R.id.iv_shop_front_photo)
    ImageView ivShopFrontPhoto;
    @BindView(R.id.ll_business_show_name)
    LinearLayout llBusinessShowName;
    @BindView(R.id.ll_auth_letter_photo)
    LinearLayout llAuthLetterPhoto;
    /**
     * Hidden in onSuccess when the response has no account bank-card image URL, so no empty image
     * slot is left on screen.
     */
    @BindView(R.id.ll_bank_card_photo)
    LinearLayout llBankCardPhoto;
    @BindView(R.id.iv_auth_letter_photo)
    ImageView ivAuthLetterPhoto;
    @BindView(R.id.ll_hold_auth_letter_photo)
    LinearLayout llHoldAuthLetterPhoto;
    @BindView(R.id.tv_support_account_type)
    TextView tvSupportAccountType;
    @BindView(R.id.ll_account_license)
    LinearLayout llAccountLicense;
    @BindView(R.id.iv_bank_card_photo)
    ImageView ivBankCardPhoto;
    @BindView(R.id.rl_contract_phone)
    RelativeLayout rlContractPhone;
    @BindView(R.id.tv_contract_phone)
    TextView tvContractPhone;
    @BindView(R.id.tv_open_account_No)
    TextView tvOpenAccountNo;
    /**
     * Shown only for enterprise members with account type "2" and a non-empty corpCardNo;
     * onSuccess hides it in every other case.
     */
    @BindView(R.id.rl_open_account_No)
    RelativeLayout rlOpenAccountNo;
    @BindView(R.id.ll_settle_phone_bank_phone)
    LinearLayout llSettleBankCardPhone;
    @BindView(R.id.tv_settle_phone_bank_phone)
    TextView tvSettleBankCardPhone;
    @BindView(R.id.tv_support_account_type_single)
    TextView tvSupportAccountTypeSingle;
    @BindView(R.id.tv_support_pic_one_type_name)
    TextView tvSupportPicOneTypeName;
    @BindView(R.id.iv_identification_pic_one)
    ImageView ivIdentificationPicOne;
    @BindView(R.id.tv_store_number_one)
    TextView tvStoreNumberOne;
    @BindView(R.id.tv_support_pic_two_type_name)
    TextView tvSupportPicTwoTypeName;
    @BindView(R.id.iv_identification_pic_two)
    ImageView ivIdentificationPicTwo;
    @BindView(R.id.tv_store_number_two)
    TextView tvStoreNumberTwo;
    @BindView(R.id.tv_support_pic_one_type_name_single)
    TextView tvSupportPicOneTypeNameSingle;
    @BindView(R.id.iv_identification_pic_single)
    ImageView ivIdentificationPicSingle;
    @BindView(R.id.tv_store_number_single)
    TextView tvStoreNumberSingle;
    @BindView(R.id.ll_wechat_authentication_single)
    LinearLayout llWechatAuthenticationSingle;
    @BindView(R.id.tv_support_account_type_zfb)
    TextView tvSupportAccountTypeZfb;
    @BindView(R.id.tv_support_pic_one_type_name_zfb)
    TextView tvSupportPicOneTypeNameZfb;
    @BindView(R.id.iv_identification_pic_one_zfb)
    ImageView ivIdentificationPicOneZfb;
    @BindView(R.id.tv_store_number_one_zfb)
    TextView tvStoreNumberOneZfb;
    @BindView(R.id.tv_support_pic_two_type_name_zfb)
    TextView tvSupportPicTwoTypeNameZfb;
    @BindView(R.id.iv_identification_pic_two_zfb)
    ImageView ivIdentificationPicTwoZfb;
    @BindView(R.id.tv_store_number_two_zfb)
    TextView tvStoreNumberTwoZfb;
    @BindView(R.id.tv_support_pic_one_type_name_single_zfb)
    TextView tvSupportPicOneTypeNameSingleZfb;
    @BindView(R.id.iv_identification_pic_single_zfb)
    ImageView ivIdentificationPicSingleZfb;
    @BindView(R.id.tv_store_number_single_zfb)
    TextView tvStoreNumberSingleZfb;
    @BindView(R.id.ll_zhifubao_authentication_single)
    LinearLayout llZhifubaoAuthenticationSingle;
    @BindView(R.id.tv_support_account_type_single_zfb)
    TextView tvSupportAccountTypeSingleZfb;
    /**
     * onSuccess always hides this WeChat section on the OK path, whatever the response holds.
     */
    @BindView(R.id.ll_wechat_authentication)
    LinearLayout llWechatAuthentication;
    @BindView(R.id.tv_wechat_identification)
    TextView tvWechatIdentification;
    @BindView(R.id.ll_merchant_identification)
    LinearLayout LLMerchantIdentification;
    @BindView(R.id.rl_zhifubao_authentication)
    RelativeLayout rlZhifubaoAuthentication;
    @BindView(R.id.tv_zhifubao_identification)
    TextView tvZhifubaoIdentification;
    @BindView(R.id.ll_zhifubao_authentication)
    LinearLayout llZhifubaoAuthentication;
    @BindView(R.id.rl_wechat_authentication)
    RelativeLayout rlWechatAuthentication;
    @BindView(R.id.tv_support_pic_two_type_name_single)
    TextView tvSupportPicTwoTypeNameSingle;
    @BindView(R.id.tv_support_pic_two_type_name_single_zfb)
    TextView tvSupportPicTwoTypeNameSingleZfb;
    //会员类型
    private int memberType;
    //营业证执照图片地址
    private String businessLicenseImg;
    //法人身份证正面地址
    private String faceImg;
    //法人身份证反面地址
    private String backImg;
    //开户许可证图片地址
    private String accountImg;
    //企业账户银行卡图片地址
    private String accountBankCardImg;
    //是否展开营业执照信息
    private boolean isLicenceInfoExpand;
    //是否展开法人信息
    private boolean isLegalPersonInfoExpand;
    //是否展开结算信息
    private boolean isMerchantSettleInfoExpand;

    /**
     * Empty overrides of the base activity's action-bar hooks; this screen draws its own title
     * bar, and going back is handled by the ivBack listener in initClickListener.
     */
    @Override
    public void backFinish() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * The order of steps matters: the title type is set before the base class is created, views
     * are bound before anything touches them, and listeners are attached before the first request
     * so a pull-to-refresh during loading already works.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static setter on SkiActivity, called before super.onCreate so the value is already in
        // place while the base class runs its own creation code.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_result_info);
        // Must follow setContentView, because binding looks up the view ids in the layout just
        // inflated; every later step uses the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        // Sizes the top spacer to the status bar height, since the immersive status bar set just
        // before lets content draw under it.
        setheight(getStatusBarHeight(this));
        setToolbarGone();
        // Sets the loader that the preview library uses to load images, ahead of any call to
        // showBigPic.
        ZoomMediaLoader.getInstance().init(new ImageLoader());//设置图片加载器
        initView();
        initClickListener();
        // First load of the registration details; later loads come only from onRefresh.
        getSupplierRegistrationDetail();
    }

    /**
     * 初始化点击事件
     */
    private void initClickListener() {
        //刷新监听回调
        swipeToLoadLayout.setOnRefreshListener(this);
        //返回的点击事件
        ivBack.setOnClickListener(view -> {
            // Closes this screen only; nothing else is passed back.
            finish();
        });
        //变更入网信息
        tvOperateStatus.setOnClickListener(v -> {
            // isRegister false tells CollectionYiShengActivity to open in change mode rather than
            // as a first registration; this screen then finishes so going back does not return to
            // details that the change may make out of date.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRegister", false);
            gotoActivity(CollectionYishengInfoActivity.this, CollectionYiShengActivity.class, bundle);
            finish();
        });
        //点击展开营业执照信息
        rlMerchantLicenseInfoTitle.setOnClickListener(v -> {
            // The flag starts false and the section starts shown collapsed, so the first tap
            // expands it and turns the arrow down; the flag flips after the animation starts, so
            // it always reflects the state just reached.
            if (isLicenceInfoExpand) {
                ivMerchantLicenseInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                //收起属性
                AnimUtil.collapse(llMerchantLicenseInfo);
            } else {
                ivMerchantLicenseInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                //展开属性
                AnimUtil.expand(llMerchantLicenseInfo);
            }
            isLicenceInfoExpand = !isLicenceInfoExpand;
        });
        //点击展开法人信息
        rlMerchantLegalPersonInfoTitle.setOnClickListener(v -> {
            // Same toggle pattern as the licence section: the arrow icon and the expand or
            // collapse call both follow isLegalPersonInfoExpand before it is flipped.
            if (isLegalPersonInfoExpand) {
                ivMerchantLegalPersonInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                //收起属性
                AnimUtil.collapse(llMerchantLegalPersonInfo);
            } else {
                ivMerchantLegalPersonInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                //展开属性
                AnimUtil.expand(llMerchantLegalPersonInfo);
            }
            isLegalPersonInfoExpand = !isLegalPersonInfoExpand;
        });
        //点击展开结算信息
        rlMerchantSettleInfoTitle.setOnClickListener(v -> {
            // Same toggle pattern for the settlement section, driven by
            // isMerchantSettleInfoExpand.
            if (isMerchantSettleInfoExpand) {
                ivMerchantSettleInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                //收起属性
                AnimUtil.collapse(llMerchantSettleInfo);
            } else {
                ivMerchantSettleInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                //展开属性
                AnimUtil.expand(llMerchantSettleInfo);
            }
            isMerchantSettleInfoExpand = !isMerchantSettleInfoExpand;
        });
        //查看影印件大图
        //营业证的点击事件
        ivBusinessLicense.setOnClickListener(v -> showBigPic(businessLicenseImg, ivBusinessLicense));
        //开户许可证的点击事件
        ivAccountLicense.setOnClickListener(v -> showBigPic(accountImg, ivAccountLicense));
        //身份证正面的点击事件
        ivIDCardFront.setOnClickListener(v -> showBigPic(faceImg, ivIDCardFront));
        //身份证反面的点击事件
        ivIDCardBack.setOnClickListener(v -> showBigPic(backImg, ivIDCardBack));
        //企业账户的银行卡点击图片事件
        ivBankCardPhoto.setOnClickListener(v -> showBigPic(accountBankCardImg, ivBankCardPhoto));
    }

    /**
     * 获取平台的入网信息，然后回显到列表上
     */
    private void getSupplierRegistrationDetail() {
        // The request body is a map with "data" holding a JSON object with the supplier id, plus a
        // "sign" entry; the signature is computed over the map while it holds only "data", then
        // added, so the order of these steps matters.
        Map<String, Object> params = new HashMap<>();
        //获取服务器数据
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supplierId", getSupplierId());
        params.put("data", jsonObject);
        //请求签名
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        // Added after signing so the signature does not cover itself.
        params.put("sign", sign);
        UrlUtils urlUtil = new UrlUtils();
        // The URL also serves as the request tag, so every refresh of this screen shares one tag
        // value.
        OkGo.<String>post(urlUtil.api_gateway_supplierRegistrationDetail, true, true, this)
                .tag(urlUtil.api_gateway_supplierRegistrationDetail)
                .paramsObject(params)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Paired with the dismissProgressDialog calls in onSuccess and onError.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog and the refresh spinner are cleared before the body
                        // is parsed, so both go away whichever branch the response then takes.
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        // The body is read in two layers: first the outer envelope with code,
                        // status and message; then its data string is parsed again into the detail
                        // bean.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        int code = gatewayReturnBean.getCode();
                        // Only code 2000 reaches the status check; 99204 sends the user back to
                        // login, and any other code shows the envelope message.
                        if (code == 2000) {
                            String data = gatewayReturnBean.getData();
                            // Within code 2000, status "OK" fills the screen and "ERROR" shows the
                            // message and closes the screen; any other status leaves the screen as
                            // it was.
                            if (gatewayReturnBean.getStatus().equals("OK")) {
                                //Status:OK，状态正常显示。
                                if (!TextUtils.isEmpty(data)) {
                                    // Parsed only when the data string is non-empty, so an OK
                                    // response with empty data changes nothing on screen.
                                    PayChannelRegistrationDetailBean payChannelRegistrationDetailBean = JSONObject.parseObject(data, PayChannelRegistrationDetailBean.class);
                                    if (payChannelRegistrationDetailBean != null) {
                                        //可以进行变更入网按钮的
                                        int isEnableModifyVirtualAccount = payChannelRegistrationDetailBean.getIsEnableModifyVirtualAccount();
                                        // These two texts and the title are fixed strings set on
                                        // every successful load; only the change button depends on
                                        // the response.
                                        tvAuditStatus.setText("收款信息设置成功");
                                        tvAuditTime.setText("注意：变更待审核期间与变更审核不通过，都使用上一次入网成功的资料");
                                        //显示变更入网按钮
                                        if (isEnableModifyVirtualAccount == 1) {
                                            // Only the value 1 shows the change button; 0 or any
                                            // other value hides it, so a refresh can also hide a
                                            // button shown earlier.
                                            tvOperateStatus.setVisibility(View.VISIBLE);
                                            tvOperateStatus.setText("变更入网信息");
                                        } else {
                                            tvOperateStatus.setVisibility(View.GONE);
                                        }
                                        tvTitle.setText("收款信息");
                                        tvRightBtn.setVisibility(View.GONE);
                                        //隐藏微信认证信息
                                        llWechatAuthentication.setVisibility(View.GONE);
                                        //营业信息相关
                                        memberType = payChannelRegistrationDetailBean.getMemberType();
                                        businessLicenseImg = payChannelRegistrationDetailBean.getBusinessLicenseImg();
                                        String licenseNo = payChannelRegistrationDetailBean.getLicenseNo();
                                        String companyName = payChannelRegistrationDetailBean.getCompanyName();
                                        String establishDate = payChannelRegistrationDetailBean.getEstablishDate();
                                        String validPeriod = payChannelRegistrationDetailBean.getValidPeriod();
                                        //会员类型 2-企业，其他为个体工商户
                                        tvMerchantNetworkType.setText(memberType == 2 ? "企业" : "个体工商户");
                                        // memberType is kept in a field because the open-account
                                        // check further down reads it again; for example
                                        // memberType 2 shows "企业", and 1 or 3 shows "个体工商户".
                                        Glide.with(CollectionYishengInfoActivity.this)
                                                .load(businessLicenseImg)
                                                .into(ivBusinessLicense);
                                        //进行数据绑定
                                        tvBusinessLicenseNo.setText(licenseNo);
                                        // Fields are set straight from the bean, so a null value
                                        // from the server shows as empty text.
                                        tvMerchantRegisterName.setText(companyName);
                                        // The validity range is written only when both dates are
                                        // present, each converted from yyyyMMdd to yyyy-MM-dd; for
                                        // example "20200101" and "20300101" show as
                                        // "2020-01-01至2030-01-01". If either is missing, the view
                                        // keeps whatever text it had before.
                                        if (!TextUtils.isEmpty(establishDate) && !TextUtils.isEmpty(validPeriod)) {
                                            String establishDateFormat = DateUtils.parseServerTime(establishDate, "yyyyMMdd", "yyyy-MM-dd");
                                            String validPeriodFormat = DateUtils.parseServerTime(validPeriod, "yyyyMMdd", "yyyy-MM-dd");
                                            tvBusinessLicenseValidityTime.setText(establishDateFormat + "至" + validPeriodFormat);
                                        }
                                        //法人信息相关
                                        faceImg = payChannelRegistrationDetailBean.getFaceImg();
                                        // The image URLs go into fields as well as into Glide,
                                        // because the click listeners read the fields later to
                                        // open the full-size preview.
                                        backImg = payChannelRegistrationDetailBean.getBackImg();
                                        String legalPerson = payChannelRegistrationDetailBean.getLegalPerson();
                                        String identityNo = payChannelRegistrationDetailBean.getIdentityNo();
                                        String startDate = payChannelRegistrationDetailBean.getStartDate();
                                        String endDate = payChannelRegistrationDetailBean.getEndDate();
                                        String legalPhone = payChannelRegistrationDetailBean.getLegalPhone();
                                        Glide.with(CollectionYishengInfoActivity.this)
                                                .load(faceImg)
                                                .into(ivIDCardFront);
                                        Glide.with(CollectionYishengInfoActivity.this)
                                                .load(backImg)
                                                .into(ivIDCardBack);
                                        //法人信息数据渲染
                                        tvLegalPersonName.setText(MaskNumberUtils.maskName(legalPerson));
                                        // The name, ID number and phone are shown only through the
                                        // MaskNumberUtils helpers, never in their raw form.
                                        tvLegalPersonIDCardNo.setText(MaskNumberUtils.maskIDCard(identityNo));
                                        // Same rule as the licence dates: both ends are required,
                                        // and each is converted from yyyyMMdd to yyyy-MM-dd before
                                        // being joined with "至".
                                        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                                            String startDateFormat = DateUtils.parseServerTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
                                            String endDateFormat = DateUtils.parseServerTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
                                            tvLegalPersonIDCardValidityTime.setText(startDateFormat + "至" + endDateFormat);
                                        }
                                        tvLegalPersonPhone.setText(MaskNumberUtils.maskPhone(legalPhone));
                                        //账号信息
                                        String accountType = payChannelRegistrationDetailBean.getAccountType();
                                        // corpCardNo is kept here and read by the open-account
                                        // check at the end of this block.
                                        final String accountName = payChannelRegistrationDetailBean.getAccountName();
                                        String accountCardNo = payChannelRegistrationDetailBean.getAccountCardNo();
                                        String accountBankNo = payChannelRegistrationDetailBean.getAccountBankNo();
                                        String accountBankName = payChannelRegistrationDetailBean.getAccountBankName();
                                        accountImg = payChannelRegistrationDetailBean.getAccountImg();
                                        String corpCardNo = payChannelRegistrationDetailBean.getCorpCardNo();
                                        accountBankCardImg = payChannelRegistrationDetailBean.getAccountCardImg();
                                        // The account-licence image is loaded whatever the URL
                                        // holds; only the bank-card image below is guarded by an
                                        // empty check.
                                        Glide.with(CollectionYishengInfoActivity.this)
                                                .load(accountImg)
                                                .into(ivAccountLicense);
                                        //账户银行卡图片
                                        if (!TextUtils.isEmpty(accountBankCardImg)) {
                                            // With a URL the section is shown and loaded; without
                                            // one it is hidden, and a tap on the card photo would
                                            // otherwise reach showBigPic with an empty URL.
                                            llBankCardPhoto.setVisibility(View.VISIBLE);
                                            Glide.with(CollectionYishengInfoActivity.this)
                                                    .load(accountBankCardImg)
                                                    .into(ivBankCardPhoto);
                                        } else {
                                            llBankCardPhoto.setVisibility(View.GONE);
                                        }
                                        //账户类型 1-对公，其他为对私
                                        if (!TextUtils.isEmpty(accountType)) {
                                            // "1" shows "对公" and any other non-empty value, such
                                            // as "2", shows "对私"; an empty account type leaves the
                                            // text unchanged.
                                            if (accountType.equals("1")) {
                                                tvAccountType.setText("对公");
                                            } else {
                                                tvAccountType.setText("对私");
                                            }
                                        }
                                        tvAccountName.setText(accountName);
                                        // Only the card number is masked; the bank number and bank
                                        // name are shown as received.
                                        tvAccountNo.setText(MaskNumberUtils.maskBankCard(accountCardNo));
                                        tvLineNumber.setText(accountBankNo);
                                        tvSettleBankName.setText(accountBankName);
                                        //开户账号
                                        if (!TextUtils.isEmpty(corpCardNo)) {
                                            //企业且账户类型为2时才显示开户账号
                                            if (memberType == 2 && !TextUtils.isEmpty(accountType) && accountType.equals("2")) {
                                                // Needs all three: a non-empty corpCardNo,
                                                // memberType 2 and accountType "2"; for example
                                                // memberType 2 with accountType "1" hides the row,
                                                // as does memberType 1 with accountType "2".
                                                rlOpenAccountNo.setVisibility(View.VISIBLE);
                                                tvOpenAccountNo.setText(corpCardNo);
                                            } else {
                                                rlOpenAccountNo.setVisibility(View.GONE);
                                            }
                                        } else {
                                            rlOpenAccountNo.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                                // The server message is shown after a leading newline, and
                                // confirming closes this screen.
                                MessageDialog.show(CollectionYishengInfoActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        } else if (code == 99204) {//令牌失效，跳转到登陆界面
                            // Wait dialogs are closed before the message dialog is shown; on
                            // confirm the login flag in the application object is cleared, the
                            // login screen is opened, and then every activity the AppManager
                            // tracks is finished.
                            WaitDialog.dismiss();
                            MessageDialog.show(CollectionYishengInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    // The login screen is started before the tracked activities
                                    // are finished, so the task still has a screen left to show.
                                    gotoActivity(CollectionYishengInfoActivity.this, LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                        } else {
                            // Any code other than 2000 and 99204 shows the envelope message in a
                            // plain dialog and leaves the screen open.
                            WaitDialog.dismiss();
                            MessageDialog.show(CollectionYishengInfoActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only clears the progress dialog and the refresh
                        // spinner; whatever the screen showed before stays in place.
                        super.onError(response);
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFinish() {
                        // Nothing is added beyond the base behaviour; all cleanup is done in
                        // onSuccess and onError.
                        super.onFinish();
                    }
                });
    }


    /**
     * 查看图片的弹框
     *
     * @param imageUrl  图片的路径
     * @param imageView 点击的图片控件
     */
    private void showBigPic(String imageUrl, ImageView imageView) {
        // An empty or null URL, such as before the first load or when the server left out an
        // image, only shows a toast and opens no preview.
        if (!TextUtils.isEmpty(imageUrl)) {
            // The preview library takes a list even for one picture, so a single-item list is
            // built.
            List<ThumbViewInfo> thumbViewInfoList = new ArrayList<>();
            ThumbViewInfo viewInfo = new ThumbViewInfo(imageUrl);


            thumbViewInfoList.add(viewInfo);
            // Each item gets the on-screen bounds of the tapped view, which the preview library
            // uses as where the picture is shown from; with a null view the bounds stay unset.
            if (thumbViewInfoList.size() > 0) {
                for (int i = 0; i < thumbViewInfoList.size(); i++) {
                    //获取控件的 rect 对象
                    Rect bounds = new Rect();
                    if (imageView != null) {
                        //获取控件的可见坐标
                        imageView.getGlobalVisibleRect(bounds);
                        thumbViewInfoList.get(i).setBounds(bounds);
                    }
                }
            }
            //跳转浏览查看大图
            if (thumbViewInfoList.size() > 0) {
                // Opens ImageLookActivity at index 0 of the single-item list, with a dot indicator
                // and single-fling set on the builder.
                GPreviewBuilder.from(CollectionYishengInfoActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(thumbViewInfoList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        } else {
            Toasty.normal(CollectionYishengInfoActivity.this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * 设置标题的高度
     */
    private void setheight(int statusBarHeight) {
        // The cast requires llVipActionBar's parent to be a LinearLayout; with any other parent
        // the layout params are of a different class and the cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llVipActionBar.getLayoutParams();
        // A height of 0, as returned when the status bar size is not found, collapses the spacer
        // entirely.
        params.height = statusBarHeight;
        llVipActionBar.setLayoutParams(params);
    }

    /**
     * 状态栏的高度
     **/
    private int getStatusBarHeight(Activity activity) {
        // Stays 0 when the system has no "status_bar_height" dimen, because getIdentifier returns
        // 0 for a missing resource.
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // Returns a pixel size for the current screen density.
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Reruns the same request; the pull-to-refresh spinner is stopped in onSuccess or onError once
     * the response or failure arrives.
     */
    @Override
    public void onRefresh() {
        //刷新重新获取数据
        getSupplierRegistrationDetail();
    }

    /**
     * Called from onCreate between view binding and listener setup; it sets nothing, since all
     * view content comes from the network response.
     */
    private void initView() {

    }
}
