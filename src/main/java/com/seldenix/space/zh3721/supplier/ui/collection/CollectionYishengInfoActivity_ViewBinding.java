/*
 * Copies each view of CollectionYishengInfoActivity's layout into the activity's matching field,
 * and later sets all of those fields back to null. The constructor looks up every id under one
 * root view, checks the view's type and assigns it. unbind clears the same fields in the same
 * order and detaches the binding from the activity. A binding is built once, after the layout is
 * in place, and unbound once. The activity may use its view fields only between those two calls.
 * Each field bound in the constructor has a matching null assignment in unbind, and the two lists
 * must be kept in step.
 */
package com.seldenix.space.zh3721.supplier.ui.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

/**
 * Fills and clears the bound view fields of CollectionYishengInfoActivity.
 */
public class CollectionYishengInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind makes it null, which
   * is how a repeated unbind is detected.
   */
  private CollectionYishengInfoActivity target;

  /**
   * Binds against the whole window, so the activity must already have called setContentView.
   * Otherwise the ids are not found and the first lookup throws.
   */
  public CollectionYishengInfoActivity_ViewBinding(CollectionYishengInfoActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains all the ids below, such as an inflated layout. If
   * the root lacks even one of them, the constructor throws and leaves the target only partly
   * filled.
   */
  public CollectionYishengInfoActivity_ViewBinding(CollectionYishengInfoActivity target, View source) {
    // The target is stored before the lookups so that unbind later knows which object to clear. If
    // a lookup throws, the constructor never returns a binding, so there is nothing to unbind.
    this.target = target;

    // Throws if a view id is missing from the layout or has a different type from the field.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // SwipeToLoadLayout finds its scrolling content by the id swipe_target, so this id is tied to
    // that library as well as to this field. Here the view must also be a NestedScrollView.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvOperateStatus = Utils.findRequiredViewAsType(source, R.id.tv_operate_status, "field 'tvOperateStatus'", TextView.class);
    // Each lookup stands alone and writes a different field. Their order has no effect on the
    // result, only on which missing id is reported first.
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.llVipActionBar = Utils.findRequiredViewAsType(source, R.id.ll_vip_actionBar, "field 'llVipActionBar'", LinearLayout.class);
    // The third argument is only used in the exception message. When a field is renamed, change
    // this string with it, or a failure will name a field that no longer exists.
    target.tvBusinessShowName = Utils.findRequiredViewAsType(source, R.id.tv_business_show_name, "field 'tvBusinessShowName'", TextView.class);
    target.tvMerchantNetworkType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_network_type, "field 'tvMerchantNetworkType'", TextView.class);
    // Each info section is bound as a title icon, a title row and a content layout, for example
    // ivMerchantLicenseInfoTitle, rlMerchantLicenseInfoTitle and llMerchantLicenseInfo. These are
    // plain view references and hold no expanded or collapsed state of their own.
    target.ivMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_license_info_title, "field 'ivMerchantLicenseInfoTitle'", ImageView.class);
    target.rlMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_license_info_title, "field 'rlMerchantLicenseInfoTitle'", RelativeLayout.class);
    target.llMerchantLicenseInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_license_info, "field 'llMerchantLicenseInfo'", LinearLayout.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    // Ids are matched exactly, capital letters included. If an id is renamed in the layout but not
    // here, the build fails when no layout defines the old id any more, and this line throws at
    // runtime when only some other layout still defines it.
    target.tvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_business_license_No, "field 'tvBusinessLicenseNo'", TextView.class);
    target.tvMerchantRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_register_name, "field 'tvMerchantRegisterName'", TextView.class);
    target.tvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'tvBusinessAddress'", TextView.class);
    // The field name tvRegisterCaptial and its id are spelled as they are in the activity and the
    // layout. Changing the spelling means changing the field, this line, the message string and
    // the null assignment in unbind together.
    target.tvRegisterCaptial = Utils.findRequiredViewAsType(source, R.id.tv_register_captial, "field 'tvRegisterCaptial'", TextView.class);
    target.tvBusinessLicenseValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_business_license_validity_time, "field 'tvBusinessLicenseValidityTime'", TextView.class);
    target.ivMerchantLegalPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_legal_person_info_title, "field 'ivMerchantLegalPersonInfoTitle'", ImageView.class);
    target.rlMerchantLegalPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_legal_person_info_title, "field 'rlMerchantLegalPersonInfoTitle'", RelativeLayout.class);
    target.llMerchantLegalPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_legal_person_info, "field 'llMerchantLegalPersonInfo'", LinearLayout.class);
    target.ivIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_front, "field 'ivIDCardFront'", ImageView.class);
    target.ivIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_back, "field 'ivIDCardBack'", ImageView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_name, "field 'tvLegalPersonName'", TextView.class);
    target.tvLegalPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_ID_card_No, "field 'tvLegalPersonIDCardNo'", TextView.class);
    target.tvLegalPersonIDCardValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_ID_card_validity_time, "field 'tvLegalPersonIDCardValidityTime'", TextView.class);
    target.tvLegalPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_phone, "field 'tvLegalPersonPhone'", TextView.class);
    target.tvLegalPersonPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_phone_title, "field 'tvLegalPersonPhoneTitle'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    // ll_not_legal_card_info and the views after it are looked up whether or not the activity
    // shows them. A hidden or gone view is still found, so only its absence from the layout
    // throws.
    target.llNotLegalCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_not_legal_card_info, "field 'llNotLegalCardInfo'", LinearLayout.class);
    target.tvNotLegalPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_not_legal_person_ID_card_No, "field 'tvNotLegalPersonIDCardNo'", TextView.class);
    target.ivHoldAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_hold_auth_letter_photo, "field 'ivHoldAuthLetterPhoto'", ImageView.class);
    target.ivNotLegalIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_front, "field 'ivNotLegalIDCardFront'", ImageView.class);
    target.ivNotLegalIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_back, "field 'ivNotLegalIDCardBack'", ImageView.class);
    target.ivMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_settle_info_title, "field 'ivMerchantSettleInfoTitle'", ImageView.class);
    target.llMerchantSettleInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_settle_info, "field 'llMerchantSettleInfo'", LinearLayout.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_No, "field 'tvAccountNo'", TextView.class);
    target.ivAccountLicense = Utils.findRequiredViewAsType(source, R.id.iv_account_license, "field 'ivAccountLicense'", ImageView.class);
    target.tvLineNumber = Utils.findRequiredViewAsType(source, R.id.tv_line_number, "field 'tvLineNumber'", TextView.class);
    target.tvSettleBankName = Utils.findRequiredViewAsType(source, R.id.tv_settle_bank_name, "field 'tvSettleBankName'", TextView.class);
    // rlMerchantSettleInfoTitle is bound here rather than next to the other settle-info title
    // views. Its place in the list changes nothing, because no lookup depends on another.
    target.rlMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_settle_info_title, "field 'rlMerchantSettleInfoTitle'", RelativeLayout.class);
    target.ivShopFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_front_photo, "field 'ivShopFrontPhoto'", ImageView.class);
    target.llBusinessShowName = Utils.findRequiredViewAsType(source, R.id.ll_business_show_name, "field 'llBusinessShowName'", LinearLayout.class);
    target.llAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.ll_auth_letter_photo, "field 'llAuthLetterPhoto'", LinearLayout.class);
    target.llBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_photo, "field 'llBankCardPhoto'", LinearLayout.class);
    target.ivAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_auth_letter_photo, "field 'ivAuthLetterPhoto'", ImageView.class);
    target.llHoldAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.ll_hold_auth_letter_photo, "field 'llHoldAuthLetterPhoto'", LinearLayout.class);
    target.tvSupportAccountType = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type, "field 'tvSupportAccountType'", TextView.class);
    target.llAccountLicense = Utils.findRequiredViewAsType(source, R.id.ll_account_license, "field 'llAccountLicense'", LinearLayout.class);
    target.ivBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_photo, "field 'ivBankCardPhoto'", ImageView.class);
    // The type check is by instance, so a layout view that subclasses RelativeLayout also passes
    // for these RelativeLayout fields.
    target.rlContractPhone = Utils.findRequiredViewAsType(source, R.id.rl_contract_phone, "field 'rlContractPhone'", RelativeLayout.class);
    target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
    target.tvOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_open_account_No, "field 'tvOpenAccountNo'", TextView.class);
    target.rlOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.rl_open_account_No, "field 'rlOpenAccountNo'", RelativeLayout.class);
    // Field and id names differ here: llSettleBankCardPhone reads ll_settle_phone_bank_phone, and
    // tvSettleBankCardPhone reads tv_settle_phone_bank_phone. Searching for one name will not find
    // the other.
    target.llSettleBankCardPhone = Utils.findRequiredViewAsType(source, R.id.ll_settle_phone_bank_phone, "field 'llSettleBankCardPhone'", LinearLayout.class);
    target.tvSettleBankCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_settle_phone_bank_phone, "field 'tvSettleBankCardPhone'", TextView.class);
    // Fields ending in Single or Zfb are bound from ids ending in _single or _zfb. Every variant
    // is bound every time, so the layout must contain all of them, whichever one the activity
    // shows.
    target.tvSupportAccountTypeSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_single, "field 'tvSupportAccountTypeSingle'", TextView.class);
    target.tvSupportPicOneTypeName = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name, "field 'tvSupportPicOneTypeName'", TextView.class);
    target.ivIdentificationPicOne = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_one, "field 'ivIdentificationPicOne'", ImageView.class);
    target.tvStoreNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_store_number_one, "field 'tvStoreNumberOne'", TextView.class);
    target.tvSupportPicTwoTypeName = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name, "field 'tvSupportPicTwoTypeName'", TextView.class);
    target.ivIdentificationPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_two, "field 'ivIdentificationPicTwo'", ImageView.class);
    target.tvStoreNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_store_number_two, "field 'tvStoreNumberTwo'", TextView.class);
    target.tvSupportPicOneTypeNameSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_single, "field 'tvSupportPicOneTypeNameSingle'", TextView.class);
    target.ivIdentificationPicSingle = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_single, "field 'ivIdentificationPicSingle'", ImageView.class);
    target.tvStoreNumberSingle = Utils.findRequiredViewAsType(source, R.id.tv_store_number_single, "field 'tvStoreNumberSingle'", TextView.class);
    target.llWechatAuthenticationSingle = Utils.findRequiredViewAsType(source, R.id.ll_wechat_authentication_single, "field 'llWechatAuthenticationSingle'", LinearLayout.class);
    target.tvSupportAccountTypeZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_zfb, "field 'tvSupportAccountTypeZfb'", TextView.class);
    target.tvSupportPicOneTypeNameZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_zfb, "field 'tvSupportPicOneTypeNameZfb'", TextView.class);
    target.ivIdentificationPicOneZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_one_zfb, "field 'ivIdentificationPicOneZfb'", ImageView.class);
    target.tvStoreNumberOneZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_one_zfb, "field 'tvStoreNumberOneZfb'", TextView.class);
    target.tvSupportPicTwoTypeNameZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_zfb, "field 'tvSupportPicTwoTypeNameZfb'", TextView.class);
    target.ivIdentificationPicTwoZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_two_zfb, "field 'ivIdentificationPicTwoZfb'", ImageView.class);
    target.tvStoreNumberTwoZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_two_zfb, "field 'tvStoreNumberTwoZfb'", TextView.class);
    target.tvSupportPicOneTypeNameSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_single_zfb, "field 'tvSupportPicOneTypeNameSingleZfb'", TextView.class);
    target.ivIdentificationPicSingleZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_single_zfb, "field 'ivIdentificationPicSingleZfb'", ImageView.class);
    target.tvStoreNumberSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_single_zfb, "field 'tvStoreNumberSingleZfb'", TextView.class);
    target.llZhifubaoAuthenticationSingle = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_authentication_single, "field 'llZhifubaoAuthenticationSingle'", LinearLayout.class);
    target.tvSupportAccountTypeSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_single_zfb, "field 'tvSupportAccountTypeSingleZfb'", TextView.class);
    target.llWechatAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_wechat_authentication, "field 'llWechatAuthentication'", LinearLayout.class);
    target.tvWechatIdentification = Utils.findRequiredViewAsType(source, R.id.tv_wechat_identification, "field 'tvWechatIdentification'", TextView.class);
    // LLMerchantIdentification starts with two capitals while its id is
    // ll_merchant_identification. The field name and the message string follow the activity's
    // declaration, not the id.
    target.LLMerchantIdentification = Utils.findRequiredViewAsType(source, R.id.ll_merchant_identification, "field 'LLMerchantIdentification'", LinearLayout.class);
    target.rlZhifubaoAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao_authentication, "field 'rlZhifubaoAuthentication'", RelativeLayout.class);
    target.tvZhifubaoIdentification = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_identification, "field 'tvZhifubaoIdentification'", TextView.class);
    target.llZhifubaoAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_authentication, "field 'llZhifubaoAuthentication'", LinearLayout.class);
    target.rlWechatAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_wechat_authentication, "field 'rlWechatAuthentication'", RelativeLayout.class);
    target.tvSupportPicTwoTypeNameSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_single, "field 'tvSupportPicTwoTypeNameSingle'", TextView.class);
    // This is the last lookup. Once the constructor returns, every field assigned above is
    // non-null, because findRequiredViewAsType throws rather than return null.
    target.tvSupportPicTwoTypeNameSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_single_zfb, "field 'tvSupportPicTwoTypeNameSingleZfb'", TextView.class);
  }

  /**
   * Clears every field bound above so the activity no longer holds references to those views.
   * After this, reading any of them in the activity gives null.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before the stored field is cleared, so the assignments below
    // still reach the activity.
    CollectionYishengInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means any later call fails the check above, even if a line
    // below were to throw.
    this.target = null;

    // Fields are nulled in the order they were bound. A field bound above but left out here keeps
    // its view referenced after unbind.
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.ivSpeed = null;
    target.tvAuditStatus = null;
    target.tvAuditTime = null;
    target.tvOperateStatus = null;
    target.ivRefresh = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.llVipActionBar = null;
    target.tvBusinessShowName = null;
    target.tvMerchantNetworkType = null;
    target.ivMerchantLicenseInfoTitle = null;
    target.rlMerchantLicenseInfoTitle = null;
    target.llMerchantLicenseInfo = null;
    target.ivBusinessLicense = null;
    target.tvBusinessLicenseNo = null;
    target.tvMerchantRegisterName = null;
    target.tvBusinessAddress = null;
    target.tvRegisterCaptial = null;
    target.tvBusinessLicenseValidityTime = null;
    target.ivMerchantLegalPersonInfoTitle = null;
    target.rlMerchantLegalPersonInfoTitle = null;
    target.llMerchantLegalPersonInfo = null;
    target.ivIDCardFront = null;
    target.ivIDCardBack = null;
    target.tvLegalPersonName = null;
    target.tvLegalPersonIDCardNo = null;
    target.tvLegalPersonIDCardValidityTime = null;
    target.tvLegalPersonPhone = null;
    target.tvLegalPersonPhoneTitle = null;
    target.tvIndustry = null;
    target.llNotLegalCardInfo = null;
    target.tvNotLegalPersonIDCardNo = null;
    target.ivHoldAuthLetterPhoto = null;
    target.ivNotLegalIDCardFront = null;
    target.ivNotLegalIDCardBack = null;
    target.ivMerchantSettleInfoTitle = null;
    target.llMerchantSettleInfo = null;
    target.tvAccountType = null;
    target.tvAccountName = null;
    target.tvAccountNo = null;
    target.ivAccountLicense = null;
    target.tvLineNumber = null;
    target.tvSettleBankName = null;
    target.rlMerchantSettleInfoTitle = null;
    target.ivShopFrontPhoto = null;
    target.llBusinessShowName = null;
    target.llAuthLetterPhoto = null;
    target.llBankCardPhoto = null;
    target.ivAuthLetterPhoto = null;
    target.llHoldAuthLetterPhoto = null;
    target.tvSupportAccountType = null;
    target.llAccountLicense = null;
    target.ivBankCardPhoto = null;
    target.rlContractPhone = null;
    target.tvContractPhone = null;
    target.tvOpenAccountNo = null;
    target.rlOpenAccountNo = null;
    // Fields are cleared by their own names, not by their ids, so these two are cleared under the
    // same names they were bound to.
    target.llSettleBankCardPhone = null;
    target.tvSettleBankCardPhone = null;
    target.tvSupportAccountTypeSingle = null;
    target.tvSupportPicOneTypeName = null;
    target.ivIdentificationPicOne = null;
    target.tvStoreNumberOne = null;
    target.tvSupportPicTwoTypeName = null;
    target.ivIdentificationPicTwo = null;
    target.tvStoreNumberTwo = null;
    target.tvSupportPicOneTypeNameSingle = null;
    target.ivIdentificationPicSingle = null;
    target.tvStoreNumberSingle = null;
    target.llWechatAuthenticationSingle = null;
    target.tvSupportAccountTypeZfb = null;
    target.tvSupportPicOneTypeNameZfb = null;
    target.ivIdentificationPicOneZfb = null;
    target.tvStoreNumberOneZfb = null;
    target.tvSupportPicTwoTypeNameZfb = null;
    target.ivIdentificationPicTwoZfb = null;
    target.tvStoreNumberTwoZfb = null;
    target.tvSupportPicOneTypeNameSingleZfb = null;
    target.ivIdentificationPicSingleZfb = null;
    target.tvStoreNumberSingleZfb = null;
    target.llZhifubaoAuthenticationSingle = null;
    target.tvSupportAccountTypeSingleZfb = null;
    target.llWechatAuthentication = null;
    target.tvWechatIdentification = null;
    // Cleared under the same capitalised name it was assigned in the constructor.
    target.LLMerchantIdentification = null;
    target.rlZhifubaoAuthentication = null;
    target.tvZhifubaoIdentification = null;
    target.llZhifubaoAuthentication = null;
    target.rlWechatAuthentication = null;
    target.tvSupportPicTwoTypeNameSingle = null;
    // After this line the activity reaches none of the old views through its fields, and the
    // binding keeps no state because target is already null.
    target.tvSupportPicTwoTypeNameSingleZfb = null;
  }
}
