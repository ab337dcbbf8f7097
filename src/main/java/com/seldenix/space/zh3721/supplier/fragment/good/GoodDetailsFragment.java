/*
 * Shows a submitted product's details. On the first data load it posts a signed query for the
 * product, then fills the carousel banner, the stacked detail images, the price, name, conditions,
 * specification and shelf-life text from the reply. A wait dialog opens when the request starts
 * and each outcome dismisses it. Failures offer a retry that repeats the same request, and an
 * expired login sends the user to the login screen. The host must be GoodsDetailActivity, which
 * the fragment casts to for the token, title switching, pager locking and handing over the detail
 * image URLs.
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
import com.seldenix.space.zh3721.supplier.bean.good.GoodListDetailedBean;
import com.seldenix.space.zh3721.supplier.interfaces.IShowNumberCallBack;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.good.GoodsDetailActivity;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.Banner;
import com.seldenix.space.zh3721.supplier.widget.PageScrollView;
import com.seldenix.space.zh3721.supplier.widget.PullUpToLoadMore;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述：  详情fragment
 */


public class GoodDetailsFragment extends BaseLazyFragment implements View.OnClickListener, OnBannerListener {


    Unbinder unbinder;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    @BindView(R.id.ll_show_good)
    LinearLayout llShowGood;
    @BindView(R.id.banner_vm)
    Banner bannerVm;
    @BindView(R.id.ll_normal_price)
    LinearLayout llNormalPrice;
    @BindView(R.id.pageOne)
    PageScrollView pageOne;
    @BindView(R.id.ptlm)
    PullUpToLoadMore ptlm;
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.tv_qifa)
    TextView tvQifa;
    @BindView(R.id.tv_canshu)
    TextView tvCanshu;
    @BindView(R.id.view_guige)
    View viewGuige;
    @BindView(R.id.ll_canshu)
    LinearLayout llCanshu;

    /**
     * Static, so it is shared by every instance. The newest newInstance call replaces it, and
     * onStop or onDestroy of any instance clears it.
     */
    private static IShowNumberCallBack iShowNumberCallBack;


    private String productId = "";
    private String productUrl = "";

    private ArrayList<ImageView> ivList = new ArrayList<>();


    private int count = 10;
    private Timer timer = null;
    private int showCount = 0;
    private TimerTask task = null;


    /**
     * Holds the int argument as text, for example 7 becomes "7".
     */
    private String activityId = "";
    private int orderType = 0;
    private int goodModel = 0;
    /**
     * Collects the carousel URLs from the reply. It is a field, so it keeps its contents between
     * requests made by the same instance.
     */
    private List<String> list = new ArrayList<>();

    /**
     * True while the second page of ptlm is visible and false on the first. getIsBottom exposes
     * it.
     */
    private boolean isBottom = false;
    /**
     * Shared by the Glide loads of the detail images in getProductInfo.
     */
    RequestOptions options = new RequestOptions()
            .dontAnimate()
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .format(DecodeFormat.PREFER_ARGB_8888);
    Dialog bottomDialog = null;
    private int beforeChooseNumber = 1;


    /**
     * Only the product id and activity id go into the arguments. The callback is stored on the
     * class instead, so it is not restored when the system recreates the fragment.
     */
    public static GoodDetailsFragment newInstance(String string, int activityId, IShowNumberCallBack iShowNumberCallBack) {
        GoodDetailsFragment fragment = new GoodDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProductId", string);
        bundle.putInt("activityId", activityId);
        fragment.setArguments(bundle);
        GoodDetailsFragment.iShowNumberCallBack = iShowNumberCallBack;
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("ProductId")) {
                productId = bundle.getString("ProductId");
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("activityId")) {
                // Read only inside the containsKey check, so the field stays "" when the key is
                // absent.
                activityId = "" + bundle.getInt("activityId");
            }
        }

        ((GoodsDetailActivity) getActivity()).getibRight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        mRootView = layoutInflater.inflate(R.layout.fg_good_detailed, null);
        // Binds the annotated fields against this root. The Unbinder is kept for onDestroyView.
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

        // Page one shows title 0 and lets the activity's pager scroll. Page two shows title 1 and
        // calls setNoScroll(true) on the pager. Both update isBottom, so the two methods must stay
        // in step.
        ptlm.setOnPageChanged(new PullUpToLoadMore.IPageChange() {
            @Override
            public void pageOne() {
                GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                goodsDetailActivity.setTitleShow(0);
                isBottom = false;
                goodsDetailActivity.getVp().setNoScroll(false);


            }

            @Override
            public void pageTwo() {
                isBottom = true;
                GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                goodsDetailActivity.setTitleShow(1);
                goodsDetailActivity.getVp().setNoScroll(true);

            }
        });


    }



    @Override
    protected void initData() {
        // The flag makes the request go out only once per fragment instance, however often
        // initData is called.
        if (!this.isLoadData) {
            this.isLoadData = true;
           getProductInfo(productId,activityId);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is destroyed before unbind, while the bound field still refers to it.
        if (bannerVm != null) {
            bannerVm.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the static callback here removes it for all instances, not only this one.
        if (iShowNumberCallBack != null) {
            iShowNumberCallBack = null;
        }

        // The timer is nulled after cancel, so a later onStop skips it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    public void onDestroy() {
        // Nulled after destroy, so the catch in onSuccess skips its retry dialog once the fragment
        // is gone.
        if (bannerVm != null) {
            bannerVm.destroy();
            bannerVm = null;
        }
        if (iShowNumberCallBack != null) {
            iShowNumberCallBack = null;
        }

        super.onDestroy();
    }


    private void initListener() {
        // Both views send their clicks to this fragment's onClick.
        tvGoodsPictureLook.setOnClickListener(this);
        llCanshu.setOnClickListener(this);
    }




    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The body is {"data": {"goodsSubmissionId": uid}, "sign": ...}. activityId is not sent; it is
     * only passed on to the retry.
     */
    private void getProductInfo(String uid, String activityId) {
        final GoodsDetailActivity context = (GoodsDetailActivity) getActivity();

        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodsSubmissionId", uid);

        params.put("data", jsonObject);
        // The argument is evaluated before put, so the signature covers a map that holds only
        // "data". Adding another entry to params before this line would change what is signed.
        params.put("sign", ApiSignGateway.getSignAll(params, context, 2, context.getAuthorizationAccessToken(),true));


        UrlUtils urlUtils = new UrlUtils();
        PostRequest postRequest = OkGo.<String>post(urlUtils.api_gateway_queryGoodsSubmissionDetail,true,true,context).upRequestBody(context.mapToBody(params));
        // Tags the request with its endpoint URL.
        postRequest.tag(urlUtils.api_gateway_queryGoodsSubmissionDetail);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed first so the wait dialog closes even if parsing below throws. Any
                // exception ends the handler through the catch, which offers a retry while the
                // view is still there.
                WaitDialog.dismiss();
                try {
                    String body = response.body();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    // The content is filled only when code is 2000 and status is "OK". Code 2000
                    // with any other status shows the server message, and confirming it closes the
                    // activity.
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(data)) {
                                GoodListDetailedBean bean = com.alibaba.fastjson.JSONObject.parseObject(data, new TypeReference<GoodListDetailedBean>() {
                                });
                                if (bean != null) {
                                    final List<String> listUrl = bean.getCarouselAccessUrlList();
                                    if (listUrl != null && listUrl.size() > 0) {
                                        list.addAll(listUrl);
                                    }


                                    if (list != null && list.size() > 0) {
                                        // The banner starts only when at least one carousel URL
                                        // has been collected; otherwise it is left untouched.
                                        bannerVm.setDataList(list);
                                        bannerVm.startBanner();
                                    }


                                    List<String> pics = bean.getGoodsAccessUrlList();
                                    if (pics != null && pics.size() > 0) {

                                        final GoodsDetailActivity context = (GoodsDetailActivity) getActivity();
                                        // Hands the detail URLs to the host activity before
                                        // building views for them here.
                                        context.setPicData(pics);
                                        // One ImageView per URL, appended to llShareDetails in URL
                                        // order. Each keeps its aspect ratio through
                                        // adjustViewBounds. The SimpleTarget sets the bitmap only
                                        // once it has arrived.
                                        for (int i = 0; i < pics.size(); i++) {
                                            final ImageView imageView = new ImageView(getActivity());
                                            imageView.setAdjustViewBounds(true);
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            ivList.add(imageView);
                                            llShareDetails.addView(imageView);
                                            final String imageUrl = pics.get(i);
                                            Glide.with(getActivity()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                                                        transition) {
                                                    // resource就是下载好的bitmap，直接拿去用就好了
                                                    imageView.setImageBitmap(resource);
                                                }
                                            });


                                        }
                                    }


                                    double price = bean.getSupplyPrice();
                                    tvGoodDetailBeans.setText(MoneyUtils.formatDouble(price));


                                    String gName = bean.getGoodsName();
                                    // Each label is set to "" when its value is empty, so earlier
                                    // text never stays behind.
                                    if (!StringUtils.isEmpty(gName)) {
                                        tvGoodDetailName.setText(gName);
                                    } else {
                                        tvGoodDetailName.setText("");
                                    }
                                    String qifa = bean.getSubstituteConditions();
                                    if (!StringUtils.isEmpty(qifa)) {
                                        tvQifa.setText(qifa);
                                    } else {
                                        tvQifa.setText("");
                                    }

                                    String spec = bean.getSpecification();
                                    if (!StringUtils.isEmpty(spec)) {
                                        tvGoodDetailChooseClassify.setText(spec);
                                    } else {
                                        tvGoodDetailChooseClassify.setText("");
                                    }


                                    String shelfLife = bean.getExpirationDays() + "";
                                    // The string comes from concatenation, so it is never empty
                                    // and the label is set exactly when it isn't "0". A value of
                                    // 30 gives 保质期：30天, while 0 leaves the label's existing text.
                                    if (StringUtils.isEmpty(shelfLife) || !shelfLife.equals("0")) {
                                        tvCanshu.setText("保质期：" + shelfLife + "天");
                                    }


                                }
                            }
                        } else {
                            MessageDialog.show(context, "", "\n" + message, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface v, int which) {
                                    context.finish();
                                }
                            });
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {

                                v.dismiss();

                                /*****存储数据*****/
                                ((SupplierApplication) getActivity().getApplicationContext()).imdata.setUserLoginState(false);

                                goToActivity(getActivity(), LoginActivity.class);//跳转到登录页面
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });


                    } else {
                        // Any other code only shows the server message and leaves the activity
                        // open.
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "", "\n" + message);
                    }

                } catch (Exception e) {
                    // A null getActivity() means the fragment is detached. A null bannerVm means
                    // onDestroy has run. Either way no retry dialog is shown.
                    if (getActivity() != null && bannerVm != null) {
                        onError(response);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                WaitDialog.dismiss();
                // Retry calls getProductInfo again with the same uid and activityId. Cancel
                // finishes the host activity.
                SelectDialog.show(getActivity(), "", "\n网络不佳", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface v, int which) {
                        getProductInfo(uid, activityId);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface v, int which) {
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
                // Shown when the request starts. Every outcome above dismisses it.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }




    /**
     * Formats the current local time as yyyy-MM-dd HH:mm:ss, always 19 characters. A new formatter
     * is made on each call, so no formatter state is shared between callers.
     */
    public String getSysTimeyymmddhhmmssSpikeTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);

    }


    @Override
    public void onClick(View v) {

        v.getId();
    }


    /**
     * Reports which page of ptlm the listener in initView last saw: true for page two.
     */
    public boolean getIsBottom() {
        return isBottom;
    }


    @Override
    public void OnBannerClick(Object data, int position) {

    }
}
