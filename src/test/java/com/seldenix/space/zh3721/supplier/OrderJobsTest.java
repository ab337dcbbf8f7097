/*
 * Drives the user-order and purchase-order tabs of the main screen under Robolectric against the
 * gateway. It checks what the lists and detail screens show and how the gateway's order records
 * change. Helpers find a tab page fragment by its argument and lay its RecyclerView out tall
 * enough for the loaded rows to exist as children. They find rows by the visible text they contain
 * and check each button's label before clicking it. Screens started by a click are built by hand
 * from the started intent, and results are handed back with receiveResult, so each test drives the
 * start, finish and result steps explicitly. Gateway records are read or altered directly to check
 * outcomes or to set up refusals caused by stale state.
 */
package com.seldenix.space.zh3721.supplier;

import static com.seldenix.space.zh3721.supplier.GatewaySupport.confirm;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.laidOut;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.picked;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.server;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.tapTab;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.text;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.type;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh3721.supplier.fragment.order.purchase.SupplierPurchaseOrderFragment;
import com.seldenix.space.zh3721.supplier.fragment.order.purchase.SupplierPurchaseOrderTabFragment;
import com.seldenix.space.zh3721.supplier.fragment.order.user.SupplierUserOrderFragment;
import com.seldenix.space.zh3721.supplier.fragment.order.user.SupplierUserOrderTabFragment;
import com.seldenix.space.zh3721.supplier.search.OrderSearchActivity;
import com.seldenix.space.zh3721.supplier.search.SearchInputActivity;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.order.LogisticsActivity;
import com.seldenix.space.zh3721.supplier.ui.order.OrderDeliverGoodsActivity;
import com.seldenix.space.zh3721.supplier.ui.order.purchase.PurchaseOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierUserOrderDetailedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;

/** User orders (tab 用户订单) and purchase orders (tab 总部集采). */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        // Each test starts from the reset gateway, so order statuses changed by one test do not
        // carry into the next.
        GatewaySupport.reset();
    }

    @Test
    public void c1StockShipTrackAndDeleteUserOrders() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        Fragment orders = fragment(main, SupplierUserOrderFragment.class);
        // Tab page 0 is the 全部 list and is already created when the main screen opens.
        Fragment all = tab(orders, SupplierUserOrderTabFragment.class, "tabNo", 0);
        waitFor(() -> row(all, "SOP20261208015") != null);
        // The order starts as awaiting shipment.
        assertTrue(shownText(row(all, "SOP20261208015")).contains("待发货"));

        tapTab(orders.getView().findViewById(R.id.tl_2), 1); // 待发货
        // The to-ship page is looked up only after its tab is tapped, since page() waits for its
        // view.
        Fragment toShip = tab(orders, SupplierUserOrderTabFragment.class, "tabNo", 1);
        waitFor(() -> row(toShip, "SOP20261208016") != null);
        assertTrue(row(toShip, "SOP20261206013") != null); // 备货中 waits here too
        assertNull(row(toShip, "SOP20261205011")); // 已发货 does not

        // On a to-ship order the left button reads 备货; confirm() accepts the confirmation dialog
        // it raises.
        button(row(toShip, "SOP20261208015"), R.id.tv_order_left, "备货").performClick();
        confirm();
        waitFor(() -> shownText(row(toShip, "SOP20261208015")).contains("备货中"));
        // After stocking, the gateway record's status is 11 and the row's text changes in place.
        assertEquals(11, userOrder(1015).getIntValue("status"));

        // The same left button now reads 发货 and starts the delivery screen for a result.
        button(row(toShip, "SOP20261208015"), R.id.tv_order_left, "发货").performClick();
        ship(main, deliver -> {
            // A user order reaches the delivery screen with order type 1.
            assertEquals(1, deliver.getIntent().getIntExtra("orderType", 0));
            pickCompany(deliver, "顺丰速运");
            type(deliver, R.id.et_kddh, "SF1000000015");
        });
        JSONObject shipped = userOrder(1015);
        assertEquals(2, shipped.getIntValue("status"));
        assertEquals("顺丰速运", shipped.getString("expressCompany"));
        assertEquals("SF1000000015", shipped.getString("expressCode"));
        // Once shipped, the order drops out of the to-ship list after that list reloads.
        waitFor(() -> row(toShip, "SOP20261208015") == null); // the order left 待发货

        tapTab(orders.getView().findViewById(R.id.tl_2), 0); // 全部 reloads: its refresh flag was set
        waitFor(() -> shownText(row(all, "SOP20261208015")).contains("已发货"));
        button(row(all, "SOP20261208015"), R.id.tv_order_left, "查看物流").performClick();
        // The logistics screen is built from the intent the button started.
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> "已发货".equals(text(logistics, R.id.tv_status)));
        assertEquals("顺丰速运: SF1000000015", text(logistics, R.id.tv_express));
        ListView track = logistics.findViewById(R.id.lv_logistics);
        // The track list holds a single entry for the fresh shipment.
        assertEquals(1, track.getAdapter().getCount());

        button(row(all, "SOP20261204010"), R.id.tv_order_left, "删除订单").performClick();
        // Deleting asks for confirmation; afterwards the row goes and the gateway record's status
        // becomes 100.
        confirm();
        waitFor(() -> row(all, "SOP20261204010") == null);
        assertEquals(100, userOrder(1010).getIntValue("status"));
    }

    @Test
    public void c2ConfirmRejectShipAndExportPurchaseOrders() throws Exception {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        tapTab(main.findViewById(R.id.tl_1), 1); // 总部集采
        Fragment orders = fragment(main, SupplierPurchaseOrderFragment.class);
        View tabs = orders.getView().findViewById(R.id.tl_2);
        tapTab(tabs, 1); // 待确认
        Fragment toConfirm = tab(orders, SupplierPurchaseOrderTabFragment.class, "tabNumber", 1);
        // Both to-confirm orders are loaded, while an order further on in its flow is not listed.
        waitFor(() -> row(toConfirm, "PO20261206015") != null && row(toConfirm, "PO20261205014") != null);
        assertNull(row(toConfirm, "PO20261204013"));

        // 确认 with an uploaded voucher
        button(row(toConfirm, "PO20261206015"), R.id.tv_order_left, "确认").performClick();
        // The confirm button starts the detail for a result, which the list takes back later.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        PurchaseOrderDetailedActivity detail = Robolectric.buildActivity(PurchaseOrderDetailedActivity.class, opened).setup().get();
        waitFor(() -> "待确认".equals(text(detail, R.id.tv_state)));
        GridView vouchers = detail.findViewById(R.id.gw);
        // Clicking the first grid cell starts the picture picker for a result.
        vouchers.performItemClick(vouchers.getAdapter().getView(0, null, vouchers), 0, 0);
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The picker's result is delivered by hand, standing for the picture the user chose.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, pictureResult());
        // The grid grows to two cells once the picture has been added.
        waitFor(() -> vouchers.getAdapter().getCount() == 2);
        // Confirming from the detail sends the voucher, and the gateway then stores it and moves
        // the order to status 3.
        button(detail.getWindow().getDecorView(), R.id.tv_order_left, "确认").performClick();
        confirm();
        waitFor(() -> "供应商确认".equals(text(detail, R.id.tv_state)));
        String voucher = purchaseOrder(2015).getString("accessUrl");
        assertEquals(3, purchaseOrder(2015).getIntValue("status"));
        // The voucher's file name is the part of its URL after the last slash, and the gateway
        // holds bytes under that name.
        assertTrue(server().file(voucher.substring(voucher.lastIndexOf('/') + 1)).length > 0);
        detail.findViewById(R.id.iv_back).performClick(); // back to the list, which gets the detail's result
        assertTrue(detail.isFinishing());
        // The framework would deliver the detail's result on finish; here the test passes it to
        // the main screen itself.
        shadowOf(main).receiveResult(opened, shadowOf(detail).getResultCode(), null);

        // 驳回 with a reason
        row(toConfirm, "PO20261205014").performClick();
        // A plain row tap starts the detail without asking for a result.
        PurchaseOrderDetailedActivity rejected = Robolectric.buildActivity(PurchaseOrderDetailedActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> "待确认".equals(text(rejected, R.id.tv_state)));
        button(rejected.getWindow().getDecorView(), R.id.tv_order_right, "驳回").performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.refusal_cause_et)).setText("供货价有误，请重新下单");
        reason.findViewById(R.id.refusal_cause_ok_btn).performClick();
        // After the reason is submitted, the detail reloads in the rejected state and shows the
        // reason.
        waitFor(() -> "已拒绝".equals(text(rejected, R.id.tv_state)));
        assertEquals("拒绝原因：供货价有误，请重新下单", text(rejected, R.id.tv_reason));
        assertEquals(4, purchaseOrder(2014).getIntValue("status"));
        assertEquals("供货价有误，请重新下单", purchaseOrder(2014).getString("auditSuggestion"));

        // 发货 by express from 待发货; 待入库 reloads by its refresh flag and shows it
        tapTab(tabs, 3); // 待入库
        // The to-store page is opened before shipping so that it already exists when its refresh
        // flag is set.
        Fragment toStore = tab(orders, SupplierPurchaseOrderTabFragment.class, "tabNumber", 3);
        waitFor(() -> row(toStore, "PO20261201002") != null);
        tapTab(tabs, 2); // 待发货
        Fragment toShip = tab(orders, SupplierPurchaseOrderTabFragment.class, "tabNumber", 2);
        waitFor(() -> row(toShip, "PO20261204013") != null);
        // The to-ship row's left button starts the delivery screen from the main screen, which
        // therefore hosts the result.
        button(row(toShip, "PO20261204013"), R.id.tv_order_left, "发货").performClick();
        ship(main, deliver -> {
            pickCompany(deliver, "中通快递");
            type(deliver, R.id.et_kddh, "ZT2000000013");
        });
        JSONObject shipped = purchaseOrder(2013);
        // Express shipping sets status 6 and send type 1, and stores the company and tracking
        // number.
        assertEquals(6, shipped.getIntValue("status"));
        assertEquals(1, shipped.getIntValue("sendType"));
        assertEquals("中通快递", shipped.getString("expressCompany"));
        assertEquals("ZT2000000013", shipped.getString("expressNo"));
        waitFor(() -> row(toShip, "PO20261204013") == null);
        tapTab(tabs, 3);
        // Returning to the to-store tab reloads it, and the shipped order now appears there.
        waitFor(() -> row(toStore, "PO20261204013") != null);

        // 导出: the gateway's file arrives in the download folder
        button(row(toStore, "PO20261201002"), R.id.tv_order_left, "导出").performClick();
        // The export asks for confirmation before downloading.
        confirm();
        File folder = RuntimeEnvironment.getApplication().getExternalCacheDir();
        File[] file = new File[1];
        // The poll waits until the file exists and matches the gateway's copy in length, so it
        // never reads a partly written download.
        waitFor(() -> {
            File[] made = folder.listFiles((d, name) -> name.startsWith("PO20261201002_"));
            file[0] = made == null || made.length == 0 ? null : made[0];
            return file[0] != null && file[0].length() == server().file(file[0].getName()).length;
        });
        assertArrayEquals(server().file(file[0].getName()), Files.readAllBytes(file[0].toPath()));
        // The download is text containing a product line with name, spec, unit and quantity.
        assertTrue(new String(Files.readAllBytes(file[0].toPath()), "UTF-8").contains("纯牛奶 250ml×24,250ml×24/箱,箱,60"));
    }

    @Test
    public void userOrderTabsSearchAndRefusedDelete() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        Fragment orders = fragment(main, SupplierUserOrderFragment.class);
        Fragment all = tab(orders, SupplierUserOrderTabFragment.class, "tabNo", 0);
        waitFor(() -> row(all, "SOP20261206012") != null);
        assertTrue(shownText(row(all, "SOP20261206012")).contains("已付款 ")); // status 10, no stray parenthesis
        // Only the first page is loaded at first; tapping the footer fetches the next one.
        assertNull(row(all, "SOP20261201005")); // page 2 comes with load-more
        // The footer is the list's last child.
        footer(all).performClick();
        waitFor(() -> row(all, "SOP20261101001") != null);
        row(all, "SOP20261205011").performClick(); // the detail
        Activity detail = Robolectric.buildActivity(SupplierUserOrderDetailedActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> "已发货".equals(text(detail, R.id.tv_state)));
        assertEquals("SF1420261205011", text(detail, R.id.tv_order_kddh));
        // The detail shows the tracking number and the item count with the order total.
        assertEquals("共计2件商品  合计：¥81.80", text(detail, R.id.tv_show_beans));

        tapTab(orders.getView().findViewById(R.id.tl_2), 2); // 已收货
        Fragment received = tab(orders, SupplierUserOrderTabFragment.class, "tabNo", 2);
        waitFor(() -> row(received, "SOP20261102002") != null);
        // The received tab lists two orders, and the returns tab six without the shipped 1011.
        assertEquals(2, rows(received));
        tapTab(orders.getView().findViewById(R.id.tl_2), 3); // 退货/售后
        Fragment returns = tab(orders, SupplierUserOrderTabFragment.class, "tabNo", 3);
        waitFor(() -> row(returns, "SOP20261203009") != null);
        assertEquals(6, rows(returns));
        assertNull(row(returns, "SOP20261205011"));

        // search by keyword: the product name
        tapTab(orders.getView().findViewById(R.id.tl_2), 0);
        // Searching runs from the user-order container while tab 0 is selected, with a product
        // name as the keyword.
        OrderSearchActivity search = search(main, orders, "挂面");
        // The results page lives in the search screen's own fragment manager, not in the main
        // screen's.
        Fragment found = page(search.getSupportFragmentManager(), SupplierUserOrderTabFragment.class, "tabNo", 0);
        waitFor(() -> row(found, "SOP20261208015") != null);
        assertEquals(4, rows(found)); // 1015, 1011, 1008, 1003

        // the order changed on the gateway meanwhile: the refusal's message is shown
        userOrder(1010).put("status", 2);
        // The list still shows the old state, so the delete button is offered, but the gateway
        // refuses the request.
        button(row(all, "SOP20261204010"), R.id.tv_order_left, "删除订单").performClick();
        confirm();
        waitFor(() -> "只有已取消的订单可以删除".equals(tip()));
        // After the refusal the row stays in the list.
        assertTrue(row(all, "SOP20261204010") != null);

        // logistics of an order not shipped: the message, then the screen closes
        Intent intent = new Intent(main, LogisticsActivity.class).putExtra("orderId", "1016");
        // The order id extra is passed as text here, while the purchase detail helper passes a
        // number.
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("尚未发货"));
        // Closing the not-shipped message also finishes the screen.
        confirm();
        assertTrue(logistics.isFinishing());
    }

    @Test
    public void purchaseOrderSearchVoucherRuleStaleRejectAndOwnDelivery() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        tapTab(main.findViewById(R.id.tl_1), 1);
        Fragment orders = fragment(main, SupplierPurchaseOrderFragment.class);
        OrderSearchActivity search = search(main, orders, "PO20261204013");
        Fragment found = page(search.getSupportFragmentManager(), SupplierPurchaseOrderTabFragment.class, "tabNumber", 0);
        waitFor(() -> row(found, "PO20261204013") != null);
        // Searching by the full order code returns exactly one row.
        assertEquals(1, rows(found));

        // 确认 without a voucher is stopped by the app
        PurchaseOrderDetailedActivity detail = purchaseDetail(main, 2015);
        // The detail opened without a voucher, so the app itself stops the confirmation.
        button(detail.getWindow().getDecorView(), R.id.tv_order_left, "确认").performClick();
        confirm();
        assertEquals("请上传凭证", tip());
        // The gateway record still has status 2, as nothing was sent.
        assertEquals(2, purchaseOrder(2015).getIntValue("status"));

        // 驳回 on a screen the gateway has moved on from: its message is shown
        purchaseOrder(2015).put("status", 13);
        // The detail still shows the to-confirm state, so its reject button is offered while the
        // gateway has moved on.
        button(detail.getWindow().getDecorView(), R.id.tv_order_right, "驳回").performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.refusal_cause_et)).setText("数量不对");
        reason.findViewById(R.id.refusal_cause_ok_btn).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog())
                .getMessage().toString().contains("采购单不是待确认状态"));
        // The refused rejection stored no suggestion.
        assertNull(purchaseOrder(2015).getString("auditSuggestion"));

        // 发货 by own delivery from the detail: the detail reloads with the driver
        PurchaseOrderDetailedActivity toShip = purchaseDetail(main, 2013);
        button(toShip.getWindow().getDecorView(), R.id.tv_order_left, "发货").performClick();
        // This time the delivery screen was started by the detail, so the detail receives the
        // result and reloads.
        ship(toShip, deliver -> {
            // The own-delivery option replaces the express fields with the driver's name, phone
            // and plate.
            deliver.findViewById(R.id.rb_zixing).performClick();
            type(deliver, R.id.et_sj_name, "周师傅");
            type(deliver, R.id.et_sj_lxfs, "13700002222");
            type(deliver, R.id.et_sj_cph, "浙F·B5678");
        });
        waitFor(() -> "待入库".equals(text(toShip, R.id.tv_state)));
        assertEquals("司机", text(toShip, R.id.tv_order_detail_order_method));
        assertEquals("周师傅", text(toShip, R.id.tv_order_kdgs));
        assertEquals("浙F·B5678", text(toShip, R.id.tv_order_cph));
        JSONObject shipped = purchaseOrder(2013);
        // Own delivery sets send type 2 and stores the driver's phone.
        assertEquals(2, shipped.getIntValue("sendType"));
        assertEquals("13700002222", shipped.getString("driverPhone"));
    }

    private static JSONObject userOrder(int id) {
        // Returns the gateway's live record, so a put on it changes what the gateway answers next.
        return server().find("userOrders", "orderId", id);
    }

    private static JSONObject purchaseOrder(int id) {
        // Purchase orders are looked up by purchaseOrderId, user orders by orderId.
        return server().find("purchaseOrders", "purchaseOrderId", id);
    }

    /** The purchase detail as a list row's tap opens it (extra orderId). */
    private static PurchaseOrderDetailedActivity purchaseDetail(Activity host, int id) {
        Intent intent = new Intent(host, PurchaseOrderDetailedActivity.class).putExtra("orderId", id);
        PurchaseOrderDetailedActivity detail = Robolectric.buildActivity(PurchaseOrderDetailedActivity.class, intent).setup().get();
        // A non-empty state text shows that the detail's request has answered.
        waitFor(() -> !text(detail, R.id.tv_state).isEmpty());
        return detail;
    }

    /** Searches from the container's search icon; the result screen it opens. */
    private static OrderSearchActivity search(Activity main, Fragment orders, String text) {
        orders.getView().findViewById(R.id.iv_search).performClick();
        // The search input screen is built from the intent the icon started, and its search button
        // starts the results screen.
        SearchInputActivity input = Robolectric.buildActivity(SearchInputActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        type(input, R.id.et_search, text);
        input.findViewById(R.id.tv_search).performClick();
        return Robolectric.buildActivity(OrderSearchActivity.class, shadowOf(input).getNextStartedActivity()).setup().get();
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> cls) {
        // Finds a fragment of the main screen by its class name used as the tag.
        return activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /** The container's tab page of that class whose argument key holds no (waits until it has its view). */
    private static Fragment tab(Fragment container, Class<? extends Fragment> cls, String key, int no) {
        return page(container.getChildFragmentManager(), cls, key, no);
    }

    private static Fragment page(FragmentManager fm, Class<? extends Fragment> cls, String key, int no) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : fm.getFragments()) {
                // Matching needs the argument key to equal the number and the view to exist; if
                // several match, the last one in the list is kept.
                if (cls.isInstance(f) && f.getArguments().getInt(key) == no && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView list(Fragment tab) {
        // A height of 30000 pixels lets every loaded row become a child, because row() and rows()
        // look only at children.
        return laidOut((RecyclerView) tab.getView().findViewById(R.id.swipe_target), 30000);
    }

    /** The shown row holding the order code, or null. */
    private static View row(Fragment tab, String code) {
        RecyclerView rv = list(tab);
        // A hidden list, as when its empty view shows instead, counts as holding no rows.
        if (rv.getVisibility() != View.VISIBLE) return null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row matches when any of its visible texts contains the code.
            if (shownText(rv.getChildAt(i)).contains(code)) return rv.getChildAt(i);
        }
        return null;
    }

    /** The number of order rows shown (the load-more footer left out). */
    private static int rows(Fragment tab) {
        RecyclerView rv = list(tab);
        // One child is left out for the footer. The count is exact only while every loaded row is
        // laid out.
        return rv.getVisibility() != View.VISIBLE ? 0 : rv.getChildCount() - 1;
    }

    private static View footer(Fragment tab) {
        RecyclerView rv = list(tab);
        // The load-more footer is the last laid-out child.
        return rv.getChildAt(rv.getChildCount() - 1);
    }

    /** The visible texts of a view tree, each followed by a space. */
    private static String shownText(View v) {
        // GONE and INVISIBLE views add nothing. For example, a hidden status label leaves a row's
        // text without that word.
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        // TextView also covers buttons and text fields, so their labels count as shown text.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(shownText(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** A button in a row or screen, checked to be shown with that label. */
    private static View button(View row, int id, String label) {
        TextView b = row.findViewById(id);
        // trim drops the trailing space that shownText adds; a hidden button yields "" and fails
        // the label check.
        assertEquals(label, shownText(b).trim());
        return b;
    }

    /** The text of the latest TipDialog, or null. */
    private static String tip() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return null;
        // The tip's text view is found by tag; the success tag is tried before the error tag.
        TextView tv = d.getWindow().getDecorView().findViewWithTag("tip_success");
        if (tv == null) tv = d.getWindow().getDecorView().findViewWithTag("tip_error");
        return tv == null ? null : tv.getText().toString();
    }

    /** Opens the company sheet of the delivery screen and picks the company by name. */
    private static void pickCompany(OrderDeliverGoodsActivity deliver, String name) {
        deliver.findViewById(R.id.tv_kdgs).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView companies = sheet.findViewById(R.id.lv_show_order);
        // The company list fills asynchronously, so the sheet's adapter is waited for before it is
        // read.
        waitFor(() -> companies.getAdapter() != null);
        for (int i = 0; i < companies.getAdapter().getCount(); i++) {
            TextView item = companies.getAdapter().getView(i, null, companies).findViewById(R.id.tv_show_name);
            // contentEquals compares the name with the item's CharSequence without converting it
            // first.
            if (name.contentEquals(item.getText())) item.performClick();
        }
        sheet.findViewById(R.id.tv_ok).performClick();
        // The chosen company then shows on the delivery screen.
        assertEquals(name, text(deliver, R.id.tv_kdgs));
    }

    /**
     * On the delivery screen the host started for a result: fills it in, sends, waits for 发货成功, lets
     * the screen close with its result and gives that result to the host.
     */
    private static void ship(Activity host, Consumer<OrderDeliverGoodsActivity> fill) {
        // The delivery screen is the host's latest activity started for a result.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        OrderDeliverGoodsActivity deliver = Robolectric.buildActivity(OrderDeliverGoodsActivity.class, started.intent).setup().get();
        fill.accept(deliver);
        deliver.findViewById(R.id.btn_configure).performClick();
        waitFor(() -> "发货成功".equals(tip()));
        // The screen finishes after a delay once the tip shows, so the main looper is advanced by
        // two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(deliver.isFinishing());
        // A successful delivery sets result code 1002, and the host receives that same code.
        assertEquals(1002, shadowOf(deliver).getResultCode());
        shadowOf(host).receiveResult(started.intent, 1002, null);
        // Runs the main looper's pending work, such as the reload the host starts on its result.
        ShadowLooper.idleMainLooper();
    }

    /** PictureSelector's result: one picture the test writes, as its compressed file. */
    private static Intent pictureResult() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        // A 64 by 64 bitmap in one solid colour gives the gateway a small PNG to store.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value does not change the written file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // picked wraps the file in the shape of the picture selector's result intent.
        return picked(picture);
    }
}
