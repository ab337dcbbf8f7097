/*
 * Lets a supplier pick photos of the front and back of an ID card, preview them, and upload both
 * as Base64 strings in a signed JSON POST. On creation it fetches the current application
 * progress, loads any server-side card images into the two image views, and warns when the
 * progress status is 10. A title button sends a reset request that finishes the screen with result
 * 102 on success. A successful upload opens a dialog whose confirm button stays locked for five
 * seconds by a Timer that posts ticks to a main-thread Handler; the two path fields, the static
 * timer state and the dialog builders are shared across these steps.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.collection;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.GlideEngine;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.ui.set.SettingActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.BitmapUtil;
import com.seldenix.space.zh3721.supplier.utils.GlideUtil;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.ShowLoadImageInfoDialog;
import com.seldenix.space.zh3721.supplier.widget.ShowSuccessDialog;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 收款信息补充 - 身份证正反面上传
 */
public class FirmCollectionInfoIDCardActivity extends NormalActivity implements View.OnClickListener {

    // 权限相关
    private final static int RC_PHONE_STATE_AND_EXTERNAL_STORAGE_AND_LOCATION = 10000;

    // 返回码：正面 反面
    private final int RESULT_CODE_TYPE_1 = 0x123;
    /**
     * The two codes serve as the picker's request code and, in onActivityResult, tell a front-side
     * result from a back-side one, so they must stay distinct.
     */
    private final int RESULT_CODE_TYPE_2 = 0x124;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.iv_fanmian)
    ImageView ivFanmian;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;

    // 正面、反面
    private String mFrontOfIDCard; // 正面
    /**
     * Both hold local compressed file paths and are set only in onActivityResult; the next button
     * refuses to upload until both are non-empty.
     */
    private String mReverseSideOfIDCard; // 反面

    /**
     * 倒计时秒数
     */
    static int CURR_COUNT = 5;
    /**
     * Static, so the count and timer are shared by every instance of this activity; startCountdown
     * resets the count and onDestroy cancels and clears the timer.
     */
    static Timer countdownTimer;
    /**
     * Dialog state for showSignDialog, kept so a later call can dismiss or reuse the same dialog.
     */
    ShowLoadImageInfoDialog imgInfoDialog = null;
    ShowLoadImageInfoDialog.Builder imgInfoBuilder = null;
    /**
     * When true, showSignDialog keeps the existing dialog and only updates its text; the dialog's
     * refresh button sets it.
     */
    private boolean isReash = false;
    /**
     * 供应商类型
     */
    private int supplierType = 1;

    /**
     * Schedules a task with no delay and a one-second period on a background Timer thread; each
     * run posts the current count to the handler, which changes the views on the main thread. With
     * the count at 5, the messages carry 5, 4, 3, 2, 1 and then 0, at which point the handler
     * stops the timer.
     */
    public void startCountdown() {
        // Reuses a live timer; the handler and onDestroy set it to null after cancelling, so a
        // later call builds a new one instead of scheduling on a cancelled timer.
        if (countdownTimer==null) { //计时器
            countdownTimer = new Timer();
        }

        // Reset on each call so every success dialog counts down from 5 again.
        CURR_COUNT = 5;
        //计时器，每秒执行一次  参数2表示需要等待多久再执行 参数3表示每次任务执行结束的间隔时间
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                // Post-decrement sends the value before it is lowered, so the first message is 5
                // and the sixth is 0.
                message.what = (CURR_COUNT--);
                handler.sendMessage(message);
            }
        }, 0, 1000);
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on that
     * thread's looper, the main one, where touching dialog views is allowed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Zero ends the countdown. Cancelling here matters: otherwise the task keeps posting
            // -1, -2 and so on, which would fall into the else branch and disable the button
            // again.
            if (msg.what==0){
                if (countdownTimer!=null){
                    countdownTimer.cancel();//终止计时器
                    countdownTimer=null;
                }
                // Reads successInfoBuilder, so the countdown must only run while
                // showSuccessDialog's builder is set.
                successInfoBuilder.getRechargeButton().setText("确定");
                successInfoBuilder.getRechargeButton().setEnabled(true);
            }else{
                // Shows the seconds left, such as "4s", and keeps the button disabled so the
                // dialog cannot be confirmed early.
                successInfoBuilder.getRechargeButton().setText(msg.what+"s");
                successInfoBuilder.getRechargeButton().setEnabled(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the value is already set when the base class's onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_collection_info_idcard);

        // Registered with AppManager, whose finishAllActivity is called on the expired-login path
        // below.
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "收款信息补充", R.color.colorPrimary);
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("重置入网");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        // Binding happens after setContentView so the @BindView fields resolve; initView below
        // relies on them.
        ButterKnife.bind(this);
        // The title button starts a reset request straight away, with no confirmation step.
        getBtnTitleSave2().setOnClickListener(view -> {
            resetting();
        });

        // The progress query runs asynchronously; its results only fill the image views and do not
        // block the listeners set up next.
        queryProgressStatus();
        initView();
    }

    private void initView() {
        btnRegisterNext.setOnClickListener(this);
        // Each side passes its own request code through the permission check into the picker, so
        // the result can be routed back to the right view.
        ivZhengmian.setOnClickListener(view -> requestPermissions(RESULT_CODE_TYPE_1));
        ivFanmian.setOnClickListener(view -> requestPermissions(RESULT_CODE_TYPE_2));
    }

    @AfterPermissionGranted(RC_PHONE_STATE_AND_EXTERNAL_STORAGE_AND_LOCATION)
    private void requestPermissions(int type) {
        // Storage read/write and camera are all required, since the picker can both browse the
        // gallery and take a photo.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // With every permission already granted the picker opens at once; otherwise only the
        // request dialog is shown in this call.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permissions, do the thing!
            selectPic(type);
        } else {
            // Ask for the permissions
            EasyPermissions.requestPermissions(
                    this,
                    "转换商城供应商App需要[存储权限]、[拍照]才能正常工作，请点击[确定[授权。",
                    RC_PHONE_STATE_AND_EXTERNAL_STORAGE_AND_LOCATION,
                    perms);
        }
    }


    /**
     * Base-class title hooks with no action on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // No setResult here, so the caller receives the default cancelled result.
        finish();
    }

    /**
     * 选择图片
     *
     * @param type 类型
     */
    private void selectPic(int type) {
        // Single-image selection with the camera allowed and compression on; cropping is off. The
        // type passed in becomes the request code, so the result arrives in onActivityResult
        // tagged with the side it belongs to.
        PictureSelector.create(FirmCollectionInfoIDCardActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)// 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音 true or false
                .cutOutQuality(90)// 裁剪输出质量 默认100 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(type);//结果回调onActivityResult code
    }

    /**
     * 返回主页面后，执行的动作
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String image = "";
        // Ignores cancelled picks and any request code other than the two side codes.
        if (resultCode == RESULT_OK && (requestCode == RESULT_CODE_TYPE_1 || requestCode == RESULT_CODE_TYPE_2)) {
            java.util.List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            // An empty or missing selection returns early, leaving the previously chosen path and
            // preview unchanged.
            if (selected == null || selected.isEmpty()) {
                return;
            }
            LocalMedia media = selected.get(0);
            // Takes the compressed file path, matching compress(true) in selectPic; this path, not
            // the original, is what gets uploaded.
            image = media.getCompressPath(); //压缩图片路径

            // Only the two side codes pass the guard above, so anything that is not the front code
            // is the back side.
            if (requestCode == RESULT_CODE_TYPE_1) {
                mFrontOfIDCard = image;
                // Previews the local file, with the bundled front-card drawable as the default
                // image.
                GlideUtil.getInstance().setDefultActivityImageView(FirmCollectionInfoIDCardActivity.this, ivZhengmian, R.mipmap.icon_idcard_front, mFrontOfIDCard);
            } else {
                mReverseSideOfIDCard = image;
                GlideUtil.getInstance().setDefultActivityImageView(FirmCollectionInfoIDCardActivity.this, ivFanmian, R.mipmap.icon_idcard_reverse, mReverseSideOfIDCard);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register_next:
                // 下一步
                if (TextUtils.isEmpty(mFrontOfIDCard)) {
                    Toasty.error(FirmCollectionInfoIDCardActivity.this, "请选择正面照").show();
                    return;
                }
                if (TextUtils.isEmpty(mReverseSideOfIDCard)) {
                    Toasty.error(FirmCollectionInfoIDCardActivity.this, "请选择反面照").show();
                    return;
                }

                // 开始验证身份证
                fileDverify(mFrontOfIDCard, mReverseSideOfIDCard);
                break;
        }
    }

    /**
     * 注册申请状态
     */
    private void queryProgressStatus() {
        // Builds the gateway envelope: the payload sits under "data", a signature over the map is
        // added as "sign", and the whole map becomes the JSON body.
        UserInfoBean bean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();

        Map<String, Object> params = new HashMap<>();

        JSONObject json = new JSONObject();
        json.put("supplierId", bean.getSupplierId()); //商家ID

        params.put("data", json);

        // 二次签名
        String sign = ApiSignGateway.getSignAll(params, FirmCollectionInfoIDCardActivity.this, 2, getAuthorizationAccessToken(), true);
        // The signature is computed before "sign" is added, so it covers only the "data" entry.
        params.put("sign", sign);
        String data = JSON.toJSONString(params);

        // Same body format and headers as resetting and fileDverify.
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, data);
        String url = new UrlUtils().api_gateway_queryProgress_Status;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh3721.supplier.netutils.model.Response<String> response) {
                // This first call shows no wait dialog, but the retry path shows one before
                // calling again, so it is dismissed here.
                WaitDialog.dismiss();

                try {

                    // A null or malformed body makes this or the following getters throw, which
                    // lands in the catch and shows the generic parse-error dialog.
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = returnBean.getCode();
                    String message = returnBean.getMessage();
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        // Code 2000 with status OK is the only case that reads data; 2000 with any
                        // other status shows the server message.
                        if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                            String content = returnBean.getData();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject dataJson = JSONObject.parseObject(content);

                                // 判断 正面、反面图片状态
                                if (dataJson != null && dataJson.containsKey("identity_imgurlfront")) {
                                    String paymentUrlFile = dataJson.getString("identity_imgurlfront"); //身份证正面
                                    if (!StringUtils.isEmpty(paymentUrlFile)) {
                                        Glide.with(FirmCollectionInfoIDCardActivity.this).load(paymentUrlFile).apply(options).into(ivZhengmian);
                                    }
                                }
                                if (dataJson != null && dataJson.containsKey("identity_imgurlverso")) {
                                    String annexUrlFile = dataJson.getString("identity_imgurlverso");//身份证反面
                                    if (!StringUtils.isEmpty(annexUrlFile)) {
                                        Glide.with(FirmCollectionInfoIDCardActivity.this).load(annexUrlFile).apply(options1).into(ivFanmian);
                                    }
                                }

                                // 判断审核状态
                                int progress_status = 0;
                                if(dataJson != null && dataJson.containsKey("progress_status")){
                                    progress_status = dataJson.getInteger("progress_status");
                                }
                                if(progress_status == 10){
                                    MessageDialog.show(FirmCollectionInfoIDCardActivity.this,"","\n法人信息审核失败！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
                        } else {
                            MessageDialog.show(FirmCollectionInfoIDCardActivity.this, "", "\n" + message);
                        }
                    } else if (code == 99204){
                        WaitDialog.dismiss();
                            MessageDialog.show(FirmCollectionInfoIDCardActivity.this,"","\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication)getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(FirmCollectionInfoIDCardActivity.this, LoginActivity.class, true, 15);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                        }else {
                        WaitDialog.dismiss();
                        MessageDialog.show(FirmCollectionInfoIDCardActivity.this,"","\n"  + message);
                    }
                } catch (Exception ex) {
                    MessageDialog.show(FirmCollectionInfoIDCardActivity.this, "", "\n数据解析异常，请稍后重试！");
                }
            }

            @Override
            public void onError(com.seldenix.space.zh3721.supplier.netutils.model.Response<String> response) {
                WaitDialog.dismiss();
                // Retry shows a wait dialog and repeats the query; cancel only clears the stored
                // login flag and stays on this screen.
                com.kongzue.dialog.v2.SelectDialog.show(FirmCollectionInfoIDCardActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(FirmCollectionInfoIDCardActivity.this, "重置入网中");
                        queryProgressStatus();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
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
            }
        });
    }

    /**
     * 重置入网
     */
    private void resetting() {
        // Same envelope as queryProgressStatus, with the user code added next to the supplier ID.
        UserInfoBean bean = ((SupplierApplication)getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> params = new HashMap<>();

        JSONObject json = new JSONObject();
        json.put("userId", getUserCode());
        json.put("supplierId", bean.getSupplierId());
        params.put("data", json);

        // 二次签名
        String sign = ApiSignGateway.getSignAll(params, FirmCollectionInfoIDCardActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String data = JSON.toJSONString(params);

        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, data);
        String url = new UrlUtils().api_gateway_resetting;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh3721.supplier.netutils.model.Response<String> response) {
                WaitDialog.dismiss();
                try {

                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = returnBean.getCode();
                    String message = returnBean.getMessage();
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        // Success finishes with result 102; 2000 with a status other than OK shows
                        // nothing and leaves the screen open.
                        if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                            setResult(102);
                            finish();
                        }
                    } else if (code == 99204){
                        WaitDialog.dismiss();
                        MessageDialog.show(FirmCollectionInfoIDCardActivity.this,"","\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SupplierApplication)getApplicationContext()).imdata.setUserLoginState(false);
                                gotoActivity(FirmCollectionInfoIDCardActivity.this, LoginActivity.class, true, 15);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(FirmCollectionInfoIDCardActivity.this, "", "\n" + message);
                    }

                } catch (Exception ex) {
                    MessageDialog.show(FirmCollectionInfoIDCardActivity.this, "", "\n数据解析异常，请稍后重试！");
                }
            }


            @Override
            public void onError(com.seldenix.space.zh3721.supplier.netutils.model.Response<String> response) {
                WaitDialog.dismiss();
                com.kongzue.dialog.v2.SelectDialog.show(FirmCollectionInfoIDCardActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry calls resetting again, and its onStart shows a fresh wait dialog.
                        resetting();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Unlike the other two requests, this one opens and closes its wait dialog in
                // onStart and onFinish.
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FirmCollectionInfoIDCardActivity.this, "加载中");
            }
        });
    }

    /**
     * Instance fields are set when the activity is constructed, so they are ready before the async
     * callbacks that use them. The placeholder and error images are the same drawable for each
     * side.
     */
    RequestOptions options = new RequestOptions().centerInside().error(R.mipmap.id_front).placeholder(R.mipmap.id_front).priority(Priority.HIGH);
    RequestOptions options1 = new RequestOptions().centerInside().error(R.mipmap.id_reverse).placeholder(R.mipmap.id_reverse).priority(Priority.HIGH);

    /**
     * 上传身份证正反面进行验证
     *
     * @param filePathFront 身份证正面
     * @param filePathRear  身份证反面
     */
    private void fileDverify(String filePathFront, String filePathRear) {

        //参数
        UserInfoBean bean = ((SupplierApplication) getApplicationContext()).imdata.getUserInfoBean();
        Map<String, Object> params = new HashMap<>();

        JSONObject json = new JSONObject();
        json.put("supplierId", bean.getSupplierId());//商家id
        // Each file is decoded into a full Bitmap and encoded to Base64 by BitmapUtil; both
        // strings go inside "data" and so are covered by the signature.
        Bitmap bitmapFront = BitmapFactory.decodeFile(filePathFront);
        String fileBytesFront = BitmapUtil.bitmapToBase64(bitmapFront);
        json.put("frontOfIDCard", fileBytesFront);//Base64 图片
        Bitmap bitmapRear = BitmapFactory.decodeFile(filePathRear);
        String fileBytesRear = BitmapUtil.bitmapToBase64(bitmapRear);

        json.put("reverseSideOfIDCard", fileBytesRear);//Base64 图片

        params.put("data", json);

        // 二次签名
        String sign = ApiSignGateway.getSignAll(params, FirmCollectionInfoIDCardActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String data = JSON.toJSONString(params);

        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, data);
        String url = new UrlUtils().api_gateway_fileDverify;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(body)
                .headers("sys-id", "2019")
                .headers("Authorization-accessToken", getAuthorizationAccessToken())
                .headers("user-token", getuserToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh3721.supplier.netutils.model.Response<String> response) {
                WaitDialog.dismiss();

                try {

                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = returnBean.getCode();
                    String message = returnBean.getMessage();
                    if (code == 2000) {
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                            // Only 2000 with status OK opens the success dialog; another status
                            // under 2000 gives no feedback.
                            showSuccessDialog();
                        }
                    } else if (code == 99204){
                        WaitDialog.dismiss();
                            MessageDialog.show(FirmCollectionInfoIDCardActivity.this,"","\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SupplierApplication)getApplicationContext()).imdata.setUserLoginState(false);
                                    gotoActivity(FirmCollectionInfoIDCardActivity.this, LoginActivity.class, true, 15);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                        }else {
                        WaitDialog.dismiss();
                        MessageDialog.show(FirmCollectionInfoIDCardActivity.this,"","\n"  + message);
                    }
                } catch (Exception ex) {
                    MessageDialog.show(FirmCollectionInfoIDCardActivity.this, "", "\n数据解析异常，请稍后重试！");
                }
            }


            @Override
            public void onError(com.seldenix.space.zh3721.supplier.netutils.model.Response<String> response) {
                WaitDialog.dismiss();
                com.kongzue.dialog.v2.SelectDialog.show(FirmCollectionInfoIDCardActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry re-sends the same two paths, decoding and encoding both files
                        // again.
                        fileDverify(filePathFront, filePathRear);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((SupplierApplication) getApplicationContext()).imdata.setUserLoginState(false);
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
                // A wait dialog covers the upload from start until onSuccess or onError dismisses
                // it.
                WaitDialog.show(FirmCollectionInfoIDCardActivity.this, "加载中");
            }
        });
    }

    /**
     * Also read by the countdown handler, which updates this builder's confirm button on each
     * tick.
     */
    ShowSuccessDialog successInfoDialog = null;
    ShowSuccessDialog.Builder successInfoBuilder = null;

    private void showSignDialog(String msg) {
        // On a first call any old builder and dialog are dropped and a new dialog is shown; after
        // refresh has set isReash, the existing builder is reused and only its text and listeners
        // change.
        if (isReash == false) {
            if (imgInfoBuilder != null) {
                imgInfoBuilder = null;
            }
            if (imgInfoDialog != null) {
                imgInfoDialog.dismiss();
                imgInfoDialog = null;
            }
            imgInfoBuilder = new ShowLoadImageInfoDialog.Builder(FirmCollectionInfoIDCardActivity.this);
            imgInfoDialog = imgInfoBuilder.create();
            imgInfoDialog.show();
        }
        // Runs on both paths, so a refresh updates the message in the dialog already on screen.
        imgInfoBuilder.getMsg1().setText(msg);
        //关闭弹框并跳转设置页
        imgInfoBuilder.getExitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgInfoBuilder != null) {
                    imgInfoBuilder = null;
                }
                if (imgInfoDialog != null) {
                    imgInfoDialog.dismiss();
                    imgInfoDialog = null;
                }
                // Exit clears the dialog state first, then opens SettingActivity and closes this
                // screen.
                gotoActivity(FirmCollectionInfoIDCardActivity.this, SettingActivity.class);
                finish();
            }
        });
        imgInfoBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before re-querying so a later showSignDialog call updates the existing
                // dialog instead of recreating it.
                isReash = true;
                queryProgressStatus();
            }
        });
    }

    /**
     * 提交成功、等待审核的弹出框
     */
    private void showSuccessDialog() {
        // Drops any earlier success dialog so only one is on screen and the handler targets the
        // current builder.
        if (successInfoBuilder != null) {
            successInfoBuilder = null;
        }
        if (successInfoDialog != null) {
            successInfoDialog.dismiss();
            successInfoDialog = null;
        }
        successInfoBuilder = new ShowSuccessDialog.Builder(FirmCollectionInfoIDCardActivity.this);
        successInfoDialog = successInfoBuilder.create();
        successInfoDialog.show();
        // Started after successInfoBuilder is assigned, because the first tick is posted right
        // away and the handler reads that builder.
        startCountdown();//倒计时结束后才可点击确定
        successInfoBuilder.getMsg1().setText("您上传的结算账户待审核，审核通过后即可提现");
        // Enabled only once the countdown reaches zero; confirming returns result 102, the same
        // code a successful reset returns.
        successInfoBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (successInfoBuilder != null) {
                    successInfoBuilder = null;
                }
                if (successInfoDialog != null) {
                    successInfoDialog.dismiss();
                    successInfoDialog = null;
                }
                setResult(102);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the static timer and clearing queued messages stops ticks from reaching
        // dialog views after the activity is gone; setting it to null lets the next instance
        // create a fresh timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
