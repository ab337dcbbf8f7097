/*
 * Holds one row of the goods management list or search result: identity, name, price, substitute
 * flag and conditions, image, case spec, review state and last reply, spec and unit name. Each
 * field is reached through a getter and setter pair that only assigns or returns it, so rows share
 * no state and the order of calls doesn't matter.
 */
package com.seldenix.space.zh3721.supplier.bean.goodmanager;

/**
 * @描述 商品管理列表或者搜索
 */
public class GoodMaagerListBea {
    private int  goodsSubmissionId;//商品主键id
    private String goodsName;//商品名称
    private double supplyPrice;//供货价
    /**
     * An int flag whose values are not interpreted here; substituteConditions is stored on its
     * own, so nothing ties the two together.
     */
    private int isSubstitute;//是否可替代品
    private String substituteConditions;//替代品条件
    private String productImgUrl;//商品图片
    /**
     * A String here, while GoodListBean and SupplierSkuListItemBean hold casesGauge as an int.
     */
    private String casesGauge;//箱规
    /**
     * Stored as an int code with no mapping in this class; an unset state reads 0.
     */
    private int submissionReviewState;//提交审核状态
    /**
     * Null until set; the class never fills it from the other fields.
     */
    private String recentlyAuditReply;//最近一次提交回复
    private String specification;//规格
    private String stockUnitName;//单位名称

    public String getStockUnitName() {
        return stockUnitName;
    }

    public void setStockUnitName(String stockUnitName) {
        this.stockUnitName = stockUnitName;
    }

    public String getCasesGauge() {
        return casesGauge;
    }

    public void setCasesGauge(String casesGauge) {
        this.casesGauge = casesGauge;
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

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }



    public int getGoodsSubmissionId() {
        return goodsSubmissionId;
    }

    public void setGoodsSubmissionId(int goodsSubmissionId) {
        this.goodsSubmissionId = goodsSubmissionId;
    }

    public String getRecentlyAuditReply() {
        return recentlyAuditReply;
    }

    public void setRecentlyAuditReply(String recentlyAuditReply) {
        this.recentlyAuditReply = recentlyAuditReply;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getIsSubstitute() {
        return isSubstitute;
    }

    public void setIsSubstitute(int isSubstitute) {
        this.isSubstitute = isSubstitute;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSubmissionReviewState() {
        return submissionReviewState;
    }

    public void setSubmissionReviewState(int submissionReviewState) {
        this.submissionReviewState = submissionReviewState;
    }
}
