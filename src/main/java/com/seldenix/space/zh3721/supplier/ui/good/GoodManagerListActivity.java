/*
 * Shows a supplier's submitted goods as a paged, pull-to-refresh list with a name search box and
 * two sort tabs, and opens a detail screen when a row's calculation callback fires. Every query
 * goes through getGoodList, which posts a signed request for one page and merges the reply into
 * websiteReturnGoodsBeanAllList, the list handed to the adapter. Shared fields carry the query
 * between calls: goodsName, priceSortType and isSubstitute shape the filter, offset holds the next
 * page, and loadType says whether the reply replaces the rows or appends to them. Startup,
 * refresh, search and tab taps all restart at page 1 and bump queryGeneration. Load-more asks for
 * page offset without bumping it, so replies that belong to an older query are dropped.
 */
package com.seldenix.space.zh3721.supplier.ui.good;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.good.GoodManagerListAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * setContentView and ButterKnife.bind must run before initView, because initView reads the bound
 * views; onRefresh is the pull-to-refresh hook of the swipe layout.
 */
public class GoodManagerListActivity extends NormalActivity implements OnRefreshListener {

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
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;


    /**
     * Rows on screen. The same object is passed to the adapter, and every change here is an
     * in-place clear or append followed by notifyDataSetChanged, so the positions given to
     * calculation index into this list.
     */
    private ArrayList<GoodListBean> websiteReturnGoodsBeanAllList = new ArrayList<GoodListBean>();
    private GoodManagerListAdapter promotionAdapter = null;
    /**
     * Page size, sent as size with every request.
     */
    private int limit = 10;
    /**
     * Next 1-based page for load-more. It is reset to 1 for fresh queries and moves to requestPage
     * + 1 only after a reply with rows, e.g. page 1 with 10 rows sets it to 2.
     */
    private int offset = 1;
    /**
     * 1 is a fresh query that replaces the rows and 2 is a load-more that appends them; the reply
     * handler treats 3 like 1. Each request copies it into requestLoadType.
     */
    private int loadType = 1;
    /**
     * Bumped for every fresh query, so responses of older queries are ignored.
     */
    private int queryGeneration = 0;
    /**
     * Name filter. It is set only when Enter is pressed in the search box, then reused by refresh,
     * tab taps and load-more; empty means no filter.
     */
    private String  goodsName = "";
    private int isSubstitute;  //0：非代采   1：代采

    /**
     * Tab titles in order: index 0 is the default order and index 1 is the stock sort.
     */
    private List<String> tabs = new ArrayList<>();

    private int priceSortType = 0; //0：最新排序  1：升序  2：降序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_manager_list);
        // Must follow setContentView, since the views are looked up in the window content.
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "", R.color.colorPrimary);  //初始化标题的信息
        // Registers with AppManager, whose finishAllActivity runs when the gateway reports an
        // expired login.
        AppManager.getAppManager().addActivity(this);

        //判断是否是代采
        Bundle bunde = getIntent().getExtras();
        // Without extras or without the key, isSubstitute keeps its default of 0.
        if (bunde != null) {
            if (bunde.containsKey("isSubstitute")) {
                isSubstitute = bunde.getInt("isSubstitute",1);
            }
        }

        initView();

    }


    /**
     * Builds the tabs, the list and the listeners, then issues the first page-1 query. The adapter
     * takes isSubstitute, so this has to run after the extras are read.
     */
    private void initView() {

        //设置Tab标题   默认   库存
        tabs.add("默认");
        tabs.add("库存");

        // Each tab gets a custom view, and the custom view's parent is tagged with the tab index,
        // which tabIcon reads to tell the tabs apart.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab(); //创建tab选项卡
            //给每一个tab设置view
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch,false);
            TextView tab_tv = view.findViewById(R.id.tv_search_name);
            ImageView iv_icon = view.findViewById(R.id.iv_search_icon);
            tab_tv.setText(tabs.get(i));
            if (i == 0) {
                iv_icon.setImageBitmap(null);
            } else if (i == 2) {
                iv_icon.setImageResource(R.mipmap.price_default);
            }

            tab.setCustomView(view); //添加view
            //为tab添加点击监听
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);  //添加tab
        }



        // Vertical list with a divider decoration drawn from the 1dp drawable.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecorationBottom divider = new DividerItemDecorationBottom(this, layoutManager.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp);
        divider.setDrawable(drawable);
        swipeTarget.addItemDecoration(divider);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(layoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);

        // Turns on the library's load-more footer and starts it in the more-pages state, so
        // reaching the end fires onLoadMore.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        // 设置加载更多监听
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends the next page; offset already points past the last page that returned
                // rows.
                loadType = 2;
                getGoodList(limit, offset);

            }
        });


        promotionAdapter = new GoodManagerListAdapter(this, this, new GoodManagerListAdapter.IButtonClick() {
            @Override
            public void changeStock(int position) {

            }

            @Override
            public void calculation(int position) {
                //跳转到商品详情
                String productId = "" +websiteReturnGoodsBeanAllList.get(position).getGoodsSubmissionId();
                Bundle bundle = new Bundle();
                bundle.putString("ProductId", productId);
                gotoActivity(GoodManagerListActivity.this, GoodsDetailActivity.class, bundle);
            }
        }, websiteReturnGoodsBeanAllList,isSubstitute);
        swipeTarget.setAdapter(promotionAdapter);


        // First query: page 1, no name filter and the default order.
        offset = 1;
        loadType = 1;
        getGoodList(limit, offset);

        //搜索框的监听
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so one press issues one query.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)//是否回车键
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(GoodManagerListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text becomes the filter, and paging restarts at page 1.
                    goodsName = etSearch.getText().toString().trim();
                    offset = 1;
                    loadType = 1;
                    getGoodList(limit, offset);  //开始查询商品的列表

                }
                // Returning false leaves the key event to the EditText as well.
                return false;
            }
        });


    }




    /**
     * Handles a tap on either tab. It updates priceSortType, recolors the selected tab's title and
     * icon apart from the others, then reloads from page 1.
     */
    private void tabIcon(View v) {
        int currentTabPosition = (Integer) v.getTag();
        loadType = 1;
        if (loadType == 1) {
            offset = 1;
        }
        // The default tab clears the order, so the next request sends no stockSort.
        if (currentTabPosition == 0) {
            //判断当前的没有顺序
            priceSortType = 0;
            offset =1;
        } else if (currentTabPosition == 1) {
            offset = 1;
            // The stock tab toggles the order on each tap: from 0 it goes to 2 (desc), then 1
            // (asc), then back to 2. Three taps therefore send desc, asc, desc.
            if (priceSortType == 1) {
                //原来是升序  点后变降序
                priceSortType = 2;
            }else if (priceSortType == 2) {
                //原来的降序  点后变升序
                priceSortType = 1;
            }else {
                //原来是默认（既没有升序，也没有降序）  默认是变降序
                priceSortType = 2;
            }
        }
        // The selected tab gets dark text and an icon for the current order. The other tabs get
        // the menu color, with no icon on the default tab and the neutral sort icon on the stock
        // tab.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentTabPosition) {

                TextView tab_tv = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tab_tv.setTextColor(Color.parseColor("#333333"));

                //默认特殊处理一下图标
                if(currentTabPosition == 0){
                    iv_icon.setImageBitmap(null);
                }else if (currentTabPosition == 1){
                    if(priceSortType == 1){
                        //升序
                        iv_icon.setImageResource(R.mipmap.price_sheng);
                    }else if (priceSortType == 2){
                        //降序
                        iv_icon.setImageResource(R.mipmap.price_jian);
                    }
                }else if (currentTabPosition == 2){
                    iv_icon.setImageResource(R.mipmap.price_jian);
                }

            } else {

                ImageView iv_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);

                ((TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name)).setTextColor(getResources().getColor(R.color.goods_classify_menu));

                if(i == 0){
                    iv_icon.setImageBitmap(null);
                }else if (i == 1){
                    iv_icon.setImageResource(R.mipmap.price_default);
                }

            }

        }
        // Both tabs start a fresh query, so a new order applies from page 1 and replaces the rows.
        if(currentTabPosition == 0 || currentTabPosition ==1){
            loadType = 1;
            getGoodList(limit,offset);
        }

    }


    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);
        }
    };

    /**
     * Posts one signed page request. The body holds size, page, data {supplierId, isSubstitute,
     * goodsName if non-empty, stockSort "asc" or "desc" once the stock tab is tapped}, and finally
     * sign.
     */
    private void getGoodList(final int pageSize, int currentPage) {

        // Fields can change before the reply arrives, so the mode, generation and page are copied
        // here and the handlers use the copies.
        final int requestLoadType = loadType;
        // Any query other than load-more starts a new generation. For example, a search moves it
        // from 3 to 4, and a page-2 load-more still pending from generation 3 is dropped when it
        // arrives.
        if (requestLoadType != 2) {
            queryGeneration++;
        }
        final int requestGeneration = queryGeneration;
        final int requestPage = currentPage;

        Map<String, Object> parameters = new HashMap<>();

        JSONObject parameterInfo = new JSONObject();
        parameterInfo.put("supplierId",getSupplierId());
        parameterInfo.put("isSubstitute",isSubstitute); //0：非代采    1：代采
        // An empty name leaves the key out, so the server gets no name filter.
        if(!StringUtils.isEmpty(goodsName)){
            parameterInfo.put("goodsName",goodsName);
        }
        // The default order (0) sends no stockSort at all.
        if(priceSortType != 0){
            parameterInfo.put("stockSort", priceSortType == 1 ? "asc" : "desc");
        }

        parameters.put("size", pageSize);
        parameters.put("page", currentPage);
        parameters.put("data",parameterInfo);

        // The signature is built from the map while it still has no sign key; sign is added only
        // afterwards.
        String signApi = ApiSignGateway.getSignAll(parameters, GoodManagerListActivity.this, 2, getAuthorizationAccessToken(), true);

        parameters.put("sign", signApi);
        UrlUtils urlUtils = new UrlUtils();
        String api_gateway_queryGoodsSubmissionList = urlUtils.api_gateway_queryGoodsSubmissionList;

        // Tagged with the endpoint URL. The body comes from the same map that was signed, plus the
        // apply header.
        PostRequest<String> stringPostRequest = OkGo.<String>post(api_gateway_queryGoodsSubmissionList, true, true, GoodManagerListActivity.this)
                .tag(api_gateway_queryGoodsSubmissionList)
                .paramsObject(parameters)
                .upRequestBody(mapToBody(parameters))
                .headers("apply","1");

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A wait dialog is shown for every request, load-more included, and closed in
                // onSuccess or onError.
                WaitDialog.show(GoodManagerListActivity.this, "订单查询中");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(Response<String> response) {
                // The dialog closes before any check, so it goes away even for stale replies or
                // parse failures.
                WaitDialog.dismiss();
                try {
                    // Both spinners stop before the staleness check, so even a dropped reply ends
                    // the refresh and load-more animations.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);

                    // Drops replies from an older generation, and load-more replies whose page no
                    // longer matches offset. For example, a second page-2 request that lands after
                    // another page 2 has already moved offset to 3 is dropped.
                    if (requestGeneration != queryGeneration || (requestLoadType == 2 && requestPage != offset)) {
                        return;
                    }

                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();

                    // 2000 is the success code; rows are read only when the status is also OK.
                    if (code == 2000) {

                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())&&gatewayReturnBean.getStatus().equals("OK")){
                            String data = gatewayReturnBean.getData();
                            // A missing, empty or "[]" data string means no rows.
                            if (!StringUtils.isEmpty(data)&&!data.equals("[]")){
                                List<GoodListBean> websiteReturnLiveSeedingBeans = JSON.parseObject(data, new TypeReference<List<GoodListBean>>() {
                                });

                                if (websiteReturnLiveSeedingBeans != null && websiteReturnLiveSeedingBeans.size() > 0) {

                                    // Offset moves only on a page with rows: page 2 with 10 rows
                                    // makes it 3.
                                    offset = requestPage + 1;

                                    // A fresh query replaces the rows; a load-more appends them.
                                    if (requestLoadType == 1 || requestLoadType == 3) {

                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if (websiteReturnGoodsBeanAllList != null && websiteReturnGoodsBeanAllList.size() > 0) {
                                            websiteReturnGoodsBeanAllList.clear();
                                        }
                                        websiteReturnGoodsBeanAllList.addAll(websiteReturnLiveSeedingBeans);

                                    } else if (requestLoadType == 2) {
                                        websiteReturnGoodsBeanAllList.addAll(websiteReturnLiveSeedingBeans);
                                    }

                                    promotionAdapter.notifyDataSetChanged();

                                    // A page of 10 or more rows keeps load-more on, and fewer rows
                                    // mark the end. For example, page 2 with 4 rows leaves 14 rows
                                    // in the list and no further load-more.
                                    if (websiteReturnLiveSeedingBeans.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }else {
                                // No rows on a fresh query empties the list, so old results don't
                                // linger under a new filter or order.
                                if (requestLoadType == 1 || requestLoadType == 3) {
                                    websiteReturnGoodsBeanAllList.clear();
                                    promotionAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false,false);

                                } else if (requestLoadType == 2) {
                                    //到底了
                                    swipeTarget.loadMoreFinish(false,false);
                                }
                            }

                        // An empty list is swapped for the empty-state layout; this runs only when
                        // the status is OK.
                        if (websiteReturnGoodsBeanAllList != null && websiteReturnGoodsBeanAllList.size() == 0) {
                            swipeTarget.setVisibility(View.GONE);
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            swipeTarget.setVisibility(View.VISIBLE);
                            rlEmptShow.setVisibility(View.GONE);
                        }

                    }
                    } else if (code == 99204){
                        //登录失效，请重新登录
                        WaitDialog.dismiss();
                        // Code 99204 means the login has expired. After the user confirms, the
                        // login state is cleared, the login screen opens and AppManager's
                        // finishAllActivity runs.
                        MessageDialog.show(GoodManagerListActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(GoodManagerListActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        // Any other code shows the gateway's message as it is.
                        WaitDialog.dismiss();
                        MessageDialog.show(GoodManagerListActivity.this, "", "\n" + message);
                    }


                } catch (Exception e) {
                    // On load-more, the footer is set back to the more-pages state, so scrolling
                    // again retries.
                    e.printStackTrace();
                    if (requestLoadType == 2) {
                        swipeTarget.loadMoreFinish(false, true);
                    }
                    MessageDialog.show(GoodManagerListActivity.this, "", "\n" + "数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                // Only a load-more that is still current re-enables the footer; the error dialog
                // appears for stale requests too.
                if (requestLoadType == 2 && requestGeneration == queryGeneration) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                MessageDialog.show(GoodManagerListActivity.this, "", "\n" + "网络请求失败，请稍后重试");
            }
        });
    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override

    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the current name and order.
        offset = 1;
        loadType = 1;
        getGoodList(limit,1);
    }



}
