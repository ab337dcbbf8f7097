/*
 * Base Activity for runtime permissions. requestPermission calls the handler at once if every
 * permission is held; otherwise it stores the handler and asks the system with request code 1.
 * onRequestPermissionsResult then routes the outcome to onGranted, onDenied or onNeverAsk.
 */
package com.seldenix.space.zh3721.supplier.base.activity;

import androidx.core.app.ActivityCompat;

import com.seldenix.space.zh3721.supplier.utils.PermissionUtils;

/**
 * 带权限申请的基类
 */
public abstract class XPermissionActivity extends SkiActivity {

    /*请求码*/
    private final int code = 1;

    /**
     * Holds one pending handler at a time. A second request made before the first result replaces
     * it, and it is not cleared after use.
     */
    private PermissionHandler mHandler;

    protected void requestPermission(String[] permissions, PermissionHandler handler) {
        if (PermissionUtils.hasSelfPermissions(this, permissions)) {
            handler.onGranted();
        } else {
            mHandler = handler;
            ActivityCompat.requestPermissions(this, permissions, code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mHandler == null) {
            return;
        }
        // Apps targeting below 23 get no real runtime result, so the permissions actually held
        // decide a denial.
        if (PermissionUtils.getTargetSdkVersion(this) < 23 && !PermissionUtils.hasSelfPermissions(this, permissions)) {
            mHandler.onDenied();
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            mHandler.onGranted();
        } else {
            // When a denial comes with no rationale to show, it is read as "don't ask again" and
            // routed to onNeverAsk.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
                mHandler.onNeverAsk();
            } else {
                mHandler.onDenied();
            }
        }
    }

    public static abstract class PermissionHandler {
        /**
         * 授权
         */
        public abstract void onGranted();

        /**
         * 拒绝授权
         */
        public abstract void onDenied();

        /**
         * 用户点击了不再提醒后拒绝的即不再被询问
         */
        public abstract void onNeverAsk();
    }
}
