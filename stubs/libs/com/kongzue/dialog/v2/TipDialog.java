// Stand-in for Kongzue Dialog v2 (com.kongzue:dialog, not served): TipDialog, a short tip that closes by itself.
// Type 2 is a success tip (e.g. "发货成功"), type 3 a warning/failure tip (e.g. "请输入账号"). It closes after
// one second, before the pages that close 1200 ms after a success tip are gone.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class TipDialog {
    private static final int TYPE_FINISH = 2;

    public static void show(Context context, String tip, int type) {
        final Dialog dialog = new Dialog(context);
        TextView tv = new TextView(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        tv.setText(tip);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, type == TYPE_FINISH
                ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_dialog_alert, 0, 0);
        tv.setTag(type == TYPE_FINISH ? "tip_success" : "tip_error");
        dialog.setContentView(tv);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) dialog.dismiss();
            }
        }, 1000);
    }
}
