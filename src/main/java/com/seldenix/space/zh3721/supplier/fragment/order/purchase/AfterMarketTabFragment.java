/*
 * Shows a paged, pull-to-refresh list of one supplier's purchase orders for a single status tab,
 * and lets the user open, ship, confirm or export each order. The tab number and search text come
 * from the arguments bundle in onAttach(Context), which fixes the status code sent to the server.
 * getMyOrders is the single loader: initial load, search, pull refresh, load more and activity
 * results each set loadType and offset, then call it. The adapter holds the same orderBeanAllList
 * instance, so the callback changes that list in place before notifying. Export posts the order
 * id, downloads the returned file, and on finish shares it to a WeChat chat.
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
import com.seldenix.space.zh3721.supplier.adapter.order.pruchase.AfterMarketTabAdapter;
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
import com.seldenix.space.zh3721.supplier.ui.order.aftermarket.AfterMarketDetailActivity;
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
 * 售后市场列表
 */
public class AfterMarketTabFragment extends BaseFragmentNew implements AfterMarketTabAdapter.IHomeGoodCallBack, OnRefreshListener {
    /**
     * Each view below is bound by ButterKnife in onCreateView. None may be used before
     * onCreateView runs or after the unbinder releases them.
     */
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
     * Tab index read from the arguments. It picks orderState in onAttach(Context) and is also
     * passed to the adapter.
     */
    private int tabNumber = 0;
    /**
     * Page size sent as "size". The load callback uses the literal 10, not this field, to decide
     * whether more pages may exist.
     */
    private int limit = 10;
    /**
     * Next page number to request. Pages start at 1, and the success callback adds 1 after each
     * non-empty page.
     */
    private int offset = 0;
    /**
     * Load mode for the next request: 1 replaces the list (first load, search, result from a child
     * screen), 2 appends (load more), 3 replaces (pull refresh).
     */
    private int loadType = 1; //初始加载
    /**
     * Status code sent with the list request, derived from tabNumber.
     */
    private int orderState = 0;
    private Unbinder unbinder;
    /**
     * Backing list shared by reference with the adapter. It must be cleared and filled in place,
     * never reassigned, or notifyDataSetChanged would refresh a stale list.
     */
    private List<SupplierPurchaseOrderBean> orderBeanAllList = new ArrayList<SupplierPurchaseOrderBean>();
    private AfterMarketTabAdapter orderSecondAdapter = null;
    private final int SDK_PAY_FLAG = 1;
    private OrderHandler orderHandler = new OrderHandler();
    private boolean isOnAttach = false;
    /**
     * Optional search term. When non-empty it is sent as "purchaseCode" to filter the list.
     */
    private String purchaseCode = "";

    /**
     * Factory that stores the tab index and search text in the arguments bundle, so
     * onAttach(Context) can read them back even after the fragment is recreated.
     */
    public static AfterMarketTabFragment newInstance(int tab,String search) {
        Bundle bundle = new Bundle();
        bundle.putInt("tabNumber", tab);
        bundle.putString("search", search);
        AfterMarketTabFragment orderSecondFragment = new AfterMarketTabFragment();
        orderSecondFragment.setArguments(bundle);
        return orderSecondFragment;
    }

    /**
     * Records that the fragment has been attached to an activity; getIsOnAttach reports this flag.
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
     * Adapter callback for the action button of the row at position. position must be within
     * orderBeanAllList, since get throws for an out-of-range index before the null check runs. The
     * action is chosen by the button label: "导出" asks for confirmation and then exports, "发货"
     * opens the shipping screen with orderType 2, "确认" opens the order detail screen. Any other
     * label, or an empty one, does nothing.
     */
    @Override
    public void buttonOperate(int position, String operate) {
        SupplierPurchaseOrderBean orderBean = orderBeanAllList.get(position);
        if (orderBean == null) return;
        if (!StringUtils.isEmpty(operate)) {
            if (operate.equals("导出")) {
                SelectDialog.show(getActivity(), "", "\n确定要导出吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exportExcelOrder(orderBean.getOrderId());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (operate.equals("发货")) {
                //发货
                Bundle mBundle = new Bundle();
                mBundle.putInt("purchaseOrderId", orderBean.getOrderId());
                mBundle.putInt("orderType", 2);
                Intent intent = new Intent(getActivity(), OrderDeliverGoodsActivity.class);
                intent.putExtras(mBundle);
                // Request code 1004 is matched in onActivityResult. A result code of 1002 there
                // reloads the list from page 1.
                startActivityForResult(intent, 1004);
            } else if (operate.equals("确认")) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("orderId", orderBean.getOrderId());
                Intent intent = new Intent(getActivity(), PurchaseOrderDetailedActivity.class);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1004);
            }
        }
    }

    //去详情页
    @Override
    public void gotoDetailed(int position) {
        SupplierPurchaseOrderBean orderBean = orderBeanAllList.get(position);
        if (orderBean != null) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("orderId", orderBean.getOrderId());
            goToActivity(getActivity(), AfterMarketDetailActivity.class, mBundle);
        }
    }

    public boolean isOnAttach() {
        isOnAttach = true;
        return true;
    }

    /**
     * Builds the list UI and wires every callback before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params come from the
        // fragment container when the view is attached.
        View view = inflater.inflate(R.layout.fg_supplier_organ_direct_order_tab, null);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecorationBottom dividerItemDecoration = new DividerItemDecorationBottom(getActivity(),
                layoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_10));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // The adapter receives the shared orderBeanAllList, which later loads mutate in place.
        orderSecondAdapter = new AfterMarketTabAdapter(getActivity(), orderBeanAllList, getActivity(), AfterMarketTabFragment.this, tabNumber);// 创建适配器
        swipeTarget.setAdapter(orderSecondAdapter);
        orderSecondAdapter.iHomeGoodCallBack(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        //暂无更多
        swipeTarget.useDefaultLoadMore("没有更多订单了...");
        // Starts with the data-empty flag false and the has-more flag true, so scrolling to the
        // end can fire onLoadMore before the first response arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            /**
             * 加载更多.
             */
            @Override
            public void onLoadMore() {
                // Load more appends: loadType 2, and the current offset is the page after the last
                // non-empty page received.
                loadType = 2;
                getMyOrders(limit, offset);
            }
        });
        tvTips.setText("暂无订单");
        // The WeChat API object is created here. ShareFileToWeiXin uses it, so sharing relies on
        // this view having been created.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // offset is set to 1 to match the page requested. After a non-empty reply it becomes 2, so
        // the next load more asks for page 2.
        offset = 1;
        getMyOrders(limit, 1);
    }

    private IWXAPI api;

    /**
     * 拉去订单信息
     *
     * @param pageSize 每页的条数
     * @param pageNum  第几页  从 1 开始
     */
    private void getMyOrders(int pageSize, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        NormalActivity activity = (NormalActivity) getActivity();
        if (activity == null)
            return;
        JSONObject data = new JSONObject();
        data.put("supplierId", activity.getSupplierId());
        data.put("userId", activity.getUserCode());
        data.put("status", orderState);
        //搜索条件
        if (!StringUtils.isEmpty(purchaseCode)) {
            data.put("purchaseCode", purchaseCode);
        }
        params.put("size", pageSize);
        params.put("page", pageNum);
        params.put("data", data);
        // 签名方法
        String sign = ApiSignGateway.getSignAll(params, activity, 2, activity.getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        UrlUtils util = new UrlUtils();
        String url = util.api_gateway_purchaseOrderList;

        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, activity)//
                .tag(url);
        RequestBody body = activity.mapToBody(params);
        postRequest.<String>upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is closed first, whatever the reply contains.
                WaitDialog.dismiss();
                try {
                    // Both refresh and load-more spinners are stopped, whichever of them started
                    // this request.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    String orderRes = response.body();
                    GatewayReturnBean returnBeanResData = JSON.parseObject(orderRes, GatewayReturnBean.class);
                    int code = returnBeanResData.getCode();
                    String msg = returnBeanResData.getMessage();
                    // Only code 2000 with status "OK" is treated as data. A null or "[]" payload
                    // counts as no orders.
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(returnBeanResData.getStatus()) && returnBeanResData.getStatus().equals("OK")) {
                            String orderString = returnBeanResData.getData();
                            if (!StringUtils.isEmpty(orderString) && !orderString.equals("[]")) {
                                List<SupplierPurchaseOrderBean> orderBeans = JSON.parseObject(orderString, new TypeReference<List<SupplierPurchaseOrderBean>>() {
                                });
                                if (orderBeans != null && orderBeans.size() > 0) {
                                    // The page counter moves forward only when the page had
                                    // orders. An empty page keeps offset, so a retry asks for the
                                    // same page.
                                    offset += 1;
                                    // Replace modes (1 and 3) clear the old rows before adding,
                                    // and make the list visible again in case the empty
                                    // placeholder was showing.
                                    if (loadType == 1 || loadType == 3) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if (orderBeanAllList != null && orderBeanAllList.size() > 0)
                                            orderBeanAllList.clear();
                                        orderBeanAllList.addAll(orderBeans);
                                    } else if (loadType == 2) {
                                        orderBeanAllList.addAll(orderBeans);
                                    }
                                    orderSecondAdapter.notifyDataSetChanged();
                                    // A full page of 10 or more keeps load more enabled. For
                                    // example, 10 rows on page 1 leave offset 2 and allow page 2,
                                    // while 7 rows close load more.
                                    if (orderBeans.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                //数据返回为空，则按照不同的加载方式处理返回结果
                                if (loadType == 1 || loadType == 3) {
                                    orderBeanAllList.clear();
                                    orderSecondAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        } else if (code == 99204) {
                            WaitDialog.dismiss();
                            // On this code the user is told to log in again. Confirming clears the
                            // stored login state, opens the login screen and finishes all
                            // activities through AppManager.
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
                            MessageDialog.show(getActivity(), "", "\n" + msg);
                        }
                    } else if (code == 99204) {
                        // A top-level 99204 reply is handled like the nested case: the same login
                        // dialog and the same cleanup on confirm.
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
                        // Any other code shows the server's message text.
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + msg);
                    }
                    // After any handled reply, an empty list hides the recycler and shows the
                    // "暂无订单" placeholder; otherwise the placeholder is hidden.
                    if (orderBeanAllList != null && orderBeanAllList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        swipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // When parsing fails, load more stays enabled so the user can try again by
                    // scrolling, and a parse-error dialog is shown.
                    swipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            // A network error stops both spinners and keeps load more enabled. The list, offset
            // and placeholder stay as they were.
            @Override
            public void onError(Response<String> response) {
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
                // The blocking wait dialog is shown for every list request, including load more
                // and pull refresh.
                WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
            }


        });
    }

    /**
     * Public entry for a new search term. It reloads from page 1 in replace mode, so results from
     * the previous term are cleared.
     */
    public void regetData(String search) {
        purchaseCode = search;
        loadType = 1;
        offset = 1;
        getMyOrders(limit, offset);
    }

    /**
     * Pull-to-refresh callback. Mode 3 restarts at page 1 and replaces the list.
     */
    @Override
    public void onRefresh() {
        loadType = 3;
        offset = 1;
        getMyOrders(limit, offset);
    }

    //获取亮度
    public static int getScreenBrightness(Activity activity) {
        int value = 0;
        ContentResolver cr = activity.getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return value;
    }

    //设置亮度
    private void setScreenBrightness(int paramInt) {
        WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
        float f = paramInt / 255.0F;
        localLayoutParams.screenBrightness = f;
        getActivity().getWindow().setAttributes(localLayoutParams);
    }

    /**
     * Reloads the list when a launched screen returns. Request 188 reloads in pull-refresh mode
     * whatever the result code is. Request 1004, used by the ship and confirm actions, reloads
     * only when the result code is 1002.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 188) {
            // 修改刷新页面
            loadType = 3;
            offset = 1;
            getMyOrders(limit, offset);
        }
        //返回成功则刷新页面
        if (requestCode == 1004 && resultCode == 1002) {
            loadType = 1;
            offset = 1;
            getMyOrders(limit, offset);
        }
    }

    /**
     * Reads the fragment arguments on attach, so tabNumber, purchaseCode and orderState are set
     * before the view and the first load exist.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //获取数据
        Bundle bundle = getArguments();
        // A missing key keeps the current value, which for tabNumber is 0.
        if (bundle != null && bundle.containsKey("tabNumber")) {
            tabNumber = bundle.getInt("tabNumber", 0);
        }
        //搜索条件
        if (bundle != null && bundle.containsKey("search")) {
            purchaseCode = bundle.getString("search");
        }
        //设置订单状态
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

    //----------------------------------导出
    private void exportExcelOrder(int orderId) {
        NormalActivity activity = (NormalActivity) getActivity();
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("orderId", orderId);
        data.put("userId", activity.getUserCode());
        params.put("data", data);
        // As in the list request, the signature covers only "data", which is the map's single
        // entry before "sign" is added.
        String sign = ApiSignGateway.getSignAll(params, getActivity(), 2, activity.getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String jsonPString = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonPString);
        UrlUtils util = new UrlUtils();
        String url = util.api_gateway_purchaseOrderList_export;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, activity)//
                .tag(url);
        postRequest.<String>upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    String returnString = response.body();
                    GatewayReturnBean returnBeandata = JSON.parseObject(returnString, GatewayReturnBean.class);
                    int code = returnBeandata.getCode();
                    String msg = returnBeandata.getMessage();
                    if (code == 2000) {
                        Bundle mBundle = new Bundle();
                        if (!StringUtils.isEmpty(returnBeandata.getStatus()) && returnBeandata.getStatus().equals("OK")) {
                            String dataString = returnBeandata.getData();
                            if (!StringUtils.isEmpty(dataString)) {
                                JSONObject dataJson = JSONObject.parseObject(dataString);
                                // Only a non-empty "filePath" in the data object starts a
                                // download. A reply without one ends silently after the wait
                                // dialog closes.
                                if (dataJson != null && dataJson.containsKey("filePath")) {
                                    final String filePath = dataJson.getString("filePath");
                                    if (!StringUtils.isEmpty(filePath)) {
                                        // The remote path is stored here first. The download
                                        // listener later overwrites it with the local file path.
                                        mDownLoadPath = filePath;
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                HttpDownloader hDownloader = new HttpDownloader();
                                                // 取路径末尾 18 个字符作为文件名
                                                if (!StringUtils.isEmpty(filePath)) {
                                                    // The file name is the last 18 characters of the
                                                    // path; for example, a 50-character path gives
                                                    // substring(32, 50). A shorter path leaves fileName
                                                    // at its previous value, which starts empty. The
                                                    // field is written from this background thread.
                                                    if (filePath.length() >= 18) {
                                                        fileName = filePath.substring(filePath.length() - 18, filePath.length());
                                                    }
                                                }
                                                // Saves under a folder named "采购订单导出明细/".
                                                hDownloader.downfile(filePath, "采购订单" + "导出明细" + "/", fileName);
                                            }
                                        }.start();
                                        // Runs on the callback thread right after starting the
                                        // thread, so both downloads of the same URL run at the
                                        // same time.
                                        downloadExportFile(mDownLoadPath, getActivity());
                                    }
                                }
                            }
                        }
                    } else if (code == 99204) {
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
                        MessageDialog.show(getActivity(), "", "\n" + msg);
                    }
                } catch (Exception e) {
                    MessageDialog.show(getActivity(), "", "\n导出失败！");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                //网络请求异常退出登录
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exportExcelOrder(orderId);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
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

    /**
     * Holds the remote export path until OkDownload finishes, then the local saved path, which is
     * shared to WeChat.
     */
    private String mDownLoadPath = "";
    String fileName = "";

    /**
     * Sets OkDownload's global folder to the app's external cache directory, then starts a saved,
     * registered task keyed by the URL. getExternalCacheDir() is dereferenced directly, so it must
     * be available.
     */
    private void downloadExportFile(String url, Context context) {
        GetRequest<File> getRequest = OkGo.<File>get(url);
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        OkDownload.request(url, getRequest)
                .save()
                .register(new ExportDownloadListener())
                .start();
    }

    /**
     * Receives OkDownload events for the export file. Only error and finish do any work; start,
     * progress and remove are ignored.
     */
    class ExportDownloadListener extends DownloadListener {
        public ExportDownloadListener() {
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
            // Prints the download failure's stack trace. The user sees no dialog for this failure.
            progress.exception.printStackTrace();
        }

        /**
         * After the file is saved, its local path becomes the shared path, and the last 18
         * characters become the message content. A shorter path keeps the previous secondTitle.
         */
        @Override
        public void onFinish(File file, Progress progress) {
            mDownLoadPath = file.getAbsolutePath();
            if (!StringUtils.isEmpty(mDownLoadPath)) {
                if (mDownLoadPath.length() >= 18) {
                    secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
                }
            }
            //分享到微信
            ShareFileToWeiXin(SendMessageToWX.Req.WXSceneSession, "采购订单明细", secondTitle, mDownLoadPath);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
    //以下分享的微信的所有方法

    private String mainTitle = "";
    /**
     * Content text for the WeChat message, set from the downloaded file's name in the download
     * listener.
     */
    private String secondTitle = "";

    /**
     * 分享文件到微信或者朋友圈
     *
     * @param weixinFunction 分享功能
     */
    private void ShareFileToWeiXin(int weixinFunction, String title, String content, String filePath) {
        WXFileObject fileObj = new WXFileObject();
        // 设置大小限制
        fileObj.setContentLengthLimit(1024 * 1024 * 10);
        // 设置文件路径
        fileObj.setFilePath(filePath);

        WXMediaMessage msg = new WXMediaMessage(fileObj);
        msg.title = title + "\n" + content;
        msg.description = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so two shares in the same
        // millisecond would get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = weixinFunction;
        api.sendReq(req);
    }

    /**
     * Handler on the thread that created the fragment; messages with what 0 or 1 fall into cases
     * that take no action.
     */
    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgId = msg.what;
            switch (msgId) {
                case 1:
                    break;
                case 0:
                    break;
            }
        }
    }
}
