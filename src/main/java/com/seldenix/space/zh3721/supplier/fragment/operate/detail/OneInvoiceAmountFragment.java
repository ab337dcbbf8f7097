/*
 * Shows a paged list of the logged-in supplier's settlement records for a date range and status
 * set, and exports the same query as a spreadsheet that is downloaded and sent to WeChat. initView
 * turns the detailType argument into a status list, wires the listeners and sets the default date
 * range. initData, onRefresh, load-more, timeChoose and reDate all call
 * queryOperationSupplierOrder, whose callback replaces or appends rows by loadType and advances
 * offset. exportExcelOrder fetches an excel URL and downloads it; ExportDownloadListener's
 * onFinish passes the saved file to ShareFileToWeiXin.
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
import com.seldenix.space.zh3721.supplier.adapter.operate.details.OneInvoiceAmountAdapter;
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
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.netutils.task.DownloadListener;
import com.seldenix.space.zh3721.supplier.netutils.task.OkDownload;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierUserOrderDetailedActivity;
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

import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own refresh listener, adapter item-click callback and time chooser, so each of those
 * events lands in a method of this class.
 */
public class OneInvoiceAmountFragment extends BaseLazyFragment implements OnRefreshListener, OneInvoiceAmountAdapter.ButtonInterface, BaseLazyFragment.ITimeChoose {
    @BindView(R.id.ivSpeed)
    ImageView    ivSpeed;
    @BindView(R.id.tv_sum)
    TextView     tvSum;
    @BindView(R.id.tv_export)
    TextView     tvExport;
    @BindView(R.id.lin_top_expot)
    LinearLayout linTopExpot;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout     swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView      ivEmpty;
    @BindView(R.id.tv_tips)
    TextView       tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ivRefresh)
    ImageView       ivRefresh;
    @BindView(R.id.iv_select_time)
    ImageButton     ivSelectTime;
    @BindView(R.id.lin_select_time)
    LinearLayout    linSelectTime;

    /**
     * Page size, sent as the size field; the success callback decides whether more pages remain by
     * comparing the returned row count with 10.
     */
    private int                            limit                       = 10;//每页个数
    /**
     * Next page to request, 1-based. It is reset to 1 on every refresh and advanced only when a
     * page returns at least one row, so an empty page leaves it unchanged for the next load-more.
     */
    private int                            offset                      = 1;//当前页数
    /**
     * Read by the success callback: 1 replaces the list contents and 2 appends to them. It is set
     * before each query is issued.
     */
    int                                    loadType                    = 1;//数据加载形式 1 表刷新  2 表上拉加载
    private String                         orderDateBegin              = ""; //开始时间
    private String                         orderDateEnd                = ""; //结束时间
    /**
     * Picks the status list, the export share titles and, for 3, hides the export bar.
     */
    int                                    detailType                  = 0;
    /**
     * Comma-separated settlement statuses sent as settleStatusList; initView keeps this default
     * only when detailType is none of 0, 1 or 2.
     */
    String                                 settleStatusList1           = "1,2,3,5,6";
    /**
     * Passed to the adapter at creation and mutated in place, never reassigned, with
     * notifyDataSetChanged called after each change.
     */
    private ArrayList<OneInvoiceAmountBean> propretyAccountDetailBeansList = new ArrayList<>();
    private OneInvoiceAmountAdapter         accountDetailAdapter           = null;
    /**
     * Created in bindLayout and used by ShareFileToWeiXin to send the share request.
     */
    private IWXAPI                         api;//微信分享句柄
    /**
     * Holds the excel URL once an export succeeds, then the local file path once the download
     * finishes.
     */
    private String                         mDownLoadPath               = "";
    /**
     * Last 18 characters of the excel URL, written on the export worker thread and passed to
     * HttpDownloader as the file name.
     */
    String                                 fileName                    = "";
    private String                         mainTitle                   = "";
    /**
     * Last 18 characters of the downloaded file path, used in the WeChat title and description; it
     * keeps its previous value when the path is shorter than 18 characters.
     */
    private String                         secondTitle                 = "";
    Unbinder unbinder;

    /**
     * No arguments are set here, so initView keeps detailType 0 unless the caller adds a
     * detailType entry to the bundle.
     */
    public static OneInvoiceAmountFragment newInstance() {
        return new OneInvoiceAmountFragment();
    }

    /**
     * Pull-to-refresh handler: resets paging so the callback clears the list and loads page 1
     * again with the current dates and status list.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        offset = 1;
        queryOperationSupplierOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, 1);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; ButterKnife binds the @BindView fields to this view, so they
        // can be used only after this line.
        View view = inflater.inflate(R.layout.fg_one_invoice_amount, null);
        unbinder = ButterKnife.bind(this, view);
        // The third argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        return view;
    }

    /**
     * Turns the detailType argument into a status list, sets up the recycler and listeners, and
     * seeds the date range from the host activity. For example, detailType 1 sends "1,4",
     * detailType 2 sends "0", and a missing argument keeps detailType 0 and sends "0,1,2,3,4,5,6".
     */
    @Override
    public void initView() {
        //1.读取明细类型
        Bundle arguments = getArguments();
        if (null != arguments) {
            boolean cotaincKey = arguments.containsKey("detailType");
            if (cotaincKey) {
                detailType = arguments.getInt("detailType", 0);
            }
        }
        if (detailType == 0) {
            settleStatusList1 = "0,1,2,3,4,5,6";
        } else if (detailType == 1) {
            settleStatusList1 = "1,4";
        } else if (detailType == 2) {
            settleStatusList1 = "0";
        }
        //2.动态设置
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Draws the divider drawable below rows, oriented to match the vertical layout manager.
        DividerItemDecorationBottom bottom = new DividerItemDecorationBottom(getActivity(), manager.getOrientation(), false);
        bottom.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(bottom);
        // 设置监听器。
        swipeTarget.loadMoreFinish(false,true);
        swipeTarget.useDefaultLoadMore();
        // Load-more requests page offset, which the success callback has already moved past the
        // last loaded page; loadType 2 makes the callback append.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                queryOperationSupplierOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
            }
        });
        swipeTarget.setLayoutManager(manager);
        // The adapter gets the shared list and the current detailType; item taps come back through
        // onSnapupClick once setButtonSetOnclick below has run.
        accountDetailAdapter = new OneInvoiceAmountAdapter(getActivity(), propretyAccountDetailBeansList, detailType);
        swipeTarget.setAdapter(accountDetailAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        accountDetailAdapter.setButtonSetOnclick(this);
        // Registers with the base class so a picked range comes back through timeChoose.
        setTimeSelectListener(this);
        // The cast assumes the host is a NormalActivity, and both request methods make the same
        // cast. The default range comes from its date helpers and is shown as begin 至 end.
        NormalActivity ra = (NormalActivity) getActivity();
        orderDateBegin = ra.get30Day2();
        orderDateEnd = ra.getSysTimeyymmdd1();
        tvTime.setText(orderDateBegin + "至" + orderDateEnd);
        // The export reads the dates and status list current at click time, not those at setup.
        tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportExcelOrder(orderDateBegin, orderDateEnd, settleStatusList1);
            }
        });
        linSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCustomTimePicker3();
            }
        });
    }

    /**
     * Initial load of page 1. It relies on initView having already filled the dates and status
     * list; otherwise it would send empty dates.
     */
    @Override
    protected void initData() {

        loadType = 1;
        offset = 1;
        queryOperationSupplierOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, 1);
    }

    //点击某个item
    @Override
    public void onSnapupClick(int position) {
        if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
            OneInvoiceAmountBean detailBean = propretyAccountDetailBeansList.get(position);
            if (detailBean != null) {
                int orderId = Integer.parseInt(detailBean.getPurchaseOrderId());
                //设置标识，跳转
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                bundle.putBoolean("isStorageQuantity", true);
                goToActivity(getActivity(), SupplierUserOrderDetailedActivity.class, bundle);
            } else {
                TipDialog.show(getActivity(), "订单编号不存在", 3);
            }
        }
    }

    /**
     * Switches the detail type at runtime and reloads page 1. Type 0 sends "0,1,2,3,5,6" and type
     * 1 sends "1" here. Type 3 only hides the export bar and keeps the last status list, and any
     * other type keeps both the list and the bar as they are.
     */
    public void reDate(int type) {
        detailType = type;
        if (detailType == 0) {
            settleStatusList1 = "0,1,2,3,5,6";
        } else if (detailType == 1) {
            settleStatusList1 = "1";
        } else if (detailType == 2) {
            settleStatusList1 = "0";
        } else if (detailType == 3) {
            linTopExpot.setVisibility(View.GONE);
        }
        loadType = 1;
        offset = 1;
        queryOperationSupplierOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, 1);
    }

    /**
     * 下载导出的文件
     *
     * @param url
     * @param context
     */
    private void downloadExportFile(String url, Context context) {
        // Downloads url into the app's external cache directory through OkDownload.
        // ExportDownloadListener is registered before start(), and its completion triggers the
        // WeChat share.
        GetRequest<File> request = OkGo.get(url);
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        OkDownload.request(url, request).save().register(new ExportDownloadListener()).start();
    }

    /**
     * 文件下载监听器，下载完成后分享到微信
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
            // Errors are only printed: no dialog is shown and nothing is shared.
            progress.exception.printStackTrace();
        }
        @Override
        public void onFinish(File file, Progress progress) {
            // Builds the share titles from detailType and the saved path, then shares to scene 0.
            // Example: for a 40-character path, secondTitle is substring(22, 40), the last 18
            // characters. The local mainTitle shadows the field, and detailType 3 leaves it empty.
            mDownLoadPath = file.getAbsolutePath();
            String mainTitle = "";
            if (detailType == 0) {
                mainTitle = "收入明细一件代发";
            } else if (detailType == 1) {
                mainTitle = "余额明细一件代发";
            } else if (detailType == 2) {
                mainTitle = "待结算明细一件代发";
            }
            if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
            }
            ShareFileToWeiXin(0, mainTitle, secondTitle, mDownLoadPath);
        }
        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Receives the picked range, updates the label and reloads page 1 with loadType 1, so the
     * callback replaces the list.
     */
    @Override
    public void timeChoose(String start, String end) {
        orderDateBegin = start;
        orderDateEnd = end;
        loadType = 1;
        offset = 1;
        tvTime.setText(orderDateBegin + "至" + orderDateEnd);
        queryOperationSupplierOrder(orderDateBegin, orderDateEnd, settleStatusList1, limit, offset);
    }

    /**
     * Sends a file message through the WeChat SDK. tag is the scene, where 0 is the chat-session
     * scene. The title puts title and secondTitle on two lines.
     */
    private void ShareFileToWeiXin(int tag, String title, String secondTitle, String mDownLoadPath) {
        WXFileObject fileObj = new WXFileObject();
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        fileObj.setContentLengthLimit(10 * 1024 * 1024);//限制为10M
        fileObj.setFilePath(mDownLoadPath);//传入文件地址来获取文件
        WXMediaMessage msg = new WXMediaMessage(fileObj);
        msg.title = title + "\n" + secondTitle;//显示文件名称
        msg.description = secondTitle;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = tag;// WXSceneSession  是分享到好友会话  ，WXSceneTimeline 是分享到朋友圈，WXSceneFavorite  是添加到微信收藏
        api.sendReq(req);
    }

    /**
     * 查询结算单
     *
     * @param orderDateBegin 开始时间
     * @param orderDateEnd   结束时间
     * @param limit          查询个数
     * @param offset         起始页
     */
    private void queryOperationSupplierOrder(String orderDateBegin, String orderDateEnd, String settleStatusList, int limit, final int offset) {
        // Body shape is {data:{settleDateStart, settleDateEnd, settleStatusList, supplierId},
        // page, size, sign}, and getSignAll receives the map after data, page and size are in it.
        // The offset parameter shadows the field and is captured by the retry in onError.
        final NormalActivity na = (NormalActivity) getActivity();
        //1.第一步数据加密，获取用户信息，添加参数
        SupplierApplication is = (SupplierApplication) getActivity().getApplicationContext();
        // Needs a logged-in user: the supplier id comes from the user info stored in the
        // application.
        UserInfoBean userInfoBean = is.imdata.getUserInfoBean();

        Map<String, Object> detailMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("settleDateStart", orderDateBegin);
        data.put("settleDateEnd", orderDateEnd);
        data.put("settleStatusList", settleStatusList);
        data.put("supplierId", userInfoBean.getSupplierId());
        detailMap.put("data", data);

        // Page and size go as strings, for example page "2" and size "10" for the first load-more
        // after a full refresh.
        detailMap.put("page", "" + offset);
        detailMap.put("size", "" + limit);
        detailMap.put("sign", ApiSignGateway.getSignAll(detailMap, getActivity(), 2, na.getAuthorizationAccessToken(), true));

        String jsonListPram = JSON.toJSONString(detailMap);
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, jsonListPram);
        // Each request is tagged with its URL. The headers carry a fixed sys-id plus the
        // activity's access token and user token.
        final String UserPurseDetailHttpUrl = new UrlUtils().api_gateway_queryOperationSupplierOrderList;
        //3.根据路径获取详情数据
        OkGo.<String>post(UserPurseDetailHttpUrl, true, true, na).tag(UserPurseDetailHttpUrl)
                .upRequestBody(body).headers("sys-id", "2019")
                .headers("Authorization-accessToken", na.getAuthorizationAccessToken())
                .headers("user-token", na.getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the pull-refresh spinner on every success, whatever the body
                        // holds.
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();
                        try {
                            // A body that isn't valid JSON or lacks expected fields throws, and
                            // the catch below shows a load-failed message.
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            // 2000 is handled as success, 99204 as an expired login, and any other
                            // code shows the gateway message. Within 2000, a status other than OK
                            // leaves the list and load-more state as they were.
                            if (code == 2000) {
                                Bundle bundle = new Bundle();
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    String data = gatewayReturnBean.getData();
                                    // An empty data string or "{}" counts as no result. On refresh
                                    // the list is cleared and the total set to 0; on load-more
                                    // only load-more is closed.
                                    if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                                        JSONObject jsonObject = JSONObject.parseObject(data);
                                        //得到列表数据
                                        if (null != jsonObject && jsonObject.containsKey("data")) {
                                            String data1 = jsonObject.getString("data");
                                            if (!StringUtils.isEmpty(data1)) {
                                                // The rows sit under data.data as a JSON array.
                                                List<OneInvoiceAmountBean> detailBeansList = JSON.parseObject(data1, new TypeReference<ArrayList<OneInvoiceAmountBean>>() {
                                                });
                                                if (null != detailBeansList && detailBeansList.size() > 0) {
                                                    // The page counter advances only for a non-empty
                                                    // page. Example: a refresh gets 10 rows, so offset
                                                    // becomes 2, the list is replaced and hasMore is
                                                    // true; the load-more then gets 4 rows, so offset
                                                    // becomes 3, they are appended and hasMore is false.
                                                    ++OneInvoiceAmountFragment.this.offset;
                                                    swipeTarget.setVisibility(View.VISIBLE);
                                                    //清楚掉数组里面的内容
                                                    if (OneInvoiceAmountFragment.this.loadType == 1) {
                                                        //每次获取前清掉数据
                                                        if (null != OneInvoiceAmountFragment.this.propretyAccountDetailBeansList && OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.size() > 0) {
                                                            OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.clear();
                                                        }
                                                        OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.addAll(detailBeansList);
                                                    } else if (OneInvoiceAmountFragment.this.loadType == 2) {
                                                        OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.addAll(detailBeansList);
                                                    }
                                                    accountDetailAdapter.notifyDataSetChanged();
                                                    // A full page of 10 keeps load-more open and fewer
                                                    // rows close it. The first argument, false, marks
                                                    // the data as not empty.
                                                    if (detailBeansList.size() >= 10) {
                                                        swipeTarget.loadMoreFinish(false, true);
                                                    } else {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                } else {
                                                    // An empty array on refresh empties the list; on
                                                    // load-more the rows already loaded stay and
                                                    // load-more closes.
                                                    if (OneInvoiceAmountFragment.this.loadType == 1) {
                                                        if (null != OneInvoiceAmountFragment.this.propretyAccountDetailBeansList && OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.size() > 0) {
                                                            OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.clear();
                                                        }
                                                        accountDetailAdapter.notifyDataSetChanged();
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    } else if (OneInvoiceAmountFragment.this.loadType == 2) {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                }
                                            } else {
                                                if (OneInvoiceAmountFragment.this.loadType == 1) {
                                                    if (null != OneInvoiceAmountFragment.this.propretyAccountDetailBeansList && OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.size() > 0) {
                                                        OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.clear();
                                                    }
                                                    accountDetailAdapter.notifyDataSetChanged();
                                                    swipeTarget.loadMoreFinish(false, false);
                                                } else if (OneInvoiceAmountFragment.this.loadType == 2) {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }
                                            }
                                        }
                                        // The total changes only when sumSettleAmount is present
                                        // and non-empty; otherwise the label keeps its previous
                                        // text. A non-numeric amount throws and lands in the catch
                                        // below.
                                        if (null != jsonObject && jsonObject.containsKey("sumSettleAmount")) {
                                            String sumSettleAmount = jsonObject.getString("sumSettleAmount");
                                            if (!StringUtils.isEmpty(sumSettleAmount)) {
                                                tvSum.setText("合计：￥" + MoneyUtils.formatDouble(Double.parseDouble(sumSettleAmount)));
                                            }
                                        }
                                    } else {
                                        if (OneInvoiceAmountFragment.this.loadType == 1) {
                                            if (null != OneInvoiceAmountFragment.this.propretyAccountDetailBeansList && OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.size() > 0) {
                                                OneInvoiceAmountFragment.this.propretyAccountDetailBeansList.clear();
                                            }
                                            tvSum.setText("合计：￥" + "0");
                                            accountDetailAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else if (OneInvoiceAmountFragment.this.loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                // Confirming marks the user as logged out, opens the login screen
                                // and finishes all activities through AppManager.
                                MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SupplierApplication is = (SupplierApplication) getActivity().getApplicationContext();
                                        is.imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n" + message);
                            }
                        } catch (Exception e) {
                            // Any parse or cast failure keeps load-more open, so scrolling again
                            // sends the request again.
                            swipeTarget.loadMoreFinish(false, true);
                            MessageDialog.show(getActivity(), "", "\n数据加载失败！");
                        }
                    }

                    // Network failure: stops the refresh spinner, leaves load-more open and offers
                    // retry or cancel.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeTarget.loadMoreFinish(false, true);
                        SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        WaitDialog.show(getActivity(), "加载中");
                                        // Retry reuses the page number of the failed call (the
                                        // offset parameter) but reads the current dates and status
                                        // list from the fields.
                                        queryOperationSupplierOrder(OneInvoiceAmountFragment.this.orderDateBegin, OneInvoiceAmountFragment.this.orderDateEnd, settleStatusList1, OneInvoiceAmountFragment.this.limit, offset);
                                    }
                                }, "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel only clears the stored login state; it neither
                                        // navigates nor reloads.
                                        SupplierApplication is = (SupplierApplication) getActivity().getApplicationContext();
                                        is.imdata.setUserLoginState(false);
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
     * Asks the gateway for a spreadsheet of the same query. The data object matches
     * queryOperationSupplierOrder's plus flag "1", and the map carries no page or size.
     */
    private void exportExcelOrder(String orderDateBegin, String orderDateEnd, String settleStatusList) {
        final NormalActivity na = (NormalActivity) getActivity();
        //1.第一步数据加密，获取用户信息，添加参数
        SupplierApplication is = (SupplierApplication) getActivity().getApplicationContext();
        UserInfoBean userInfoBean = is.imdata.getUserInfoBean();

        Map<String, Object> detailMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("settleDateStart", orderDateBegin);
        data.put("settleDateEnd", orderDateEnd);
        data.put("settleStatusList", settleStatusList);
        data.put("supplierId", userInfoBean.getSupplierId());
        data.put("flag", "1");
        detailMap.put("data", data);

        detailMap.put("sign", ApiSignGateway.getSignAll(detailMap, getActivity(), 2, na.getAuthorizationAccessToken(), true));

        String jsonListPram = JSON.toJSONString(detailMap);
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, jsonListPram);
        final String UserPurseDetailHttpUrl = new UrlUtils().api_gateway_exportExcelOrder;
        //3.根据路径获取详情数据
        OkGo.<String>post(UserPurseDetailHttpUrl, true, true, na).tag(UserPurseDetailHttpUrl)
                .upRequestBody(body).headers("sys-id", "2019")
                .headers("Authorization-accessToken", na.getAuthorizationAccessToken())
                .headers("user-token", na.getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            if (code == 2000) {
                                Bundle bundle = new Bundle();
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    String data = gatewayReturnBean.getData();
                                    // Unlike the list query, "{}" isn't filtered here; it parses
                                    // to an object without excelUrl and nothing happens. Any
                                    // result without a non-empty excelUrl ends with no message.
                                    if (!StringUtils.isEmpty(data)) {
                                        JSONObject jsonObject = JSONObject.parseObject(data);
                                        //得到导出文件地址
                                        if (null != jsonObject && jsonObject.containsKey("excelUrl")) {
                                            final String excelUrl = jsonObject.getString("excelUrl");
                                            if (!StringUtils.isEmpty(excelUrl)) {
                                                // The URL is fetched by two paths: HttpDownloader on
                                                // a worker thread, and downloadExportFile, whose
                                                // listener performs the WeChat share.
                                                mDownLoadPath = excelUrl;
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        HttpDownloader httpDownloader = new HttpDownloader();
                                                        if (!StringUtils.isEmpty(excelUrl) && excelUrl.length() >= 18) {
                                                            // fileName is the URL's last 18 characters, and a
                                                            // shorter URL keeps the previous fileName. mainTitle
                                                            // follows detailType as in ExportDownloadListener
                                                            // and is empty for type 3.
                                                            fileName = excelUrl.substring(excelUrl.length() - 18, excelUrl.length());
                                                        }
                                                        String mainTitle = "";
                                                        if (detailType == 0) {
                                                            mainTitle = "收入明细一件代发";
                                                        } else if (detailType == 1) {
                                                            mainTitle = "余额明细一件代发";
                                                        } else if (detailType == 2) {
                                                            mainTitle = "待结算明细一件代发";
                                                        }
                                                        httpDownloader.downfile(excelUrl, mainTitle, fileName);
                                                    }
                                                }.start();
                                                downloadExportFile(mDownLoadPath, getActivity());
                                            }
                                        }
                                    }
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SupplierApplication is = (SupplierApplication) getActivity().getApplicationContext();
                                        is.imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n" + message);
                            }
                        } catch (Exception e) {
                            // Parse failures, and any exception while starting the downloads, end
                            // here with an export-failed message.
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
                                        // Retry sends the request again with this call's original
                                        // arguments.
                                        exportExcelOrder(orderDateBegin, orderDateEnd, settleStatusList);
                                    }
                                }, "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // As in the list query, cancel only clears the stored
                                        // login state.
                                        SupplierApplication is = (SupplierApplication) getActivity().getApplicationContext();
                                        is.imdata.setUserLoginState(false);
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
