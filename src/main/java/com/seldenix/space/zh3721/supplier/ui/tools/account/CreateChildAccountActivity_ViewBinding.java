/*
 * ButterKnife view binding for CreateChildAccountActivity: the constructor looks up each required
 * view by id under a source view and stores it in the matching activity field, and unbind clears
 * them again. The one-argument constructor uses the activity window's decor view as the source, so
 * setContentView must already have run.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CreateChildAccountActivity_ViewBinding implements Unbinder {
    private CreateChildAccountActivity target;

    public CreateChildAccountActivity_ViewBinding(CreateChildAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if an id is missing or the view has the wrong type; the quoted
     * string names the field for that error message.
     */
    public CreateChildAccountActivity_ViewBinding(CreateChildAccountActivity target, View source) {
        this.target = target;

        target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerview_teams, "field 'recyclerviewTeams'", SwipeMenuRecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etUesrName = Utils.findRequiredViewAsType(source, R.id.et_uesr_name, "field 'etUesrName'", EditText.class);
        target.etPaw = Utils.findRequiredViewAsType(source, R.id.et_paw, "field 'etPaw'", EditText.class);
        target.etSurePsw = Utils.findRequiredViewAsType(source, R.id.et_sure_psw, "field 'etSurePsw'", EditText.class);
        target.tvConfiguration = Utils.findRequiredViewAsType(source, R.id.tv_configuration, "field 'tvConfiguration'", TextView.class);
        target.cbToShop = Utils.findRequiredViewAsType(source, R.id.cb_to_shop, "field 'cbToShop'", CheckBox.class);
        target.cbToHome = Utils.findRequiredViewAsType(source, R.id.cb_to_home, "field 'cbToHome'", CheckBox.class);
        target.btnCheckLeft = Utils.findRequiredViewAsType(source, R.id.btn_check_left, "field 'btnCheckLeft'", Button.class);
        target.btnCheckRight = Utils.findRequiredViewAsType(source, R.id.btn_check_right, "field 'btnCheckRight'", Button.class);

    }

    @Override
    public void unbind() {
        CreateChildAccountActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first keeps this binder from holding the activity after
        // unbinding.
        this.target = null;


        // Nulling every bound field lets the views be collected even while the activity object
        // lives on, and makes later access fail fast with a null reference.
        target.recyclerviewTeams = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;

        target.etName = null;
        target.etPhone = null;
        target.etUesrName = null;
        target.etPaw = null;
        target.etSurePsw = null;
        target.tvConfiguration = null;
        target.cbToShop = null;
        target.cbToHome = null;
        target.btnCheckLeft = null;
        target.btnCheckRight = null;

    }
}
