/*
 * Shows and edits one sub-account. The account id comes from the launching intent, and its details
 * fill the name, phone and username fields; the password field only ever shows a mask. The isAdmin
 * flag is kept in a field shared by the loader, the two role buttons and the save request. When
 * isAdmin is 0, a two-column grid of privileges is shown. The details request has to finish first:
 * it fills the account's own privilege list and then starts the request for the full privilege
 * list, which marks matching entries as selected. Saving posts the role and the chosen privilege
 * ids, and a successful save closes the screen.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.account.CreateChildAccountAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.account.StoreChildBean;
import com.seldenix.space.zh3721.supplier.bean.account.StoreMenuBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 编辑账号信息
 */
public class AccountDetailActivity extends NormalActivity implements CreateChildAccountAdapter.ButtonInterface, View.OnClickListener {

    /**
     * Views bound by ButterKnife.bind in onCreate. They are null until that call runs, so nothing
     * may touch them earlier in onCreate.
     */
    @BindView(R.id.et_uesr_name)
    EditText etUesrName;
    @BindView(R.id.et_paw)
    EditText etPaw;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_reset_psw)
    TextView tvResetPsw;
    @BindView(R.id.cb_to_shop)
    CheckBox cbToShop;
    @BindView(R.id.cb_to_home)
    CheckBox cbToHome;
    @BindView(R.id.btn_check_left)
    Button btnCheckLeft;
    @BindView(R.id.btn_check_right)
    Button btnCheckRight;
    @BindView(R.id.recyclerview_teams)
    SwipeMenuRecyclerView recyclerviewTeams;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;


    //子账号id
    String childUserId = "";

    /**
     * Grid with two columns, created in onCreate and attached to recyclerviewTeams.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Created near the end of onCreate. The save click and queryUserPrivilegeList both call it, so
     * it must exist before either one runs.
     */
    private CreateChildAccountAdapter accountManagerLIstAdapter = null;

    /**
     * Full privilege list that the grid shows. The adapter is built over this same list object, so
     * it is only ever changed in place with clear and addAll and never reassigned;
     * notifyDataSetChanged is then called on the adapter.
     */
    private List<StoreMenuBean> classificationManagementBeanAllList = new ArrayList<>();
    /**
     * Privileges the account already holds, taken from privilegeIdList in the details response. It
     * is used only as a lookup when queryUserPrivilegeList marks grid entries as selected.
     */
    private List<StoreMenuBean> storeMenuBeanArrayList = new ArrayList<>();

    /**
     * Role flag. 0 means a privilege-based account: the grid is visible and privilege ids are
     * required on save. Any other value hides the grid, and save sends no ids. It holds 0 until
     * the details response or a role button changes it.
     */
    private int isAdmin = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static title-bar setting on SkiActivity, applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "账号详情", R.color.colorPrimary);

        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);

        // Without a childUserId extra, no request is made: childUserId stays empty, the fields
        // stay blank and the grid list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("childUserId")) {
            childUserId = bundle.getString("childUserId");
            queryUserDetails(childUserId);
        }
        // Title bar: the right image button is hidden and a black "保存" text button is shown in its
        // place as the save action.
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("保存");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));

        ButterKnife.bind(this);

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For a privilege-based account, the ids come from the adapter's checked entries.
                // Only one leading comma is stripped; for example, ",3,7" becomes "3,7" before it
                // is sent.
                if (isAdmin == 0) {
                    String privilegeId = accountManagerLIstAdapter.getCheckStoreMenuIds();

                    // With nothing checked, only a tip is shown and no request is sent.
                    if (StringUtils.isEmpty(privilegeId)) {
                        TipDialog.show(AccountDetailActivity.this, "请给账号分配权限", 3);
                    } else {
                        if (privilegeId.startsWith(",", 0)) {
                            privilegeId = privilegeId.substring(1, privilegeId.length());
                        }
                        updatePrivilegeByUserId(privilegeId);
                    }
                } else {
                    // For a non-zero isAdmin, the empty string makes updatePrivilegeByUserId leave
                    // out the privilegeIds key entirely.
                    updatePrivilegeByUserId("");
                }
            }
        });

        tvResetPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password reset screen for the same account with request code 101.
                // onActivityResult below reacts to the result code, not to this request code.
                Intent intent = new Intent(AccountDetailActivity.this, AccountResetPswActivity.class);
                intent.putExtra("childUserId", childUserId);
                startActivityForResult(intent, 101);
            }
        });

        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerviewTeams.setLayoutManager(gridLayoutManager);
        recyclerviewTeams.dispatchSetSelected(true);
        // Item swiping is turned off, so rows only respond to taps.
        recyclerviewTeams.setItemViewSwipeEnabled(false);
        // Built over classificationManagementBeanAllList, which is still empty at this point. Rows
        // appear once queryUserPrivilegeList fills that list and notifies the adapter.
        accountManagerLIstAdapter = new CreateChildAccountAdapter(this, this, classificationManagementBeanAllList);
        recyclerviewTeams.setAdapter(accountManagerLIstAdapter);

        // Both role buttons are handled by this activity's onClick, which keeps the checkboxes,
        // isAdmin and grid visibility in step.
        btnCheckLeft.setOnClickListener(this);
        btnCheckRight.setOnClickListener(this);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Leaves the screen without calling setResult.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }


    /**
     * 查询账号详情
     */
    private void queryUserDetails(String userId) {
        ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        // The body has the shape {"data":{"userId":...},"sign":...}. The signature is computed
        // while the map holds only data. Putting sign in first would change what gets signed, so
        // this order must stay.
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        params.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        // fastjson serialises the whole map, and the result is sent as a UTF-8 JSON request body.
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils urlUtils = new UrlUtils();
        String webUrl = urlUtils.api_gateway_queryUserDetails;

        // The request is tagged with its own URL. Every gateway call here sends the same three
        // headers: sys-id, the access token and the user token.
        PostRequest postRequest = OkGo.post(webUrl, true, true, this);
        postRequest.tag(webUrl);
        postRequest.upRequestBody(body).headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any loading dialog is closed as soon as a response arrives, whatever its
                        // content.
                        WaitDialog.dismiss();

                        try {
                            GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = returnBean.getCode();
                            String msg = returnBean.getMessage();
                            // Fields are filled only when code is 2000, status is "OK" and data is
                            // neither empty nor "[]". A response with code 2000 but another
                            // status, or with empty data, changes nothing on screen.
                            if (code == 2000) {
                                String status = returnBean.getStatus();
                                if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                                    String data = returnBean.getData();
                                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                        StoreChildBean storeChildBean = JSON.parseObject(data, new TypeReference<StoreChildBean>() {
                                        });
                                        if (storeChildBean != null) {

                                            // A null or empty value clears the field rather than
                                            // leaving what was there before; the same rule holds
                                            // for mobile and username.
                                            String realName = storeChildBean.getRealName();
                                            if (!StringUtils.isEmpty(realName)) {
                                                etName.setText(realName);
                                            } else {
                                                etName.setText("");
                                            }

                                            String mobile = storeChildBean.getMobile();
                                            if (!StringUtils.isEmpty(mobile)) {
                                                etPhone.setText(mobile);
                                            } else {
                                                etPhone.setText("");
                                            }

                                            String username = storeChildBean.getUsername();
                                            if (!StringUtils.isEmpty(username)) {
                                                etUesrName.setText(username);
                                            } else {
                                                etUesrName.setText("");
                                            }

                                            // Both branches write the same six asterisks, so the
                                            // stored password never reaches the field.
                                            String password = storeChildBean.getPassword();
                                            if (!StringUtils.isEmpty(password)) {
                                                etPaw.setText("******");
                                            } else {
                                                etPaw.setText("******");
                                            }

                                            // The server value drives the same mapping as onClick.
                                            // With 0, the home checkbox is checked and the grid is
                                            // visible; with any other value, the shop checkbox is
                                            // checked and the grid is hidden.
                                            isAdmin = storeChildBean.getIsAdmin();
                                            if (isAdmin == 0) {
                                                cbToShop.setChecked(false);
                                                cbToHome.setChecked(true);
                                                recyclerviewTeams.setVisibility(View.VISIBLE);
                                            } else {
                                                cbToShop.setChecked(true);
                                                cbToHome.setChecked(false);
                                                recyclerviewTeams.setVisibility(View.GONE);
                                            }


                                            // data is parsed a second time as a plain JSONObject
                                            // to reach privilegeIdList. Every branch below empties
                                            // storeMenuBeanArrayList and then calls
                                            // queryUserPrivilegeList. Only a non-empty
                                            // privilegeIdList leaves entries in it, so stale
                                            // selections from an earlier load never carry over.
                                            JSONObject jsonObjectPrivilege = JSONObject.parseObject(data);
                                            if (jsonObjectPrivilege != null && jsonObjectPrivilege.containsKey("privilegeIdList")) {
                                                String privilegeIdList = jsonObjectPrivilege.getString("privilegeIdList");
                                                if (!StringUtils.isEmpty(privilegeIdList) && !privilegeIdList.equals("[]")) {
                                                    List<StoreMenuBean> storeMenuBeans = JSON.parseObject(privilegeIdList, new TypeReference<ArrayList<StoreMenuBean>>() {
                                                    });
                                                    if (storeMenuBeans != null && storeMenuBeans.size() > 0) {
                                                        if (storeMenuBeanArrayList != null && storeMenuBeanArrayList.size() > 0) {
                                                            storeMenuBeanArrayList.clear();
                                                        }
                                                        storeMenuBeanArrayList.addAll(storeMenuBeans);

                                                        queryUserPrivilegeList();
                                                    } else {
                                                        if (storeMenuBeanArrayList != null && storeMenuBeanArrayList.size() > 0) {
                                                            storeMenuBeanArrayList.clear();
                                                        }
                                                        queryUserPrivilegeList();
                                                    }
                                                } else {
                                                    if (storeMenuBeanArrayList != null && storeMenuBeanArrayList.size() > 0) {
                                                        storeMenuBeanArrayList.clear();
                                                    }
                                                    queryUserPrivilegeList();
                                                }
                                            } else {
                                                if (storeMenuBeanArrayList != null && storeMenuBeanArrayList.size() > 0) {
                                                    storeMenuBeanArrayList.clear();
                                                }
                                                queryUserPrivilegeList();
                                            }
                                        }
                                    }
                                }
                            } else if (code == 99204) {
                                // A code of 99204 shows a login-expired message. Confirming it
                                // marks the user as logged out, opens the login screen and
                                // finishes every activity registered with AppManager.
                                WaitDialog.dismiss();
                                MessageDialog.show(AccountDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);

                                                gotoActivity(AccountDetailActivity.this, LoginActivity.class, true, 15);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                WaitDialog.dismiss();
                                // Any other code shows the server's message text as it is.
                                MessageDialog.show(AccountDetailActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            // Any exception while handling the body ends here with a generic
                            // parse-error message, for example a null bean when getCode is called.
                            MessageDialog.show(AccountDetailActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error, the retry choice shows a loading dialog and repeats
                        // the request with the current childUserId.
                        WaitDialog.dismiss();
                        SelectDialog.show(AccountDetailActivity.this, "", "\n网络连接超时！", "重试",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        WaitDialog.show(AccountDetailActivity.this, "加载中");
                                        queryUserDetails(childUserId);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    }
                                });
                    }
                });
    }

    /**
     * 查询所有功能列表
     */
    private void queryUserPrivilegeList() {
        ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        // No data entry is sent, so the body is only {"sign":...}. The signature is computed over
        // the empty map.
        Map<String, Object> params = new HashMap<>();

        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils urlUtils = new UrlUtils();
        String webUrl = urlUtils.api_gateway_queryUserPrivilegeList;

        PostRequest postRequest = OkGo.post(webUrl, true, true, this);
        postRequest.tag(webUrl);
        postRequest.upRequestBody(body).headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success handling uses the same code 2000 and status "OK" checks, and the
                        // same 99204 and error branches, as queryUserDetails.
                        WaitDialog.dismiss();

                        try {
                            GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = returnBean.getCode();
                            String msg = returnBean.getMessage();
                            if (code == 2000) {
                                String status = returnBean.getStatus();
                                if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                                    String data = returnBean.getData();
                                    // If data is empty or "[]", the grid list is cleared and the
                                    // adapter notified, leaving an empty grid. If data parses to
                                    // an empty list, nothing changes and no notify is sent.
                                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                        List<StoreMenuBean> storeMenuBeans = JSON.parseObject(data, new TypeReference<ArrayList<StoreMenuBean>>() {
                                        });
                                        if (storeMenuBeans != null && storeMenuBeans.size() > 0) {
                                            // Replaces the contents of the list the adapter holds,
                                            // rather than the list itself.
                                            if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                                                classificationManagementBeanAllList.clear();
                                            }
                                            classificationManagementBeanAllList.addAll(storeMenuBeans);

                                            // Each full-list entry is compared by privilegeId
                                            // against every held privilege. For example, with full
                                            // ids 1, 2, 3 and held id 2, entry 2 gets
                                            // setSelect(true). If the account holds privileges,
                                            // entries with no match keep whatever select value
                                            // they were parsed with. If it holds none, every entry
                                            // is set to false.
                                            for (int i = 0; i < classificationManagementBeanAllList.size(); i++) {
                                                StoreMenuBean storeMenuBean = classificationManagementBeanAllList.get(i);
                                                if (storeMenuBean != null) {
                                                    if (storeMenuBeanArrayList != null && storeMenuBeanArrayList.size() > 0) {
                                                        for (int j = 0; j < storeMenuBeanArrayList.size(); j++) {
                                                            StoreMenuBean storeMenuBean1 = storeMenuBeanArrayList.get(j);
                                                            if (storeMenuBean.getPrivilegeId() == storeMenuBean1.getPrivilegeId()) {
                                                                storeMenuBean.setSelect(true);
                                                            }
                                                        }
                                                    } else {
                                                        storeMenuBean.setSelect(false);
                                                    }
                                                    classificationManagementBeanAllList.set(i, storeMenuBean);
                                                }
                                            }
                                            // One notify after all entries are marked, so the grid
                                            // redraws with the final selection state.
                                            accountManagerLIstAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                                            classificationManagementBeanAllList.clear();
                                        }

                                        accountManagerLIstAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(AccountDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);

                                                gotoActivity(AccountDetailActivity.this, LoginActivity.class, true, 15);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(AccountDetailActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            MessageDialog.show(AccountDetailActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        SelectDialog.show(AccountDetailActivity.this, "", "\n网络连接超时！", "重试",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        WaitDialog.show(AccountDetailActivity.this, "加载中");
                                        queryUserPrivilegeList();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    }
                                });
                    }
                });
    }

    /**
     * 保存权限数据
     */
    private void updatePrivilegeByUserId(String privilegeId) {
        ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        // The data object carries isAdmin, the account's userId and modifyBy from getUserCode. For
        // example, isAdmin 0 with "3,7" gives data
        // {"isAdmin":0,"userId":...,"modifyBy":...,"privilegeIds":"3,7"}, while isAdmin 1 gives
        // the same object without privilegeIds.
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isAdmin", isAdmin);
        jsonObject.put("userId", childUserId);
        jsonObject.put("modifyBy", getUserCode());

        if (isAdmin == 0 && !StringUtils.isEmpty(privilegeId)) {
            jsonObject.put("privilegeIds", privilegeId);
        }
        params.put("data", jsonObject);
        // Signed after data is complete and before sign is added, as in the other requests.
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils urlUtils = new UrlUtils();
        String webUrl = urlUtils.api_gateway_updatePrivilegeByUserId;

        PostRequest postRequest = OkGo.post(webUrl, true, true, this);
        postRequest.tag(webUrl);
        postRequest.upRequestBody(body).headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();

                        try {
                            GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = returnBean.getCode();
                            String msg = returnBean.getMessage();
                            if (code == 2000) {
                                String status = returnBean.getStatus();
                                // On success, a confirmation dialog is shown and confirming it
                                // closes the screen without setting a result. Code 2000 with a
                                // status other than "OK" shows nothing.
                                if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                                    WaitDialog.dismiss();
                                    MessageDialog.show(AccountDetailActivity.this, "", "\n修改成功", "确定",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(AccountDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);

                                                gotoActivity(AccountDetailActivity.this, LoginActivity.class, true, 15);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(AccountDetailActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            MessageDialog.show(AccountDetailActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A retry resends the same privilegeId string that was passed in, not the
                        // adapter's current selection. isAdmin and childUserId, however, are read
                        // again from the fields when the retry runs.
                        SelectDialog.show(AccountDetailActivity.this, "", "\n网络连接超时！", "重试",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        WaitDialog.show(AccountDetailActivity.this, "加载中");
                                        updatePrivilegeByUserId(privilegeId);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    }
                                });
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // The left button makes the account an admin-style one (isAdmin 1) and hides the grid; the
        // right button restores isAdmin 0 and shows it. The grid list is not touched, so
        // selections made before hiding are still there when the grid is shown again.
        switch (v.getId()) {
            case R.id.btn_check_left:
                cbToShop.setChecked(true);
                cbToHome.setChecked(false);
                isAdmin = 1;
                recyclerviewTeams.setVisibility(View.GONE);
                break;
            case R.id.btn_check_right:
                cbToShop.setChecked(false);
                cbToHome.setChecked(true);
                isAdmin = 0;
                recyclerviewTeams.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on result code 101, whatever the request code. It passes 100 back to this
        // screen's caller and closes, so the caller sees the password reset rather than this
        // screen's edits.
        if (resultCode == 101) {
            setResult(100);
            finish();
        }
    }

}
