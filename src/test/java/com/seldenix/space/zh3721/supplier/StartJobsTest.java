/*
 * Drives real screens under Robolectric against the gateway replacement and checks four things:
 * first-launch consent, forced update download and install, login with its validation messages,
 * and session handling. Each test starts from GatewaySupport.reset. Tests read navigation from the
 * next started activity intent and read dialogs through ShadowDialog and ShadowAlertDialog. They
 * inspect or change server-side state through GatewaySupport.data() and server(). The helpers
 * typeAndLogin, settings and logOut replay user gestures in order. next and waitFor make a test
 * wait until an asynchronous reply has had its effect before it asserts.
 */
package com.seldenix.space.zh3721.supplier;

import static com.seldenix.space.zh3721.supplier.GatewaySupport.launch;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.tapMenu;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.text;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.fragment.operate.SupplierOperateFragment;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.set.SettingActivity;
import com.seldenix.space.zh3721.supplier.utils.ForcedToUpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import gateway.GatewayServer;

/** Launch and consent, update, log in, session rules. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        // This runs before every test, so each test begins from the state reset sets up rather
        // than from edits an earlier test made, such as the update block changed in a2.
        GatewaySupport.reset();
    }

    @Test
    public void a1FirstLaunchAsksConsentThenLoginAndLaterLaunchOpensHomeWhenLoggedIn() throws Exception {
        Activity welcome = launch();
        // The consent dialog is expected to be the most recent dialog once the welcome screen is
        // up.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.hidden_protocol_confirm_tv).performClick();
        // Only after consent is confirmed does the welcome activity start the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        ((SupplierApplication) RuntimeEnvironment.getApplication()).imdata.setUserLoginState(true);
        // With the login state set to true, the same launch path goes to the home screen instead.
        Activity again = launch();
        assertEquals(SupplierMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The next activity started (by an activity or the application) once it is there. */
    private static Intent next() {
        // A one-element array lets the lambda store the intent, since a lambda cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is captured in the
        // same call that tests it.
        GatewaySupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void a2NewerForcedVersionOpensUpdateScreenWhichDownloadsTheApkAndInstallsIt() throws Exception {
        // The update record is changed before the login screen is built, so the version check that
        // screen triggers sees a forced newer version.
        JSONObject update = GatewaySupport.data().getJSONObject("update");
        update.put("newVersion", "1.2.0");
        update.put("updateUser", 1);
        update.put("force", "true");
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent forced = next();
        assertEquals(ForcedToUpdateActivity.class.getName(), forced.getComponent().getClassName());

        // Building from the forced intent passes its extras on to the update screen.
        ForcedToUpdateActivity screen = Robolectric.buildActivity(ForcedToUpdateActivity.class, forced).setup().get();
        // A forced update hides the cancel button.
        assertEquals(View.GONE, screen.findViewById(R.id.ib_cancle).getVisibility());
        screen.findViewById(R.id.ib_update).performClick();
        // Advancing the looper clock by 300 ms runs the delayed work of the download before the
        // install intent is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("下载完成", text(screen, R.id.ib_update));
        File apk = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "supplier.apk");
        // The saved APK must match the server's file byte for byte.
        assertArrayEquals(GatewaySupport.server().file("supplier.apk"), Files.readAllBytes(apk.toPath()));
    }

    /** Types into the login screen and taps 登录 (enabled only when both fields hold text). */
    private static void typeAndLogin(LoginActivity login, String user, String password) {
        type(login, R.id.et_user_name, user);
        type(login, R.id.et_pwd, password);
        ((CheckBox) login.findViewById(R.id.checked_login_mechainsm_xieyi)).setChecked(true);
        View button = login.findViewById(R.id.btn_login);
        // Whitespace counts as text here. An empty user keeps the button disabled and nothing is
        // clicked, but "  " enables it and reaches validation.
        assertEquals(!user.isEmpty() && !password.isEmpty(), button.isEnabled());
        if (button.isEnabled()) button.performClick();
    }

    private static String tip() {
        // The error text is found by its tag in the latest dialog's decor view.
        return ((TextView) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("tip_error")).getText().toString();
    }

    @Test
    public void a3AccountAndPasswordLogInToTheAdminTabs() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        CommonTabLayout tabs = main.findViewById(R.id.tl_1);
        String titles = "";
        // Each title is followed by a space, which is why the expected string ends with one.
        for (int i = 0; i < tabs.getTabCount(); i++) titles += tabs.getTitleView(i).getText() + " ";
        assertEquals("用户订单 总部集采 代理商直采 日常运营 ", titles);
        UserInfoBean bean = ((SupplierApplication) main.getApplication()).imdata.getUserInfoBean();
        assertEquals("20001", bean.getSupplierId());
        // The access token maps to a server session whose user id differs from the supplier id
        // stored in the bean.
        assertEquals("10001", GatewaySupport.server().sessionOfAccessToken(bean.getAuthorizationAccessToken()).userId);
    }

    @Test
    public void a3WrongPasswordShowsTheGatewayMessageAndEmptyFieldsTheirs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeAndLogin(login, GatewaySupport.ADMIN, "a654321");
        // The refusal arrives asynchronously, so the test waits for the alert before reading it.
        GatewaySupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog refused = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("登录提示 账号或密码错误", refused.getTitle() + " " + refused.getMessage());
        // A refused login must not set lastLoginTime on the first account.
        assertNull(GatewaySupport.data().getJSONArray("accounts").getJSONObject(0).get("lastLoginTime"));

        typeAndLogin(login, "", GatewaySupport.ADMIN_PWD);
        // The empty user produced no click and no tip, so only this whitespace user produces the
        // account tip that is checked next.
        typeAndLogin(login, "  ", GatewaySupport.ADMIN_PWD);
        assertEquals("请输入账号", tip());
        typeAndLogin(login, GatewaySupport.ADMIN, " ");
        assertEquals("请输入密码", tip());
        type(login, R.id.et_pwd, GatewaySupport.ADMIN_PWD);
        ((CheckBox) login.findViewById(R.id.checked_login_mechainsm_xieyi)).setChecked(false);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请同意用户协议与隐私协议", tip());
    }

    /** Opens 日常运营 › 设置 from the home screen, as the user does. */
    private static SettingActivity settings(SupplierMainActivity main) {
        CommonTabLayout tabs = main.findViewById(R.id.tl_1);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        // The operate fragment is looked up by its class name, which is the tag it is added under.
        tapMenu(main.getSupportFragmentManager().findFragmentByTag(SupplierOperateFragment.class.getName()), "设置");
        return Robolectric.buildActivity(SettingActivity.class, next()).setup().get();
    }

    /** Taps 退出登录 and confirms. */
    private static void logOut(SettingActivity settings) {
        settings.findViewById(R.id.btn_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void a4ExpiredAccessTokenIsRefreshedAndTheCallCompletes() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        SupplierApplication app = (SupplierApplication) main.getApplication();
        String expired = app.imdata.getUserInfoBean().getAuthorizationAccessToken();
        // Expiring the tokens means the logout call has to renew the token first. The test then
        // checks that the token changed and that the renewed session, not the expired one, was
        // ended.
        GatewaySupport.server().expireTokens();
        SettingActivity settings = settings(main);
        logOut(settings);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        String renewed = app.imdata.getUserInfoBean().getAuthorizationAccessToken();
        assertNotEquals(expired, renewed);
        assertTrue(GatewaySupport.server().sessionOfAccessToken(renewed).ended);
        assertFalse(app.imdata.getUserLoginState());
    }

    @Test
    public void a4LoginOnAnotherDeviceShowsExitDialogThenLogin() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        // A second session is opened for the same user on device-2, and the logout call then
        // receives an exit dialog naming that session's login time and model.
        GatewayServer.Session other = GatewaySupport.server().startSession(
                GatewaySupport.server().account("10001"), "device-2", "Maker X2");
        SettingActivity settings = settings(main);
        logOut(settings);
        Dialog[] exit = new Dialog[1];
        // The test waits until the latest dialog is the one that contains the exit tip view.
        GatewaySupport.waitFor(() -> (exit[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.user_exit_tip_tv) != null);
        String tip = ((TextView) exit[0].findViewById(R.id.user_exit_tip_tv)).getText().toString();
        assertTrue(tip, tip.contains(other.loginTime) && tip.contains("Maker X2"));
        exit[0].findViewById(R.id.user_exit_ok_btn).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Confirming the exit closes both the settings and home screens.
        assertTrue(settings.isFinishing() && main.isFinishing());
        assertFalse(((SupplierApplication) main.getApplication()).imdata.getUserLoginState());
    }
}
