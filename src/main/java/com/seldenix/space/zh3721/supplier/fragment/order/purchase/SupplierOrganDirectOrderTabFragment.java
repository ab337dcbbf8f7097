/*
 * Shows one tab of a supplier's order list, paged from a gateway endpoint, with pull-to-refresh
 * and load-more, and lets row buttons open detail, delivery or logistics screens or confirm stock
 * and cancel-stock calls. onAttach(Context) reads the arguments and picks orderState first, then
 * onCreateView wires the list, and onLazyInitView fires the first getMyOrders. Every query shares
 * loadType, which selects replace or append, the page counter offset, and mOrderBeanAllList, which
 * the adapter displays directly. A separate export path fetches a file URL, downloads it, and
 * shares the finished file through IWXAPI.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.seldenix.space.zh3721.supplier.adapter.order.pruchase.SupplierOrganDirectOrderTabAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.fragment.BaseFragmentNew;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.AgentOrderListItemBean;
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
import com.seldenix.space.zh3721.supplier.ui.order.DeliverGoodsActivity;
import com.seldenix.space.zh3721.supplier.ui.order.LogisticsDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.order.OrderDetailActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.HttpDownloader;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: (我的订单tab的Fra)
 */
public class SupplierOrganDirectOrderTabFragment extends BaseFragmentNew implements OnRefreshListener {
    private Unbinder unbinder;
    //切换标记
    private int tabNumber = 0;

    private IWXAPI api;// 分享跳转微信界面

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Empty-state layout: at the end of each parsed query response it is shown and swipeTarget
     * hidden when mOrderBeanAllList is empty, and the reverse otherwise.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    //分页查询  每页多少条 当前多少页
    private int limit = 10;
    /**
     * This is the 1-based page number of the next request, not a row offset. Every reload requests
     * page 1.
     */
    private int offset = 1;

    //1 首次加载/重新加载; 2 加载更多; 3 下拉刷新
    private int loadType = 1;

    //订单状态
    private String orderState;

    //订单列表
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    /**
     * Hosts pull-to-refresh with this fragment as its OnRefreshListener; each query callback stops
     * both its refresh and load-more indicators.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    //全部订单
    private List<AgentOrderListItemBean> mOrderBeanAllList = new ArrayList<>();
    /**
     * Built in onCreateView over mOrderBeanAllList itself, so the query callback changes that list
     * in place and then calls notifyDataSetChanged instead of passing a new list.
     */
    private SupplierOrganDirectOrderTabAdapter orderSecondAdapter = null;


    private boolean isOnAttach = false;

    /**
     * Taken from the "search" argument in onAttach(Context) and replaced by regetData.
     */
    private String purchaseCode = "";

    /**
     * Packs tabNumber and search into the arguments Bundle, which onAttach(Context) reads back;
     * for example newInstance(2, "") ends with orderState "2,5".
     */
    public static SupplierOrganDirectOrderTabFragment newInstance(int tabNumber, String search) {
        Bundle b = new Bundle();
        b.putInt("tabNumber", tabNumber);
        b.putString("search", search);
        SupplierOrganDirectOrderTabFragment fragment = new SupplierOrganDirectOrderTabFragment();
        fragment.setArguments(b);
        return fragment;
    }


    /**
     * @Description: (Fragment 会调用一次)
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
     * @Description: (Fragment 会调用一次)
     */
    public boolean isOnAttach() {
        // Returns true and marks the flag whatever the lifecycle state; getIsOnAttach reads the
        // same field.
        isOnAttach = true;
        return true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container.
        final View view = inflater.inflate(R.layout.fg_supplier_organ_direct_order_tab, null);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // tabNumber is already set here because onAttach(Context) runs before onCreateView.
        orderSecondAdapter = new SupplierOrganDirectOrderTabAdapter(getActivity(), mOrderBeanAllList, getActivity(), tabNumber);
        swipeTarget.setAdapter(orderSecondAdapter);
        // 设置刷新监听
        swipeToLoadLayout.setOnRefreshListener(this);
        //设置上拉加载监听
        swipeTarget.useDefaultLoadMore("没有更多订单了...");
        // loadMoreFinish(dataEmpty false, hasMore true) arms the load-more footer before any data
        // arrives; the query callback turns hasMore off when a page is short or empty.
        swipeTarget.loadMoreFinish(false, true);
        // Row actions from the adapter: the item opens the detail screen, the left button opens
        // delivery, and the right button branches on its label text.
        orderSecondAdapter.iHomeGoodCallBack(new SupplierOrganDirectOrderTabAdapter.IHomeGoodCallBack() {
            @Override
            public void clickItem(final String ordrCode) {
                //跳转订单详情
                Bundle bundle = new Bundle();
                // The detail screen receives the order code under the key "orderId".
                bundle.putString("orderId", ordrCode);

                goToActivity(getActivity(), OrderDetailActivity.class, bundle);

            }

            @Override
            public void clickLeftBtn(String str) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", str);
                Intent intent = null;

                intent = new Intent(getActivity(), DeliverGoodsActivity.class);
                intent.putExtras(bundle);
                // Request code 1004 is matched in onActivityResult: when DeliverGoodsActivity
                // returns result 1002, page 1 is reloaded as a first load.
                startActivityForResult(intent, 1004);

            }

            @Override
            public void clickRightBtn(final String orderId, String state) {
                // The label string picks the action, and a label matching none of the three does
                // nothing; state must be non-null because equals is called on it.
                if (state.equals("备货")) {
                    SelectDialog.show(getActivity(), "", "\n\n确定要备货吗？", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the confirm button calls the stock endpoint; the cancel
                                    // listener is empty, so dismissing changes nothing.
                                    agentOrderOrderStock(orderId);
                                }
                            }, "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }
                    );
                } else if (state.equals("取消备货")) {
                    // Same confirmation flow, routed to the cancel-stock endpoint.
                    SelectDialog.show(getActivity(), "", "\n\n确定要取消备货吗？", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //确定
                                    agentOrderCancelStock(orderId);
                                }
                            }, "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }
                    );

                } else if (state.equals("查看物流")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    // Logistics opens directly, with no confirmation dialog.
                    goToActivity(getActivity(), LogisticsDetailActivity.class, bundle);
                }
            }
        });
        //上拉加载监听
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the response as a page to append. The request uses the field offset, which
                // a successful non-empty page has already moved to the next page: after page 1
                // loads, offset is 2.
                loadType = 2;
                getMyOrders(limit, offset);

            }

        });


        tvTips.setText("暂无订单");


        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER", false);

        return view;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Resets paging for the first lazy load. loadType is not reset here, so the response is
        // handled in whatever mode was last set, which is 1 on a fresh fragment.
        offset = 1;
        getMyOrders(limit, 1);
    }

    //订单查询接口
    private void getMyOrders(int limit, final int offset) {
        // Builds a signed page request: data carries the vendor id and the tab's status filter,
        // while size and page carry the paging. The parameter offset is a page number that shadows
        // the field, and the callback updates the field only on a non-empty page.
        Map<String, Object> params = new HashMap<>();

        // Returns quietly when detached; the cast needs the host to be a NormalActivity, which
        // supplies the ids, token, signing context and body encoding.
        final NormalActivity mainActivity = (NormalActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        JSONObject data = new JSONObject();
        data.put("vendorId", mainActivity.getSupplierId());
        // orderState is "" on tab 0 and stays null for a tabNumber outside 0 to 4, since
        // onAttach(Context) assigns it only for those values.
        data.put("status", orderState);

        // size and page sit at the top level of the request map, beside data, not inside it.
        params.put("size", limit);
        params.put("page", offset);
        params.put("data", data);

        // The signature is computed over size, page and data before "sign" itself is added, so the
        // sign entry must go in after every other entry.
        String sign = ApiSignGateway.getSignAll(params, mainActivity, 2, mainActivity.getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String url = new UrlUtils().api_gateway_agentOrder_queryAgentOrderList;

        // The URL doubles as the request tag.
        PostRequest<String> postRequest = (PostRequest<String>) OkGo.<String>post(url, true, true, mainActivity).tag(url);
        RequestBody body = mainActivity.mapToBody(params);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses the wait dialog shown in onStart before any branch runs.
                WaitDialog.dismiss();

                //业务处理
                try {
                    // Both swipe indicators are stopped before the body is parsed. If parsing
                    // throws and the catch below reports it, the indicators are still not left
                    // spinning.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);

                    // A body that fastjson cannot parse, or that parses to null, throws inside
                    // this try and ends in the toast below, not in a dialog.
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();

                    // Only code 2000 with status "OK" reads data; code 2000 with an empty or other
                    // status shows the server message in a dialog.
                    if (code == 2000) {
                        /**取值*/
                        if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                            /**
                             * code 2000 status ERROR
                             */
                            if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) (getActivity().getApplicationContext())).imdata.setUserLoginState(false);
                                                goToActivity(getActivity(), LoginActivity.class);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        }
                                );
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n" + message);
                            }
                        } else {
                            String data = gatewayReturnBean.getData();

                            // An empty string or the literal "[]" counts as no rows and goes to
                            // the else branch below.
                            if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                /**
                                 * code 2000 status OK    data
                                 */
                                //返回订单
                                List<AgentOrderListItemBean> listSup = JSON.parseObject(data, new TypeReference<List<AgentOrderListItemBean>>() {
                                });

                                if (listSup != null && listSup.size() > 0) {
                                    // Advances the page field only when rows arrived: page 1 with
                                    // 10 rows sets offset to 2, so the next load-more asks for
                                    // page 2, while an empty page leaves offset unchanged.
                                    SupplierOrganDirectOrderTabFragment.this.offset = offset + 1;

                                    // Modes 1 (first load or reload) and 3 (pull-down) replace the
                                    // list; mode 2 (load-more) appends to it.
                                    if (loadType == 1 || loadType == 3) {
                                        //控件加载数据
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        //清除数据
                                        if (mOrderBeanAllList != null && mOrderBeanAllList.size() > 0) {
                                            mOrderBeanAllList.clear();
                                        }
                                        mOrderBeanAllList.addAll(listSup);

                                    } else if (loadType == 2) {
                                        // Load-more appends after the rows already shown, and
                                        // offset was advanced just above.
                                        mOrderBeanAllList.addAll(listSup);
                                    }
                                    orderSecondAdapter.notifyDataSetChanged();

                                    // A page of 10 or more rows keeps the footer armed, while
                                    // fewer, for example 7, marks the last page with hasMore
                                    // false; this 10 is a literal and does not follow limit.
                                    if (listSup.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }

                                }


                            } else {
                                // No rows on a replace load clears orders left from an earlier
                                // query; on append the list is kept and only the footer is closed.
                                if (loadType == 1 || loadType == 3) {
                                    //没有数据时清空列表
                                    mOrderBeanAllList.clear();
                                    orderSecondAdapter.notifyDataSetChanged();

                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (loadType == 2) {
                                    //底部加载更多
                                    swipeTarget.loadMoreFinish(false, false);

                                }
                            }
                        }

                    } else if (code == 99204) {


                        WaitDialog.dismiss();
                        // Login-expired path: confirming clears the stored login state, opens
                        // LoginActivity, then finishes every activity through AppManager.
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) (getActivity().getApplicationContext())).imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                }
                        );


                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }

                    //如果该订单一单都没有的话，就显示缺省图
                    if (mOrderBeanAllList != null && mOrderBeanAllList.size() == 0) {
                        // Runs after every parsed outcome, including error dialogs, so a failed
                        // reload with an empty list still shows the empty view.
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        swipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // The toast is guarded because the response can arrive after the fragment has
                    // detached.
                    if (getActivity() != null) {
                        Toasty.normal(getActivity(), "订单查询失败").show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Stops both indicators, as the success path does.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // On a network error the footer is re-armed with hasMore true, so scrolling asks
                // for the same page again; offset was not advanced.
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
                // Shown for every list query; onSuccess and onError dismiss it.
                WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
            }
        });


    }

    //备货接口
    private void agentOrderOrderStock(String orderId) {

        // Posts a stock request for one order group, signed the same way as the list query; an OK
        // reply reloads page 1 as a first load so the changed row is redrawn.
        Map<String, Object> params = new HashMap<>();

        final NormalActivity mainActivity = (NormalActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        JSONObject data = new JSONObject();
        // The id handed over by the adapter is sent under the key groupId.
        data.put("groupId", orderId);

        params.put("data", data);

        String sign = ApiSignGateway.getSignAll(params, mainActivity, 2, mainActivity.getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_agentOrderOrderStock;

        // Both paramsObject and upRequestBody receive the same signed map.
        PostRequest<String> postRequest = (PostRequest<String>) ((PostRequest<String>) ((PostRequest<String>) OkGo
                .<String>post(url, true, true, mainActivity)
                .tag(url)).paramsObject(params))
                .upRequestBody(mainActivity.mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                //业务处理
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String message = gatewayReturnBean.getMessage();

                int code = gatewayReturnBean.getCode();
                if (code == 2000) {
                    gatewayReturnBean.getData();
                    // Status "OK" toasts the server message and triggers a full reload; "ERROR"
                    // shows the message in a dialog; any other status does nothing.
                    if (gatewayReturnBean.getStatus().equals("OK")) {
                        Toasty.normal(getActivity(), message).show();

                        // Reset before the call so the reloaded page replaces the list and the
                        // next load-more starts at page 2.
                        loadType = 1;
                        offset = 1;

                        getMyOrders(limit, offset);

                    } else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                        //添加失败原因
                        MessageDialog.show(mainActivity, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                } else if (code == 99204) {


                    WaitDialog.dismiss();
                    MessageDialog.show(mainActivity, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication) (getActivity().getApplicationContext())).imdata.setUserLoginState(false);
                                    goToActivity(getActivity(), LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            }
                    );


                } else {
                    WaitDialog.dismiss();
                    MessageDialog.show(mainActivity, "", "\n" + message);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {

                // Network errors go only to the base callback; no dialog or retry is shown here.
                super.onError(response);

            }
        });


    }

    //取消备货接口
    private void agentOrderCancelStock(String orderId) {

        // Mirrors agentOrderOrderStock with the cancel-stock URL: same groupId payload, signing,
        // and reload on an OK status.
        Map<String, Object> params = new HashMap<>();

        final NormalActivity mainActivity = (NormalActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        JSONObject data = new JSONObject();
        data.put("groupId", orderId);

        params.put("data", data);

        String sign = ApiSignGateway.getSignAll(params, mainActivity, 2, mainActivity.getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_agentOrderCancelStock;

        PostRequest<String> postRequest = (PostRequest<String>) ((PostRequest<String>) ((PostRequest<String>) OkGo
                .<String>post(url, true, true, mainActivity)
                .tag(url)).paramsObject(params))
                .upRequestBody(mainActivity.mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                //业务处理
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String message = gatewayReturnBean.getMessage();

                int code = gatewayReturnBean.getCode();
                if (code == 2000) {
                    gatewayReturnBean.getData();
                    if (gatewayReturnBean.getStatus().equals("OK")) {
                        Toasty.normal(getActivity(), message).show();

                        loadType = 1;
                        offset = 1;

                        getMyOrders(limit, offset);

                    } else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                        //添加失败原因
                        MessageDialog.show(mainActivity, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                } else if (code == 99204) {


                    WaitDialog.dismiss();
                    MessageDialog.show(mainActivity, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication) (getActivity().getApplicationContext())).imdata.setUserLoginState(false);
                                    goToActivity(getActivity(), LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            }
                    );


                } else {
                    WaitDialog.dismiss();
                    MessageDialog.show(mainActivity, "", "\n" + message);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {

                super.onError(response);

            }
        });


    }

    //保存编号并重新加载订单列表
    public void regetData(String purchaseCode) {

        // Stores the code, then forces a replace load of page 1.
        this.purchaseCode = purchaseCode;
        //重新刷新一下
        loadType = 1;
        offset = 1;
        getMyOrders(limit, 1);
    }

    @Override
    public void onRefresh() {
        // Pull-down sets mode 3 and asks for page 1 without touching the field offset; a non-empty
        // response then sets it to 2.
        loadType = 3;
        getMyOrders(limit, 1);
    }

    /**
     * 适用于Activity的静态方法，用于获取当前屏幕亮度
     *
     * @param activity
     * @return 屏幕亮度：0-255
     */
    public static int getScreenBrightness(Activity activity) {
        // Stays 0 when the brightness setting cannot be found, because that exception is caught
        // and ignored.
        int nowBrightnessValue = 0;
        ContentResolver resolver = activity.getContentResolver();
        try {
            nowBrightnessValue = android.provider.Settings.System.getInt(
                    resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return nowBrightnessValue;
    }

    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int handleMessageType = msg.what;
        }
    }

    /**
     * 设置当前屏幕亮度的值（0--255），并使之生效
     *
     * @param paramInt
     */
    private void setScreenBrightness(int paramInt) {
        Window localWindow = getActivity().getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // Maps the 0-255 scale to the 0.0-1.0 window value, for example 128 gives about 0.502;
        // only this window's attributes change, not the system setting.
        float f = paramInt / 255.0F;
        localLayoutParams.screenBrightness = f;
        localWindow.setAttributes(localLayoutParams);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 reloads page 1 as a pull-down refresh whatever the resultCode; 1004
        // reloads only when the delivery screen returned 1002.
        if (requestCode == 188) {
            loadType = 3;
            offset = 1;
            getMyOrders(limit, 1);
        }
        if (requestCode == 1004 && resultCode == 1002) {
            loadType = 1;
            offset = 1;
            getMyOrders(limit, 1);
        }
    }


    /**
     * Runs before onCreateView and the lazy load, so tabNumber and orderState are ready for the
     * adapter and the first query.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        // Missing arguments leave tabNumber at 0 and purchaseCode at "", the field defaults.
        if (args != null && args.containsKey("tabNumber")) {
            tabNumber = args.getInt("tabNumber", 0);
        }
        //搜索框查询返回订单
        if (args != null && args.containsKey("search")) {
            //编号查询
            purchaseCode = args.getString("search");
        }

        //按tab设置订单状态
        if (tabNumber == 0) {
            // Each tab maps to a fixed status string sent as data.status; tab 0 sends an empty
            // filter, and the strings with a comma send comma-separated values in one string.
            orderState = "";
        } else if (tabNumber == 1) {
            orderState = "6";
        } else if (tabNumber == 2) {
            orderState = "2,5";
        } else if (tabNumber == 3) {
            orderState = "3";
        } else if (tabNumber == 4) {
            orderState = "4,8";
        }
    }


    // 导出采购订单------------------------------------------------------
    private void exportExcelOrder(final int i) {
        // Requests an export for one order. On an OK reply with a filePath it downloads the file
        // on a plain thread through HttpDownloader and also queues it in OkDownload, whose
        // listener shares the result.
        final NormalActivity mainActivity = (NormalActivity) getActivity();

        Map<String, Object> params = new HashMap<>();

        JSONObject data = new JSONObject();
        // The int parameter is sent as orderId.
        data.put("orderId", i);
        data.put("userId", mainActivity.getUserCode());
        params.put("data", data);

        // Signed over data only, then serialized with fastjson into a UTF-8 JSON body instead of
        // going through mapToBody.
        String sign = ApiSignGateway.getSignAll(params, getActivity(), 2, mainActivity.getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String jsonParams = JSON.toJSONString(params);


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParams);

        //直接传入json字符串
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_purchaseOrderList_export;

        PostRequest<String> postRequest = (PostRequest<String>) OkGo.<String>post(url, true, true, mainActivity)
                .tag(url)
                .upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();

                    if (code == 2000) {
                        /**取值*/
                        Bundle bundle = new Bundle();
                        // Needs status exactly "OK", non-empty data that parses to an object, and
                        // a non-empty filePath; any other shape on this path ends quietly once the
                        // wait dialog is closed.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();

                            if (!StringUtils.isEmpty(data)) {
                                JSONObject alldit = JSONObject.parseObject(data);

                                if (alldit != null) {
                                    if (alldit.containsKey("filePath")) {
                                        final String filePath = alldit.getString("filePath");

                                        if (!StringUtils.isEmpty(filePath)) {
                                            // Stored in a field for the download queue below; the
                                            // download thread reads filePath itself.
                                            mDownLoadPath = filePath;
                                            //开启线程下载
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    HttpDownloader httpDownloader = new HttpDownloader();
                                                    // fileName keeps the last 18 characters of the path,
                                                    // so a 40-character path yields characters 22 to 39;
                                                    // shorter paths keep the previous fileName,
                                                    // initially "".
                                                    if (!StringUtils.isEmpty(filePath) && filePath.length() >= 18) {
                                                        fileName = filePath.substring(filePath.length() - 18, filePath.length());
                                                    }
                                                    // Saved under a folder named from this literal,
                                                    // using the 18-character name.
                                                    httpDownloader.downfile(filePath, "采购订单" + "导出明细/", fileName);
                                                }
                                            }.start();
                                            //下载
                                            downloadExportFile(mDownLoadPath, getActivity());

                                        }
                                    }
                                }

                            }

                        }

                    } else if (code == 99204) {


                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) (getActivity().getApplicationContext())).imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                }
                        );


                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                } catch (Exception e) {
                    // Any parse or null failure on the success path shows a generic export-failed
                    // dialog.
                    MessageDialog.show(getActivity(), "", "\n导出失败！");
                }


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();


                // A network failure offers a retry that calls exportExcelOrder again with the same
                // order id; the cancel button clears the stored login state.
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                exportExcelOrder(i);
                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((SupplierApplication) (getActivity().getApplicationContext())).imdata.setUserLoginState(false);
                            }
                        }
                );

            }


            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

                // Shown when the export request starts and dismissed in onSuccess or onError.
                WaitDialog.show(getActivity(), "加载中");

            }
        });
    }

    // 下载导出文件-----------------------
    private String mDownLoadPath = "";
    /**
     * Tail of the export path, written by the download thread and used as the save name.
     */
    String fileName = "";

    private void downloadExportFile(String url, Context context) {
        // A plain GET of the export URL; OkDownload stores the response as a file in the folder
        // set next.
        GetRequest<File> request = OkGo.<File>get(url);

        // 构建下载请求，加入下载队列并注册监听
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // The download is queued under its URL as the tag and saved. When it finishes,
        // ExportDownloadListener shares the file.
        OkDownload.request(url, request).save().register(new ExportDownloadListener()).start();


    }

    private String mainTitle = "";
    /**
     * Filled by ExportDownloadListener.onFinish with the last 18 characters of the saved path and
     * used as the share description.
     */
    private String secondTitle = "";


    //-------------微信分享------------------------
    private void ShareFileToWeiXin(int step, final String mainTitle, final String secondTitle, String imagePath) {


        // Builds a file message for the IWXAPI created in onCreateView and sends it, so it must
        // run after that view exists; step picks the scene, and onFinish passes 0.
        WXFileObject wxFileObject = new WXFileObject();
        // Caps the shared file at 10 * 1024 * 1024 = 10,485,760 bytes.
        wxFileObject.setContentLengthLimit(10 * 1024 * 1024);
        wxFileObject.setFilePath(imagePath);

        // 创建WXMediaMessage对象，设置媒体数据、标题、描述
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxFileObject);

        // The title puts both strings on two lines; the description repeats only the second.
        wxMediaMessage.title = mainTitle + "\n" + secondTitle;
        wxMediaMessage.description = secondTitle;
        // 创建SendMessageToWx.Req请求对象，用于发送信息
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each send a distinct transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = step;//0 表示分享到会话，1 表示分享到朋友圈

        // 调用微信api，发送Data
        api.sendReq(req);
    }


    //文件下载完成后分享到微信
    class ExportDownloadListener extends DownloadListener {
        /**
         * The string given to super is the tag of the base DownloadListener.
         */
        public ExportDownloadListener() {
            super("Mp3StoreDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {

        }

        /**
         * 回调函数，进度单位为字节
         *
         * @param progress 当前的进度数据
         */
        @Override
        public void onProgress(Progress progress) {

        }

        /**
         * 文件下载完成
         *
         * @param file     下载保存的文件
         * @param progress 下载完成时的进度数据
         */
        @Override
        public void onFinish(File file, Progress progress) {
            // Replaces mDownLoadPath, which held the remote URL, with the local path of the saved
            // file before sharing.
            mDownLoadPath = file.getAbsolutePath();

            if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                // Same 18-character tail rule as the export name: a 60-character path gives
                // characters 42 to 59, and a shorter path keeps the earlier subtitle.
                secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
            }

            // Scene 0 is the session target noted in ShareFileToWeiXin; the main title is fixed.
            ShareFileToWeiXin(0, "采购订单明细", secondTitle, mDownLoadPath);

        }

        /**
         * 下载发生错误时回调函数，出错时当前的进度数据
         *
         * @param progress 当前的进度数据
         */
        @Override
        public void onError(Progress progress) {
            // Only prints the stack trace: the user sees no message and nothing is shared.
            progress.exception.printStackTrace();
        }


        /**
         * 用户移除下载时的回调函数
         *
         * @param progress 当前的进度数据
         */
        @Override
        public void onRemove(Progress progress) {

        }
    }


}
