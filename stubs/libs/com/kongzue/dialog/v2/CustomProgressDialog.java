// Stand-in for Kongzue Dialog v2 (com.kongzue:dialog, not served): CustomProgressDialog, a spinner dialog the
// base activity shows around loading work. Built on android.app.Dialog.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
