/*
 * Holds one settlement record tied to a purchase order as a mutable set of fields, with one getter
 * and one setter per field and no other logic. Nothing is checked or derived: each setter
 * overwrites its field and each getter returns it, so a field never set reads as null, 0 or 0.0.
 */
package com.seldenix.space.zh3721.supplier.bean.details;

/**
 * @描述 账单
 */
public class OneInvoiceAmountBean {

    private String id;
    private int settleStatus;//结算状态
    private String purchaseOrderId;//采购单ID
    /**
     * A primitive double, so an amount that was never set reads 0.0 and can't be told apart from a
     * real zero.
     */
    private double settleAmount;//结算金额
    private String settleDate;//结算日期
    private String orderCode;
    private String classX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(String purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(double settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}
