/*
 * Shows one purchase order to a supplier and lets the supplier act on it. getOrderDetailedInfo
 * fetches the order by orderId, fills every text view, and uses the order status to choose which
 * action buttons appear and what they say. Clicking a button passes its visible text to
 * buttonOperate. That method sets the shared type field before calling orderApplyPayOrCancel to
 * confirm or reject, opens the delivery screen, or starts an export. Confirming needs at least one
 * voucher image: the image is picked, uploaded by upPicData, and then stored in datas by
 * photoPath. Export downloads the returned file and shares it to WeChat once the download
 * finishes. isOperateSuccess makes both exits return result 1002 to the caller.
 */
package com.seldenix.space.zh3721.supplier.ui.order.purchase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.GridViewAddImgesAdpter;
import com.seldenix.space.zh3721.supplier.adapter.order.pruchase.ShowGoodListAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.GlideEngine;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.ApiBean;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.purchase.PurchaseOrderDetailedBean;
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
import com.seldenix.space.zh3721.supplier.ui.order.OrderDeliverGoodsActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSign;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.BitmapUtil;
import com.seldenix.space.zh3721.supplier.utils.HttpDownloader;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.GridViewForScrollView;
import com.seldenix.space.zh3721.supplier.widget.MyListView;
import com.seldenix.space.zh3721.supplier.widget.RefusalCauseDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 功能描述：供应商端，采购单详情
 */
public class PurchaseOrderDetailedActivity extends NormalActivity implements GridViewAddImgesAdpter.IDeleteCallBack {

    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_info)
    TableLayout tlInfo;
    @BindView(R.id.tv_order_supplier)
    TextView tvOrderSupplier;
    @BindView(R.id.tv_order_pay_method)
    TextView tvOrderPayMethod;
    @BindView(R.id.tv_order_buy_total_amount)
    TextView tvOrderBuyTotalAmount;
    @BindView(R.id.tv_order_buy_key)
    TextView tvOrderBuyKey;
    @BindView(R.id.tv_order_send_addr)
    TextView tvOrderSendAddr;
    @BindView(R.id.tv_order_warehouse)
    TextView tvOrderWarehouse;
    @BindView(R.id.tv_order_collect_addr)
    TextView tvOrderCollectAddr;
    @BindView(R.id.tv_order_payer)
    TextView tvOrderPayer;
    @BindView(R.id.tv_order_account_type)
    TextView tvOrderAccountType;
    /**
     * Shows the order's doorNo value; an empty or null value is written as "".
     */
    @BindView(R.id.tv_order_dw)
    TextView tvOrderDw;
    @BindView(R.id.tv_order_bank_name)
    TextView tvOrderBankName;
    @BindView(R.id.tv_order_bank_number)
    TextView tvOrderBankNumber;
    @BindView(R.id.tv_order_bank_line_number)
    TextView tvOrderBankLineNumber;
    @BindView(R.id.tv_order_contract_code)
    TextView tvOrderContractCode;
    @BindView(R.id.tv_order_purchase_notes)
    TextView tvOrderPurchaseNotes;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_detail_order_method)
    TextView tvOrderDetailOrderMethod;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_order_send_time)
    TextView tvOrderSendTime;
    /**
     * Holds the express company for send type 1, or the driver name for any other send type,
     * depending on the branch taken in getOrderDetailedInfo.
     */
    @BindView(R.id.tv_order_kdgs)
    TextView tvOrderKdgs;
    /**
     * Holds the express number for send type 1, or the driver phone for any other send type.
     */
    @BindView(R.id.tv_order_kddh)
    TextView tvOrderKddh;
    /**
     * Car number row, shown only when the send type is not 1 (driver delivery).
     */
    @BindView(R.id.ll_cph)
    LinearLayout llCph;
    @BindView(R.id.tv_order_cph)
    TextView tvOrderCph;
    /**
     * Grid of voucher images backed by datas; clicking any cell opens the image picker, whatever
     * position was clicked.
     */
    @BindView(R.id.gw)
    GridViewForScrollView gw;
    /**
     * Left action button. Its text is set by the status switch to one of 确认, 导出 or 发货, and
     * buttonOperate dispatches on exactly that text.
     */
    @BindView(R.id.tv_order_left)
    TextView tvOrderLeft;
    /**
     * Right action button; the status switch only ever labels it 驳回 (reject), and only for status
     * 2.
     */
    @BindView(R.id.tv_order_right)
    TextView tvOrderRight;
    @BindView(R.id.lin_order_state)
    LinearLayout linOrderState;
    @BindView(R.id.lv_content)
    MyListView lvContent;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    /**
     * Logistics block, made visible only for status 6, 7 or 9 and hidden for every other status.
     */
    @BindView(R.id.ll_wuliu_bottom)
    LinearLayout llWuliuBottom;
    /**
     * Summary line "共N件 合计 ¥X", built from either the storage totals or the purchase totals
     * depending on isStorageQuantity.
     */
    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Label for the first logistics row; the driver branch replaces its text with "司机姓名:", and the
     * express branch leaves it unchanged.
     */
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    /**
     * Voucher section, made visible for status 2 (the confirm step) and status 9.
     */
    @BindView(R.id.ll_pingzheng)
    LinearLayout llPingzheng;
    /**
     * Send-type section, made visible for statuses 6, 7 and 9.
     */
    @BindView(R.id.ll_send_type)
    LinearLayout llSendType;
    @BindView(R.id.iv_back_right_search)
    TextView ivBackRightSearch;
    /**
     * Adapter over datas, created in onCreate with a limit of 7 images, and refreshed after each
     * add or delete.
     */
    private GridViewAddImgesAdpter gridViewAddImgesAdpter = null;
    /**
     * Collects the picId of each removed image whose map carries a non-empty "picId"; delete only
     * ever appends to it.
     */
    private List<String> deletePicIds = new ArrayList<>();
    /**
     * Each entry maps "path" to the local file and "url" to the value the upload returned. The
     * confirm flow scans these maps for a non-empty url.
     */
    private List<Map<String, Object>> datas;
    /**
     * Read from the "orderId" extra; stays 0 when the extra or its key is absent. Every request on
     * this screen sends this value.
     */
    private int orderId;
    private ShowGoodListAdapter showGoodListAdapter = null;
    /**
     * From the "isStorageQuantity" extra, false by default. It is passed to the goods adapter and
     * picks which totals feed the summary line. When true, both action buttons are hidden after a
     * detail response.
     */
    private boolean isStorageQuantity = false;

    /**
     * Starts as the remote filePath from the export response, then onFinish replaces it with the
     * absolute local path of the downloaded file.
     */
    private String mDownLoadPath = "";
    /**
     * Last 18 characters of the export filePath, used as the file name by the thread-based
     * download; it keeps its previous value when the path is shorter than 18 characters.
     */
    String fileName = "";

    private String mainTitle = "";
    /**
     * Last 18 characters of the local download path; it becomes the description of the WeChat
     * share.
     */
    private String secondTitle = "";
    /**
     * The most recently parsed order detail, replaced on each successful load.
     */
    private PurchaseOrderDetailedBean purchaseOrderDetailedBean = null;
    /**
     * The same list instance is handed to showGoodListAdapter, so it is cleared and refilled in
     * place rather than reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<PurchaseOrderDetailedBean.ProductListBean> productListBeanAllList = new ArrayList<>();

    /**
     * Set to true only in onActivityResult, when the delivery screen returns 1002. The back icon
     * and the back key then report 1002 to the caller before finishing.
     */
    boolean isOperateSuccess = false;

    /**
     * 3 means confirm and 4 means reject. buttonOperate sets it before showing its dialog, and
     * orderApplyPayOrCancel reads it twice: once to build the request body and again when the
     * response arrives.
     */
    private int type = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_purchase_order_details);
        // Must run before any view field is used, including the listeners and adapters set up
        // below.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.transparent), true);
        setToolbarGone();
        AppManager.getAppManager().addActivity(this);
        // Missing extras leave orderId at 0 and isStorageQuantity at false, and the detail request
        // still goes out with that id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getInt("orderId");
            }
        }

        if (bundle != null) {
            if (bundle.containsKey("isStorageQuantity")) {
                isStorageQuantity = bundle.getBoolean("isStorageQuantity");
            }
        }
        // The WeChat API handle that ShareFileToWeiXin later uses to send the exported file.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Created before the grid adapter is built at the adapter line below, because that adapter
        // receives this list instance.
        datas = new ArrayList<>();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exit rule as onKeyDown: report 1002 only if a delivery completed while this
                // screen was open.
                if (isOperateSuccess) {
                    setResult(1002);
                }
                AppManager.getAppManager().finishActivity(PurchaseOrderDetailedActivity.this);
            }
        });
        // Issues the detail request; its callback fills the views and sets the buttons for the
        // order's current status.
        getOrderDetailedInfo(orderId);

        // -1 is MATCH_PARENT for the width. The height equals the status bar height, so the top
        // spacer view pushes the content below the translucent status bar set a few lines earlier.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, getStatusBarHeight());
        tvAllTopView.setLayoutParams(lp);

        //商品列表
        showGoodListAdapter = new ShowGoodListAdapter(this, productListBeanAllList, false, isStorageQuantity);
        // Binding the adapter to productListBeanAllList means the in-place refill in
        // getOrderDetailedInfo is what updates the goods list.
        lvContent.setAdapter(showGoodListAdapter);
        /////用户上传图片的gridview
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this, 1, false, this, 1);
        // Limits the grid to 7 voucher images, although the picker below returns one image per
        // pick.
        gridViewAddImgesAdpter.setMaxImages(7);
        gw.setAdapter(gridViewAddImgesAdpter);
        gw.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去掉GridView默认的选中效果
        // Opens the picker for exactly one image with compression on; the picker reports back
        // under request code 188. Because compress(true) is set, onActivityResult can read
        // getCompressPath from the first selected item.
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PictureSelector.create(PurchaseOrderDetailedActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isWeChatStyle(false)
                        .isUseCustomCamera(false)
                        .isPageStrategy(true)
                        .isWithVideoImage(true)
                        .isMaxSelectEnabledMask(true)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(true)
                        .setRequestedOrientation(-1)
                        .isOriginalImageControl(false)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .withAspectRatio(16, 9)
                        .freeStyleCropEnabled(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(true)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(188);

            }
        });
        tvOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text, not a stored state, decides the action. Any label change in the
                // status switch must therefore match the strings compared in buttonOperate.
                String orderLeft = tvOrderLeft.getText().toString().trim();
                buttonOperate(orderLeft);
            }
        });
        tvOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String orderRight = tvOrderRight.getText().toString().trim();
                buttonOperate(orderRight);
            }
        });
    }


    //按钮文字决定操作：确认、驳回、发货、导出
    private void buttonOperate(String btnText) {
        // Empty text does nothing, and text matching none of the four labels also falls through
        // with no action.
        if (!StringUtils.isEmpty(btnText)) {
            if (btnText.equals("确认")) {
                // Set before the dialog, so that orderApplyPayOrCancel sends type 3 and its
                // success branch shows the confirm message.
                type = 3;
                SelectDialog.show(PurchaseOrderDetailedActivity.this, "", "\n确认采购单？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String signImgUrl = "";
                        // Keeps the last non-empty url in datas. For example, urls "a", "" and "b"
                        // give "b", so only one voucher is sent even when several images are
                        // listed.
                        if (datas != null && datas.size() > 0) {
                            for (int i = 0; i < datas.size(); i++) {
                                Map<String, Object> map = datas.get(i);
                                String url = (String) map.get("url");
                                if (!StringUtils.isEmpty(url)) {
                                    signImgUrl = url;
                                }
                            }
                        }
                        // Stops with a tip when no uploaded image has a url; no request is made.
                        if (StringUtils.isEmpty(signImgUrl)) {
                            TipDialog.show(PurchaseOrderDetailedActivity.this, "请上传凭证", 3);
                            return;
                        }
                        // The voucher url goes into the salePrice parameter, which
                        // orderApplyPayOrCancel sends as accessUrl when type is 3.
                        String ossUrl = "" + signImgUrl;
                        orderApplyPayOrCancel(ossUrl, "");
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            } else if (btnText.equals("驳回")) {
                // Set before the dialog opens, so the reject request carries type 4 and its
                // rejectReason.
                type = 4;
                RefusalCauseDialog.Builder builder = new RefusalCauseDialog.Builder(this);
                RefusalCauseDialog refusalCauseDialog = builder.create();
                refusalCauseDialog.show();
                // An empty reason shows a tip and leaves the dialog open. A non-empty reason
                // closes the dialog and sends the reject request with an empty accessUrl argument.
                builder.getBtn_ok().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String refusedRemark = builder.getEt_refusal_cause().getText().toString().trim();
                        if (StringUtils.isEmpty(refusedRemark)) {
                            TipDialog.show(PurchaseOrderDetailedActivity.this, "请输入拒绝原因", 3);
                            return;
                        }
                        refusalCauseDialog.dismiss();
                        orderApplyPayOrCancel("", refusedRemark);
                    }
                });
            } else if (btnText.equals("发货")) {
                //待发货
                Bundle bundle = new Bundle();
                // The delivery screen receives the order id and orderType 2 and is started for
                // request code 1004. When it returns result 1002, onActivityResult sets
                // isOperateSuccess and reloads the order.
                bundle.putInt("purchaseOrderId", orderId);
                bundle.putInt("orderType", 2);
                gotoActivity(this, OrderDeliverGoodsActivity.class, bundle, true, 1004);
            } else if (btnText.equals("导出")) {
                // Export is offered only for statuses 6, 7 and 9, the statuses whose left button
                // the switch labels 导出.
                exportExcelOrder(orderId);
            }
        }
    }

    /**
     * 导出
     *
     * @param orderId 采购orderId
     */
    private void exportExcelOrder(int orderId) {
        // The body has the shape {"data":{"orderId","userId"},"sign":...}. The signature is
        // computed over the map while it still holds only "data", and then "sign" is added.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("userId", getUserCode());
        map.put("data", jsonObject);
        // Signing has to happen before the put on the next line; otherwise the signature input
        // would include its own sign entry.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String URL = new UrlUtils().api_gateway_purchaseOrderList_export;
        // Tags the request with its URL, the same tagging scheme the other requests here use.
        PostRequest<String> request = OkGo.<String>post(URL, true, true, this).tag(URL);
        request.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    // Code 2000 still requires status "OK", non-empty data, a parsable JSON object
                    // and a non-empty filePath. If any of these is missing, the method returns
                    // silently with the wait dialog already dismissed.
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            if (StringUtils.isEmpty(data)) {
                                return;
                            }
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            if (jsonObject == null) {
                                return;
                            }
                            if (jsonObject.containsKey("filePath")) {
                                String filePath = jsonObject.getString("filePath");
                                if (!StringUtils.isEmpty(filePath)) {
                                    // 启动一个子线程进行文件下载
                                    mDownLoadPath = filePath;
                                    // Two downloads of the same URL start here. This thread writes
                                    // through HttpDownloader, while downloadExportFile uses
                                    // OkDownload, and only the OkDownload listener triggers the
                                    // WeChat share.
                                    new Thread() {
                                        // A path of 30 characters gives fileName as the characters
                                        // from index 12 to the end; a path shorter than 18
                                        // characters keeps the previous fileName, which is "" at
                                        // first.
                                        public void run() {
                                            HttpDownloader httpDownloader = new HttpDownloader();
                                            if (!StringUtils.isEmpty(filePath) && filePath.length() >= 18) {
                                                fileName = filePath.substring(filePath.length() - 18, filePath.length());
                                            }
                                            // Saves into a folder named "采购订单导出明细/", using
                                            // fileName as computed just above on this thread.
                                            httpDownloader.downfile(filePath, "采购订单" + "导出明细/", fileName);
                                        }
                                    }.start();

                                    //下载完成后在回调中分享
                                    downloadExportFile(mDownLoadPath, PurchaseOrderDetailedActivity.this);
                                }
                            }
                        }
                    } else if (code == 99204) {
                        // 99204 is treated as an expired login. After the user taps OK, the login
                        // state is cleared, the login screen opens, and every tracked activity is
                        // finished.
                        WaitDialog.dismiss();
                        MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication app = (SupplierApplication) getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                gotoActivity(PurchaseOrderDetailedActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        // Any other code shows the server message, and the screen stays open.
                        WaitDialog.dismiss();
                        MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    // Any exception in parsing or handling, including a null bean or a null
                    // status, ends here with a generic parse-error dialog.
                    MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The retry choice calls exportExcelOrder again with the same id. The cancel
                // choice clears the stored login state.
                WaitDialog.dismiss();
                SelectDialog.show(PurchaseOrderDetailedActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exportExcelOrder(orderId);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication app = (SupplierApplication) getApplicationContext();
                        app.imdata.setUserLoginState(false);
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
                // The wait dialog shown here is dismissed in onSuccess or onError.
                WaitDialog.show(PurchaseOrderDetailedActivity.this, "加载中");
            }
        });
    }


    //文件下载
    private void downloadExportFile(String downLoadUrl, Context context) {
        // Builds a GET request for the exported file's URL, which is then handed to OkDownload as
        // a task keyed by that URL.
        GetRequest<File> request = OkGo.<File>get(downLoadUrl);
        // Sets the folder on the shared OkDownload instance before the task is created, so the
        // file is saved under the app's external cache directory.
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // The URL serves as the task tag, and the ExportDownloadListener registered here receives
        // the progress and completion callbacks.
        OkDownload.request(downLoadUrl, request)
                .save()
                .register(new ExportDownloadListener())
                .start();
    }

    /**
     * Download callbacks for the export file; onFinish derives a description from the local path
     * and shares the file to WeChat, onError only prints the stack trace, and the other callbacks
     * do nothing.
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
            // Nothing is shown to the user on failure; the wait dialog was already dismissed when
            // the export response arrived.
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // 通过截取地址字符串得到下载成功后的文件名
            mDownLoadPath = file.getAbsolutePath();
            // A local path of 40 characters gives the characters from index 22 to the end; a path
            // shorter than 18 characters keeps the previous secondTitle.
            if (!StringUtils.isEmpty(mDownLoadPath) && mDownLoadPath.length() >= 18) {
                secondTitle = mDownLoadPath.substring(mDownLoadPath.length() - 18, mDownLoadPath.length());
            }
            // Scene 0 sends the file into a chat session, as the scene comment in
            // ShareFileToWeiXin notes. The local absolute path is what gets attached.
            ShareFileToWeiXin(0, "采购订单明细", secondTitle, mDownLoadPath);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Assigned in onCreate; ShareFileToWeiXin sends every share request through it.
     */
    private IWXAPI api;
    //WXFileObject:发送文件    WXTextObject:发送文本     WXImageObject:发送图片
    private void ShareFileToWeiXin(int shareWeChatType, String title, String description, String filePath) {
        WXFileObject wxFileObject = new WXFileObject();
        // 1024 * 1024 * 10 = 10485760 bytes, the size limit set on the file object.
        wxFileObject.setContentLengthLimit(1024 * 1024 * 10); //单位B, 10MB
        wxFileObject.setFilePath(filePath);// 设置分享文件的路径
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxFileObject);
        // The title becomes "采购订单明细" plus a newline plus the description, so the last 18
        // characters of the path appear in both the title and the description.
        wxMediaMessage.title = title + "\n" + description;
        wxMediaMessage.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, giving each share
        // request its own identifier.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = shareWeChatType;// 0 : WXSceneSession  1: WXSceneTimeline
        api.sendReq(req);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1, so the delivery screen's result 1002 never enters this branch and is
        // handled by the else-if below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://选择图片后返回的结果
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // Only the first selected item is used, and its compressed path is read
                        // because the picker was opened with compress(true). An empty path shows a
                        // warning instead of uploading.
                        String picPath = selectList.get(0).getCompressPath();
                        if (!StringUtils.isEmpty(picPath)) {
                            upPicData(picPath);
                        } else {
                            Toasty.warning(this, "图片路径为空了").show();
                        }
                    }
                    break;
            }
        } else if (requestCode == 1004 && resultCode == 1002) {
            // Marks the screen so that leaving it reports 1002, then reloads the order so the
            // status and buttons reflect the delivery.
            isOperateSuccess = true;
            getOrderDetailedInfo(orderId);
        }
    }


    /**
     * Empty implementations of hooks that the base class declares; this screen does its own back
     * handling through ivBack and onKeyDown.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void rightMenu() {

    }


    /**
     * Stores the first argument under "path" and the second under "url". upPicData passes the
     * local file path first and the upload response message second, and the confirm flow then
     * reads the "url" entry.
     */
    public void photoPath(String picPaht, String picPath) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", picPaht);
        map.put("url", picPath);
        datas.add(map);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    /**
     * Decodes the chosen file into a bitmap, encodes it as base64 with a "data:image/jpeg;base64,"
     * prefix, signs the parameters with ApiSign, and posts them as JSON.
     */
    private void upPicData(String picPaht) {
        Map params = new HashMap<>();
        String data = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(picPaht));
        params.put("base64Imgs", data);
        // The signature covers a map holding only "base64Imgs", because "sign" is added after it
        // is computed.
        String urlSignString = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", urlSignString);
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UrlUtils urlUtils = new UrlUtils();
        String URL = urlUtils.API_group_store_uploadImg;
        PostRequest<String> request = OkGo.<String>post(URL, false, false, this)
                .tag(URL)
                .upRequestBody(body)
                .params(params)
                .isMultipart(true);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                ApiBean apiBean = JSON.parseObject(response.body(), ApiBean.class);
                // On status "OK", the response message is taken as the image's url and stored
                // through photoPath. Any other status shows that message, and the grid stays
                // unchanged.
                if (apiBean.getStatus().equals("OK")) {
                    photoPath(picPaht, apiBean.getMessage());
                } else {
                    MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n" + apiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only closes the wait dialog; no image is added and no message
                // is shown.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PurchaseOrderDetailedActivity.this, "上传中...");
            }
        });
    }


    /**
     * position must be a valid index into datas. Type 1 records the entry's picId, when it has
     * one, before removing the entry; type 2 just removes it. photoPath never stores a "picId", so
     * images uploaded on this screen are removed without being recorded.
     */
    @Override
    public void delete(int position, int type) {
        if (type == 1) {
            Map<String, Object> map = datas.get(position);
            if (map != null && map.containsKey("picId")) {
                String picId = (String) map.get("picId");
                if (!StringUtils.isEmpty(picId)) {
                    deletePicIds.add(picId);
                }
            }
            datas.remove(position);
            gridViewAddImgesAdpter.notifyDataSetChanged();
        } else if (type == 2) {
            Map<String, Object> map = datas.get(position);
            datas.remove(position);
            gridViewAddImgesAdpter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same exit rule as the back icon: report 1002 only after a delivery succeeded on this
            // screen.
            if (isOperateSuccess) {
                setResult(1002);
            }
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }


    /////////////////////接口请求区

    private void orderApplyPayOrCancel(String salePrice, String rejectReason) {
        // The data object always holds purchaseOrderId, userId, userName and type. Type 3 adds
        // accessUrl from salePrice, and type 4 adds rejectReason; for example, a reject with "缺货"
        // sends "type":4 and "rejectReason":"缺货". Any other type adds neither.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("purchaseOrderId", orderId);
        jsonObject.put("userId", getUserCode());
        jsonObject.put("userName", getUserName());
        jsonObject.put("type", type);
        if (type == 3) {//确认
            jsonObject.put("accessUrl", salePrice);
        } else if (type == 4) {//拒绝
            jsonObject.put("rejectReason", rejectReason);
        }
        map.put("data", jsonObject);
        // Signed over the map while it holds only "data", the same order the export and detail
        // requests use.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_applyPayOrCancel;
        OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    WaitDialog.dismiss();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = gatewayReturnBean.getMessage();
                    int code = gatewayReturnBean.getCode();
                    if (code == 2000) {
                        // On success, purchase-order refresh flags 0 through 3 are set on the
                        // application data before the message is shown.
                        if (gatewayReturnBean.getStatus().equals("OK")) {
                            SupplierApplication app = (SupplierApplication) getApplicationContext();
                            app.imdata.setPurchaseOrderDataRefresh(0, true);
                            app.imdata.setPurchaseOrderDataRefresh(1, true);
                            app.imdata.setPurchaseOrderDataRefresh(2, true);
                            app.imdata.setPurchaseOrderDataRefresh(3, true);
                            // The type field is read again here, at response time. It picks
                            // between the confirm and reject messages, and both branches then
                            // reload the detail so the new status re-labels the buttons.
                            if (type == 3) {
                                TipDialog.show(PurchaseOrderDetailedActivity.this, "确认成功", 2);
                                getOrderDetailedInfo(orderId);
                            } else if (type == 4) {
                                TipDialog.show(PurchaseOrderDetailedActivity.this, "驳回成功", 2);
                                getOrderDetailedInfo(orderId);
                            }
                        } else {
                            // Code 2000 with a status other than OK shows the server message and
                            // keeps the screen open.
                            MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                        }

                    } else if (code == 99204) {
                        // Expired login (99204): after confirmation, the login state is cleared,
                        // the login screen opens, and all tracked activities are finished.
                        WaitDialog.dismiss();
                        MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication app = (SupplierApplication) getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                gotoActivity(PurchaseOrderDetailedActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        // Any other code shows the message and closes this screen when OK is
                        // tapped.
                        MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n" + message, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("==", "onSuccess:   解析异常 == " + e.getMessage());
                    // A parse failure, or a null status in the response, lands here with a generic
                    // dialog, and the screen stays open.
                    MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // A network error closes the screen once the user taps OK.
                MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PurchaseOrderDetailedActivity.this, "加载中");
            }
        });
    }


    //获取采购订单详情
    private void getOrderDetailedInfo(int orderId) {
        // Sends purchaseOrderId with flag 1 inside "data", then signs the map and adds the
        // signature, the same body shape as the other gateway calls.
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("purchaseOrderId", orderId);
        jsonObject.put("flag", 1);
        params.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UrlUtils urlUtils = new UrlUtils();
        String URL = urlUtils.api_gateway_querySupplierPurchaseOrderDetail;
        PostRequest<String> request = OkGo.<String>post(URL, true, true, this).tag(URL);
        request.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = gatewayReturnBean.getMessage();
                    int code = gatewayReturnBean.getCode();
                    if (code == 2000) {
                        // With status OK, empty data returns at once. This leaves the views as
                        // they were and also skips the isStorageQuantity button hiding at the end
                        // of onSuccess.
                        if (gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            if (StringUtils.isEmpty(data)) {
                                return;
                            } else {
                                // A data string that parses to null skips all view updates, but
                                // the isStorageQuantity check after the try block still runs.
                                purchaseOrderDetailedBean = JSON.parseObject(data, PurchaseOrderDetailedBean.class);
                                if (purchaseOrderDetailedBean != null) {
                                    String supplierFullName = purchaseOrderDetailedBean.getSupplierFullName();
                                    if (!StringUtils.isEmpty(supplierFullName)) {
                                        tvOrderSupplier.setText(supplierFullName);
                                    } else {
                                        tvOrderSupplier.setText("");
                                    }
                                    int payType = purchaseOrderDetailedBean.getPayType();
                                    // Only 1 and 2 are mapped; any other payType leaves the text
                                    // the view already had.
                                    if (payType == 1) {//1: 先付款后发货2: 先发货后付款
                                        String payMethod = "先付款后发货";
                                        tvOrderPayMethod.setText(payMethod);
                                    } else if (payType == 2) {
                                        String payMethod = "先发货后付款";
                                        tvOrderPayMethod.setText(payMethod);
                                    }
                                    double totalMoney = purchaseOrderDetailedBean.getTotalAmount();
                                    // The total is formatted by MoneyUtils and prefixed with "¥".
                                    tvOrderBuyTotalAmount.setText("¥" + MoneyUtils.formatDouble(totalMoney));
                                    ///////
                                    int purchaseOrderId = purchaseOrderDetailedBean.getPurchaseOrderId();
                                    tvOrderBuyKey.setText(purchaseOrderId + "");
                                    String sendAddress = purchaseOrderDetailedBean.getSendAddress();
                                    if (!StringUtils.isEmpty(sendAddress)) {
                                        tvOrderSendAddr.setText(sendAddress);
                                    } else {
                                        tvOrderSendAddr.setText("");
                                    }
                                    String storehouseName = purchaseOrderDetailedBean.getStorehouseName();
                                    if (!StringUtils.isEmpty(storehouseName)) {
                                        tvOrderWarehouse.setText(storehouseName);
                                    } else {
                                        tvOrderWarehouse.setText("");
                                    }

                                    String receivingAddress = purchaseOrderDetailedBean.getReceivingAddress();
                                    if (!StringUtils.isEmpty(receivingAddress)) {
                                        tvOrderCollectAddr.setText(receivingAddress);
                                    } else {
                                        tvOrderCollectAddr.setText("");
                                    }
                                    // Only payer values 0 and 1 set a label; any other value
                                    // leaves the previous text.
                                    int payer = purchaseOrderDetailedBean.getPayer();
                                    if (payer == 0) {
                                        String payName = "示例公司甲";
                                        tvOrderPayer.setText(payName);
                                    } else if (payer == 1) {
                                        String payName = "示例公司乙";
                                        tvOrderPayer.setText(payName);
                                    }

                                    int financeAccountType = purchaseOrderDetailedBean.getFinanceAccountType();
                                    // 1 maps to a corporate account (对公) and 2 to a private
                                    // account (对私); other values leave the view unchanged.
                                    if (financeAccountType == 1) {
                                        String payName = "对公";
                                        tvOrderAccountType.setText(payName);
                                    } else if (financeAccountType == 2) {
                                        String payName = "对私";
                                        tvOrderAccountType.setText(payName);
                                    }
                                    String doorNo = purchaseOrderDetailedBean.getDoorNo();
                                    if (!StringUtils.isEmpty(doorNo)) {
                                        tvOrderDw.setText(doorNo);
                                    } else {
                                        tvOrderDw.setText("");
                                    }

                                    String bankName = purchaseOrderDetailedBean.getDepositBank();
                                    if (!StringUtils.isEmpty(bankName)) {
                                        tvOrderBankName.setText(bankName);
                                    } else {
                                        tvOrderBankName.setText("");
                                    }
                                    String bankNumber = purchaseOrderDetailedBean.getAccount();
                                    if (!StringUtils.isEmpty(bankNumber)) {
                                        tvOrderBankNumber.setText(bankNumber);
                                    } else {
                                        tvOrderBankNumber.setText("");
                                    }

                                    String bankLineNumber = purchaseOrderDetailedBean.getBankCardNo();
                                    if (!StringUtils.isEmpty(bankLineNumber)) {
                                        tvOrderBankLineNumber.setText(bankLineNumber);
                                    } else {
                                        tvOrderBankLineNumber.setText("");
                                    }
                                    String contractNumber = purchaseOrderDetailedBean.getContractCode();
                                    if (!StringUtils.isEmpty(contractNumber)) {
                                        tvOrderContractCode.setText(contractNumber);
                                    } else {
                                        tvOrderContractCode.setText("");
                                    }

                                    String purchaseRemark = purchaseOrderDetailedBean.getRemark();
                                    if (!StringUtils.isEmpty(purchaseRemark)) {
                                        tvOrderPurchaseNotes.setText(purchaseRemark);
                                    } else {
                                        tvOrderPurchaseNotes.setText("");
                                    }
                                    //////////////////////////
                                    //商品列表
                                    productListBeanAllList.clear();
                                    // The list is cleared first so that a reload does not
                                    // duplicate rows. The adapter is notified only when the new
                                    // product list is non-empty.
                                    List<PurchaseOrderDetailedBean.ProductListBean> productListBean = purchaseOrderDetailedBean.getProductList();
                                    if (productListBean != null && productListBean.size() > 0) {
                                        productListBeanAllList.addAll(productListBean);
                                        showGoodListAdapter.notifyDataSetChanged();
                                    }
                                    double totalNMb = 0;
                                    int totalNumPiece = 0;
                                    // For example, with isStorageQuantity true, totalNum 12 and
                                    // totalMoney 345.6, the line reads "共12件 合计 ¥" followed by
                                    // MoneyUtils' formatting of 345.6.
                                    if (isStorageQuantity) {//true入库数量， false采购数量
                                        totalNMb = purchaseOrderDetailedBean.getTotalMoney();
                                        totalNumPiece = purchaseOrderDetailedBean.getTotalNum();
                                    } else {
                                        totalNMb = purchaseOrderDetailedBean.getTotalPurchaseMoney();
                                        totalNumPiece = purchaseOrderDetailedBean.getTotalPurchaseNum();
                                    }
                                    String totalString = "共" + totalNumPiece + "件 合计 ¥" + MoneyUtils.formatDouble(totalNMb);
                                    tvShowBeans.setText(totalString);

                                    String createTime = purchaseOrderDetailedBean.getCreateTime();
                                    if (!StringUtils.isEmpty(createTime)) {
                                        tvOrderTime.setText(createTime);
                                    } else {
                                        tvOrderTime.setText("");
                                    }
                                    ////////////

                                    String buyCode = purchaseOrderDetailedBean.getPurchaseCode();
                                    if (!StringUtils.isEmpty(buyCode)) {
                                        tvOrderCode.setText(buyCode);
                                    } else {
                                        tvOrderCode.setText("");
                                    }
                                    // Only 1 counts as express. Any other value, including 0, is
                                    // shown as driver delivery and takes the driver branch below.
                                    int sendOrderType = purchaseOrderDetailedBean.getSendType();
                                    if (sendOrderType == 1) {
                                        tvOrderDetailOrderMethod.setText("快递");
                                    } else {
                                        tvOrderDetailOrderMethod.setText("司机");
                                    }
                                    // 订单状态 0：已取消 1：待审核 2：待确认 3：供应商确认 4：已拒绝 5：已付款 6：待入库 7：待结算 8：待结算退款 9：已结算 10：已驳回 11：待提报 12：无效 13：待发货
                                    String orderState = "";
                                    // Each case sets the state label and which buttons and
                                    // sections show. Status 2 offers 确认 and 驳回, statuses 6, 7 and
                                    // 9 offer 导出, and status 13 offers 发货. A status outside 0 to
                                    // 13 leaves orderState as "" and the buttons as they were.
                                    int status = purchaseOrderDetailedBean.getStatus();
                                    switch (status) {
                                        case 0:
                                            orderState = "已取消";
                                            tvOrderLeft.setVisibility(View.GONE);
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            orderState = "待审核";
                                            tvOrderLeft.setVisibility(View.GONE);
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        case 2:
                                            orderState = "待确认";
                                            tvOrderLeft.setVisibility(View.VISIBLE);
                                            tvOrderLeft.setText("确认");
                                            tvOrderRight.setVisibility(View.VISIBLE);
                                            tvOrderRight.setText("驳回");
                                            llPingzheng.setVisibility(View.VISIBLE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        case 3:
                                            orderState = "供应商确认";
                                            tvOrderLeft.setVisibility(View.GONE);
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        case 4:
                                            orderState = "已拒绝";
                                            tvOrderLeft.setVisibility(View.GONE);
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            // Only status 4 makes the reason line visible and
                                            // fills it. The label "拒绝原因：" is written even when the
                                            // audit suggestion is empty.
                                            tvReason.setVisibility(View.VISIBLE);
                                            String auditSuggestion = purchaseOrderDetailedBean.getAuditSuggestion();//拒绝原因
                                            if (!StringUtils.isEmpty(auditSuggestion)) {
                                                String reasonString = "拒绝原因：" + auditSuggestion;
                                                tvReason.setText(reasonString);
                                            } else {
                                                String reasonString = "拒绝原因：";
                                                tvReason.setText(reasonString);
                                            }
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        case 5:
                                            orderState = "已付款";
                                            tvOrderLeft.setVisibility(View.GONE);
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        case 6:
                                            orderState = "待入库";
                                            tvOrderLeft.setVisibility(View.VISIBLE);
                                            tvOrderLeft.setText("导出");
                                            tvOrderRight.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.VISIBLE);
                                            llPingzheng.setVisibility(View.GONE);
                                            break;
                                        case 7:
                                            orderState = "待结算";
                                            tvOrderLeft.setVisibility(View.VISIBLE);
                                            tvOrderLeft.setText("导出");
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.VISIBLE);
                                            break;
                                        case 8:
                                            orderState = "待结算退款";
                                            tvOrderLeft.setVisibility(View.GONE);
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        case 9:
                                            orderState = "已结算";
                                            tvOrderLeft.setVisibility(View.VISIBLE);
                                            tvOrderLeft.setText("导出");
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.VISIBLE);
                                            llSendType.setVisibility(View.VISIBLE);
                                            break;
                                        case 10:
                                            orderState = "已驳回";
                                            tvOrderLeft.setVisibility(View.GONE);
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        case 11:
                                            orderState = "待提报";
                                            tvOrderLeft.setVisibility(View.GONE);
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        // This case leaves llPingzheng at whatever visibility it
                                        // already had.
                                        case 12:
                                            orderState = "无效";
                                            tvOrderLeft.setVisibility(View.GONE);
                                            tvOrderRight.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                        case 13:
                                            orderState = "待发货";
                                            tvOrderLeft.setVisibility(View.VISIBLE);
                                            tvOrderLeft.setText("发货");
                                            tvOrderRight.setVisibility(View.GONE);
                                            llPingzheng.setVisibility(View.GONE);
                                            llSendType.setVisibility(View.GONE);
                                            break;
                                    }
                                    // Set after the switch, so an unmatched status clears the
                                    // state text to "".
                                    tvState.setText(orderState);
                                    //待入库 待结算 已结算，显示物流信息
                                    if (status == 6 || status == 7 || status == 9) {
                                        llWuliuBottom.setVisibility(View.VISIBLE);
                                    } else {
                                        llWuliuBottom.setVisibility(View.GONE);
                                    }
                                    // The send-time row shows the order's createTime, the same
                                    // value written to tvOrderTime.
                                    if (!StringUtils.isEmpty(createTime)) {
                                        tvOrderSendTime.setText(createTime);
                                    } else {
                                        tvOrderSendTime.setText("");
                                    }
                                    // In the express branch, the two rows show the express company
                                    // and number, and the car number row is hidden.
                                    if (sendOrderType == 1) {
                                        String kdgs = purchaseOrderDetailedBean.getExpressCompany();
                                        if (!StringUtils.isEmpty(kdgs)) {
                                            tvOrderKdgs.setText(kdgs);
                                        } else {
                                            tvOrderKdgs.setText("");
                                        }
                                        String kddh = purchaseOrderDetailedBean.getExpressNo();
                                        if (!StringUtils.isEmpty(kddh)) {
                                            tvOrderKddh.setText(kddh);
                                        } else {
                                            tvOrderKddh.setText("");
                                        }
                                        llCph.setVisibility(View.GONE);
                                    } else {
                                        // In the driver branch, the labels are first replaced with
                                        // driver name and phone, then filled from the driver
                                        // fields, and the car number row is shown.
                                        llCph.setVisibility(View.VISIBLE);
                                        String kdgs = "司机姓名:";
                                        String kddh = "司机手机号:";
                                        tvTip1.setText(kdgs);
                                        tvTip2.setText(kddh);
                                        kdgs = purchaseOrderDetailedBean.getDriverName();
                                        if (!StringUtils.isEmpty(kdgs)) {
                                            tvOrderKdgs.setText(kdgs);
                                        } else {
                                            tvOrderKdgs.setText("");
                                        }
                                        kddh = purchaseOrderDetailedBean.getDriverPhone();
                                        if (!StringUtils.isEmpty(kddh)) {
                                            tvOrderKddh.setText(kddh);
                                        } else {
                                            tvOrderKddh.setText("");
                                        }
                                        String kdcph = purchaseOrderDetailedBean.getDriverCarNo();
                                        if (!StringUtils.isEmpty(kdcph)) {
                                            tvOrderCph.setText(kdcph);
                                        } else {
                                            tvOrderCph.setText("");
                                        }
                                    }
                                }
                            }
                        } else {
                            // Code 2000 with a status other than OK shows the server message and
                            // keeps the screen open.
                            MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                        }

                    } else if (code == 99204) {
                        // Expired login: after confirmation, the login state is cleared, the login
                        // screen opens, and all tracked activities are finished.
                        WaitDialog.dismiss();
                        MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication app = (SupplierApplication) getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                gotoActivity(PurchaseOrderDetailedActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        // Any other code shows the message and closes the screen when OK is
                        // tapped.
                        MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n" + message, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse failures are logged and shown as a generic dialog; execution then
                    // continues to the check below.
                    Log.e("==", "onSuccess:   解析异常 == " + e.getMessage());
                    MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n数据解析异常！");
                }
                // This runs after every outcome of the try block except the early return on empty
                // data, and it overrides the buttons the status switch showed. A storage-quantity
                // view therefore never offers confirm, reject, deliver or export.
                if (isStorageQuantity) {
                    tvOrderLeft.setVisibility(View.GONE);
                    tvOrderRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // A network error closes the screen when OK is tapped, because without the detail
                // there is nothing to show.
                MessageDialog.show(PurchaseOrderDetailedActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown on every load, including the reloads after confirm, reject and delivery;
                // onSuccess and onError dismiss it.
                WaitDialog.show(PurchaseOrderDetailedActivity.this, "加载中");
            }
        });
    }

}
