/*
 * Serves two buttons on one screen, and both need a phone number: one asks the gateway to send a
 * code, and the other sends the phone and the code to be checked. Both requests go through post,
 * which signs the body and chooses its success path by comparing the URL. The countdown timer is
 * the only state kept between requests, and onDestroy cancels it.
 */
package com.seldenix.space.zh3721.supplier.ui.set.psw;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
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
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 忘记密码: the phone gets an SMS code (getMsgAuthCode, then 60 s before the next one); the code is
 * checked (checkMsgAuthCode), whose answer gives checkKey and userName, and SettingPswActivity
 * type 3 sets the new password with them. The user is not logged in, so the calls are signed like
 * the login call and carry no session.
 */
public class ForgetPswActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate, and null before that call.
     */
    @BindView(R.id.forget_psw_phone_et)
    EditText etPhone;
    @BindView(R.id.forget_psw_code_et)
    EditText etCode;
    @BindView(R.id.forget_psw_get_code_tv)
    TextView tvGetCode;
    @BindView(R.id.forget_psw_next_btn)
    Button btnNext;

    /**
     * Set by startCountdown after a code is sent. It is null until then, which is why onDestroy
     * checks it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static setting made before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        AppManager.getAppManager().addActivity(this);
        showIvMenu(true, false, "忘记密码", true, this);
        // Must come after setContentView, because it looks views up in that layout, and before the
        // listener lines, which use the bound fields.
        ButterKnife.bind(this);
        tvGetCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so that onTick and onFinish do not update tvGetCode after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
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
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // The phone check comes first and applies to both buttons. trim makes a phone made only of
        // spaces count as empty, and then no request is sent.
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            TipDialog.show(this, "请输入手机号", 3);
            return;
        }
        if (view.getId() == R.id.forget_psw_get_code_tv) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cellPhone", phone);
            post(new UrlUtils().api_gateway_getMsgAuthCode, jsonObject, phone);
        } else if (view.getId() == R.id.forget_psw_next_btn) {
            // The code is needed only for the check request.
            String code = etCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                TipDialog.show(this, "请输入验证码", 3);
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cellPhone", phone);
            jsonObject.put("code", code);
            post(new UrlUtils().api_gateway_checkMsgAuthCode, jsonObject, phone);
        }
    }

    /**
     * 60-second wait before another code can be asked for; the button shows the seconds left.
     */
    private void startCountdown() {
        tvGetCode.setEnabled(false);
        // Runs 60,000 ms in total with one tick every 1,000 ms, and tvGetCode stays disabled until
        // onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up to whole seconds. With 59,990 ms left, 60989 / 1000 = 60
                // and the label shows 60s; with 400 ms left it shows 1s, so it never reads 0s
                // before onFinish.
                tvGetCode.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * Posts {data, sign} to getMsgAuthCode (success starts the countdown) or checkMsgAuthCode
     * (success opens SettingPswActivity type 3 with cellPhone, checkKey and userName).
     */
    private void post(String url, JSONObject jsonObject, String phone) {
        // The sign is computed while the map holds only data, because the getSignAll argument is
        // evaluated before sign is put. The request body then carries both keys.
        Map<String, Object> maps = new HashMap<>();
        maps.put("data", jsonObject);
        maps.put("sign", ApiSignGateway.getSignAll(maps, ForgetPswActivity.this, 1, "", true));
        // Which endpoint this is decides both the success action and the wait text.
        boolean isCheck = url.equals(new UrlUtils().api_gateway_checkMsgAuthCode);
        OkGo.<String>post(url, true, false, this).tag(url).upRequestBody(mapToBody(maps)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean bean = JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                    int code = bean.getCode();
                    String message = bean.getMessage();
                    // With code 2000, status OK runs this step's success action and status ERROR
                    // shows the message. Any other status, or an empty one, shows nothing.
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                            if (!isCheck) {
                                startCountdown();
                                TipDialog.show(ForgetPswActivity.this, "验证码已发送", 2);
                            } else {
                                // If data parses to null, checkKey and userName are passed as
                                // empty strings rather than left out.
                                JSONObject data = JSONObject.parseObject(bean.getData());
                                Bundle bundle = new Bundle();
                                bundle.putInt("passwardType", 3);
                                bundle.putString("cellPhone", phone);
                                bundle.putString("checkKey", data == null ? "" : data.getString("checkKey"));
                                bundle.putString("userName", data == null ? "" : data.getString("userName"));
                                gotoActivity(ForgetPswActivity.this, SettingPswActivity.class, bundle);
                                // Finishing here means that going back from the password screen
                                // does not return to this one.
                                finish();
                            }
                        } else if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("ERROR")) {
                            MessageDialog.show(ForgetPswActivity.this, "", "\n" + message);
                        }
                    } else if (code == 99204) {
                        MessageDialog.show(ForgetPswActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(ForgetPswActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        MessageDialog.show(ForgetPswActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    Log.e("==", "onSuccess: json解析异常 日志 = " + e.getMessage());
                    MessageDialog.show(ForgetPswActivity.this, "", "\n数据解析异常，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any request failure shows the net_time_out string, whatever the cause.
                WaitDialog.dismiss();
                MessageDialog.show(ForgetPswActivity.this, "", "\n" + getResources().getString(R.string.net_time_out));
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown as each request starts, and dismissed in both onSuccess and onError.
                WaitDialog.show(ForgetPswActivity.this, isCheck ? "验证中" : "发送中");
            }
        });
    }
}
