/*
 * Declares a set of static entry points whose bodies are all native, so their results come from
 * native code and none of their logic is in Java. The only Java logic is the static initializer.
 * It looks up the telephony and Wi-Fi system services once from the object returned by e.a() and
 * caches them in static fields. A SecurityException from either lookup is swallowed and leaves
 * that field null, so any reader must handle null. The nested class a also hands TLS certificate
 * checks to native code.
 */
package com.obrevo.mobile.risk.dx;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.obrevo.mobile.annotation.JXC_RISK;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class h {

    @JXC_RISK
    public static native String A();

    @JXC_RISK
    public static native String B();

    @JXC_RISK
    public static native String C();

    @JXC_RISK
    public static native boolean D();

    @JXC_RISK
    public static native String E();

    @JXC_RISK
    public static native boolean F();

    @JXC_RISK
    public static native String G();

    @JXC_RISK
    public static native String H();

    @JXC_RISK
    public static native String I();

    @JXC_RISK
    public static native String J();

    @JXC_RISK
    public static native String K();

    @JXC_RISK
    public static native String L();

    @JXC_RISK
    public static native String M();

    public static native String N();

    @JXC_RISK
    public static native String O();

    @JXC_RISK
    public static native String P();

    @JXC_RISK
    public static native String Q();

    @JXC_RISK
    public static native String R();

    @JXC_RISK
    public static native String S();

    @JXC_RISK
    public static native String T();

    @JXC_RISK
    public static native String U();

    @JXC_RISK
    public static native String a();

    @JXC_RISK
    public static native String a(int i);

    @JXC_RISK
    public static native String a(WifiManager wifiManager);

    @JXC_RISK
    public static native void a(int i, String first, byte[] bytes, String second, boolean flag);

    @JXC_RISK
    public static native void a(String first, String second);

    @JXC_RISK
    public static native void a(JSONObject json, String key, Object value);

    @JXC_RISK
    public static native boolean a(String text);

    @JXC_RISK
    public static native byte[] a(int i, String first, byte[] bytes, String second);

    @JXC_RISK
    public static native String b();

    @JXC_RISK
    public static native String b(String text);

    /**
     * Private native: Java code outside this class cannot reach it, and no Java method in this
     * class calls it.
     */
    @JXC_RISK
    private static native boolean b(int i);

    @JXC_RISK
    public static native byte[] b(int i, String first, byte[] bytes, String second);

    @JXC_RISK
    public static native byte[] b(int i, String first, byte[] bytes, String second, boolean flag);

    @JXC_RISK
    public static native String c();

    @JXC_RISK
    public static native String d();

    @JXC_RISK
    public static native int e();

    public static native String f();

    public static native int g();

    @JXC_RISK
    public static native String h();

    @JXC_RISK
    public static native String i();

    @JXC_RISK
    public static native String j();

    public static native int k();

    @JXC_RISK
    public static native String l();

    @JXC_RISK
    public static native boolean m();

    @JXC_RISK
    public static native String n();

    @JXC_RISK
    public static native String o();

    @JXC_RISK
    public static native String p();

    @JXC_RISK
    public static native String q();

    @JXC_RISK
    public static native String r();

    @JXC_RISK
    public static native String s();

    @JXC_RISK
    public static native String t();

    @JXC_RISK
    public static native String u();

    @JXC_RISK
    public static native String v();

    @JXC_RISK
    public static native String w();

    @JXC_RISK
    public static native String x();

    @JXC_RISK
    public static native String y();

    @JXC_RISK
    public static native String z();

    /**
     * Cached telephony service; it stays null if the lookup throws SecurityException.
     */
    private static TelephonyManager e_2;
    /**
     * Cached Wi-Fi service, with the same null-on-SecurityException rule as e_2. The field name f
     * can sit beside the static method f() because Java keeps field and method names apart.
     */
    private static WifiManager f;

    static {
        // Both fields hold their default null when the class initializes, so this lookup runs on
        // first load. The caught exception is ignored, so e_2 stays null and no error reaches the
        // caller.
        if (e_2 == null) {
            try {
                e_2 = (TelephonyManager) e.a().getSystemService(Context.TELEPHONY_SERVICE);
            } catch (SecurityException e) {
            }
        }

        // Each lookup has its own try block, so a failure on the telephony service does not stop
        // the Wi-Fi lookup.
        if (f == null) {
            try {
                f = (WifiManager) e.a().getSystemService(Context.WIFI_SERVICE);
            } catch (SecurityException e) {
            }
        }

    }

    /**
     * Trust manager whose client check, server check and accepted-issuer list all come from native
     * code, so whether a certificate chain is accepted cannot be seen from Java.
     */
    public static class a implements X509TrustManager {

        @Override
        @JXC_RISK
        public native void checkClientTrusted(X509Certificate[] chain, String authType);

        @Override
        @JXC_RISK
        public native void checkServerTrusted(X509Certificate[] chain, String authType);

        @Override
        @JXC_RISK
        public native X509Certificate[] getAcceptedIssuers();

    }

    public static final String a = "DXRisk";

    /**
     * The int constants b and c share their names with the native methods b() and c(), which Java
     * allows because fields and methods are kept apart.
     */
    public static final int b = 0x00;
    public static final int c = 0x01;


    public static final String d = "lock";
}
