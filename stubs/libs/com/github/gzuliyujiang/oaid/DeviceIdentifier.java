// Stand-in for Android_CN_OAID's DeviceIdentifier (not served): no OAID service, register does nothing.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public class DeviceIdentifier {
    public static void register(Application application) {
    }
}
