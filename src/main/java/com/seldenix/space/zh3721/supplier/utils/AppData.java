/*
 * Keeps the app's local settings and small objects in the private SharedPreferences file
 * "supplier_app_data". Each getter reads one key with a fixed default, and each setter writes one
 * key with apply(), which updates the in-memory values at once and saves to disk in the
 * background. Instances made from different contexts read the same file, because the application
 * context is used. The refresh flags use one key per tab, with the tab number appended to a
 * prefix, so tab 2 of user orders is "USER_ORDER_REFRESH_2". Objects are stored as fastjson text
 * (user info) or as Base64 text of Java serialization (putBean/getBean).
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地数据（SharedPreferences "supplier_app_data"）
 */
public class AppData {

    private static final String PREFS_NAME = "supplier_app_data";
    private static final String FIRST_USE = "FIRST_USE";
    private static final String USER_LOGIN_STATE = "USER_LOGIN_STATE";
    private static final String USER_INFO_BEAN = "USER_INFO_BEAN";
    private static final String DEVICE_NO = "DEVICE_NO";
    private static final String CHECK_UPDATE_WEC = "CHECK_UPDATE_WEC";
    /**
     * These three are prefixes only; the full key is the prefix followed by the tab number, so
     * each tab keeps its own flag.
     */
    private static final String MANAGEMENT_GOODS_REFRESH = "MANAGEMENT_GOODS_REFRESH_";
    private static final String USER_ORDER_REFRESH = "USER_ORDER_REFRESH_";
    private static final String PURCHASE_ORDER_REFRESH = "PURCHASE_ORDER_REFRESH_";

    private final SharedPreferences sp;

    public AppData(Context context) {
        // Only the application context is used, so an Activity passed in is not held by this
        // object.
        sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 是否首次使用（默认 true） */
    public boolean isFirstUse() {
        return sp.getBoolean(FIRST_USE, true);
    }

    public void setFirstUse(boolean firstUse) {
        sp.edit().putBoolean(FIRST_USE, firstUse).apply();
    }

    /** 登录状态（默认 false） */
    public boolean getUserLoginState() {
        return sp.getBoolean(USER_LOGIN_STATE, false);
    }

    public void setUserLoginState(boolean state) {
        sp.edit().putBoolean(USER_LOGIN_STATE, state).apply();
    }

    /** 用户信息，以 fastjson 文本保存；没有时返回 null */
    public UserInfoBean getUserInfoBean() {
        String text = sp.getString(USER_INFO_BEAN, null);
        // Parses the text again on each call, so each caller gets a new object, and changes to it
        // are not stored until saveUserInfoBean is called.
        return text == null ? null : JSON.parseObject(text, UserInfoBean.class);
    }

    public void saveUserInfoBean(UserInfoBean userInfoBean) {
        sp.edit().putString(USER_INFO_BEAN, JSON.toJSONString(userInfoBean)).apply();
    }

    /** 设备编号 */
    public String getDeviceNo() {
        // "" means no number has been stored yet; DeviceIdUtils relies on this default to decide
        // whether to create one.
        return sp.getString(DEVICE_NO, "");
    }

    public void setDeviceNo(String deviceNo) {
        sp.edit().putString(DEVICE_NO, deviceNo).apply();
    }

    /** 版本更新检查标志（默认 false） */
    public boolean getCheckUpdateWec() {
        return sp.getBoolean(CHECK_UPDATE_WEC, false);
    }

    public void setCheckUpdateWec(boolean checkUpdate) {
        sp.edit().putBoolean(CHECK_UPDATE_WEC, checkUpdate).apply();
    }

    /** 商品管理各 tab 是否需要刷新（默认 false） */
    public boolean getManagemenGoodsIsRefreshUserInfo(int tab) {
        return sp.getBoolean(MANAGEMENT_GOODS_REFRESH + tab, false);
    }

    public void setManagemenGoodsIsRefreshUserInfo(int tab, boolean refresh) {
        sp.edit().putBoolean(MANAGEMENT_GOODS_REFRESH + tab, refresh).apply();
    }

    /** 用户订单各 tab 是否需要刷新（默认 false） */
    public boolean getUserOrderDataRefresh(int tab) {
        return sp.getBoolean(USER_ORDER_REFRESH + tab, false);
    }

    public void setUserOrderDataRefresh(int tab, boolean refresh) {
        sp.edit().putBoolean(USER_ORDER_REFRESH + tab, refresh).apply();
    }

    /** 采购订单各 tab 是否需要刷新（默认 false） */
    public boolean getPurchaseOrderDataRefresh(int tab) {
        return sp.getBoolean(PURCHASE_ORDER_REFRESH + tab, false);
    }

    public void setPurchaseOrderDataRefresh(int tab, boolean refresh) {
        sp.edit().putBoolean(PURCHASE_ORDER_REFRESH + tab, refresh).apply();
    }

    /** 保存 Serializable 对象（Java 序列化后 Base64） */
    public void putBean(Object bean, String key) {
        // The bean and everything it references must be Serializable. Otherwise writeObject
        // throws, the exception is printed, and nothing is written, so any earlier value under key
        // is kept. key must not be one of the names above, because those keys hold other types.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(bean);
            oos.close();
            // NO_WRAP keeps the text on one line and matches the flag used when decoding in
            // getBean.
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 读取 putBean 保存的对象；没有或读取失败时返回 null */
    public Object getBean(String key) {
        String text = sp.getString(key, null);
        if (text == null) return null;
        try {
            // Fails and returns null when the stored class has changed in an incompatible way
            // since it was saved, or when the key holds text that was not written by putBean.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object bean = ois.readObject();
            ois.close();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
