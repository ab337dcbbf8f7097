/*
 * Builds the stock dialog from its layout and passes the caller, through the Builder, the number
 * field, the two step buttons and the confirm button. The dialog holds no count and adds no
 * listeners, so stepping, checking and saving the number all belong to the caller.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * Stock editor: a number field between － and ＋ and a 确定 button, all wired by the caller. Back
 * or an outside tap closes it.
 */
public class ModifyStockDialog extends Dialog {

    private ModifyStockDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private EditText etStockNum;
        private TextView ivNumJiaBtn;
        private TextView ivNumJianBtn;
        private TextView confirmTv;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Fills the four fields from the new dialog's layout. Until then every getter returns
         * null, and calling this again points them at the newer dialog.
         */
        public ModifyStockDialog create() {
            ModifyStockDialog dialog = new ModifyStockDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_modify_stock);
            etStockNum = layout.findViewById(R.id.modify_stock_num_et);
            ivNumJiaBtn = layout.findViewById(R.id.modify_stock_jia_tv);
            ivNumJianBtn = layout.findViewById(R.id.modify_stock_jian_tv);
            confirmTv = layout.findViewById(R.id.modify_stock_confirm_tv);
            return dialog;
        }

        public EditText getEtStockNum() {
            return etStockNum;
        }

        public TextView getIvNumJiaBtn() {
            return ivNumJiaBtn;
        }

        public TextView getIvNumJianBtn() {
            return ivNumJianBtn;
        }

        public TextView getConfirmTv() {
            return confirmTv;
        }
    }
}
