/*
 * Shows a supplier's paged list of settled order records for a chosen time range and order
 * category, and can export that range to a spreadsheet that is downloaded and then shared to
 * WeChat. Pull-to-refresh, the date picker and the filter dialog's confirm button all end in
 * onRefresh, which resets the page to 1 before supplierQueryOrderList posts a signed request. The
 * load-more listener reuses the current page counter, which each non-empty response advances. The
 * fields mStartTime, mEndTime, mQueryType and selectTypePosition carry the current filter between
 * these paths, so a later load-more or export uses whatever the last refresh or dialog set. The
 * export button posts a signed request, downloads the returned excelUrl into the external cache
 * directory, and ExportDownloadListener passes the file's path to ShareFileToWeiXin.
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
import com.seldenix.space.zh3721.supplier.adapter.account.TotalExpenditureAdapter;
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
 * 账户余额明细
 */
public class BalanceDetailsActivity extends NormalActivity implements OnRefreshListener, SkiActivity.ITimeChoose {

    /**
     * ButterKnife fills these views during the bind call in onCreate, so they stay null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_date_down)
    ImageView ivDateDown;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.select_time_layout)
    LinearLayout selectTimeLayout;

    /**
     * Index of the category chip last tapped in the filter dialog, 0 to 3 in the order of the
     * titles built by initTypeRecycler. The confirm handler and the export button each turn it
     * into their own code.
     */
    private int selectTypePosition = 0;

    /**
     * Range bounds as "yyyy-MM-dd HH:mm:ss" strings, sent unchanged in both the list query and the
     * export. initView seeds them, and timeChoose or the range row replace them.
     */
    private String mEndTime;
    private String mStartTime;

    /**
     * mQueryEntry is sent unchanged as queryEntry on every list request, while mQueryType is
     * replaced by the filter dialog's confirm handler.
     */
    private String mQueryEntry = "1";
    private String mQueryType = "1";


    /**
     * Decides in onSuccess whether a result replaces mList (1 or 3) or is appended to it (2).
     * onRefresh sets 1 and the load-more listener sets 2.
     */
    private int loadType = 1;  // 1、3.刷新  2.加载更多
    /**
     * Next page to request. onRefresh resets it to 1, and it advances only when a response carries
     * at least one row, so after a failed request the next load-more asks for the same page again.
     */
    private int mPage = 1;
    private int size = 10;

    /**
     * Holds first the excelUrl returned by the export, then the local path of the downloaded file
     * once ExportDownloadListener finishes.
     */
    private String mDownLoadPath = "";
    /**
     * WeChat API handle created in onCreate, used both for the support check in the download
     * listener and to send the share request.
     */
    private IWXAPI api;
    /**
     * Passed as settleStatusList in every export; the list query never sends it.
     */
    private String settleStatusList1 = "1,4";
    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private List<SupplierQueryOrderItemBean.OrderInfo> mList = new ArrayList<>();
    private TotalExpenditureAdapter balanceDetailsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_details);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "余额明细", R.color.colorPrimary);
        getibRight().setVisibility(View.GONE);
        // The title bar's second button opens the filter dialog and the right text view starts the
        // export; both click handlers are set in initView.
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("筛选");

        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("导出");
        getLeftTv().setVisibility(View.INVISIBLE);
        getLeftTv().setText("导出");

        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        getRightTv().setTextColor(getResources().getColor(R.color.black));
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // initView must run before onRefresh, because the first query uses the default range it
        // sets and the response is written into the adapter it creates.
        initView();
        onRefresh();
    }

    /**
     * Sets the default range from one month ago to now. In January, adding minus one month rolls
     * back to December of the previous year.
     */
    private void initView() {
        Calendar c = Calendar.getInstance();
        // Only the month is moved. The time of day is kept, and the day is clamped to the last
        // day of the earlier month when that month is shorter.
        c.add(Calendar.MONTH, -1);
        // The start is formatted here and the end by DateUtils from the current epoch seconds;
        // both use the same pattern, so the server receives one format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mStartTime = sdf.format(c.getTime());
        mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd HH:mm:ss");
        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);

        // Pull-to-refresh calls onRefresh on this activity.
        swipeToLoadLayout.setOnRefreshListener(this);

        // Registers this activity as the ITimeChoose receiver, so the picker opened from the range
        // row reports back through timeChoose.
        setTimeSelectListener(this);
        // Load-more is enabled from the start in a non-empty, has-more state, so scrolling to the
        // end can ask for the next page.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Switches to append mode, then requests page mPage, which the last non-empty
                // response already advanced past the rows shown.
                loadType = 2;
                supplierQueryOrderList(mStartTime, mEndTime, mQueryType, mQueryEntry, mPage, size);
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mList itself, so every later change to mList needs a notify call
        // before the view updates.
        balanceDetailsAdapter = new TotalExpenditureAdapter(this, mList, 2);
        swipeTarget.setAdapter(balanceDetailsAdapter);
        balanceDetailsAdapter.setOnItemClickLister(new TotalExpenditureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String tel, ImageView ivCall) {

            }

            @Override
            public void onClickDetail(int orderId, String orderStatusText) {
                // The order's status text picks the detail screen: 一件 opens the user order detail,
                // 平台 the purchase order detail and 直采 the agent direct-purchase detail, each with
                // orderId and isStorageQuantity true. Text with none of these opens nothing, and
                // text holding several keywords goes to the first match in this order.
                if (orderStatusText.contains("一件")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(BalanceDetailsActivity.this, SupplierUserOrderDetailedActivity.class, bundle);
                } else if (orderStatusText.contains("平台")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(BalanceDetailsActivity.this, PurchaseOrderDetailedActivity.class, bundle);
                } else if (orderStatusText.contains("直采")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(BalanceDetailsActivity.this, SupplierAgentZhiCaiOrderDetailActivity.class, bundle);
                }
            }
        });

        getBtnTitleSave2().setOnClickListener(view -> {
            // A new dialog is built on each tap, and initTypeRecycler marks the current
            // selectTypePosition so the last chosen chip shows as selected.
            SelectTypeDialog.Builder builder = new SelectTypeDialog.Builder(BalanceDetailsActivity.this);
            SelectTypeDialog dialog = builder.create();
            RecyclerView selectTypeRecyclerView = builder.getSelectTypeRecyclerView();
            builder.getConfirmTv().setOnClickListener(v -> {
                dialog.dismiss();
                // Maps the chosen chip to a queryType code (0→1, 1→2, 2→5, 3→6) and then refreshes
                // from page 1. A position outside 0–3 leaves mQueryType unchanged.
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
                    case 3:
                        mQueryType = "6";
                        break;
                }
                onRefresh();
            });
            // Reset only moves the selection back to the first chip and closes the dialog;
            // mQueryType and the list stay as they are until the next confirm.
            builder.getResetTv().setOnClickListener(v -> {
                selectTypePosition = 0;
                dialog.dismiss();
            });
            initTypeRecycler(selectTypeRecyclerView, selectTypePosition);
            dialog.show();
        });

        selectTimeLayout.setOnClickListener(v -> {
            // Reads the range back from the two labels before opening the picker, so the picker
            // starts from what is on screen.
            mStartTime = tvStartTime.getText().toString();
            mEndTime = tvEndTime.getText().toString();
            initCustomTimePicker8(mStartTime, mEndTime, "");
        });
        getRightTv().setOnClickListener(v -> {
            // Export uses its own codes for the same four chips (0→1, 1→3, 2→4, 3→5), read from
            // selectTypePosition as last tapped, together with the range in mStartTime and
            // mEndTime. A position outside 0–3 sends an empty flag.
            String flag = "";
            switch (selectTypePosition) {
                case 0:
                    flag = "1";
                    break;
                case 1:
                    flag = "3";
                    break;
                case 2:
                    flag = "4";
                    break;
                case 3:
                    flag = "5";
                    break;
            }
            exportExcelOrder(mStartTime, mEndTime, settleStatusList1, flag);
        });
    }

    /**
     * Builds the four category chips in a three-column grid, and their order fixes the positions
     * used by the confirm and export mappings. A tap only records the position in the activity
     * field, which the parameter of the same name shadows inside this method.
     */
    private void initTypeRecycler(RecyclerView recyclerView, int selectTypePosition) {
        List<SelectTypeItemBean> typeItemBeans = new ArrayList<>();
        String[] mTitles = new String[]{"一件代发金额", "平台采购金额", "代理商直采金额", "扣款金额"};
        for (int i = 0; i < mTitles.length; i++) {
            SelectTypeItemBean itemBean = new SelectTypeItemBean();
            itemBean.setTypeName(mTitles[i]);
            itemBean.setSelect(selectTypePosition == i);
            typeItemBeans.add(itemBean);
        }

        SelectTypeAdapter adapter = new SelectTypeAdapter(this, typeItemBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setClickItemListener(new SelectTypeAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(int position) {
                BalanceDetailsActivity.this.selectTypePosition = position;
            }
        });
    }

    /**
     * Posts a signed, paged order query and applies the result to the totals and the list
     * according to loadType. The page and type parameters shadow the fields of the same names, so
     * the increment in onSuccess goes through the qualified field.
     */
    private void supplierQueryOrderList(String startTime, String endTime, String mQueryType, String mQueryEntry, int mPage, int size) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supplierId", getSupplierId());
        jsonObject.put("beginDate", startTime);
        jsonObject.put("endDate", endTime);
        jsonObject.put("queryType", mQueryType);
        jsonObject.put("queryEntry", mQueryEntry);
        // Filters go inside data, while page and size sit beside it at the top level. The
        // signature is computed over these entries, and sign is added only afterwards.
        map.put("data", jsonObject);
        map.put("page", mPage);
        map.put("size", size);

        final String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        PostRequest<String> postRequest = OkGo.<String>post(urlUtils.api_gateway_supplierQueryOrderList, true, true, this).tag(urlUtils.api_gateway_supplierQueryOrderList);
        // The same map, sign included, is set as params and also passed through mapToBody for the
        // request body.
        postRequest.paramsObject(map);
        /*流的方式提交*/
        postRequest.upRequestBody(mapToBody(map))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner and the pull-to-refresh indicator are stopped first,
                        // whatever the response holds.
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        String json = response.body();
                        // The gateway envelope carries code, status, message and data, where data
                        // is itself a JSON string parsed in a second step.
                        GatewayReturnBean bean = JSON.parseObject(json, GatewayReturnBean.class);
                        String message = bean.getMessage();
                        int code = bean.getCode();
                        String flag;
                        String data;
                        // Code 2000 with status OK carries rows. Status ERROR shows the message
                        // and closes this screen on confirm, 99204 logs out to the login screen,
                        // and any other code only shows the message.
                        if (code == 2000) {
                            flag = bean.getStatus();
                            data = bean.getData();
                            if (flag.equals("OK")) {
                                if (!StringUtils.isEmpty(data)) {
                                    SupplierQueryOrderItemBean itemBean = JSONObject.parseObject(data, SupplierQueryOrderItemBean.class);
                                    if (itemBean != null) {
                                        double totalAmount = itemBean.getTotalAmount();
                                        int totalNum = itemBean.getTotalNum();

                                        List<SupplierQueryOrderItemBean.OrderInfo> orderInfoList = itemBean.getOrderInfoList();
                                        // Both totals come from the server for the whole query,
                                        // not from the rows loaded so far.
                                        tvTotalIncome.setText("合计：¥" + MoneyUtils.formatDouble(totalAmount));
                                        tvTotalCount.setText("笔数：" + totalNum);
                                        if (orderInfoList != null && orderInfoList.size() > 0) {
                                            // Advanced only here, so the next load-more asks for
                                            // the page after the one just shown.
                                            BalanceDetailsActivity.this.mPage++;
                                            // Refresh replaces the list, while load-more appends
                                            // to it.
                                            if (loadType == 1 || loadType == 3) {
                                                swipeTarget.setVisibility(View.VISIBLE);
                                                if (mList != null && mList.size() > 0)
                                                    mList.clear();
                                                mList.addAll(orderInfoList);
                                            } else if (loadType == 2) {
                                                mList.addAll(orderInfoList);
                                            }
                                            balanceDetailsAdapter.notifyDataSetChanged();
                                            // A page of 10 or more rows keeps load-more on, and a
                                            // shorter page tells the view nothing more follows.
                                            // For example, 10 rows on page 1 leave mPage at 2 with
                                            // load-more on, and 4 rows on page 2 leave mPage at 3
                                            // with it off.
                                            if (orderInfoList.size() >= 10){
                                                swipeTarget.loadMoreFinish(false, true);
                                            }else {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        } else {
                                            // An empty refresh clears rows left from the previous
                                            // range or type, while an empty load-more only stops
                                            // further paging.
                                            if (loadType == 1 || loadType == 3) {
                                                mList.clear();
                                                balanceDetailsAdapter.notifyDataSetChanged();
                                                swipeTarget.loadMoreFinish(false, false);
                                            } else if (loadType == 2) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    }
                                }
                            } else if (flag.equals("ERROR")) {
                                // Confirming this dialog finishes the activity.
                                MessageDialog.show(BalanceDetailsActivity.this, "", "\n" + bean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        } else if (code == 99204) {
                            // Marks the user as logged out, opens the login screen and finishes
                            // the activities held by AppManager.
                            MessageDialog.show(BalanceDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                            gotoActivity(BalanceDetailsActivity.this, LoginActivity.class);
                                            AppManager.getAppManager().finishAllActivity();
                                        }
                                    });
                        } else {
                            MessageDialog.show(BalanceDetailsActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After a failed load-more, the has-more state is restored so the user can
                        // try again. The page counter was not advanced, so the same page is
                        // requested.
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
                        // The spinner shows for every list request, refresh and load-more alike.
                        showProgressDialog();
                    }
                });

    }

    /**
     * Posts a signed export request for the given range, status list and flag, and on success
     * downloads the spreadsheet at the returned excelUrl. Here the body is built directly with
     * fastjson, and the headers carry the access token and user token.
     */
    private void exportExcelOrder(final String settleDateStart, final String settleDateEnd, final String settleStatusList, String flag) {
        UserInfoBean userInfoBean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("settleDateStart", settleDateStart);
        jsonObject.put("settleDateEnd", settleDateEnd);
        jsonObject.put("settleStatusList", settleStatusList);
        // The supplier id is read from the stored user info, whereas the list query uses
        // getSupplierId.
        jsonObject.put("supplierId", userInfoBean.getSupplierId());
        jsonObject.put("flag", flag);
        map.put("data", jsonObject);

        final String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UrlUtils urlUtils = new UrlUtils();
        final String api_gateway_exportExcelOrder = urlUtils.api_gateway_exportExcelOrder;
        PostRequest<String> postJsonSubmitOrderRequest = OkGo.<String>post(api_gateway_exportExcelOrder, true, true, this).tag(api_gateway_exportExcelOrder);
        postJsonSubmitOrderRequest
                .upRequestBody(body).headers("sys-id", "2019").headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // Any exception while parsing is caught and shown to the user as a failed export.
                        try {
                            String json = response.body();
                            GatewayReturnBean bean = JSON.parseObject(json, GatewayReturnBean.class);
                            int code = bean.getCode();
                            String message = bean.getMessage();
                            if (code == 2000) {
                                Bundle b = new Bundle();
                                String flag = bean.getStatus();
                                String data = bean.getData();
                                // An empty status, a status other than OK, empty data, or data
                                // without a non-empty excelUrl all end without any message.
                                if (StringUtils.isEmpty(flag))
                                    return;
                                if (flag.equals("OK")) {
                                    if (StringUtils.isEmpty(data))
                                        return;
                                    JSONObject jsonObject = JSONObject.parseObject(data);
                                    if (jsonObject != null && jsonObject.containsKey("excelUrl")) {
                                        String excelUrl = jsonObject.getString("excelUrl");
                                        if (!StringUtils.isEmpty(excelUrl)) {
                                            // Stored in the field so the download listener can
                                            // later replace it with the local path.
                                            mDownLoadPath = excelUrl;
                                            downloadExportFile(mDownLoadPath, BalanceDetailsActivity.this);
                                        }
                                    }
                                }
                            } else if (code == 99204) {
                                // Marks the user as logged out, opens the login screen and
                                // finishes the activities held by AppManager.
                                MessageDialog.show(BalanceDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                gotoActivity(BalanceDetailsActivity.this, LoginActivity.class);
                                                AppManager.getAppManager().finishAllActivity();
                                            }
                                        });
                            } else {
                                MessageDialog.show(BalanceDetailsActivity.this, "", "\n" + message);
                            }
                        } catch (Exception e) {
                            MessageDialog.show(BalanceDetailsActivity.this, "", "\n导出失败！");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        // Retry sends the same export again with the captured arguments.
                        SelectDialog.show(BalanceDetailsActivity.this, "", "\n网络连接超时！",
                                "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        exportExcelOrder(settleDateStart, settleDateEnd, settleStatusList, flag);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    }
                                });
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                });
    }

    /**
     * 下载导出的文件，完成后分享到微信
     */
    private void downloadExportFile(String url, Context activity) {
        GetRequest<File> request = OkGo.<File>get(url);
        // The folder is set on the shared OkDownload instance, this app's external cache
        // directory, before the task is created.
        OkDownload.getInstance().setFolder(activity.getExternalCacheDir().getAbsolutePath());//设置下载文件目录
        // The task is keyed by the URL, saved to OkDownload's store and given a new listener
        // before it starts, so onFinish receives the downloaded File.
        OkDownload.request(url, request)
                .save()
                .register(new ExportDownloadListener())
                .start();
    }

    /**
     * 下载监听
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
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Replaces the stored URL with the downloaded file's local path.
            mDownLoadPath = file.getAbsolutePath();
            // When the WeChat support check passes and the system is Android N or later, the file
            // is first copied under shareData in the external files directory and shared through
            // the Uri string from Utils.getFileUri. Otherwise the raw download path is shared. A
            // failed copy shares nothing.
            if (Utils.checkVersionValid(BalanceDetailsActivity.this, api) && Utils.checkAndroidNotBelowN()) {
                // 复制到 shareData 目录后以文件 Uri 分享
                String mFilePath = getExternalFilesDir(null) + "/" + "shareData" + "/" + file.getName();
                boolean isCopySuccess = FileUtils.fileCpy(file.getPath(), mFilePath, true);
                if (isCopySuccess) {
                    File selectedFile = new File(mFilePath);
                    final String scanPath = Utils.getFileUri(BalanceDetailsActivity.this, selectedFile);
                    // The subtitle is the last 18 characters of the value. For a 40-character
                    // string, substring(22, 40) keeps characters 22 through 39, and a shorter
                    // string keeps whatever subtitle the previous share left in the field.
                    if (!StringUtils.isEmpty(scanPath) && scanPath.length() >= 18) {
                        secondTitle = scanPath.substring(scanPath.length() - 18, scanPath.length());
                    }
                    ShareFileToWeiXin(0, "账户余额明细", secondTitle, scanPath);
                }
            } else {
                if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                    secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
                }
                ShareFileToWeiXin(0, "账户余额明细", secondTitle, mDownLoadPath);
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    private String mainTitle = "";
    /**
     * secondTitle persists across shares and is overwritten only when the shared path or Uri has
     * at least 18 characters.
     */
    private String secondTitle = "";


    /**
     * 分享文件到微信
     *
     * @param flag      微信类型（0：好友，1：朋友圈）
     * @param mainTitle 主标题
     * @param filePath  文件路劲
     */
    private void ShareFileToWeiXin(int flag, String mainTitle, String secondTitle, String filePath) {
        WXFileObject fileObject = new WXFileObject();
        fileObject.setContentLengthLimit(10 * 1024 * 1024);       /*设置微信文件大小为10M  */
        fileObject.setFilePath(filePath);       /* 设置文件路径*/
        WXMediaMessage mediaMessage = new WXMediaMessage(fileObject);
        // The title puts the main title above the subtitle on two lines, and the description
        // repeats the subtitle.
        mediaMessage.title = mainTitle + "\n" + secondTitle;
        mediaMessage.description = secondTitle; // 微信文件的描述
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so each share request
        // gets its own.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = flag;
        api.sendReq(req);
    }

    @Override
    public void backFinish() {
        finish();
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
     * Switches to replace mode and page 1 before querying with the current range and type.
     * onCreate, pull-to-refresh, the filter confirm and timeChoose all come through here.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        mPage = 1;
        supplierQueryOrderList(mStartTime, mEndTime, mQueryType, mQueryEntry, mPage, size);
    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mStartTime = startTime;
            mEndTime = endTime;
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            onRefresh();
        }
    }
}
