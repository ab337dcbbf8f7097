/*
 * Shows one tab of the supplier's purchase orders as a paged, pull-to-refresh list and lets the
 * user act on each order. The tab number and search code come in through the fragment arguments,
 * which onAttach(Context) turns into an order status filter and a purchase code. Those feed
 * getMyOrders, which posts a signed page request. Its callback either replaces or appends to the
 * shared orderBeanAllList, depending on loadType, and advances offset when a page arrives. Adapter
 * callbacks open the delivery or detail screens, or run an export that downloads the returned file
 * and shares it to WeChat.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.purchase;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.order.pruchase.SupplierPurchaseOrderTabAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.fragment.BaseFragmentNew;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.purchase.SupplierPurchaseOrderBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Progress;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.GetRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.netutils.task.DownloadListener;
import com.seldenix.space.zh3721.supplier.netutils.task.OkDownload;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.order.OrderDeliverGoodsActivity;
import com.seldenix.space.zh3721.supplier.ui.order.purchase.PurchaseOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.HttpDownloader;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.DividerItemDecorationBottom;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as both the adapter's button callback and the swipe layout's refresh listener, so all
 * list interaction comes back into this class.
 */
public class SupplierPurchaseOrderTabFragment extends BaseFragmentNew implements SupplierPurchaseOrderTabAdapter.IHomeGoodCallBack, OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    private Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    //页面标识
    private int tabNumber = 0;
    /**
     * Page size sent as "size"; the success handler compares each page against a literal 10 rather
     * than this field, so the two must change together.
     */
    private int limit = 10;
    /**
     * One-based page number sent as "page". Every full reload resets it to 1, and every non-empty
     * page that comes back increments it, so load-more always asks for the next unread page.
     */
    private int offset = 0;
    private int loadType = 1;//1：初始化加载 2：上拉加载更多  3：刷新
    //订单状态
    private int orderState = 0;
    /**
     * The single list the adapter renders. Mode 1 and mode 3 replies clear it before filling it,
     * and mode 2 replies append to it. The adapter receives this same instance, so clear and
     * addAll are always followed by notifyDataSetChanged.
     */
    private List<SupplierPurchaseOrderBean> orderBeanAllList = new ArrayList<>();
    private SupplierPurchaseOrderTabAdapter orderSecondAdapter = null;
    private final int SDK_PAY_FLAG = 1;
    /**
     * Handler whose handleMessage has an empty switch, so any message posted to it is ignored.
     */
    private OrderHandler orderHandler = new OrderHandler();
    private boolean isOnAttach = false;
    private String purchaseCode = "";
    private int beforeProcess = 100;
    /**
     * Holds the remote file path from the export reply and is later overwritten with the local
     * path of the finished download.
     */
    private String mDownLoadPath = "";
    /**
     * File name used by the background HttpDownloader thread; it keeps its previous value when the
     * path is shorter than 18 characters.
     */
    String fileName = "";
    private String mainTitle = "";
    /**
     * Short label for the WeChat share, taken as the last 18 characters of the downloaded file's
     * path; it keeps its previous value when the path is shorter.
     */
    private String secondTitle = "";

    // 微信相关
    private IWXAPI api;

    /**
     * Packs the tab index and search text into the arguments. onAttach(Context) reads them back
     * before any request is sent, so a fragment built without this factory filters with tab 0 and
     * an empty purchase code.
     */
    public static SupplierPurchaseOrderTabFragment newInstance(int tabNumber, String search) {
        Bundle args = new Bundle();
        args.putInt("tabNumber", tabNumber);
        args.putString("search", search);
        SupplierPurchaseOrderTabFragment activity = new SupplierPurchaseOrderTabFragment();
        activity.setArguments(args);
        return activity;
    }

    /**
     * Records that the fragment has been attached through the Activity overload. getIsOnAttach
     * reports this flag.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isOnAttach = true;
    }

    public boolean getIsOnAttach() {
        return isOnAttach;
    }


    /**
     * Called by the adapter when an order's action button is tapped; buttonType is matched against
     * the literal button captions, and any other caption does nothing.
     */
    @Override
    public void buttonOperate(int position, String buttonType) {
        // 要执行的具体业务 从这里进行判断并处理
        final SupplierPurchaseOrderBean orderBean = orderBeanAllList.get(position);
        // The list can hold null entries only if the parsed JSON contained them; such rows are
        // skipped instead of crashing on getOrderId.
        if (orderBean == null)
            return;

        if (!StringUtils.isEmpty(buttonType)) {
            Bundle bundle;
            // Export asks for confirmation first. Confirming starts exportExcelOrder for this
            // order, and cancelling does nothing.
            if (buttonType.equals("导出")) {
                SelectDialog.show(getActivity(), "", "\n确定要导出吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exportExcelOrder(orderBean.getOrderId());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消时的动作写在这里（可选）
                    }
                });

            } else if (buttonType.equals("发货")) {
                // The delivery screen receives the order id under "purchaseOrderId", together with
                // orderType 2.
                bundle = new Bundle();
                bundle.putInt("purchaseOrderId", orderBean.getOrderId());
                bundle.putInt("orderType", 2);
                Intent mIntent = new Intent(getActivity(), OrderDeliverGoodsActivity.class);
                mIntent.putExtras(bundle);
                // Request code 1004 is matched in onActivityResult. A result of 1002 there reloads
                // the list from page 1, which shows the order's new state.
                startActivityForResult(mIntent, 1004);
            } else if (buttonType.equals("确认")) {
                // 确认到详情页面去操作
                bundle = new Bundle();
                bundle.putInt("orderId", orderBean.getOrderId());
                Intent mIntent = new Intent(getActivity(), PurchaseOrderDetailedActivity.class);
                mIntent.putExtras(bundle);
                startActivityForResult(mIntent, 1004);
            }
        }
    }

    /**
     * A tap on the row body opens the detail screen without requesting a result, so returning from
     * it does not reload the list.
     */
    @Override
    public void gotoDetailed(int position) {
        SupplierPurchaseOrderBean orderBean = orderBeanAllList.get(position);
        if (orderBean != null) {
            Bundle data = new Bundle();
            data.putInt("orderId", orderBean.getOrderId());
            goToActivity(getActivity(), PurchaseOrderDetailedActivity.class, data);
        }
    }

    /**
     * Unlike getIsOnAttach, this sets the attach flag as a side effect and always returns true,
     * whatever the fragment's real state.
     */
    public boolean isOnAttach() {
        isOnAttach = true;
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields to this inflated view, and the binding must exist
        // before any of those fields is touched below or in the network callbacks.
        View view = inflater.inflate(R.layout.fg_supplier_purchase_order_tab, null);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecorationBottom divider = new DividerItemDecorationBottom(getActivity(), layoutManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_10));
        swipeTarget.addItemDecoration(divider);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);

        // The adapter is handed the same orderBeanAllList instance and the tab number, and this
        // fragment is registered as its callback so button and row taps reach buttonOperate and
        // gotoDetailed.
        orderSecondAdapter = new SupplierPurchaseOrderTabAdapter(getActivity(),
                orderBeanAllList, getActivity(), this, tabNumber);
        swipeTarget.setAdapter(orderSecondAdapter);
        orderSecondAdapter.iHomeGoodCallBack(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore("没有更多订单了...");
        // Starts the footer in the "more may follow" state so the first scroll to the bottom can
        // trigger load-more. The second argument is the flag the success handler later sets to
        // false when a page comes back short.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the current offset, which the last successful page already
                // advanced, and mode 2 makes the reply append rather than replace.
                loadType = 2;
                getMyOrders(limit, offset);

            }
        });
        tvTips.setText("暂无订单");
        // 微信初始化（因为分享到微信）
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        return view;
    }


    /**
     * 懒加载时请求数据
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Pages are numbered from 1, so the first lazy load moves offset off its initial 0.
        // loadType is still its default of 1, so this reply replaces the list.
        offset = 1;
        getMyOrders(limit, offset);
    }

    //获得各种状态订单的
    private void getMyOrders(int limit, int offset) {
        // Builds the paged query, with the filter fields nested under "data" and the paging fields
        // alongside. It posts the query to the purchase order list endpoint and keeps the list,
        // the footer and the empty view consistent with the reply. It returns without a request
        // when the fragment has no host activity, since all credentials come from the
        // NormalActivity.
        Map<String, Object> par = new HashMap<>();
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) return;
        JSONObject params = new JSONObject();
        params.put("supplierId", normalActivity.getSupplierId());
        params.put("userId", normalActivity.getUserCode());
        params.put("status", orderState);
        if (!StringUtils.isEmpty(purchaseCode))
            params.put("purchaseCode", purchaseCode);


        par.put("size", limit);
        par.put("page", offset);
        par.put("data", params);
        // Java evaluates the argument before the put, so the signature is computed over size, page
        // and data only, without a "sign" entry. Any parameter added after this line is left out
        // of the signature.
        par.put("sign", ApiSignGateway.getSignAll(par, normalActivity, 2, normalActivity.getAuthorizationAccessToken(), true));

        String url = new UrlUtils().api_gateway_purchaseOrderList;
        // The request is tagged with its URL, so overlapping loads from refresh and load-more
        // share one tag.
        OkGo.<String>post(url, true, true, normalActivity)
                .tag(url)
                .upRequestBody(normalActivity.mapToBody(par))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            // Both swipe spinners are stopped before the body is parsed, so they
                            // also stop when parsing throws.
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            String rspJson = response.body();
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(rspJson, GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    String dataJson = gatewayReturnBean.getData();
                                    // An empty body and a literal "[]" are both treated as "no
                                    // orders", and neither increments the page number.
                                    if (!StringUtils.isEmpty(dataJson) && !dataJson.equals("[]")) {
                                        List<SupplierPurchaseOrderBean> list = JSON.parseObject(dataJson, new TypeReference<List<SupplierPurchaseOrderBean>>() {
                                        });
                                        if (list != null && list.size() > 0) {
                                            // Advances only on a non-empty page. For example, page
                                            // 1 returns 10 orders and offset becomes 2; load-more
                                            // then fetches page 2, which returns 4 orders, offset
                                            // becomes 3, and the footer is told no more pages
                                            // remain.
                                            SupplierPurchaseOrderTabFragment.this.offset++;
                                            // Modes 1 (initial or search reload) and 3
                                            // (pull-to-refresh) replace the whole list; mode 2
                                            // appends. loadType is never reset after a reply, so
                                            // the next trigger must set it.
                                            if (loadType == 1 || loadType == 3) {
                                                swipeTarget.setVisibility(View.VISIBLE);
                                                //初始化加载
                                                if (orderBeanAllList != null && orderBeanAllList.size() > 0)
                                                    orderBeanAllList.clear();
                                                orderBeanAllList.addAll(list);
                                            } else if (loadType == 2) {
                                                //上拉加载更多
                                                orderBeanAllList.addAll(list);
                                            }
                                            orderSecondAdapter.notifyDataSetChanged();

                                            // 不满一页说明没有更多数据
                                            if (list.size() >= 10) {
                                                // A full page of 10 or more keeps load-more enabled;
                                                // any shorter page marks the end of the data.
                                                swipeTarget.loadMoreFinish(false, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    } else {
                                        //返回数据为空  如果是刷新的话，将数据清空
                                        if (loadType == 1 || loadType == 3) {
                                            // An empty reload clears what was shown before, so a
                                            // new search with no matches does not leave stale
                                            // orders on screen.
                                            orderBeanAllList.clear();
                                            orderSecondAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else if (loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else if (code == 99204) {
                                    WaitDialog.dismiss();
                                    // 跳转到登录界面
                                    // 登录状态存储的文件信息清空
                                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Expired login: after the user confirms, the
                                            // application's login state is set to false, the login
                                            // screen is opened and every activity tracked by
                                            // AppManager is finished.
                                            dialog.dismiss();
                                            ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                                            goToActivity(getActivity(), LoginActivity.class);
                                            AppManager.getAppManager().finishAllActivity();
                                        }
                                    });
                                } else {
                                    WaitDialog.dismiss();
                                    MessageDialog.show(getActivity(), "", "\n" + message);
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                // 跳转到登录界面
                                // 登录状态存储的文件信息清空
                                MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n" + message);
                            }
                            // Runs after every parsed reply, including error codes, so the empty
                            // placeholder appears whenever the shared list ends up with no orders.
                            if (orderBeanAllList != null && orderBeanAllList.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                swipeTarget.setVisibility(View.VISIBLE);
                                rlEmptShow.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // The exception path checks the views and activity for null, since the
                            // reply can arrive after the fragment has been detached or its views
                            // unbound.
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setRefreshing(false);
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                            if (getActivity() != null)
                                MessageDialog.show(getActivity(), "", "\n订单数据加载失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure the footer is reset to "more may follow", so the
                        // user can scroll again to retry the same page; offset is left unchanged.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeTarget.loadMoreFinish(false, true);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Replaces the search code, which keeps applying to later pages and refreshes, and reloads
     * from page 1 in replace mode.
     */
    public void regetData(String purchaseCode) {
        this.purchaseCode = purchaseCode;
        loadType = 1;
        offset = 1;
        getMyOrders(limit, offset);
    }
    /**
     * Pull-to-refresh restarts at page 1 in mode 3, which replaces the list like an initial load.
     */
    @Override
    public void onRefresh() {
        loadType = 3;
        offset = 1;
        getMyOrders(limit, offset);
    }

    /**
     * Has no cases in its switch, so messages sent to orderHandler only reach the base Handler
     * implementation.
     */
    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    }
    /**
     * Reads the system brightness setting and returns 0 when the setting does not exist instead of
     * throwing.
     */
    public static int getScreenBrightness(Activity activity) {
        int nowBrightnessValue = 0;
        ContentResolver resolver = activity.getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return nowBrightnessValue;
    }

    /**
     * Maps a 0–255 brightness value onto the window's 0.0–1.0 scale; for example, 128 becomes 128
     * / 255.0 ≈ 0.502. It affects only the host activity's window, not the system setting.
     */
    private void setScreenBrightness(int progress) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.screenBrightness = progress / 255.0f;
        getActivity().getWindow().setAttributes(attributes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 reloads in refresh mode whatever the result code. Request code 1004
        // reloads only when the launched screen returns 1002.
        if (requestCode == 188) {
            loadType = 3;
            offset = 1;
            getMyOrders(limit, offset);
        }
        if (requestCode == 1004 && resultCode == 1002) {
            loadType = 1;
            offset = 1;
            getMyOrders(limit, offset);
        }

    }

    /**
     * Reads the factory arguments on every attach. A tab number outside 0–3 keeps orderState at
     * its previous value, which starts at 0. A missing "search" key leaves purchaseCode as it was.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("tabNumber")) {
            tabNumber = bundle.getInt("tabNumber", 0);
        }
        if (bundle != null && bundle.containsKey("search")) {
            this.purchaseCode = bundle.getString("search");
        }
        // Tab index to status code sent as "status": tab 0 sends 0, tab 1 sends 2, tab 2 sends 13
        // and tab 3 sends 6.
        if (tabNumber == 0) {
            orderState = 0;
        } else if (tabNumber == 1) {
            orderState = 2;
        } else if (tabNumber == 2) {
            orderState = 13;
        } else if (tabNumber == 3) {
            orderState = 6;
        }
    }

    /**
     * Receives OkDownload events for the export file; only completion and errors do anything, and
     * completion shares the saved file to WeChat.
     */
    class ExportDownloadListener extends DownloadListener {
        public ExportDownloadListener() {
            // The string passed to the DownloadListener constructor is its tag. Every instance
            // here uses the same one.
            super("Mp3StoreDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {


            // The field now holds the local saved path instead of the remote URL stored when the
            // export reply arrived.
            mDownLoadPath = file.getAbsolutePath();

            // The share label is the last 18 characters of the local path; a shorter path keeps
            // the previous label, which starts as "".
            if (!StringUtils.isEmpty(mDownLoadPath))
                if (mDownLoadPath.length() >= 18)
                    secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
            // Scene 0 is the WeChat SDK's chat session scene, so the file goes to a conversation
            // the user picks.
            ShareFileToWeiXin(0, "采购订单明细", secondTitle, mDownLoadPath);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }


    /**
     * Asks the gateway for an export of one order. A reply carrying a filePath starts two
     * downloads of that path: an HttpDownloader run on a plain thread, and an OkDownload task
     * whose listener shares the result to WeChat. A network failure offers a retry that repeats
     * the whole request.
     */
    private void exportExcelOrder(final int orderId) {
        final NormalActivity normalActivity = (NormalActivity) getActivity();
        Map<String, Object> par = new HashMap<>();
        JSONObject params = new JSONObject();
        params.put("orderId", orderId);
        params.put("userId", normalActivity.getUserCode());
        par.put("data", params);
        // As in getMyOrders, the signature covers only the "data" entry, because "sign" is added
        // after it is computed.
        par.put("sign", ApiSignGateway.getSignAll(par, getActivity(), 2, normalActivity.getAuthorizationAccessToken(), true));
        String byParam = JSON.toJSONString(par);
        // Unlike the list request, the body here is the map serialized directly as a JSON string
        // rather than going through mapToBody.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), byParam);
        String url = new UrlUtils().api_gateway_purchaseOrderList_export;
        OkGo.<String>post(url, true, true, normalActivity)
                .tag(url)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            String rspJson = response.body();
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(rspJson, GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            if (code == 2000) {
                                Bundle bundle = new Bundle();

                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    String dataJson = gatewayReturnBean.getData();
                                    if (!StringUtils.isEmpty(dataJson)) {
                                        JSONObject jsonObject = JSONObject.parseObject(dataJson);
                                        if (jsonObject != null) {
                                            if (jsonObject.containsKey("filePath")) {
                                                String filePath = jsonObject.getString("filePath");
                                                if (!StringUtils.isEmpty(filePath)) {
                                                    mDownLoadPath = filePath;
                                                    final String path = mDownLoadPath;
                                                    // The download runs on its own thread and is not
                                                    // tracked; nothing waits for it, and it does not
                                                    // touch the views.
                                                    new Thread() {
                                                        @Override
                                                        public void run() {
                                                            HttpDownloader httpDownloader = new HttpDownloader();
                                                            // fileName is the last 18 characters of
                                                            // path. A shorter path keeps whatever
                                                            // fileName held before, initially "".
                                                            if (!StringUtils.isEmpty(path))
                                                                if (path.length() >= 18)
                                                                    fileName = path.substring(path.length() - 18, path.length());
                                                            // The target folder is a fixed relative name, and
                                                            // the file name is the last 18 characters of the
                                                            // remote path. For a 40-character path, that is
                                                            // characters 22 to 39.
                                                            String dir = "采购订单" + "导出明细/";
                                                            httpDownloader.downfile(path, dir, fileName);
                                                        }

                                                    }.start();
                                                    // 下载文件，完成后分享到微信
                                                    downloadExportFile(path, getActivity());
                                                }
                                            }

                                        }
                                    }
                                }

                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                // 跳转到登录界面
                                // 登录状态存储的文件信息清空
                                MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n" + message);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (getActivity() != null)
                                MessageDialog.show(getActivity(), "", "\n导出失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A timeout offers a retry that calls exportExcelOrder again with the same
                        // order id. Cancelling sets the application's login state to false.
                        SelectDialog.show(getActivity(),
                                "",
                                "\n网络连接超时！",
                                "重试",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        exportExcelOrder(orderId);
                                    }
                                },
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                                    }
                                });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                });
    }

    //    下载文件主方法
    private void downloadExportFile(String path, Context context) {

        // OkDownload tasks are keyed by the remote path, so a second export of the same path
        // refers to that task again rather than adding a new key.
        GetRequest<File> request = OkGo.<File>get(path);
        // Saves into the app's external cache directory. This sets the folder on the shared
        // OkDownload instance, so it applies to other downloads as well.
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // save persists the task before start, and the listener registered here is the one that
        // triggers the WeChat share when the file completes.
        OkDownload.request(path, request)
                .save()
                .register(new ExportDownloadListener())
                .start();
    }

    /**
     * 分享文件到微信
     */
    private void ShareFileToWeiXin(int what, String mainTitle, String secondTitle, String path) {
        // Sends a local file to WeChat through the api created in onCreateView, so it needs
        // onCreateView to have run first. The what argument becomes the target scene.
        WXFileObject file = new WXFileObject();
        // Sets a size limit of 10 × 1024 × 1024 = 10,485,760 bytes on the file object.
        file.setContentLengthLimit(10 * 1024 * 1024);
        file.setFilePath(path);
        WXMediaMessage msg = new WXMediaMessage(file);
        msg.title = mainTitle + "\n" + secondTitle;
        msg.description = secondTitle;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = what;
        api.sendReq(req);

    }

}
