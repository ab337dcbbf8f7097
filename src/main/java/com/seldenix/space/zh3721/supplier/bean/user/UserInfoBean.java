/*
 * Logged-in user record: identity fields, store details, an admin flag, an organisation id, a
 * device number and the tokens the request layer sends. Plain get-and-set storage; it is
 * Serializable, so all of it, tokens included, travels when the object is serialized.
 */
package com.seldenix.space.zh3721.supplier.bean.user;

import java.io.Serializable;

/**
 * The logged-in user, kept by AppData as fastjson text.
 */
public class UserInfoBean implements Serializable {

    private String user_code; // fastjson property of getUser_code/setUser_code
    /**
     * OkGo.post sends this as the user-token header only when it is neither null nor empty.
     */
    private String userToken;
    /**
     * OkGo.post sends this as the Authorization-accessToken header under the same non-empty rule.
     */
    private String authorizationAccessToken;
    /**
     * Stored beside the access token; OkGo.post does not read it.
     */
    private String authorizationRefreshToken;
    /**
     * Kept as a string, while organId is an int.
     */
    private String supplierId;
    private String storeName;
    private String userName;
    private int isAdmin; // 店铺管理员 0-子账户 1-管理员
    private int organId;
    /**
     * Free text; nothing here compares it with the current device.
     */
    private String lastDeviceNo;

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getAuthorizationAccessToken() {
        return authorizationAccessToken;
    }

    public void setAuthorizationAccessToken(String authorizationAccessToken) {
        this.authorizationAccessToken = authorizationAccessToken;
    }

    public String getAuthorizationRefreshToken() {
        return authorizationRefreshToken;
    }

    public void setAuthorizationRefreshToken(String authorizationRefreshToken) {
        this.authorizationRefreshToken = authorizationRefreshToken;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getLastDeviceNo() {
        return lastDeviceNo;
    }

    public void setLastDeviceNo(String lastDeviceNo) {
        this.lastDeviceNo = lastDeviceNo;
    }
}
