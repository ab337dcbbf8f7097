/*
 * One goods line of a return; price and returnNum are strings, so summing or comparing them needs
 * parsing first, and a value such as "2.50" keeps its text form.
 */
package com.seldenix.space.zh3721.supplier.bean.order;

/**
 * A goods line of a return.
 */
public class ReturnGoodItem {

    private String productName;
    private String productImage;
    private String price;
    /**
     * Count as text; nothing checks that it parses as a number.
     */
    private String returnNum;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(String returnNum) {
        this.returnNum = returnNum;
    }
}
