/*
 * Order detail as received: order state with its text, contact and address, codes and dates as
 * strings, the express company and code, the totals, and two goods lists, one of OrderListBean and
 * one of ProductInfoBean. The two line types differ: OrderListBean adds model, unit and category
 * and names its picture imgUrl, while ProductInfoBean names it productImg. Every member is plain
 * get-and-set storage, and no total is derived from the lines.
 */
package com.seldenix.space.zh3721.supplier.bean.order.user;

import java.util.List;

/**
 * Detail of a user order / agent direct order.
 */
public class SupplierOrderDetailedBean {

    /**
     * Int code paired with orderStateDesc; the class does not map one to the other, so changing
     * one leaves the other as it was.
     */
    private int orderState;
    private String orderStateDesc;
    private String contactName;
    private String contactCellPhone;
    private String address;
    private String orderCode;
    /**
     * Date and time fields are plain strings; any ordering or formatting needs parsing first.
     */
    private String payTime;
    private String sendDate;
    /**
     * Express company and code are held here as well as in LogisticsInfoBean; this class does not
     * fetch or refresh them.
     */
    private String expressCompany;
    private String expressCode;
    /**
     * Stored total; it is not summed from the productNum of the lines, so lines of 3 and 2 show 5
     * only if the data says so.
     */
    private int totalNum;
    /**
     * Double, so summing prices can carry binary error, such as 0.1 + 0.2 giving
     * 0.30000000000000004; round or format before display.
     */
    private double totalAmount;
    /**
     * Which of the two lists is filled depends on the order kind; either may stay null, so check
     * before iterating.
     */
    private List<OrderListBean> orderList;
    private List<ProductInfoBean> productInfoList;

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateDesc() {
        return orderStateDesc;
    }

    public void setOrderStateDesc(String orderStateDesc) {
        this.orderStateDesc = orderStateDesc;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public List<ProductInfoBean> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfoBean> productInfoList) {
        this.productInfoList = productInfoList;
    }

    /** A goods line of a user order. */
    public static class OrderListBean {
        private String productName;
        /**
         * Price and count are separate; nothing here multiplies them, so a line of 12.5 at 2 units
         * totals 25.0 only where a caller computes it.
         */
        private double productPrice;
        private int productNum;
        private String imgUrl;
        /**
         * Mode, unit and category are free strings with no fixed set of values in this class.
         */
        private String productMode;
        private String productUnit;
        private String productCategory;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getProductMode() {
            return productMode;
        }

        public void setProductMode(String productMode) {
            this.productMode = productMode;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(String productUnit) {
            this.productUnit = productUnit;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
        }
    }

    /** A goods line of an agent direct order. */
    public static class ProductInfoBean {
        /**
         * Same name, price and count as OrderListBean but a separate type, so a view showing both
         * must read each through its own getters.
         */
        private String productName;
        private double productPrice;
        private int productNum;
        /**
         * Picture is productImg here but imgUrl in OrderListBean; keep the two names apart when
         * mapping.
         */
        private String productImg;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }
    }
}
