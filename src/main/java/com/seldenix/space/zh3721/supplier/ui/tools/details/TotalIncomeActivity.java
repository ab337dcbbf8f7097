/*
 * Shows a supplier's income orders for a date range as a paged, pull-to-refresh list with
 * server-computed totals, and can export the same range to a spreadsheet that is downloaded and
 * then shared through the WeChat SDK. onCreate calls initView, which sets the default range from
 * one month ago to now and wires every listener, and then calls onRefresh for the first page.
 * supplierQueryOrderList is shared by refresh and load-more: onRefresh resets mPage to 1, each
 * successful page that returns rows advances mPage, and loadType tells the success handler whether
 * to replace mList or append to it. The filter dialog writes a pending choice that only takes
 * effect on confirm, and the export path goes from exportExcelOrder through downloadExportFile to
 * ExportDownloadListener and ShareFileToWeiXin.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.details;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.account.SelectTypeAdapter;
import com.seldenix.space.zh3721.supplier.adapter.account.TotalIncomeAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.account.SelectTypeItemBean;
import com.seldenix.space.zh3721.supplier.bean.account.SupplierQueryOrderItemBean;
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
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierAgentZhiCaiOrderDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierUserOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.DateUtils;
import com.seldenix.space.zh3721.supplier.utils.FileUtils;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.utils.Utils;
import com.seldenix.space.zh3721.supplier.widget.SelectTypeDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the swipe layout's refresh listener and as SkiActivity.ITimeChoose, so a range picked in
 * the time picker comes back through timeChoose.
 */
public class TotalIncomeActivity extends NormalActivity implements OnRefreshListener, SkiActivity.ITimeChoose {
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    @BindView(R.id.iv_date_down)
    ImageView ivDateDown;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.select_time_layout)
    LinearLayout selectTimeLayout;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private TotalIncomeAdapter totalIncomeAdapter;
    /**
     * Passed to the adapter at construction and only changed in place with clear and addAll, each
     * followed by notifyDataSetChanged.
     */
    private List<SupplierQueryOrderItemBean.OrderInfo> mList = new ArrayList<>();

    /**
     * Both use the "yyyy-MM-dd HH:mm:ss" pattern. They are sent as beginDate/endDate on list
     * requests and as settleDateStart/settleDateEnd on export.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * selectTypePosition is the choice being edited in the filter dialog. confirmedTypePosition
     * changes only when the dialog is confirmed, and the export button reads only that one.
     */
    private int selectTypePosition = 0;
    private int confirmedTypePosition = 0;
    /**
     * Sent unchanged as queryEntry on every list request; nothing in this class reassigns it.
     */
    private String mQueryEntry = "3";
    /**
     * Set from the confirmed dialog position: 0 gives "1", 1 gives "2", 2 gives "5".
     */
    private String mQueryType = "1";//发货  1，采购  2，代理直采  5 , 导出1 代表全部 3代表采购，4代表直采

    /**
     * 1 means replace the list with the returned page and 2 means append it. The success handler
     * also treats 3 like 1, though nothing here sets 3.
     */
    private int loadType = 1;
    /**
     * Page number of the next request. Refresh resets it to 1, and it is incremented only when a
     * response carries rows, so a failed or empty load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Page size sent with each list request; the success handler compares the returned row count
     * against the literal 10, which matches this value.
     */
    private int size = 10;

    private IWXAPI api;
    /**
     * First holds the excelUrl returned by the export call, then the local file path once the
     * download finishes.
     */
    private String mDownLoadPath = "";
    /**
     * Comma-separated statuses sent as settleStatusList on every export.
     */
    private String settleStatusList1 = "0,1,2,3,4,5,6";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title layout type is already set when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_income);
        // Must come after setContentView; the @BindView fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "累计收入", R.color.colorPrimary);
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("筛选");

        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("导出");

        // INVISIBLE rather than GONE, so the left text view still takes up its space in the title
        // bar.
        getLeftTv().setVisibility(View.INVISIBLE);
        getLeftTv().setText("导出");

        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        getRightTv().setTextColor(getResources().getColor(R.color.black));

        // The third argument is checkSignature=false. This api object is used later both for the
        // version check before sharing and for sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // initView must run first because it sets mStartTime and mEndTime, which onRefresh sends
        // in the first request.
        initView();
        onRefresh();

    }


    private void initView() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Calendar.add steps January back to December of the previous year. On the 31st, stepping
        // into a shorter month clamps to the last day of that month.
        c.add(Calendar.MONTH, -1);
        mStartTime = dft.format(c.getTime());
        // The end of the default range is now, converted from the current epoch seconds passed as
        // a string.
        mEndTime = DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd HH:mm:ss");

        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);

        swipeToLoadLayout.setOnRefreshListener(this);
        setTimeSelectListener(this);

        // Marks the list as non-empty with more to load, so load-more is armed before the first
        // response arrives.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before the request so the success handler appends. mPage already points past
                // the last page that returned rows.
                loadType = 2;
                supplierQueryOrderList(mStartTime, mEndTime, mQueryType, mQueryEntry, mPage, size);
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        totalIncomeAdapter = new TotalIncomeAdapter(this, mList, 1);
        swipeTarget.setAdapter(totalIncomeAdapter);

        totalIncomeAdapter.setOnItemClickItem(new TotalIncomeAdapter.OnItemClickListener() {
            @Override
            public void clickItem(int orderId, String typeName) {
                // The first matching substring of the row's type name picks the detail screen; a
                // name matching none of the three opens nothing.
                if (typeName.contains("一件")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(TotalIncomeActivity.this, SupplierUserOrderDetailedActivity.class, bundle);
                } else if (typeName.contains("平台")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(TotalIncomeActivity.this, PurchaseOrderDetailedActivity.class, bundle);
                } else if (typeName.contains("直采")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(TotalIncomeActivity.this, SupplierAgentZhiCaiOrderDetailActivity.class, bundle);
                }
            }
        });

        // Each tap builds a new dialog whose option grid is seeded with the current pending
        // selectTypePosition.
        getBtnTitleSave2().setOnClickListener(view -> {
            SelectTypeDialog.Builder builder = new SelectTypeDialog.Builder(this);
            SelectTypeDialog dialog = builder.create();
            RecyclerView recyclerView = builder.getSelectTypeRecyclerView();
            builder.getConfirmTv().setOnClickListener(view1 -> {
                dialog.dismiss();
                // Copied before the switch so that export uses the confirmed type. A position
                // outside 0..2 would leave mQueryType unchanged.
                confirmedTypePosition = selectTypePosition;
                switch (selectTypePosition) {
                    case 0:
                        mQueryType = "1";
                        break;
                    case 1:
                        mQueryType = "2";
                        break;
                    case 2:
                        mQueryType = "5";
                        break;
                }
                // Refreshing restarts at page 1, so the new type replaces the list instead of
                // being appended to it.
                onRefresh();
            });

            builder.getResetTv().setOnClickListener(view12 -> {
                // Reset only puts the pending choice back to position 0 and closes the dialog.
                // mQueryType, confirmedTypePosition and the list stay as they were until a later
                // confirm.
                selectTypePosition = 0;
                dialog.dismiss();
            });
            initTypeRecycler(recyclerView, selectTypePosition);
            dialog.show();
        });

        selectTimeLayout.setOnClickListener(view -> {
            // Seeds the picker from the displayed texts, which timeChoose keeps in step with the
            // fields.
            mStartTime = tvStartTime.getText().toString();
            mEndTime = tvEndTime.getText().toString();
            initCustomTimePicker8(mStartTime, mEndTime, "");
        });
        //导出按钮
        getRightTv().setOnClickListener(view -> {

            String flag = "";
            // Export uses a different code set from the list query. Position 0 gives "1", 1 gives
            // "3" and 2 gives "4", matching the codes noted at the flag field of the export
            // request.
            switch (confirmedTypePosition) {
                case 0:
                    flag = "1";
                    break;
                case 1:
                    flag = "3";
                    break;
                case 2:
                    flag = "4";
                    break;
                default:
                    flag = "";
                    break;
            }

            // Exports the range currently held in the fields, which may have been changed by the
            // picker since the last list load.
            exportExcelOrder(mStartTime, mEndTime, settleStatusList1, flag);
        });

    }

    /**
     * Builds three options and flags only the one at the given index as selected. The 3-column
     * grid lays them out in a single row. A tap only records the position; nothing is applied
     * until confirm.
     */
    private void initTypeRecycler(RecyclerView recyclerView, int selectTypePosition) {
        List<SelectTypeItemBean> supplierOrderTypeBeanList = new ArrayList<>();
        String[] titles = new String[]{"一件代发金额", "平台采购金额", "代理商直采金额"};
        for (int i = 0; i < titles.length; i++) {
            SelectTypeItemBean supplierOrderTypeBean = new SelectTypeItemBean();
            supplierOrderTypeBean.setTypeName(titles[i]);
            supplierOrderTypeBean.setSelect(selectTypePosition == i);
            supplierOrderTypeBeanList.add(supplierOrderTypeBean);
        }
        SelectTypeAdapter selectTypeAdapter = new SelectTypeAdapter(this, supplierOrderTypeBeanList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(selectTypeAdapter);
        selectTypeAdapter.setClickItemListener(new SelectTypeAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(int position) {
                // Qualified with TotalIncomeActivity.this because the method parameter of the same
                // name shadows the field.
                TotalIncomeActivity.this.selectTypePosition = position;
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 刷新  下拉类型：1，刷新 2，加载更多
     */
    @Override
    public void onRefresh() {
        // Both are reset before the call so the response replaces the list starting from the first
        // page.
        loadType = 1;
        mPage = 1;
        supplierQueryOrderList(mStartTime, mEndTime, mQueryType, mQueryEntry, mPage, size);

    }

    /**
     * 供应商订单列表
     *
     * @param beginDate
     * @param endDate
     * @param queryType
     * @param queryEntry
     */
    private void supplierQueryOrderList(String beginDate, String endDate, String queryType, String queryEntry, int page, int size) {
        // The filter fields go into a nested "data" object, while page and size sit beside it at
        // the top level.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("supplierId", getSupplierId());
        jsonObj.put("beginDate", beginDate);
        jsonObj.put("endDate", endDate);
        jsonObj.put("queryType", queryType);
        jsonObj.put("queryEntry", queryEntry);
        map.put("data", jsonObj);
        map.put("page", page);
        map.put("size", size);
        // The signature is computed over the map before the "sign" key is added, so it does not
        // cover itself.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        UrlUtils urlUtils = new UrlUtils();
        // The request is tagged with its own URL.
        PostRequest postRequest = OkGo.<String>post(urlUtils.api_gateway_supplierQueryOrderList, true, true, this).tag(urlUtils.api_gateway_supplierQueryOrderList);
        postRequest.paramsObject(map);
        postRequest.upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // The refresh spinner stops on every successful response, whatever the code.
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String msg = gatewayReturnBean.getMessage();
                int code = gatewayReturnBean.getCode();
                // The list and totals change only when code is 2000, status is "OK" and data is
                // non-empty. Any other success response leaves them untouched.
                if (code == 2000) {
                    String data = gatewayReturnBean.getData();
                    if (gatewayReturnBean.getStatus().equals("OK")) {
                        if (!StringUtils.isEmpty(data)) {
                            SupplierQueryOrderItemBean book = JSONObject.parseObject(data, SupplierQueryOrderItemBean.class);
                            if (book != null) {
                                double mTotalAmount = book.getTotalAmount();//合计
                                int mTotalNum = book.getTotalNum();//笔数
                                List<SupplierQueryOrderItemBean.OrderInfo> orderInfoList = book.getOrderInfoList();
                                // The totals come from the server for the whole query and are
                                // rewritten on every page, load-more pages included.
                                tvTotalIncome.setText("合计：¥"+ MoneyUtils.formatDouble(mTotalAmount));
                                tvTotalCount.setText("笔数：" + mTotalNum);
                                if (orderInfoList != null && orderInfoList.size() > 0) {
                                    // Example: refresh asks for page 1 and gets 10 rows, so mPage
                                    // becomes 2. The next load-more then requests page 2.
                                    mPage++;//页数增加
                                    if (loadType == 1 || loadType == 3) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        // Clear then addAll keeps the same list instance that the
                                        // adapter was given.
                                        if (mList != null && mList.size() > 0) {
                                            mList.clear();
                                        }
                                        mList.addAll(orderInfoList);
                                    } else if (loadType == 2) {
                                        mList.addAll(orderInfoList);
                                    }
                                    totalIncomeAdapter.notifyDataSetChanged();

                                    // A full page means more may follow. Example: 10 rows keeps
                                    // load-more on, while 7 rows switches it off.
                                    if (orderInfoList.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                } else {
                                    // An empty first page empties the list. An empty load-more
                                    // page keeps the rows already shown and only stops further
                                    // loading.
                                    if (loadType == 1 || loadType == 3) {
                                        mList.clear();
                                        totalIncomeAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                        }
                    } else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                        // With code 2000 but status "ERROR", the message is shown and pressing the
                        // button closes this screen.
                        MessageDialog.show(TotalIncomeActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                } else {
                    // Code 99204 marks the user logged out in the application data, opens the
                    // login screen and finishes every activity through AppManager.
                    if (code == 99204) {
                        MessageDialog.show(TotalIncomeActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(TotalIncomeActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        MessageDialog.show(TotalIncomeActivity.this, "", "\n" + msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                // Load-more is left armed after a network error. mPage was not advanced, so the
                // next scroll retries the same page.
                swipeTarget.loadMoreFinish(false, true);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });
    }

    /**
     * 导出
     *
     * @param start
     * @param end
     * @param settleStatusList
     * @param flag
     */
    private void exportExcelOrder(String start, String end, String settleStatusList, String flag) {
        // The supplier id for export comes from the user info stored in the application object,
        // not from getSupplierId.
        final UserInfoBean userInfo = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("settleDateStart", start);
        jsonObj.put("settleDateEnd", end);
        jsonObj.put("settleStatusList", settleStatusList);
        jsonObj.put("supplierId", userInfo.getSupplierId());
        jsonObj.put("flag", flag);//   1：一件代发    3： 结算：平台代采   4：代理商推广代采
        map.put("data", jsonObj);
        // As with the list request, the map is signed first and the sign is added afterwards. The
        // whole map is then sent as a JSON body.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_exportExcelOrder;
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        postRequest.upRequestBody(body);
        // Unlike the list request, these headers are set explicitly on the export request.
        postRequest.headers("sys-id", "2019");
        postRequest.headers("Authorization-accessToken", getAuthorizationAccessToken());
        postRequest.headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String msg = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        // Here status is checked for emptiness before equals is called on it.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                            if (gatewayReturnBean.getStatus().equals("OK")) {
                                String data = gatewayReturnBean.getData();
                                if (!StringUtils.isEmpty(data)) {
                                    JSONObject jsonObject = JSONObject.parseObject(data);
                                    // The download starts only when the data holds a non-empty
                                    // excelUrl; otherwise the call ends silently after the
                                    // progress dialog is dismissed.
                                    if (jsonObject != null && jsonObject.containsKey("excelUrl")) {
                                        String excelUrl = jsonObject.getString("excelUrl");
                                        if (!StringUtils.isEmpty(excelUrl)) {
                                            mDownLoadPath = excelUrl;
                                            downloadExportFile(mDownLoadPath, TotalIncomeActivity.this);
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        if (code == 99204) {
                            WaitDialog.dismiss();
                            MessageDialog.show(TotalIncomeActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(TotalIncomeActivity.this, LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                        } else {
                            WaitDialog.dismiss();
                            MessageDialog.show(TotalIncomeActivity.this, "", "\n" + msg);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, such as a body that does not
                    // parse, ends in the generic export-failed dialog.
                    MessageDialog.show(TotalIncomeActivity.this, "", "\n导出失败！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                // Retry calls exportExcelOrder again with the same four arguments captured by the
                // callback. Cancel marks the user as logged out in the application data.
                SelectDialog.show(TotalIncomeActivity.this, "", "\n网络连接超时！", "重试",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                exportExcelOrder(start, end, settleStatusList, flag);
                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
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
                showProgressDialog();
            }
        });
    }


    @Override
    public void timeChoose(String mStartTime, String mEndTime) {
        // If either end of the range is empty, the pick is ignored and the previous range and list
        // stay in place.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            return;
        }
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);
        // The new range restarts the list at page 1.
        onRefresh();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }


    /**
     * 下载导出的文件
     *
     * @param audioUrl
     * @param context
     */
    private void downloadExportFile(String audioUrl, Context context) {
        // The file is saved in the app's external cache directory. The task is keyed by the URL,
        // and ExportDownloadListener handles the result.
        GetRequest<File> request = OkGo.get(audioUrl);
        OkDownload downLoad = OkDownload.getInstance();
        downLoad.setFolder(context.getExternalCacheDir().getAbsolutePath());
        OkDownload.request(audioUrl, request)
                .save()
                .register(new ExportDownloadListener())
                .start();
    }

    /**
     * Listens to the export download, sharing the file when it finishes and printing the stack
     * trace and telling the user on error.
     */
    class ExportDownloadListener extends DownloadListener {

        public ExportDownloadListener() {
            super("Mp3StoreDownloadListener");
        }

        @Override
        public void onStart(final Progress progress) {
        }

        @Override
        public void onProgress(final Progress progress) {
        }

        @Override
        public void onError(final Progress progress) {
            progress.exception.printStackTrace();
            MessageDialog.show(TotalIncomeActivity.this, "", "\n" + "文件下载失败，请重试！");
        }

        @Override
        public void onFinish(final File file, final Progress progress) {
            // Replaces the stored URL with the local path, which the fallback branch below shares
            // directly.
            mDownLoadPath = file.getAbsolutePath();
            // When both Utils checks pass, the file is copied into a "shareData" folder under the
            // external files directory and shared by the URI from Utils.getFileUri. Otherwise the
            // raw local path is shared, and if the copy fails nothing is shared.
            if (Utils.checkVersionValid(TotalIncomeActivity.this, api) && Utils.checkAndroidNotBelowN()) {
                String shareDataPath = TotalIncomeActivity.this.getExternalFilesDir(null) + "/" + "shareData/";
                String fileName = file.getName();
                String targetPath = shareDataPath + fileName;
                boolean flag = FileUtils.fileCpy(file.getPath(), targetPath, true);
                if (flag) {
                    File file1 = new File(targetPath);
                    String uri = Utils.getFileUri(TotalIncomeActivity.this, file1);
                    // The description is the last 18 characters. Example: a 40-character URI gives
                    // substring(22, 40). A shorter value leaves secondTitle at its previous value,
                    // which starts as "".
                    if (!StringUtils.isEmpty(uri) && uri.length() >= 18) {
                        secondTitle = uri.substring(uri.length() - 18, uri.length());
                    }
                    ShareFileToWeiXin(0, "累计收入明细", secondTitle, uri);
                }
            } else {
                if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                    secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
                }
                // In this branch mDownLoadPath already holds the local path set at the top of
                // onFinish.
                ShareFileToWeiXin(0, "累计收入明细", secondTitle, mDownLoadPath);
            }
        }

        @Override
        public void onRemove(final Progress progress) {

        }
    }


    //分享文件到微信
    private void ShareFileToWeiXin(int flag, String title, String description, final String filePath) {
        //初始化一个WXFileObject对象，填写分享的文件路径
        WXFileObject fileObj = new WXFileObject();
        // 10 * 1024 * 1024 = 10485760 bytes is the size limit given to the SDK's file object.
        fileObj.setContentLengthLimit(10 * 1024 * 1024);
        fileObj.setFilePath(filePath);

        //用WXFileObject对象初始化一个WXMediaMessage对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(fileObj);
        // The title carries the description on a second line, and the description is also set on
        // its own.
        msg.title = title + "\n" + description;
        msg.description = description;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current milliseconds give each request its own transaction value.
        req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
        req.message = msg;
        // The callers pass 0, the value of WXSceneSession, so the file is sent to a chat.
        req.scene = flag;//SendMessageToWX.Req.WXSceneSession(对话);WXSceneTimeline（朋友圈）;WXSceneFavorite(收藏)
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }


    private String mainTitle = "";
    /**
     * Written by ExportDownloadListener and read as the share description. It keeps its last value
     * from one export to the next.
     */
    private String secondTitle = "";
}
