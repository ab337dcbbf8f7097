package com.seldenix.space.zh3721.supplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import gateway.GatewayServer;

/**
 * Shared test helper: the gateway replacement (stubs/gateway) that the app reaches through the
 * system property supplier.gateway, and the waits and login that every job test needs.
 */
public final class GatewaySupport {
    /** Seed accounts (stubs/gateway/seed/session.json): the admin and a sub-account. */
    public static final String ADMIN = "xinyuan", ADMIN_PWD = "a123456";
    public static final String SUB = "xinyuan01", SUB_PWD = "b123456";

    private static GatewayServer server;

    private GatewaySupport() {
    }

    /**
     * Starts the gateway once per classloader, restores its seed and points the app at it. Call
     * from @Before.
     */
    public static GatewayServer reset() {
        try {
            if (server == null) server = GatewayServer.start();
            server.reload();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("supplier.gateway", server.base());
        return server;
    }

    public static GatewayServer server() {
        return server;
    }

    /** The gateway's data, to check and change what it holds. */
    public static JSONObject data() {
        return server.data();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("condition not met within 10 s");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs in through LoginActivity as a user does and starts the SupplierMainActivity it opens. */
    public static SupplierMainActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checked_login_mechainsm_xieyi)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Intent[] main = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && SupplierMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main[0] = next;
            }
            return main[0] != null;
        });
        return Robolectric.buildActivity(SupplierMainActivity.class, main[0]).setup().get();
    }
}
