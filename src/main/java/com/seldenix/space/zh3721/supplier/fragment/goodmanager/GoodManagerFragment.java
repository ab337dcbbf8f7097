/*
 * Shows a supplier's goods submissions as a paged, pull-to-refresh list filtered by review state,
 * and lets each row be viewed, edited, cloned, deleted or submitted. onAttach turns the tab number
 * from the arguments into orderState, and initView wires the adapter, row buttons and swipe
 * callbacks. initData, onRefresh, the load-more listener and regetData all lead into getGoodList,
 * which posts a signed request and fills orderBeanAllList. deleteGood and submitSubmission post
 * the same kind of signed request and then patch that list at the tapped position. The editor
 * screens report back through onActivityResult, which reloads page one.
 */
package com.seldenix.space.zh3721.supplier.fragment.goodmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.goodmanager.GoodManagerAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.goodmanager.GoodMaagerListBea;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.AddGoodActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.AddGoodInfoActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.GoodCommitReportActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品订单
 */
public class GoodManagerFragment extends BaseLazyFragment implements OnRefreshListener {

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Empty-state panel shown in place of the list when orderBeanAllList ends up empty.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Swipe-menu list that also hosts the load-more footer; the footer state is set through
     * loadMoreFinish after each page.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    /**
     * Pull-to-refresh container; its refreshing and loading indicators are cleared in the success
     * and error callbacks of all three requests.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private Unbinder unbinder;
    private GoodManagerAdapter goodManagerAdapter;
    private boolean isOnAttach = false;
    /**
     * Passed to the adapter in initView and afterwards only changed in place (clear, addAll,
     * remove, set), each change followed by an adapter notify call.
     */
    private List<GoodMaagerListBea> orderBeanAllList = new ArrayList<>();
    /**
     * Tab index from the arguments: 0 all, 1 awaiting review, 2 not passed, 3 drafts, as the
     * onAttach comments label them; submitSubmission removes rows only when it is 3.
     */
    private int tabNo = 0;
    /**
     * Review-state filter sent as data.state in getGoodList and handed to the adapter; onAttach
     * derives it from tabNo.
     */
    private int orderState = 0;
    /**
     * Page size sent as size; the 10 hard-coded in the full-page check of getGoodList matches it,
     * so changing one means changing the other.
     */
    private int limit = 10;
    /**
     * Next page to request, 1-based: reset to 1 on refresh and incremented only after a non-empty
     * page arrives, so a failed or empty load-more asks for the same page again.
     */
    private int offset = 1; //当前页
    /**
     * Decides whether a page replaces the list (1, and 3, which the response handling treats the
     * same way) or is appended to it (2).
     */
    private int loadType = 1;//分页类型:1：刷新，2：加载更多

    /**
     * The argument Bundle is empty, so onAttach finds neither key and tabNo and orderState stay 0;
     * showing another tab needs tabNo put into the arguments before attach.
     */
    public static GoodManagerFragment newInstance() {
        Bundle args = new Bundle();
        GoodManagerFragment fragment = new GoodManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, then ButterKnife fills the @BindView fields from this root and
        // the Unbinder is kept in unbinder.
        mRootView = inflater.inflate(R.layout.fg_supplier_user_order_tab, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets orderState as onAttach left it, since a fragment is attached before its
        // view is created.
        goodManagerAdapter = new GoodManagerAdapter(getActivity(), orderBeanAllList, orderState);
        swipeTarget.setAdapter(goodManagerAdapter);
        goodManagerAdapter.setOnClickGoodItemListener(new GoodManagerAdapter.OnClickGoodItemListener() {

            @Override
            public void clickItem(GoodMaagerListBea goodMaagerListBea) {
                // A row tap opens the read-only detail screen (operateType 4) in
                // AddGoodInfoActivity; view, edit and clone all use request code 1004, so
                // onActivityResult can reload after any of them.
                int goodsSubmissionId = goodMaagerListBea.getGoodsSubmissionId(); //商品提报单号
                int submissionReviewState = goodMaagerListBea.getSubmissionReviewState(); //提报单审核状态
                Bundle bundle = new Bundle();
                bundle.putInt("goodsSubmissionId", goodsSubmissionId);
                bundle.putInt("submissionReviewState", submissionReviewState);
                bundle.putInt("operateType", 4);//操作：1添加，2编辑，3克隆,4查看详情
                Intent intent2Add = new Intent(getActivity(), AddGoodInfoActivity.class);
                intent2Add.putExtras(bundle);
                startActivityForResult(intent2Add, 1004);
            }

            @Override
            public void clickOneBtn(GoodMaagerListBea goodMaagerListBea, int pos) {
                // Delete is confirmed first, and the row position goes to deleteGood so the
                // success handler can remove that row without a reload.
                int goodsSubmissionId = goodMaagerListBea.getGoodsSubmissionId(); //商品提报单号
                SelectDialog.show(getActivity(), "", "\n确定要删除吗？", "确定", (dialog, which) -> {
                    deleteGood(goodsSubmissionId, pos);
                }, "取消", (dialog, which) -> {
                });
            }

            @Override
            public void clickTwoBtn(GoodMaagerListBea goodMaagerListBea) { //编辑
                // Edit opens AddGoodActivity with operateType 2; unlike view and clone it passes
                // no submissionReviewState.
                int goodsSubmissionId = goodMaagerListBea.getGoodsSubmissionId(); //商品提报单号
                Bundle bundle = new Bundle();
                bundle.putInt("goodsSubmissionId", goodsSubmissionId);
                bundle.putInt("operateType", 2);//操作：1添加，2编辑，3克隆,4查看详情
                Intent intent2Add = new Intent(getActivity(), AddGoodActivity.class);
                intent2Add.putExtras(bundle);
                startActivityForResult(intent2Add, 1004);
            }

            @Override
            public void clickThreeBtn(GoodMaagerListBea goodMaagerListBea) {
                clickCloneGood(goodMaagerListBea);

            }

            @Override
            public void clickFourBtn(GoodMaagerListBea goodMaagerListBea, String btnName, int pos) {
                // The fourth button's action is chosen by its label: 克隆 clones, 提报 submits after
                // confirmation, and any other label does nothing.
                int goodsSubmissionId = goodMaagerListBea.getGoodsSubmissionId(); //商品提报单号
                if (btnName.equals("克隆")) {
                    clickCloneGood(goodMaagerListBea);
                } else if (btnName.equals("提报")) { //提报
                    SelectDialog.show(getActivity(), "", "\n确定要提报吗？", "确定", (dialog, which) -> {
                        submitSubmission(goodsSubmissionId, pos);
                    }, "取消", (dialog, which) -> {
                    });
                }

            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore("没有更多商品了...");
        // Arms load-more before any data arrives: the first argument says the data is not empty
        // and the second says more may follow.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more switches to append mode and requests the page in offset, which already
                // points past the last page received.
                loadType = 2;
                getGoodList(limit, offset);
            }
        });
        tvTips.setText("暂无商品，赶紧去添加吧~");
    }

    private void clickCloneGood(GoodMaagerListBea goodMaagerListBea) {
        // Shared by the third button and the 克隆 label of the fourth: opens AddGoodActivity in
        // clone mode (operateType 3) with the source submission's id and review state.
        int goodsSubmissionId = goodMaagerListBea.getGoodsSubmissionId(); //商品提报单号
        int submissionReviewState = goodMaagerListBea.getSubmissionReviewState(); //提报单审核状态
        Bundle bundle = new Bundle();
        bundle.putInt("goodsSubmissionId", goodsSubmissionId);
        bundle.putInt("submissionReviewState", submissionReviewState);
        bundle.putInt("operateType", 3);//操作：1添加，2编辑，3克隆,4查看详情
        Intent intent2Add = new Intent(getActivity(), AddGoodActivity.class);
        intent2Add.putExtras(bundle);
        startActivityForResult(intent2Add, 1004);
    }


    @Override
    protected void initData() {
        // Lazy first load: the isLoadData guard lets only the first call fetch page 1, and
        // loadType is left as it is (1 by default), so this page replaces the list.
        if (!isLoadData) {
            isLoadData = true;
            offset = 1;
            getGoodList(limit, offset);
        }
    }

    /**
     * 判断是否有附加到activity上
     *
     * @return
     */
    public boolean isOnAttach() {
        // Sets isOnAttach and returns true on every call, whatever the attach state.
        isOnAttach = true;
        return true;
    }


    public void regetData(String tag) {
        // Same reset as onRefresh, replace mode from page 1; the tag argument is not read.
        // submitSubmission calls this after a successful submit.
        loadType = 1;
        offset = 1;
        getGoodList(limit, offset);
    }


    /**
     * size goes out as size and pagesize as page, and every caller passes limit and offset. When
     * the fragment is detached getActivity() returns null and no request is sent.
     */
    private void getGoodList(int size, int pagesize) {
        Map<String, Object> paramsMaps = new HashMap<>();
        // The host must be a NormalActivity here and a GoodCommitReportActivity for the OkGo.post
        // call below, otherwise these casts throw ClassCastException.
        NormalActivity mainActivity = (NormalActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        JSONObject jsonInfoObject = new JSONObject();
        jsonInfoObject.put("supplierId", mainActivity.getSupplierId()); //供应商ID
        jsonInfoObject.put("state", orderState);
        paramsMaps.put("size", size);
        paramsMaps.put("page", pagesize);
        paramsMaps.put("data", jsonInfoObject);
        // The signature is computed over size, page and data before sign itself is added; the body
        // built by mapToBody afterwards carries all four entries.
        String sign = ApiSignGateway.getSignAll(paramsMaps, getActivity(), 2, mainActivity.getAuthorizationAccessToken(), true);
        paramsMaps.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String urlPost = urlUtils.api_gateway_selectSubmissionList;
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(urlPost, true, true, (GoodCommitReportActivity) getActivity()).tag(urlPost)).paramsObject(paramsMaps)).upRequestBody(mainActivity.mapToBody(paramsMaps))).headers("apply", "1")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    // The swipe indicators are stopped before parsing, so they stop even when the
                    // body fails to parse and the catch below shows an error.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    String responseData = response.body();
                    // A body that fastjson cannot parse throws into the catch below.
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(responseData, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String tipJson = gatewayReturnBean.getMessage();
                    // Only code 2000 with status OK updates the list; 2000 with any other status
                    // changes nothing beyond the stopped indicators, 99204 forces a new login, and
                    // other codes show the server message.
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                            String statusCode = gatewayReturnBean.getStatus();
                            if (statusCode.equals("OK")) { //请求成功
                                String data = gatewayReturnBean.getData();
                                // An empty string and the literal [] both count as no data and go
                                // to the else branch.
                                if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                    List<GoodMaagerListBea> pageDataBeans = JSON.parseObject(data, new TypeReference<List<GoodMaagerListBea>>() {
                                    });
                                    // A parsed list that is null or empty leaves offset, the list
                                    // and the footer unchanged, though the visibility check below
                                    // still runs.
                                    if (pageDataBeans != null && pageDataBeans.size() > 0) {
                                        // Advanced only here, so after page 1 of a refresh offset
                                        // is 2 and the next load-more asks for page 2.
                                        offset++;
                                        if (loadType == 1 || loadType == 3) {
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            // Replace mode clears before adding, so refreshed
                                            // results do not mix with rows from older pages.
                                            if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                                orderBeanAllList.clear();
                                            }
                                            orderBeanAllList.addAll(pageDataBeans);
                                        } else if (loadType == 2) {
                                            orderBeanAllList.addAll(pageDataBeans);

                                        }
                                        goodManagerAdapter.notifyDataSetChanged();
                                        // A full page means more may exist: with limit 10, a page
                                        // of 10 keeps load-more open, while a page of 7 tells the
                                        // footer there is nothing more.
                                        if (pageDataBeans.size() >= 10) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else { //数据为空
                                    // No rows: a refresh empties the list, while a load-more only
                                    // closes the footer and keeps what was already loaded.
                                    if (loadType == 1 || loadType == 3) {
                                        orderBeanAllList.clear();
                                        goodManagerAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                                // Switches between the list and the empty panel by the final list
                                // size, so an empty first page shows the tip text set in initView.
                                if (orderBeanAllList != null && orderBeanAllList.size() == 0) {
                                    swipeTarget.setVisibility(View.GONE);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                } else {
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (code == 99204) { //APP端退出登录
                        // Session no longer valid: once the user confirms, the login flag in the
                        // application data is cleared, LoginActivity is opened and AppManager
                        // finishes all its tracked activities.
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            SupplierApplication supplierApplication = (SupplierApplication) getActivity().getApplicationContext();
                            supplierApplication.imdata.setUserLoginState(false);
                            goToActivity(getActivity(), LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + tipJson);
                    }
                } catch (Exception e) {
                    // A parse failure keeps load-more enabled so the same page can be requested
                    // again.
                    swipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // After a network error the footer stays armed, so scrolling to the end retries
                // the same offset.
                swipeTarget.loadMoreFinish(false, true);
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The host is cast to AppCompatActivity for the wait dialog, so it must be one.
                WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
            }
        });
    }


    /**
     * Asks the server to delete one submission for the current user, then removes the row at
     * position locally instead of reloading the page.
     */
    private void deleteGood(int goodsSubmissionId, int position) {
        Map<String, Object> paramsMaps = new HashMap<>();
        NormalActivity mainActivity = (NormalActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        JSONObject jsonInfoObject = new JSONObject();
        jsonInfoObject.put("goodsSubmissionId", goodsSubmissionId);
        jsonInfoObject.put("userId", mainActivity.getUserCode());
        paramsMaps.put("data", jsonInfoObject);
        String sign = ApiSignGateway.getSignAll(paramsMaps, getActivity(), 2, mainActivity.getAuthorizationAccessToken(), true);
        paramsMaps.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String urlPost = urlUtils.api_gateway_deleteSubmission;
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(urlPost, true, true, (GoodCommitReportActivity) getActivity()).tag(urlPost)).paramsObject(paramsMaps)).upRequestBody(mainActivity.mapToBody(paramsMaps))).headers("apply", "1")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    String responseData = response.body();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(responseData, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String tipJson = gatewayReturnBean.getMessage();
                    // Success needs code 2000 and status OK; a 2000 with another status shows the
                    // server message in a TipDialog instead.
                    if (code == 2000) {
                        String statusCode = gatewayReturnBean.getStatus();
                        if (!StringUtils.isEmpty(statusCode) && statusCode.equals("OK")) { //请求成功
                            Toasty.success(mainActivity, "删除成功").show();
                            if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                // position is the adapter position captured when the delete button
                                // was tapped. It must still index this list when the response
                                // arrives, or remove throws and the catch shows an error. On an
                                // empty list nothing is removed.
                                orderBeanAllList.remove(position);
                                // Both branches notify the adapter; deleting the last row also
                                // swaps the list for the empty panel.
                                if (orderBeanAllList.size() > 0) {
                                    goodManagerAdapter.notifyDataSetChanged();
                                } else {
                                    goodManagerAdapter.notifyDataSetChanged();
                                    swipeTarget.setVisibility(View.GONE);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                }
                            } else {
                                goodManagerAdapter.notifyDataSetChanged();
                            }
                        } else { //请求失败，提示失败原因
                            TipDialog.show(mainActivity, tipJson + "", 3);
                        }
                    } else if (code == 99204) { //APP端退出登录
                        // Same logout handling as in getGoodList.
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            SupplierApplication supplierApplication = (SupplierApplication) getActivity().getApplicationContext();
                            supplierApplication.imdata.setUserLoginState(false);
                            goToActivity(getActivity(), LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + tipJson);
                    }
                } catch (Exception e) {
                    // A parse failure or an out-of-range position both land here, and the list is
                    // not reloaded.
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The same wait text as the list query is shown while the delete runs.
                WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
            }
        });
    }


    /**
     * Submits one submission for review; the request is built and signed like deleteGood's but
     * sent to the submit endpoint.
     */
    private void submitSubmission(int goodsSubmissionId, int position) {
        Map<String, Object> paramsMaps = new HashMap<>();
        NormalActivity mainActivity = (NormalActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        JSONObject jsonInfoObject = new JSONObject();
        jsonInfoObject.put("goodsSubmissionId", goodsSubmissionId);
        jsonInfoObject.put("userId", mainActivity.getUserCode());
        paramsMaps.put("data", jsonInfoObject);
        String sign = ApiSignGateway.getSignAll(paramsMaps, getActivity(), 2, mainActivity.getAuthorizationAccessToken(), true);
        paramsMaps.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String urlPost = urlUtils.api_gateway_submitSubmission;
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(urlPost, true, true, (GoodCommitReportActivity) getActivity()).tag(urlPost)).paramsObject(paramsMaps)).upRequestBody(mainActivity.mapToBody(paramsMaps))).headers("apply", "1")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    String responseData = response.body();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(responseData, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String tipJson = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        String statusCode = gatewayReturnBean.getStatus();
                        if (!StringUtils.isEmpty(statusCode) && statusCode.equals("OK")) { //请求成功
                            Toasty.success(mainActivity, "提报成功").show();
                            // In the drafts tab a submitted row is removed; other tabs keep the
                            // row and mark it with review state 1.
                            if (tabNo == 3) {  //如果在草稿箱去除位置
                                if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                    orderBeanAllList.remove(position);
                                    goodManagerAdapter.notifyItemRemoved(position);
                                }
                            } else {
                                if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                    // The bean is changed in place and set back at the same index
                                    // before notifyItemChanged redraws that one row.
                                    GoodMaagerListBea goodMaagerListBea = orderBeanAllList.get(position);
                                    goodMaagerListBea.setSubmissionReviewState(1);//提报单审核状态(1已提报，""未提报)
                                    orderBeanAllList.set(position, goodMaagerListBea);
                                    goodManagerAdapter.notifyItemChanged(position);
                                }
                            }
                            // Page 1 is then reloaded in replace mode, so the local removal or
                            // state change only shows until that response replaces the list.
                            regetData("");
                        } else { //请求失败，提示失败原因
                            // Code 2000 with a status other than OK: the server message is shown
                            // and the list is left alone.
                            TipDialog.show(mainActivity, tipJson + "", 3);
                        }
                    } else if (code == 99204) { //APP端退出登录
                        // Same logout handling as in getGoodList.
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            SupplierApplication supplierApplication = (SupplierApplication) getActivity().getApplicationContext();
                            supplierApplication.imdata.setUserLoginState(false);
                            goToActivity(getActivity(), LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + tipJson);
                    }
                } catch (Exception e) {
                    // A parse failure or an out-of-range position both land here, before
                    // regetData, so no reload follows.
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads optional orderState and tabNo from the arguments; for tabNo 0 to 3 the filter is
        // then forced to equal tabNo, so an orderState argument only survives when tabNo is
        // outside that range. For example, tabNo 3 with orderState 1 ends with orderState 3, the
        // drafts filter.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("orderState")) {
            orderState = bundle.getInt("orderState");
        }
        if (bundle != null && bundle.containsKey("tabNo")) {
            tabNo = bundle.getInt("tabNo", 0);
        }

        if (tabNo == 0) { //全部
            orderState = 0;
        } else if (tabNo == 1) { //待审核
            orderState = 1;
        } else if (tabNo == 2) { //未通过
            orderState = 2;
        } else if (tabNo == 3) { //草稿箱
            orderState = 3;
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh and onActivityResult both come here: replace mode from page 1.
        loadType = 1;
        offset = 1;
        getGoodList(limit, offset);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the request code of the view, edit and clone launches, and only result code 1002
        // from them triggers a reload. Before refreshing, the per-tab refresh flag in the shared
        // application data is set to false for tabNo.
        if (requestCode == 1004 && resultCode == 1002) { //重新加载刷新
            SupplierApplication supplierApplication = (SupplierApplication) getActivity().getApplicationContext();
            supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(tabNo, false);
            onRefresh();
        }
    }


}
