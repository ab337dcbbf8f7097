/*
 * Finds each view the activity marks with @BindView and stores it in the matching field, then
 * clears those fields on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any given root view.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.flikerprogressbar.FlikerProgressBar;
import com.seldenix.space.zh3721.supplier.R;

public class ForcedToUpdateActivity_ViewBinding implements Unbinder {
    private ForcedToUpdateActivity target;

    public ForcedToUpdateActivity_ViewBinding(ForcedToUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForcedToUpdateActivity_ViewBinding(ForcedToUpdateActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type. Layout ids and field types must therefore stay in step with the
        // activity.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ibUpdate = Utils.findRequiredViewAsType(source, R.id.ib_update, "field 'ibUpdate'", Button.class);
        target.ibCancle = Utils.findRequiredViewAsType(source, R.id.ib_cancle, "field 'ibCancle'", ImageButton.class);
        target.npbShowProgress = Utils.findRequiredViewAsType(source, R.id.round_flikerbar, "field 'npbShowProgress'", FlikerProgressBar.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
        target.imgShengji = Utils.findRequiredViewAsType(source, R.id.img_shengji, "field 'imgShengji'", ImageView.class);
    }

    /**
     * Unbinding works only once per binding: target is cleared first, so a second call throws
     * IllegalStateException, and every bound field on the activity is set to null.
     */
    @Override
    public void unbind() {
        ForcedToUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTop = null;
        target.llBottom = null;
        target.ibUpdate = null;
        target.ibCancle = null;
        target.npbShowProgress = null;
        target.llCenter = null;
        target.llPro = null;
        target.imgShengji = null;
    }
}
