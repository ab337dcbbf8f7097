/*
 * Shows one tab of a supplier's goods-submission list, loaded page by page from a signed gateway
 * request, with pull-to-refresh, load-more and per-row buttons that open the goods info screen,
 * delete a submission or submit it. onAttach picks the state filter from the tabNo argument,
 * initView reads the search text from the host intent and wires the list, and initData starts the
 * first load. Every list load goes through getGoodList, which shares the offset and loadType
 * fields with its callers: callers set both before calling, and the success callback advances
 * offset and either replaces or appends to orderBeanAllList. The adapter holds that same list, so
 * delete and submit edit it in place and then notify the adapter instead of reloading.
 */
package com.seldenix.space.zh3721.supplier.fragment.goodmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.seldenix.space.zh3721.supplier.adapter.goodmanager.GoodManagerTabAdapter;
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
import com.seldenix.space.zh3721.supplier.ui.goodmanager.AddGoodInfoActivity;
import com.seldenix.space.zh3721.supplier.ui.goodmanager.GoodCommitReportActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.DividerItemDecorationBottom;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品管理  全部 展示
 */
public class GoodManagerTabFragment extends BaseLazyFragment implements GoodManagerTabAdapter.IButtonClick, OnRefreshListener {
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Holds the ButterKnife binding made in bindLayout; the annotated view fields above are null
     * until that call has run.
     */
    private Unbinder unbinder;

    /**
     * Set from the arguments in onAttach; it decides orderState there and whether a submitted row
     * is removed or updated in submitSubmission.
     */
    private int tabNo = 0;
    /**
     * Page size, sent as "size"; the success handler compares each page's row count against the
     * literal 10, which matches this value, to decide whether more pages exist.
     */
    private int limit = 10;
    /**
     * Page number, sent as "page"; every reset path sets it to 1, and a successful non-empty page
     * moves it one ahead, so it always names the next page to fetch.
     */
    private int offset = 0;
    /**
     * The success handler reads this to choose between replacing the list (1 or 3) and appending
     * to it (2).
     */
    private int loadType = 1;   // 加载类型   1是初始加载 刷新  没有更多数据  2 加载更多
    //0全部  1待审核  2已过审   3未过审
    private int orderState = 0;
    /**
     * Shared by reference with the adapter, so each change here must be followed by a notify call
     * on orderSecondAdapter for the rows on screen to match.
     */
    private List<GoodMaagerListBea> orderBeanAllList = new ArrayList<>();//主页订单数据
    private GoodManagerTabAdapter orderSecondAdapter = null;
    private boolean isOnAttach = false;

    private String stroidCode = "";
    /**
     * Sent as "search" only when it is not empty; an empty string means no text filter.
     */
    private String search="";  //要搜索的文本
    private int beforeProcess=100;//上页进度
    private Dialog bottomDialog=null;

    /**
     * The bundle starts empty, so onAttach finds no tabNo or orderState and the tab filters on
     * state 0 unless the caller adds those keys to getArguments() before the fragment attaches.
     */
    public static GoodManagerTabFragment newInstance() {
        Bundle args = new Bundle();
        GoodManagerTabFragment fragment = new GoodManagerTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 按钮监听
     *
     * @param position 行
     * @param press    事件  2删除  4提报  1、3、5打开商品信息页
     */
    int goodsSubmissionId=0;
    int submissionReviewState=0;
    @Override
    public void buttonClick(int position, int press) {
        // A position outside the list, or a null row, leaves both fields as they were before this
        // click.
        if (orderBeanAllList != null && orderBeanAllList.size() > 0 && position > -1 && position < orderBeanAllList.size()) {
            GoodMaagerListBea  bean = orderBeanAllList.get(position);
            if (bean!=null){
                goodsSubmissionId=bean.getGoodsSubmissionId();
                submissionReviewState=bean.getSubmissionReviewState();
            }
        }
        // An id of 0 means no row has been read yet, so no button action runs.
        if (goodsSubmissionId != 0) {
            // Buttons 1, 3 and 5 all open AddGoodInfoActivity with request code 1004, which
            // onActivityResult watches for; they differ only in the operateType extra and in
            // whether the review state is passed.
            if (press == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodsSubmissionId", goodsSubmissionId);
                bundle.putInt("submissionReviewState", submissionReviewState);
                bundle.putInt("operateType", 3);
                Intent intent = new Intent(getActivity(), AddGoodInfoActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1004);
            } else if (press == 2) {
                final int clickedId = goodsSubmissionId;
                // The row is deleted only after the user confirms in the dialog; the cancel
                // listener does nothing, so dismissing leaves the list untouched.
                SelectDialog.show(getActivity(), "", "\n确定要删除吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id captured at click time is used when the dialog is confirmed,
                        // and deleteGood removes the row that carries that id.
                        deleteGood(clickedId, position);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (press == 3) {
                // Unlike buttons 1 and 5, this one passes no submissionReviewState, only the id
                // and operateType 2.
                Bundle bundle = new Bundle();
                bundle.putInt("goodsSubmissionId", goodsSubmissionId);
                bundle.putInt("operateType", 2);
                Intent intent = new Intent(getActivity(), AddGoodInfoActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1004);
            } else if (press == 4) {
                // On confirm, submitSubmission receives the clicked position, which it later uses
                // as the list index to update or remove.
                SelectDialog.show(getActivity(), "", "\n确定要提报吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSubmission(goodsSubmissionId, position);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }else if (press == 5) {
                // Same as button 1 apart from operateType 4.
                Bundle bundle = new Bundle();
                bundle.putInt("goodsSubmissionId", goodsSubmissionId);
                bundle.putInt("submissionReviewState", submissionReviewState);
                bundle.putInt("operateType", 4);
                Intent intent = new Intent(getActivity(), AddGoodInfoActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1004);
            }
        }
    }

    public class OrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int whatNo = msg.what;
        }
    }

    public boolean isOnAttach() {
        return isOnAttach = true;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent into the base class's mRootView; ButterKnife.bind fills the
        // @BindView fields here, so this must run before initView touches them.
        mRootView = inflater.inflate(R.layout.fg_supplier_user_order_tab, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

        // 接收传进来的搜索文本
        Intent intent = ((NormalActivity) getActivity()).getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("searchText")) {
                search = bundle.getString("searchText", "");
            }
        }

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置分割线
        DividerItemDecorationBottom divider = new DividerItemDecorationBottom(getActivity(), layoutManager.getOrientation(), false);
        Drawable drawableVertical = ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_10);
        divider.setDrawable(drawableVertical);
        swipeTarget.addItemDecoration(divider);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        //设置适配器
        orderSecondAdapter = new GoodManagerTabAdapter(getActivity(), getActivity(), this, orderBeanAllList);
        swipeTarget.setAdapter(orderSecondAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        //上拉加载更多
        swipeTarget.useDefaultLoadMore("没有更多商品了...");
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more appends, and offset already holds the next page because the previous
                // successful load advanced it.
                loadType = 2;
                getGoodList(limit, offset);
            }
        });
        tvTips.setText("暂无商品，赶紧去添加吧~");

    }



    /**
     * 首次加载时请求数据
     */
    @Override
    protected void initData() {
        if (!isLoadData) {
            isLoadData = true;
            // The first load requests page 1, like refresh, search and return from the goods
            // page.
            offset = 1;
            //初始化界面请求
            getGoodList(limit, offset);
        }
    }

    /**
     * 请求商品列表
     */
    private void getGoodList(int limit, int offset) {
        // Builds size, page and a data object with supplierId, state and an optional search, then
        // signs the map before adding "sign", so the signature covers every other field but not
        // itself. Returns without a request if the fragment has no host activity.
        Map<String, Object> jsonMap = new HashMap<>();
        NormalActivity mainActivity = (NormalActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("supplierId", mainActivity.getSupplierId());
        if (!StringUtils.isEmpty(search)) {
            jsonObjectData.put("search", search);  //某搜索的文本
        }
        jsonObjectData.put("state", orderState);
        jsonMap.put("size", limit);
        jsonMap.put("page", offset);
        jsonMap.put("data", jsonObjectData);
        String sign = ApiSignGateway.getSignAll(jsonMap, getActivity(), 2, mainActivity.getAuthorizationAccessToken(), true);
        jsonMap.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String postUrl = urlUtils.api_gateway_selectSubmissionList;
        // The request also casts the host to GoodCommitReportActivity, so the host has to be that
        // type as well as a NormalActivity or the cast throws. The body comes from mapToBody of
        // the signed map, and the URL doubles as the request tag.
        PostRequest<String> mRequest = OkGo.<String>post(postUrl, true, true, (GoodCommitReportActivity) getActivity()).tag(postUrl).paramsObject(jsonMap).upRequestBody(mainActivity.mapToBody(jsonMap)).headers("apply", "1");
        mRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is dismissed first on every success path,
                // including the parse-failure one.
                WaitDialog.dismiss();
                try {
                    // Stops both the pull-to-refresh and load-more spinners before the body is
                    // parsed, so they stop even if parsing throws.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // A null or malformed body throws here or at getCode and drops into the catch
                    // below.
                    GatewayReturnBean data = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = data.getCode();
                    String message = data.getMessage();
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(data.getStatus())) {
                            if (data.getStatus().equals("OK")) {
                                String strData = data.getData();
                                // An empty data string or the literal "[]" is treated as a page
                                // with no rows.
                                if (!StringUtils.isEmpty(strData) && !strData.equals("[]")) {
                                    List<GoodMaagerListBea> orderDataList = JSON.parseObject(strData, new TypeReference<List<GoodMaagerListBea>>() {
                                    });
                                    if (orderDataList != null && orderDataList.size() > 0) {
                                        // The page counter advances only when a non-empty page
                                        // arrives, so an empty response asks for the same page
                                        // again next time. Example: the first load sends page 1
                                        // and gets 10 rows, so offset becomes 2 and the next
                                        // load-more sends page 2.
                                        GoodManagerTabFragment.this.offset = GoodManagerTabFragment.this.offset + 1;
                                        // Refresh-type loads clear and refill the list; load-more
                                        // adds the rows after the existing ones. Either way the
                                        // adapter is redrawn as a whole.
                                        if (loadType == 1 || loadType == 3) {
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                                orderBeanAllList.clear();
                                            }
                                            orderBeanAllList.addAll(orderDataList);
                                        } else if (loadType == 2) {
                                            orderBeanAllList.addAll(orderDataList);
                                        }
                                        orderSecondAdapter.notifyDataSetChanged();
                                        // A full page keeps load-more on; a short one ends it.
                                        // Example: 7 rows arrive, 7 < 10, so hasMore is false and
                                        // the footer shows the no-more text.
                                        if (orderDataList.size() >= 10) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else {
                                    // An empty page on refresh empties the list; on load-more it
                                    // only marks that nothing more is left, keeping the rows
                                    // already shown.
                                    if (loadType == 1 || loadType == 3) {
                                        orderBeanAllList.clear();
                                        orderSecondAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                                // After any OK response the list or the empty-state view is shown,
                                // whichever matches whether the list holds rows.
                                if (orderBeanAllList != null && orderBeanAllList.size() == 0) {
                                    swipeTarget.setVisibility(View.GONE);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                }else {
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                                goToActivity(getActivity(), LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        // Any other code shows the server's message in a dialog and leaves the
                        // list and offset unchanged.
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                } catch (Exception e) {
                    // After a parse failure load-more is turned back on, so the user can pull
                    // again for the same page since offset did not move.
                    swipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the spinners stop and load-more is re-enabled; offset is
                // untouched, so the next try asks for the same page.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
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
                // The host is cast to AppCompatActivity to show the wait dialog, which every
                // success and error path above dismisses.
                WaitDialog.show((AppCompatActivity) getActivity(), "订单查询中");
            }
        });
    }





    /**
     * Resets to page 1 in replace mode and reloads; the code is only stored in the field, not
     * added to the request built by getGoodList.
     */
    public void regetData(String stroidCode) {
        this.stroidCode = stroidCode;
        loadType = 1;
        offset = 1;
        getGoodList(limit, offset);
    }

    /**
     * Replaces the search text and reloads page 1, replacing the list; an empty string drops the
     * search key from the next request.
     */
    public void regetSearChData(String search) {
        this.search = search;
        loadType = 1;
        offset = 1;
        getGoodList(limit, offset);
    }


    /**
     * 刷新的加载
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and replaces the list instead of appending.
        loadType = 1;
        offset = 1;
        //初始化界面请求
        getGoodList(limit, offset);
    }


    public static int getScreenBrightness(Activity activity) {

        ContentResolver resolver = activity.getContentResolver();

        int brightness = 0;

        try {

            //获取亮度

            brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);

        } catch (Settings.SettingNotFoundException e) {

        }

        return brightness;

    }

    private void setScreenBrightness(int value) {
        Window localWindow = getActivity().getWindow();
        WindowManager.LayoutParams params = localWindow.getAttributes();
        float f = value / 255.0f;
        params.screenBrightness = f;
        localWindow.setAttributes(params);

    }

    /**
     * 商品信息页面返回后刷新当前页面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1002 for request 1004, the code used by the row buttons, triggers a
        // change: it clears this tab's refresh flag in the application data and reloads page 1 in
        // replace mode.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1004:
                if (resultCode == 1002) {
                    //有修改
                    ((SupplierApplication) getActivity().getApplicationContext()).imdata.setManagemenGoodsIsRefreshUserInfo(tabNo, false);
                    loadType = 1;
                    offset = 1;
                    getGoodList(limit, offset);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("orderState")) {
                orderState = bundle.getInt("orderState");
            }
            if (bundle.containsKey("tabNo")) {
                tabNo = bundle.getInt("tabNo", 0);
            }
        }
        if (tabNo == 0) {
            orderState = 0;
        } else if (tabNo == 1) {
            orderState = 1;
        } else if (tabNo == 2) {
            orderState = 2;
        } else if (tabNo == 3) {
            orderState = 3;
        }
    }


    /**
     * 删除商品提报
     *
     * @param orderNo  商品提报id
     * @param position 行
     */
    private void deleteGood(int orderNo, int position) {
        // Sends only the submission id and the user code in data, signed the same way as the list
        // request; it returns silently when the fragment has no host activity.
        Map<String, Object> jsonMap = new HashMap<>();
        NormalActivity mainActivity = (NormalActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("goodsSubmissionId", orderNo);  //商品提报id
        jsonObjectData.put("userId", mainActivity.getUserCode());
        jsonMap.put("data", jsonObjectData);
        String sign = ApiSignGateway.getSignAll(jsonMap, getActivity(), 2, mainActivity.getAuthorizationAccessToken(), true);
        jsonMap.put("sign", sign);
        String postUrl = new UrlUtils().api_gateway_deleteSubmission;
        PostRequest<String> mRequest = OkGo.<String>post(postUrl, true, true, (GoodCommitReportActivity) getActivity()).tag(postUrl).paramsObject(jsonMap).upRequestBody(mainActivity.mapToBody(jsonMap)).headers("apply", "1");
        mRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    GatewayReturnBean data = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = data.getCode();
                    String message = data.getMessage();
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(data.getStatus()) && data.getStatus().equals("OK")) {
                            Toasty.success(mainActivity, "删除成功").show();
                            if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                // Walks from the end so removing a row does not shift the indexes
                                // still to be checked, and it removes every row carrying the id,
                                // not only the first.
                                for (int i = orderBeanAllList.size() - 1; i >= 0; i--) {
                                    if (orderBeanAllList.get(i) != null && orderBeanAllList.get(i).getGoodsSubmissionId() == orderNo) {
                                        orderBeanAllList.remove(i);
                                    }
                                }
                                if (orderBeanAllList.size() > 0) {
                                    orderSecondAdapter.notifyDataSetChanged();
                                } else {
                                    orderSecondAdapter.notifyDataSetChanged();
                                }
                            } else {
                                orderSecondAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A 2000 code without status OK shows the server message in a
                            // TipDialog instead of changing the list.
                            TipDialog.show(mainActivity, "" + message, 3);
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                                goToActivity(getActivity(), LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                } catch (Exception e) {
                    // A parse failure only shows a dialog; the list is not reloaded, so it keeps
                    // the row until the next refresh.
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


    /**
     * 提报
     *
     * @param orderNo  商品提报id
     * @param position 行
     */
    private void submitSubmission(int orderNo, int position) {
        // Sends the same id and user code payload as deleteGood, to the submit endpoint; on
        // success it changes the list in place using the clicked position rather than reloading.
        Map<String, Object> jsonMap = new HashMap<>();
        NormalActivity mainActivity = (NormalActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("goodsSubmissionId", orderNo);  //商品提报id
        jsonObjectData.put("userId", mainActivity.getUserCode());
        jsonMap.put("data", jsonObjectData);
        String sign = ApiSignGateway.getSignAll(jsonMap, getActivity(), 2, mainActivity.getAuthorizationAccessToken(), true);
        jsonMap.put("sign", sign);
        String postUrl = new UrlUtils().api_gateway_submitSubmission;
        PostRequest<String> mRequest = OkGo.<String>post(postUrl, true, true, (GoodCommitReportActivity) getActivity()).tag(postUrl).paramsObject(jsonMap).upRequestBody(mainActivity.mapToBody(jsonMap)).headers("apply", "1");
        mRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    GatewayReturnBean data = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = data.getCode();
                    String message = data.getMessage();
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(data.getStatus()) && data.getStatus().equals("OK")) {
                            Toasty.success(mainActivity, "提报成功").show();
                            // On tabNo 3 the submitted row leaves the tab, so it is removed at the
                            // clicked position and only that row is animated out.
                            if (tabNo == 3) {
                                if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                    orderBeanAllList.remove(position);
                                    orderSecondAdapter.notifyItemRemoved(position);
                                }
                            } else {
                                if (orderBeanAllList != null && orderBeanAllList.size() > 0) {
                                    GoodMaagerListBea bean = orderBeanAllList.get(position);
                                    // Other tabs keep the row but set its review state to 1, the
                                    // same number onAttach uses as orderState for tabNo 1, and
                                    // redraw just that row.
                                    bean.setSubmissionReviewState(1);
                                    orderBeanAllList.set(position, bean);
                                    orderSecondAdapter.notifyItemChanged(position);
                                }
                            }
                        } else {
                            TipDialog.show(mainActivity, "" + message, 3);
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);
                                goToActivity(getActivity(), LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }
                } catch (Exception e) {
                    // A parse failure shows a failure tip and reloads page 1 through onRefresh, so
                    // the rows match the server again.
                    TipDialog.show(mainActivity, "提报失败", 3);
                    GoodManagerTabFragment.this.onRefresh();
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


}
