/*
 * Shows the order records tied to one withdrawal, filtered by a date range and a query type, with
 * a total amount and a record count above the list. onCreate reads the withdrawal id, then
 * initView sets a default one-month range and wires the list, the filter dialog and the time
 * picker, and then onRefresh loads page 1. Every load goes through supplierQueryOrderList, whose
 * callback either replaces or appends to mList depending on loadType, and advances mPage.
 * Confirming a filter, picking a time range and pulling to refresh all restart at page 1, while
 * scrolling to the bottom requests the next page.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.account.SelectTypeAdapter;
import com.seldenix.space.zh3721.supplier.adapter.account.TotalExpenditureAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.account.SelectTypeItemBean;
import com.seldenix.space.zh3721.supplier.bean.account.SupplierQueryOrderItemBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.order.purchase.PurchaseOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierAgentZhiCaiOrderDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.order.user.SupplierUserOrderDetailedActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.DateUtils;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.SelectTypeDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 提现明细
 */
public class WithdrawalDetailsActivity extends NormalActivity implements OnRefreshListener, SkiActivity.ITimeChoose {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.select_time_layout)
    LinearLayout selectTimeLayout;
    @BindView(R.id.iv_date_down)
    ImageView ivDateDown;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Stays 0 when the intent has no "withdrawalId" extra, and is then sent to the server as "0".
     */
    private int withdrawalId;//提现id

    private TotalExpenditureAdapter balanceDetailsAdapter;
    private String mStartTime;
    private String mEndTime;

    /**
     * Index into the four filter labels built in initTypeRecycler. Tapping an item in the dialog
     * updates it at once, but mQueryType only follows it on confirm.
     */
    private int selectTypePosition = 0;//筛选类型
    /**
     * Server code for the list type: "1", "2", "5" or "6", mapped from selectTypePosition in the
     * confirm handler.
     */
    private String mQueryType = "1";//查询类型
    /**
     * The success callback also treats 3 like 1 (replace the list).
     */
    private int loadType = 1;//刷新数据类型，1第一次进页面刷新数据；2加载更多数据
    /**
     * Next page to request. It is reset to 1 by onRefresh and incremented only after a non-empty
     * page arrives, so a failed load-more retries the same page.
     */
    private int mPage = 1;//页码
    private int size = 10;//每页显示的数量 默认为10
    /**
     * The adapter is built on this same list instance, so it is cleared and filled in place rather
     * than reassigned.
     */
    private List<SupplierQueryOrderItemBean.OrderInfo> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);//标题布局类型
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_details);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "提现明细", R.color.colorPrimary);
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("筛选");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        // Extras may be missing entirely, so both the bundle and the key are checked before
        // reading.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {//判空
            if (extras.containsKey("withdrawalId")) {
                withdrawalId = extras.getInt("withdrawalId");//提现id
            }
        }
        // initView must run before onRefresh, because it fills mStartTime and mEndTime, and the
        // first request would otherwise send null dates.
        initView();
        onRefresh();
    }

    private void initView() {
        //默认查询时间是一个月
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls January back to December of the prior year. If today's day does not
        // exist in the previous month, the date is clamped to that month's last day.
        calendar.add(Calendar.MONTH, -1);
        Date time = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mStartTime = simpleDateFormat.format(time);
        // The end time is now, as whole epoch seconds passed as a string. The start time above
        // comes from the same clock shifted back one month.
        mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd HH:mm:ss");
        tvStartTime.setText(mStartTime);
        tvEndTime.setText(mEndTime);
        swipeToLoadLayout.setOnRefreshListener(this);
        setTimeSelectListener(this);
        swipeTarget.useDefaultLoadMore();
        // Initial footer state for this library: the list is not empty and more can be loaded, so
        // the first scroll to the bottom can trigger onLoadMore.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {//当RecyclerView滑动到底部时触发加载更多
                // Marks the response to be appended rather than replacing the list. mPage already
                // points past the last loaded page, so after page 1 succeeds this requests page 2.
                loadType = 2;
                supplierQueryOrderList(withdrawalId, mStartTime, mEndTime, mQueryType, mPage, size);
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        balanceDetailsAdapter = new TotalExpenditureAdapter(this, mList, 2);
        swipeTarget.setAdapter(balanceDetailsAdapter);
        balanceDetailsAdapter.setOnItemClickLister(new TotalExpenditureAdapter.OnItemClickListener() {

            @Override
            public void onClickDetail(int orderId, String orderType) {//查看详情
                // The order type is matched by substring, in this order, and the first match wins.
                // A type matching none of the three opens nothing. Every branch passes the same
                // two extras.
                if (orderType.contains("一件")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);//true，一件代发订单需要减少仓储数量，false 一件代发订单不需要减少仓储数量
                    gotoActivity(WithdrawalDetailsActivity.this, SupplierUserOrderDetailedActivity.class, bundle);
                } else if (orderType.contains("平台")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);//true，一件代发订单需要减少仓储数量，false 一件代发订单不需要减少仓储数量
                    gotoActivity(WithdrawalDetailsActivity.this, PurchaseOrderDetailedActivity.class, bundle);
                } else if (orderType.contains("直采")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putBoolean("isStorageQuantity", true);//true，一件代发订单需要减少仓储数量，false 一件代发订单不需要减少仓储数量
                    gotoActivity(WithdrawalDetailsActivity.this, SupplierAgentZhiCaiOrderDetailActivity.class, bundle);
                }
            }

            @Override
            public void onItemClick(String orderUn, ImageView ivSelectImage) {

            }
        });
        //筛选
        getBtnTitleSave2().setOnClickListener(v -> {
            // A new dialog and builder are created on each tap, so nothing from a previous dialog
            // is reused except selectTypePosition.
            SelectTypeDialog.Builder builder = new SelectTypeDialog.Builder(this);
            SelectTypeDialog dialog = builder.create();
            RecyclerView selectTypeRecyclerView = builder.getSelectTypeRecyclerView();
            //确定
            builder.getConfirmTv().setOnClickListener(v1 -> {
                dialog.dismiss();
                // Example: position 2 sets "5". A position outside 0 to 3 leaves the previous
                // mQueryType unchanged. The list then reloads from page 1.
                switch (selectTypePosition) {
                    case 0://一件代发金额
                        mQueryType = "1";
                        break;
                    case 1://平台采购金额
                        mQueryType = "2";
                        break;
                    case 2://代理商直采金额
                        mQueryType = "5";
                        break;
                    case 3://扣款金额
                        mQueryType = "6";
                        break;
                }
                onRefresh();
            });
            //重置
            builder.getResetTv().setOnClickListener(v12 -> {
                // Reset only moves the selection back to the first type and closes the dialog. It
                // neither changes mQueryType nor reloads, so the shown list keeps the last
                // confirmed type.
                selectTypePosition = 0;
                dialog.dismiss();
            });
            // Pre-selects the current position so the dialog reopens showing the last choice.
            initTypeRecycler(selectTypeRecyclerView, selectTypePosition);//筛选
            dialog.show();
        });
        //自定义时间
        selectTimeLayout.setOnClickListener(v -> {
            // Reads back the labels, which always mirror the last accepted range, so the picker
            // opens on it. Because this activity is registered through setTimeSelectListener, a
            // chosen range comes back through timeChoose.
            mStartTime = tvStartTime.getText().toString();
            mEndTime = tvEndTime.getText().toString();
            initCustomTimePicker8(mStartTime, mEndTime, "");
        });
    }

    /**
     * Builds one item per label and marks only the one at selectType as selected. The click
     * listener only records the tapped position and leaves applying it to the confirm button.
     */
    private void initTypeRecycler(RecyclerView recyclerView, int selectType) {
        List<SelectTypeItemBean> list = new ArrayList<>();
        String[] typeArray = {"一件代发金额", "平台采购金额", "代理商直采金额", "扣款金额"};
        for (int i = 0; i < typeArray.length; i++) {
            SelectTypeItemBean itemBean = new SelectTypeItemBean();
            itemBean.setTypeName(typeArray[i]);
            itemBean.setSelect(selectType == i);
            list.add(itemBean);
        }
        SelectTypeAdapter selectTypeAdapter = new SelectTypeAdapter(this, list);
        // Three columns with four labels gives a first row of three items and a second row holding
        // the fourth.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(selectTypeAdapter);
        selectTypeAdapter.setClickItemListener(new SelectTypeAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(int position) {
                selectTypePosition = position;
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 查询提现明细
     *
     * @param withdrawalId    提现id
     * @param startDate       查询开始时间
     * @param endDate         查询结束时间
     * @param excepDetailType 查询类型
     * @param page            页码
     * @param size            每页显示的数量 默认为10
     */
    private void supplierQueryOrderList(int withdrawalId, String startDate, String endDate, String excepDetailType,
                                        int page, int size) {
        // The body nests the query fields under "data", with paging at the top level. "id" is sent
        // as a string, for example 0 becomes "0".
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("id", withdrawalId + "");
        data.put("beginDate", startDate);
        data.put("endDate", endDate);
        data.put("queryType", excepDetailType);
        map.put("data", data);
        map.put("page", page);
        map.put("size", size);
        // The signature is computed over the map before "sign" is added, so the signature itself
        // is not part of the signed content.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        // The request is tagged with its own URL, so it can be looked up or cancelled by that URL.
        PostRequest<String> stringPostRequest = OkGo.<String>post(urlUtils.api_gateway_supplierQueryWithdrawOrderList, true,
                true, this).tag(urlUtils.api_gateway_supplierQueryWithdrawOrderList).paramsObject(map).upRequestBody(mapToBody(map));
        stringPostRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> resultData) {
                // Both the progress dialog and the pull-to-refresh spinner are stopped before
                // parsing, so they close even when the body holds no usable data.
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean bean = JSON.parseObject(resultData.body(), GatewayReturnBean.class);
                String message = bean.getMessage();
                int code = bean.getCode();
                // A record list is processed only when the code is 2000 and the status is "OK".
                // The totals are refreshed on every such response, even when the page holds no
                // rows.
                if (code == 2000) {
                    String data1 = bean.getData();
                    if (bean.getStatus().equals("OK")) {
                        if (!StringUtils.isEmpty(data1)) {
                            SupplierQueryOrderItemBean entity = JSONObject.parseObject(data1, SupplierQueryOrderItemBean.class);
                            if (entity != null) {
                                double totalMoney = entity.getTotalAmount();
                                int totalNum = entity.getTotalNum();
                                List<SupplierQueryOrderItemBean.OrderInfo> list = entity.getOrderInfoList();
                                //合计
                                tvTotalIncome.setText("合计：¥" + MoneyUtils.formatDouble(totalMoney));
                                //笔数
                                tvTotalCount.setText("笔数：" + totalNum);
                                // A non-empty page advances mPage. A refresh replaces the rows and
                                // a load-more appends them, then the adapter redraws.
                                if (list != null && list.size() > 0) {
                                    mPage = mPage + 1;
                                    if (loadType == 1 || loadType == 3) {//第一次进页面刷新数据；
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if (mList != null && mList.size() > 0) {
                                            mList.clear();
                                        }
                                        mList.addAll(list);
                                    } else if (loadType == 2) {//加载更多数据
                                        mList.addAll(list);
                                    }
                                    balanceDetailsAdapter.notifyDataSetChanged();
                                    // "More to load" is judged by comparing against the literal
                                    // 10, not the size field. For example, 10 rows keeps the
                                    // footer active, while 7 rows ends paging.
                                    if (list.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                } else {
                                    // On an empty page, a refresh clears any rows still on screen,
                                    // while a load-more keeps the existing rows and just stops
                                    // paging.
                                    if (loadType == 1 || loadType == 3) {//第一次进页面刷新数据；
                                        mList.clear();
                                        balanceDetailsAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (loadType == 2) {//加载更多数据
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                        }
                    } else if (bean.getStatus().equals("ERROR")) {
                        // With status "ERROR", closing the dialog also finishes this screen.
                        MessageDialog.show(WithdrawalDetailsActivity.this, "", "\n" + bean.getMessage(), "确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                    }
                } else if (code == 99204) {
                    // Code 99204 marks the user logged out in the application state, opens the
                    // login screen and finishes every activity tracked by AppManager.
                    MessageDialog.show(WithdrawalDetailsActivity.this, "",
                            "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(WithdrawalDetailsActivity.this, LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                } else {
                    // Any other code only shows the server message and leaves the list and paging
                    // state untouched.
                    MessageDialog.show(WithdrawalDetailsActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Stops both spinners, as onSuccess does. For a failed load-more, the footer is
                // set back to "has more" so the next scroll retries the same mPage.
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                if (loadType == 2) {//加载更多数据
                    swipeTarget.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Paired with dismissProgressDialog in onSuccess and onError.
                showProgressDialog();
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {//刷新数据
        // Restarts paging with the current dates and query type. It runs at startup, after a
        // filter confirm, after a time pick and on a pull-down.
        loadType = 1;
        mPage = 1;
        supplierQueryOrderList(withdrawalId, mStartTime, mEndTime, mQueryType, mPage, size);
    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        // If either end is empty, the pick is ignored and the previous range and list stay as they
        // are.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }
        // The fields and the labels are updated together so the next picker opens on this range,
        // before page 1 is reloaded.
        mStartTime = startTime;
        mEndTime = endTime;
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        onRefresh();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

}
