/*
 * Two text checks: whether the text parses with fastjson to an object or array, and whether it is
 * an 11-digit mobile number.
 */
package com.seldenix.space.zh3721.supplier.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 通用校验工具
 */
public class CommonUtils {

    /** 是否为 JSON 对象或数组文本 */
    public static boolean isJSON(String text) {
        try {
            // A bare value such as 12 or "a" parses but is not counted. Text that fails to parse
            // gives false.
            Object value = JSON.parse(text);
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (Exception e) {
            return false;
        }
    }

    /** 是否为 11 位大陆手机号（1 开头，第二位 3-9） */
    public static boolean validatePhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
