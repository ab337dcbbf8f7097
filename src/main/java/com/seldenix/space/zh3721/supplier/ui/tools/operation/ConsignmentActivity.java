/*
 * Shows a pull-to-refresh list of WithdrawalBean entries with a load-more footer. onCreate sets
 * the title layout type, inflates the layout, registers the activity with AppManager, sets up the
 * title bar with a back button, and binds views through ButterKnife. It then calls initWidget,
 * which must run after binding because it uses swipeTarget and swipeToLoadLayout. The list is
 * filled with two WithdrawalBean objects built in code. The refresh and load-more callbacks only
 * stop the refresh indicator, and load-more also sets loadType.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.operation;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.operate.details.WithdrawalRecordAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.details.WithdrawalBean;
import com.seldenix.space.zh3721.supplier.widget.DividerItemDecorationBottom;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentActivity extends NormalActivity implements OnRefreshListener,  WithdrawalRecordAdapter.ButtonInterface {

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
    @BindView(R.id.et_input)
    EditText etInput;

    private int limit = 10;
    private int offset = 0;
    int loadType = 1;
    private String startTimeDate = "";
    int detailType = 0;
    private ArrayList<WithdrawalBean> propretyAccountDetailBeansList = new ArrayList<>();
    private WithdrawalRecordAdapter accountDetailAdapter = null;
    private IWXAPI api;  //微信SDK

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting on SkiActivity, changed before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignment);
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "一件代发商品", R.color.colorPrimary);
        // Must follow setContentView because the binding looks views up in the window's decor
        // view, and every lookup is required, so an earlier call would throw.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        initWidget();
    }

    private void initWidget() {
        List<WithdrawalBean> list = new ArrayList<>();
        WithdrawalBean withdrawalBean = new WithdrawalBean();
        withdrawalBean.setAccountName("中国银行");
        withdrawalBean.setAccountNo("12361622");
        withdrawalBean.setCreateTime("2020-12-02 09:00-09:30");
        withdrawalBean.setWithdrawAmount(60.00);
        withdrawalBean.setWithdrawStatus(1);
        WithdrawalBean withdrawalBean1 = new WithdrawalBean();
        withdrawalBean1.setAccountName("中国银行");
        withdrawalBean1.setAccountNo("12361622");
        withdrawalBean1.setCreateTime("2020-12-02 09:00-09:30");
        withdrawalBean1.setWithdrawAmount(66.00);
        withdrawalBean1.setWithdrawStatus(2);
        list.add(withdrawalBean);
        list.add(withdrawalBean1);
        // This field list is the one later handed to the adapter, so these two entries are what
        // the list shows at first.
        propretyAccountDetailBeansList.addAll(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecorationBottom dividerItemDecoration = new DividerItemDecorationBottom(this,
                linearLayoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        //设置加载更多
        swipeTarget.useDefaultLoadMore();
        // The library's arguments are dataEmpty and hasMore; this first call marks the data as not
        // empty with more to load.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 2 marks a load-more request, where the field starts at 1; the only other step is
                // clearing the pull-to-refresh indicator.
                loadType = 2;
                swipeToLoadLayout.setRefreshing(false);
            }
        });
        swipeTarget.setLayoutManager(linearLayoutManager);
        accountDetailAdapter = new WithdrawalRecordAdapter(this, propretyAccountDetailBeansList);
        swipeTarget.setAdapter(accountDetailAdapter);
        // Final state after the adapter is attached: not empty and nothing more to load, so the
        // footer shows that loading is finished.
        swipeTarget.loadMoreFinish(false, false);
        //刷新监听。
        swipeToLoadLayout.setOnRefreshListener(this);
        // Routes the adapter's per-item button callbacks to this activity's onSnapupClick with the
        // item position.
        accountDetailAdapter.setButtonSetOnclick(this);
    }

    @Override
    public void onSnapupClick(int position) {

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
        // Ends the refresh at once so the spinner does not stay visible, because nothing is
        // reloaded.
        swipeToLoadLayout.setRefreshing(false);
    }
}
