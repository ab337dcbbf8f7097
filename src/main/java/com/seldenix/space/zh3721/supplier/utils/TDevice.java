/*
 * Converts pixels to density-independent pixels.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.content.res.Resources;

/**
 * 设备尺寸工具
 */
public class TDevice {

    /** px 转 dip */
    public static float pxTodip(Resources resources, int px) {
        // For example, 300 px at density 2.0 gives 150.0 dip; the result is not rounded.
        return px / resources.getDisplayMetrics().density;
    }
}
