/*
 * Sends log messages through android.util.Log under a shared tag, or drops them all when a shared
 * switch is off. Both static fields are global state: the one-argument methods use the current
 * tag, and every logging method, printStackTrace included, checks the switch first.
 */
package com.seldenix.space.zh3721.supplier.netutils.utils;

import android.util.Log;

public class OkLogger {

    private static String tag = "OkGo"; //log tag
    private static boolean isLogEnable = true; //log view switch

    public static void debug(boolean isDebug) {
        debug(tag, isDebug);
    }

    /**
     * Replaces the tag and the switch together. Passing false silences all later calls until debug
     * is called again; the two-argument log methods take an explicit tag but still obey the
     * switch.
     */
    public static void debug(String tag, boolean isDebug) {
        OkLogger.tag = tag;
        OkLogger.isLogEnable = isDebug;
    }

    public static void v(String msg) {
        v(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isLogEnable) {
            Log.v(tag, msg);
        }
    }

    public static void d(String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isLogEnable) {
            Log.d(tag, msg);
        }
    }

    public static void i(String msg) {
        i(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isLogEnable) {
            Log.i(tag, msg);
        }
    }

    public static void w(String msg) {
        w(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isLogEnable) {
            Log.w(tag, msg);
        }
    }

    public static void e(String msg) {
        e(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isLogEnable) {
            Log.e(tag, msg);
        }
    }

    public static void printStackTrace(Throwable e) {
        if (isLogEnable) {
            if (e != null) {
                e.printStackTrace();
            }
        }
    }
}
