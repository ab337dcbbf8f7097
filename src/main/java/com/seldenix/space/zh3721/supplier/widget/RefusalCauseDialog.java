/*
 * Builds the refusal dialog from its layout and gives the caller its OK button and reason field
 * through the Builder. The dialog adds no listeners, so reading the reason and closing the dialog
 * are the caller's work.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * Asks for the reason of a rejection: an input and a 确定 button the caller wires. Back or an
 * outside tap closes it.
 */
public class RefusalCauseDialog extends Dialog {

    private RefusalCauseDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private TextView btn_ok;
        private EditText et_refusal_cause;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Both getters return null until this runs, and each further call points them at the views
         * of the newer dialog.
         */
        public RefusalCauseDialog create() {
            RefusalCauseDialog dialog = new RefusalCauseDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_refusal_cause);
            btn_ok = layout.findViewById(R.id.refusal_cause_ok_btn);
            et_refusal_cause = layout.findViewById(R.id.refusal_cause_et);
            return dialog;
        }

        public TextView getBtn_ok() {
            return btn_ok;
        }

        public EditText getEt_refusal_cause() {
            return et_refusal_cause;
        }
    }
}
