/*
 * Carries one sub-account's id, names, mobile, password and admin flag as plain fields, and no
 * setter checks its input. userId is a string, while isAdmin is a primitive int that reads 0 when
 * unset.
 */
package com.seldenix.space.zh3721.supplier.bean.account;

/**
 * A sub-account of the store (queryUserList rows, queryUserDetails).
 */
public class StoreChildBean {

    private String userId;
    private String realName;
    private String username;
    private String mobile;
    private String password;
    /**
     * An int rather than a boolean, so callers compare it against a number.
     */
    private int isAdmin;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }
}
