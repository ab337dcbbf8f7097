/*
 * Builds the after-sales audit dialog from its layout and hands the caller, through the Builder,
 * the confirm button, both choice buttons and the opinion field. The Builder keeps these after
 * create. The status given to the Builder only sets which choice starts checked. The dialog adds
 * no listeners of its own, so reading the choice and acting on 确定 are left to the caller.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * After-sales audit: 审核通过 / 审核拒绝 (status 1 or 2 checks one of them at the start, any other
 * value neither), the reason of a refusal, and a 确定 button the caller wires. Back or an outside
 * tap closes it.
 */
public class ExamineSaleOrderDialog extends Dialog {

    private ExamineSaleOrderDialog(Context context) {
        super(context);
    }

    /**
     * Every getter returns null until create runs. Each create makes a new dialog and points all
     * four fields at that dialog's views, so the getters always refer to the dialog made last.
     */
    public static class Builder {
        private final Context context;
        private final int status;
        private TextView confirmTv;
        private RadioButton passRb;
        private RadioButton noPassRb;
        private EditText etHandlingOpinions;

        public Builder(Context context, int status) {
            this.context = context;
            this.status = status;
        }

        public ExamineSaleOrderDialog create() {
            ExamineSaleOrderDialog dialog = new ExamineSaleOrderDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_examine_sale_order);
            confirmTv = layout.findViewById(R.id.examine_sale_confirm_tv);
            passRb = layout.findViewById(R.id.examine_sale_pass_rb);
            noPassRb = layout.findViewById(R.id.examine_sale_no_pass_rb);
            etHandlingOpinions = layout.findViewById(R.id.examine_sale_opinions_et);
            // Both buttons are set, not just the matching one, so status 1 clears the refusal
            // choice, 2 clears the pass choice, and 0 clears both.
            passRb.setChecked(status == 1);
            noPassRb.setChecked(status == 2);
            return dialog;
        }

        public TextView getConfirmTv() {
            return confirmTv;
        }

        public RadioButton getPassRb() {
            return passRb;
        }

        public RadioButton getNoPassRb() {
            return noPassRb;
        }

        public EditText getEtHandlingOpinions() {
            return etHandlingOpinions;
        }
    }
}
