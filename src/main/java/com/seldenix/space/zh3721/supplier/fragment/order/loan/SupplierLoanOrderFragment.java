/*
 * Shows one tab of a supplier's borrowed-goods orders as a paged list with pull-to-refresh, and
 * lets the user export one order to a spreadsheet and share it through WeChat. The fragment
 * arguments choose the tab and an optional purchase code. The tab maps to a settlement-status
 * filter, and the purchase code acts as a search term. getMyOrders posts a signed request for one
 * page and merges the rows into orderBeanAllList, which the adapter shares. loadType decides
 * whether a page replaces the list or extends it, and offset holds the next page number. Export
 * posts a signed request and downloads the returned file into the external cache, and a download
 * listener then passes the saved file to the WeChat share method.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.loan;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.seldenix.space.zh3721.supplier.adapter.loan.SuplierLoanAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.fragment.BaseFragmentNew;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.loan.SuplierLoanBean;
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
import com.seldenix.space.zh3721.supplier.ui.order.loan.SupplierLoanDetailsActivity;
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
 * Acts as the adapter's callback for row buttons and row taps, and as the refresh listener of the
 * swipe layout, so each user action on the list ends up in one of the methods below.
 */
public class SupplierLoanOrderFragment extends BaseFragmentNew implements SuplierLoanAdapter.IHomeGoodCallBack, OnRefreshListener {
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
    private Unbinder unbinder;

    /**
     * Index of the tab this fragment shows, read from the arguments in onAttach(Context) and
     * turned into orderState there.
     */
    private int tabNumber = 0;
    /**
     * limit is the page size sent as "size", and offset is the next page number sent as "page".
     * Every reload sets offset to 1 and requests page 1; after that, only a non-empty response
     * moves offset forward.
     */
    private int limit = 10, offset = 0;
    /**
     * Tells the response handler how to merge a page: 1 for the first load or a search reload, 2
     * for load-more, 3 for pull-to-refresh or a return from another screen. Values 1 and 3 replace
     * the list; 2 appends to it.
     */
    private int loadType = 1;
    /**
     * Settlement-status filter. -1 means no filter, and in that case no "settleStatus" key is
     * added to the request.
     */
    private int orderState = -1;
    /**
     * One list instance, also held by the adapter, so clearing or filling it and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    private List<SuplierLoanBean> orderBeanAllList = new ArrayList<>();
    private SuplierLoanAdapter orderSecondAdapter = null;
    private final int SDK_PAY_FLAG = 1;
    private OrderHandler orderHandler = new OrderHandler();
    private boolean isOnAttach = false;

    private IWXAPI api;

    /**
     * Search term sent as "purchaseCode" only when it is not empty. It comes from the "search"
     * argument or from regetData.
     */
    private String purchaseCode = "";

    /**
     * Stores the tab index and search text as arguments so that onAttach(Context) can read them
     * back, including after the system recreates the fragment.
     */
    public static SupplierLoanOrderFragment newInstance(int tabNumber, String search) {
        Bundle args = new Bundle();
        args.putInt("tabNumber", tabNumber);
        args.putString("search", search);
        SupplierLoanOrderFragment fragment = new SupplierLoanOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports the flag that onAttach(Activity) sets.
     */
    public boolean getIsOnAttach() {
        return isOnAttach;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isOnAttach = true;
    }

    @Override
    public void buttonOperate(int position, String orderStr) {
        // The position is used directly as an index into the shared list, so it has to be a valid
        // row of what the adapter currently shows.
        SuplierLoanBean orderBean = orderBeanAllList.get(position);
        if (orderBean == null) {
            return;
        }
        // Only the "导出" (export) action is handled. It asks for confirmation first, and only the
        // confirm button calls exportExcelOrder; cancel just closes the dialog.
        if (!StringUtils.isEmpty(orderStr)) {
            if (orderStr.equals("导出")) {
                SelectDialog.show(getActivity(), "", "\n确定要导出吗？", "确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                exportExcelOrder(orderBean);
                            }
                        }
                        , "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            }
        }
    }

    @Override
    public void gotoDetailed(int position) {
        // Opens the detail screen with the row's id under the key "orderId".
        SuplierLoanBean bean = orderBeanAllList.get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", bean.getId());
            goToActivity(getActivity(), SupplierLoanDetailsActivity.class, bundle);
        }
    }

    /**
     * Sets the attach flag and always returns true, whatever state the fragment is in.
     */
    public boolean isOnAttach() {
        isOnAttach = true;
        return true;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {

        // Inflates with no parent view. ButterKnife then binds the annotated fields, and every
        // later view access depends on that binding.
        View view = inflater.inflate(R.layout.fg_supplier_purchase_order_tab, null);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecorationBottom itemDecoration = new DividerItemDecorationBottom(getActivity(), layoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_10));
        swipeTarget.addItemDecoration(itemDecoration);//分割线
        layoutManager.setOrientation(RecyclerView.VERTICAL);//设置上下滑动
        swipeTarget.setLayoutManager(layoutManager);//布局管理
        // The adapter receives the same list object that getMyOrders changes, so the adapter never
        // keeps its own copy of the data.
        orderSecondAdapter = new SuplierLoanAdapter(getActivity(), orderBeanAllList, getActivity(), this);
        swipeTarget.setAdapter(orderSecondAdapter);
        orderSecondAdapter.iHomeGoodCallBack(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore("没有更多订单了...");
        // Starts with load-more enabled. loadMoreFinish(false, true) means the list is not empty
        // and more data may follow; the response handler changes this after each page.
        swipeTarget.loadMoreFinish(false, true);
        // Load-more asks for the page that offset currently points to. With loadType set to 2, the
        // result is appended instead of replacing the list.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            getMyOrders(limit, offset);
        });
        tvTips.setText("暂无订单");
        // Creates the WeChat API object used later by ShareFileToWeiXin. The share step cannot
        // work until this line has run in onCreateView.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the ButterKnife views when the view is destroyed and clears the reference, so a
        // second call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first time the fragment becomes visible, it loads page 1. loadType keeps its current
        // value, which is 1 at first, so the list is replaced.
        offset = 1;
        getMyOrders(limit, 1);
    }

    /**
     * description：获取借货订单列表
     *
     * @param limit  每页条数
     * @param offset 页码
     */
    private void getMyOrders(int limit, int offset) {
        // Builds a body with "size", "page" and "data". The data object carries the supplier and
        // user ids and, when set, the status filter and purchase code.
        Map<String, Object> map = new HashMap<String, Object>();
        NormalActivity normalActivity = (NormalActivity) getActivity();
        // Returns without a request when the fragment has no activity, because the ids, the token
        // and the body builder all come from the host NormalActivity.
        if (normalActivity == null) {
            return;
        }

        JSONObject dataJson = new JSONObject();
        dataJson.put("supplierId", normalActivity.getSupplierId());
        dataJson.put("userId", normalActivity.getUserCode());
        if (orderState != -1) {
            dataJson.put("settleStatus", orderState);
        }
        if (!StringUtils.isEmpty(purchaseCode)) {
            dataJson.put("purchaseCode", purchaseCode);
        }
        map.put("size", limit);
        map.put("page", offset);

        map.put("data", dataJson);
        // The signature is computed over the map before "sign" is added, so the sign value is not
        // part of what it signs. Adding "sign" first would change the signed content.
        String sign = ApiSignGateway.getSignAll(map, normalActivity, 2, normalActivity.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String appApiUrl = new UrlUtils().api_gateway_getLendOrderList;
        PostRequest<String> postRequest = OkGo.<String>post(appApiUrl, true, true, normalActivity);
        // Tags the request with its own URL so it can be identified by that URL.
        postRequest.tag(appApiUrl);

        RequestBody requestBody = normalActivity.mapToBody(map);

        postRequest.upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    // Stops both the refresh and the load-more spinners before parsing, so they
                    // stop even when the response is an error.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);

                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                    int responseCode = gatewayReturnBean.getCode();
                    String responseMsg = gatewayReturnBean.getMessage();
                    // Code 2000 with status "OK" is success. Code 99204 means the login has
                    // expired. Any other code, or 2000 without "OK", shows the server message.
                    if (responseCode == 2000) {
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String dataResult = gatewayReturnBean.getData();
                            // An empty data string or the literal "[]" counts as no rows and goes
                            // to the else branch below, without being parsed.
                            if (!StringUtils.isEmpty(dataResult) && !dataResult.equals("[]")) {
                                List<SuplierLoanBean> basicBeanList = JSON.parseObject(dataResult, new TypeReference<List<SuplierLoanBean>>() {
                                });
                                if (basicBeanList != null) {
                                    if (basicBeanList != null && basicBeanList.size() > 0) {
                                        // Updates the field, not the method parameter of the same
                                        // name. For example, after page 1 returns rows, offset
                                        // becomes 2, and the next load-more requests page 2.
                                        SupplierLoanOrderFragment.this.offset++;
                                        if (loadType == 1 || loadType == 3) {
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            // For a reload or a refresh, the old rows are dropped
                                            // before the new page is added, so the list holds only
                                            // page 1.
                                            if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                                orderBeanAllList.clear();
                                            }
                                            orderBeanAllList.addAll(basicBeanList);
                                        } else if (loadType == 2) {
                                            orderBeanAllList.addAll(basicBeanList);
                                        }
                                        orderSecondAdapter.notifyDataSetChanged();

                                        // Compares with the literal 10, not with limit. A full
                                        // page of 10 rows keeps load-more open, and 7 rows mark
                                        // the end. If the last page is exactly 10 rows, the next
                                        // load-more returns no data and ends it there.
                                        if (basicBeanList.size() >= 10) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                            } else {
                                // When there are no rows, a reload or refresh empties the list. A
                                // load-more keeps the rows already shown and only marks that
                                // nothing more follows.
                                if (loadType == 1 || loadType == 3) {
                                    orderBeanAllList.clear();
                                    orderSecondAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            WaitDialog.dismiss();
                            MessageDialog.show(getActivity(), "", "\n" + responseMsg);
                        }
                    } else if (responseCode == 99204) {
                        WaitDialog.dismiss();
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
                        MessageDialog.show(getActivity(), "", "\n" + responseMsg);
                    }
                    // Runs after every handled response code. It shows the empty placeholder when
                    // the list has no rows and the list view otherwise.
                    if (orderBeanAllList != null && orderBeanAllList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        swipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                    swipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(getActivity(), "", "\n订单查询失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error stops both spinners and re-enables load-more. It leaves the list
                // as it is and shows no message.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                swipeTarget.loadMoreFinish(false, true);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the blocking wait dialog when the request starts. Each exit path of
                // onSuccess and onError dismisses it.
                WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
            }
        });
    }

    /**
     * Search entry point. It stores the new purchase code and reloads from page 1, which replaces
     * the list. An empty string removes the purchase-code filter.
     */
    public void regetData(String search) {
        purchaseCode = search;
        loadType = 1;
        offset = 1;
        getMyOrders(limit, 1);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh. It resets to page 1 with loadType 3, so the response replaces the list.
        loadType = 3;
        offset = 1;
        getMyOrders(limit, 1);
    }

    /**
     * Reads the system-wide brightness setting. It returns 0 when the setting cannot be found,
     * because the exception is ignored.
     */
    public static int getScreenBrightness(Activity activity) {
        int value = 0;
        ContentResolver cr = activity.getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return value;
    }


    /**
     * 设置当前屏幕亮度值
     * 0--255
     */
    private void setScreenBrightness(int value) {
        // Converts the 0 to 255 value to the 0.0 to 1.0 range of a window attribute. For example,
        // 128 becomes about 0.502. It changes only this activity's window, not the system setting.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        float f = value / 255.0f;
        params.screenBrightness = f;
        getActivity().getWindow().setAttributes(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 triggers a refresh-style reload of page 1, whatever the result code is.
        if (requestCode == 188) {
            loadType = 3;
            offset = 1;
            getMyOrders(limit, 1);
        }

        // Request code 1004 reloads page 1 only when the result code is 1002.
        if (requestCode == 1004 && resultCode == 1002) {
            loadType = 1;
            offset = 1;
            getMyOrders(limit, 1);
        }
    }

    /**
     * Reads the arguments at attach time, before the first load can run. The purchase code from
     * the arguments overwrites any earlier value.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("tabNumber")) {
            tabNumber = bundle.getInt("tabNumber", 0);
        }
        if (bundle != null && bundle.containsKey("search")) {
            purchaseCode = bundle.getString("search");
        }
        // Maps the tab to a status filter: 0 gives -1 (no filter), 1 gives 0, 2 gives 1 and 3
        // gives 5. Any other tab index leaves orderState as it was.
        if (tabNumber == 0) {
            orderState = -1;
        } else if (tabNumber == 1) {
            orderState = 0;
        } else if (tabNumber == 2) {
            orderState = 1;
        } else if (tabNumber == 3) {
            orderState = 5;
        }
    }


    /**
     * description：导出订单
     *
     * @param suplierLoanBean
     */
    private void exportExcelOrder(SuplierLoanBean suplierLoanBean) {
        // Unlike getMyOrders, this method does not check for a null activity, so it expects the
        // fragment to be attached when the confirm button is pressed.
        NormalActivity normalActivity = (NormalActivity) getActivity();

        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject dataJson = new JSONObject();
        dataJson.put("id", suplierLoanBean.getId());
        map.put("data", dataJson);

        // As in the list request, the signature covers only the "data" map and is added
        // afterwards. The body is serialized JSON with a UTF-8 content type.
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, normalActivity.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String parm = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parm);

        String appApiUrl = new UrlUtils().api_gateway_exportLendOrder;
        PostRequest<String> postRequest = OkGo.<String>post(appApiUrl, true, true, normalActivity);
        postRequest.tag(appApiUrl);
        postRequest.upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int responseCode = gatewayReturnBean.getCode();
                    String responseMsg = gatewayReturnBean.getMessage();
                    if (responseCode == 2000) {
                        Bundle bundle = new Bundle();
                        // Going further needs code 2000, status "OK" and a data object with a
                        // non-empty "excelUrl". If any of these is missing, the dialog closes and
                        // nothing else happens.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String dataString = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(dataString)) {
                                JSONObject excelJson = JSONObject.parseObject(dataString);
                                if (excelJson != null && excelJson.containsKey("excelUrl")) {
                                    String excelPath = excelJson.getString("excelUrl");
                                    if (!StringUtils.isEmpty(excelPath)) {
                                        mDownLoadPath = excelPath;
                                        // Starts a background download through HttpDownloader into
                                        // a folder named from the two Chinese parts shown. It runs
                                        // alongside the OkDownload call below.
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                HttpDownloader httpDownloader = new HttpDownloader();
                                                String name = fileName;
                                                // The file name is the last 18 characters of the
                                                // URL. For example, a URL ending in
                                                // "/files/order_12345678.xls" gives
                                                // "order_12345678.xls". A URL shorter than 18
                                                // characters keeps the previous fileName, which
                                                // starts as an empty string.
                                                if (!StringUtils.isEmpty(excelPath) && excelPath.length() >= 18) {
                                                    name = excelPath.substring(excelPath.length() - 18, excelPath.length());
                                                    fileName = name;
                                                }
                                                String appPath = "借货订单" + "导出明细/";
                                                httpDownloader.downfile(excelPath, appPath, name);   //在指定目录下下载文件
                                            }
                                        }.start();
                                        // Takes the same last-18-characters name on the main
                                        // thread and stores it in fileName. The background thread
                                        // also writes fileName.
                                        if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                                            fileName = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
                                        }
                                        // Passes the order code, not the id. The listener uses it
                                        // to name the shared file.
                                        downloadExportFile(mDownLoadPath, getActivity(), suplierLoanBean.getOrderCode());
                                    }
                                }
                            }
                        }
                    } else if (responseCode == 99204) {
                        WaitDialog.dismiss();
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
                        MessageDialog.show(getActivity(), "", "\n" + responseMsg);
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                    MessageDialog.show(getActivity(), "", "\n导出失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On a network error the user can retry, which repeats the whole export with the
                // same order. The other button clears the stored login state.
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The retry button sends the export request again.
                                exportExcelOrder(suplierLoanBean);
                            }
                        }
                        , "取消", new DialogInterface.OnClickListener() {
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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the wait dialog when the export request starts. onSuccess and onError
                // dismiss it.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * Name derived from the export URL. It is shared by the download thread and the success
     * handler.
     */
    String fileName = "";

    /**
     * description：下载
     *
     * @param url
     * @param context
     */
    private void downloadExportFile(String url, Context context, String orderCode) {
        // Downloads the file into the app's external cache directory. ExportDownloadListener shares
        // it once it is saved.
        GetRequest<File> request = OkGo.get(url);
        // Sets the shared OkDownload folder to the app's external cache directory before the task
        // is created, so the saved file lands there.
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // Creates the task keyed by the URL, saves it, attaches a listener for this order and
        // starts it. The listener's onFinish is what triggers sharing.
        OkDownload//
                .request(url, request)//
                .save()//
                .register(new ExportDownloadListener(orderCode))//
                .start();
    }

    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int code = msg.what;
        }
    }

    private int beforeProcess = 100;

    class ExportDownloadListener extends DownloadListener {
        /**
         * Holds the order code passed to the constructor and uses it as the visible file name when
         * sharing.
         */
        private String orderId = "";

        public ExportDownloadListener(String orderId) {
            super("Mp3StoreDownloadListener");
            this.orderId = orderId;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
            // A failed download only prints the stack trace. No share happens, and the user sees
            // no message.
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File t, Progress progress) {
            // Records the saved file's path and builds the shared name from the order code plus
            // the file extension. For example, code "LO001" and path "/cache/order_12345678.xls"
            // give "LO001.xls". The path needs a '.' for the extension step to work.
            mDownLoadPath = t.getAbsolutePath();
            secondTitle = orderId + mDownLoadPath.substring(mDownLoadPath.lastIndexOf("."));
            // Scene 0 is WeChat's chat-session scene, so the file is offered for sending in a
            // chat.
            ShareFileToWeiXin(0, "借货订单", secondTitle, mDownLoadPath);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    // 文件名称
    private String mainTitle = "";
    /**
     * Display name of the shared file, set when the download finishes.
     */
    private String secondTitle = "";
    /**
     * Holds the export URL first, and after the download finishes it holds the local file path.
     */
    private String mDownLoadPath = "";

    /**
     * 文件分享到微信
     */
    private void ShareFileToWeiXin(int type, String title, String content, String filePath) {

        //本地文件路径
        WXFileObject file = new WXFileObject();
        // Sets the file size limit to 10 MB (10 * 1024 * 1024 = 10,485,760 bytes) on the WeChat
        // file object.
        file.setContentLengthLimit(10 * 1024 * 1024);
        file.setFilePath(filePath);

        // The title puts the fixed label and the file name on separate lines, and the description
        // repeats the file name.
        WXMediaMessage msg = new WXMediaMessage(file);
        //设置文件名称
        msg.title = (title + "\n" + content);
        //设置文件描述
        msg.description = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so each share request
        // gets a distinct value.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The caller passes the scene directly; this class passes only 0.
        req.scene = type;
        // Uses the API object created in onCreateView, so sharing works only after the fragment's
        // view has been created.
        api.sendReq(req);
    }
}
