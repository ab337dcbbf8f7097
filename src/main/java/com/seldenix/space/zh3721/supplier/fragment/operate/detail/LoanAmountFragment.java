/*
 * Shows a paged list of settlement detail records for the logged-in supplier, with a total amount,
 * and lets the user export the records as a spreadsheet that is then shared to WeChat. The list
 * path runs from initData, onRefresh, the load-more listener or timeChoose into
 * queryOperationSupplierPurchaseOrder. That method posts a signed JSON request and refills
 * propretyAccountDetailBeansList, the same list object the adapter reads. loadType and offset are
 * the shared paging state: each of those four entry points sets loadType before querying, and
 * offset only moves forward when a page comes back non-empty. The export path goes from the export
 * button through exportExcelOrder to downloadExportFile, whose ExportDownloadListener calls
 * ShareFileToWeiXin once the file is on disk.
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
import com.seldenix.space.zh3721.supplier.adapter.operate.details.LoanAmountInoiceAdapter;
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
import com.seldenix.space.zh3721.supplier.ui.order.loan.SupplierLoanDetailsActivity;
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own time-range callback, adapter button callback and pull-to-refresh listener, so
 * all three kinds of events land in this one instance and share its paging and date fields.
 */
public class LoanAmountFragment extends BaseLazyFragment implements BaseLazyFragment.ITimeChoose, LoanAmountInoiceAdapter.ButtonInterface, OnRefreshListener {
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    @BindView(R.id.iv_select_time)
    ImageButton ivSelectTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.lin_top_expot)
    LinearLayout linTopExpot;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.lin_select_time)
    LinearLayout linSelectTime;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;


    /**
     * Kept from ButterKnife.bind in bindLayout; the views above can only be used after that call.
     */
    Unbinder unbinder;
    /**
     * Created in bindLayout and used by ShareFileToWeiXin, so a share only works after the layout
     * has been bound.
     */
    private IWXAPI api;


    /**
     * Page size sent as size; the load-more check in the response handler compares against the
     * literal 10, which matches this value.
     */
    private int limit = 10;
    /**
     * Next page to request, starting at 1; it is reset to 1 on refresh or on a new time range, and
     * advanced only after a non-empty page.
     */
    private int offset = 1;//页码
    /**
     * Tells the response handler whether to replace the list (1) or append to it (2); the handler
     * reads this field rather than a parameter, so it must be set before each query.
     */
    int loadType = 1;//1刷新 2加载更多
    private String startTimeDate = "";


    /**
     * Read from the arguments in initView; it chooses the status filter and the export titles, and
     * is passed on to the adapter.
     */
    int detailType = 0;//0 收入明细 1 余额明细 2 待结算
    /**
     * Comma-separated status codes sent as settleStatus; initView replaces this for detailType 0,
     * 1 and 2, so the default is only used for other types.
     */
    String settleStatusList1 = "0,1,2,3,5,6";

    /**
     * The adapter holds this same list object, so the list is only cleared and refilled in place,
     * never reassigned.
     */
    private ArrayList<OneInvoiceAmountBean> propretyAccountDetailBeansList = new ArrayList<>();
    private LoanAmountInoiceAdapter accountDetailAdapter = null;
    /**
     * Date range shown in tvTime and sent with an export; set from the host activity in initView
     * and replaced by timeChoose.
     */
    private String orderDateBegin = "";
    private String orderDateEnd = "";
    /**
     * -1 means no withdrawal record; any other value switches the list query to the withdrawal
     * endpoint and adds withDrawId to the body.
     */
    private int withdrawalId = -1;






    /**
     * Holds the export URL returned by the server, then the local file path once
     * ExportDownloadListener finishes.
     */
    private String mDownLoadPath = "";
    /**
     * Set on the export worker thread to the last 18 characters of the export URL; it keeps its
     * previous value when the URL is shorter than 18 characters.
     */
    String fileName = "";
    private String mainTitle = "";
    /**
     * Last 18 characters of the downloaded file path, used as the second line of the share title
     * and as its description.
     */
    private String secondTitle = "";


    /**
     * 实例化
     */
    public static LoanAmountFragment newInstance(Bundle bundles) {
        // The arguments may carry detailType and withdrawalId, which initView reads.
        LoanAmountFragment fragment = new LoanAmountFragment();
        fragment.setArguments(bundles);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 with loadType 1 makes the response handler replace the list instead
        // of appending to it.
        loadType = 1;
        offset = 1;
        queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so no container supplies layout parameters for the root here.
        View view = inflater.inflate(R.layout.fg_one_invoice_amount, null);
        unbinder = ButterKnife.bind(this, view);


        // The third argument turns off the SDK's signature check; the object is kept for
        // ShareFileToWeiXin.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);





        return view;
    }

    @Override
    public void initView() {
        // Arguments are read before the filter is chosen, because settleStatusList1 depends on
        // detailType.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("detailType")) {
            detailType = bundle.getInt("detailType", 0);
        }
        if (bundle != null && bundle.containsKey("withdrawalId")) {
            withdrawalId = bundle.getInt("withdrawalId", 0);
        }
        // Maps the detail type to the status codes requested: for example, type 1 sends "1,4,6"
        // and type 2 sends only "0".
        if (detailType == 0) {
            settleStatusList1 = "0,1,2,3,4,5,6";
        } else if (detailType == 1) {
            settleStatusList1 = "1,4,6";
        } else if (detailType == 2) {
            settleStatusList1 = "0";
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecorationBottom dividerItem = new DividerItemDecorationBottom(getActivity(), layoutManager.getOrientation(), false);
        dividerItem.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(dividerItem);
        swipeTarget.useDefaultLoadMore();
        // Load more reuses the current offset, which the previous non-empty page has already
        // advanced.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;//1刷新 2加载更多
            queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
        });

        // The adapter is built on propretyAccountDetailBeansList itself, which is why the response
        // handler only mutates that list.
        swipeTarget.setLayoutManager(layoutManager);
        accountDetailAdapter = new LoanAmountInoiceAdapter(getActivity(), propretyAccountDetailBeansList, detailType);
        swipeTarget.setAdapter(accountDetailAdapter);
        // Hides load more until the first page arrives and shows whether more records exist.
        swipeTarget.loadMoreFinish(false, false);

        swipeToLoadLayout.setOnRefreshListener(this);

        // Registers this fragment for adapter item clicks (onSnapupClick) and for the base class
        // time picker result (timeChoose).
        accountDetailAdapter.setButtonSetOnclick(this);
        setTimeSelectListener((BaseLazyFragment.ITimeChoose) this);
        // The cast requires the host to be a NormalActivity; it supplies the default range here
        // and the tokens for every request.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        orderDateBegin = normalActivity.get30Day2();
        orderDateEnd = normalActivity.getSysTimeyymmdd1();

        if (detailType == 3) {
            if (bundle != null && bundle.containsKey("withdrawalId")) {
                withdrawalId = bundle.getInt("withdrawalId", -1);
            }
        }

        // Shows the range as begin 至 end, the same format timeChoose uses.
        tvTime.setText(orderDateBegin + "至" + orderDateEnd);
        tvExport.setOnClickListener(view -> {
            // The lambda reads the fields at click time, so the export uses whatever range
            // timeChoose last set.
            exportExcelOrder(orderDateBegin, orderDateEnd, settleStatusList1);
        });
        linSelectTime.setOnClickListener(view -> {
            // Opens the base class time picker; timeChoose, registered above, is this fragment's
            // handler for a chosen range.
            initCustomTimePicker3();
        });


    }


    @Override
    protected void initData() {
        // Loads page 1 in replace mode with the current range and filter.
        loadType = 1;//1刷新 2加载更多
        offset = 1;
        queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
    }


    /**
     * 订单详情
     */
    @Override
    public void onSnapupClick(int position) {
        // Guards an empty list; with a non-empty list, position must still be a valid index or get
        // throws IndexOutOfBoundsException.
        if (null == propretyAccountDetailBeansList || propretyAccountDetailBeansList.size() <= 0) {
            TipDialog.show(getActivity(), "订单编号不存在", 3);
            return;
        }
        OneInvoiceAmountBean oneInvoiceAmountBean = propretyAccountDetailBeansList.get(position);
        if (oneInvoiceAmountBean != null) {
            Bundle bundle = new Bundle();
            // The detail screen receives the record id as orderId, plus isStorageQuantity set to
            // true.
            bundle.putString("orderId", oneInvoiceAmountBean.getId());
            bundle.putBoolean("isStorageQuantity", true);
            goToActivity(getActivity(), SupplierLoanDetailsActivity.class, bundle);
        }
    }


    /**
     * Fetches one page and applies it according to the loadType field. The body is a map of data,
     * page and size, signed and posted as JSON with sys-id, access token and user token headers;
     * the callbacks then update the shared list, offset, total and views.
     */
    private void queryOperationSupplierPurchaseOrder(String orderDateBegin, String orderDateEnd, String settleStatus, int limit, int offset) {

        NormalActivity nBaseActivity = (NormalActivity) getActivity();
        // User info comes from the application object; its supplier id scopes the query.
        UserInfoBean userInfoBean = ((SupplierApplication) getActivity().getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("settleStatus", settleStatus);
        data.put("supplierId", userInfoBean.getSupplierId());


        UrlUtils urlUtils = new UrlUtils();
        String api_gateway_getLendDetailedList = urlUtils.api_gateway_getLendDetailedList;

        // A withdrawal id switches both the endpoint and the body: for example, withdrawalId 42
        // posts to the withdrawal URL with withDrawId 42.
        if (withdrawalId != -1) {
            api_gateway_getLendDetailedList = urlUtils.api_gateway_getLendWithDrawDetailedList;
            data.put("withDrawId", withdrawalId);
        }
        map.put("data", data);
        // page and size are sent as strings; offset 2 and limit 10 become "2" and "10".
        map.put("page", "" + offset);
        map.put("size", "" + limit);

        // The signature is computed from the map once data, page and size are in it, then stored
        // under sign; anything put into the map after this line is not part of what getSignAll
        // receives.
        map.put("sign", ApiSignGateway.getSignAll(map, getActivity(), 2, nBaseActivity.getAuthorizationAccessToken(), true));
        String jsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        // The double cast turns the generic request into PostRequest<String>; the URL also serves
        // as the request tag.
        PostRequest<String> postRequest = (PostRequest<String>) (PostRequest) OkGo.<String>post(api_gateway_getLendDetailedList, true, true, nBaseActivity).tag(api_gateway_getLendDetailedList);
        postRequest.upRequestBody(body).headers("sys-id", "2019").headers("Authorization-accessToken", nBaseActivity.getAuthorizationAccessToken()).headers("user-token", nBaseActivity.getuserToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the pull indicator before parsing, so it ends on any response code, even
                // when parsing later throws.
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = returnBean.getCode();
                    String message = returnBean.getMessage();
                    // 2000 with status OK is the only path that changes the list; 2000 with any
                    // other status leaves the list and the total as they were.
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                            String data = returnBean.getData();
                            // An empty data string or "{}" counts as no records; see the else
                            // branch below.
                            if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                if (jsonObject != null && jsonObject.containsKey("lendOrderDetailedList")) {
                                    String lendOrderListData = jsonObject.getString("lendOrderDetailedList");
                                    if (!StringUtils.isEmpty(lendOrderListData)) {
                                        List<OneInvoiceAmountBean> oneInvoiceAmountBeanList = JSON.parseObject(lendOrderListData, new TypeReference<ArrayList<OneInvoiceAmountBean>>() {
                                        });
                                        // Example: page 1 returns 10 records, offset becomes 2 and
                                        // load more stays on; page 2 then returns 4, offset
                                        // becomes 3 and load more is hidden.
                                        if (null != oneInvoiceAmountBeanList && oneInvoiceAmountBeanList.size() > 0) {
                                            //1、list有数据 记录当前页码
                                            LoanAmountFragment.this.offset++;

                                            swipeTarget.setVisibility(View.VISIBLE);
                                            //给adapter赋值
                                            if (loadType == 1) {//刷新
                                                // Replace mode empties the list before adding, while
                                                // load-more mode only appends.
                                                if (null != propretyAccountDetailBeansList && propretyAccountDetailBeansList.size() > 0) {
                                                    propretyAccountDetailBeansList.clear();
                                                }
                                                propretyAccountDetailBeansList.addAll(oneInvoiceAmountBeanList);
                                            } else if (loadType == 2) {//加载更多
                                                propretyAccountDetailBeansList.addAll(oneInvoiceAmountBeanList);
                                            }
                                            accountDetailAdapter.notifyDataSetChanged();
                                            //满一页时显示加载更多
                                            if (oneInvoiceAmountBeanList.size() >= 10) {
                                                // A full page keeps load more enabled, since another
                                                // page may exist.
                                                swipeTarget.loadMoreFinish(false, true);
                                            } else {
                                                // A short page means there is nothing more to load.
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        } else {
                                            //2、list没有数据 不显示加载更多
                                            if (loadType == 1) {//刷新
                                                // An empty page on refresh clears stale records;
                                                // offset is not advanced on any empty page.
                                                if (null != propretyAccountDetailBeansList && propretyAccountDetailBeansList.size() > 0) {
                                                    propretyAccountDetailBeansList.clear();
                                                }
                                                accountDetailAdapter.notifyDataSetChanged();
                                                swipeTarget.loadMoreFinish(false, false);

                                            } else if (loadType == 2) {//加载更多
                                                //不显示加载更多
                                                swipeTarget.loadMoreFinish(false, false);

                                            }

                                        }
                                    } else {
                                        // Same handling when lendOrderDetailedList is present but
                                        // empty.
                                        if (loadType == 1) {//刷新
                                            if (null != propretyAccountDetailBeansList && propretyAccountDetailBeansList.size() > 0) {
                                                propretyAccountDetailBeansList.clear();
                                            }
                                            accountDetailAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);

                                        } else if (loadType == 2) {//加载更多
                                            //不显示加载更多
                                            swipeTarget.loadMoreFinish(false, false);

                                        }
                                    }
                                }

                                // The total is read separately from the list, so it updates even
                                // when lendOrderDetailedList is missing; a value that
                                // Double.parseDouble rejects throws and ends in the parse-error
                                // dialog below.
                                if (jsonObject != null && jsonObject.containsKey("totalSettleAmount")) {
                                    String totalSettleAmount = jsonObject.getString("totalSettleAmount");
                                    if (!StringUtils.isEmpty(totalSettleAmount)) {
                                        tvSum.setText("合计：￥" + MoneyUtils.formatDouble(Double.parseDouble(totalSettleAmount)));
                                    }
                                }

                            } else {
                                // Empty data: on refresh the list is cleared and the total set to
                                // 0; in load-more mode only the footer is closed.
                                if (loadType == 1) {//刷新
                                    if (null != propretyAccountDetailBeansList && propretyAccountDetailBeansList.size() > 0) {
                                        propretyAccountDetailBeansList.clear();
                                    }
                                    tvSum.setText("合计：￥" + "0");

                                    accountDetailAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);

                                } else if (loadType == 2) {//加载更多
                                    //不显示加载更多
                                    swipeTarget.loadMoreFinish(false, false);

                                }
                            }
                        }
                    } else if (code == 99204) {
                        // token验证失败
                        WaitDialog.dismiss();
                        // Login expired: the button clears the login flag, opens LoginActivity and
                        // closes all activities through AppManager.
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();//关闭所有页面
                                    }
                                });
                    } else {
                        WaitDialog.dismiss();
                        //正常返回信息
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                } catch (Exception e) {
                    // Any exception while handling the response lands here, and load more stays
                    // enabled so the page can be requested again.
                    swipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure stops both indicators and keeps load more enabled.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeTarget.loadMoreFinish(false, true);
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定
                        WaitDialog.show(getActivity(), "加载中");
                        // Inside this callback, offset, settleStatus and the dates are this
                        // method's parameters, so retry repeats the exact same page; loadType is
                        // whatever the field holds when the user taps retry.
                        queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatus, limit, offset);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    // Cancelling only clears the login state flag.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//取消
                        ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                    }
                });

            }

        });


    }

    @Override
    public void timeChoose(String orderDateBegin2, String orderDateEnd2) {
        // A new range restarts paging, so the list is replaced by page 1 of the new query.
        this.orderDateBegin = orderDateBegin2;
        this.orderDateEnd = orderDateEnd2;
        loadType = 1;//1刷新 2加载更多
        offset = 1;//重新加载第一页数据
        tvTime.setText(orderDateBegin + "至" + orderDateEnd);
        queryOperationSupplierPurchaseOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
    }


    /**
     * Requests an export of the records for a range and set of status codes, with flag "2" and no
     * paging fields. On success it starts two downloads of the returned excelUrl: one by
     * HttpDownloader on a worker thread, the other by OkDownload through downloadExportFile, and
     * only the OkDownload one leads to the share.
     */
    private void exportExcelOrder(String settleDateStart, String settleDateEnd, String settleStatusList) {

        NormalActivity nBaseActivity = (NormalActivity) getActivity();
        UserInfoBean userInfoBean = ((SupplierApplication) getActivity().getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("settleDateStart", settleDateStart);
        data.put("settleDateEnd", settleDateEnd);
        data.put("settleStatusList", settleStatusList);
        data.put("supplierId", userInfoBean.getSupplierId());
        data.put("flag", "2");
        map.put("data", data);

        // Signed the same way as the list query, once data is complete.
        map.put("sign", ApiSignGateway.getSignAll(map, getActivity(), 2, nBaseActivity.getAuthorizationAccessToken(), true));
        String jsonStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);


        UrlUtils urlUtils = new UrlUtils();
        String api_gateway_exportExcelOrder = urlUtils.api_gateway_exportExcelOrder;
        PostRequest<String> postRequest = (PostRequest<String>) (PostRequest) OkGo.<String>post(api_gateway_exportExcelOrder, true, true, nBaseActivity).tag(api_gateway_exportExcelOrder);
        postRequest.upRequestBody(body).headers("sys-id", "2019").headers("Authorization-accessToken", nBaseActivity.getAuthorizationAccessToken()).headers("user-token", nBaseActivity.getuserToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = returnBean.getCode();
                    String message = returnBean.getMessage();
                    // A 2000 response without status OK, or without excelUrl, ends with no
                    // message, because the wait dialog was dismissed above.
                    if (code == 2000) {
                        Bundle bundle = new Bundle();

                        if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                            String data = returnBean.getData();
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                if (jsonObject != null && jsonObject.containsKey("excelUrl")) {
                                    final String excelUrl = jsonObject.getString("excelUrl");
                                    if (!StringUtils.isEmpty(excelUrl)) {
                                        // Stored before the downloads start; the listener later
                                        // overwrites it with the local path.
                                        mDownLoadPath = excelUrl;

                                        new Thread() {
                                            @Override
                                            public void run() {
                                                HttpDownloader httpDownloader = new HttpDownloader();
                                                // Example: a 60-character URL gives len 42, so the
                                                // file name is characters 42 to 59, the last 18.
                                                if (!StringUtils.isEmpty(excelUrl) && excelUrl.length() >= 18) {
                                                    int len = excelUrl.length() - 18;
                                                    fileName = excelUrl.substring(len, excelUrl.length());
                                                }

                                                // A local title, separate from the mainTitle field;
                                                // types other than 0, 1 and 2 leave it empty.
                                                String mainTitle = "";
                                                if (detailType == 0) {
                                                    mainTitle = "收入明细采购";
                                                } else if (detailType == 1) {
                                                    mainTitle = "余额明细采购";
                                                } else if (detailType == 2) {
                                                    mainTitle = "待结算明细采购";
                                                }
                                                // Runs on this worker thread rather than the main
                                                // thread.
                                                httpDownloader.downfile(excelUrl, mainTitle, fileName);
                                            }
                                        }.start();

                                        // Called right after start(), so it runs alongside the
                                        // worker thread's download.
                                        downloadExportFile(mDownLoadPath, getActivity());
                                    }
                                }
                            }
                        }
                    } else if (code == 99204) {
                        // token验证失败
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();//关闭所有页面
                                    }
                                });
                    } else {
                        //正常返回信息
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                } catch (Exception e) {
                    // Any exception while handling the export response shows the export failure
                    // dialog.
                    MessageDialog.show(getActivity(), "", "\n导出失败！");
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定
                        WaitDialog.show(getActivity(), "加载中");
                        // Retry re-runs the export with the same range and status codes.
                        exportExcelOrder(settleDateStart, settleDateEnd, settleStatusList);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//取消
                        ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                    }
                });
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });


    }


    /*
     * 下载导出的文件，完成后分享到微信
     * @param mp3Url
     * @param context
     */
    private void downloadExportFile(String mp3Url, Context context) {
        // The download is saved in the app's external cache folder, and ExportDownloadListener
        // receives its events.
        GetRequest<File> request = OkGo.get(mp3Url);
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // The URL is also the task tag given to OkDownload.request.
        OkDownload.request(mp3Url, request)
                .save()
                .register(new ExportDownloadListener())
                .start();
    }

    /**
     * Receives OkDownload events for the export file; only onError and onFinish do anything, and
     * onFinish is what triggers the share.
     */
    class ExportDownloadListener extends DownloadListener {

        public ExportDownloadListener() {
            // The string passed to DownloadListener is this listener's tag.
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
            // A failed download is only printed; nothing is shown to the user and no share
            // happens.
            progress.exception.printStackTrace();
        }

        /**
         * Turns the finished file into a share: a title chosen by detailType, a short tail of the
         * path and scene 0.
         */
        @Override
        public void onFinish(File file, Progress progress) {
            //下载完成的文件
            mDownLoadPath = file.getAbsolutePath();

            // Unlike the worker thread's titles, any type other than 0, 1 and 2 gets a fourth
            // title here.
            String mainTitle = "";
            if (detailType == 0) {
                mainTitle = "收入明细借货";
            } else if (detailType == 1) {
                mainTitle = "余额明细借货";
            } else if (detailType == 2) {
                mainTitle = "待结算明细借货";
            } else {
                mainTitle = "提现明细借货";
            }

            // Example: a 70-character path gives len 52, so secondTitle is its last 18 characters;
            // a shorter path keeps the previous secondTitle.
            if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                int len = mDownLoadPath.length() - 18;
                secondTitle = mDownLoadPath.substring(len, mDownLoadPath.length());
            }

            // Scene 0 is the SDK's WXSceneSession value, so the file is offered to a chat.
            ShareFileToWeiXin(0, mainTitle, secondTitle, mDownLoadPath);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Wraps the file at filePath in a WeChat media message and sends it through api, which must
     * have been created in bindLayout.
     */
    private void ShareFileToWeiXin(int scene, String mainTitle, String secondTitle, String filePath) {
        WXFileObject fileObject = new WXFileObject();
        // 文件最大不能超过10M
        fileObject.setContentLengthLimit(10 * 1024 * 1024);
        // 设置文件路径
        fileObject.setFilePath(filePath);
        WXMediaMessage mediaMessage = new WXMediaMessage(fileObject);
        // 设置分享内容的标题
        mediaMessage.title = mainTitle + "\n" + secondTitle;
        // 设置分享内容的描述
        mediaMessage.description = secondTitle;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 用时间戳作为请求标识
        req.transaction = String.valueOf(System.currentTimeMillis());
        // 设置要分享的多媒体消息
        req.message = mediaMessage;
        // 设置该消息要分享到微信哪个组件
        req.scene = scene;
        // The result of sendReq is not checked, so a failed hand-off gives no feedback here.
        api.sendReq(req);
    }
}
