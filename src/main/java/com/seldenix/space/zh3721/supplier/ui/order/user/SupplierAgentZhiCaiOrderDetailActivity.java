/*
 * Shows the details of one supplier order. onCreate reads an order id and a view-only flag from
 * the intent extras, binds the views, sizes a status-bar spacer and sets up the product list
 * adapter, then calls getSupplierDirectOrderDetail once. That method posts a signed JSON request
 * to the order-detail gateway. Its callback shows a progress dialog on start and closes it on
 * success or error. A successful response fills the address, code, time and express rows, maps the
 * order state to a status label, an action button and the logistics rows, and copies the product
 * entries into the list the adapter displays. Gateway codes decide whether the page is filled, a
 * server message is shown, or the user is sent back to login.
 */
package com.seldenix.space.zh3721.supplier.ui.order.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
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
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.MyListView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 供应商代采配送的订单详情
 */
public class SupplierAgentZhiCaiOrderDetailActivity extends NormalActivity {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null until that
     * call and must not be used earlier.
     */
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_select_addr)
    ImageButton ivSelectAddr;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_show1)
    TextView tvShow1;
    @BindView(R.id.tv_show_phoe)
    TextView tvShowPhoe;
    @BindView(R.id.tv_show2)
    TextView tvShow2;
    /**
     * Spacer view whose height onCreate sets to the status bar height, because the bar is made
     * translucent and the content would otherwise sit underneath it.
     */
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_kdgs)
    TextView tvOrderKdgs;
    @BindView(R.id.tv_order_kddh)
    TextView tvOrderKddh;
    @BindView(R.id.tv_order_detail_order_method)
    TextView tvOrderDetailOrderMethod;
    @BindView(R.id.tv_order_send_time)
    TextView tvOrderSendTime;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.iv_back_right_search)
    TextView ivBackRightSearch;
    @BindView(R.id.lv_content)
    MyListView lvContent;
    /**
     * tvOrderLeft is the only action button the state switch ever shows; tvOrderRight is set to
     * GONE in every branch.
     */
    @BindView(R.id.tv_order_left)
    TextView tvOrderLeft;
    @BindView(R.id.tv_order_right)
    TextView tvOrderRight;
    @BindView(R.id.img_jinru)
    ImageView imgJinru;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu; //物流
    @BindView(R.id.tv_order_detail_sudi_time)
    TextView tvOrderDetailSudiTime;
    @BindView(R.id.tv_order_detail_sudi)
    TextView tvOrderDetailSudi;
    @BindView(R.id.tv_order_detail_words)
    TextView tvOrderDetailWords;
    /**
     * Shown together with llSendType for states 3, 4, 8, -3 and -4, and hidden for every other
     * state.
     */
    @BindView(R.id.ll_wuliu_bottom)
    LinearLayout llWuliuBottom;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;
    @BindView(R.id.ll_send_type)
    LinearLayout llSendType;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_senhuo) //送货人
    LinearLayout linSenhuo;

    /**
     * Taken from the orderId extra; it stays 0 when the extra is absent, and that 0 is still sent
     * as the id in the request.
     */
    private int orderId; //订单id
    /**
     * Set from the isStorageQuantity extra. When true, both action buttons are hidden after every
     * successful callback, even when parsing failed.
     */
    private boolean isStorageQuantity=false;

    /**
     * Built in onCreate over proProductVosBeanList and attached to lvContent.
     */
    private UserOrderDetailedShowGoodListAdapter myChangeOrderChildDetailsAdapter = null;
    /**
     * The adapter is constructed with this list, and the response handler clears and refills it in
     * place rather than replacing the reference.
     */
    List<SupplierOrderDetailedBean.OrderListBean> proProductVosBeanList = new ArrayList<>();
    /**
     * The last parsed order detail; it stays null until a response with code 2000, status OK and a
     * non-empty data body arrives.
     */
    private SupplierOrderDetailedBean supplierOrderDetailedBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        setTitleLayoutType(1);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agent_zhicai_order_details);
        ButterKnife.bind(this);

        // The bar is made translucent and then colored transparent, so the layout's own spacer
        // (tvAllTopView) fills the area beneath it.
        StatusBarCompat.translucentStatusBar(this,true);

        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.transparent), true);

        // The base class toolbar is hidden; the layout's ivBack acts as the back control instead.
        getToolbar().setVisibility(View.GONE);
        AppManager.getAppManager().addActivity(this);
        // Each extra is read only when present; missing extras leave the field defaults of 0 and
        // false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orderId")) {
            orderId = bundle.getInt("orderId", 0);
        }
        if (bundle != null && bundle.containsKey("isStorageQuantity")) {
            isStorageQuantity = bundle.getBoolean("isStorageQuantity", false);
        }

        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setVisibility(View.VISIBLE);

        // The spacer height equals the status bar height: a 24-pixel bar gives a 24-pixel view,
        // which pushes the rest of the page below the translucent bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(layoutParams);

        myChangeOrderChildDetailsAdapter
                = new UserOrderDetailedShowGoodListAdapter(this, proProductVosBeanList, false);
        lvContent.setAdapter(myChangeOrderChildDetailsAdapter);

        // Back returns result code 1002 to the caller and finishes through AppManager, which has
        // tracked this activity since it was registered above.
        ivBack.setOnClickListener(view -> {
            setResult(1002);
            AppManager.getAppManager().finishActivity(this);
        });
        // This is a single load per creation; nothing in this class fetches the order again later.
        getSupplierDirectOrderDetail(orderId);
    }


    /**
     * 直采订单详情
     *
     * @param orderId
     */
    private void getSupplierDirectOrderDetail(int orderId) {
        // The request has the shape {"data":{"id":orderId},"sign":...}; for orderId 15 the data
        // part is {"id":15}.
        Map<String, Object> body = new HashMap<>();
        JSONObject jsObj = new JSONObject();

        jsObj.put("id", orderId);

        body.put("data", jsObj);
        // The signature is computed over the map while it holds only data, and is then stored
        // under sign, so the sign never covers itself. The current access token is passed into the
        // signing.
        String sign = ApiSignGateway.getSignAll(body, this, 2, getAuthorizationAccessToken(), true);
        body.put("sign", sign);

        // The whole map, sign included, is serialized with fastjson and posted as a UTF-8 JSON
        // body.
        String jsonStr = JSON.toJSONString(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        String apiGateway = new UrlUtils().api_gateway_supplierDirectOrderDetail;
        // The request is tagged with its own URL.
        PostRequest<String> request = OkGo.<String>post(apiGateway, true, true, this)
                .tag(apiGateway);
        request.upRequestBody(requestBody).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is dismissed first, so it closes on every success path, including
                    // the early return and exceptions thrown later in this block.
                    dismissProgressDialog();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = gatewayReturnBean.getMessage();
                    int code = gatewayReturnBean.getCode();
                    // Only code 2000 with status OK fills the page. Code 2000 with any other
                    // status shows the server message, 99204 forces a new login, and any other
                    // code shows the server message.
                    if (code == 2000) {
                        if (gatewayReturnBean.getStatus().equals("OK")) {
                            String gatewayBody = gatewayReturnBean.getData();
                            // Empty data leaves the screen as it was and shows no message.
                            if (StringUtils.isEmpty(gatewayBody)) {
                                return;
                            }
                            supplierOrderDetailedBean = JSON.parseObject(gatewayBody, SupplierOrderDetailedBean.class);
                            if(supplierOrderDetailedBean!=null){
                                // The status label first gets the server's description. The switch
                                // below overwrites it for every listed state, so only unknown
                                // states keep the server text.
                                int orderState= supplierOrderDetailedBean.getOrderState();
                                String orderStateDesc= supplierOrderDetailedBean.getOrderStateDesc();
                                tvState.setText(orderStateDesc);

                                // Each text field follows the same rule: a null or empty value
                                // gives a blank view or only the label prefix. For example, a
                                // missing contact name shows just 收货人：.
                                String contactName= supplierOrderDetailedBean.getContactName();
                                if (!StringUtils.isEmpty(contactName)) {
                                    tvShow1.setText("收货人："+contactName);
                                } else {
                                    tvShow1.setText("收货人：");
                                }

                                String contactCellPhone= supplierOrderDetailedBean.getContactCellPhone();
                                if (!StringUtils.isEmpty(contactCellPhone)) {
                                    tvShowPhoe.setText("" + contactCellPhone);
                                } else {
                                    tvShowPhoe.setText("");
                                }
                                String address= supplierOrderDetailedBean.getAddress();
                                if (!StringUtils.isEmpty(address)) {
                                    tvShow2.setText("收货地址："+address);
                                } else {
                                    tvShow2.setText("收货地址：");
                                }


                                String orderCode= supplierOrderDetailedBean.getOrderCode();
                                if (!StringUtils.isEmpty(orderCode)) {
                                    tvOrderCode.setText(orderCode);
                                } else {
                                    tvOrderCode.setText("");
                                }
                                // The order time row shows the pay time from the response.
                                String orderTime= supplierOrderDetailedBean.getPayTime();
                                if (!StringUtils.isEmpty(orderTime)) {
                                    tvOrderTime.setText(orderTime);
                                } else {
                                    tvOrderTime.setText("");
                                }


                                // The send date fills both the send-time row and the time row of
                                // the logistics section; the express company below likewise fills
                                // two views.
                                String sendDate= supplierOrderDetailedBean.getSendDate();
                                if (!StringUtils.isEmpty(sendDate)) {
                                    tvOrderSendTime.setText(sendDate);
                                    tvOrderDetailSudiTime.setText(sendDate);
                                } else {
                                    tvOrderSendTime.setText("");
                                    tvOrderDetailSudiTime.setText("");
                                }

                                String expressCompany= supplierOrderDetailedBean.getExpressCompany();
                                if (!StringUtils.isEmpty(expressCompany)) {
                                    tvOrderKdgs.setText(expressCompany);
                                    tvOrderDetailSudi.setText(expressCompany);
                                } else {
                                    tvOrderKdgs.setText("");
                                    tvOrderDetailSudi.setText("");
                                }

                                String expressCode= supplierOrderDetailedBean.getExpressCode();
                                if (!StringUtils.isEmpty(expressCode)) {
                                    tvOrderKddh.setText(expressCode);
                                } else {
                                    tvOrderKddh.setText("");
                                }

                                // Sets the status text, the left button label and the visibility
                                // of the logistics rows. States -1, 2 and 5 show only the left
                                // button, with their own action label. States 3, 4 and 8 show 查看物流
                                // plus llWuliuBottom and llSendType. States -3 and -4 show those
                                // rows with no button. State 6 hides everything, and llWuliu is
                                // hidden in every branch.
                                switch (orderState){
                                    case -1:
                                        tvState.setText("已取消");
                                        tvOrderLeft.setVisibility(View.VISIBLE);
                                        tvOrderLeft.setText("删除订单");
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.GONE);
                                        llSendType.setVisibility(View.GONE);
                                        llWuliu.setVisibility(View.GONE);
                                        break;
                                    case 2:
                                        tvState.setText("待发货");
                                        tvOrderLeft.setVisibility(View.VISIBLE);
                                        tvOrderLeft.setText("备货");
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.GONE);
                                        llSendType.setVisibility(View.GONE);
                                        llWuliu.setVisibility(View.GONE);
                                        break;
                                    case 3:
                                        tvState.setText("已发货");
                                        tvOrderLeft.setVisibility(View.VISIBLE);
                                        tvOrderLeft.setText("查看物流");
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.VISIBLE);
                                        llSendType.setVisibility(View.VISIBLE);
                                        llWuliu.setVisibility(View.GONE);
                                        break;
                                    case 4:
                                        tvState.setText("已签收");
                                        tvOrderLeft.setVisibility(View.VISIBLE);
                                        tvOrderLeft.setText("查看物流");
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.VISIBLE);
                                        llSendType.setVisibility(View.VISIBLE);
                                        llWuliu.setVisibility(View.GONE);

                                        break;
                                    case 5:
                                        tvState.setText("备货中");
                                        tvOrderLeft.setVisibility(View.VISIBLE);
                                        tvOrderLeft.setText("发货");
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.GONE);
                                        llSendType.setVisibility(View.GONE);
                                        llWuliu.setVisibility(View.GONE);
                                        break;
                                    case 6:
                                        tvState.setText("未支付");
                                        tvOrderLeft.setVisibility(View.GONE);
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.GONE);
                                        llSendType.setVisibility(View.GONE);
                                        llWuliu.setVisibility(View.GONE);
                                        break;
                                    case 8:
                                        tvState.setText("已完成");
                                        tvOrderLeft.setVisibility(View.VISIBLE);
                                        tvOrderLeft.setText("查看物流");
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.VISIBLE);
                                        llSendType.setVisibility(View.VISIBLE);
                                        llWuliu.setVisibility(View.GONE);
                                        break;
                                    case -3:
                                        tvState.setText("待退款");
                                        tvOrderLeft.setVisibility(View.GONE);
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.VISIBLE);
                                        llSendType.setVisibility(View.VISIBLE);
                                        llWuliu.setVisibility(View.GONE);

                                        break;
                                    case -4:
                                        tvState.setText("已退款");
                                        tvOrderLeft.setVisibility(View.GONE);
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.VISIBLE);
                                        llSendType.setVisibility(View.VISIBLE);
                                        llWuliu.setVisibility(View.GONE);
                                        break;
                                    // Unknown states keep the server description in tvState and
                                    // show no action button or logistics rows.
                                    default:
                                        tvOrderLeft.setVisibility(View.GONE);
                                        tvOrderRight.setVisibility(View.GONE);
                                        llWuliuBottom.setVisibility(View.GONE);
                                        llSendType.setVisibility(View.GONE);
                                        llWuliu.setVisibility(View.GONE);
                                        break;
                                }

                                // Summary line: 3 items with a total of 45.5 gives 共计3件商品  合计：¥
                                // followed by the result of MoneyUtils.formatDouble(45.5).
                                int count= supplierOrderDetailedBean.getTotalNum();


                                double total= supplierOrderDetailedBean.getTotalAmount();
                                tvShowBeans.setText("共计"+count+"件商品  合计：¥"+ MoneyUtils.formatDouble(total));

                                // Products are copied into display rows only when the response
                                // lists at least one; a null or empty list leaves any earlier rows
                                // in place.
                                List<SupplierOrderDetailedBean.ProductInfoBean> proProductVos= supplierOrderDetailedBean.getProductInfoList();
                                if (proProductVos != null && proProductVos.size() > 0) {
                                    // Clearing before adding keeps the rows of an earlier response
                                    // from being shown twice.
                                    if (proProductVosBeanList != null && proProductVosBeanList.size() > 0) {
                                        proProductVosBeanList.clear();
                                    }
                                    for (int i = 0; i < proProductVos.size(); i++) {
                                        SupplierOrderDetailedBean.ProductInfoBean productInfoBean=proProductVos.get(i);
                                        // Only name, unit price, quantity and image URL are
                                        // copied; every other field of the new row keeps its
                                        // default value.
                                        SupplierOrderDetailedBean.OrderListBean proProductVosBean=new SupplierOrderDetailedBean.OrderListBean();
                                        proProductVosBean.setProductName(productInfoBean.getProductName());//产品名称
                                        proProductVosBean.setProductPrice(productInfoBean.getProductPrice());//产品单价
                                        proProductVosBean.setProductNum(productInfoBean.getProductNum());//产品数量
                                        proProductVosBean.setImgUrl(productInfoBean.getProductImg());//图片地址
                                        proProductVosBeanList.add(proProductVosBean);
                                        // The adapter is notified after each added row, so it
                                        // refreshes once per product.
                                        myChangeOrderChildDetailsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        } else {
                            // A status other than OK shows the server message in a dialog whose
                            // button does nothing beyond closing it.
                            MessageDialog.show(SupplierAgentZhiCaiOrderDetailActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        }
                    } else if (code == 99204) {
                        // On confirm, the dialog closes, the application's login state is set to
                        // false, LoginActivity is started, and then every activity AppManager
                        // tracks is finished. The login screen is therefore opened before this
                        // stack is torn down.
                        MessageDialog.show(SupplierAgentZhiCaiOrderDetailActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //清除当前用户信息
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(SupplierAgentZhiCaiOrderDetailActivity.this, LoginActivity.class);
                                //销毁activity
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        // Any other gateway code shows the server message in a dialog with its
                        // default button.
                        MessageDialog.show(SupplierAgentZhiCaiOrderDetailActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    // Exceptions from parsing or view updates are logged and a short message is
                    // shown. The screen stays partly filled.
                    Log.e("==", "onSuccess:   解析异常 == " + e.getMessage());
                    MessageDialog.show(SupplierAgentZhiCaiOrderDetailActivity.this, "", "\n数据解析异常！");
                }
                // This runs after the try/catch on every success callback, so the flag overrides
                // whatever the state switch showed, including after a parse error.
                if(isStorageQuantity){
                    tvOrderLeft.setVisibility(View.GONE);
                    tvOrderRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP failure the progress dialog closes and a short toast
                // appears; the views keep whatever they showed before.
                super.onError(response);
                dismissProgressDialog();
                Toasty.normal(SupplierAgentZhiCaiOrderDetailActivity.this, "网络不佳！").show();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // The progress dialog is shown when the request starts, and both onSuccess and
                // onError close it.
                super.onStart(request);
                showProgressDialog();
            }

        });
    }


    /**
     * Left empty; back navigation on this screen goes through the ivBack listener set in onCreate.
     */
    @Override
    public void backFinish() {

    }

    /**
     * Left empty; this screen offers no cancel action.
     */
    @Override
    public void btnCancle() {

    }

    /**
     * Left empty; this screen offers no save action.
     */
    @Override
    public void btnSave() {

    }

    /**
     * Left empty; the right toolbar menu is unused here, since the toolbar is hidden in onCreate.
     */
    @Override
    public void rightMenu() {

    }
}
