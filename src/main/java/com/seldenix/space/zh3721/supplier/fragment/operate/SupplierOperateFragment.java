package com.seldenix.space.zh3721.supplier.fragment.operate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.operate.OperateMenuAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.fragment.BaseFragmentNew;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.HomeMenuShowBean;
import com.seldenix.space.zh3721.supplier.bean.account.StoreMenuBean;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.collection.CollectionYiShengActivity;
import com.seldenix.space.zh3721.supplier.ui.collection.CollectionYishengInfoActivity;
import com.seldenix.space.zh3721.supplier.ui.good.GoodListActivity;
import com.seldenix.space.zh3721.supplier.ui.good.GoodLoanListActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.GoodCommitReportActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.GoodManagerActivity;
import com.seldenix.space.zh3721.supplier.ui.home.SupplierMainActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.set.SettingActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.account.AccountManagerListActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.details.BalanceDetailsActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.details.TotalExpenditureActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.details.TotalIncomeActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.details.UnSettledDetailsActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.operation.NoticeActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.withdrawal.WithdrawalActivity;
import com.seldenix.space.zh3721.supplier.ui.tools.withdrawal.WithdrawalRecordActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.SerializableHashMap;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.MyGridView;
import com.seldenix.space.zh3721.supplier.widget.ShowLoadImageInfoDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class SupplierOperateFragment extends BaseFragmentNew implements OnRefreshListener, OperateMenuAdapter.HomeItemClick, View.OnClickListener {

    public static final String MUNE_TYP5 = "借货商品";

    Unbinder unbinder;

    OperateMenuAdapter gpHomeMenuAdapter = null;
    List<HomeMenuShowBean> showMenus = new ArrayList<>();
    private int isAdmin = 1;// 店铺管理员0 1

    ShowLoadImageInfoDialog imgInfoDialog = null;
    ShowLoadImageInfoDialog.Builder imgInfoBuilder = null;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;

    @BindView(R.id.iv_shop_right)
    ImageButton ivShopRight;
    @BindView(R.id.iv_shop_left)
    ImageButton ivShopLeft;

    @BindView(R.id.tv_unsettlement)
    TextView tvUnsettlement;
    @BindView(R.id.lin_unsettlement)
    LinearLayout linUnsettlement;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.lin_account_balance)
    LinearLayout linAccountBalance;
    @BindView(R.id.tv_accumulated_income)
    TextView tvAccumulatedIncome;
    @BindView(R.id.lin_accumulated_income)
    LinearLayout linAccumulatedIncome;
    @BindView(R.id.tv_accumulated_withdrawal)
    TextView tvAccumulatedWithdrawal;
    @BindView(R.id.lin_accumulated_withdrawal)
    LinearLayout linAccumulatedWithdrawal;

    @BindView(R.id.gv_show_menu)
    MyGridView gvShowMenu;
    @BindView(R.id.tv_reg_withdrawal)
    TextView tvRegWithdrawal;

    @BindView(R.id.tv_accumulated_expend)
    TextView tv_accumulated_expend;
    @BindView(R.id.lin_accumulated_expend)
    LinearLayout lin_accumulated_expend;

    @BindView(R.id.ll_profit)
    LinearLayout llProfit;

    public static SupplierOperateFragment newInstance() {
        SupplierOperateFragment fragment = new SupplierOperateFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_supplier_operate, null);
        unbinder = ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        queryAccountAmount();
        selectUnReadCounts();
    }

    private void initListener() {
        UserInfoBean userInfoBean = ((SupplierApplication) getActivity().getApplicationContext()).imdata.getUserInfoBean();
        if (userInfoBean != null) {
            String storeName = userInfoBean.getStoreName();
            isAdmin = userInfoBean.getIsAdmin();// 店铺管理员 0-子账户 1-管理员

            if (!StringUtils.isEmpty(storeName)) {
                tvStoreName.setText(storeName);
            } else {
                tvStoreName.setText("我的");
            }
        } else {
            tvStoreName.setText("我的");
        }

        swipeToLoadLayout.setOnRefreshListener(this);

        linAccountBalance.setOnClickListener(this);
        linUnsettlement.setOnClickListener(this);
        linAccumulatedIncome.setOnClickListener(this);
        lin_accumulated_expend.setOnClickListener(this);
        tvRegWithdrawal.setOnClickListener(this);
        linAccumulatedWithdrawal.setOnClickListener(this);
        tvRegWithdrawal.setOnClickListener(this);
        ivShopRight.setOnClickListener(this);

        swipeToLoadLayout.setOnRefreshListener(this);
        ivShopRight.setOnClickListener(this);

        if (isAdmin == 0) {
            selectUserPrivilegeByUserId();
        } else {
            if (isAdmin == 1) {
                HomeMenuShowBean homeMenuShowBean = new HomeMenuShowBean();
                homeMenuShowBean.setNormal(true);
                homeMenuShowBean.setShowText("商品提报");
                showMenus.add(homeMenuShowBean);

                HomeMenuShowBean homeMenuShowBean1 = new HomeMenuShowBean();
                homeMenuShowBean1.setNormal(true);
                homeMenuShowBean1.setShowText("商品管理");
                showMenus.add(homeMenuShowBean1);
                HomeMenuShowBean loanMenuShowBean = new HomeMenuShowBean();
                loanMenuShowBean.setNormal(true);
                loanMenuShowBean.setShowText(MUNE_TYP5);
                showMenus.add(loanMenuShowBean);

                HomeMenuShowBean homeMenuShowBean2 = new HomeMenuShowBean();
                homeMenuShowBean2.setNormal(true);
                homeMenuShowBean2.setShowText("账号管理");
                showMenus.add(homeMenuShowBean2);

                HomeMenuShowBean homeMenuShowBean3 = new HomeMenuShowBean();
                homeMenuShowBean3.setNormal(true);
                homeMenuShowBean3.setShowText("结算账户");
                showMenus.add(homeMenuShowBean3);

                HomeMenuShowBean homeMenuShowBean4 = new HomeMenuShowBean();
                homeMenuShowBean4.setNormal(true);
                homeMenuShowBean4.setShowText("客服");
                showMenus.add(homeMenuShowBean4);

                HomeMenuShowBean homeMenuShowBean5 = new HomeMenuShowBean();
                homeMenuShowBean5.setNormal(true);
                homeMenuShowBean5.setShowText("设置");
                showMenus.add(homeMenuShowBean5);
            }
        }
        gpHomeMenuAdapter = new OperateMenuAdapter(showMenus, getActivity(), this, (NormalActivity) getActivity());
        gvShowMenu.setAdapter(gpHomeMenuAdapter);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        NormalActivity activity = (NormalActivity) getActivity();
        SupplierApplication app = (SupplierApplication) getActivity().getApplication();
        switch (v.getId()) {
            case R.id.lin_account_balance:// 账户余额
                goToActivity(getActivity(), BalanceDetailsActivity.class);
                break;
            case R.id.lin_accumulated_expend:// 累计支出
                goToActivity(getActivity(), TotalExpenditureActivity.class);
                break;
            case R.id.iv_shop_right:// 消息通知
                Intent i30 = new Intent(getActivity(), NoticeActivity.class);
                startActivityForResult(i30, 3300);
                break;
            case R.id.lin_accumulated_income:// 累计收入
                goToActivity(getActivity(), TotalIncomeActivity.class);
                break;
            case R.id.lin_unsettlement://未结算
                goToActivity(getActivity(), UnSettledDetailsActivity.class);
                break;
            case R.id.lin_accumulated_withdrawal:// 累计提现
                Intent i3 = new Intent(getActivity(), WithdrawalRecordActivity.class);
                startActivityForResult(i3, 3300);
                break;
            case R.id.tv_reg_withdrawal:// 常规提现
                goToActivity(getActivity(), WithdrawalActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        swipeToLoadLayout.setRefreshing(false);
        queryAccountAmount();
        selectUnReadCounts();
        UserInfoBean userInfoBean = ((SupplierApplication) getActivity().getApplicationContext()).imdata.getUserInfoBean();
        if (userInfoBean != null) {
            String storeName = userInfoBean.getStoreName();
            isAdmin = userInfoBean.getIsAdmin();// 店铺管理员 0-子账户 1-管理员

            if (!StringUtils.isEmpty(storeName)) {
                tvStoreName.setText(storeName);
            } else {
                tvStoreName.setText("我的");
            }
        } else {
            tvStoreName.setText("我的");
        }
        if (isAdmin == 0) {
            selectUserPrivilegeByUserId();
        }
    }

    @Override
    public void itemClick(int m) {
        HomeMenuShowBean homeMenuShowBean = showMenus.get(m);
        NormalActivity activity = (NormalActivity) getActivity();
        if (homeMenuShowBean != null) {
            String showText = homeMenuShowBean.getShowText();
            if (showText.equals("商品提报")) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodType", 2);
                goToActivity(getActivity(), GoodCommitReportActivity.class, bundle);
            } else if (showText.equals("商品管理")) {
                goToActivity(getActivity(), GoodManagerActivity.class);
            } else if (showText.equals("代发商品") || showText.equals("总部集采(平台自营)")) {
                Bundle bundle = new Bundle();
                bundle.putInt("isSubstitute", showText.equals("代发商品") ? 1 : 0);
                goToActivity(getActivity(), GoodListActivity.class, bundle);
            } else if (MUNE_TYP5.equals(showText)) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodType", 2);
                goToActivity(getActivity(), GoodLoanListActivity.class, bundle);
            } else if (showText.equals("账号管理")) {
                goToActivity(getActivity(), AccountManagerListActivity.class);
            } else if (showText.equals("客服")) {
                activity.isCallPhones("\n400-0000000");
            } else if (showText.equals("设置")) {
                goToActivity(getActivity(), SettingActivity.class);
            } else if (showText.equals("结算账户")) {
                querySupplierRegistrationState();
            }
        }
    }

    private void querySupplierRegistrationState() {
        NormalActivity activity = (NormalActivity) getActivity();
        Map<String, Object> maps = new HashMap<String, Object>();
        JSONObject map = new JSONObject();

        map.put("supplierId", activity.getSupplierId());

        maps.put("data", map);
        // 获取sign
        String sign = ApiSignGateway.getSignAll(maps, getActivity(), 2, activity.getAuthorizationAccessToken(), true);
        maps.put("sign", sign);
        // json
        String jsonBody = JSON.toJSONString(maps);
        // post
        String postUrl = new UrlUtils().api_gateway_supplierRegistrationState;
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonBody);
        PostRequest<String> request = OkGo.<String>post(postUrl, true, true, (SupplierMainActivity) getActivity())//
                .tag(postUrl)//
                .upRequestBody(requestBody)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", activity.getAuthorizationAccessToken())
                .headers("user-token", activity.getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int code2 = gatewayReturnBean.getCode();// 成功 2000 token失效 99204
                    String message = gatewayReturnBean.getMessage();// 信息
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    } else {
                        String data = gatewayReturnBean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            if (jsonObject != null) {
                                if (jsonObject.containsKey("easyPayVirtualState")) {
                                    int easyPayVirtualState = jsonObject.getInteger("easyPayVirtualState");
                                    if (easyPayVirtualState == 0) {// 未开户
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isRegister", true);// 注册
                                        goToActivity(getActivity(), CollectionYiShengActivity.class, bundle);
                                    } else if (easyPayVirtualState == 4) {
                                        goToActivity(getActivity(), CollectionYishengInfoActivity.class);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(getActivity(), "获取用户信息中");
                        querySupplierRegistrationState();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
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
            }
        });
    }

    private void queryAccountAmount() {
        NormalActivity activity = (NormalActivity) getActivity();
        Map<String, Object> maps = new HashMap<String, Object>();
        JSONObject map = new JSONObject();

        map.put("supplierId", activity.getSupplierId());

        maps.put("data", map);
        // 获取sign
        String sign = ApiSignGateway.getSignAll(maps, getActivity(), 2, activity.getAuthorizationAccessToken(), true);
        maps.put("sign", sign);
        // json
        String jsonBody = JSON.toJSONString(maps);
        // post
        String postUrl = new UrlUtils().api_gateway_queryAccountAmount;
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonBody);
        PostRequest<String> request = OkGo.<String>post(postUrl, true, true, (SupplierMainActivity) getActivity())//
                .tag(postUrl)//
                .upRequestBody(requestBody)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", activity.getAuthorizationAccessToken())
                .headers("user-token", activity.getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();// 成功 2000 token失效 99204
                    String message = gatewayReturnBean.getMessage();// 信息
                    if (code == 2000) {
                        if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        } else {
                            String data = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                if (jsonObject != null) {//待结算金额
                                    if (jsonObject.containsKey("unsettleAmount")) {
                                        String unsettleAmount = jsonObject.getString("unsettleAmount");
                                        if (!StringUtils.isEmpty(unsettleAmount)) {
                                            tvUnsettlement.setText(unsettleAmount);
                                        } else {
                                            tvUnsettlement.setText("0");
                                        }
                                    } else {
                                        tvUnsettlement.setText("0");
                                    }
                                } else {
                                    tvUnsettlement.setText("0");
                                }
                                if (jsonObject != null) {//可提现金额
                                    if (jsonObject.containsKey("withdrawAbleAmount")) {
                                        String withdrawAbleAmount = jsonObject.getString("withdrawAbleAmount");
                                        if (!StringUtils.isEmpty(withdrawAbleAmount)) {
                                            tvAccountBalance.setText(withdrawAbleAmount);
                                        } else {
                                            tvAccountBalance.setText("0");
                                        }
                                    } else {
                                        tvAccountBalance.setText("0");
                                    }
                                } else {
                                    tvAccountBalance.setText("0");
                                }
                                if (jsonObject != null) {//累计收入
                                    if (jsonObject.containsKey("totalIncomeAmount")) {
                                        String totalIncomeAmount = jsonObject.getString("totalIncomeAmount");
                                        if (!StringUtils.isEmpty(totalIncomeAmount)) {
                                            tvAccumulatedIncome.setText(totalIncomeAmount);
                                        } else {
                                            tvAccumulatedIncome.setText("0");
                                        }
                                    } else {
                                        tvAccumulatedIncome.setText("0");
                                    }
                                } else {
                                    tvAccumulatedIncome.setText("0");
                                }
                                if (jsonObject != null) {//已提现金额
                                    if (jsonObject.containsKey("totalWithdrawAmount")) {
                                        String totalWithdrawAmount = jsonObject.getString("totalWithdrawAmount");
                                        if (!StringUtils.isEmpty(totalWithdrawAmount)) {
                                            tvAccumulatedWithdrawal.setText(totalWithdrawAmount);
                                        } else {
                                            tvAccumulatedWithdrawal.setText("0");
                                        }
                                    } else {
                                        tvAccumulatedWithdrawal.setText("0");
                                    }
                                } else {
                                    tvAccumulatedWithdrawal.setText("0");
                                }
                                if (jsonObject != null) {//消耗金额
                                    if (jsonObject.containsKey("totalOutcomeAmount")) {
                                        String totalOutcomeAmount = jsonObject.getString("totalOutcomeAmount");
                                        if (!StringUtils.isEmpty(totalOutcomeAmount)) {
                                            tv_accumulated_expend.setText(totalOutcomeAmount);
                                        } else {
                                            tv_accumulated_expend.setText("0");
                                        }
                                    } else {
                                        tv_accumulated_expend.setText("0");
                                    }
                                } else {
                                    tv_accumulated_expend.setText("0");
                                }
                                if (isAdmin == 0) {
                                    if (!activity.isCheckUserPermissionReturn(1)) {
                                        tvUnsettlement.setText("0");
                                        tvAccountBalance.setText("0");
                                        tvAccumulatedIncome.setText("0");
                                        tvAccumulatedWithdrawal.setText("0");
                                        linAccountBalance.setClickable(false);
                                        linUnsettlement.setClickable(false);
                                        linAccumulatedIncome.setClickable(false);
                                        linAccumulatedWithdrawal.setClickable(false);
                                    }
                                }
                            }
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                goToActivity(getActivity(), LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    }
                } catch (Exception e) {
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(getActivity(), "获取用户信息中");
                        queryAccountAmount();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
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
            }
        });
    }

    private void requestCamera() {
        requestPermission(new String[]{"android.permission.CAMERA"}, new PermissionHandlerFragment() {
            @Override
            public void onDenied() {
                Toasty.normal(getActivity(), "您拒绝了").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.normal(getActivity(), "您拒绝了").show();
            }

            @Override
            public void onGranted() {
            }
        });
    }

    private void requestRecored() {
        requestPermission(new String[]{"android.permission.RECORD_AUDIO"},
                new PermissionHandlerFragment() {
                    @Override
                    public void onGranted() {
                        useRecord();
                    }

                    @Override
                    public void onDenied() {
                        Toasty.normal(getActivity(), "您拒绝了").show();
                    }

                    @Override
                    public void onNeverAsk() {
                        Toasty.normal(getActivity(), "您拒绝了").show();
                    }
                });
    }

    private void useRecord() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3300) {
            queryAccountAmount();
        }
    }

    private void selectUnReadCounts() {
        NormalActivity activity = (NormalActivity) getActivity();
        Map<String, Object> maps = new HashMap<String, Object>();
        JSONObject map = new JSONObject();

        map.put("userId", activity.getUserCode());

        maps.put("data", map);
        // 获取sign
        String sign = ApiSignGateway.getSignAll(maps, getActivity(), 2, activity.getAuthorizationAccessToken(), true);
        maps.put("sign", sign);
        // json
        String jsonBody = JSON.toJSONString(maps);
        // post
        String postUrl = new UrlUtils().api_gateway_selectUnReadCounts;
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonBody);
        PostRequest<String> request = OkGo.<String>post(postUrl, true, true, (SupplierMainActivity) getActivity())//
                .tag(postUrl)//
                .upRequestBody(requestBody)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", activity.getAuthorizationAccessToken())
                .headers("user-token", activity.getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();// 成功 2000 token失效 99204
                    String message = gatewayReturnBean.getMessage();// 信息
                    if (code == 2000) {
                        if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        } else {
                            String data = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                if (jsonObject != null) {
                                    if (jsonObject.containsKey("unReadCount")) {
                                        int unReadCount = jsonObject.getInteger("unReadCount");
                                        if (unReadCount > 99) {
                                            tvMsgNumber.setVisibility(View.VISIBLE);
                                            tvMsgNumber.setText("99+");
                                        } else {
                                            tvMsgNumber.setVisibility(View.VISIBLE);
                                            if (unReadCount == 0) {
                                                tvMsgNumber.setVisibility(View.GONE);
                                            } else {
                                                tvMsgNumber.setText("" + unReadCount);
                                            }
                                        }
                                    } else {
                                        tvMsgNumber.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvMsgNumber.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                goToActivity(getActivity(), LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(getActivity(), "获取用户信息中");
                        selectUnReadCounts();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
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
            }
        });
    }

    private void selectUserPrivilegeByUserId() {
        if (showMenus != null && showMenus.size() > 0) {
            showMenus.clear();
        }
        HomeMenuShowBean homeMenuShowBean = new HomeMenuShowBean();
        homeMenuShowBean.setNormal(true);
        homeMenuShowBean.setShowText("代发商品");
        showMenus.add(homeMenuShowBean);
        HomeMenuShowBean homeMenuShowBean1 = new HomeMenuShowBean();
        homeMenuShowBean1.setNormal(true);
        homeMenuShowBean1.setShowText("总部集采(平台自营)");
        showMenus.add(homeMenuShowBean1);

        NormalActivity activity = (NormalActivity) getActivity();
        SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
        Map<String, Object> maps = new HashMap<String, Object>();
        JSONObject map = new JSONObject();

        map.put("userId", activity.getUserCode());

        maps.put("data", map);
        // 获取sign
        String sign = ApiSignGateway.getSignAll(maps, getActivity(), 2, activity.getAuthorizationAccessToken(), true);
        maps.put("sign", sign);
        // json
        String jsonBody = JSON.toJSONString(maps);
        // post
        String postUrl = new UrlUtils().api_gateway_selectUserPrivilegeByUserId;
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonBody);
        PostRequest<String> request = OkGo.<String>post(postUrl, true, true, activity)//
                .tag(postUrl)//
                .upRequestBody(requestBody)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", activity.getAuthorizationAccessToken())
                .headers("user-token", activity.getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();// 成功 2000 token失效 99204
                    String message = gatewayReturnBean.getMessage();// 信息
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                if (jsonObject != null) {
                                    if (jsonObject.containsKey("privilegeIds")) {
                                        String privilegeIds = jsonObject.getString("privilegeIds");
                                        if (!StringUtils.isEmpty(privilegeIds)) {
                                            if (!privilegeIds.equals("[]")) {
                                                List<StoreMenuBean> storeMenuBeans = JSON.parseObject(privilegeIds, new TypeReference<ArrayList<StoreMenuBean>>() {
                                                });
                                                if (storeMenuBeans != null && storeMenuBeans.size() > 0) {
                                                    SerializableHashMap serializableHashMap = (SerializableHashMap) app.imdata.getBean("PERMISSION_LIST");
                                                    Map<String, Boolean> bigMap;
                                                    if (serializableHashMap != null) {
                                                        bigMap = serializableHashMap.getMap();
                                                        if (bigMap ==null || bigMap.size() <= 0 || bigMap.size() >= 300) {
                                                            bigMap = new HashMap<String, Boolean>();
                                                            for (int i = 0; i < 300; i++) {
                                                                bigMap.put("" + i, false);
                                                            }
                                                            serializableHashMap = new SerializableHashMap();
                                                            serializableHashMap.setMap(bigMap);
                                                            app.imdata.putBean(serializableHashMap, "PERMISSION_LIST");
                                                        } else if (bigMap != null && bigMap.size() > 0 && bigMap.size() < 300) {
                                                            for (int i = 50; i < 300; i++) {
                                                                bigMap.put("" + i, false);
                                                                serializableHashMap = new SerializableHashMap();
                                                                serializableHashMap.setMap(bigMap);
                                                                app.imdata.putBean(serializableHashMap, "PERMISSION_LIST");
                                                            }
                                                        }
                                                    } else {
                                                        bigMap = new HashMap<String, Boolean>();
                                                        for (int i = 0; i < 300; i++) {
                                                            bigMap.put("" + i, false);
                                                        }
                                                        serializableHashMap = new SerializableHashMap();
                                                        serializableHashMap.setMap(bigMap);
                                                        app.imdata.putBean(serializableHashMap, "PERMISSION_LIST");
                                                    }
                                                    bigMap = serializableHashMap.getMap();
                                                    Set<String> keySet0 = bigMap.keySet();
                                                    for (String key : keySet0) {
                                                        bigMap.put(key, false);
                                                    }
                                                    for (int i = 0; i < storeMenuBeans.size(); i++) {
                                                        Set<String> keySet = bigMap.keySet();
                                                        for (String key : keySet) {
                                                            if (key.equals("" + storeMenuBeans.get(i).getPrivilegeId())) {
                                                                bigMap.put("" + storeMenuBeans.get(i).getPrivilegeId(), true);
                                                            }
                                                        }
                                                    }
                                                    serializableHashMap.setMap(bigMap);
                                                    app.imdata.putBean(serializableHashMap, "PERMISSION_LIST");

                                                    if (bigMap != null && bigMap.size() > 0) {
                                                        if (bigMap.get("4")) {
                                                            HomeMenuShowBean homeMenuShowBean = new HomeMenuShowBean();
                                                            homeMenuShowBean.setNormal(true);
                                                            homeMenuShowBean.setShowText("商品提报");
                                                            showMenus.add(homeMenuShowBean);
                                                        }
                                                        if (!bigMap.get("1")) {
                                                            tvUnsettlement.setText("0");
                                                            tvAccountBalance.setText("0");
                                                            tvAccumulatedIncome.setText("0");
                                                            tvAccumulatedWithdrawal.setText("0");
                                                            linAccountBalance.setClickable(false);
                                                            linUnsettlement.setClickable(false);
                                                            linAccumulatedIncome.setClickable(false);
                                                            linAccumulatedWithdrawal.setClickable(false);
                                                        }
                                                        if (bigMap.get("2")) {
                                                            tvRegWithdrawal.setVisibility(View.VISIBLE);
                                                        } else {
                                                            tvRegWithdrawal.setClickable(false);
                                                            tvRegWithdrawal.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        HomeMenuShowBean homeMenuShowBean4 = new HomeMenuShowBean();
                        homeMenuShowBean4.setNormal(true);
                        homeMenuShowBean4.setShowText("客服");
                        showMenus.add(homeMenuShowBean4);

                        HomeMenuShowBean homeMenuShowBean5 = new HomeMenuShowBean();
                        homeMenuShowBean5.setNormal(true);
                        homeMenuShowBean5.setShowText("设置");
                        showMenus.add(homeMenuShowBean5);
                    } else if (code == 99204) {
                        HomeMenuShowBean homeMenuShowBean4 = new HomeMenuShowBean();
                        homeMenuShowBean4.setNormal(true);
                        homeMenuShowBean4.setShowText("客服");
                        showMenus.add(homeMenuShowBean4);

                        HomeMenuShowBean homeMenuShowBean5 = new HomeMenuShowBean();
                        homeMenuShowBean5.setNormal(true);
                        homeMenuShowBean5.setShowText("设置");
                        showMenus.add(homeMenuShowBean5);

                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                goToActivity(getActivity(), LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        HomeMenuShowBean homeMenuShowBean4 = new HomeMenuShowBean();
                        homeMenuShowBean4.setNormal(true);
                        homeMenuShowBean4.setShowText("客服");
                        showMenus.add(homeMenuShowBean4);

                        HomeMenuShowBean homeMenuShowBean5 = new HomeMenuShowBean();
                        homeMenuShowBean5.setNormal(true);
                        homeMenuShowBean5.setShowText("设置");
                        showMenus.add(homeMenuShowBean5);

                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                    gpHomeMenuAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(getActivity(), "加载中");
                        selectUserPrivilegeByUserId();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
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
            }
        });
    }

    private void queryProgressStatus() {
        NormalActivity activity = (NormalActivity) getActivity();
        UserInfoBean userInfoBean = ((SupplierApplication) getActivity().getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> maps = new HashMap<String, Object>();
        JSONObject map = new JSONObject();

        map.put("supplierId", userInfoBean.getSupplierId());

        maps.put("data", map);
        // 获取sign
        String sign = ApiSignGateway.getSignAll(maps, getActivity(), 2, activity.getAuthorizationAccessToken(), true);
        maps.put("sign", sign);
        // json
        String jsonBody = JSON.toJSONString(maps);
        // post
        String postUrl = new UrlUtils().api_gateway_queryProgress_Status;
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonBody);
        PostRequest<String> request = OkGo.<String>post(postUrl, true, true, activity)//
                .tag(postUrl)//
                .upRequestBody(requestBody)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", activity.getAuthorizationAccessToken())
                .headers("user-token", activity.getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();// 成功 2000 token失效 99204
                    String message = gatewayReturnBean.getMessage();// 信息
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        } else {
                            String data = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                int progress_status = 0;
                                if (jsonObject != null) {
                                    if (jsonObject.containsKey("progress_status")) {
                                        progress_status = jsonObject.getInteger("progress_status");
                                    }
                                }
                                int supplierType = 1;
                                if (jsonObject != null) {
                                    if (jsonObject.containsKey("supplierType")) {
                                        supplierType = Integer.parseInt(jsonObject.getString("supplierType"));
                                    }
                                }
                                if (jsonObject != null) {
                                    if (jsonObject.containsKey("progress_status")) {
                                        int progressStatus = Integer.parseInt(jsonObject.getString("progress_status"));
                                    }
                                }
                            }
                        }
                    } else if (code == 99204) {
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                goToActivity(getActivity(), LoginActivity.class);
                                getActivity().finish();
                            }
                        });
                    } else {
                        MessageDialog.show(getActivity(), "入网进度", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(getActivity(), "重置入网中");
                        queryProgressStatus();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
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
            }
        });
    }

    private void queryNewProgressStatus() {
        NormalActivity activity = (NormalActivity) getActivity();
        UserInfoBean userInfoBean = ((SupplierApplication) getActivity().getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> maps = new HashMap<String, Object>();
        JSONObject map = new JSONObject();

        map.put("supplierId", userInfoBean.getSupplierId());

        maps.put("data", map);
        // 获取sign
        String sign = ApiSignGateway.getSignAll(maps, getActivity(), 2, activity.getAuthorizationAccessToken(), true);
        maps.put("sign", sign);
        // json
        String jsonBody = JSON.toJSONString(maps);
        // post
        String postUrl = new UrlUtils().api_gateway_queryProgress_Status;
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonBody);
        PostRequest<String> request = OkGo.<String>post(postUrl, true, true, activity)//
                .tag(postUrl)//
                .upRequestBody(requestBody)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", activity.getAuthorizationAccessToken())
                .headers("user-token", activity.getuserToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();// 成功 2000 token失效 99204
                    String message = gatewayReturnBean.getMessage();// 信息
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        } else {
                            String data = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                int progress_status = 0;
                                if (jsonObject != null) {
                                    if (jsonObject.containsKey("progress_status")) {
                                        progress_status = Integer.parseInt(jsonObject.getString("progress_status"));
                                    }
                                }
                                if (progress_status == 0) {
                                    showSignDialog();
                                } else {
                                    String string = tvAccountBalance.getText().toString().trim();
                                    double yue = 0;
                                    try {
                                        yue = Double.parseDouble(string);
                                        if (yue <= 0) {
                                            Toasty.normal(activity, "账户余额小于0，不支持提现").show();
                                        } else {
                                            goToActivity(getActivity(), WithdrawalActivity.class);
                                        }
                                    } catch (NumberFormatException e) {
                                        Toasty.normal(activity, "账户余额小于0，不支持提现").show();
                                    }
                                }
                            }
                        }
                    } else if (code == 99204) {
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
                                app.imdata.setUserLoginState(false);
                                goToActivity(getActivity(), LoginActivity.class);
                                getActivity().finish();
                            }
                        });
                    } else {
                        MessageDialog.show(getActivity(), "入网进度", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(getActivity(), "重置入网中");
                        queryNewProgressStatus();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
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
            }
        });
    }

    private void showSignDialog() {
        if (imgInfoBuilder != null) {
            imgInfoBuilder = null;
        }
        if (imgInfoDialog != null) {
            imgInfoDialog.dismiss();
            imgInfoDialog = null;
        }
        imgInfoBuilder = new ShowLoadImageInfoDialog.Builder(getActivity());
        imgInfoDialog = imgInfoBuilder.create();
        imgInfoDialog.show();

        imgInfoBuilder.getMsg1().setText("未完成入网信息，请去完善");
        imgInfoBuilder.getExitButton().setText("退出");
        imgInfoBuilder.getRechargeButton().setText("确定");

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

                SupplierApplication app = (SupplierApplication) getActivity().getApplicationContext();
                app.imdata.setUserLoginState(false);
                goToActivity(getActivity(), LoginActivity.class);
                getActivity().finish();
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
                Bundle bundle = new Bundle();//intent跳转携带的数据.
                bundle.putBoolean("isRegister", true);// 注册
                goToActivity(getActivity(), CollectionYiShengActivity.class, bundle);
            }
        });
    }
}
