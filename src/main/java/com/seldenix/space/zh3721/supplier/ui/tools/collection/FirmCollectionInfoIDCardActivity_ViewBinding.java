/*
 * Puts the two image views and the next button of FirmCollectionInfoIDCardActivity into its
 * fields, and releases them on unbind. All lookups run once at construction against one root view.
 * unbind must follow at most once per binding.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class FirmCollectionInfoIDCardActivity_ViewBinding implements Unbinder {
    private FirmCollectionInfoIDCardActivity target;

    public FirmCollectionInfoIDCardActivity_ViewBinding(FirmCollectionInfoIDCardActivity target) {
        // The decor view spans the whole window, so views added through the activity's content
        // view are found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public FirmCollectionInfoIDCardActivity_ViewBinding(FirmCollectionInfoIDCardActivity target, View source) {
        this.target = target;

        target.ivZhengmian = Utils.findRequiredViewAsType(source, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
        target.ivFanmian = Utils.findRequiredViewAsType(source, R.id.iv_fanmian, "field 'ivFanmian'", ImageView.class);
        target.btnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
    }

    @Override
    public void unbind() {
        FirmCollectionInfoIDCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields. A repeat unbind therefore hits the check
        // above instead of touching the activity again.
        this.target = null;

        target.ivZhengmian = null;
        target.ivFanmian = null;
        target.btnRegisterNext = null;
    }
}
