/*
 * Gives every child the full size and stacks child i at i times the height, then shows page 0 or 1
 * by scrolling to page times height. onInterceptTouchEvent takes over a vertical drag only when
 * the shown page cannot scroll further that way. onTouchEvent then moves the content with the
 * finger. On release it picks the page, and a Scroller animates there through computeScroll. The
 * page field is shared by all of these and changes only on release.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Holds two pages of its own height, one above the other (its first and second child). Pulling up
 * at the end of the first page slides to the second; pulling down at the top of the second slides
 * back. Each completed change is reported through IPageChange.
 */
public class PullUpToLoadMore extends ViewGroup {

    public interface IPageChange {
        void pageOne();

        void pageTwo();
    }

    private IPageChange pageChange;
    private final Scroller scroller;
    private final int touchSlop;
    private float lastY;
    /**
     * Index of the child being shown, 0 or 1. onLayout and the release logic both scroll relative
     * to it.
     */
    private int page = 0;

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageChanged(IPageChange pageChange) {
        this.pageChange = pageChange;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes are taken whatever the spec mode, and each child is forced to exactly the same
        // width and height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, getMeasuredWidth(), (i + 1) * height);
        }
        // A layout pass during the slide (pictures arriving) must not cut the slide short.
        if (scroller.isFinished()) {
            scrollTo(0, page * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        float y = ev.getY();
        // lastY is reset only on DOWN, so dy is the whole distance since the finger went down.
        // With a touch slop of 8 and a first page already at its end, moving from y 500 to 490
        // gives dy -10, and the drag is taken.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = y;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = y - lastY;
            View current = getChildAt(page);
            if ((page == 0 && dy < -touchSlop && !current.canScrollVertically(1))
                    || (page == 1 && dy > touchSlop && !current.canScrollVertically(-1))) {
                // Restarting lastY here makes onTouchEvent move the pages only by the distance
                // covered after the takeover.
                lastY = y;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up (negative y - lastY) adds to the scroll, and the result is
                // held between 0 and one page height: from scrollY 0, a move 50 px up gives 50.
                int target = (int) (getScrollY() - (y - lastY));
                scrollTo(0, Math.max(0, Math.min(height, target)));
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull of more than a fifth of the height changes the page.
                int newPage = page == 0 ? (getScrollY() > height / 5 ? 1 : 0) : (getScrollY() < height * 4 / 5 ? 0 : 1);
                // With a height of 1000, page 0 needs scrollY above 200 to switch. From page 1,
                // scrollY must fall below 800 to go back. Otherwise the Scroller slides back to
                // the current page.
                scroller.startScroll(0, getScrollY(), 0, newPage * height - getScrollY());
                invalidate();
                // The listener fires once per change, at release, before the slide has finished.
                if (newPage != page) {
                    page = newPage;
                    if (pageChange != null) {
                        if (page == 0) {
                            pageChange.pageOne();
                        } else {
                            pageChange.pageTwo();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
