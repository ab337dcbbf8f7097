/*
 * Describes one product in a product listing, with id, name, cover image, cost price, app
 * description, shelf-life text, spec value and two URL lists. Each field has only a getter and a
 * setter that store or return it as is, with no checks and no derived values.
 */
package com.seldenix.space.zh3721.supplier.bean.good;

import java.util.List;

/**
 * @描述 商品上架列表
 */
public class GoodLoanBean {
    private String productId;//商品id
    private String productName;//商品名称
    private String  productImage;//商品图片url
    /**
     * A primitive double, so a cost that was never set reads 0.0.
     */
    private double priceCost;//成本价
    private String productDescApp;//产品APP描述
    /**
     * Kept as a String, so any arithmetic on days needs parsing first, and an unset value is null
     * rather than 0.
     */
    private String expirationDays;//有效期天数
    private String specsValue;//规格值
    private List<String> carouselAccessUrlList;//轮播图
    /**
     * The setter stores the given list reference itself, so the caller and this object share one
     * list; a null passed in stays null.
     */
    private List<String> goodsAccessUrlList;//商品图

    public List<String> getCarouselAccessUrlList() {
        return carouselAccessUrlList;
    }

    public void setCarouselAccessUrlList(List<String> carouselAccessUrlList) {
        this.carouselAccessUrlList = carouselAccessUrlList;
    }

    public List<String> getGoodsAccessUrlList() {
        return goodsAccessUrlList;
    }

    public void setGoodsAccessUrlList(List<String> goodsAccessUrlList) {
        this.goodsAccessUrlList = goodsAccessUrlList;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public double getPriceCost() {
        return priceCost;
    }

    public void setPriceCost(double priceCost) {
        this.priceCost = priceCost;
    }

    public String getProductDescApp() {
        return productDescApp;
    }

    public void setProductDescApp(String productDescApp) {
        this.productDescApp = productDescApp;
    }

    public String getExpirationDays() {
        return expirationDays;
    }

    public void setExpirationDays(String expirationDays) {
        this.expirationDays = expirationDays;
    }

    public String getSpecsValue() {
        return specsValue;
    }

    public void setSpecsValue(String specsValue) {
        this.specsValue = specsValue;
    }
}
