/*
 * Holds one order and its line items as mutable, serializable state. The outer class carries
 * order-level identifiers, recipient and address text, time strings, totals and status codes. Its
 * nested static class holds the same kind of values for each item. The order reaches its items
 * only through the orderItems list, and an item does not point back to its order; each side stores
 * its own orderMasterID string. No method computes, validates or converts anything: getters return
 * fields as stored and setters overwrite them.
 */
package com.seldenix.space.zh3721.supplier.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization walks every field. Whatever
 * objects end up in the Object-typed fields and in orderItems must themselves be serializable, or
 * writing the bean fails with NotSerializableException.
 */
public class AgentOrderDetailBean implements Serializable {

    /**
     * Primitive int and double fields start at 0 and can never be null. A value that was never set
     * reads back as 0 or 0.0, which cannot be told apart from a real zero.
     */
    private int orderType;
    /**
     * Because this field is declared as Object it accepts any value. Callers must check its
     * runtime type before casting, and nothing in this class fixes what that type is.
     */
    private Object note;
    private int storeSysNo;
    private int orderNumber;
    /**
     * Time values are plain strings kept as given, with no format check. Comparing them as dates
     * needs parsing outside this class.
     */
    private String deliveryTime;
    /**
     * This field and receiveCellPhone are independent. Setting one never changes the other, so a
     * caller that reads both must set both.
     */
    private String decodeReceiveCellPhone;
    private double totalFreight;
    private String groupId;
    private String receiveCellPhone;
    private Object memo;
    private int source;
    private Object receiveParam;
    private String shipTypeDesc;
    private String orderMasterID;
    private String receiveName;
    private String orderTime;
    private String cityName;
    private String customerServicePhone;
    private double sumCashPay;
    private String paymentTime;
    private int actived;
    private String groupCode;
    private int sysNo;
    /**
     * signTime is a String while signinTime is an Object. They are separate fields with separate
     * accessors and share no value.
     */
    private String signTime;
    private String districtName;
    private String receiveAddress;
    private Object tradeState;
    private double pointPay;
    private String cancelTime;
    private Object signinTime;
    private String supplierStoreName;
    private String provinceName;
    private int organSysNo;
    /**
     * orderDate and orderTime are stored separately as strings, and neither is derived from the
     * other.
     */
    private String orderDate;
    private String outTime;
    private int status;
    /**
     * Stays null until setOrderItems is called, so code iterating the items must guard against
     * null.
     */
    private List<OrderItemsBean> orderItems;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public int getStoreSysNo() {
        return storeSysNo;
    }

    public void setStoreSysNo(int storeSysNo) {
        this.storeSysNo = storeSysNo;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDecodeReceiveCellPhone() {
        return decodeReceiveCellPhone;
    }

    public void setDecodeReceiveCellPhone(String decodeReceiveCellPhone) {
        this.decodeReceiveCellPhone = decodeReceiveCellPhone;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getReceiveCellPhone() {
        return receiveCellPhone;
    }

    public void setReceiveCellPhone(String receiveCellPhone) {
        this.receiveCellPhone = receiveCellPhone;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public Object getReceiveParam() {
        return receiveParam;
    }

    public void setReceiveParam(Object receiveParam) {
        this.receiveParam = receiveParam;
    }

    public String getShipTypeDesc() {
        return shipTypeDesc;
    }

    public void setShipTypeDesc(String shipTypeDesc) {
        this.shipTypeDesc = shipTypeDesc;
    }

    public String getOrderMasterID() {
        return orderMasterID;
    }

    public void setOrderMasterID(String orderMasterID) {
        this.orderMasterID = orderMasterID;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public double getSumCashPay() {
        return sumCashPay;
    }

    public void setSumCashPay(double sumCashPay) {
        this.sumCashPay = sumCashPay;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public int getActived() {
        return actived;
    }

    public void setActived(int actived) {
        this.actived = actived;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public Object getTradeState() {
        return tradeState;
    }

    public void setTradeState(Object tradeState) {
        this.tradeState = tradeState;
    }

    public double getPointPay() {
        return pointPay;
    }

    public void setPointPay(double pointPay) {
        this.pointPay = pointPay;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Object getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(Object signinTime) {
        this.signinTime = signinTime;
    }

    public String getSupplierStoreName() {
        return supplierStoreName;
    }

    public void setSupplierStoreName(String supplierStoreName) {
        this.supplierStoreName = supplierStoreName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getOrganSysNo() {
        return organSysNo;
    }

    public void setOrganSysNo(int organSysNo) {
        this.organSysNo = organSysNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's contents.
     */
    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this bean.
     */
    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * As a static nested class, an item needs no enclosing order instance and can be created or
     * serialized on its own. Its own Serializable marker lets the elements of orderItems be
     * written along with the order.
     */
    public static class OrderItemsBean implements Serializable {

        private Object note;
        private int storeSysNo;
        private String orderMasterID;
        private int isBlendPay;
        /**
         * product_SysNo and productSysNo are two distinct fields. Their accessors,
         * getProduct_SysNo and getProductSysNo, form different JavaBeans properties, and setting
         * one leaves the other unchanged.
         */
        private int product_SysNo;
        private int actived;
        private int source;
        /**
         * point, pointGet, pointPay and pointGoldenSpecial are independent doubles. No method sums
         * them or derives one from another, so any total must be computed by the caller.
         */
        private double point;
        private String receiveName;
        private int payType;
        private String productImage;
        private double cashPay;
        private double price;
        /**
         * Several fields here are typed Object: note, value, sumPointPay, signinTime and
         * product_UnitDescription. Any value stored in them must be serializable for the item to
         * be written.
         */
        private Object value;
        private double goldenSpecialPay;
        private double pointGoldenSpecial;
        /**
         * quantity is an int, so it reads as 0 when never set, the same as an explicit zero.
         */
        private int quantity;
        private int sysNo;
        private double pointPay;
        private double weight;
        private double goldenPay;
        private int productSysNo;
        private double pointGet;
        private int poStatus;
        private String product_Unit;
        private Object sumPointPay;
        private Object signinTime;
        private String product_Name;
        private int status;
        private String product_ProductDesc;
        private Object product_UnitDescription;
        private int organSysNo;
        private String orderDate;
        private String outTime;

        /**
         * The accessors are declared in an order unrelated to the field order. Each pair reads or
         * writes exactly one field.
         */
        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public int getStoreSysNo() {
            return storeSysNo;
        }

        public void setStoreSysNo(int storeSysNo) {
            this.storeSysNo = storeSysNo;
        }

        public int getIsBlendPay() {
            return isBlendPay;
        }

        public void setIsBlendPay(int isBlendPay) {
            this.isBlendPay = isBlendPay;
        }

        public String getProduct_ProductDesc() {
            return product_ProductDesc;
        }

        public void setProduct_ProductDesc(String product_ProductDesc) {
            this.product_ProductDesc = product_ProductDesc;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public String getOrderMasterID() {
            return orderMasterID;
        }

        public void setOrderMasterID(String orderMasterID) {
            this.orderMasterID = orderMasterID;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getProduct_UnitDescription() {
            return product_UnitDescription;
        }

        public void setProduct_UnitDescription(Object product_UnitDescription) {
            this.product_UnitDescription = product_UnitDescription;
        }

        public double getGoldenSpecialPay() {
            return goldenSpecialPay;
        }

        public void setGoldenSpecialPay(double goldenSpecialPay) {
            this.goldenSpecialPay = goldenSpecialPay;
        }

        public int getPoStatus() {
            return poStatus;
        }

        public void setPoStatus(int poStatus) {
            this.poStatus = poStatus;
        }

        public String getProduct_Name() {
            return product_Name;
        }

        public void setProduct_Name(String product_Name) {
            this.product_Name = product_Name;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public int getActived() {
            return actived;
        }

        public void setActived(int actived) {
            this.actived = actived;
        }

        public String getProduct_Unit() {
            return product_Unit;
        }

        public void setProduct_Unit(String product_Unit) {
            this.product_Unit = product_Unit;
        }

        public double getPointGoldenSpecial() {
            return pointGoldenSpecial;
        }

        public void setPointGoldenSpecial(double pointGoldenSpecial) {
            this.pointGoldenSpecial = pointGoldenSpecial;
        }

        public double getCashPay() {
            return cashPay;
        }

        public void setCashPay(double cashPay) {
            this.cashPay = cashPay;
        }

        public int getProduct_SysNo() {
            return product_SysNo;
        }

        public void setProduct_SysNo(int product_SysNo) {
            this.product_SysNo = product_SysNo;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getGoldenPay() {
            return goldenPay;
        }

        public void setGoldenPay(double goldenPay) {
            this.goldenPay = goldenPay;
        }

        /**
         * Reads productSysNo, not product_SysNo. Use the accessor that matches the field the value
         * was stored in.
         */
        public int getProductSysNo() {
            return productSysNo;
        }

        public void setProductSysNo(int productSysNo) {
            this.productSysNo = productSysNo;
        }

        public double getPointGet() {
            return pointGet;
        }

        public void setPointGet(double pointGet) {
            this.pointGet = pointGet;
        }

        public double getPointPay() {
            return pointPay;
        }

        public void setPointPay(double pointPay) {
            this.pointPay = pointPay;
        }

        /**
         * Returns Object, so the caller must cast to whatever type was stored. This is unlike the
         * double returned by getPointPay.
         */
        public Object getSumPointPay() {
            return sumPointPay;
        }

        public void setSumPointPay(Object sumPointPay) {
            this.sumPointPay = sumPointPay;
        }

        public Object getSigninTime() {
            return signinTime;
        }

        public void setSigninTime(Object signinTime) {
            this.signinTime = signinTime;
        }

        public int getOrganSysNo() {
            return organSysNo;
        }

        public void setOrganSysNo(int organSysNo) {
            this.organSysNo = organSysNo;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        /**
         * This is the item's own status and is kept apart from the order-level status. Changing
         * one never updates the other.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
