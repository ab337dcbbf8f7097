/*
 * Carries the fields read from a licence or an ID card as plain strings. A read that leaves a
 * field out leaves it null. No setter checks its format, so a date such as 20200131 stays text and
 * is never parsed here.
 */
package com.seldenix.space.zh3721.supplier.bean.collection;

/**
 * OCR result of a business licence or an ID card; dates as yyyyMMdd.
 */
public class PayChannelOcrBean {

    private String companyName;
    private String licenseNo;
    private String establishDate;
    private String validPeriod;
    private String legalPerson;
    private String identityNo;
    private String startDate;
    private String endDate;
    /**
     * Shares its name and String type with the same field of RegistrationInfoBean, so the value
     * can be copied across by name.
     */
    private String corpCardNo;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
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

    public String getCorpCardNo() {
        return corpCardNo;
    }

    public void setCorpCardNo(String corpCardNo) {
        this.corpCardNo = corpCardNo;
    }
}
