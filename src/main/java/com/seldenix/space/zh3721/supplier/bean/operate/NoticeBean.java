/*
 * Plain record of one notification, set and read through getters and setters; nothing here checks
 * that templateId is one of the listed values or that orderId points at a real order.
 */
package com.seldenix.space.zh3721.supplier.bean.operate;

/**
 * A notification of the user (selectNotifyReadLists rows). templateId picks the screen a tap
 * opens: 1 user order, 2 purchase order, 3 withdrawal records; orderId names the order.
 */
public class NoticeBean {

    /**
     * Identifies the notification itself, distinct from orderId, which names the order it refers
     * to.
     */
    private int id;
    /**
     * Any int is accepted, so a value outside 1 to 3 reaches whoever reads it.
     */
    private int templateId;
    private int orderId;
    private String title;
    private String content;
    /**
     * Kept as the string received; no parsing or time-zone handling happens here.
     */
    private String createTime;
    private int readStatus; // 0 未读, 1 已读

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
