/*
 * Robolectric tests that drive the supplier app's agent-order and after-sale screens as the admin:
 * each test logs in through GatewaySupport, reaches a screen by tapping tabs and rows or by
 * building an activity from an intent, acts on it, then checks both the shown text and the records
 * held by GatewaySupport.server(). The helpers order and ret read those records back by id, so
 * assertions see the state the UI changed. setUp resets GatewaySupport before every test. Some
 * tests also put values into a record mid-flow to stand for a change made on another device, then
 * check how the screen reacts.
 */
package com.seldenix.space.zh3721.supplier;

import static com.seldenix.space.zh3721.supplier.GatewaySupport.confirm;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.laidOut;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.latestMessage;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.openNext;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.text;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.toast;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.type;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.waitFor;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.wheel;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.CustomProgressDialog;
import com.seldenix.space.zh3721.supplier.fragment.order.purchase.SupplierOrganDirectOrderFragment;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.order.DeliverGoodsActivity;
import com.seldenix.space.zh3721.supplier.ui.order.LogisticsDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.order.OrderDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.order.SaleServiceActivity;
import com.seldenix.space.zh3721.supplier.ui.order.SaleServiceLogisticsDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.order.SaleServiceOrderDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierAgentZhiCaiOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Agent direct orders (代理商直采), after-sales, the read-only agent order. */
@RunWith(RobolectricTestRunner.class)
public class AgentOrderJobsTest {

    /**
     * Runs before each test; without the reset, a status changed by one test, such as order 3004
     * becoming shipped, would change which rows another test finds on the to-ship page.
     */
    @Before
    public void setUp() {
        GatewaySupport.reset();
    }

    /**
     * Looks up an agent order by numeric id in the server's agentOrders collection; tests read its
     * status and also put values into it to change server state under an open screen.
     */
    private static JSONObject order(int id) {
        return GatewaySupport.server().find("agentOrders", "id", id);
    }

    /**
     * Same lookup for after-sale records in the returns collection; their state is read through
     * the returnState field.
     */
    private static JSONObject ret(int id) {
        return GatewaySupport.server().find("returns", "id", id);
    }

    /** The admin's home, bottom tab 代理商直采. */
    private static SupplierOrganDirectOrderFragment agentTab(SupplierMainActivity main) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_1)).getChildAt(0)).getChildAt(2).performClick();
        // The click above selects child index 2, the third entry in the strip inside tl_1; the
        // fragment is then fetched by class from the main activity.
        return main.findFragment(SupplierOrganDirectOrderFragment.class);
    }

    /** Taps the tab's title at index and returns that page's list. */
    private static RecyclerView page(SupplierOrganDirectOrderFragment f, int index) {
        ((ViewGroup) ((ViewGroup) f.getView().findViewById(R.id.tl_2)).getChildAt(0)).getChildAt(index).performClick();
        // The title click switches the pager, but the page fragment is taken from the adapter by
        // the same index; in these tests index 2 is the to-ship page and index 3 the to-receive
        // page.
        ViewPager vp = f.getView().findViewById(R.id.vp);
        Fragment page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(index);
        // The page's view stays null until that fragment is created and attached, so the lookup of
        // swipe_target waits for it.
        waitFor(() -> page.getView() != null);
        return page.getView().findViewById(R.id.swipe_target);
    }

    /** The list row (laid out) holding a TextView with exactly this text, or null. */
    private static View row(RecyclerView rv, String text) {
        // laidOut is called with 20000 before the scan; only children currently attached to the
        // RecyclerView are searched, so a row that was never laid out reads as absent, giving the
        // same null as a row that does not exist.
        laidOut(rv, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The first child holding an exact match wins, so with duplicate texts the earliest
            // attached row is returned.
            if (withText(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void c3StockCancelStockShipByOwnDeliveryAndSeeLogistics() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        SupplierOrganDirectOrderFragment agent = agentTab(main);
        RecyclerView toShip = page(agent, 2);
        // Both orders must be on the to-ship page before any action, while the check below shows
        // an order in another state is not listed there.
        waitFor(() -> row(toShip, "订单号:AO20261205003") != null && row(toShip, "订单号:AO20261206004") != null);
        assertNull(row(toShip, "订单号:AO20261201002"));

        // 备货 on the list
        row(toShip, "订单号:AO20261205003").findViewById(R.id.tv_order_right).performClick();
        // The stocking action asks for confirmation first; confirm() accepts that dialog, and
        // nothing is sent without it.
        confirm();
        // The row's button text switching to the cancel label is the sign the list refreshed after
        // the server accepted the stocking.
        waitFor(() -> withText(row(toShip, "订单号:AO20261205003"), "取消备货") != null);
        View stocked = row(toShip, "订单号:AO20261205003");
        // Stocking moves the status from 2 to 5; cancelling in the detail below moves it back to
        // 2, and the detail title follows the same change.
        assertEquals(5, order(3003).getIntValue("status"));
        assertEquals("备货成功", ShadowToast.getTextOfLatestToast());

        // 取消备货 in the order's detail
        stocked.findViewById(R.id.lin_into_detail).performClick();
        OrderDetailActivity detail = openNext(main, OrderDetailActivity.class);
        waitFor(() -> "备货中".equals(detail.getTvTitle().getText().toString()));
        assertEquals("AO20261205003", text(detail, R.id.tv_order_No));
        assertEquals("共45件商品", text(detail, R.id.tv_total_goods_num));
        assertEquals("合计：¥1824.00", text(detail, R.id.tv_total_goods_amount));
        detail.findViewById(R.id.tv_order_right).performClick();
        confirm();
        waitFor(() -> "待发货".equals(detail.getTvTitle().getText().toString()));
        assertEquals("备货", text(detail, R.id.tv_order_right));
        assertEquals(2, order(3003).getIntValue("status"));

        // 发货 of a stocked order, by own delivery
        row(toShip, "订单号:AO20261206004").findViewById(R.id.tv_order_left).performClick();
        // The started intent is kept instead of using openNext because the same intent is handed
        // back with a result code further down.
        Intent sent = shadowOf(main).getNextStartedActivity();
        DeliverGoodsActivity deliver = Robolectric.buildActivity(DeliverGoodsActivity.class, sent).setup().get();
        // Saved so the refused send below can be shown to leave the order's status unchanged.
        int before = order(3004).getIntValue("status");
        // a mode tapped and the dialog closed without 确定 leaves the shown mode and its checks
        deliver.findViewById(R.id.rl_deliver_good).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deliver_goods_other_ll).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        deliver.findViewById(R.id.tv_comfirm_deliver).performClick();
        // The company-mode check still applies, which shows the earlier mode choice was not
        // applied without the confirm button.
        waitFor(() -> toast("请选择物流公司"));
        assertEquals(before, order(3004).getIntValue("status"));
        deliver.findViewById(R.id.rl_deliver_good).performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        modes.findViewById(R.id.deliver_goods_self_ll).performClick();
        // Only the confirm button in the mode dialog applies the chosen mode, after which the
        // screen shows the own-delivery label and its driver fields.
        modes.findViewById(R.id.deliver_goods_confirm_tv).performClick();
        assertEquals("自己送货", text(deliver, R.id.tv_deliver_goods));
        type(deliver, R.id.tv_driver_name, "马师傅");
        type(deliver, R.id.tv_driver_phone, "13600002222");
        type(deliver, R.id.tv_driver_car_No, "皖A·88888");
        deliver.findViewById(R.id.tv_comfirm_deliver).performClick();
        waitFor(() -> toast("发货成功"));
        JSONObject shipped = order(3004);
        assertEquals(3, shipped.getIntValue("status"));
        // For own delivery the car number entered in the form is what the server stores as the
        // waybill's deliveryNumber.
        assertEquals("皖A·88888", shipped.getJSONObject("waybill").getString("deliveryNumber"));
        // The delivery screen closes only some time after the success toast, so the main looper is
        // advanced by two seconds before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(deliver.isFinishing());
        assertEquals(1002, shadowOf(deliver).getResultCode());
        // Feeding result code 1002 back to the main activity is what makes the to-ship list
        // reload, after which the shipped row is gone.
        shadowOf(main).receiveResult(sent, 1002, null);
        waitFor(() -> row(toShip, "订单号:AO20261206004") == null);

        // 查看物流 on the 待收货 tab
        RecyclerView toReceive = page(agent, 3);
        waitFor(() -> row(toReceive, "订单号:AO20261206004") != null);
        row(toReceive, "订单号:AO20261206004").findViewById(R.id.tv_order_right).performClick();
        LogisticsDetailActivity logistics = openNext(main, LogisticsDetailActivity.class);
        // The self-delivery block appears because the waybill was created in own-delivery mode;
        // its driver name and car number come from that waybill.
        waitFor(() -> logistics.findViewById(R.id.ll_self_deliver).isShown());
        assertEquals("马师傅", text(logistics, R.id.tv_driver_name));
        assertEquals("皖A·88888", text(logistics, R.id.tv_driver_car_No));
    }

    @Test
    public void c4FilterAuditPassAndRefuseAndConfirmReceipt() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        // The after-sale list is opened from a button on the agent tab's own view, not from a
        // bottom tab.
        agentTab(main).getView().findViewById(R.id.tv_sale_service_right_btn).performClick();
        SaleServiceActivity sale = openNext(main, SaleServiceActivity.class);
        RecyclerView list = sale.findViewById(R.id.swipe_target);
        waitFor(() -> row(list, "申请时间：2026-12-12 16:05:00") != null);

        // 筛选: buyer phone, status 待审核, apply dates 2026-12-01 .. 2026-12-15
        sale.getBtnTitleSave2().performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.sale_service_select_phone_et)).setText("13966667777");
        RecyclerView states = filter.findViewById(R.id.sale_service_select_status_rv);
        // The status list offers the refused state as a choice, which is checked before picking
        // the pending one.
        assertNotNull(row(states, "已拒绝"));
        withText(states, "待审核").performClick();
        filter.findViewById(R.id.sale_service_select_time_tv).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pick(picker, 2026, 12, 1);
        ((RadioButton) picker.findViewById(R.id.et_end_time)).setChecked(true);
        pick(picker, 2026, 12, 15);
        picker.findViewById(R.id.tv_ok).performClick();
        // The chosen range is shown as start and end joined by a hyphen, each in year-month-day
        // form.
        assertEquals("2026-12-01-2026-12-15", filter.<TextView>findViewById(R.id.sale_service_select_time_tv).getText().toString());
        filter.findViewById(R.id.sale_service_select_confirm_tv).performClick();
        // The filter is applied once a row outside the range or status disappears from the list.
        waitFor(() -> row(list, "申请时间：2026-12-10 10:20:00") == null);
        View only = row(list, "申请时间：2026-12-12 16:05:00");
        // The adapter holds one item beyond the records, so a count of 2 means exactly one
        // matching record.
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        assertEquals("待审核", text(only, R.id.tv_apply_status));

        // 审核 pass on the list
        only.findViewById(R.id.tv_order_right).performClick();
        // Confirming without touching the radio buttons passes the audit, which is the dialog's
        // starting choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.examine_sale_confirm_tv).performClick();
        // After the pass the only pending record leaves the filtered list, so the empty view
        // shows.
        waitFor(() -> toast("审核通过") && sale.findViewById(R.id.rl_empt_show).isShown());
        // A passed audit sets returnState 4 and stores the refund amount on the record.
        assertEquals(4, ret(4002).getIntValue("returnState"));
        assertEquals("227.50", ret(4002).getString("realReturnAmount"));

        // 重置, then 审核 refuse in the detail: a reason is needed
        sale.getBtnTitleSave2().performClick();
        // Reset clears the filter and reloads the full list, bringing back rows of every state.
        ShadowDialog.getLatestDialog().findViewById(R.id.sale_service_select_reset_tv).performClick();
        waitFor(() -> row(list, "申请时间：2026-12-10 10:20:00") != null);
        row(list, "申请时间：2026-12-10 10:20:00").findViewById(R.id.lin_into_detail).performClick();
        SaleServiceOrderDetailActivity detail = openNext(sale, SaleServiceOrderDetailActivity.class);
        waitFor(() -> "待审核".equals(text(detail, R.id.tv_apply_status)));
        assertEquals("RT20261210001", text(detail, R.id.tv_sale_service_order_No));
        assertEquals("AO20261101001", text(detail, R.id.tv_caigou_order_No));
        assertEquals("王志强（139****2222）", text(detail, R.id.tv_buyer_contact));
        detail.findViewById(R.id.tv_order_right).performClick();
        Dialog audit = ShadowDialog.getLatestDialog();
        ((RadioButton) audit.findViewById(R.id.examine_sale_no_pass_rb)).setChecked(true);
        audit.findViewById(R.id.examine_sale_confirm_tv).performClick();
        // A refusal without a reason is rejected on the screen itself: the warning toast shows and
        // the audit dialog stays open.
        assertTrue(toast("审核拒绝理由不能为空") && audit.isShowing());
        ((EditText) audit.findViewById(R.id.examine_sale_opinions_et)).setText("外包装完好，破损为买家保管不当");
        audit.findViewById(R.id.examine_sale_confirm_tv).performClick();
        waitFor(() -> "已拒绝".equals(text(detail, R.id.tv_apply_status)));
        assertEquals("拒绝理由:外包装完好，破损为买家保管不当", text(detail, R.id.tv_apply_refuse_reason));
        // Once refused, the detail hides its bottom action bar, so no further action is offered.
        assertFalse(detail.findViewById(R.id.lin_bottom).isShown());
        // Refusal sets returnState 3 and stores the typed reason on the record.
        assertEquals(3, ret(4001).getIntValue("returnState"));
        assertEquals("外包装完好，破损为买家保管不当", ret(4001).getString("returnAuditRefuseReason"));

        // 确认收货 of a returned one (待收货), after seeing its return logistics
        View returned = row(list, "申请时间：2026-12-01 08:30:00");
        assertEquals("待收货", text(returned, R.id.tv_apply_status));
        // The left button opens the return's logistics, which carry the carrier and waybill number
        // from the record.
        returned.findViewById(R.id.tv_order_left).performClick();
        SaleServiceLogisticsDetailActivity way = openNext(sale, SaleServiceLogisticsDetailActivity.class);
        waitFor(() -> "中通快递".equals(text(way, R.id.tv_wuliu_company)));
        assertEquals("ZT7788123456", text(way, R.id.tv_wuliu_order_No));
        returned.findViewById(R.id.tv_order_right).performClick();
        // Confirming receipt moves the record to awaiting platform review, returnState 2, and the
        // row's status text changes to match.
        waitFor(() -> toast("确认收货成功")
                && withText(row(list, "申请时间：2026-12-01 08:30:00"), "待平台复审") != null);
        assertEquals(2, ret(4007).getIntValue("returnState"));
    }

    /** Turns the picker's year, month and day wheels as a user does. */
    private static void pick(View picker, int... ymd) {
        // Tags by which wheel finds each picker wheel; the order of ymd must match year, month,
        // day.
        String[] tags = {"year", "month", "day"};
        // ymd needs at least three values, otherwise the indexing throws
        // ArrayIndexOutOfBoundsException; values beyond three are ignored.
        for (int i = 0; i < 3; i++) wheel(picker, tags[i], ymd[i]);
    }

    @Test
    public void c5ReadOnlyAgentOrderFromAMoneyList() {
        GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        Bundle bundle = new Bundle();
        // This screen takes the id as an int inside a bundle, unlike OrderDetailActivity, which
        // takes it as a String extra.
        bundle.putInt("orderId", 3001);
        bundle.putBoolean("isStorageQuantity", true);
        Intent intent = new Intent().putExtras(bundle);
        SupplierAgentZhiCaiOrderDetailActivity a =
                Robolectric.buildActivity(SupplierAgentZhiCaiOrderDetailActivity.class, intent).setup().get();
        waitFor(() -> "AO20261101001".equals(text(a, R.id.tv_order_code)));
        assertEquals("已完成", text(a, R.id.tv_state));
        assertEquals("收货人：王志强", text(a, R.id.tv_show1));
        assertEquals("收货地址：江苏省苏州市姑苏区人民路88号志强粮油店", text(a, R.id.tv_show2));
        assertEquals("顺丰速运", text(a, R.id.tv_order_kdgs));
        assertEquals("SF1301826110201", text(a, R.id.tv_order_kddh));
        assertEquals("2026-11-02 10:05:00", text(a, R.id.tv_order_send_time));
        assertEquals("共计19件商品  合计：¥860.00", text(a, R.id.tv_show_beans));
        // The goods ListView holds two product rows for this order.
        assertEquals(2, ((ListView) a.findViewById(R.id.lv_content)).getAdapter().getCount());
        // read only: no action buttons
        assertFalse(a.findViewById(R.id.tv_order_left).isShown());
        assertFalse(a.findViewById(R.id.tv_order_right).isShown());
    }

    @Test
    public void agentOrderDetailTitleFollowsStatusAndAnUnknownOrderCloses() {
        GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        // Each case is order id, expected title and the expected right-button text, where null
        // means the button must be hidden.
        String[][] cases = {{"3002", "已发货", "查看物流"}, {"3006", "已签收", "查看物流"}, {"3001", "已完成", "查看物流"},
                {"3005", "待付款", null}};
        for (String[] c : cases) {
            OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class,
                    new Intent().putExtra("orderId", c[0])).setup().get();
            waitFor(() -> c[1].equals(d.getTvTitle().getText().toString()));
            // The button's visibility is checked for every case; its text only when it is expected
            // to show.
            assertEquals(c[2] != null, d.findViewById(R.id.tv_order_right).isShown());
            if (c[2] != null) assertEquals(c[2], text(d, R.id.tv_order_right));
        }
        // 3006 went by 其他: its logistics shows that block
        LogisticsDetailActivity other = Robolectric.buildActivity(LogisticsDetailActivity.class,
                new Intent().putExtra("orderId", "3006")).setup().get();
        waitFor(() -> other.findViewById(R.id.ll_other_deliver).isShown());
        // For an order sent by other means the logistics-company block stays hidden.
        assertFalse(other.findViewById(R.id.ll_wuliu_company).isShown());

        // another supplier's order
        OrderDetailActivity foreign = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "3010")).setup().get();
        // An order not found for this login ends in a message dialog; confirming it closes the
        // detail.
        waitFor(() -> "订单不存在".equals(latestMessage()));
        confirm();
        assertTrue(foreign.isFinishing());
    }

    @Test
    public void staleStockIsRefusedAndShippingByCompanyNeedsCompanyAndNumber() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        RecyclerView toShip = page(agentTab(main), 2);
        waitFor(() -> row(toShip, "订单号:AO20261205003") != null);
        order(3003).put("status", 5); // stocked meanwhile on another device
        row(toShip, "订单号:AO20261205003").findViewById(R.id.tv_order_right).performClick();
        // Stocking is confirmed on a row the list still shows as to-ship, so the refusal can only
        // come from the server's status check.
        confirm();
        waitFor(() -> "只有待发货的订单可以备货".equals(latestMessage()));
        // The refused request leaves the status at 5, and the second confirm closes the server's
        // message.
        assertEquals(5, order(3003).getIntValue("status"));
        confirm();

        row(toShip, "订单号:AO20261206004").findViewById(R.id.tv_order_left).performClick();
        DeliverGoodsActivity deliver = openNext(main, DeliverGoodsActivity.class);
        deliver.findViewById(R.id.rl_deliver_good).performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        // Company mode needs both a company and a waybill number before anything is sent.
        modes.findViewById(R.id.deliver_goods_wuliu_ll).performClick();
        modes.findViewById(R.id.deliver_goods_confirm_tv).performClick();
        assertEquals("物流公司", text(deliver, R.id.tv_deliver_goods));
        deliver.findViewById(R.id.tv_comfirm_deliver).performClick();
        assertTrue(toast("请选择物流公司"));
        // The tap is repeated inside the condition until a shown dialog holds the options1 wheel,
        // so the test does not depend on when the company list becomes available.
        waitFor(() -> {
            deliver.findViewById(R.id.tv_select_company).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("options1") != null;
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheel index 1 is the second company in the list, whose name the screen then shows.
        wheel(picker, "options1", 1);
        picker.findViewWithTag("btnSubmit").performClick();
        assertEquals("中通快递", text(deliver, R.id.tv_select_company));
        deliver.findViewById(R.id.tv_comfirm_deliver).performClick();
        assertTrue(toast("请输入单号"));
        // Both refused sends leave the status at 5, the stocked state set before.
        assertEquals(5, order(3004).getIntValue("status"));
        type(deliver, R.id.tv_order_No, "ZT5566778899");
        deliver.findViewById(R.id.tv_comfirm_deliver).performClick();
        waitFor(() -> toast("发货成功"));
        // Only with company and number filled does the send go through and set status 3.
        assertEquals(3, order(3004).getIntValue("status"));

        LogisticsDetailActivity logistics = Robolectric.buildActivity(LogisticsDetailActivity.class,
                new Intent().putExtra("orderId", "3004")).setup().get();
        waitFor(() -> "中通快递".equals(text(logistics, R.id.tv_wuliu_company)));
        assertEquals("ZT5566778899", text(logistics, R.id.tv_wuliu_order_No));
        // In company mode the logistics screen shows the company list view as well as the stored
        // company and number.
        assertTrue(logistics.findViewById(R.id.rv_wuliu_company).isShown());
    }

    @Test
    public void afterSaleDetailButtonsFollowStateAndAStaleAuditShowsTheRefusal() {
        GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        // 待收货: 查看物流 opens the return logistics (picked up by a carrier here)
        SaleServiceOrderDetailActivity received = Robolectric.buildActivity(SaleServiceOrderDetailActivity.class,
                new Intent().putExtra("orderReturnId", "4008")).setup().get();
        // The right button reads as confirm-receipt, which marks this record as awaiting receipt.
        waitFor(() -> "确认收货".equals(text(received, R.id.tv_order_right)));
        assertEquals("联系人：张建国(138****0001)", text(received, R.id.tv_contact_name));
        received.findViewById(R.id.tv_order_left).performClick();
        SaleServiceLogisticsDetailActivity way = openNext(received, SaleServiceLogisticsDetailActivity.class);
        waitFor(() -> "苏州货运站老李".equals(text(way, R.id.tv_take_name)));

        // 待审核 when opened, audited meanwhile elsewhere
        SaleServiceOrderDetailActivity pending = Robolectric.buildActivity(SaleServiceOrderDetailActivity.class,
                new Intent().putExtra("orderReturnId", "4002")).setup().get();
        waitFor(() -> "审核".equals(text(pending, R.id.tv_order_right)));
        // The record is changed after the detail loaded, so the screen still offers the audit
        // while the server no longer allows it.
        ret(4002).put("returnState", 3);
        pending.findViewById(R.id.tv_order_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.examine_sale_confirm_tv).performClick();
        waitFor(() -> "该售后单不是待审核状态".equals(latestMessage()));
        confirm();
        // After the server's refusal is confirmed, the stale detail closes itself.
        assertTrue(pending.isFinishing());

        // 确认收货 once the login has ended: the login message shows and the progress closes
        GatewaySupport.server().sessionOfAccessToken(received.getAuthorizationAccessToken()).ended = true;
        received.findViewById(R.id.tv_order_right).performClick();
        waitFor(() -> "登录已失效，请重新登录！".equals(latestMessage()));
        // Besides the login message, no progress dialog may remain showing after the failed
        // request.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));
    }
}
