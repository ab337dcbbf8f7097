/*
 * Waybill details of one delivery, split into three nested holders: courier with company, number,
 * status text and tracking steps; delivery with a driver's name, phone and number; carry with a
 * pickup name, phone and address. The outer class only stores waybillWay and the three references,
 * with no check tying them together, so a reader should consult waybillWay before touching a
 * holder that may be null.
 */
package com.seldenix.space.zh3721.supplier.bean.order;

import java.util.List;

/**
 * Waybill of a delivery: waybillWay picks which of courier, delivery and carry holds it.
 */
public class ReturnWaybillInfoBean {

    /**
     * Any int is accepted; the mapping from its values to holders is not defined in this class.
     */
    private int waybillWay;
    /**
     * Reference fields default to null, so any holder that is never set stays null.
     */
    private Courier courier;
    private Delivery delivery;
    private Carry carry;

    public int getWaybillWay() {
        return waybillWay;
    }

    public void setWaybillWay(int waybillWay) {
        this.waybillWay = waybillWay;
    }

    public Courier getCourier() {
        return courier;
    }

    public void setCourier(Courier courier) {
        this.courier = courier;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public Carry getCarry() {
        return carry;
    }

    public void setCarry(Carry carry) {
        this.carry = carry;
    }

    /** Sent by an express company. */
    public static class Courier {
        private String waybillCompany;
        private String waybillNumber;
        /**
         * Free text shown as received; Courier has no numeric status.
         */
        private String statusName;
        /**
         * Uses LogisticsItemBean, not LogisticsInfoBean.ExpressListBean; both carry context and
         * time, but the types are distinct and a list of one cannot be assigned to the other.
         */
        private List<LogisticsItemBean> expressList;

        public String getWaybillCompany() {
            return waybillCompany;
        }

        public void setWaybillCompany(String waybillCompany) {
            this.waybillCompany = waybillCompany;
        }

        public String getWaybillNumber() {
            return waybillNumber;
        }

        public void setWaybillNumber(String waybillNumber) {
            this.waybillNumber = waybillNumber;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public List<LogisticsItemBean> getExpressList() {
            return expressList;
        }

        public void setExpressList(List<LogisticsItemBean> expressList) {
            this.expressList = expressList;
        }
    }

    /** Sent by the supplier's own driver. */
    public static class Delivery {
        private String deliveryName;
        /**
         * Phone is text, so a leading + or 0 survives.
         */
        private String deliveryPhone;
        /**
         * Held as text, so leading zeros are kept.
         */
        private String deliveryNumber;

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryPhone() {
            return deliveryPhone;
        }

        public void setDeliveryPhone(String deliveryPhone) {
            this.deliveryPhone = deliveryPhone;
        }

        public String getDeliveryNumber() {
            return deliveryNumber;
        }

        public void setDeliveryNumber(String deliveryNumber) {
            this.deliveryNumber = deliveryNumber;
        }
    }

    /** Taken by the buyer. */
    public static class Carry {
        private String takeName;
        private String takePhone;
        /**
         * Single free-text string; the address is not split into parts here.
         */
        private String takeAddress;

        public String getTakeName() {
            return takeName;
        }

        public void setTakeName(String takeName) {
            this.takeName = takeName;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public void setTakePhone(String takePhone) {
            this.takePhone = takePhone;
        }

        public String getTakeAddress() {
            return takeAddress;
        }

        public void setTakeAddress(String takeAddress) {
            this.takeAddress = takeAddress;
        }
    }

    /** A tracking step. */
    public static class LogisticsItemBean {
        /**
         * Both fields are plain strings; the list keeps whatever order it was filled in.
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
