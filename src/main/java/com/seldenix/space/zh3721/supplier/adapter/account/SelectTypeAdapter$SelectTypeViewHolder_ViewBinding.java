/*
 * Binds the two views of a SelectTypeAdapter.SelectTypeViewHolder from its item view and clears
 * them again. The constructor looks each view up by id with Utils.findRequiredViewAsType, which
 * fails if a view is missing or of the wrong class. unbind nulls both fields and may run only
 * once.
 */
package com.seldenix.space.zh3721.supplier.adapter.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class SelectTypeAdapter$SelectTypeViewHolder_ViewBinding implements Unbinder {
  private SelectTypeAdapter.SelectTypeViewHolder target;

  public SelectTypeAdapter$SelectTypeViewHolder_ViewBinding(
      SelectTypeAdapter.SelectTypeViewHolder target, View source) {
    this.target = target;

    target.selectTypeTv = Utils.findRequiredViewAsType(source, R.id.select_type_tv, "field 'selectTypeTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectTypeAdapter.SelectTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTypeTv = null;
    target.rootRl = null;
  }
}
