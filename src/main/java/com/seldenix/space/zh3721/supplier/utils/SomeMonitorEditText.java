/*
 * Enables a button only while two text fields are both non-empty, and checks again after every
 * edit in either field.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * 两个输入框都有内容时按钮才可点击
 */
public class SomeMonitorEditText {

    public void SetMonitorEditText(final Button button, final EditText first, final EditText second) {
        // One watcher is shared by both fields. It reads both fields each time instead of the
        // changed Editable, so it does not need to know which field fired.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                button.setEnabled(!TextUtils.isEmpty(first.getText()) && !TextUtils.isEmpty(second.getText()));
            }
        };
        first.addTextChangedListener(watcher);
        second.addTextChangedListener(watcher);
        // Sets the starting state, because the watchers fire only on later edits; fields that
        // already hold text enable the button at once.
        button.setEnabled(!TextUtils.isEmpty(first.getText()) && !TextUtils.isEmpty(second.getText()));
    }
}
