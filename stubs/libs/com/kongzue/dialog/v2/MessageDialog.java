// Stand-in for Kongzue Dialog v2 (com.kongzue:dialog, not served): MessageDialog, a message with one button,
// built on android.app.AlertDialog. setAloowDialog(false) suppresses message dialogs until it is set true again.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class MessageDialog {
    private static boolean allowDialog = true;

    public static void setAloowDialog(boolean allow) {
        allowDialog = allow;
    }

    public static void show(Context context, String title, String message) {
        show(context, title, message, "确定", null);
    }

    public static void show(Context context, String title, String message, String buttonText,
                            DialogInterface.OnClickListener listener) {
        if (!allowDialog) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(buttonText, listener).setCancelable(false);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.show();
    }
}
