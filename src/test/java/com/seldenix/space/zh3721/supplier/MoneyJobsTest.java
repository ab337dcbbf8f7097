/*
 * Drives the supplier app's money screens under Robolectric against the seeded gateway, and checks
 * what they show and what they send. Every test starts from a reset gateway, logs in as admin and
 * opens the operations tab through dashboard(). It then taps a dashboard figure to reach that
 * figure's detail screen. The helpers pick dates on the wheel dialog, choose a filter type, or tap
 * rows. They then poll with waitFor until an on-screen total, dialog or gateway record matches, so
 * each assertion runs only after the asynchronous request has landed. Some tests change gateway
 * records directly (registration state, settling a ledger entry) to trigger the withdrawal rules,
 * then read the gateway's withdrawal list to see what the app submitted.
 */
package com.seldenix.space.zh3721.supplier;

import static com.seldenix.space.zh3721.supplier.GatewaySupport.confirm;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.laidOut;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.next;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.openNext;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.row;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.text;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.waitFor;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh3721.supplier.bean.ThumbViewInfo;
import com.seldenix.space.zh3721.supplier.fragment.operate.SupplierOperateFragment;
import com.seldenix.space.zh3721.supplier.ui.collection.CollectionYiShengActivity;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.order.purchase.PurchaseOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierAgentZhiCaiOrderDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.details.BalanceDetailsActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.details.TotalExpenditureActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.details.TotalIncomeActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.details.UnSettledDetailsActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.details.WithdrawalDetailsActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.withdrawal.WithdrawalActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.withdrawal.WithdrawalRecordActivity;
import com.seldenix.space.zh3721.supplier.utils.ImageLookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import gateway.GatewayServer;

/** Balance, expenditure, income and unsettled details, withdraw, withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    /** Covers every seed entry and withdrawal (seed/money.json). */
    private static final String FROM = "2026-11-01 00:00:00", TO = "2026-12-31 23:59:59";

    /**
     * Resets the gateway before each test. d6 expects the seed's six withdrawals while both d5
     * tests add a seventh, so this reset is what keeps one test's records from reaching the next.
     */
    @Before
    public void setUp() {
        GatewaySupport.reset();
    }

    /** Logs in as admin and opens the 日常运营 tab, its figures loaded. */
    private static SupplierMainActivity dashboard() {
        // Every money test enters through this admin session; the operations tab it opens is the
        // starting point for all the detail screens.
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        // The tab strip's first child holds one view per tab, and index 3 is the operations tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_1)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        // The unsettled figure is used as the sign that the tab's figures arrived, because it
        // reads 3060.00 only once the gateway's answer has been bound.
        waitFor(() -> text(main, R.id.tv_unsettlement).equals("3060.00"));
        return main;
    }

    /** Taps a dashboard block and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, int block, Class<T> screen) {
        from.findViewById(block).performClick();
        // The click only records a started intent; openNext builds that screen of the given class
        // so the test can drive it.
        return openNext(from, screen);
    }

    /** The row at position of the screen's list. */
    private static View item(Activity a, int position) {
        // Lays the list out 1920 pixels high so the rows near the top exist as children; row() can
        // only return a row that has been laid out.
        return row(laidOut((RecyclerView) a.findViewById(R.id.swipe_target), 1920), position);
    }

    /** Picks the date-time range in the screen's picker (wheels, 结束 side, 确定) and waits for the totals. */
    private static void range(Activity a, String from, String to, String total) {
        a.findViewById(R.id.select_time_layout).performClick();
        // The picker is the newest dialog, and its wheels and buttons are looked up in its
        // window's decor view rather than in the activity.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheels(root, from);
        // Switches the picker to its end side before the second wheel pass; without this the
        // second pass would overwrite the start instead.
        root.findViewById(R.id.et_end_time).performClick();
        wheels(root, to);
        root.findViewById(R.id.tv_ok).performClick();
        // The query reruns asynchronously, so the helper returns only once the total text equals
        // the expected value.
        waitFor(() -> text(a, R.id.tv_total_income).equals(total));
    }

    private static void wheels(View root, String date) {
        // Splitting on dash, space or colon gives six parts in wheel order. For example,
        // "2026-11-01 00:00:00" gives 2026, 11, 01, 00, 00, 00, and parseInt turns "01" into 1.
        String[] tags = {"year", "month", "day", "hour", "min", "second"}, values = date.split("[- :]");
        for (int i = 0; i < 6; i++) wheel(root, tags[i], Integer.parseInt(values[i]));
    }

    /** 筛选: taps the type at the position, 确定, and waits for the totals. */
    private static void filter(Activity a, int position, String total) {
        a.findViewById(R.id.btn_title_save2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The type dialog's list is laid out before row() can reach the entry at the position; the
        // tests use positions 1, 2 and 3.
        RecyclerView types = laidOut(dialog.findViewById(R.id.select_type_dialog_rv), 1920);
        row(types, position).findViewById(R.id.select_type_tv).performClick();
        dialog.findViewById(R.id.select_type_dialog_confirm_tv).performClick();
        waitFor(() -> text(a, R.id.tv_total_income).equals(total));
    }

    /**
     * Waits for the export the screen downloads into its cache folder and hands to WeChat (the SDK logs the
     * request; the app itself is missing), and returns the file's text.
     */
    private static String exported(Activity a, String kind, String row) {
        // A one-element array lets the lambda hand the file's text out to the caller, since a
        // lambda cannot assign a local variable.
        String[] csv = {""};
        waitFor(() -> {
            // Only files in the external cache whose name starts with the kind and ends in .xls
            // count, although their content is comma-separated text.
            File[] files = a.getExternalCacheDir().listFiles((d, name) -> name.startsWith(kind) && name.endsWith(".xls"));
            try {
                // Reads the first matching file, or yields "" while none exists yet, so the poll
                // simply tries again.
                csv[0] = files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
            } catch (Exception e) {
                // The I/O exception is rethrown unchecked because the polled lambda cannot throw
                // checked exceptions.
                throw new IllegalStateException(e);
            }
            // The poll succeeds only once the expected row is in the text, which guards against
            // reading a file still being written.
            return csv[0].contains(row);
        });
        // After the download, the share request must also have gone out; the SDK's log tag records
        // it as a message starting with sendReq.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        return csv[0];
    }

    private static JSONArray withdrawals() {
        // Returns the gateway's withdrawal records. The seed holds six of them, and a successful
        // submission appends one more.
        return GatewaySupport.server().list("withdrawals");
    }

    /** Registered with a private account (对私): withdrawals go to it. */
    private static void registration(int state) {
        // Edits the gateway's own registration record for supplier 20001 in place, and the tests
        // rely on the gateway's later answers reflecting the change.
        JSONObject row = GatewaySupport.server().find("registration", "supplierId", "20001");
        // The tests pass state 4 to get a registration the withdrawal screen accepts; the seed's
        // state 0 makes the screen send the user to registration instead.
        row.put("easyPayVirtualState", state);
        // accountType 2 is what the withdrawal screen shows as 对私. The card number set here is the
        // one asserted on screen and in the submitted record.
        row.put("registerInfo", JSON.parseObject("{'accountType':2,'accountCardNo':'6222021202001234567',"
                + "'accountBankName':'中国工商银行股份有限公司杭州西湖支行'}"));
    }

    /** An order's money is settled now: it joins the balance. */
    private static void settle(int entry) {
        // Marking the entry settled and dating it now moves its amount into the balance. For
        // example, settling 9503 in the rules test raises the balance from 416.00 to 736.00, which
        // is 320.00 more.
        JSONObject e = GatewaySupport.server().find("ledger", "id", entry);
        e.put("settled", true);
        e.put("settleDate", GatewayServer.now());
    }

    /** Waits for the message dialog with the text. */
    private static AlertDialog message(String text) {
        // The shadow reports the dialog's message with a leading newline, so the expected text is
        // compared with one prepended.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ("\n" + text).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void d1BalanceDetailsOfRangeWithFilterAndOrderDetail() {
        SupplierMainActivity main = dashboard();
        // 416.00 is the sum of the three balance entries the range and filters show one by one
        // below.
        assertEquals("416.00", text(main, R.id.tv_account_balance));
        BalanceDetailsActivity balance = open(main, R.id.lin_account_balance, BalanceDetailsActivity.class);
        // the balance's entries: 一件代发 36.00 + 平台采购 500.00 − 扣款 120.00 = 416.00, as on the dashboard
        range(balance, FROM, TO, "合计：¥36.00");
        // Right after the range is picked, the total and count cover only the 36.00 entry, that
        // is, a single type. The filter positions then switch between the types.
        assertEquals("笔数：1", text(balance, R.id.tv_total_count));
        assertEquals("一件代发运费", text(item(balance, 0), R.id.tv_expenditure_type));
        assertEquals("+¥36.00", text(item(balance, 0), R.id.tv_expenditure_price));
        assertEquals("SOP20261101001", text(item(balance, 0), R.id.tv_order_No));
        // Position 1 shows the purchase entry (500.00) and position 3 the deduction (120.00); each
        // filter call also waits for its total.
        filter(balance, 1, "合计：¥500.00");
        assertEquals("PO20261101001", text(item(balance, 0), R.id.tv_order_No));
        filter(balance, 3, "合计：¥120.00");
        assertEquals("-¥120.00", text(item(balance, 0), R.id.tv_expenditure_price));
        assertEquals("延迟入库，按合同扣款", text(item(balance, 0), R.id.tv_deduction_reason));
        // a narrower range leaves the deduction of 12-05 out
        range(balance, "2026-12-06 00:00:00", TO, "合计：¥0.00");
        // The deduction is dated 12-05, so a range from 12-06 leaves nothing, and both the total
        // and the count read zero.
        assertEquals("笔数：0", text(balance, R.id.tv_total_count));

        // Returning to the full range keeps the deduction filter, so the total is back to 120.00
        // rather than the first type's 36.00.
        range(balance, FROM, TO, "合计：¥120.00");
        item(balance, 0).performClick();
        // The deduction row opens its purchase order, 2001, with the storage-quantity flag set.
        Intent detail = next(balance, PurchaseOrderDetailedActivity.class);
        assertEquals(2001, detail.getIntExtra("orderId", 0));
        assertTrue(detail.getBooleanExtra("isStorageQuantity", false));
    }

    @Test
    public void d2ExpenditureWithDeductionVoucherPreview() throws Exception {
        SupplierMainActivity main = dashboard();
        // 170.00 is the two deductions together: 120.00 for platform purchase plus the 50.00
        // one-piece-delivery deduction asserted below.
        assertEquals("170.00", text(main, R.id.tv_accumulated_expend));
        TotalExpenditureActivity expenditure = open(main, R.id.lin_accumulated_expend, TotalExpenditureActivity.class);
        range(expenditure, FROM, TO, "合计：¥170.00");
        assertEquals("笔数：2", text(expenditure, R.id.tv_total_count));
        assertEquals("平台采购扣款", text(item(expenditure, 0), R.id.tv_expenditure_type));
        assertEquals("一件代发扣款", text(item(expenditure, 1), R.id.tv_expenditure_type));
        assertEquals("¥50.00", text(item(expenditure, 1), R.id.tv_expenditure_price));
        assertEquals("商品破损，按破损件售价扣款", text(item(expenditure, 1), R.id.tv_deduction_reason));

        // Each expenditure row carries its own nested list of vouchers; the second row has two of
        // them.
        RecyclerView vouchers = item(expenditure, 1).findViewById(R.id.deduciton_voucher_recycler);
        assertEquals(2, vouchers.getAdapter().getItemCount());
        // The nested list is laid out 400 pixels high so its second picture exists and can be
        // tapped.
        row(laidOut(vouchers, 400), 1).findViewById(R.id.iv_expenditure_pic).performClick();
        Intent preview = next(expenditure, ImageLookActivity.class);
        ArrayList<ThumbViewInfo> pictures = preview.getParcelableArrayListExtra("imagePaths");
        String url = GatewaySupport.server().fileUrl("voucher-9508-2.png");
        // The first entry of the preview's picture list carries the URL of the tapped second
        // voucher.
        assertEquals(url, pictures.get(0).getUrl());
        // the gateway serves the voucher picture
        try (InputStream in = new URL(url).openStream()) {
            // 0x89 is the first byte of the PNG signature, which shows the gateway returned the
            // picture itself.
            assertEquals(0x89, in.read());
        }
    }

    @Test
    public void d3IncomeByTypeOpensAgentOrder() {
        SupplierMainActivity main = dashboard();
        assertEquals("7886.50", text(main, R.id.tv_accumulated_income));
        TotalIncomeActivity income = open(main, R.id.lin_accumulated_income, TotalIncomeActivity.class);
        // The range and default type give a smaller total than the accumulated 7886.50 on the
        // dashboard, made of three rows.
        range(income, FROM, TO, "合计：¥1876.50");
        assertEquals("笔数：3", text(income, R.id.tv_total_count));
        assertEquals("SOP20261101001", text(item(income, 0), R.id.tv_order_Code));
        assertEquals("¥36.00", text(item(income, 0), R.id.tv_price));
        assertEquals("2026-12-04 10:00:00", text(item(income, 0), R.id.tv_settle_time));
        // Filter position 2 narrows the list to the agent direct-purchase rebate type, totalling
        // 1010.00.
        filter(income, 2, "合计：¥1010.00");
        assertEquals("代理商直采返利", text(item(income, 0), R.id.tv_type));
        item(income, 1).performClick();
        // The second rebate row opens the agent order detail for order 3001.
        assertEquals(3001, next(income, SupplierAgentZhiCaiOrderDetailActivity.class).getIntExtra("orderId", 0));
    }

    @Test
    public void d4UnsettledByTypeAndExport() {
        SupplierMainActivity main = dashboard();
        UnSettledDetailsActivity unsettled = open(main, R.id.lin_unsettlement, UnSettledDetailsActivity.class);
        range(unsettled, FROM, TO, "合计：¥320.00");
        assertEquals("SOP20261201003", text(item(unsettled, 0), R.id.tv_order_Code));
        // For unsettled rows the time label reads as a creation time, and the value shown under it
        // is the row's creation time.
        assertEquals("生成时间:", text(item(unsettled, 0), R.id.tv_settle_time_title));
        assertEquals("2026-12-01 14:00:00", text(item(unsettled, 0), R.id.tv_settle_time));
        // Position 1 shows the single unsettled purchase entry of 2100.00.
        filter(unsettled, 1, "合计：¥2100.00");
        assertEquals("PO20261201002", text(item(unsettled, 0), R.id.tv_order_Code));

        // 导出: the unsettled 平台采购 entries of the range, downloaded (sharing needs WeChat, which is missing)
        unsettled.findViewById(R.id.btn_title_save).performClick();
        // The export is named with the order- prefix and is considered complete once it holds the
        // filtered purchase row.
        String csv = exported(unsettled, "order-", "PO20261201002");
        // The file begins with a byte-order mark and a header line. It then has one line per entry
        // of the current range and filter, which here is just the 2100.00 purchase, still
        // unsettled.
        assertEquals("\uFEFF订单类型,订单编号,金额,结算时间,结算状态,扣款原因\n平台采购,PO20261201002,2100.00,2026-12-02 09:30:00,待结算,\n", csv);
    }

    @Test
    public void d5WithdrawLowersDashboardBalanceAndAddsRecord() {
        // Registration is set before the screen opens, so the screen loads the registered private
        // account instead of showing the registration prompt.
        registration(4);
        SupplierMainActivity main = dashboard();
        WithdrawalActivity withdraw = open(main, R.id.tv_reg_withdrawal, WithdrawalActivity.class);
        // The amount offered for withdrawal is the full balance, shown once the screen's request
        // returns.
        waitFor(() -> text(withdraw, R.id.tv_account_balance).equals("416.00"));
        assertEquals("对私", text(withdraw, R.id.tv_account_type));
        assertEquals("6222021202001234567", text(withdraw, R.id.tv_account));
        assertEquals("*提现次数限每天1次", text(withdraw, R.id.tv_withdrawal_num));

        // Submits the whole shown balance; the success message appears only after the gateway
        // accepted it.
        withdraw.findViewById(R.id.btn_save).performClick();
        message("您的提现申请已提交，预计将在72小时内到账，请注意查收！");
        confirm();
        assertTrue(withdraw.isFinishing());
        // The screen finishes with result code 3300 after its confirmation dialog is closed.
        assertEquals(3300, shadowOf(withdraw).getResultCode());
        // Index 6 is the seventh record, the one appended after the six seed withdrawals.
        JSONObject record = withdrawals().getJSONObject(6);
        assertEquals(0, record.getIntValue("status"));
        assertEquals("416.00", record.getBigDecimal("withdrawAmount").toPlainString());
        // The record lists the three ledger entries it drew on, in id order.
        assertEquals("[9509,9510,9511]", record.getJSONArray("entryIds").toJSONString());
        assertEquals("6222021202001234567", record.getString("accountNo"));

        SupplierOperateFragment operate = (SupplierOperateFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SupplierOperateFragment.class.getName());
        // The dashboard does not reload by itself here, so the test calls the operations
        // fragment's refresh directly.
        operate.onRefresh();
        waitFor(() -> text(main, R.id.tv_account_balance).equals("0.00"));
        // 7716.50 is the seed's accumulated withdrawal of 7300.50, checked in d6, plus the 416.00
        // just withdrawn.
        assertEquals("7716.50", text(main, R.id.tv_accumulated_withdrawal));

        WithdrawalRecordActivity records = open(main, R.id.lin_accumulated_withdrawal, WithdrawalRecordActivity.class);
        // d6 waits for more than six items with the seed's six records; one more record here
        // raises the wait to more than seven.
        waitFor(() -> ((RecyclerView) records.findViewById(R.id.swipe_target)).getAdapter().getItemCount() > 7);
        // The new record is listed first, still awaiting review, with its 416.00 amount.
        assertEquals("待审核", text(item(records, 0), R.id.tv_state));
        assertEquals("+416.00", text(item(records, 0), R.id.tv_umulative_accountAmount));
    }

    @Test
    public void d5WithdrawRulesRegistrationChangedAmountDailyLimit() {
        SupplierMainActivity main = dashboard();
        // not registered (seed registration state 0): the dialog leads to the registration
        WithdrawalActivity unregistered = open(main, R.id.tv_reg_withdrawal, WithdrawalActivity.class);
        // The prompt is a custom dialog, recognised once its message view exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.load_image_info_msg_tv) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("未完成入网信息，请去完善", ((TextView) dialog.findViewById(R.id.load_image_info_msg_tv)).getText().toString());
        // The prompt's button opens the registration screen in register mode and closes the
        // withdrawal screen.
        dialog.findViewById(R.id.load_image_info_recharge_btn).performClick();
        assertTrue(next(unregistered, CollectionYiShengActivity.class).getBooleanExtra("isRegister", false));
        assertTrue(unregistered.isFinishing());

        // the balance changes (an order is settled) after it was shown: 1002, the screen shows the new one
        registration(4);
        WithdrawalActivity withdraw = open(main, R.id.tv_reg_withdrawal, WithdrawalActivity.class);
        waitFor(() -> text(withdraw, R.id.tv_account_balance).equals("416.00"));
        // Settling after the screen showed 416.00 makes the screen's amount stale, and the gateway
        // refuses the submission with the current figure.
        settle(9503);
        withdraw.findViewById(R.id.btn_save).performClick();
        // 736.00 is 416.00 plus the 320.00 of entry 9503. The positive button reloads the screen
        // with the new amount.
        message("可提现金额已变动，当前可提现736.00元，请确认后重新提交").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(withdraw, R.id.tv_account_balance).equals("736.00"));
        // The refused submission added no record.
        assertEquals(6, withdrawals().size());

        // Resubmitting the refreshed 736.00 succeeds and adds the seventh record.
        withdraw.findViewById(R.id.btn_save).performClick();
        waitFor(() -> withdrawals().size() == 7);

        // a second withdrawal the same day: refused by the daily limit
        settle(9505);
        WithdrawalActivity again = open(main, R.id.tv_reg_withdrawal, WithdrawalActivity.class);
        // The new screen offers 2100.00, only the entry settled since the withdrawal took the
        // earlier 736.00.
        waitFor(() -> text(again, R.id.tv_account_balance).equals("2100.00"));
        again.findViewById(R.id.btn_save).performClick();
        // A second submission on the same day is refused with the daily-limit message.
        message("今日提现次数已用完，提现次数限每天1次");
        // The refused submission added no record, so the count stays at seven.
        assertEquals(7, withdrawals().size());
    }

    @Test
    public void d6WithdrawalRecordsDetailAndExport() {
        SupplierMainActivity main = dashboard();
        // The accumulated withdrawal is the sum of the by-business figures asserted below.
        assertEquals("7300.50", text(main, R.id.tv_accumulated_withdrawal));
        WithdrawalRecordActivity records = open(main, R.id.lin_accumulated_withdrawal, WithdrawalRecordActivity.class);
        waitFor(() -> ((RecyclerView) records.findViewById(R.id.swipe_target)).getAdapter().getItemCount() > 6);
        String[] states = {"审核拒绝", "待审核", "已审核", "待打款", "提现失败", "提现成功"};
        // The six seed records appear in this order of states, one per row.
        for (int i = 0; i < 6; i++) assertEquals(states[i], text(item(records, i), R.id.tv_state));
        assertEquals("拒绝原因：扣款存在争议，请核对后重新申请", text(item(records, 0), R.id.tv_cause));
        assertEquals("提现至-中国工商银行", text(item(records, 2), R.id.tv_umulative_income_recored_ordernumber));
        // Row 2 is the approved record of 5310.00, paid to a bank account.
        assertEquals("+5310.00", text(item(records, 2), R.id.tv_umulative_accountAmount));
        // what the live withdrawals paid out, by business
        assertEquals("￥1840.50", text(records, R.id.tv_one_invoice_amount));
        assertEquals("￥4500.00", text(records, R.id.tv_purchase_amount));
        assertEquals("￥1010.00", text(records, R.id.tv_loan_amount));
        // The by-business figures add up to the dashboard figure: 1840.50 + 4500.00 + 1010.00 −
        // 50.00 = 7300.50.
        assertEquals("￥50.00", text(records, R.id.tv_deduction_amount));

        item(records, 2).findViewById(R.id.lin_item).performClick();
        Intent intent = next(records, WithdrawalDetailsActivity.class);
        // Tapping the row's inner layout opens that record's entries by withdrawal id, 9004.
        assertEquals(9004, intent.getIntExtra("withdrawalId", 0));
        // The detail is built from the started intent because a click only records it.
        WithdrawalDetailsActivity detail = Robolectric.buildActivity(WithdrawalDetailsActivity.class, intent).setup().get();
        // Withdrawal 9004 has no entry of the type shown first, so the full range totals zero
        // until a filter is chosen.
        range(detail, FROM, TO, "合计：¥0.00");
        filter(detail, 1, "合计：¥4500.00");
        assertEquals("PO20261101001", text(item(detail, 0), R.id.tv_order_No));
        filter(detail, 3, "合计：¥50.00");
        // The deduction inside the withdrawal is shown as a negative amount.
        assertEquals("-¥50.00", text(item(detail, 0), R.id.tv_expenditure_price));

        records.findViewById(R.id.tv_export).performClick();
        // The withdrawal export is named with the withdraw- prefix, and the poll waits for the row
        // of the record dated 11-06.
        String csv = exported(records, "withdraw-", "2026-11-06 09:00:00");
        // The rejected record's line holds date, bank, account number, amount, state and the
        // rejection reason.
        assertTrue(csv, csv.contains("\n2026-12-06 09:00:00,中国工商银行,1202021109900123456,416.00,审核拒绝,扣款存在争议，请核对后重新申请\n"));
        // Seven lines means the header plus one line per seed record; split drops the trailing
        // empty piece.
        assertEquals(7, csv.split("\n").length);
    }
}
