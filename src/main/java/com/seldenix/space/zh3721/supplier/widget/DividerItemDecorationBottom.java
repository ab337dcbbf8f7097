/*
 * Reserves a gap after each item in getItemOffsets and paints the divider into that gap in onDraw.
 * Both methods decide through hasDivider, so a gap and its line always go together. The
 * orientation given to the constructor is compared only with LinearLayoutManager.VERTICAL: that
 * value puts the gap below the item, and any other value puts it to the right.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable under each item of a vertical list (to the right of each item of a
 * horizontal one). showLastDivider false leaves the last item without one.
 */
public class DividerItemDecorationBottom extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final boolean showLastDivider;
    private Drawable divider;
    /**
     * Scratch rectangle that onDraw refills for each child instead of allocating one per item on
     * every frame.
     */
    private final Rect bounds = new Rect();

    public DividerItemDecorationBottom(Context context, int orientation, boolean showLastDivider) {
        this.orientation = orientation;
        this.showLastDivider = showLastDivider;
        // Until setDrawable is called the theme's list divider is used.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * onDraw and getItemOffsets both read this field, so a null drawable turns off the lines and
     * their gaps alike, because hasDivider then answers false.
     */
    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    /**
     * Answers false for a view with no adapter position, such as one whose item has been removed,
     * and for a null divider. Otherwise it answers true, except for the last item when
     * showLastDivider is false: with 5 items, positions 0 to 3 get a divider and position 4 does
     * not.
     */
    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || divider == null) {
            return false;
        }
        return showLastDivider || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // The decorated bounds already include the offset from getItemOffsets, so the far edge
            // minus the intrinsic size lands exactly in the reserved gap. Adding the translation
            // keeps the line moving with an animated item. The line spans the list's padded width
            // or height, not the child's.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // The offset is the drawable's intrinsic size, the same amount onDraw measures back
            // from the decorated edge.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
