/*
 * Tracking result of one shipped order: company name, waybill code, an int status and an ordered
 * list of steps, each a time string with its text. All fields are plain set-and-get storage.
 */
package com.seldenix.space.zh3721.supplier.bean.order;

import java.util.List;

/**
 * Tracking of a shipped order.
 */
public class LogisticsInfoBean {

    /**
     * Stored as received; the meaning of its values is not defined in this class.
     */
    private int status;
    private String expressCompany;
    private String expressCode;
    /**
     * Null until setExpressList is called, so callers must check before iterating.
     */
    private List<ExpressListBean> expressList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public List<ExpressListBean> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<ExpressListBean> expressList) {
        this.expressList = expressList;
    }

    /** A tracking step. */
    public static class ExpressListBean {
        /**
         * Both fields are raw strings; steps are not sorted by time here.
         */
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
