package com.seldenix.space.zh3721.supplier.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

/**
 * 微信文件分享相关工具
 */
public class Utils {

    /** 微信 7.0.13 起支持通过 FileProvider 分享文件 */
    private static final int WX_FILE_PROVIDER_SUPPORT_API = 0x27000D00;

    /** 已安装的微信是否支持 FileProvider 文件分享 */
    public static boolean checkVersionValid(Context context, IWXAPI api) {
        return api.getWXAppSupportAPI() >= WX_FILE_PROVIDER_SUPPORT_API;
    }

    /** 系统是否为 Android 7.0 (N) 及以上 */
    public static boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * content:// Uri text of the file through the app's FileProvider, with read access granted to
     * WeChat. Returns null when the file is null or missing.
     */
    public static String getFileUri(Context context, File file) {
        if (file == null || !file.exists()) return null;
        Uri contentUri = FileProvider.getUriForFile(context, "com.seldenix.space.zh3721.supplier.fileprovider", file);
        context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return contentUri.toString();
    }
}
