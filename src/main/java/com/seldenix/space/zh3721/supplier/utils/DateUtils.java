package com.seldenix.space.zh3721.supplier.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /** "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳 */
    public static long dateToStamp(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
    }

    /** "yyyy-MM-dd" 转毫秒时间戳 */
    public static long dateToStamp1(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(time).getTime();
    }

    /** 秒级时间戳文本按 format 格式化；空文本返回 "" */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds)) return "";
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Re-formats value from inPattern to outPattern, e.g. "20210305" (yyyyMMdd) to "2021-03-05".
     * Parsing is strict; a value that does not match inPattern is returned unchanged.
     */
    public static String parseServerTime(String value, String inPattern, String outPattern) {
        if (TextUtils.isEmpty(value)) return value;
        try {
            SimpleDateFormat in = new SimpleDateFormat(inPattern);
            in.setLenient(false);
            return new SimpleDateFormat(outPattern).format(in.parse(value));
        } catch (ParseException e) {
            return value;
        }
    }
}
