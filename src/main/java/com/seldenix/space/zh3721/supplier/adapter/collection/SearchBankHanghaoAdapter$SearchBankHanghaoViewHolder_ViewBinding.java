/*
 * Wires the two text views of a SearchBankHanghaoViewHolder from its inflated row and later clears
 * them. The constructor looks up each view by id and fails if the id is missing or the view has
 * another type. unbind releases the holder and its views and works only once.
 */
package com.seldenix.space.zh3721.supplier.adapter.collection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.collection.SearchBankHanghaoAdapter.SearchBankHanghaoViewHolder;

public class SearchBankHanghaoAdapter$SearchBankHanghaoViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. Setting it to null on the first unbind is what marks the
   * binding as cleared.
   */
  private SearchBankHanghaoViewHolder target;

  public SearchBankHanghaoAdapter$SearchBankHanghaoViewHolder_ViewBinding(
      SearchBankHanghaoViewHolder target, View source) {
    this.target = target;

    target.tvZhiHangName = Utils.findRequiredViewAsType(source, R.id.tv_zhihang_name, "field 'tvZhiHangName'", TextView.class);
    target.tvHanghao = Utils.findRequiredViewAsType(source, R.id.tv_hanghao, "field 'tvHanghao'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBankHanghaoViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhiHangName = null;
    target.tvHanghao = null;
  }
}
