/*
 * Holds the detail view of one goods entry in a loss-report request: text fields, a price, a day
 * count and two lists of image URLs, each behind a plain getter and setter. The setters keep
 * whatever reference they are given, so the lists are shared with the caller and a later change on
 * either side shows in both.
 */
package com.seldenix.space.zh3721.supplier.bean.good;

import java.util.List;

/**
 * @描述 申请报损详情
 */
public class GoodListDetailedBean  {

    private String productDescApp;//产品描述
    private double supplyPrice;//商品报损价格
    /**
     * A primitive int, so 0 is both the unset value and a real day count; GoodLoanBean and
     * GoodManagerDetailedBean keep expirationDays as a String.
     */
    private int expirationDays;//有效天数（品质保质期）
    private String substituteConditions;//替代品条件
    private String goodsName; //标题
    private String specification;//规格
    /**
     * Null until set, so code that reads it must check for null before iterating.
     */
    private List<String> carouselAccessUrlList;//轮播图
    private List<String> goodsAccessUrlList;//商品图

    public List<String> getGoodsAccessUrlList() {
        return goodsAccessUrlList;
    }

    public void setGoodsAccessUrlList(List<String> goodsAccessUrlList) {
        this.goodsAccessUrlList = goodsAccessUrlList;
    }

    public List<String> getCarouselAccessUrlList() {
        return carouselAccessUrlList;
    }

    public void setCarouselAccessUrlList(List<String> carouselAccessUrlList) {
        this.carouselAccessUrlList = carouselAccessUrlList;
    }

    public String getProductDescApp() {
        return productDescApp;
    }

    public void setProductDescApp(String productDescApp) {
        this.productDescApp = productDescApp;
    }

    public double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getSubstituteConditions() {
        return substituteConditions;
    }

    public void setSubstituteConditions(String substituteConditions) {
        this.substituteConditions = substituteConditions;
    }

    public int getExpirationDays() {
        return expirationDays;
    }

    public void setExpirationDays(int expirationDays) {
        this.expirationDays = expirationDays;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
