/*
 * Carries the full record of one order return as plain mutable fields, each with one getter and
 * one setter. No method derives, checks or links any value, so a read gives what the last setter
 * stored, or the Java default if none ran: null for strings and lists, 0 for the two int fields.
 * Amounts and dates are strings, so any sum, comparison or ordering must parse them first. The
 * list setters store the list they are given, and the getters return that same reference, so a
 * change made through one holder is seen by all.
 */
package com.seldenix.space.zh3721.supplier.bean.order;

import java.util.List;

public class OrderReturnDetailBean {

    private String groupCode;
    private String buyUserName;
    private String buyUserPhone;
    /**
     * Held apart from buyUserPhone. Setting either phone leaves the other unchanged, so the caller
     * must keep the masked and the plain number in step.
     */
    private String maskBuyUserPhone;
    private String buyUserAddress;
    private String returnExplain;

    private String orderReturnCode;
    /**
     * A string, not a number. Nothing relates it to realReturnAmount or platformRealReturnAmount,
     * so all three can disagree and a change to one leaves the others as they were.
     */
    private String returnAmount;

    private String supplierContact;

    //小店信息
    private String supplierStoreName;
    private String supplierStoreAddress;
    private String supplierContactPhone;

    private String vendorId;

    /**
     * This and the other date fields are free strings with no format check. Sorting them as text
     * only matches time order if every value uses one fixed-width format.
     */
    private String applyArbitrationDate;
    private String realReturnAmount;
    /**
     * Paired with returnStateText, but the class maps neither into the other, so both must be set
     * together. An unset state reads 0, which cannot be told apart from a state explicitly set to
     * 0.
     */
    private int returnState;
    private String returnStateText;


    private String customerServicePhone;

    /**
     * Kept as a string code beside its display text, with the same rule as the state pair: the two
     * are only consistent if set together.
     */
    private String returnType;
    private String returnTypeText;

    private String refundDate; //退款时间
    private String returnAuditRefuseReason; //拒绝退款理由


    private String returnApplyDate;   //退款申请时间
    private String firstAuditDate;   //平台初审时间


    private String returnCancelDate; //关闭退款时间
    private String returnDeliverDate;   //填运退货单号时间
    private String allowArbitrationDate; //同意客户仲裁时间

    //退货信息
    private String returnNumber;
    private String returnReason;
    /**
     * The image and audio lists may be null or empty, and readers should handle both cases.
     */
    private List<String> returnImages;
    private List<String> returnAudios;
    /**
     * Independent of returnAudios: storing a single audio here does not add it to the list, and
     * filling the list leaves this null.
     */
    private String returnAudio;
    /**
     * An int flag rather than a boolean, so any value set is kept as given. An unset flag reads 0.
     */
    private int applyIsArbitration;

    private String platformAuditReason;
    /**
     * Stored separately from realReturnAmount. Nothing chooses between the two amounts, so the
     * reader decides which one to show.
     */
    private String platformRealReturnAmount;


    /**
     * Uses the same ReturnGoodItem element type as the list-row bean, so item objects can be
     * placed in either one.
     */
    private List<ReturnGoodItem> returnItems;

    /**
     * Returns the stored list itself, or null if it was never set. A caller that adds to it
     * changes this bean.
     */
    public List<String> getReturnAudios() {
        return returnAudios;
    }

    public void setReturnAudios(List<String> returnAudios) {
        this.returnAudios = returnAudios;
    }

    public String getOrderReturnCode() {
        return orderReturnCode;
    }

    public void setOrderReturnCode(String orderReturnCode) {
        this.orderReturnCode = orderReturnCode;
    }

    /**
     * Reads orderReturnId, which is declared further down. In Java, field placement does not
     * affect the accessors.
     */
    public String getOrderReturnId() {
        return orderReturnId;
    }

    public void setOrderReturnId(String orderReturnId) {
        this.orderReturnId = orderReturnId;
    }

    /**
     * Distinct from orderReturnCode. The class never derives one from the other, so each must be
     * set on its own.
     */
    private String orderReturnId;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getBuyUserPhone() {
        return buyUserPhone;
    }

    public void setBuyUserPhone(String buyUserPhone) {
        this.buyUserPhone = buyUserPhone;
    }

    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    public String getReturnStateText() {
        return returnStateText;
    }

    public void setReturnStateText(String returnStateText) {
        this.returnStateText = returnStateText;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getRealReturnAmount() {
        return realReturnAmount;
    }

    public void setRealReturnAmount(String realReturnAmount) {
        this.realReturnAmount = realReturnAmount;
    }

    public String getReturnNumber() {
        return returnNumber;
    }

    public void setReturnNumber(String returnNumber) {
        this.returnNumber = returnNumber;
    }


    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getSupplierStoreName() {
        return supplierStoreName;
    }

    public void setSupplierStoreName(String supplierStoreName) {
        this.supplierStoreName = supplierStoreName;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public String getSupplierContact() {
        return supplierContact;
    }

    public void setSupplierContact(String supplierContact) {
        this.supplierContact = supplierContact;
    }

    public String getSupplierContactPhone() {
        return supplierContactPhone;
    }

    public void setSupplierContactPhone(String supplierContactPhone) {
        this.supplierContactPhone = supplierContactPhone;
    }

    public String getSupplierStoreAddress() {
        return supplierStoreAddress;
    }

    public void setSupplierStoreAddress(String supplierStoreAddress) {
        this.supplierStoreAddress = supplierStoreAddress;
    }

    public String getMaskSupplierContactPhone() {
        return maskSupplierContactPhone;
    }

    public void setMaskSupplierContactPhone(String maskSupplierContactPhone) {
        this.maskSupplierContactPhone = maskSupplierContactPhone;
    }

    /**
     * The masked copy of supplierContactPhone, declared after its accessors. As with the buyer
     * phone, nothing masks the value here, and it stays null unless set directly.
     */
    private String maskSupplierContactPhone;

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnTypeText() {
        return returnTypeText;
    }

    public void setReturnTypeText(String returnTypeText) {
        this.returnTypeText = returnTypeText;
    }

    public String getReturnAuditRefuseReason() {
        return returnAuditRefuseReason;
    }

    public void setReturnAuditRefuseReason(String returnAuditRefuseReason) {
        this.returnAuditRefuseReason = returnAuditRefuseReason;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getReturnApplyDate() {
        return returnApplyDate;
    }

    public void setReturnApplyDate(String returnApplyDate) {
        this.returnApplyDate = returnApplyDate;
    }

    public String getReturnCancelDate() {
        return returnCancelDate;
    }

    public void setReturnCancelDate(String returnCancelDate) {
        this.returnCancelDate = returnCancelDate;
    }

    public String getReturnDeliverDate() {
        return returnDeliverDate;
    }

    public void setReturnDeliverDate(String returnDeliverDate) {
        this.returnDeliverDate = returnDeliverDate;
    }

    public String getApplyArbitrationDate() {
        return applyArbitrationDate;
    }

    public void setApplyArbitrationDate(String applyArbitrationDate) {
        this.applyArbitrationDate = applyArbitrationDate;
    }

    public String getAllowArbitrationDate() {
        return allowArbitrationDate;
    }

    public void setAllowArbitrationDate(String allowArbitrationDate) {
        this.allowArbitrationDate = allowArbitrationDate;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnExplain() {
        return returnExplain;
    }

    public void setReturnExplain(String returnExplain) {
        this.returnExplain = returnExplain;
    }

    public String getBuyUserName() {
        return buyUserName;
    }

    public void setBuyUserName(String buyUserName) {
        this.buyUserName = buyUserName;
    }

    public String getMaskBuyUserPhone() {
        return maskBuyUserPhone;
    }

    public void setMaskBuyUserPhone(String maskBuyUserPhone) {
        this.maskBuyUserPhone = maskBuyUserPhone;
    }

    public String getBuyUserAddress() {
        return buyUserAddress;
    }

    public void setBuyUserAddress(String buyUserAddress) {
        this.buyUserAddress = buyUserAddress;
    }

    /**
     * Gives back the list reference stored by setReturnImages, not a copy.
     */
    public List<String> getReturnImages() {
        return returnImages;
    }

    public void setReturnImages(List<String> returnImages) {
        this.returnImages = returnImages;
    }

    public String getReturnAudio() {
        return returnAudio;
    }

    public void setReturnAudio(String returnAudio) {
        this.returnAudio = returnAudio;
    }

    public int getApplyIsArbitration() {
        return applyIsArbitration;
    }

    public void setApplyIsArbitration(int applyIsArbitration) {
        this.applyIsArbitration = applyIsArbitration;
    }

    public String getFirstAuditDate() {
        return firstAuditDate;
    }

    public void setFirstAuditDate(String firstAuditDate) {
        this.firstAuditDate = firstAuditDate;
    }

    public String getPlatformAuditReason() {
        return platformAuditReason;
    }

    public void setPlatformAuditReason(String platformAuditReason) {
        this.platformAuditReason = platformAuditReason;
    }

    public String getPlatformRealReturnAmount() {
        return platformRealReturnAmount;
    }

    public void setPlatformRealReturnAmount(String platformRealReturnAmount) {
        this.platformRealReturnAmount = platformRealReturnAmount;
    }

    /**
     * Returns the stored item list or null. Iterating it without a null check fails when no items
     * were set.
     */
    public List<ReturnGoodItem> getReturnItems() {
        return returnItems;
    }

    public void setReturnItems(List<ReturnGoodItem> returnItems) {
        this.returnItems = returnItems;
    }


}
