/*
 * Helpers for runtime permissions. They check whether all given permissions are held, whether all
 * request results were granted, whether any permission should get an explanation, and which SDK
 * the app targets.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限工具
 */
public class PermissionUtils {

    /** 是否已拥有全部权限 */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // Returns at the first permission that is not granted. With no permissions passed, the
        // answer is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 应用的 targetSdkVersion */
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** 授权结果是否全部通过（空结果视为未通过） */
    public static boolean verifyPermissions(int... grantResults) {
        // An empty result array, as Android passes when a permission request is cancelled, counts
        // as not granted.
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** 是否有任一权限需要向用户解释（即未被“不再询问”） */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that needs an explanation. With no permissions passed,
            // the answer is false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        }
        return false;
    }
}
