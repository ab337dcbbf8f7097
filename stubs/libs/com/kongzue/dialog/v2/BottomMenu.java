// Stand-in for Kongzue Dialog v2 (com.kongzue:dialog, not served): BottomMenu, a list of choices at the bottom
// of the screen (an android.app.AlertDialog list) with an optional cancel button; the listener gets text and index.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

public class BottomMenu {

    public interface OnMenuItemClickListener {
        void onClick(String text, int index);
    }

    public static void show(Context context, final String[] menuTexts, final OnMenuItemClickListener listener,
                            boolean showCancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(menuTexts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onClick(menuTexts[which], which);
                    }
                });
        if (showCancelButton) builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.show();
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
