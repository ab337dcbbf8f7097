/*
 * Holds the whole payment-channel registration as one flat bean. It covers licence data, legal
 * person and ID card data, a phone number, settlement account data, and several image fields
 * (those ending in Img) kept as strings. Every field is a String except accountType, an Integer
 * that stays null rather than 0 when never set. Dates are plain text, so a value such as 20301231
 * is neither parsed nor checked. No setter validates its input.
 */
package com.seldenix.space.zh3721.supplier.bean.collection;

/**
 * The stored payment-channel registration; dates as yyyyMMdd.
 */
public class RegistrationInfoBean {

    /**
     * Kept as free text, and the bean imposes no set of allowed values.
     */
    private String memberType;
    private String businessLicenseImg;
    /**
     * licenseNo, companyName, establishDate, validPeriod, legalPerson, identityNo, startDate,
     * endDate and corpCardNo share their names and String type with PayChannelOcrBean, so OCR
     * values map onto them one to one.
     */
    private String licenseNo;
    private String companyName;
    private String establishDate;
    private String validPeriod;
    private String faceImg;
    private String backImg;
    private String legalPerson;
    private String identityNo;
    private String startDate;
    private String endDate;
    private String legalPhone;
    /**
     * Integer rather than int, so callers must check for null before unboxing. For example,
     * testing getAccountType() == 1 on a null value throws NullPointerException.
     */
    private Integer accountType; // 1 / 2
    private String accountName;
    private String accountCardNo;
    private String accountBankNo;
    private String accountBankName;
    private String accountImg;
    private String accountCardImg;
    private String corpCardNo;

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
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

    public String getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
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

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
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

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    /**
     * Returns the boxed value as it is, null included.
     */
    public Integer getAccountType() {
        return accountType;
    }

    /**
     * Accepts null, which leaves the account type unset.
     */
    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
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

    public String getAccountBankNo() {
        return accountBankNo;
    }

    public void setAccountBankNo(String accountBankNo) {
        this.accountBankNo = accountBankNo;
    }

    public String getAccountBankName() {
        return accountBankName;
    }

    public void setAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
    }

    public String getAccountImg() {
        return accountImg;
    }

    public void setAccountImg(String accountImg) {
        this.accountImg = accountImg;
    }

    public String getAccountCardImg() {
        return accountCardImg;
    }

    public void setAccountCardImg(String accountCardImg) {
        this.accountCardImg = accountCardImg;
    }

    public String getCorpCardNo() {
        return corpCardNo;
    }

    public void setCorpCardNo(String corpCardNo) {
        this.corpCardNo = corpCardNo;
    }
}
