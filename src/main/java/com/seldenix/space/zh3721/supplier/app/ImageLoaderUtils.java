/*
 * Decides whether an image load tied to a Context should go ahead. It returns false only when that
 * Context is a finishing or destroyed Activity, or is a wrapper whose direct base Context is such
 * an Activity.
 */
package com.seldenix.space.zh3721.supplier.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    /**
     * Activity结束不再加载图
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            return !isDestroy(activity);
         } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper)context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity)contextWrapper.getBaseContext();
                return !isDestroy(activity);
            } else {
                return true;
            }
         } else {
            return true;
        }
    }

    /**
     * A null activity counts as destroyed.
     */
    private static boolean isDestroy(Activity activity) {
        if (activity == null){
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
