/*
 * Looks up the single TextView of a SaleServiceStatusTypeViewHolder by id and clears it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.seldenix.space.zh3721.supplier.adapter.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

@UiThread
public class SaleServiceStatusTypeAdapter$SaleServiceStatusTypeViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what the guard in unbind checks.
   */
  private SaleServiceStatusTypeAdapter.SaleServiceStatusTypeViewHolder target;

  @UiThread
  public SaleServiceStatusTypeAdapter$SaleServiceStatusTypeViewHolder_ViewBinding(
      SaleServiceStatusTypeAdapter.SaleServiceStatusTypeViewHolder target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the layout lacks tv_select_stutas_type or that view is
    // not a TextView.
    target.tvSelectStutasType = Utils.findRequiredViewAsType(source, R.id.tv_select_stutas_type, "field 'tvSelectStutasType'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SaleServiceStatusTypeAdapter.SaleServiceStatusTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectStutasType = null;
  }
}
