/*
 * Shows how one order is delivered. onCreate reads an orderId extra, initView attaches the
 * RecyclerView adapter and the copy and call click handlers, and getWaybillInfo posts a signed
 * request to the waybill-info gateway. On an OK response the handler picks one of three panels by
 * the returned delivery way: courier company, number and tracking list; driver name and plate; or
 * a panel it fills with nothing. The phone number and tracking list are kept in fields so the
 * click handler and adapter can use them after the response. A progress dialog spans the request,
 * and gateway errors or an expired login end in dialogs.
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
import android.widget.RelativeLayout;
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
 * 描述：物流详情
 */
public class LogisticsDetailActivity extends NormalActivity {

    @BindView(R.id.tv_deliver_type)
    TextView tvDeliverType;
    //司机名
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_car_No)
    TextView tvDriverCarNo;
    @BindView(R.id.iv_driver_phoneNo)
    ImageView ivDriverPhoneNo;
    //物流公司
    @BindView(R.id.tv_wuliu_company)
    TextView tvWuliuCompany;
    //物流订单号
    @BindView(R.id.tv_wuliu_order_No)
    TextView tvWuliuOrderNo;
    //复制订单号
    @BindView(R.id.tv_wuliu_order_No_copy)
    TextView tvWuliuOrderNoCopy;
    @BindView(R.id.tv_other_type)
    TextView tvOtherType;
    //包裹信息
    @BindView(R.id.rv_wuliu_company)
    RecyclerView rvWuliuCompany;
    @BindView(R.id.rl_wuliu_company)
    RelativeLayout rlWuliuCompany;
    @BindView(R.id.ll_wuliu_company)
    LinearLayout llWuliuCompany;
    @BindView(R.id.ll_self_deliver)
    LinearLayout llSelfDeliver;
    @BindView(R.id.ll_other_deliver)
    LinearLayout llOtherDeliver;

    /**
     * Null unless the orderId extra is present; it is passed to getWaybillInfo as it stands.
     */
    private String orderId;

    /**
     * Created in initView over mLogisticsItemBeans. The response handler refills that list and
     * then notifies this adapter.
     */
    private LogisticsDetailAdapter logisticsDetailAdapter;
    //物流列表
    private List<ReturnWaybillInfoBean.LogisticsItemBean> mLogisticsItemBeans = new ArrayList<>();
    /**
     * Set only in the way-2 branch of the response. Until then it is null, and tapping the phone
     * icon does nothing.
     */
    private String mDeliverPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is stored when the base class's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        // Must run after setContentView and before initView, which uses the bound RecyclerView and
        // text views.
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "物流详情", R.color.white);
        AppManager.getAppManager().addActivity(this);

        //接收传递过来的值
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            if (extras.containsKey("orderId")) {
                // getString is called without a default, so a key holding no string leaves orderId
                // null.
                orderId = extras.getString("orderId");
            }
        }
        // initView runs before the request is sent, so the adapter and click handlers are in place
        // whatever the response brings.
        initView();
        //获取物流信息
        getWaybillInfo(orderId);

    }

    /**
     * Wires the RecyclerView to mLogisticsItemBeans with a vertical LinearLayoutManager and sets
     * two click handlers. Both handlers read state that only the response fills.
     */
    private void initView() {
        rvWuliuCompany.setLayoutManager(new LinearLayoutManager(this));
        logisticsDetailAdapter = new LogisticsDetailAdapter(this, mLogisticsItemBeans);
        rvWuliuCompany.setAdapter(logisticsDetailAdapter);
        //复制订单号
        tvWuliuOrderNoCopy.setOnClickListener(v -> {
            // Copies whatever tvWuliuOrderNo currently shows, and empty text does nothing. The
            // response writes that text only in the way-1 branch with a courier.
            String orderNo = tvWuliuOrderNo.getText().toString();
            if (!TextUtils.isEmpty(orderNo)) {
                // Puts the number on the system clipboard and confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) (this.getSystemService(Context.CLIPBOARD_SERVICE));
                cmb.setText(orderNo);
                Toasty.normal(this, "复制成功").show();
            }

        });
        //拨打电话
        ivDriverPhoneNo.setOnClickListener(v -> {
            // Only a non-empty stored phone number is passed on to isCallPhones.
            if (!TextUtils.isEmpty(mDeliverPhone)) {
                isCallPhones(mDeliverPhone);
            }
        });
    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * 获取物流信息
     *
     * @param orderId
     */
    private void getWaybillInfo(String orderId) {

        // The data entry holds {"orderId": id}. The sign is computed over the map before it is
        // added under sign, so it does not cover itself.
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        // Tagged with its own URL string. The map goes both into paramsObject and into the body
        // built by mapToBody.
        PostRequest<String> request = OkGo.<String>post(urlUtils.api_gateway_getWaybillInfo, true, true, this)
                .tag(urlUtils.api_gateway_getWaybillInfo);

        request.paramsObject(map)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closed first, before any branch, so the early returns and the dialog
                        // branches all leave the progress dialog closed.
                        dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        int httpCode = gatewayReturnBean.getCode();
                        // Only code 2000 leads to parsing. Code 99204 shows the login-expired
                        // dialog, and any other code shows the message.
                        if (httpCode == 2000) {
                            String data = gatewayReturnBean.getData();
                            String status = gatewayReturnBean.getStatus();
                            if (status.equals("OK")) {
                                // Empty data, like a null parse result below, returns without
                                // changing any panel.
                                if (StringUtils.isEmpty(data)) {
                                    return;
                                }
                                ReturnWaybillInfoBean returnWaybillInfoBean = JSON.parseObject(data, ReturnWaybillInfoBean.class);
                                if (returnWaybillInfoBean == null) {
                                    return;
                                }
                                //获取信息成功
                                rlWuliuCompany.setVisibility(View.GONE);
                                // Both tracking views are hidden before the switch, so they stay
                                // hidden unless a way-1 response brings a non-empty list.
                                rvWuliuCompany.setVisibility(View.GONE);
                                // Courier, delivery and carry are read up front, and each branch
                                // null-checks the object it uses.
                                int waybillWay = returnWaybillInfoBean.getWaybillWay();
                                ReturnWaybillInfoBean.Courier courier = returnWaybillInfoBean.getCourier();
                                ReturnWaybillInfoBean.Delivery delivery = returnWaybillInfoBean.getDelivery();
                                ReturnWaybillInfoBean.Carry carry = returnWaybillInfoBean.getCarry();
                                //物流方式 1.配送员物流 2.自提运输（自提）3.第三方运输（找车）
                                switch (waybillWay) {
                                    // Each case shows exactly one of the three panels. A way
                                    // outside 1 to 3 matches no case and changes nothing beyond
                                    // the hidden tracking views.
                                    case 1:
                                        //配送员物流
                                        llWuliuCompany.setVisibility(View.VISIBLE);
                                        llSelfDeliver.setVisibility(View.GONE);
                                        llOtherDeliver.setVisibility(View.GONE);

                                        // With no courier object, the courier panel is shown but
                                        // its texts and list keep what they held.
                                        if (courier != null) {
                                            //物流公司名
                                            String waybillCompany = courier.getWaybillCompany();
                                            //物流状态
                                            String statusName = courier.getStatusName();
                                            //物流列表
                                            List<ReturnWaybillInfoBean.LogisticsItemBean> expressList = courier.getExpressList();
                                            //物流单号
                                            String waybillNumber = courier.getWaybillNumber();

                                            tvWuliuCompany.setText(waybillCompany);
                                            tvWuliuOrderNo.setText(waybillNumber);
                                            // For example, a list of 3 entries shows both tracking
                                            // views and replaces the adapter data with those 3. A
                                            // null or empty list keeps them hidden.
                                            if (expressList == null || expressList.size() <= 0) {
                                                rlWuliuCompany.setVisibility(View.GONE);
                                            } else {
                                                rlWuliuCompany.setVisibility(View.VISIBLE);
                                                rvWuliuCompany.setVisibility(View.VISIBLE);
                                                // Cleared first, so the list holds only this
                                                // response's entries.
                                                mLogisticsItemBeans.clear();
                                                mLogisticsItemBeans.addAll(expressList);
                                                logisticsDetailAdapter.notifyDataSetChanged();
                                            }
                                        }


                                        break;
                                    case 2:
                                        //自提运输
                                        llWuliuCompany.setVisibility(View.GONE);
                                        llSelfDeliver.setVisibility(View.VISIBLE);
                                        llOtherDeliver.setVisibility(View.GONE);

                                        // With no delivery object, the panel is shown but its
                                        // texts and mDeliverPhone keep what they held.
                                        if (delivery != null) {
                                            //自提运输 司机名
                                            String deliveryName = delivery.getDeliveryName();
                                            //自提运输  司机电话号码
                                            mDeliverPhone = delivery.getDeliveryPhone();
                                            //自提运输 车牌号码
                                            String deliveryNumber = delivery.getDeliveryNumber();
                                            // The phone number is not written to any text view; it
                                            // is only kept for the call icon.
                                            tvDriverName.setText(deliveryName);
                                            tvDriverCarNo.setText(deliveryNumber);

                                        }
                                        break;
                                    case 3:
                                        //第三方运输
                                        llWuliuCompany.setVisibility(View.GONE);
                                        // This branch only switches panels; no response fields are
                                        // written into it.
                                        llSelfDeliver.setVisibility(View.GONE);
                                        llOtherDeliver.setVisibility(View.VISIBLE);
                                        break;
                                }

                            } else if (status.equals("ERROR")) {
                                // Confirming the gateway message finishes this activity.
                                MessageDialog.show(LogisticsDetailActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LogisticsDetailActivity.this.finish();
                                    }
                                });
                            }
                        } else if (httpCode == 99204) {
                            //用户登录失效
                            MessageDialog.show(LogisticsDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                // Confirming clears the login state in SupplierApplication and
                                // starts LoginActivity. It then finishes every activity AppManager
                                // tracks, including this one, added in onCreate.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(LogisticsDetailActivity.this, LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                        } else {
                            // Other codes show the message only, and the screen stays open.
                            MessageDialog.show(LogisticsDetailActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request closes the progress dialog with no message, leaving all
                        // panels as they were.
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opened here and closed at the start of onSuccess or in onError.
                        showProgressDialog();
                    }
                });
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
