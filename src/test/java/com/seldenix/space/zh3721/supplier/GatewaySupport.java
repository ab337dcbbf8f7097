package com.seldenix.space.zh3721.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh3721.supplier.bean.HomeMenuShowBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gateway.GatewayServer;

/**
 * Shared test helper: the gateway replacement (stubs/gateway) that the app reaches through the
 * system property supplier.gateway, the waits and login that every job test needs, and the small
 * steps of a user (start, read, type, tap, confirm, pick) that several job tests share.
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
        // The condition counts only once no call of the app is on its way and the answers have been
        // handled, so that a later answer cannot change what it saw.
        while (true) {
            ShadowLooper.idleMainLooper();
            if (calls() == 0) {
                ShadowLooper.idleMainLooper();
                if (condition.getAsBoolean() && calls() == 0) return;
            }
            if (System.currentTimeMillis() > deadline) fail("condition not met within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static int calls() {
        return OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount();
    }

    /** Logs in through LoginActivity as a user does and starts the SupplierMainActivity it opens. */
    public static SupplierMainActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_name, user);
        type(login, R.id.et_pwd, password);
        ((CheckBox) login.findViewById(R.id.checked_login_mechainsm_xieyi)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        return open(login, SupplierMainActivity.class);
    }

    // ---- screens

    /** Launches the app from the manifest's launcher Intent, as a device does. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    /** Waits for from to start cls and returns that Intent (other starts are passed over). */
    public static Intent started(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the screen of cls once from has started it (see started). */
    public static <T extends Activity> T open(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** The next Intent from started, which must start cls. */
    public static Intent next(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen of the next Intent from started, which must start cls. */
    public static <T extends Activity> T openNext(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, next(from, cls)).setup().get();
    }

    /** Starts the screen of the Intent, which must start cls. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    // ---- views

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The shown TextView under v (or v itself) with exactly this text, or null. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the tab at index of a tab layout (CommonTabLayout, SlidingTabLayout) and idles the main looper. */
    public static void tapTab(View tabLayout, int index) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the cell of the dashboard's (日常运营) menu that shows item. */
    public static void tapMenu(Fragment dashboard, String item) {
        GridView menu = dashboard.getView().findViewById(R.id.gv_show_menu);
        for (int i = 0; i < menu.getCount(); i++) {
            if (item.equals(((HomeMenuShowBean) menu.getItemAtPosition(i)).getShowText())) {
                menu.getAdapter().getView(i, null, menu).performClick();
                return;
            }
        }
        fail("no menu item " + item);
    }

    /** Measures and lays the view out 1080 wide and height high (so a list binds the rows that fit). */
    public static <V extends View> V laidOut(V v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
        return v;
    }

    /** The row view at position of a laid-out list. */
    public static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns the picker wheel tagged tag to value as a user does. */
    public static void wheel(View picker, String tag, int value) {
        NumberPicker np = picker.findViewWithTag(tag);
        int old = np.getValue();
        np.setValue(value);
        shadowOf(np).getOnValueChangeListener().onValueChange(np, old, value);
    }

    // ---- dialogs, toasts, results

    /** Taps the positive button of the latest SelectDialog / MessageDialog and idles the main looper. */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The message (trimmed) of the latest message dialog while it shows, or null. */
    public static String latestMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage()).trim();
    }

    /** Whether the latest toast shows exactly text. */
    public static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** PictureSelector's result: the picture file, as its compressed picture. */
    public static Intent picked(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        return PictureSelector.putIntentResult(new ArrayList<>(List.of(media)));
    }
}
