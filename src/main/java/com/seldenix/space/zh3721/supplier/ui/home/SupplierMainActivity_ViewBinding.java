/*
 * Binds the views of SupplierMainActivity's layout to the activity's fields and later releases
 * them. A constructor looks up all six views by id in a source view and assigns each to its field.
 * By default the source is the window's decor view. unbind() drops the activity reference and
 * nulls the same six fields, and it may run only once per binding.
 */
package com.seldenix.space.zh3721.supplier.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh3721.supplier.R;

public class SupplierMainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the binding as cleared.
   */
  private SupplierMainActivity target;

  public SupplierMainActivity_ViewBinding(SupplierMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its id is missing from source or the view has another
   * type, so the layout must contain all six ids.
   */
  public SupplierMainActivity_ViewBinding(SupplierMainActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.gvShowSubStore = Utils.findRequiredViewAsType(source, R.id.gv_show_sub_store, "field 'gvShowSubStore'", GridView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the views are released; a second call finds
    // null and throws.
    SupplierMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.tl1 = null;
    target.rlMainContent = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.gvShowSubStore = null;
  }
}
