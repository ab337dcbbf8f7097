/*
 * Animates a view's height open from zero to its measured content height, or shut from its current
 * height to zero, each over 300 ms. Both end by putting the height back to WRAP_CONTENT so later
 * content changes resize the view normally, and collapse also hides the view with GONE.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 展开/收起动画
 */
public class AnimUtil {

    private static final long DURATION = 300;

    /** 从 0 高度展开到内容高度，结束后恢复 WRAP_CONTENT */
    public static void expand(final View view) {
        // Measures at the parent's current width and with unbounded height, so the parent must
        // already be laid out; a parent of width 0 gives the height the content needs at zero
        // width.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            boolean end = animation.getAnimatedFraction() >= 1f;
            // The last frame swaps the fixed pixel height for WRAP_CONTENT instead of leaving it
            // at target.
            view.getLayoutParams().height = end ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.start();
    }

    /** 从当前高度收起到 0，结束后 GONE 并恢复 WRAP_CONTENT */
    public static void collapse(final View view) {
        // Starts from the laid-out height, so a view that has not been laid out yet (height 0)
        // animates from 0 to 0 and is simply hidden.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            if (animation.getAnimatedFraction() >= 1f) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
            }
            view.requestLayout();
        });
        animator.start();
    }
}
