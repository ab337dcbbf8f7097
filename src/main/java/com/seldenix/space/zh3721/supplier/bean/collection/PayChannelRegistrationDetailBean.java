/*
 * Holds one payment-channel registration record. It covers the store id, company and licence
 * details, legal person, contact and account-holder identities with their image strings and date
 * strings, settlement bank account details, a progress int with an error message, and a set of int
 * switches. It is a plain mutable bean with paired getters and setters and no logic, checks or
 * Parcelable support, so each value is exactly what the last setter stored. Three strings start as
 * empty strings, the other strings start null, and the ints start at 0.
 */
package com.seldenix.space.zh3721.supplier.bean.collection;

public class PayChannelRegistrationDetailBean {

    /**
     * Dates such as createDate, startDate, endDate, establishDate and the contact dates are raw
     * strings; nothing here parses, orders or compares them.
     */
    private String createDate;
    private String storeId;
    /**
     * Fields ending in Img are plain strings returned unchanged; the bean neither loads nor checks
     * what they point to.
     */
    private String accountCardImg;
    private String accountBackImg;
    private String validPeriod;
    private String accountBankName;
    /**
     * Held as a string, not a boolean, so callers compare its text; the bean does not normalise
     * it.
     */
    private String hasPreregister;
    private String corpCardNo;
    /**
     * Starts as an empty string rather than null, so getCapital returns "" on a fresh object;
     * storeCategory and registerAddress share this default.
     */
    private String capital="";
    private String businessName;
    private String startDate;
    private String faceImg;
    private String contactBackImg;
    private String companyName;
    private String contactEndDate;
    private String contactName;
    /**
     * memberType, registAccountType and privateSettleType are int codes that default to 0; the
     * bean enforces no range on them.
     */
    private int memberType;
    private String storeCategory="";
    private String accountIdentityNo;
    private String legalPhone;
    private String establishDate;
    private String registerAddress="";
    private String contactFaceImg;
    private String storePhotoImg;
    private String accountType;
    private String identityNo;
    private String contactPhone;
    private String licenseNo;
    private String legalPerson;
    /**
     * Independent of progress: setting either one never changes the other.
     */
    private String errorMessage;
    /**
     * Starts at 0 and accepts any int, including negative values; the bean enforces no step order.
     */
    private int progress;
    private String endDate;
    private String backImg;
    private String accountFaceImg;
    private String accountPhone;
    private String contactIdentityNo;
    /**
     * A string here, while the switch-like fields below are ints; each keeps its own type through
     * its accessors.
     */
    private String withdrawType;
    private String contactStartDate;
    private String accountBankNo;
    private int registAccountType;
    /**
     * The is-prefixed switches from here down are ints, not booleans, so callers decide which ints
     * mean on or off; each reads 0 until set.
     */
    private int isEnableNonIndependentCashCollect;
    private String accountImg;
    private int privateSettleType;
    private String businessLicenseImg;
    private String accountName;
    private int isEnableCashCollect;
    private int isIndependentDeploy;
    private String authorizationLetterImg;
    private String holdAuthorizationLetterImg;
    private int isCashCollect;
    private int isEnableModifyVirtualAccount;
    private int isEnableNonLegalSettlement;
    private String accountCardNo;

    /**
     * Because the field is an int, the accessor keeps the get prefix plus the full field name
     * rather than the boolean is form.
     */
    public int getIsEnableModifyVirtualAccount() {
        return isEnableModifyVirtualAccount;
    }

    public void setIsEnableModifyVirtualAccount(int isEnableModifyVirtualAccount) {
        this.isEnableModifyVirtualAccount = isEnableModifyVirtualAccount;
    }

    public int getRegistAccountType() {
        return registAccountType;
    }

    public void setRegistAccountType(int registAccountType) {
        this.registAccountType = registAccountType;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactIdentityNo() {
        return contactIdentityNo;
    }

    public void setContactIdentityNo(String contactIdentityNo) {
        this.contactIdentityNo = contactIdentityNo;
    }

    public int getPrivateSettleType() {
        return privateSettleType;
    }

    public void setPrivateSettleType(int privateSettleType) {
        this.privateSettleType = privateSettleType;
    }

    public String getAuthorizationLetterImg() {
        return authorizationLetterImg;
    }

    public void setAuthorizationLetterImg(String authorizationLetterImg) {
        this.authorizationLetterImg = authorizationLetterImg;
    }

    public String getHoldAuthorizationLetterImg() {
        return holdAuthorizationLetterImg;
    }

    public void setHoldAuthorizationLetterImg(String holdAuthorizationLetterImg) {
        this.holdAuthorizationLetterImg = holdAuthorizationLetterImg;
    }

    /**
     * Accessors are not declared in field order; for example, the accountPhone pair sits between
     * this getter and its setter, so look members up by name.
     */
    public String getAccountIdentityNo() {
        return accountIdentityNo;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public void setAccountIdentityNo(String accountIdentityNo) {
        this.accountIdentityNo = accountIdentityNo;
    }

    public String getAccountFaceImg() {
        return accountFaceImg;
    }

    public void setAccountFaceImg(String accountFaceImg) {
        this.accountFaceImg = accountFaceImg;
    }

    public String getAccountBackImg() {
        return accountBackImg;
    }

    public void setAccountBackImg(String accountBackImg) {
        this.accountBackImg = accountBackImg;
    }

    public int getIsEnableNonLegalSettlement() {
        return isEnableNonLegalSettlement;
    }

    public void setIsEnableNonLegalSettlement(int isEnableNonLegalSettlement) {
        this.isEnableNonLegalSettlement = isEnableNonLegalSettlement;
    }

    public String getContactStartDate() {
        return contactStartDate;
    }

    public void setContactStartDate(String contactStartDate) {
        this.contactStartDate = contactStartDate;
    }

    public String getContactEndDate() {
        return contactEndDate;
    }

    public void setContactEndDate(String contactEndDate) {
        this.contactEndDate = contactEndDate;
    }

    public String getContactFaceImg() {
        return contactFaceImg;
    }

    public void setContactFaceImg(String contactFaceImg) {
        this.contactFaceImg = contactFaceImg;
    }

    public String getContactBackImg() {
        return contactBackImg;
    }

    public void setContactBackImg(String contactBackImg) {
        this.contactBackImg = contactBackImg;
    }

    public String getStoreCategory() {
        return storeCategory;
    }

    /**
     * Passing null replaces the empty-string default, so getStoreCategory can return null after
     * such a call.
     */
    public void setStoreCategory(String storeCategory) {
        this.storeCategory = storeCategory;
    }

    /**
     * Returns "" until a setter stores another value; a stored null is returned as null.
     */
    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getIsEnableNonIndependentCashCollect() {
        return isEnableNonIndependentCashCollect;
    }

    public void setIsEnableNonIndependentCashCollect(int isEnableNonIndependentCashCollect) {
        this.isEnableNonIndependentCashCollect = isEnableNonIndependentCashCollect;
    }

    public int getIsIndependentDeploy() {
        return isIndependentDeploy;
    }

    public void setIsIndependentDeploy(int isIndependentDeploy) {
        this.isIndependentDeploy = isIndependentDeploy;
    }

    public int getIsCashCollect() {
        return isCashCollect;
    }

    public void setIsCashCollect(int isCashCollect) {
        this.isCashCollect = isCashCollect;
    }

    public String getCorpCardNo() {
        return corpCardNo;
    }

    public void setCorpCardNo(String corpCardNo) {
        this.corpCardNo = corpCardNo;
    }

    public int getIsEnableCashCollect() {
        return isEnableCashCollect;
    }

    public void setIsEnableCashCollect(int isEnableCashCollect) {
        this.isEnableCashCollect = isEnableCashCollect;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    /**
     * Same default rule as capital: "" until set, and null if null is passed in.
     */
    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    /**
     * Returned unchanged like the other date-like strings; no format is assumed.
     */
    public String getValidPeriod() {
        return validPeriod;
    }

    public String getAccountCardImg() {
        return accountCardImg;
    }

    public void setAccountCardImg(String accountCardImg) {
        this.accountCardImg = accountCardImg;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public String getStorePhotoImg() {
        return storePhotoImg;
    }

    public void setStorePhotoImg(String storePhotoImg) {
        this.storePhotoImg = storePhotoImg;
    }

    public String getAccountImg() {
        return accountImg;
    }

    public void setAccountImg(String accountImg) {
        this.accountImg = accountImg;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountCardNo() {
        return accountCardNo;
    }

    public void setAccountCardNo(String accountCardNo) {
        this.accountCardNo = accountCardNo;
    }

    public String getAccountBankName() {
        return accountBankName;
    }

    public void setAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
    }

    public String getAccountBankNo() {
        return accountBankNo;
    }

    public void setAccountBankNo(String accountBankNo) {
        this.accountBankNo = accountBankNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns the stored int as is; callers that show it need their own range handling.
     */
    public int getProgress() {
        return progress;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Can be null on a fresh object; nothing ties it to progress or any other field.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Returns the stored string; null until set, since only three string fields have an initial
     * value.
     */
    public String getHasPreregister() {
        return hasPreregister;
    }

    /**
     * Accepts any string, including null or empty, without conversion.
     */
    public void setHasPreregister(String hasPreregister) {
        this.hasPreregister = hasPreregister;
    }
}
