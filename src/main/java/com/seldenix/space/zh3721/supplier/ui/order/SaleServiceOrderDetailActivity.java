/*
 * Shows one after-sale return order to a supplier and lets them act on it. onCreate reads the
 * order id from the intent extras, binds the views, sets the click handlers and calls
 * getOrderReturnDetail. That response fills the page, and its return state number decides which
 * status line, amount rows, address block and bottom buttons appear. The text of the bottom right
 * button picks its action: audit opens a dialog that posts orderReturnAudit, and confirm receipt
 * posts returnOrderConfirm; after an OK reply, both reload the detail. All three requests follow
 * one pattern: a JSON data object signed into sign, a progress dialog around the call, and the
 * same handling of gateway code, status and expired login.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.order.SaleServiceGoodAdapter;
import com.seldenix.space.zh3721.supplier.adapter.order.SaleServiceVoucherPicAdapter;
import com.seldenix.space.zh3721.supplier.adapter.order.SaleServiceVoucherVideoAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.ThumbViewInfo;
import com.seldenix.space.zh3721.supplier.bean.order.OrderReturnDetailBean;
import com.seldenix.space.zh3721.supplier.bean.order.ReturnGoodItem;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.ImageLoader;
import com.seldenix.space.zh3721.supplier.utils.ImageLookActivity;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.ExamineSaleOrderDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Description:售后单详情
 */
public class SaleServiceOrderDetailActivity extends NormalActivity{
    /**
     * 退货申请退货退款总金额
     */
    @BindView(R.id.tv_apply_refund_amount)
    TextView tvApplyRefundAmount;
    /**
     * 实际退货退款金额
     */
    @BindView(R.id.tv_actual_refund_amount)
    TextView tvActualRefundAmount;
    /**
     * 修改理由
     */
    @BindView(R.id.tv_modify_reason)
    TextView tvModifyReason;
    /**
     * 查看物流
     */
    @BindView(R.id.tv_order_left)
    TextView tvOrderLeft;
    /**
     * 联系平台
     */
    @BindView(R.id.tv_order_left_one)
    TextView tvOrderLeftOne;
    /**
     * 审核/联系平台/确认收货
     */
    @BindView(R.id.tv_order_right)
    TextView tvOrderRight;

    /**
     * 按钮
     */
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * 拒绝理由
     */
    @BindView(R.id.tv_apply_refuse_reason)
    TextView tvApplyRefuseReason;

    //退货商品
    @BindView(R.id.rv_back_goods)
    RecyclerView rvBackGoods;

    // 退货退款申请
    @BindView(R.id.tv_apply_status)
    TextView tvApplyStatus;
    /**
     * 申请商品总数
     */
    @BindView(R.id.tv_apply_goods_total_num)
    TextView tvApplyGoodsTotalNum;
    /**
     * 退货地址
     */
    @BindView(R.id.ll_back_address_info)
    LinearLayout llBackAddressInfo;
    /**
     * 退货商品规格类型
     */
    @BindView(R.id.ll_back_goods_info)
    LinearLayout llBackGoodsInfo;
    /**
     * 详细地址
     */
    @BindView(R.id.tv_back_detail_address)
    TextView tvBackDetailAddress;
    /**
     * 联系人
     */
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    /**
     * 联系人电话
     */
    @BindView(R.id.iv_contact_phone)
    ImageView ivContactPhone;
    /**
     * 收货地址
     */
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    /**
     * 退货信息
     */
    @BindView(R.id.ll_refund_info)
    LinearLayout llRefundInfo;
    /**
     * 售后单号
     */
    @BindView(R.id.tv_sale_service_order_No)
    TextView tvSaleServiceOrderNo;
    /**
     * 售后单复制按钮
     */
    @BindView(R.id.tv_sale_service_order_No_copy)
    TextView tvSaleServiceOrderNoCopy;
    /**
     * 采购单号
     */
    @BindView(R.id.tv_caigou_order_No)
    TextView tvCaigouOrderNo;
    /**
     * 采购单号复制
     */
    @BindView(R.id.tv_caigou_order_No_copy)
    TextView tvCaigouOrderNoCopy;
    /**
     * 售后类型
     */
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    /**
     * 申请时间
     */
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    /**
     * 申请原因
     */
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    /**
     * 凭证说明
     */
    @BindView(R.id.tv_detail_description)
    TextView tvDetailDescription;
    /**
     * 买手
     */
    @BindView(R.id.tv_buyer_contact)
    TextView tvBuyerContact;
    /**
     * 电话图标
     */
    @BindView(R.id.iv_buyer_phone)
    ImageView ivBuyerPhone;
    /**
     * 买手地址
     */
    @BindView(R.id.tv_buyer_address)
    TextView tvBuyerAddress;
    //买手信息
    @BindView(R.id.ll_buyer_info)
    LinearLayout llBuyerInfo;
    //视频
    @BindView(R.id.voucher_video_rv)
    RecyclerView voucherVideoRv;
    /**
     * Tap target over the main evidence video. Its click opens SaleServiceVideoActivity with
     * mReturnAudio, the single video URL taken from the last detail response.
     */
    @BindView(R.id.rl_select_video)
    RelativeLayout rlSelectVideo;
    /**
     * Embedded player for mReturnAudio. Each detail load gives it a Glide thumbnail and calls
     * setUp with that URL, and onDestroy releases it.
     */
    @BindView(R.id.iv_select_video)
    JzvdStd ivSelectVideo;
    /**
     * Three-column grid of evidence images. Its adapter and layout manager are replaced on every
     * detail load, and an image tap goes to showBigPic.
     */
    @BindView(R.id.voucher_pic_rv)
    RecyclerView voucherPicRv;
    //凭证
    @BindView(R.id.ll_voucher_video)
    LinearLayout llVoucherVideo;
    // 申请商品总数
    @BindView(R.id.rl_apply_goods_total_num)
    RelativeLayout rlApplyGoodsTotalNum;
    //申请退款金额
    @BindView(R.id.rl_apply_refund_amount)
    RelativeLayout rlApplyRefundAmount;
    //实际退货退款金额
    @BindView(R.id.rl_actual_refund_amount)
    RelativeLayout rlActualRefundAmount;
    //修改理由
    @BindView(R.id.rl_modify_reason)
    RelativeLayout rlModifyReason;
    //售后单id
    private String orderReturnId;
    //采购单号
    private String mGroupCode;
    /**
     * Backing list for saleServiceGoodAdapter. Each detail load clears it and refills it in place
     * rather than replacing it, then calls notifyDataSetChanged on the adapter built with it in
     * initView.
     */
    private List<ReturnGoodItem> mList=new ArrayList<>();
    /**
     * Created once in initView. getOrderReturnDetail only notifies it, so initView must run before
     * the first detail response arrives, and onCreate keeps that order.
     */
    private SaleServiceGoodAdapter saleServiceGoodAdapter;
    //售后单id
    private String mOrderReturnId;

    /**
     * Reads the id, prepares the views and listeners, then starts the first detail request. The
     * request comes last because its callback writes into the adapter and the views set up before
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base activity's own
        // creation code runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_service_order_detail);
        // Must come after setContentView, because ButterKnife finds the annotated fields in the
        // inflated layout. Every listener and view access below depends on it.
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false,"售后单详情",R.color.white);
        //初始化图片选择器
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Registering this screen here lets AppManager.finishAllActivity, which runs on an expired
        // login, close this screen as well.
        AppManager.getAppManager().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        // When there are no extras or no orderReturnId key, orderReturnId stays null and is still
        // sent in the first detail request.
        if(bundle != null){
            if(bundle.containsKey("orderReturnId")){
                orderReturnId = bundle.getString("orderReturnId");
            }
        }
        //初始化控件
        initView();
        //添加监听
        initListener();
        //售后单详情
        getOrderReturnDetail(orderReturnId);

    }

    /**
     * Sets every click handler. Several of them read fields that only the detail response fills:
     * mBuyerPhone, supplierContactPhone, mReturnAudio, mOrderReturnId and mGroupCode.
     */
    private void initListener() {
        //审核弹窗,审核成功，审核拒绝两种情况
        tvOrderLeft.setOnClickListener((v) -> {
            // A view keeps only its last OnClickListener. The logistics listener set further down
            // replaces this one on tvOrderLeft, so a tap on tvOrderLeft opens logistics.
            showExamineSaleDialog();
        });
        //联系买家
        ivBuyerPhone.setOnClickListener((v)->{
            // Passes the raw buyer phone to isCallPhones with a leading newline. The screen itself
            // shows only the masked number.
            isCallPhones("\n"+mBuyerPhone);
        });
        //联系供应商
        ivContactPhone.setOnClickListener((v)->{
            // Uses the unmasked supplierContactPhone field. The masked value appears only inside
            // tvContactName.
            isCallPhones("\n"+supplierContactPhone);
        });
        //复制售后单号
        tvSaleServiceOrderNoCopy.setOnClickListener((v)->{
            // Copies mOrderReturnId, which the detail response sets. Until a non-empty id has
            // loaded, nothing is copied and no toast is shown.
            if(!TextUtils.isEmpty(mOrderReturnId)) {
                ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                copy.setText(mOrderReturnId);
                Toasty.normal(this, "复制成功").show();
            }
        });
        //复制采购单号
        tvCaigouOrderNoCopy.setOnClickListener((v)->{
            // Same guard as the return-id copy: nothing is copied or toasted until the detail
            // response has set mGroupCode.
            if(!TextUtils.isEmpty(mGroupCode)){
                ClipboardManager copy=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                copy.setText(mGroupCode);
                Toasty.normal(this, "复制成功").show();
            }
        });
        //视频点击监听
        rlSelectVideo.setOnClickListener((view)->{
            // The video screen gets the main video URL under the videoUrl key, the same key the
            // video grid's taps use.
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", mReturnAudio);
            gotoActivity( SaleServiceOrderDetailActivity.this,SaleServiceVideoActivity.class,bundle);
        });
        //联系平台
        tvOrderLeftOne.setOnClickListener((v)->{
            // Same call as the contact-platform case of the right button, so both buttons dial the
            // same number.
            isCallPhones("\n400-0000000");
        });
        //查看物流
        tvOrderLeft.setOnClickListener((v)->{
            // As the later listener on tvOrderLeft, this one takes effect. The button is only
            // visible in state 5, where its text becomes view logistics. It passes the intent's
            // orderReturnId as returnOrderId, not the server's mOrderReturnId.
            Bundle bundle = new Bundle();
            //售后单Id
            bundle.putString("returnOrderId", orderReturnId);
            gotoActivity( SaleServiceOrderDetailActivity.this,SaleServiceLogisticsDetailActivity.class,bundle);

        });
        // The button's current text, set by the bottom-button switch in getOrderReturnDetail,
        // selects the action. The three strings compared here must stay identical to the ones set
        // there, or a tap does nothing.
        tvOrderRight.setOnClickListener((v)->{
            String orderRight = tvOrderRight.getText().toString();
            if(orderRight.equals("审核")){
                // Opens the audit dialog, whose confirm button posts orderReturnAudit.
                showExamineSaleDialog1();
            }else if(orderRight.equals("联系平台")){
                isCallPhones("\n400-0000000");
            }else if(orderRight.equals("确认收货")){
                //确认收货
                returnOrderConfirm(orderReturnId);
            }

        });
    }

    /**
     * Only the returned-goods list is set up here. The image and video grids get their layout
     * managers and adapters inside each detail response.
     */
    private void initView() {
        rvBackGoods.setLayoutManager(new LinearLayoutManager(this));
        saleServiceGoodAdapter = new SaleServiceGoodAdapter(this,mList);
        rvBackGoods.setAdapter(saleServiceGoodAdapter);
    }

    //审核弹窗,审核成功，审核拒绝两种情况
    private int examineSaleOrderType = -1;

    /**
     * Builds ExamineSaleOrderDialog with examineSaleOrderType, which stays -1 everywhere in this
     * class, and shows it without setting its confirm button. showExamineSaleDialog1 is the
     * variant that carries out the audit.
     */
    public void showExamineSaleDialog() {
        ExamineSaleOrderDialog.Builder builder = new ExamineSaleOrderDialog.Builder(this, examineSaleOrderType);
        ExamineSaleOrderDialog dialog=builder.create();
        dialog.show();

    }

    //售后单审核状态，待审核，审核通过，拒绝理由填写框用
    private int examineStatus = 1;
    /*
    /获取售后单详情
     */
    private void getOrderReturnDetail(String orderReturnId) {
        //封装参数
        Map<String, Object> mapParams = new HashMap<>();
        //生成Json
        JSONObject json = new JSONObject();
        //售后单Id
        json.put("orderReturnId", orderReturnId);
        // The JSON object is put under data before the signature is computed, so sign comes from a
        // map that holds only data. Putting sign first, or adding keys after this call, changes
        // what is signed.
        mapParams.put("data", json);
        mapParams.put("sign", ApiSignGateway.getSignAll(mapParams, this, 2, getAuthorizationAccessToken(), true));
        UrlUtils utils = new UrlUtils();
        // The endpoint URL also serves as the request tag. onStart shows the progress dialog, and
        // onSuccess and onError each dismiss it.
        OkGo.<String>post(utils.api_gateway_getOrderReturnDetail, true, true, this)
            .tag(utils.api_gateway_getOrderReturnDetail)
            .paramsObject(mapParams)
            .upRequestBody(mapToBody(mapParams))
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //关闭进度条
                    dismissProgressDialog();
                    // The gateway envelope is parsed first, and then code, status and data choose
                    // the branch. Code 2000 with status OK and non-empty data renders the page.
                    // Code 2000 with ERROR shows the message and closes the screen on confirm.
                    // Code 99204 is treated as an expired login, and any other code only shows the
                    // message.
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = gatewayReturnBean.getMessage();
                    int code = gatewayReturnBean.getCode();
                    if (code == 2000) {
                        String data = gatewayReturnBean.getData();
                        if (gatewayReturnBean.getStatus().equals("OK")) {
                            if(!StringUtils.isEmpty(data)) {
                                // data is itself a JSON string, so it is parsed a second time into
                                // OrderReturnDetailBean. If data is empty or the bean is null, the
                                // OK branch renders nothing and the screen keeps its earlier
                                // content.
                                OrderReturnDetailBean orderReturnDetailBean = JSONObject.parseObject(data, OrderReturnDetailBean.class);
                                if (orderReturnDetailBean != null) {
                                    //售后单状态
                                    int returnState = orderReturnDetailBean.getReturnState();
                                    //售后单状态
                                    String returnStateText = orderReturnDetailBean.getReturnStateText();
                                    //拒绝理由
                                    String auditreturnAuditRefuseReason = orderReturnDetailBean.getReturnAuditRefuseReason();
                                    //仲裁时间
                                    String applyArbitrationDate = orderReturnDetailBean.getApplyArbitrationDate();
                                    //是否仲裁
                                    int applyIsArbitration = orderReturnDetailBean.getApplyIsArbitration();
                                    //初审通过时间
                                    String firstAuditDate = orderReturnDetailBean.getFirstAuditDate();
                                    //订单取消时间
                                    String orderCancelDate = orderReturnDetailBean.getReturnCancelDate();
                                    //退款成功时间
                                    String refundDate = orderReturnDetailBean.getRefundDate();
                                    //退货商品申请总数
                                    String returnNumber = orderReturnDetailBean.getReturnNumber();
                                    //退货退款申请总金额
                                    String returnAmount = orderReturnDetailBean.getReturnAmount();
                                    //实际退货退款金额
                                    String realReturnAmount = orderReturnDetailBean.getRealReturnAmount();
                                    //修改理由
                                    String platformAuditReason = orderReturnDetailBean.getPlatformAuditReason();
                                    //供应商地址联系人
                                    String supplierContact = orderReturnDetailBean.getSupplierContact();
                                    //供应商地址
                                    String supplierStoreAddress = orderReturnDetailBean.getSupplierStoreAddress();
                                    //供应商联系人电话
                                    SaleServiceOrderDetailActivity.this .supplierContactPhone = orderReturnDetailBean.getSupplierContactPhone();
                                    //供应商联系人电话（掩码）
                                    String supplierContactPhone = orderReturnDetailBean.getMaskSupplierContactPhone();

                                    //重置售后状态的拒绝理由，复制的订单号，联系人电话
                                    tvApplyStatus.setText(returnStateText);
                                    // Decides only the status line under the state text. Example:
                                    // state 2 with applyIsArbitration 1 shows the first-audit
                                    // date, while state 2 with any other value leaves the line's
                                    // visibility and text as they were. A state outside 0 to 7
                                    // matches no case and also leaves it unchanged.
                                    switch (returnState){
                                        case 3://拒绝理由
                                            tvApplyRefuseReason.setVisibility(View.VISIBLE);
                                            // States 3 and 6 both print
                                            // auditreturnAuditRefuseReason; only the prefix
                                            // differs.
                                            tvApplyRefuseReason.setText("拒绝理由:"+auditreturnAuditRefuseReason);
                                        break;
                                        case 2://初审通过时间
                                            if(applyIsArbitration==1){
                                                tvApplyRefuseReason.setVisibility(View.VISIBLE);
                                                tvApplyRefuseReason.setText("初审通过时间:"+firstAuditDate);
                                            }
                                            break;
                                        case 1://申请仲裁时间
                                            tvApplyRefuseReason.setVisibility(View.VISIBLE);
                                            tvApplyRefuseReason.setText("申请仲裁时间:"+applyArbitrationDate);
                                            break;
                                        case 0:
                                        case 4:
                                        case 5:
                                            tvApplyRefuseReason.setVisibility(View.GONE);
                                            break;
                                        case 6://关闭理由
                                            tvApplyRefuseReason.setVisibility(View.VISIBLE);
                                            tvApplyRefuseReason.setText("关闭理由:"+auditreturnAuditRefuseReason);
                                            break;
                                        case 7://退款成功时间
                                            tvApplyRefuseReason.setVisibility(View.VISIBLE);
                                            tvApplyRefuseReason.setText("退款成功时间:"+refundDate);
                                            break;
                                    }
                                    //售后申请商品信息
                                    mList.clear();
                                    // The clear above runs before this add, so a reload after an
                                    // audit or a confirm replaces the rows instead of appending to
                                    // them.
                                    List<ReturnGoodItem> returnGoodItem = orderReturnDetailBean.getReturnItems();
                                    mList.addAll(returnGoodItem);
                                    saleServiceGoodAdapter.notifyDataSetChanged();
                                    //退货商品总申请数量
                                    tvApplyGoodsTotalNum.setText(returnNumber);
                                    //申请退款总金额
                                    tvApplyRefundAmount.setText(returnAmount);
                                    // Only states 2, 4, 5 and 7 touch the actual-amount and
                                    // modify-reason rows; in other states both rows keep their
                                    // current visibility. Within these states each row is shown
                                    // and then hidden again when its text is empty. For example,
                                    // an empty realReturnAmount ends with that row GONE.
                                    if(returnState==2||returnState==7||returnState==4||returnState==5) {
                                        rlActualRefundAmount.setVisibility(View.VISIBLE);
                                        rlModifyReason.setVisibility(View.VISIBLE);
                                        //实际退货退款总金额
                                        if (!TextUtils.isEmpty(realReturnAmount)) {
                                            rlActualRefundAmount.setVisibility(View.VISIBLE);
                                            tvActualRefundAmount.setText(realReturnAmount);
                                        } else {
                                            rlActualRefundAmount.setVisibility(View.GONE);
                                        }
                                        //平台审核信息及修改理由
                                        if (!TextUtils.isEmpty(platformAuditReason)) {
                                            rlModifyReason.setVisibility(View.VISIBLE);
                                            tvModifyReason.setText(platformAuditReason);
                                        } else {
                                            rlModifyReason.setVisibility(View.GONE);
                                        }
                                    }
                                    //底部按钮
                                    switch (returnState){
                                        // Bottom bar by state: 0 shows only the audit button; 1,
                                        // 2, 4, 6 and 7 show only contact platform; 3 hides the
                                        // bar; 5 shows logistics, contact platform and confirm
                                        // receipt. The left buttons are set INVISIBLE, not GONE,
                                        // so they keep their space in the row. Any other state
                                        // leaves the bar as it was.
                                        case 0:
                                            //审核
                                            linBottom.setVisibility(View.VISIBLE);
                                            tvOrderLeft.setVisibility(View.INVISIBLE);
                                            tvOrderLeftOne.setVisibility(View.INVISIBLE);
                                            tvOrderRight.setText("审核");
                                            break;
                                        case 1:
                                        case 2:
                                        case 4:
                                        case 6:
                                        case 7:
                                            //联系平台
                                            linBottom.setVisibility(View.VISIBLE);
                                            tvOrderLeft.setVisibility(View.INVISIBLE);
                                            tvOrderLeftOne.setVisibility(View.INVISIBLE);
                                            tvOrderRight.setText("联系平台");
                                            break;
                                        case 3:
                                            // With the bar GONE in state 3, none of the right
                                            // button's actions can be reached.
                                            linBottom.setVisibility(View.GONE);
                                            break;
                                        case 5:
                                            linBottom.setVisibility(View.VISIBLE);
                                            tvOrderLeft.setVisibility(View.VISIBLE);
                                            tvOrderLeftOne.setVisibility(View.VISIBLE);
                                            tvOrderLeft.setText("查看物流");
                                            tvOrderLeftOne.setText("联系平台");
                                            // This text is what makes the right button's click
                                            // call returnOrderConfirm.
                                            tvOrderRight.setText("确认收货");
                                            break;
                                    }

                                    //供应商地址，联系人
                                    //退货地址
                                    if(returnState==4||returnState==5){
                                        // The return address is shown only in states 4 and 5.
                                        // Nothing in this method hides it in other states, so it
                                        // keeps its layout or earlier visibility.
                                        llBackAddressInfo.setVisibility(View.VISIBLE);
                                        tvBackDetailAddress.setText("详细地址："+supplierStoreAddress);
                                        // supplierContactPhone here is the local masked value
                                        // declared above. It shadows the field that holds the raw
                                        // number used for calling.
                                        tvContactName.setText("联系人："+supplierContact+"("+supplierContactPhone+")");
                                    }

                                    //买手信息,联系人姓名，联系人电话，地址
                                    String buyUserName = orderReturnDetailBean.getBuyUserName();
                                    // The raw buyer phone is kept in a field for the call button;
                                    // the label below uses only the masked number.
                                    mBuyerPhone = orderReturnDetailBean.getBuyUserPhone();
                                    String maskBuyUserPhone = orderReturnDetailBean.getMaskBuyUserPhone();
                                    String buyUserAddress = orderReturnDetailBean.getBuyUserAddress();
                                    //重置联系人
                                    tvBuyerContact.setText(buyUserName+"（"+maskBuyUserPhone+"）");
                                    //重置联系地址
                                    tvBuyerAddress.setText(buyUserAddress);
                                    //售后信息，售后单id，售后单号，采购单号，售后类型，申请时间，申请原因，详细说明
                                    mOrderReturnId = orderReturnDetailBean.getOrderReturnId();
                                    //售后单号
                                    String orderReturnCode = orderReturnDetailBean.getOrderReturnCode();
                                    //采购单编号
                                    mGroupCode = orderReturnDetailBean.getGroupCode();
                                    //售后类型
                                    String returnTypeText = orderReturnDetailBean.getReturnTypeText();
                                    //申请时间
                                    String returnApplyDate = orderReturnDetailBean.getReturnApplyDate();
                                    //申请原因
                                    String returnReason = orderReturnDetailBean.getReturnReason();
                                    //详细说明
                                    String returnExplain = orderReturnDetailBean.getReturnExplain();
                                    //重置相关信息
                                    tvSaleServiceOrderNo.setText(orderReturnCode);
                                    // mGroupCode is both shown here and read later by the
                                    // purchase-order copy handler.
                                    tvCaigouOrderNo.setText(mGroupCode);
                                    tvSaleType.setText(returnTypeText);
                                    tvApplyTime.setText(returnApplyDate);
                                    tvApplyReason.setText(returnReason);
                                    tvDetailDescription.setText(returnExplain);
                                    //图片
                                    List<String> returnImages = orderReturnDetailBean.getReturnImages();
                                    // mReturnAudio is the single main video, used by rlSelectVideo
                                    // and the embedded player. returnAudios is a separate list
                                    // that feeds the video grid.
                                    mReturnAudio = orderReturnDetailBean.getReturnAudio();
                                    List<String> returnAudios = orderReturnDetailBean.getReturnAudios() ;
                                    // Each load creates a new image adapter and grid manager, so
                                    // the tap listener is attached again every time.
                                    SaleServiceVoucherPicAdapter saleServiceVoucherPicAdapter = new SaleServiceVoucherPicAdapter(SaleServiceOrderDetailActivity.this, returnImages);
                                    voucherPicRv.setLayoutManager(new GridLayoutManager(SaleServiceOrderDetailActivity.this, 3));
                                    voucherPicRv.setAdapter(saleServiceVoucherPicAdapter);
                                    saleServiceVoucherPicAdapter.setOnItemClickListener(new SaleServiceVoucherPicAdapter.OnItemClickListener() {
                                        @Override
                                        public void clickItemPic(String picUrl, ImageView iv) {
                                            showBigPic(picUrl,iv);
                                        }
                                    });
                                    // The video section appears only when returnAudios has at
                                    // least one entry; a null or empty list hides it.
                                    if(returnAudios!=null&&returnAudios.size()>0){
                                        llVoucherVideo.setVisibility(View.VISIBLE);
                                        SaleServiceVoucherVideoAdapter saleServiceVoucherAdapter1 = new SaleServiceVoucherVideoAdapter(SaleServiceOrderDetailActivity.this, returnAudios);
                                        voucherVideoRv.setLayoutManager(new GridLayoutManager(SaleServiceOrderDetailActivity.this, 3));
                                        voucherVideoRv.setAdapter(saleServiceVoucherAdapter1);
                                        // Each grid tap opens the same video screen as
                                        // rlSelectVideo, but with the tapped URL.
                                        saleServiceVoucherAdapter1.setOnItemClickListener((returnAudios1 -> {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("videoUrl", returnAudios1);
                                            gotoActivity( SaleServiceOrderDetailActivity.this,SaleServiceVideoActivity.class,bundle);
                                        }));
                                    }else {
                                        llVoucherVideo.setVisibility(View.GONE);
                                    }
                                    // Glide's frame option takes microseconds, so 1000000 takes
                                    // the frame one second into mReturnAudio as the thumbnail,
                                    // center-cropped to fill the view.
                                    RequestOptions requestOptions = new RequestOptions().frame(1000000).centerCrop();
                                    Glide.with(SaleServiceOrderDetailActivity.this)
                                            .setDefaultRequestOptions(requestOptions)
                                            .load(mReturnAudio)
                                            .into(ivSelectVideo.thumbImageView);
                                    //重置总路径用来播放视频
                                    ivSelectVideo.setUp(mReturnAudio, "");
                                }
                            }
                        }
                        else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                            // On an ERROR status the gateway message is shown, and confirming the
                            // dialog closes this screen.
                            MessageDialog.show(SaleServiceOrderDetailActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SaleServiceOrderDetailActivity.this.finish();
                                }
                            });

                        }
                    } else if (code == 99204) {
                        // The login state is cleared, LoginActivity is started, and then
                        // finishAllActivity closes the activities AppManager tracks, including
                        // this one registered in onCreate.
                        MessageDialog.show(SaleServiceOrderDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //登陆失效
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(SaleServiceOrderDetailActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        // Any other code only shows the message; the screen stays open with
                        // whatever it showed before.
                        MessageDialog.show(SaleServiceOrderDetailActivity.this, "", "\n" + message);
                    }

                }

                // Adds nothing to the base callback; the progress dialog is closed in onSuccess
                // and onError instead.
                @Override
                public void onFinish() {
                    super.onFinish();

                }

                @Override
                public void onError(Response<String> response) {
                    // Dismisses only the progress dialog; apart from the base callback, no message
                    // is shown here.
                    super.onError(response);
                    //关闭进度条
                    dismissProgressDialog();
                }
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    // Shows the progress dialog that onSuccess or onError later dismisses.
                    super.onStart(request);
                    //开启进度条
                    showProgressDialog();

                }
            });
    }


    //电话，买手
    private String mBuyerPhone;//买家电话
    /**
     * Raw supplier phone set by the detail response and read only by the click on ivContactPhone.
     */
    private String supplierContactPhone;//供应商电话
    private String mReturnAudio;   //申请原因/问题凭证关联的视频

    /**
     * 预览大图片
     *
     * @param picUrl
     * @param iv
     */
    private void showBigPic(String picUrl, ImageView iv) {
        //If User didn't add some Images to the List, I just send 'No
        // Pictures...'
        // message to User
        if (!TextUtils.isEmpty(picUrl)) {
            // The preview list holds only the tapped image, so the previewer opens at index 0 with
            // nothing to swipe to.
            ArrayList<ThumbViewInfo> items = new ArrayList<>(); // images
            ThumbViewInfo item = new ThumbViewInfo(picUrl);
            items.add(item);
            // Loop that binds images url from picList with ImageView Objects
            // in
            // items array
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    // Stores the thumbnail's on-screen rectangle in the item's bounds. If iv is
                    // null, the bounds are left unset.
                    Rect bounds = new Rect();
                    if (iv != null) {
                        iv.getGlobalVisibleRect(bounds);
                        items.get(i).setBounds(bounds);
                    }
                }
            }

            // Start intent with arguments
            if (items.size() > 0) {
                // Opens ImageLookActivity with the one-item list, starting at index 0, with single
                // fling on and a dot indicator.
                GPreviewBuilder.from(this).to(ImageLookActivity.class).setData(items).setCurrentIndex(0)
                    .setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Dot).start();
            }
        } else {
            // An empty or null URL only shows a toast and opens nothing.
            Toasty.normal(this, "没有图片无法查看哦～").show();
        }
    }
    /**
     * Posts the confirm-receipt request for the given id, signed the same way as the detail
     * request. The progress dialog is dismissed only after the body is parsed, and an OK reply
     * reloads the detail so the state and buttons follow the server.
     */
    private void returnOrderConfirm(String orderReturnId) {
        //封装参数
        Map<String, Object> mapParams = new HashMap<>();
        //生成Json
        JSONObject json = new JSONObject();
        //售后单Id
        json.put("orderReturnId", orderReturnId);
        mapParams.put("data", json);
        mapParams.put("sign", ApiSignGateway.getSignAll(mapParams, this, 2, getAuthorizationAccessToken(), true));
        UrlUtils utils = new UrlUtils();
        OkGo.<String>post(utils.api_gateway_orderConfirm, true, true, this)
            .tag(utils.api_gateway_orderConfirm)
            .paramsObject(mapParams)
            .upRequestBody(mapToBody(mapParams))
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = gatewayReturnBean.getMessage();
                    int code = gatewayReturnBean.getCode();
                    //关闭进度条
                    dismissProgressDialog();
                    if (code == 2000) {
                        String data = gatewayReturnBean.getData();
                        if (gatewayReturnBean.getStatus().equals("OK")) {
                            Toasty.normal(SaleServiceOrderDetailActivity.this,message).show();
                            // Reloads with mOrderReturnId from the last response, not with the
                            // intent's id that was passed to this method.
                            getOrderReturnDetail(mOrderReturnId);
                        }
                        else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                            MessageDialog.show(SaleServiceOrderDetailActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SaleServiceOrderDetailActivity.this.finish();
                                }
                            });

                        }
                    } else if (code == 99204) {
                        MessageDialog.show(SaleServiceOrderDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses the dialog explicitly before leaving for the login
                                // screen.
                                dialog.dismiss();
                                //登陆失效
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(SaleServiceOrderDetailActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        MessageDialog.show(SaleServiceOrderDetailActivity.this, "", "\n" + message);
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    //关闭进度条
                    dismissProgressDialog();
                }
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    //开启进度条
                    showProgressDialog();

                }
            });
    }
    /**
     * Builds the audit dialog with examineStatus, the last decision made on this screen (1 before
     * any decision), and sets its confirm button through the builder's accessors. The dialog stays
     * open whenever validation fails.
     */
    private void showExamineSaleDialog1() {
        ExamineSaleOrderDialog.Builder builder = new ExamineSaleOrderDialog.Builder(this, examineStatus);
        ExamineSaleOrderDialog dialog = builder.create();
        //审核
        builder.getConfirmTv().setOnClickListener((view)->{
            // If both options were checked, the noPassRb check runs later, so it wins and the
            // status becomes 2.
            boolean passRb = builder.getPassRb().isChecked();
            boolean noPassRb = builder.getNoPassRb().isChecked();
            //审核拒绝理由
            String etHandlingOpinions = builder.getEtHandlingOpinions().getText().toString();
            // With neither option chosen, a toast appears and the dialog stays open.
            if(!passRb&&!noPassRb){
                Toasty.normal(this,"审核状态未选中").show();
                return ;
            }
            if(passRb){//审核成功
                // A pass always sends an empty reason, whatever was typed in the box.
                examineStatus= 1;
                etHandlingOpinions="";
            }
            if(noPassRb){//审核拒绝
                examineStatus= 2;
                // A refusal needs a non-empty reason; otherwise nothing is sent and the dialog
                // stays open.
                if(TextUtils.isEmpty(etHandlingOpinions)){
                    Toasty.normal(this, "审核拒绝理由不能为空").show();
                    return;
                }
            }
             //审核售后单
           orderReturnAudit(orderReturnId,examineStatus+"",etHandlingOpinions);
           //关闭弹出框
           dialog.dismiss();
        });
        //显示弹出框
        dialog.show();

    }
    /**
     * auditStatus is sent as a string, 1 for pass and 2 for refuse, built from examineStatus; the
     * reason is empty for a pass. Reply handling matches returnOrderConfirm, including the reload
     * with mOrderReturnId after an OK.
     */
    private void orderReturnAudit(String orderReturnId,String auditStatus,String returnAuditRefuseReason) {
        //封装参数
        Map<String, Object> mapParams = new HashMap<>();
        //生成Json
        JSONObject json = new JSONObject();
        //售后单Id
        json.put("orderReturnId", orderReturnId);
        json.put("auditStatus", auditStatus);
        json.put("returnAuditRefuseReason", returnAuditRefuseReason);
        mapParams.put("data", json);
        mapParams.put("sign", ApiSignGateway.getSignAll(mapParams, this, 2, getAuthorizationAccessToken(), true));
        UrlUtils utils = new UrlUtils();
        OkGo.<String>post(utils.api_gateway_orderReturnAudit, true, true, this)
            .tag(utils.api_gateway_orderReturnAudit)
            .paramsObject(mapParams)
            .upRequestBody(mapToBody(mapParams))
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //关闭进度条
                    dismissProgressDialog();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = gatewayReturnBean.getMessage();
                    int code = gatewayReturnBean.getCode();
                    if (code == 2000) {

                        String data = gatewayReturnBean.getData();
                        if (gatewayReturnBean.getStatus().equals("OK")) {
                            Toasty.normal(SaleServiceOrderDetailActivity.this,message).show();
                            getOrderReturnDetail(mOrderReturnId);
                        }
                        else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                            MessageDialog.show(SaleServiceOrderDetailActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SaleServiceOrderDetailActivity.this.finish();

                                }
                            });

                        }
                    } else if (code == 99204) {
                        MessageDialog.show(SaleServiceOrderDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //登陆失效
                                ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(SaleServiceOrderDetailActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        MessageDialog.show(SaleServiceOrderDetailActivity.this, "", "\n" + message);
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    //关闭进度条
                    dismissProgressDialog();
                }
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    //开启进度条
                    showProgressDialog();

                }
            });
    }

    /**
     * super.onDestroy runs first. If the player's state field equals 4, its child views are
     * removed; all JzvdStd players are then released in every case.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ivSelectVideo.state == 4) {
            ivSelectVideo.removeAllViews();
        }
        JzvdStd.releaseAllVideos();
    }
    @Override
    public void backFinish() {
        // The base class's back action just finishes this activity.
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
}
