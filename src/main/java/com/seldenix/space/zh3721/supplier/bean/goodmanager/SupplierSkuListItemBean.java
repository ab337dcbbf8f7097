/*
 * Holds one item of the agent-purchase goods list: id, name, barcode, stock unit, delivery ways by
 * id and by name, price, stock, case spec, spec and image URL. The class only stores and returns
 * these through getter and setter pairs, with no parsing or checks.
 */
package com.seldenix.space.zh3721.supplier.bean.goodmanager;

/**
 * @描述 代采商品列表
 */
public class SupplierSkuListItemBean {

    /**
     * A text id, while goodsSubmissionId in the other beans is an int.
     */
    private String purchaseGoodsId;//商品Id
    private String goodsName;//商品名称
    private String barCode;//条形码
    private int erpStockUnit;//ERP库存单位
    /**
     * deliveryWays and deliveryWayNames are kept as two separate Strings; nothing here keeps their
     * entries in step.
     */
    private String deliveryWays;//发货方式ID
    private String deliveryWayNames;//发货方式名称
    /**
     * A String here, unlike the double supplyPrice in the other goods beans, so numeric use needs
     * parsing and a null check.
     */
    private String supplyPrice;//供货价格
    private int stock;//库存数量
    /**
     * An int, so a case spec that was never set reads 0.
     */
    private int casesGauge;//箱规
    private String specification;//规格
    private String goodsImgUrl;//商品图片URL

    public String getPurchaseGoodsId() {
        return purchaseGoodsId;
    }

    public void setPurchaseGoodsId(String purchaseGoodsId) {
        this.purchaseGoodsId = purchaseGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getErpStockUnit() {
        return erpStockUnit;
    }

    public void setErpStockUnit(int erpStockUnit) {
        this.erpStockUnit = erpStockUnit;
    }

    public String getDeliveryWays() {
        return deliveryWays;
    }

    public void setDeliveryWays(String deliveryWays) {
        this.deliveryWays = deliveryWays;
    }

    public String getDeliveryWayNames() {
        return deliveryWayNames;
    }

    public void setDeliveryWayNames(String deliveryWayNames) {
        this.deliveryWayNames = deliveryWayNames;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getCasesGauge() {
        return casesGauge;
    }

    public void setCasesGauge(int casesGauge) {
        this.casesGauge = casesGauge;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }
}
