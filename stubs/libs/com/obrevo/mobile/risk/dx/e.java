// Stand-in for the risk SDK's context holder (not served): a() returns null, as nothing in the app
// initialises the SDK.
package com.obrevo.mobile.risk.dx;

import android.content.Context;

public class e {
    public static Context a() {
        return null;
    }
}
