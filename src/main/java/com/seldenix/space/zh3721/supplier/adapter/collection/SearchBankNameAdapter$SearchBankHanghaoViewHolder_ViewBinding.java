/*
 * Binds the two text views of SearchBankNameAdapter's row holder by id when the holder is built,
 * and sets them back to null in unbind. A missing id or a view of another type makes the
 * constructor fail. A second unbind throws because the stored target is already null.
 */
package com.seldenix.space.zh3721.supplier.adapter.collection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.collection.SearchBankNameAdapter.SearchBankHanghaoViewHolder;

public class SearchBankNameAdapter$SearchBankHanghaoViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value here is the signal that the bindings are gone.
   */
  private SearchBankHanghaoViewHolder target;

  public SearchBankNameAdapter$SearchBankHanghaoViewHolder_ViewBinding(
      SearchBankHanghaoViewHolder target, View source) {
    this.target = target;

    target.tvZhiHangName = Utils.findRequiredViewAsType(source, R.id.tv_zhihang_name, "field 'tvZhiHangName'", TextView.class);
    target.tvHanghao = Utils.findRequiredViewAsType(source, R.id.tv_hanghao, "field 'tvHanghao'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBankHanghaoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhiHangName = null;
    target.tvHanghao = null;
  }
}
