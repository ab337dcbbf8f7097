// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the part shared by the pickers.
// The wheels (android.widget.NumberPicker, tagged like the library's ids) show in an android.app.Dialog at the
// bottom of the screen: under a bar with "取消" (tag btnCancel), the title (tvTitle) and "确定" (btnSubmit), or,
// with setLayoutRes, inside the app's own layout (in its view with id or tag "timepicker", else below it).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    protected final LinearLayout wheelRow;
    protected final Dialog dialog;
    protected View clickView;
    private TextView tvTitle;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        // The picker always opens in a platform Dialog here, while the library by default attaches
        // its view to the activity's decor view and uses a dialog only when isDialog is set.
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
    }

    public abstract void returnData();

    protected NumberPicker addWheel(String tag) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setTag(tag);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Puts the wheel row into the app's layout or under the title bar; call once the wheels are added. */
    protected void initContent() {
        View content;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, null);
            if (options.customListener != null) options.customListener.customLayout(custom);
            // The library looks up its own wheel views by id inside the custom layout's timepicker
            // container; here the NumberPicker row is added to that container instead, or set
            // below the whole layout when no container is found.
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = id != 0 ? custom.findViewById(id) : null;
            if (holder == null) holder = custom.findViewWithTag("timepicker");
            if (holder instanceof ViewGroup) {
                ((ViewGroup) holder).addView(wheelRow);
                content = custom;
            } else {
                LinearLayout box = column();
                box.addView(custom);
                box.addView(wheelRow);
                content = box;
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = barButton("取消", "btnCancel", options.cancelColor);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            Button submit = barButton("确定", "btnSubmit", options.submitColor);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickView = v;
                    returnData();
                    dismiss();
                }
            });
            tvTitle = new TextView(context);
            tvTitle.setTag("tvTitle");
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setText(options.title);
            bar.addView(cancel);
            bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(submit);
            LinearLayout box = column();
            box.addView(bar);
            box.addView(wheelRow);
            content = box;
        }
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private LinearLayout column() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        return box;
    }

    private Button barButton(String text, String tag, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTag(tag);
        button.setBackground(null);
        if (color != 0) button.setTextColor(color);
        return button;
    }

    public void setTitleText(String text) {
        if (tvTitle != null) tvTitle.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
