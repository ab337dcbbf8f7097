/*
 * Shows a supplier's expenditure orders for a date range in a paged, pull-to-refresh list with a
 * total amount and count, and exports the same range as a spreadsheet that is downloaded and
 * shared to WeChat. onCreate sets up the views, initView sets the default range from one month ago
 * to now, and onRefresh loads page 1. Scrolling to the end loads the next page, and timeChoose
 * replaces the range and reloads. The range fields, mPage, loadType and mList are shared by all of
 * these paths. For export, exportExcelOrder posts the range, reads the returned excelUrl and
 * passes it to downloadExportFile; ExportDownloadListener.onFinish then hands the file to
 * ShareFileToWeiXin, which needs the api object created in onCreate.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.details;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.account.TotalExpenditureAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.ThumbViewInfo;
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
import com.seldenix.space.zh3721.supplier.utils.ImageLoader;
import com.seldenix.space.zh3721.supplier.utils.ImageLookActivity;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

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
 * 供应商累计支出
 */
public class TotalExpenditureActivity extends NormalActivity implements OnRefreshListener, SkiActivity.ITimeChoose {
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_date_down)
    ImageView ivDateDown;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.select_time_layout)
    LinearLayout selectTimeLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private TotalExpenditureAdapter totalExpenditureAdapter;
    /**
     * The one list given to the adapter; it is cleared and refilled in place and never reassigned,
     * so the adapter keeps showing the current rows after notifyDataSetChanged.
     */
    private List<SupplierQueryOrderItemBean.OrderInfo> mList = new ArrayList<>();
    /**
     * Start and end are "yyyy-MM-dd HH:mm:ss" strings sent as beginDate/endDate and reused for
     * export; the entry and type values are fixed and go out with every list query.
     */
    private String mStartTime, mEndTime, mQueryEntry = "4", mQueryType = "6";
    /**
     * loadType 1 or 3 replaces the list on success and 2 appends to it; only 1 and 2 are ever set
     * here. mPage is the next page load-more will ask for, and size is the page size.
     */
    private int loadType = 1, mPage = 1, size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_expenditure);
        // Must follow setContentView so the bound views exist before initView uses them.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "累计支出", R.color.colorPrimary);
        getibRight().setVisibility(View.GONE);
        //显示导出按钮
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("导出");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        // Created before any export, because ShareFileToWeiXin sends through api and the download
        // listener passes it to Utils.checkVersionValid.
        api = WXAPIFactory.createWXAPI(TotalExpenditureActivity.this, "YOUR_WECHAT_APP_ID", false);
        // Registers the image loader the preview library uses when showBigPic opens an enlarged
        // picture.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        initView();
        // Runs after initView so the date range is set and the adapter is attached before the
        // first response arrives.
        onRefresh();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add wraps the month, so a date in January moves to December of the year before,
        // and a day past the end of the shorter month is clamped. For example, 10:00:00 on
        // 15 March becomes 10:00:00 on 15 February.
        calendar.add(Calendar.MONTH, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mStartTime = sdf.format(calendar.getTime());
        // The end time is the current time in whole seconds, turned back into a date string. For
        // example, 1700000000123 ms becomes "1700000000", so the default range ends at the current
        // second.
        String mEndTimes = System.currentTimeMillis() / 1000 + "";
        //转化为时间
        mEndTime = DateUtils.timeStamp2Date(mEndTimes, "yyyy-MM-dd HH:mm:ss");
        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore();
        // Arms load-more before any data arrives; the second argument true means more pages may
        // follow, so the footer stays active.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends on success; mPage already points past the last page received, so after a
                // refresh that loaded page 1, this asks for page 2.
                loadType = 2;
                supplierQueryOrderList(mStartTime, mEndTime, mQueryType, mQueryEntry, mPage, size);
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(TotalExpenditureActivity.this));
        totalExpenditureAdapter = new TotalExpenditureAdapter(TotalExpenditureActivity.this, mList, 1);
        swipeTarget.setAdapter(totalExpenditureAdapter);
        totalExpenditureAdapter.setOnItemClickLister(new TotalExpenditureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String thumbUrl, ImageView mImage) {
                showBigPic(thumbUrl, mImage);
            }

            @Override
            public void onClickDetail(int orderId, String orderType) {
                // The detail screen is chosen by substring in the order tested. A type matching
                // more than one keyword opens the first match, and a type matching none does
                // nothing. Every branch passes the orderId and isStorageQuantity set to true.
                if (orderType.contains("一件")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(TotalExpenditureActivity.this, SupplierUserOrderDetailedActivity.class, bundle);
                } else if (orderType.contains("平台")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(TotalExpenditureActivity.this, PurchaseOrderDetailedActivity.class, bundle);
                } else if (orderType.contains("直采")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);
                    gotoActivity(TotalExpenditureActivity.this, SupplierAgentZhiCaiOrderDetailActivity.class, bundle);
                }
            }
        });
        setTimeSelectListener(this);
        // Seeds the picker from the displayed dates; the picked range comes back through
        // timeChoose because this activity was registered with setTimeSelectListener.
        selectTimeLayout.setOnClickListener(v -> {
            mStartTime = tvStartTime.getText().toString();
            mEndTime = tvEndTime.getText().toString();
            initCustomTimePicker8(mStartTime, mEndTime, "");
        });
        getBtnTitleSave2().setOnClickListener(v -> {
            // Export always uses the range currently on screen, with the fixed status list and
            // flag below.
            exportExcelOrder(mStartTime, mEndTime, settleStatusList1, flag5);
        });
    }

    /**
     * Fixed values sent as flag and settleStatusList by every export request.
     */
    private String flag5 = "5";
    private String settleStatusList1 = "0,1,2,3,4,5,6";
    /**
     * secondTitle holds the last 18 characters of the shared path or URI and becomes the share
     * text; it keeps its previous value when the path is shorter than that.
     */
    private String mainTitle = "", secondTitle = "";

    //查看大图
    private void showBigPic(String mPic, ImageView mItem) {
        // A null or empty URL shows a toast instead of opening the preview.
        if (!TextUtils.isEmpty(mPic)) {
            ArrayList<ThumbViewInfo> list = new ArrayList<>();
            list.add(new ThumbViewInfo(mPic));
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Each entry gets the thumbnail's on-screen rectangle as its bounds for the
                    // preview; with a null view, setBounds is skipped.
                    Rect bounds = new Rect();
                    if (mItem != null) {
                        mItem.getGlobalVisibleRect(bounds);
                        list.get(i).setBounds(bounds);
                    }
                }
            }
            if (list != null && list.size() > 0)
                GPreviewBuilder.from(TotalExpenditureActivity.this)
                        .to(ImageLookActivity.class)//要跳转的Activity
                        .setData(list)
                        .setCurrentIndex(0)//从第几张开始预览
                        .setSingleFling(true)//是否在黑屏区域点击返回
                        .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                        .start();
        } else {
            Toasty.normal(TotalExpenditureActivity.this, "没有图片无法查看哦～").show();
        }
    }

    //供应商查询累计支出
    private void supplierQueryOrderList(String beginDate, String endDate, String queryType, String queryEntry, int page, int size) {
        Map<String, Object> map = new HashMap<>();
        JSONObject mObject = new JSONObject();
        // The supplier comes from getSupplierId here, while export reads it from the application's
        // user info.
        mObject.put("supplierId", getSupplierId());
        mObject.put("beginDate", beginDate);
        mObject.put("endDate", endDate);
        mObject.put("queryType", queryType);
        mObject.put("queryEntry", queryEntry);
        map.put("data", mObject);
        map.put("page", page);
        map.put("size", size);
        // The sign is computed over data, page and size before "sign" itself is added, so any
        // field put into the map after this line is not covered by it.
        String sign = ApiSignGateway.getSignAll(map, TotalExpenditureActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        PostRequest<String> addressDetailRequest = OkGo.<String>post(urlUtils.api_gateway_supplierQueryOrderList, true, true, TotalExpenditureActivity.this)
                .tag(urlUtils.api_gateway_supplierQueryOrderList)
                .paramsObject(map)
                .upRequestBody(mapToBody(map));
        addressDetailRequest.execute(new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                // On failure the spinner stops and load-more is re-armed so the user can try
                // again; mList and mPage are left unchanged.
                swipeToLoadLayout.setRefreshing(false);
                swipeTarget.loadMoreFinish(false, true);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                // The gateway envelope is parsed first; rows are read only when the code is 2000
                // and the status is "OK", and an empty data string changes nothing.
                GatewayReturnBean gateBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String mMsg = gateBean.getMessage();
                int code = gateBean.getCode();
                if (code == 2000) {
                    String mData = gateBean.getData();
                    if (gateBean.getStatus().equals("OK")) {
                        if (!StringUtils.isEmpty(mData)) {
                            SupplierQueryOrderItemBean supplierQueryOrderItemBean = JSONObject.parseObject(mData, SupplierQueryOrderItemBean.class);
                            if (supplierQueryOrderItemBean != null) {
                                double totalAmount = supplierQueryOrderItemBean.getTotalAmount();
                                int totalNum = supplierQueryOrderItemBean.getTotalNum();
                                List<SupplierQueryOrderItemBean.OrderInfo> orderInfoList = supplierQueryOrderItemBean.getOrderInfoList();
                                // The totals are rewritten on every successful response, including
                                // an empty page, so they always reflect the latest reply.
                                tvTotalIncome.setText("合计：¥" + MoneyUtils.formatDouble(totalAmount));
                                tvTotalCount.setText("笔数：" + totalNum);
                                if (orderInfoList != null && orderInfoList.size() > 0) {
                                    // mPage advances only when rows came back. After a refresh it
                                    // goes from 1 to 2, and each load-more that returns rows moves
                                    // it on by one.
                                    mPage++;
                                    if (loadType == 1 || loadType == 3) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if (mList != null && mList.size() > 0) {
                                            // On refresh the old rows are dropped before the new
                                            // page is added, so a changed date range never mixes
                                            // with earlier results.
                                            mList.clear();
                                        }
                                        mList.addAll(orderInfoList);
                                    } else if (loadType == 2) {
                                        mList.addAll(orderInfoList);
                                    }
                                    totalExpenditureAdapter.notifyDataSetChanged();
                                    // Compared against 10, not size. A full page of 10 rows keeps
                                    // load-more enabled; for example, 7 rows mark the end of the
                                    // data.
                                    if (orderInfoList.size() >= 10) { //加载更多
                                        swipeTarget.loadMoreFinish(false, true);  // false，代表加载更多成功；
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);  // false，代表加载更多成功；
                                    }
                                } else {
                                    if (loadType == 1 || loadType == 3) {
                                        // An empty first page clears the rows left over from the
                                        // previous range and disables load-more.
                                        mList.clear();
                                        totalExpenditureAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                        }
                    } else if (gateBean.getStatus().equals("ERROR")) {
                        // An "ERROR" status shows the server message, and confirming closes this
                        // screen.
                        MessageDialog.show(TotalExpenditureActivity.this, "", "\n" + gateBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                } else if (code == 99204) {
                    // Code 99204 clears the login state, opens the login screen and finishes every
                    // activity tracked by AppManager.
                    MessageDialog.show(TotalExpenditureActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SupplierApplication applications = (SupplierApplication) getApplicationContext();
                            applications.imdata.setUserLoginState(false);
                            gotoActivity(TotalExpenditureActivity.this, LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    // Any other code just shows the server message and leaves the list as it was.
                    MessageDialog.show(TotalExpenditureActivity.this, "", "\n" + mMsg);
                }
            }
        });
    }

    //导出表格
    private void exportExcelOrder(String settleDateStart, String settleDateEnd, String settleStatusList, String flag) {
        SupplierApplication application = (SupplierApplication) getApplicationContext();
        UserInfoBean userInfoBean = application.imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();
        JSONObject mObject = new JSONObject();
        mObject.put("settleDateStart", settleDateStart);
        mObject.put("settleDateEnd", settleDateEnd);
        mObject.put("settleStatusList", settleStatusList);
        mObject.put("supplierId", userInfoBean.getSupplierId());
        mObject.put("flag", flag);
        map.put("data", mObject);
        // Here the sign covers only the data object; the whole map, sign included, is then
        // serialized as the JSON body.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UrlUtils urlUtils = new UrlUtils();
        String api_gateway_exportExcelOrder = urlUtils.api_gateway_exportExcelOrder;
        // Unlike the list query, this request sends the body as raw JSON and adds the sys-id,
        // access-token and user-token headers explicitly.
        PostRequest<String> getAgentOrderRequest = OkGo.<String>post(api_gateway_exportExcelOrder, true, true, this)
                .tag(api_gateway_exportExcelOrder)
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken());
        getAgentOrderRequest.execute(new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                // Retry repeats the export with the same arguments; cancel sets the stored login
                // state to false.
                SelectDialog.show(TotalExpenditureActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exportExcelOrder(settleDateStart, settleDateEnd, settleStatusList, flag);
                    }
                }, "取消", (dialog, which) -> {
                    SupplierApplication applications = (SupplierApplication) getApplicationContext();
                    applications.imdata.setUserLoginState(false);
                });
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // Any parse or field error in the reply ends in a single "导出失败" toast rather than
                // a crash.
                try {
                    GatewayReturnBean gate_bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gate_bean.getCode();
                    String mMsg = gate_bean.getMessage();
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(gate_bean.getStatus()) && gate_bean.getStatus().equals("OK")) {
                            String mData = gate_bean.getData();
                            if (!StringUtils.isEmpty(mData)) {
                                JSONObject mJsonObject = JSONObject.parseObject(mData);
                                // The download starts only when data holds a non-empty excelUrl;
                                // mDownLoadPath keeps the remote URL until the download finishes.
                                if (mJsonObject != null && mJsonObject.containsKey("excelUrl")) {
                                    String excelUrl = mJsonObject.getString("excelUrl");
                                    if (!StringUtils.isEmpty(excelUrl)) {
                                        mDownLoadPath = excelUrl;
                                        downloadExportFile(mDownLoadPath, TotalExpenditureActivity.this);
                                    }
                                }
                            }
                        }
                    } else if (code == 99204) {
                        MessageDialog.show(TotalExpenditureActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication applications = (SupplierApplication) getApplicationContext();
                                applications.imdata.setUserLoginState(false);
                                gotoActivity(TotalExpenditureActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        MessageDialog.show(TotalExpenditureActivity.this, "", "\n" + mMsg);
                    }
                } catch (Exception e) {
                    Toasty.normal(TotalExpenditureActivity.this, "导出失败").show();
                }
            }
        });
    }

    private String mDownLoadPath = "";
    //文件下载
    private void downloadExportFile(String url, Context context) {
        GetRequest<File> request = OkGo.<File>get(url);
        // Files are saved under the app's external cache folder, and this folder is set on the
        // shared OkDownload instance before the task is created.
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // The task is keyed by the URL; save() stores it, and the listener is registered before
        // start() so onFinish receives the file.
        OkDownload.request(url, request)
                .save()
                .register(new ExportDownloadListener())
                .start();
    }

    /**
     * Only onError and onFinish do anything; start, progress and remove events are ignored.
     */
    class ExportDownloadListener extends DownloadListener {

        public ExportDownloadListener() {
            super("Mp3StoreDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onProgress(Progress progress) {
            // 不实时更新进度到界面上
        }

        @Override
        public void onError(Progress progress) {
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // From here on mDownLoadPath is the local file path, no longer the remote URL.
            mDownLoadPath = file.getAbsolutePath();
            // When both Utils checks pass, the file is copied into shareData under the app's
            // external files folder and shared by the URI Utils.getFileUri returns. Otherwise the
            // downloaded file's own path is shared. If the copy fails, nothing is shared.
            if (Utils.checkVersionValid(TotalExpenditureActivity.this, api) && Utils.checkAndroidNotBelowN()) {
                String path = getExternalFilesDir(null) + "/shareData/" + file.getName();
                if (FileUtils.fileCpy(file.getPath(), path, true)) {
                    File fileImg = new File(path);
                    String fileUri = Utils.getFileUri(TotalExpenditureActivity.this, fileImg);
                    // Takes the last 18 characters as the share text; for a 40-character URI that
                    // is characters 22 to 39.
                    if (!StringUtils.isEmpty(fileUri) && fileUri.length() >= 18) {
                        secondTitle = fileUri.substring(fileUri.length() - 18, fileUri.length());
                    }
                    // Scene 0 is passed for every export share.
                    ShareFileToWeiXin(0, "累计支出明细", secondTitle, fileUri);
                }
            } else {
                if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                    secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
                }
                ShareFileToWeiXin(0, "累计支出明细", secondTitle, mDownLoadPath);
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    private IWXAPI api;

    /**
     * 分享文件到微信
     * 参数1 分享场景(scene)
     * 参数2 消息标题
     * 参数3 内容
     * 参数4 路径
     */
    private void ShareFileToWeiXin(int flag, String title, String content, String fileUri) {
        WXFileObject fileObject = new WXFileObject();
        //文件大小不能超过 10M
        fileObject.setContentLengthLimit(10 * 1024 * 1024);

        fileObject.setFilePath(fileUri);

        WXMediaMessage msg = new WXMediaMessage(fileObject);

        // The title carries the content on a second line, and the same content is also the
        // description.
        msg.title = title + "\n" + content;
        msg.description = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the transaction string for the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The caller's flag becomes the scene; 0 equals SendMessageToWX.Req.WXSceneSession, a
        // chat.
        req.scene = flag;
        api.sendReq(req);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh resets to replace mode and page 1; the literal 1 is sent, and a successful
        // reply with rows moves mPage to 2.
        loadType = 1;
        mPage = 1;
        supplierQueryOrderList(mStartTime, mEndTime, mQueryType, mQueryEntry, 1, size);
    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        // The range changes only when both dates are non-empty; otherwise the current range and
        // list stay as they are.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mStartTime = startTime;
            mEndTime = endTime;
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            onRefresh();
        }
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
}
