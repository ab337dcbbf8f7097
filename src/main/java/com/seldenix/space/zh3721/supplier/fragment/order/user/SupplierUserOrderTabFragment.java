/*
 * Shows one status tab of a supplier's paged user order list, loaded from the API gateway into a
 * swipe-to-refresh RecyclerView with load-more. onAttach turns the tab number from the fragment
 * arguments into orderState, and getMyOrders sends that as the status filter along with an
 * optional search keyword. The first load, pull-to-refresh, scroll load-more and forced reloads
 * all go through getMyOrders. loadType tells its success handler whether to replace
 * orderBeanAllList or append to it, and the adapter renders that same list. Row buttons return
 * through buttonOperate, which starts stocking, shipping, logistics or deletion for the row; after
 * a successful change, other tabs are flagged for refresh in the application object.
 */
package com.seldenix.space.zh3721.supplier.fragment.order.user;

import android.app.Activity;
import android.app.Dialog;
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
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.order.user.SupplierUserOrderTabAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.user.SupplierUserOrderBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.order.LogisticsActivity;
import com.seldenix.space.zh3721.supplier.ui.order.OrderDeliverGoodsActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierUserOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.DividerItemDecorationBottom;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the adapter's row and button callback and as the swipe layout's refresh listener, so
 * every user action on the list ends up in this class.
 */
public class SupplierUserOrderTabFragment extends BaseLazyFragment  implements SupplierUserOrderTabAdapter.IHomeGoodCallBack , OnRefreshListener {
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
     * Tab index read from the arguments in onAttach. It is also handed to the adapter and decides
     * orderState.
     */
    private int tabNo = 0;
    // 每页条数
    private int limit = 10;
    // 请求的页码
    private int offset = 1;
    //  1首次加载 2 滑动加载更多 3 手动刷新
    private int loadType = 1;
    // 订单列表数据
    private List<SupplierUserOrderBean> orderBeanAllList = new ArrayList<>();
    /**
     * Status filter sent as data.status; 0 means no status is sent at all. onAttach maps tab 0 to
     * 0, tab 1 to 1, tab 2 to 3 and tab 3 to 2. Any other tab keeps the default 0 and so lists
     * every status.
     */
    private int orderState;

    /**
     * Built in initView over orderBeanAllList itself, so any edit to that list only needs a notify
     * call to show up.
     */
    private SupplierUserOrderTabAdapter orderSecondAdapter = null;

    private Dialog bottomDialog = null;

    /**
     * Puts tabNo and search into the arguments bundle, which onAttach reads back. Arguments are
     * kept by the framework when it recreates a fragment, so the values survive that.
     */
    public static SupplierUserOrderTabFragment newInstance(int tabNo, String search) {
        SupplierUserOrderTabFragment fragment = new SupplierUserOrderTabFragment();
        Bundle args = new Bundle();
        args.putInt("tabNo", tabNo);
        args.putString("search", search);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Branches on the button label the adapter passes; a null, empty or unmatched label does
     * nothing. pos indexes orderBeanAllList directly, so it must be a valid index into the current
     * list or get throws before the null check.
     */
    @Override
    public void buttonOperate(final int pos, String text) {
        final SupplierUserOrderBean orderBean = orderBeanAllList.get(pos);
        if(orderBean == null)
            return;
        if(!StringUtils.isEmpty(text)) {
            // Stocking asks for confirmation first, then calls beiHuo with the order id turned
            // into a string and the same row position.
            if (text.equals("备货")) {
                SelectDialog.show(getActivity(), "", "\n确定要备货？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        beiHuo("" + orderBean.getOrderId(), pos);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setOkTextColor();
            } else if (text.equals("发货")) {
                // Shipping opens OrderDeliverGoodsActivity with the id as a string and orderType 1
                // under request code 1004. onActivityResult reloads page 1 when that screen
                // returns result 1002.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "" + orderBean.getOrderId());
                bundle.putInt("orderType", 1);
                Intent intent = new Intent(getActivity(), OrderDeliverGoodsActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1004);
            } else if (text.equals("查看物流")) {
                // The logistics screen only needs the order id and returns no result, so it is
                // started without a request code.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "" + orderBean.getOrderId());
                goToActivity(getActivity(), LogisticsActivity.class, bundle);
            } else if (text.equals("删除订单")) {
                // Deletion is confirmed in a dialog. The confirm button passes the int order id
                // and the row position to deleteOrder, and the cancel listener does nothing more.
                SelectDialog.show(getActivity(), "", "\n确定要删除订单吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteOrder(orderBean.getOrderId(), pos);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        }
    }

    /**
     * Posts a signed delete request for one order. On success it drops the row at pos, shows the
     * empty view if nothing is left, reloads page 1 and flags tabs 1 to 3 for refresh. It returns
     * at once when the fragment has no activity.
     */
    private void deleteOrder(int orderId, final int pos) {
        Map<String, Object> map = new HashMap<String, Object>();

        final NormalActivity mainActivity = (NormalActivity) getActivity();

        if(mainActivity == null)
            return;

        // The order id is sent as a string and the user code comes from the host activity. Both
        // sit under data, and getSignAll receives the map only after data is in it.
        JSONObject dataObject = new JSONObject();
        dataObject.put("orderId", ""+orderId);
        dataObject.put("userId", mainActivity.getUserCode());

        map.put("data", dataObject);
        map.put("sign", ApiSignGateway.getSignAll(map, getActivity(), 2, mainActivity.getAuthorizationAccessToken(), true));

        UrlUtils utils = new UrlUtils();
        String URL = utils.api_gateway_deleteOrder ;
        // The request is tagged with its URL, and its body is the map converted by the host
        // activity's mapToBody.
        OkGo.<String>post(URL, true, true, mainActivity)
                .tag(URL)
                .paramsObject(map)
                .upRequestBody(mainActivity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);

                            // A null or malformed body throws during parsing or on getCode and
                            // ends in the generic parse-error dialog below. Code 2000 takes the
                            // success branch; 99204 and any other code are handled separately.
                            GatewayReturnBean resultBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = resultBean.getCode();
                            String message = resultBean.getMessage();
                            if (code != 2000) {
                                // Code 99204 shows a login-expired dialog. Its button clears the
                                // login flag, opens LoginActivity and finishes every activity held
                                // by AppManager.
                                if (code == 99204) {
                                    WaitDialog.dismiss();
                                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SupplierApplication loginInfo = (SupplierApplication) getActivity().getApplicationContext();
                                            loginInfo.imdata.setUserLoginState(false);

                                            goToActivity(getActivity(), LoginActivity.class);
                                            AppManager.getAppManager().finishAllActivity();
                                        }
                                    });
                                    return;
                                } else {
                                    WaitDialog.dismiss();
                                    MessageDialog.show(getActivity(), "", "\n" + message);
                                }
                            } else {
                                // Even with code 2000 the status field must be exactly OK.
                                // Otherwise the server message appears in a TipDialog.
                                if (!StringUtils.isEmpty(resultBean.getStatus()) && resultBean.getStatus().equals("OK")) {
                                    Toasty.success(mainActivity, "删除成功").show();

                                    if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                        // pos is the adapter position passed to buttonOperate. The
                                        // row is dropped locally at once, then page 1 is reloaded
                                        // so later pages line up with the server again.
                                        orderBeanAllList.remove(pos);
                                        // notifyItemRemoved keeps the removal animated instead of
                                        // rebuilding every row, and regetData then replaces the
                                        // list anyway.
                                        orderSecondAdapter.notifyItemRemoved(pos);
                                    }else{
                                        orderSecondAdapter.notifyDataSetChanged();
                                    }
                                    // The empty view is shown right away so the user does not see
                                    // a blank list while the reload is in flight.
                                    if (orderBeanAllList != null && orderBeanAllList.size() == 0) {
                                        swipeTarget.setVisibility(View.GONE);
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    }
                                    regetData();

                                    // Only tabs 1 to 3 are flagged here, while beiHuo flags tabs 0
                                    // to 3.
                                    SupplierApplication application = (SupplierApplication) getActivity().getApplicationContext();
                                    application.imdata.setUserOrderDataRefresh(1, true);
                                    application.imdata.setUserOrderDataRefresh(2, true);
                                    application.imdata.setUserOrderDataRefresh(3, true);
                                } else {
                                    TipDialog.show(mainActivity, "" + message, 3);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while parsing or updating the views in this
                            // handler ends up in this generic parse-error dialog.
                            MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure stops both swipe indicators and closes the wait
                        // dialog, but shows no message.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in onSuccess or onError.
                        WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
                    }
                });
    }

    @Override
    public void gotoDetailed(int position) {
        // Passes orderId as an int extra, whereas buttonOperate hands the id to the shipping and
        // logistics screens as a string.
        SupplierUserOrderBean orderBean = orderBeanAllList.get(position);
        if(orderBean != null){
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", orderBean.getOrderId());
            goToActivity(getActivity(), SupplierUserOrderDetailedActivity.class, bundle);
        }
    }

    @Override
    public void gotoOrderList(int position) {
        SupplierUserOrderBean orderBean = orderBeanAllList.get(position);
        Bundle bundle = new Bundle();
    }

    private boolean isOnAttach = false;
    private String search = "";

    public boolean isOnAttach() {
        isOnAttach = true;
        return true;
    }

    /**
     * Inflates the tab layout without a parent, binds the ButterKnife fields of this fragment to
     * it and keeps the returned Unbinder.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fg_supplier_user_order_tab, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        // Reads the host activity's searchText extra. When that key is present it overrides the
        // search value that onAttach took from the arguments, since views are built only after
        // onAttach.
        NormalActivity mainActivity = (NormalActivity) getActivity();

        Bundle bundle = mainActivity.getIntent().getExtras();
        if(bundle != null) {
            if(bundle.containsKey("searchText")){
                search = bundle.getString("searchText", "");
            }
        }
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        // The divider takes the manager's orientation before it is set explicitly. A
        // LinearLayoutManager built from a context is already vertical, so the two agree.
        DividerItemDecorationBottom dividerBottom = new DividerItemDecorationBottom(getActivity(), lm.getOrientation(), false);
        dividerBottom.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_10));
        swipeTarget.addItemDecoration(dividerBottom);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(lm);
        // The adapter receives the same orderBeanAllList instance that getMyOrders clears and
        // fills.
        orderSecondAdapter = new SupplierUserOrderTabAdapter(getActivity(), orderBeanAllList, getActivity(), this, tabNo);
        swipeTarget.setAdapter(orderSecondAdapter);
        orderSecondAdapter.iHomeGoodCallBack(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Uses the library's default load-more footer with a "no more orders" text.
        // loadMoreFinish(false, true) means "data not empty, more available", so the first scroll
        // to the bottom can fire onLoadMore.
        swipeTarget.useDefaultLoadMore("没有更多订单了...");
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more uses append mode and requests the page stored in offset. offset was
                // already advanced by the last non-empty response.
                loadType = 2;
                getMyOrders(limit, offset);
            }
        });

        tvTips.setText("暂无订单");
    }

    @Override
    protected void initData() {
        // isLoadData comes from the lazy base fragment and makes this first load run once per
        // fragment. Later loads come from refresh, load-more, regetData or onActivityResult, and
        // loadType keeps its default of 1 here.
        if (!isLoadData) {
            isLoadData = true;
            offset = 1;
            getMyOrders(limit, offset);
        }
    }

    /**
     * page starts at 1 and limit is sent as size. For example, the first load fetches page 1 and
     * moves offset to 2, and a load-more then fetches page 2, appends it and moves offset to 3.
     */
    private void getMyOrders(final int limit, final int page) {
        Map<String, Object> map = new HashMap<String, Object>();

        final NormalActivity mainActivity = (NormalActivity) getActivity();

        if(mainActivity == null)
            return;

        JSONObject dataObject = new JSONObject();
        dataObject.put("supplierId", mainActivity.getSupplierId());
        dataObject.put("userId", mainActivity.getUserCode());
        // The keyword is added only when search is non-empty. The status is added only when
        // orderState is non-zero, so tab 0 gets orders of every status.
        if(!StringUtils.isEmpty(search)) {
            dataObject.put("keyWord", search);
        }
        if(orderState != 0)
            dataObject.put("status", orderState);

        map.put("size", limit);
        map.put("page", page);
        map.put("data", dataObject);
        map.put("sign", ApiSignGateway.getSignAll(map, mainActivity, 2, mainActivity.getAuthorizationAccessToken(), true));

        UrlUtils utils = new UrlUtils();
        String URL = utils.api_gateway_userSopOrderList ;
        // Unlike the delete and stocking requests, this list request also sends the header apply
        // with value 1.
        OkGo.<String>post(URL, true, true, mainActivity)
                .tag(URL)
                .paramsObject(map)
                .upRequestBody(mainActivity.mapToBody(map))
                .headers("apply", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);

                            GatewayReturnBean resultBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = resultBean.getCode();
                            String message = resultBean.getMessage();
                            if (code != 2000) {
                                if (code == 99204) {
                                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SupplierApplication loginInfo = (SupplierApplication) getActivity().getApplicationContext();
                                            loginInfo.imdata.setUserLoginState(false);

                                            goToActivity(getActivity(), LoginActivity.class);
                                            AppManager.getAppManager().finishAllActivity();
                                        }
                                    });
                                } else {
                                    MessageDialog.show(getActivity(), "用户订单", "\n" + message);
                                }

                            } else {
                                if (!StringUtils.isEmpty(resultBean.getStatus()) && resultBean.getStatus().equals("OK")) {
                                    String data = resultBean.getData();
                                    // A null, empty or "[]" data string counts as no rows and goes
                                    // to the else branch below.
                                    if(!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                        List<SupplierUserOrderBean> list = JSON.parseObject(data, new TypeReference<List<SupplierUserOrderBean>>() {
                                        });
                                        if (list != null && list.size() > 0) {
                                            // offset moves forward only when rows arrive, so an
                                            // empty page never skips a page number.
                                            offset++;
                                            // Modes 1 (first load or reget) and 3
                                            // (pull-to-refresh) replace the list; mode 2
                                            // (load-more) appends to it.
                                            if (loadType == 1 || loadType == 3) {
                                                swipeTarget.setVisibility(View.VISIBLE);
                                                if (orderBeanAllList != null && orderBeanAllList.size() > 0)
                                                    orderBeanAllList.clear();
                                                orderBeanAllList.addAll(list);
                                            } else if (loadType == 2) {
                                                orderBeanAllList.addAll(list);
                                            }

                                            orderSecondAdapter.notifyDataSetChanged();
                                            // The threshold is the literal 10, equal to limit's
                                            // default. A page of 10 rows leaves load-more on,
                                            // while a page of 7 rows marks the last page and turns
                                            // it off.
                                            if (list.size() >= 10) {
                                                swipeTarget.loadMoreFinish(false, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    }else{
                                        // With no rows, replace modes empty the list because the
                                        // filter now matches nothing, and append mode only turns
                                        // load-more off.
                                        if (loadType == 1 || loadType == 3) {
                                            orderBeanAllList.clear();
                                            orderSecondAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else if (loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else {
                                    MessageDialog.show(getActivity(), "", "\n" + message);
                                }
                            }

                            //显示空页面
                            if (orderBeanAllList != null && orderBeanAllList.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                swipeTarget.setVisibility(View.VISIBLE);
                                rlEmptShow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // After a parse failure load-more is switched back on, so scrolling
                            // can retry the same page.
                            swipeTarget.loadMoreFinish(false, true);
                            MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // Load-more is switched back on after a network error as well, so the same
                        // offset can be requested again.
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
                        WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
                    }
                });
    }

    //重新获取订单列表
    public void regetData() {
        // Forces replace mode from page 1. It is called after a successful delete so the rows
        // after the removed one line up with the server again.
        loadType = 1;
        offset = 1;
        getMyOrders(limit, 1);
    }

    /**
     * Lets the host activity swap the keyword and reload from page 1. The new text stays in effect
     * for later refreshes and load-more calls.
     */
    public void regetSearChData(String searchText) {
        search =  searchText;
        loadType = 1;
        offset = 1;
        getMyOrders(limit, 1);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses mode 3, which replaces the list the same way as mode 1. The refresh
        // indicator is stopped in both callbacks.
        loadType = 3;
        offset = 1;
        getMyOrders(limit, 1);
    }

    private OrderHandler orderHandler = new OrderHandler();

    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
            }
        }
    }

    /**
     * Reads the system brightness setting in its 0 to 255 range and returns 0 when the setting is
     * not found.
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

    private void setScreenBrightness(int value) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Scales a 0 to 255 value to the window's 0.0 to 1.0 range; for example, 128 becomes about
        // 0.502. It changes only this activity's window, not the system setting.
        lp.screenBrightness = Float.valueOf(value) / 255;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1004 from the shipping screen with result 1002 triggers a reload, in
        // replace mode from page 1. Every other pairing is ignored.
        if (requestCode == 1001) {
        } else if(requestCode == 1004){
            if(resultCode== 1002){
                loadType = 1;
                offset = 1;
                getMyOrders(limit, 1);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // tabNo and search are read only when their keys exist, so a fragment built without
        // newInstance keeps tab 0 and an empty search.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("tabNo")) {
                tabNo = bundle.getInt("tabNo", 0);
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("search")) {
                search = bundle.getString("search");
            }
        }

        // 标签页序号映射到订单状态
        if(tabNo == 0){
            orderState = 0;
        }else if(tabNo == 1){
            orderState =1;
        }else if(tabNo == 2){
            orderState = 3;
        }else if(tabNo == 3){
            orderState = 2;
        }
    }

    /**
     * Posts a signed stocking request. On success it sets the row's status to 11 in place and
     * flags tabs 0 to 3 for refresh. The host activity is cast to SkiActivity here, whereas the
     * other requests use NormalActivity.
     */
    private void beiHuo(final String orderIds, final int pos) {
        Map<String, Object> map = new HashMap<String, Object>();

        final SkiActivity mainActivity = (SkiActivity) getActivity();

        JSONObject dataObject = new JSONObject();
        // The orderIds key carries the single id string that buttonOperate passed in.
        dataObject.put("orderIds", orderIds);
        dataObject.put("userId", mainActivity.getUserCode());

        map.put("data", dataObject);
        map.put("sign", ApiSignGateway.getSignAll(map, mainActivity, 2, mainActivity.getAuthorizationAccessToken(), true));

        UrlUtils utils = new UrlUtils();
        final String URL = utils.api_gateway_stockSopOrder ;
        OkGo.<String>post(URL, true, true, getActivity())
                .tag(URL)
                .paramsObject(map)
                .upRequestBody(mainActivity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean resultBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = resultBean.getCode();
                            final String message = resultBean.getMessage();

                            // The response codes are handled as in deleteOrder. When code is 2000
                            // but the status is not OK, nothing is shown.
                            if (code != 2000) {
                                if (code == 99204) {// 登录过期
                                    WaitDialog.dismiss();
                                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SupplierApplication loginInfo = (SupplierApplication) getActivity().getApplicationContext();
                                            loginInfo.imdata.setUserLoginState(false);

                                            goToActivity(getActivity(), LoginActivity.class);
                                            AppManager.getAppManager().finishAllActivity();
                                        }
                                    });
                                } else {
                                    WaitDialog.dismiss();
                                    MessageDialog.show(getActivity(), "", "\n" + message);

                                }
                            } else {
                                if (!StringUtils.isEmpty(resultBean.getStatus()) && resultBean.getStatus().equals("OK")) {
                                    Toasty.success(getActivity(), "备货成功").show();

                                    if (orderBeanAllList != null && orderBeanAllList.size()>0) {
                                        // The row is changed in place rather than reloaded, so the
                                        // current page, scroll position and offset stay as they
                                        // are.
                                        SupplierUserOrderBean orderBean1 = orderBeanAllList.get(pos);
                                        if(orderBean1 != null) {
                                            orderBean1.setStatus(11);
                                            orderBeanAllList.set(pos, orderBean1);
                                            orderSecondAdapter.notifyItemChanged(pos);
                                        }
                                    }

                                    //刷新各标签页订单数据
                                    SupplierApplication application = (SupplierApplication) getActivity().getApplicationContext();
                                    application.imdata.setUserOrderDataRefresh(0, true);
                                    application.imdata.setUserOrderDataRefresh(1, true);
                                    application.imdata.setUserOrderDataRefresh(2, true);
                                    application.imdata.setUserOrderDataRefresh(3, true);
                                }
                            }

                        } catch (Exception e) {
                            // A null or unparsable body lands here and only shows the generic
                            // parse-error dialog; no list state changes.
                            MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // This wait dialog is closed by onSuccess or onError. Unlike the list
                        // request, it is passed the plain activity without an AppCompatActivity
                        // cast.
                        WaitDialog.show(getActivity(), "查询中");
                    }
                });
    }
}
