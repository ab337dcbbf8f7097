// Stand-in for the iOS-style loading dialog (not served): a platform DialogFragment showing a spinner and the
// hint text; touching outside dismisses it only when allowed.
package com.loading.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its view in code: a rounded translucent black box with a spinner and the hint. Set the
 * touch-outside flag and the hint before showing, as onCreateView reads them once.
 */
public class IOSLoadingDialog extends DialogFragment {
    private boolean onTouchOutside = true;
    private String hintMsg = "";

    public IOSLoadingDialog setOnTouchOutside(boolean onTouchOutside) {
        this.onTouchOutside = onTouchOutside;
        return this;
    }

    public void setHintMsg(String hintMsg) {
        this.hintMsg = hintMsg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(onTouchOutside);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        root.addView(new ProgressBar(inflater.getContext()));
        TextView hint = new TextView(inflater.getContext());
        hint.setText(hintMsg);
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, pad / 2, 0, 0);
        root.addView(hint);
        return root;
    }
}
