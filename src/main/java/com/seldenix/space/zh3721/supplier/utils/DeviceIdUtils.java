/*
 * Gives the app one device number that is created once and then read back from AppData. It is the
 * system ANDROID_ID, or a random UUID when that value is empty.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：保存在 AppData 的设备编号中
 */
public class DeviceIdUtils {

    /** 还没有设备编号时生成一个（ANDROID_ID，取不到时随机 UUID）并保存 */
    public static void saveDeviceId(Context context) {
        AppData appData = new AppData(context);
        // Once a number is stored, it is never replaced here, even if ANDROID_ID changes later.
        if (!TextUtils.isEmpty(appData.getDeviceNo())) return;
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) id = UUID.randomUUID().toString();
        appData.setDeviceNo(id);
    }

    /** 已保存的设备编号，没有时先生成 */
    public static String getDeviceId(Context context) {
        // A non-empty number is ensured first, so the result is never "".
        saveDeviceId(context);
        return new AppData(context).getDeviceNo();
    }
}
