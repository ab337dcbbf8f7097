/*
 * Builder.create inflates the dialog's layout through DialogContent, keeps references to its three
 * rows, three radio buttons and confirm text, and checks the button that matches the mode given to
 * the Builder. The dialog attaches no listeners itself; the Builder's getters hand out those views
 * after create, and they return null before it. Each create makes a new dialog and overwrites the
 * fields, so the getters refer to the views of the latest dialog.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldenix.space.zh3721.supplier.R;

/**
 * Delivery method choice: rows 物流公司 (mode 1), 自己送货 (2) and 其他 (3), each with its own check
 * box that the caller keeps exclusive, and a 确定 button. The current mode is checked at the
 * start. Back or an outside tap closes it.
 */
public class DeliverGoodsDialog extends Dialog {

    /**
     * Private, so dialogs are made only through Builder.create.
     */
    private DeliverGoodsDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * A mode outside 1-3 leaves all three buttons unchecked.
         */
        private final int currentMode;
        private View rlWuliuCompany;
        private View rlSelfDeliver;
        private View rlOther;
        private RadioButton wuliuRb;
        private RadioButton selfDeliverRb;
        private RadioButton otherRb;
        private TextView confirmTv;

        public Builder(Context context, int currentMode) {
            this.context = context;
            this.currentMode = currentMode;
        }

        public DeliverGoodsDialog create() {
            DeliverGoodsDialog dialog = new DeliverGoodsDialog(context);
            View layout = DialogContent.set(dialog, R.layout.dialog_deliver_goods);
            // The rows are kept as plain View, so any layout type works for them.
            rlWuliuCompany = layout.findViewById(R.id.deliver_goods_wuliu_ll);
            rlSelfDeliver = layout.findViewById(R.id.deliver_goods_self_ll);
            rlOther = layout.findViewById(R.id.deliver_goods_other_ll);
            // findViewById returns null for an id missing from the layout, and the setChecked
            // calls below would then throw.
            wuliuRb = layout.findViewById(R.id.deliver_goods_wuliu_rb);
            selfDeliverRb = layout.findViewById(R.id.deliver_goods_self_rb);
            otherRb = layout.findViewById(R.id.deliver_goods_other_rb);
            confirmTv = layout.findViewById(R.id.deliver_goods_confirm_tv);
            // Each button is set on its own, not through a group, so exactly one is checked only
            // for modes 1 to 3.
            wuliuRb.setChecked(currentMode == 1);
            selfDeliverRb.setChecked(currentMode == 2);
            otherRb.setChecked(currentMode == 3);
            return dialog;
        }

        public View getRlWuliuCompany() {
            return rlWuliuCompany;
        }

        public View getRlSelfDeliver() {
            return rlSelfDeliver;
        }

        public View getRlOther() {
            return rlOther;
        }

        public RadioButton getWuliuRb() {
            return wuliuRb;
        }

        public RadioButton getSelfDeliverRb() {
            return selfDeliverRb;
        }

        public RadioButton getOtherRb() {
            return otherRb;
        }

        public TextView getConfirmTv() {
            return confirmTv;
        }
    }
}
