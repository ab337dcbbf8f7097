/*
 * Shows one loan product's detail page: a banner of carousel images, a column of product pictures,
 * and the price, name, specification and shelf life, fetched once from the API gateway.
 * newInstance stores the product id and activity id in the arguments and the callback in a static
 * field. onAttach reads the arguments, bindLayout binds the views, initView wires clicks and the
 * two-page PullUpToLoadMore, and initData calls getProductInfo. That method signs and posts the
 * request, shows a wait dialog while it runs, and from its callbacks fills the views or shows
 * error dialogs. The host must be a GoodsLoanDetailActivity, since its methods are called through
 * casts throughout.
 */
package com.seldenix.space.zh3721.supplier.fragment.good;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.good.GoodLoanBean;
import com.seldenix.space.zh3721.supplier.interfaces.IShowNumberCallBack;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.good.GoodsLoanDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.Banner;
import com.seldenix.space.zh3721.supplier.widget.PageScrollView;
import com.seldenix.space.zh3721.supplier.widget.PullUpToLoadMore;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class GoodLoanDetailsFragment extends BaseLazyFragment implements View.OnClickListener, OnBannerListener {
    @BindView(R.id.banner_vm)
    Banner bannerVm;
    /**
     * Defaults to "" and stays so if the arguments lack "ProductId"; getProductInfo then throws
     * NumberFormatException from Integer.parseInt before any request is sent and outside the
     * response handler's try.
     */
    private String productId = "";
    private String productUrl = "";
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    /**
     * Each successful response appends one ImageView per product picture URL; nothing removes
     * them.
     */
    private ArrayList<ImageView> ivList = new ArrayList<>();
    Unbinder unbinder;
    private int count = 10;
    private Timer timer = null;
    private int showCount = 0;
    private TimerTask task = null;
    @BindView(R.id.ptlm)
    PullUpToLoadMore ptlm;
    @BindView(R.id.ll_show_good)
    LinearLayout llShowGood;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.ll_canshu)
    LinearLayout llCanshu;
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;
    @BindView(R.id.pageOne)
    PageScrollView pageOne;
    /**
     * Holds the int argument as text, e.g. 12 becomes "12", and is forwarded to getProductInfo.
     */
    private String activityId = "";
    @BindView(R.id.ll_normal_price)
    LinearLayout llNormalPrice;
    @BindView(R.id.view_guige)
    View viewGuige;
    @BindView(R.id.tv_qifa)
    TextView tvQifa;
    @BindView(R.id.tv_canshu)
    TextView tvCanshu;
    private int orderType = 0;
    private int goodModel = 0;

    /**
     * 初始化实例对象
     *
     * @param productId
     * @return
     */
    public static GoodLoanDetailsFragment newInstance(String productId, int activityId, IShowNumberCallBack iShowNumberCallBack) {
        GoodLoanDetailsFragment fragment = new GoodLoanDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProductId", productId);
        bundle.putInt("activityId", activityId);
        fragment.setArguments(bundle);
        GoodLoanDetailsFragment.iShowNumberCallBack = iShowNumberCallBack;
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle b = getArguments();
        if (b != null && b.containsKey("ProductId")) {
            productId = b.getString("ProductId");
        }
        if (b != null && b.containsKey("activityId")) {
            activityId = b.getInt("activityId") + "";
        }
        ((GoodsLoanDetailActivity) getActivity()).getibRight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout_* attributes are not turned into
        // LayoutParams here. ButterKnife.bind must run before initView and initData, which use the
        // bound views.
        mRootView = inflater.inflate(R.layout.fg_good_detailed, null);
        unbinder = ButterKnife.bind(this, mRootView);
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_ARGB_8888);
        return mRootView;
    }

    @Override
    public void initView() {
        initListener();
        // The two callbacks keep isBottom and the host in step. On the second page isBottom is
        // true, setTitleShow(1) is called and setNoScroll(true) goes to the host's pager.
        // Returning to the first page reverses all three.
        ptlm.setOnPageChanged(new PullUpToLoadMore.IPageChange() {
            @Override
            public void pageOne() {
                GoodsLoanDetailActivity glda = ((GoodsLoanDetailActivity) getActivity());
                glda.setTitleShow(0);
                isBottom = false;
                glda.getVp().setNoScroll(false);
            }

            @Override
            public void pageTwo() {
                isBottom = true;
                GoodsLoanDetailActivity glda = ((GoodsLoanDetailActivity) getActivity());
                glda.setTitleShow(1);
                glda.getVp().setNoScroll(true);
            }
        });
    }

    @Override
    protected void initData() {
        //初始化数据
        if (!isLoadData) {
            // The flag is set before the request, so later initData calls do nothing; a new
            // request is only sent through the retry button in onError.
            isLoadData = true;
            getProductInfo(productId, activityId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in bindLayout.
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (iShowNumberCallBack != null) {
            iShowNumberCallBack = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        if (bannerVm != null) {
            bannerVm.destroy();
            bannerVm = null;
        }
        if (iShowNumberCallBack != null) {
            iShowNumberCallBack = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void OnBannerClick(Object t, int position) {

    }

    private void initListener() {
        // Both views route their clicks to this fragment's onClick.
        tvGoodsPictureLook.setOnClickListener(this);
        llCanshu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Carousel URLs for the banner. addAll only appends and nothing clears the list, so each
     * successful response adds its URLs to those already held.
     */
    private List<String> list = new ArrayList<>();

    /**
     * 获取商品详情
     *
     * @param productId
     * @param activityId
     */
    private void getProductInfo(String productId, String activityId) {
        final GoodsLoanDetailActivity activity = (GoodsLoanDetailActivity) getActivity();
        Map<String, Object> body = new HashMap<>();
        JSONObject json = new JSONObject();
        // productId must be decimal digits within int range, e.g. "1024" becomes 1024; anything
        // else throws NumberFormatException here, before any request is sent.
        json.put("productId", Integer.parseInt(productId));
        body.put("data", json);
        String sign = ApiSignGateway.getSignAll(body, activity, 2,
                activity.getAuthorizationAccessToken(), true);
        body.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        OkGo.<String>post(urlUtils.api_gateway_getLendProductById, true, true, activity)
                .upRequestBody(activity.mapToBody(body))
                .tag(urlUtils.api_gateway_queryGoodsSubmissionDetail)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the dialog shown in onStart before any parsing, so even a
                        // response that fails to parse ends the loading state.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String msg = gatewayReturnBean.getMessage();
                            // Code 2000 with status "OK" and non-empty data fills the views. Code
                            // 2000 with another status shows msg and finishes the activity on
                            // confirm. 99204 clears the login state, opens LoginActivity and
                            // finishes all activities. Any other code only shows msg. Exceptions
                            // from parsing or view updates are caught and reported, so the views
                            // may be left partly filled.
                            if (code == 2000) {//请求成功
                                // isEmpty handles a null status before equals is called, so a
                                // missing status takes the dialog-and-finish branch rather than
                                // throwing.
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                        && gatewayReturnBean.getStatus().equals("OK")) {
                                    String dataStr = gatewayReturnBean.getData();
                                    if (!StringUtils.isEmpty(dataStr)) {
                                        //商品信息
                                        GoodLoanBean goodsDetail = JSONObject.parseObject(dataStr
                                                , new TypeReference<GoodLoanBean>() {
                                                });
                                        if (null != goodsDetail) {
                                            //获取轮播图
                                            List<String> carouselAccessUrlList = goodsDetail.getCarouselAccessUrlList();
                                            if (carouselAccessUrlList != null && carouselAccessUrlList.size() > 0) {
                                                list.addAll(carouselAccessUrlList);//获取轮播图

                                            }
                                            // The banner is fed and started only when the list has
                                            // entries, so a product without carousel images leaves
                                            // it untouched.
                                            if (list != null && list.size() > 0) {
                                                bannerVm.setDataList(list);
                                                bannerVm.startBanner();
                                            }

                                            List<String> producePics = goodsDetail.getGoodsAccessUrlList();
                                            // The same URLs go to the host through setPicData and
                                            // are also drawn here: one ImageView per URL, appended
                                            // to llShareDetails in list order.
                                            if (producePics != null && producePics.size() > 0) {
                                                //获取带参数pic
                                                ((GoodsLoanDetailActivity) getActivity()).setPicData(producePics);
                                                for (int i = 0; i < producePics.size(); i++) {
                                                    // Declared final so the anonymous SimpleTarget can
                                                    // capture it.
                                                    final ImageView iv = new ImageView(getActivity());
                                                    iv.setAdjustViewBounds(true);
                                                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                                    ivList.add(iv);
                                                    llShareDetails.addView(iv);
                                                    String str = producePics.get(i);
                                                    // SimpleTarget's no-arg constructor requests
                                                    // SIZE_ORIGINAL, so each bitmap is decoded at full
                                                    // size, and onResourceReady sets it on the captured
                                                    // ImageView directly.
                                                    Glide.with(getActivity()).asBitmap().load(str)
                                                            .apply(options)
                                                            .into(new SimpleTarget<Bitmap>(){
                                                                @Override
                                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                                    iv.setImageBitmap(resource);
                                                                }
                                                            });
                                                }
                                            }

                                            // The price is formatted by MoneyUtils.formatDouble
                                            // with no empty check, unlike the text fields below.
                                            double nowPriceCost = goodsDetail.getPriceCost();
                                            tvGoodDetailBeans.setText(MoneyUtils.formatDouble(nowPriceCost));
                                            String productName = goodsDetail.getProductName();
                                            if (!StringUtils.isEmpty(productName)) {
                                                tvGoodDetailName.setText(productName);
                                            } else {
                                                tvGoodDetailName.setText("");
                                            }


                                            // tvQifa is always cleared.
                                            tvQifa.setText("");
                                            String specsValue = goodsDetail.getSpecsValue();
                                            if (!StringUtils.isEmpty(specsValue)) {
                                                tvGoodDetailChooseClassify.setText(specsValue);
                                            } else {
                                                tvGoodDetailChooseClassify.setText("");
                                            }

                                            // The expiration days become text, e.g. 30 shows
                                            // "保质期：30天", while 0 leaves the field blank.
                                            String qiYongShelfLife = goodsDetail.getExpirationDays()+"";
                                            if (!StringUtils.isEmpty(qiYongShelfLife) && !qiYongShelfLife.equals("0")) {
                                                tvCanshu.setText("保质期：" + qiYongShelfLife + "天");
                                            } else {
                                                tvCanshu.setText("");
                                            }


                                        }
                                    }
                                } else {
                                    // Uses the activity captured at call start, so confirming
                                    // finishes that host even if getActivity() has since changed.
                                    MessageDialog.show(activity, "", "\n" + msg, "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            activity.finish();
                                        }
                                    });
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                        //更改登录状态
                                        ((SupplierApplication)
                                                getActivity().getApplicationContext()).
                                                imdata.setUserLoginState(false);
                                        goToActivity(getActivity(), LoginActivity.class);
                                        //关闭所有Activity
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(getActivity(), "", "\n" + msg);
                            }
                        } catch (Exception e) {
                            // getActivity() may be null once the fragment is detached; in that
                            // case no dialog is shown.
                            if (getActivity() != null)
                                MessageDialog.show(getActivity(), "", "\n数据解析异常！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        SelectDialog.show(getActivity(), "", "\n网络不佳", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getProductInfo(productId, activityId);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 商品详情图片
     */
    RequestOptions options = new RequestOptions()
            .dontAnimate()
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .format(DecodeFormat.PREFER_ARGB_8888);
    /**
     * Static: set by newInstance and cleared by onStop and onDestroy of any instance.
     */
    private static IShowNumberCallBack iShowNumberCallBack;
    /**
     * True only while ptlm shows its second page; set by the page-change callbacks in initView.
     */
    private boolean isBottom = false;
    Dialog bottomDialog = null;
    private int beforeChooseNumber = 1;

    /**
     * Lets the host ask whether the fragment is on its second page.
     */
    public boolean getIsBottom() {
        return isBottom;
    }

}
