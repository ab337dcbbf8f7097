// Stand-in for the risk SDK's context holder (not served): a() returns the Context given to init(Context),
// null until then. Nothing in the app initialises the SDK.
package com.obrevo.mobile.risk.dx;

import android.content.Context;

public class e {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context a() {
        return context;
    }
}
