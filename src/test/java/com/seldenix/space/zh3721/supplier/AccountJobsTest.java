/*
 * Robolectric tests that drive the supplier app screen by screen against a fake gateway. They
 * check both what the screens show and what the gateway has stored afterwards. Each test starts
 * from the seed restored in setUp and logs in through GatewaySupport. It moves on by tapping a
 * view and then opening the activity that the tap started. The helpers find the tab bar, the
 * dashboard, its menu and lists, and wait for answers that arrive asynchronously. Where the app
 * shows money figures, the expected values are read from the gateway itself, so the checks do not
 * depend on seeded amounts.
 */
package com.seldenix.space.zh3721.supplier;

import static com.seldenix.space.zh3721.supplier.GatewaySupport.ADMIN;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.ADMIN_PWD;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.SUB;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.SUB_PWD;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.data;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.laidOut;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.latestMessage;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.login;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.open;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.row;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.server;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.started;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.tapMenu;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.text;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.type;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.bean.HomeMenuShowBean;
import com.seldenix.space.zh3721.supplier.fragment.operate.SupplierOperateFragment;
import com.seldenix.space.zh3721.supplier.fragment.order.purchase.SupplierPurchaseOrderFragment;
import com.seldenix.space.zh3721.supplier.fragment.order.user.SupplierUserOrderFragment;
import com.seldenix.space.zh3721.supplier.search.OrderSearchActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.AddGoodInfoActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.GoodCommitReportActivity;
import com.seldenix.space.zh3721.supplier.utils.ImageLookActivity;
import com.seldenix.space.zh3721.supplier.bean.ThumbViewInfo;
import com.seldenix.space.zh3721.supplier.search.SearchInputActivity;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.order.purchase.PurchaseOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierUserOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.ui.set.SettingActivity;
import com.seldenix.space.zh3721.supplier.ui.set.psw.ForgetPswActivity;
import com.seldenix.space.zh3721.supplier.ui.set.psw.SettingPswActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.account.AccountDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.account.AccountManagerListActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.account.AccountResetPswActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.account.CreateChildAccountActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.operation.NoticeActivity;
import com.seldenix.space.zh3721.supplier.ui.useragreement.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Forgotten password, agreements, home, push, dashboard, notices, settings, password, accounts, search, preview. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // The tests change passwords, accounts, orders and notices, so the seed is restored before
        // each one. Without this, the results would depend on the order in which the tests run.
        GatewaySupport.reset();
    }

    // ---- helpers

    /** Waits for a message dialog holding the text and taps its first button. */
    private static void confirm(String message) {
        // Matching is by containment, so the caller can pass only a distinctive part of the
        // message.
        waitFor(() -> alertHas(message));
        GatewaySupport.confirm();
    }

    private static boolean alertHas(String message) {
        // This is null before any message dialog has appeared, which keeps waitFor polling instead
        // of failing.
        String shown = latestMessage();
        return shown != null && shown.contains(message);
    }

    private static boolean hasText(View root, String s) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        // findViewsWithText collects the views under root whose text contains s, ignoring case.
        // The push test uses it to find an order number anywhere on the detail page.
        root.findViewsWithText(out, s, View.FIND_VIEWS_WITH_TEXT);
        return !out.isEmpty();
    }

    private static JSONObject account(String userName) {
        // Answers null once the account is gone, which the deletion test checks.
        return server().find("accounts", "userName", userName);
    }

    private static RecyclerView list(Activity a, int id) {
        return list((RecyclerView) a.findViewById(id));
    }

    private static RecyclerView list(RecyclerView rv) {
        // Every list passes through laidOut before its rows are read or tapped.
        return laidOut(rv, 4000);
    }

    private static CommonTabLayout tabs(SupplierMainActivity main) {
        return main.findViewById(R.id.tl_1);
    }

    /** The dashboard (tab 日常运营, the last one) after its figures, badge and menu have arrived. */
    private static SupplierOperateFragment dashboard(SupplierMainActivity main) {
        // The tabs depend on the login answer, so this waits for them before clicking. The tab
        // views are children of the layout's first child, and the dashboard is the last tab for
        // every role tested here.
        waitFor(() -> tabs(main).getTabCount() > 0);
        ((ViewGroup) tabs(main).getChildAt(0)).getChildAt(tabs(main).getTabCount() - 1).performClick();
        SupplierOperateFragment f = (SupplierOperateFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SupplierOperateFragment.class.getName());
        // The store name and the menu come from network answers. Four items is the smallest menu
        // any tested role gets: the second sub-account has exactly four.
        waitFor(() -> text(f.getView(), R.id.tv_store_name).length() > 0 && menu(f).getCount() >= 4);
        return f;
    }

    private static GridView menu(Fragment f) {
        return f.getView().findViewById(R.id.gv_show_menu);
    }

    private static String menuTexts(Fragment f) {
        // Joins the menu's show texts with spaces in grid order, so equals checks the order and
        // contains checks only presence.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < menu(f).getCount(); i++) s.append(((HomeMenuShowBean) menu(f).getItemAtPosition(i)).getShowText()).append(' ');
        return s.toString().trim();
    }

    private static SettingActivity settings(SupplierMainActivity main) {
        // Each call goes through the dashboard again, so it works whichever tab the main screen is
        // showing.
        tapMenu(dashboard(main), "设置");
        return open(main, SettingActivity.class);
    }

    // ---- forgotten password

    private static ForgetPswActivity forgetFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        return open(login, ForgetPswActivity.class);
    }

    private static String smsCode(String phone) {
        // Null until the gateway has stored a code for that phone, which is what the waitFor calls
        // poll on.
        JSONObject sms = data().getJSONObject("smsCodes").getJSONObject(phone);
        return sms == null ? null : sms.getString("code");
    }

    @Test
    public void a5ForgottenPasswordIsResetBySmsCodeAndTheNewOneLogsIn() {
        ForgetPswActivity forget = forgetFromLogin();
        type(forget, R.id.forget_psw_phone_et, "13800000002");
        forget.findViewById(R.id.forget_psw_get_code_tv).performClick();
        // The label ending in s shows the countdown has started, and the button stays disabled
        // while it runs.
        waitFor(() -> smsCode("13800000002") != null && text(forget.getWindow().getDecorView(), R.id.forget_psw_get_code_tv).endsWith("s"));
        assertFalse(forget.findViewById(R.id.forget_psw_get_code_tv).isEnabled());

        type(forget, R.id.forget_psw_code_et, smsCode("13800000002"));
        forget.findViewById(R.id.forget_psw_next_btn).performClick();
        Intent next = started(forget, SettingPswActivity.class);
        // The forgotten-password flow opens the password screen with type 3 and the account name
        // found for the phone, not the phone number itself.
        assertEquals(3, next.getIntExtra("passwardType", 0));
        assertEquals(SUB, next.getStringExtra("userName"));
        // The password screen is built from the exact intent that was started, so it sees the same
        // extras.
        SettingPswActivity set = Robolectric.buildActivity(SettingPswActivity.class, next).setup().get();
        type(set, R.id.et_set_new_pw, "n654321");
        type(set, R.id.et_set_sure_pw, "n654321");
        set.findViewById(R.id.btn_save).performClick();
        confirm("登录密码重置成功");
        started(set, LoginActivity.class);
        assertEquals("n654321", account(SUB).getString("password"));
        // The reset consumes the stored code: none are left afterwards.
        assertTrue(data().getJSONObject("smsCodes").isEmpty());
        login(SUB, "n654321");
    }

    @Test
    public void a5WrongSmsCodeAndUnknownPhoneAreRefused() {
        ForgetPswActivity forget = forgetFromLogin();
        type(forget, R.id.forget_psw_phone_et, "13900000000");
        forget.findViewById(R.id.forget_psw_get_code_tv).performClick();
        waitFor(() -> alertHas("该手机号未注册"));

        type(forget, R.id.forget_psw_phone_et, "13800000002");
        forget.findViewById(R.id.forget_psw_get_code_tv).performClick();
        waitFor(() -> smsCode("13800000002") != null);
        String code = smsCode("13800000002");
        // Picks a code that surely differs from the real one: if the gateway happened to issue
        // 000000, 111111 is typed instead.
        type(forget, R.id.forget_psw_code_et, code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.forget_psw_next_btn).performClick();
        waitFor(() -> alertHas("验证码错误"));
        // A wrong code opens no screen and leaves the stored password as seeded.
        assertNull(shadowOf(forget).getNextStartedActivity());
        assertEquals(SUB_PWD, account(SUB).getString("password"));
    }

    // ---- agreements

    @Test
    public void a6AgreementLinkOpensItsPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_user_agreement2).performClick();
        // The second agreement link opens the privacy page with that title, and its WebView is the
        // first child of ll_view.
        UserAgreementActivity page = open(login, UserAgreementActivity.class);
        assertEquals("供应商隐私政策", page.getTvTitle().getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_view)).getChildAt(0);
        assertEquals("https://supplier-terms.example/privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    // ---- home, push target

    private static String titles(CommonTabLayout tl) {
        StringBuilder s = new StringBuilder();
        // Tab titles joined by spaces, in tab order.
        for (int i = 0; i < tl.getTabCount(); i++) s.append(tl.getTitleView(i).getText()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void a7HomeTabsFollowTheRoleWithTheBadgeOfOrdersWaitingForConfirmation() {
        SupplierMainActivity main = login(ADMIN, ADMIN_PWD);
        CommonTabLayout tl = tabs(main);
        // The administrator sees all four tabs. The other accounts logged in below each get their
        // own smaller set, with the dashboard last.
        assertEquals("用户订单 总部集采 代理商直采 日常运营", titles(tl));
        // purchase orders 2014 and 2015 wait for the supplier's confirmation (status 2)
        waitFor(() -> tl.getMsgView(2).getVisibility() == View.VISIBLE && "2".equals(tl.getMsgView(2).getText().toString()));
        // Moving order 2014 to status 3 takes it out of the waiting set. Pausing and resuming the
        // main screen brings the badge from 2 down to 1.
        server().find("purchaseOrders", "purchaseOrderId", 2014).put("status", 3);
        Instrumentation host = new Instrumentation();
        host.callActivityOnPause(main);
        host.callActivityOnResume(main);
        waitFor(() -> "1".equals(tl.getMsgView(2).getText().toString()));

        // The first back press only warns with a toast. The second one starts the home intent.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        SupplierMainActivity sub = login(SUB, SUB_PWD);
        waitFor(() -> tabs(sub).getTabCount() > 0);
        assertEquals("订单管理 日常运营", titles(tabs(sub)));
        SupplierMainActivity other = login("xinyuan02", "c123456");
        waitFor(() -> tabs(other).getTabCount() > 0);
        assertEquals("采购订单 日常运营", titles(tabs(other)));
    }

    @Test
    public void a8PushedMessageOpensItsPurchaseOrder() {
        SupplierMainActivity main = login(ADMIN, ADMIN_PWD);
        // The push carries the order id as a string, and the detail screen receives it as the int
        // extra 2001.
        Intent push = new Intent(main, SupplierMainActivity.class).putExtra("msgType", "2").putExtra("orderId", "2001");
        new Instrumentation().callActivityOnNewIntent(main, push);
        // Runs the main looper 600 ms ahead, so anything onNewIntent scheduled within that time
        // has run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = started(main, PurchaseOrderDetailedActivity.class);
        assertEquals(2001, next.getIntExtra("orderId", 0));
        PurchaseOrderDetailedActivity detail = Robolectric.buildActivity(PurchaseOrderDetailedActivity.class, next).setup().get();
        // The detail page is filled from the gateway, so the test waits for the order's number to
        // appear rather than reading it at once.
        waitFor(() -> hasText(detail.getWindow().getDecorView(), "PO20261101001"));
    }

    // ---- dashboard

    /** What the gateway answers for the dashboard figures, with the app's current session. */
    private static JSONObject amounts() throws IOException {
        // Calls the gateway directly with the app's own access token. The expected figures are
        // therefore whatever that session is given, not numbers written into the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server().base() + "/1021/queryAccountAmount").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization-accessToken", app().imdata.getUserInfoBean().getAuthorizationAccessToken());
        c.getOutputStream().write("{\"data\":{\"supplierId\":\"20001\"}}".getBytes(StandardCharsets.UTF_8));
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
    }

    private static SupplierApplication app() {
        return (SupplierApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Parallel arrays: the view FIGURES[i] shows the field AMOUNTS[i]. The first four are the
     * figures the first sub-account sees as 0, and the fifth it still sees. A count of 4 therefore
     * checks exactly the figures that can be blanked.
     */
    private static final int[] FIGURES = {R.id.tv_unsettlement, R.id.tv_account_balance, R.id.tv_accumulated_income,
            R.id.tv_accumulated_withdrawal, R.id.tv_accumulated_expend};
    private static final String[] AMOUNTS = {"unsettleAmount", "withdrawAbleAmount", "totalIncomeAmount",
            "totalWithdrawAmount", "totalOutcomeAmount"};

    private static boolean showsFigures(Fragment f, JSONObject amounts, int count) {
        // Text is compared exactly with the gateway's string, and count limits the check to the
        // first count pairs.
        for (int i = 0; i < count; i++) {
            if (!text(f.getView(), FIGURES[i]).equals(amounts.getString(AMOUNTS[i]))) return false;
        }
        return true;
    }

    @Test
    public void a9DashboardShowsTheGatewayFiguresUnreadCountAndTheAdminMenu() throws Exception {
        SupplierMainActivity main = login(ADMIN, ADMIN_PWD);
        SupplierOperateFragment f = dashboard(main);
        assertEquals("鑫源食品供应商", text(f.getView(), R.id.tv_store_name));
        JSONObject amounts = amounts();
        // Three seeded notices are unread. The notices test marks one of them read and then
        // expects 2.
        waitFor(() -> showsFigures(f, amounts, 5) && "3".equals(text(f.getView(), R.id.tv_msg_number)));
        for (String item : "商品提报 商品管理 账号管理 结算账户 客服 设置".split(" ")) assertTrue(menuTexts(f).contains(item));

        // With the call permission granted, 客服 asks for confirmation and then starts a dial intent
        // for the service number.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapMenu(f, "客服");
        confirm("400-0000000");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().contains("400-0000000"));
    }

    @Test
    public void a9SubAccountSeesFiguresOnlyWithPrivilege1AndWithdrawOnlyWithPrivilege2() throws Exception {
        SupplierOperateFragment f = dashboard(login(SUB, SUB_PWD));
        JSONObject amounts = amounts();
        // the answer has arrived (累计支出 is not blanked), the other figures show 0
        waitFor(() -> menu(f).getCount() == 5 && text(f.getView(), FIGURES[4]).equals(amounts.getString(AMOUNTS[4])));
        assertEquals("代发商品 总部集采(平台自营) 商品提报 客服 设置", menuTexts(f));
        // A one-element array lets the observer's callback record that the grid was notified.
        boolean[] told = new boolean[1];
        menu(f).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        f.onRefresh(); // pull to refresh rebuilds the menu from the privileges and tells the grid
        waitFor(() -> told[0] && menu(f).getAdapter().getCount() == 5);
        // For this account the four blankable figures read 0, the withdraw link is hidden and the
        // balance block cannot be tapped.
        for (int i = 0; i < 4; i++) assertEquals("0", text(f.getView(), FIGURES[i]));
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv_reg_withdrawal).getVisibility());
        assertFalse(f.getView().findViewById(R.id.lin_account_balance).isClickable());

        // The second sub-account has a four-item menu without 商品提报. After a refresh it shows all
        // four blankable figures and the withdraw link.
        SupplierOperateFragment g = dashboard(login("xinyuan02", "c123456"));
        waitFor(() -> menu(g).getCount() == 4);
        assertEquals("代发商品 总部集采(平台自营) 客服 设置", menuTexts(g));
        g.onRefresh();
        waitFor(() -> showsFigures(g, amounts, 4));
        assertEquals(View.VISIBLE, g.getView().findViewById(R.id.tv_reg_withdrawal).getVisibility());
    }

    // ---- notices

    @Test
    public void a10NoticesPageAndATapMarksReadAndOpensTheOrder() {
        SupplierMainActivity main = login(ADMIN, ADMIN_PWD);
        SupplierOperateFragment f = dashboard(main);
        f.getView().findViewById(R.id.iv_shop_right).performClick();
        NoticeActivity notices = open(main, NoticeActivity.class);
        // Ten notices plus the load-more footer make 11 rows. Tapping the footer, row 10, loads
        // the next page, and the count becomes 13: twelve notices and the footer.
        waitFor(() -> list(notices, R.id.swipe_target).getAdapter().getItemCount() == 11);
        RecyclerView rv = list(notices, R.id.swipe_target);
        assertEquals("用户订单已收货", text(row(rv, 0), R.id.notice_title_tv));
        assertEquals("未读", text(row(rv, 0), R.id.notice_state_tv));
        row(rv, 10).performClick(); // the footer: next page
        waitFor(() -> list(notices, R.id.swipe_target).getAdapter().getItemCount() == 13);

        // Tapping the unread first notice marks it read on the gateway and opens user order 1001.
        row(list(notices, R.id.swipe_target), 0).performClick();
        Intent order = started(notices, SupplierUserOrderDetailedActivity.class);
        assertEquals(1001, order.getIntExtra("orderId", 0));
        assertEquals(1, data().getJSONArray("notices").getJSONObject(0).getIntValue("readStatus"));
        // The list reloads from its first page, 11 rows again, with the first notice now read.
        // After a refresh the dashboard badge falls from 3 to 2.
        waitFor(() -> list(notices, R.id.swipe_target).getAdapter().getItemCount() == 11
                && "已读".equals(text(row(list(notices, R.id.swipe_target), 0), R.id.notice_state_tv)));
        f.onRefresh();
        waitFor(() -> "2".equals(text(f.getView(), R.id.tv_msg_number)));
    }

    // ---- settings and log out, password

    @Test
    public void a11SettingsShowVersionSwitchPushAndLogOut() {
        SupplierMainActivity main = login(ADMIN, ADMIN_PWD);
        // Logging in sets a push alias, and logging out must remove it.
        SharedPreferences push = app().getSharedPreferences("jpush", Context.MODE_PRIVATE);
        assertEquals("sp10001", push.getString("alias", null));
        // Kept before logging out, so the gateway's record of that session can be checked
        // afterwards.
        String token = app().imdata.getUserInfoBean().getAuthorizationAccessToken();
        SettingActivity settings = settings(main);
        assertEquals("V1.1.9", text(settings.getWindow().getDecorView(), R.id.tv_app_version));
        // Tapping the notice switch stops push for the app.
        settings.findViewById(R.id.btn_open_notice).performClick();
        assertTrue(JPushInterface.isPushStopped(settings));

        settings.findViewById(R.id.btn_exit).performClick();
        confirm("退出登录");
        started(settings, LoginActivity.class);
        assertTrue(server().sessionOfAccessToken(token).ended);
        assertNull(push.getString("alias", null));
        assertFalse(app().imdata.getUserLoginState());
    }

    private static SettingPswActivity changePassword(SupplierMainActivity main, String old, String pwd, String again) {
        // Each attempt reopens settings from the dashboard and fills all three fields before
        // saving. The caller then waits for the outcome.
        SettingActivity settings = settings(main);
        settings.findViewById(R.id.tv_update_login_pw).performClick();
        SettingPswActivity change = open(settings, SettingPswActivity.class);
        type(change, R.id.et_update_old_pw, old);
        type(change, R.id.et_update_new_pw, pwd);
        type(change, R.id.et_update_sure_pw, again);
        change.findViewById(R.id.btn_save).performClick();
        return change;
    }

    @Test
    public void a12ChangedPasswordLogsInAndTheOldOneNoLongerDoesAfterWrongOrUnequalEntriesAreRefused() {
        SupplierMainActivity main = login(ADMIN, ADMIN_PWD);
        // A wrong current password and two unequal new ones are each refused with a message, and
        // the stored password stays as seeded.
        changePassword(main, "wrong00", "x777777", "x777777");
        waitFor(() -> alertHas("当前密码错误"));
        changePassword(main, ADMIN_PWD, "x777777", "x888888");
        waitFor(() -> alertHas("两次输入的密码不一致"));
        assertEquals(ADMIN_PWD, account(ADMIN).getString("password"));

        SettingPswActivity change = changePassword(main, ADMIN_PWD, "x777777", "x777777");
        confirm("登录密码修改成功");
        started(change, LoginActivity.class);
        assertEquals("x777777", account(ADMIN).getString("password"));
        login(ADMIN, "x777777");
        // The new password logs in, and the old one, typed into a fresh login screen, is then
        // refused.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_name, ADMIN);
        type(login, R.id.et_pwd, ADMIN_PWD);
        ((CheckBox) login.findViewById(R.id.checked_login_mechainsm_xieyi)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> alertHas("账号或密码错误"));
    }

    // ---- sub-accounts

    private static final int TEAMS = R.id.recyclerview_teams;

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(TEAMS)).getAdapter().getItemCount();
    }

    /** Taps the privilege rows of the ids (the list holds the seed's privileges 1–6 in order). */
    private static void tick(Activity a, int... ids) {
        // Each tap toggles its row, so an id the account already holds is cleared rather than
        // kept.
        for (int id : ids) row(list(a, TEAMS), id - 1).findViewById(R.id.btn_check).performClick();
    }

    private static void fill(CreateChildAccountActivity create, String userName) {
        type(create, R.id.et_name, "赵磊");
        type(create, R.id.et_phone, "13800000009");
        type(create, R.id.et_uesr_name, userName);
        type(create, R.id.et_paw, "d123456");
        type(create, R.id.et_sure_psw, "d123456");
        create.findViewById(R.id.btn_check_right).performClick(); // 商家权限: the privilege list
        // The privilege list is filled from the gateway, so its six rows are awaited before any of
        // them is ticked.
        waitFor(() -> rows(create) == 6);
    }

    private static AccountManagerListActivity accountList(SupplierMainActivity main) {
        tapMenu(dashboard(main), "账号管理");
        AccountManagerListActivity list = open(main, AccountManagerListActivity.class);
        // The two rows are the seeded sub-accounts.
        waitFor(() -> rows(list) == 2);
        return list;
    }

    @Test
    public void a13SubAccountIsCreatedLogsInWithItsPrivilegesIsEditedResetAndDeleted() {
        AccountManagerListActivity list = accountList(login(ADMIN, ADMIN_PWD));
        // The search narrows the list to one account, the second sub-account.
        type(list, R.id.et_name_phone, "王 芳");
        list.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("xinyuan02", text(row(list(list, TEAMS), 0), R.id.tv_user_name));

        list.findViewById(R.id.btn_title_save2).performClick();
        Intent createIntent = started(list, CreateChildAccountActivity.class);
        CreateChildAccountActivity create = Robolectric.buildActivity(CreateChildAccountActivity.class, createIntent).setup().get();
        fill(create, "xinyuan09");
        tick(create, 4, 5);
        create.findViewById(R.id.btn_title_save2).performClick();
        confirm("保存成功");
        // The create screen finishes with result 100. The test clears the search and hands that
        // result to the list, which then reloads to three rows.
        assertEquals(100, shadowOf(create).getResultCode());
        JSONObject made = account("xinyuan09");
        assertEquals("[4,5]", made.getString("privilegeIds"));
        // Cleared first, or the reload would still be filtered by the earlier search.
        type(list, R.id.et_name_phone, "");
        shadowOf(list).receiveResult(createIntent, 100, null);
        waitFor(() -> rows(list) == 3);

        row(list(list, TEAMS), 2).performClick();
        Intent detailIntent = started(list, AccountDetailActivity.class);
        // The detail screen is opened with the new account's user id as stored by the gateway.
        assertEquals(made.getString("userId"), detailIntent.getStringExtra("childUserId"));
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class, detailIntent).setup().get();
        // Row 4 is privilege 5, one of the two given at creation.
        waitFor(() -> rows(detail) == 6 && ((CheckBox) row(list(detail, TEAMS), 4).findViewById(R.id.cb_check)).isChecked());
        assertEquals("xinyuan09", text(detail.getWindow().getDecorView(), R.id.et_uesr_name));
        tick(detail, 4, 6);
        detail.findViewById(R.id.btn_title_save2).performClick();
        confirm("修改成功");
        // Toggling 4 off and 6 on turns [4,5] into [5,6].
        assertEquals("[5,6]", account("xinyuan09").getString("privilegeIds"));

        detail.findViewById(R.id.tv_reset_psw).performClick();
        AccountResetPswActivity reset = open(detail, AccountResetPswActivity.class);
        waitFor(() -> "xinyuan09".equals(text(reset.getWindow().getDecorView(), R.id.et_uesr_name)));
        type(reset, R.id.et_paw, "e123456");
        type(reset, R.id.et_sure_psw, "e123456");
        reset.findViewById(R.id.btn_title_save2).performClick();
        // After a successful save, the reset screen finishes itself with result 101.
        waitFor(reset::isFinishing);
        assertEquals(101, shadowOf(reset).getResultCode());
        assertEquals("e123456", account("xinyuan09").getString("password"));

        SupplierMainActivity made9 = login("xinyuan09", "e123456");
        waitFor(() -> tabs(made9).getTabCount() > 0);
        // With privileges 5 and 6, the new account gets three tabs.
        assertEquals("订单管理 采购订单 日常运营", titles(tabs(made9)));
        // The new account's token, kept to check its session after the account is deleted.
        String token = app().imdata.getUserInfoBean().getAuthorizationAccessToken();

        // With the administrator logged back in, the search button reloads the list, which still
        // has three rows.
        login(ADMIN, ADMIN_PWD);
        list.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows(list) == 3);
        // The first right swipe-menu item of the third row deletes that account.
        row(list(list, TEAMS), 2).findViewWithTag("swipe_menu_right_0").performClick();
        waitFor(() -> rows(list) == 2);
        assertNull(account("xinyuan09"));
        // From then on, the gateway refuses the deleted account's session.
        assertTrue(server().refused(server().sessionOfAccessToken(token)) != null);
    }

    @Test
    public void a13NewAccountNeedsPrivilegesAndAFreeUserName() {
        AccountManagerListActivity list = accountList(login(ADMIN, ADMIN_PWD));
        list.findViewById(R.id.btn_title_save2).performClick();
        CreateChildAccountActivity create = open(list, CreateChildAccountActivity.class);
        fill(create, SUB);
        create.findViewById(R.id.btn_title_save2).performClick();
        // With no privilege ticked, saving is stopped by a dialog asking for privileges.
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请给账号分配权限"));

        tick(create, 6);
        int before = data().getJSONArray("accounts").size();
        create.findViewById(R.id.btn_title_save2).performClick(); // the user name is taken: refused
        type(create, R.id.et_uesr_name, "xinyuan09");
        create.findViewById(R.id.btn_title_save2).performClick();
        confirm("保存成功");
        // Only the second save, made with a free name, adds an account, and the existing
        // sub-account's real name is left untouched.
        assertEquals(before + 1, data().getJSONArray("accounts").size());
        assertEquals("李小红", account(SUB).getString("realName"));
    }

    // ---- order search

    /** The order codes the search screen lists (rows before the load-more footer). */
    private static String codes(Activity a, int id) {
        RecyclerView rv = list(a, R.id.swipe_target);
        StringBuilder s = new StringBuilder();
        // The last row is the footer and is skipped. The greedy pattern drops everything up to the
        // last full-width colon, so text of the form label：CODE gives CODE.
        for (int i = 0; i < rv.getAdapter().getItemCount() - 1; i++) s.append(text(row(rv, i), id).replaceAll(".*：", "")).append(' ');
        return s.toString().trim();
    }

    private static int tags(Activity input) {
        return ((ViewGroup) input.findViewById(R.id.id_flowlayout_history)).getChildCount();
    }

    @Test
    public void a14SearchIsKeptInTheHistoryAndShowsTheMatchingOrders() {
        SupplierMainActivity main = login(ADMIN, ADMIN_PWD);
        main.getSupportFragmentManager().findFragmentByTag(SupplierUserOrderFragment.class.getName())
                .getView().findViewById(R.id.iv_search).performClick();
        SearchInputActivity input = open(main, SearchInputActivity.class);
        // The history starts empty and each search adds one chip. The history carries over into a
        // new input screen.
        assertEquals(0, tags(input));
        type(input, R.id.et_search, "刘洋");
        input.findViewById(R.id.tv_search).performClick();
        assertEquals(1, tags(input));
        OrderSearchActivity search = open(input, OrderSearchActivity.class);
        // Four user orders match the typed name, in exactly this order.
        waitFor(() -> codes(search, R.id.tv_order_code).equals("SOP20261208015 SOP20261205011 SOP20261202007 SOP20261201003"));

        // 备货 on the order waiting for delivery, in the search results
        row(list(search, R.id.swipe_target), 0).findViewById(R.id.tv_order_left).performClick();
        confirm("确定要备货");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Confirming the stock-up moves order 1015 to status 11 on the gateway. The toast shows
        // that the answer has arrived.
        assertEquals(11, server().find("userOrders", "orderId", 1015).getIntValue("status"));

        // Tapping the search field on the results reopens the input screen, which already holds
        // one chip.
        search.findViewById(R.id.et_search).performClick();
        Intent again = started(search, SearchInputActivity.class);
        SearchInputActivity input2 = Robolectric.buildActivity(SearchInputActivity.class, again).setup().get();
        assertEquals(1, tags(input2));
        type(input2, R.id.et_search, "赵敏");
        input2.findViewById(R.id.tv_search).performClick();
        assertEquals(2, tags(input2));
        // The second input screen answers with result 1003 and its intent. Passing both back makes
        // the results screen search again.
        assertEquals(1003, shadowOf(input2).getResultCode());
        shadowOf(search).receiveResult(again, 1003, shadowOf(input2).getResultIntent());
        waitFor(() -> codes(search, R.id.tv_order_code).equals("SOP20261208016 SOP20261206012 SOP20261203008 SOP20261201004"));

        // purchase orders (searchType 2) keep their own history
        main.getSupportFragmentManager().findFragmentByTag(SupplierPurchaseOrderFragment.class.getName())
                .getView().findViewById(R.id.iv_search).performClick();
        SearchInputActivity input3 = open(main, SearchInputActivity.class);
        assertEquals(0, tags(input3));
        type(input3, R.id.et_search, "PO2026120");
        input3.findViewById(R.id.tv_search).performClick();
        OrderSearchActivity purchases = open(input3, OrderSearchActivity.class);
        // Six purchase orders start with the typed prefix.
        waitFor(() -> codes(purchases, R.id.tv_source_type).split(" ").length == 6);
        assertTrue(codes(purchases, R.id.tv_source_type).contains("PO20261202011"));
    }

    // ---- picture preview

    @Test
    public void a15PictureOfAGoodOpensInThePreviewAndCloses() {
        SupplierMainActivity main = login(ADMIN, ADMIN_PWD);
        tapMenu(dashboard(main), "商品提报");
        GoodCommitReportActivity report = open(main, GoodCommitReportActivity.class);
        ViewPager pager = report.findViewById(R.id.vp);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Fragment 0 is the pager's first page, and its second row is the good under test.
        Fragment drafts = report.getSupportFragmentManager().getFragments().get(0);
        RecyclerView[] rv = new RecyclerView[1];
        // A one-element array lets the lambda keep the laid-out list for the taps after the wait.
        waitFor(() -> (rv[0] = list(drafts.getView().findViewById(R.id.swipe_target))).getAdapter().getItemCount() > 2
                && "鑫源手工挂面 800g".equals(text(row(rv[0], 1), R.id.tv_good_name)));
        row(rv[0], 1).findViewById(R.id.ll_goto_detailed).performClick();
        AddGoodInfoActivity detail = open(report, AddGoodInfoActivity.class);
        GridView pictures = detail.findViewById(R.id.gw);
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() > 0);
        // Tapping the first picture starts the preview with the good's list of pictures.
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);

        Intent intent = started(detail, ImageLookActivity.class);
        String url = ((ThumbViewInfo) intent.getParcelableArrayListExtra("imagePaths").get(0)).getUrl();
        // The first preview address is the submission's first main picture.
        assertEquals(server().find("goodsSubmissions", "goodsSubmissionId", 5001)
                .getJSONArray("mainImgs").getJSONObject(0).getString("accessUrl"), url);
        ImageLookActivity look = Robolectric.buildActivity(ImageLookActivity.class, intent).setup().get();
        ViewPager pages = (ViewPager) ((ViewGroup) look.findViewById(android.R.id.content)).getChildAt(0);
        // The preview holds two pictures and opens on the first.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        // The file is fetched from the gateway by the last part of its address.
        byte[] png = server().file(url.substring(url.lastIndexOf('/') + 1));
        // The 8-byte PNG signature is followed by the IHDR chunk's 4-byte length and 4-byte type.
        // The width is therefore bytes 16 to 19, which ByteBuffer reads big-endian.
        int width = ByteBuffer.wrap(png, 16, 4).getInt(); // the PNG header's width: the picture itself is shown
        // A decoded bitmap as wide as the file shows that the real picture loaded, not some other
        // drawable.
        waitFor(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap().getWidth() == width);
        look.findViewById(R.id.close_img).performClick();
        assertTrue(look.isFinishing());
    }
}
