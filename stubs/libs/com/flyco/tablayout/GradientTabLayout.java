// Stand-in for FlycoTabLayout's GradientTabLayout (a modified copy, not in the served fork
// io.github.h07000223:flycoTabLayout): a tab strip bound to a ViewPager. The served SlidingTabLayout does the
// work (setViewPager, setSnapOnTabClick, setCurrentTab, getCurrentTab, setOnTabSelectListener).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class GradientTabLayout extends SlidingTabLayout {

    public GradientTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
