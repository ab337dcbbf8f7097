package com.seldenix.space.zh3721.supplier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The first page of PullUpToLoadMore: a ScrollView whose end starts the pull to the second page.
 */
public class PageScrollView extends ScrollView {

    public PageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
