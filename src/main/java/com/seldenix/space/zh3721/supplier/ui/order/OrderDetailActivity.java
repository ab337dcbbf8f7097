/*
 * Shows one supplier order and lets the user act on it. onCreate reads orderId from the intent
 * extras, binds the views and fetches the detail from the gateway. The reply's status value sets
 * the title and the labels of two buttons, and the right button's click handler chooses its action
 * by reading that label back. Stocking and cancel-stocking requests share the detail request's
 * shape (a signed map holding {"groupId"}) and reload the detail when they succeed, so the screen
 * is always redrawn from the server's state. Items are kept in two lists, so only the first three
 * are shown until the user expands the list.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.order.SaleServiceGoodAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.AgentOrderDetailBean;
import com.seldenix.space.zh3721.supplier.bean.order.ReturnGoodItem;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述: 订单详情
 */

public class OrderDetailActivity extends NormalActivity {

    /**
     * ButterKnife.bind in onCreate assigns these view fields from the layout. They are null before
     * that call, so nothing may touch them earlier.
     */
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.iv_order_phone)
    ImageView ivOrderPhone;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_No)
    TextView tvOrderNo;

    @BindView(R.id.tv_total_goods_num)
    TextView tvTotalGoodsNum;
    @BindView(R.id.tv_total_goods_amount)
    TextView tvTotalGoodsAmount;
    @BindView(R.id.rv_order_goods)
    RecyclerView rvOrderGoods;
    /**
     * The left button is only made visible for status 5, labelled "发货". Its click handler ignores
     * the label and always opens DeliverGoodsActivity.
     */
    @BindView(R.id.tv_order_left)
    TextView tvOrderLeft;
    /**
     * The right button's label is both display and state: initListener compares this text with
     * "备货", "取消备货" and "查看物流", which the status switch writes.
     */
    @BindView(R.id.tv_order_right)
    TextView tvOrderRight;
    /**
     * Holds "还有N种商品", the count of items beyond the first three.
     */
    @BindView(R.id.tv_surplus_goods_num)
    TextView tvSurplusGoodsNum;
    /**
     * The tappable row that expands the item list. It is shown only when the order has more than
     * three items.
     */
    @BindView(R.id.ll_surplus_goods_num)
    LinearLayout llSurPlusGoodsNum;
    /**
     * Each time field below is paired with the row that contains it. The row is hidden whenever
     * the matching time string is null or empty.
     */
    @BindView(R.id.tv_xiaDan_time)
    TextView tvXiaDanTime;
    @BindView(R.id.rl_xiaDan_time)
    RelativeLayout rlXiaDanTime;
    @BindView(R.id.tv_fuKuan_time)
    TextView tvFuKuanTime;
    @BindView(R.id.rl_fuKuan_time)
    RelativeLayout rlFuKuanTime;
    @BindView(R.id.tv_faHuo_time)
    TextView tvFaHuoTime;
    @BindView(R.id.rl_faHuo_time)
    RelativeLayout rlFaHuoTime;
    @BindView(R.id.tv_qianShou_time)
    TextView tvQianShouTime;
    @BindView(R.id.rl_qianShou_time)
    RelativeLayout rlQianShouTime;
    @BindView(R.id.rl_order_NO)
    RelativeLayout rlOrderNO;

    /**
     * Built in initView. The detail callback and the expand click both call notifyDataSetChanged
     * on it after changing mList.
     */
    private SaleServiceGoodAdapter saleServiceGoodAdapter;
    /**
     * The rows the adapter displays. It holds at most three items until the order is expanded. It
     * is cleared and refilled in place, never reassigned, because the adapter was built with this
     * object.
     */
    private List<ReturnGoodItem> mList = new ArrayList<>();
    /**
     * Every item of an order that has more than three. It stays empty for smaller orders, but then
     * the expand row is hidden, so it is never copied into mList.
     */
    private List<ReturnGoodItem> totalList = new ArrayList<>();
    /**
     * Null when the intent carries no "orderId" extra. It is then passed on unchanged as groupId
     * in every request.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must run after setContentView so the layout's views exist, and before initView and
        // initListener, which use the bound fields.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "订单详情", R.color.white);

        // Registers this screen with the same AppManager whose finishAllActivity runs when a reply
        // reports an expired login.
        AppManager.getAppManager().addActivity(this);
        //获取参数
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId");
            }
        }

        // The adapter must exist before the detail request, because its callback calls
        // notifyDataSetChanged. The expand listener also relies on the adapter.
        initView();
        initListener();
        getAgentOrderDetail(orderId);
    }

    private void initListener() {
        //拨打电话
        ivOrderPhone.setOnClickListener(view -> isCallPhones(decodeReceiveCallPhone));
        // The left button always opens the delivery screen. Only its visibility, set per status,
        // limits when this can happen.
        tvOrderLeft.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            gotoActivity(this, DeliverGoodsActivity.class, bundle);
        });
        // Reads the current label rather than a stored status. Any label text outside the three
        // matched strings makes a tap do nothing.
        tvOrderRight.setOnClickListener(view -> {
            String text = tvOrderRight.getText().toString();
            if (text.equals("备货")) {
                // The stocking request is sent only after the user confirms. The other button's
                // listener does nothing.
                SelectDialog.show(this, "", "\n\n确定要备货吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        agentOrderOrderStock(orderId);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            } else if (text.equals("取消备货")) {
                // Same confirm pattern, leading to the cancel-stocking request.
                SelectDialog.show(OrderDetailActivity.this, "", "\n\n确定要取消备货吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        agentOrderCancelStock(orderId);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            } else if (text.equals("查看物流")) {
                //查看物流
                Bundle bundle = new Bundle();
                // The logistics screen gets the same orderId key as the delivery screen.
                bundle.putString("orderId", orderId);
                gotoActivity(this, LogisticsDetailActivity.class, bundle);
            }
        });
        // Expanding copies every item from totalList into mList and hides the row. For example,
        // with 5 items the list grows from 3 rows to 5. The row becomes visible again only if a
        // later load finds more than three items.
        llSurPlusGoodsNum.setOnClickListener(view -> {
            mList.clear();
            mList.addAll(totalList);
            saleServiceGoodAdapter.notifyDataSetChanged();
            llSurPlusGoodsNum.setVisibility(View.GONE);
        });
    }

    private void initView() {
        // A vertical linear list, one row per item.
        rvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        saleServiceGoodAdapter = new SaleServiceGoodAdapter(this, mList);
        rvOrderGoods.setAdapter(saleServiceGoodAdapter);
    }

    /**
     * The phone number to dial, taken from the last successful detail load. It is null until then,
     * so a tap on the phone icon before that passes null to isCallPhones.
     */
    private String decodeReceiveCallPhone;

    /**
     * 订单详情
     */
    private void getAgentOrderDetail(String groupId) {
        // Builds the request body. The "data" entry holds {"groupId": groupId}. The sign is
        // computed while the map holds only "data", and is added afterwards, so it covers the data
        // and not itself.
        Map<String, Object> paramsAll_1 = new HashMap<>();
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("groupId", groupId);

        paramsAll_1.put("data", jSONObject);
        paramsAll_1.put("sign", ApiSignGateway.getSignAll(paramsAll_1, this, 2, getAuthorizationAccessToken(), true));

        UrlUtils urlUtils = new UrlUtils();
        // The request is tagged with its own URL. The same map is given both as params and,
        // through mapToBody, as the request body.
        PostRequest<String> postRequest = OkGo.<String>post(urlUtils.api_gateway_getAgentOrderDetail, true, true, this).tag(urlUtils.api_gateway_getAgentOrderDetail)
                .paramsObject(paramsAll_1)
                .upRequestBody(mapToBody(paramsAll_1));
        // onStart shows the progress dialog. Both onSuccess and onError dismiss it, so it closes
        // whether or not a reply is parsed.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                String body = response.body();
                // The reply is an envelope: a numeric code, a status string, a message and a data
                // string. The data string holds a second JSON document, which is parsed separately
                // below.
                GatewayReturnBean bean = JSON.parseObject(body, GatewayReturnBean.class);

                String message = bean.getMessage();
                int code = bean.getCode();
                // Only code 2000 leads on to the status check. 99204 is handled as an expired
                // login, and any other code shows the message.
                if (code == 2000) {
                    String data = bean.getData();
                    String status = bean.getStatus();
                    if (status.equals("OK")) {
                        // When data is empty, nothing on screen is changed.
                        if (!StringUtils.isEmpty(data)) {
                            AgentOrderDetailBean agentOrderDetailBean = JSON.parseObject(data, AgentOrderDetailBean.class);
                            if (agentOrderDetailBean != null) {
                                // status1 drives the switch below, which picks the title and the
                                // buttons.
                                int status1 = agentOrderDetailBean.getStatus();
                                agentOrderDetailBean.getGroupId();
                                String groupCode = agentOrderDetailBean.getGroupCode();
                                agentOrderDetailBean.getDecodeReceiveCellPhone();
                                decodeReceiveCallPhone = agentOrderDetailBean.getDecodeReceiveCellPhone();
                                String receiveName = agentOrderDetailBean.getReceiveName();
                                String provinceName = agentOrderDetailBean.getProvinceName();
                                String cityName = agentOrderDetailBean.getCityName();
                                String districtName = agentOrderDetailBean.getDistrictName();
                                String receiveAddress = agentOrderDetailBean.getReceiveAddress();
                                agentOrderDetailBean.getOrderMasterID();
                                double sumCashPay = agentOrderDetailBean.getSumCashPay();
                                int orderNumber = agentOrderDetailBean.getOrderNumber();
                                String orderTime = agentOrderDetailBean.getOrderTime();
                                String deliveryTime = agentOrderDetailBean.getDeliveryTime();
                                String signTime = agentOrderDetailBean.getSignTime();
                                String paymentTime = agentOrderDetailBean.getPaymentTime();
                                agentOrderDetailBean.getCancelTime();
                                List<AgentOrderDetailBean.OrderItemsBean> orderItems = agentOrderDetailBean.getOrderItems();
                                // With no items, the lists and the adapter are not touched, so
                                // rows from an earlier load stay visible.
                                if (orderItems != null && orderItems.size() > 0) {
                                    mList.clear();
                                    totalList.clear();
                                    // Over three items, every item goes into totalList and only
                                    // the first three into mList. With 5 items that gives
                                    // totalList 5, mList 3, and the label "还有2种商品".
                                    if (orderItems.size() > 3) {
                                        for (AgentOrderDetailBean.OrderItemsBean orderItems1 : orderItems) {
                                            ReturnGoodItem returnGoodItem = new ReturnGoodItem();
                                            String product_Name = orderItems1.getProduct_Name();
                                            String image = orderItems1.getProductImage();
                                            int quantity = orderItems1.getQuantity();
                                            double price = orderItems1.getPrice();
                                            returnGoodItem.setProductName(product_Name);
                                            returnGoodItem.setProductImage(image);
                                            // Quantity and price are stored as strings by
                                            // concatenation. A quantity of 2 becomes "2", and a
                                            // price of 12.5 becomes "12.5" while 10 becomes
                                            // "10.0".
                                            returnGoodItem.setReturnNum(quantity + "");
                                            returnGoodItem.setPrice(price + "");
                                            totalList.add(returnGoodItem);
                                        }

                                        // Indexes 0 to 2 are safe here because this branch only
                                        // runs when the order has more than three items.
                                        for (int i = 0; i < 3; i++) {
                                            AgentOrderDetailBean.OrderItemsBean orderItems1 = orderItems.get(i);
                                            ReturnGoodItem returnGoodItem = new ReturnGoodItem();
                                            String product_Name = orderItems1.getProduct_Name();
                                            String image = orderItems1.getProductImage();
                                            int quantity = orderItems1.getQuantity();
                                            double price = orderItems1.getPrice();
                                            returnGoodItem.setProductName(product_Name);
                                            returnGoodItem.setProductImage(image);
                                            returnGoodItem.setReturnNum(quantity + "");
                                            returnGoodItem.setPrice(price + "");
                                            mList.add(returnGoodItem);
                                        }
                                    } else {
                                        // Three items or fewer: all of them go straight into
                                        // mList, and totalList stays empty.
                                        for (AgentOrderDetailBean.OrderItemsBean orderItems1 : orderItems) {
                                            ReturnGoodItem returnGoodItem = new ReturnGoodItem();
                                            String product_Name = orderItems1.getProduct_Name();
                                            String image = orderItems1.getProductImage();
                                            int quantity = orderItems1.getQuantity();
                                            double price = orderItems1.getPrice();
                                            returnGoodItem.setProductName(product_Name);
                                            returnGoodItem.setProductImage(image);
                                            returnGoodItem.setReturnNum(quantity + "");
                                            returnGoodItem.setPrice(price + "");
                                            mList.add(returnGoodItem);
                                        }
                                    }
                                    // Runs once, after both lists are rebuilt, so the list redraws
                                    // with the new rows.
                                    saleServiceGoodAdapter.notifyDataSetChanged();
                                }



                                // Tested again apart from the item block, so the expand row is
                                // hidden both for small orders and for a null item list.
                                if (orderItems != null && orderItems.size() > 3) {
                                    llSurPlusGoodsNum.setVisibility(View.VISIBLE);
                                    tvSurplusGoodsNum.setText("还有" + (orderItems.size() - 3) + "种商品");
                                } else {
                                    llSurPlusGoodsNum.setVisibility(View.GONE);
                                }

                                // Cases 3, 4 and 8 fall through into one another. Status 3 sets
                                // "已发货", and the guards in the next two cases stop it being
                                // overwritten. Status 4 sets "已签收" and passes on to case 8. All
                                // three end with only the right button showing "查看物流".
                                switch (status1) {
                                    // Cancelled orders only change the title. The buttons keep the
                                    // visibility they already had.
                                    case -1:
                                        getTvTitle().setText("已取消");
                                        break;
                                    // Status 1 changes neither the title nor the buttons. Any
                                    // status not listed does the same.
                                    case 1:

                                        break;
                                    // Awaiting shipment: only the right button shows, labelled
                                    // "备货", which leads to the stocking request.
                                    case 2:
                                        getTvTitle().setText("待发货");

                                        tvOrderLeft.setVisibility(View.GONE);
                                        tvOrderRight.setVisibility(View.VISIBLE);
                                        tvOrderRight.setText("备货");
                                        break;
                                    case 3:

                                        getTvTitle().setText("已发货");
                                    // Reached directly for status 4, or by fall-through from 3.
                                    // The guard keeps the "已发货" title for status 3.
                                    case 4:


                                        if (status1 != 3) getTvTitle().setText("已签收");

                                    // Reached directly for status 8, or by fall-through from 3 and
                                    // 4. Only status 8 sets "已完成".
                                    case 8:
                                        if (status1 == 8) getTvTitle().setText("已完成");

                                        tvOrderLeft.setVisibility(View.GONE);
                                        tvOrderRight.setVisibility(View.VISIBLE);
                                        tvOrderRight.setText("查看物流");
                                        break;
                                    // Stocking in progress: the left button reads "发货" and opens
                                    // the delivery screen, and the right button offers "取消备货".
                                    case 5:

                                        getTvTitle().setText("备货中");

                                        tvOrderLeft.setVisibility(View.VISIBLE);
                                        tvOrderRight.setVisibility(View.VISIBLE);
                                        tvOrderLeft.setText("发货");
                                        tvOrderRight.setText("取消备货");
                                        break;
                                    // Awaiting payment: both buttons are hidden, so this screen
                                    // offers no action.
                                    case 6:
                                        getTvTitle().setText("待付款");

                                        tvOrderLeft.setVisibility(View.GONE);
                                        tvOrderRight.setVisibility(View.GONE);

                                        break;

                                }
                                tvOrderName.setText(receiveName);
                                // The four parts are joined without separators. Java string
                                // concatenation writes any null part as "null".
                                tvOrderAddress.setText(provinceName + cityName + districtName + receiveAddress);
                                // orderNumber, the total count from the server, can differ from
                                // the number of item rows shown.
                                tvTotalGoodsNum.setText("共" + orderNumber + "件商品");
                                tvTotalGoodsAmount.setText("合计：¥" + MoneyUtils.formatDouble(sumCashPay));
                                tvOrderNo.setText(groupCode);
                                // TextUtils.isEmpty treats null and "" alike, so a missing time
                                // hides its row instead of showing it blank.
                                if(!TextUtils.isEmpty(orderTime)){
                                    rlXiaDanTime.setVisibility(View.VISIBLE);
                                    tvXiaDanTime.setText(orderTime);
                                }else{
                                    rlXiaDanTime.setVisibility(View.GONE);
                                }
                                if(!TextUtils.isEmpty(paymentTime)){
                                    rlFuKuanTime.setVisibility(View.VISIBLE);
                                    tvFuKuanTime.setText(paymentTime);
                                }else{
                                    rlFuKuanTime.setVisibility(View.GONE);
                                }
                                if(!TextUtils.isEmpty(deliveryTime)){
                                    rlFaHuoTime.setVisibility(View.VISIBLE);
                                    tvFaHuoTime.setText(deliveryTime);
                                }else{
                                    rlFaHuoTime.setVisibility(View.GONE);
                                }
                                if(!TextUtils.isEmpty(signTime)){
                                    rlQianShouTime.setVisibility(View.VISIBLE);
                                    tvQianShouTime.setText(signTime);
                                }else{
                                    rlQianShouTime.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else if (status.equals("ERROR")) {
                        // For the detail request, confirming an ERROR reply closes this screen,
                        // because there is no order to show.
                        MessageDialog.show(OrderDetailActivity.this, "", "\n" + bean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                } else if (code == 99204) {
                    // WaitDialog.dismiss runs in addition to dismissProgressDialog before the
                    // dialog is shown.
                    WaitDialog.dismiss();
                    // On confirm the login flag is cleared and LoginActivity opens.
                    // finishAllActivity then closes the screens registered with AppManager, this
                    // one included.
                    MessageDialog.show(OrderDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(OrderDetailActivity.this, LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    WaitDialog.dismiss();
                    MessageDialog.show(OrderDetailActivity.this, "", "\n" + message);
                }

            }

            // onFinish does nothing beyond the base callback. Progress handling lives in onSuccess
            // and onError.
            @Override
            public void onFinish() {
                super.onFinish();

            }

            // The base callback handles the error. This code only dismisses the progress dialog
            // and shows no message of its own.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            // The progress dialog appears as the request starts, and onSuccess or onError closes
            // it.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });

    }

    /**
     * 备货
     */
    final void agentOrderOrderStock(String groupId) {
        // Sends the stocking request for the order. The body and sign are built the same way as
        // for the detail request, only the URL differs. On success it shows the server message as
        // a toast and reloads the detail, so the new status sets the title and buttons.
        Map<String, Object> paramsAll_1 = new HashMap<>();
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("groupId", groupId);
        paramsAll_1.put("data", jSONObject);
        paramsAll_1.put("sign", ApiSignGateway.getSignAll(paramsAll_1, this, 2, getAuthorizationAccessToken(), true));

        UrlUtils urlUtils = new UrlUtils();
        PostRequest<String> postRequest = OkGo.<String>post(urlUtils.api_gateway_agentOrderOrderStock, true, true, this).tag(urlUtils.api_gateway_agentOrderOrderStock)
                .paramsObject(paramsAll_1)
                .upRequestBody(mapToBody(paramsAll_1));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                String body = response.body();

                GatewayReturnBean bean = JSON.parseObject(body, GatewayReturnBean.class);

                String message = bean.getMessage();
                int code = bean.getCode();
                if (code == 2000) {
                    bean.getData();
                    String status = bean.getStatus();
                    // An OK status does not update the screen itself. The reload that follows
                    // does.
                    if (status.equals("OK")) {
                        Toasty.normal(OrderDetailActivity.this, message).show();
                        getAgentOrderDetail(orderId);

                    } else if (status.equals("ERROR")) {
                        // Unlike the detail request, an ERROR here leaves the screen open. The
                        // dialog's button only closes it.
                        MessageDialog.show(OrderDetailActivity.this, "", "\n" + bean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    }
                } else if (code == 99204) {
                    // Same expired-login handling as the detail request.
                    MessageDialog.show(OrderDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(OrderDetailActivity.this, LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    // Any other code shows the server message. The buttons stay as they were.
                    MessageDialog.show(OrderDetailActivity.this, "", "\n" + message);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onError(Response<String> response) {
                // The progress dialog is closed after the base error handling.
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });
    }

    /**
     * 取消备货
     */
    final void agentOrderCancelStock(String groupId) {
        // Sends the cancel-stocking request, built in the same way. On an OK reply it shows a
        // toast and reloads the detail, so the buttons follow the server's new status.
        Map<String, Object> paramsAll_1 = new HashMap<>();
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("groupId", groupId);

        paramsAll_1.put("data", jSONObject);
        paramsAll_1.put("sign", ApiSignGateway.getSignAll(paramsAll_1, this, 2, getAuthorizationAccessToken(), true));

        UrlUtils urlUtils = new UrlUtils();
        PostRequest<String> postRequest = OkGo.<String>post(urlUtils.api_gateway_agentOrderCancelStock, true, true, this).tag(urlUtils.api_gateway_agentOrderCancelStock)
                .paramsObject(paramsAll_1)
                .upRequestBody(mapToBody(paramsAll_1));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                String body = response.body();
                GatewayReturnBean bean = JSON.parseObject(body, GatewayReturnBean.class);

                String message = bean.getMessage();
                int code = bean.getCode();
                if (code == 2000) {
                    String status = bean.getStatus();
                    if (status.equals("OK")) {
                        Toasty.normal(OrderDetailActivity.this, message).show();
                        // The reload redraws the title and buttons from the status the server now
                        // reports.
                        getAgentOrderDetail(orderId);
                    } else if (status.equals("ERROR")) {
                        // An ERROR reply only shows the message. The order and buttons are left
                        // unchanged.
                        MessageDialog.show(OrderDetailActivity.this, "", "\n" + bean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    }
                } else if (code == 99204) {
                    // Same re-login flow as the other two requests.
                    MessageDialog.show(OrderDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(OrderDetailActivity.this, LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    MessageDialog.show(OrderDetailActivity.this, "", "\n" + message);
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
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });
    }

    /**
     * The title bar's back action just closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The base class's cancel, save and right-menu hooks do nothing on this screen.
     */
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
