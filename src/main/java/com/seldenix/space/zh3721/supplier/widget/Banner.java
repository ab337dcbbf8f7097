/*
 * Fills the frame with a ViewPager that holds one Glide-loaded ImageView per URL. A main-thread
 * Handler re-posts a single Runnable every 3000 ms to advance the pages. startBanner removes any
 * pending post before scheduling, so repeated calls keep one timer. The Runnable re-posts itself
 * until destroy removes it, so destroy is what ends the ticking and releases the view from the
 * Handler queue.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.seldenix.space.zh3721.supplier.adapter.good.BannerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: shows the pictures of setDataList in a ViewPager and, once started, moves to the
 * next one every three seconds, wrapping round after the last.
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager viewPager;
    /**
     * The main looper keeps the page changes on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The page count is read on every tick, so data set after startBanner is picked up.
            // With 0 or 1 page the timer keeps ticking without moving.
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                // Wraps round: on the last page (index 2 of 3), (2 + 1) % 3 gives 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, DELAY);
        }
    };

    /**
     * This is the only constructor, the one used when the view is inflated from XML.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDataList(List<String> urls) {
        List<View> views = new ArrayList<>();
        // Each call builds new views and replaces the adapter. It does not start or restart the
        // timer.
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(url).into(imageView);
            views.add(imageView);
        }
        viewPager.setAdapter(new BannerViewAdapter(views));
    }

    public void startBanner() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, DELAY);
    }

    public void destroy() {
        handler.removeCallbacks(next);
    }
}
