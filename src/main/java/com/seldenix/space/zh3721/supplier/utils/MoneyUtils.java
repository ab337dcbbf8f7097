/*
 * Formats amounts as plain text with exactly two decimals.
 */
package com.seldenix.space.zh3721.supplier.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额工具
 */
public class MoneyUtils {

    /** 保留两位小数（四舍五入），无千分位，如 1234.5 -> "1234.50" */
    public static String formatDouble(double value) {
        // valueOf uses the double's shortest decimal text, so 2.675 is rounded HALF_UP to "2.68".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
