package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * Message dialog with two buttons (退出 / 刷新 unless the caller renames them); the caller sets the
 * message and both actions. It cannot be cancelled by back or an outside tap.
 */
public class ShowLoadImageInfoDialog extends Dialog {

    private ShowLoadImageInfoDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private TextView msg1;
        private TextView exitButton;
        private TextView rechargeButton;

        public Builder(Context context) {
            this.context = context;
        }

        public ShowLoadImageInfoDialog create() {
            ShowLoadImageInfoDialog dialog = new ShowLoadImageInfoDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_show_load_image_info);
            dialog.setCancelable(false);
            msg1 = layout.findViewById(R.id.load_image_info_msg_tv);
            exitButton = layout.findViewById(R.id.load_image_info_exit_btn);
            rechargeButton = layout.findViewById(R.id.load_image_info_recharge_btn);
            return dialog;
        }

        public TextView getMsg1() {
            return msg1;
        }

        public TextView getExitButton() {
            return exitButton;
        }

        public TextView getRechargeButton() {
            return rechargeButton;
        }
    }
}
