/*
 * Collects a merchant's onboarding details for a payment-channel virtual account (business
 * licence, legal person's ID card, settlement account and their photos) and posts them to the
 * gateway either as a draft or as a final submission. On creation it loads any stored registration
 * record, fills the form from it and then locks the merchant-type and settlement-type choices.
 * Each picture travels photo menu → onActivityResult → uploadPic → updatePicture → ocrPicHandle →
 * orcUpload → setOrcData, which prefills text fields from the recognised data. Submitting copies
 * the EditTexts into fields with getInputData, validates them in checkData, then after a confirm
 * dialog calls the first-registration or resubmit endpoint and finally queries the account state
 * to decide which screen to open. The shared pair businessAccessType / merchantSettlementType
 * decides which upload blocks and the corporate-account row are visible and what the payload
 * carries.
 */
package com.seldenix.space.zh3721.supplier.ui.collection;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.loading.dialog.IOSLoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.GlideEngine;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.base.activity.XPermissionActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.ThumbViewInfo;
import com.seldenix.space.zh3721.supplier.bean.collection.PayChannelOcrBean;
import com.seldenix.space.zh3721.supplier.bean.collection.RegistrationInfoBean;
import com.seldenix.space.zh3721.supplier.bean.collection.SearchBankHanghaoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.AnimUtil;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.BitmapUtil;
import com.seldenix.space.zh3721.supplier.utils.DateUtils;
import com.seldenix.space.zh3721.supplier.utils.ImageLoader;
import com.seldenix.space.zh3721.supplier.utils.ImageLookActivity;
import com.seldenix.space.zh3721.supplier.utils.ToastUtil;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 填写并提交商家的易生虚拟账户入网资料
 */
public class CollectionYiShengActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    //营业执照
    public static final int COLLECTION_REQUEST_BUSINESS_LICENSE = 1001;
    //经营者证件人像面
    public static final int COLLECTION_REQUEST_CARD_POSITIVE = 1002;
    //经营者证件国徽面
    public static final int COLLECTION_REQUEST_CARD_SIDE = 1003;
    //对公开户许可证
    public static final int COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO = 1004;
    //银行卡
    public static final int COLLECTION_REQUEST_BANK_CARD_PHOTO = 1005;
    /**
     * All view fields below are injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have run; nothing in the constructor or a field initializer may
     * touch them.
     */
    @BindView(R.id.tv_operate_guide)
    TextView tvOperateGuide;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * The individual and company checkboxes behave as a radio pair: checking one runs
     * setBusinessPersonStatus or setBusinessCompanyStatus, which sets businessAccessType and
     * unchecks the other box.
     */
    @BindView(R.id.business_person_cb)
    CheckBox businessPersonCb;
    @BindView(R.id.business_company_cb)
    CheckBox businessCompanyCb;
    @BindView(R.id.store_business_license_info_expend_ll)
    LinearLayout storeBusinessLicenseInfoExpendLl;
    @BindView(R.id.store_business_license_info_expend_iv)
    ImageView storeBusinessLicenseInfoExpendIv;
    @BindView(R.id.store_business_license_info_ll)
    LinearLayout storeBusinessLicenseInfoLl;
    /**
     * Tapping this image previews the uploaded licence when businessLicenseImageUrl is set and
     * opens the photo menu otherwise; the close icon next to it clears the URL and restores the
     * camera placeholder.
     */
    @BindView(R.id.upload_business_license_iv)
    ImageView uploadBusinessLicenseIv;
    @BindView(R.id.upload_business_license_close_iv)
    ImageView uploadBusinessLicenseCloseIv;
    @BindView(R.id.business_license_code_et)
    EditText businessLicenseCodeEt;
    @BindView(R.id.business_license_name_et)
    EditText businessLicenseNameEt;
    /**
     * Shows the licence range as "yyyy-MM-dd 至 yyyy-MM-dd"; the values actually sent are held
     * separately in mBusinessLicenseStartTime/EndTime in yyyyMMdd form, so editing this text alone
     * changes nothing that is submitted.
     */
    @BindView(R.id.business_license_validity_tv)
    TextView businessLicenseValidityTv;
    /**
     * Block for the opening-permit / account photo; setBusinessPersonStatus hides it, the company
     * and both settlement handlers show it, and updateData shows it when a stored account image
     * exists.
     */
    @BindView(R.id.upload_opening_permit_ll)
    LinearLayout uploadOpeningPermitLl;
    @BindView(R.id.upload_opening_permit_iv)
    ImageView uploadOpeningPermitIv;
    @BindView(R.id.upload_opening_permit_close_iv)
    ImageView uploadOpeningPermitCloseIv;
    @BindView(R.id.fund_collect_group_yes_cb)
    CheckBox fundCollectGroupYesCb;
    @BindView(R.id.fund_collect_group_no_cb)
    CheckBox fundCollectGroupNoCb;
    @BindView(R.id.upload_store_top_ll)
    LinearLayout uploadStoreTopLl;
    @BindView(R.id.upload_store_top_iv)
    ImageView uploadStoreTopIv;
    @BindView(R.id.upload_store_top_close_iv)
    ImageView uploadStoreTopCloseIv;
    /**
     * The whole layout is the tap target for the ID front; the camera icon inside it is hidden by
     * updatePicture once a picture is set and shown again by the close icon.
     */
    @BindView(R.id.card_positive_rl)
    RelativeLayout cardPositiveRl;
    @BindView(R.id.card_positive_iv)
    ImageView cardPositiveIv;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;
    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;
    @BindView(R.id.card_side_rl)
    RelativeLayout cardSideRl;
    @BindView(R.id.card_side_iv)
    ImageView cardSideIv;
    @BindView(R.id.card_side_camera_iv)
    ImageView cardSideCameraIv;
    @BindView(R.id.card_side_camera_close_iv)
    ImageView cardSideCameraCloseIv;
    /**
     * Declared as an EditText despite the Tv suffix; getInputData reads the legal person's name
     * from it and setStoreSettlementPrivateStatus copies its text into the settlement name.
     */
    @BindView(R.id.store_legal_user_name_tv)
    EditText storeLegalUserNameTv;
    @BindView(R.id.store_legal_card_num_tv)
    EditText storeLegalCardNumTv;
    @BindView(R.id.store_legal_card_validity_tv)
    TextView storeLegalCardValidityTv;
    /**
     * This label and the phone field's hint switch between legal-person phone (public settlement)
     * and bank-card reserved phone (private settlement); the entered number is sent as legalPhone
     * either way.
     */
    @BindView(R.id.store_legal_phone_title_tv)
    TextView storeLegalPhoneTitleTv;
    @BindView(R.id.store_legal_phone_tv)
    EditText storeLegalPhoneTv;
    @BindView(R.id.store_legal_info_expend_ll)
    LinearLayout storeLegalInfoExpendLl;
    @BindView(R.id.store_legal_info_expend_iv)
    ImageView storeLegalInfoExpendIv;
    @BindView(R.id.store_legal_info_ll)
    LinearLayout storeLegalInfoLl;
    /**
     * Public and private settlement checkboxes form a second radio pair whose handlers set
     * merchantSettlementType to 1 or 2 and clear the account, bank name and bank number fields.
     */
    @BindView(R.id.store_settlement_public_cb)
    CheckBox storeSettlementPublicCb;
    @BindView(R.id.store_settlement_private_cb)
    CheckBox storeSettlementPrivateCb;
    /**
     * Bank name and bank number are filled together from the bank search screen's result in
     * onActivityResult, and both are cleared whenever the settlement type changes.
     */
    @BindView(R.id.store_settlement_bank_name_tv)
    EditText storeSettlementBankNameTv;
    @BindView(R.id.store_settlement_bank_num_tv)
    EditText storeSettlementBankNumTv;
    /**
     * Opens SearchBankNameActivity for a result under REQEUEST_SEARCH_BANK_CODE, which
     * onActivityResult routes to the bank name and number fields.
     */
    @BindView(R.id.tv_queryHanghao)
    TextView tvQueryHanghao;
    @BindView(R.id.store_settlement_name_tv)
    EditText storeSettlementNameTv;
    /**
     * Disabled by updateData once a stored record is loaded, so a saved settlement account can't
     * be retyped; setOrcData can still overwrite its text for public settlement.
     */
    @BindView(R.id.store_settlement_account_tv)
    EditText storeSettlementAccountTv;
    @BindView(R.id.store_settlement_info_expend_ll)
    LinearLayout storeSettlementInfoExpendLl;
    @BindView(R.id.store_settlement_info_expend_iv)
    ImageView storeSettlementInfoExpendIv;
    /**
     * Bank card photo block; shown for private settlement and hidden for public settlement and for
     * a company on public settlement.
     */
    @BindView(R.id.upload_bank_card_ll)
    LinearLayout uploadBankCardLl;
    @BindView(R.id.upload_bank_card_iv)
    ImageView uploadBankCardIv;
    @BindView(R.id.upload_bank_card_close_iv)
    ImageView uploadBankCardCloseIv;
    @BindView(R.id.store_settlement_bank_card_phone_ll)
    LinearLayout storeSettlementBankCardPhoneLl;
    @BindView(R.id.store_settlement_bank_card_phone_tv)
    EditText storeSettlementBankCardPhoneTv;
    @BindView(R.id.store_settlement_info_ll)
    LinearLayout storeSettlementInfoLl;
    @BindView(R.id.business_license_address_et)
    EditText businessLicenseAddressEt;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.register_capital_et)
    EditText registerCapitalEt;
    @BindView(R.id.rl_register_capital)
    RelativeLayout rlRegisterCapital;
    @BindView(R.id.ll_not_legal_person_card_info)
    LinearLayout llNotLegalPersonCardInfo;
    @BindView(R.id.store_no_legal_person_settlement_private_cb)
    CheckBox storeNoLegalPersonSettlementPrivateCb;
    @BindView(R.id.store_no_legal_person_settlement_private_ll)
    LinearLayout storeNoLegalPersonSettlementPrivateLl;
    @BindView(R.id.confirm_store_legal_phone_title_tv)
    TextView confirmStoreLegalPhoneTitleTv;
    @BindView(R.id.confirm_store_legal_phone_tv)
    EditText confirmStoreLegalPhoneTv;
    /**
     * Shown only when isRegister is true; it runs getInputData and then checkData(true), which
     * skips every validation and saves with operateType 1.
     */
    @BindView(R.id.btn_draft_collection)
    TextView btnDraftCollection;
    /**
     * Runs getInputData and checkData(false): full validation, a confirm dialog, then registration
     * or resubmission depending on isRegister.
     */
    @BindView(R.id.btn_submit_collection)
    TextView btnSubmitCollection;
    @BindView(R.id.tv_settle_authority_template_down)
    TextView tvSettleAuthorityTemplateDown;
    @BindView(R.id.upload_settle_authority_ll)
    LinearLayout uploadSettleAuthorityLl;
    @BindView(R.id.upload_settle_authority_iv)
    ImageView uploadSettleAuthorityIv;
    @BindView(R.id.upload_settle_authority_close_iv)
    ImageView uploadSettleAuthorityCloseIv;
    @BindView(R.id.ll_upload_handle_settle_authority_tip)
    LinearLayout llUploadHandleSettleAuthorityTip;
    @BindView(R.id.ll_handle_settle_authority_block)
    LinearLayout llHandleSettleAuthorityBlock;
    @BindView(R.id.iv_upload_handle_settle_authority_tip)
    ImageView ivUploadHandleSettleAuthorityTip;
    @BindView(R.id.upload_handle_settle_authority_iv)
    ImageView uploadHandleSettleAuthorityIv;
    @BindView(R.id.upload_handle_settle_authority_close_iv)
    ImageView uploadHandleSettleAuthorityCloseIv;
    @BindView(R.id.not_legal_person_card_positive_rl)
    RelativeLayout notLegalPersonCardPositiveRl;
    @BindView(R.id.not_legal_person_card_positive_iv)
    ImageView notLegalPersonCardPositiveIv;
    @BindView(R.id.not_legal_person_card_positive_camera_iv)
    ImageView notLegalPersonCardPositiveCameraIv;
    @BindView(R.id.not_legal_person_card_positive_camera_close_iv)
    ImageView notLegalPersonCardPositiveCameraCloseIv;
    @BindView(R.id.not_legal_person_card_side_rl)
    RelativeLayout notLegalPersonCardSideRl;
    @BindView(R.id.not_legal_person_card_side_iv)
    ImageView notLegalPersonCardSideIv;
    @BindView(R.id.not_legal_person_card_side_camera_iv)
    ImageView notLegalPersonCardSideCameraIv;
    @BindView(R.id.not_legal_person_card_side_camera_close_iv)
    ImageView notLegalPersonCardSideCameraCloseIv;
    @BindView(R.id.not_legal_person_store_legal_card_num_tv)
    EditText notLegalPersonStoreLegalCardNumTv;
    @BindView(R.id.ll_is_enable_cash_collect)
    LinearLayout llIsEnableCashCollect;
    @BindView(R.id.corpCardNo_et)
    EditText corpCardNoEt;
    /**
     * Row for the corporate account number, visible for a company on private settlement; checkData
     * uses this row's visibility to decide whether corpCardNoEt must be filled.
     */
    @BindView(R.id.corpCardNo_ll)
    LinearLayout corpCardNoLl;

    /**
     * Expanded flags for the three collapsible sections, all starting expanded; each header click
     * flips its flag and animates the matching layout, so flag and layout must change together or
     * the arrow icon and the section drift apart.
     */
    private boolean businessLicenseExpend = true;
    private boolean storeLegalExpend = true;
    private boolean storeSettlementExpend = true;

    //商家系统进件类型 3-个体；2-企业
    private int businessAccessType = 2;

    //结算账户类型 1:对公帐户、2:对私帐户
    private int merchantSettlementType = 2;

    //营业执照-登记日期（yyyyMMdd）
    private String mBusinessLicenseStartTime = "";
    //营业执照-有效期/协议期限（yyyyMMdd）
    private String mBusinessLicenseEndTime = "";

    /**
     * ID card validity bounds in yyyyMMdd form, written by timeChoose, setOrcData or updateData;
     * an empty value blocks submission in checkData and is left out of the request payload.
     */
    private String mLegalCardStartTime = "";
    private String mLegalCardEndTime = "";

    /**
     * Set by showCommitDialog and reset to null by hideCommitDialog, so the null check keeps at
     * most one commit dialog on screen and a second hide does nothing.
     */
    private IOSLoadingDialog iosLoadingDialog;

    /**
     * Fetched lazily in hindSoftInput on first use and reused afterwards.
     */
    private InputMethodManager imm;
    /**
     * 1 for the licence range, 2 for the ID card range; showDateDialog stores it before opening
     * the picker and timeChoose reads it to choose which pair of date fields receives the result.
     */
    private int currentTimeType;

    //营业执照
    private String businessLicenseImageUrl;
    //法人身份证正面
    private String cardPositiveImageUrl;
    //法人身份证反面
    private String cardSideImageUrl;
    //对公开户许可证|个人开户银行卡
    private String openingPermitImageUrl;
    //银行卡图片
    private String bankCardUrl;

    /**
     * 营业执照信息
     */
    //营业执照号
    private String businessLicenseCode;
    //商户注册名称
    private String businessLicenseName;

    /**
     * 法人信息
     */
    //姓名
    private String storeLegalUserName;
    //身份证号
    private String storeLegalCardNum;
    //手机号
    private String storeLegalPhone;

    /**
     * 结算账户信息
     */
    //结算账户
    private String storeSettlementAccount;

    //开户银行
    private String storeSettlementBankName;
    //开户银行行号
    private String storeSettlementBankNum;
    //开户名称 结算户名
    private String storeSettlementName;

    /**
     * Glide options shared by every refreshPic call: default icon while loading and on error, high
     * priority, fitCenter scaling.
     */
    RequestOptions options;

    //对公账号
    private String corpCardNo;

    /**
     * Read from the launching intent; true selects the first-registration endpoint and shows the
     * draft button, false selects resubmission. Stays false when the extra is absent.
     */
    private boolean isRegister=false;

    /**
     * Request code for the bank search screen, kept apart from the picture codes 1001–1005 so
     * onActivityResult can route each result.
     */
    public static final int REQEUEST_SEARCH_BANK_CODE=9027;
    /**
     * Builds the Glide options here because they touch no views and can exist before the layout is
     * inflated.
     */
    public CollectionYiShengActivity() {
        options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)
                .fitCenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_yisheng);
        // Must follow setContentView, since the bindings look their ids up in the inflated layout.
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false, "提交入网资料", R.color.colorPrimary);
        // Registers the image loader used by the GPreviewBuilder preview that showBigPic opens.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Extras may be missing entirely, so both the bundle and the key are checked before
        // reading isRegister.
        Bundle savedInstanceBundle=getIntent().getExtras();
        if (savedInstanceBundle!=null){
            if (savedInstanceBundle.containsKey("isRegister")) {
                isRegister = savedInstanceBundle.getBoolean("isRegister");
            }
        }
        // Order matters: initView presets the company type before listeners exist, then listeners
        // are attached, then the stored record is fetched, and its updateData may override the
        // defaults and fire the listeners.
        initView();
        initClickListener();
        getSupplierRegistrationInfo();
    }

    /**
     * Checks the company box while no listener is attached yet, so setBusinessCompanyStatus does
     * not run here and block visibility keeps the layout's defaults until a handler or updateData
     * changes it.
     */
    private void initView() {
        businessAccessType=2;
        businessCompanyCb.setChecked(true);
        businessPersonCb.setChecked(false);

        if (isRegister){
            btnDraftCollection.setVisibility(View.VISIBLE);
        }else {
            btnDraftCollection.setVisibility(View.GONE);
        }
    }

    /**
     * setTimeSelectListener(this) registers this activity as the ITimeChoose target, so the picker
     * opened by showDateDialog reports back through timeChoose.
     */
    private void initClickListener() {
        setTimeSelectListener(this);
        // Collapsing sets the up arrow and expanding the down arrow; the same pattern repeats for
        // the legal-person and settlement sections below.
        storeBusinessLicenseInfoExpendLl.setOnClickListener(v -> {
            if (businessLicenseExpend) {
                businessLicenseExpend = false;
                AnimUtil.collapse(storeBusinessLicenseInfoLl);
                storeBusinessLicenseInfoExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                storeBusinessLicenseInfoExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                businessLicenseExpend = true;
                AnimUtil.expand(storeBusinessLicenseInfoLl);
            }
        });

        storeLegalInfoExpendLl.setOnClickListener(v -> {
            if (storeLegalExpend) {
                storeLegalExpend = false;
                AnimUtil.collapse(storeLegalInfoLl);
                storeLegalInfoExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                storeLegalInfoExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                storeLegalExpend = true;
                AnimUtil.expand(storeLegalInfoLl);
            }
        });

        storeSettlementInfoExpendLl.setOnClickListener(v -> {
            if (storeSettlementExpend) {
                storeSettlementExpend = false;
                AnimUtil.collapse(storeSettlementInfoLl);
                storeSettlementInfoExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                storeSettlementInfoExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                storeSettlementExpend = true;
                AnimUtil.expand(storeSettlementInfoLl);
            }
        });

        // Reacts only to becoming checked; the setChecked(false) each status method applies to the
        // other box fires with isChecked false and is ignored, which stops the pair from calling
        // each other in a loop.
        businessPersonCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setBusinessPersonStatus();
            }
        });
        businessCompanyCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setBusinessCompanyStatus();
            }
        });

        // Type 1 opens the picker for the licence range; the ID card field below uses type 2.
        businessLicenseValidityTv.setOnClickListener(v -> {
            showDateDialog(1);
        });
        storeLegalCardValidityTv.setOnClickListener(v -> {
            showDateDialog(2);
        });
        // Same checked-only pattern for the settlement pair; the handlers also call setChecked on
        // their own box, which fires no second event because the state is already checked.
        storeSettlementPublicCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setStoreSettlementPublicStatus();
            }
        });
        storeSettlementPrivateCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setStoreSettlementPrivateStatus();
            }
        });

        //查询银行行号
        tvQueryHanghao.setOnClickListener(v -> gotoActivity(this, SearchBankNameActivity.class,true,REQEUEST_SEARCH_BANK_CODE));

        // A non-empty URL means an uploaded picture exists, so a tap previews it; otherwise the
        // tap starts a new pick whose request code routes the result back to this slot.
        uploadBusinessLicenseIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
                showBigPic(businessLicenseImageUrl, uploadBusinessLicenseIv);
            } else {
                photo(COLLECTION_REQUEST_BUSINESS_LICENSE);
            }
        });
        // Clearing sets the URL to an empty string, which TextUtils.isEmpty treats as missing:
        // checkData will ask for the licence again and the registration payload omits
        // businessLicenseImg.
        uploadBusinessLicenseCloseIv.setOnClickListener(v -> {
            businessLicenseImageUrl = "";
            uploadBusinessLicenseCloseIv.setVisibility(View.GONE);
            uploadBusinessLicenseIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        // Bank card slot, same preview-or-pick rule keyed on bankCardUrl.
        uploadBankCardIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bankCardUrl)) {
                showBigPic(bankCardUrl, uploadBankCardIv);
            } else {
                photo(COLLECTION_REQUEST_BANK_CARD_PHOTO);
            }
        });
        // Clearing the bank card URL leaves accountCardImg still sent for private settlement, now
        // with an empty value.
        uploadBankCardCloseIv.setOnClickListener(v -> {
            bankCardUrl = "";
            uploadBankCardCloseIv.setVisibility(View.GONE);
            uploadBankCardIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        // Opening-permit slot, same preview-or-pick rule keyed on openingPermitImageUrl.
        uploadOpeningPermitIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(openingPermitImageUrl)) {
                showBigPic(openingPermitImageUrl, uploadOpeningPermitIv);
            } else {
                photo(COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO);
            }
        });
        uploadOpeningPermitCloseIv.setOnClickListener(v -> {
            openingPermitImageUrl = "";
            uploadOpeningPermitCloseIv.setVisibility(View.GONE);
            uploadOpeningPermitIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        // ID front and back use their layouts as tap targets and preview their own ImageViews, so
        // the zoom animation starts from the card picture itself.
        cardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                showBigPic(cardPositiveImageUrl, cardPositiveIv);
            } else {
                photo(COLLECTION_REQUEST_CARD_POSITIVE);
            }
        });
        cardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                showBigPic(cardSideImageUrl, cardSideIv);
            } else {
                photo(COLLECTION_REQUEST_CARD_SIDE);
            }
        });

        // Besides clearing the URL and restoring the sample image, the camera icon is shown again,
        // mirroring what updatePicture hid.
        cardPositiveCameraCloseIv.setOnClickListener(v -> {
            cardPositiveImageUrl = "";
            cardPositiveCameraIv.setVisibility(View.VISIBLE);
            cardPositiveCameraCloseIv.setVisibility(View.GONE);
            cardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });

        cardSideCameraCloseIv.setOnClickListener(v -> {
            cardSideImageUrl = "";
            cardSideCameraIv.setVisibility(View.VISIBLE);
            cardSideCameraCloseIv.setVisibility(View.GONE);
            cardSideIv.setImageResource(R.mipmap.card_side_icon);
        });

        // getInputData must run first: validation and both request builders read the fields, not
        // the views, so skipping it would send stale values.
        btnDraftCollection.setOnClickListener(v -> {
            getInputData();
            checkData(true);
        });
        btnSubmitCollection.setOnClickListener(v -> {
            getInputData();
            checkData(false);
        });
    }

    /**
     * Copies trimmed EditText text into fields; image URLs and dates are already kept in fields
     * elsewhere, and corpCardNo is read only in checkData or set by OCR and updateData.
     */
    private void getInputData() {

        businessLicenseCode = businessLicenseCodeEt.getText().toString().trim();
        businessLicenseName = businessLicenseNameEt.getText().toString().trim();
        storeLegalUserName = storeLegalUserNameTv.getText().toString().trim();
        storeLegalCardNum = storeLegalCardNumTv.getText().toString().trim();
        storeLegalPhone = storeLegalPhoneTv.getText().toString().trim();
        storeSettlementName = storeSettlementNameTv.getText().toString().trim();
        storeSettlementAccount = storeSettlementAccountTv.getText().toString().trim();
        storeSettlementBankNum = storeSettlementBankNumTv.getText().toString().trim();
        storeSettlementBankName = storeSettlementBankNameTv.getText().toString().trim();

    }

    /**
     * A draft skips every check and sends whatever is filled. A submit checks licence photo,
     * number, name and validity, then settlement type, name, account, bank number and bank name,
     * then legal name, ID number, ID validity and phone; the first empty one shows a toast and
     * returns, so each tap reports a single missing item.
     */
    private void checkData(boolean saveToDraft) //saveToDraft=true：保存草稿，提交反之
    {
        if (saveToDraft) {
            payChannelRegistration(1);
        } else {
            //提交操作
            if (TextUtils.isEmpty(businessLicenseImageUrl)) {
                ToastUtil.show(this, "请上传营业执照！");
                return;
            }
            if (TextUtils.isEmpty(businessLicenseCode)) {
                ToastUtil.show(this, "请输入营业执照号！");
                return;
            }
            if (TextUtils.isEmpty(businessLicenseName)) {
                ToastUtil.show(this, "请输入商户注册名称！");
                return;
            }
            if (TextUtils.isEmpty(mBusinessLicenseStartTime) || TextUtils.isEmpty(mBusinessLicenseEndTime)) {
                ToastUtil.show(this, "请选择营业执照有效期！");
                return;
            }


            if (!storeSettlementPrivateCb.isChecked() && !storeSettlementPublicCb.isChecked()) {
                ToastUtil.show(this, "请选择结算账户类型！");
                return;
            }
            if (TextUtils.isEmpty(storeSettlementName)) {
                ToastUtil.show(this, "请输入结算户名！");
                return;
            }
            if (TextUtils.isEmpty(storeSettlementAccount)) {
                ToastUtil.show(this, "请输入结算账号！");
                return;
            }
            if (TextUtils.isEmpty(storeSettlementBankNum)) {
                ToastUtil.show(this, "请输入结算行号！");
                return;
            }
            if (TextUtils.isEmpty(storeSettlementBankName)) {
                ToastUtil.show(this, "请输入结算银行！");
                return;
            }

            if (TextUtils.isEmpty(storeLegalUserName)) {
                ToastUtil.show(this, "请输入法人姓名！");
                return;
            }
            if (TextUtils.isEmpty(storeLegalCardNum)) {
                ToastUtil.show(this, "请输入法人身份证号！");
                return;
            }
            if (TextUtils.isEmpty(mLegalCardStartTime) || TextUtils.isEmpty(mLegalCardEndTime)) {
                ToastUtil.show(this, "请选择法人身份证有效期！");
                return;
            }
            if (TextUtils.isEmpty(storeLegalPhone)) {
                ToastUtil.show(this, "请输入手机号！");
                return;
            }

            // The assignment inside the condition runs only when the row is visible, because &&
            // short-circuits; when hidden, corpCardNo keeps whatever OCR or updateData left in it.
            if (corpCardNoLl.getVisibility()==View.VISIBLE && TextUtils.isEmpty(corpCardNo=corpCardNoEt.getText().toString().trim())) {
                ToastUtil.show(this, "请填写企业对公账号！");
                return;
            }

            // A company on public settlement sends its settlement account as corpCardNo,
            // overwriting any earlier value; e.g. type 2, settlement 1, account "A1" gives
            // corpCardNo "A1".
            if (businessAccessType == 2 && merchantSettlementType==1){
                corpCardNo=storeSettlementAccount;
            }

            // Nothing is sent until the user confirms; cancel just closes the dialog and keeps the
            // form as it is.
            SelectDialog.show(this, "提交确认", "请仔细核对入网信息与证件是否相符", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // A first registration posts with operateType 2 to the register endpoint;
                    // otherwise the same data goes to the resubmit endpoint.
                    if (isRegister)//初次注册
                        payChannelRegistration(2);
                    else//重复提交
                        payChannelResubmitRegistration();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Checking the private box runs setStoreSettlementPrivateStatus synchronously through its
     * listener (when the box changes state), which sets merchantSettlementType to 2 and shows the
     * permit block; the check right after then hides the permit again, so an individual ends with
     * only the bank card block visible.
     */
    private void setBusinessPersonStatus() {
        //个体
        businessAccessType = 3;
        businessCompanyCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(true);
        if (merchantSettlementType == 2) {
            uploadBankCardLl.setVisibility(View.VISIBLE);
            uploadOpeningPermitLl.setVisibility(View.GONE);
        }
    }

    /**
     * Checking the public box runs setStoreSettlementPublicStatus through its listener when the
     * state changes, setting merchantSettlementType to 1, so the check below usually takes the
     * else branch and hides the bank card block and the corporate-account row.
     */
    private void setBusinessCompanyStatus() {
        businessAccessType = 2;
        businessPersonCb.setChecked(false);
        storeSettlementPublicCb.setChecked(true);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        if (merchantSettlementType == 2) {
            uploadBankCardLl.setVisibility(View.VISIBLE);
            corpCardNoLl.setVisibility(View.VISIBLE);
        } else {
            uploadBankCardLl.setVisibility(View.GONE);
            corpCardNoLl.setVisibility(View.GONE);
        }
    }

    /**
     * Switching to public settlement clears the account, bank name and bank number, and fills the
     * settlement name from the licence name as currently typed.
     */
    private void setStoreSettlementPublicStatus() {
        //对公帐户
        merchantSettlementType = 1;
        storeSettlementPrivateCb.setChecked(false);
        storeSettlementPublicCb.setChecked(true);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        uploadBankCardLl.setVisibility(View.GONE);

        //结算户名自动填充为营业执照企业名称
        String businessLicenseName=businessLicenseNameEt.getText().toString();
        storeSettlementNameTv.setText(businessLicenseName);
        storeSettlementAccountTv.setText("");
        storeSettlementBankNameTv.setText("");
        storeSettlementBankNumTv.setText("");

        // Re-runs permit OCR only when a permit URL already exists; with settlement now 1,
        // setOrcData writes the recognised corporate number into the settlement account field.
        ocrPicHandle(COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO);
        storeLegalPhoneTitleTv.setText("法人手机号");
        storeLegalPhoneTv.setHint("请输入法人手机号");
        // A company on public settlement needs no separate corporate number, since checkData
        // copies the settlement account into corpCardNo.
        if (businessAccessType == 2) {
            corpCardNoLl.setVisibility(View.GONE);
        }
    }

    /**
     * Private settlement shows both photo blocks, shows the corporate row only for a company, and
     * prefills the settlement name with the legal person's name as currently typed, e.g. an empty
     * name field yields an empty settlement name.
     */
    private void setStoreSettlementPrivateStatus() {
        //个人银行卡
        merchantSettlementType = 2;
        storeSettlementPublicCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(true);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        uploadBankCardLl.setVisibility(View.VISIBLE);
        corpCardNoLl.setVisibility(businessAccessType == 2 ? View.VISIBLE : View.GONE);
        String storeLegalUserNameStr=storeLegalUserNameTv.getText().toString();
        storeSettlementNameTv.setText(storeLegalUserNameStr);

        // Account, bank name and bank number are cleared so details typed for the other settlement
        // type are not sent under this one.
        storeSettlementAccountTv.setText("");
        storeSettlementBankNameTv.setText("");
        storeSettlementBankNumTv.setText("");

        storeLegalPhoneTitleTv.setText("手机号(银行卡预留手机号)");
        storeLegalPhoneTv.setHint("请输入银行卡预留手机号");
    }

    /**
     * Hides the keyboard first so it does not cover the picker. When both stored dates exist the
     * picker opens on them, converted from yyyyMMdd to yyyy-MM-dd (e.g. "20200115" →
     * "2020-01-15"); otherwise both ends start at today. Any type other than 1 or 2 does nothing
     * and leaves currentTimeType unchanged.
     */
    private void showDateDialog(int time) {
        //弹出时间选择界面
        hindSoftInput();
        if (time == 1) {
            currentTimeType = time;
            if (!TextUtils.isEmpty(mBusinessLicenseStartTime) && !TextUtils.isEmpty(mBusinessLicenseEndTime)) {
                initCustomTimePicker9(
                        DateUtils.parseServerTime(mBusinessLicenseStartTime, "yyyyMMdd", "yyyy-MM-dd")
                        , DateUtils.parseServerTime(mBusinessLicenseEndTime, "yyyyMMdd", "yyyy-MM-dd"), "营业执照有效期");
            } else {
                // The current time is passed to timeStamp2Date in seconds, hence the division of
                // milliseconds by 1000.
                String begin = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyyMMdd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyyMMdd");
                initCustomTimePicker9(
                        DateUtils.parseServerTime(begin, "yyyyMMdd", "yyyy-MM-dd")
                        , DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "营业执照有效期");
            }
        } else if (time == 2) {
            currentTimeType = time;
            if (!TextUtils.isEmpty(mLegalCardStartTime) && !TextUtils.isEmpty(mLegalCardEndTime)) {
                initCustomTimePicker9(
                        DateUtils.parseServerTime(mLegalCardStartTime, "yyyyMMdd", "yyyy-MM-dd")
                        , DateUtils.parseServerTime(mLegalCardEndTime, "yyyyMMdd", "yyyy-MM-dd"), "法人身份证有效期");
            } else {
                String begin = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyyMMdd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyyMMdd");
                initCustomTimePicker9(
                        DateUtils.parseServerTime(begin, "yyyyMMdd", "yyyy-MM-dd")
                        , DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "法人身份证有效期");
            }
        }
    }

    /**
     * Index 0 opens the picker in camera mode and index 1 in album mode; both keep the same
     * request code, which returns in onActivityResult and selects the slot to fill.
     */
    private void photo(int type) {
        hindSoftInput();
        BottomMenu.show(this, new String[]{"拍照", "从相册选择"}, (text, index) -> {
            if (index == 0) {
                choosePic(true, type);
            } else if (index == 1) {
                choosePic(false, type);
            }
        }, true);
    }

    /**
     * @param isCameraPhoto 是否拍照
     * @param requestCode   请求码
     */
    private void choosePic(boolean isCameraPhoto, int requestCode) {
        // Camera and storage permissions are requested together; the picker opens only in
        // onGranted, so a denial leaves the slot untouched.
        int type = PictureMimeType.ofImage();
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                // Single selection with compression on; onActivityResult reads the compressed path
                // of the first item, so turning compression off here would leave that path empty
                // and produce the empty-path toast.
                PictureSelector.create(CollectionYiShengActivity.this)
                        .openGallery(type)
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                        .isWeChatStyle(false)// 是否开启微信图片选择风格
                        .isUseCustomCamera(false)// 是否使用自定义相机
                        .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                        .isWithVideoImage(true)// 图片和视频是否可以同选,只在选择模式为多选时有效
                        .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                        .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(isCameraPhoto)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步false或异步true 压缩 默认同步
                        .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(true)// 是否开启点击声音 true or false
                        .cutOutQuality(90)// 裁剪输出质量 默认100
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .forResult(requestCode);
            }

            // Denied and never-ask-again show the same toast asking the user to enable the
            // permission in settings; no picker opens.
            @Override
            public void onDenied() {
                Toasty.normal(CollectionYiShengActivity.this, "拍照权限没有开启，请去设置开启相应的权限").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.normal(CollectionYiShengActivity.this, "拍照权限没有开启，请去设置开启相应的权限").show();
            }
        });
    }

    /**
     * Wraps the one URL in a ThumbViewInfo list, records where its thumbnail sits on screen so the
     * preview can animate from it, and opens ImageLookActivity at index 0 with dot indicators.
     */
    private void showBigPic(String pathStr, ImageView imageView) {
        if (!TextUtils.isEmpty(pathStr)) {
            ArrayList<ThumbViewInfo> imgs = new ArrayList<>();
            imgs.add(new ThumbViewInfo(pathStr));

            if (imgs.size() > 0) {
                for (int i = 0; i < imgs.size(); i++) {
                    Rect bounds = new Rect();
                    if (imageView != null) {
                        // Window-relative bounds of the thumbnail; with a null ImageView the
                        // bounds stay unset and the preview opens without a starting rectangle.
                        imageView.getGlobalVisibleRect(bounds);
                        imgs.get(i).setBounds(bounds);
                    }
                }

            }
            if (imgs.size() > 0) {
                GPreviewBuilder.from(CollectionYiShengActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(imgs)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        } else {
            Toasty.normal(this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * Hides the keyboard only when a view has focus, because the window token comes from that
     * focused view.
     */
    private void hindSoftInput() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The extension after the last dot picks the encoding: ".jpg"/".jpeg" in any case give suffix
     * ".jpg" (e.g. "IMG_1.JPEG" → ".jpg"), ".png" gives ".png", and any other extension sends
     * empty base64 and suffix. Images are decoded, scaled by BitmapUtil and base64-encoded before
     * sending.
     */
    private void uploadPic(String choosePicPathStr, int requestCode) {
        String picSuffix;
        String picBase64;

        if (choosePicPathStr.substring(choosePicPathStr.lastIndexOf(".")
                , choosePicPathStr.length()).toLowerCase().equals(".jpg")
                || choosePicPathStr.substring(choosePicPathStr.lastIndexOf(".")
                , choosePicPathStr.length()).toLowerCase().equals(".jpeg")) {
            picBase64 = BitmapUtil.bitmapToBase64(BitmapUtil.scaleImage(BitmapFactory.decodeFile(choosePicPathStr)));
            picSuffix = ".jpg";
        } else if (choosePicPathStr
                .substring(choosePicPathStr.lastIndexOf(".")
                        , choosePicPathStr.length()).equals(".png")) {
            picBase64 = BitmapUtil.bitmapToBase64(BitmapUtil.scaleImage(BitmapFactory.decodeFile(choosePicPathStr)));
            picSuffix = ".png";
        } else {
            picBase64 = "";
            picSuffix = "";
        }

        // The signature is computed over params while it holds only "data", so "sign" must be
        // added after; this call signs with mode 1 and an empty token, while the registration
        // calls pass mode 2 and the access token.
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsObject = new JSONObject();
        paramsObject.put("fileBase64", picBase64);
        paramsObject.put("fileSuffix", picSuffix);
        params.put("data", paramsObject);
        String sign = ApiSignGateway.getSignAll(params, CollectionYiShengActivity.this, 1, "", true);
        params.put("sign", sign);

        String requestJsonStr = JSON.toJSONString(params);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, requestJsonStr);

        // The progress dialog opened here is closed in onSuccess or onError.
        showProgressDialog();
        UrlUtils urlUtils = new UrlUtils();
        String apiCode = urlUtils.API_certificatesUpload;
        PostRequest<String> stringStringPostRequest = OkGo.<String>post(apiCode, true, true, CollectionYiShengActivity.this).tag(apiCode);
        ((PostRequest) stringStringPostRequest.paramsObject(params)).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // A non-OK status or a missing imagePath does nothing and a parse failure shows a
                // message; the previous picture stays.
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String status = gatewayReturnBean.getStatus();
                    String data = gatewayReturnBean.getData();
                    if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject dataJsonObj = JSONObject.parseObject(data);
                            if (dataJsonObj != null && dataJsonObj.containsKey("imagePath")) {
                                String imagePath = dataJsonObj.getString("imagePath");
                                if (!TextUtils.isEmpty(imagePath)) {
                                    // updatePicture must come first: it stores the returned URL
                                    // that ocrPicHandle checks, so reversing them would skip OCR
                                    // for a fresh upload.
                                    updatePicture(imagePath, requestCode);
                                    ocrPicHandle(requestCode);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    MessageDialog.show(CollectionYiShengActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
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
     * Loads the stored registration record for this supplier; the progress dialog opens in onStart
     * and closes in onSuccess or onError.
     */
    private void getSupplierRegistrationInfo() {
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsObject = new JSONObject();
        paramsObject.put("supplierId", getSupplierId());
        params.put("data", paramsObject);
        String sign = ApiSignGateway.getSignAll(params, CollectionYiShengActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String api_gateway_supplierRegistrationInfo = urlUtils.api_gateway_supplierRegistrationInfo;
        PostRequest<String> stringStringRequest = OkGo.<String>post(api_gateway_supplierRegistrationInfo, true, true, CollectionYiShengActivity.this).tag(api_gateway_supplierRegistrationInfo);
        ((PostRequest) stringStringRequest.paramsObject(params)).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Code 2000 with status OK and non-empty data fills the form through updateData;
                // 2000 with ERROR shows the message and closes this screen on confirm; 99204 leads
                // to re-login; any other code just shows the message.
                if (code == 2000) {
                    String data = gatewayReturnBean.getData();
                    if (gatewayReturnBean.getStatus().equals("OK")) {
                        if (!StringUtils.isEmpty(data)) {
                            RegistrationInfoBean registrationInfoBean = JSON.parseObject(data, RegistrationInfoBean.class);
                            if (registrationInfoBean != null) {
                                updateData(registrationInfoBean);
                            }
                        }
                    } else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                        MessageDialog.show(CollectionYiShengActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }

                } else if (code == 99204) {
                    // Re-login clears the stored login state, opens LoginActivity and then
                    // finishes the activities tracked by AppManager.
                    WaitDialog.dismiss();
                    MessageDialog.show(CollectionYiShengActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SupplierApplication applicationContext = (SupplierApplication) getApplicationContext();
                            applicationContext.imdata.setUserLoginState(false);
                            gotoActivity(CollectionYiShengActivity.this, LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    WaitDialog.dismiss();
                    MessageDialog.show(CollectionYiShengActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });
    }

    /**
     * Text and URL fields are added only when non-empty, so a draft omits anything untouched;
     * memberType, accountType and operateType are always sent, and accountCardImg is added for
     * private settlement whatever its value. E.g. a draft with only a licence number under the
     * defaults carries supplierId, licenseNo, memberType 2, accountCardImg, accountType 2 and
     * operateType 1.
     */
    private void payChannelRegistration(int operateType) {
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsObject = new JSONObject();
        paramsObject.put("supplierId", getSupplierId());
        if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
            paramsObject.put("businessLicenseImg", businessLicenseImageUrl);
        }
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
            paramsObject.put("faceImg", cardPositiveImageUrl);
        }
        if (!TextUtils.isEmpty(cardSideImageUrl)) {
            paramsObject.put("backImg", cardSideImageUrl);
        }
        if (!TextUtils.isEmpty(storeLegalCardNum)) {
            paramsObject.put("identityNo", storeLegalCardNum);
        }
        if (!TextUtils.isEmpty(mLegalCardStartTime)) {
            paramsObject.put("startDate", mLegalCardStartTime);
        }
        if (!TextUtils.isEmpty(mLegalCardEndTime)) {
            paramsObject.put("endDate", mLegalCardEndTime);
        }
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime)) {
            paramsObject.put("establishDate", mBusinessLicenseStartTime);
        }
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            paramsObject.put("validPeriod", mBusinessLicenseEndTime);
        }
        if (!TextUtils.isEmpty(businessLicenseCode)) {
            paramsObject.put("licenseNo", businessLicenseCode);
        }
        if (!TextUtils.isEmpty(businessLicenseName)) {
            paramsObject.put("companyName", businessLicenseName);
        }
        if (!TextUtils.isEmpty(storeLegalUserName)) {
            paramsObject.put("legalPerson", storeLegalUserName);
        }
        paramsObject.put("memberType", businessAccessType);

        if (!TextUtils.isEmpty(storeLegalPhone)) {
            paramsObject.put("legalPhone", storeLegalPhone);
        }
        if (!TextUtils.isEmpty(openingPermitImageUrl)) {
            paramsObject.put("accountImg", openingPermitImageUrl);
        }

        if (!TextUtils.isEmpty(storeSettlementName)) {
            paramsObject.put("accountName", storeSettlementName);
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)) {
            paramsObject.put("accountCardNo", storeSettlementAccount);
        }
        if (merchantSettlementType == 2) {
            paramsObject.put("accountCardImg", bankCardUrl);
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)) {
            paramsObject.put("accountBankName", storeSettlementBankName);
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)) {
            paramsObject.put("accountBankNo", storeSettlementBankNum);
        }
        if (!TextUtils.isEmpty(corpCardNo)) {
            paramsObject.put("corpCardNo", corpCardNo);
        }

        paramsObject.put("accountType", merchantSettlementType);
        //operateType 1=保存，2=提交
        paramsObject.put("operateType", operateType);
        params.put("data", paramsObject);
        String sign = ApiSignGateway.getSignAll(params, CollectionYiShengActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String api_gateway_supplierRegister = urlUtils.api_gateway_supplierRegister;
        PostRequest<String> stringStringRequest = OkGo.<String>post(api_gateway_supplierRegister, true, true, CollectionYiShengActivity.this).tag(api_gateway_supplierRegister);
        ((PostRequest) stringStringRequest.paramsObject(params)).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A submit (operateType 2) uses the commit dialog opened in onStart; a draft uses
                // the progress dialog; success and error both close the matching one.
                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String message = gatewayReturnBean.getMessage();
                String status = gatewayReturnBean.getStatus();
                int code = gatewayReturnBean.getCode();
                if (code == 2000) {
                    gatewayReturnBean.getData();

                    // On OK a draft shows a toast and closes the screen, while a submit shows the
                    // server's message and queries the account state, which may open another
                    // screen.
                    if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                        if (operateType == 1) {
                            Toasty.normal(CollectionYiShengActivity.this, "保存成功").show();
                            finish();
                        } else {
                            Toasty.normal(CollectionYiShengActivity.this, message).show();
                            querySupplierRegistrationState();
                        }
                    } else {
                        // Code 2000 with a non-OK status keeps the form open and only shows the
                        // server's message.
                        MessageDialog.show(CollectionYiShengActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else if (code == 99204) {
                    MessageDialog.show(CollectionYiShengActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SupplierApplication applicationContext = (SupplierApplication) getApplicationContext();
                            applicationContext.imdata.setUserLoginState(false);
                            gotoActivity(CollectionYiShengActivity.this, LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    MessageDialog.show(CollectionYiShengActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (operateType == 2) {

                    showCommitDialog();
                } else {
                    showProgressDialog();
                }
            }
        });
    }

    /**
     * 重新提交注册申请
     */
    private void payChannelResubmitRegistration() {
        // Builds the same data object as payChannelRegistration field by field, but without
        // operateType, and posts it to the resubmit endpoint; a change to either field list has to
        // be mirrored in the other.
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsObject = new JSONObject();
        paramsObject.put("supplierId", getSupplierId());
        if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
            paramsObject.put("businessLicenseImg", businessLicenseImageUrl);
        }
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
            paramsObject.put("faceImg", cardPositiveImageUrl);
        }
        if (!TextUtils.isEmpty(cardSideImageUrl)) {
            paramsObject.put("backImg", cardSideImageUrl);
        }
        if (!TextUtils.isEmpty(storeLegalCardNum)) {
            paramsObject.put("identityNo", storeLegalCardNum);
        }
        if (!TextUtils.isEmpty(mLegalCardStartTime)) {
            paramsObject.put("startDate", mLegalCardStartTime);
        }
        if (!TextUtils.isEmpty(mLegalCardEndTime)) {
            paramsObject.put("endDate", mLegalCardEndTime);
        }
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime)) {
            paramsObject.put("establishDate", mBusinessLicenseStartTime);
        }
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            paramsObject.put("validPeriod", mBusinessLicenseEndTime);
        }
        if (!TextUtils.isEmpty(businessLicenseCode)) {
            paramsObject.put("licenseNo", businessLicenseCode);
        }
        if (!TextUtils.isEmpty(businessLicenseName)) {
            paramsObject.put("companyName", businessLicenseName);
        }
        if (!TextUtils.isEmpty(storeLegalUserName)) {
            paramsObject.put("legalPerson", storeLegalUserName);
        }
        paramsObject.put("memberType", businessAccessType);

        if (!TextUtils.isEmpty(storeLegalPhone)) {
            paramsObject.put("legalPhone", storeLegalPhone);
        }
        if (!TextUtils.isEmpty(openingPermitImageUrl)) {
            paramsObject.put("accountImg", openingPermitImageUrl);
        }

        if (!TextUtils.isEmpty(storeSettlementName)) {
            paramsObject.put("accountName", storeSettlementName);
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)) {
            paramsObject.put("accountCardNo", storeSettlementAccount);
        }
        if (merchantSettlementType == 2) {
            paramsObject.put("accountCardImg", bankCardUrl);
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)) {
            paramsObject.put("accountBankName", storeSettlementBankName);
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)) {
            paramsObject.put("accountBankNo", storeSettlementBankNum);
        }
        if (!TextUtils.isEmpty(corpCardNo)) {
            paramsObject.put("corpCardNo", corpCardNo);
        }

        // accountType is always sent, even when no settlement checkbox was chosen, carrying the
        // current merchantSettlementType.
        paramsObject.put("accountType", merchantSettlementType);

        params.put("data", paramsObject);
        String sign = ApiSignGateway.getSignAll(params, CollectionYiShengActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String api_gateway_supplierRegistrationResubmit = urlUtils.api_gateway_supplierRegistrationResubmit;
        PostRequest<String> stringStringRequest = OkGo.<String>post(api_gateway_supplierRegistrationResubmit, true, true, CollectionYiShengActivity.this).tag(api_gateway_supplierRegistrationResubmit);
        ((PostRequest) stringStringRequest.paramsObject(params)).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The commit dialog opened in onStart is closed before parsing, so it also goes
                // away when the response leads to a dialog or to another screen.
                hideCommitDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String message = gatewayReturnBean.getMessage();
                String status = gatewayReturnBean.getStatus();
                int code = gatewayReturnBean.getCode();
                if (code == 2000) {
                    gatewayReturnBean.getData();

                    if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                        Toasty.normal(CollectionYiShengActivity.this, message).show();
                        // A successful resubmit follows the same path as a first submit: toast
                        // with the server's message, then the state query.
                        querySupplierRegistrationState();
                    } else {
                        MessageDialog.show(CollectionYiShengActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else if (code == 99204) {
                    MessageDialog.show(CollectionYiShengActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SupplierApplication applicationContext = (SupplierApplication) getApplicationContext();
                            applicationContext.imdata.setUserLoginState(false);
                            gotoActivity(CollectionYiShengActivity.this, LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    MessageDialog.show(CollectionYiShengActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideCommitDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showCommitDialog();
            }
        });
    }
    /**
     * 通过查询易生虚拟账户的状态，判断当前商家的填写信息是否跳到服务商进件成功页面
     */
    private void querySupplierRegistrationState() {
        // Unlike the other calls, this request sets the body directly and adds the sys-id,
        // access-token and user-token headers itself instead of going through paramsObject or
        // mapToBody.
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsObject = new JSONObject();
        paramsObject.put("supplierId", getSupplierId());
        params.put("data", paramsObject);
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String requestJsonString = com.alibaba.fastjson.JSON.toJSONString(params);
        // A local variable named JSON hides the fastjson class in this method, which is why the
        // fastjson calls here use the fully qualified name.
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, requestJsonString);
        String apiCode = new UrlUtils().api_gateway_supplierRegistrationState;
        PostRequest<String> stringStringPostRequest = OkGo.<String>post(apiCode, true, true, this).tag(apiCode);
        ((PostRequest<String>) ((PostRequest<String>) ((PostRequest<String>) ((PostRequest<String>) stringStringPostRequest.upRequestBody(body)).headers("sys-id", "2019")).headers("Authorization-accessToken", getAuthorizationAccessToken())).headers("user-token", getuserToken())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes any WaitDialog, including the one the retry button in onError opens.
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        String status = gatewayReturnBean.getStatus();
                        if (!StringUtils.isEmpty(status) && status.equals("OK")) {

                            String data = gatewayReturnBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject dataJsonObj = JSONObject.parseObject(data);
                                // easyPayVirtualState 0 starts a new instance of this activity
                                // while this one stays open; 4 opens CollectionYishengInfoActivity
                                // and finishes this one; any other value does nothing. A null
                                // value fails on unboxing and ends in the parse-error dialog.
                                if (dataJsonObj != null && dataJsonObj.containsKey("easyPayVirtualState")) {
                                    int easyPayVirtualState = dataJsonObj.getInteger("easyPayVirtualState");
                                    if (easyPayVirtualState == 0) {
                                        gotoActivity(CollectionYiShengActivity.this, CollectionYiShengActivity.class);
                                    } else if (easyPayVirtualState == 4) {
                                        gotoActivity(CollectionYiShengActivity.this, CollectionYishengInfoActivity.class);
                                        finish();
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(CollectionYiShengActivity.this, "", "\n" + message);
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(CollectionYiShengActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication applicationContext = (SupplierApplication) getApplicationContext();
                                applicationContext.imdata.setUserLoginState(false);
                                gotoActivity(CollectionYiShengActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    }
                } catch (Exception e) {
                    MessageDialog.show(CollectionYiShengActivity.this, "", "\n数据解析异常！");
                }
            }

            // Network failure offers retry or cancel; retry shows a WaitDialog and calls this
            // method again, one request per tap, while cancel clears the stored login state and
            // stays on this screen.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(CollectionYiShengActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(CollectionYiShengActivity.this, "获取用户信息中");
                        querySupplierRegistrationState();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication applicationContext = (SupplierApplication) getApplicationContext();
                        applicationContext.imdata.setUserLoginState(false);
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
     * A missing or "0" memberType falls back to company (2); e.g. "3" selects individual, and
     * checking that box runs setBusinessPersonStatus through its listener. The company box is
     * already checked by initView, so checking it again fires no event.
     */
    private void updateData(RegistrationInfoBean registrationInfoBean) {
        //商家系统进件类型 3-个体；2-企业
        String memberTypeStr = registrationInfoBean.getMemberType();

        if (!TextUtils.isEmpty(memberTypeStr) && !memberTypeStr.equals("0")) {
            businessAccessType = Integer.valueOf(memberTypeStr);
        } else {
            businessAccessType = 2;
        }

        if (businessAccessType == 2) {
            businessCompanyCb.setChecked(true);
        } else if (businessAccessType == 3) {
            businessPersonCb.setChecked(true);
        }

        String businessLicenseImg = registrationInfoBean.getBusinessLicenseImg();
        // Stored images go through updatePicture, which shows them and their close icons but does
        // not start OCR, so loading a record does not overwrite the filled fields with recognised
        // values.
        if (!TextUtils.isEmpty(businessLicenseImg)) {
            businessLicenseImageUrl = businessLicenseImg;
            updatePicture(businessLicenseImg, COLLECTION_REQUEST_BUSINESS_LICENSE);

        }

        String licenseNo = registrationInfoBean.getLicenseNo();
        if (!TextUtils.isEmpty(licenseNo)) {
            businessLicenseCode = licenseNo;
            businessLicenseCodeEt.setText(businessLicenseCode);
        }
        String companyName = registrationInfoBean.getCompanyName();
        if (!TextUtils.isEmpty(companyName)) {
            businessLicenseName = companyName;
            businessLicenseNameEt.setText(businessLicenseName);
        }
        String establishDate = registrationInfoBean.getEstablishDate();
        String validPeriod = registrationInfoBean.getValidPeriod();
        // Both dates are needed; they are kept as yyyyMMdd and shown as yyyy-MM-dd, e.g.
        // "20200101" and "20400101" display "2020-01-01 至 2040-01-01".
        if (!TextUtils.isEmpty(establishDate) && !TextUtils.isEmpty(validPeriod)) {
            mBusinessLicenseStartTime = registrationInfoBean.getEstablishDate();
            mBusinessLicenseEndTime = registrationInfoBean.getValidPeriod();
            String validPeriodStart = DateUtils.parseServerTime(registrationInfoBean.getEstablishDate(), "yyyyMMdd", "yyyy-MM-dd");
            String validPeriodEnd = DateUtils.parseServerTime(registrationInfoBean.getValidPeriod(), "yyyyMMdd", "yyyy-MM-dd");
            businessLicenseValidityTv.setText(validPeriodStart + " 至 " + validPeriodEnd);
        }

        String faceImg = registrationInfoBean.getFaceImg();
        if (!TextUtils.isEmpty(faceImg)) {
            cardPositiveImageUrl = faceImg;
            updatePicture(cardPositiveImageUrl, COLLECTION_REQUEST_CARD_POSITIVE);

        }
        String backImg = registrationInfoBean.getBackImg();
        if (!TextUtils.isEmpty(backImg)) {
            cardSideImageUrl = backImg;
            updatePicture(cardSideImageUrl, COLLECTION_REQUEST_CARD_SIDE);

        }

        String legalPerson = registrationInfoBean.getLegalPerson();
        if (!TextUtils.isEmpty(legalPerson)) {
            storeLegalUserName = legalPerson;
            storeLegalUserNameTv.setText(storeLegalUserName);
        }
        String identityNo = registrationInfoBean.getIdentityNo();
        if (!TextUtils.isEmpty(identityNo)) {
            storeLegalCardNum = identityNo;
            storeLegalCardNumTv.setText(storeLegalCardNum);
        }
        String startDate = registrationInfoBean.getStartDate();
        String endDate = registrationInfoBean.getEndDate();
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            mLegalCardStartTime = registrationInfoBean.getStartDate();
            mLegalCardEndTime = registrationInfoBean.getEndDate();
            String legalCardValidityStart = DateUtils.parseServerTime(registrationInfoBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
            String legalCardValidityEnd = DateUtils.parseServerTime(registrationInfoBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
            storeLegalCardValidityTv.setText(legalCardValidityStart + " 至 " + legalCardValidityEnd);
        }
        //手机号
        String legalPhone = registrationInfoBean.getLegalPhone();
        if (!TextUtils.isEmpty(legalPhone)) {
            storeLegalPhone = legalPhone;
            storeLegalPhoneTv.setText(storeLegalPhone);
        }

        // The stored accountType wins; when it is null, a company defaults to public (1) and an
        // individual to private (2). Checking a settlement box here runs its handler when the
        // state changes, clearing the account fields, which is why those fields are filled only
        // after this block.
        if (registrationInfoBean.getAccountType() != null) {
            merchantSettlementType = registrationInfoBean.getAccountType();
            if (registrationInfoBean.getAccountType() == 1) {
                storeSettlementPublicCb.setChecked(true);
            } else if (registrationInfoBean.getAccountType() == 2) {
                storeSettlementPrivateCb.setChecked(true);
            }
        } else {
            if (businessAccessType == 2) {
                merchantSettlementType = 1;
                storeSettlementPublicCb.setChecked(true);
            } else if (businessAccessType == 3) {
                merchantSettlementType = 2;

                storeSettlementPrivateCb.setChecked(true);
            }
        }
        // Private settlement shows the bank card block; for public settlement its visibility is
        // left to the settlement handler that the checkbox above triggered.
        if (merchantSettlementType == 2) {
            uploadBankCardLl.setVisibility(View.VISIBLE);
        }

        String accountName = registrationInfoBean.getAccountName();
        if (!TextUtils.isEmpty(accountName)) {
            storeSettlementName = accountName;
            storeSettlementNameTv.setText(storeSettlementName);
        }
        String accountCardNo = registrationInfoBean.getAccountCardNo();
        if (!TextUtils.isEmpty(accountCardNo)) {
            storeSettlementAccount = accountCardNo;
            storeSettlementAccountTv.setText(storeSettlementAccount);
            if (!TextUtils.isEmpty(storeSettlementAccount)) {
                storeSettlementAccountTv.setEnabled(false);
            }
        }

        String accountBankNo = registrationInfoBean.getAccountBankNo();
        if (!TextUtils.isEmpty(accountBankNo)) {
            storeSettlementBankNum = accountBankNo;
            storeSettlementBankNumTv.setText(storeSettlementBankNum);
        }

        String accountBankName = registrationInfoBean.getAccountBankName();
        if (!TextUtils.isEmpty(accountBankName)) {
            storeSettlementBankName = accountBankName;
            storeSettlementBankNameTv.setText(storeSettlementBankName);

        }

        String accountImg = registrationInfoBean.getAccountImg();
        if (!TextUtils.isEmpty(accountImg)) {
            openingPermitImageUrl = accountImg;
            uploadOpeningPermitLl.setVisibility(View.VISIBLE);
            updatePicture(openingPermitImageUrl, COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO);

        }
        String accountCardImg = registrationInfoBean.getAccountCardImg();
        if (!TextUtils.isEmpty(accountCardImg)) {
            bankCardUrl = accountCardImg;//银行卡
            updatePicture(bankCardUrl, COLLECTION_REQUEST_BANK_CARD_PHOTO);
        }
        //如果是企业且为对私，需要上传补充信息（企业对公账号）
        corpCardNo = registrationInfoBean.getCorpCardNo();
        // Only a company on private settlement shows the corporate row, filled with the stored
        // number or cleared; every other combination hides it.
        if (businessAccessType == 2&&merchantSettlementType==2) {
            corpCardNoLl.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(corpCardNo)){
                corpCardNoEt.setText(corpCardNo);
            }else {
                corpCardNoEt.setText("");
            }
        }else {
            corpCardNoLl.setVisibility(View.GONE);
        }

        // After a record loads, both type choices and the settlement account are locked.
        // updateData runs only when the response carried data that parsed into a bean, so without
        // a record the form stays editable.
        businessPersonCb.setEnabled(false);
        businessCompanyCb.setEnabled(false);
        storeSettlementPublicCb.setEnabled(false);
        storeSettlementPrivateCb.setEnabled(false);
        storeSettlementAccountTv.setEnabled(false);
    }


    /**
     * Sends only the URLs relevant to the slot just filled; ID front and back always travel
     * together, since ocrPicHandle calls this only when both exist. Signed like uploadPic, with
     * mode 1 and an empty token.
     */
    private void orcUpload(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsObject = new JSONObject();
        if (requestCode == COLLECTION_REQUEST_BUSINESS_LICENSE) {
            paramsObject.put("businessLicenseImg", businessLicenseImageUrl);
        }

        if (requestCode == COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO) {
            paramsObject.put("accountImg", openingPermitImageUrl);
        }

        if (requestCode == COLLECTION_REQUEST_BANK_CARD_PHOTO) {
            paramsObject.put("accountCardImg", bankCardUrl);
        }

        if (requestCode == COLLECTION_REQUEST_CARD_POSITIVE || requestCode == COLLECTION_REQUEST_CARD_SIDE) {
            paramsObject.put("faceImg", cardPositiveImageUrl);
            paramsObject.put("backImg", cardSideImageUrl);
        }

        params.put("data", paramsObject);
        String sign = ApiSignGateway.getSignAll(params, CollectionYiShengActivity.this, 1, "", true);
        params.put("sign", sign);

        String requestJsonStr = JSON.toJSONString(params);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, requestJsonStr);

        showProgressDialog();
        UrlUtils urlUtils = new UrlUtils();
        String apiCode = urlUtils.api_payChannelOcr;
        PostRequest<String> stringStringPostRequest = OkGo.<String>post(apiCode, true, true, CollectionYiShengActivity.this).tag(apiCode);
        ((PostRequest) stringStringPostRequest.paramsObject(params)).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();
                    // OK status parses the OCR bean and hands it to setOrcData with the same
                    // request code; any other status shows the server's message as a toast.
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        PayChannelOcrBean payChannelOcrBean = JSON.parseObject(data, PayChannelOcrBean.class);
                        if (payChannelOcrBean != null) {
                            setOrcData(payChannelOcrBean, requestCode);
                        }
                    } else {
                        Toasty.normal(CollectionYiShengActivity.this, message).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageDialog.show(CollectionYiShengActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Only non-empty recognised values overwrite the form. Text goes into the EditTexts and
     * reaches the fields through getInputData, while recognised dates are written straight into
     * the date fields.
     */
    private void setOrcData(PayChannelOcrBean payChannelOcrBean, int requestCode) {
        if (requestCode == COLLECTION_REQUEST_BUSINESS_LICENSE) {
            if (!TextUtils.isEmpty(payChannelOcrBean.getCompanyName())) {
                businessLicenseNameEt.setText(payChannelOcrBean.getCompanyName());
            }
            if (!TextUtils.isEmpty(payChannelOcrBean.getLicenseNo())) {
                businessLicenseCodeEt.setText(payChannelOcrBean.getLicenseNo());
            }
            if (!TextUtils.isEmpty(payChannelOcrBean.getEstablishDate()) && !TextUtils.isEmpty(payChannelOcrBean.getValidPeriod())) {
                String businessLicenseValidityStart = DateUtils.parseServerTime(payChannelOcrBean.getEstablishDate(), "yyyyMMdd", "yyyy-MM-dd");
                String businessLicenseValidityEnd = DateUtils.parseServerTime(payChannelOcrBean.getValidPeriod(), "yyyyMMdd", "yyyy-MM-dd");
                businessLicenseValidityTv.setText(businessLicenseValidityStart + " 至 " + businessLicenseValidityEnd);
                mBusinessLicenseStartTime = payChannelOcrBean.getEstablishDate();
                mBusinessLicenseEndTime = payChannelOcrBean.getValidPeriod();
            }

            if (!TextUtils.isEmpty(payChannelOcrBean.getLegalPerson())) {
                storeLegalUserNameTv.setText(payChannelOcrBean.getLegalPerson());
            }

        }

        // An end date containing 永久 or 长期 is stored as 20991231 and shown as 2099-12-31; e.g.
        // start "20200101" with end "长期" shows "2020-01-01 至 2099-12-31". The start date is stored
        // only when an end date is present too.
        if (requestCode == COLLECTION_REQUEST_CARD_POSITIVE || requestCode == COLLECTION_REQUEST_CARD_SIDE) {
            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityNo())) {
                storeLegalCardNumTv.setText(payChannelOcrBean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(payChannelOcrBean.getStartDate()) && !TextUtils.isEmpty(payChannelOcrBean.getEndDate())) {
                String storeLegalCardValidityStart = DateUtils.parseServerTime(payChannelOcrBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
                mLegalCardStartTime = payChannelOcrBean.getStartDate();
                //长期也就是2099/12/31做特殊处理
                if (payChannelOcrBean.getEndDate().contains("永久") || payChannelOcrBean.getEndDate().contains("长期") || payChannelOcrBean.getEndDate() == null) {
                    String businessLicenseValidityEnd = DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd");
                    storeLegalCardValidityTv.setText(storeLegalCardValidityStart + " 至 " + businessLicenseValidityEnd);
                    mLegalCardEndTime = "20991231";
                } else {
                    String businessLicenseValidityEnd = DateUtils.parseServerTime(payChannelOcrBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
                    storeLegalCardValidityTv.setText(storeLegalCardValidityStart + " 至 " + businessLicenseValidityEnd);
                    mLegalCardEndTime = payChannelOcrBean.getEndDate();
                }
            }

        }

        // For private settlement the recognised number fills the corporate row and shows it; for
        // public settlement it fills the settlement account and hides the row. An empty recognised
        // number clears whatever was typed there.
        if (requestCode == COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO) {
            //对私时填写企业对公账号，对公时回填结算账号
            corpCardNo = payChannelOcrBean.getCorpCardNo();
            if (merchantSettlementType==2) {
                corpCardNoLl.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(corpCardNo)){
                    corpCardNoEt.setText(corpCardNo);
                }else {
                    corpCardNoEt.setText("");
                }
            }else if (merchantSettlementType==1){
                if(!TextUtils.isEmpty(corpCardNo)){
                    storeSettlementAccountTv.setText(corpCardNo);
                }else {
                    storeSettlementAccountTv.setText("");
                }
                corpCardNoLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the URL in the slot's field, loads it with Glide and shows the close icon; the ID
     * slots also hide their camera icons. Unknown codes change nothing.
     */
    private void updatePicture(String pictureStr, int requestCode) {
        switch (requestCode) {
            case COLLECTION_REQUEST_BUSINESS_LICENSE:
                businessLicenseImageUrl = pictureStr;
                refreshPic(businessLicenseImageUrl, uploadBusinessLicenseIv);
                uploadBusinessLicenseCloseIv.setVisibility(View.VISIBLE);
                break;
            case COLLECTION_REQUEST_CARD_POSITIVE:
                cardPositiveImageUrl = pictureStr;
                refreshPic(cardPositiveImageUrl, cardPositiveIv);
                cardPositiveCameraIv.setVisibility(View.GONE);
                cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case COLLECTION_REQUEST_CARD_SIDE:
                cardSideImageUrl = pictureStr;
                refreshPic(cardSideImageUrl, cardSideIv);
                cardSideCameraIv.setVisibility(View.GONE);
                cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO:
                openingPermitImageUrl = pictureStr;
                refreshPic(openingPermitImageUrl, uploadOpeningPermitIv);
                uploadOpeningPermitCloseIv.setVisibility(View.VISIBLE);
                break;
            case COLLECTION_REQUEST_BANK_CARD_PHOTO:
                bankCardUrl = pictureStr;
                refreshPic(bankCardUrl, uploadBankCardIv);
                uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;
            default:
        }

    }

    /**
     * OCR runs only once the slot's URL exists; the ID card needs both sides, e.g. uploading the
     * front alone starts nothing and uploading the back afterwards sends both.
     */
    private void ocrPicHandle(int requestCode) {
        switch (requestCode) {
            case COLLECTION_REQUEST_BUSINESS_LICENSE:
                if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case COLLECTION_REQUEST_CARD_POSITIVE:
            case COLLECTION_REQUEST_CARD_SIDE:
                if (!TextUtils.isEmpty(cardPositiveImageUrl) && !TextUtils.isEmpty(cardSideImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO:
                if (!TextUtils.isEmpty(openingPermitImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case COLLECTION_REQUEST_BANK_CARD_PHOTO:
                if (!TextUtils.isEmpty(bankCardUrl)) {
                    orcUpload(requestCode);
                }
                break;
            default:
        }
    }

    /**
     * Upload and OCR callbacks can arrive after the user has left, and Glide refuses to start a
     * load for a destroyed activity, so the load is skipped then.
     */
    private void refreshPic(String pictureStr, ImageView imageView) {
        if (!this.isDestroyed()) {
            Glide.with(CollectionYiShengActivity.this).load(pictureStr).apply(options).into(imageView);
        }
    }


    /**
     * Only RESULT_OK is handled, so a cancelled pick or search leaves the form unchanged. All five
     * picture codes share one path that uploads the first item's compressed file for the
     * requesting slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLLECTION_REQUEST_BUSINESS_LICENSE://营业执照
                case COLLECTION_REQUEST_CARD_POSITIVE:
                case COLLECTION_REQUEST_CARD_SIDE:
                case COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO:
                case COLLECTION_REQUEST_BANK_CARD_PHOTO:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result == null || result.isEmpty()) {
                        break;
                    }
                    LocalMedia media = result.get(0);
                    String choosePicPathStr = media.getCompressPath();
                    if (!StringUtils.isEmpty(choosePicPathStr)) {
                        Log.e("fxg", "choosePicPathStr:" + choosePicPathStr);
                        uploadPic(choosePicPathStr, requestCode);
                    } else {
                        Toasty.normal(this, "图片路径为空了").show();
                    }
                    break;
                // The bank search screen returns a serialized SearchBankHanghaoBean under
                // "bankInfoBean"; its bank name and number overwrite both fields.
                case REQEUEST_SEARCH_BANK_CODE://选择开户银行后回填银行名称与行号
                    if(data!=null){
                        Bundle bundle = data.getExtras();
                        if(bundle!=null && bundle.containsKey("bankInfoBean")){
                            SearchBankHanghaoBean bankinfo= (SearchBankHanghaoBean) bundle.getSerializable("bankInfoBean");
                            if (bankinfo!=null) {
                                String bankName=bankinfo.getBankName();
                                String bankCode=bankinfo.getBankNo();
                                storeSettlementBankNameTv.setText(bankName);
                                storeSettlementBankNumTv.setText(bankCode);
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Cannot be dismissed by touching outside, so it stays up until hideCommitDialog runs from the
     * request's success or error callback.
     */
    public void showCommitDialog() {
        //手动显示
        if (iosLoadingDialog == null) {
            iosLoadingDialog = new IOSLoadingDialog().setOnTouchOutside(false);
            iosLoadingDialog.setHintMsg("正在等待支付渠道接收中，请勿关闭本页面");
            iosLoadingDialog.show(getFragmentManager(), "iosLoadingDialog");
        }
    }

    public void hideCommitDialog() {
        if (this.iosLoadingDialog != null) {
            iosLoadingDialog.dismiss();
            this.iosLoadingDialog = null;
        }
    }

    /**
     * Left empty, so this callback has no effect on this screen; the same holds for btnSave and
     * rightMenu below.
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

    /**
     * Dates arrive as yyyy-MM-dd. A start later than the end is rejected with a toast, while equal
     * dates pass; a failed comparison is only logged and the dates are then accepted. E.g.
     * "2021-03-01" to "2031-03-01" stores "20210301"/"20310301" in the pair chosen by
     * currentTimeType and labels the field "2021-03-01 至 2031-03-01".
     */
    @Override
    public void timeChoose(String beginTime, String endTime) {
        //开始时间不能晚于结束时间
        try {
            if (DateUtils.dateToStamp1(beginTime) > DateUtils.dateToStamp1(endTime)) {
                Toasty.normal(this, "开始时间不能大于结束时间").show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (currentTimeType == 1) {
            //营业执照有效期
            mBusinessLicenseStartTime = DateUtils.parseServerTime(beginTime, "yyyy-MM-dd", "yyyyMMdd");
            mBusinessLicenseEndTime = DateUtils.parseServerTime(endTime, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                businessLicenseValidityTv.setText(beginTime + " 至 " + endTime);
            } else {
                // An empty bound shows the placeholder "- 至 -"; the stored fields still take
                // whatever parseServerTime returned for that input.
                businessLicenseValidityTv.setText("- 至 -");
            }

        } else if (currentTimeType == 2) {
            //法人身份证有效期
            mLegalCardStartTime = DateUtils.parseServerTime(beginTime, "yyyy-MM-dd", "yyyyMMdd");
            mLegalCardEndTime = DateUtils.parseServerTime(endTime, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                storeLegalCardValidityTv.setText(beginTime + " 至 " + endTime);
            } else {
                storeLegalCardValidityTv.setText("- 至 -");
            }
        }
    }
}
