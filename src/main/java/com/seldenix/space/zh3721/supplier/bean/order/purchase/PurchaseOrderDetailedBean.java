/*
 * Holds one purchase order's header, its payment and shipping fields, and its product lines in the
 * nested ProductListBean list. Unlike the return beans, money here is held as double and counts as
 * int. No method computes anything: order totals, per-line values and received counts are stored
 * separately and never summed or checked against each other. Fields read as 0, 0.0 or null until
 * their setters run.
 */
package com.seldenix.space.zh3721.supplier.bean.order.purchase;

import java.util.List;

//采购单管理 -采购单详情
public class PurchaseOrderDetailedBean {

    /**
     * An order-level count. Each ProductListBean also has its own receivedNum, and nothing adds
     * the line values into this one, so the two can differ.
     */
    private int receivedNum;


    /**
     * A double, so binary rounding applies: for example, 0.1 + 0.2 gives 0.30000000000000004.
     * Round any sum of these values before showing or comparing it.
     */
    private double settleAmount;

    /**
     * Order-level productNum and supplyPrice repeat per-line fields of the same names. The class
     * does not multiply them; 3 units at 10.5 give a value of 31.5 only if a caller stores it.
     */
    private int productNum;
    private double supplyPrice;

    public int getReceivedNum() {
        return receivedNum;
    }

    public void setReceivedNum(int receivedNum) {
        this.receivedNum = receivedNum;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(double settleAmount) {
        this.settleAmount = settleAmount;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public double getTotalPurchaseMoney() {
        return totalPurchaseMoney;
    }

    public void setTotalPurchaseMoney(double totalPurchaseMoney) {
        this.totalPurchaseMoney = totalPurchaseMoney;
    }

    /**
     * Declared after its accessors. It is one of three separate order totals, alongside totalMoney
     * and totalAmount, and none is derived from the others or from productList.
     */
    private double totalPurchaseMoney;

    private String auditSuggestion;

    public String getAuditSuggestion() {
        return auditSuggestion;
    }

    public void setAuditSuggestion(String auditSuggestion) {
        this.auditSuggestion = auditSuggestion;
    }

    public int getTotalPurchaseNum() {
        return totalPurchaseNum;
    }

    public void setTotalPurchaseNum(int totalPurchaseNum) {
        this.totalPurchaseNum = totalPurchaseNum;
    }

    /**
     * Held apart from totalNum. Both are plain ints set by callers, so nothing keeps them equal.
     */
    private int totalPurchaseNum;//总采购数量

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An int code with no mapping in this class. An unset status reads 0, like every other int
     * field here.
     */
    private int status;
    private String bankCardNo;    //银行人卡号
    private String depositBank;   //开户银行
    private String account;       //开户银行 账号
    private String purchaseCode;  //采购单号
    /**
     * createDate and createTime are two independent strings, and setting one does not fill the
     * other.
     */
    private String createDate;
    private String storehouseName; //收货仓
    private String remark;        //备注
    private String expressCompany; //集运公司
    /**
     * Like payer, sendType, payType and settleStatus, this is a bare int code stored as given,
     * with no range check.
     */
    private int financeAccountType;
    private String driverName;    //司机姓名
    private String driverCarNo;   //车牌号
    private String driverPhone;   //电话
    private String doorNo;     //门口号
    private String receivingAddress;//收获地址
    private String supplierFullName;//供应商全称
    private String sendAddress;     //供应商发货地址
    private String contractCode;    //合同编号
    private double totalMoney;        //金额
    private int totalNum;           //数量
    private double totalAmount;
    /**
     * An int identifier, distinct from the string purchaseCode. It reads 0 until set.
     */
    private int purchaseOrderId;
    private String expressNo;
    private String createTime;      //创建时间
    private int payer;              //付款人
    private int sendType;
    private int payType;            //是否代支付运费
    private int settleStatus;       //结算状态
    /**
     * Null until setProductList runs, and the getter returns the same list reference, so edits
     * through it reach this bean.
     */
    private List<ProductListBean> productList;

    public String getSupplierFullName() {
        return supplierFullName;
    }

    public void setSupplierFullName(String supplierFullName) {
        this.supplierFullName = supplierFullName;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(int purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getStorehouseName() {
        return storehouseName;
    }

    public void setStorehouseName(String storehouseName) {
        this.storehouseName = storehouseName;
    }

    public int getFinanceAccountType() {
        return financeAccountType;
    }

    public void setFinanceAccountType(int financeAccountType) {
        this.financeAccountType = financeAccountType;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(String doorNo) {
        this.doorNo = doorNo;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * A static nested class, so a line can be created and filled without any
     * PurchaseOrderDetailedBean instance.
     */
    public static class ProductListBean {

        private String erpStockUnit;
        /**
         * An int with no link to productNum or receivedNum. Nothing here multiplies case counts
         * into unit counts.
         */
        private int casesGauge;
        private String productImgUrl;
        private int receivedNum;
        private double settleAmount;//结算金额
        private double priceCost;   //批采金额

        /**
         * Reads supplyPrice, which is declared after the accessors. It is stored next to priceCost
         * and settleAmount, and none of the three is computed from the others.
         */
        public double getSupplyPrice() {
            return supplyPrice;
        }

        public void setSupplyPrice(double supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public String getErpStockUnit() {
            return erpStockUnit;
        }

        public void setErpStockUnit(String erpStockUnit) {
            this.erpStockUnit = erpStockUnit;
        }

        public double getPriceCost() {
            return priceCost;
        }

        public void setPriceCost(double priceCost) {
            this.priceCost = priceCost;
        }


        private double supplyPrice;   //供货金额

        public int getCasesGauge() {
            return casesGauge;
        }

        public void setCasesGauge(int casesGauge) {
            this.casesGauge = casesGauge;
        }


        /**
         * This line's received count, stored as given, with no check that it stays at or below
         * productNum.
         */
        public int getReceivedNum() {
            return receivedNum;
        }

        public void setReceivedNum(int receivedNum) {
            this.receivedNum = receivedNum;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public double getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(double settleAmount) {
            this.settleAmount = settleAmount;
        }

        private String specification;
        private String model;
        private int productNum;
        private String goodsName;

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        /**
         * This line's product count. The order-level totalPurchaseNum and totalNum are not summed
         * from these values.
         */
        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }


    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPayer() {
        return payer;
    }

    public void setPayer(int payer) {
        this.payer = payer;
    }

    public String getDriverCarNo() {
        return driverCarNo;
    }

    public void setDriverCarNo(String driverCarNo) {
        this.driverCarNo = driverCarNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the card number exactly as stored. Unlike the return beans, this class keeps no
     * masked copy.
     */
    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    /**
     * Returns totalMoney as set. It is not rebuilt from the product lines, so it can differ from
     * their total.
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
