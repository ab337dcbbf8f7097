// Stand-in for hongyang's TagFlowLayout (not served): shows the adapter's tags; a tap toggles a tag's selection
// (within the max select count, -1 = no limit), marks its view selected and reports the selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Adds the adapter's views directly and toggles their own selected state. With a max of 1, a new
 * tap swaps out the old selection; other limits ignore taps once full. Re-layout drops positions
 * past a shrunk adapter's count.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        mSelectedView.removeIf(p -> p >= mTagAdapter.getCount());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            if (tagView.getParent() != null) ((ViewGroup) tagView.getParent()).removeView(tagView);
            tagView.setSelected(mSelectedView.contains(i));
            tagView.setClickable(true);
            tagView.setOnClickListener(v -> doSelect(v, position));
            addView(tagView);
        }
    }

    private void doSelect(View child, int position) {
        if (!child.isSelected()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Iterator<Integer> it = mSelectedView.iterator();
                int pre = it.next();
                getChildAt(pre).setSelected(false);
                it.remove();
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            child.setSelected(true);
            mSelectedView.add(position);
        } else {
            child.setSelected(false);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
    }
}
