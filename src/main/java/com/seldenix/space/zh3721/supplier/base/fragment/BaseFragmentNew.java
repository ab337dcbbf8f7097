/*
 * Gives Fragmentation pages two shared services: starting an Activity with optional extras, and
 * asking for runtime permissions. requestPermission either answers at once or stores the handler
 * and asks the system. onRequestPermissionsResult later routes the answer to that stored handler's
 * onGranted, onDenied or onNeverAsk.
 */
package com.seldenix.space.zh3721.supplier.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.seldenix.space.zh3721.supplier.utils.PermissionUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragmentation 页面基类：页面跳转与运行时权限申请（与 XPermissionActivity 相同的流程）
 */
public class BaseFragmentNew extends SupportFragment {

    /* 请求码 */
    private final int code = 1;

    /**
     * Only one handler is kept; a second request before the first result replaces it.
     */
    private PermissionHandlerFragment mHandler;

    public void goToActivity(Context context, Class<?> cls) {
        goToActivity(context, cls, null);
    }

    public void goToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle starts the Activity with no extras.
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * If PermissionUtils reports every permission as held, onGranted runs right away and mHandler
     * is left as it was; otherwise the answer comes back through onRequestPermissionsResult under
     * request code 1.
     */
    protected void requestPermission(String[] permissions, PermissionHandlerFragment handler) {
        if (PermissionUtils.hasSelfPermissions(getActivity(), permissions)) {
            handler.onGranted();
        } else {
            mHandler = handler;
            requestPermissions(permissions, code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With no stored handler there is no one to tell, so the result is dropped.
        if (mHandler == null) {
            return;
        }
        // For apps targeting below 23, the permissions actually held decide the outcome.
        if (PermissionUtils.getTargetSdkVersion(getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(getActivity(), permissions)) {
            mHandler.onDenied();
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            mHandler.onGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), permissions)) {
            mHandler.onNeverAsk();
        } else {
            mHandler.onDenied();
        }
    }

    public static abstract class PermissionHandlerFragment {
        /** 授权 */
        public abstract void onGranted();

        /** 拒绝授权 */
        public abstract void onDenied();

        /** 用户点击了不再提醒后拒绝的即不再被询问 */
        public abstract void onNeverAsk();
    }
}
