package com.seldenix.space.zh3721.supplier.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The set-up shared by the dialogs of this package: no title bar, the dialog's own layout as its
 * content, 85% of the screen width.
 */
final class DialogContent {

    private DialogContent() {
    }

    static View set(Dialog dialog, int layoutId) {
        View layout = LayoutInflater.from(dialog.getContext()).inflate(layoutId, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
        window.setLayout(width * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        return layout;
    }
}
