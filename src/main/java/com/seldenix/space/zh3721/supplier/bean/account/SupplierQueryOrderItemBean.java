/*
 * Holds one result of the money record query: the rows in orderInfoList and two totals beside
 * them. totalAmount and totalNum are separate fields, not computed from the list. They therefore
 * stay as set even when the list holds only part of the records. Each OrderInfo row carries an id,
 * a code, a type text, an amount, a date, and a deduction reason with its voucher list.
 */
package com.seldenix.space.zh3721.supplier.bean.account;

import java.util.List;

/**
 * One page of money records with its totals.
 */
public class SupplierQueryOrderItemBean {

    /**
     * A double, so a sum can carry binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004. Format it before display.
     */
    private double totalAmount; // 合计
    private int totalNum; // 笔数
    private List<OrderInfo> orderInfoList;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /** One money record. */
    public static class OrderInfo {
        private int orderId;
        private String orderCode;
        private String orderTypeDesc;
        /**
         * Also a double, so the same rounding applies to each row's amount.
         */
        private double settleAmount;
        private String settleDate;
        private String deductReason;
        /**
         * Null unless it was set, and each string is one voucher entry.
         */
        private List<String> deductVoucherList;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderTypeDesc() {
            return orderTypeDesc;
        }

        public void setOrderTypeDesc(String orderTypeDesc) {
            this.orderTypeDesc = orderTypeDesc;
        }

        public double getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(double settleAmount) {
            this.settleAmount = settleAmount;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }

        public String getDeductReason() {
            return deductReason;
        }

        public void setDeductReason(String deductReason) {
            this.deductReason = deductReason;
        }

        public List<String> getDeductVoucherList() {
            return deductVoucherList;
        }

        public void setDeductVoucherList(List<String> deductVoucherList) {
            this.deductVoucherList = deductVoucherList;
        }
    }
}
