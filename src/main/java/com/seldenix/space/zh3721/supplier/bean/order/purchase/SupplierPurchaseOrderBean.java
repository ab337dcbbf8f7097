/*
 * One purchase order row for a list; its six fields match SupplierUserOrderBean field for field,
 * but the two are separate types with no shared parent, so a change to one is not reflected in the
 * other.
 */
package com.seldenix.space.zh3721.supplier.bean.order.purchase;

import java.util.List;

/**
 * A purchase (总部集采) order row.
 */
public class SupplierPurchaseOrderBean {

    /**
     * Numeric id; orderCode is a separate string identifier of the same order.
     */
    private int orderId;
    private String orderCode;
    private int status;
    private double totalMoney;
    private int productNum;
    /**
     * Null until set; may hold any number of image strings.
     */
    private List<String> images;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
