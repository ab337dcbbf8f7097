/*
 * Connects AddPermissionActivity's nine bound fields to views of the window it is given and clears
 * them again. The one-argument constructor passes the activity window's decor view as source. The
 * two-argument constructor looks up and casts each view. unbind sets every field back to null and
 * can succeed only once.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddPermissionActivity_ViewBinding implements Unbinder {
  private AddPermissionActivity target;

  public AddPermissionActivity_ViewBinding(AddPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPermissionActivity_ViewBinding(AddPermissionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when an id is missing from source
    // or the view has another type. So all nine views, the list and empty-state ones included,
    // must be present in the searched layout.
    target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerview_teams, "field 'recyclerviewTeams'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.btnQpAddContinue = Utils.findRequiredViewAsType(source, R.id.btn_qp_add_continue, "field 'btnQpAddContinue'", Button.class);
    target.btnQpAdd = Utils.findRequiredViewAsType(source, R.id.btn_qp_add, "field 'btnQpAdd'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The two radio buttons are bound as separate fields, so each one is required on its own.
    target.rbGpManagerYes = Utils.findRequiredViewAsType(source, R.id.rb_gp_manager_yes, "field 'rbGpManagerYes'", RadioButton.class);
    target.rbGpManagerNo = Utils.findRequiredViewAsType(source, R.id.rb_gp_manager_no, "field 'rbGpManagerNo'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AddPermissionActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the next line before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTeams = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.btnQpAddContinue = null;
    target.btnQpAdd = null;
    target.etName = null;
    target.rbGpManagerYes = null;
    target.rbGpManagerNo = null;
  }
}
