/*
 * Holds one record of order, product and settlement values as plain mutable state. Setters store
 * whatever they receive, including null, and nothing is parsed or checked. The four BigDecimal
 * getters are the only accessors that do more than read a field: each returns BigDecimal.ZERO in
 * place of null, so callers can do arithmetic on them directly. The other getters can still return
 * null.
 */
package com.seldenix.space.zh3721.supplier.bean.loan;

import java.math.BigDecimal;

public class SuplierLoanBean {

    /**
     * The five date fields are plain strings. No format is enforced or parsed here, so any
     * ordering or comparison depends on whatever text the caller set.
     */
    private String withDrawDate;
    private String auditDate;
    private String withDrawApplyDate;
    private String settleDate;
    private String orderTime;

    private String id;
    private String orderCode;
    /**
     * The BigDecimal fields may hold null, and only their getters substitute zero, so code inside
     * this class that reads the field directly still needs a null check.
     */
    private BigDecimal productNum;
    private BigDecimal returnProductNum;
    private BigDecimal settleAmount;
    private String productName;
    private String productImage;
    private Integer settleStatus;
    private BigDecimal priceCost;
    private String refuseReason;

    public String getWithDrawDate() {
        return withDrawDate;
    }

    public void setWithDrawDate(String withDrawDate) {
        this.withDrawDate = withDrawDate;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getWithDrawApplyDate() {
        return withDrawApplyDate;
    }

    public void setWithDrawApplyDate(String withDrawApplyDate) {
        this.withDrawApplyDate = withDrawApplyDate;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns BigDecimal.ZERO instead of null so callers can compute without checks. With
     * productNum 5 and returnProductNum never set, getProductNum().subtract(getReturnProductNum())
     * yields 5 rather than throwing NullPointerException.
     */
    public BigDecimal getProductNum() {
        return productNum == null ? BigDecimal.ZERO : (productNum);
    }

    /**
     * Storing null is allowed. The getter then reports zero, so a later read cannot tell an unset
     * value from an explicit zero.
     */
    public void setProductNum(BigDecimal productNum) {
        this.productNum = productNum;
    }

    public BigDecimal getReturnProductNum() {
        return returnProductNum == null ? BigDecimal.ZERO : returnProductNum;
    }

    public void setReturnProductNum(BigDecimal returnProductNum) {
        this.returnProductNum = returnProductNum;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount == null ? BigDecimal.ZERO : settleAmount;
    }

    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    /**
     * Unlike the amount getters, this returns null when no status was set, so unboxing the result
     * to int can throw NullPointerException.
     */
    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public BigDecimal getPriceCost() {
        return priceCost == null ? BigDecimal.ZERO : priceCost;
    }

    public void setPriceCost(BigDecimal priceCost) {
        this.priceCost = priceCost;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
