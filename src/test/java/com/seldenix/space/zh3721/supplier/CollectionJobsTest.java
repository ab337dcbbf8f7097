/*
 * Drives the settlement-account registration screens end to end under Robolectric. A test logs in
 * through the dashboard and fills CollectionYiShengActivity: it picks pictures that the OCR reads,
 * and it looks up the bank code in SearchBankNameActivity. It then saves or submits, and checks
 * both the screens and the registration record the gateway holds for supplier 20001. The private
 * helpers run in the order dashboard, settlement, pick, lookUpBank, submit. registered() seeds
 * that record as an earlier registration in state 4, which makes the result screen and the refusal
 * path reachable. Asynchronous steps are awaited with waitFor instead of fixed delays.
 */
package com.seldenix.space.zh3721.supplier;

import static com.seldenix.space.zh3721.supplier.GatewaySupport.laidOut;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.open;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.picked;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.row;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.started;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.text;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.toast;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.type;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.waitFor;
import static com.seldenix.space.zh3721.supplier.GatewaySupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.seldenix.space.zh3721.supplier.ui.collection.CollectionYiShengActivity.COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO;
import static com.seldenix.space.zh3721.supplier.ui.collection.CollectionYiShengActivity.COLLECTION_REQUEST_BUSINESS_LICENSE;
import static com.seldenix.space.zh3721.supplier.ui.collection.CollectionYiShengActivity.COLLECTION_REQUEST_CARD_POSITIVE;
import static com.seldenix.space.zh3721.supplier.ui.collection.CollectionYiShengActivity.COLLECTION_REQUEST_CARD_SIDE;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh3721.supplier.ui.collection.CollectionYiShengActivity;
import com.seldenix.space.zh3721.supplier.ui.collection.CollectionYishengInfoActivity;
import com.seldenix.space.zh3721.supplier.ui.collection.SearchBankNameActivity;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Settlement account registration and its result. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {

    @Before
    public void setUp() {
        // Runs before every test. The assertions below expect the record to start unregistered: e1
        // still finds state 0 after saving a draft.
        GatewaySupport.reset();
        // Granted up front because the picture slots offer the camera and the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static JSONObject registration() {
        // Looked up again on every call, keyed by supplierId 20001. registered() writes straight
        // into the returned object, so it relies on getting the stored record itself.
        return GatewaySupport.server().find("registration", "supplierId", "20001");
    }

    /** Logs in as admin and opens the dashboard tab 日常运营. */
    private static SupplierMainActivity dashboard() {
        SupplierMainActivity main = GatewaySupport.login(GatewaySupport.ADMIN, GatewaySupport.ADMIN_PWD);
        // The tab is found by its label, after laying the decor view out.
        tap(main.getWindow().getDecorView(), "日常运营");
        return main;
    }

    /** Taps the dashboard menu 结算账户 and starts the screen it opens. */
    private static <T extends Activity> T settlement(SupplierMainActivity main, Class<T> screen) {
        tap(main.getWindow().getDecorView(), "结算账户");
        // The class passed says which screen the tap is expected to start. It is the form while
        // unregistered or holding a draft, and the result once the state is 4, as the end of e1
        // and all of e2 show.
        return open(main, screen);
    }

    /** Lays the window out and taps the view (or its clickable parent) showing the text. */
    private static void tap(View root, String text) {
        // Views need a size before they can be found by text, hence the 1920 layout. The text
        // doubles as the assertion message, so a missing label names itself.
        View v = withText(laidOut(root, 1920), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The loop above climbs to the nearest ancestor with a click listener, because the label
        // itself is often a plain text view inside a clickable row.
        v.performClick();
        // Idling the main looper runs the posted work (started activities, dialogs, toasts) before
        // the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    /** A picture of the given size, as the camera or gallery would hand it over. */
    private static File picture(String name, int width, int height) throws Exception {
        // One file per name in the app cache directory. Calling again with the same name
        // overwrites the earlier picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        // Every pixel is black; only the size and the name differ between the pictures the tests
        // use.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /**
     * Taps a picture slot, chooses 从相册选择 and returns the picture as PictureSelector would. A user
     * takes more than 800 ms between two picks: PictureSelector's double-tap guard (a static, on the
     * wall clock) is cleared instead of waiting.
     */
    private static void pick(Activity screen, int slot, int requestCode, File file) throws Exception {
        // The static is reached by reflection and set to 0, so the slot click below is not dropped
        // as a second tap within the guard window.
        Field guard = DoubleUtils.class.getDeclaredField("lastClickTime");
        guard.setAccessible(true);
        guard.setLong(null, 0);
        screen.findViewById(slot).performClick();
        // Item index 1 of the chooser dialog is the 从相册选择 entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Checking the request code makes sure the picture goes back to the slot that asked for
        // it.
        assertEquals(requestCode, request.requestCode);
        // picked(file) builds the result intent, which is delivered as RESULT_OK just as
        // onActivityResult would receive it.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, picked(file));
    }

    /**
     * Overload of tap that clicks by view id and then idles the looper, so results of the click
     * are visible to the next line.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(Activity a, int id) {
        // Laid out so the recycler binds rows, which row() needs.
        return laidOut((RecyclerView) a.findViewById(id), 1920);
    }

    /** The bank or branch name the list shows at position i. */
    private static String bankName(RecyclerView rv, int i) {
        // Used for both lists: bank names and branch codes share the tv_zhihang_name row view.
        return text(row(rv, i), R.id.tv_zhihang_name);
    }

    /** Taps a bank name: the name is searched again; waits for that answer as a user would. */
    private static void pickName(SearchBankNameActivity search, int i) {
        row(list(search, R.id.bank_name_recycler), i).performClick();
        ShadowLooper.idleMainLooper();
        // The tap starts a new search that shows a dialog. Waiting until the latest dialog is
        // closed means the answer has arrived.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** 查询行号: searches the bank by short name and branch keyword and taps the first code. */
    private static void lookUpBank(CollectionYiShengActivity form, String brief, String branch) {
        tap(form, R.id.tv_queryHanghao);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CollectionYiShengActivity.REQEUEST_SEARCH_BANK_CODE, request.requestCode);
        // Built from the form's request intent, so the search screen gets the extras the form
        // sent; setup() takes it through create, start and resume.
        SearchBankNameActivity search = Robolectric.buildActivity(SearchBankNameActivity.class, request.intent).setup().get();
        type(search, R.id.select_bank_name_tv, brief);
        // The name list is empty until the first search for the short name answers.
        waitFor(() -> list(search, R.id.bank_name_recycler).getAdapter().getItemCount() > 0);
        pickName(search, 0);
        type(search, R.id.et_zhihangName, branch);
        // The code list only becomes visible once the branch keyword search has answered, so both
        // conditions are awaited.
        waitFor(() -> search.findViewById(R.id.hanghao_name_recycler).getVisibility() == View.VISIBLE
                && list(search, R.id.hanghao_name_recycler).getAdapter().getItemCount() > 0);
        row(list(search, R.id.hanghao_name_recycler), 0).performClick();
        // Tapping a code finishes the search screen with its result set.
        assertTrue(search.isFinishing());
        // That result code and intent are handed back to the form under the original request, as
        // the framework would on return.
        shadowOf(form).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Taps 提交 and confirms 提交确认. */
    private static void submit(CollectionYiShengActivity form) {
        tap(form, R.id.btn_submit_collection);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the confirmation dialog by its message before confirming, so a different dialog
        // makes the test fail here.
        assertEquals("请仔细核对入网信息与证件是否相符", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void e1RegisterFromDashboardWithDraftThenSubmit() throws Exception {
        SupplierMainActivity main = dashboard();
        CollectionYiShengActivity form = settlement(main, CollectionYiShengActivity.class);
        // A fresh form shows the draft button; e2 shows it hidden when changing an existing
        // registration.
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_draft_collection).getVisibility());

        // licence picture: the OCR fills the licence and the legal person's name
        pick(form, R.id.upload_business_license_iv, COLLECTION_REQUEST_BUSINESS_LICENSE,
                picture("licence", 640, 400));
        // OCR answers asynchronously, so the name field is polled until it is filled.
        waitFor(() -> text(form, R.id.business_license_name_et).length() > 0);
        assertEquals("杭州鑫源食品有限公司", text(form, R.id.business_license_name_et));
        assertEquals("91330106MA2H3X7K5P", text(form, R.id.business_license_code_et));
        assertEquals("2018-03-12 至 2038-03-11", text(form, R.id.business_license_validity_tv));
        assertEquals("张建国", text(form, R.id.store_legal_user_name_tv));

        // public account: account name from the licence, account number from the opening permit
        tap(form, R.id.store_settlement_public_cb);
        // Ticking the public account copies the licence name into the account name.
        assertEquals("杭州鑫源食品有限公司", text(form, R.id.store_settlement_name_tv));
        pick(form, R.id.upload_opening_permit_iv, COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO,
                picture("permit", 600, 420));
        waitFor(() -> text(form, R.id.store_settlement_account_tv).length() > 0);
        assertEquals("1202021109900123456", text(form, R.id.store_settlement_account_tv));

        // ID card: the OCR runs once both sides are there
        pick(form, R.id.card_positive_rl, COLLECTION_REQUEST_CARD_POSITIVE, picture("idFace", 428, 270));
        // The close icon shows that the face picture is in. The card number still stays empty,
        // since the OCR needs both sides.
        waitFor(() -> form.findViewById(R.id.card_positive_camera_close_iv).getVisibility() == View.VISIBLE);
        assertEquals("", text(form, R.id.store_legal_card_num_tv));
        pick(form, R.id.card_side_rl, COLLECTION_REQUEST_CARD_SIDE, picture("idBack", 430, 270));
        waitFor(() -> text(form, R.id.store_legal_card_num_tv).length() > 0);
        assertEquals("330106198503124512", text(form, R.id.store_legal_card_num_tv));
        assertEquals("2019-05-01 至 2099-12-31", text(form, R.id.store_legal_card_validity_tv));
        type(form, R.id.store_legal_phone_tv, "13800000001");

        lookUpBank(form, "工商", "西湖");
        assertEquals("中国工商银行股份有限公司杭州西湖支行", text(form, R.id.store_settlement_bank_name_tv));
        assertEquals("102331000123", text(form, R.id.store_settlement_bank_num_tv));

        // save a draft: the screen closes, the gateway holds the draft, the state stays 0
        tap(form, R.id.btn_draft_collection);
        // Saving a draft closes the form; the checks below read the record the gateway now holds.
        waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject draft = registration().getJSONObject("registerInfo");
        assertEquals(0, registration().getIntValue("easyPayVirtualState"));
        assertEquals("91330106MA2H3X7K5P", draft.getString("licenseNo"));
        assertEquals("102331000123", draft.getString("accountBankNo"));
        // accountType 1 is the public account chosen above. registered() uses 2, which e2 shows as
        // 对私.
        assertEquals(1, draft.getIntValue("accountType"));
        String licence = draft.getString("businessLicenseImg");
        // The licence picture was uploaded, and its URL begins with the gateway's file URL plus
        // the licence- prefix.
        assertTrue(licence.startsWith(GatewaySupport.server().fileUrl("licence-")));
        // The last path segment of the URL is the stored file's name, which the server is asked to
        // return.
        assertNotNull(GatewaySupport.server().file(licence.substring(licence.lastIndexOf('/') + 1)));

        // 结算账户 again: the draft is loaded; submit moves the state on and opens the result
        CollectionYiShengActivity again = settlement(main, CollectionYiShengActivity.class);
        // The draft loads asynchronously; the bank code field is used as the sign that loading is
        // done.
        waitFor(() -> text(again, R.id.store_settlement_bank_num_tv).length() > 0);
        assertEquals("91330106MA2H3X7K5P", text(again, R.id.business_license_code_et));
        assertEquals("1202021109900123456", text(again, R.id.store_settlement_account_tv));
        submit(again);
        started(again, CollectionYishengInfoActivity.class);
        assertEquals("入网资料已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        JSONObject info = registration().getJSONObject("registerInfo");
        // Submitting moves the state from 0 to 4. 4 is the same state registered() writes, and the
        // one whose 结算账户 tap opens the result screen.
        assertEquals(4, registration().getIntValue("easyPayVirtualState"));
        assertEquals("13800000001", info.getString("legalPhone"));
        assertEquals("1202021109900123456", info.getString("corpCardNo"));
        // The picture URL saved with the draft is the one submitted. After this, 结算账户 is expected
        // to start the result screen.
        assertEquals(licence, info.getString("businessLicenseImg"));

        // the dashboard's 结算账户 now opens the result
        settlement(main, CollectionYishengInfoActivity.class);
    }

    /** A supplier registered earlier: a company settling to a private account. */
    private static void registered() throws Exception {
        // fastjson accepts the single-quoted keys and strings. Dates are compact yyyyMMdd, and the
        // result screen shows them as 2018-03-12至2038-03-11.
        JSONObject info = JSON.parseObject("{'memberType':2,'licenseNo':'91330106MA2H3X7K5P',"
                + "'companyName':'杭州鑫源食品有限公司','establishDate':'20180312','validPeriod':'20380311',"
                + "'legalPerson':'张建国','identityNo':'330106198503124512','startDate':'20190501','endDate':'20991231',"
                + "'legalPhone':'13800000001','accountType':2,'accountName':'张建国','accountCardNo':'6222021202001234567',"
                + "'accountBankNo':'102331000123','accountBankName':'中国工商银行股份有限公司杭州西湖支行',"
                + "'corpCardNo':'1202021109900123456'}");
        // One small picture's bytes are stored under all five picture keys.
        byte[] bytes = Files.readAllBytes(picture("stored", 200, 120).toPath());
        for (String key : new String[]{"businessLicenseImg", "faceImg", "backImg", "accountImg", "accountCardImg"}) {
            // storeFile returns the URL that the record keeps for each key.
            info.put(key, GatewaySupport.server().storeFile(key + ".jpg", bytes));
        }
        registration().put("registerInfo", info);
        // State 4 is shown on the result screen as 收款信息设置成功.
        registration().put("easyPayVirtualState", 4);
    }

    @Test
    public void e2ResultShowsMaskedDataAndChangeIsResubmitted() throws Exception {
        registered();
        SupplierMainActivity main = dashboard();
        CollectionYishengInfoActivity result = settlement(main, CollectionYishengInfoActivity.class);
        // The result screen loads asynchronously, so the status text is awaited before the other
        // fields are read.
        waitFor(() -> "收款信息设置成功".equals(text(result, R.id.tv_audit_status)));
        assertEquals("企业", text(result, R.id.tv_merchant_network_type));
        assertEquals("杭州鑫源食品有限公司", text(result, R.id.tv_merchant_register_name));
        assertEquals("2018-03-12至2038-03-11", text(result, R.id.tv_business_license_validity_time));
        // The masking is checked by example. The three-character name keeps its first and last
        // character. The 18-digit ID keeps 4 and 4 digits with 10 stars between them. The 11-digit
        // phone keeps 3 and 4 digits around 4 stars. The 19-digit account keeps 4 and 4 digits
        // with 11 stars between.
        assertEquals("张*国", text(result, R.id.tv_legal_person_name));
        assertEquals("3301**********4512", text(result, R.id.tv_legal_person_ID_card_No));
        assertEquals("138****0001", text(result, R.id.tv_legal_person_phone));
        assertEquals("对私", text(result, R.id.tv_account_type));
        assertEquals("6222***********4567", text(result, R.id.tv_account_No));
        assertEquals("102331000123", text(result, R.id.tv_line_number));
        assertEquals(View.VISIBLE, result.findViewById(R.id.rl_open_account_No).getVisibility());
        assertEquals("1202021109900123456", text(result, R.id.tv_open_account_No));

        // 变更入网信息: the form opens with the registered data, without the draft button
        assertEquals("变更入网信息", text(result, R.id.tv_operate_status));
        tap(result, R.id.tv_operate_status);
        CollectionYiShengActivity form = open(result, CollectionYiShengActivity.class);
        // Opening the change form finishes the result screen.
        assertTrue(result.isFinishing());
        assertEquals(View.GONE, form.findViewById(R.id.btn_draft_collection).getVisibility());
        // The registered data arrives asynchronously; the phone field is used as the sign it is
        // in.
        waitFor(() -> text(form, R.id.store_legal_phone_tv).length() > 0);
        assertEquals("1202021109900123456", text(form, R.id.corpCardNo_et));
        type(form, R.id.store_legal_phone_tv, "13900000002");
        submit(form);

        // resubmitted (the corporate account goes along); the result opens with the change
        CollectionYishengInfoActivity changed = open(form, CollectionYishengInfoActivity.class);
        assertEquals("变更入网信息已提交", ShadowToast.getTextOfLatestToast());
        JSONObject info = registration().getJSONObject("registerInfo");
        // A change keeps the state at 4. The stored phone is replaced, and the corporate account
        // from registered() stays.
        assertEquals(4, registration().getIntValue("easyPayVirtualState"));
        assertEquals("13900000002", info.getString("legalPhone"));
        assertEquals("1202021109900123456", info.getString("corpCardNo"));
        // The reopened result shows the new phone masked the same way: 3 digits, 4 stars, 4
        // digits.
        waitFor(() -> "139****0002".equals(text(changed, R.id.tv_legal_person_phone)));
    }

    @Test
    public void bankLookUpFiltersByShortNameAndTellsWhenNothingIsFound() {
        CollectionYiShengActivity form = settlement(dashboard(), CollectionYiShengActivity.class);
        tap(form, R.id.tv_queryHanghao);
        SearchBankNameActivity search = Robolectric.buildActivity(SearchBankNameActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        type(search, R.id.select_bank_name_tv, "邮政");
        // A short name matching no bank gives a toast instead of a list.
        waitFor(() -> toast("未查询到相关银行"));
        type(search, R.id.select_bank_name_tv, "银行");
        // The short name 银行 is expected to give four bank names. Their order is then checked at
        // positions 0 and 1.
        waitFor(() -> list(search, R.id.bank_name_recycler).getAdapter().getItemCount() == 4);
        RecyclerView names = list(search, R.id.bank_name_recycler);
        assertEquals("中国工商银行", bankName(names, 0));
        assertEquals("中国建设银行", bankName(names, 1));
        // Picks the second bank, so the branch search below runs for that bank and not the first
        // one.
        pickName(search, 1);
        type(search, R.id.et_zhihangName, "西湖");
        waitFor(() -> search.findViewById(R.id.hanghao_name_recycler).getVisibility() == View.VISIBLE);
        RecyclerView codes = list(search, R.id.hanghao_name_recycler);
        // The branch keyword narrows the codes to a single branch of the bank picked.
        assertEquals(1, codes.getAdapter().getItemCount());
        assertEquals("中国建设银行股份有限公司杭州西湖支行", bankName(codes, 0));
        type(search, R.id.et_zhihangName, "浦东");
        waitFor(() -> toast("未查询到相关行号"));
        // A keyword with no branch gives a toast and empties the same adapter that held the
        // earlier code.
        assertEquals(0, codes.getAdapter().getItemCount());
    }

    @Test
    public void submitChecksUnknownPictureAndRefusalAfterRegistration() throws Exception {
        CollectionYiShengActivity form = settlement(dashboard(), CollectionYiShengActivity.class);
        // An empty form stops at the licence picture check before anything else.
        tap(form, R.id.btn_submit_collection);
        assertEquals("请上传营业执照！", ShadowToast.getTextOfLatestToast());

        // a picture the OCR cannot read: stored and shown, the fields stay for the user
        pick(form, R.id.upload_business_license_iv, COLLECTION_REQUEST_BUSINESS_LICENSE, picture("other", 300, 300));
        // An unreadable picture gives a toast and leaves the fields empty for manual entry.
        waitFor(() -> toast("未能识别证件信息，请手动填写"));
        // The close icon shows the picture was kept in its slot even though the OCR read nothing.
        assertEquals(View.VISIBLE, form.findViewById(R.id.upload_business_license_close_iv).getVisibility());
        assertEquals("", text(form, R.id.business_license_name_et));

        // registered meanwhile (e.g. on another device): the draft is refused with the gateway's message
        registered();
        // The record was turned into a registration after the form opened, so saving the draft now
        // meets the registered state.
        tap(form, R.id.btn_draft_collection);
        waitFor(() -> "已入网，如需修改请变更入网信息".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The refusal keeps the form open, and the record still holds what registered() wrote.
        assertFalse(form.isFinishing());
        assertEquals("91330106MA2H3X7K5P", registration().getJSONObject("registerInfo").getString("licenseNo"));
    }
}
