/*
 * Holds a supplier's collection and bank details: legal representative name, phone and id, a
 * registration number, a counterpart bank card number and account, bank name and address, plus two
 * integer type codes. It is a plain mutable bean. Each setter stores its argument and each getter
 * returns it, with no checks, formatting or Parcelable support.
 */
package com.seldenix.space.zh3721.supplier.bean.collection;

public class CollectionInfoBean {
    private String legalName;
    private String supplierName;
    /**
     * legal_phone and legal_id keep snake_case names, and their accessors follow them
     * (getLegal_phone, setLegal_id). Renaming these fields therefore also renames the accessors
     * callers use.
     */
    private String legal_phone;
    private String legal_id;
    private String industrialCommercialNo;
    /**
     * certificationType and supplierType are ints that read 0 until set; the bean gives no meaning
     * to any particular value.
     */
    private int certificationType;
    private String contraryBankCardNo;
    private String bankName;
    private String contraryAccount;
    private int supplierType;
    /**
     * A plain string with its own getter and setter; the bean attaches no rule to it.
     */
    private String classX;
    private String bankAddress;

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getLegal_phone() {
        return legal_phone;
    }

    public void setLegal_phone(String legal_phone) {
        this.legal_phone = legal_phone;
    }

    public String getLegal_id() {
        return legal_id;
    }

    public void setLegal_id(String legal_id) {
        this.legal_id = legal_id;
    }

    public String getIndustrialCommercialNo() {
        return industrialCommercialNo;
    }

    public void setIndustrialCommercialNo(String industrialCommercialNo) {
        this.industrialCommercialNo = industrialCommercialNo;
    }

    public int getCertificationType() {
        return certificationType;
    }

    public void setCertificationType(int certificationType) {
        this.certificationType = certificationType;
    }

    public String getContraryBankCardNo() {
        return contraryBankCardNo;
    }

    public void setContraryBankCardNo(String contraryBankCardNo) {
        this.contraryBankCardNo = contraryBankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getContraryAccount() {
        return contraryAccount;
    }

    public void setContraryAccount(String contraryAccount) {
        this.contraryAccount = contraryAccount;
    }

    public int getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(int supplierType) {
        this.supplierType = supplierType;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }
}
