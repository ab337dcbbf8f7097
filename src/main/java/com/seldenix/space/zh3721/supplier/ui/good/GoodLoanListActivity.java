/*
 * Shows a paged, searchable list of lend products for the current supplier, fetched from a signed
 * gateway endpoint. initView wires the list, adapter and listeners and makes the first request.
 * Pull-to-refresh, the search key and load-more all go through getGoodList, differing only in the
 * shared offset, loadType and goodsName fields. The response callback uses loadType to decide
 * whether to replace or extend websiteReturnGoodsBeanAllList, which the adapter shows, and
 * advances offset after each non-empty page. Tapping an item calls back into calculation, which
 * opens the detail screen for that product.
 */
package com.seldenix.space.zh3721.supplier.ui.good;

import android.content.Context;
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
import com.seldenix.space.zh3721.supplier.adapter.good.GoodListLoanAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.good.GoodLoanBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GoodLoanListActivity extends NormalActivity implements GoodListLoanAdapter.IButtonClick, OnRefreshListener {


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

    /**
     * Passed to the adapter's constructor and only changed in place, each change followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GoodLoanBean> websiteReturnGoodsBeanAllList = new ArrayList<>();
    private GoodListLoanAdapter promotionAdapter = null;

    private int limit = 10;

    /**
     * Next page number for load-more: reset to 1 before each fresh load and incremented after each
     * non-empty page, e.g. the first load asks for page 1 and leaves 2, so the next load-more asks
     * for page 2.
     */
    private int offset = 1;
    /**
     * Set just before each request and read in its callback: 1 (and 3) replace the list, 2 appends
     * to it.
     */
    private int loadType = 1;
    /**
     * Trimmed search text; while empty, no productName filter is sent.
     */
    private String goodsName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        showIvMenuHasBack(true, false, "借货商品", R.color.colorPrimary);
        // Binding must follow setContentView so the @BindView ids resolve in the inflated layout.
        ButterKnife.bind(this);
        // Registered so that finishAllActivity, called below when login is lost, also closes this
        // screen.
        AppManager.getAppManager().addActivity(this);
        initView();

    }

    private void initView() {

        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(GoodLoanListActivity.this);


        DividerItemDecorationBottom mDividerItemDecoration = new DividerItemDecorationBottom(
                this,
                linearlayoutManager.getOrientation(),
                false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(mDividerItemDecoration);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearlayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Enables the load-more footer; loadMoreFinish(false, true) marks the list as non-empty
        // with more to load, so reaching the end fires the listener below.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        // Asks for the page held in offset, which the previous successful page already advanced.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            getGoodList(limit, offset);

        });
        promotionAdapter = new GoodListLoanAdapter(this, this, GoodLoanListActivity.this, websiteReturnGoodsBeanAllList);
        swipeTarget.setAdapter(promotionAdapter);
        // Initial load: page 1 in replace mode.
        offset = 1;
        loadType = 1;
        getGoodList(limit, 1);


        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only Enter on key-down starts a search, so one press does not search again on
            // key-up.
            if ((keyCode == KeyEvent.KEYCODE_ENTER)
                    && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Search restarts at page 1 in replace mode with the new filter; an empty box
                // gives the unfiltered list.
                goodsName = etSearch.getText().toString().trim();
                offset = 1;
                loadType = 1;
                getGoodList(limit, 1);

            }

            // Returning false leaves the key event to the EditText's own handling.
            return false;
        });

    }


    /**
     * 获取借货商品列表
     *
     * @param limit 每页显示数量
     * @param page  页码
     */
    private void getGoodList(int limit, int page) {


        // Request shape: size and page at top level, filters under data; supplierId is always
        // sent, productName only for a non-empty search.
        Map<String, Object> pumps_map = new HashMap<String, Object>();
        JSONObject pumps_jsonObject = new JSONObject();
        pumps_jsonObject.put("supplierId", getSupplierId());
        if (!StringUtils.isEmpty(goodsName)) {
            pumps_jsonObject.put("productName", goodsName);
        }
        pumps_map.put("size", limit);
        pumps_map.put("page", page);
        pumps_map.put("data", pumps_jsonObject);

        //签名串中增加token
        String sign = ApiSignGateway.getSignAll(pumps_map, GoodLoanListActivity.this, 2, getAuthorizationAccessToken(), true);
        // Added only after size, page and data, from which the sign was computed.
        pumps_map.put("sign", sign);

        UrlUtils url = new UrlUtils();
        String api_gateway_getLendProductList = url.api_gateway_getLendProductList;


        OkGo.<String>post(api_gateway_getLendProductList, true, true, GoodLoanListActivity.this)//
                .tag(api_gateway_getLendProductList)
                .paramsObject(pumps_map)
                .upRequestBody(mapToBody(pumps_map))
                .headers("apply","1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Every success first dismisses the wait dialog and stops both spinners;
                        // for load-more the footer is reset to allow further loads before the
                        // result is read.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        GatewayReturnBean supplierPatchInfoReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = supplierPatchInfoReturnBean.getCode();
                        String message = supplierPatchInfoReturnBean.getMessage();
                        // Only code 2000 with status OK touches the list; other statuses under
                        // 2000 leave the screen as it was.
                        if (code == 2000) {
                            if (!StringUtils.isEmpty(supplierPatchInfoReturnBean.getStatus())) {
                                if (supplierPatchInfoReturnBean.getStatus().equals("OK")) {

                                    String dataStr = supplierPatchInfoReturnBean.getData();
                                    // An empty or [] page: a fresh load clears the list, a
                                    // load-more keeps it; both turn load-more off.
                                    if (StringUtils.isEmpty(dataStr) || dataStr.equals("[]")) {
                                        if (loadType == 1 || loadType == 3) {

                                            websiteReturnGoodsBeanAllList.clear();
                                            promotionAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        } else if (loadType == 2) {

                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    } else {

                                        List<GoodLoanBean> websiteReturnGoodsBeanList = JSON.parseObject(dataStr, new TypeReference<List<GoodLoanBean>>() {});

                                        // offset advances only when items arrive, so an empty page
                                        // leaves it on the same page number.
                                        if (websiteReturnGoodsBeanList != null && websiteReturnGoodsBeanList.size() > 0) {
                                            offset++;
                                            if (loadType == 1 || loadType == 3) {
                                                swipeTarget.setVisibility(View.VISIBLE);
                                                if (websiteReturnGoodsBeanAllList != null && websiteReturnGoodsBeanAllList.size() > 0) {
                                                    websiteReturnGoodsBeanAllList.clear();
                                                }
                                                websiteReturnGoodsBeanAllList.addAll(websiteReturnGoodsBeanList);
                                            } else if (loadType == 2) {
                                                websiteReturnGoodsBeanAllList.addAll(websiteReturnGoodsBeanList);
                                            }

                                            promotionAdapter.notifyDataSetChanged();
                                            // A page of 10 or more keeps load-more on; a shorter
                                            // one, e.g. 7 items, is taken as the last page.
                                            if (websiteReturnGoodsBeanList.size() >= 10) {
                                                swipeTarget.loadMoreFinish(false, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }

                                        }


                                    }


                                    // After an OK response, the empty-state view replaces the list
                                    // whenever the merged list is empty.
                                    if (websiteReturnGoodsBeanAllList != null) {
                                        if (websiteReturnGoodsBeanAllList.size() == 0) {
                                            swipeTarget.setVisibility(View.GONE);
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                        } else {

                                            swipeTarget.setVisibility(View.VISIBLE);
                                            rlEmptShow.setVisibility(View.GONE);
                                        }
                                    }


                                }

                            }
                        } else if (code == 99204) {
                            // On confirm the login state is cleared, the login screen opened and
                            // every activity registered with AppManager finished, this one
                            // included.
                            WaitDialog.dismiss();
                            MessageDialog.show(GoodLoanListActivity.this, "",
                                    "\n登录已失效，请重新登录！", "确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SupplierApplication app = (SupplierApplication) getApplicationContext();
                                            app.imdata.setUserLoginState(false);
                                            gotoActivity(GoodLoanListActivity.this, LoginActivity.class);

                                            AppManager.getAppManager().finishAllActivity();

                                        }

                                    });
                        } else {
                            // Any other code shows the server message and leaves the list
                            // unchanged.
                            WaitDialog.dismiss();
                            MessageDialog.show(GoodLoanListActivity.this, "", "\n" + message);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {

                        // On failure the spinners stop and load-more is re-enabled, so the same
                        // page, whose offset was not advanced, can be retried.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Dismissed again in onSuccess and onError.
                        WaitDialog.show(GoodLoanListActivity.this, "订单查询中");
                    }
                });
    }

    @Override
    public void backFinish() {

        finish();

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 in replace mode, keeping the current search text.
        offset = 1;
        loadType = 1;
        getGoodList(limit, 1);

    }


    @Override
    public void btnSave() {

    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void calculation(int position) {


        // position indexes the list the adapter shows, so it must be within its bounds; the id is
        // passed as a string under the key ProductId.
        String productId = websiteReturnGoodsBeanAllList.get(position).getProductId() + "";
        Bundle bundle = new Bundle();
        bundle.putString("ProductId", productId);

        gotoActivity(this, GoodsLoanDetailActivity.class, bundle);


    }


}
