/*
 * Builds the type filter dialog from its layout and gives the caller the list and the two buttons
 * through the Builder. It sets no adapter or listener, so the types, the selection and what reset
 * and confirm do all come from the caller.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * Type filter: a list the caller fills with the types, and 重置 / 确定 buttons the caller wires.
 * Back or an outside tap closes it.
 */
public class SelectTypeDialog extends Dialog {

    private SelectTypeDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private RecyclerView selectTypeRecyclerView;
        private TextView confirmTv;
        private TextView resetTv;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The getters return null before this runs and follow the latest dialog after each further
         * call.
         */
        public SelectTypeDialog create() {
            SelectTypeDialog dialog = new SelectTypeDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_select_type);
            selectTypeRecyclerView = layout.findViewById(R.id.select_type_dialog_rv);
            confirmTv = layout.findViewById(R.id.select_type_dialog_confirm_tv);
            resetTv = layout.findViewById(R.id.select_type_dialog_reset_tv);
            return dialog;
        }

        public RecyclerView getSelectTypeRecyclerView() {
            return selectTypeRecyclerView;
        }

        public TextView getConfirmTv() {
            return confirmTv;
        }

        public TextView getResetTv() {
            return resetTv;
        }
    }
}
