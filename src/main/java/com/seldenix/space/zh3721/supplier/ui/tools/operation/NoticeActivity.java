/*
 * Shows the signed-in user's notifications in a list that supports pull-to-refresh and load-more,
 * and opens a related screen when a row's button is tapped. initView sets up the list and requests
 * page 1. onRefresh and the load-more listener both call selectNotifyReadLists; the shared
 * loadType field decides whether the response replaces the rows or is appended to them. The shared
 * offset field is the next page to request, and it advances only when a page returns rows. Tapping
 * a row calls modifyNotifyStatusByUser, which posts that row's id; on success it reloads page 1
 * and then navigates according to templateId. Both requests build a signed JSON body and share the
 * same response-code handling.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.operation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.operate.NoticeAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.operate.NoticeBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.order.purchase.PurchaseOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierUserOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.withdrawal.WithdrawalRecordActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.DividerItemDecorationBottom;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the refresh listener for the pull-down layout and as NoticeAdapter's ButtonInterface, so
 * the adapter reports row button taps back through onButtonOnClick.
 */
public class NoticeActivity extends NormalActivity implements OnRefreshListener, NoticeAdapter.ButtonInterface {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * initView hands this list to the adapter, and every load changes the list in place and then
     * calls notifyDataSetChanged on the adapter.
     */
    private NoticeAdapter noticeAdapter = null;
    private ArrayList<NoticeBean> noticeBeanArrayList = new ArrayList<>();

    /**
     * 1 means replace the rows (first load, refresh, reload after marking read) and 2 means append
     * (load-more). The field is set before each request and read in the callback, so it holds
     * whichever trigger ran most recently.
     */
    int loadType = 1;

    /**
     * This value is sent as the size field, and it is also the threshold that keeps load-more
     * enabled, compared against the total number of rows held.
     */
    private int limit = 10;
    /**
     * This is the 1-based page for the next request. It goes up by one after each non-empty page
     * and is reset to 1 by onRefresh and after a notice is marked read. An empty page leaves it
     * unchanged, so the next load-more asks for the same page again.
     */
    private int offset = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        showIvMenuHasBack(true, false, "消息通知", R.color.colorPrimary);
        // Registers with AppManager, whose finishAllActivity runs on the 99204 path below.
        AppManager.getAppManager().addActivity(this);
        // Must run after setContentView, because binding searches the decor view. It must also run
        // before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecorationBottom dividerItemDecorationBottom = new DividerItemDecorationBottom(this, layoutManager.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp);
        dividerItemDecorationBottom.setDrawable(drawable);
        swipeTarget.addItemDecoration(dividerItemDecorationBottom);

        // When the list is scrolled to its end, this switches to append mode and requests page
        // offset, which the previous non-empty response already advanced.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                selectNotifyReadLists(limit, offset);
            }
        });
        swipeTarget.setLayoutManager(layoutManager);
        noticeAdapter = new NoticeAdapter(this, noticeBeanArrayList);
        swipeTarget.setAdapter(noticeAdapter);
        // Load-more starts off (dataEmpty false, hasMore false) until the first response decides
        // whether more pages exist.
        swipeTarget.loadMoreFinish(false, false);

        swipeToLoadLayout.setOnRefreshListener(this);
        noticeAdapter.setButtonSetOnclick(this);
        // First load: loadType is still 1 and offset is still 1, so page 1 fills the empty list.
        selectNotifyReadLists(limit, offset);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * The back button in the title bar only closes this screen.
     */
    @Override
    public void backFinish() {
        this.finish();
    }


    /**
     * 查询用户通知列表
     */
    private void selectNotifyReadLists(int size, int page) {
        ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        // data, page and size are all placed in params before getSignAll receives it, and sign is
        // added only afterwards.
        String userId = getUserCode();
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        params.put("data", jsonObject);
        // page and size travel as strings beside data, not inside it; for example page 2 and size
        // 10 become "2" and "10".
        params.put("page",  ""+page);
        params.put("size", ""+size);
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        // The whole map, sign included, is serialized by fastjson and becomes the JSON POST body.
        String jsonString = JSON.toJSONString(params);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonString);
        UrlUtils urlUtils = new UrlUtils();
        String selectNotifyReadLists = urlUtils.api_gateway_selectNotifyReadLists;
        // The request is tagged with its URL and sent with the sys-id header, the access token
        // header and the user token header.
        PostRequest<String> postRequest = OkGo.<String>post(selectNotifyReadLists, true,true, NoticeActivity.this)
                .tag(selectNotifyReadLists).upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Before parsing, this stops the refresh spinner and closes any wait dialog left
                // by a retry, whatever the response turns out to be.
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String msg = gatewayReturnBean.getMessage();
                    // Rows are read only when the code is 2000 and the status is "OK". A 2000
                    // response with any other status leaves the rows and the load-more state
                    // untouched.
                    if (code == 2000) { // 查询用户通知列表数据
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String dataInfo = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(dataInfo)) {
                                JSONObject contentInfoJsonObj = JSONObject.parseObject(dataInfo);
                                // Rows arrive as a JSON array string under userNotifyRecordList;
                                // an empty string or "[]" counts as no rows.
                                if (contentInfoJsonObj != null && contentInfoJsonObj.containsKey("userNotifyRecordList")) {
                                    String inviteCard = contentInfoJsonObj.getString("userNotifyRecordList");
                                    if (!StringUtils.isEmpty(inviteCard) && !inviteCard.equals("[]")) {
                                        List<NoticeBean> list = JSON.parseObject(inviteCard,
                                                new TypeReference<ArrayList<NoticeBean>>() {
                                                });
                                        // A non-empty page moves offset up by one; for example
                                        // page 1 returning 10 rows makes the next load-more ask
                                        // for page 2.
                                        if (list != null && list.size() > 0) {
                                            offset += 1;
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            if (loadType == 1) {
                                                if (null != noticeBeanArrayList && noticeBeanArrayList.size() > 0) {
                                                    noticeBeanArrayList.clear();
                                                }
                                                noticeBeanArrayList.addAll(list);
                                            } else if (loadType == 2) {
                                                noticeBeanArrayList.addAll(list);
                                            }
                                            noticeAdapter.notifyDataSetChanged();
                                            // This compares the accumulated total, not the size of
                                            // this page, with limit. A first page of 4 rows gives
                                            // 4 < 10 and turns load-more off; a first page of 10
                                            // rows leaves it on.
                                            if (noticeBeanArrayList.size() < limit) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, true);
                                            }

                                        }

                                    } else {
                                        // No rows in this page: a refresh clears the list so
                                        // nothing is shown, while a load-more keeps the existing
                                        // rows. Both cases turn load-more off.
                                        if (loadType == 1) {
                                            if (null != noticeBeanArrayList && noticeBeanArrayList.size() > 0) {
                                                noticeBeanArrayList.clear();
                                            }
                                            noticeAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else if (loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }

                                    }
                                } else {
                                    // When the data object lacks userNotifyRecordList, a refresh
                                    // clears the rows and load-more is turned off in every mode.
                                    if (loadType == 1 && null != noticeBeanArrayList && noticeBeanArrayList.size() > 0) {
                                        noticeBeanArrayList.clear();
                                    }
                                    noticeAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        }
                    } else if (code == 99204) { // token 失效
                        // Code 99204 shows a dialog. Its confirm button marks the user logged out,
                        // opens LoginActivity and finishes every activity registered with
                        // AppManager.
                        WaitDialog.dismiss();
                        MessageDialog.show(NoticeActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(NoticeActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        // Any other code shows the server's message text.
                        WaitDialog.dismiss();
                        MessageDialog.show(NoticeActivity.this, "", "\n" + msg);
                    }
                } catch (Exception e) {
                    // A parse failure keeps the current rows. Load-more stays enabled only when at
                    // least limit rows are already loaded, for example 10 or more when limit is
                    // 10.
                    swipeTarget.loadMoreFinish(false, noticeBeanArrayList.size() >= limit);
                    MessageDialog.show(NoticeActivity.this, "", "\n数据解析失败！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error resets the refresh state and the load-more state the same way a
                // parse failure does, then offers a retry or a cancel.
                swipeToLoadLayout.setRefreshing(false);
                swipeTarget.loadMoreFinish(false, noticeBeanArrayList.size() >= limit);
                WaitDialog.dismiss();
                SelectDialog.show(NoticeActivity.this, "", "\n网络连接超时！",
                        "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                WaitDialog.show(NoticeActivity.this, "加载中");
                                // Retry sends the same size and page that failed, not the current
                                // offset, but loadType is read again when the retried response
                                // arrives.
                                selectNotifyReadLists(size, page);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            // Cancel marks the user logged out and stays on this screen.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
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


    @Override
    public void onRefresh() {
        // Switches to replace mode and sets offset back to 1; the literal 1 passed as the page
        // matches this reset.
        loadType = 1;
        offset = 1;
        selectNotifyReadLists(limit, 1);
    }


    @Override
    public void onButtonOnClick(int pos) {
        // pos indexes the shared list directly. The guard only rejects an empty list, so pos must
        // still lie between 0 and size minus 1.
        if (null != noticeBeanArrayList && noticeBeanArrayList.size() > 0) {
            NoticeBean noticeBean = noticeBeanArrayList.get(pos);
            if (null != noticeBean) {
                int templateId = noticeBean.getTemplateId();
                // The id is the notice to mark as read; templateId and orderId are carried through
                // to choose where to go after success.
                modifyNotifyStatusByUser(noticeBean.getId(), templateId, noticeBean.getOrderId());
            }
        }
    }


    /**
     * 修改用户通知为已读
     */
    private void modifyNotifyStatusByUser(int id, int templateId, int orderId) {
        ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        // The body is built and signed the same way as the list query, but data holds only the
        // notice id and there are no page or size fields.
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        params.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign",sign);
        String jsonString = JSON.toJSONString(params);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonString);
        UrlUtils urlUtils = new UrlUtils();
        String modifyNotifyStatusByUser = urlUtils.api_gateway_modifyNotifyStatusByUser;
        PostRequest<String> postRequest = OkGo.<String>post(modifyNotifyStatusByUser, true, true, NoticeActivity.this)
                .tag(modifyNotifyStatusByUser).upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
        ;
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops any pull-to-refresh spinner and wait dialog before parsing.
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String msg = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            // On success the list is reloaded from page 1 in replace mode, and the
                            // chosen screen is opened in the same step.
                            loadType = 1;
                            offset = 1;
                            selectNotifyReadLists(limit, offset);
                            // templateId 1 opens SupplierUserOrderDetailedActivity and 2 opens
                            // PurchaseOrderDetailedActivity, both with orderId and
                            // isStorageQuantity false. templateId 3 starts
                            // WithdrawalRecordActivity for a result with request code 3300. Any
                            // other value only reloads the list.
                            if (templateId == 1) {
                                bundle.putInt("orderId", orderId);
                                bundle.putBoolean("isStorageQuantity", false);
                                gotoActivity(NoticeActivity.this, SupplierUserOrderDetailedActivity.class, bundle);
                            } else if (templateId == 2) {
                                bundle.putInt("orderId", orderId);
                                bundle.putBoolean("isStorageQuantity", false);
                                gotoActivity(NoticeActivity.this, PurchaseOrderDetailedActivity.class, bundle);
                            } else if (templateId == 3) {
                                Intent userRecordIntent = new Intent(NoticeActivity.this, WithdrawalRecordActivity.class);
                                startActivityForResult(userRecordIntent, 3300);
                            }

                        }
                    } else if (code == 99204) { // token 失效
                        // Handles expiry the same way as the list query: confirming logs the user
                        // out and returns to LoginActivity.
                        WaitDialog.dismiss();
                        MessageDialog.show(NoticeActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(NoticeActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(NoticeActivity.this, "", "\n" + msg);
                    }
                } catch (Exception e) {
                    // A parse failure here changes neither the rows nor the load-more state.
                    MessageDialog.show(NoticeActivity.this, "", "\n数据解析失败！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Retry resends the same id, templateId and orderId, so a successful retry still
                // marks the notice read and navigates.
                WaitDialog.dismiss();
                SelectDialog.show(NoticeActivity.this, "", "\n网络连接超时！",
                        "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                WaitDialog.show(NoticeActivity.this, "加载中");
                                modifyNotifyStatusByUser(id, templateId, orderId);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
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

}
