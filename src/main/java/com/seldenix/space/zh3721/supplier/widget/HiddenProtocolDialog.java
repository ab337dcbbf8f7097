/*
 * Builds the consent dialog from its layout, makes it non-cancelable, and gives the caller the
 * message view and both buttons through the Builder to fill and wire. The dialog adds no listeners
 * itself, so neither button closes it unless the caller's listener does.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * First-launch consent dialog: the caller fills the message (agreement text and links) and wires
 * 不同意 / 同意. It cannot be cancelled by back or an outside tap.
 */
public class HiddenProtocolDialog extends Dialog {

    private HiddenProtocolDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private TextView tv_msg;
        private TextView tv_order_cancle_left;
        private TextView tv_order_confirm_right;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The getters answer null before this runs, and each further call points them at the newer
         * dialog's views.
         */
        public HiddenProtocolDialog create() {
            HiddenProtocolDialog dialog = new HiddenProtocolDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_hidden_protocol);
            dialog.setCancelable(false);
            tv_msg = layout.findViewById(R.id.hidden_protocol_msg_tv);
            tv_order_cancle_left = layout.findViewById(R.id.hidden_protocol_cancel_tv);
            tv_order_confirm_right = layout.findViewById(R.id.hidden_protocol_confirm_tv);
            return dialog;
        }

        public TextView getTv_msg() {
            return tv_msg;
        }

        public TextView getTv_order_cancle_left() {
            return tv_order_cancle_left;
        }

        public TextView getTv_order_confirm_right() {
            return tv_order_confirm_right;
        }
    }
}
