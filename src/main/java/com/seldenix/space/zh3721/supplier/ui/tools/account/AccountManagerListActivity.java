/*
 * Lists the current user's child accounts, filters them by the text in the search box, and lets
 * the user add, edit or swipe-delete an account. queryUserList posts a signed JSON request to the
 * gateway and, on success, refills the list field classificationManagementBeanAllList in place or
 * switches to an empty placeholder. deleteUserByUserId removes the swiped row from that same list
 * once the gateway confirms. The adapter is built over that list, and every change to it is
 * followed by notifyDataSetChanged. The create and detail screens are started with request code
 * 100, and a result code of 100 reloads the list with the current search text.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.seldenix.space.zh3721.supplier.adapter.account.AccountManagerListAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.account.StoreChildBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.DividerItemDecorationBottom;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the adapter's ButtonInterface, so row buttons call editInfo here; btnSave, rightMenu and
 * btnCancle are overridden with empty bodies.
 */
public class AccountManagerListActivity extends NormalActivity implements View.OnClickListener, AccountManagerListAdapter.ButtonInterface {
    /**
     * Built in initView, where its orientation also sets the divider's direction.
     */
    private LinearLayoutManager mTeamsLayoutManager;
    /**
     * 列表View
     */
    @BindView(R.id.recyclerview_teams)
    SwipeMenuRecyclerView recyclerviewTeams;
    /**
     * 网络数据
     * 为空显示
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    TextView btnPersonalCenterReceivingAddrConfirm;
    @BindView(R.id.et_name_phone)
    EditText etNamePhone;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tl_top)
    LinearLayout tlTop;
    private AccountManagerListAdapter accountManagerLIstAdapter = null;
    /**
     * This list object is handed to the adapter and indexed by adapter position in editInfo and in
     * the swipe listener, so it is changed in place with clear, addAll and remove rather than
     * replaced.
     */
    private List<StoreChildBean> classificationManagementBeanAllList = new ArrayList<StoreChildBean>();//所有数据
    /**
     * Holds the last search text; onCreate, the search button and onActivityResult each overwrite
     * it from the search box before querying.
     */
    String queryParamsText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        showIvMenuHasBack(true, false, "账号管理", R.color.colorPrimary);
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("添加");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        // Binding runs after setContentView, so the @BindView ids above exist in the window when
        // they are looked up.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // The title button opens child-account creation with request code 100; onActivityResult
        // reloads when that screen returns result code 100.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountManagerListActivity.this, CreateChildAccountActivity.class);
                AccountManagerListActivity.this.startActivityForResult(intent, 100);
            }
        });
        tvTips.setText("还没有可管理的账号哦~");
        ivEmpty.setImageResource(R.mipmap.icon_mange_kong);
        // The first load uses whatever the search box holds; an empty box sends no queryParams, so
        // only userId is posted.
        queryParamsText = etNamePhone.getText().toString();
        queryUserList(queryParamsText);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryParamsText = etNamePhone.getText().toString();
                // Every space is removed, not just the ends, so "138 0000" is sent as "1380000",
                // and text made only of spaces becomes an unfiltered query.
                String trimmedText = queryParamsText.replaceAll(" ", "");//删除空格
                if (!StringUtils.isEmpty(trimmedText)) {
                    queryUserList(trimmedText);
                } else {
                    queryUserList("");
                }
            }
        });
        initView();
    }


    private void initView() {
        mTeamsLayoutManager = new LinearLayoutManager(this);
        DividerItemDecorationBottom dividerTeams = new DividerItemDecorationBottom(
                this, mTeamsLayoutManager.getOrientation(), false);
        // The divider drawable is drawn between rows along the layout manager's orientation.
        dividerTeams.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_10));
        recyclerviewTeams.addItemDecoration(dividerTeams);
        recyclerviewTeams.setLayoutManager(mTeamsLayoutManager);// 布局管理器。
        recyclerviewTeams.dispatchSetSelected(true);
        // Dragging a row away is off; deletion goes through the right-side menu from
        // swipeMenuCreator and mSwipeMenuItemClickListenerGuardian.
        recyclerviewTeams.setItemViewSwipeEnabled(false);// 侧滑删除，默认关闭。
        recyclerviewTeams.setSwipeMenuCreator(swipeMenuCreator);
        recyclerviewTeams.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        // The activity is passed twice, as the context and as the ButtonInterface that receives
        // editInfo callbacks.
        accountManagerLIstAdapter = new AccountManagerListAdapter(this, this, classificationManagementBeanAllList);
        recyclerviewTeams.setAdapter(accountManagerLIstAdapter);
        // This button is made visible only in the empty state by the query and delete callbacks,
        // and it opens the same creation screen as the title button.
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the empty-state add button is routed here; any other view id does nothing.
        switch (view.getId()) {
            case R.id.btn_personal_center_receiving_addr_confirm:
                startActivityForResult(new Intent(AccountManagerListActivity.this, CreateChildAccountActivity.class), 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void editInfo(int position) {
        // The tapped position indexes the shared list directly; an empty list ignores the tap.
        if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
            StoreChildBean bean = classificationManagementBeanAllList.get(position);
            if (bean != null) {
                String userId = bean.getUserId();
                // The detail screen gets the account id under the extra key "childUserId" and is
                // started with code 100, so a returned result code of 100 reloads this list.
                if (!StringUtils.isEmpty(userId)) {
                    Intent intent = new Intent(AccountManagerListActivity.this, AccountDetailActivity.class);
                    intent.putExtra("childUserId", userId);
                    AccountManagerListActivity.this.startActivityForResult(intent, 100);
                } else {
                    TipDialog.show(AccountManagerListActivity.this, "子账号编号不存在", 3);
                }
            } else {
                // A null bean and an empty user id show the same tip.
                TipDialog.show(AccountManagerListActivity.this, "子账号编号不存在", 3);
            }
        }
    }

    /**
     * 账号列表
     *
     * @param queryParamsText
     */
    private void queryUserList(final String queryParamsText) {
        final SupplierApplication mapplication = (SupplierApplication) getApplicationContext();
        mapplication.imdata.getUserInfoBean();
        // The body is {"data":{"userId":..., "queryParams":...}, "sign":...}; the map holds only
        // "data" when the signature is computed, so "sign" is added afterwards.
        Map<String, Object> mapParent = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("userId", getUserCode());
        // queryParams is sent only for non-empty text; for example, "" posts just {"userId": ...}
        // inside data.
        if (!StringUtils.isEmpty(queryParamsText)) {
            object.put("queryParams", queryParamsText);
        }

        mapParent.put("data", object);
        String sign = ApiSignGateway.getSignAll(mapParent, AccountManagerListActivity.this,
                2, getAuthorizationAccessToken(), true);
        mapParent.put("sign", sign);
        String json = JSON.toJSONString(mapParent);
        MediaType JSONType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSONType, json);
        // The request is tagged with its URL and carries the sys-id, access-token and user-token
        // headers alongside the signed JSON body.
        String url = new UrlUtils().api_gateway_queryUserList;
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url, true, true, AccountManagerListActivity.this).tag(url)).upRequestBody(body)).headers("sys-id", "2019"))
                .headers("Authorization-accessToken", getAuthorizationAccessToken()))
                .headers("user-token", getuserToken()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes any wait dialog still open, such as the one the retry button in
                        // onError shows.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean mGatewayReturnBean = JSON
                                    .parseObject(response.body(), GatewayReturnBean.class);
                            // Three outcomes: 2000 updates the screen, 99204 forces a new login,
                            // and any other code shows the gateway's message.
                            int code = mGatewayReturnBean.getCode();
                            String message = mGatewayReturnBean.getMessage();
                            if (code == 2000) {
                                // With code 2000 but a status other than "OK", the screen is left
                                // unchanged.
                                if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && mGatewayReturnBean.getStatus().equals("OK")) {
                                    String data = mGatewayReturnBean.getData();
                                    // Empty data or the literal "[]" selects the empty state,
                                    // while data that parses to an empty list leaves the screen as
                                    // it was.
                                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                        List<StoreChildBean> reslutList = JSON.parseObject(data,
                                                new TypeReference<ArrayList<StoreChildBean>>() {
                                                });
                                        if (reslutList != null && reslutList.size() > 0) {
                                            // A non-empty result shows the search bar and list and
                                            // hides the placeholder and its add button.
                                            tlTop.setVisibility(View.VISIBLE);
                                            recyclerviewTeams.setVisibility(View.VISIBLE);
                                            rlEmptShow.setVisibility(View.GONE);
                                            btnPersonalCenterReceivingAddrConfirm.setVisibility(View.GONE);
                                            // Clearing and then adding all rows replaces the
                                            // contents; the size check only skips clearing a list
                                            // that is already empty.
                                            if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                                                classificationManagementBeanAllList.clear();
                                            }
                                            classificationManagementBeanAllList.addAll(reslutList);
                                            accountManagerLIstAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // The empty state clears the old rows, hides the search
                                        // bar and list, and shows the placeholder with its add
                                        // button.
                                        if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                                            classificationManagementBeanAllList.clear();
                                        }
                                        tlTop.setVisibility(View.GONE);
                                        recyclerviewTeams.setVisibility(View.GONE);
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        btnPersonalCenterReceivingAddrConfirm.setVisibility(View.VISIBLE);
                                        accountManagerLIstAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                // On confirm the user is marked logged out, the login screen is
                                // opened and every activity registered with AppManager is
                                // finished, including this one, which registered in onCreate.
                                MessageDialog.show(AccountManagerListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        final SupplierApplication mapplication = (SupplierApplication) getApplicationContext();
                                        mapplication.imdata.setUserLoginState(false);
                                        gotoActivity(AccountManagerListActivity.this, LoginActivity.class, true, 0x000f);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(AccountManagerListActivity.this, "", "\n" + message);
                            }

                        } catch (Exception e) {
                            MessageDialog.show(AccountManagerListActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry shows a wait dialog and repeats the query with the same text held
                        // by the final parameter; cancel marks the user logged out and stays on
                        // this screen.
                        SelectDialog.show(AccountManagerListActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WaitDialog.show(AccountManagerListActivity.this, "加载中");
                                queryUserList(queryParamsText);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final SupplierApplication mapplication = (SupplierApplication) getApplicationContext();
                                mapplication.imdata.setUserLoginState(false);
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    //删除功能使用
    private void deleteUserByUserId(final String id, final int type) {
        Map<String, Object> mapParent = new HashMap<>();
        JSONObject object = new JSONObject();
        // The signing, headers and request building are the same as in queryUserList, with only
        // the userId inside data.
        object.put("userId", id);
        mapParent.put("data", object);
        String sign = ApiSignGateway.getSignAll(mapParent, AccountManagerListActivity.this, 2, getAuthorizationAccessToken(), true);
        mapParent.put("sign", sign);
        String json = JSON.toJSONString(mapParent);
        MediaType JSONType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSONType, json);
        String url = new UrlUtils().api_gateway_deleteUserByUserId;
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url, true, true, AccountManagerListActivity.this).tag(url)).upRequestBody(body)).headers("sys-id", "2019"))
                .headers("Authorization-accessToken", getAuthorizationAccessToken()))
                .headers("user-token", getuserToken()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean mGatewayReturnBean = JSON
                                    .parseObject(response.body(), GatewayReturnBean.class);
                            int code = mGatewayReturnBean.getCode();
                            String message = mGatewayReturnBean.getMessage();
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && mGatewayReturnBean.getStatus().equals("OK")) {
                                    if (classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                                        // type is an int, so List.remove(int) drops the row at
                                        // that index rather than searching for an equal element.
                                        classificationManagementBeanAllList.remove(type);
                                        accountManagerLIstAdapter.notifyDataSetChanged();
                                        // When the last row has been removed, the screen switches
                                        // to the empty state with the placeholder and add button.
                                        if (classificationManagementBeanAllList == null || classificationManagementBeanAllList.size() <= 0) {
                                            tlTop.setVisibility(View.GONE);
                                            recyclerviewTeams.setVisibility(View.GONE);
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            btnPersonalCenterReceivingAddrConfirm.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // If the list is already empty when the response arrives,
                                        // the empty state is shown without removing anything.
                                        tlTop.setVisibility(View.GONE);
                                        recyclerviewTeams.setVisibility(View.GONE);
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        btnPersonalCenterReceivingAddrConfirm.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(AccountManagerListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        final SupplierApplication mapplication = (SupplierApplication) getApplicationContext();
                                        mapplication.imdata.setUserLoginState(false);
                                        gotoActivity(AccountManagerListActivity.this, LoginActivity.class, true, 0x000f);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(AccountManagerListActivity.this, "", "\n" + message);
                            }

                        } catch (Exception e) {
                            // The message asks for a refresh because the list may no longer match
                            // the server after an unreadable delete response.
                            MessageDialog.show(AccountManagerListActivity.this, "", "\n删除结果异常，请刷新列表！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry resends the delete with the same id and row position; cancel marks
                        // the user logged out.
                        SelectDialog.show(AccountManagerListActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WaitDialog.show(AccountManagerListActivity.this, "加载中");
                                deleteUserByUserId(id, type);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final SupplierApplication mapplication = (SupplierApplication) getApplicationContext();
                                mapplication.imdata.setUserLoginState(false);
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The button width is the dp70 dimension in pixels, and MATCH_PARENT height makes it
            // as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(AccountManagerListActivity.this)
                    .setBackground(R.drawable.selector_red_gp)
                    .setImage(null)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right-side menu gets an item, so the click listener needs to handle only
            // the right direction.
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。
        }
    };

    /***
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first, so the row slides back whether or not a delete request
            // follows.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            // A tap on the right-side delete sends the request at once, with no confirmation,
            // using the row's user id and its adapter position.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && classificationManagementBeanAllList != null && classificationManagementBeanAllList.size() > 0) {
                StoreChildBean storeChildBean = classificationManagementBeanAllList.get(adapterPosition);
                if (storeChildBean != null) {
                    String deleteUserId = storeChildBean.getUserId();
                    deleteUserByUserId(deleteUserId, adapterPosition);
                }
            }
        }
    };

    @Override
    public void btnCancle() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any child that returns 100 triggers a reload. The reload
        // uses the raw search text, without the space removal the search button applies.
        if (resultCode == 100) {
            queryParamsText = etNamePhone.getText().toString();
            queryUserList(queryParamsText);
        }
    }
}
