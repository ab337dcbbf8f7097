/*
 * Shows the tracking state of one order. onCreate reads an orderId extra and, when it is
 * non-empty, getLogisticsInfo posts a signed request to the express-info gateway. On an OK
 * response the callback turns the status code into a label, builds a company-and-number line, and
 * appends the returned tracking entries to the list that backs the ListView adapter. A wait dialog
 * spans the request: it is shown in onStart and closed in onSuccess or onError. Gateway errors and
 * an expired login end in dialogs that either close this screen or send the user to login.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.order.LogisticsChildAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.LogisticsInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 物流信息
 */
public class LogisticsActivity extends NormalActivity {
    /**
     * Holds the last bean parsed from an OK response and is null until then; the tracking list is
     * read back through this field.
     */
    private LogisticsInfoBean logisticsInfoBeanList = null;

    @BindView(R.id.iv_good_pic)
    ImageView iv_good_pic;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_express)
    TextView tv_express;

    @BindView(R.id.lv_logistics)
    ListView lv_logistics;

    /**
     * Backing data for the ListView, handed to the adapter in onCreate. The response handler only
     * appends to this same list object, so it stays the one in use.
     */
    private List<LogisticsInfoBean.ExpressListBean> expressListBeanListAll = new ArrayList<>();

    /**
     * Created in onCreate after binding. Calling notifyDataSetChanged on it is what makes appended
     * entries appear.
     */
    private LogisticsChildAdapter logisticsAdapter = null;

    /**
     * Starts as the empty string rather than null, so the StringUtils.isEmpty check in onCreate
     * skips the request when the extra is missing or empty.
     */
    private String orderId = "";

    private int orderIdType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already stored when the base class's onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        showIvMenuHasBack(true, false, "物流信息", R.color.white);
        AppManager.getAppManager().addActivity(this);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. The setAdapter call below relies on lv_logistics being bound here.
        ButterKnife.bind(this);

        logisticsAdapter = new LogisticsChildAdapter(this, expressListBeanListAll);
        lv_logistics.setAdapter(logisticsAdapter);

        // Only a String under the key orderId is read. A null bundle, a missing key or a null
        // value all leave orderId as the empty string.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId", "");
            }
        }
        //判断orderId不为空则请求接口
        if (!StringUtils.isEmpty(orderId)) {
            // The request runs once per onCreate. With an empty orderId nothing is requested and
            // the list stays empty.
            getLogisticsInfo(orderId);
        }


    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 获取物流信息
     *
     * @param orderId
     */
    private void getLogisticsInfo(String orderId) {

        // Request body: a map whose data entry is the JSON object {"orderId": id}. The signature
        // is computed while the map holds only data and is added under sign afterwards, so sign is
        // not part of its own input.
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);

        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        // The request is tagged with its own URL string, and the same map is passed both through
        // paramsObject and as the body built by mapToBody.
        PostRequest<String> request = OkGo.<String>post(urlUtils.api_gateway_expressInfo, true, true, this)
                .tag(urlUtils.api_gateway_expressInfo);

        request.paramsObject(map)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog opened in onStart before any branch runs, so the
                        // early returns below also leave it closed.
                        WaitDialog.dismiss();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        int httpCode = gatewayReturnBean.getCode();
                        // Only code 2000 leads to parsing the data. Code 99204 is handled as an
                        // expired login, and any other code shows the gateway message.
                        if (httpCode == 2000) {
                            String data = gatewayReturnBean.getData();
                            String status = gatewayReturnBean.getStatus();
                            // Under code 2000, status OK parses the data and ERROR shows a dialog
                            // that closes the screen. Any other status does nothing further.
                            if (status.equals("OK")) {
                                // Empty data returns quietly, leaving the status, the express text
                                // and the list as they were.
                                if (StringUtils.isEmpty(data)) {
                                    return;
                                }
                                // A TypeReference parses the data into LogisticsInfoBean. A null
                                // result also returns without touching the views.
                                LogisticsInfoBean logisticsInfoBean = JSONObject.parseObject(data, new TypeReference<LogisticsInfoBean>() {
                                });
                                if (logisticsInfoBean == null) {
                                    return;
                                }

                                //数据获取成功，开始进行解析
                                //物流状态
                                switch (logisticsInfoBean.getStatus()) {
                                    // Maps the status code to a label: for example, 2 shows 已发货
                                    // and 3 shows 已签收. Codes 100 and 101 both show 已删除, and any
                                    // unlisted code such as 14 clears the text.
                                    case 1:
                                        tv_status.setText("待发货");
                                        break;
                                    case 2:
                                        tv_status.setText("已发货");
                                        break;
                                    case 3:
                                        tv_status.setText("已签收");
                                        break;
                                    case 4:
                                        tv_status.setText("已取消");
                                        break;
                                    case 5:
                                        tv_status.setText("退换货中");
                                        break;
                                    case 6:
                                        tv_status.setText("已退换货");
                                        break;
                                    case 7:
                                        tv_status.setText("未支付");
                                        break;
                                    case 8:
                                        tv_status.setText("待退款");
                                        break;
                                    case 9:
                                        tv_status.setText("已退款");
                                        break;
                                    case 10:
                                        tv_status.setText("已付款");
                                        break;
                                    case 11:
                                        tv_status.setText("备货中");
                                        break;
                                    case 12:
                                        tv_status.setText("退换货审核中");
                                        break;
                                    case 13:
                                        tv_status.setText("退换货失效");
                                        break;
                                    case 100:
                                        tv_status.setText("已删除");
                                        break;
                                    case 101:
                                        tv_status.setText("已删除");
                                        break;
                                    default:
                                        tv_status.setText("");
                                        break;
                                }
                                //物流快递公司
                                String expressCompany=logisticsInfoBean.getExpressCompany();
                                String expressCode=logisticsInfoBean.getExpressCode();
                                //物流信息
                                StringBuilder stringBuilder=new StringBuilder();
                                // Builds the text "company: number". Company ABC with code 123
                                // gives "ABC: 123", an empty company gives ": 123", and both empty
                                // give ": ".
                                if (!StringUtils.isEmpty(expressCompany)){
                                    stringBuilder.append(expressCompany+": ");
                                }else{
                                    stringBuilder.append(": ");
                                }
                                //快递单号
                                if(!StringUtils.isEmpty(expressCode)){
                                    stringBuilder.append(expressCode);
                                }

                                if (!StringUtils.isEmpty(stringBuilder)){
                                    tv_express.setText(stringBuilder.toString());
                                }else{
                                    tv_express.setText("");
                                }

                                // The bean is stored in the field before the tracking list is read
                                // through it.
                                logisticsInfoBeanList =logisticsInfoBean;

                                //物流信息列表
                                List<LogisticsInfoBean.ExpressListBean>  expressList=logisticsInfoBeanList.getExpressList();
                                // A null or empty list appends nothing, but notifyDataSetChanged
                                // still runs. New entries go after whatever the list already
                                // holds.
                                if(expressList!=null&&expressList.size()>0){
                                    expressListBeanListAll.addAll(expressList);
                                }
                                logisticsAdapter.notifyDataSetChanged();

                            } else if (status.equals("ERROR")) {

                                // The dialog shows the gateway message, and its confirm button
                                // finishes this activity.
                                MessageDialog.show(LogisticsActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LogisticsActivity.this.finish();
                                    }
                                });
                            }

                        } else if (httpCode == 99204) {
                            // For the expired-login code, confirming clears the login state in
                            // SupplierApplication and starts LoginActivity. It then finishes every
                            // activity tracked by AppManager, this one included, since onCreate
                            // added it.
                            WaitDialog.dismiss();
                            //用户登录失效
                            MessageDialog.show(LogisticsActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(LogisticsActivity.this, LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                        } else {
                            WaitDialog.dismiss();
                            // Any other code shows the message in a dialog with no action
                            // attached; the screen stays open and its views are unchanged.
                            MessageDialog.show(LogisticsActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog; no message is shown and
                        // the views are left as they were.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed by onSuccess or onError.
                        WaitDialog.show(LogisticsActivity.this, "查询中");
                    }
                });
    }

}
