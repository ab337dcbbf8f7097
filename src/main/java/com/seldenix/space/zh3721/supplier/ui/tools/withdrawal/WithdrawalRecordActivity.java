/*
 * Shows a supplier's withdrawal records as a paged, pull-to-refresh list with four summary totals,
 * optionally filtered by a settle-date range, and can export the same range as an Excel file that
 * is then shared through the WeChat open SDK. onCreate binds the views and calls initWidget, which
 * wires the list, the refresh and load-more gestures, the date picker and the export button, then
 * starts the first query. querySupplierWithdrawList posts a signed JSON body, and its callback
 * either replaces or extends propretyAccountDetailBeansList depending on loadType, then advances
 * offset. The fields offset, loadType, orderDateBegin and orderDateEnd are shared by refresh,
 * load-more, date choice and retry, so each entry point sets them before querying. Export posts
 * the same filter, receives an excelUrl, and starts two downloads: a background HttpDownloader
 * copy, and an OkDownload whose ExportDownloadListener shares the finished file.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.withdrawal;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.operate.details.WithdrawalRecordAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.details.WithdrawalBean;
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
import com.seldenix.space.zh3721.supplier.ui.tools.details.WithdrawalDetailsActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.DateUtils;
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

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own listener for three callbacks: pull-to-refresh (onRefresh), row taps from the
 * adapter (onSnapupClick), and the date range picked in the base class picker (timeChoose).
 */
public class WithdrawalRecordActivity extends NormalActivity implements OnRefreshListener, WithdrawalRecordAdapter.ButtonInterface, SkiActivity.ITimeChoose {

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.iv_select_time)
    ImageButton ivSelectTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_select_time)
    LinearLayout linSelectTime;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.tv_one_invoice_amount)
    TextView tvOneInvoiceAmount;
    @BindView(R.id.tv_purchase_amount)
    TextView tvPurchaseAmount;
    @BindView(R.id.tv_loan_amount)
    TextView tvLoanAmount;
    @BindView(R.id.tv_deduction_amount)
    TextView tvDeductionAmount;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;


    /**
     * Page size, sent as "size". The response handler decides whether more pages exist by
     * comparing the returned count with the literal 10, so this value and that check have to be
     * changed together.
     */
    private int limit = 10;
    /**
     * One-based page number, sent as "page". It is reset to 1 for every fresh load and grows only
     * when a non-empty page arrives, so after a first page of 10 rows it is 2 and the next
     * load-more asks for page 2.
     */
    private int offset = 1;

    /**
     * Chooses how the next response is merged: 1 clears the list and refills it, 2 appends the
     * rows to the end of the list.
     */
    int loadType = 1;//1代表下啦  2代表上啦

    private String startTimeDate = "";

    int detailType = 0;
    /**
     * Same instance the adapter was built with, so it is always changed in place (clear/addAll)
     * followed by notifyDataSetChanged, never reassigned.
     */
    private ArrayList<WithdrawalBean> propretyAccountDetailBeansList = new ArrayList<>();

    private WithdrawalRecordAdapter accountDetailAdapter = null;
    /**
     * Empty strings mean no date filter; the matching settleDateStart/settleDateEnd keys are then
     * left out of the request body.
     */
    private String orderDateBegin = "";
    private String orderDateEnd = "";

    /**
     * Created in onCreate and used only by ShareFileToWeiXin.
     */
    private IWXAPI api;
    /**
     * Holds the excelUrl returned by export first, then is overwritten with the local absolute
     * path once OkDownload finishes.
     */
    private String mDownLoadPath = "";
    /**
     * Set on the background download thread from the last 18 characters of the export URL; if the
     * URL is shorter it keeps its previous value.
     */
    String fileName = "";
    private String mainTitle = "";
    /**
     * Last 18 characters of the downloaded file's path, used as the share message's second title
     * line and description.
     */
    private String secondTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static setting on the base class, applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
        // Registration lets finishAllActivity on session expiry close this screen as well.
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "提现记录", R.color.colorPrimary);
        // Must follow setContentView so the @BindView ids resolve, and must precede initWidget,
        // which uses the bound views.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        initWidget();
    }

    private void initWidget() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecorationBottom itemDecoration = new DividerItemDecorationBottom(this, linearLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(itemDecoration);
        // loadMoreFinish takes (dataEmpty, hasMore); the footer is enabled here and then closed
        // again after the adapter is attached, so no load-more fires before the first page has
        // arrived.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        // Load-more reuses the current filter and the offset already advanced by the last
        // successful page, and switches to append mode.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                querySupplierWithdrawList(orderDateBegin, orderDateEnd, limit, offset);
            }
        });
        swipeTarget.setLayoutManager(linearLayoutManager);
        accountDetailAdapter = new WithdrawalRecordAdapter(this, propretyAccountDetailBeansList);
        swipeTarget.setAdapter(accountDetailAdapter);
        // hasMore stays false until the first response decides whether a second page may exist.
        swipeTarget.loadMoreFinish(false, false);

        swipeToLoadLayout.setOnRefreshListener(this);


        // Row taps from the adapter arrive in onSnapupClick with the row's position.
        accountDetailAdapter.setButtonSetOnclick(this);
        // The range picked in the base class time picker is delivered to timeChoose.
        setTimeSelectListener(this);

        // First load: replace mode from page 1, with no date filter since both dates start empty.
        loadType = 1;
        offset = 1;
        querySupplierWithdrawList(orderDateBegin, orderDateEnd, limit, offset);


        linSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker result comes back through timeChoose, which validates the range and
                // reloads the list.
                initCustomTimePicker3();
            }
        });

        tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export uses the list's current range, so it covers what is being shown, or all
                // records when no range was picked.
                exportExcelOrder(orderDateBegin, orderDateEnd);
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 in replace mode while keeping the chosen range.
        loadType = 1;
        offset = 1;
        querySupplierWithdrawList(orderDateBegin, orderDateEnd, limit, offset);
    }


    @Override
    public void onSnapupClick(int position) {
        // The position indexes the same list the adapter draws from; the empty check stops a tap
        // from arriving while the list is cleared.
        if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
            WithdrawalBean withdrawalBean = propretyAccountDetailBeansList.get(position);
            if (withdrawalBean != null) {
                Bundle bundle = new Bundle();
                // The details screen receives only the record id under "withdrawalId".
                bundle.putInt("withdrawalId", withdrawalBean.getId());
                gotoActivity(this, WithdrawalDetailsActivity.class, bundle);
            }
        }

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Body shape is {data:{settleDateStart?, settleDateEnd?, supplierId}, page, size, sign}, sent
     * with sys-id, access-token and user-token headers. The callback stops both loading
     * indicators, then handles code 2000 as data, 99204 as an expired session, and any other code
     * by showing the server message.
     */
    private void querySupplierWithdrawList(String orderDateBegin, String orderDateEnd, int limit, int offset) {
        SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
        UserInfoBean userInfoBean = supplierApplication.imdata.getUserInfoBean();
        Map<String, Object> rootMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (!StringUtils.isEmpty(orderDateBegin)) {
            jsonObject.put("settleDateStart", orderDateBegin);
        }
        if (!StringUtils.isEmpty(orderDateEnd)) {
            jsonObject.put("settleDateEnd", orderDateEnd);
        }

        jsonObject.put("supplierId", userInfoBean.getSupplierId());
        rootMap.put("data", jsonObject);//订单入参

        // page and size are put in as strings before the sign is computed, so getSignAll sees them
        // in rootMap; only "sign" itself is added afterwards.
        rootMap.put("page", offset + "");
        rootMap.put("size", limit + "");
        rootMap.put("sign", ApiSignGateway.getSignAll(rootMap, this, 2, getAuthorizationAccessToken(), true));
        String strMap = JSON.toJSONString(rootMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strMap);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_querySupplierWithdrawList;
        // The request is tagged with its URL.
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, WithdrawalRecordActivity.this).tag(url);
        postRequest.upRequestBody(body);
        postRequest.headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String mess = gatewayReturnBean.getMessage();
                    // Rows are read only when the code is 2000 and the status is "OK"; any other
                    // status with code 2000 falls through and leaves the list untouched.
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                            if (gatewayReturnBean.getStatus().equals("OK")) {
                                String data = gatewayReturnBean.getData();
                                // A data string of "{}" is handled like no data at all: in replace
                                // mode the list is cleared and the four totals are reset to ￥0.
                                if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                                    //含有数据
                                    JSONObject jsonObject = JSONObject.parseObject(data);
                                    if (jsonObject != null && jsonObject.containsKey("supplierWithdrawList")) {
                                        String listStr = jsonObject.getString("supplierWithdrawList");
                                        if (!StringUtils.isEmpty(listStr)) {
                                            List<WithdrawalBean> newDataBeanList = JSON.parseObject(listStr, new TypeReference<ArrayList<WithdrawalBean>>() {
                                            });
                                            if (newDataBeanList != null && newDataBeanList.size() > 0) {
                                                // Only a non-empty page advances the page number, so
                                                // an empty page leaves offset unchanged and a later
                                                // load-more asks for the same page again.
                                                WithdrawalRecordActivity.this.offset = WithdrawalRecordActivity.this.offset + 1;
                                                swipeTarget.setVisibility(View.VISIBLE);
                                                if (loadType == 1) {

                                                    // Clearing happens only after new rows are in hand,
                                                    // so a refresh that returns rows never shows an
                                                    // empty list in between.
                                                    if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
                                                        propretyAccountDetailBeansList.clear();
                                                    }

                                                    propretyAccountDetailBeansList.addAll(newDataBeanList);
                                                } else if (loadType == 2) {
                                                    propretyAccountDetailBeansList.addAll(newDataBeanList);
                                                }
                                                accountDetailAdapter.notifyDataSetChanged();

                                                // A full page keeps load-more open, a short one
                                                // closes it: 10 rows gives hasMore true, 7 rows
                                                // gives hasMore false.
                                                if (newDataBeanList.size() >= 10) {
                                                    swipeTarget.loadMoreFinish(false, true);
                                                } else {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }

                                            }
                                        } else {
                                            // An empty list string empties the list in replace
                                            // mode; in append mode it only closes load-more and
                                            // keeps the rows already shown.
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
                                    } else {
                                        // Same handling when the supplierWithdrawList key is
                                        // missing altogether.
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


                                    // The totals are read from the same response independently of
                                    // the list; a missing key leaves that label's previous text,
                                    // an empty value shows ￥0, and a non-numeric value throws into
                                    // the catch below.
                                    if (jsonObject != null && jsonObject.containsKey("sumSupplierSettleAmount")) {
                                        String sumSupplierSettleAmount = jsonObject.getString("sumSupplierSettleAmount");
                                        if (!StringUtils.isEmpty(sumSupplierSettleAmount)) {
                                            tvOneInvoiceAmount.setText("￥" + MoneyUtils.formatDouble(Double.parseDouble(sumSupplierSettleAmount)));
                                        } else {
                                            tvOneInvoiceAmount.setText("￥0");
                                        }
                                    }

                                    if (jsonObject != null && jsonObject.containsKey("sumPurchaseSettleAmount")) {
                                        String sumPurchaseSettleAmount = jsonObject.getString("sumPurchaseSettleAmount");
                                        if (!StringUtils.isEmpty(sumPurchaseSettleAmount)) {
                                            tvPurchaseAmount.setText("￥" + MoneyUtils.formatDouble(Double.parseDouble(sumPurchaseSettleAmount)));
                                        } else {
                                            tvPurchaseAmount.setText("￥0");
                                        }
                                    }

                                    if (jsonObject != null && jsonObject.containsKey("sumDirectTotalAmount")) {
                                        String sumDirectTotalAmount = jsonObject.getString("sumDirectTotalAmount");
                                        if (!StringUtils.isEmpty(sumDirectTotalAmount)) {
                                            tvLoanAmount.setText("￥" + MoneyUtils.formatDouble(Double.parseDouble(sumDirectTotalAmount)));
                                        } else {
                                            tvLoanAmount.setText("￥0");
                                        }
                                    }

                                    if (jsonObject != null && jsonObject.containsKey("sumDeductTotalAmount")) {
                                        String sumDeductTotalAmount = jsonObject.getString("sumDeductTotalAmount");
                                        if (!StringUtils.isEmpty(sumDeductTotalAmount)) {
                                            tvDeductionAmount.setText("￥" + MoneyUtils.formatDouble(Double.parseDouble(sumDeductTotalAmount)));
                                        } else {
                                            tvDeductionAmount.setText("￥0");
                                        }
                                    }
                                } else {
                                    if (loadType == 1) {
                                        if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
                                            propretyAccountDetailBeansList.clear();
                                        }
                                        tvOneInvoiceAmount.setText("￥0");
                                        tvPurchaseAmount.setText("￥0");
                                        tvLoanAmount.setText("￥0");
                                        tvDeductionAmount.setText("￥0");
                                        accountDetailAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }

                            }
                        }


                    } else if (code == 99204) {
                        // Expired session: clears the login flag, opens the login screen and
                        // finishes every activity registered with AppManager, this one included.
                        WaitDialog.dismiss();
                        MessageDialog.show(WithdrawalRecordActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                                supplierApplication.imdata.setUserLoginState(false);
                                gotoActivity(WithdrawalRecordActivity.this, LoginActivity.class, true, 15);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(WithdrawalRecordActivity.this, "", "\n" + mess);
                    }
                } catch (Exception e) {
                    // Any parse or format failure leaves the rows as they were and keeps load-more
                    // open so the user can try again.
                    e.printStackTrace();
                    swipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(WithdrawalRecordActivity.this, "", "\n数据加载失败");
                }


            }

            @Override
            public void onError(Response<String> response) {
                // Both loading indicators are stopped and load-more is left open.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeTarget.loadMoreFinish(false, true);
                SelectDialog.show(WithdrawalRecordActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(WithdrawalRecordActivity.this, "加载中");
                        // Retry reads the current fields rather than this call's arguments, so a
                        // range or page changed in the meantime is the one requested.
                        querySupplierWithdrawList(WithdrawalRecordActivity.this.orderDateBegin, WithdrawalRecordActivity.this.orderDateEnd, WithdrawalRecordActivity.this.limit, WithdrawalRecordActivity.this.offset);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining the retry also clears the login flag.
                        SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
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

    /**
     * An equal or earlier end time is rejected with a toast and nothing is queried. If either
     * string fails to parse, the check is skipped and the range is still applied.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        try {
            long startTimeStart = DateUtils.dateToStamp1(startTime);
            long endTimeEnd = DateUtils.dateToStamp1(endTime);
            if (startTimeStart >= endTimeEnd) {
                Toasty.normal(this, "结束时间必须大于开始时间").show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        orderDateBegin = startTime;
        orderDateEnd = endTime;
        loadType = 1;
        offset = 1;
        //更新时间显示
        tvTime.setText(orderDateBegin + "至" + orderDateEnd);
        querySupplierWithdrawList(orderDateBegin, orderDateEnd, limit, offset);
    }

    /**
     * Posts the same data block as the list query but without page and size, expecting an excelUrl
     * back. It shares the list's code handling: 2000 with status "OK", 99204 for an expired
     * session, and the server message for any other code.
     */
    private void exportExcelOrder(String beginDate, String endDate) {
        SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
        UserInfoBean userInfoBean = supplierApplication.imdata.getUserInfoBean();
        Map<String, Object> rootMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (!StringUtils.isEmpty(beginDate)) {
            jsonObject.put("settleDateStart", beginDate);
        }
        if (!StringUtils.isEmpty(endDate)) {
            jsonObject.put("settleDateEnd", endDate);
        }

        jsonObject.put("supplierId", userInfoBean.getSupplierId());
        rootMap.put("data", jsonObject);//订单入参

        // The sign is computed over a map that holds only "data", matching what is actually sent.
        rootMap.put("sign", ApiSignGateway.getSignAll(rootMap, this, 2, getAuthorizationAccessToken(), true));
        String strMap = JSON.toJSONString(rootMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strMap);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_exportSupplierWithdrawExportExcel;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, WithdrawalRecordActivity.this).tag(url);
        postRequest.upRequestBody(body);
        postRequest.headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String mess = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                            if (gatewayReturnBean.getStatus().equals("OK")) {
                                String data = gatewayReturnBean.getData();
                                // Unlike the list query, "{}" is not excluded here; it parses to
                                // an object without excelUrl, so nothing happens and no message is
                                // shown.
                                if (!StringUtils.isEmpty(data)) {
                                    //含有数据
                                    JSONObject jsonObject = JSONObject.parseObject(data);
                                    if (jsonObject != null && jsonObject.containsKey("excelUrl")) {
                                        final String excelUrl = jsonObject.getString("excelUrl");
                                        if (!StringUtils.isEmpty(excelUrl)) {
                                            mDownLoadPath = excelUrl;
                                            // Background copy via HttpDownloader into the
                                            // "提现记录导出明细/" folder, named with the URL's last 18
                                            // characters; a 50-character URL yields characters 32
                                            // through 49.
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    HttpDownloader downloader = new HttpDownloader();
                                                    if (!StringUtils.isEmpty(excelUrl)) {
                                                        if (excelUrl.length() >= 18) {
                                                            fileName = excelUrl.substring(excelUrl.length() - 18, excelUrl.length());
                                                        }

                                                    }
                                                    downloader.downfile(excelUrl, "提现记录导出明细/", fileName);
                                                }
                                            }.start();
                                            // Runs alongside the thread above: OkDownload saves
                                            // its own copy to the external cache directory, and
                                            // only that copy is shared once it is finished.
                                            downloadExportFile(mDownLoadPath, WithdrawalRecordActivity.this);
                                        }
                                    }

                                }

                            }
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(WithdrawalRecordActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                                supplierApplication.imdata.setUserLoginState(false);
                                gotoActivity(WithdrawalRecordActivity.this, LoginActivity.class, true, 15);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(WithdrawalRecordActivity.this, "", "\n" + mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageDialog.show(WithdrawalRecordActivity.this, "", "\n导出失败");
                }


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(WithdrawalRecordActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(WithdrawalRecordActivity.this, "加载中");
                        // Retry reuses this call's beginDate and endDate, not the current fields.
                        exportExcelOrder(beginDate, endDate);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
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

    /**
     * Receives OkDownload events for the export file; only onFinish does real work, handing the
     * saved file to the share step, and onError prints the stored exception.
     */
    class ExportDownloadListener extends DownloadListener {
        public ExportDownloadListener() {
            // The string is the tag the DownloadListener base class is created with.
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
            Throwable throwable = progress.exception;
            throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Replaces the remote URL with the local absolute path, which is what the share
            // message points to.
            mDownLoadPath = file.getAbsolutePath();
            if (!StringUtils.isEmpty(mDownLoadPath)) {
                if (mDownLoadPath.length() >= 18) {
                    secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
                }
            }
            // The title line is fixed, and the second line is the last 18 characters of the local
            // path, or an earlier value when the path is shorter than that.
            ShareFileToWeiXin(0, "提现记录导出明细", secondTitle, mDownLoadPath);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * The folder is set on the shared OkDownload instance before the task is created; the task is
     * keyed by the URL, persisted by save(), given an ExportDownloadListener and started.
     */
    private void downloadExportFile(String audioFileDownloadurl, Context context) {
        GetRequest<File> request = OkGo.<File>get(audioFileDownloadurl);
        // 设置下载的文件夹
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        OkDownload
                .request(audioFileDownloadurl, request)
                .save()
                .register(new ExportDownloadListener())
                .start();

    }

    // 文件分享到微信
    private void ShareFileToWeiXin(int flag, String firstTitle, String secondTitle, String fileUrl) {
        // Wraps a local file for the share message; the length limit is 10 * 1024 * 1024 =
        // 10485760 bytes.
        WXFileObject file = new WXFileObject();
        file.setContentLengthLimit(10 * 1024 * 1024);//10M
        file.setFilePath(fileUrl);    // filePath 为文件地址

        WXMediaMessage msg = new WXMediaMessage(file);
        // The title spans two lines, firstTitle then secondTitle, and the description repeats
        // secondTitle.
        msg.title = firstTitle + "\n" + secondTitle;
        msg.description = secondTitle;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The scene is passed straight through from the caller; the only call passes 0.
        req.scene = flag;

        api.sendReq(req);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
