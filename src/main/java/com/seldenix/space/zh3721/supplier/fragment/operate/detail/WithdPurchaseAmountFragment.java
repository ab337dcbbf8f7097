/*
 * Shows the purchase orders tied to one withdrawal record, chosen by the "withdrawalId" argument,
 * in a pull-to-refresh list with a total line. bindLayout inflates and binds the views, and
 * initView reads the argument and wires the list, adapter and refresh listener. Both initData and
 * onRefresh run querySupplierPurchaseWithdrawDetail. That method posts a signed JSON request and,
 * on success, refills propretyAccountDetailBeansList, which the adapter reads, and sets the total
 * text. Tapping a row calls back into onSnapupClick, which opens the detail screen for that row's
 * order id.
 */
package com.seldenix.space.zh3721.supplier.fragment.operate.detail;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.seldenix.space.zh3721.supplier.adapter.operate.details.PurchaseAmountAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.details.OneInvoiceAmountBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.order.purchase.PurchaseOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.DividerItemDecorationBottom;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description:提现采购订单明细
 */
public class WithdPurchaseAmountFragment extends BaseLazyFragment implements
        OnRefreshListener, PurchaseAmountAdapter.ButtonInterface {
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
     * Holds the binding object that ButterKnife.bind returns in bindLayout; its unbind method
     * nulls every view field bound there.
     */
    Unbinder unbinder;
    @BindView(R.id.lin_select_time)
    LinearLayout linSelectTime;
    @BindView(R.id.iv_select_time)
    ImageButton ivSelectTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.lin_top_expot)
    LinearLayout linTopExpot;
    private int limit = 10;
    private int offset = 0;
    int loadType = 1;//1,刷新 2，加载更多
    private String startTimeDate = "";
    int detailType = 0;//账户明细传值
    String settleStatusList1 = "0,1,2,3,5,6";//流水是筛选的订单状态
    /**
     * Backing list shared with the adapter. It is only cleared and refilled in place, never
     * reassigned, so the adapter keeps reading the same object and notifyDataSetChanged is enough
     * to show new rows.
     */
    private ArrayList<OneInvoiceAmountBean> propretyAccountDetailBeansList = new ArrayList<>();
    private PurchaseAmountAdapter accountDetailAdapter = null;
    private IWXAPI api;

    /**
     * Id of the withdrawal whose orders are queried. It stays 0 when the argument is missing, and
     * that 0 is still sent as the request id.
     */
    private int withdrawalId = 0;

    public WithdPurchaseAmountFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so the caller has to supply "withdrawalId" through setArguments; without
     * it the query runs with id 0.
     */
    public static WithdPurchaseAmountFragment newInstance() {
        WithdPurchaseAmountFragment fragment = new WithdPurchaseAmountFragment();
        return fragment;
    }

    /**
     * Pull-down refresh reloads the whole list for the same withdrawal; the request carries no
     * paging values.
     */
    @Override
    public void onRefresh() {
        querySupplierPurchaseWithdrawDetail(withdrawalId);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fg_one_invoice_amount, null);
        // initView and the network callbacks use the bound fields, so those fields are null until
        // this bind has run.
        unbinder = ButterKnife.bind(this, root);
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        return root;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // The time-filter and export header is always hidden on this screen.
        linTopExpot.setVisibility(View.GONE);
        if (arguments != null) {
            if (arguments.containsKey("withdrawalId")) {
                // getInt returns the default 0 if the stored value is absent.
                withdrawalId = arguments.getInt("withdrawalId", 0);
            }
        }
        LinearLayoutManager rlManager = new LinearLayoutManager(getActivity());
        DividerItemDecorationBottom decorationBottom = new DividerItemDecorationBottom(getActivity(), rlManager.getOrientation(), false);
        //设置我们自己定义的装饰器
        Drawable decorationDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp);
        decorationBottom.setDrawable(decorationDrawable);
        swipeTarget.addItemDecoration(decorationBottom);
        swipeTarget.useDefaultLoadMore();
        //设置上拉加载下拉刷新
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeTarget.setLayoutManager(rlManager);
        accountDetailAdapter = new PurchaseAmountAdapter(getActivity(), propretyAccountDetailBeansList, detailType);
        swipeTarget.setAdapter(accountDetailAdapter);
        // Marks loading as finished with no further data, so the list does not start in a loading
        // state.
        swipeTarget.loadMoreFinish(false, false);
        // Pull-down gestures call this fragment's onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        // Row button taps from the adapter come back to onSnapupClick with the row position.
        accountDetailAdapter.setButtonSetOnclick(this);
    }

    @Override
    protected void initData() {
        querySupplierPurchaseWithdrawDetail(withdrawalId);
    }

    //前往订单详情
    @Override
    public void onSnapupClick(int position) {
        // An empty list returns without action, and a row whose entry is null is ignored.
        if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
            final OneInvoiceAmountBean invoiceAmountBean = propretyAccountDetailBeansList.get(position);
            if (invoiceAmountBean != null) {
                String purchaseOrderId = invoiceAmountBean.getPurchaseOrderId();
                if (!StringUtils.isEmpty(purchaseOrderId)) {
                    Bundle bundle_phone = new Bundle();
                    // The order id is passed on as an int, so purchaseOrderId has to be numeric.
                    // For example, "1024" gives 1024, but a non-numeric string throws
                    // NumberFormatException here, and nothing in this method catches it.
                    bundle_phone.putInt("orderId", Integer.parseInt(purchaseOrderId));
                    bundle_phone.putBoolean("isStorageQuantity", true);
                    goToActivity(getActivity(), PurchaseOrderDetailedActivity.class, bundle_phone);
                } else {
                    // A blank order id shows a tip instead of opening the detail screen.
                    TipDialog.show(getActivity(), "订单编号不存在", 3);
                }
            }
        }
    }

    //查询提现采购订单明细
    private void querySupplierPurchaseWithdrawDetail(int withdrawalId) {
        // The cast requires the host activity to be a NormalActivity, because the access token and
        // user token for signing and headers come from it.
        final NormalActivity activity = (NormalActivity) getActivity();
        final SupplierApplication supplierApplication = (SupplierApplication) getActivity().getApplicationContext();
        supplierApplication.imdata.getUserInfoBean();
        int version = 2;
        Map<String, Object> map = new HashMap<>();
        final JSONObject jsonObject = new JSONObject();
        // The request body takes the shape {"data":{"id":withdrawalId},"sign":...}.
        jsonObject.put("id", withdrawalId);//提现编号
        map.put("data", jsonObject);
        // The signature is computed while the map holds only "data", so the sign value is not part
        // of its own input. Putting "sign" into the map before this call would change the result.
        String signAll = ApiSignGateway.getSignAll(map, getActivity(), version, activity.getAuthorizationAccessToken(), true);
        map.put("sign", signAll);
        // For example, withdrawalId 15 gives a JSON object with "data" holding {"id":15} and
        // "sign" holding the computed string.
        String strEntity = JSON.toJSONString(map);
        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(contentType, strEntity);
        // The URL also serves as the request tag. The chain below casts back to PostRequest after
        // each builder call, then sends the JSON body with three headers.
        final String api_gateway_querySupplierPurchaseWithdrawDetail = new UrlUtils().api_gateway_querySupplierPurchaseWithdrawDetail;
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<String>post(api_gateway_querySupplierPurchaseWithdrawDetail, true, true, activity)
                .tag(api_gateway_querySupplierPurchaseWithdrawDetail))
                .upRequestBody(body))
                .headers("sys-id", "2019"))
                .headers("Authorization-accessToken", activity.getAuthorizationAccessToken()))
                .headers("user-token", activity.getuserToken()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog and refresh spinner are stopped before parsing, so they
                        // end even if parsing throws.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            final int code = bean.getCode();
                            final String message = bean.getMessage();
                            // Only code 2000 takes the data path, and 99204 forces a re-login. Any
                            // other code shows the server's message.
                            if (code == 2000) {
                                Bundle bundle = new Bundle();
                                // With code 2000 but a status other than "OK", the list and the
                                // total are left unchanged.
                                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                    String data = bean.getData();
                                    if (!StringUtils.isEmpty(data)) {
                                        JSONObject jsonObject1 = JSONObject.parseObject(data);
                                        if (jsonObject1 != null && jsonObject1.containsKey("supplierOrderList")) {
                                            String propAccountDetailStr = jsonObject1.getString("supplierOrderList");
                                            List<OneInvoiceAmountBean> list = JSON.parseObject(
                                                    propAccountDetailStr, new TypeReference<ArrayList<OneInvoiceAmountBean>>() {
                                                    });
                                            // A missing or empty "supplierOrderList" leaves the
                                            // previous rows on screen; only a non-empty result
                                            // replaces them.
                                            if (list != null && list.size() > 0) {
                                                if (propretyAccountDetailBeansList != null
                                                        && propretyAccountDetailBeansList.size() > 0) {
                                                    propretyAccountDetailBeansList.clear();
                                                }
                                                propretyAccountDetailBeansList.addAll(list);
                                                accountDetailAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        if (jsonObject1 != null && jsonObject1.containsKey("sumTotalAmount")) {
                                            String string = jsonObject1.getString("sumTotalAmount");
                                            if (!StringUtils.isEmpty(string)) {
                                                // For example, "1234.5" parses to 1234.5 and is
                                                // shown as "合计：￥" followed by
                                                // MoneyUtils.formatDouble(1234.5). A non-numeric
                                                // value throws and ends in the catch below.
                                                double sumTotalAmount = Double.parseDouble(string);
                                                tvSum.setText("合计：￥" + MoneyUtils.formatDouble(sumTotalAmount));
                                            }
                                        }
                                    } else {
                                        // Empty data clears the rows but leaves the last total
                                        // text as it was.
                                        if (propretyAccountDetailBeansList != null
                                                && propretyAccountDetailBeansList.size() > 0) {
                                            propretyAccountDetailBeansList.clear();
                                        }
                                        accountDetailAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (code == 99204) {  //token失效，重新登录
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Marks the user as logged out, opens the login screen,
                                        // and then asks AppManager to finish all tracked
                                        // activities.
                                        supplierApplication.imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n" + message);
                            }

                        } catch (Exception e) {
                            // Any exception while handling the body lands here, including a null
                            // bean when the body does not parse to an object, since bean.getCode
                            // would then throw.
                            MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        // A failed request offers a retry or a cancel.
                        SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WaitDialog.show(getActivity(), "加载中");
                                // Retry shows the wait dialog and reissues the same query; the
                                // next success or error callback dismisses that dialog.
                                querySupplierPurchaseWithdrawDetail(withdrawalId);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only marks the login state as false; it does not navigate
                                // anywhere.
                                supplierApplication.imdata.setUserLoginState(false);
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
