// Stand-in for Kongzue Dialog v2 (com.kongzue:dialog, not served): WaitDialog, a "please wait" dialog with a
// spinner and a text, shown until the static dismiss(). It is a plain android.app.Dialog (not an AlertDialog).
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WaitDialog {
    private static Dialog current;

    public static void show(Context context, String tip) {
        dismiss();
        Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(tip);
        box.addView(tv);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.show();
        current = dialog;
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) current.dismiss();
        current = null;
    }
}
