/*
 * Runs the launch screen: it draws the layout edge to edge, then decides where to go next on every
 * resume. On first use it shows a consent dialog whose text links to two agreement pages. Agreeing
 * starts push-service setup, marks first use done and routes on, while declining closes the
 * screen. Otherwise it starts an update check once per instance, opens the main screen for a
 * logged-in user or the login screen otherwise, and finishes. A small permission helper stores a
 * handler and passes the system's permission result to it as granted, denied or never-ask.
 */
package com.seldenix.space.zh3721.supplier.ui.welcom;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.jpush.android.api.JPushInterface;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.useragreement.UserAgreementActivity;
import com.seldenix.space.zh3721.supplier.utils.PermissionUtils;
import com.seldenix.space.zh3721.supplier.widget.HiddenProtocolDialog;


public class WelcomActivity extends AppCompatActivity {
    /**
     * Held so that showTipDialog builds the dialog only while this is null, and so that onDestroy
     * can dismiss it.
     */
    HiddenProtocolDialog hiddenProtocolDialog = null;
    /**
     * Ensures the update check runs at most once for this activity instance, even if
     * gotoNextActivity is reached again.
     */
    boolean isCheckUpdate = false;

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult does not compare it,
     * so any result reaches mHandler.
     */
    private final int code = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_welcome);
        AppManager.getAppManager().addActivity(this);
        // The flags and transparent bars let the layout draw under the status and navigation bars.
        // The two bar-color setters need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }


    }


    private void requestPermission() {
        // Only onGranted continues to gotoNextActivity; denial and never-ask do nothing here.
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        requestPermission(permission, new PermissionHandler() {
            @Override
            public void onGranted() {
                gotoNextActivity();
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routing runs on every resume, so returning from an agreement page re-enters
        // gotoNextActivity. While the dialog is held, showTipDialog then changes nothing.
        gotoNextActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hiddenProtocolDialog != null) {
            hiddenProtocolDialog.dismiss();
        }
        finish();
    }

    private void gotoNextActivity() {
        SupplierApplication application = (SupplierApplication) getApplicationContext();
        // Example: on a fresh install isFirstUse is true, so only the dialog appears, and nothing
        // else in this method runs until the user agrees.
        if (application.imdata.isFirstUse()) {
            showTipDialog();
        } else {
            if (!isCheckUpdate) {
                isCheckUpdate = true;
                application.getCheckUpdate();
                application.setCheckUpdateWec(true);
            }
            // Clearing the flag on this path too keeps later launches on the direct route.
            application.imdata.setFirstUse(false);
            if (application.imdata.getUserLoginState()) {
                startActivity(new Intent(this, SupplierMainActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            // Finishing removes the launch screen from the back stack, so pressing Back on the
            // next screen does not return here.
            finish();
        }
    }

    private void initSdk() {
        // Push setup runs on a background thread so the agree click returns at once. It is called
        // only from the agree button.
        new Thread(() -> {

            JPushInterface.setDebugMode(true);
            JPushInterface.init(SupplierApplication.getContext());
        }).start();
    }

    private void showTipDialog() {
        // Only the first call creates and shows the dialog. Later calls while it is held do
        // nothing.
        if (hiddenProtocolDialog == null) {
            HiddenProtocolDialog.Builder builder = new HiddenProtocolDialog.Builder(this);
            hiddenProtocolDialog = builder.create();
            // The dialog is shown before its message is filled in; the text is set on the
            // builder's view afterwards.
            hiddenProtocolDialog.show();
            SpannableString spannableString = new SpannableString("欢迎您使用优品市集供应商版app！优品市集供应商是由星河科技(以下简称“我们”)研发和运营的在线购物平台，我们将通过《供应商用户注册协议》和《供应商隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。\n" +
                    "为了向您提供购买、分发、提现等服务，我们需要收集您的商品浏览记录、设备信息、获取设备传感器、操作日志、位置等个人信息;\n" +
                    ".您可以在手机系统中的应用管理更正、删除您的个人信息并管理您的授权;\n" +
                    ".我们会采用业界领先的安全技术保护好您的个人信息。\n\n" +
                    "您可以通过阅读完整版《供应商用户注册协议》及《供应商隐私政策》了解详细信息。\n" +
                    "如您同意，请点击“同意”开始接受我们的服务。");
            // Offsets 250-261 and 262-271 cover the two agreement titles in the last paragraph
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e23b48")), 250, 261, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userUrl", "https://v.supplier-shop.example/zhkjgysfw.html");
                    bundle.putString("title", "供应商用户协议");
                    Intent intent = new Intent(WelcomActivity.this, UserAgreementActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            };
            // Each agreement range carries a clickable span that opens UserAgreementActivity with
            // a page URL and a title as extras, the same keys that activity reads.
            spannableString.setSpan(clickableSpan1, 250, 261, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Overrides the paint to color the range red and remove the underline, so the link
            // shows as colored text.
            UnderlineSpan underlineSpan1 = new UnderlineSpan() {
                public void updateDrawState(TextPaint paramTextPaint) {
                    super.updateDrawState(paramTextPaint);
                    paramTextPaint.setColor(Color.parseColor("#e23b48"));
                    paramTextPaint.setUnderlineText(false);
                }
            };
            spannableString.setSpan(underlineSpan1, 250, 261, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userUrl", "https://v.supplier-shop.example/zhkjgysys.html");
                    bundle.putString("title", "供应商隐私政策");
                    Intent intent = new Intent(WelcomActivity.this, UserAgreementActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            };           spannableString.setSpan(clickableSpan2, 262, 271, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            UnderlineSpan underlineSpan2 = new UnderlineSpan() {
                public void updateDrawState(TextPaint paramTextPaint) {
                    super.updateDrawState(paramTextPaint);
                    paramTextPaint.setColor(Color.parseColor("#e23b48"));
                    paramTextPaint.setUnderlineText(false);
                }
            };
            spannableString.setSpan(underlineSpan2, 262, 271, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.getTv_msg().setText(spannableString);
            // LinkMovementMethod makes the clickable spans respond to taps in the TextView.
            builder.getTv_msg().setMovementMethod(LinkMovementMethod.getInstance());
            builder.getTv_order_cancle_left().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining clears the field and finishes, so onDestroy finds null and skips
                    // dismiss.
                    hiddenProtocolDialog.dismiss();
                    hiddenProtocolDialog = null;
                    finish();
                }
            });
            builder.getTv_order_confirm_right().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing marks first use done before gotoNextActivity, so that call takes
                    // the routing branch instead of reopening the dialog.
                    initSdk();
                    hiddenProtocolDialog.dismiss();
                    SupplierApplication application = (SupplierApplication) getApplicationContext();
                    application.imdata.setFirstUse(false);
                    gotoNextActivity();
                }
            });
        }

    }



    /**
     * If every permission is already held, onGranted runs at once and no handler is stored.
     * Otherwise the handler waits in mHandler for the system callback.
     */
    protected  void requestPermission(@NonNull String[] permissions, PermissionHandler handler){


        if(PermissionUtils.hasSelfPermissions(this, permissions)) {
            handler.onGranted();
            return;
        }
        mHandler = handler;
        ActivityCompat.requestPermissions(this, permissions, code);


    }


    private PermissionHandler mHandler;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // With no stored handler, the request did not come from requestPermission, so the result
        // is ignored.
        if(mHandler == null) {
            return ;
        }

        // For apps targeting below API 23, the grant array is not consulted: the current
        // permission check decides, and a negative check counts as denied.
        if(PermissionUtils.getTargetSdkVersion(this) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(this, permissions)) {
            mHandler.onDenied();
            return ;
        }

        if(PermissionUtils.verifyPermissions(grantResults)) {
            mHandler.onGranted();
            return;
        }
        // After a refusal, if the system would no longer show a rationale, the user chose not to
        // be asked again, so onNeverAsk is reported; otherwise onDenied is reported.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
            mHandler.onNeverAsk();
            return;
        }
        mHandler.onDenied();
    }

    /**
     * Callback set for one permission request. Each result that reaches a handler calls exactly
     * one of these methods.
     */
    public abstract static class PermissionHandler {
        public abstract void onGranted();
        public abstract void onDenied();
        public abstract void onNeverAsk();
    }

}
