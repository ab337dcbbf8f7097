/*
 * Connects AccountManagerListActivity's view fields to the views of its layout and later releases
 * them. The one-argument constructor uses the activity window's decor view as the search root and
 * passes it to the two-argument constructor. That constructor looks up each id and assigns the
 * typed view to the matching field. unbind may run only once, and afterwards those fields are
 * null.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AccountManagerListActivity_ViewBinding implements Unbinder {
  private AccountManagerListActivity target;

  public AccountManagerListActivity_ViewBinding(AccountManagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagerListActivity_ViewBinding(AccountManagerListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field by the quoted string if the id is missing
    // from source or the view is not of the given class. So all eight views must exist in the
    // searched layout.
    target.tlTop = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'tlTop'", LinearLayout.class);
    target.etNamePhone = Utils.findRequiredViewAsType(source, R.id.et_name_phone, "field 'etNamePhone'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerviewTeams = Utils.findRequiredViewAsType(source, R.id.recyclerview_teams, "field 'recyclerviewTeams'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    // The confirm view is requested as a TextView, so any TextView subclass with that id satisfies
    // the lookup.
    target.btnPersonalCenterReceivingAddrConfirm = Utils.findRequiredViewAsType(source, R.id.btn_personal_center_receiving_addr_confirm, "field 'btnPersonalCenterReceivingAddrConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountManagerListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so every later call fails the check above.
    this.target = null;

    target.tlTop = null;
    target.etNamePhone = null;
    target.tvSearch = null;
    target.recyclerviewTeams = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.btnPersonalCenterReceivingAddrConfirm = null;
  }
}
