/*
 * Builds the after-sales filter dialog from its layout and hands the caller, through the Builder,
 * every control to fill or wire: the status list, the date label, the phone field, and the reset
 * and confirm buttons. The dialog keeps no filter state. The list's adapter, the date picker and
 * what reset clears all come from the caller.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * After-sales filter: a status list the caller fills, an apply-date field the caller opens its
 * picker from, the buyer's phone, and 重置 / 确定 buttons. Back or an outside tap closes it.
 */
public class SaleServiceSelectDialog extends Dialog {

    private SaleServiceSelectDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private RecyclerView rvSaleServiceStatus;
        private TextView etBeginEndTime;
        private EditText etBuyerPhone;
        private TextView confirmTv;
        private TextView resetTv;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Until this runs every getter returns null, and calling it again points all five fields
         * at the newer dialog's views.
         */
        public SaleServiceSelectDialog create() {
            SaleServiceSelectDialog dialog = new SaleServiceSelectDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_sale_service_select);
            rvSaleServiceStatus = layout.findViewById(R.id.sale_service_select_status_rv);
            etBeginEndTime = layout.findViewById(R.id.sale_service_select_time_tv);
            etBuyerPhone = layout.findViewById(R.id.sale_service_select_phone_et);
            confirmTv = layout.findViewById(R.id.sale_service_select_confirm_tv);
            resetTv = layout.findViewById(R.id.sale_service_select_reset_tv);
            return dialog;
        }

        public RecyclerView getRvSaleServiceStatus() {
            return rvSaleServiceStatus;
        }

        public TextView getEtBeginEndTime() {
            return etBeginEndTime;
        }

        public EditText getEtBuyerPhone() {
            return etBuyerPhone;
        }

        public TextView getConfirmTv() {
            return confirmTv;
        }

        public TextView getResetTv() {
            return resetTv;
        }
    }
}
