package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * "Logged in elsewhere" notice: the caller sets the tip text and what 确定 does. It cannot be
 * cancelled by back or an outside tap.
 */
public class UserExitDialog extends Dialog {

    private UserExitDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private TextView tv_show_tip;
        private TextView btn_ok;

        public Builder(Context context) {
            this.context = context;
        }

        public UserExitDialog create() {
            UserExitDialog dialog = new UserExitDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_user_exit);
            dialog.setCancelable(false);
            tv_show_tip = layout.findViewById(R.id.user_exit_tip_tv);
            btn_ok = layout.findViewById(R.id.user_exit_ok_btn);
            return dialog;
        }

        public TextView getTv_show_tip() {
            return tv_show_tip;
        }

        public TextView getBtn_ok() {
            return btn_ok;
        }
    }
}
