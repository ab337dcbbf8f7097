/*
 * Holds one entry of an order list as mutable, serializable state: payment totals, identifiers,
 * status fields and store text. It also holds a list of nested per-item beans, and each of those
 * may carry a RequestItemBean, which declares no fields. Accessors only read or overwrite fields,
 * and nothing is computed, validated or converted. Primitive fields read as 0 when never set.
 */
package com.seldenix.space.zh3721.supplier.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance follows orderItem into each OrderItemBean and on to its
 * requestItem, so every element stored there must also be serializable.
 */
public class AgentOrderListItemBean implements Serializable{

    /**
     * The payment doubles are stored independently, and no method derives one from another or
     * checks that they agree.
     */
    private double cashPay;
    private int orderNumber;
    private int isBlendPay;
    private double sumSoAmt;
    private int groupOrderSysNo;
    private int source;
    private double goldenPay;
    private double pointPay;
    private String orderMasterID;
    private int productArea;
    private String customerServicePhone;
    private String statusText;
    /**
     * signinTime is a String here, whereas the order detail bean stores its signinTime as Object.
     * A caller copying the value between the two must convert it.
     */
    private String signinTime;
    private String supplierStoreName;
    private double goldenSpecialPay;
    private int status;
    /**
     * Null until setOrderItem is called. Callers iterating it must guard against null.
     */
    private List<OrderItemBean> orderItem;
    /**
     * vendorSysNo is a String, while the other SysNo fields in these beans are ints. Comparing it
     * with them needs a conversion.
     */
    private String vendorSysNo;

    public String getVendorSysNo() {
        return vendorSysNo;
    }

    public void setVendorSysNo(String vendorSysNo) {
        this.vendorSysNo = vendorSysNo;
    }

    public double getCashPay() {
        return cashPay;
    }

    public void setCashPay(double cashPay) {
        this.cashPay = cashPay;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getIsBlendPay() {
        return isBlendPay;
    }

    public void setIsBlendPay(int isBlendPay) {
        this.isBlendPay = isBlendPay;
    }

    public double getSumSoAmt() {
        return sumSoAmt;
    }

    public void setSumSoAmt(double sumSoAmt) {
        this.sumSoAmt = sumSoAmt;
    }

    public int getGroupOrderSysNo() {
        return groupOrderSysNo;
    }

    public void setGroupOrderSysNo(int groupOrderSysNo) {
        this.groupOrderSysNo = groupOrderSysNo;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public double getGoldenPay() {
        return goldenPay;
    }

    public void setGoldenPay(double goldenPay) {
        this.goldenPay = goldenPay;
    }

    public double getPointPay() {
        return pointPay;
    }

    public void setPointPay(double pointPay) {
        this.pointPay = pointPay;
    }

    public String getOrderMasterID() {
        return orderMasterID;
    }

    public void setOrderMasterID(String orderMasterID) {
        this.orderMasterID = orderMasterID;
    }

    public int getProductArea() {
        return productArea;
    }

    public void setProductArea(int productArea) {
        this.productArea = productArea;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(String signinTime) {
        this.signinTime = signinTime;
    }

    public String getSupplierStoreName() {
        return supplierStoreName;
    }

    public void setSupplierStoreName(String supplierStoreName) {
        this.supplierStoreName = supplierStoreName;
    }

    public double getGoldenSpecialPay() {
        return goldenSpecialPay;
    }

    public void setGoldenSpecialPay(double goldenSpecialPay) {
        this.goldenSpecialPay = goldenSpecialPay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list reference itself, so edits made through the result change this bean.
     */
    public List<OrderItemBean> getOrderItem() {
        return orderItem;
    }

    /**
     * Stores the caller's list directly rather than copying it.
     */
    public void setOrderItem(List<OrderItemBean> orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * As a static nested class, items can be built without an enclosing list entry. Implementing
     * Serializable lets the elements of orderItem be written with their parent.
     */
    public static class OrderItemBean implements Serializable{

        private String groupName;
        private int isComment;
        private int quantity;
        private int sysNo;
        private int isReturnExChange;
        /**
         * Null until set. Because RequestItemBean declares no fields, a serialized request item
         * carries only its class identity and no data.
         */
        private RequestItemBean requestItem;
        private int productSysNo;
        private String groupValue1;
        private double pointGet;
        private double point;
        private int payType;
        private double price;
        private int poStatus;
        private String productName;
        private int status;
        private String productMasterImg;
        private double pointGoldenSpecial;

        /**
         * These one-line accessors behave the same as the multi-line ones, each being a plain read
         * or overwrite of one field.
         */
        public String getProductMasterImg() { return productMasterImg; }

        public void setProductMasterImg(String productMasterImg) { this.productMasterImg = productMasterImg; }

        public double getPointGoldenSpecial() { return pointGoldenSpecial; }

        public void setPointGoldenSpecial(double pointGoldenSpecial) { this.pointGoldenSpecial = pointGoldenSpecial; }

        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public int getIsReturnExChange() {
            return isReturnExChange;
        }

        public void setIsReturnExChange(int isReturnExChange) {
            this.isReturnExChange = isReturnExChange;
        }

        public RequestItemBean getRequestItem() {
            return requestItem;
        }

        public void setRequestItem(RequestItemBean requestItem) {
            this.requestItem = requestItem;
        }

        public int getProductSysNo() {
            return productSysNo;
        }

        public void setProductSysNo(int productSysNo) {
            this.productSysNo = productSysNo;
        }


        public String getGroupValue1() {
            return groupValue1;
        }

        public void setGroupValue1(String groupValue1) {
            this.groupValue1 = groupValue1;
        }

        public double getPointGet() {
            return pointGet;
        }

        public void setPointGet(double pointGet) {
            this.pointGet = pointGet;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }


        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }


        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }


        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }


        public int getPoStatus() {
            return poStatus;
        }

        public void setPoStatus(int poStatus) {
            this.poStatus = poStatus;
        }


        /**
         * This is the item's own status, independent of the list entry's status field.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        /**
         * Declares no fields or methods, so every instance has the same empty state. In this code
         * it serves as the declared type of requestItem.
         */
        public static class RequestItemBean implements Serializable{
        }
    }
}
