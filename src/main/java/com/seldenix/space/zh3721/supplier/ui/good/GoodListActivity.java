/*
 * Shows a supplier's goods of one sourcing type as a paged list, with pull-to-refresh, load-more,
 * name search and tap-through to a detail screen. onCreate reads isSubstitute from the intent
 * extras, sets the title and wires the views, then initView fires the first request. Refresh,
 * search and load-more all go through getGoodList, which posts a signed request for one page. Its
 * callback replaces or extends the shared goods list depending on loadType, and advances offset.
 * It ends the session when the gateway reports an expired token.
 */
package com.seldenix.space.zh3721.supplier.ui.good;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.good.GoodListAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.good.GoodListBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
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
 * <p>公用类描述：商品列表</p>
 */
public class GoodListActivity extends NormalActivity implements GoodListAdapter.IButtonClick, OnRefreshListener {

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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    //存储所有商品数据
    private ArrayList<GoodListBean> websiteReturnGoodsBeanAllList = new ArrayList<>();

    //商品适配器
    private GoodListAdapter promotionAdapter = null;

    /**
     * Page size sent as "size"; a page with at least this many items is taken to mean more pages
     * may follow.
     */
    private int limit = 10;
    /**
     * Next 1-based page number, sent as "page"; reset to 1 by refresh and search, and advanced
     * only when a non-empty page arrives.
     */
    private int offset = 1;
    /**
     * Read by the success callback: 1 and 3 replace the list, 2 appends to it.
     */
    private int loadType = 1;//加载方式：1：刷新；2：加载；3:已选择数据刷新
    //搜索的商品名称
    private String goodsName = "";
    /**
     * Stays 0 when the intent has no "isSubstitute" extra; sent in every request and passed to the
     * adapter, so the list shows only goods of that type.
     */
    private int isSubstitute = 0;// isSubstitute   0:总部集采（平台自营），1:一件代发，2:自拓商品（商户采购），3:代理商直采（非自营）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "一件代发商品", R.color.colorPrimary);

        AppManager.getAppManager().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        // The default of 1 is never used here, because containsKey has already confirmed the extra
        // is present.
        if (bundle != null && bundle.containsKey("isSubstitute")) {
            isSubstitute = bundle.getInt("isSubstitute", 1);
        }
        // Any value outside 0 to 3 leaves the title from showIvMenuHasBack unchanged.
        if (isSubstitute == 0) {
            getTvTitle().setText("总部集采(平台自营)");
        } else if (isSubstitute == 1) {
            getTvTitle().setText("一件代发商品");
        } else if (isSubstitute == 2) {
            getTvTitle().setText("自拓商品-商户采购");
        } else if (isSubstitute == 3) {
            getTvTitle().setText("代理商直采(非自营)");
        }

        // This handler only shows a prompt when there are no goods or nothing is checked in the
        // adapter, then returns; once something is checked it does nothing further.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (websiteReturnGoodsBeanAllList != null && websiteReturnGoodsBeanAllList.size() > 0) {
                    if (promotionAdapter != null) {
                        if (promotionAdapter.getCheckDataList().size() <= 0) {
                            Toasty.normal(GoodListActivity.this, "请选择退货商品和数量").show();
                            return;
                        }
                    } else {
                        Toasty.normal(GoodListActivity.this, "库存为空，无法退货").show();
                        return;
                    }
                } else {
                    Toasty.normal(GoodListActivity.this, "库存为空，无法退货").show();
                    return;
                }
            }
        });

        initView();
    }

    /**
     * 初始化顶部功能模块
     */
    private void initView() {
        //数据展示
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        DividerItemDecorationBottom mDividerItemDecoration = new DividerItemDecorationBottom(
                this, linearLayout.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        //添加数据展示方式
        swipeTarget.setLayoutManager(linearLayout);
        //刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore();
        // Tells the view that data is not empty and more may follow (dataEmpty=false,
        // hasMore=true), so load-more stays enabled before the first page arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the current offset, which already points past the last page
                // received.
                loadType = 2;
                getGoodList(limit, offset);
            }
        });
        // The adapter gets the same list object that the callback later clears and appends to in
        // place, followed by notifyDataSetChanged; the field is never reassigned, so both keep
        // seeing the same data.
        promotionAdapter = new GoodListAdapter(GoodListActivity.this, this, this, websiteReturnGoodsBeanAllList, isSubstitute);
        swipeTarget.setAdapter(promotionAdapter);
        offset = 1;
        loadType = 1;
        getGoodList(limit, offset);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN means one search per Enter press, because the
                // matching key-up is ignored; returning false lets the event continue to the
                // EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //搜索
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(GoodListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text is kept in goodsName, so later refreshes and load-more
                    // pages keep the same filter until a new search replaces it; an empty search
                    // clears the filter.
                    goodsName = etSearch.getText().toString().trim();
                    offset = 1;
                    loadType = 1;
                    getGoodList(limit, offset);
                }
                return false;
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getGoodList(int pageSize, int pageLimit) {
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("supplierId", getSupplierId());
        data.put("isSubstitute", isSubstitute);
        // goodsName is sent only when non-empty, so an empty search asks for the whole list.
        if (!StringUtils.isEmpty(goodsName)) {
            data.put("goodsName", goodsName);
        }
        params.put("size", pageSize);
        params.put("page", pageLimit);
        params.put("data", data);
        // The signature is computed over the map after size, page and data are in place and is
        // added last, so it covers those three entries but not itself.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String api_gateway_queryGoodsSubmissionList = new UrlUtils().api_gateway_queryGoodsSubmissionList;
        // The request is tagged with its own URL, so requests to this endpoint can be found by
        // that tag.
        PostRequest<String> stringPostRequest = (PostRequest<String>) OkGo.<String>post(api_gateway_queryGoodsSubmissionList, true, true, this).tag(api_gateway_queryGoodsSubmissionList)
                .paramsObject(params)
                .upRequestBody(mapToBody(params))
                .headers("apply", "1");
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(GoodListActivity.this, "订单查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    // The refresh and load-more spinners are stopped before parsing, so they also
                    // stop when parsing throws and the catch block runs.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int states = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    // Only code 2000 together with status "OK" changes the list; code 2000 with
                    // any other status leaves the list and the empty view as they were.
                    if (states == 2000) {
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            List<GoodListBean> websiteReturnGoodsBeabList = new ArrayList<>();
                            // An empty or "[]" payload skips parsing and goes to the else branch:
                            // a refresh clears the list and a load-more just stops paging.
                            if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                websiteReturnGoodsBeabList = JSON.parseObject(data, new TypeReference<List<GoodListBean>>() {
                                });
                                if (websiteReturnGoodsBeabList != null && websiteReturnGoodsBeabList.size() > 0) {
                                    // Example: refresh sets offset 1, and page 1 returns 10 items,
                                    // so offset becomes 2 and load-more stays on. Page 2 then
                                    // returns 4 items: offset becomes 3, and since 4 is less than
                                    // 10, load-more is turned off.
                                    offset++;
                                    if (loadType == 1 || loadType == 3) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if (websiteReturnGoodsBeanAllList != null && websiteReturnGoodsBeanAllList.size() > 0) {
                                            websiteReturnGoodsBeanAllList.clear();
                                        }
                                        websiteReturnGoodsBeanAllList.addAll(websiteReturnGoodsBeabList);
                                    } else if (loadType == 2) {
                                        websiteReturnGoodsBeanAllList.addAll(websiteReturnGoodsBeabList);
                                    }
                                    promotionAdapter.notifyDataSetChanged();
                                    if (websiteReturnGoodsBeabList.size() >= limit) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                // Type 3 is handled the same way as 1, so an empty reply clears
                                // the list that is shown.
                                if (loadType == 1 || loadType == 3) {
                                    websiteReturnGoodsBeanAllList.clear();
                                    promotionAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                            // The empty view is toggled on the final list size, so it follows both
                            // replacing and appending.
                            if (websiteReturnGoodsBeanAllList != null && websiteReturnGoodsBeanAllList.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                swipeTarget.setVisibility(View.VISIBLE);
                                rlEmptShow.setVisibility(View.GONE);
                            }
                        }
                    } else if (states == 99204) {//token过期
                        WaitDialog.dismiss();
                        MessageDialog.show(GoodListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(GoodListActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(GoodListActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    // On a parse failure hasMore is left true and offset is unchanged, so the next
                    // load-more asks for the same page again.
                    swipeTarget.loadMoreFinish(false, true);
                    Toasty.normal(GoodListActivity.this, "商品列表加载失败，请重试").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors stop both spinners and keep load-more enabled; offset is not
                // advanced, so a retry requests the same page.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                swipeTarget.loadMoreFinish(false, true);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 回退——返回按钮
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onRefresh() {
        offset = 1;
        loadType = 1;
        getGoodList(limit, offset);
    }

    @Override
    public void calculation(int position) {
        // position indexes the shared list that the adapter was built on; the id is turned into a
        // string by concatenating it with "".
        String productId = websiteReturnGoodsBeanAllList.get(position).getGoodsSubmissionId() + "";
        Bundle bundle = new Bundle();
        bundle.putString("ProductId", productId);
        gotoActivity(GoodListActivity.this, GoodsDetailActivity.class, bundle);
    }
}
