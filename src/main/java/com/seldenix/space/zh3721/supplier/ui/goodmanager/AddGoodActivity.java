/*
 * Drives a supplier's form for adding, editing or cloning a goods item, chosen by the
 * "operateType" extra: 1 adds, 2 edits and 3 clones. For edit and clone, onCreate fetches the
 * item, and showInfo fills every field and both image grids from the reply. Scanning or typing a
 * barcode runs the same lookup and refill. Picked images are uploaded as base64 and appended to
 * the main or detail grid according to picType, which is set when a grid is tapped and read when
 * the result returns. On submit, checkData reads and validates the inputs and builds the type code
 * list, and goodSave posts the signed JSON and closes the screen after a short delay on success.
 */
package com.seldenix.space.zh3721.supplier.ui.goodmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.GridViewAddImgesAdpter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.GlideEngine;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.XPermissionActivity;
import com.seldenix.space.zh3721.supplier.bean.ApiBean;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.ThumbViewInfo;
import com.seldenix.space.zh3721.supplier.bean.goodmanager.GoodManagerDetailedBean;
import com.seldenix.space.zh3721.supplier.bean.goodmanager.GoodManagerPicBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSign;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.BitmapUtil;
import com.seldenix.space.zh3721.supplier.utils.ImageLoader;
import com.seldenix.space.zh3721.supplier.utils.ImageLookActivity;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.GridViewForScrollView;
import com.seldenix.space.zh3721.supplier.widget.OvalImageView2;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品管理 商品添加
 */
public class AddGoodActivity extends NormalActivity implements GridViewAddImgesAdpter.IDeleteCallBack {
    @BindView(R.id.tv_no_tiaoxing_qr_code)
    TextView tvNoTiaoxingQrCode;
    @BindView(R.id.et_tiaoxing_qr_code)
    EditText etTiaoxingQrCode;
    @BindView(R.id.checkbox_zongbu_caiji)
    CheckBox checkboxZongbuCaiji;
    @BindView(R.id.checkbox_agent_zhicai)
    CheckBox checkboxAgentZhicai;
    @BindView(R.id.checkbox_zituo_store)
    CheckBox checkboxZituoStore;
    @BindView(R.id.checkbox_yijian_daifa)
    CheckBox checkboxYijianDaifa;
    @BindView(R.id.et_good_name)
    EditText etGoodName;
    @BindView(R.id.et_good_price)
    EditText etGoodPrice;
    @BindView(R.id.tv_good_stock_danwei)
    TextView tvGoodStockDanwei;
    @BindView(R.id.et_good_stock_num)
    EditText etGoodStockNum;
    @BindView(R.id.et_shengchanriqi)
    EditText etShengchanriqi;
    @BindView(R.id.rb_good_bzq_shi)
    RadioButton rbGoodBzqShi;
    @BindView(R.id.rb_good_bzq_fou)
    RadioButton rbGoodBzqFou;
    @BindView(R.id.et_good_baozhiqi)
    EditText etGoodBaozhiqi;
    @BindView(R.id.et_daoqiriqi)
    EditText etDaoqiriqi;
    @BindView(R.id.rb_good_include_tax_fou)
    RadioButton rbGoodIncludeTaxFou;
    @BindView(R.id.rb_good_include_tax_shi)
    RadioButton rbGoodIncludeTaxShi;
    @BindView(R.id.rg_hs)
    RadioGroup rgHs;
    /**
     * Despite its name, this field's text is read into mIncludeTaxPrice and sent as "taxPrice",
     * and showInfo writes the server's taxPrice back into it.
     */
    @BindView(R.id.et_exclude_tax_price)
    EditText etExcludeTaxPrice;
    @BindView(R.id.rb_agent_zhicai_yunfei_daofu)
    RadioButton rbAgentZhicaiYunfeiDaofu;
    @BindView(R.id.rb_agent_zhicai_yunfei_baoyou)
    RadioButton rbAgentZhicaiYunfeiBaoyou;
    @BindView(R.id.rg_agent_zhicai_yunfei)
    RadioGroup rgAgentZhicaiYunfei;
    @BindView(R.id.et_agent_buy_limit_num)
    EditText etAgentBuyLimitNum;
    @BindView(R.id.et_xiangGui_num)
    EditText etXiangGuiNum;
    @BindView(R.id.et_good_guige)
    EditText etGoodGuige;
    @BindView(R.id.et_good_xinghao)
    EditText etGoodXinghao;
    @BindView(R.id.et_good_zhongliang)
    EditText etGoodZhongliang;
    @BindView(R.id.et_length_number)
    EditText etLengthNumber;
    @BindView(R.id.et_width_number)
    EditText etWidthNumber;
    @BindView(R.id.et_height_number)
    EditText etHeightNumber;
    @BindView(R.id.gw)
    GridViewForScrollView gw;
    @BindView(R.id.gw_detailed)
    GridViewForScrollView gwDetailed;
    @BindView(R.id.tv_tip_size1)
    TextView tvTipSize1;
    @BindView(R.id.tv_tip_size2)
    TextView tvTipSize2;
    @BindView(R.id.btn_configure)
    Button btnConfigure;
    @BindView(R.id.tv_order_one)
    TextView tvOrderOne;
    @BindView(R.id.tv_order_two)
    TextView tvOrderTwo;
    @BindView(R.id.tv_order_three)
    TextView tvOrderThree;
    @BindView(R.id.tv_order_forth)
    TextView tvOrderForth;
    @BindView(R.id.tv_no_qr_code)
    TextView tvNoQrCode;
    @BindView(R.id.good_name_layout)
    LinearLayout goodNameLayout;
    @BindView(R.id.line_good_name_view)
    View lineGoodNameView;
    @BindView(R.id.baozhiqi_layout)
    LinearLayout baozhiqiLayout;
    @BindView(R.id.daoqiriqi_layout)
    LinearLayout daoqiriqiLayout;
    @BindView(R.id.iv_good_detail_right_arrow)
    ImageView ivGoodDetailRightArrow;
    @BindView(R.id.line_daoriqiri_view)
    View lineDaoriqiriView;
    @BindView(R.id.line_baozhiqi_view)
    View lineBaozhiqiView;
    @BindView(R.id.line_include_tax_price)
    View lineIncludeTaxPrice;
    @BindView(R.id.include_tax_price_layout)
    LinearLayout includeTaxPriceLayout;
    @BindView(R.id.line_has_include_tax_view)
    View lineHasIncludeTaxView;
    @BindView(R.id.has_include_tax_layout)
    LinearLayout hasIncludeTaxLayout;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.line_agent_zhicai_yunfei)
    View lineAgentZhicaiYunfei;
    @BindView(R.id.agent_zhicai_yunfei_layout)
    LinearLayout agentZhicaiYunfeiLayout;
    @BindView(R.id.line_agent_buy_limit_num_view)
    View lineAgentBuyLimitNumView;
    @BindView(R.id.line_xianggui_view)
    View lineXiangguiView;
    @BindView(R.id.agent_buy_limit_num_layout)
    LinearLayout agentBuyLimitNumLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Set to true just before the camera permission request so that onActivityResult treats the
     * next result as a barcode scan. It is cleared on denial, on "never ask", and after one result
     * has been handled.
     */
    private boolean isScanActivityResult;
    /**
     * Backing list for the main-image grid. The same list object is handed to the adapter, so
     * every change here is followed by notifyDataSetChanged. Each entry holds "path" and "url",
     * plus "picId" when it came from the server or "isNewAdd" when it was uploaded during an edit.
     */
    private List<Map<String, Object>> datasBase;
    /**
     * Backing list for the detail-image grid, with the same "path"/"url" map layout as datasBase.
     * Entries from the server also carry "picId", but delete() never reads it for this list.
     */
    private List<Map<String, Object>> datasDetailed;
    /**
     * Zero unless the extra is present; sent to the detail query, and sent with the save request
     * only when editing.
     */
    private int goodsSubmissionId;//编辑或者克隆商品id
    /**
     * Only ever false in this class; it is passed to both adapters, and when true a grid tap opens
     * a preview through showPic instead of the picker.
     */
    private boolean onlyShow;//只看

    /**
     * Kept in step by the two shelf-life radio listeners and by showInfo; it decides whether
     * checkData requires the shelf-life days and expiry date and whether goodSave sends them.
     */
    private boolean mIsHasBaozhiqi = true;//是否有保质期
    private boolean mIsHasIncludeTax = false;//是否含税
    //采购运费  true-送货上门  false-包邮
    private boolean mCaiGouYunFeiDaofuType = true;

    /**
     * -1 means no unit has been picked, which checkData rejects. The picker stores its row index
     * here, so the label order in showStockDwBottomDialog must stay in step with the 0–4 codes
     * sent as "erpStockUnit".
     */
    private int stockType = -1;//库存单位 0-件 1-瓶 2-装 3-箱 4-袋
    private int submissionReviewState;//审核 状态
    /**
     * Besides the title, this selects whether details are fetched, the "operationType" value and
     * id sent on save, whether uploads are tagged "isNewAdd", and how showInfo treats a returned
     * barcode.
     */
    private int operateType = 1;//默认添加商品 1-代表添加 2-代表修改 3-代表克隆
    /**
     * Shared between the grid click handlers and the upload path: both grids launch the picker
     * with request code 188, so this flag alone tells upPicData which resize to apply and
     * photoPath which list receives the image.
     */
    private int picType = 1;//默认是基本图片  1  2是详细介绍
    /**
     * These four flags mirror the type checkboxes through their listeners; checkData validates
     * with them, while the deliveryWayList string is built from isChecked() directly.
     */
    private boolean isZongBuCaijiCheck;//是否选中 总部采购
    private boolean isAgentZhicaiCheck;//是否选中 代采直购
    private boolean isZituoCheck;//是否选中 子托商城
    private boolean isYiJianDaifaCheck;//是否选中 一件代发
    private GridViewAddImgesAdpter gridViewAddImgesAdpterBase = null;
    private GridViewAddImgesAdpter gridViewAddImgesAdpterDetailed = null;
    /**
     * Server image beans from the latest showInfo. showPic builds its preview list from
     * basePicList, not from the grid maps, so images uploaded in this session are not part of it.
     */
    private List<GoodManagerPicBean> basePicList = new ArrayList<>();
    private List<GoodManagerPicBean> detailedPicList = new ArrayList<>();
    /**
     * Server ids of removed main images, collected by delete() and sent as "deleteImgs" on save.
     * Newly uploaded images have no id and are only dropped locally.
     */
    private List<String> deletePicIds = new ArrayList<>();
    /**
     * Becomes true the first time the barcode field loses focus. For a clone, showInfo uses it to
     * decide whether to keep the barcode that a lookup returns.
     */
    private boolean isBarCodeEdit = false;//条形码是否编辑过
    /**
     * Text of the barcode field at the moment it gained focus; on blur it is compared with the
     * current text so that an unchanged field triggers no lookup.
     */
    private String barCodeOnFocus = "";//获得焦点时的条形码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_good_info);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "添加商品", R.color.colorPrimary);
        AppManager.getAppManager().addActivity(this);
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        Bundle extras = getIntent().getExtras();
        // Without extras every field keeps its default: operateType 1 (add), id 0, review state 0.
        if (extras != null && extras.containsKey("operateType")) {
            //操作类型 编辑 还是添加  1-添加 2-编辑 3-克隆
            operateType = extras.getInt("operateType", 1);
        }
        if (extras != null && extras.containsKey("goodsSubmissionId")) {
            goodsSubmissionId = extras.getInt("goodsSubmissionId");
        }
        if (extras != null && extras.containsKey("submissionReviewState")) {
            submissionReviewState = extras.getInt("submissionReviewState");
        }
        // Both lists must exist before initView, because initRecyclerView hands them to the
        // adapters and later code mutates them in place.
        datasBase = new ArrayList<>();
        datasDetailed = new ArrayList<>();
        onlyShow = false;
        initView();
        initListener();
        // Edit and clone only start an asynchronous request here; the form is filled later by
        // showInfo when the reply arrives. An operateType outside 1–3 leaves the title set above
        // and fetches nothing.
        if (operateType == 1) {
            getTvTitle().setText("添加商品");
        } else if (operateType == 2) {
            getTvTitle().setText("修改商品");
            //获取 商品详情
            getGoodDetailed();
        } else if (operateType == 3) {
            getTvTitle().setText("克隆商品");
            //获取 商品详情
            getGoodDetailed();
        }
    }

    private void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The final argument, 1 for main and 2 for detail, matches the two values that delete()
        // distinguishes; this activity is passed as the delete callback for both grids.
        gridViewAddImgesAdpterBase = new GridViewAddImgesAdpter(datasBase, this, 2, onlyShow, this, 1);
        gridViewAddImgesAdpterDetailed = new GridViewAddImgesAdpter(datasDetailed, this, 2, onlyShow, this, 2);
        // Image limits handed to the adapters: 7 for the main grid and 11 for the detail grid. No
        // check in this class enforces them.
        gridViewAddImgesAdpterBase.setMaxImages(7);
        gridViewAddImgesAdpterDetailed.setMaxImages(11);
        gw.setAdapter(gridViewAddImgesAdpterBase);
        gwDetailed.setAdapter(gridViewAddImgesAdpterDetailed);
        // ColorDrawable(0) is fully transparent, so tapping a grid cell draws no selector
        // highlight.
        gw.setSelector(new ColorDrawable(0));
        gwDetailed.setSelector(new ColorDrawable(0));
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the picker opens because the result returns asynchronously through
                // onActivityResult, where only this field records that the tap came from the main
                // grid.
                picType = 1;
                if (!onlyShow) {//不是只看状态
                    // Single selection of one image with compression on and cropping off.
                    // onActivityResult later reads the compressed path of the first selection, so
                    // compress(true) is what makes that path available.
                    PictureSelector.create(AddGoodActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_default_style)
                            .isWeChatStyle(false)
                            .isUseCustomCamera(false)
                            .isPageStrategy(true)
                            .isWithVideoImage(true)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(true)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isOriginalImageControl(false)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .enableCrop(false)
                            .compress(true)
                            .synOrAsy(true)
                            .withAspectRatio(1, 1)
                            .freeStyleCropEnabled(false)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .openClickSound(true)
                            .cutOutQuality(90)
                            .minimumCompressSize(100)
                            .forResult(188);
                } else {
                    // Only reached when onlyShow is true; the tapped position indexes into the
                    // list that showPic builds.
                    showPic(position, parent);
                }
            }
        });
        gwDetailed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the pick as a detail image; upPicData then fits it to width 750 instead of
                // scaling to 800x800, and photoPath appends it to datasDetailed.
                picType = 2;
                if (!onlyShow) {//不是只看状态
                    PictureSelector.create(AddGoodActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_default_style)
                            .isWeChatStyle(false)
                            .isUseCustomCamera(false)
                            .isPageStrategy(true)
                            .isWithVideoImage(true)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(true)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isOriginalImageControl(false)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .enableCrop(false)
                            .compress(true)
                            .synOrAsy(true)
                            .withAspectRatio(16, 9)
                            .freeStyleCropEnabled(false)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .openClickSound(true)
                            .cutOutQuality(90)
                            .minimumCompressSize(100)
                            .forResult(188);
                } else {
                    // The detail grid also previews through showPic, which reads basePicList.
                    showPic(position, parent);
                }
            }
        });
    }

    private void initListener() {

        //总部采集
        checkboxZongbuCaiji.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isZongBuCaijiCheck = true;
                //总部采集 只要勾选 ，有含税选项
                hasIncludeTaxLayout.setVisibility(View.VISIBLE);
                lineHasIncludeTaxView.setVisibility(View.VISIBLE);
            } else {
                isZongBuCaijiCheck = false;
                //是否含税
                hasIncludeTaxLayout.setVisibility(View.GONE);
                lineHasIncludeTaxView.setVisibility(View.GONE);
                //是否含税 价格
                includeTaxPriceLayout.setVisibility(View.GONE);
                lineIncludeTaxPrice.setVisibility(View.GONE);
            }
        });
        //代采直采
        checkboxAgentZhicai.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isAgentZhicaiCheck = true;
                //起购数量
                agentBuyLimitNumLayout.setVisibility(View.VISIBLE);
                //采购运费
                agentZhicaiYunfeiLayout.setVisibility(View.VISIBLE);
                lineAgentBuyLimitNumView.setVisibility(View.VISIBLE);
                lineAgentZhicaiYunfei.setVisibility(View.VISIBLE);
            } else {
                isAgentZhicaiCheck = false;
                //起购数量
                agentBuyLimitNumLayout.setVisibility(View.GONE);
                //采购运费
                agentZhicaiYunfeiLayout.setVisibility(View.GONE);
                lineAgentBuyLimitNumView.setVisibility(View.GONE);
                lineAgentZhicaiYunfei.setVisibility(View.GONE);

            }
        });
        //子托商城
        checkboxZituoStore.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isZituoCheck = true;
            } else {
                isZituoCheck = false;
            }
        });
        //一件代发
        checkboxYijianDaifa.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isYiJianDaifaCheck = true;
            } else {
                isYiJianDaifaCheck = false;
            }
        });
        //是否有保质期
        rbGoodBzqShi.setChecked(true);
        rbGoodBzqFou.setChecked(false);
        //默认不含税
        rbGoodIncludeTaxFou.setChecked(true);
        rbGoodIncludeTaxShi.setChecked(false);
        //默认 货到打款
        rbAgentZhicaiYunfeiDaofu.setChecked(true);
        rbAgentZhicaiYunfeiBaoyou.setChecked(false);
        // Handles both checking and unchecking, while the "no" button's listener acts only on
        // checking; either path leaves the flag and the four views in the same state, so the
        // outcome does not depend on which listener fires.
        rbGoodBzqShi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //是否有保质期
                mIsHasBaozhiqi = true;
                //保质期数
                baozhiqiLayout.setVisibility(View.VISIBLE);
                //到期时间
                daoqiriqiLayout.setVisibility(View.VISIBLE);
                lineBaozhiqiView.setVisibility(View.VISIBLE);
                lineDaoriqiriView.setVisibility(View.VISIBLE);
            } else {
                //是否有保质期
                mIsHasBaozhiqi = false;
                //保质期数
                baozhiqiLayout.setVisibility(View.GONE);
                //到期时间
                daoqiriqiLayout.setVisibility(View.GONE);
                lineBaozhiqiView.setVisibility(View.GONE);
                lineDaoriqiriView.setVisibility(View.GONE);
            }
        });
        rbGoodBzqFou.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //是否有保质期
                mIsHasBaozhiqi = false;
                //保质期数
                baozhiqiLayout.setVisibility(View.GONE);
                //到期时间
                daoqiriqiLayout.setVisibility(View.GONE);
                lineBaozhiqiView.setVisibility(View.GONE);
                lineDaoriqiriView.setVisibility(View.GONE);
            }
        });
        // Showing the tax-price row here is the only route, besides showInfo, that makes that
        // field visible for entry.
        rbGoodIncludeTaxShi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //是否含税 1-含税，0-不含税
                mIsHasIncludeTax = true;
                //是否含税 价格
                includeTaxPriceLayout.setVisibility(View.VISIBLE);
                lineIncludeTaxPrice.setVisibility(View.VISIBLE);
            } else {
                //是否含税 1-含税，0-不含税
                mIsHasIncludeTax = false;
                //是否含税 价格
                includeTaxPriceLayout.setVisibility(View.GONE);
                lineIncludeTaxPrice.setVisibility(View.GONE);
            }
        });
        rbGoodIncludeTaxFou.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //是否含税 1-含税，0-不含税
                mIsHasIncludeTax = false;
                //是否含税 价格
                includeTaxPriceLayout.setVisibility(View.GONE);
                lineIncludeTaxPrice.setVisibility(View.GONE);
            }
        });
        // Unchecking the door-delivery button clears the flag, and checking the free-shipping
        // button clears it too, so the flag stays false whichever of the two fires first.
        rbAgentZhicaiYunfeiDaofu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //true-送货上门  false-包邮
                mCaiGouYunFeiDaofuType = true;
            } else {
                //true-送货上门  false-包邮
                mCaiGouYunFeiDaofuType = false;
            }
        });
        rbAgentZhicaiYunfeiBaoyou.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //true-送货上门  false-包邮
                mCaiGouYunFeiDaofuType = false;
            }
        });
        //生产日期
        etShengchanriqi.setOnClickListener(v -> chooseProduceDatePickView());
        // The shelf-life days field becomes focusable only once a production date is present, and
        // it takes focus as soon as one is set. Clearing the date makes the field unfocusable
        // again. A date set by showInfo fires this watcher as well.
        etShengchanriqi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s.toString())) {
                    etGoodBaozhiqi.setFocusable(true);
                    etGoodBaozhiqi.setFocusableInTouchMode(true);
                    etGoodBaozhiqi.requestFocus();
                } else {
                    etGoodBaozhiqi.setFocusable(false);
                    etGoodBaozhiqi.setFocusableInTouchMode(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Recomputes the expiry date as production date plus the typed days, for example 3 days
        // adds 3 × 86,400,000 ms through addDate. If there is no production date, or the days are
        // cleared, the expiry field is left untouched. parseInt throws on text that is not a plain
        // int, such as a value above 2147483647, and nothing here catches that.
        etGoodBaozhiqi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //保质期天数变化
                if (!StringUtils.isEmpty(s.toString())) {
                    if (!StringUtils.isEmpty(etShengchanriqi.getText().toString().trim())) {
                        //生产日期
                        String shengChanDate = etShengchanriqi.getText().toString().trim();
                        String baozhiqiDays = etGoodBaozhiqi.getText().toString().trim();
                        if (!StringUtils.isEmpty(baozhiqiDays)) {
                            int dayNum = Integer.parseInt(baozhiqiDays);
                            // getAfterDay returns an empty string when the production date does
                            // not parse as yyyy-MM-dd, which blanks the expiry field.
                            String daoqiDate = getAfterDay(shengChanDate, dayNum);
                            etDaoqiriqi.setText(daoqiDate);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //到期日期
        etDaoqiriqi.setOnClickListener(v -> chooseExpireDatePickView());
        tvGoodStockDanwei.setOnClickListener(v -> {
            showStockDwBottomDialog();
        });
        //条形码 扫描
        tvNoTiaoxingQrCode.setOnClickListener(v -> {
            // Set before the permission prompt so that the scanner's result, which arrives later
            // in onActivityResult, is routed to the barcode branch rather than the image branch.
            isScanActivityResult = true;
            requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {
                @Override
                public void onGranted() {
                    IntentIntegrator integrator = new IntentIntegrator(AddGoodActivity.this);
                    // Restricts the scanner to one-dimensional barcode formats.
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                    integrator.setPrompt("扫描条形码");
                    integrator.setCameraId(0);  // Use a specific camera of the device
                    integrator.setBeepEnabled(false);//扫描成功的「哔哔」声
                    integrator.initiateScan();
                }

                @Override
                public void onDenied() {
                    isScanActivityResult = false;
                }

                @Override
                public void onNeverAsk() {
                    isScanActivityResult = false;
                }
            });

        });
        //无自定义码
        tvNoQrCode.setOnClickListener(v -> {
            // Generating a barcode is only started after the user confirms in this dialog; cancel
            // does nothing.
            SelectDialog.show(this, "", "\n自动生成条形码，只适用于无条形码商品，请再次确认：商品是否有条形码？",
                    "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface v, int which) {
                            //生成条形码
                            getQrCode();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface v, int which) {
                        }
                    });
        });
        etTiaoxingQrCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Captures the baseline text on focus; the blur branch below looks the item up
                // only if the text has changed since then.
                if (hasFocus) {
                    barCodeOnFocus = etTiaoxingQrCode.getText().toString();
                }
                if (!hasFocus) {//失去焦点
                    // When the field loses focus with text that differs from what it held on
                    // gaining focus, the item is looked up by the text as it stands, even when it
                    // is empty. A match fills the whole form through showInfo.
                    isBarCodeEdit = true;
                    String barCode = etTiaoxingQrCode.getText().toString();
                    if (!barCode.equals(barCodeOnFocus)) {
                        queryGoodsDetailsByBarCode(barCode);
                    }
                }
            }
        });
        //完成
        btnConfigure.setOnClickListener(v -> {
            // All validation and the request are started from checkData; nothing is sent if any
            // check fails.
            checkData();
        });
    }

    /**
     * 1.先校验 输入框是否有空
     * 2.如有必填项是空，toast提示
     * 3.拼接商品类型并保存
     */
    private void checkData() {
        // Must run first, because each check below reads the m* fields that getInputValue copies
        // from the views. The checks run in a fixed order and stop at the first failure with a
        // toast. TextUtils.isEmpty does not trim, so a value of only spaces passes.
        getInputValue();
        //校验商品主图
        if (datasBase.size() == 0) {
            Toasty.normal(AddGoodActivity.this, "商品主图为必填项！").show();
            return;
        }
        //校验商品名称
        if (TextUtils.isEmpty(mGoodName)) {
            Toasty.normal(AddGoodActivity.this, "商品名称为必填项！").show();
            return;
        }
        //校验 条形码
        if (TextUtils.isEmpty(mTiaoxingQrCode)) {
            Toasty.normal(AddGoodActivity.this, "条形码为必填项！").show();
            return;
        }
        //校验 类型 必填项2个或者三个选 其一。
        if (!isZongBuCaijiCheck && !isAgentZhicaiCheck && !isYiJianDaifaCheck
                && !(checkboxZituoStore.getVisibility() == View.VISIBLE && isZituoCheck)) {
            if ((checkboxZituoStore.getVisibility() == View.VISIBLE && !isZituoCheck)) {
                Toasty.normal(AddGoodActivity.this, "商品类型为必选项！").show();
                return;
            }
            Toasty.normal(AddGoodActivity.this, "商品类型为必选项！").show();
            return;
        }
        //校验 商品价格
        if (TextUtils.isEmpty(mGoodPrice)) {
            Toasty.normal(AddGoodActivity.this, "价格为必填项！").show();
            return;
        }
        //库存单位
        if (stockType == -1) {
            Toasty.normal(AddGoodActivity.this, "库存单位为必选项！").show();
            return;
        }
        //库存数量
        if (TextUtils.isEmpty(mStockNum)) {
            Toasty.normal(AddGoodActivity.this, "库存数量为必填项！").show();
            return;
        }
        //生产日期
        if (TextUtils.isEmpty(mShengChanDate)) {
            Toasty.normal(AddGoodActivity.this, "生产日期为必填项！").show();
            return;
        }
        //有保质期 时候 校验
        if (mIsHasBaozhiqi) {
            //保质期数
            if (TextUtils.isEmpty(mBaozhiqiDateNum)) {
                Toasty.normal(AddGoodActivity.this, "保质期为必填项！").show();
                return;
            }

            //到期日期
            if (TextUtils.isEmpty(mDaoQiDate)) {
                Toasty.normal(AddGoodActivity.this, "到期日期为必填项！").show();
                return;
            }
        }

        //含税时候 校验
        if (isZongBuCaijiCheck && mIsHasIncludeTax) {
            if (TextUtils.isEmpty(mIncludeTaxPrice)) {
                Toasty.normal(AddGoodActivity.this, "含税价为必填项！").show();
                return;
            }
        }
        //箱规数量
        if (TextUtils.isEmpty(mXiangGui)) {
            Toasty.normal(AddGoodActivity.this, "箱规数量为必填项！").show();
            return;
        }
        //代采直采
        if (isAgentZhicaiCheck) {
            //起购数量
            if (TextUtils.isEmpty(mAgentBuyLimitNum)) {
                Toasty.normal(AddGoodActivity.this, "起购数量为必填项！").show();
                return;
            }
        }
        //重量
        if (TextUtils.isEmpty(mWeight)) {
            Toasty.normal(AddGoodActivity.this, "重量为必填项！").show();
            return;
        }

        //计算商品类型
        StringBuffer stringBuffer = new StringBuffer();
        //总部采集
        boolean zongbuCaijiCheck = checkboxZongbuCaiji.isChecked();
        // Builds the type code string in the fixed order 0, 5, 6, 1, with a comma after each of
        // the first three. For example, types 0 and 1 give "0,1", types 5 and 6 give "5,6,", and
        // type 0 alone gives "0,". showInfo decodes it later by substring checks.
        if (zongbuCaijiCheck) {
            stringBuffer.append("0,");
            //代采直购
            boolean agentZhicaiCheck = checkboxAgentZhicai.isChecked();
            if (agentZhicaiCheck) {
                stringBuffer.append("5,");
                //子托商城
                boolean zituoStoreCheck = checkboxZituoStore.isChecked();
                if (zituoStoreCheck) {
                    stringBuffer.append("6,");
                    //一键代发
                    boolean yiJianDaifaCheck = checkboxYijianDaifa.isChecked();
                    if (yiJianDaifaCheck) {
                        stringBuffer.append("1");
                    }
                } else {
                    //一键代发
                    boolean yiJianDaifaCheck = checkboxYijianDaifa.isChecked();
                    if (yiJianDaifaCheck) {
                        stringBuffer.append("1");
                    }
                }
            } else {

                //子托商城
                boolean zituoStoreCheck = checkboxZituoStore.isChecked();
                if (zituoStoreCheck) {
                    stringBuffer.append("6,");
                    //一键代发
                    boolean yiJianDaifaCheck = checkboxYijianDaifa.isChecked();
                    if (yiJianDaifaCheck) {
                        stringBuffer.append("1");
                    }
                } else {
                    //一键代发
                    boolean yiJianDaifaCheck = checkboxYijianDaifa.isChecked();
                    if (yiJianDaifaCheck) {
                        stringBuffer.append("1");
                    }
                }

            }
        } else {
            //代采直购
            boolean agentZhicaiCheck = checkboxAgentZhicai.isChecked();
            if (agentZhicaiCheck) {
                stringBuffer.append("5,");
                //子托商城
                boolean zituoStoreCheck = checkboxZituoStore.isChecked();
                if (zituoStoreCheck) {
                    stringBuffer.append("6,");
                    //一键代发
                    boolean yiJianDaifaCheck = checkboxYijianDaifa.isChecked();
                    if (yiJianDaifaCheck) {
                        stringBuffer.append("1");
                    }
                } else {
                    //一键代发
                    boolean yiJianDaifaCheck = checkboxYijianDaifa.isChecked();
                    if (yiJianDaifaCheck) {
                        stringBuffer.append("1");
                    }
                }
            } else {

                //子托商城
                boolean zituoStoreCheck = checkboxZituoStore.isChecked();
                if (zituoStoreCheck) {
                    stringBuffer.append("6,");
                    //一键代发
                    boolean yiJianDaifaCheck = checkboxYijianDaifa.isChecked();
                    if (yiJianDaifaCheck) {
                        stringBuffer.append("1");
                    }
                } else {
                    //一键代发
                    boolean yiJianDaifaCheck = checkboxYijianDaifa.isChecked();
                    if (yiJianDaifaCheck) {
                        stringBuffer.append("1");
                    }
                }
            }
        }
        // The codes are taken from the checkboxes themselves, so a type that showInfo checked and
        // locked is still included here.
        String deliveryWayList = stringBuffer.toString();
        // mStockDanWei is not passed; the unit goes out as the stockType code.
        goodSave(mGoodName, mTiaoxingQrCode, stockType, mGoodPrice, mStockNum,
                mShengChanDate, mIsHasBaozhiqi, mBaozhiqiDateNum, mDaoQiDate,
                mCaiGouYunFeiDaofuType, mAgentBuyLimitNum, mIsHasIncludeTax,
                mIncludeTaxPrice, mXiangGui, mSpecs, mModel, mWeight,
                mLength, mHeight, mWidth, deliveryWayList);
    }

    //商品名称
    private String mGoodName;
    //条形码
    private String mTiaoxingQrCode;
    //商品价格
    private String mGoodPrice;
    //库存单位
    private String mStockDanWei;
    //库存数量
    private String mStockNum;
    //生产日期
    private String mShengChanDate;
    //保质期天数
    private String mBaozhiqiDateNum;
    //到期日期
    private String mDaoQiDate;
    //含税价格
    private String mIncludeTaxPrice;
    //箱规数量
    private String mXiangGui;
    //起购数量
    private String mAgentBuyLimitNum;
    //采购运费
    private String mAgentZhiCaiYunFei;
    //规格
    private String mSpecs;
    //型号
    private String mModel;
    //重量
    private String mWeight;
    //长
    private String mLength;
    //高
    private String mHeight;
    //宽
    private String mWidth;

    private void getInputValue() {
        // Copies raw, untrimmed text from every field. The tax-included price is read from
        // etExcludeTaxPrice, and the unit label is stored in mStockDanWei but not used afterwards.
        mGoodName = etGoodName.getText().toString();
        mTiaoxingQrCode = etTiaoxingQrCode.getText().toString();
        mGoodPrice = etGoodPrice.getText().toString();
        mStockDanWei = tvGoodStockDanwei.getText().toString();
        mStockNum = etGoodStockNum.getText().toString();
        mShengChanDate = etShengchanriqi.getText().toString();
        mBaozhiqiDateNum = etGoodBaozhiqi.getText().toString();
        mDaoQiDate = etDaoqiriqi.getText().toString();
        mIncludeTaxPrice = etExcludeTaxPrice.getText().toString();
        mXiangGui = etXiangGuiNum.getText().toString();
        mAgentBuyLimitNum = etAgentBuyLimitNum.getText().toString();
        mSpecs = etGoodGuige.getText().toString();
        mModel = etGoodXinghao.getText().toString();
        mWeight = etGoodZhongliang.getText().toString();
        mLength = etLengthNumber.getText().toString();
        mWidth = etWidthNumber.getText().toString();
        mHeight = etHeightNumber.getText().toString();

    }

    /**
     * 保存商品。
     *
     * @param goodsName        商品名称
     * @param barCode          条形码
     * @param stockUnit        库存单位
     * @param supplyPrice      供货价
     * @param stock            货盘库存
     * @param productionDate   生产日期 选填
     * @param hasExpiration    是否有保质期 1=有,0-无
     * @param expirationDays   保质期天数 有保质期的时候有效
     * @param expirationDate   最终到期日期 yyyy-MM-dd 有保质期的时候有效
     * @param freightToDoor    采购运费 是否送货上门 true-送货上门  false-包邮, 仅[代采直购]有效
     * @param agentBuyLimitNum 代理采购起购数量 仅代理采购有效
     * @param isTaxIncluded    是否含税  true-含税 false-不含税
     * @param taxPrice         含税价格
     * @param casesGauge       箱规，货品说明，如12瓶，30袋
     * @param specification    规格 选填
     * @param model            型号 选填
     * @param weight           重量
     * @param extent           长
     * @param height           高
     * @param width            宽
     * @param deliveryWayList  商品类型
     */
    private void goodSave(String goodsName,
                          String barCode,
                          int stockUnit,
                          String supplyPrice,
                          String stock,
                          String productionDate,
                          boolean hasExpiration,
                          String expirationDays,
                          String expirationDate,
                          boolean freightToDoor,
                          String agentBuyLimitNum,
                          boolean isTaxIncluded,
                          String taxPrice,
                          String casesGauge,
                          String specification,
                          String model,
                          String weight,
                          String extent,
                          String height,
                          String width,
                          String deliveryWayList) {
        // Request shape: a map with "data" holding the item as a JSON object and "sign" computed
        // over that map.
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // getUserCode comes from the base class.
        jsonObject.put("userId", getUserCode());//登录用户id
        //如果是编辑，需要传商品id
        if (operateType == 2) {
            jsonObject.put("goodsSubmissionId", goodsSubmissionId);
        }
        // Add and clone both map to server operation 0 (add), and edit maps to 1.
        if (operateType == 1 || operateType == 3) {
            //1.操作类型 0-添加 1-编辑
            jsonObject.put("operationType", 0);
        } else if (operateType == 2) {
            jsonObject.put("operationType", 1);
        }
        jsonObject.put("goodsName", goodsName);//3.商品名称
        jsonObject.put("barCode", barCode);//4.条形码
        jsonObject.put("erpStockUnit", stockUnit);//5.货盘库存单位 0-件 1-瓶 2-装 3-箱 4-袋
        jsonObject.put("supplyPrice", supplyPrice);//6.供货价
        jsonObject.put("stock", stock);//7.货盘库存
        //8.生产日期 yyyy-MM-dd 选填
        if (!StringUtils.isEmpty(productionDate)) {
            jsonObject.put("productionDate", productionDate);
        }
        //9.是否有保质期 1=有,0-无
        jsonObject.put("expirationType", hasExpiration ? 1 : 0);
        if (hasExpiration) {
            //10.保质期天数 有保质期的时候有效
            jsonObject.put("expirationDays", expirationDays);
            //11.最终到期日期 yyyy-MM-dd 有保质期的时候有效
            jsonObject.put("expirationDate", expirationDate);
        }
        //12.代理采购起购数量 仅代理采购有效
        if (isAgentZhicaiCheck) {
            jsonObject.put("agentPurchaseMinNum", agentBuyLimitNum);
            //13.代理采购运费类型 1-送货上门 2-包邮 仅代理采购有效
            jsonObject.put("agentPurchaseFreightType", freightToDoor ? 1 : 2);
        }


        //14.是否含税 1-含税 0-不含税
        jsonObject.put("isTaxIncluded", isTaxIncluded ? 1 : 0);
        //15.含税价格 若含税，则要传值
        if (isTaxIncluded) {
            jsonObject.put("taxPrice", taxPrice+"");
        }
        //16.箱规  必填项目  货品说明，如12瓶，30袋
        jsonObject.put("casesGauge", casesGauge);
        //17.规格 选填
        if (!StringUtils.isEmpty(specification)) {
            jsonObject.put("specification", specification);
        }
        //18.型号 选填
        if (!StringUtils.isEmpty(model)) {
            jsonObject.put("model", model);
        }
        //19.重量
        jsonObject.put("weight", weight);
        //20.长
        jsonObject.put("extent", extent);
        //21.高
        jsonObject.put("height", height);
        //22.宽
        jsonObject.put("width", width);
        //23.商品类型
        jsonObject.put("deliveryWayList", deliveryWayList);
        //编辑时主图只传新增的图片
        if (operateType == 2) {//编辑 操作，需要分开传参数
            //24.商品最新的主图集合，
            List<Map<String, Object>> goodsPriceImg = new ArrayList<>();
            if (datasBase != null && datasBase.size() > 0) {
                for (int i = 0; i < datasBase.size(); i++) {
                    Map<String, Object> map = datasBase.get(i);
                    String picUrl = (String) map.get("url");
                    //如果是编辑 操作，添加的图片需要加个 isNewAdd 标识
                    if (map != null && map.containsKey("isNewAdd") && (boolean) map.get("isNewAdd")) {
                        if (!StringUtils.isEmpty(picUrl)) {
                            Map<String, Object> params2 = new HashMap<>();
                            params2.put("imgUrl", picUrl);
                            goodsPriceImg.add(params2);
                        }
                    }
                }
            }
            //25.商品最新的详情主图集合
            List<Map<String, Object>> goodsImg = new ArrayList<>();
            if (datasDetailed != null && datasDetailed.size() > 0) {
                for (int i = 0; i < datasDetailed.size(); i++) {
                    Map<String, Object> map = datasDetailed.get(i);
                    String picUrl = (String) map.get("url");
                    if (!StringUtils.isEmpty(picUrl)) {
                        Map<String, Object> params2 = new HashMap<>();
                        params2.put("imgUrl", picUrl);
                        goodsImg.add(params2);
                    }
                }
            }
            // Each image key is added only when its list is non-empty, so an edit that adds no
            // images sends neither key.
            if (goodsPriceImg.size() > 0) {
                jsonObject.put("newGoodsPriceImg", goodsPriceImg);
            }
            if (goodsImg.size() > 0) {
                jsonObject.put("newGoodsImg", goodsImg);
            }
        } else {//添加或克隆
            //24.商品最新的主图集合，
            List<Map<String, Object>> goodsPriceImg = new ArrayList<>();
            if (datasBase != null && datasBase.size() > 0) {
                for (int i = 0; i < datasBase.size(); i++) {
                    Map<String, Object> map = datasBase.get(i);
                    String picUrl = (String) map.get("url");
                    if (!StringUtils.isEmpty(picUrl)) {
                        Map<String, Object> params2 = new HashMap<>();
                        params2.put("imgUrl", picUrl);
                        goodsPriceImg.add(params2);
                    }
                }
            }
            //25.商品最新的详情主图集合
            List<Map<String, Object>> goodsImg = new ArrayList<>();
            if (datasDetailed != null && datasDetailed.size() > 0) {
                for (int i = 0; i < datasDetailed.size(); i++) {
                    Map<String, Object> map = datasDetailed.get(i);
                    String picUrl = (String) map.get("url");
                    if (!StringUtils.isEmpty(picUrl)) {
                        Map<String, Object> params2 = new HashMap<>();
                        params2.put("imgUrl", picUrl);
                        goodsImg.add(params2);
                    }
                }
            }
            if (goodsPriceImg.size() > 0) {
                jsonObject.put("newGoodsPriceImg", goodsPriceImg);
            }
            if (goodsImg.size() > 0) {
                jsonObject.put("newGoodsImg", goodsImg);
            }
        }
        //26.需要删除的图片id集合
        List<Object> deleteImgList = new ArrayList<>();
        if (deletePicIds != null && deletePicIds.size() > 0) {
            for (int i = 0; i < deletePicIds.size(); i++) {
                String imgId = deletePicIds.get(i);//图片id
                if (!StringUtils.isEmpty(imgId)) {
                    deleteImgList.add(imgId + "");
                }
            }
            jsonObject.put("deleteImgs", deleteImgList);
        } else {
            jsonObject.put("deleteImgs", deleteImgList);
        }
        params.put("data", jsonObject);
        // The sign is computed while the map holds only "data" and is added afterwards, so the
        // signature covers the payload but not itself.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String reqJson = JSON.toJSONString(params);
        // The same map is sent twice: serialized as a JSON body here, and again through
        // paramsObject below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqJson);
        String goodsSaveUrl = new UrlUtils().api_gateway_goodsSave;
        PostRequest<String> postRequest = OkGo.<String>post(goodsSaveUrl, true, true, this)
                .tag(goodsSaveUrl);
        postRequest.upRequestBody(body);
        //接口签名参数
        postRequest.paramsObject(params);
        postRequest.isMultipart(true);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog opened in onStart is dismissed before the reply is parsed,
                // whatever its outcome.
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = bean.getCode();
                    String msg = bean.getMessage();
                    // Success needs both code 2000 and status "OK". Code 2000 with another status
                    // shows the server message.
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                            SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                            if (operateType == 1) {
                                // All three modes show a short tip, then after 1200 ms mark the
                                // four goods-list refresh slots, set result 1002 and close. The
                                // delay leaves the tip visible before the screen goes.
                                TipDialog.show(AddGoodActivity.this, "商品添加成功", 2);
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //通知商品管理列表刷新
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(0, true);
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(1, true);
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(2, true);
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(3, true);
                                        AddGoodActivity.this.setResult(1002);
                                        AppManager.getAppManager().finishActivity(AddGoodActivity.this);
                                    }
                                }, 1200);
                            } else if (operateType == 2) {
                                TipDialog.show(AddGoodActivity.this, "商品修改成功", 2);
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //通知商品管理列表刷新
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(0, true);
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(1, true);
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(2, true);
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(3, true);
                                        AddGoodActivity.this.setResult(1002);
                                        AppManager.getAppManager().finishActivity(AddGoodActivity.this);
                                    }
                                }, 1200);
                            } else if (operateType == 3) {
                                TipDialog.show(AddGoodActivity.this, "商品克隆成功", 2);
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //通知商品管理列表刷新
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(0, true);
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(1, true);
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(2, true);
                                        supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(3, true);
                                        AddGoodActivity.this.setResult(1002);
                                        AppManager.getAppManager().finishActivity(AddGoodActivity.this);
                                    }
                                }, 1200);
                            }
                        } else {
                            MessageDialog.show(AddGoodActivity.this, "", "\n" + msg);
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AddGoodActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                                v.dismiss();
                                SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                                supplierApplication.imdata.setUserLoginState(false);
                                gotoActivity(AddGoodActivity.this, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    } else {
                        WaitDialog.dismiss();
                        MessageDialog.show(AddGoodActivity.this, "", "\n" + msg);
                    }
                } catch (Exception e) {
                    MessageDialog.show(AddGoodActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors only close the wait dialog; no message is shown.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog is shown here and closed in onSuccess or onError.
                WaitDialog.show(AddGoodActivity.this, "上传中...");
            }
        });
    }

    private void showStockDwBottomDialog() {
        // isSoftShowing reports the keyboard as open when the visible frame's bottom is above two
        // thirds of the decor height. For example, with a height of 1800 and a bottom of 1100,
        // 1100 < 1200, so the keyboard is hidden before the picker opens.
        if (isSoftShowing()) {//键盘显示 就隐藏
            ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The label's index is the unit code, so this order must match showInfo's 0–4 mapping and
        // the server's "erpStockUnit" values.
        ArrayList<String> stockDwList = new ArrayList<>();
        Map<Integer, String> map = new LinkedHashMap<>();
        stockDwList.add("件");
        stockDwList.add("瓶");
        stockDwList.add("装");
        stockDwList.add("箱");
        stockDwList.add("袋");
        map.put(0, "0");
        map.put(1, "1");
        map.put(2, "2");
        map.put(3, "3");
        map.put(4, "4");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (stockDwList != null && stockDwList.size() > 0) {
                    // The chosen row index becomes the unit code; for example, picking "箱" at
                    // index 3 stores stockType 3, which goodSave sends as erpStockUnit 3.
                    String stockDw = stockDwList.get(options1);
                    stockType = options1;
                    if (!StringUtils.isEmpty(stockDw)) {
                        tvGoodStockDanwei.setText(stockDw);
                    } else {
                        tvGoodStockDanwei.setText("");
                    }
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
            }
        }).build();
        pvOptions.setNPicker(stockDwList, null, null);
        // The picker always opens on the first unit, not on the one currently chosen.
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setTitleText("选择库存单位");
        pvOptions.show();
    }

    @SuppressLint("SimpleDateFormat")
    private void chooseProduceDatePickView() {
        int cancelTextColor = getResources().getColor(R.color.color_333333);
        int submitTextColor = getResources().getColor(R.color.color_333333);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so month index 1 here is the second month of the year.
        startDate.set(1900, 1, 1);
        endDate.set(3000, 1, 1);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses yyyy-MM-dd, the same format getAfterDay parses. Setting the text fires the
                // production-date watcher, which enables and focuses the shelf-life field, but it
                // does not recompute the expiry date by itself.
                String enterTime = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                if (!TextUtils.isEmpty(enterTime)) {
                    etShengchanriqi.setText(enterTime);
                    etShengchanriqi.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .setTitleText("选择生产日期")
                .setCancelColor(cancelTextColor)
                .setSubmitColor(submitTextColor)
                .build();
        pvTime.show();
    }

    @SuppressLint("SimpleDateFormat")
    private void chooseExpireDatePickView() {
        int cancelTextColor = getResources().getColor(R.color.color_333333);
        int submitTextColor = getResources().getColor(R.color.color_333333);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        endDate.set(3000, 1, 1);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A date picked here is written straight into the expiry field and is what
                // checkData and goodSave read, unless a later change to the shelf-life days
                // overwrites it.
                String enterTime = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                if (!TextUtils.isEmpty(enterTime)) {
                    etDaoqiriqi.setText(enterTime);
                    etDaoqiriqi.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .setTitleText("选择到期日期")
                .setCancelColor(cancelTextColor)
                .setSubmitColor(submitTextColor)
                .build();
        pvTime.show();
    }

    //软件盘是否显示中
    private boolean isSoftShowing() {
        //获取当当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        return screenHeight * 2 / 3 > rect.bottom;
    }

    //查看大图
    private void showBigPic(String url, OvalImageView2 oo) {
        // Previews a single image: one ThumbViewInfo is built from the URL and, when a view is
        // given, its on-screen bounds are used as the animation origin. An empty URL shows a toast
        // instead.
        if (!TextUtils.isEmpty(url)) {
            ArrayList<ThumbViewInfo> list = new ArrayList<>();
            ThumbViewInfo info1 = new ThumbViewInfo(url);
            list.add(info1);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    //动画从这个view开始
                    Rect bounds = new Rect();
                    if (oo != null) {
                        oo.getGlobalVisibleRect(bounds);
                        list.get(i).setBounds(bounds);
                    }
                }
            }
            if (list != null && list.size() > 0) {
                GPreviewBuilder.from(AddGoodActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(list)
                        .setCurrentIndex(0)//要显示的图片的position
                        .setSingleFling(true)//是否在黑屏区域点击返回
                        .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                        .start();//启动
            }
        } else {
            Toasty.normal(AddGoodActivity.this, "没有图片无法查看哦～").show();
        }
    }


    /**
     * 从相册 上传图片--商品管理中
     */
    private void upPicData(String realPath) {
        Map<String, Object> params = new HashMap<>();
        String base64 = "";
        // Main images are scaled to 800x800 and detail images are fitted with 750, then each is
        // JPEG-encoded as a data URL. picType is only ever set to 1 or 2 in this class, so the
        // empty default is not sent from here.
        if (picType == 1) {
            base64 = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(BitmapUtil.scaleImage(BitmapFactory.decodeFile(realPath), 800, 800));
        } else if (picType == 2) {
            base64 = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(BitmapUtil.fitBitmap(BitmapFactory.decodeFile(realPath), 750));
        }
        params.put("base64Imgs", base64);
        // This upload is signed with ApiSign and a fixed key, not with the gateway signer used by
        // the other requests.
        params.put("sign", ApiSign.getSign(params, "SIGN_SECRET_PLACEHOLDER"));
        String reqJson = com.alibaba.fastjson.JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqJson);
        String upImage = new UrlUtils().API_group_store_uploadImg;
        PostRequest<String> postRequest = OkGo.<String>post(upImage, false, false, this).tag(upImage);
        postRequest.upRequestBody(body);
        //接口签名参数
        postRequest.params(params);
        postRequest.isMultipart(true);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                ApiBean apiBean = JSON.parseObject(response.body(), ApiBean.class);
                // On status "OK" the message field carries the uploaded image's URL, which
                // photoPath stores as "url".
                if (apiBean.getStatus().equals("OK")) {
                    photoPath(realPath, apiBean.getMessage());
                } else {
                    MessageDialog.show(AddGoodActivity.this, "", "\n" + apiBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddGoodActivity.this, "上传中...");
            }
        });
    }

    /**
     * Appends one grid entry holding the local path and the server URL. Main images uploaded while
     * editing get "isNewAdd", which is what makes goodSave include them in "newGoodsPriceImg".
     */
    public void photoPath(String path, String photoUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("url", photoUrl);
        if (picType == 1) {
            if (operateType == 2) {
                map.put("isNewAdd", true);
            }
            datasBase.add(map);
            gridViewAddImgesAdpterBase.notifyDataSetChanged();
        } else if (picType == 2) {
            datasDetailed.add(map);
            gridViewAddImgesAdpterDetailed.notifyDataSetChanged();
        }
    }

    private void queryCancelReason(String type) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        UrlUtils utils = new UrlUtils();
        String api_gateway_queryCancelReason = utils.api_gateway_queryCancelReason;
        PostRequest<String> postRequest = OkGo.<String>post(api_gateway_queryCancelReason, true, true, this)
                .tag(api_gateway_queryCancelReason);
        postRequest.paramsObject(params);
        // mapToBody comes from the base class; the map is sent both as parameters and as the body.
        postRequest.upRequestBody(mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String msg = bean.getMessage();
                int code = bean.getCode();
                if (code == 2000) {
                    String data = bean.getData();
                    // With status "OK" the returned data is not used further here; status "ERROR"
                    // shows the message and closes the screen on confirm.
                    if (bean.getStatus().equals("OK")) {
                        if (!StringUtils.isEmpty(data)) {


                        }
                    } else if (bean.getStatus().equals("ERROR")) {
                        MessageDialog.show(AddGoodActivity.this, "", "\n" + bean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                                finish();
                            }
                        });
                    }
                } else if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(AddGoodActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface v, int which) {
                            v.dismiss();
                            SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                            supplierApplication.imdata.setUserLoginState(false);
                            gotoActivity(AddGoodActivity.this, LoginActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });

                } else {
                    WaitDialog.dismiss();
                    MessageDialog.show(AddGoodActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //获取商品详情
    private void getGoodDetailed() {
        Map<String, Object> map = new HashMap<>();
        //传递参数
        JSONObject object = new JSONObject();
        // Only the item id is sent; for a clone this is the source item's id.
        object.put("goodsSubmissionId", goodsSubmissionId);
        map.put("data", object);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String reqJson = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqJson);
        UrlUtils urlUtils = new UrlUtils();
        String goodsEditUrl = urlUtils.api_gateway_goodsDetails;
        PostRequest<String> request = OkGo.<String>post(goodsEditUrl, true, true, this).tag(urlUtils.api_gateway_generateBarcode);
        request.upRequestBody(body);
        //接口签名参数
        request.paramsObject(map);
        request.isMultipart(true);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = bean.getMessage();
                    // On "OK" the data string is parsed into GoodManagerDetailedBean and handed to
                    // showInfo, which replaces the whole form. An empty data string leaves the
                    // form as it is.
                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                        String data = bean.getData();
                        if (!StringUtils.isEmpty(data)) {
                            GoodManagerDetailedBean bean1 = com.alibaba.fastjson.JSONObject.parseObject(data, new com.alibaba.fastjson.TypeReference<GoodManagerDetailedBean>() {
                            });
                            if (bean1 != null) {
                                showInfo(bean1);
                            }
                        }
                    } else {
                        MessageDialog.show(AddGoodActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(AddGoodActivity.this, "", "\n商品详情加载失败，请重试！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface v, int which) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddGoodActivity.this, "获取中");
            }
        });
    }

    final void getQrCode() {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The generator is sent a fixed one-field payload and signed with mode 1, unlike
        // goodSave's mode 2.
        jsonObject.put("wode", "1");
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 1, getAuthorizationAccessToken(), true));
        String reqJson = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqJson);
        String grtQrCodeUrl = new UrlUtils().api_gateway_generateBarcode;
        PostRequest<String> postRequest = OkGo.<String>post(grtQrCodeUrl, true, false, this).tag(grtQrCodeUrl);
        postRequest.upRequestBody(body);
        //接口签名参数
        postRequest.paramsObject(params);
        postRequest.isMultipart(true);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = bean.getCode();
                    String message = bean.getMessage();
                    String data = bean.getData();
                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                        if (!StringUtils.isEmpty(data)) {
                            JSONObject object = JSONObject.parseObject(data);
                            // A returned barcode is written into the field without passing through
                            // the focus listener, so no lookup runs. The three type checkboxes are
                            // then unlocked and unchecked, which undoes any locking from showInfo
                            // and, through their listeners, hides their dependent rows. The store
                            // checkbox is left alone.
                            if (object != null && object.containsKey("barcode")) {
                                String barcode = object.getString("barcode");
                                if (!StringUtils.isEmpty(barcode)) {
                                    etTiaoxingQrCode.setText(barcode);
                                    //设置成自定义 需要手动填充
                                    checkboxZongbuCaiji.setClickable(true);
                                    checkboxYijianDaifa.setClickable(true);
                                    checkboxAgentZhicai.setClickable(true);

                                    checkboxZongbuCaiji.setChecked(false);
                                    checkboxYijianDaifa.setChecked(false);
                                    checkboxAgentZhicai.setChecked(false);
                                } else {
                                    etTiaoxingQrCode.setText("");
                                }
                            }
                        }
                    } else {
                        MessageDialog.show(AddGoodActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(AddGoodActivity.this, "", "\n数据解析异常！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AddGoodActivity.this, "上传中...");
            }
        });
    }

    /**
     * 通过条形码查询商品详情
     *
     * @param barCode
     */
    private void queryGoodsDetailsByBarCode(String barCode) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The text is sent as is, so a field emptied by the user is also looked up.
        jsonObject.put("barCode", barCode);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 1, getAuthorizationAccessToken(), true));
        String reqJson = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqJson);

        UrlUtils urlUtils = new UrlUtils();
        String URL = urlUtils.api_gateway_queryGoodsDetailsByBarCode;
        PostRequest<String> postRequest = OkGo.<String>post(URL, true, false, this)
                .tag(urlUtils.api_gateway_queryGoodsDetailsByBarCode);
        postRequest.upRequestBody(body);
        //接口签名参数
        postRequest.paramsObject(params);
        postRequest.isMultipart(true);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This lookup uses the base class's progress dialog rather than WaitDialog, and
                // closes it in onSuccess, onError and onFinish.
                dismissProgressDialog();
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = bean.getMessage();
                    // A match replaces the whole form, images included, through showInfo; for a
                    // clone the returned barcode is then kept because isBarCodeEdit is already
                    // true.
                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                        String data = bean.getData();
                        if (!StringUtils.isEmpty(data)) {
                            GoodManagerDetailedBean bean1 = com.alibaba.fastjson.JSONObject.parseObject(data, new com.alibaba.fastjson.TypeReference<GoodManagerDetailedBean>() {
                            });
                            if (bean1 != null) {
                                showInfo(bean1);
                            }
                        }
                    } else {
                        MessageDialog.show(AddGoodActivity.this, "", "\n" + message);
                    }
                } catch (Exception e) {
                    MessageDialog.show(AddGoodActivity.this, "", "\n商品信息加载失败，请检查已填写的内容！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });
    }

    /**
     * Overwrites the form from a server item; it is used both for the edit/clone detail load and
     * for barcode lookups. Both grids are cleared and rebuilt, so images picked before a lookup
     * are dropped. basePicList and detailedPicList are replaced as well.
     */
    private void showInfo(GoodManagerDetailedBean bean) {
        if (bean != null) {
            if (datasBase != null && datasBase.size() > 0) {
                datasBase.clear();
            }
            if (datasDetailed != null && datasDetailed.size() > 0) {

                datasDetailed.clear();
            }
            basePicList.clear();
            //oldGoodsPriceImg  商品主图
            String oldGoodsPriceImg = bean.getOldGoodsPriceImg();
            // The image lists arrive as JSON strings inside the bean. Each bean with an accessUrl
            // becomes a grid entry whose "path" and "url" are both that URL, and whose "picId" is
            // the server id as text, which delete() later adds to deletePicIds.
            if (!StringUtils.isEmpty(oldGoodsPriceImg)) {
                List<GoodManagerPicBean> oldGoodsPriceImgList = com.alibaba.fastjson.JSONObject.parseObject(oldGoodsPriceImg, new com.alibaba.fastjson.TypeReference<List<GoodManagerPicBean>>() {
                });
                if (oldGoodsPriceImgList != null && oldGoodsPriceImgList.size() > 0) {
                    basePicList.addAll(oldGoodsPriceImgList);
                    for (int i = 0; i < basePicList.size(); i++) {
                        GoodManagerPicBean pic = basePicList.get(i);
                        if (pic != null) {
                            //accessUrl
                            String accessUrl = pic.getAccessUrl();
                            int pictureId = pic.getGoodsSubmissionAccessoryId();
                            if (!StringUtils.isEmpty(accessUrl)) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("path", accessUrl);
                                params.put("url", accessUrl);
                                params.put("picId", "" + pictureId);
                                datasBase.add(params);
                            }
                        }
                    }
                }
            }
            detailedPicList.clear();
            //oldGoodsImg  商品详情主图
            String oldGoodsImg = bean.getOldGoodsImg();
            if (!StringUtils.isEmpty(oldGoodsImg)) {
                List<GoodManagerPicBean> oldGoodsImgList = com.alibaba.fastjson.JSONObject.parseObject(oldGoodsImg, new com.alibaba.fastjson.TypeReference<List<GoodManagerPicBean>>() {
                });
                if (oldGoodsImgList != null && oldGoodsImgList.size() > 0) {
                    detailedPicList.addAll(oldGoodsImgList);
                    for (int i = 0; i < detailedPicList.size(); i++) {
                        GoodManagerPicBean pic = detailedPicList.get(i);
                        if (pic != null) {
                            //accessUrl
                            String accessUrl = pic.getAccessUrl();
                            int pictureId = pic.getGoodsSubmissionAccessoryId();
                            if (!StringUtils.isEmpty(accessUrl)) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("path", accessUrl);
                                params.put("url", accessUrl);
                                params.put("picId", "" + pictureId);
                                datasDetailed.add(params);
                            }
                        }
                    }
                }
            }
            if (datasBase != null && datasBase.size() > 0) {
                gridViewAddImgesAdpterBase.notifyDataSetChanged();
            }
            if (datasDetailed != null && datasDetailed.size() > 0) {
                gridViewAddImgesAdpterDetailed.notifyDataSetChanged();
            }
            //商品名称
            String goodsName = bean.getGoodsName();
            if (!StringUtils.isEmpty(goodsName)) {
                etGoodName.setText(goodsName);
                etGoodName.setSelection(goodsName.length());
            } else {
                etGoodName.setText("");
            }
            //barCode
            String barCode = bean.getBarCode();
            // Add and edit always show the returned barcode. A clone shows it only after the user
            // has left the barcode field once; on the initial clone load the field is blanked, so
            // the clone starts without the source item's barcode.
            if (!StringUtils.isEmpty(barCode) && (operateType == 2 || operateType == 1)) {
                etTiaoxingQrCode.setText(barCode);
            } else {
                if (!StringUtils.isEmpty(barCode) && isBarCodeEdit) {
                    etTiaoxingQrCode.setText(barCode);
                } else {
                    etTiaoxingQrCode.setText("");
                }
            }
            //deliveryWayList商品类型
            String deliveryWayList = bean.getDeliveryWayList();
            // Decoded by substring checks on the comma list written by checkData, for example
            // "0,5," checks and locks the first and agent types. Boxes are only ever checked here,
            // never cleared, so types from an earlier fill stay checked. The setChecked calls also
            // fire the listeners, which set the same flags and rows that are set explicitly here.
            if (deliveryWayList.contains("0")) {
                checkboxZongbuCaiji.setChecked(true);
                checkboxZongbuCaiji.setClickable(false);

                //总部采集 只要勾选 ，有含税选项
                isZongBuCaijiCheck = true;
                hasIncludeTaxLayout.setVisibility(View.VISIBLE);
                lineHasIncludeTaxView.setVisibility(View.VISIBLE);
            }
            if (deliveryWayList.contains("1")) {
                checkboxYijianDaifa.setChecked(true);
                checkboxYijianDaifa.setClickable(false);
            }
            if (deliveryWayList.contains("5")) {
                checkboxAgentZhicai.setChecked(true);
                checkboxAgentZhicai.setClickable(false);

                //代采直采
                isAgentZhicaiCheck = true;
                //起购数量
                agentBuyLimitNumLayout.setVisibility(View.VISIBLE);
                //采购运费
                agentZhicaiYunfeiLayout.setVisibility(View.VISIBLE);

                lineAgentBuyLimitNumView.setVisibility(View.VISIBLE);
                lineAgentZhicaiYunfei.setVisibility(View.VISIBLE);
            }
            if (deliveryWayList.contains("6")) {
                // The store checkbox is made visible here when code 6 is present; checkData counts
                // it only while it is visible.
                checkboxZituoStore.setVisibility(View.VISIBLE);
                checkboxZituoStore.setChecked(true);
                checkboxZituoStore.setClickable(false);
            }
            //supplyPrice  价格
            double supplyPrice = bean.getSupplyPrice();
            etGoodPrice.setText(MoneyUtils.formatDouble(supplyPrice));
            //erpStockUnit 库存单位 0-件 1-瓶 2-装 3-箱 4-袋
            int erpStockUnit = bean.getErpStockUnit();
            // The server code is stored even when it falls outside 0–4; the label then keeps its
            // previous text, yet validation passes because stockType is no longer -1.
            stockType = erpStockUnit;
            if (erpStockUnit == 0) {
                tvGoodStockDanwei.setText("件");
            } else if (erpStockUnit == 1) {
                tvGoodStockDanwei.setText("瓶");
            } else if (erpStockUnit == 2) {
                tvGoodStockDanwei.setText("装");
            } else if (erpStockUnit == 3) {
                tvGoodStockDanwei.setText("箱");
            } else if (erpStockUnit == 4) {
                tvGoodStockDanwei.setText("袋");
            }
            //stock
            int stock = bean.getStock();
            etGoodStockNum.setText(stock + "");
            //productionDate 生产日期  yyyy-MM-dd
            String productionDate = bean.getProductionDate();
            // Setting the production date fires its watcher, which focuses the shelf-life field.
            // Setting the days at the next step fires the days watcher, which computes an expiry
            // date. The server's expiry date is written after that and so wins over the computed
            // one.
            etShengchanriqi.setText(productionDate);
            //expirationType 是否有保质期 1=有,0-无
            int expirationType = bean.getExpirationType();
            // Only 1 counts as having a shelf life; the radio calls also fire their listeners,
            // which apply the same visibility as the lines below.
            mIsHasBaozhiqi = expirationType == 1;
            if (mIsHasBaozhiqi) {
                //是否有保质期
                rbGoodBzqShi.setChecked(true);
                rbGoodBzqFou.setChecked(false);
                //保质期数
                baozhiqiLayout.setVisibility(View.VISIBLE);
                //到期时间
                daoqiriqiLayout.setVisibility(View.VISIBLE);
                lineBaozhiqiView.setVisibility(View.VISIBLE);
                lineDaoriqiriView.setVisibility(View.VISIBLE);
            } else {
                //是否有保质期
                rbGoodBzqShi.setChecked(false);
                rbGoodBzqFou.setChecked(true);
                //保质期数
                baozhiqiLayout.setVisibility(View.GONE);
                //到期时间
                daoqiriqiLayout.setVisibility(View.GONE);
                lineBaozhiqiView.setVisibility(View.GONE);
                lineDaoriqiriView.setVisibility(View.GONE);
            }
            //expirationDays 保质期天数 有保质期的时候有效
            String expirationDays = bean.getExpirationDays();
            if (!StringUtils.isEmpty(expirationDays)) {
                etGoodBaozhiqi.setText(expirationDays);
            } else {
                etGoodBaozhiqi.setText("");
            }
            //expirationDate 最终到期日期 yyyy-MM-dd 有保质期的时候有效
            String expirationDate = bean.getExpirationDate();
            if (!StringUtils.isEmpty(expirationDate)) {
                etDaoqiriqi.setText(expirationDate);
            } else {
                etDaoqiriqi.setText("");
            }
            //isTaxIncluded 是否含税  1-含税 0-不含税
            int isTaxIncluded = bean.getIsTaxIncluded();
            mIsHasIncludeTax = isTaxIncluded == 1;
            if (mIsHasIncludeTax) {
                //是否含税
                rbGoodIncludeTaxShi.setChecked(true);
                rbGoodIncludeTaxFou.setChecked(false);
                //是否含税 价格
                includeTaxPriceLayout.setVisibility(View.VISIBLE);
                lineIncludeTaxPrice.setVisibility(View.VISIBLE);
            } else {
                //是否含税
                rbGoodIncludeTaxShi.setChecked(false);
                rbGoodIncludeTaxFou.setChecked(true);
                //是否含税 价格
                includeTaxPriceLayout.setVisibility(View.GONE);
                lineIncludeTaxPrice.setVisibility(View.GONE);
            }
            //taxPrice 含税价格
            double taxPrice = bean.getTaxPrice();
            // The tax price goes into the field that checkData reads back as mIncludeTaxPrice, so
            // editing and saving round-trips the value.
            etExcludeTaxPrice.setText(MoneyUtils.formatDouble(taxPrice) + "");

            //agentPurchaseFreightType 代理采购运费类型 1-送货上门 2-包邮
            int agentPurchaseFreightType = bean.getAgentPurchaseFreightType();
            // Only 1 means door delivery; any other value, including 0, selects free shipping.
            mCaiGouYunFeiDaofuType = agentPurchaseFreightType == 1;
            if (mCaiGouYunFeiDaofuType) {
                rbAgentZhicaiYunfeiDaofu.setChecked(true);
                rbAgentZhicaiYunfeiBaoyou.setChecked(false);
            } else {
                rbAgentZhicaiYunfeiDaofu.setChecked(false);
                rbAgentZhicaiYunfeiBaoyou.setChecked(true);
            }

            //起购数量
            int agentPurchaseMinNum = bean.getAgentPurchaseMinNum();
            // A numeric field, so an item without a minimum quantity shows "0" rather than an
            // empty field.
            etAgentBuyLimitNum.setText(agentPurchaseMinNum + "");

            //箱规，货品说明，如12瓶，30袋
            String casesGauge = bean.getCasesGauge();
            if (!StringUtils.isEmpty(casesGauge)) {
                etXiangGuiNum.setText(casesGauge);
            } else {
                etXiangGuiNum.setText("");
            }
            //规格
            String specificationArr = bean.getSpecification();
            if (!StringUtils.isEmpty(specificationArr)) {
                etGoodGuige.setText(specificationArr);
            } else {
                etGoodGuige.setText("");
            }
            //商品型号
            String goodsModel = bean.getModel();
            if (!StringUtils.isEmpty(goodsModel)) {
                etGoodXinghao.setText(goodsModel);
            } else {
                etGoodXinghao.setText("");
            }
            //商品重量
            String weight = bean.getWeight();
            if (!StringUtils.isEmpty(weight)) {
                etGoodZhongliang.setText(weight);
            } else {
                etGoodZhongliang.setText("");
            }
            // extent     长
            // width      宽
            // height     高
            String wide = bean.getExtent();
            String widthNum = bean.getWidth();
            String heightNum = bean.getHeight();
            if (!StringUtils.isEmpty(wide)) {
                etLengthNumber.setText(wide);
            } else {
                etLengthNumber.setText("");
            }
            if (!StringUtils.isEmpty(widthNum)) {
                etWidthNumber.setText(widthNum);
            } else {
                etWidthNumber.setText("");
            }
            if (!StringUtils.isEmpty(heightNum)) {
                etHeightNumber.setText(heightNum);
            } else {
                etHeightNumber.setText("");
            }
            // Both adapters are refreshed here whether or not any images were loaded, which also
            // covers the case where the lists were cleared and left empty.
            gridViewAddImgesAdpterDetailed.setOnlyShow(onlyShow);
            gridViewAddImgesAdpterDetailed.notifyDataSetChanged();

            gridViewAddImgesAdpterBase.setOnlyShow(onlyShow);
            gridViewAddImgesAdpterBase.notifyDataSetChanged();
            //焦点移到商品名称
            etGoodName.setFocusable(true);
            etGoodName.setFocusableInTouchMode(true);
            etGoodName.requestFocus();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing depends only on the scan flag, not on the request code, so a result arriving
        // while a scan is pending is parsed as a scan first.
        if (isScanActivityResult) {
            //条形码扫描返回
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // parseActivityResult gives null when the request code is not the scanner's; that
            // result is then passed to the superclass.
            if (scanResult != null) {
                if (scanResult.getContents() == null) {
                    Toasty.normal(AddGoodActivity.this, "扫码取消").show();
                } else {
                    Toasty.normal(AddGoodActivity.this, "扫描成功").show();
                    // Writing the scanned text does not pass through the focus listener, so the
                    // lookup has to be started explicitly here.
                    etTiaoxingQrCode.setText(scanResult.getContents());
                    //调用搜索接口 根据条形码查询商品信息 并进行填充。
                    queryGoodsDetailsByBarCode(scanResult.getContents());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
            // Cleared after one result in either branch, so the next result goes back to the image
            // path.
            isScanActivityResult = false;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Only accepted results with request code 188 from the image picker are handled; the
            // first selection's compressed file path is uploaded.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 188:
                        // 图片选择
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null && selectList.size() > 0) {
                            String compressPath = selectList.get(0).getCompressPath();
                            upPicData(compressPath);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 日期 延后多少天
     *
     * @param strDate1
     * @param afterDate 延后的天数
     * @return
     */
    private String getAfterDay(String strDate1, int afterDate) {
        // Returns the input date plus the given days in yyyy-MM-dd, or an empty string if parsing
        // fails. The start date is also printed to standard output.
        String afterPayDay = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(strDate1);
            //延后天数
            Date date2 = addDate(date1, afterDate);
            System.out.println(sdf.format(date1));
            afterPayDay = sdf.format(date2);
        } catch (Exception e) {
        }
        return afterPayDay;
    }

    /**
     * 日期加上指定天数
     *
     * @param date
     * @param day
     * @return
     */
    public Date addDate(Date date, long day) {
        // Adds whole days as fixed 24-hour blocks of milliseconds; for example, 30 days add 30 ×
        // 86,400,000 = 2,592,000,000 ms. Because day is a long, this product cannot overflow for
        // any int day count passed by getAfterDay.
        long time = date.getTime(); // 得到指定日期的毫秒数
        day = day * 24 * 60 * 60 * 1000; // 要加上的天数转换成毫秒数
        time += day; // 相加得到新的毫秒数
        return new Date(time); // 将毫秒数转换成日期
    }

    /**
     * Reused by showPic: it is cleared and refilled on every call, so it only holds the images of
     * the latest preview.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    private void showPic(int position, AdapterView<?> parent) {
        // Builds the preview from basePicList, the server-loaded main images. The view found by id
        // inside the grid is used as the animation origin for the entry at the tapped position.
        if (mThumbViewInfoList != null && mThumbViewInfoList.size() > 0) {
            mThumbViewInfoList.clear();
        }
        if (basePicList != null && basePicList.size() > 0) {
            for (int i = 0; i < basePicList.size(); i++) {
                GoodManagerPicBean entity = basePicList.get(i);
                if (entity != null) {
                    String picUrl = entity.getAccessUrl();
                    ThumbViewInfo info = new ThumbViewInfo(picUrl);
                    mThumbViewInfoList.add(info);
                }
            }
            //查看大图
            Rect bounds = new Rect();
            if (parent != null) {
                View childAt = parent.findViewById(R.id.iv_image);
                if (childAt != null) {
                    childAt.getGlobalVisibleRect(bounds);
                    mThumbViewInfoList.get(position).setBounds(bounds);
                }
            }
            if (mThumbViewInfoList != null && mThumbViewInfoList.size() > 0) {
                GPreviewBuilder.from(AddGoodActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)//要显示的图片的position
                        .setSingleFling(true)//是否在黑屏区域点击返回
                        .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                        .start();//启动
            }
        } else {
            // Shown when no server images are loaded, for example while adding a new item.
            Toasty.info(AddGoodActivity.this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * Back closes the screen without setting a result, so the caller sees no 1002 and the list
     * refresh flags are not set.
     */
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
     * Adapter callback. For the main grid, a server id in "picId" is recorded for "deleteImgs"
     * before the entry is removed. Images uploaded in this session have no id and are only dropped
     * locally. Removing from the detail grid records no id.
     */
    @Override
    public void delete(int position, int basicOrDetailMsg) {
        if (basicOrDetailMsg == 1) {
            Map<String, Object> map = datasBase.get(position);
            if (map != null && map.containsKey("picId")) {
                String picId = (String) map.get("picId");
                if (!StringUtils.isEmpty(picId)) {
                    deletePicIds.add(picId);
                }
            }
            datasBase.remove(position);
            gridViewAddImgesAdpterBase.notifyDataSetChanged();
        } else if (basicOrDetailMsg == 2) {
            datasDetailed.remove(position);
            gridViewAddImgesAdpterDetailed.notifyDataSetChanged();
        }
    }
}
