/*
 * Masks names, ID numbers, phone numbers and card numbers by keeping a fixed count of leading and
 * trailing characters and writing one * for each character between them.
 */
package com.seldenix.space.zh3721.supplier.utils;

/**
 * 敏感信息脱敏：保留首尾，中间用 * 代替
 */
public class MaskNumberUtils {

    /** 姓名：张三 -> 张*，张三丰 -> 张*丰 */
    public static String maskName(String name) {
        // Null and one-character names are returned unchanged.
        if (name == null || name.length() < 2) return name;
        if (name.length() == 2) return name.charAt(0) + "*";
        return mask(name, 1, 1);
    }

    /** 身份证号：前 4 后 4，如 1101**********1234 */
    public static String maskIDCard(String idCard) {
        return mask(idCard, 4, 4);
    }

    /** 手机号：前 3 后 4，如 138****5678 */
    public static String maskPhone(String phone) {
        return mask(phone, 3, 4);
    }

    /** 银行卡号：前 4 后 4，如 6222***********1234 */
    public static String maskBankCard(String cardNo) {
        return mask(cardNo, 4, 4);
    }

    private static String mask(String text, int head, int tail) {
        // Text no longer than head + tail is returned whole, so a 7-character phone number checked
        // with 3 + 4 is not masked at all.
        if (text == null || text.length() <= head + tail) return text;
        StringBuilder sb = new StringBuilder(text.substring(0, head));
        // Writes length - head - tail stars. For "13812345678", that is 11 - 7 = 4 stars, giving
        // 138****5678.
        for (int i = head + tail; i < text.length(); i++) sb.append('*');
        return sb.append(text.substring(text.length() - tail)).toString();
    }
}
