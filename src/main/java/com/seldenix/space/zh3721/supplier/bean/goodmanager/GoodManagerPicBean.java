/*
 * Records one attachment of a goods submission: its own id, the owning goods id, the URL, an
 * attachment id, and who created it and when, each behind a plain getter and setter.
 */
package com.seldenix.space.zh3721.supplier.bean.goodmanager;

/**
 * @描述 商品管理详情图片对象
 */
public class GoodManagerPicBean {

    private int goodsSubmissionAccessoryId;//商品附件ID
    /**
     * Links the attachment back to the goodsSubmissionId used in GoodListBean and
     * GoodMaagerListBea; nothing here checks that the ids match.
     */
    private int goodsSubmissionId;//商品ID
    private String accessUrl;//附件URL
    private int accessoryId;//	附件ID
    private String createUser;//创建人
    /**
     * A plain long with no unit conversion in this class; an unset value reads 0.
     */
    private long createDate;//	创建时间
    public int getGoodsSubmissionAccessoryId() {
        return goodsSubmissionAccessoryId;
    }

    public void setGoodsSubmissionAccessoryId(int goodsSubmissionAccessoryId) {
        this.goodsSubmissionAccessoryId = goodsSubmissionAccessoryId;
    }

    public int getGoodsSubmissionId() {
        return goodsSubmissionId;
    }

    public void setGoodsSubmissionId(int goodsSubmissionId) {
        this.goodsSubmissionId = goodsSubmissionId;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public int getAccessoryId() {
        return accessoryId;
    }

    public void setAccessoryId(int accessoryId) {
        this.accessoryId = accessoryId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
