/*
 * Shows the per-order amounts of one withdrawal slip in a pull-to-refresh list, together with the
 * slip's total. initView reads the slip id from the "withdrawalId" argument, and both initData and
 * every pull-down refresh post that id to the gateway through querySupplierWithdrawDetail. Its
 * callback refills the shared propretyAccountDetailBeansList that the adapter renders, and sets
 * tvSum. Tapping a row's order number goes through onSnapupClick to open the order detail screen.
 * A download listener and a share helper can also fetch a file into the external cache and send it
 * as a file message through the WeChat API created in bindLayout.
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
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierUserOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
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
 * @Description: 提现单金额
 */
public class WithdOneInvoiceAmountFragment extends BaseLazyFragment implements OnRefreshListener,
        OneInvoiceAmountAdapter.ButtonInterface {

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
     * Holds the binding returned by ButterKnife.bind; calling unbind on it is what nulls the view
     * fields again.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_select_time) ImageButton ivSelectTime;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_export)TextView tvExport;
    @BindView(R.id.tv_sum) TextView tvSum;
    @BindView(R.id.lin_top_expot) LinearLayout linTopExpot;

    /**
     * Passed unchanged to the adapter constructor in initView; nothing in this file changes it
     * from 0.
     */
    int detailType = 0 ;
    @BindView(R.id.lin_select_time)
    LinearLayout linSelectTime;
    // 每页显示的个数
    private int limit = 10;
    // 请求的偏移量
    private int offset = 0;
    /**
     * In this file only the load-more listener writes this, setting it to 2; the query request
     * does not read it.
     */
    int loadType = 1;//1 ,下拉刷新  2, 上拉加载更多

    // 提现单id，由参数传入
    private int withdrawalId = 0;
    /*当前界面显示的数据集合*/
    private ArrayList<OneInvoiceAmountBean> propretyAccountDetailBeansList = new ArrayList<>();
    /**
     * Built in initView over the same list object the callback edits, so clear/addAll followed by
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private OneInvoiceAmountAdapter accountDetailAdapter = null;


    /**
     * Sets no arguments, so withdrawalId stays 0 unless the caller attaches a Bundle with
     * "withdrawalId" before the fragment is shown.
     */
    public static WithdOneInvoiceAmountFragment newInstance() {
         return new WithdOneInvoiceAmountFragment();
    }

    @Override
    public void onRefresh() {
     // Re-runs the query with the stored id; the callback turns the refresh spinner off on both
     // success and error.
     querySupplierWithdrawDetail(withdrawalId);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fg_one_invoice_amount, null);
        unbinder = ButterKnife.bind(this, view);
        // The share API is created here, so ShareFileToWeiXin can only work after the view has
        // been inflated.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        return view;
    }

    @Override
    public void initView() {
        // 导出文件的图标  提现单的详情 不需要导出，
        linTopExpot.setVisibility(View.GONE);
        // A missing argument or key leaves withdrawalId at 0, and 0 is then sent as the query id.
        Bundle bundle0 = getArguments();
        if (bundle0 != null && bundle0.containsKey("withdrawalId")) {
            withdrawalId = bundle0.getInt("withdrawalId", 0);
        }
        LinearLayoutManager linearLayoutManagerRec = new LinearLayoutManager(getActivity());

        //设置分割线
        DividerItemDecorationBottom decoration = new DividerItemDecorationBottom(getActivity(), linearLayoutManagerRec.getOrientation(), false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp));
        //添加分割线
        swipeTarget.addItemDecoration(decoration);
        // The load-more listener only changes loadType and stops the refresh spinner; it sends no
        // request. loadMoreFinish(false, false) below reports a non-empty list with no more data.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeTarget.setLayoutManager(linearLayoutManagerRec);
        accountDetailAdapter = new OneInvoiceAmountAdapter(getActivity(), propretyAccountDetailBeansList, detailType);
        swipeTarget.setAdapter(accountDetailAdapter);
        swipeTarget.loadMoreFinish(false, false);
        // Both listeners are registered only after the adapter exists, so a refresh cannot reach a
        // null adapter.
        swipeToLoadLayout.setOnRefreshListener(WithdOneInvoiceAmountFragment.this);// 设置刷新监听
        accountDetailAdapter.setButtonSetOnclick(WithdOneInvoiceAmountFragment.this);

    }

    @Override
    protected void initData() {
       // The first load runs here, after initView has already read withdrawalId.
       querySupplierWithdrawDetail(withdrawalId);
    }
    private IWXAPI api;
    @Override
    public void onSnapupClick(int id) {
       // 点击订单编号，跳转订单详情
        if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
           // id is a row position from the adapter and must be below the list size, or get throws.
           OneInvoiceAmountBean item = propretyAccountDetailBeansList.get(id);
            if (item != null) {
                String orderId = item.getPurchaseOrderId();
                if(!StringUtils.isEmpty(orderId)) {
                    Bundle bundle = new Bundle();
                    // The order id travels as a String but is passed on as an int, so a
                    // non-numeric value throws NumberFormatException, and this method does not
                    // catch it.
                    bundle.putInt("orderId", Integer.parseInt(orderId));
                    bundle.putBoolean("isStorageQuantity",true);
                    goToActivity(getActivity(), SupplierUserOrderDetailedActivity.class, bundle);
                } else {
                    TipDialog.show(getActivity(),"订单编号不存在", 3);
                }
            }
        }
    }
    /**
     * Registered by downloadExportFile; when the download finishes it derives a subtitle from the
     * saved path and shares the file in scene 0.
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
            // A download error only prints the stack trace; the user sees nothing.
            Throwable throwable = progress.exception;//下载过程中出错
            throwable.printStackTrace();
        }
        @Override
        public void onFinish(File file, Progress progress) {
            //下载完成
            mDownLoadPath = file.getAbsolutePath();
            // secondTitle becomes the last 18 characters of the path, e.g. a 40-character path
            // gives substring(22, 40). Shorter paths keep the previous value, which starts as "".
            if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18,
                        mDownLoadPath.length());
            }
            ShareFileToWeiXin(0, mainTitle, secondTitle, mDownLoadPath);
        }
        @Override
        public void onRemove(Progress progress) {
        }
    }
    // 1.下载文件 2.分享到微信
    private void downloadExportFile(String url, final Context context) {
        GetRequest<File> request = OkGo.get(url);
        // The folder is set on the shared OkDownload instance before the task is created, so this
        // file is saved under the app's external cache directory.
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // save() stores the task, register attaches the listener that shares the file, and start()
        // begins the transfer.
        OkDownload.request(url, request).save().register(new ExportDownloadListener()).start();
    }
    private String mDownLoadPath = "";
    String fileName = "";
    private String mainTitle = "";
    private String secondTitle = "";
    private void ShareFileToWeiXin(int scene, String mainTitle, String
            secondTitle, String filePath) {
        // 初始化一个WXFileObject对象
        WXFileObject fileObj = new WXFileObject();
        // The file-size limit is 10 * 1024 * 1024 = 10,485,760 bytes.
        fileObj.setContentLengthLimit(10 * 1024 * 1024);
        fileObj.setFilePath(filePath);
        // 用WXFileObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(fileObj);
        // Main and sub title are joined by a newline, e.g. "A" and "B" give "A\nB"; the
        // description repeats the subtitle alone.
        msg.title = mainTitle + '\n' + secondTitle;
        msg.description = secondTitle;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request, so sends made in different
        // milliseconds get different transaction values.
        req.transaction = String.valueOf(System.currentTimeMillis());
        // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     *
     * 根据提现单id 查询提现单分账详情金额接口
     */
    private void querySupplierWithdrawDetail(int id) {
        // The host activity must be a NormalActivity, because the access token and user token come
        // from it; any other host makes this cast throw ClassCastException.
        NormalActivity ra = (NormalActivity) getActivity();
        SupplierApplication application0 = (SupplierApplication) getActivity().getApplicationContext();
        application0.imdata.getUserInfoBean();
        String authorization_token = ra.getAuthorizationAccessToken();
        Map<String, Object> paramsMap = new HashMap<>();

        // The body becomes {"data":{"id":id},"sign":...}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        paramsMap.put("data", jsonObject);

        // The signature is computed while paramsMap still holds only "data", so it covers the
        // payload and not the sign key added on the next line.
        String reqSign = ApiSignGateway.getSignAll(paramsMap, getActivity(), 2, authorization_token, true);
        paramsMap.put("sign", reqSign);
        // Serialized only after "sign" is put, so the signature travels in the same JSON body.
        String gsonString = JSON.toJSONString(paramsMap);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), gsonString);
        String url = new UrlUtils().api_gateway_querySupplierWithdrawDetail;
        // The request is tagged with its URL, and the access token and user token go in headers as
        // well as into the signature.
        PostRequest postRequest = OkGo.post(url, true, true, ra)
                .tag(url)
                .upRequestBody(requestBody)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", authorization_token)
                .headers("user-token", ra.getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner and wait dialog are closed before parsing, so they go away even when
                // parsing throws.
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean httpResponse = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = httpResponse.getCode();
                    String message = httpResponse.getMessage();

                    // Only code 2000 with status "OK" changes the rows; code 2000 with any other
                    // status leaves the screen as it was.
                    if (code == 2000) {
                        Bundle bd = new Bundle();
                        if (!StringUtils.isEmpty(httpResponse.getStatus()) && httpResponse.getStatus().equals("OK")) {
                            String data = httpResponse.getData();
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject dataBean = JSONObject.parseObject(data);
                                if(dataBean != null && dataBean.containsKey("supplierOrderList")) {
                                    String supplierOrderList = dataBean.getString("supplierOrderList");
                                    // The supplierOrderList string is parsed as a JSON array of
                                    // OneInvoiceAmountBean.
                                    List<OneInvoiceAmountBean> propretyDetailsBeansList = JSON.parseObject(supplierOrderList,
                                            new TypeReference<ArrayList<OneInvoiceAmountBean>>() {
                                            });
                                    // An array replaces the rows, even when empty. A missing
                                    // supplierOrderList leaves the previous rows on screen.
                                    if (propretyDetailsBeansList != null) {
                                        if (propretyAccountDetailBeansList != null &&
                                                propretyAccountDetailBeansList.size() > 0) {
                                            propretyAccountDetailBeansList.clear();
                                        }
                                        propretyAccountDetailBeansList.addAll(propretyDetailsBeansList);
                                        accountDetailAdapter.notifyDataSetChanged();
                                    }
                                }
                                // sumTotalAmount must be numeric: "12.5" is passed to
                                // MoneyUtils.formatDouble, while text such as "abc" throws into
                                // the catch below and shows the parse-error dialog.
                                if(dataBean != null && dataBean.containsKey("sumTotalAmount")) {
                                   // 显示合计金额
                                    String sumMoney = dataBean.getString("sumTotalAmount");
                                    if(!StringUtils.isEmpty(sumMoney)) {
                                        tvSum.setText("合计：￥" + MoneyUtils.formatDouble(Double.parseDouble(sumMoney)));
                                    }
                                }
                            } else {
                                // Empty data clears the rows but leaves tvSum showing the previous
                                // total.
                                if (propretyAccountDetailBeansList != null &&
                                        propretyAccountDetailBeansList.size() > 0) {
                                    propretyAccountDetailBeansList.clear();
                                }
                                accountDetailAdapter.notifyDataSetChanged();
                            }
                        }
                    }else if (code == 99204) {
                        WaitDialog.dismiss();
                        // Confirming marks the user as logged out, opens LoginActivity and
                        // finishes every activity tracked by AppManager.
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication application0 = (SupplierApplication) getActivity().getApplicationContext();
                                application0.imdata.setUserLoginState(false);
                                goToActivity(getActivity(), LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        // Any other code shows the gateway's own message and leaves the list
                        // unchanged.
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                } catch (Exception e) {
                    // Every exception in the block lands here, including a null body or a missing
                    // field; the rows stay as they were.
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
                // On a network failure, Retry shows a wait dialog and re-runs the query with the
                // same id.
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WaitDialog.show(getActivity(), "加载中");
                                querySupplierWithdrawDetail(withdrawalId);
                            }
                        },
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SupplierApplication application0 = (SupplierApplication) getActivity().getApplicationContext();
                                // Cancel marks the user as logged out in the shared app data but
                                // keeps this screen open.
                                application0.imdata.setUserLoginState(false);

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
