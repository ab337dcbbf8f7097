/*
 * Holds a reduced subset of the return fields for one list row, with the same names and types as
 * in OrderReturnDetailBean, and plain getters and setters only. Neither bean is built from the
 * other here, so filling a row leaves any detail bean untouched. Strings and the item list start
 * as null and returnState starts as 0 until their setters run.
 */
package com.seldenix.space.zh3721.supplier.bean.order;

import java.util.List;

public class OrderReturnListItemBean {

    private String buyUserPhone;

    private String supplierStoreName;
    private String customerServicePhone;

    private String returnNumber;
    private String vendorId;

    /**
     * Both amounts are strings with no link between them, so requested and real amounts can differ
     * and neither is recalculated.
     */
    private String returnAmount;
    private String realReturnAmount;
    /**
     * An int code with its text kept apart. Nothing maps the code to the text, so a row is
     * consistent only if both are set together.
     */
    private int returnState;
    private String returnStateText;

    /**
     * The only key held on this row, which a caller can use to look up the matching detail record.
     */
    private String orderReturnId;


    private String returnApplyDate;   //退款申请时间

    public String getReturnApplyDate() {
        return returnApplyDate;
    }

    public void setReturnApplyDate(String returnApplyDate) {
        this.returnApplyDate = returnApplyDate;
    }

    /**
     * Returns the stored list reference, or null before setReturnItems runs.
     */
    public List<ReturnGoodItem> getReturnItems() {
        return returnItems;
    }

    public void setReturnItems(List<ReturnGoodItem> returnItems) {
        this.returnItems = returnItems;
    }

    private List<ReturnGoodItem> returnItems;


    public String getOrderReturnId() {
        return orderReturnId;
    }

    public void setOrderReturnId(String orderReturnId) {
        this.orderReturnId = orderReturnId;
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
}
