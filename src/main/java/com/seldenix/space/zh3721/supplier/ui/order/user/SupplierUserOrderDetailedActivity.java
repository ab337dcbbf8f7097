/*
 * Shows one supplier order fetched from the gateway and offers the action that fits its state:
 * preparing stock, opening the shipping or logistics screen, or deleting the order. onCreate reads
 * the order id from the intent extras and calls getOrderDetailedInfo. That response fills the text
 * views, stores supplierOrderDetailedBean and sets the left button's label. onClick passes that
 * label to orderOperate, so the label chosen for a state decides which action a tap runs. beiHuo
 * and deleteOrder post signed requests. A successful stock preparation, or a 1002 result from the
 * shipping screen, refetches the details, and isOperateSuccess decides whether leaving reports
 * result 1002 to the caller.
 */
package com.seldenix.space.zh3721.supplier.ui.order.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.order.user.UserOrderDetailedShowGoodListAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.user.SupplierOrderDetailedBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.order.LogisticsActivity;
import com.seldenix.space.zh3721.supplier.ui.order.OrderDeliverGoodsActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.MyListView;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class SupplierUserOrderDetailedActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Passed as the orderType extra when orderOperate opens OrderDeliverGoodsActivity for the 发货
     * (ship) action.
     */
    public static final int YI_JIAN_DAI_FA_TYPE = 1;
    public static final int ZHI_CAI_TYPE = 2;
    /**
     * Read from the "orderId" int extra in onCreate. It stays 0 when that extra is missing, and it
     * is the id every request in this screen sends.
     */
    private int orderId;
    private ArrayList<SupplierOrderDetailedBean> orderItemListBeanList = null;
    /**
     * Set from the "isStorageQuantity" extra. When true, each detail response that reaches the end
     * of onSuccess hides both action buttons whatever the order state, so the screen only displays
     * the order.
     */
    private boolean isStorageQuantity = false;
    /**
     * Null until a detail response parses. orderOperate refuses every action while it is null, and
     * each successful refetch replaces it.
     */
    private SupplierOrderDetailedBean supplierOrderDetailedBean = null;
    /**
     * Becomes true only when the shipping screen returns result 1002. The back key and the
     * on-screen back button then pass 1002 on with setResult before finishing.
     */
    private boolean isOperateSuccess = false;
    //适配器
    private UserOrderDetailedShowGoodListAdapter myChangeOrderChildDetailsAdapter = null;
    /**
     * Glide options that show default_icon while an image loads and when it fails, requested at
     * high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_right_search)
    TextView ivBackRightSearch;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.lv_content)
    MyListView lvContent;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.img_jinru)
    ImageView imgJinru;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_show1)
    TextView tvShow1;
    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_show2)
    TextView tvShow2;
    @BindView(R.id.tv_show_phoe)
    TextView tvShowPhoe;
    @BindView(R.id.ll_send_type)
    LinearLayout llSendType;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_send_time)
    TextView tvOrderSendTime;
    @BindView(R.id.tv_order_kdgs)
    TextView tvOrderKdgs;
    @BindView(R.id.tv_order_kddh)
    TextView tvOrderKddh;
    @BindView(R.id.tv_order_detail_words)
    TextView tvOrderDetailWords;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.tv_order_detail_order_method)
    TextView tvOrderDetailOrderMethod;
    @BindView(R.id.tv_order_detail_sudi)
    TextView tvOrderDetailSudi;
    @BindView(R.id.tv_order_detail_sudi_time)
    TextView tvOrderDetailSudiTime;
    @BindView(R.id.ll_wuliu_bottom)
    LinearLayout llWuliuBottom;
    /**
     * The only action button the state switch in the detail response ever shows. Its text, set per
     * state, is what orderOperate matches on tap.
     */
    @BindView(R.id.tv_order_left)
    TextView tvOrderLeft;
    /**
     * Hidden by every branch of the state switch. onClick still routes its text to orderOperate.
     */
    @BindView(R.id.tv_order_right)
    TextView tvOrderRight;
    @BindView(R.id.lin_senhuo)
    LinearLayout linSenhuo;
    /**
     * Built and shown by cancleChangeOrderReason, and replaced by a new picker on each call.
     */
    private OptionsPickerView pvNoLinkOptions;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Spacer whose height onCreate sets to the status bar height.
     */
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.iv_select_addr)
    ImageButton ivSelectAddr;
    /**
     * Rows of the goods list. The adapter is built over this list in onCreate, and the detail
     * response refreshes it in place with clear and addAll, followed by notifyDataSetChanged.
     */
    List<SupplierOrderDetailedBean.OrderListBean> proProductVosBeanList = new ArrayList<>();
    private Dialog bottomDialog = null;
    private int orderType;
    private int intoType = 4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_user_order_details);
        // Must follow setContentView, since ButterKnife looks up the @BindView ids in the layout
        // just set. Every bound view used below depends on this call.
        ButterKnife.bind(this);
        // Makes the status bar translucent so the layout draws beneath it. tvAllTopView is sized
        // to the status bar height further down so the content starts below the bar.
        StatusBarCompat.translucentStatusBar(this, true);
        // Fully qualified because a different StatusBarCompat class is imported above. This one
        // sets the bar colour to transparent.
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.transparent), true);
        getToolbar().setVisibility(View.GONE);
        // Registers this screen with AppManager, whose finishActivity and finishAllActivity calls
        // later in this class close it.
        AppManager.getAppManager().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        // Both extras are optional. A missing orderId leaves the field at 0, and the detail
        // request is still sent with 0.
        if (bundle != null && bundle.containsKey("orderId")) {
            // getInt reads an int extra. The id later goes out as a number in the detail and stock
            // requests, and as a string in the delete request and in the extras for the shipping
            // and logistics screens.
            orderId = bundle.getInt("orderId", 0);
        }
        if (bundle != null && bundle.containsKey("isStorageQuantity")) {
            isStorageQuantity = bundle.getBoolean("isStorageQuantity", false);
        }
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(mParams);
        // The adapter starts over the empty proProductVosBeanList. Rows appear only after a detail
        // response refills that list.
        myChangeOrderChildDetailsAdapter = new UserOrderDetailedShowGoodListAdapter(this, proProductVosBeanList, false);
        lvContent.setAdapter(myChangeOrderChildDetailsAdapter);
        // Until this fetch returns and parses, supplierOrderDetailedBean is null, and orderOperate
        // answers any tap with a toast instead of acting.
        getOrderDetailedInfo(orderId);
        tvOrderLeft.setOnClickListener(this);
        tvOrderRight.setOnClickListener(this);
        linSenhuo.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * 获取订单详情
     *
     * @param orderID
     */
    private void getOrderDetailedInfo(int orderID) {


        // Builds the gateway envelope {"data": {"purchaseOrderId": id}} and then adds a "sign"
        // entry. ApiSignGateway.getSignAll receives the map while it holds only "data". The whole
        // map is then serialized with fastjson as the request body.
        Map<String, Object> paramsObject = new HashMap<>();
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("purchaseOrderId", orderID);
        paramsObject.put("data", jsonObjectData);


        paramsObject.put("sign", ApiSignGateway.getSignAll(paramsObject, this, 2, getAuthorizationAccessToken(), true));
        final String jsonString = JSON.toJSONString(paramsObject);
        // Sent as a raw JSON body in UTF-8, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        final String api_gateway_querySupplierOrderDetail = new UrlUtils().api_gateway_querySupplierOrderDetail;
        // onStart shows the loading dialog, and the success and error callbacks below each dismiss
        // it.
        OkGo.<String>post(api_gateway_querySupplierOrderDetail, true, true, this).tag(api_gateway_querySupplierOrderDetail).upRequestBody(body).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissed before parsing, so the loading dialog closes even when
                            // parsing throws and the catch below reports it.
                            WaitDialog.dismiss();
                            // The gateway wraps each reply. Its code and status pick the branch,
                            // and its data field carries the order as a JSON string, which is
                            // parsed a second time below into SupplierOrderDetailedBean.
                            GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = mGatewayReturnBean.getMessage();
                            int code = mGatewayReturnBean.getCode();
                            // Code 2000 with status OK is the only path that changes the screen.
                            // Code 2000 with another status shows the gateway message, 99204
                            // forces a new login, and any other code shows its message.
                            if (code == 2000) {
                                // A null status throws here. The catch below logs and reports it
                                // and leaves the screen as it was.
                                if (mGatewayReturnBean.getStatus().equals("OK")) {
                                    String s = mGatewayReturnBean.getData();
                                    // An empty data string returns from onSuccess at once. That
                                    // return also skips the isStorageQuantity check after the try
                                    // block, so the buttons keep whatever state they had.
                                    if (StringUtils.isEmpty(s)) {
                                        return;
                                    }
                                    // Stored in the field so orderOperate can act on it. A refetch
                                    // replaces the previous bean only when data is non-empty.
                                    supplierOrderDetailedBean = JSON.parseObject(s, SupplierOrderDetailedBean.class);
                                    if (supplierOrderDetailedBean != null) {
                                        int orderstate = supplierOrderDetailedBean.getOrderState();
                                        // changeStatus uses a different code table from the switch
                                        // below. For every code the switch names (1 to 13, 100,
                                        // 101) this text is overwritten, and it stays only in the
                                        // default case. For example, 0 shows 待发货, -1 shows 已取消,
                                        // and 20 shows an empty label because neither table has
                                        // it.
                                        tvState.setText(changeStatus(orderstate));
                                        String contactName = supplierOrderDetailedBean.getContactName();
                                        if (!StringUtils.isEmpty(contactName)) {
                                            // Each field below follows one pattern: a blank or
                                            // null value leaves only the label prefix, or clears
                                            // the view. Stale text from an earlier load therefore
                                            // does not survive a refetch.
                                            tvShow1.setText("收货人：" + contactName);
                                        } else {
                                            tvShow1.setText("收货人：");
                                        }
                                        String contactCellPhone = supplierOrderDetailedBean.getContactCellPhone();
                                        if (!StringUtils.isEmpty(contactCellPhone)) {
                                            tvShowPhoe.setText("" + contactCellPhone);
                                        } else {
                                            tvShowPhoe.setText("");
                                        }
                                        String address = supplierOrderDetailedBean.getAddress();
                                        if (!StringUtils.isEmpty(address)) {
                                            tvShow2.setText("收货地址：" + address);
                                        } else {
                                            tvShow2.setText("收货地址：");
                                        }
                                        String orderCode = supplierOrderDetailedBean.getOrderCode();
                                        if (!StringUtils.isEmpty(orderCode)) {
                                            tvOrderCode.setText("" + orderCode);
                                        } else {
                                            tvOrderCode.setText("");
                                        }
                                        String payTime = supplierOrderDetailedBean.getPayTime();
                                        if (!StringUtils.isEmpty(payTime)) {
                                            tvOrderTime.setText("" + payTime);
                                        } else {
                                            tvOrderTime.setText("");
                                        }
                                        String sendDate = supplierOrderDetailedBean.getSendDate();
                                        // The send date and the express company each feed two
                                        // views, the order info block and the logistics summary,
                                        // and both views are cleared together when the value is
                                        // blank.
                                        if (!StringUtils.isEmpty(sendDate)) {
                                            tvOrderSendTime.setText("" + sendDate);
                                            tvOrderDetailSudiTime.setText("" + sendDate);
                                        } else {
                                            tvOrderSendTime.setText("");
                                            tvOrderDetailSudiTime.setText("");
                                        }
                                        String expressCompany = supplierOrderDetailedBean.getExpressCompany();
                                        if (!StringUtils.isEmpty(expressCompany)) {
                                            tvOrderKdgs.setText("" + expressCompany);
                                            tvOrderDetailSudi.setText("" + expressCompany);
                                        } else {
                                            tvOrderKdgs.setText("");
                                            tvOrderDetailSudi.setText("");
                                        }
                                        String expressCode = supplierOrderDetailedBean.getExpressCode();
                                        if (!StringUtils.isEmpty(expressCode)) {
                                            tvOrderKddh.setText("" + expressCode);
                                        } else {
                                            tvOrderKddh.setText("");
                                        }
                                        // Maps the order state to its label, the left button's
                                        // action text, and the visibility of the three logistics
                                        // sections. Each branch sets the visibility of both
                                        // buttons and all three sections, so a refetch never keeps
                                        // visibility from the previous state. The left button's
                                        // text matters only when the button is shown, because
                                        // orderOperate reads that text on tap.
                                        switch (orderstate) {
                                            // State 1 (awaiting shipment) offers 备货, which
                                            // orderOperate confirms and sends through beiHuo.
                                            case 1:
                                                tvState.setText("待发货");
                                                tvOrderLeft.setVisibility(View.VISIBLE);
                                                tvOrderLeft.setText("备货");
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.GONE);
                                                llSendType.setVisibility(View.GONE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                            // Shipped (2) and signed-for (3) orders offer 查看物流 and
                                            // show the courier, tracking number and send-time
                                            // sections filled above.
                                            case 2:
                                                tvState.setText("已发货");
                                                tvOrderLeft.setVisibility(View.VISIBLE);
                                                tvOrderLeft.setText("查看物流");
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.VISIBLE);
                                                llSendType.setVisibility(View.VISIBLE);
                                                llWuliu.setVisibility(View.VISIBLE);
                                                break;
                                            case 3:
                                                tvState.setText("已签收");
                                                tvOrderLeft.setVisibility(View.VISIBLE);
                                                tvOrderLeft.setText("查看物流");
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.VISIBLE);
                                                llSendType.setVisibility(View.VISIBLE);
                                                llWuliu.setVisibility(View.VISIBLE);
                                                break;
                                            // A cancelled order offers 删除订单, which orderOperate
                                            // confirms and sends through deleteOrder.
                                            case 4:
                                                tvState.setText("已取消");
                                                tvOrderLeft.setVisibility(View.VISIBLE);
                                                tvOrderLeft.setText("删除订单");
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.GONE);
                                                llSendType.setVisibility(View.GONE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                            // A return in progress shows the send type and the
                                            // bottom logistics row but hides the llWuliu block,
                                            // and no action button is shown.
                                            case 5:
                                                tvState.setText("退换货中");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llSendType.setVisibility(View.VISIBLE);
                                                llWuliu.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.VISIBLE);
                                                break;
                                            case 6:
                                                tvState.setText("已退换货");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.VISIBLE);
                                                llSendType.setVisibility(View.VISIBLE);
                                                llWuliu.setVisibility(View.VISIBLE);
                                                break;
                                            // Unpaid (7), paid (10) and deleted (100, 101) states
                                            // hide every action and every logistics section.
                                            case 7:
                                                tvState.setText("未支付");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.GONE);
                                                llSendType.setVisibility(View.GONE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                            case 8:
                                                tvState.setText("待退款");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.VISIBLE);
                                                llSendType.setVisibility(View.VISIBLE);
                                                llWuliu.setVisibility(View.VISIBLE);
                                                break;
                                            // Refunded orders show the send type and the bottom
                                            // row but not the llWuliu block, the same layout as
                                            // state 5.
                                            case 9:
                                                tvState.setText("已退款");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.VISIBLE);
                                                llSendType.setVisibility(View.VISIBLE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                            case 10:
                                                tvState.setText("已付款");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.GONE);
                                                llSendType.setVisibility(View.GONE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                            // State 11 offers 发货, which opens
                                            // OrderDeliverGoodsActivity with code 1004. Its 1002
                                            // result is handled in onActivityResult.
                                            case 11:
                                                tvState.setText("备货中");
                                                tvOrderLeft.setVisibility(View.VISIBLE);
                                                tvOrderLeft.setText("发货");
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.GONE);
                                                llSendType.setVisibility(View.GONE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                            case 12:
                                                tvState.setText("退换货审核中");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.VISIBLE);
                                                llSendType.setVisibility(View.VISIBLE);
                                                llWuliu.setVisibility(View.VISIBLE);
                                                break;
                                            // An expired return shows only the bottom logistics
                                            // row.
                                            case 13:
                                                tvState.setText("退换货失效");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.VISIBLE);
                                                llSendType.setVisibility(View.GONE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                            // Codes 100 and 101 both render as deleted, with
                                            // everything hidden.
                                            case 100:
                                                tvState.setText("已删除");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.GONE);
                                                llSendType.setVisibility(View.GONE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                            case 101:
                                                tvState.setText("已删除");
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.GONE);
                                                llSendType.setVisibility(View.GONE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                            // Unknown codes hide all actions and logistics
                                            // sections and do not set tvState, so the changeStatus
                                            // text set above remains.
                                            default:
                                                tvOrderLeft.setVisibility(View.GONE);
                                                tvOrderRight.setVisibility(View.GONE);
                                                llWuliuBottom.setVisibility(View.GONE);
                                                llSendType.setVisibility(View.GONE);
                                                llWuliu.setVisibility(View.GONE);
                                                break;
                                        }
                                        // Summary line. For example, totalNum 3 gives 共计3件商品  合计：¥
                                        // followed by totalAmount as MoneyUtils.formatDouble
                                        // formats it.
                                        tvShowBeans.setText("共计" + supplierOrderDetailedBean.getTotalNum() + "件商品" + "  合计：¥" + MoneyUtils.formatDouble(supplierOrderDetailedBean.getTotalAmount()));
                                        List<SupplierOrderDetailedBean.OrderListBean> orderItemRespList = supplierOrderDetailedBean.getOrderList();
                                        // Rows are replaced only when the response has a non-empty
                                        // list. A null or empty list keeps the rows from the
                                        // previous load on screen.
                                        if (orderItemRespList != null && orderItemRespList.size() > 0) {
                                            if (proProductVosBeanList != null && proProductVosBeanList.size() > 0) {
                                                proProductVosBeanList.clear();
                                            }
                                            proProductVosBeanList.addAll(orderItemRespList);
                                            myChangeOrderChildDetailsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // Under code 2000, a status other than OK shows the gateway
                                    // message in a dialog whose button only closes it. The screen
                                    // keeps its previous content.
                                    MessageDialog.show(SupplierUserOrderDetailedActivity.this, "", "\n" + mGatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                }
                            }else if (code == 99204) {
                                // 99204 is the code this screen treats as an expired login.
                                // Confirming the dialog clears the stored login state, opens
                                // LoginActivity and then asks AppManager to finish all activities.
                                WaitDialog.dismiss();
                                MessageDialog.show(SupplierUserOrderDetailedActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                        gotoActivity(SupplierUserOrderDetailedActivity.this, LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(SupplierUserOrderDetailedActivity.this, "", "\n" + message);
                            }
                        } catch (Exception e) {
                            // A malformed body, or any other exception thrown in the branches
                            // above, lands here. It is logged and shown as a toast, and the screen
                            // keeps what it showed before.
                            Log.e("==", "onSuccess:   解析异常 == " + e.getMessage());
                            Toasty.normal(SupplierUserOrderDetailedActivity.this, "数据解析异常，请重试！").show();
                        }
                        // Runs after every onSuccess except the early return on empty data. A
                        // read-only opening therefore keeps both buttons hidden even after the
                        // state switch showed one.
                        if (isStorageQuantity) {
                            tvOrderLeft.setVisibility(View.GONE);
                            tvOrderRight.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures only show a toast. Nothing on screen is cleared, and
                        // supplierOrderDetailedBean keeps its last value.
                        super.onError(response);
                        WaitDialog.dismiss();
                        Toasty.normal(SupplierUserOrderDetailedActivity.this, "网络不佳！").show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown for every fetch, including the refetches after beiHuo and after
                        // the shipping screen returns.
                        WaitDialog.show(SupplierUserOrderDetailedActivity.this, "加载中");
                    }

                }
        );
    }

    /**
     * Left empty. Leaving this screen goes through onKeyDown and the iv_back case in onClick,
     * which both handle the result code.
     */
    @Override
    public void backFinish() {

    }

    /**
     * On the back key, reports 1002 to the caller when shipping succeeded during this visit, then
     * asks AppManager to finish this screen. The event is still passed to the superclass
     * afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOperateSuccess) {
                setResult(1002);
            }
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both action buttons send their current text to orderOperate, so the action follows the label
     * the state switch gave the button rather than the view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //左边点击事件
            case R.id.tv_order_left:
                orderOperate(tvOrderLeft.getText().toString().trim());
                break;
            //右边点击事件
            case R.id.tv_order_right:
                orderOperate(tvOrderRight.getText().toString().trim());
                break;
            case R.id.iv_back:
                // Matches onKeyDown, so the on-screen back button reports the same 1002 result.
                if (isOperateSuccess) {
                    setResult(1002);
                }
                AppManager.getAppManager().finishActivity(this);
                break;
            default:
                break;
        }
    }


    /**
     * 订单操作，根据按钮文字决定执行哪种操作
     *
     * @param method
     */
    private void orderOperate(String method) {
        // Dispatches on the button text. Blank text does nothing. Whitespace is removed before
        // comparing, so a label such as 查看 物流 still matches 查看物流. Text outside the four known
        // labels falls through with no action.
        if (StringUtils.isEmpty(method)) {
            return;
        }
        method = StringUtils.deleteWhitespace(method);
        // Every action needs a loaded order. Until a detail response has parsed, this toast asks
        // for a reload.
        if (supplierOrderDetailedBean == null) {

            Toasty.normal(this, "订单信息为空，请重新获取！").show();
            return;
        }
        // 备货 asks for confirmation first. Only 确定 calls beiHuo, and 取消 just closes the dialog.
        if (method.equals("备货")) {
            SelectDialog.show(this, "", "\n确定要备货？", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //备货
                            beiHuo();
                        }
                    },
                    "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setOkTextColor();
        } else if (method.equals("发货")) {
            //进入发货页面
            Bundle bundle1 = new Bundle();
            // The delivery screen receives orderId as a string extra, unlike the int extra this
            // screen was started with.
            bundle1.putString("orderId", orderId + "");
            bundle1.putInt("orderType", YI_JIAN_DAI_FA_TYPE);
            // Started with 1004, the code onActivityResult checks before it refetches.
            gotoActivity(this, OrderDeliverGoodsActivity.class, bundle1, true, 1004);
        } else if (method.equals("查看物流")) {
            Bundle mBundle = new Bundle();
            mBundle.putString("orderId", orderId + "");
            // The logistics screen gets the same string orderId. This gotoActivity overload passes
            // no request code.
            gotoActivity(this, LogisticsActivity.class, mBundle);
        } else if (method.equals("删除订单")) {
            // Confirming calls deleteOrder. The cancel listener has an empty body.
            SelectDialog.show(this, "", "\n确定要删除订单吗？", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteOrder();
                        }
                    },
                    "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });
        }

    }

    /**
     * Marks the order as stock-prepared. It posts {"data": {"orderIds": orderId, "userId": user
     * code}, "sign": ...} to api_gateway_stockSopOrder, with getSignAll called before "sign" is
     * put into the map. orderIds carries the single id as a number, not as a list.
     */
    private void beiHuo() {
        Map<String, Object> paramsObject = new HashMap<>();
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("orderIds", orderId);
        jsonObjectData.put("userId", getUserCode());
        paramsObject.put("data", jsonObjectData);
        paramsObject.put("sign", ApiSignGateway.getSignAll(paramsObject, this, 2, getAuthorizationAccessToken(), true));

        UrlUtils mUrlUtils = new UrlUtils();
        // The same map is handed to paramsObject and also turned into the request body by
        // mapToBody.
        OkGo.<String>post(mUrlUtils.api_gateway_stockSopOrder, true, true, this).tag(mUrlUtils.api_gateway_stockSopOrder).paramsObject(paramsObject).upRequestBody(mapToBody(paramsObject)).execute(new StringCallback() {
                                                                                                                                                                                                              @Override
                                                                                                                                                                                                              public void onSuccess(Response<String> response) {
                                                                                                                                                                                                                  // The loading dialog closes before parsing, so it is
                                                                                                                                                                                                                  // gone whichever branch runs.
                                                                                                                                                                                                                  WaitDialog.dismiss();
                                                                                                                                                                                                                  try {
                                                                                                                                                                                                                      GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                                                                                                                                                                                                      int code = mGatewayReturnBean.getCode();
                                                                                                                                                                                                                      String msg = mGatewayReturnBean.getMessage();
                                                                                                                                                                                                                      // On code 2000, the four order-list refresh flags at
                                                                                                                                                                                                                      // indices 0 to 3 are set before the status is
                                                                                                                                                                                                                      // checked, so those lists are marked for reload even
                                                                                                                                                                                                                      // when status is not OK.
                                                                                                                                                                                                                      if (code == 2000) {
                                                                                                                                                                                                                          final SupplierApplication application = (SupplierApplication) getApplicationContext();


                                                                                                                                                                                                                          //标记各订单列表页面需要刷新
                                                                                                                                                                                                                          application.imdata.setUserOrderDataRefresh(0, true);
                                                                                                                                                                                                                          application.imdata.setUserOrderDataRefresh(1, true);
                                                                                                                                                                                                                          application.imdata.setUserOrderDataRefresh(2, true);
                                                                                                                                                                                                                          application.imdata.setUserOrderDataRefresh(3, true);


                                                                                                                                                                                                                          // Unlike the detail fetch, a null or empty status is
                                                                                                                                                                                                                          // checked first, and it only skips the toast and the
                                                                                                                                                                                                                          // refetch instead of throwing.
                                                                                                                                                                                                                          if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && mGatewayReturnBean.getStatus().equals("OK")) {
                                                                                                                                                                                                                              Toasty.success(SupplierUserOrderDetailedActivity.this, "备货成功").show();
                                                                                                                                                                                                                              // Refetches so the new state's label replaces 备货.
                                                                                                                                                                                                                              // For instance, if the reloaded state is 11, the
                                                                                                                                                                                                                              // left button reads 发货.
                                                                                                                                                                                                                              getOrderDetailedInfo(orderId);
                                                                                                                                                                                                                          }
                                                                                                                                                                                                                      }   else  if (code == 99204) {
                                                                                                                                                                                                                          WaitDialog.dismiss();
                                                                                                                                                                                                                          // Same expired-login handling as the detail fetch.
                                                                                                                                                                                                                          MessageDialog.show(SupplierUserOrderDetailedActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                                                                                                                                                                                                              @Override
                                                                                                                                                                                                                              public void onClick(DialogInterface dialog, int which) {
                                                                                                                                                                                                                                  dialog.dismiss();
                                                                                                                                                                                                                                  ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                                                                                                                                                                                                  gotoActivity(SupplierUserOrderDetailedActivity.this, LoginActivity.class);
                                                                                                                                                                                                                                  AppManager.getAppManager().finishAllActivity();
                                                                                                                                                                                                                              }
                                                                                                                                                                                                                          });
                                                                                                                                                                                                                      } else {
                                                                                                                                                                                                                          WaitDialog.dismiss();
                                                                                                                                                                                                                          MessageDialog.show(SupplierUserOrderDetailedActivity.this, "", "\n" + msg);

                                                                                                                                                                                                                      }
                                                                                                                                                                                                                  } catch (Exception e) {
                                                                                                                                                                                                                      // Parsing failures only show a toast. Nothing is
                                                                                                                                                                                                                      // logged here, and the screen is unchanged.
                                                                                                                                                                                                                      Toasty.normal(SupplierUserOrderDetailedActivity.this, "数据解析异常，请重试！").show();

                                                                                                                                                                                                                  }
                                                                                                                                                                                                              }

                                                                                                                                                                                                              @Override
                                                                                                                                                                                                              public void onError(Response<String> response) {
                                                                                                                                                                                                                  // Network errors close the loading dialog without
                                                                                                                                                                                                                  // any message.
                                                                                                                                                                                                                  WaitDialog.dismiss();
                                                                                                                                                                                                              }

                                                                                                                                                                                                              @Override
                                                                                                                                                                                                              public void onFinish() {
                                                                                                                                                                                                                  super.onFinish();
                                                                                                                                                                                                              }

                                                                                                                                                                                                              @Override
                                                                                                                                                                                                              public void onStart(Request<String, ? extends Request> request) {
                                                                                                                                                                                                                  super.onStart(request);
                                                                                                                                                                                                                  WaitDialog.show(SupplierUserOrderDetailedActivity.this, "查询中");
                                                                                                                                                                                                              }
                                                                                                                                                                                                          }

                );


    }


    /**
     * 删除订单
     */
    private void deleteOrder() {

        // Deletes the order. It posts {"data": {"orderId": id as a string, "userId": user code},
        // "sign": ...} to api_gateway_deleteOrder, so the id goes out as text here while beiHuo
        // sends a number. The signature again receives the map before "sign" is added.
        Map<String, Object> paramsObject = new HashMap<>();
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("orderId", orderId + "");
        jsonObjectData.put("userId", getUserCode());
        paramsObject.put("data", jsonObjectData);
        paramsObject.put("sign", ApiSignGateway.getSignAll(paramsObject, this, 2, getAuthorizationAccessToken(), true));


        UrlUtils mUrlUtils = new UrlUtils();
        OkGo.<String>post(mUrlUtils.api_gateway_deleteOrder, true, true, this).tag(mUrlUtils.api_gateway_deleteOrder).paramsObject(paramsObject).upRequestBody(mapToBody(paramsObject)).execute(new StringCallback() {
                                                                                                                                                                                                           @Override
                                                                                                                                                                                                           public void onSuccess(Response<String> response) {
                                                                                                                                                                                                               WaitDialog.dismiss();
                                                                                                                                                                                                               try {
                                                                                                                                                                                                                   GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                                                                                                                                                                                                   int code = mGatewayReturnBean.getCode();
                                                                                                                                                                                                                   String msg = mGatewayReturnBean.getMessage();
                                                                                                                                                                                                                   // Code 2000 sets the same four refresh flags as
                                                                                                                                                                                                                   // beiHuo, before looking at the status.
                                                                                                                                                                                                                   if (code == 2000) {
                                                                                                                                                                                                                       final SupplierApplication application = (SupplierApplication) getApplicationContext();
                                                                                                                                                                                                                       //标记各订单列表页面需要刷新
                                                                                                                                                                                                                       application.imdata.setUserOrderDataRefresh(0, true);
                                                                                                                                                                                                                       application.imdata.setUserOrderDataRefresh(1, true);
                                                                                                                                                                                                                       application.imdata.setUserOrderDataRefresh(2, true);
                                                                                                                                                                                                                       application.imdata.setUserOrderDataRefresh(3, true);
                                                                                                                                                                                                                       if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && mGatewayReturnBean.getStatus().equals("OK")) {
                                                                                                                                                                                                                           Toasty.success(SupplierUserOrderDetailedActivity.this, "删除成功").show();
                                                                                                                                                                                                                           // Finishes this screen through AppManager 1000 ms
                                                                                                                                                                                                                           // after the success toast, without a refetch.
                                                                                                                                                                                                                           new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                                               @Override
                                                                                                                                                                                                                               public void run() {
                                                                                                                                                                                                                                   AppManager.getAppManager().finishActivity(SupplierUserOrderDetailedActivity.this);
                                                                                                                                                                                                                               }
                                                                                                                                                                                                                           }, 1000);
                                                                                                                                                                                                                       } else {
                                                                                                                                                                                                                           // Code 2000 without status OK shows the gateway
                                                                                                                                                                                                                           // message in a TipDialog and leaves the screen open.
                                                                                                                                                                                                                           TipDialog.show(SupplierUserOrderDetailedActivity.this, "" + msg, 3);
                                                                                                                                                                                                                       }
                                                                                                                                                                                                                   } else if (code == 99204) {
                                                                                                                                                                                                                       WaitDialog.dismiss();
                                                                                                                                                                                                                       // Same expired-login handling as the detail fetch.
                                                                                                                                                                                                                       MessageDialog.show(SupplierUserOrderDetailedActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                                                                                                                                                                                                           @Override
                                                                                                                                                                                                                           public void onClick(DialogInterface dialog, int which) {
                                                                                                                                                                                                                               dialog.dismiss();
                                                                                                                                                                                                                               ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                                                                                                                                                                                                               gotoActivity(SupplierUserOrderDetailedActivity.this, LoginActivity.class);
                                                                                                                                                                                                                               AppManager.getAppManager().finishAllActivity();
                                                                                                                                                                                                                           }
                                                                                                                                                                                                                       });
                                                                                                                                                                                                                   } else {
                                                                                                                                                                                                                       WaitDialog.dismiss();
                                                                                                                                                                                                                       MessageDialog.show(SupplierUserOrderDetailedActivity.this, "", "\n" + msg);

                                                                                                                                                                                                                   }
                                                                                                                                                                                                               } catch (Exception e) {
                                                                                                                                                                                                                   Toasty.normal(SupplierUserOrderDetailedActivity.this, "数据解析异常，请重试！").show();

                                                                                                                                                                                                               }
                                                                                                                                                                                                           }

                                                                                                                                                                                                           @Override
                                                                                                                                                                                                           public void onError(Response<String> response) {
                                                                                                                                                                                                               WaitDialog.dismiss();
                                                                                                                                                                                                           }

                                                                                                                                                                                                           @Override
                                                                                                                                                                                                           public void onFinish() {
                                                                                                                                                                                                               super.onFinish();
                                                                                                                                                                                                           }

                                                                                                                                                                                                           @Override
                                                                                                                                                                                                           public void onStart(Request<String, ? extends Request> request) {
                                                                                                                                                                                                               super.onStart(request);
                                                                                                                                                                                                               WaitDialog.show(SupplierUserOrderDetailedActivity.this, "订单查询中");
                                                                                                                                                                                                           }
                                                                                                                                                                                                       }

                );


    }

    /**
     * Acts only on request code 1004 (the shipping screen started in orderOperate) together with
     * result 1002. It then sets isOperateSuccess for the exit path and refetches the details so
     * the new state and the logistics fields appear.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //发货返回数据
        if (requestCode == 1004 && resultCode == 1002) {
            isOperateSuccess = true;
            getOrderDetailedInfo(orderId);
        }

    }

    /**
     * 将时间字符串解析为毫秒时间戳，解析失败返回0
     */
    public long getDistanceTime(String endTime) {
        // Parses with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone and
        // returns epoch milliseconds. Text that does not parse prints the stack trace and returns
        // 0. A new SimpleDateFormat is built on each call, so calls share no formatter state.
        long mTotlalseconds = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            mTotlalseconds = format.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mTotlalseconds;
    }

    /**
     * Builds and shows a one-column picker of four reasons, starting on the first. The menu text
     * list and the index-to-code map are filled in the same order, so picker position i matches
     * map key i. For example, position 2, 需修改—配送地址, goes with code "4".
     */
    public void cancleChangeOrderReason(String cancleChangeReason) {
        //退换货原因(1-现在不想兑换，3-需修改—订单商品，4-需修改—配送地址，6-其它原因)
        final ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
        final LinkedHashMap<Integer, String> mAgreeDefinedMenuIndexValueHashMapMenuShow = new LinkedHashMap<>();

        mReasonStrListMenuShow.add("现在不想兑换");
        mReasonStrListMenuShow.add("需修改—订单商品");
        mReasonStrListMenuShow.add("需修改—配送地址");
        mReasonStrListMenuShow.add("其它原因");

        mAgreeDefinedMenuIndexValueHashMapMenuShow.put(0, "1");
        mAgreeDefinedMenuIndexValueHashMapMenuShow.put(1, "3");
        mAgreeDefinedMenuIndexValueHashMapMenuShow.put(2, "4");
        mAgreeDefinedMenuIndexValueHashMapMenuShow.put(3, "6");


        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {


                    }
                })
                .build();
        // Only the first column is filled and the other two are null, so options1 is the only
        // selection index that carries a value.
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);

        // Starts on index 0, 现在不想兑换.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();

    }

    /**
     * Left empty by this screen, as are btnSave and btnCancle below.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 根据订单状态码得到状态文字
     *
     * @param orderStatus
     * @return
     */
    private String changeStatus(int orderStatus) {

        // Returns the text for a status code, or an empty string for any code without a case, such
        // as 7. Several codes share a text: 0, 2 and 5 all give 待发货, and 1 and 6 both give 待支付.
        String status = "";
        switch (orderStatus) {
            case 0:
                status = "待发货";
                break;
            case 1:
                status = "待支付";
                break;
            case 2:
                status = "待发货";
                break;
            case 3:
                status = "待收货";
                break;
            case 4:
                status = "已完成";
                break;
            // Negative codes cover cancelled, rejected and refund states. The detail switch has no
            // case for them, so the text returned here is what tvState finally shows.
            case -1:
                status = "已取消";
                break;
            case -2:
                status = "审核未通过";
                break;
            case -3:
                status = "退款中";
                break;
            case -4:
                status = "已退货";
                break;
            case -5:
                status = "结款审核未通过";
                break;
            case 5:
                status = "待发货";
                break;
            case 6:
                status = "待支付";
                break;
        }
        return status;
    }
}
