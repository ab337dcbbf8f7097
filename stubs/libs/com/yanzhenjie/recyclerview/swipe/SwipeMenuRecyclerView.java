// Stand-in for SwipeRecyclerView (com.yanzhenjie:recyclerview-swipe, not served for androidx): an androidx
// RecyclerView whose adapter is wrapped to (1) put each row, when a SwipeMenuCreator gives it menu items, in a
// SwipeMenuLayout holding the row and its menu buttons (revealed by a horizontal drag), and (2) add a footer
// text (useDefaultLoadMore) showing the load-more state. LoadMoreListener.onLoadMore() is called when the list
// is scrolled to its end, or the footer is clicked, while loadMoreFinish announced more data.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Wraps the app's adapter to add swipe menus and a load-more footer. Unlike SwipeRecyclerView,
 * touching or opening one row leaves any other open row open, and no header views or extra footer
 * views can be added.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE + 1;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private LoadMoreListener loadMoreListener;
    private boolean useFooter, loading, dataEmpty = true, hasMore;
    private String noMoreText = "没有更多数据了";
    private TextView footerView;
    private Wrapper wrapper;

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /** Item swipe-to-dismiss is not offered; it is off, as the app sets it. */
    public void setItemViewSwipeEnabled(boolean enabled) {
    }

    public void useDefaultLoadMore() {
        useFooter = true;
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    public void useDefaultLoadMore(String noMoreText) {
        this.noMoreText = noMoreText;
        useDefaultLoadMore();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void loadMoreFinish(boolean dataEmpty, boolean hasMore) {
        loading = false;
        this.dataEmpty = dataEmpty;
        this.hasMore = hasMore;
        updateFooter();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !canScrollVertically(1)) dispatchLoadMore();
    }

    private void dispatchLoadMore() {
        if (loadMoreListener == null || loading || !hasMore) return;
        loading = true;
        updateFooter();
        loadMoreListener.onLoadMore();
    }

    private void updateFooter() {
        if (footerView != null) {
            footerView.setText(loading ? "正在加载中..." : hasMore ? "点击加载更多" : dataEmpty ? "暂无数据" : noMoreText);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapper != null) wrapper.inner.unregisterAdapterDataObserver(wrapper.observer);
        wrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(wrapper);
    }

    private class Wrapper extends Adapter<ViewHolder> {
        final Adapter<ViewHolder> inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyItemMoved(from, to);
            }
        };

        Wrapper(Adapter<ViewHolder> inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        private boolean isFooter(int position) {
            return useFooter && position == inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (useFooter ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? FOOTER_TYPE : inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? Long.MIN_VALUE : inner.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == FOOTER_TYPE) {
                // The footer is a single line of text with no progress spinner while loading,
                // unlike SwipeRecyclerView's default load-more view, which shows a progress bar
                // beside its text.
                TextView footer = new TextView(parent.getContext());
                footer.setGravity(Gravity.CENTER);
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                footer.setPadding(pad, pad, pad, pad);
                footer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                footer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchLoadMore();
                    }
                });
                return new ViewHolder(footer) {
                };
            }
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            if (menuCreator != null) {
                SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
                menuCreator.onCreateMenu(left, right, viewType);
                if (!left.items.isEmpty() || !right.items.isEmpty()) wrapRow(holder, left, right);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isFooter(position)) {
                footerView = (TextView) holder.itemView;
                updateFooter();
                return;
            }
            if (holder.itemView instanceof SwipeMenuLayout) holder.itemView.scrollTo(0, 0);
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != FOOTER_TYPE) inner.onViewRecycled(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /** Puts the holder's row into a SwipeMenuLayout with its menus; the holder keeps its type and fields. */
    private void wrapRow(final ViewHolder holder, SwipeMenu left, SwipeMenu right) {
        View content = holder.itemView;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        final SwipeMenuLayout row = new SwipeMenuLayout(getContext(), content);
        row.setLayoutParams(lp != null ? lp : new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                lp != null && lp.height != LayoutParams.MATCH_PARENT ? lp.height : LayoutParams.WRAP_CONTENT));
        for (int side = 0; side < 2; side++) {
            final int direction = side == 0 ? LEFT_DIRECTION : RIGHT_DIRECTION;
            List<SwipeMenuItem> items = (side == 0 ? left : right).items;
            for (int i = 0; i < items.size(); i++) {
                View button = items.get(i).createView();
                button.setTag("swipe_menu_" + (side == 0 ? "left_" : "right_") + i);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onItemClick(new SwipeMenuBridge(row, direction, holder.getAdapterPosition()));
                        }
                    }
                });
                (side == 0 ? row.leftMenu : row.rightMenu).addView(button);
            }
        }
        try {
            Field itemView = ViewHolder.class.getDeclaredField("itemView");
            itemView.setAccessible(true);
            itemView.set(holder, row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A row with its left menu laid out left of it and its right menu right of it; a horizontal drag scrolls
     * the menu into view, and on release the row snaps open (more than half shown) or shut.
     */
    static class SwipeMenuLayout extends ViewGroup {
        final View content;
        final LinearLayout leftMenu, rightMenu;
        private final int touchSlop;
        private float downX, downY;
        private int downScroll;
        private boolean dragging;

        SwipeMenuLayout(Context context, View content) {
            super(context);
            this.content = content;
            leftMenu = new LinearLayout(context);
            rightMenu = new LinearLayout(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            addView(content);
            addView(leftMenu);
            addView(rightMenu);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.getSize(widthMeasureSpec) : content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            leftMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
            rightMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l, h = b - t;
            content.layout(0, 0, w, h);
            leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, h);
            rightMenu.layout(w, 0, w + rightMenu.getMeasuredWidth(), h);
        }

        private boolean startsDrag(MotionEvent e) {
            float dx = Math.abs(e.getX() - downX), dy = Math.abs(e.getY() - downY);
            return dx > touchSlop && dx > dy && leftMenu.getChildCount() + rightMenu.getChildCount() > 0;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
                downScroll = getScrollX();
                dragging = false;
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && startsDrag(e)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // A tap on the content of an open row goes to the row's own views and leaves the menu
            // open, unlike SwipeRecyclerView, which takes that tap to close the menu.
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                onInterceptTouchEvent(e);
            } else if (action == MotionEvent.ACTION_MOVE && (dragging || startsDrag(e))) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                int x = (int) (downScroll + downX - e.getX());
                scrollTo(Math.max(-leftMenu.getMeasuredWidth(), Math.min(rightMenu.getMeasuredWidth(), x)), 0);
                return true;
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
                dragging = false;
                int x = getScrollX();
                // The row jumps straight to open or shut. Unlike SwipeRecyclerView, it does not
                // animate the scroll or check the fling speed when a drag ends.
                if (x > 0) scrollTo(x > rightMenu.getMeasuredWidth() / 2 ? rightMenu.getMeasuredWidth() : 0, 0);
                else scrollTo(-x > leftMenu.getMeasuredWidth() / 2 ? -leftMenu.getMeasuredWidth() : 0, 0);
                return true;
            }
            super.onTouchEvent(e);
            return true;
        }
    }
}
