/*
 * Shows a paged, pull-to-refresh list of purchase settlement rows for the logged-in supplier over
 * a date range, with a total, and can export the same query as an Excel file that is downloaded
 * and then handed to WeChat for sharing. initView reads detailType from the arguments, picks the
 * settlement status list, wires the list, adapter and listeners, and sets a default date range.
 * initData, onRefresh, load-more, timeChoose and reDate all lead to
 * queryOperationSupplierPurchaseOrder. Its callback fills the shared
 * propretyAccountDetailBeansList and advances offset, with loadType deciding whether rows replace
 * or extend the list. Export runs from exportExcelOrder through downloadExportFile to
 * ShareFileToWeiXin, which uses the api client created in bindLayout.
 */
package com.seldenix.space.zh3721.supplier.fragment.operate.detail;

import android.content.Context;
import android.content.DialogInterface;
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
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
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
import com.seldenix.space.zh3721.supplier.ui.order.purchase.PurchaseOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.HttpDownloader;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Purchase amount details Fragment
 */
public class PurchaseAmountFragment extends BaseLazyFragment implements OnRefreshListener, PurchaseAmountAdapter.ButtonInterface, BaseLazyFragment.ITimeChoose {

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    Unbinder unbinder;
    @BindView(R.id.iv_select_time)
    ImageButton ivSelectTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.lin_top_expot)
    LinearLayout linTopExpot;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.lin_select_time)
    LinearLayout linSelectTime;

    /**
     * Page size sent as "size"; a reply with at least 10 rows keeps load-more enabled.
     */
    private int limit = 10;//每页条数
    /**
     * One-based page number sent as "page". It is reset to 1 before a fresh load and advanced by
     * one only when a page comes back non-empty, so load-more asks for the next unseen page.
     */
    private int offset = 1;//页码
    /**
     * Read by the query callback: 1 makes the reply replace the list, 2 appends to it. Every
     * caller sets it before sending the request.
     */
    int loadType = 1;//1初始加载     2加载更多
    private String startTimeDate = "";
    /**
     * Chooses the status list sent to the server and the folder title used for exported files.
     */
    int detailType = 0;//0 为收入明细  1为余额明细  2为待结算明细  3为提现明细
    /**
     * Comma-separated settlement statuses sent as "settleStatusList". initView overwrites it for
     * detailType 0 to 2, so type 3 keeps this starting value.
     */
    String settleStatusList1 = "0,1,2,3,5,6";
    /**
     * The same list instance is handed to the adapter in initView, so it must only be cleared or
     * added to, never replaced, or the adapter would keep showing the old rows.
     */
    private ArrayList<OneInvoiceAmountBean> propretyAccountDetailBeansList = new ArrayList<>();
    private PurchaseAmountAdapter accountDetailAdapter = null;
    private String orderDateBegin = "";//时间
    private String orderDateEnd = "";//时间
    /**
     * Filled from the arguments only when detailType is 3.
     */
    private int withdrawalId = 0;//提现 ID
    /**
     * Holds the export URL while the download is queued, then the local file path once
     * ExportDownloadListener.onFinish runs.
     */
    private String mDownLoadPath = "";
    /**
     * Last 18 characters of the export URL, used as the file name for the HttpDownloader copy.
     */
    String fileName = "";//名称
    private String mainTitle = "";
    private String secondTitle = "";
    /**
     * WeChat client created in bindLayout; ShareFileToWeiXin needs it, so sharing only works after
     * the view has been bound.
     */
    private IWXAPI api;

    public PurchaseAmountFragment() {
        // Required empty public constructor
    }

    /**
     * Passes no arguments, so a fragment built here starts with detailType 0 unless the caller
     * sets arguments before initView runs.
     */
    public static PurchaseAmountFragment newInstance() {
        PurchaseAmountFragment fragment = new PurchaseAmountFragment();
        return fragment;
    }


    /**
     * Pull-to-refresh restarts from page 1 and replaces the list, keeping the current date range
     * and status list.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        offset = 1;
        queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the base fragment places the returned view.
        View view = inflater.inflate(R.layout.fg_one_invoice_amount, null);
        // Binding must come before initView, which touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);//在微信开发平台注册应用的 appID
        return view;
    }

    @Override
    public void initView() {
        // detailType stays 0 when there are no arguments or the key is absent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("detailType")) {
                detailType = arguments.getInt("detailType", 0);
            }
        }
        // Type 0 also asks for status 4, which the field's starting value leaves out.
        if (detailType == 0) {//0 为收入明细  1为余额明细  2为待结算明细 3为提现明细
            settleStatusList1 = "0,1,2,3,4,5,6";
        } else if (detailType == 1) {
            settleStatusList1 = "1,4";
        } else if (detailType == 2) {
            settleStatusList1 = "0";
        }

        //事件
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //添加分割线
        DividerItemDecorationBottom itemDecoration = new DividerItemDecorationBottom(getActivity(), layoutManager.getOrientation(), false);
        // The row divider comes from a drawable resource, so row spacing is set by the resource
        // rather than by code.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(itemDecoration);
        swipeTarget.useDefaultLoadMore();//默认加载更多
        // Load-more keeps the current offset, which the previous successful page has already
        // advanced, and sets loadType 2 so new rows are appended.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;//加载更多
                queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
            }
        });

        swipeTarget.setLayoutManager(layoutManager);
        // The adapter gets the shared list and detailType by reference at this point; a later
        // reDate changes the fragment's detailType but not the value already given to the adapter.
        accountDetailAdapter = new PurchaseAmountAdapter(getActivity(), propretyAccountDetailBeansList, detailType);
        swipeTarget.setAdapter(accountDetailAdapter);
        // Load-more starts disabled; the first non-empty reply with 10 or more rows turns it on.
        swipeTarget.loadMoreFinish(false, false);
        swipeToLoadLayout.setOnRefreshListener(this);
        accountDetailAdapter.setButtonSetOnclick(this);
        // Registers this fragment as the ITimeChoose callback, so timeChoose receives the range
        // picked by the time picker.
        setTimeSelectListener(this);

        // The host must be a NormalActivity or this cast throws; it supplies the default range
        // through get30Day2 and getSysTimeyymmdd1.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        orderDateBegin = normalActivity.get30Day2();
        orderDateEnd = normalActivity.getSysTimeyymmdd1();
        //提现明细
        if (detailType == 3) {
            // Read here rather than in the block above because only the withdrawal type needs this
            // value.
            if (arguments.containsKey("withdrawalId")) {
                withdrawalId = arguments.getInt("withdrawalId", 0);
            }
        }
        // Shows the range as "begin至end", and timeChoose updates it in the same format.
        tvTime.setText(orderDateBegin + "至" + orderDateEnd);
        //导出
        tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //导出
                exportExcelOrder(orderDateBegin, orderDateEnd, settleStatusList1);
            }
        });
        //选择时间
        linSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker from the base fragment; the chosen range comes back through
                // timeChoose.
                initCustomTimePicker3();
            }
        });
    }

    //重新刷新请求数据
    public void reDate(int detailType) {

        // Lets the host switch type and reload without recreating the fragment. Type 1 and 2 get
        // different status lists here than in initView, and type 3 hides the export bar and keeps
        // whatever status list was set before.
        this.detailType = detailType;
        if (detailType == 0) {//0 为收入明细  1为用户余额明细  2为商城待结算明细  3为提现明细
            settleStatusList1 = "0,1,2,3,5,6";
        } else if (detailType == 1) {
            settleStatusList1 = "1";
        } else if (detailType == 2) {
            settleStatusList1 = "0,4";
        } else if (detailType == 3) {//提现
            linTopExpot.setVisibility(View.GONE);
        }
        // Starts over at page 1 so the new type's rows replace the old ones.
        loadType = 1;
        offset = 1;
        queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
    }

    @Override
    protected void initData() {
        // Lazy first load with the default range set in initView.
        loadType = 1;
        offset = 1;
        queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
    }

    /**
     * 查看订单详情
     */
    @Override
    public void onSnapupClick(int position) {
        // A non-empty list is the only guard; position must still be a valid index for the current
        // list.
        if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
            OneInvoiceAmountBean bean = propretyAccountDetailBeansList.get(position);
            if (bean != null) {
                // purchaseOrderId must be a decimal integer string, otherwise Integer.parseInt
                // throws and the detail screen does not open.
                int orderId = Integer.parseInt(bean.getPurchaseOrderId());
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);//订单号
                // Opens the order detail with this flag set to true for every row from this list.
                bundle.putBoolean("isStorageQuantity", true);
                goToActivity(getActivity(), PurchaseOrderDetailedActivity.class, bundle);
            }
        } else {
            TipDialog.show(getActivity(), "订单编号不存在", 3);
        }

    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        // Saved in the fields so that later refreshes, load-more and export use the new range.
        orderDateBegin = startTime;//开始时间
        orderDateEnd = endTime;//结束时间
        loadType = 1;
        offset = 1;
        tvTime.setText(orderDateBegin + "至" + orderDateEnd);
        queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
    }

    /**
     * get 采购订单列表
     *
     * @param orderDateBegin  开始时间
     * @param orderDateEnd    结束时间
     * @param settleStatusList 结算状态
     */
    private void queryOperationSupplierPurchaseOrder(String orderDateBegin,
                                                     String orderDateEnd,
                                                     String settleStatusList,
                                                     int limit,
                                                     int offset) {
        // Request body holds data, page, size and sign; the sign is worked out from this map as it
        // stands when getSignAll is called, so data, page and size must be put in before it.
        Map<String, Object> paramsTen = new HashMap<>();
        NormalActivity normalActivity = (NormalActivity) getActivity();
        SupplierApplication application = (SupplierApplication) getActivity().getApplicationContext();
        UserInfoBean userInfoBean = application.imdata.getUserInfoBean();//用户数据
        JSONObject settleAmountParamsTen = new JSONObject();
        settleAmountParamsTen.put("settleDateStart", orderDateBegin);
        settleAmountParamsTen.put("settleDateEnd", orderDateEnd);
        settleAmountParamsTen.put("settleStatusList", settleStatusList);
        // Throws if no user info is stored, since the supplier id is read straight from it.
        settleAmountParamsTen.put("supplierId", userInfoBean.getSupplierId());//供应商id
        paramsTen.put("data", settleAmountParamsTen);
        // page and size are sent as strings, for example offset 2 and limit 10 become "2" and
        // "10".
        paramsTen.put("page", "" + offset);
        paramsTen.put("size", "" + limit);
        paramsTen.put("sign", ApiSignGateway.getSignAll(paramsTen, getActivity(), 2, normalActivity.getAuthorizationAccessToken(), true));
        String jsonParamsTen = JSON.toJSONString(paramsTen);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody bodyTen = RequestBody.create(mediaType, jsonParamsTen);
        String mUrlTen = new UrlUtils().api_gateway_queryOperationSupplierPurchaseOrder;
        // Tagged with its URL, carrying the same access token and user token headers as
        // exportExcelOrder.
        PostRequest purchaseOrderRequest = (PostRequest) OkGo.<GatewayReturnBean>post(mUrlTen, true, true, normalActivity)
                .tag(mUrlTen)
                .upRequestBody(bodyTen)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", normalActivity.getAuthorizationAccessToken())
                .headers("user-token", normalActivity.getuserToken());
        purchaseOrderRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the refresh spinner first so it ends whatever the reply says.
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = returnBean.getCode();
                    String message = returnBean.getMessage();
                    // Only code 2000 with status "OK" changes the list; code 2000 with any other
                    // status leaves the list and total as they were.
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                            String dataString = returnBean.getData();
                            // An empty data string or "{}" counts as no result and goes to the
                            // final else, which on refresh also resets the total to zero.
                            if (!StringUtils.isEmpty(dataString) && !dataString.equals("{}")) {
                                JSONObject jsonObject = JSONObject.parseObject(dataString);
                                if (jsonObject != null && jsonObject.containsKey("data")) {
                                    String ListString = jsonObject.getString("data");
                                    if (!StringUtils.isEmpty(ListString)) {
                                        // The inner "data" field is parsed as the row array.
                                        ArrayList<OneInvoiceAmountBean> accountDetailBeans = JSON.parseObject(ListString, new TypeReference<ArrayList<OneInvoiceAmountBean>>() {
                                        });
                                        if (accountDetailBeans != null && accountDetailBeans.size() > 0) {
                                            // Advances the page before the rows are added. For
                                            // example, after a refresh returns 10 rows, offset
                                            // goes from 1 to 2, so the next load-more asks for
                                            // page 2.
                                            PurchaseAmountFragment.this.offset = PurchaseAmountFragment.this.offset + 1;
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            // A refresh clears the old rows before adding, and
                                            // load-more appends, so pages build up in request
                                            // order.
                                            if (loadType == 1) {//初始加载
                                                if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
                                                    propretyAccountDetailBeansList.clear();
                                                }
                                                propretyAccountDetailBeansList.addAll(accountDetailBeans);
                                            } else if (loadType == 2) {//加载更多
                                                propretyAccountDetailBeansList.addAll(accountDetailBeans);
                                            }
                                            accountDetailAdapter.notifyDataSetChanged();
                                            // A full page of 10 rows is taken to mean more may
                                            // follow. A short page, for example 7 rows, marks the
                                            // list as fully loaded.
                                            if (accountDetailBeans.size() >= 10) {
                                                swipeTarget.loadMoreFinish(false, true);//这里设置为true，正常显示
                                            } else {
                                                swipeTarget.loadMoreFinish(false, false);//这里可以设置为false，显示已经全部加载了
                                            }
                                        } else {
                                            // An empty page empties the list only on refresh; on
                                            // load-more the rows already shown stay and load-more
                                            // is simply closed.
                                            if (loadType == 1) {//初始化数据
                                                if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
                                                    propretyAccountDetailBeansList.clear();
                                                }
                                                accountDetailAdapter.notifyDataSetChanged();
                                                swipeTarget.loadMoreFinish(false, false);
                                            } else if (loadType == 2) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    } else {
                                        // Same handling as an empty page when the "data" field is
                                        // present but empty.
                                        if (loadType == 1) {
                                            if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
                                                propretyAccountDetailBeansList.clear();
                                            }
                                            accountDetailAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else if (loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                                //求合
                                if (jsonObject != null && jsonObject.containsKey("sumSettleAmount")) {
                                    String sumSettleAmount = jsonObject.getString("sumSettleAmount");
                                    if (!StringUtils.isEmpty(sumSettleAmount)) {
                                        // Parsed as a double before formatting, so a non-numeric
                                        // value throws and ends in the catch block below.
                                        tvSum.setText("合计：\uffe5" + MoneyUtils.formatDouble(Double.parseDouble(sumSettleAmount)));//求合
                                    }
                                }
                            } else {
                                if (loadType == 1) {//刷新
                                    if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
                                        propretyAccountDetailBeansList.clear();
                                    }
                                    tvSum.setText("合计：\uffe50");//求合
                                    accountDetailAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        }
                    } else if (code == 99204) { //token过期
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication application = (SupplierApplication) getActivity().getApplicationContext();
                                application.imdata.setUserLoginState(false);//重置用户登录状态
                                //跳转登录页
                                goToActivity(getActivity(), LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();//删除所有活动
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }

                } catch (Exception e) {
                    // Any exception during parsing or list updates re-enables load-more so the
                    // user can try again, then shows a parse error.
                    swipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failure also re-enables load-more and stops the spinner before offering a retry.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeTarget.loadMoreFinish(false, true);
                // Retry sends the query again, and Cancel marks the user as logged out.
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(getActivity(), "加载中");
                        // Retry resends with the arguments this call was given, not the current
                        // field values, so a range picked in between is not used.
                        queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList, limit, offset);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //取消
                        SupplierApplication application = (SupplierApplication) getActivity().getApplicationContext();
                        application.imdata.setUserLoginState(false);//重置用户登录状态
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
     * post 导出excel文件(订单导出)
     *
     * @param orderDateBegin 开始时间
     * @param orderDateEnd   结束时间
     * @param orderStatus    结算状态
     */
    private void exportExcelOrder(String orderDateBegin, String orderDateEnd, String orderStatus) {
        // Sends the same range, status list and supplier id as the list query, with no page or
        // size, so the export covers the whole filtered range.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        SupplierApplication application = (SupplierApplication) getActivity().getApplicationContext();
        UserInfoBean userInfoBean = application.imdata.getUserInfoBean();//用户数据
        Map<String, Object> params = new HashMap<>();
        JSONObject settleAmountParams = new JSONObject();
        settleAmountParams.put("settleDateStart", orderDateBegin);
        settleAmountParams.put("settleDateEnd", orderDateEnd);
        settleAmountParams.put("settleStatusList", orderStatus);
        settleAmountParams.put("supplierId", userInfoBean.getSupplierId());//供应商id
        // Sent as "flag" with the value "0" on every export from this screen.
        settleAmountParams.put("flag", "0");
        params.put("data", settleAmountParams);
        // Signed after data is in the map, in the same order as the list query.
        params.put("sign", ApiSignGateway.getSignAll(params, getActivity(), 2, normalActivity.getAuthorizationAccessToken(), true));
        String jsonParams = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, jsonParams);
        String mUrlTen = new UrlUtils().api_gateway_exportExcelOrder;
        PostRequest purchaseOrderRequest = (PostRequest) OkGo.<GatewayReturnBean>post(mUrlTen, true, true, normalActivity)
                .tag(mUrlTen)
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", normalActivity.getAuthorizationAccessToken())
                .headers("user-token", normalActivity.getuserToken());
        purchaseOrderRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = returnBean.getCode();
                    String message = returnBean.getMessage();
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                            String dataString = returnBean.getData();
                            if (!StringUtils.isEmpty(dataString)) {
                                JSONObject jsonObject = JSONObject.parseObject(dataString);
                                // Nothing happens when the reply has no excelUrl or it is empty,
                                // so the user sees no message in that case.
                                if (jsonObject != null && jsonObject.containsKey("excelUrl")) {
                                    final String excelUrl = jsonObject.getString("excelUrl");
                                    if (!StringUtils.isEmpty(excelUrl)) {
                                        // Keeps the URL for downloadExportFile;
                                        // ExportDownloadListener later replaces it with the local
                                        // path.
                                        mDownLoadPath = excelUrl;
                                        // Downloads the file a second time on a background thread
                                        // with HttpDownloader, into a folder named after
                                        // detailType. This runs alongside the OkDownload task
                                        // started just below.
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                HttpDownloader httpDownloader = new HttpDownloader();
                                                //截取文件名称
                                                if (!StringUtils.isEmpty(excelUrl) && excelUrl.length() >= 18) {
                                                    // Takes the last 18 characters as the name. For a
                                                    // 50-character URL this is substring(32, 50); a URL
                                                    // shorter than 18 leaves fileName as it was, which
                                                    // starts as "".
                                                    fileName = excelUrl.substring(excelUrl.length() - 18, excelUrl.length());
                                                }
                                                String mainTitlePath = "";
                                                // Type 3 leaves the folder title empty.
                                                if (detailType == 0) {//0 为收入明细  1为余额明细  2为待结算明细  3为提现明细
                                                    mainTitlePath = "收入明细采购";
                                                } else if (detailType == 1) {
                                                    mainTitlePath = "余额明细采购";
                                                } else if (detailType == 2) {
                                                    mainTitlePath = "待结算明细采购";
                                                }
                                                httpDownloader.downfile(excelUrl, mainTitlePath, fileName);
                                            }
                                        }.start();
                                        // Starts the OkDownload copy, whose finish callback shares
                                        // the file to WeChat.
                                        downloadExportFile(mDownLoadPath, getActivity());//下载
                                    }
                                }
                            }
                        }
                    } else if (code == 99204) { //token过期
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication application = (SupplierApplication) getActivity().getApplicationContext();
                                application.imdata.setUserLoginState(false);//重置用户登录状态
                                //跳转登录页
                                goToActivity(getActivity(), LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();//删除所有活动
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }

                } catch (Exception e) {
                    // Any exception while handling the reply shows only a generic export-failed
                    // message.
                    MessageDialog.show(getActivity(), "", "\n导出失败！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(getActivity(), "加载中");
                        // Retry runs the export again with the same range and status list.
                        exportExcelOrder(orderDateBegin, orderDateEnd, orderStatus);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //取消
                        SupplierApplication application = (SupplierApplication) getActivity().getApplicationContext();
                        application.imdata.setUserLoginState(false);//重置用户登录状态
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
     * 下载文件
     */
    private void downloadExportFile(String file, Context context) {

        // The export URL is used both as the GET address and as the download task's tag.
        GetRequest<File> request = OkGo.<File>get(file);
        // Sets the download folder to the app's external cache directory, which throws if that
        // directory is unavailable and getExternalCacheDir returns null.
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // save() stores the task before start(), and the listener's onFinish continues to the
        // share step.
        OkDownload.request(file, request)
                .save()
                .register(new ExportDownloadListener())
                .start();
    }

    /**
     * 下载监听处理器
     */
    class ExportDownloadListener extends DownloadListener {

        public ExportDownloadListener() {
            // Registers under this tag name with the download manager.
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
            // A failed download is only logged, so no share happens and the user sees no message.
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {//文件返回
            // From here on mDownLoadPath is the local file path rather than the URL.
            mDownLoadPath = file.getAbsolutePath();//返回地址
            String mainTitlePath = "";
            // Uses the same type-to-title mapping as the HttpDownloader copy; type 3 gives an
            // empty title.
            if (detailType == 0) {//0 为收入明细  1为余额明细  2为待结算明细  3为提现明细
                mainTitlePath = "收入明细采购";
            } else if (detailType == 1) {
                mainTitlePath = "余额明细采购";
            } else if (detailType == 2) {
                mainTitlePath = "待结算明细采购";
            }
            //分享微信
            if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                // Last 18 characters of the local path become the share description; a shorter
                // path leaves secondTitle at its earlier value.
                secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
            }
            // Shares to scene 0 with the type title and the trimmed file name.
            ShareFileToWeiXin(0, mainTitlePath, secondTitle, mDownLoadPath);//分享
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * 调用微信分享文件
     */
    private void ShareFileToWeiXin(int shareType, String mainTitle, String secondTitle, String path) {
        WXFileObject fileObject = new WXFileObject();
        // Caps the shared file at 10 * 1024 * 1024 = 10,485,760 bytes.
        fileObject.setContentLengthLimit(10 * 1024 * 1024);
        fileObject.setFilePath(path);//分享文件路径
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        // The title shows the type name on one line and the file name on the next; the description
        // repeats the file name.
        msg.title = mainTitle + "\n" + secondTitle;//标题
        msg.description = secondTitle;//描述
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 用于唯一标识一个请求。
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareType;//设置分享场景 （0聊天页面，1朋友圈，2收藏）
        // Needs api from bindLayout; the call hands the request to WeChat, and the share result
        // does not come back to this fragment.
        api.sendReq(req);
    }
}
