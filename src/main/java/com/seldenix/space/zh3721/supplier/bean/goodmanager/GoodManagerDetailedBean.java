/*
 * Carries the full detail of one managed goods entry: stock, identity, shelf life, tax and supply
 * prices, substitute and free-shipping options, old image URLs, dates, size and weight, delivery
 * ways and agent-purchase settings. Each field has a plain getter and setter with no checks,
 * conversions or cross-field rules. Related values such as productionDate, expirationDate and
 * expirationDays are therefore stored side by side and never recomputed from one another. Unset
 * int and double fields read 0 or 0.0, and unset String fields read null.
 */
package com.seldenix.space.zh3721.supplier.bean.goodmanager;

/**
 * @描述 商品管理详情
 */
public class GoodManagerDetailedBean {

    /**
     * A primitive int, so an unset stock is 0 and can't be told apart from an empty stock.
     */
    private int stock;//数量（条数）
    private String specification;//规格
    private String goodsName;//商品名称
    private String barCode;//条形码
    /**
     * An int code whose values get no meaning in this class; expirationDays beside it is a String.
     */
    private int expirationType;//有效期限类型
    private String expirationDays;//有效期天数
    /**
     * taxPrice and supplyPrice are separate doubles; no code here derives one from the other or
     * from isTaxIncluded.
     */
    private double taxPrice;//含税成本价
    private double supplyPrice;//商品成本价格
    /**
     * An int flag stored apart from substituteConditions; nothing here keeps the two consistent.
     */
    private int isSubstitute;//是否可替代品
    private String substituteConditions;//替代品条件
    /**
     * width, height, weight and extent are all Strings, so any size arithmetic needs parsing and
     * must handle null for unset values.
     */
    private String width;//宽
    private String height;//高
    /**
     * An int flag stored apart from freeShippingConditions and agentPurchaseFreightType.
     */
    private int isFreeShipping;//是否免邮
    private String freeShippingConditions;//免邮条件
    /**
     * oldGoodsImg and oldGoodsPriceImg each hold one String, unlike the URL lists in the goods
     * beans.
     */
    private String  oldGoodsImg;//旧商品实拍图
    private String  oldGoodsPriceImg;//旧价格标签图
    /**
     * An int code like submissionReviewState in GoodMaagerListBea; an unset value reads 0.
     */
    private int  submissionReviewState;//提交审核状态
    /**
     * productionDate and expirationDate are plain Strings with no format enforced here.
     */
    private String  productionDate;//生产日期
    private String  expirationDate;//到期日期
    /**
     * A String here, matching GoodMaagerListBea.
     */
    private String casesGauge;//箱规
    private String  model;//型号
    /**
     * A single String rather than a list; SupplierSkuListItemBean holds the same kind of data as
     * two fields, deliveryWays and deliveryWayNames.
     */
    private String deliveryWayList;//发货方式列表
    private int isTaxIncluded;//金额是否含税
    /**
     * An int here, while GoodListBean keeps erpStockUnit as a String.
     */
    private int erpStockUnit;//ERP库存单位
    /**
     * Its setter has no lower-bound check, so 0 or a negative value is stored as given.
     */
    private  int agentPurchaseMinNum;//	代采最小数量
    private int agentPurchaseFreightType;//	代采免邮条件
    private String weight;//重量
    private String extent;//长

    public int getSubmissionReviewState() {
        return submissionReviewState;
    }

    public void setSubmissionReviewState(int submissionReviewState) {
        this.submissionReviewState = submissionReviewState;
    }

    public String getDeliveryWayList() {
        return deliveryWayList;
    }

    public void setDeliveryWayList(String deliveryWayList) {
        this.deliveryWayList = deliveryWayList;
    }

    public int getAgentPurchaseMinNum() {
        return agentPurchaseMinNum;
    }

    public void setAgentPurchaseMinNum(int agentPurchaseMinNum) {
        this.agentPurchaseMinNum = agentPurchaseMinNum;
    }

    public int getAgentPurchaseFreightType() {
        return agentPurchaseFreightType;
    }

    public void setAgentPurchaseFreightType(int agentPurchaseFreightType) {
        this.agentPurchaseFreightType = agentPurchaseFreightType;
    }


    public int getErpStockUnit() {
        return erpStockUnit;
    }

    public void setErpStockUnit(int erpStockUnit) {
        this.erpStockUnit = erpStockUnit;
    }

    public String getExtent() {
        return extent;
    }

    public void setExtent(String extent) {
        this.extent = extent;
    }

    public int getIsTaxIncluded() {
        return isTaxIncluded;
    }

    public void setIsTaxIncluded(int isTaxIncluded) {
        this.isTaxIncluded = isTaxIncluded;
    }

    public String getExpirationDays() {
        return expirationDays;
    }

    public void setExpirationDays(String expirationDays) {
        this.expirationDays = expirationDays;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public String getOldGoodsPriceImg() {
        return oldGoodsPriceImg;
    }

    public void setOldGoodsPriceImg(String oldGoodsPriceImg) {
        this.oldGoodsPriceImg = oldGoodsPriceImg;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getCasesGauge() {
        return casesGauge;
    }

    public void setCasesGauge(String casesGauge) {
        this.casesGauge = casesGauge;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getIsSubstitute() {
        return isSubstitute;
    }

    public void setIsSubstitute(int isSubstitute) {
        this.isSubstitute = isSubstitute;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getOldGoodsImg() {
        return oldGoodsImg;
    }

    public void setOldGoodsImg(String oldGoodsImg) {
        this.oldGoodsImg = oldGoodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getFreeShippingConditions() {
        return freeShippingConditions;
    }

    public void setFreeShippingConditions(String freeShippingConditions) {
        this.freeShippingConditions = freeShippingConditions;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public int getExpirationType() {
        return expirationType;
    }

    public void setExpirationType(int expirationType) {
        this.expirationType = expirationType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getSubstituteConditions() {
        return substituteConditions;
    }

    public void setSubstituteConditions(String substituteConditions) {
        this.substituteConditions = substituteConditions;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }
}
