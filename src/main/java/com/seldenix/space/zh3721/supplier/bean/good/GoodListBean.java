/*
 * Carries one goods entry for a loss-report request as a mutable set of fields, read and written
 * only through paired getters and setters. No method checks or converts a value, so callers must
 * fill every field they need; numeric fields left unset stay 0 and text fields stay null.
 */
package com.seldenix.space.zh3721.supplier.bean.good;

/**
 * @描述 申请报损
 */
public class GoodListBean {
    /**
     * A primitive int, so an id that was never set reads 0 rather than null.
     */
    private int goodsSubmissionId;//商品主键id
    private double supplyPrice;//商品报损价格
    private String substituteConditions;//替代品条件
    private String goodsImgUrl;//商品图片url
    private String specification;//规格
    private String goodsName; //标题
    /**
     * Held as a String here, while GoodManagerDetailedBean and SupplierSkuListItemBean keep
     * erpStockUnit as an int.
     */
    private String erpStockUnit;//ERP库存单位
    /**
     * casesGauge is an int here but a String in GoodMaagerListBea and GoodManagerDetailedBean, so
     * moving it between them needs a conversion.
     */
    private int casesGauge;//箱规
    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getErpStockUnit() {
        return erpStockUnit;
    }

    public void setErpStockUnit(String erpStockUnit) {
        this.erpStockUnit = erpStockUnit;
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

    public int getCasesGauge() {
        return casesGauge;
    }

    public void setCasesGauge(int casesGauge) {
        this.casesGauge = casesGauge;
    }

    public int getGoodsSubmissionId() {
        return goodsSubmissionId;
    }

    public void setGoodsSubmissionId(int goodsSubmissionId) {
        this.goodsSubmissionId = goodsSubmissionId;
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
