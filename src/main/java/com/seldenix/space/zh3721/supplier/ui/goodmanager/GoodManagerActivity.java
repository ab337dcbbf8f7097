/*
 * Shows the current supplier's goods as a paged, pull-to-refresh list with name search, a stock
 * sort toggle and a dialog for editing one item's stock. Every load goes through
 * querySupplierSkuList, which posts a signed request. Its callback then either replaces or appends
 * to the list the adapter was given, depending on loadType. mPage, loadType, stockSortType and
 * searchGoodName are shared across the listeners. onRefresh and the sort buttons reset paging to
 * page 1, while load-more reuses mPage as already advanced by the last non-empty response. A saved
 * stock edit triggers a fresh first-page reload.
 */
package com.seldenix.space.zh3721.supplier.ui.goodmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.seldenix.space.zh3721.supplier.adapter.goodmanager.ManagerGoodAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.goodmanager.SupplierSkuListItemBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.ModifyStockDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *
 *商品管理
 */
public class GoodManagerActivity extends NormalActivity implements OnRefreshListener {
    /**
     * The fields below are filled by ButterKnife.bind in onCreate, using the ids given here, and
     * stay null until that call.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_zongHe)
    TextView tvZongHe;
    @BindView(R.id.tv_stock_select)
    TextView tvStockSelect;
    @BindView(R.id.iv_stock_select)
    ImageView ivStockSelect;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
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
    @BindView(R.id.ll_stock_select)
    LinearLayout llStockSelect;
    /**
     * These are the values sent as stockSort; an empty string means no stock ordering and is what
     * onRefresh and the combined filter send.
     */
    public static final String ASC_SORT="asc";
    public static final String DESC_SORT="desc";
    private ManagerGoodAdapter managerGoodAdapter;
    /**
     * This is the instance handed to the adapter in initView; the query callback clears and
     * refills it in place and then calls notifyDataSetChanged.
     */
    private List<SupplierSkuListItemBean> mSupplierSkuListItemBeans = new ArrayList<>();
    // 第几页，默认是 page = 1
    private int mPage = 1;
    // 每页显示的数量
    private int mSize = 10;
    // 1：请求第一页的方法，2:请求下一页的方法
    private int loadType = 1;
    /**
     * The stock filter toggles this between asc and desc, and onRefresh clears it to empty.
     */
    private String stockSortType = ASC_SORT;
    /**
     * The last search text, trimmed; it is kept so that refreshes, sort changes and load-more all
     * repeat the same name filter until a new search is entered.
     */
    private String searchGoodName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_good);
        // This must follow setContentView, because binding looks views up in the inflated layout
        // and initView below uses them.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "商品管理", R.color.colorPrimary);
        // initView ends with onRefresh, so the first page is requested as soon as the screen is
        // created.
        initView();
        initListener();
    }

    private void initListener() {
        // ENTER produces both a down and an up event; acting only on ACTION_DOWN runs one search
        // per key press. Returning false leaves the event to the EditText's own handling.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_ENTER){
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                        searchGoodName=etSearch.getText().toString().trim();
                        // onRefresh resets to page 1 and clears the stock sort, so a new search
                        // always starts unsorted from the top.
                        onRefresh();
                    }
                }
                return false;
            }
        });
        //库存筛选
        llStockSelect.setOnClickListener(view -> {
            // Both empty (after a refresh or the combined filter) and asc switch to desc; only
            // desc switches back to asc. For example, after a refresh the first tap sorts
            // descending and the second ascending. Both branches reset loadType and mPage to 1 so
            // the response replaces the list rather than appending to it.
            if (stockSortType.equals(ASC_SORT)||TextUtils.isEmpty(stockSortType)) {
                loadType = 1;
                mPage=1;
                stockSortType=DESC_SORT;
                ivStockSelect.setBackgroundResource(R.mipmap.price_jian);
                querySupplierSkuList(searchGoodName,stockSortType,mPage,mSize);
            } else {
                loadType = 1;
                mPage=1;
                stockSortType=ASC_SORT;
                ivStockSelect.setBackgroundResource(R.mipmap.price_sheng);
                querySupplierSkuList(searchGoodName,stockSortType,mPage,mSize);
            }
        });
        //综合筛选
        tvZongHe.setOnClickListener(view -> {
            // Clears the sort and resets the arrow icon; onRefresh then reloads page 1 with the
            // current search text.
            stockSortType="";
            ivStockSelect.setBackgroundResource(R.mipmap.price_default);
            onRefresh();
        });
    }

    private void initView() {
        // Pull-down gestures call onRefresh on this activity.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore(); // 使用默认加载更多的View。
        // The list starts in the more-data state so that reaching the bottom can trigger
        // load-more; the query callback switches this off when a short or empty page comes back.
        swipeTarget.loadMoreFinish(false, true); // 声明有更多数据，并使用默认的footView。
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadType 2 makes the callback append rather than replace. mPage already points
                // at the next page because each non-empty response increments it.
                loadType = 2;
                querySupplierSkuList(searchGoodName,stockSortType,mPage,mSize);
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        managerGoodAdapter =new ManagerGoodAdapter(this,mSupplierSkuListItemBeans);
        swipeTarget.setAdapter(managerGoodAdapter);
        managerGoodAdapter. setOnItemClickListener(new ManagerGoodAdapter.OnItemClickListener() {
            @Override
            public void itemClick() {
            }

            @Override
            public void modifyStock(SupplierSkuListItemBean bean) {
                // Item clicks do nothing; only the adapter's modify-stock action opens the edit
                // dialog for that row's bean.
                showModifyStockDialog(bean);
            }
        });
        onRefresh();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {
    }
    @Override
    public void btnCancle() {

    }

    /**
     *刷新数据
     */
    @Override
    public void onRefresh() {
        // This is also the pull-to-refresh callback and runs after a successful stock update. It
        // resets paging and clears the sort, and passes an empty stockSort literally, so any
        // earlier sort is dropped.
        loadType = 1;
        mPage=1;
        stockSortType="";
        querySupplierSkuList(searchGoodName,"",mPage,mSize);
    }
    /**
     *显示修改库存窗口
     */
    private void showModifyStockDialog(SupplierSkuListItemBean bean) {
        // Only the id and the current stock are read from the bean; the dialog then works on the
        // text field, which starts at the current stock.
        int oldStock=bean.getStock();
        String purchaseGoodsId=bean.getPurchaseGoodsId();
        ModifyStockDialog.Builder builder=new ModifyStockDialog.Builder(GoodManagerActivity.this);
        ModifyStockDialog dialog = builder.create();
        EditText etStockNum = builder.getEtStockNum();
        etStockNum.setText(oldStock+"");
        //加
        builder.getIvNumJiaBtn().setOnClickListener(view -> {
            String num = builder.getEtStockNum().getText().toString();
            // Empty text counts as 0, so plus on an empty field yields 1. The text is parsed with
            // Integer.valueOf, so the field is expected to hold whole-number digits.
            int newInt = (TextUtils.isEmpty(num) ? 0 : Integer.valueOf(num)) + 1;
            builder.getEtStockNum().setText(newInt + "");
            builder.getEtStockNum().setCursorVisible(false);
        });
        //减
        builder.getIvNumJianBtn().setOnClickListener(view -> {
            String num = builder.getEtStockNum().getText().toString();
            int newInt = (TextUtils.isEmpty(num) ? 0 : Integer.valueOf(num)) - 1;
            // This clamps at zero. For example, "3" becomes "2", but "0" gives -1, which is raised
            // back to 0, so the buttons never show a negative stock.
            if (newInt<=0){
                newInt=0;
            }
            builder.getEtStockNum().setText(newInt + "");
            builder.getEtStockNum().setCursorVisible(false);
        });
        //修改库存
        builder.getConfirmTv().setOnClickListener(view -> {
            // Whatever text is in the field is sent unparsed as the new stock. The dialog closes
            // at once, and the list reloads only from the update callback once the server answers
            // OK.
            String stockNum=builder.getEtStockNum().getText().toString();
            //进行数据 网络请求
            updateSupplierSkuStock(purchaseGoodsId,stockNum,getSupplierId());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     *查询供应商商品列表
     * @param goodsName  搜索的商品名称
     */
    private void querySupplierSkuList(String goodsName,String stockSort,int page,int size) {
        // The search filters go inside a nested data object, while page and size sit beside it at
        // the top level of the request map.
        Map<String, Object> keyParam = new HashMap<>();
        JSONObject object=new JSONObject();
        object.put("supplierId",getSupplierId());
        // goodsName is left out entirely for an empty search, whereas stockSort is always sent,
        // even when empty.
        if (!TextUtils.isEmpty(goodsName)){
            object.put("goodsName",goodsName);
        }
        object.put("stockSort",stockSort);
        keyParam.put("data",object);
        keyParam.put("page",page);
        keyParam.put("size",size);
        // The signature is computed over the map before the sign key is added, so it covers data,
        // page and size; a parameter put in after this line would not be part of what was signed.
        String sign = ApiSignGateway.getSignAll(keyParam,this,2,getAuthorizationAccessToken(),true);
        keyParam.put("sign", sign);
        UrlUtils urlUtils=new UrlUtils();
        // The request is tagged with its URL, and the same map is both attached as params and
        // converted by mapToBody into the request body.
        OkGo.<String>post(urlUtils.api_gateway_querySupplierSkuList,true,true,this)
                .tag(urlUtils.api_gateway_querySupplierSkuList)
                .paramsObject(keyParam)
                .upRequestBody(mapToBody(keyParam))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog and both swipe indicators are stopped first, so they
                        // end whichever branch below runs.
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message=bean.getMessage();
                            int code=bean.getCode();
                            // Code 2000 is followed by a check of the status field, which
                            // separates OK from ERROR. Code 99204 is handled as an expired login,
                            // and any other code just shows the server message.
                            if (code==2000) {
                                String data= bean.getData();
                                if (bean.getStatus().equals("OK")) {
                                    // A null, empty or "[]" data string is treated as no rows and
                                    // handled by the else branch below.
                                    if (!StringUtils.isEmpty(data) && !data.equals("[]")){
                                        List<SupplierSkuListItemBean> list=JSON.parseObject(data,new TypeReference<List<SupplierSkuListItemBean>>(){});
                                        if (list !=null && list.size()>0){
                                            // The page counter advances only on a non-empty page,
                                            // so an empty or failed response leaves the next
                                            // load-more asking for the same page.
                                            int num= mPage;
                                            mPage=num+1;
                                            // loadType 1 or 3 replaces the list contents; 2
                                            // appends to them.
                                            if (loadType==1 || loadType==3){
                                                swipeTarget.setVisibility(View.VISIBLE);
                                                if (mSupplierSkuListItemBeans !=null && mSupplierSkuListItemBeans.size()>0){
                                                    mSupplierSkuListItemBeans.clear();
                                                }
                                                mSupplierSkuListItemBeans.addAll(list);
                                            }else if (loadType==2){
                                                mSupplierSkuListItemBeans.addAll(list);
                                            }
                                            managerGoodAdapter.notifyDataSetChanged();
                                            // A full page means more rows may exist. With mSize
                                            // 10, a page of 10 rows keeps load-more enabled, while
                                            // a page of 4 marks the end so no further request is
                                            // made.
                                            if (list.size()>=mSize){
                                                swipeTarget.loadMoreFinish(false, true);
                                            }else {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    }else {//data为空，没有数据的情况
                                        // On a first-page load with no rows, the old list is
                                        // emptied; on load-more, the end is only marked.
                                        if (loadType==1 || loadType==3){
                                            if (mSupplierSkuListItemBeans !=null && mSupplierSkuListItemBeans.size()>0){
                                                mSupplierSkuListItemBeans.clear();
                                            }
                                            managerGoodAdapter.notifyDataSetChanged();
                                            swipeTarget.loadMoreFinish(false, false);
                                        }else if (loadType==2){
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                    // After either branch, this switches between the list and the
                                    // empty-state view, based on how many rows are now held.
                                    if (mSupplierSkuListItemBeans !=null && mSupplierSkuListItemBeans.size()==0) {
                                        swipeTarget.setVisibility(View.GONE);
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    } else {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        rlEmptShow.setVisibility(View.GONE);
                                    }
                                }else if (bean.getStatus().equals("ERROR")){
                                    // A server ERROR shows its message and closes this screen when
                                    // confirmed.
                                    MessageDialog.show(GoodManagerActivity.this, "", "\n" + bean.getMessage(), "确定",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            });
                                }
                            } else if(code==99204){
                                // On confirm, the stored login state is cleared, the login screen
                                // is opened and AppManager is asked to finish all activities.
                                MessageDialog.show(GoodManagerActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SupplierApplication myApplication = (SupplierApplication) getApplicationContext();
                                        myApplication.imdata.setUserLoginState(false);
                                        gotoActivity(GoodManagerActivity.this, LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            }else {
                                MessageDialog.show(GoodManagerActivity.this, "", "\n" + message);
                            }
                        }catch (Exception e){
                            // Any exception while parsing or handling the body lands here;
                            // load-more is re-enabled so scrolling can try again.
                            swipeTarget.loadMoreFinish(false, true);
                            MessageDialog.show(GoodManagerActivity.this, "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error the indicators and progress dialog are cleared and
                        // load-more is re-enabled. mPage is untouched, so a retry asks for the
                        // same page.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeTarget.loadMoreFinish(false, true);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog opened here is closed in onSuccess or onError.
                        showProgressDialog();
                    }
                });
    }

    /**
     *修改库存
     * @param purchaseGoodsId   商品purchaseGoods 主表id
     * @param stock 库存
     * @param supplierId 供应商id
     */
    private void updateSupplierSkuStock(String purchaseGoodsId,String stock,String supplierId){
        // Unlike the list query, only a data object is sent, with no page or size.
        Map<String, Object> keyParam = new HashMap<>();
        JSONObject object=new JSONObject();
        object.put("purchaseGoodsId",purchaseGoodsId);
        // stock is passed on as the raw dialog text, not as a number.
        object.put("stock",stock);
        object.put("supplierId",supplierId);
        keyParam.put("data", object);
        // This is signed the same way as the list query, before the sign key is put in.
        String sign = ApiSignGateway.getSignAll(keyParam,this,2,getAuthorizationAccessToken(),true);
        keyParam.put("sign", sign);
        UrlUtils urlUtils=new UrlUtils();
        OkGo.<String>post(urlUtils.api_gateway_updateSupplierSkuStock,true,true,this)
                .tag(urlUtils.api_gateway_updateSupplierSkuStock)
                .paramsObject(keyParam)
                .upRequestBody(mapToBody(keyParam))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that fails to parse leaves bean null, which is reported as a
                        // failed edit instead of throwing.
                        GatewayReturnBean bean = null;
                        try {
                            bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        } catch (Exception e) {
                        }
                        if (bean == null) {
                            Toasty.normal(GoodManagerActivity.this,"修改失败").show();
                            return;
                        }
                        String message=bean.getMessage();
                        int code=bean.getCode();
                        if (code==2000) {
                            String data= bean.getData();
                            // Success shows a toast and reloads page 1 through onRefresh, which
                            // also drops any stock sort and brings back the new stock value.
                            if (bean.getStatus().equals("OK")) {
                                Toasty.normal(GoodManagerActivity.this,"修改成功").show();
                                onRefresh();
                            }else if (bean.getStatus().equals("ERROR")){
                                MessageDialog.show(GoodManagerActivity.this, "", "\n" + bean.getMessage(), "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                               finish();
                                            }
                                        });
                            }
                        } else if(code==99204){
                            // WaitDialog is dismissed on this branch and the next one, before any
                            // message is shown.
                            WaitDialog.dismiss();
                            MessageDialog.show(GoodManagerActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SupplierApplication myApplication = (SupplierApplication) getApplicationContext();
                                    myApplication.imdata.setUserLoginState(false);
                                    gotoActivity(GoodManagerActivity.this, LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                        }else {
                            WaitDialog.dismiss();
                            // For codes other than 2000 and 99204, the outcome is still decided by
                            // the status field, so an OK status counts as success here too.
                            if (bean.getStatus().equals("OK")) {
                                Toasty.normal(GoodManagerActivity.this,"修改成功").show();
                                onRefresh();
                            }else if (bean.getStatus().equals("ERROR")){
                                MessageDialog.show(GoodManagerActivity.this, "", "\n" + bean.getMessage(), "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error shows nothing from this screen; the edit dialog was
                        // already closed when the request was sent.
                        super.onError(response);
                    }
                });
    }
}
