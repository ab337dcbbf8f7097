/*
 * Shows a supplier's after-sale return orders as a paged, pull-to-refresh list and lets the user
 * filter them, open details or logistics, call a number, confirm receipt or audit a return.
 * Filters chosen in a dialog are kept in fields, and each list load reads those fields, either
 * through onRefresh (page 1, replace rows) or the load-more listener (next page, append rows).
 * Each server action posts a signed JSON body through OkGo to a gateway URL and branches on the
 * reply's code and status. Confirm and audit both end by calling onRefresh. The row list is one
 * instance shared with the adapter, so loads change it in place and then notify the adapter.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.order.SaleServiceAdapter;
import com.seldenix.space.zh3721.supplier.adapter.order.SaleServiceStatusTypeAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.order.OrderReturnListItemBean;
import com.seldenix.space.zh3721.supplier.bean.order.SaleServiceStatusBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.DateUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.ExamineSaleOrderDialog;
import com.seldenix.space.zh3721.supplier.widget.SaleServiceSelectDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements ITimeChoose so the base activity's time picker reports a chosen range through
 * timeChoose, and OnRefreshListener so a pull-down on swipeToLoadLayout calls onRefresh.
 */
public class SaleServiceActivity extends NormalActivity implements SkiActivity.ITimeChoose, OnRefreshListener {

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    /**
     * Hosts the pull-down refresh; its refreshing and loading-more spinners are switched off in
     * both onSuccess and onError of the list query.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Its load-more footer state is set through loadMoreFinish after every page result.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    /**
     * Shown in place of swipeTarget whenever the row list is empty after a successful list query.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Handed to SaleServiceAdapter in initView; loads clear or append to this same object and then
     * call notifyDataSetChanged, so assigning a new list here would cut the adapter off from the
     * data.
     */
    private List<OrderReturnListItemBean> mOrderReturnListItemBeans = new ArrayList<>();
    private SaleServiceAdapter saleServiceAdapter;
    /**
     * Rebuilt on every tap of the filter button; timeChoose uses a non-null builder to know the
     * filter dialog exists before it shows that dialog again.
     */
    private SaleServiceSelectDialog.Builder builder;
    private SaleServiceSelectDialog saleServiceSelectDialog;
    /**
     * Index of the status tile picked in the filter dialog, -1 for none. It survives dismissal and
     * marks the chosen tile the next time the dialog opens, but reaches returnState only when
     * confirm is pressed.
     */
    int curSelectStatusType = -1;
    /**
     * Read by the list callback to choose between replacing the rows (1) and appending to them
     * (2).
     */
    private int loadType = 1;  //1.下拉刷新 2.上拉加载更多
    /**
     * Next page to request: onRefresh resets it to 1 and each non-empty page moves it on by one.
     */
    private int mPage = 1;
    /**
     * Sent as size, and also used as the test for more data: a page returning at least this many
     * rows leaves load-more enabled.
     */
    private int mSize = 10;
    private String receivePhone = "";//收货人手机号
    /**
     * Holds the tile index as text, e.g. picking the tile at index 5 sends "5"; empty means no
     * status filter is sent.
     */
    private String returnState = "";//售后状态（筛选项下标）
    private String applyDateBegin = "";//申请时间开始
    private String applyDateEnd = "";//申请时间结束
    /**
     * Also passed into each new ExamineSaleOrderDialog.Builder, so the last submitted choice is
     * what the next audit dialog receives.
     */
    private int examineStatus = 1;//审核状态 1通过；2拒绝


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place when the base class's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_service);
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "售后", R.color.white);
        // Registering here means finishAllActivity, called when the login has expired, closes this
        // screen too.
        AppManager.getAppManager().addActivity(this);

        // The right image button is hidden and the second title button becomes the filter entry.
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("筛选");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        // Each tap clears the date range and builds a fresh dialog; phone and status stay in their
        // fields, so only the date filter is dropped between openings.
        getBtnTitleSave2().setOnClickListener(view -> {
            applyDateBegin = "";
            applyDateEnd = "";
            builder = new SaleServiceSelectDialog.Builder(this);
            saleServiceSelectDialog = builder.create();
            List<SaleServiceStatusBean> list = new ArrayList<>();
            // Builds the eight status tiles. A tile's position i is the value later sent as
            // returnState, so changing which name goes with which i changes what each tile filters
            // on.
            for (int i = 0; i < 8; i++) {
                SaleServiceStatusBean bean = new SaleServiceStatusBean();
                if (i == 0) {
                    bean.setTypeName("待审核");
                } else if (i == 3) {
                    bean.setTypeName("已拒绝");
                } else if (i == 1) {
                    bean.setTypeName("待平台初审");
                } else if (i == 2) {
                    bean.setTypeName("待平台复审");
                } else if (i == 4) {
                    bean.setTypeName("待退货");
                } else if (i == 5) {
                    bean.setTypeName("待收货");
                } else if (i == 6) {
                    bean.setTypeName("退款关闭");
                } else if (i == 7) {
                    bean.setTypeName("退款成功");
                }
                // Highlights the tile chosen earlier, or none when curSelectStatusType is -1.
                bean.setSelected(curSelectStatusType == i);
                list.add(bean);
            }
            builder.getRvSaleServiceStatus().setLayoutManager(new GridLayoutManager(this, 3));
            SaleServiceStatusTypeAdapter adapter = new SaleServiceStatusTypeAdapter(this, list);
            builder.getRvSaleServiceStatus().setAdapter(adapter);
            // Tapping a tile only records its index; nothing is queried until the confirm button.
            adapter.setOnItemClickListener(s -> curSelectStatusType = s);

            // The filter dialog is closed while the time picker is up; timeChoose shows it again
            // once a valid range is picked.
            builder.getEtBeginEndTime().setOnClickListener(view1 -> {
                saleServiceSelectDialog.dismiss();
                initCustomTimePicker3();
            });
            // Commits the typed phone and chosen status and reloads from page 1; the date range
            // was already stored by timeChoose.
            builder.getConfirmTv().setOnClickListener(view1 -> {
                saleServiceSelectDialog.dismiss();
                receivePhone = builder.getEtBuyerPhone().getText().toString();
                returnState = curSelectStatusType == -1 ? "" : curSelectStatusType + "";
                onRefresh();
            });
            // Clears every filter, including the remembered tile index, then reloads the
            // unfiltered first page.
            builder.getResetTv().setOnClickListener(view1 -> {
                saleServiceSelectDialog.dismiss();
                curSelectStatusType = -1;
                receivePhone = "";
                returnState = "";
                applyDateBegin = "";
                applyDateEnd = "";
                onRefresh();
            });
            saleServiceSelectDialog.show();
        });

        // initView has to run before the first onRefresh, since the query callback uses the
        // adapter and views set up there.
        initView();
        onRefresh();
    }

    /**
     * Wires the time picker callback, the refresh and load-more listeners, and the list adapter
     * with the handlers for each row's buttons.
     */
    private void initView() {
        setTimeSelectListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore();
        // Starts in the same footer state a full page leaves, so load-more is active before the
        // first page arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the result for appending; mPage already points past the last page that
                // returned rows.
                loadType = 2;
                queryOrderReturnList(receivePhone, returnState, applyDateBegin, applyDateEnd, mPage, mSize);
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        saleServiceAdapter = new SaleServiceAdapter(this, mOrderReturnListItemBeans);
        swipeTarget.setAdapter(saleServiceAdapter);
        saleServiceAdapter.setItemClickListener(new SaleServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                Bundle bundle = new Bundle();
                bundle.putString("orderReturnId", s);
                gotoActivity(SaleServiceActivity.this, SaleServiceOrderDetailActivity.class, bundle);
            }

            @Override
            public void clickOperateOneBtn(String s) {
                // The number is prefixed with a newline before it goes to isCallPhones, as every
                // number passed there in this screen is.
                isCallPhones("\n" + s);
            }

            @Override
            public void clickOperateTwoBtn() {
                isCallPhones("\n400-0000000");
            }

            @Override
            public void clickLeftBtn(String textFlag, String phoneValue, String orderReturnId) {
                // Branches on the button's visible label, so these texts must match the labels the
                // adapter sets; a label that matches none does nothing.
                if (textFlag.equals("联系买方")) {
                    isCallPhones("\n" + phoneValue);
                } else if (textFlag.equals("查看物流")) {
                    Bundle bundle = new Bundle();
                    // The logistics screen gets the id under returnOrderId, unlike the
                    // orderReturnId key used for the detail screen.
                    bundle.putString("returnOrderId", orderReturnId);
                    gotoActivity(SaleServiceActivity.this, SaleServiceLogisticsDetailActivity.class, bundle);
                }
            }

            @Override
            public void clickRightBtn(String textFlag, String phoneValue, String orderReturnId) {
                if (textFlag.equals("联系买方")) {
                    isCallPhones("\n" + phoneValue);
                } else if (textFlag.equals("联系平台")) {
                    isCallPhones("\n400-0000000");
                } else if (textFlag.equals("确认收货")) {
                    // Confirming receipt reloads the list from page 1 when the server accepts it.
                    returnOrderConfirm(orderReturnId);
                } else if (textFlag.equals("审核")) {
                    // A new dialog is built for every tap, seeded with the last submitted
                    // examineStatus.
                    ExamineSaleOrderDialog.Builder builder = new ExamineSaleOrderDialog.Builder(SaleServiceActivity.this,examineStatus);
                    ExamineSaleOrderDialog dialog = builder.create();
                    builder.getConfirmTv().setOnClickListener(view -> {
                        //审核通过 RadioButton
                        boolean passRb = builder.getPassRb().isChecked();
                        //拒绝审核原因 RadioButton
                        boolean noPassRb = builder.getNoPassRb().isChecked();
                        //拒绝审核原因 内容
                        String reasonContent = builder.getEtHandlingOpinions().getText().toString();
                        // With neither radio button checked, a toast is shown and the dialog stays
                        // open.
                        if (passRb || noPassRb) {
                            //提交审核
                                if (passRb) {
                                    // A pass sends status 1 with an empty reason, dropping any
                                    // text typed into the opinion field.
                                    examineStatus = 1;
                                    reasonContent = "";//通过没有理由
                                }
                                if (noPassRb) {
                                    examineStatus = 2;
                                    // A rejection needs a reason; returning here keeps the dialog
                                    // open and sends nothing.
                                    if(TextUtils.isEmpty(reasonContent)){
                                        Toasty.normal(SaleServiceActivity.this, "审核拒绝理由不能为空").show();
                                        return;
                                    }
                                }
                                //调用审核接口
                                orderReturnAudit(orderReturnId,examineStatus+"",reasonContent);
                                // The dialog closes as soon as the request is sent, before its
                                // result is known; the list reloads only if the audit succeeds.
                                dialog.dismiss();
                        } else {
                            Toasty.normal(SaleServiceActivity.this, "审核状态未选中").show();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Called by the base activity's time picker with the chosen bounds. Both are converted with
     * DateUtils.dateToStamp1, and a range whose start is not strictly before its end gets a toast
     * and returns, leaving the filter dialog closed; for example equal begin and end is turned
     * away. An accepted range is stored, shown in the reopened filter dialog, and sent with the
     * next query.
     */
    @Override
    public void timeChoose(String beginTime, String endTime) {
        // builder stays null until the filter dialog has been opened once, so a range picked
        // before that is ignored.
        if (builder != null) {
            try {
                long beginTimeStamp = DateUtils.dateToStamp1(beginTime);
                long endTimeStamp = DateUtils.dateToStamp1(endTime);
                if (beginTimeStamp >= endTimeStamp) {
                    Toasty.normal(this, "筛选结束时间必须大于开始时间").show();
                    return;
                }
            } catch (ParseException e) {

            }
            // Only stored in fields here; no query runs until the dialog's confirm button.
            applyDateBegin = beginTime;
            applyDateEnd = endTime;
            saleServiceSelectDialog.show();
            builder.getEtBeginEndTime().setText(beginTime + "-" + endTime);
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Shared entry point for pull-down, filter confirm and reset, and successful confirm or audit:
     * switches to replace mode and restarts at page 1 with the current filter fields.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        mPage = 1;
        queryOrderReturnList(receivePhone, returnState, applyDateBegin, applyDateEnd, mPage, mSize);
    }


    //售后服务单列表查询
    private void queryOrderReturnList(String receivePhone, String returnState,
                                      String applyDateBegin, String applyDateEnd, final int mPage, final int mSize) {
        // 参数map
        Map<String, Object> map = new HashMap<String, Object>();
        // Optional filters go into data only when non-empty, so a cleared filter sends no key at
        // all; vendorId is sent on every call.
        JSONObject data = new JSONObject();
        data.put("vendorId", getSupplierId());
        if (!TextUtils.isEmpty(receivePhone)) {
            data.put("receivePhone", receivePhone);
        }
        if (!TextUtils.isEmpty(returnState)) {
            data.put("returnState", returnState);
        }
        if (!TextUtils.isEmpty(applyDateBegin)) {
            data.put("applyDateBegin", applyDateBegin);
        }
        if (!TextUtils.isEmpty(applyDateEnd)) {
            data.put("applyDateEnd", applyDateEnd);
        }
        // 添加data字段
        map.put("data", data);
        // page and size sit beside data at the top level. The map passed to the signer on the next
        // line already holds data, page and size, so these entries have to be added before it.
        // Here mPage is the parameter, which hides the field of the same name.
        map.put("page", mPage);
        map.put("size", mSize);
        // 添加参数签名字段
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        // The signed map is sent both as params and as the request body built by mapToBody, with
        // the URL itself as the request tag.
        UrlUtils urlUtils = new UrlUtils();
        PostRequest request = OkGo.<String>post(urlUtils.api_gateway_queryOrderReturnList, true, true, SaleServiceActivity.this)
                .tag(urlUtils.api_gateway_queryOrderReturnList)//
                .paramsObject(map)//
                .upRequestBody(mapToBody(map));

        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A progress dialog covers each request; onSuccess and onError both dismiss it.
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // Spinners are stopped before parsing, so they stop even when the body cannot be
                // parsed.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = gatewayReturnBean.getMessage();
                    // 后台返回成功数据格式
                    int code = gatewayReturnBean.getCode();
                    // Only code 2000 is handled as a normal reply; 99204 sends the user to log in
                    // again and any other code shows the server message.
                    if (code == 2000) {
                        String data = gatewayReturnBean.getData();
                        String status = gatewayReturnBean.getStatus();
                        if (status.equals("OK")) {
                            // An empty data string or the literal [] counts as no rows.
                            if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                List<OrderReturnListItemBean> orderReturnListItemBeans = JSON.parseObject(data, new TypeReference<List<OrderReturnListItemBean>>() {
                                });
                                if (orderReturnListItemBeans != null && orderReturnListItemBeans.size() > 0) {
                                    // Advances the field rather than the parameter: after page 1
                                    // returns rows the field is 2, which the next load-more
                                    // requests.
                                    SaleServiceActivity.this.mPage++;
                                    // Replace mode clears the old rows before adding the page;
                                    // append mode adds after the rows already shown.
                                    if (loadType == 1 || loadType == 3) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if (mOrderReturnListItemBeans != null && mOrderReturnListItemBeans.size() > 0) {
                                            mOrderReturnListItemBeans.clear();
                                        }
                                        mOrderReturnListItemBeans.addAll(orderReturnListItemBeans);
                                    } else if (loadType == 2) {
                                        mOrderReturnListItemBeans.addAll(orderReturnListItemBeans);
                                    }
                                    saleServiceAdapter.notifyDataSetChanged();
                                    // With mSize 10, a page of 10 rows keeps load-more on and a
                                    // page of 7 turns it off; a last page of exactly 10 leads to
                                    // one more request, which returns no rows and turns it off.
                                    if (orderReturnListItemBeans.size() >= mSize) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                // No rows on a refresh empties the list; on load-more the existing
                                // rows stay and only the footer stops.
                                if (loadType == 1 || loadType == 3) {
                                    mOrderReturnListItemBeans.clear();
                                    saleServiceAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                            // Switches between the list and the empty placeholder by the row count
                            // after this update.
                            if (mOrderReturnListItemBeans != null && mOrderReturnListItemBeans.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                swipeTarget.setVisibility(View.VISIBLE);
                                rlEmptShow.setVisibility(View.GONE);
                            }
                        } else {
                            if (status.equals("ERROR")) {
                                // A status of ERROR shows the server message and closes this
                                // screen when its button is pressed; any other status leaves the
                                // screen as it is.
                                MessageDialog.show(SaleServiceActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SaleServiceActivity.this.finish();
                                    }
                                });
                            }
                        }
                    } else if (code == 99204) {
                        // On confirm, marks the user logged out, opens LoginActivity and finishes
                        // every activity AppManager tracks, this one included.
                        MessageDialog.show(SaleServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                        gotoActivity(SaleServiceActivity.this,
                                                LoginActivity.class);
                                        AppManager.getAppManager()
                                                .finishAllActivity();
                                    }
                                });
                    } else {
                        MessageDialog.show(SaleServiceActivity.this, "", "\n" + message);
                    }

                } catch (Exception e) {
                    // After a parse failure load-more is left enabled, so scrolling to the end
                    // sends the same page request again.
                    swipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(SaleServiceActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request keeps the rows already shown and leaves load-more enabled for
                // another try.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                swipeTarget.loadMoreFinish(false, true);
                dismissProgressDialog();
            }
        });
    }

    //供应商确认售后服务单收货
    private void returnOrderConfirm(String orderReturnId) {
        // 参数map
        Map<String, Object> map = new HashMap<String, Object>();
        // The body for confirming receipt holds only orderReturnId, with no page or size beside
        // it.
        JSONObject data = new JSONObject();
        data.put("orderReturnId", orderReturnId);
        // 添加data字段
        map.put("data", data);
        // 添加参数签名字段
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        UrlUtils urlUtils = new UrlUtils();
        PostRequest request = OkGo.<String>post(urlUtils.api_gateway_orderConfirm, true, true, SaleServiceActivity.this)
                .tag(urlUtils.api_gateway_orderConfirm)//
                .paramsObject(map)//
                .upRequestBody(mapToBody(map));

        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String message = gatewayReturnBean.getMessage();
                // 后台返回成功数据格式
                int code = gatewayReturnBean.getCode();
                if (code == 2000) {
                    String data = gatewayReturnBean.getData();
                    String status = gatewayReturnBean.getStatus();
                    if (status.equals("OK")) {
                        // The server message is shown as a toast and the list is fetched again
                        // from page 1.
                        Toasty.normal(SaleServiceActivity.this, message).show();
                        onRefresh();
                    } else {
                        // As in the list query, an ERROR status closes this screen once the
                        // dialog's button is pressed.
                        if (status.equals("ERROR")) {
                            MessageDialog.show(SaleServiceActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SaleServiceActivity.this.finish();
                                }
                            });
                        }
                    }
                } else if (code == 99204) {
                    // Same expired-login path as the list query: log out, open LoginActivity,
                    // finish all tracked activities.
                    MessageDialog.show(SaleServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(SaleServiceActivity.this,
                                            LoginActivity.class);
                                    AppManager.getAppManager()
                                            .finishAllActivity();
                                }
                            });
                } else {
                    MessageDialog.show(SaleServiceActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                // Only dismisses the progress dialog after the base handling; the list is not
                // reloaded on failure.
                super.onError(response);
                dismissProgressDialog();
            }
        });
    }

    // 供应商审核售后服务单

    /**
     * @param orderReturnId       售后服务单
     * @param auditStatus         审核状态
     * @param returnAuditRefuseReason  拒绝时审核理由
     */
    private void orderReturnAudit(String orderReturnId, String auditStatus,
                                  String returnAuditRefuseReason) {
        // 参数map
        Map<String, Object> map = new HashMap<String, Object>();
        // auditStatus is "1" or "2" from the audit dialog, and returnAuditRefuseReason is always
        // sent, empty on a pass.
        JSONObject data = new JSONObject();
        data.put("orderReturnId", orderReturnId);
        data.put("auditStatus", auditStatus);
        data.put("returnAuditRefuseReason", returnAuditRefuseReason);
        // 添加data字段
        map.put("data", data);
        // 添加参数签名字段
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));

        UrlUtils urlUtils = new UrlUtils();
        PostRequest request = OkGo.<String>post(urlUtils.api_gateway_orderReturnAudit, true, true, SaleServiceActivity.this)
                .tag(urlUtils.api_gateway_orderReturnAudit)//
                .paramsObject(map)//
                .upRequestBody(mapToBody(map));

        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String message = gatewayReturnBean.getMessage();
                // 后台返回成功数据格式
                int code = gatewayReturnBean.getCode();
                if (code == 2000) {
                    String data = gatewayReturnBean.getData();
                    String status = gatewayReturnBean.getStatus();
                    if (status.equals("OK")) {
                        // On success the toast shows the server message and the list reloads from
                        // page 1 with the current filters.
                        Toasty.normal(SaleServiceActivity.this, message).show();
                        onRefresh();
                    } else {
                        if (status.equals("ERROR")) {
                            // An ERROR status closes this screen after the user presses the
                            // dialog's button.
                            MessageDialog.show(SaleServiceActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SaleServiceActivity.this.finish();
                                }
                            });
                        }
                    }
                } else if (code == 99204) {
                    // Same expired-login path as the other two requests.
                    MessageDialog.show(SaleServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(SaleServiceActivity.this,
                                            LoginActivity.class);
                                    AppManager.getAppManager()
                                            .finishAllActivity();
                                }
                            });
                } else {
                    MessageDialog.show(SaleServiceActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                // After the base error handling only the progress dialog is dismissed; the audit
                // dialog is already closed.
                super.onError(response);
                dismissProgressDialog();
            }
        });
    }

}
