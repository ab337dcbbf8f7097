/*
 * Screen titled 收款信息补充, where the user enters a settlement account number (contraryAccount). On
 * creation it queries progress and prefills that field, the register button submits it, and the
 * title button requests a reset. All three requests follow one pattern: a signed JSON body built
 * from the supplier id in the application's user data, posted with sys-id, access-token and
 * user-token headers. The callback maps gateway code 2000 with status OK to success, 99204 to a
 * forced re-login, and any other code to a message. A successful submit opens a dialog whose
 * confirm button stays disabled through a countdown driven by a static Timer and a Handler, and
 * confirming, like a successful reset, ends the screen with result 102.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.ShowSuccessDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class CollectionInfoBanksActivity extends NormalActivity implements View.OnClickListener {

  @BindView(R.id.et_bank_code)
  EditText etBankCode;
  @BindView(R.id.tv_update_phone)
  TextView tvUpdatePhone;

  @BindView(R.id.btn_info_accumulation_fund)
  Button btnInfoAccumulationFund;

  @BindView(R.id.btn_register_next)
  Button btnRegisterNext;

  /**
   * Defaults to 1 and is replaced only when the launching intent carries a supplierType extra.
   */
  private int supplierType = 1;//供应商类型

  /**
   * Both fields are static, so they are shared by every instance of this activity. The count is
   * reset to 5 each time a countdown starts.
   */
  static int CURR_COUNT = 5;
  static Timer countdownTimer;

  /**
   * Schedules a task that fires at once and then every 1000 ms, each time posting the current
   * count and then decrementing it. The handler therefore receives 5, 4, 3, 2, 1, 0 over about
   * five seconds.
   */
  public void startCountdown() {
    // A timer cancelled at the end of an earlier countdown was set to null, so a fresh one is
    // created here. A cancelled Timer cannot schedule new tasks.
    if (countdownTimer == null) {
      countdownTimer = new Timer();
    }
    CURR_COUNT = 5;
    countdownTimer.schedule(
        new TimerTask() {
          @Override
          public void run() {
            Message message = new Message();
            // Reads and then decrements in one step, so the first tick posts 5 and the count
            // becomes 4.
            message.what = CURR_COUNT--;
            // The task runs on the Timer's own thread, so the count goes through the handler to
            // reach the UI thread.
            handler.sendMessage(message);
          }
        },
        0,
        1000);
  }

  /**
   * Created with no explicit Looper, this handler is bound to the thread that constructs the
   * activity, so handleMessage runs there. It reads successInfoBuilder on every tick, which is why
   * showSuccessDialog assigns the builder before starting the countdown.
   */
  private Handler handler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {
          // At 0 the timer is cancelled and nulled so that the next startCountdown builds a new
          // one, and the button becomes the enabled 确定 button. Any other value shows the seconds
          // left, for example "3s", with the button disabled.
          if (msg.what == 0) {
            if (countdownTimer != null) {
              countdownTimer.cancel();
              countdownTimer = null;
            }
            successInfoBuilder.getRechargeButton().setText("确定");
            successInfoBuilder.getRechargeButton().setEnabled(true);
          } else {
            successInfoBuilder.getRechargeButton().setText(msg.what + "s");
            successInfoBuilder.getRechargeButton().setEnabled(false);
          }
          super.handleMessage(msg);
        }
      };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The title layout type is set statically before super.onCreate, so it is already in place
    // when the base class's onCreate runs.
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_collection_info_banks);
    AppManager.getAppManager().addActivity(this);
    showIvMenuHasBack(true, false, "收款信息补充", R.color.colorPrimary);
    getibRight().setVisibility(View.GONE);
    // The second title button is repurposed as 重置入网 and, after binding, is wired to resetting().
    getBtnTitleSave2().setVisibility(View.VISIBLE);
    getBtnTitleSave2().setText("重置入网");
    getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));

    // Binding must come after setContentView, because the annotated views are looked up in the
    // inflated layout. Fields such as etBankCode would be null before it.
    ButterKnife.bind(this);
    getBtnTitleSave2()
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                resetting();
              }
            });
    Bundle bundle = getIntent().getExtras();
    if (bundle != null && bundle.containsKey("supplierType")) {
      supplierType = bundle.getInt("supplierType");
    }
    // The progress query runs immediately, and its success fills etBankCode from the server's
    // stored account.
    queryProgressStatus();
    initView();
  }

  private void initView() {
    btnRegisterNext.setOnClickListener(this);
  }

  @Override
  public void rightMenu() {}

  @Override
  public void backFinish() {
    finish();
  }

  @Override
  public void btnSave() {}

  @Override
  public void btnCancle() {}

  /**
   * The register button submits the account. The tv_update_phone case opens
   * CollectionInfoPhoneActivity with supplierType 2 and closes this screen.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_register_next:
        bankCard();
        break;
      case R.id.tv_update_phone:
        Bundle bundle = new Bundle();
        bundle.putInt("supplierType", 2);
        gotoActivity(this, CollectionInfoPhoneActivity.class, bundle);
        finish();
        break;
    }
  }

  /* 查询入网进度*/
  private void queryProgressStatus() {

    // Posts {"data":{"supplierId":…},"sign":…} to the progress-status endpoint and prefills the
    // account field from the reply. It is called from onCreate and again from its own retry button
    // after a network error.
    SupplierApplication imdata = ((SupplierApplication) getApplicationContext());
    UserInfoBean userInfoBean = imdata.imdata.getUserInfoBean();

    Map<String, Object> params = new HashMap<>();
    JSONObject data = new JSONObject();
    data.put("supplierId", userInfoBean.getSupplierId());
    params.put("data", data);
    // The signature is computed while the map holds only data. Putting sign afterwards keeps the
    // signature out of the content it signs.
    String sign =
        ApiSignGateway.getSignAll(
            params, this, 2, getAuthorizationAccessToken(), true);
    params.put("sign", sign);
    String s = JSON.toJSONString(params);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    UrlUtils urlUtils = new UrlUtils();
    String url_save_shanghu = urlUtils.api_gateway_queryProgress_Status;

    OkGo.<String>post(url_save_shanghu, true, true, this)
        .tag(url_save_shanghu)
        .upRequestBody(requestBody)
        .headers("sys-id", "2019")
        .headers("Authorization-accessToken", getAuthorizationAccessToken())
        .headers("user-token", getuserToken())
        .execute(
            new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {

                  GatewayReturnBean bean =
                      JSON.parseObject(response.body(), GatewayReturnBean.class);
                  int code = bean.getCode();
                  String msg = bean.getMessage();
                  if (code == 2000) {
                    Bundle mmbundle = new Bundle();

                    // Only a reply with status OK and a data object containing contraryAccount
                    // changes the field. An empty value clears it, and a missing key leaves the
                    // field as it is.
                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                      String data = bean.getData();
                      if (!StringUtils.isEmpty(data)) {
                        JSONObject bodyJsonObject = JSONObject.parseObject(data);
                        if (bodyJsonObject != null && bodyJsonObject.containsKey("contraryAccount")) {
                          String contraryAccount = bodyJsonObject.getString("contraryAccount");
                          if (!StringUtils.isEmpty(contraryAccount)){
                            etBankCode.setText(contraryAccount);
                          } else etBankCode.setText("");
                        }
                      }

                    } else {
                      MessageDialog.show(CollectionInfoBanksActivity.this, "", "\n" + msg);
                    }

                  } else {
                    // Code 99204 means the session is invalid. Confirming clears the login state,
                    // opens LoginActivity and finishes every activity tracked by AppManager.
                    if (code == 99204) {
                      WaitDialog.dismiss();
                      MessageDialog.show(
                          CollectionInfoBanksActivity.this,
                          "",
                          "\n登录已失效，请重新登录！",
                          "确定",
                          (dialog, which) -> {
                            dialog.dismiss();
                            SupplierApplication imdata =
                                ((SupplierApplication) getApplicationContext());
                            imdata.imdata.setUserLoginState(false);
                            gotoActivity(CollectionInfoBanksActivity.this, LoginActivity.class, true, 0x0f);
                            AppManager.getAppManager().finishAllActivity();
                          });
                    } else {
                      WaitDialog.dismiss();
                      MessageDialog.show(CollectionInfoBanksActivity.this, "", "\n" + msg);
                    }
                  }
                } catch (Exception e) {
                  // Failures while parsing the body, such as a null bean or malformed data, land
                  // here and show a generic message instead of crashing the callback.
                  MessageDialog.show(CollectionInfoBanksActivity.this, "", "\n数据异常，请稍后重试！");
                }
              }

              @Override
              public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On a network failure, "重试" shows the wait dialog and resends the query, and "取消"
                // marks the user logged out while staying on this screen.
                SelectDialog.show(
                    CollectionInfoBanksActivity.this,
                    "",
                    "\n网络连接超时！",
                    "重试",
                    (dialog, which) -> {
                      WaitDialog.show(CollectionInfoBanksActivity.this, "重置入网中");
                      queryProgressStatus();
                    },
                    "取消",
                    (dialog, which) -> {
                      SupplierApplication imdata = ((SupplierApplication) getApplicationContext());
                      imdata.imdata.setUserLoginState(false);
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

  /* 提交结算账户*/
  private void bankCard() {

    // Submits the trimmed text of etBankCode as contraryAccount together with the supplier id.
    // Only code 2000 with status OK leads on to the success dialog.
    SupplierApplication imdata = ((SupplierApplication) getApplicationContext());
    UserInfoBean userInfoBean = imdata.imdata.getUserInfoBean();

    Map<String, Object> params = new HashMap<>();
    JSONObject data = new JSONObject();
    data.put("supplierId", userInfoBean.getSupplierId());
    data.put("contraryAccount", etBankCode.getText().toString().trim());
    params.put("data", data);
    String sign =
        ApiSignGateway.getSignAll(
            params, this, 2, getAuthorizationAccessToken(), true);
    params.put("sign", sign);
    String s = JSON.toJSONString(params);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    UrlUtils urlUtils = new UrlUtils();
    String url_save_shanghu = urlUtils.api_gateway_bankCard;

    OkGo.<String>post(url_save_shanghu, true, true, this)
        .tag(url_save_shanghu)
        .upRequestBody(requestBody)
        .headers("sys-id", "2019")
        .headers("Authorization-accessToken", getAuthorizationAccessToken())
        .headers("user-token", getuserToken())
        .execute(
            new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {

                  GatewayReturnBean bean =
                      JSON.parseObject(response.body(), GatewayReturnBean.class);
                  int code = bean.getCode();
                  String msg = bean.getMessage();
                  if (code == 2000) {
                    Bundle mmbundle = new Bundle();

                    // Any exception from parsing or reading the response is caught below and
                    // reported to the user with a message.
                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {

                      // 提交资料成功 弹框
                      showSuccessDialog();

                    }

                  } else {
                    // Handles session expiry in the same way as the progress query: login state
                    // cleared, login screen opened, all tracked activities finished.
                    if (code == 99204) {
                      WaitDialog.dismiss();
                      MessageDialog.show(
                          CollectionInfoBanksActivity.this,
                          "",
                          "\n登录已失效，请重新登录！",
                          "确定",
                          (dialog, which) -> {
                            dialog.dismiss();
                            SupplierApplication imdata =
                                ((SupplierApplication) getApplicationContext());
                            imdata.imdata.setUserLoginState(false);
                            gotoActivity(CollectionInfoBanksActivity.this, LoginActivity.class, true, 0x0f);
                            AppManager.getAppManager().finishAllActivity();
                          });
                    } else {
                      WaitDialog.dismiss();
                      MessageDialog.show(CollectionInfoBanksActivity.this, "", "\n" + msg);
                    }
                  }
                } catch (Exception e) {
                  MessageDialog.show(CollectionInfoBanksActivity.this, "", "\n数据异常，请稍后重试！");
                }
              }

              @Override
              public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Network failure offers 重试, which shows a wait dialog and resubmits the same
                // field contents, or 取消, which marks the user logged out.
                SelectDialog.show(
                    CollectionInfoBanksActivity.this,
                    "",
                    "\n网络连接超时！",
                    "重试",
                    (dialog, which) -> {
                      WaitDialog.show(CollectionInfoBanksActivity.this, "获取用户信息中");
                      bankCard();
                    },
                    "取消",
                    (dialog, which) -> {
                      SupplierApplication imdata = ((SupplierApplication) getApplicationContext());
                      imdata.imdata.setUserLoginState(false);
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

  /* 重置入网*/
  private void resetting() {

    // Asks the gateway to reset the record, sending the user code as userId along with the
    // supplier id. On code 2000 with status OK it returns result 102 and closes, the same result
    // the success dialog's confirm button sets.
    SupplierApplication imdata = ((SupplierApplication) getApplicationContext());
    UserInfoBean userInfoBean = imdata.imdata.getUserInfoBean();

    Map<String, Object> params = new HashMap<>();
    JSONObject data = new JSONObject();
    data.put("userId", getUserCode());
    data.put("supplierId", userInfoBean.getSupplierId());
    params.put("data", data);
    String sign =
        ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
    params.put("sign", sign);
    String s = JSON.toJSONString(params);
    RequestBody requestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    UrlUtils urlUtils = new UrlUtils();
    String url_save_shanghu = urlUtils.api_gateway_resetting;

    OkGo.<String>post(url_save_shanghu, true, true, this)
        .tag(url_save_shanghu)
        .upRequestBody(requestBody)
        .headers("sys-id", "2019")
        .headers("Authorization-accessToken", getAuthorizationAccessToken())
        .headers("user-token", getuserToken())
        .execute(
            new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {

                  GatewayReturnBean bean =
                      JSON.parseObject(response.body(), GatewayReturnBean.class);
                  int code = bean.getCode();
                  String msg = bean.getMessage();
                  if (code == 2000) {
                    Bundle mmbundle = new Bundle();

                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                      setResult(102);
                      finish();
                    }

                  } else {
                    if (code == 99204) {
                      WaitDialog.dismiss();
                      MessageDialog.show(
                          CollectionInfoBanksActivity.this,
                          "",
                          "\n登录已失效，请重新登录！",
                          "确定",
                          (dialog, which) -> {
                            dialog.dismiss();
                            SupplierApplication imdata =
                                ((SupplierApplication) getApplicationContext());
                            imdata.imdata.setUserLoginState(false);
                            gotoActivity(CollectionInfoBanksActivity.this, LoginActivity.class, true, 0x0f);
                            AppManager.getAppManager().finishAllActivity();
                          });
                    } else {
                      WaitDialog.dismiss();
                      MessageDialog.show(CollectionInfoBanksActivity.this, "", "\n" + msg);
                    }
                  }
                } catch (Exception e) {
                  MessageDialog.show(CollectionInfoBanksActivity.this, "", "\n数据异常，请稍后重试！");
                }
              }

              @Override
              public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On timeout the retry button calls resetting() again, rebuilding and re-signing
                // the request from the current user data.
                SelectDialog.show(
                    CollectionInfoBanksActivity.this,
                    "",
                    "\n网络连接超时！",
                    "重试",
                    (dialog, which) -> {
                      WaitDialog.show(CollectionInfoBanksActivity.this, "获取用户信息中");
                      resetting();
                    },
                    "取消",
                    (dialog, which) -> {
                      SupplierApplication imdata = ((SupplierApplication) getApplicationContext());
                      imdata.imdata.setUserLoginState(false);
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

  /**
   * The dialog and its builder are kept in fields so that the countdown handler and the confirm
   * listener can reach them after showSuccessDialog returns.
   */
  ShowSuccessDialog successInfoDialog = null;
  ShowSuccessDialog.Builder successInfoBuilder = null;

  /**
   * Drops any earlier dialog and builder, shows a fresh dialog, starts the countdown and sets the
   * review message.
   */
  private void showSuccessDialog() {

    if (successInfoBuilder != null) {
      successInfoBuilder = null;
    }
    // An earlier dialog is dismissed before being replaced, so repeated successful submits leave
    // only one dialog on screen.
    if (successInfoDialog != null) {
      successInfoDialog.dismiss();
      successInfoDialog = null;
    }
    successInfoBuilder = new ShowSuccessDialog.Builder(this);
    successInfoDialog = successInfoBuilder.create();
    successInfoDialog.show();

    // The builder is assigned just above, so the handler's first tick finds the button it updates.
    startCountdown();
    successInfoBuilder.getMsg1().setText("您上传的结算账户待审核，审核通过后即可提现");

    successInfoBuilder
        .getRechargeButton()
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The countdown keeps the button disabled until the count reaches 0, so this
                // listener can act only after about five seconds. It clears both references,
                // dismisses the dialog and ends the screen with result 102.
                if (successInfoBuilder != null) {
                  successInfoBuilder = null;
                }
                if (successInfoDialog != null) {
                  successInfoDialog.dismiss();
                  successInfoDialog = null;
                }
                setResult(102);
                finish();
              }
            });
  }
}
