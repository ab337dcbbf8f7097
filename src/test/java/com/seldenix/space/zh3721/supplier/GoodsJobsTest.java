/*
 * Robolectric tests that drive the supplier app's goods screens against the gateway stub and check
 * both what the screens show and what the gateway stores. Each test starts from a reloaded seed,
 * logs in through LoginActivity, then opens a screen from the Intent that menu() collects after
 * tapping a dashboard item. Lists are read through rows() and row(), which lay a RecyclerView out
 * tall enough to bind every loaded row. Stored records are read back through submission(), named()
 * and the server's find(). Child screens are started for result and built on their own, so a test
 * forwards their result code to the parent by hand.
 */
package com.seldenix.space.zh3721.supplier;

import static com.seldenix.space.zh3721.supplier.GatewaySupport.ADMIN;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.confirm;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.laidOut;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.open;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.openNext;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.picked;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.tapMenu;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.tapTab;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.text;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.type;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.waitFor;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh3721.supplier.adapter.GridViewAddImgesAdpter;
import com.seldenix.space.zh3721.supplier.bean.ThumbViewInfo;
import com.seldenix.space.zh3721.supplier.fragment.operate.SupplierOperateFragment;
import com.seldenix.space.zh3721.supplier.ui.good.GoodListActivity;
import com.seldenix.space.zh3721.supplier.ui.good.GoodLoanListActivity;
import com.seldenix.space.zh3721.supplier.ui.good.GoodsDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.good.GoodsLoanDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.AddGoodActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.AddGoodInfoActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.GoodCommitReportActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.GoodManagerActivity;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** SKU stock, submissions by review state, add / edit / clone a good, lent goods, goods catalogue. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    @Before
    public void setUp() {
        // Reloading the seed before every test keeps changes made by one test, such as stock 36 or
        // a deleted submission, out of the next.
        GatewaySupport.reset();
    }

    @Test
    public void b1StockChangeIsStoredAndShownSortAndSearchFilter() {
        // menu() logs nothing itself; it returns the Intent the dashboard started, and open()
        // asserts that Intent targets GoodManagerActivity before building it.
        GoodManagerActivity screen = open(GoodManagerActivity.class, menu(admin(), "商品管理"));
        View list = screen.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list).size() == 10); // first page of 12
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_bottom_modify_stock).getVisibility()); // 总部集采
        assertEquals("库存：35", text(row(list, 1), R.id.stock_num));
        // stockDialog taps the row's stock control and returns the decor view of the dialog it
        // opened.
        View dialog = stockDialog(list, 1);
        // One tap on modify_stock_jia_tv takes the field from 35 to 36, which the confirm then
        // sends.
        dialog.findViewById(R.id.modify_stock_jia_tv).performClick();
        dialog.findViewById(R.id.modify_stock_confirm_tv).performClick();
        waitFor(() -> "库存：36".equals(text(row(list, 1), R.id.stock_num)));
        // Checks the gateway's own record for purchaseGoodsId 6002, not only the row text.
        assertEquals(36, GatewaySupport.server().find("supplierSkus", "purchaseGoodsId", 6002).getIntValue("stock"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.ll_stock_select).performClick(); // first tap: most stock first
        waitFor(() -> rows(list).get(0).equals("鑫源荞麦面 500g"));
        // search() types the text and sends Enter, and the list narrows to the one matching good.
        search(screen, "木耳");
        waitFor(() -> rows(list).equals(List.of("鑫源东北黑木耳 250g")));
    }

    @Test
    public void b2SubmitMovesToReviewDeleteRemovesRefusalReasonShowsAndTheDetailActs() {
        GoodCommitReportActivity report = open(GoodCommitReportActivity.class, menu(admin(), "商品提报"));
        // tabList taps tab 0 and returns the list of the fragment whose tabNo argument is 0.
        View drafts = tabList(report, 0);
        waitFor(() -> rows(drafts).equals(List.of("鑫源黄小米 2.5kg", "鑫源手工挂面 800g")));
        // Row 1 of the drafts is submission 5001, which the assertion two lines down finds in
        // review state 1.
        tap(drafts, 1, R.id.tv_order_forth); // 提报
        confirm();
        waitFor(() -> rows(drafts).equals(List.of("鑫源黄小米 2.5kg")));
        assertEquals(1, submission(5001).getIntValue("submissionReviewState"));
        tap(drafts, 0, R.id.tv_order_one); // 删除
        confirm();
        // Waits for both sides: the gateway has dropped 5002 and the drafts list shows no rows.
        waitFor(() -> submission(5002) == null && rows(drafts).isEmpty());

        View reviewing = tabList(report, 1);
        // The reviewing tab now lists the good just submitted from the drafts as its second row.
        waitFor(() -> rows(reviewing).equals(List.of("鑫源五常大米 5kg", "鑫源手工挂面 800g")));
        assertEquals("克隆", text(row(reviewing, 0), R.id.tv_order_forth));
        View refused = tabList(report, 3);
        waitFor(() -> rows(refused).size() == 2);
        assertEquals("原因：条形码与商品不符", text(row(refused, 0), R.id.tv_order_top_state_reason));

        // The IntentForResult is kept so the detail's result can later be handed back to the
        // report screen.
        tap(refused, 1, R.id.ll_goto_detailed);
        IntentForResult forDetail = shadowOf(report).getNextStartedActivityForResult();
        AddGoodInfoActivity detail = open(AddGoodInfoActivity.class, forDetail.intent);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> "审核拒绝".equals(text(root, R.id.tv_state)));
        assertEquals("鑫源新疆红枣 500g", text(root, R.id.et_good_name));
        GridView details = detail.findViewById(R.id.gw_detailed); // a detail picture previews the detail pictures
        // Clicks the detail picture at position 1; the preview Intent must carry that position and
        // every detail picture URL of submission 5007, in order.
        details.performItemClick(details.getAdapter().getView(1, null, details), 1, 1);
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, preview.getIntExtra("position", -1));
        List<String> shown = new ArrayList<>();
        for (Object t : preview.getParcelableArrayListExtra("imagePaths")) shown.add(((ThumbViewInfo) t).getUrl());
        assertEquals(urls(submission(5007).getJSONArray("detailImgs")), shown);

        // The detail screen submits the refused good itself, moving 5007 to review state 1.
        detail.findViewById(R.id.tv_order_forth).performClick(); // 提报
        confirm();
        waitFor(() -> submission(5007).getIntValue("submissionReviewState") == 1);
        // Advances the main looper's clock by 2 s; the next assertion shows the detail screen has
        // finished within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(detail.isFinishing());
        // The two activities were built separately, so the detail's result code is forwarded to
        // the report screen, which then reloads the refused list.
        shadowOf(report).receiveResult(forDetail.intent, shadowOf(detail).getResultCode(), null);
        // With 5007 now in review, one refused good is left.
        waitFor(() -> rows(refused).equals(List.of("鑫源宁夏枸杞 250g")));
    }

    @Test
    public void b3AddedGoodWithPictureAndGeneratedBarcodeAppearsInDraftsWithTheStoredPicture() throws Exception {
        GoodCommitReportActivity report = open(GoodCommitReportActivity.class, menu(admin(), "商品提报"));
        View drafts = tabList(report, 0);
        waitFor(() -> rows(drafts).size() == 2);
        // Opens AddGoodActivity for result; forAdd keeps the Intent for the later receiveResult.
        report.getBtnTitleSave2().performClick(); // 添加商品
        IntentForResult forAdd = shadowOf(report).getNextStartedActivityForResult();
        AddGoodActivity add = open(AddGoodActivity.class, forAdd.intent);
        // Picks a red 40x40 JPEG through the grid's add cell and waits until its upload has given
        // a URL.
        String url = pickPicture(add, add.findViewById(R.id.gw), Color.RED);
        // The generated barcode has 13 characters; its text is compared with the stored barCode
        // below.
        EditText barcode = generateBarcode(add);
        add.findViewById(R.id.checkbox_yijian_daifa).performClick();
        type(add, R.id.et_good_name, "鑫源玉米面 1kg");
        type(add, R.id.et_good_price, "9.90");
        add.findViewById(R.id.tv_good_stock_danwei).performClick();
        // The unit picked on wheel options1 as value 4 is stored as erpStockUnit 4.
        pick("options1", 4); // 袋
        type(add, R.id.et_good_stock_num, "500");
        add.findViewById(R.id.et_shengchanriqi).performClick();
        // The date picker is confirmed as it opens; the stored expirationDate is checked only for
        // its length of 10.
        pick(null, 0); // today
        type(add, R.id.et_good_baozhiqi, "180");
        type(add, R.id.et_xiangGui_num, "10");
        type(add, R.id.et_good_zhongliang, "1");
        add.findViewById(R.id.btn_configure).performClick();

        // With a null barcode, named() matches on the goods name alone.
        waitFor(() -> named("鑫源玉米面 1kg", null) != null);
        JSONObject saved = named("鑫源玉米面 1kg", null);
        assertEquals(barcode.getText().toString(), saved.getString("barCode"));
        // The single checkbox tap yields deliveryWayList "1".
        assertEquals("1", saved.getString("deliveryWayList"));
        assertEquals(4, saved.getIntValue("erpStockUnit"));
        assertEquals(0, saved.getIntValue("submissionReviewState"));
        assertEquals(10, saved.getString("expirationDate").length());
        assertEquals(List.of(url), urls(saved.getJSONArray("mainImgs")));
        // The stored file name is the URL's last path segment, e.g. ".../abc.jpg" gives "abc.jpg".
        byte[] stored = GatewaySupport.server().file(url.substring(url.lastIndexOf('/') + 1));
        // JPEG is lossy, so the sampled pixel of the stored picture is checked as mostly red
        // rather than equal to Color.RED.
        int pixel = BitmapFactory.decodeByteArray(stored, 0, stored.length).getPixel(10, 10);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(add.isFinishing());
        shadowOf(report).receiveResult(forAdd.intent, shadowOf(add).getResultCode(), null);
        // The new good is the first draft row once the report screen has reloaded.
        waitFor(() -> rows(drafts).get(0).equals("鑫源玉米面 1kg"));
    }

    @Test
    public void b4EditChangesTheStoredGoodAndCloneAddsANewOne() throws Exception {
        GoodCommitReportActivity report = open(GoodCommitReportActivity.class, menu(admin(), "商品提报"));
        View drafts = tabList(report, 0);
        waitFor(() -> rows(drafts).size() == 2);
        // tv_order_two of draft row 1 edits submission 5001, as the later checks on 5001 show.
        tap(drafts, 1, R.id.tv_order_two); // 修改 鑫源手工挂面
        AddGoodActivity edit = open(AddGoodActivity.class, shadowOf(report).getNextStartedActivityForResult().intent);
        assertEquals("修改商品", edit.getTvTitle().getText().toString());
        GridView main = edit.findViewById(R.id.gw);
        // The count includes the add cell, so 3 means two stored pictures and the add cell.
        waitFor(() -> main.getAdapter().getCount() == 3);
        assertEquals("6901234500011", text(edit.getWindow().getDecorView(), R.id.et_tiaoxing_qr_code));
        // Deletes the first main picture (accessory 5511) through its delete button.
        main.getAdapter().getView(0, null, main).findViewById(R.id.bt_del).performClick();
        String url = pickPicture(edit, main, Color.BLUE);
        type(edit, R.id.et_good_price, "13.80");
        edit.findViewById(R.id.btn_configure).performClick();
        // Waits on the gateway's stored price, so the save has been handled before the pictures
        // are read.
        waitFor(() -> "13.80".equals(submission(5001).getString("supplyPrice")));
        JSONArray mainImgs = submission(5001).getJSONArray("mainImgs"); // 5511 deleted, the new one added
        // Order after the save: the kept picture 5512 first, the new upload second; 2 - 1 + 1
        // leaves two pictures.
        assertEquals(5512, mainImgs.getJSONObject(0).getIntValue("goodsSubmissionAccessoryId"));
        assertEquals(url, mainImgs.getJSONObject(1).getString("accessUrl"));
        assertEquals(2, mainImgs.size());
        // The edit touched only main pictures, so both detail pictures remain.
        assertEquals(2, submission(5001).getJSONArray("detailImgs").size());

        View approved = tabList(report, 2);
        waitFor(() -> rows(approved).size() == 3);
        // Approved row 2 is submission 5004, whose pictures the copy must reuse.
        tap(approved, 2, R.id.tv_order_forth); // 克隆 鑫源东北黑木耳
        AddGoodActivity clone = open(AddGoodActivity.class, shadowOf(report).getNextStartedActivityForResult().intent);
        waitFor(() -> "鑫源东北黑木耳 250g".equals(text(clone.getWindow().getDecorView(), R.id.et_good_name)));
        // A clone starts with an empty barcode, so one is generated before saving.
        assertEquals("", text(clone.getWindow().getDecorView(), R.id.et_tiaoxing_qr_code));
        EditText barcode = generateBarcode(clone);
        clone.findViewById(R.id.checkbox_yijian_daifa).performClick();
        clone.findViewById(R.id.btn_configure).performClick();
        // The barcode tells the copy apart from the approved original, which has the same name.
        waitFor(() -> named("鑫源东北黑木耳 250g", barcode.getText().toString()) != null);
        JSONObject copy = named("鑫源东北黑木耳 250g", barcode.getText().toString());
        assertEquals(0, copy.getIntValue("submissionReviewState"));
        assertEquals(urls(submission(5004).getJSONArray("mainImgs")), urls(copy.getJSONArray("mainImgs")));
        // The copy gets new accessory ids, above 100000, while its URLs equal 5004's.
        assertTrue(copy.getJSONArray("mainImgs").getJSONObject(0).getLongValue("goodsSubmissionAccessoryId") > 100000);
    }

    @Test
    public void b5LentGoodsListSearchAndDetail() {
        GoodLoanListActivity loans = open(GoodLoanListActivity.class, menu(admin(), "借货商品"));
        View list = loans.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list).size() == 3);
        search(loans, "坚果");
        waitFor(() -> rows(list).equals(List.of("鑫源坚果大礼包 1.5kg")));
        // The list shows the price with a ¥ sign and two decimals.
        assertEquals("¥128.00", text(row(list, 0), R.id.tv_price));
        tap(list, 0, R.id.ll_goto_detailed);
        GoodsLoanDetailActivity detail = openNext(loans, GoodsLoanDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> "鑫源坚果大礼包 1.5kg".equals(text(root, R.id.tv_good_detail_name)));
        assertEquals("保质期：180天", text(root, R.id.tv_canshu));
        assertEquals("1.5kg", text(root, R.id.tv_good_detail_choose_classify));
        // The detail adds one child to ll_share_details per item it shares; three here, two for
        // the good in b6.
        assertEquals(3, ((ViewGroup) root.findViewById(R.id.ll_share_details)).getChildCount());
    }

    @Test
    public void b6SubAccountCatalogueListsTheApprovedGoodsOfItsKindAndOpensADetail() {
        // The sub-account's catalogue lists only the approved goods of its kind, unlike the
        // admin's lists in the other tests.
        SupplierMainActivity home = GatewaySupport.login(GatewaySupport.SUB, GatewaySupport.SUB_PWD);
        GoodListActivity dropShip = open(GoodListActivity.class, menu(home, "代发商品"));
        // GoodListActivity is reused for several menu items; the title tells which list was
        // opened.
        assertEquals("一件代发商品", dropShip.getTvTitle().getText().toString());
        View list = dropShip.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list).equals(List.of("鑫源东北黑木耳 250g", "鑫源纯香芝麻油 500ml")));
        assertEquals("满2件发货", text(row(list, 0), R.id.tv_qi_fa));
        assertEquals("40装/箱", text(row(list, 0), R.id.tv_xianggui));
        tap(list, 0, R.id.ll_goto_detailed);
        View root = openNext(dropShip, GoodsDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> "鑫源东北黑木耳 250g".equals(text(root, R.id.tv_good_detail_name)));
        assertEquals("满2件发货", text(root, R.id.tv_qifa));
        assertEquals("保质期：365天", text(root, R.id.tv_canshu));
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.ll_share_details)).getChildCount());

        // Same activity class opened from another menu item, listing a different pair of goods.
        GoodListActivity platform = open(GoodListActivity.class, menu(home, "总部集采(平台自营)"));
        assertEquals("总部集采(平台自营)", platform.getTvTitle().getText().toString());
        View list0 = platform.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list0).equals(List.of("鑫源有机黄豆 1kg", "鑫源纯香芝麻油 500ml")));
    }

    @Test
    public void refusedStockChangeShowsTheGatewayMessageAndClosesTheScreen() {
        GoodManagerActivity screen = open(GoodManagerActivity.class, menu(admin(), "商品管理"));
        View list = screen.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list).size() == 10);
        View dialog = stockDialog(list, 1);
        EditText stock = dialog.findViewById(R.id.modify_stock_num_et);
        // An empty field: + gives 1 and - gives 0, not -1.
        stock.setText(""); // + and - on a cleared field count from 0
        dialog.findViewById(R.id.modify_stock_jia_tv).performClick();
        assertEquals("1", stock.getText().toString());
        stock.setText("");
        dialog.findViewById(R.id.modify_stock_jian_tv).performClick();
        assertEquals("0", stock.getText().toString());
        stock.setText("");
        // Confirming an empty field sends no stock, and the gateway refuses with a message.
        dialog.findViewById(R.id.modify_stock_confirm_tv).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Compared untrimmed: the shown message begins with a newline.
        assertEquals("\n缺少参数：stock", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refusal leaves the stored stock at its seed value of 35.
        assertEquals(35, GatewaySupport.server().find("supplierSkus", "purchaseGoodsId", 6002).getIntValue("stock"));
        // Confirming the refusal message closes the stock screen.
        confirm();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editOfASubmissionGoneToReviewIsRefusedAndTheGridTakesItsLastAllowedPicture() throws Exception {
        // Adds five pictures straight to the gateway's data for 5002 (ids 5522 to 5526), each
        // reusing the first URL; with its one seed picture that makes six.
        JSONArray pictures = submission(5002).getJSONArray("mainImgs");
        for (int i = 2; i <= 6; i++) {
            JSONObject p = new JSONObject();
            p.put("goodsSubmissionAccessoryId", 5520 + i);
            p.put("accessUrl", pictures.getJSONObject(0).getString("accessUrl"));
            pictures.add(p);
        }
        GoodCommitReportActivity report = open(GoodCommitReportActivity.class, menu(admin(), "商品提报"));
        View drafts = tabList(report, 0);
        waitFor(() -> rows(drafts).size() == 2);
        tap(drafts, 0, R.id.tv_order_two); // 修改 鑫源黄小米
        AddGoodActivity edit = open(AddGoodActivity.class, shadowOf(report).getNextStartedActivityForResult().intent);
        GridView main = edit.findViewById(R.id.gw);
        // Six pictures plus the add cell give 7.
        waitFor(() -> main.getAdapter().getCount() == 7); // six pictures and the add cell
        // After the seventh picture the add cell goes away, so the count stays at 7.
        pickPicture(edit, main, Color.GREEN);
        assertEquals(7, main.getAdapter().getCount()); // seven pictures, no add cell

        // Changing the gateway's data directly changes what it answers to the coming save.
        submission(5002).put("submissionReviewState", 1); // submitted meanwhile from another device
        edit.findViewById(R.id.btn_configure).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("\n商品审核中，不能修改", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused save attached nothing: 5002 still holds its six pictures, though the seventh
        // was uploaded.
        assertEquals(6, submission(5002).getJSONArray("mainImgs").size());
    }

    @Test
    public void scannedBarcodeOfAStoredGoodFillsTheFormAndAnUnknownOneLeavesIt() {
        GoodCommitReportActivity report = open(GoodCommitReportActivity.class, menu(admin(), "商品提报"));
        report.getBtnTitleSave2().performClick();
        AddGoodActivity add = open(AddGoodActivity.class, shadowOf(report).getNextStartedActivityForResult().intent);
        // Camera permission is granted first, so the scan tap starts the scan screen for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.tv_no_tiaoxing_qr_code).performClick();
        // Answers the scan screen with the barcode extras SCAN_RESULT and SCAN_RESULT_FORMAT, as a
        // scanner result.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "6901234500066").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        EditText name = add.findViewById(R.id.et_good_name);
        waitFor(() -> "鑫源纯香芝麻油 500ml".equals(name.getText().toString()));
        CheckBox agent = add.findViewById(R.id.checkbox_agent_zhicai);
        // A form filled from a stored good shows the agent checkbox checked and no longer
        // clickable.
        assertTrue(agent.isChecked() && !agent.isClickable());

        EditText barcode = add.findViewById(R.id.et_tiaoxing_qr_code);
        barcode.requestFocus();
        barcode.setText("6900000000000");
        name.requestFocus(); // leaving the field looks the barcode up
        // Gives the lookup a second of looper time; no dialog appears and the filled name stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("鑫源纯香芝麻油 500ml", name.getText().toString());
    }

    // helpers

    private static SupplierMainActivity admin() {
        // Each call logs in again through LoginActivity and returns the home screen it opens.
        return GatewaySupport.login(ADMIN, GatewaySupport.ADMIN_PWD);
    }

    /** Opens the dashboard tab (日常运营, the last) and taps a menu item; the Intent the app starts. */
    private static Intent menu(SupplierMainActivity home, String item) {
        // The first child of tl_1 holds the tab views; waiting for at least two keeps the last-tab
        // tap off a strip still being built.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tl_1)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() > 1);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // The dashboard fragment is found by its class name used as the tag.
        tapMenu(home.getSupportFragmentManager().findFragmentByTag(SupplierOperateFragment.class.getName()), item);
        // getNextStartedActivity takes the Intent off the queue, so a later call sees only newer
        // starts.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps a tab of 商品提报; its list. */
    private static View tabList(GoodCommitReportActivity report, int tab) {
        // tapTab idles the main looper, so the tab's fragment exists before the search below.
        tapTab(report.findViewById(R.id.tl_2), tab);
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their tabNo argument, not by their order in the manager.
            if (f.getArguments().getInt("tabNo") == tab) return f.getView().findViewById(R.id.swipe_target);
        }
        // No fragment with that tabNo fails the test.
        throw new AssertionError("no tab " + tab);
    }

    /** The goods names the list's rows show. */
    private static List<String> rows(View list) {
        List<String> names = new ArrayList<>();
        // A height of 40000 lets every loaded row bind, so the loop sees all of them, not only
        // those a screen would fit.
        RecyclerView rv = laidOut((RecyclerView) list, 40000);
        // Stops at the first unbound position; a list that is not VISIBLE gives an empty result.
        for (int i = 0; rv.getVisibility() == View.VISIBLE && rv.findViewHolderForAdapterPosition(i) != null; i++) {
            TextView name = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_good_name);
            // Rows without a tv_good_name view are passed over.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static View row(View list, int i) {
        // Lays the list out again so the position is bound even if the data changed since the last
        // read.
        return laidOut((RecyclerView) list, 40000).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tap(View list, int i, int id) {
        row(list, i).findViewById(id).performClick();
    }

    private static void search(Activity screen, String text) {
        EditText field = screen.findViewById(R.id.et_search);
        field.requestFocus();
        // setCurrentFocus makes the activity report the field as focused, as a real tap would.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
        // Only the key-down of Enter is sent; the screen starts its search on it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static View stockDialog(View list, int i) {
        tap(list, i, R.id.tv_modify_stock);
        // The latest dialog is the one the tap just opened.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Sets a wheel of the latest picker (none: keep) and taps 确定. */
    private static void pick(String wheel, int value) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (wheel != null) wheel(root, wheel, value);
        // The picker's confirm button is found by its tag btnSubmit.
        root.findViewWithTag("btnSubmit").performClick();
    }

    /** 自动生成条形码, confirmed; the barcode field once filled. */
    private static EditText generateBarcode(AddGoodActivity screen) {
        screen.findViewById(R.id.tv_no_qr_code).performClick();
        // confirm() accepts the dialog that asks before the barcode is generated.
        confirm();
        EditText barcode = screen.findViewById(R.id.et_tiaoxing_qr_code);
        // The field is filled once the answer arrives; 13 characters mark it done.
        waitFor(() -> barcode.getText().length() == 13);
        return barcode;
    }

    /** Taps the add cell, answers as PictureSelector with a picture file, waits for the upload; its URL. */
    private static String pickPicture(Activity screen, GridView grid, int color) throws Exception {
        GridViewAddImgesAdpter adapter = (GridViewAddImgesAdpter) grid.getAdapter();
        // before counts the pictures already held; the add cell is always the adapter's last
        // position.
        int before = adapter.getDatas().size(), addCell = adapter.getCount() - 1;
        grid.performItemClick(adapter.getView(addCell, null, grid), addCell, addCell);
        IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // A 40x40 bitmap of one colour, saved as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The file name holds the colour's int, so Color.RED (-65536) gives pick-65536.jpg and
        // each colour gets its own file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + color + ".jpg");
        Files.write(file.toPath(), jpeg.toByteArray());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked(file));
        // The new picture lands at index before once its upload has answered, so its url is read
        // from there.
        waitFor(() -> adapter.getDatas().size() == before + 1);
        return (String) adapter.getDatas().get(before).get("url");
    }

    private static JSONObject submission(int id) {
        // Looks up a submission by its goodsSubmissionId; null if the gateway holds none.
        return GatewaySupport.server().find("goodsSubmissions", "goodsSubmissionId", id);
    }

    /** The submission with that name (and barcode, unless null). */
    private static JSONObject named(String name, String barCode) {
        for (Object o : GatewaySupport.data().getJSONArray("goodsSubmissions")) {
            JSONObject s = (JSONObject) o;
            // Returns the first match in the gateway's order of goodsSubmissions.
            if (name.equals(s.getString("goodsName")) && (barCode == null || barCode.equals(s.getString("barCode")))) return s;
        }
        return null;
    }

    private static List<String> urls(JSONArray pictures) {
        List<String> urls = new ArrayList<>();
        // Keeps the pictures' order, so two lists compare equal only with the same URLs in the
        // same order.
        for (Object p : pictures) urls.add(((JSONObject) p).getString("accessUrl"));
        return urls;
    }
}
