/*
 * Plain serializable holder of a bank name and its number, both kept as text, so a number with
 * leading zeros survives serialization unchanged.
 */
package com.seldenix.space.zh3721.supplier.bean.collection;

import java.io.Serializable;

/**
 * A bank branch with its bank number (行号).
 */
public class SearchBankHanghaoBean implements Serializable {

    private String bankName;
    private String bankNo;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
