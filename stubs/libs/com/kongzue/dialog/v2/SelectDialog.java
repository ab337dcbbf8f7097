// Stand-in for Kongzue Dialog v2 (com.kongzue:dialog, not served): SelectDialog, a question with an OK and a
// cancel button, an android.app.AlertDialog. setOkTextColor() paints the OK button in the highlight colour.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

public class SelectDialog extends AlertDialog {

    private SelectDialog(Context context) {
        super(context);
    }

    public static SelectDialog show(Context context, String title, String message,
                                    String okText, DialogInterface.OnClickListener okListener,
                                    String cancelText, DialogInterface.OnClickListener cancelListener) {
        SelectDialog dialog = new SelectDialog(context);
        if (!TextUtils.isEmpty(title)) dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setButton(BUTTON_POSITIVE, okText, okListener);
        dialog.setButton(BUTTON_NEGATIVE, cancelText, cancelListener);
        dialog.show();
        return dialog;
    }

    public void setOkTextColor() {
        Button ok = getButton(BUTTON_POSITIVE);
        if (ok != null) ok.setTextColor(0xFFF04B3C);
    }
}
