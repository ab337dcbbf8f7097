/*
 * Looks up each annotated view of the bank search activity in a root view, stores it in the
 * matching activity field, and clears those fields again on unbind.
 */
package com.seldenix.space.zh3721.supplier.ui.collection;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.supplier.R;

public class SearchBankNameActivity_ViewBinding implements Unbinder {
  private SearchBankNameActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public SearchBankNameActivity_ViewBinding(SearchBankNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchBankNameActivity_ViewBinding(SearchBankNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.bankNameRecycler = Utils.findRequiredViewAsType(source, R.id.bank_name_recycler, "field 'bankNameRecycler'", RecyclerView.class);
    target.hangHaoNameRecycler = Utils.findRequiredViewAsType(source, R.id.hanghao_name_recycler, "field 'hangHaoNameRecycler'", RecyclerView.class);
    target.selectBankNameTv = Utils.findRequiredViewAsType(source, R.id.select_bank_name_tv, "field 'selectBankNameTv'", EditText.class);
    target.selectDateLl = Utils.findRequiredViewAsType(source, R.id.select_date_ll, "field 'selectDateLl'", LinearLayout.class);
    target.etZhihangName = Utils.findRequiredViewAsType(source, R.id.et_zhihangName, "field 'etZhihangName'", EditText.class);
    target.tvSearchHanghao = Utils.findRequiredViewAsType(source, R.id.tv_search_hanghao, "field 'tvSearchHanghao'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBankNameActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNameRecycler = null;
    target.hangHaoNameRecycler = null;
    target.selectBankNameTv = null;
    target.selectDateLl = null;
    target.etZhihangName = null;
    target.tvSearchHanghao = null;
  }
}
