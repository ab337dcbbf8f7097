/*
 * Builds the supplier home screen: a bottom tab bar plus one root fragment per tab inside the
 * container, with the layout chosen by the admin flag in the stored user info. Admins get four
 * fixed tabs and fragments at once. Other users get three fragments first, and the tab bar is
 * built later from a privilege reply that also removes fragments so tab positions still line up
 * with supportFragmentList. Extras named msgType and orderId are stored on create and on each new
 * intent, but only onNewIntent routes to a detail screen. Each resume refreshes a
 * pending-settlement badge through a signed gateway request that handles replies the same way as
 * the privilege request.
 */
package com.seldenix.space.zh3721.supplier.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.account.StoreMenuBean;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.fragment.operate.SupplierOperateFragment;
import com.seldenix.space.zh3721.supplier.fragment.order.purchase.SupplierOrganDirectOrderFragment;
import com.seldenix.space.zh3721.supplier.fragment.order.purchase.SupplierPurchaseOrderFragment;
import com.seldenix.space.zh3721.supplier.fragment.order.user.SupplierUserOrderFragment;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.order.purchase.PurchaseOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierUserOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.withdrawal.WithdrawalRecordActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.SerializableHashMap;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.TabEntity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.yokeyword.fragmentation.ISupportFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 供应商社区 主界面
 */
public class SupplierMainActivity extends NormalActivity {

    /**
     * The bound views stay null until ButterKnife.bind runs in onCreate, so no code may touch them
     * before that call.
     */
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.gv_show_sub_store)
    GridView gvShowSubStore;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;

    /**
     * Built index by index from titleList and the two icon lists, so those three lists must have
     * the same length and order, or the get(i) calls in the tab loops throw.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();
    private List<Integer> listTitleIconSelect = new ArrayList<>();
    private List<Integer> listTitleIconNormal = new ArrayList<>();
    private long mExitTime;
    /**
     * Tab positions index this list directly in setHomtTab, so its order must match the order of
     * the titles in titleList.
     */
    private List<ISupportFragment> supportFragmentList = new ArrayList<>();
    /**
     * Defaults to 1, so when no user info is stored the four-tab admin layout is used.
     */
    private int isAdmin = 1;
    private String supplierChildStoreId = "";
    /**
     * Instance flag, so the update check runs only on the first onResume of this activity, not on
     * later resumes.
     */
    boolean isCheckUpdate = false;
    /**
     * msgType and orderId are never cleared after use, so a later onNewIntent without these extras
     * routes again with the previous values.
     */
    private String msgType = "";
    private String orderId = "";

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_home);
        // Must come before any use of the bound fields, including the tab and drawer setup below.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "首页", R.color.colorPrimary);
        setToolbarGone();
        // Registering here lets finishAllActivity, called when the session has expired, close this
        // screen as well.
        AppManager.getAppManager().addActivity(this);

        // A null user info leaves isAdmin at its default of 1.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplication()).imdata.getUserInfoBean();
        if (userInfoBean != null) {
            isAdmin = userInfoBean.getIsAdmin();
        }

        // The admin layout is fixed: four titles, four selected icons and four normal icons added
        // in the same order, giving tab positions 0 to 3.
        if (isAdmin == 1) {
            titleList.add("用户订单");
            titleList.add("总部集采");
            titleList.add("代理商直采");
            titleList.add("日常运营");

            listTitleIconSelect.add(R.mipmap.icon_order_press);
            listTitleIconSelect.add(R.mipmap.icon_buying_press);
            listTitleIconSelect.add(R.mipmap.icon_loan_goods_press);
            listTitleIconSelect.add(R.mipmap.icon_oprerate_press);

            listTitleIconNormal.add(R.mipmap.icon_order_normal);
            listTitleIconNormal.add(R.mipmap.icon_buying_normal);
            listTitleIconNormal.add(R.mipmap.icon_loan_goods_normal);
            listTitleIconNormal.add(R.mipmap.icon_oprerate_normal);

            // 加入 底部Tab
            for (int i = 0; i < titleList.size(); i++) {
                // For example, i = 1 pairs the title for headquarters purchasing with the second
                // selected icon and the second normal icon.
                mTabEntities.add(new TabEntity(titleList.get(i), listTitleIconSelect.get(i), listTitleIconNormal.get(i)));
            }
            tl1.setTabData(mTabEntities);
            tl1.setOnTabSelectListener(new OnTabSelectListener() {
                // 点击底部按钮
                @Override
                public void onTabSelect(int position) {
                    // The tab position is passed on unchanged, so it must be a valid index into
                    // supportFragmentList.
                    setHomtTab(position);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });

            // New fragments are created and loaded only when no SupplierUserOrderFragment can be
            // found through findFragment.
            SupplierUserOrderFragment fragment = findFragment(SupplierUserOrderFragment.class);
            if (fragment == null) {
                supportFragmentList.add(SupplierUserOrderFragment.newInstance());//用户订单
                supportFragmentList.add(SupplierPurchaseOrderFragment.newInstance());//总部集采
                supportFragmentList.add(SupplierOrganDirectOrderFragment.newInstance());//代理商直采
                supportFragmentList.add(SupplierOperateFragment.newInstance());//日常运营
                // All four fragments are loaded into fl_container in one call, with 0 as the
                // position argument, matching the first tab.
                loadMultipleRootFragmentList(R.id.fl_container, 0, supportFragmentList);
            }
        } else {
            // Non-admin users get three fragments but no tab data here; the tab bar is filled only
            // when the privilege reply arrives.
            SupplierUserOrderFragment fragment = findFragment(SupplierUserOrderFragment.class);
            if (fragment == null) {
                supportFragmentList.add(SupplierUserOrderFragment.newInstance());//用户订单
                supportFragmentList.add(SupplierPurchaseOrderFragment.newInstance());//总部集采
                supportFragmentList.add(SupplierOperateFragment.newInstance());//日常运营
                loadMultipleRootFragmentList(R.id.fl_container, 0, supportFragmentList);
            }
            // Asynchronous: onCreate returns before the tabs exist, and the reply trims
            // supportFragmentList to the tabs the user may see.
            selectUserPrivilegeByUserId();
        }

        // 侧滑不可用
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // All four callbacks are empty, so the drawer opening or closing has no side effects in
        // this class.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Only stores the extras; unlike onNewIntent, no navigation is started from onCreate.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Both keys must be present, or the earlier values of msgType and orderId are kept.
            if (bundle.containsKey("msgType") && bundle.containsKey("orderId")) {
                msgType = bundle.getString("msgType");
                orderId = bundle.getString("orderId");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.e("=== ", " onNewIntent（）:  ===   进来了  1111    ");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("msgType") && bundle.containsKey("orderId")) {
                msgType = bundle.getString("msgType");
                orderId = bundle.getString("orderId");
            }
        }
        // After a 500 ms delay, msgType "1" opens the user order detail and "2" opens the purchase
        // order detail, each with orderId passed as an int. "3" opens the withdrawal records, and
        // any other non-empty value does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("=== ", " run（） :  ===   进来了   222222 ");
                if (!StringUtils.isEmpty(msgType)) {
                    // An empty orderId stays 0. A non-numeric one makes Integer.parseInt throw
                    // inside the runnable.
                    int orderIdInt = 0;
                    if (!StringUtils.isEmpty(orderId)) {
                        orderIdInt = Integer.parseInt(orderId);
                    }
                    if (msgType.equals("1")) {
                        Bundle bundles = new Bundle();
                        bundles.putInt("orderId", orderIdInt);
                        gotoActivity(SupplierMainActivity.this, SupplierUserOrderDetailedActivity.class, bundles);
                    } else if (msgType.equals("2")) {
                        Bundle bundles = new Bundle();
                        bundles.putInt("orderId", orderIdInt);
                        gotoActivity(SupplierMainActivity.this, PurchaseOrderDetailedActivity.class, bundles);
                    } else if (msgType.equals("3")) { // 提现申请
                        gotoActivity(SupplierMainActivity.this, WithdrawalRecordActivity.class);
                    }
                }
            }
        }, 500);
    }

    /**
     * isOpen 1 opens the drawer and 2 closes it; any other value only stores orderposition.
     * Opening from code works even though the drawer is locked closed against swipes.
     */
    public void openChoose(int isOpen, int pagePosition, int orderposition) {
        this.orderposition = orderposition;
        if (isOpen == 1) {
            drawerLayout.openDrawer(drawerContent);
        } else if (isOpen == 2) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    int orderposition = 0;

    /**
     * Keeps the tab bar and the visible fragment in step for the given position. A position
     * outside supportFragmentList throws IndexOutOfBoundsException.
     */
    public void setHomtTab(int position) {
        SupplierApplication app = (SupplierApplication) getApplicationContext();

        tl1.setCurrentTab(position);
        // Shows the fragment at this position and hides the other loaded root fragments.
        showHideFragment(supportFragmentList.get(position));
        Fragment myFragment = (Fragment) supportFragmentList.get(position);
        if (myFragment != null) {
            // Of the fragment types, only the user order fragment gets a call, getIsOnAttach; the
            // other branches are empty.
            if (myFragment instanceof SupplierUserOrderFragment) {
                ((SupplierUserOrderFragment) myFragment).getIsOnAttach();
            } else if (myFragment instanceof SupplierPurchaseOrderFragment) {
            } else if (myFragment instanceof SupplierOperateFragment) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SupplierApplication app = (SupplierApplication) getApplicationContext();
        // Setting the flag before the check means a second resume skips the block even if the
        // check did nothing.
        if (!isCheckUpdate) {
            isCheckUpdate = true;
            // The application's update check is called only when getCheckUpdateWec returns false,
            // and the flag is then written back as false.
            if (!app.getCheckUpdateWec()) {// 拒绝升级 不在检查
                app.getCheckUpdate();
                app.setCheckUpdateWec(false);
            }
        }
        // Runs on every resume, including the first, so the badge is refreshed each time the
        // screen comes back.
        getWaitSettleCount();//窗口唤醒的时候 获取 待结算的数量
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the base class never finishes this
        // activity on back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: mExitTime starts at 0, so a first press at t = 10000 ms gives 10000 > 2000,
            // shows the toast and records 10000. A press at 11500 ms gives 1500, which is not over
            // 2000, so the home screen is launched.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toasty.normal(this, "再按一次退出程序").show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Launching the home screen sends the app to the background instead of finishing
                // this activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 获取待结算订单的数量
    private void getWaitSettleCount() {
        SupplierApplication imapp = (SupplierApplication) getApplicationContext();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", getUserCode());
        // Unlike onCreate, there is no null check on the user info here, so a missing bean throws
        // before the request is built.
        jsonObject.put("supplierId", imapp.imdata.getUserInfoBean().getSupplierId());
        map.put("data", jsonObject);
        // The signature is computed over the map while it holds only "data", so "sign" is not part
        // of what is signed. The body is {"data":{...},"sign":...}.
        String isSign = ApiSignGateway.getSignAll(map, SupplierMainActivity.this, 2, getAuthorizationAccessToken(),true);
        map.put("sign", isSign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_getWaitSettleCount;
        // The URL doubles as the request tag. Each request carries sys-id, the access token and
        // the user token as headers.
        OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any wait dialog is dismissed first, so a retry's "加载中" dialog is closed
                        // whatever the reply is.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = bean.getCode();
                            String msg = bean.getMessage();
                            // The badge is touched only when code is 2000, status is "OK" and data
                            // is a non-empty JSON object holding waitSettleCount; otherwise it
                            // stays as it was.
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(bean.getStatus())) {
                                    if (bean.getStatus().equals("OK")) {
                                        String businessData = bean.getData();
                                        if (!StringUtils.isEmpty(businessData)) {
                                            JSONObject js = JSONObject.parseObject(businessData);
                                            if (js != null && js.containsKey("waitSettleCount")) {
                                                Integer waitSettleCount = js.getInteger("waitSettleCount");
                                                // The badge goes on tab index 2, which is agency
                                                // direct purchase in the admin layout. A null count
                                                // fails on unboxing, and the catch below reports
                                                // it, so the badge stays as it was.
                                                if (waitSettleCount > 0) {
                                                    // The count is drawn on position 2, and the badge
                                                    // margin is then adjusted for that same position.
                                                    tl1.showMsg(2, waitSettleCount);
                                                    tl1.setMsgMargin(2, -15, 5);
                                                } else {
                                                    tl1.hideMsg(2);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (code == 99204) {
                                // Code 99204 means the session has expired. Confirming the dialog
                                // clears the login state, opens the login screen and finishes
                                // every registered activity, this one included.
                                WaitDialog.dismiss();
                                MessageDialog.show(SupplierMainActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                    dialog.dismiss();
                                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(SupplierMainActivity.this, LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                });
                            } else {
                                // Any other code shows the gateway's message text after a leading
                                // newline.
                                WaitDialog.dismiss();
                                MessageDialog.show(SupplierMainActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            // Parse failures and failures while updating the badge both end up
                            // here, and the same dialog is shown for either.
                            MessageDialog.show(SupplierMainActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry shows the wait dialog and sends the request again, while cancel
                        // clears the login state.
                        SelectDialog.show(SupplierMainActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> { WaitDialog.show(SupplierMainActivity.this, "加载中"); getWaitSettleCount(); }, "取消", (dialog, which) -> ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false));
                    }
                });


    }

    /**
     * Asks the gateway for the user's privilege list, writes it into the stored PERMISSION_LIST
     * map, then builds the non-admin tab bar from privileges "5" and "6".
     */
    private void selectUserPrivilegeByUserId() {
        SupplierApplication app = (SupplierApplication) getApplicationContext();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", getUserCode());
        // Same request shape and headers as getWaitSettleCount, but the data object holds only
        // userId.
        map.put("data", jsonObject);
        String isSign = ApiSignGateway.getSignAll(map, SupplierMainActivity.this, 2, getAuthorizationAccessToken(),true);
        map.put("sign", isSign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String url = new UrlUtils().api_gateway_selectUserPrivilegeByUserId;
        OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Any exception while parsing the reply or building the tabs is reported,
                        // leaving whatever was already set up before it.
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = bean.getCode();
                            String msg = bean.getMessage();
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(bean.getStatus())) {
                                    if (bean.getStatus().equals("OK")) {
                                        String businessData = bean.getData();
                                        if (!StringUtils.isEmpty(businessData)) {
                                            JSONObject js = JSONObject.parseObject(businessData);
                                            // A missing, empty or "[]" privilegeIds value leaves
                                            // the tab bar without data and keeps all three loaded
                                            // fragments in supportFragmentList.
                                            if (js != null && js.containsKey("privilegeIds")) {
                                                String privilegeIds = js.getString("privilegeIds");
                                                if (!StringUtils.isEmpty(privilegeIds)) {
                                                    if (!privilegeIds.equals("[]")) {
                                                        // privilegeIds arrives as a JSON array string and is
                                                        // parsed into StoreMenuBean items; only their
                                                        // privilegeId values are used below.
                                                        List<StoreMenuBean> list = JSON.parseObject(privilegeIds, new TypeReference<ArrayList<StoreMenuBean>>() {
                                                        });
                                                        if (list != null && list.size() > 0) {
                                                            SerializableHashMap mMap = null;
                                                            Map<String, Boolean> params = null;
                                                            // PERMISSION_LIST maps privilege ids, stored as
                                                            // decimal strings, to booleans. The branches below
                                                            // make sure it holds a usable map before the flags
                                                            // are set.
                                                            mMap = (SerializableHashMap) app.imdata.getBean("PERMISSION_LIST");
                                                            if (mMap != null) {
                                                                params = mMap.getMap();
                                                                // A stored map with 1 to 299 entries gets keys "50"
                                                                // to "299" added as false, with the map stored again
                                                                // on each pass. An empty map, or one with 300 or
                                                                // more entries, is replaced below.
                                                                if (params != null && params.size() > 0 && params.size() < 300) {
                                                                    for (int i = 50; i < 300; i++) {
                                                                        params.put(i + "", false);
                                                                        mMap = new SerializableHashMap();
                                                                        mMap.setMap(params);
                                                                        app.imdata.putBean(mMap, "PERMISSION_LIST");
                                                                    }
                                                                } else {
                                                                    // A fresh map holds keys "0" to "299", all set to
                                                                    // false.
                                                                    params = new HashMap<>();
                                                                    for (int i = 0; i < 300; i++) {
                                                                        params.put(i + "", false);
                                                                    }
                                                                    mMap = new SerializableHashMap();
                                                                    mMap.setMap(params);
                                                                    app.imdata.putBean(mMap, "PERMISSION_LIST");

                                                                }
                                                            } else {
                                                                // With nothing stored yet, the same 300-key map is
                                                                // created and stored.
                                                                params = new HashMap<>();
                                                                for (int i = 0; i < 300; i++) {
                                                                    params.put(i + "", false);
                                                                }
                                                                mMap = new SerializableHashMap();
                                                                mMap.setMap(params);
                                                                app.imdata.putBean(mMap, "PERMISSION_LIST");
                                                            }
                                                            // Every flag is cleared first, so privileges absent
                                                            // from this reply end up false instead of keeping an
                                                            // older true.
                                                            params = mMap.getMap();
                                                            Set<String> set = params.keySet();
                                                            for (String key : set) {
                                                                params.put(key, false);
                                                            }
                                                            // Only ids that are already keys are set to true.
                                                            // For example, ids 5 and 400 mark "5" true, while
                                                            // "400" is ignored because it is not a key.
                                                            for (int i = 0; i < list.size(); i++) {
                                                                for (String key : set) {
                                                                    if (key.equals(list.get(i).getPrivilegeId() + "")) {
                                                                        params.put(list.get(i).getPrivilegeId() + "", true);
                                                                    }
                                                                }
                                                            }
                                                            mMap.setMap(params);
                                                            app.imdata.putBean(mMap, "PERMISSION_LIST");

                                                            if (params != null && params.size() > 0) {
                                                                // Privilege "5" adds the order management tab;
                                                                // without it, index 0, the user order fragment, is
                                                                // dropped from the list. Removing it from the list
                                                                // does not itself detach the fragment that was
                                                                // already loaded.
                                                                if (params.get("5")) {
                                                                    titleList.add("订单管理");
                                                                    listTitleIconSelect.add(R.mipmap.icon_order_press);
                                                                    listTitleIconNormal.add(R.mipmap.icon_order_normal);
                                                                } else {
                                                                    supportFragmentList.remove(0);
                                                                }
                                                                // Without privilege "6", only the first
                                                                // SupplierPurchaseOrderFragment found is removed,
                                                                // and the loop stops at the break so indices stay
                                                                // valid.
                                                                if (params.get("6")) {
                                                                    titleList.add("采购订单");
                                                                    listTitleIconSelect.add(R.mipmap.icon_buying_press);
                                                                    listTitleIconNormal.add(R.mipmap.icon_buying_normal);
                                                                } else {
                                                                    if (supportFragmentList != null && supportFragmentList.size() > 0) {
                                                                        for (int i = 0; i < supportFragmentList.size(); i++) {
                                                                            ISupportFragment iSupportFragment = supportFragmentList.get(i);
                                                                            if (iSupportFragment != null) {
                                                                                if (iSupportFragment instanceof SupplierPurchaseOrderFragment) {
                                                                                    supportFragmentList.remove(i);
                                                                                    break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // The daily operations tab is always added. Example:
                                                                // "5" true and "6" false give titles [订单管理, 日常运营]
                                                                // and fragments [user order, operate], so tab i maps
                                                                // to fragment i.
                                                                titleList.add("日常运营");
                                                                listTitleIconSelect.add(R.mipmap.icon_oprerate_press);
                                                                listTitleIconNormal.add(R.mipmap.icon_oprerate_normal);
                                                            }
                                                            // 加入 底部Tab
                                                            for (int i = 0; i < titleList.size(); i++) {
                                                                mTabEntities.add(new TabEntity(titleList.get(i), listTitleIconSelect.get(i), listTitleIconNormal.get(i)));
                                                            }
                                                            tl1.setTabData(mTabEntities);
                                                            tl1.setOnTabSelectListener(new OnTabSelectListener() {
                                                                // 点击底部按钮
                                                                @Override
                                                                public void onTabSelect(int position) {
                                                                    setHomtTab(position);
                                                                }

                                                                @Override
                                                                public void onTabReselect(int position) {
                                                                }
                                                            });

                                                            // Shows the first remaining fragment so the visible
                                                            // page matches tab 0.
                                                            if (supportFragmentList != null && supportFragmentList.size() > 0) {
                                                                showHideFragment(supportFragmentList.get(0));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (code == 99204) {
                                // Same session-expired handling as the badge request: confirming
                                // the dialog clears the login state, opens login and finishes all
                                // registered activities.
                                WaitDialog.dismiss();
                                MessageDialog.show(SupplierMainActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                    dialog.dismiss();
                                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(SupplierMainActivity.this, LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(SupplierMainActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            MessageDialog.show(SupplierMainActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry shows the wait dialog and repeats this request; cancel only clears
                        // the login state and leaves this screen open.
                        SelectDialog.show(SupplierMainActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> { WaitDialog.show(SupplierMainActivity.this, "加载中"); selectUserPrivilegeByUserId(); }, "取消", (dialog, which) -> ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false));
                    }
                });
    }
}
