/*
 * Shows a supplier's withdrawable balance, account type, account number and daily withdrawal
 * limit, and submits a withdrawal of the whole displayed balance. Every onResume calls
 * queryWithdrawDepositInfo, and its reply fills the four text views. The save button reads the
 * balance view back and passes its text to submitApply. Both requests build the same signed JSON
 * envelope and headers, and both read the same gateway reply fields: code, status, message and
 * data. When the reply shows incomplete entry info (isNetSuccess 0, or submit code 1001),
 * showSignDialog offers to leave for CollectionYiShengActivity, and the dialog is kept in the two
 * imgInfo fields.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.withdrawal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.collection.CollectionYiShengActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.ShowLoadImageInfoDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 提现界面
 */
public class WithdrawalActivity extends NormalActivity {

    /**
     * Filled from the withdrawable_amount reply field, then read back by the save button as the
     * amount string to submit.
     */
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Holds the daily-limit notice built from the limiNumber reply field.
     */
    @BindView(R.id.tv_withdrawal_num)
    TextView tvWithdrawalNum;

    /**
     * The entry-info dialog and its builder currently showing, or null when none is up.
     * showSignDialog and both of its buttons dismiss the dialog and null these fields, so each
     * later call builds from scratch.
     */
    ShowLoadImageInfoDialog imgInfoDialog = null;
    ShowLoadImageInfoDialog.Builder imgInfoBuilder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置标题样式
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Registers with AppManager, whose finishAllActivity is called on the expired-login paths
        // below.
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "提现", R.color.colorPrimary);
        // Binding must come after setContentView, because WithdrawalActivity_ViewBinding looks
        // each view up in the window's decor view and fails when one is missing.
        ButterKnife.bind(this);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty balance text makes the click do nothing. A non-empty text is parsed:
                // "0" or "0.00" gives 0.0 and shows the insufficient-amount tip instead of
                // submitting, while "125.50" is sent unchanged as the amount string.
                String accountBalance = tvAccountBalance.getText().toString();
                if (!StringUtils.isEmpty(accountBalance)) {
                    double dAccountBalance = Double.parseDouble(accountBalance);
                    if (dAccountBalance == 0) {
                        TipDialog.show(WithdrawalActivity.this, "提现金额不足", 3);
                        return;
                    }

                    submitApply(accountBalance);
                }
            }
        });
    }

    /**
     * Back in the title bar only closes the screen. The three empty callbacks below are the base
     * class's other title-bar hooks, and this screen does nothing in them.
     */
    @Override
    public void backFinish() {
        finish();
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

    @Override
    protected void onResume() {
        super.onResume();

        // Re-queries each time the screen comes to the foreground, so the views are refreshed
        // after a return from another screen or a dialog-driven change.
        queryWithdrawDepositInfo();
    }

    /**
     * 提现信息
     */
    private void queryWithdrawDepositInfo()
    {
        // The body is {"data": {...}, "sign": ...}. The sign is computed over the map while it
        // holds only data, and is put in afterwards, so it is not part of its own input.
        Map<String, Object> infoMap = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("supplierId", getSupplierId());

        infoMap.put("data", json);

        String sign = ApiSignGateway.getSignAll(infoMap, this, 2, getAuthorizationAccessToken(), true);
        infoMap.put("sign", sign);

        String strEntity = JSON.toJSONString(infoMap);
        // The map is serialised once and sent as a raw JSON body rather than as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        String url = new UrlUtils().api_gateway_queryWithdrawDepositInfo;

        // The URL, the three headers and the envelope shape match those in submitApply, so a
        // change to the gateway contract must be made in both places.
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(requestBody)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first, so a wait dialog (for example the one the retry button
                        // shows) does not stay up over the result.
                        WaitDialog.dismiss();
                        // An exception while parsing or reading fields ends the handler with a
                        // short message, and the views keep their previous text.
                        try {
                            String jsonData = response.body();
                            //解析外围Json
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(jsonData, GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();

                            // Only code 2000 with status "OK" and a non-empty data string updates
                            // the views. Code 2000 with empty data changes nothing. Code 2000 with
                            // another status shows the message and closes the screen on confirm.
                            // Code 99204 sends the user to login, and any other code shows the
                            // message and closes on confirm.
                            if (code == 2000) {
                                String status = gatewayReturnBean.getStatus();
                                if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                                    String dataOK = gatewayReturnBean.getData();
                                    if (!StringUtils.isEmpty(dataOK)) {
                                        // data is itself a JSON string nested in the gateway
                                        // reply, so it is parsed a second time here.
                                        JSONObject json = JSONObject.parseObject(dataOK);
                                        if (json != null && json.containsKey("isNetSuccess")) {
                                            // An isNetSuccess of 0 opens the entry-info dialog,
                                            // and the fields below are still filled in behind it.
                                            // Any other value adds nothing.
                                            int isNetSuccess = json.getInteger("isNetSuccess");
                                            if (isNetSuccess == 0) {
                                                showSignDialog();
                                            }
                                        }

                                        // A missing or empty withdrawable_amount shows "0", which
                                        // the save button then refuses. Any other value is parsed
                                        // and passed through MoneyUtils.formatDouble before
                                        // display.
                                        if (json != null && json.containsKey("withdrawable_amount")) {
                                            String withdrawable_amount = json.getString("withdrawable_amount");
                                            if (!StringUtils.isEmpty(withdrawable_amount)) {
                                                tvAccountBalance.setText("" + MoneyUtils.formatDouble(Double.parseDouble(withdrawable_amount)));
                                            } else {
                                                tvAccountBalance.setText("0");
                                            }

                                        } else {
                                            tvAccountBalance.setText("0");
                                        }

                                        // A missing type clears the view. A present type that is
                                        // empty, or other than "1" or "2", leaves the previous
                                        // text in place.
                                        if (json != null && json.containsKey("type")) {
                                            String userType = json.getString("type");
                                            if (!StringUtils.isEmpty(userType)) {
                                                if (userType.equals("1")) {
                                                    tvAccountType.setText("对公");
                                                } else if (userType.equals("2")) {
                                                    tvAccountType.setText("对私");
                                                }
                                            }
                                        } else {
                                            tvAccountType.setText("");
                                        }

                                        // A missing or empty account_no both clear the account
                                        // view.
                                        if (json != null && json.containsKey("account_no")) {
                                            String account_no = json.getString("account_no");
                                            if (!StringUtils.isEmpty(account_no)) {
                                                tvAccount.setText(account_no);
                                            } else {
                                                tvAccount.setText("");
                                            }
                                        } else {
                                            tvAccount.setText("");
                                        }

                                        // For example, a limiNumber of "3" shows *提现次数限每天3次 (3
                                        // withdrawals a day). A missing or empty value falls back
                                        // to the once-a-day text.
                                        if (json != null && json.containsKey("limiNumber")) {
                                            String limiNumber = json.getString("limiNumber");
                                            if (!StringUtils.isEmpty(limiNumber)) {
                                                tvWithdrawalNum.setText("*提现次数限每天" + limiNumber + "次");
                                            } else {
                                                tvWithdrawalNum.setText("*提现次数限每天1次");
                                            }
                                        } else {
                                            tvWithdrawalNum.setText("*提现次数限每天1次");
                                        }
                                    }
                                } else {
                                    MessageDialog.show(WithdrawalActivity.this, "", "\n" + message, "确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    });
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();

                                // Confirming marks the user as logged out in the application data,
                                // opens LoginActivity, and finishes the activities registered with
                                // AppManager.
                                MessageDialog.show(WithdrawalActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                        gotoActivity(WithdrawalActivity.this, LoginActivity.class, true, 15);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(WithdrawalActivity.this, "", "\n" + message, "确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            MessageDialog.show(WithdrawalActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                        // Retry shows a wait dialog and repeats the whole query. Cancel only
                        // clears the login state in the application data and leaves this screen
                        // open with its current text.
                        SelectDialog.show(WithdrawalActivity.this, "", "\n网络连接超时！",
                                "重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        WaitDialog.show(WithdrawalActivity.this, "获取用户信息中");
                                        queryWithdrawDepositInfo();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    }
                                }
                        );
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
     * 提现 入网后可进行提现操作
     */
    private void showSignDialog() {
        // Any earlier dialog is dismissed and both references are dropped before a new builder and
        // dialog are made. Repeated calls, such as isNetSuccess 0 followed by submit code 1001,
        // therefore leave only one dialog up.
        if (imgInfoBuilder != null) {
            imgInfoBuilder = null;
        }
        if (imgInfoDialog != null) {
            imgInfoDialog.dismiss();
            imgInfoDialog = null;
        }

        imgInfoBuilder = new ShowLoadImageInfoDialog.Builder(this);
        imgInfoDialog = imgInfoBuilder.create();

        imgInfoDialog.show();

        // Texts and click listeners are applied through the builder's views after the dialog has
        // been shown.
        imgInfoBuilder.getMsg1().setText("未完成入网信息，请去完善");
        imgInfoBuilder.getExitButton().setText("取消");
        imgInfoBuilder.getRechargeButton().setText("确定");

        // Cancel dismisses the dialog and also finishes this activity, so the user cannot stay on
        // the withdrawal screen without completing entry info.
        imgInfoBuilder.getExitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgInfoBuilder != null) {
                    imgInfoBuilder = null;
                }
                if (imgInfoDialog != null) {
                    imgInfoDialog.dismiss();
                    imgInfoDialog = null;
                }

                finish();
            }
        });
        imgInfoBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgInfoBuilder != null) {
                    imgInfoBuilder = null;
                }
                if (imgInfoDialog != null) {
                    imgInfoDialog.dismiss();
                    imgInfoDialog = null;
                }

                // Confirm opens CollectionYiShengActivity with isRegister set to true and then
                // finishes this activity.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRegister", true);
                gotoActivity(WithdrawalActivity.this, CollectionYiShengActivity.class, bundle);

                finish();
            }
        });
    }

    /**
     * 提交申请
     */
    private void submitApply(final String amount)
    {
        // The amount is the balance text exactly as displayed, sent as a string alongside the user
        // code and supplier id. Signing and headers follow the same steps as in
        // queryWithdrawDepositInfo.
        Map<String, Object> infoMap = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("amount", amount);
        json.put("userId", getUserCode());
        json.put("supplierId", getSupplierId());

        infoMap.put("data", json);

        String sign = ApiSignGateway.getSignAll(infoMap, this, 2, getAuthorizationAccessToken(), true);
        infoMap.put("sign", sign);

        String strEntity = JSON.toJSONString(infoMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        String url = new UrlUtils().api_gateway_submitApply;

        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(requestBody)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            String jsonData = response.body();
                            //解析外围Json
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(jsonData, GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();

                            // These branches mirror the query reply, but a non-OK status and the
                            // catch-all code show the message without closing the screen.
                            if (code == 2000) {
                                String status = gatewayReturnBean.getStatus();
                                if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                                    String dataOK = gatewayReturnBean.getData();
                                    if (!StringUtils.isEmpty(dataOK)) {
                                        JSONObject json = JSONObject.parseObject(dataOK);

                                        //1000：申请已提交  1001：未入网  1002：重新查询提现信息  1003/1004/1005：提示错误信息
                                        if (json != null && json.containsKey("code")) {
                                            int code1 = json.getIntValue("code");
                                            if (code1 == 1000) {
                                                MessageDialog.show(WithdrawalActivity.this,
                                                        "",
                                                        "\n您的提现申请已提交，预计将在72小时内到账，请注意查收！",
                                                        "确认",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                // Confirming the submitted notice returns result
                                                                // code 3300 to the caller and closes the screen.
                                                                setResult(3300);

                                                                finish();
                                                            }
                                                        });
                                            } else if (code1 == 1001) {
                                                showSignDialog();
                                            }
                                            else if (code1 == 1002)
                                            {
                                                MessageDialog.show(WithdrawalActivity.this,
                                                        "",
                                                        "\n" + message,
                                                        "确认",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                // Confirming re-runs the query. That refreshes the
                                                                // balance and limit views and may open the
                                                                // entry-info dialog.
                                                                queryWithdrawDepositInfo();
                                                            }
                                                        });
                                            }
                                            else if (code1 == 1003 || code1 == 1004 || code1 == 1005)
                                            {
                                                MessageDialog.show(WithdrawalActivity.this,
                                                        "",
                                                        "\n" + message);
                                            }
                                        }
                                    }
                                } else {
                                    MessageDialog.show(WithdrawalActivity.this,
                                            "",
                                            "\n" + message);
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();

                                MessageDialog.show(WithdrawalActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                        gotoActivity(WithdrawalActivity.this, LoginActivity.class, true, 15);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(WithdrawalActivity.this,
                                        "",
                                        "\n" + message);
                            }

                        } catch (Exception e) {
                            // The reply did arrive but could not be read, so the withdrawal may
                            // already have been accepted. The message warns against submitting
                            // again and points to the withdrawal records.
                            MessageDialog.show(WithdrawalActivity.this,
                                    "",
                                    "\n提现结果获取失败，请勿重复提交，稍后查看提现记录");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network error here offers no retry. Only the timeout message is shown,
                        // and the screen stays open.
                        MessageDialog.show(WithdrawalActivity.this, "", "\n网络连接超时");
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
