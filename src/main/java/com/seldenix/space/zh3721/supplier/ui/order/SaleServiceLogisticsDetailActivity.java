/*
 * Shows the shipping details of one return order. onCreate reads the returnOrderId extra, binds
 * the views, sets up the list adapter and click handlers, then posts a signed request for that id.
 * The response callback parses the gateway envelope and, on success, picks one of three panels by
 * the waybill way and fills it; the two phone numbers it stores are what the call icons use later.
 * Other codes show a dialog, and one of them clears the login state, opens LoginActivity and asks
 * AppManager to finish all activities.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.order.LogisticsDetailAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.ReturnWaybillInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * describe:物流详情
 */
public class SaleServiceLogisticsDetailActivity extends NormalActivity {

    /**
     * Filled by ButterKnife.bind in onCreate from the id in each annotation; the fields are not
     * private because the binding assigns them directly, and they are null until that call.
     */
    @BindView(R.id.tv_wuliu_company)
    TextView tvWuliuCompany;
    @BindView(R.id.tv_wuliu_order_No)
    TextView tvWuliuOrderNo;
    @BindView(R.id.tv_wuliu_order_No_copy)
    TextView tvWuliuOrderNoCopy;
    @BindView(R.id.ll_wuliu_company)
    LinearLayout llWuliuCompany;
    @BindView(R.id.rv_wuliu_company)
    RecyclerView rvWuliuCompany;
    @BindView(R.id.ll_self_deliver)
    LinearLayout llSelfDeliver;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;
    @BindView(R.id.tv_driver_car_No)
    TextView tvDriverCarNo;
    @BindView(R.id.ll_other_deliver)
    LinearLayout llOtherDeliver;
    @BindView(R.id.tv_take_name)
    TextView tvTakeName;
    @BindView(R.id.tv_take_phone)
    TextView tvTakePhone;
    @BindView(R.id.iv_take_phone)
    ImageView ivTakePhone;
    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;
    @BindView(R.id.tv_deliver_type)
    TextView tvDeliverType;
    @BindView(R.id.tv_other_type)
    TextView tvOtherType;

    /**
     * Taken from the intent extra returnOrderId; it stays null when the extra is absent, and the
     * request is then sent with a null returnId.
     */
    private String returnOrderId;
    //自营配送--司机电话
    private String mDeliverPhone;
    /**
     * Set only when a response with waybill way 3 carries a carry part; until then the take-phone
     * icon passes null.
     */
    private String takePhone;
    /**
     * Created in initView over mLogisticsItemBeans; the response callback refreshes it after
     * refilling that list.
     */
    private LogisticsDetailAdapter logisticsDetailAdapter;
    //物流详情数据
    private List<ReturnWaybillInfoBean.LogisticsItemBean> mLogisticsItemBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the annotated ids in
        // the content view.
        setContentView(R.layout.activity_sale_service_logistics_detail);
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false,"物流详情",R.color.white);
        // Registered with AppManager, whose finishAllActivity is what the login-expired branch
        // calls.
        AppManager.getAppManager().addActivity(this);

        // With no extras or no such key, returnOrderId keeps its null value and the request still
        // goes out with it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("returnOrderId")) {
                returnOrderId = extras.getString("returnOrderId");
            }
        }
        // initView needs the bound views, and the request must follow it because the callback uses
        // the adapter it creates.
        initView();
        queryReturnWayBillInfo(returnOrderId);
    }

    private void initView() {
        rvWuliuCompany.setLayoutManager(new LinearLayoutManager(this));
        logisticsDetailAdapter = new LogisticsDetailAdapter(SaleServiceLogisticsDetailActivity.this, mLogisticsItemBeans);
        rvWuliuCompany.setAdapter(logisticsDetailAdapter);

        // An empty waybill number is not copied and no toast appears; otherwise the shown number
        // goes to the clipboard.
        tvWuliuOrderNoCopy.setOnClickListener(v -> {
            String wuliuOrderNo = tvWuliuOrderNo.getText().toString();
            if (!TextUtils.isEmpty(wuliuOrderNo)){
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(wuliuOrderNo);
                Toasty.normal(this,"复制成功").show();
            }
        });

        // Both call icons read their phone field at tap time, so they use whatever the latest
        // response stored, or null if none has.
        ivTakePhone.setOnClickListener(v -> {
            isCallPhones(takePhone);
        });

        ivDriverPhone.setOnClickListener(v -> {
            isCallPhones(mDeliverPhone);
        });

    }

    /**
     * 查询退货单的物流信息
     *
     * @param returnOrderId 退货单id
     */
    private void queryReturnWayBillInfo(String returnOrderId) {
        // The body is {data: {returnId}, sign}: the signature is computed while the map holds only
        // data, and sign is added afterwards so it never covers itself. For example,
        // {data:{returnId:"R1"}} is signed and then becomes {data:{returnId:"R1"}, sign:<result>}.
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("returnId", returnOrderId);
        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, this, 2,getAuthorizationAccessToken(),true);
        map.put("sign", sign);

        UrlUtils utils = new UrlUtils();
        // The request is tagged with the endpoint URL and carries the same map both as its params
        // and as the request body built by mapToBody.
        PostRequest<String> post = OkGo.<String>post(utils.api_gateway_return_getWaybillInfo, true, true, this)
                .tag(utils.api_gateway_return_getWaybillInfo)
                .paramsObject(map)
                .upRequestBody(mapToBody(map));
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The envelope holds code, status, message and a JSON string in data, which is
                // parsed a second time below into ReturnWaybillInfoBean.
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String message = returnBean.getMessage();
                int code = returnBean.getCode();
                // Only code 2000 looks at status: OK fills the screen, ERROR shows the message and
                // closes the screen on confirm, and any other status just dismisses the progress
                // dialog.
                if (code == 2000) {
                    dismissProgressDialog();
                    String data = returnBean.getData();
                    if (returnBean.getStatus().equals("OK")) {
                        // An empty data string leaves every panel as the layout defines it.
                        if (!StringUtils.isEmpty(data)) {
                            ReturnWaybillInfoBean returnWaybillInfoBean = JSON.parseObject(data, ReturnWaybillInfoBean.class);
                            if (returnWaybillInfoBean != null) {
                                // The list is hidden first and shown again only when a courier
                                // response brings at least one entry, so an empty or absent list
                                // never shows.
                                rvWuliuCompany.setVisibility(View.GONE);
                                int waybillWay = returnWaybillInfoBean.getWaybillWay();
                                ReturnWaybillInfoBean.Courier courier = returnWaybillInfoBean.getCourier();
                                ReturnWaybillInfoBean.Delivery delivery = returnWaybillInfoBean.getDelivery();
                                ReturnWaybillInfoBean.Carry carry = returnWaybillInfoBean.getCarry();
                                // Ways 1, 2 and 3 each make one panel visible and hide the other
                                // two; any other value changes no panel, and only the list stays
                                // hidden.
                                switch (waybillWay){
                                    case 1:
                                        llWuliuCompany.setVisibility(View.VISIBLE);
                                        llSelfDeliver.setVisibility(View.GONE);
                                        llOtherDeliver.setVisibility(View.GONE);
                                        if (courier != null){
                                            String waybillCompany = courier.getWaybillCompany();
                                            courier.getStatusName();
                                            List<ReturnWaybillInfoBean.LogisticsItemBean> expressList = courier.getExpressList();
                                            String waybillNumber = courier.getWaybillNumber();
                                            tvWuliuCompany.setText(waybillCompany);
                                            tvWuliuOrderNo.setText(waybillNumber);

                                            if (expressList != null && expressList.size() > 0){
                                                rvWuliuCompany.setVisibility(View.VISIBLE);
                                                // Refilled in place because this is the list object
                                                // passed to the adapter in initView; assigning a new
                                                // list to the field would not reach the adapter.
                                                mLogisticsItemBeans.clear();
                                                mLogisticsItemBeans.addAll(expressList);
                                                logisticsDetailAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        break;
                                    case 2:
                                        llWuliuCompany.setVisibility(View.GONE);
                                        llSelfDeliver.setVisibility(View.VISIBLE);
                                        llOtherDeliver.setVisibility(View.GONE);
                                        if (delivery != null){
                                            String deliveryName = delivery.getDeliveryName();
                                            // Kept in a field as well as shown, so the driver call
                                            // icon can use it.
                                            mDeliverPhone = delivery.getDeliveryPhone();
                                            String deliveryNumber = delivery.getDeliveryNumber();
                                            tvDriverName.setText(deliveryName);
                                            tvDriverPhone.setText(mDeliverPhone);
                                            tvDriverCarNo.setText(deliveryNumber);
                                        }
                                        break;
                                    case 3:
                                        llWuliuCompany.setVisibility(View.GONE);
                                        llSelfDeliver.setVisibility(View.GONE);
                                        llOtherDeliver.setVisibility(View.VISIBLE);
                                        if (carry != null){
                                            String takeName = carry.getTakeName();
                                            String takeAddress = carry.getTakeAddress();
                                            // Kept in a field as well as shown, so the take-phone
                                            // icon can use it.
                                            takePhone = carry.getTakePhone();
                                            tvTakeAddress.setText(takeAddress);
                                            tvTakeName.setText(takeName);
                                            tvTakePhone.setText(takePhone);
                                        }
                                        break;
                                }
                            }
                        }
                    }else if (returnBean.getStatus().equals("ERROR")){
                        // Confirming the error dialog finishes this screen.
                        MessageDialog.show(SaleServiceLogisticsDetailActivity.this, "", "\n" + returnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                } else if (code == 99204) {
                    // Code 99204 is handled as a lost login: after confirmation the login flag is
                    // cleared, LoginActivity is opened and AppManager finishes all activities.
                    dismissProgressDialog();
                    MessageDialog.show(SaleServiceLogisticsDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                            gotoActivity(SaleServiceLogisticsDetailActivity.this, LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    // Any other code shows the gateway message in a dialog and keeps this screen
                    // open.
                    dismissProgressDialog();
                    MessageDialog.show(SaleServiceLogisticsDetailActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only dismisses the progress dialog here; the panels keep
                // whatever state they had.
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // The progress dialog shown here is dismissed by each code branch of onSuccess and
                // by onError.
                super.onStart(request);
                showProgressDialog();
            }
        });

    }

    /**
     * This title-bar hook from NormalActivity does nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * Left empty, so this hook has no effect here.
     */
    @Override
    public void btnCancle() {

    }

    /**
     * Left empty as well; nothing is saved from this screen.
     */
    @Override
    public void btnSave() {

    }

    /**
     * Going back only finishes this activity, with no other step.
     */
    @Override
    public void backFinish() {
        finish();
    }
}
