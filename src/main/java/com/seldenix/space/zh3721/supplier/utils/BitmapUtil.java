/*
 * Turns bitmaps into Base64 JPEG text and resizes them while keeping the aspect ratio. Each method
 * returns null for a null bitmap.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class BitmapUtil {

    /** JPEG（质量 100）编码后转 Base64（不换行）；bitmap 为 null 时返回 null */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 gives the least JPEG loss and so the largest text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    /** 缩小到 1024 x 1024 以内 */
    public static Bitmap scaleImage(Bitmap bitmap) {
        return scaleImage(bitmap, 1024, 1024);
    }

    /** 按比例缩小到 maxWidth x maxHeight 以内；更小的图不放大 */
    public static Bitmap scaleImage(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) return null;
        // The scale is the smaller of the two ratios, capped at 1. For example, 3000x2000 with a
        // 1024 limit gives min(0.341, 0.512) = 0.341, which makes 1024x683.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        // The same object is returned when no scaling is needed, so recycling the result would
        // also recycle the input.
        if (scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** 按比例缩放到宽度 width */
    public static Bitmap fitBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) return null;
        // This method can also enlarge: 400x300 fitted to width 800 gives height 600. The height
        // is kept at least 1.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
