/*
 * Shows a supplier's pending-settlement orders for a date range in a pull-to-refresh list with
 * load-more paging, and can export the same range to an Excel file that is downloaded and then
 * shared through WeChat. onCreate sets up the title bar, then calls initView and onRefresh.
 * Refresh, filter confirm and time choice all restart at page 1 through supplierQueryOrderList,
 * while load-more reuses mPage. The fields mStartTime, mEndTime, mQueryType, selectTypePosition,
 * mPage and loadType are shared state: loadType tells the response handler whether to replace or
 * append rows, and mPage advances only when a page returns rows. Export runs exportExcelOrder for
 * a file URL, then downloadExportFile, and ExportDownloadListener.onFinish passes the local file
 * to ShareFileToWeiXin.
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
 * Implements OnRefreshListener so the swipe layout's pull gesture calls onRefresh, and ITimeChoose
 * so a picked range arrives in timeChoose once setTimeSelectListener(this) has registered it in
 * initView.
 */
public class UnSettledDetailsActivity extends NormalActivity implements OnRefreshListener, SkiActivity.ITimeChoose {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;           //查询开始时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;             //查询结束时间
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;         //合计(收益金额)
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;          //笔数
    @BindView(R.id.select_time_layout)
    LinearLayout selectTimeLayout;  //选择时间布置
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;            //刷新图标
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;//交易明细列表
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_date_down)
    ImageView ivDateDown;           //下拉箭头
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;              //加速图标

    //定义数据源信息
    private List<SupplierQueryOrderItemBean.OrderInfo> mList = new ArrayList<SupplierQueryOrderItemBean.OrderInfo>();
    /**
     * Built in initView over mList. The response handler clears or appends to mList in place and
     * then calls notifyDataSetChanged on this adapter.
     */
    private TotalIncomeAdapter totalIncomeAdapter;

    /**
     * Index of the chosen type in the filter dialog, 0 to 2. Filter confirm reads it to set
     * mQueryType, and the export button reads it to set the export flag. For example, position 1
     * gives query type "2" and export flag "3".
     */
    private int selectTypePosition = 0;//选择哪项内容

    /**
     * Sent as queryEntry in every list request; no code in this class assigns it again.
     */
    private String mQueryEntry = "2";//APP端请求标识
    /**
     * Set only by the filter dialog's confirm button: position 0 gives "1", position 1 gives "2"
     * and position 2 gives "5".
     */
    private String mQueryType = "1";//	查询惯性类型 1-一件代发 2-平台采购 5-代理商直采
    /**
     * Set to 1 by onRefresh and to 2 by load-more. The success handler replaces mList for 1 (or 3)
     * and appends for 2, and onError resets the load-more footer only when it is 2.
     */
    private int loadType = 1;//加载数据类型
    /**
     * Next page for load-more. onRefresh sets it to 1 and requests page 1, and each response that
     * has rows increments it. So after a refresh with rows it is 2, and the next scroll to the
     * bottom asks for page 2.
     */
    private int mPage = 1;//请求数据的页数
    private int size = 10;//每页请求的数据个数

    /**
     * Created in onCreate. It is used by ShareFileToWeiXin to send the file and by the version
     * check in the download listener.
     */
    private IWXAPI api;
    /**
     * Current query range as "yyyy-MM-dd HH:mm:ss" strings. initView sets them, a tap on the range
     * layout reads them back from the text views, and timeChoose replaces them.
     */
    private String mStartTime, mEndTime;
    /**
     * Holds the export's remote excelUrl until the download finishes, then the downloaded file's
     * absolute path.
     */
    private String mDownLoadPath = "";
    /**
     * Settlement status sent with every export request; no code in this class assigns it again.
     */
    private String settleStatusList1 = "0";

    private String mainTitle = "";
    /**
     * Description for the WeChat share: the last 18 characters of the shared path. When that path
     * is shorter than 18 characters, the value from the previous share is kept.
     */
    private String secondTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsettled_details);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "待结算明细", R.color.colorPrimary);
        // Title bar: the second button reads "筛选" and opens the filter dialog, and the right text
        // reads "导出" and starts the export. The left text is set but kept invisible.
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("筛选");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("导出");
        getLeftTv().setVisibility(View.INVISIBLE);
        getLeftTv().setText("导出");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        getRightTv().setTextColor(getResources().getColor(R.color.black));

        // 通过WXAPIFactory工厂获取IWXAapI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);


        // initView has to run before onRefresh because it sets mStartTime, mEndTime and the
        // adapter that the first response writes into.
        initView();
        onRefresh();
    }

    private void initView() {

        Calendar c = Calendar.getInstance();
        // Goes back one calendar month with Calendar.add. In January this rolls into December of
        // the year before. On the 31st of a month whose previous month is shorter, the day is
        // clamped to the last day of that month.
        c.add(Calendar.MONTH, -1);
        // The default range runs from one month ago to now, both to the second. For example, at
        // 10:00 on the 15th it runs from 10:00 on the 15th of the previous month to the current
        // time.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mStartTime = dft.format(c.getTime());//开始日期
        // Converts the current time to whole seconds by integer division, which drops the
        // milliseconds (12345678901 ms becomes "12345678"). DateUtils then formats it with the
        // same pattern as the start time.
        String currentTime = "" + System.currentTimeMillis() / 1000;
        mEndTime = DateUtils.timeStamp2Date(currentTime, "yyyy-MM-dd HH:mm:ss");


        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);
        // The pull gesture on this layout calls onRefresh, and the swipe spinner is stopped in
        // both onSuccess and onError of the list request.
        swipeToLoadLayout.setOnRefreshListener(this);
        setTimeSelectListener(this);

        //设置交易明细
        swipeTarget.useDefaultLoadMore();
        // loadMoreFinish takes (dataEmpty, hasMore). Passing (false, true) marks the list as
        // having more data, so reaching the bottom fires onLoadMore.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps the current range and type and requests mPage, as advanced by
                // the last response that had rows.
                loadType = 2;
                supplierQueryOrderList(mStartTime, mEndTime, mQueryType, mQueryEntry, mPage, size);
            }
        });
        // 设置数据。
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        totalIncomeAdapter = new TotalIncomeAdapter(this, mList, 2);
        swipeTarget.setAdapter(totalIncomeAdapter);
        // Row taps are routed by a substring of the type text: "一件" opens the drop-ship detail,
        // "平台" the purchase detail and "直采" the agent direct-purchase detail. Each screen gets
        // orderId and isStorageQuantity=true. The checks run in that order, so the first matching
        // keyword wins, and a type matching none of them does nothing.
        totalIncomeAdapter.setOnItemClickItem(new TotalIncomeAdapter.OnItemClickListener() {
            @Override
            public void clickItem(int orderId, String type) {
                if (type.contains("一件")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(UnSettledDetailsActivity.this, SupplierUserOrderDetailedActivity.class, bundle);
                } else if (type.contains("平台")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(UnSettledDetailsActivity.this, PurchaseOrderDetailedActivity.class, bundle);
                } else if (type.contains("直采")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(UnSettledDetailsActivity.this, SupplierAgentZhiCaiOrderDetailActivity.class, bundle);
                }

            }
        });

        // A new dialog is built on every tap and seeded with selectTypePosition, so the last
        // chosen type appears selected.
        getBtnTitleSave2().setOnClickListener(v -> {

            SelectTypeDialog.Builder dialogBuilder = new SelectTypeDialog.Builder(this);
            SelectTypeDialog dialog = dialogBuilder.create();
            RecyclerView selectTypeRecyclerView = dialogBuilder.getSelectTypeRecyclerView();

            // Tapping an item only changes selectTypePosition, so mQueryType changes only here.
            // The position is mapped to the server type, then onRefresh restarts from page 1.
            dialogBuilder.getConfirmTv().setOnClickListener(v1 -> {
                dialog.dismiss();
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
                onRefresh();
            });

            // Only moves the position back to 0 and closes the dialog. No request is sent, and
            // mQueryType keeps its value.
            dialogBuilder.getResetTv().setOnClickListener(v12 -> {
                selectTypePosition = 0;//选择哪项内容

                dialog.dismiss();
            });

            // The grid is filled after the confirm and reset handlers are set but before show,
            // with the current position as the selected item.
            initTypeRecycler(selectTypeRecyclerView, selectTypePosition);

            dialog.show();
        });

        selectTimeLayout.setOnClickListener(v -> {
            // Reads the range back from the text views, which initView and timeChoose keep equal
            // to mStartTime and mEndTime, and opens the picker with it.
            mStartTime = tvStartTime.getText().toString();
            mEndTime = tvEndTime.getText().toString();
            initCustomTimePicker8(mStartTime, mEndTime,"");
        });

        getRightTv().setOnClickListener(v -> {

            // Export flags differ from the list query types. Position 0 gives "1", 1 gives "3" and
            // 2 gives "4", while the list uses 1, 2 and 5. The current range and settleStatusList1
            // are sent with the flag.
            String queryEntry = "";
            switch (selectTypePosition) {
                case 0://一件代发金额
                    queryEntry = "1";
                    break;
                case 1://平台采购金额
                    queryEntry = "3";
                    break;
                case 2:
                    //代理商直采金额
                    queryEntry = "4";
                    break;
            }
            exportExcelOrder(mStartTime, mEndTime, settleStatusList1, queryEntry);
        });


    }

    /**
     * Builds the three type options in a 3-column grid and marks the one at the given position as
     * selected. The parameter hides the field of the same name, so the click listener writes the
     * field through UnSettledDetailsActivity.this.
     */
    private void initTypeRecycler(RecyclerView recyclerView, int selectTypePosition) {

        List<SelectTypeItemBean> selectTypeItemBeanList = new ArrayList<>();
        String[] str = {"一件代发金额", "平台采购金额", "代理商直采金额"};
        // The bound of 3 matches the three labels in str.
        for (int i = 0; i < 3; i++) {
            SelectTypeItemBean selectTypeItemBean = new SelectTypeItemBean();
            selectTypeItemBean.setTypeName(str[i]);
            selectTypeItemBean.setSelect(selectTypePosition == i);
            selectTypeItemBeanList.add(selectTypeItemBean);

        }

        SelectTypeAdapter adapter = new SelectTypeAdapter(this, selectTypeItemBeanList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setClickItemListener(new SelectTypeAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(int position) {
                UnSettledDetailsActivity.this.selectTypePosition = position;
            }
        });

    }

    /**
     * 供货商查询订单列表
     *
     * @param beginDate 开始时间
     * @param endDate   结束时间
     * @param queryType 查询惯性类型 1-一件代发 2-平台采购 5-代理商直采
     * @param queryEntry APP端请求标识
     * @param page 当前请求服务的页数
     * @param size 每页请求数据的个数
     */
    private void supplierQueryOrderList(String beginDate, String endDate, String queryType, String queryEntry, int page, int size) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jobj = new JSONObject();
        // The filter fields go in a nested "data" object, while page and size sit at the top level
        // of the same map.
        jobj.put("supplierId", getSupplierId());//供货商id
        jobj.put("beginDate", beginDate);
        jobj.put("endDate", endDate);
        jobj.put("queryType", queryType);
        jobj.put("queryEntry", queryEntry);
        map.put("data", jobj);
        map.put("page", page);
        map.put("size", size);

        // The signature is computed over the map before "sign" is put in, so the map being signed
        // has data, page and size but no sign.
        String lastSign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", lastSign);
        UrlUtils gateWayUrlUtils = new UrlUtils();
        // The request is tagged with its URL. The map is set both as params and, through
        // mapToBody, as the request body.
        PostRequest postupRequest = OkGo.<String>post(gateWayUrlUtils.api_gateway_supplierQueryOrderList, true, true, this)
                .tag(gateWayUrlUtils.api_gateway_supplierQueryOrderList);
        postupRequest.paramsObject(map);
        postupRequest.upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 // Dismisses the progress dialog that onStart showed.
                                 dismissProgressDialog();
                                 // Stops the pull-to-refresh spinner on a response. onError
                                 // stops it as well.
                                 swipeToLoadLayout.setRefreshing(false);
                                 // Only code 2000 with status "OK" and non-empty data reaches the
                                 // list. Code 99204 forces a new login, and status "ERROR" shows
                                 // the message and closes this screen on confirm. Any other code
                                 // only shows the message.
                                 GatewayReturnBean gatewayReturn = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                 String message = gatewayReturn.getMessage();
                                 int code = gatewayReturn.getCode();
                                 if (code == 2000) {
                                     String data = gatewayReturn.getData();
                                     if (gatewayReturn.getStatus().equals("OK")) {
                                         if (!StringUtils.isEmpty(data)) {
                                             SupplierQueryOrderItemBean supplierQueryOrderItemBean = JSONObject.parseObject(data, SupplierQueryOrderItemBean.class);
                                             if (null != supplierQueryOrderItemBean) {
                                                 double totalAmount = supplierQueryOrderItemBean.getTotalAmount();
                                                 int totalNum = supplierQueryOrderItemBean.getTotalNum();
                                                 List<SupplierQueryOrderItemBean.OrderInfo> orderInfoList = supplierQueryOrderItemBean.getOrderInfoList();


                                                 // Totals come from the response fields, not from
                                                 // summing the rows, and are rewritten on every page,
                                                 // load-more pages included.
                                                 tvTotalIncome.setText("合计：¥" + MoneyUtils.formatDouble(totalAmount));
                                                 tvTotalCount.setText("笔数：" + totalNum);

                                                 if (null != orderInfoList && orderInfoList.size() > 0) {
                                                     // mPage advances only when rows arrive, so a page
                                                     // that comes back empty is requested again on the
                                                     // next load-more.
                                                     mPage++;
                                                     // On refresh (loadType 1, or 3) the list is made
                                                     // visible and its rows are replaced by this page. On
                                                     // load-more (loadType 2) the rows are appended.
                                                     if (loadType == 1 || loadType == 3) {
                                                         swipeTarget.setVisibility(View.VISIBLE);
                                                         //下拉刷新清空数据
                                                         if (null != mList && mList.size() > 0) {
                                                             mList.clear();
                                                         }
                                                         mList.addAll(orderInfoList);
                                                     } else if (loadType == 2) {
                                                         //加载数据
                                                         mList.addAll(orderInfoList);
                                                     }
                                                     totalIncomeAdapter.notifyDataSetChanged();

                                                     // A page of 10 or more rows keeps load-more on, and
                                                     // fewer means the last page was reached. For
                                                     // example, 7 rows sets the footer to no-more-data.
                                                     // The literal 10 equals size's starting value.
                                                     if (orderInfoList.size() >= 10) {
                                                         swipeTarget.loadMoreFinish(false, true);
                                                     } else {
                                                         swipeTarget.loadMoreFinish(false, false);
                                                     }

                                                 } else {//未查询到数据
                                                     // With no rows, a refresh empties the shown list and
                                                     // turns load-more off, while a load-more only turns
                                                     // it off and keeps the rows already shown.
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
                                     } else if (gatewayReturn.getStatus().equals("ERROR")) {
                                         // The confirm button finishes this screen rather than
                                         // just closing the dialog.
                                         MessageDialog.show(UnSettledDetailsActivity.this, "", "\n" + gatewayReturn.getMessage(), "确定",
                                                 new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {
                                                         finish();
                                                     }
                                                 });
                                     }

                                 } else if (code == 99204) {
                                     // Session expiry: on confirm the user is marked logged out,
                                     // the login screen is started, and then AppManager is asked
                                     // to finish all activities.
                                     MessageDialog.show(UnSettledDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialog, int which) {
                                             dialog.dismiss();
                                             ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                             gotoActivity(UnSettledDetailsActivity.this, LoginActivity.class);
                                             AppManager.getAppManager().finishAllActivity();
                                         }
                                     });
                                 } else {
                                     MessageDialog.show(UnSettledDetailsActivity.this, "", "\n" + message);
                                 }
                             }

                             @Override
                             public void onFinish() {
                                 super.onFinish();
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 // On failure both the spinner and the progress dialog are
                                 // cleared. For load-more the footer is set back to has-more with
                                 // mPage unchanged, so scrolling again retries the same page.
                                 super.onError(response);
                                 dismissProgressDialog();
                                 swipeToLoadLayout.setRefreshing(false);
                                 if (loadType == 2) {
                                     swipeTarget.loadMoreFinish(false, true);
                                 }
                             }

                             @Override
                             public void onStart(Request<String, ? extends Request> request) {
                                 super.onStart(request);
                                 // Shown for each list request and dismissed in onSuccess or
                                 // onError.
                                 showProgressDialog();
                             }
                         }
                );

    }

    /**
     * 供货商预选单生成Excel
     *
     * @param settleDateStart    选择开始时间
     * @param settleDateEnd      选择结束时间
     * @param settleStatusList   结算状态
     * @param flag 供货商预估单标识
     */
    private void exportExcelOrder(String settleDateStart, String settleDateEnd, String settleStatusList, String flag) {

        // This request takes the supplier id from the logged-in user info held by the application,
        // while the list request uses getSupplierId. It sends no page or size.
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject jobj = new JSONObject();
        jobj.put("settleDateStart", settleDateStart);
        jobj.put("settleDateEnd", settleDateEnd);
        jobj.put("settleStatusList", settleStatusList);
        jobj.put("supplierId", userInfoBean.getSupplierId());
        jobj.put("flag", flag);

        map.put("data", jobj);
        // Signed the same way as the list request. The signed map, sign included, is then
        // serialised to a JSON body, and the access and user tokens go in explicit headers.
        String lastSign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", lastSign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils gateWayUrlUtils = new UrlUtils();
        PostRequest postupRequest = OkGo.<String>post(gateWayUrlUtils.api_gateway_exportExcelOrder, true, true, this)
                .tag(gateWayUrlUtils.api_gateway_exportExcelOrder);
        postupRequest.upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 dismissProgressDialog();
                                 //导出excel
                                 try {
                                     // The whole response handling is inside a try, so any
                                     // exception while parsing or reading it, such as a body that
                                     // will not parse, ends in the "导出失败" message.
                                     GatewayReturnBean gatewayReturn = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                     int code = gatewayReturn.getCode();
                                     String message = gatewayReturn.getMessage();
                                     if (code == 2000) {
                                         Bundle bundle = new Bundle();

                                         // The download starts only when status is "OK", data is
                                         // non-empty and its JSON has a non-empty excelUrl. In
                                         // every other 2000 case nothing more happens after the
                                         // progress dialog closes.
                                         if (!StringUtils.isEmpty(gatewayReturn.getStatus()) && gatewayReturn.getStatus().equals("OK")) {
                                             String data = gatewayReturn.getData();
                                             if (!StringUtils.isEmpty(data)) {
                                                 JSONObject jsonObject = JSONObject.parseObject(data);
                                                 if (null != jsonObject && jsonObject.containsKey("excelUrl")) {
                                                     String excelUrl = jsonObject.getString("excelUrl");


                                                     if (!StringUtils.isEmpty(excelUrl)) {
                                                         // mDownLoadPath holds the remote URL until
                                                         // ExportDownloadListener.onFinish overwrites it with
                                                         // the local path.
                                                         mDownLoadPath = excelUrl;
                                                         downloadExportFile(mDownLoadPath, UnSettledDetailsActivity.this);

                                                     }
                                                 }
                                             }

                                         }


                                     } else if (code == 99204) {
                                         // Same session-expiry handling as in the list request.
                                         MessageDialog.show(UnSettledDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                             @Override
                                             public void onClick(DialogInterface dialog, int which) {
                                                 dialog.dismiss();
                                                 ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                 gotoActivity(UnSettledDetailsActivity.this, LoginActivity.class);
                                                 AppManager.getAppManager().finishAllActivity();
                                             }
                                         });
                                     } else {
                                         MessageDialog.show(UnSettledDetailsActivity.this, "", "\n" + message);
                                     }

                                 } catch (Exception e) {
                                     MessageDialog.show(UnSettledDetailsActivity.this, "", "\n导出失败！");
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 dismissProgressDialog();
                                 // "重试" calls exportExcelOrder again with the same four arguments,
                                 // and "取消" sets the user login state to false.
                                 SelectDialog.show(UnSettledDetailsActivity.this, "", "\n网络连接超时！", "重试",
                                         new DialogInterface.OnClickListener() {
                                             @Override
                                             public void onClick(DialogInterface dialog, int which) {
                                                 exportExcelOrder(settleDateStart, settleDateEnd, settleStatusList, flag);
                                             }


                                         }, "取消",
                                         new DialogInterface.OnClickListener() {
                                             @Override
                                             public void onClick(DialogInterface dialog, int which) {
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
                                 // Shown for each export request and dismissed in onSuccess or
                                 // onError, which is before the file download starts.
                                 showProgressDialog();
                             }
                         }
                );

    }


    private void downloadExportFile(String url, Context context) {

        // The file is fetched by GET and saved in the app's external cache directory. The URL is
        // also passed as the first argument to OkDownload.request, and the registered listener
        // shares the file when the download finishes.
        GetRequest<File> request = OkGo.<File>get(url);
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        OkDownload.request(url, request)
                .save()
                .register(new ExportDownloadListener())
                .start();
    }

    /**
     * 分享文件
     *
     * @param type      分享场景
     * @param title     分享标题（文件标题）
     * @param des       文件描述
     * @param localPath 文件
     */
    private void ShareFileToWeiXin(int type, String title, String des, String localPath) {
        WXFileObject fileObj = new WXFileObject();

        // Caps the shared file at 10 * 1024 * 1024 = 10,485,760 bytes.
        fileObj.setContentLengthLimit(10 * 1024 * 1024);
        fileObj.setFilePath(localPath);
        WXMediaMessage msg = new WXMediaMessage(fileObj);
        // The title also holds the description on a second line, and the description is set again
        // on its own field.
        msg.title = title + "\n" + des;
        msg.description = des;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The scene is passed through as given; the download listener always passes 0, the SDK's
        // chat-session scene (WXSceneSession).
        req.scene = type;

        /*
         调用api接口发送数据到微信
         */
        api.sendReq(req);
    }

    /**
     * Title-bar callbacks from the base class. This screen handles its title buttons through the
     * listeners set in initView, so save, right menu and cancel do nothing here.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // Back closes only this screen.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        // Requests page 1 directly after setting mPage to 1. When rows arrive the handler
        // increments mPage to 2, so load-more continues from page 2.
        loadType = 1;
        mPage = 1;
        supplierQueryOrderList(mStartTime, mEndTime, mQueryType, mQueryEntry, 1, size);
    }

    @Override
    public void btnCancle() {

    }


    @Override
    public void timeChoose(String customChooseStartTime, String customChooseEndTime) {
        // A range is applied only when both ends are non-empty. Otherwise the old range stays and
        // no request is sent.
        if (!TextUtils.isEmpty(customChooseStartTime) && !TextUtils.isEmpty(customChooseEndTime)) {
            mStartTime = customChooseStartTime;
            mEndTime = customChooseEndTime;
            tvStartTime.setText(customChooseStartTime);
            tvEndTime.setText(customChooseEndTime);
            onRefresh();
        }
    }

    /**
     * 导出文件下载监听
     */
    class ExportDownloadListener extends DownloadListener {

        public ExportDownloadListener() {
            super("Mp3StoreDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {
        }

        /**
         * Start and progress are ignored, and the export's progress dialog has already been
         * dismissed before the download begins, so nothing shows while the file downloads.
         */
        @Override
        public void onProgress(Progress progress) {
        }


        @Override
        public void onError(Progress progress) {
            // A failed download only prints the stack trace, and the user sees no message.
            Throwable throwable = progress.exception;
            throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // From here on mDownLoadPath is the local file path, not the remote URL.
            mDownLoadPath = file.getAbsolutePath();

            //判断微信版本，是否需要分享文档

            if (Utils.checkVersionValid(UnSettledDetailsActivity.this, api) && Utils.checkAndroidNotBelowN()) {

                String newLocalFile = getExternalFilesDir(null) + "/shareData/" + file.getName();
                // If the copy fails, nothing is shared.
                boolean isOk = FileUtils.fileCpy(file.getPath(), newLocalFile, true);
                if (isOk) {
                    File newFile = new File(newLocalFile);
                    String uriFilePath = Utils.getFileUri(UnSettledDetailsActivity.this, newFile);

                    // Takes the last 18 characters. For a 40-character URI that is substring(22,
                    // 40).
                    if (!StringUtils.isEmpty(uriFilePath) && uriFilePath.length() >= 18) {
                        secondTitle = uriFilePath.substring(uriFilePath.length() - 18, uriFilePath.length());
                    }
                    ShareFileToWeiXin(0, "待结算明细", secondTitle, uriFilePath);
                }
            } else {
                //不支持
                if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                    // Same 18-character tail, here taken from the local cache path.
                    secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
                }
                ShareFileToWeiXin(0, "待结算明细", secondTitle, mDownLoadPath);
            }

        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
}
