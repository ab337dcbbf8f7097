package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * "Submitted" dialog with one 确定 button, whose text and enabled state the caller drives (a
 * countdown). It cannot be cancelled by back or an outside tap.
 */
public class ShowSuccessDialog extends Dialog {

    private ShowSuccessDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private TextView msg1;
        private TextView rechargeButton;

        public Builder(Context context) {
            this.context = context;
        }

        public ShowSuccessDialog create() {
            ShowSuccessDialog dialog = new ShowSuccessDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_show_success);
            dialog.setCancelable(false);
            msg1 = layout.findViewById(R.id.show_success_msg_tv);
            rechargeButton = layout.findViewById(R.id.show_success_ok_btn);
            return dialog;
        }

        public TextView getMsg1() {
            return msg1;
        }

        public TextView getRechargeButton() {
            return rechargeButton;
        }
    }
}
