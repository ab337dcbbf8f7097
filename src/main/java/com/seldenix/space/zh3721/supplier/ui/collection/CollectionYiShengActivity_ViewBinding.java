/*
 * Binds the view fields of a CollectionYiShengActivity to views found by id and later clears them,
 * following the Butterknife Unbinder pattern. The one-argument constructor searches the activity's
 * whole window; the two-argument constructor searches any root it is given and does every lookup,
 * failing at once when an id is absent or the view has another type. unbind nulls the same fields
 * so that the activity stops holding views, and it may run only once per binder.
 */
package com.seldenix.space.zh3721.supplier.ui.collection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

/**
 * Fills and clears the bound view fields of CollectionYiShengActivity.
 */
public class CollectionYiShengActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the only thing that marks the binder as already unbound.
   */
  private CollectionYiShengActivity target;

  /**
   * The content view has to be set before this runs; otherwise the first lookup finds nothing and
   * throws.
   */
  public CollectionYiShengActivity_ViewBinding(CollectionYiShengActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionYiShengActivity_ViewBinding(CollectionYiShengActivity target, View source) {
    // If a lookup throws, the constructor fails, and the fields assigned before it keep their
    // views.
    this.target = target;

    // Throws if a view id is missing from the layout or has a different type from the field.
    target.tvOperateGuide = Utils.findRequiredViewAsType(source, R.id.tv_operate_guide, "field 'tvOperateGuide'", TextView.class);
    // Each call takes the id, a description that only appears in the exception message, and the
    // class to cast to. The result is assigned straight to the field, so the field's declared type
    // must be that class or one of its supertypes.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // business_person_cb and business_company_cb are bound as two separate CheckBox fields;
    // nothing in this binder links their checked states.
    target.businessPersonCb = Utils.findRequiredViewAsType(source, R.id.business_person_cb, "field 'businessPersonCb'", CheckBox.class);
    target.businessCompanyCb = Utils.findRequiredViewAsType(source, R.id.business_company_cb, "field 'businessCompanyCb'", CheckBox.class);
    // Ids that share a prefix still bind to separate fields, and each is searched from the root,
    // not from the view bound just before it.
    target.storeBusinessLicenseInfoExpendLl = Utils.findRequiredViewAsType(source, R.id.store_business_license_info_expend_ll, "field 'storeBusinessLicenseInfoExpendLl'", LinearLayout.class);
    target.storeBusinessLicenseInfoExpendIv = Utils.findRequiredViewAsType(source, R.id.store_business_license_info_expend_iv, "field 'storeBusinessLicenseInfoExpendIv'", ImageView.class);
    target.storeBusinessLicenseInfoLl = Utils.findRequiredViewAsType(source, R.id.store_business_license_info_ll, "field 'storeBusinessLicenseInfoLl'", LinearLayout.class);
    // upload_business_license has an image and a close image but no LinearLayout field, unlike the
    // upload_opening_permit, upload_store_top, upload_bank_card and upload_settle_authority
    // groups.
    target.uploadBusinessLicenseIv = Utils.findRequiredViewAsType(source, R.id.upload_business_license_iv, "field 'uploadBusinessLicenseIv'", ImageView.class);
    target.uploadBusinessLicenseCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_business_license_close_iv, "field 'uploadBusinessLicenseCloseIv'", ImageView.class);
    target.businessLicenseCodeEt = Utils.findRequiredViewAsType(source, R.id.business_license_code_et, "field 'businessLicenseCodeEt'", EditText.class);
    target.businessLicenseNameEt = Utils.findRequiredViewAsType(source, R.id.business_license_name_et, "field 'businessLicenseNameEt'", EditText.class);
    target.businessLicenseValidityTv = Utils.findRequiredViewAsType(source, R.id.business_license_validity_tv, "field 'businessLicenseValidityTv'", TextView.class);
    target.uploadOpeningPermitLl = Utils.findRequiredViewAsType(source, R.id.upload_opening_permit_ll, "field 'uploadOpeningPermitLl'", LinearLayout.class);
    target.uploadOpeningPermitIv = Utils.findRequiredViewAsType(source, R.id.upload_opening_permit_iv, "field 'uploadOpeningPermitIv'", ImageView.class);
    target.uploadOpeningPermitCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_opening_permit_close_iv, "field 'uploadOpeningPermitCloseIv'", ImageView.class);
    // fund_collect_group_yes_cb and fund_collect_group_no_cb are likewise two independent CheckBox
    // fields.
    target.fundCollectGroupYesCb = Utils.findRequiredViewAsType(source, R.id.fund_collect_group_yes_cb, "field 'fundCollectGroupYesCb'", CheckBox.class);
    target.fundCollectGroupNoCb = Utils.findRequiredViewAsType(source, R.id.fund_collect_group_no_cb, "field 'fundCollectGroupNoCb'", CheckBox.class);
    target.uploadStoreTopLl = Utils.findRequiredViewAsType(source, R.id.upload_store_top_ll, "field 'uploadStoreTopLl'", LinearLayout.class);
    target.uploadStoreTopIv = Utils.findRequiredViewAsType(source, R.id.upload_store_top_iv, "field 'uploadStoreTopIv'", ImageView.class);
    target.uploadStoreTopCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_store_top_close_iv, "field 'uploadStoreTopCloseIv'", ImageView.class);
    // card_positive and card_side each bind one RelativeLayout and three ImageViews; the same
    // four-view shape is repeated under the not_legal_person_ prefix near the end, bound to
    // separate fields.
    target.cardPositiveRl = Utils.findRequiredViewAsType(source, R.id.card_positive_rl, "field 'cardPositiveRl'", RelativeLayout.class);
    target.cardPositiveIv = Utils.findRequiredViewAsType(source, R.id.card_positive_iv, "field 'cardPositiveIv'", ImageView.class);
    target.cardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_iv, "field 'cardPositiveCameraIv'", ImageView.class);
    target.cardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_close_iv, "field 'cardPositiveCameraCloseIv'", ImageView.class);
    target.cardSideRl = Utils.findRequiredViewAsType(source, R.id.card_side_rl, "field 'cardSideRl'", RelativeLayout.class);
    target.cardSideIv = Utils.findRequiredViewAsType(source, R.id.card_side_iv, "field 'cardSideIv'", ImageView.class);
    target.cardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_iv, "field 'cardSideCameraIv'", ImageView.class);
    target.cardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_close_iv, "field 'cardSideCameraCloseIv'", ImageView.class);
    // Several fields with a Tv suffix are bound as EditText, e.g. storeLegalUserNameTv,
    // storeLegalCardNumTv and storeLegalPhoneTv. The class argument, not the suffix, decides what
    // the layout view must be.
    target.storeLegalUserNameTv = Utils.findRequiredViewAsType(source, R.id.store_legal_user_name_tv, "field 'storeLegalUserNameTv'", EditText.class);
    target.storeLegalCardNumTv = Utils.findRequiredViewAsType(source, R.id.store_legal_card_num_tv, "field 'storeLegalCardNumTv'", EditText.class);
    // Bound as TextView, not EditText; changing the class argument without changing the view in
    // the layout makes this lookup throw.
    target.storeLegalCardValidityTv = Utils.findRequiredViewAsType(source, R.id.store_legal_card_validity_tv, "field 'storeLegalCardValidityTv'", TextView.class);
    target.storeLegalPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.store_legal_phone_title_tv, "field 'storeLegalPhoneTitleTv'", TextView.class);
    target.storeLegalPhoneTv = Utils.findRequiredViewAsType(source, R.id.store_legal_phone_tv, "field 'storeLegalPhoneTv'", EditText.class);
    target.storeLegalInfoExpendLl = Utils.findRequiredViewAsType(source, R.id.store_legal_info_expend_ll, "field 'storeLegalInfoExpendLl'", LinearLayout.class);
    target.storeLegalInfoExpendIv = Utils.findRequiredViewAsType(source, R.id.store_legal_info_expend_iv, "field 'storeLegalInfoExpendIv'", ImageView.class);
    target.storeLegalInfoLl = Utils.findRequiredViewAsType(source, R.id.store_legal_info_ll, "field 'storeLegalInfoLl'", LinearLayout.class);
    // storeSettlementPublicCb and storeSettlementPrivateCb are two more independent CheckBoxes;
    // storeNoLegalPersonSettlementPrivateCb below is a third, bound separately again.
    target.storeSettlementPublicCb = Utils.findRequiredViewAsType(source, R.id.store_settlement_public_cb, "field 'storeSettlementPublicCb'", CheckBox.class);
    target.storeSettlementPrivateCb = Utils.findRequiredViewAsType(source, R.id.store_settlement_private_cb, "field 'storeSettlementPrivateCb'", CheckBox.class);
    target.storeSettlementBankNameTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_name_tv, "field 'storeSettlementBankNameTv'", EditText.class);
    target.storeSettlementBankNumTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_num_tv, "field 'storeSettlementBankNumTv'", EditText.class);
    // tv_queryHanghao mixes case; the R.id name must match the layout's android:id exactly, as
    // must corpCardNo_et and corpCardNo_ll at the end.
    target.tvQueryHanghao = Utils.findRequiredViewAsType(source, R.id.tv_queryHanghao, "field 'tvQueryHanghao'", TextView.class);
    target.storeSettlementNameTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_name_tv, "field 'storeSettlementNameTv'", EditText.class);
    target.storeSettlementAccountTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_account_tv, "field 'storeSettlementAccountTv'", EditText.class);
    target.storeSettlementInfoExpendLl = Utils.findRequiredViewAsType(source, R.id.store_settlement_info_expend_ll, "field 'storeSettlementInfoExpendLl'", LinearLayout.class);
    target.storeSettlementInfoExpendIv = Utils.findRequiredViewAsType(source, R.id.store_settlement_info_expend_iv, "field 'storeSettlementInfoExpendIv'", ImageView.class);
    target.uploadBankCardLl = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_ll, "field 'uploadBankCardLl'", LinearLayout.class);
    target.uploadBankCardIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_iv, "field 'uploadBankCardIv'", ImageView.class);
    target.uploadBankCardCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_close_iv, "field 'uploadBankCardCloseIv'", ImageView.class);
    target.storeSettlementBankCardPhoneLl = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_card_phone_ll, "field 'storeSettlementBankCardPhoneLl'", LinearLayout.class);
    target.storeSettlementBankCardPhoneTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_card_phone_tv, "field 'storeSettlementBankCardPhoneTv'", EditText.class);
    target.storeSettlementInfoLl = Utils.findRequiredViewAsType(source, R.id.store_settlement_info_ll, "field 'storeSettlementInfoLl'", LinearLayout.class);
    target.businessLicenseAddressEt = Utils.findRequiredViewAsType(source, R.id.business_license_address_et, "field 'businessLicenseAddressEt'", EditText.class);
    // A TextView, while the address and capital fields next to it are EditText.
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.registerCapitalEt = Utils.findRequiredViewAsType(source, R.id.register_capital_et, "field 'registerCapitalEt'", EditText.class);
    target.rlRegisterCapital = Utils.findRequiredViewAsType(source, R.id.rl_register_capital, "field 'rlRegisterCapital'", RelativeLayout.class);
    target.llNotLegalPersonCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_not_legal_person_card_info, "field 'llNotLegalPersonCardInfo'", LinearLayout.class);
    target.storeNoLegalPersonSettlementPrivateCb = Utils.findRequiredViewAsType(source, R.id.store_no_legal_person_settlement_private_cb, "field 'storeNoLegalPersonSettlementPrivateCb'", CheckBox.class);
    target.storeNoLegalPersonSettlementPrivateLl = Utils.findRequiredViewAsType(source, R.id.store_no_legal_person_settlement_private_ll, "field 'storeNoLegalPersonSettlementPrivateLl'", LinearLayout.class);
    target.confirmStoreLegalPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.confirm_store_legal_phone_title_tv, "field 'confirmStoreLegalPhoneTitleTv'", TextView.class);
    target.confirmStoreLegalPhoneTv = Utils.findRequiredViewAsType(source, R.id.confirm_store_legal_phone_tv, "field 'confirmStoreLegalPhoneTv'", EditText.class);
    // Both are cast to TextView, so the layout views may be TextView or any subclass of it, such
    // as Button.
    target.btnDraftCollection = Utils.findRequiredViewAsType(source, R.id.btn_draft_collection, "field 'btnDraftCollection'", TextView.class);
    target.btnSubmitCollection = Utils.findRequiredViewAsType(source, R.id.btn_submit_collection, "field 'btnSubmitCollection'", TextView.class);
    // This binder only assigns fields and attaches no listeners to these or any other views.
    target.tvSettleAuthorityTemplateDown = Utils.findRequiredViewAsType(source, R.id.tv_settle_authority_template_down, "field 'tvSettleAuthorityTemplateDown'", TextView.class);
    target.uploadSettleAuthorityLl = Utils.findRequiredViewAsType(source, R.id.upload_settle_authority_ll, "field 'uploadSettleAuthorityLl'", LinearLayout.class);
    target.uploadSettleAuthorityIv = Utils.findRequiredViewAsType(source, R.id.upload_settle_authority_iv, "field 'uploadSettleAuthorityIv'", ImageView.class);
    target.uploadSettleAuthorityCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_settle_authority_close_iv, "field 'uploadSettleAuthorityCloseIv'", ImageView.class);
    target.llUploadHandleSettleAuthorityTip = Utils.findRequiredViewAsType(source, R.id.ll_upload_handle_settle_authority_tip, "field 'llUploadHandleSettleAuthorityTip'", LinearLayout.class);
    target.llHandleSettleAuthorityBlock = Utils.findRequiredViewAsType(source, R.id.ll_handle_settle_authority_block, "field 'llHandleSettleAuthorityBlock'", LinearLayout.class);
    target.ivUploadHandleSettleAuthorityTip = Utils.findRequiredViewAsType(source, R.id.iv_upload_handle_settle_authority_tip, "field 'ivUploadHandleSettleAuthorityTip'", ImageView.class);
    target.uploadHandleSettleAuthorityIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_settle_authority_iv, "field 'uploadHandleSettleAuthorityIv'", ImageView.class);
    target.uploadHandleSettleAuthorityCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_settle_authority_close_iv, "field 'uploadHandleSettleAuthorityCloseIv'", ImageView.class);
    // Mirrors cardPositiveRl to cardSideCameraCloseIv above, under the not_legal_person_ prefix.
    target.notLegalPersonCardPositiveRl = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_rl, "field 'notLegalPersonCardPositiveRl'", RelativeLayout.class);
    target.notLegalPersonCardPositiveIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_iv, "field 'notLegalPersonCardPositiveIv'", ImageView.class);
    target.notLegalPersonCardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_camera_iv, "field 'notLegalPersonCardPositiveCameraIv'", ImageView.class);
    target.notLegalPersonCardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_camera_close_iv, "field 'notLegalPersonCardPositiveCameraCloseIv'", ImageView.class);
    target.notLegalPersonCardSideRl = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_rl, "field 'notLegalPersonCardSideRl'", RelativeLayout.class);
    target.notLegalPersonCardSideIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_iv, "field 'notLegalPersonCardSideIv'", ImageView.class);
    target.notLegalPersonCardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_camera_iv, "field 'notLegalPersonCardSideCameraIv'", ImageView.class);
    target.notLegalPersonCardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_camera_close_iv, "field 'notLegalPersonCardSideCameraCloseIv'", ImageView.class);
    target.notLegalPersonStoreLegalCardNumTv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_store_legal_card_num_tv, "field 'notLegalPersonStoreLegalCardNumTv'", EditText.class);
    target.llIsEnableCashCollect = Utils.findRequiredViewAsType(source, R.id.ll_is_enable_cash_collect, "field 'llIsEnableCashCollect'", LinearLayout.class);
    target.corpCardNoEt = Utils.findRequiredViewAsType(source, R.id.corpCardNo_et, "field 'corpCardNoEt'", EditText.class);
    target.corpCardNoLl = Utils.findRequiredViewAsType(source, R.id.corpCardNo_ll, "field 'corpCardNoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable while its fields are cleared after this.target is
    // nulled.
    CollectionYiShengActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order. A field added to
    // only one of the two lists is either never bound or still held after unbind.
    target.tvOperateGuide = null;
    target.llRoot = null;
    target.businessPersonCb = null;
    target.businessCompanyCb = null;
    target.storeBusinessLicenseInfoExpendLl = null;
    target.storeBusinessLicenseInfoExpendIv = null;
    target.storeBusinessLicenseInfoLl = null;
    target.uploadBusinessLicenseIv = null;
    target.uploadBusinessLicenseCloseIv = null;
    target.businessLicenseCodeEt = null;
    target.businessLicenseNameEt = null;
    target.businessLicenseValidityTv = null;
    target.uploadOpeningPermitLl = null;
    target.uploadOpeningPermitIv = null;
    target.uploadOpeningPermitCloseIv = null;
    target.fundCollectGroupYesCb = null;
    target.fundCollectGroupNoCb = null;
    target.uploadStoreTopLl = null;
    target.uploadStoreTopIv = null;
    target.uploadStoreTopCloseIv = null;
    // The card groups and their not_legal_person_ mirrors are cleared like the rest; only the
    // activity's references are dropped, and the views themselves are left as they are.
    target.cardPositiveRl = null;
    target.cardPositiveIv = null;
    target.cardPositiveCameraIv = null;
    target.cardPositiveCameraCloseIv = null;
    target.cardSideRl = null;
    target.cardSideIv = null;
    target.cardSideCameraIv = null;
    target.cardSideCameraCloseIv = null;
    target.storeLegalUserNameTv = null;
    target.storeLegalCardNumTv = null;
    target.storeLegalCardValidityTv = null;
    target.storeLegalPhoneTitleTv = null;
    target.storeLegalPhoneTv = null;
    target.storeLegalInfoExpendLl = null;
    target.storeLegalInfoExpendIv = null;
    target.storeLegalInfoLl = null;
    target.storeSettlementPublicCb = null;
    target.storeSettlementPrivateCb = null;
    target.storeSettlementBankNameTv = null;
    target.storeSettlementBankNumTv = null;
    target.tvQueryHanghao = null;
    target.storeSettlementNameTv = null;
    target.storeSettlementAccountTv = null;
    target.storeSettlementInfoExpendLl = null;
    target.storeSettlementInfoExpendIv = null;
    target.uploadBankCardLl = null;
    target.uploadBankCardIv = null;
    target.uploadBankCardCloseIv = null;
    target.storeSettlementBankCardPhoneLl = null;
    target.storeSettlementBankCardPhoneTv = null;
    target.storeSettlementInfoLl = null;
    target.businessLicenseAddressEt = null;
    target.industryTv = null;
    target.registerCapitalEt = null;
    target.rlRegisterCapital = null;
    target.llNotLegalPersonCardInfo = null;
    target.storeNoLegalPersonSettlementPrivateCb = null;
    target.storeNoLegalPersonSettlementPrivateLl = null;
    target.confirmStoreLegalPhoneTitleTv = null;
    target.confirmStoreLegalPhoneTv = null;
    // After unbind any use of these fields in the activity sees null, and calling a method on one
    // throws NullPointerException.
    target.btnDraftCollection = null;
    target.btnSubmitCollection = null;
    target.tvSettleAuthorityTemplateDown = null;
    target.uploadSettleAuthorityLl = null;
    target.uploadSettleAuthorityIv = null;
    target.uploadSettleAuthorityCloseIv = null;
    target.llUploadHandleSettleAuthorityTip = null;
    target.llHandleSettleAuthorityBlock = null;
    target.ivUploadHandleSettleAuthorityTip = null;
    target.uploadHandleSettleAuthorityIv = null;
    target.uploadHandleSettleAuthorityCloseIv = null;
    target.notLegalPersonCardPositiveRl = null;
    target.notLegalPersonCardPositiveIv = null;
    target.notLegalPersonCardPositiveCameraIv = null;
    target.notLegalPersonCardPositiveCameraCloseIv = null;
    target.notLegalPersonCardSideRl = null;
    target.notLegalPersonCardSideIv = null;
    target.notLegalPersonCardSideCameraIv = null;
    target.notLegalPersonCardSideCameraCloseIv = null;
    target.notLegalPersonStoreLegalCardNumTv = null;
    target.llIsEnableCashCollect = null;
    target.corpCardNoEt = null;
    // The last binding; a view added to the constructor list needs a matching line near here.
    target.corpCardNoLl = null;
  }
}
