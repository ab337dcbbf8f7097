package com.seldenix.space.zh3721.supplier.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity 栈管理。Activities add themselves in onCreate; ones that finished without going
 * through finishActivity are dropped when the stack is next used, so currentActivity() is the
 * newest activity still alive.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** 入栈（已在栈中则忽略） */
    public synchronized void addActivity(Activity activity) {
        removeFinished();
        if (!activityStack.contains(activity)) activityStack.add(activity);
    }

    /** 当前（最后入栈且未结束的）Activity，没有时返回 null */
    public synchronized Activity currentActivity() {
        removeFinished();
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /** 出栈并结束该 Activity */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    /** 结束栈中全部 Activity */
    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) activity.finish();
        }
        activityStack.clear();
    }

    private void removeFinished() {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.isFinishing() || activity.isDestroyed()) it.remove();
        }
    }
}
