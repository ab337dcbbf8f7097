/*
 * Plain record of one withdrawal, filled through setters and read back through getters with no
 * checks or conversions. The amount is a double, and the dates and account details are strings
 * stored exactly as given. Two separate int fields, status and withdrawStatus, carry state that
 * nothing in the class keeps in step.
 */
package com.seldenix.space.zh3721.supplier.bean.details;

/**
 * A withdrawal record.
 */
public class WithdrawalBean {

    private int id;
    private String companyBankName;
    private String createDate;
    private String refuseReason;
    /**
     * Held as a double, so sums are binary approximations, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; format the value before showing it.
     */
    private double withdrawAmount;
    private int status; // 提现状态: 0 待审核, 1 已审核, 2 审核拒绝, 3 提现成功, 4 提现失败, 5 待打款
    private String accountName;
    /**
     * Text rather than a number, so leading zeros and digit runs longer than a long can hold are
     * kept as received.
     */
    private String accountNo;
    private String createTime;
    /**
     * Independent of status; setting one never changes the other.
     */
    private int withdrawStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyBankName() {
        return companyBankName;
    }

    public void setCompanyBankName(String companyBankName) {
        this.companyBankName = companyBankName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }
}
