/*
 * Runs a supplier's goods submission form in one of four modes taken from the launching intent:
 * add, edit, clone or view only. In edit, clone and view modes getGoodDetailed loads the stored
 * record and fills every field and both picture grids, and in view mode it also sets the action
 * labels from the submission state. editWidget then swaps inputs for read-only labels when
 * onlyShow is set. Pictures go from the picker through onActivityResult, upPicData and photoPath,
 * so each grid row holds a local path and the uploaded URL. The save button checks fields in order
 * and hands them to goodSave, which builds the signed gateway request, while the view-mode labels
 * lead to clone, edit, delete or submit.
 */
package com.seldenix.space.zh3721.supplier.ui.goodmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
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
import com.seldenix.space.zh3721.supplier.bean.ApiBean;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.ThumbViewInfo;
import com.seldenix.space.zh3721.supplier.bean.goodmanager.GoodManagerDetailedBean;
import com.seldenix.space.zh3721.supplier.bean.goodmanager.GoodManagerPicBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSign;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.BitmapUtil;
import com.seldenix.space.zh3721.supplier.utils.ImageLoader;
import com.seldenix.space.zh3721.supplier.utils.ImageLookActivity;
import com.seldenix.space.zh3721.supplier.utils.MoneyUtils;
import com.seldenix.space.zh3721.supplier.utils.TDevice;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.GridViewForScrollView;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 新增商品页面
 */
public class AddGoodInfoActivity extends NormalActivity implements GridViewAddImgesAdpter.IDeleteCallBack, View.OnClickListener {
    //商品名称
    @BindView(R.id.tr_good_name)
    TableRow trGoodName;
    /**
     * 操作类型 1新增 2编辑 3克隆 4仅仅显示
     */
    private int operateType = 1;
    /**
     * Set from operateType in onCreate and true only in mode 4. It is passed to both adapters when
     * they are built, and again through editWidget after the details arrive. The grid tap handlers
     * read it to choose between opening the picker and previewing.
     */
    private boolean onlyShow;

    /**
     * Root handed to disableSubControls in mode 4, so every input under it is switched off once,
     * right after the detail request is sent.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Save button, visible in modes 1 to 3 and gone in mode 4. Its click runs the check chain set
     * up in onCreate and then goodSave.
     */
    @BindView(R.id.btn_configure)
    Button btnConfigure;

    /**
     * Adapter for the base picture grid over datasBase. It is built in onCreate after datasBase
     * exists, so it wraps the same list instance that photoPath, delete and getGoodDetailed later
     * change in place.
     */
    private GridViewAddImgesAdpter gridViewAddImgesAdpterBase = null;
    /**
     * Adapter for the detail picture grid over datasDetailed. It is handled the same way as the
     * base adapter.
     */
    private GridViewAddImgesAdpter gridViewAddImgesAdpterDetailed = null;

    /**
     * Base grid. A tap on any cell opens the picker when editing, or previews the stored pictures
     * in view mode.
     */
    @BindView(R.id.gw)
    GridViewForScrollView gw;
    @BindView(R.id.gw_detailed)
    GridViewForScrollView gwDetailed;
    /**
     * Grid rows for base pictures. Each map has path, which is what the grid shows, and url, which
     * is the server address goodSave sends. Rows loaded from the server also carry picId as a
     * String, and rows uploaded in edit mode carry isNewAdd set to true. The list is never
     * replaced, only cleared and refilled, because the adapter holds a reference to it.
     */
    private List<Map<String, Object>> datasBase;
    /**
     * Grid rows for detail pictures. They use the same path, url and picId keys but never
     * isNewAdd, because photoPath adds that key only to base rows.
     */
    private List<Map<String, Object>> datasDetailed;
    // 1为基础信息  2为详情信息
    private int picType = 1;

    @BindView(R.id.et_good_name)
    EditText etGoodName; //商品名称

    /**
     * First of four action labels shown in view mode. getGoodDetailed sets their text from the
     * submission state, and onClick passes that text to buttonOperate, so the label text itself
     * selects the action.
     */
    @BindView(R.id.tv_order_one)
    TextView tvOrderOne;
    @BindView(R.id.tv_order_two)
    TextView tvOrderTwo;
    @BindView(R.id.tv_order_three)
    TextView tvOrderThree;
    @BindView(R.id.tv_order_forth)
    TextView tvOrderForth;
    /**
     * Read-only delivery-way summary, built in getGoodDetailed from the stored digit codes.
     * editWidget shows it in place of rgSendType when onlyShow is true.
     */
    @BindView(R.id.tv_send_type)
    TextView tvSendType;


    //代发
    @BindView(R.id.rg_send_type)
    RadioGroup rgSendType;
    /**
     * Buy option. Checking it hides the dropship and free-shipping rows and sets isSubstitute to
     * 0.
     */
    @BindView(R.id.rb_good_buy)
    RadioButton rbGoodBuy;
    /**
     * Dropship option. The save handler reads this button's checked state to decide whether the
     * dropship condition and the free-shipping conditions are required.
     */
    @BindView(R.id.rb_good_daifa)
    RadioButton rbGoodDaifa;//代发
    //包邮条件
    @BindView(R.id.tr_bytj)
    TableRow trBytj;

    //包邮
    @BindView(R.id.rg_by)
    RadioGroup rgBy;
    @BindView(R.id.rb_good_by_shi)
    RadioButton rbGoodByShi;
    @BindView(R.id.rb_good_by_fou)
    RadioButton rbGoodByFou;
    //是否包邮
    @BindView(R.id.tv_by)
    TextView tvBy;
    /**
     * Divider above the free-shipping choice row. It is shown and hidden together with trBy by the
     * rgSendType listener.
     */
    @BindView(R.id.view_line_by)
    View viewLineBy;
    /**
     * Free-shipping choice row. It is visible only while the dropship option is checked.
     */
    @BindView(R.id.tr_by)
    TableRow trBy;


    //保质期选择 是否有保质期
    @BindView(R.id.rg_bzq)
    RadioGroup rgBzq;
    /**
     * Read-only yes/no label for shelf life, set in getGoodDetailed. editWidget shows it in place
     * of rgBzq in view mode.
     */
    @BindView(R.id.tv_bzq)
    TextView tvBzq;

    /**
     * The save handler reads this button to decide whether the shelf-life day count is required.
     * goodSave itself reads expirationType, which the rgBzq listener keeps in step with this
     * button.
     */
    @BindView(R.id.rb_good_bzq_shi)
    RadioButton rbGoodBzqShi;
    @BindView(R.id.rb_good_bzq_fou)
    RadioButton rbGoodBzqFou;
    //含税
    @BindView(R.id.rg_hs)
    RadioGroup rgHs;
    @BindView(R.id.rb_good_hs_shi)
    RadioButton rbGoodHsShi;
    @BindView(R.id.rb_good_hs_fou)
    RadioButton rbGoodHsFou;
    /**
     * Read-only yes/no label for tax, shown in place of rgHs in view mode.
     */
    @BindView(R.id.tv_hs)
    TextView tvHs;

    /**
     * Shown and hidden together with trBzq and the expiry-date row by the rgBzq listener.
     */
    @BindView(R.id.view_line_bzq)
    View viewLineBzq;
    @BindView(R.id.tr_bzq)
    TableRow trBzq;

    /**
     * 是否可替代 0不可替代 1可替代
     */
    private int isSubstitute = 0;

    /**
     * 是否包邮 0不包邮 1包邮
     */
    private int isFreeShipping = 0;

    /**
     * 是否含税 0不含税 1含税
     */
    private int isTaxIncluded = 0;

    /**
     * 保质期设置 0无 1有
     */
    private int expirationType = 0;


    /**
     * The save handler parses this field with Integer.parseInt before calling goodSave, so it
     * holds the stock as a whole number.
     */
    @BindView(R.id.et_good_stock)
    EditText etGoodStock;//库存
    /**
     * Stock unit label. Tapping it opens showStockDwBottomDialog, and the save handler checks this
     * text rather than erpStockUnit.
     */
    @BindView(R.id.tv_good_stock_dw)
    TextView tvGoodStockDw;//库存单位
    /**
     * Stock unit code sent as erpStockUnit: 0 件, 1 瓶, 2 装, 3 箱, 4 袋. It is set from the picker
     * index or loaded from details, and it starts at -1 until one of those happens.
     */
    private int erpStockUnit = -1;

    @BindView(R.id.view_line_dqrq)
    View viewLineDqrq;
    /**
     * Expiry-date row. It is visible only while shelf life is on.
     */
    @BindView(R.id.tr_dqrq)
    TableRow trDqrq;
    /**
     * Barcode input. getQrCode fills it from the server, and getGoodDetailed fills it only in edit
     * and view modes, so a clone does not copy the stored barcode.
     */
    @BindView(R.id.tv_good_qr)
    EditText tvGoodQr;//商品条形码
    /**
     * Tapping this asks for confirmation and then calls getQrCode. editWidget hides it in view
     * mode.
     */
    @BindView(R.id.tv_good_qr_no)
    TextView tvGoodQrNo;

    /**
     * Picture size hints. editWidget hides both of them in view mode and shows them otherwise.
     */
    @BindView(R.id.tv_tip_size1)
    TextView tvTipSize1;
    @BindView(R.id.tv_tip_size2)
    TextView tvTipSize2;

    /**
     * Supply price kept as text. goodSave sends it unchanged, and getGoodDetailed fills it through
     * MoneyUtils.formatDouble.
     */
    @BindView(R.id.et_good_gonghuojia)
    EditText etGoodGonghuojia; //供货价


    /**
     * Dropship condition. It is required only while rbGoodDaifa is checked, and goodSave sends it
     * as substituteConditions only when it is non-empty.
     */
    @BindView(R.id.et_good_daifa_tj)
    EditText etGoodDaifaTj;//代发条件
    @BindView(R.id.view_line_dftj)
    View viewLineDftj;

    //包邮条件
    @BindView(R.id.view_line_bytj)
    View viewLineBytj;
    /**
     * Free-shipping conditions. The save handler requires this field only when dropship is checked
     * and isFreeShipping is 1.
     */
    @BindView(R.id.et_good_txbytj)
    EditText etGoodTxbytj;

    /**
     * Production date, shown as text and entered through showTimeDialog. getAfterDay parses it as
     * yyyy-MM-dd. Its text watcher moves focus to the shelf-life day field once the text is
     * non-empty.
     */
    @BindView(R.id.et_good_scrq)
    TextView etGoodScrq;//生产日期
    //保质期

    @BindView(R.id.et_good_txbzq)
    EditText etGoodTxbzq;//提醒保质期
    /**
     * Expiry date. The shelf-life watcher writes it as production date plus the day count, and
     * getGoodDetailed then overwrites it with the stored value.
     */
    @BindView(R.id.et_good_dqrq)
    EditText etGoodDqrq;//到期日期
    //代发条件
    @BindView(R.id.tr_daifa_tiaojian)
    TableRow trDaifaTiaojian;

    /**
     * Picture records from the server, kept beside the grid maps. showPic previews the tapped grid's.
     */
    private List<GoodManagerPicBean> basePicList = new ArrayList<>();
    /**
     * Server picture records for the detail grid, rebuilt in getGoodDetailed. showPic previews
     * these records when the detail grid is tapped. photoPath and delete change only
     * datasDetailed, not this list.
     */
    private List<GoodManagerPicBean> detailedPicList = new ArrayList<>();

    //含税价
    @BindView(R.id.et_good_hsj)
    EditText etGoodHsj;//含税价
    /**
     * Tax-inclusive price row. It is visible only while the tax option is yes.
     */
    @BindView(R.id.tr_hsj)
    TableRow trHsj;
    @BindView(R.id.view_line_hsj)
    View viewLineHsj;

    //箱规
    @BindView(R.id.ll_xg)
    LinearLayout llXg;
    /**
     * Read-only case-spec label. editWidget shows it in place of llXg in view mode.
     */
    @BindView(R.id.tv_xg_show)
    TextView tvXgShow;
    /**
     * Case-spec field, required on save. The minus and plus icons step it by one, and the minus
     * icon never takes it below 1.
     */
    @BindView(R.id.et_good_xg_input)
    EditText etGoodXgInput;
    @BindView(R.id.iv_xg_jian)
    ImageView ivXgJian;
    @BindView(R.id.iv_xg_jia)
    ImageView ivXgJia;

    /**
     * Specification. At least one of this field and the model field must be filled. goodSave sends
     * the literal text delete for whichever of the two is empty.
     */
    @BindView(R.id.et_good_guige)
    EditText etGoodGuige;//规格
    @BindView(R.id.view_line_good_name)
    View viewLineGoodName;
    /**
     * Read-only copy of the goods name. It is filled with the same text as etGoodName and shown
     * only in view mode.
     */
    @BindView(R.id.tv_only_good_name)
    TextView tvOnlyGoodName;

    @BindView(R.id.et_good_xh)
    EditText etGoodXh; //型号
    @BindView(R.id.tv_only_good_name2)
    TextView tvOnlyGoodName2;

    /**
     * Weight. editWidget resets this field's layout params and hint for each mode, so layout
     * values from XML are replaced at runtime once details load.
     */
    @BindView(R.id.et_good_zhongliang)
    EditText etGoodZhongliang;//重量
    /**
     * Length. goodSave receives the three sizes in the order length, height, width, to match its
     * extent, height and width parameters.
     */
    @BindView(R.id.et_good_chang)
    EditText etGoodChang; //长
    @BindView(R.id.et_good_kuan)
    EditText etGoodKuan;//宽
    @BindView(R.id.et_good_gao)
    EditText etGoodGao;//高

    /**
     * Agent purchase minimum, display only. getGoodDetailed fills it and disables it, and goodSave
     * does not send it.
     */
    @BindView(R.id.et_agent_zhicai_num)
    EditText etAgentZhicaiNum;
    @BindView(R.id.et_agent_zhicai_type)
    EditText etAgentZhicaiType;

    /**
     * Submission-state label. It is shown only in mode 4 and filled from submissionReviewState
     * after the details load.
     */
    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * 提报单据id
     */
    private int goodsSubmissionId;

    /**
     * 提报状态
     * 0、待提报
     * 1、审核中
     * 2、审核通过
     * 3、审核拒绝
     */
    private int submissionReviewState;

    /**
     * Server ids of base pictures removed in edit mode. delete fills this list, and goodSave sends
     * it as deleteImgs. Only the base grid feeds it.
     */
    private List<String> deletePicIds = new ArrayList<>();//被删除的图片id

    //是否更新过主图
    private boolean isMainPicUpdate = false;

    //大图预览数据
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * Reads the mode and ids from the intent, sets the title and save button for the mode, starts
     * the detail request for modes 2 to 4, and then wires every grid, radio group, watcher and
     * button. Listeners are attached after the detail request starts, but the response arrives
     * later on the main thread, so the radio listeners are already in place when getGoodDetailed
     * checks buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_add_info);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "添加商品", R.color.colorPrimary);
        // Registers the page with AppManager, so the finishActivity and finishAllActivity calls
        // later in this class can close it.
        AppManager.getAppManager().addActivity(this);
        // Sets the image loader used by the large-image preview that showPic opens.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // All four action labels share this page's onClick, which dispatches on the label text
        // rather than on the view.
        tvOrderOne.setOnClickListener(this);
        tvOrderTwo.setOnClickListener(this);
        tvOrderThree.setOnClickListener(this);
        tvOrderForth.setOnClickListener(this);
        //获取操作传递过来的数据
        Bundle bd = getIntent().getExtras();

        // Without extras, operateType stays 1 (add) and both ids stay 0. getGoodDetailed sends
        // goodsSubmissionId as it is, so modes 2 to 4 need that id in the bundle.
        if (bd != null) {
            if (bd.containsKey("operateType")) {
                operateType = bd.getInt("operateType", 1);
            }
            if (bd.containsKey("goodsSubmissionId")) {
                this.goodsSubmissionId = bd.getInt("goodsSubmissionId");
            }

            if (bd.containsKey("submissionReviewState")) {
                this.submissionReviewState = bd.getInt("submissionReviewState");
            }
        }

        //  操作类型 1新增 2编辑 3克隆 4仅仅显示
        datasBase = new ArrayList<Map<String, Object>>();
        // Both lists are created before the adapters and before any detail response, because
        // getGoodDetailed's callback clears and refills these exact instances.
        datasDetailed = new ArrayList<Map<String, Object>>();

        // Only mode 1 starts from an empty form; modes 2, 3 and 4 request the stored record. The
        // title set here replaces the one given to showIvMenuHasBack. An operateType outside 1 to
        // 4 falls through every branch, so no details are requested and onlyShow stays false.
        if (operateType == 1) {
            getTvTitle().setText("添加商品");
            btnConfigure.setVisibility(View.VISIBLE);
            onlyShow = false;
            tvState.setVisibility(View.GONE);
        } else if (operateType == 2) {
            tvState.setVisibility(View.GONE);
            getTvTitle().setText("修改商品");
            onlyShow = false;
            btnConfigure.setVisibility(View.VISIBLE);
            getGoodDetailed();
        } else if (operateType == 3) {
            tvState.setVisibility(View.GONE);
            getTvTitle().setText("克隆商品");
            onlyShow = false;
            btnConfigure.setVisibility(View.VISIBLE);
            getGoodDetailed();
        } else if (operateType == 4) {
            // In mode 4, disableSubControls runs right after the detail request is sent. The later
            // setText calls from the response still write into the disabled fields.
            onlyShow = true;
            getTvTitle().setText("商品详情");
            btnConfigure.setVisibility(View.GONE);
            getGoodDetailed();
            disableSubControls(llRoot);
            tvState.setVisibility(View.VISIBLE);
        }

        // The adapters get the onlyShow value as it stands at this point, and editWidget pushes it
        // again after the details load. The setMaxImages calls below cap both grids at seven
        // pictures.
        gridViewAddImgesAdpterBase = new GridViewAddImgesAdpter(datasBase, this, 2, onlyShow, this, 1);
        gridViewAddImgesAdpterDetailed = new GridViewAddImgesAdpter(datasDetailed, this, 2, onlyShow, this, 2);
        gridViewAddImgesAdpterBase.setMaxImages(7);
        gridViewAddImgesAdpterDetailed.setMaxImages(7);
        gw.setAdapter(gridViewAddImgesAdpterBase);
        gwDetailed.setAdapter(gridViewAddImgesAdpterDetailed);
        // A transparent selector removes the tap highlight on grid cells.
        gw.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gwDetailed.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records that the base grid was tapped. The upload that follows finishes later,
                // and photoPath reads picType at that point to choose the target list.
                picType = 1;
                if (!onlyShow) {
                    // Picks one image with the camera allowed and compression on. The result
                    // returns to onActivityResult with request code 188, and the compressed path
                    // is the one that gets uploaded.
                    PictureSelector.create(AddGoodInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .theme(R.style.picture_default_style)
                            .isWeChatStyle(false)// 是否开启微信图片选择风格
                            .isUseCustomCamera(false)// 是否使用自定义相机
                            .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                            .isWithVideoImage(true)// 图片和视频是否可以同选,只在选择模式为多选时有效
                            .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                            .maxSelectNum(1)// 最大图片选择数量
                            .minSelectNum(1)
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) //Activity方向，不设置默认使用系统
                            .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                            .selectionMode(1)// 多选 or 单选
                            .previewImage(true)// 是否可预览图片
                            .isCamera(true)
                            .isZoomAnim(true)//图片列表放大效果
                            .enableCrop(false)// 是否裁剪 true or false // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            /**-----------------------------------压缩--------------------------------------------**/
                            .compress(true)//是否压缩图片
                            .synOrAsy(true)//同步or异步 压缩
                            // 宽高比 16:9
                            .withAspectRatio(16, 9)
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .showCropFrame(false)//是否显示裁剪矩形
                            .showCropGrid(false)//是否显示裁剪矩形网格
                            .openClickSound(true)// 是否开启点击声音
                            .cutOutQuality(90)
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(188);
                } else {
                    // In view mode a tap previews instead. position is the tapped cell index,
                    // which showPic uses as the start index into the server picture list.
                    showPic(position, parent);
                }
            }
        });
        gwDetailed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same flow as the base grid, except that picType 2 sends the uploaded picture to
                // the detail list.
                picType = 2;
                if (!onlyShow) {
                    PictureSelector.create(AddGoodInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .theme(R.style.picture_default_style)
                            .isWeChatStyle(false)// 是否开启微信图片选择风格
                            .isUseCustomCamera(false)// 是否使用自定义相机
                            .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                            .isWithVideoImage(true)// 图片和视频是否可以同选,只在选择模式为多选时有效
                            .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                            .maxSelectNum(1)// 最大图片选择数量
                            .minSelectNum(1)
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) //Activity方向，不设置默认使用系统
                            .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                            .selectionMode(1)// 多选 or 单选
                            .previewImage(true)// 是否可预览图片
                            .isCamera(true)
                            .isZoomAnim(true)//图片列表放大效果
                            .enableCrop(false)// 是否裁剪 true or false // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            /**-----------------------------------压缩--------------------------------------------**/
                            .compress(true)//是否压缩图片
                            .synOrAsy(true)//同步or异步 压缩
                            // 宽高比 16:9
                            .withAspectRatio(16, 9)
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .showCropFrame(false)//是否显示裁剪矩形
                            .showCropGrid(false)//是否显示裁剪矩形网格
                            .openClickSound(true)// 是否开启点击声音
                            .cutOutQuality(90)
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(188);
                } else {
                    showPic(position, parent);
                }
            }
        });

        //是否代发
        rgSendType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buy hides the dropship condition, free-shipping choice and free-shipping
                // conditions rows and sets isSubstitute to 0. Dropship shows all three and sets
                // isSubstitute to 1. The conditions row is shown even while no free shipping is
                // checked, until rgBy changes again.
                if (checkedId == R.id.rb_good_buy) {
                    trDaifaTiaojian.setVisibility(View.GONE);
                    viewLineDftj.setVisibility(View.GONE);
                    viewLineBy.setVisibility(View.GONE);
                    trBy.setVisibility(View.GONE);
                    viewLineBytj.setVisibility(View.GONE);
                    trBytj.setVisibility(View.GONE);
                    isSubstitute = 0;
                } else if (checkedId == R.id.rb_good_daifa) {
                    trDaifaTiaojian.setVisibility(View.VISIBLE);
                    viewLineDftj.setVisibility(View.VISIBLE);
                    viewLineBy.setVisibility(View.VISIBLE);
                    trBy.setVisibility(View.VISIBLE);
                    viewLineBytj.setVisibility(View.VISIBLE);
                    trBytj.setVisibility(View.VISIBLE);
                    isSubstitute = 1;
                }
            }
        });
        rgBy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_good_by_shi) {
                    viewLineBytj.setVisibility(View.VISIBLE);
                    trBytj.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_good_by_fou) {
                    viewLineBytj.setVisibility(View.GONE);
                    trBytj.setVisibility(View.GONE);
                }
            }
        });
        // Opens the stock-unit picker, which writes both the label and erpStockUnit.
        tvGoodStockDw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStockDwBottomDialog();
            }
        });
        etGoodScrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软件盘
                if (isSoftShowing()) {
                    //强制隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the date dialog opens. The window token comes
                    // from the view that currently has focus.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                showTimeDialog(etGoodScrq);
            }
        });
        //保质期 指定是否
        rgBzq.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //是否有保质期 切换显示不同的参数信息
                if (checkedId == R.id.rb_good_bzq_shi) {
                    // Yes shows the shelf-life day row and the expiry row and sets expirationType
                    // to 1. No hides both rows and sets it to 0. getGoodDetailed relies on this
                    // listener firing when it checks one of these buttons.
                    viewLineBzq.setVisibility(View.VISIBLE);
                    trBzq.setVisibility(View.VISIBLE);
                    expirationType = 1;//保质期设置 0无 1有
                    viewLineDqrq.setVisibility(View.VISIBLE);
                    trDqrq.setVisibility(View.VISIBLE);

                } else if (checkedId == R.id.rb_good_bzq_fou) {
                    viewLineBzq.setVisibility(View.GONE);
                    trBzq.setVisibility(View.GONE);
                    expirationType = 0;//保质期设置 0无 1有
                    viewLineDqrq.setVisibility(View.GONE);
                    trDqrq.setVisibility(View.GONE);
                }
            }
        });
        //是否包邮 指定是否
        rgBy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Keeps isFreeShipping in step with the group. goodSave reads that flag to decide
            // whether to send freeShippingConditions, and the save handler reads it for the
            // conditions check.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //是否包邮 切换显示不同的参数信息
                if (checkedId == R.id.rb_good_by_shi) {
                    // 是否包邮 0不包邮 1包邮
                    isFreeShipping = 1;
                    viewLineBytj.setVisibility(View.VISIBLE);
                    trBytj.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_good_by_fou) {
                    isFreeShipping = 0;
                    viewLineBytj.setVisibility(View.GONE);
                    trBytj.setVisibility(View.GONE);
                }
            }
        });
        //是否含税
        rgHs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //是否含税 切换显示不同的参数信息
                if (checkedId == R.id.rb_good_hs_shi) {
                    // isTaxIncluded follows the group. The value 1 shows the tax-price row and
                    // makes goodSave send taxPrice.
                    viewLineHsj.setVisibility(View.VISIBLE);
                    trHsj.setVisibility(View.VISIBLE);
                    isTaxIncluded = 1;
                } else if (checkedId == R.id.rb_good_hs_fou) {
                    viewLineHsj.setVisibility(View.GONE);
                    trHsj.setVisibility(View.GONE);
                    isTaxIncluded = 0;
                }
            }
        });

        //自动生成条形码
        tvGoodQrNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before generating, because a generated code is meant only
                // for goods without a barcode. Cancel does nothing.
                SelectDialog.show(AddGoodInfoActivity.this, "", "\n自动生成条形码，只适用于无条形码商品，请再次确认：商品是否有条形码？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //直接在这里生成
                        getQrCode();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });

        etGoodScrq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //到期日期处理
                if (!StringUtils.isEmpty(s.toString())) {
                    // Once a production date is present, focus moves to the shelf-life day field
                    // so the day count can be typed next. Clearing the date makes that field
                    // unfocusable again.
                    etGoodTxbzq.setFocusable(true);
                    etGoodTxbzq.setFocusableInTouchMode(true);
                    etGoodTxbzq.requestFocus();
                } else {
                    etGoodTxbzq.setFocusable(false);
                    etGoodTxbzq.setFocusableInTouchMode(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etGoodTxbzq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //到期日期处理
                if (!StringUtils.isEmpty(s.toString())) {
                    // Recomputes the expiry date when the day count changes and a production date
                    // exists. For example, 30 days adds 30 × 86,400,000 ms in addDate, and the
                    // result is shown as yyyy-MM-dd. If the date text does not parse, getAfterDay
                    // returns an empty string and the expiry field is cleared. Changing only the
                    // production date does not rerun this step.
                    if (!StringUtils.isEmpty(etGoodScrq.getText().toString().trim())) {

                        String shengChanRiQi = etGoodScrq.getText().toString().trim();
                        String txbzq = etGoodTxbzq.getText().toString().trim();
                        if (!StringUtils.isEmpty(txbzq)) {
                            int days = Integer.parseInt(txbzq);
                            String dqrq = getAfterDay(shengChanRiQi, days);
                            etGoodDqrq.setText(dqrq);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnConfigure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //商品名称
                String goodName = etGoodName.getText().toString().trim();
                // Checks fields in a fixed order and stops at the first empty one with a tip. Some
                // checks depend on the radio buttons: the dropship condition when rbGoodDaifa is
                // checked, the shelf-life days when rbGoodBzqShi is checked, the free-shipping
                // conditions when dropship is checked and isFreeShipping is 1, and the tax price
                // when rbGoodHsShi is checked.
                if (StringUtils.isEmpty(goodName)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写商品名称", 3);
                    return;
                }
                //商品条形码
                String goodQr = tvGoodQr.getText().toString().trim();
                if (StringUtils.isEmpty(goodQr)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写商品条形码", 3);
                    return;
                }
                //代发条件
                String dftj = etGoodDaifaTj.getText().toString().trim();
                if (rbGoodDaifa.isChecked()) {
                    if (StringUtils.isEmpty(dftj)) {
                        TipDialog.show(AddGoodInfoActivity.this, "请填写一件代发条件", 3);
                        return;
                    }
                }


                //供货价
                String gonghuojia = etGoodGonghuojia.getText().toString().trim();
                if (StringUtils.isEmpty(gonghuojia)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写供货价", 3);
                    return;
                }

                //库存单位
                String stockDw = tvGoodStockDw.getText().toString().trim();
                // This check reads the label text, not erpStockUnit, so a unit loaded from details
                // passes even when its code is outside 0 to 4.
                if (StringUtils.isEmpty(stockDw)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写库存单位", 3);
                    return;
                }

                //库存数量
                String stock = etGoodStock.getText().toString().trim();
                if (StringUtils.isEmpty(stock)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写库存", 3);
                    return;
                }
                //生产日期
                String shengChanRiQi = etGoodScrq.getText().toString().trim();
                // insurance and dqrq stay empty unless shelf life is on. goodSave then sends
                // expirationDays only when expirationType is 1, and sends expirationDate only when
                // it is non-empty.
                String insurance = "";
                String dqrq = "";
                if (rbGoodBzqShi.isChecked()) {
                    //保质期
                    insurance = etGoodTxbzq.getText().toString().trim();
                    if (StringUtils.isEmpty(insurance)) {
                        TipDialog.show(AddGoodInfoActivity.this, "请填写保质期", 3);
                        return;
                    }
                    //到期日期
                    dqrq = etGoodDqrq.getText().toString().trim();
                }

                //包邮条件
                String bytj = "";
                // When dropship is not checked, bytj stays empty. goodSave still puts it as
                // freeShippingConditions if isFreeShipping is 1.
                if (rbGoodDaifa.isChecked() && isFreeShipping == 1) {
                    bytj = etGoodTxbytj.getText().toString().trim();
                    if (StringUtils.isEmpty(bytj)) {
                        TipDialog.show(AddGoodInfoActivity.this, "请填写包邮条件", 3);
                        return;
                    }
                }

                //含税价
                String txj = "";
                if (rbGoodHsShi.isChecked()) {
                    txj = etGoodHsj.getText().toString().trim();
                    if (StringUtils.isEmpty(txj)) {
                        TipDialog.show(AddGoodInfoActivity.this, "请填写含税价", 3);
                        return;
                    }
                }

                //箱规
                String xg = etGoodXgInput.getText().toString().trim();
                if (StringUtils.isEmpty(xg)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写箱规", 3);
                    return;
                }

                //规格型号一个必填
                String guige = etGoodGuige.getText().toString().trim();
                String xinghao = etGoodXh.getText().toString().trim();
                // Either field is enough. With the specification filled and the model empty,
                // goodSave sends the model as the text delete.
                if (StringUtils.isEmpty(guige) && StringUtils.isEmpty(xinghao)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写规格或型号", 3);
                    return;
                }

                //重量
                String zhongliang = etGoodZhongliang.getText().toString().trim();
                if (StringUtils.isEmpty(zhongliang)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写重量", 3);
                    return;
                }
                //尺寸长宽高
                String changDuStr = etGoodChang.getText().toString().trim();
                String kuanDuStr = etGoodKuan.getText().toString().trim();
                String gaoDuStr = etGoodGao.getText().toString().trim();
                if (StringUtils.isEmpty(changDuStr)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写长度", 3);
                    return;
                }

                if (StringUtils.isEmpty(kuanDuStr)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写宽度", 3);
                    return;
                }
                if (StringUtils.isEmpty(gaoDuStr)) {
                    TipDialog.show(AddGoodInfoActivity.this, "请填写高度", 3);
                    return;
                }

                // Stock is parsed to int here; every other value goes on as a trimmed string. The
                // last three arguments are length, height and width, in the order goodSave
                // declares them.
                goodSave(goodName, goodQr, gonghuojia, dftj, Integer.parseInt(stock), shengChanRiQi, insurance, dqrq,
                        bytj, txj, xg, guige, xinghao, zhongliang, changDuStr,
                        gaoDuStr,
                        kuanDuStr);
            }
        });
        ivXgJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus step: parses the case spec and lowers it only when it is at least 2, so 3
                // becomes 2 and 1 stays 1. Empty text is left alone, and a parse error is
                // swallowed without changing the field.
                try {
                    String xg = etGoodXgInput.getText().toString().trim();
                    if (!StringUtils.isEmpty(xg)) {
                        int xgInt = Integer.parseInt(xg);
                        if (xgInt >= 2) {
                            xgInt--;
                            etGoodXgInput.setText(xgInt + "");
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
        ivXgJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus step: adds one with no upper bound, so 5 becomes 6. Empty or non-numeric
                // text leaves the field unchanged.
                try {
                    String xg = etGoodXgInput.getText().toString().trim();
                    if (!StringUtils.isEmpty(xg)) {
                        int xgInt = Integer.parseInt(xg);
                        xgInt++;
                        etGoodXgInput.setText(xgInt + "");
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Back in the title bar closes the page without setting a result code. Only a successful
        // save, delete or submit sets 1002.
        finish();
    }

    @Override
    public void btnCancle() {

    }


    /**
     * 保存
     */
    @Override
    public void btnSave() {
    }

    /**
     * 前台所有控件禁用
     */
    public static void disableSubControls(ViewGroup vs) {
        // Walks the view tree depth-first. Spinner and ListView are ViewGroups, so they are tested
        // before the generic ViewGroup case and switched off as a whole instead of being entered.
        for (int i = 0; i < vs.getChildCount(); i++) {

            View child = vs.getChildAt(i);

            if (child instanceof ViewGroup) {

                if (child instanceof Spinner) {
                    Spinner spinner = (Spinner) child;
                    spinner.setClickable(false);
                    spinner.setEnabled(false);
                } else if (child instanceof ListView) {
                    ListView listView = (ListView) child;
                    listView.setClickable(false);
                    listView.setEnabled(false);
                } else {
                    disableSubControls((ViewGroup) child);
                }
            } else {

                // EditText loses both enabled and clickable. RadioButton extends Button, so radio
                // buttons meet the Button test first and are disabled through setEnabled(false).
                // Other leaf views, including plain TextViews and ImageViews, are not changed.
                if (child instanceof EditText) {
                    EditText editText = (EditText) child;
                    editText.setEnabled(false);
                    editText.setClickable(false);
                } else if (child instanceof Button) {
                    ((Button) child).setEnabled(false);
                } else if (child instanceof RadioButton) {
                    ((RadioButton) child).setClickable(false);
                }


            }
        }
    }

    /**
     * 前台所有控件启用
     */
    public static void ableSubControls(ViewGroup vs) {
        // Same traversal and type tests as disableSubControls, turning the same views back on.
        for (int i = 0; i < vs.getChildCount(); i++) {

            View child = vs.getChildAt(i);

            if (child instanceof ViewGroup) {

                if (child instanceof Spinner) {
                    Spinner spinner = (Spinner) child;
                    spinner.setClickable(true);
                    spinner.setEnabled(true);
                } else if (child instanceof ListView) {
                    ListView listView = (ListView) child;
                    listView.setClickable(true);
                    listView.setEnabled(true);
                } else {
                    ableSubControls((ViewGroup) child);
                }

            } else {

                if (child instanceof EditText) {
                    EditText editText = (EditText) child;
                    editText.setEnabled(true);
                    editText.setClickable(true);
                } else if (child instanceof Button) {
                    ((Button) child).setEnabled(true);
                } else if (child instanceof RadioButton) {
                    ((RadioButton) child).setClickable(true);
                }


            }
        }
    }

    /**
     * 计算指定日期若干天之后的日期，格式 yyyy-MM-dd，解析失败返回空串
     */
    private String getAfterDay(String date, int days) {
        // Starts as the empty string and is returned unchanged when parsing fails, so callers get
        // an empty string instead of an exception.
        String afterDay = "";
        try {
            // The same yyyy-MM-dd pattern parses the input and formats the result, so the output
            // has the same shape as the input.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = sdf.parse(date);
            Date endDate = addDate(startDate, days);
            System.out.println(sdf.format(startDate));
            afterDay = sdf.format(endDate);
        } catch (Exception ex) {

        }
        return afterDay;
    }

    public Date addDate(Date date, long day) {
        // Adds whole days as milliseconds, day × 24 × 60 × 60 × 1000, all in long arithmetic so
        // large counts do not overflow int. For example, 365 days adds 31,536,000,000 ms.
        long time = date.getTime() + day * 24L * 60L * 60L * 1000L;
        return new Date(time);
    }

    /**
     * Adds an uploaded picture to the grid that picType chooses. path is the local file the grid
     * shows, and url is the server address goodSave sends. In edit mode base rows get isNewAdd, so
     * goodSave can tell them apart from rows loaded from the server. Detail rows never get that
     * key.
     */
    public void photoPath(String path, String url) {
        Map<String, Object> rol = new HashMap<String, Object>();
        rol.put("path", path);
        rol.put("url", url);
        if (picType == 1) {
            if (this.operateType == 2) {
                rol.put("isNewAdd", true);
            }
            datasBase.add(rol);
            gridViewAddImgesAdpterBase.notifyDataSetChanged();
        } else if (picType == 2) {
            datasDetailed.add(rol);
            gridViewAddImgesAdpterDetailed.notifyDataSetChanged();
        }

    }

    /**
     * 上传图片
     *
     * @param picPaht 本地图片路径
     */
    private void upPicData(String picPaht) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The whole file is decoded to a Bitmap and turned into a Base64 data URI. The prefix is
        // always image/jpeg, whatever the file's extension.
        Bitmap bitmap = BitmapFactory.decodeFile(picPaht);
        String base64 = "data:image/jpeg;base64," + BitmapUtil.bitmapToBase64(bitmap);
        params.put("base64Imgs", base64);

        // The signature is computed over params while it holds only base64Imgs, and is then added
        // under sign. Putting sign in earlier would include it in its own input.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        String strEntity = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = null;
        body = RequestBody.create(mediaType, strEntity);
        UrlUtils urlUtils = new UrlUtils();
        // The body is the JSON of params, holding the image and sign. Success needs status OK, and
        // the message field then holds the uploaded picture's address, which photoPath stores as
        // url.
        OkGo.<String>post(urlUtils.API_group_store_uploadImg, false, false, this)
                .tag(urlUtils.API_group_store_uploadImg)
                .upRequestBody(body)
                .params(params)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        ApiBean apiBean = JSON.parseObject(response.body(), ApiBean.class);
                        if (apiBean.getStatus().equals("OK")) {
                            photoPath(picPaht, apiBean.getMessage());
                        } else {
                            MessageDialog.show(AddGoodInfoActivity.this, "", "\n" + apiBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the wait dialog closes, and nothing is added to
                        // the grid.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AddGoodInfoActivity.this, "上传中...");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing. An empty result breaks out before any upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list == null || list.isEmpty()) {
                        break;
                    }
                    // The compressed copy's path is used, since the picker runs with
                    // compress(true).
                    String photoUrl = list.get(0).getCompressPath();
                    // Only .jpg, .jpeg and .png pass. The first two are compared after
                    // lower-casing, while the .png check compares the extension as written. A
                    // rejected file shows a toast and nothing is uploaded.
                    if (!photoUrl.substring(photoUrl.lastIndexOf("."), photoUrl.length()).toLowerCase().equals(".jpg") && !photoUrl.substring(photoUrl.lastIndexOf("."), photoUrl.length()).toLowerCase().equals(".jpeg") && !photoUrl.substring(photoUrl.lastIndexOf("."), photoUrl.length()).equals(".png")) {
                        Toasty.normal(this, "图片格式只能是png或者jpg").show();
                        return;
                    } else {
                        //图片上传
                        upPicData(photoUrl);
                    }
                    break;
            }
        }
    }

    /**
     * 获取条形码
     */
    private void getQrCode() {
        // Requests a generated barcode from the gateway. params holds data first and sign
        // afterwards, and getSignAll takes 1 as its type argument here, while the other gateway
        // calls in this class pass 2.
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject dataObject = new JSONObject();
        dataObject.put("wode", "1");

        params.put("data", dataObject);

        String sign = ApiSignGateway.getSignAll(params, this, 1, this.getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String strEntity = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = null;
        body = RequestBody.create(mediaType, strEntity);

        UrlUtils urlUtils = new UrlUtils();
        // On success the barcode from the data JSON replaces the barcode field. A blank barcode
        // clears the field, and a data object without a barcode key leaves it unchanged.
        OkGo.<String>post(urlUtils.api_gateway_generateBarcode, true, false, this)
                .tag(urlUtils.api_gateway_generateBarcode)
                .upRequestBody(body)
                .paramsObject(params)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean returnBeans = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = returnBeans.getCode();
                            String message = returnBeans.getMessage();
                            // Any exception while reading the response shows a message. The wait
                            // dialog is already closed at that point, so the screen stays usable.
                            if (!StringUtils.isEmpty(returnBeans.getStatus()) && returnBeans.getStatus().equals("OK")) {
                                String dataObjectStr = returnBeans.getData();
                                if (!StringUtils.isEmpty(dataObjectStr)) {

                                    JSONObject barcodeReturn = JSONObject.parseObject(dataObjectStr);
                                    if (barcodeReturn != null) {
                                        if (barcodeReturn.containsKey("barcode")) {
                                            String barcode = barcodeReturn.getString("barcode");

                                            if (!StringUtils.isEmpty(barcode)) {
                                                tvGoodQr.setText(barcode);
                                            } else {
                                                tvGoodQr.setText("");
                                            }
                                        }


                                    }
                                }
                            } else {
                                // A status other than OK shows the server's message. An OK status
                                // with an empty data string changes nothing.
                                MessageDialog.show(AddGoodInfoActivity.this, "", "\n" + message);
                            }

                        } catch (Exception ex) {
                            MessageDialog.show(AddGoodInfoActivity.this, "", "\n数据解析异常！");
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
                        WaitDialog.show(AddGoodInfoActivity.this, "上传中...");

                    }
                });
    }

    /**
     * 商品保存
     *
     * @param goodsName                 商品名称  必传
     * @param barCode                   条形码     必传
     * @param supplyPrice               供货价     必传
     * @param substituteConditions      代发条件
     * @param stock                     库存       必传
     * @param productionDate            生产时间
     * @param expirationDays            保质期天数
     * @param expirationDate            到期时间
     * @param freeShippingConditions    包邮条件
     * @param taxPrice                  含税价
     * @param casesGauge                箱规      必传
     * @param specification             规格
     * @param model                     型号
     * @param weight                    重量
     * @param extent                    长
     * @param height                    高
     * @param width                     宽
     */
    private void goodSave(String goodsName, String barCode, String supplyPrice, String substituteConditions, int stock, String productionDate, String expirationDays, String expirationDate, String freeShippingConditions, String taxPrice, String casesGauge, String specification, String model, String weight, String extent, String height, String width) {

        /**
         * 公共参数区域
         *  操作类型 1新增 2编辑 3克隆 4仅仅显示
         */
        Map<String, Object> params = new HashMap<String, Object>();
        // Holds the form values. Optional keys are put only when their condition holds, and the
        // sign is computed over the whole params map once data is complete.
        JSONObject dataObjecct = new JSONObject();

        dataObjecct.put("userId", this.getUserCode());
        // Only an edit names the submission to update. Add and clone send operationType 0 and edit
        // sends 1; mode 4 sends neither, and it has no save button.
        if (this.operateType == 2) {
            dataObjecct.put("goodsSubmissionId", this.goodsSubmissionId);
        }
        //操作类型 1新增 2编辑 3克隆 4仅仅显示
        if (operateType == 1 || operateType == 3) {
            dataObjecct.put("operationType", 0);
        } else if (operateType == 2) {
            dataObjecct.put("operationType", 1);
        }

        dataObjecct.put("goodsName", goodsName);
        dataObjecct.put("barCode", barCode);
        //库存单位 0:件 1:瓶 2:装 3:箱 4:袋
        dataObjecct.put("erpStockUnit", erpStockUnit);

        dataObjecct.put("supplyPrice", supplyPrice);

        //是否可替代
        dataObjecct.put("isSubstitute", isSubstitute);

        // substituteConditions is sent only when it is non-empty, and the save handler requires it
        // only in dropship mode.
        if (!StringUtils.isEmpty(substituteConditions)) {
            dataObjecct.put("substituteConditions", substituteConditions);
        }

        dataObjecct.put("stock", stock);


        //生产日期
        if (!StringUtils.isEmpty(productionDate)) {
            dataObjecct.put("productionDate", productionDate);
        }
        //到期日期
        if (!StringUtils.isEmpty(expirationDate)) {
            dataObjecct.put("expirationDate", expirationDate);
        }

        //保质期
        dataObjecct.put("expirationType", expirationType);
        //保质期天数   expirationType 为1时 该字段才起作用
        if (expirationType == 1) {
            // expirationDays is sent as a string. The key is left out when shelf life is off, even
            // if the field has text.
            dataObjecct.put("expirationDays", expirationDays);
        }

        //是否包邮
        dataObjecct.put("isFreeShipping", isFreeShipping);

        //包邮条件 isFreeShipping 为1时 该字段才起作用
        if (isFreeShipping == 1) {
            // freeShippingConditions is sent whenever isFreeShipping is 1. When dropship is not
            // checked, the save handler passes an empty string here.
            dataObjecct.put("freeShippingConditions", freeShippingConditions);
        }

        dataObjecct.put("isTaxIncluded", isTaxIncluded);

        //含税 isTaxIncluded 为1时 该字段才起作用
        if (isTaxIncluded == 1) {
            // taxPrice is sent as text. With isTaxIncluded at 0, the key is left out entirely.
            dataObjecct.put("taxPrice", taxPrice + "");
        }
        //箱规
        dataObjecct.put("casesGauge", casesGauge);

        //规格
        if (!StringUtils.isEmpty(specification)) {
            dataObjecct.put("specification", specification);
        } else {
            // An empty specification or model is sent as the literal text delete instead of being
            // left out.
            dataObjecct.put("specification", "delete");
        }

        //型号
        if (!StringUtils.isEmpty(model)) {
            dataObjecct.put("model", model);
        } else {
            dataObjecct.put("model", "delete");
        }

        // Weight and the three sizes are sent as the trimmed strings from the form.
        dataObjecct.put("weight", weight);
        dataObjecct.put("extent", extent);
        dataObjecct.put("height", height);
        dataObjecct.put("width", width);


        /**********************************************************************/
        /**
         * 图片参数设置
         */
        if (this.operateType == 2) {
            //修改 新增  这二种是有区别的 需要参数url的肯定是新增的
            /**
             * 清洗newGoodsPriceImg 这个也是有变量判断的
             */
            List<Map<String, String>> newGoodsPriceImgs = new ArrayList<>();
            // In edit mode, base rows loaded from the server carry no isNewAdd and are not sent
            // again. Only rows uploaded during this session that have a url go into
            // newGoodsPriceImg. For example, two stored pictures plus one new upload give a
            // one-entry list.
            if (this.datasBase != null && this.datasBase.size() > 0) {
                for (int i = 0; i < this.datasBase.size(); i++) {

                    Map<String, Object> rol = this.datasBase.get(i);
                    String keyUrl = (String) rol.get("url");
                    if (rol != null && rol.containsKey("isNewAdd")) {
                        boolean isNewAdd = (boolean) rol.get("isNewAdd");
                        if (isNewAdd) {
                            if (!StringUtils.isEmpty(keyUrl)) {
                                Map<String, String> picImg = new HashMap<>();
                                picImg.put("imgUrl", keyUrl);
                                newGoodsPriceImgs.add(picImg);
                            }
                        }
                    }
                }
            }
            /**
             * 清洗newGoodsImg 这个也是有变量判断的
             */
            List<Map<String, String>> newGoodsImgs = new ArrayList<>();
            // In edit mode every detail row with a url is sent, stored ones included, because
            // detail rows carry no isNewAdd marker.
            if (this.datasDetailed != null && this.datasDetailed.size() > 0) {
                for (int i = 0; i < this.datasDetailed.size(); i++) {

                    Map<String, Object> rol = this.datasDetailed.get(i);
                    String keyUrl = (String) rol.get("url");
                    if (!StringUtils.isEmpty(keyUrl)) {
                        Map<String, String> picImg = new HashMap<>();
                        picImg.put("imgUrl", keyUrl);
                        newGoodsImgs.add(picImg);
                    }
                }
            }

            // Empty picture lists are left out of data rather than sent as empty arrays.
            if (newGoodsPriceImgs.size() > 0) {
                dataObjecct.put("newGoodsPriceImg", newGoodsPriceImgs);
            }
            if (newGoodsImgs.size() > 0) {
                dataObjecct.put("newGoodsImg", newGoodsImgs);
            }

        } else {
            //添加 克隆
            /**
             * 清洗newGoodsPriceImg 这个也是有变量判断的
             */
            List<Map<String, String>> newGoodsPriceImgs = new ArrayList<>();
            // Add and clone send every base row that has a url. For a clone these include the
            // stored pictures that getGoodDetailed copied in, so the new record reuses their
            // addresses.
            if (this.datasBase != null && this.datasBase.size() > 0) {
                for (int i = 0; i < this.datasBase.size(); i++) {

                    Map<String, Object> rol = this.datasBase.get(i);
                    String keyUrl = (String) rol.get("url");
                    if (!StringUtils.isEmpty(keyUrl)) {
                        Map<String, String> picImg = new HashMap<>();
                        picImg.put("imgUrl", keyUrl);
                        newGoodsPriceImgs.add(picImg);
                    }
                }
            }
            /**
             * 清洗newGoodsImg 这个也是有变量判断的
             */
            List<Map<String, String>> newGoodsImgs = new ArrayList<>();
            if (this.datasDetailed != null && this.datasDetailed.size() > 0) {
                for (int i = 0; i < this.datasDetailed.size(); i++) {

                    Map<String, Object> rol = this.datasDetailed.get(i);
                    String keyUrl = (String) rol.get("url");
                    if (!StringUtils.isEmpty(keyUrl)) {
                        Map<String, String> picImg = new HashMap<>();
                        picImg.put("imgUrl", keyUrl);
                        newGoodsImgs.add(picImg);
                    }
                }
            }

            if (newGoodsPriceImgs.size() > 0) {
                dataObjecct.put("newGoodsPriceImg", newGoodsPriceImgs);
            }
            if (newGoodsImgs.size() > 0) {
                dataObjecct.put("newGoodsImg", newGoodsImgs);
            }
        }


        // deleteImgs is always present. It holds the queued ids, or an empty list when nothing was
        // deleted or the mode is not edit, because delete queues ids only in mode 2.
        List<String> deleteImgIds = new ArrayList<>();
        /**
         * 类型通用的
         */
        //删除的图片id
        if (this.deletePicIds != null && this.deletePicIds.size() > 0) {
            for (int i = 0; i < this.deletePicIds.size(); i++) {
                String picId = this.deletePicIds.get(i);
                if (!StringUtils.isEmpty(picId)) {
                    deleteImgIds.add(picId + "");
                }
            }
            dataObjecct.put("deleteImgs", deleteImgIds);
        } else {
            dataObjecct.put("deleteImgs", deleteImgIds);
        }


        params.put("data", dataObjecct);

        // The signature covers params with data only. sign is added afterwards, and the JSON of
        // both becomes the body.
        String sign = ApiSignGateway.getSignAll(params, this, 2, this.getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String strEntity = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = null;
        body = RequestBody.create(mediaType, strEntity);

        UrlUtils urlUtils = new UrlUtils();
        // Success needs code 2000 and status OK. Code 99204 leads to the login-expired dialog,
        // which clears the login state, opens LoginActivity and closes every page through
        // AppManager. Any other code shows the server's message.
        OkGo.<String>post(urlUtils.api_gateway_goodsSave, true, true, this)
                .tag(urlUtils.api_gateway_goodsSave)
                .upRequestBody(body)
                .paramsObject(params)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean returnBeans = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = returnBeans.getCode();
                            String message = returnBeans.getMessage();
                            if (code == 2000) {

                                if (!StringUtils.isEmpty(returnBeans.getStatus()) && returnBeans.getStatus().equals("OK")) {

                                    // The success tip stays up for 1200 ms. After that, the
                                    // refresh flags for indices 0 to 3 are set to true, result
                                    // code 1002 is returned and the page closes. Only the tip text
                                    // differs between add, edit and clone.
                                    SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                                    if (operateType == 1) {
                                        TipDialog.show(AddGoodInfoActivity.this, "商品添加成功", 2);
                                        //更新在库中的状态
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(0, true);
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(1, true);
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(2, true);
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(3, true);
                                                setResult(1002);
                                                AppManager.getAppManager().finishActivity(AddGoodInfoActivity.this);
                                            }
                                        }, 1200);
                                    } else if (operateType == 2) {
                                        TipDialog.show(AddGoodInfoActivity.this, "商品修改成功", 2);
                                        //更新在库中的状态
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(0, true);
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(1, true);
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(2, true);
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(3, true);
                                                setResult(1002);
                                                AppManager.getAppManager().finishActivity(AddGoodInfoActivity.this);
                                            }
                                        }, 1200);
                                    } else if (operateType == 3) {
                                        TipDialog.show(AddGoodInfoActivity.this, "商品克隆成功", 2);
                                        //更新在库中的状态
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(0, true);
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(1, true);
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(2, true);
                                                supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(3, true);
                                                setResult(1002);
                                                AppManager.getAppManager().finishActivity(AddGoodInfoActivity.this);
                                            }
                                        }, 1200);
                                    }
                                } else {
                                    MessageDialog.show(AddGoodInfoActivity.this, "", "\n" + message);
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(AddGoodInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                                        supplierApplication.imdata.setUserLoginState(false);
                                        gotoActivity(AddGoodInfoActivity.this, LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(AddGoodInfoActivity.this, "", "\n" + message);
                            }

                        } catch (Exception ex) {
                            // A body that does not parse, or a null field that throws, ends here
                            // with a parse-error message. The wait dialog is already closed at
                            // that point.
                            MessageDialog.show(AddGoodInfoActivity.this, "", "\n数据解析异常！");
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
                        WaitDialog.show(AddGoodInfoActivity.this, "上传中...");

                    }
                });
    }

    /**
     * 商品详情 用于初始化数据显示
     */
    private void getGoodDetailed() {

        // Loads one submission by goodsSubmissionId and fills the form. It is called only from
        // onCreate, for modes 2, 3 and 4.
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject dataObjecct = new JSONObject();
        dataObjecct.put("goodsSubmissionId", this.goodsSubmissionId);
        params.put("data", dataObjecct);

        String sign = ApiSignGateway.getSignAll(params, this, 2, this.getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String strEntity = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = null;
        body = RequestBody.create(mediaType, strEntity);

        UrlUtils urlUtils = new UrlUtils();
        // The response needs status OK and a data string holding the detail JSON. The two picture
        // lists inside it are JSON strings of their own and are parsed a second time.
        OkGo.<String>post(urlUtils.api_gateway_goodsDetails, true, true, this)
                .tag(urlUtils.api_gateway_generateBarcode)
                .upRequestBody(body)
                .paramsObject(params)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean returnBeans = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = returnBeans.getMessage();
                            if (!StringUtils.isEmpty(returnBeans.getStatus()) && returnBeans.getStatus().equals("OK")) {
                                String dataObjectStr = returnBeans.getData();
                                if (!StringUtils.isEmpty(dataObjectStr)) {

                                    GoodManagerDetailedBean goodManagerDetailedBean = JSONObject.parseObject(dataObjectStr, new TypeReference<GoodManagerDetailedBean>() {
                                    });
                                    if (goodManagerDetailedBean != null) {

                                        //清空 图片信息
                                        if (datasBase != null && datasBase.size() > 0) {
                                            // Both grid lists are cleared in place, so the
                                            // adapters keep pointing at them.
                                            datasBase.clear();
                                        }

                                        if (datasDetailed != null && datasDetailed.size() > 0) {
                                            datasDetailed.clear();
                                        }
                                        // basePicList is what showPic previews for the main grid, so it is rebuilt
                                        // from this same response.
                                        basePicList.clear();

                                        //基础信息图片
                                        String oldGoodsPriceImgStr = goodManagerDetailedBean.getOldGoodsPriceImg();
                                        if (!StringUtils.isEmpty(oldGoodsPriceImgStr)) {

                                            List<GoodManagerPicBean> goodsPriceImgs = JSONObject.parseObject(oldGoodsPriceImgStr, new TypeReference<List<GoodManagerPicBean>>() {
                                            });
                                            if (goodsPriceImgs != null && goodsPriceImgs.size() > 0) {
                                                basePicList.addAll(goodsPriceImgs);
                                                // Each stored picture becomes a grid row with path
                                                // and url both set to its address and picId stored
                                                // as a String, which delete later reads with a
                                                // String cast. A record without an address stays in
                                                // basePicList but gets no grid row.
                                                for (int i = 0; i < basePicList.size(); i++) {
                                                    GoodManagerPicBean goodsAimg = basePicList.get(i);
                                                    if (goodsAimg != null) {
                                                        String netImgUrl = goodsAimg.getAccessUrl();
                                                        //图片id
                                                        int picId = goodsAimg.getGoodsSubmissionAccessoryId();
                                                        if (!StringUtils.isEmpty(netImgUrl)) {
                                                            Map<String, Object> rol = new HashMap<String, Object>();
                                                            rol.put("path", netImgUrl);
                                                            rol.put("url", netImgUrl);
                                                            rol.put("picId", picId + "");
                                                            datasBase.add(rol);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // detailedPicList is rebuilt the same way, and it backs
                                        // showPic for the detail grid.
                                        detailedPicList.clear();
                                        //详情信息图片
                                        String oldGoodsImgs = goodManagerDetailedBean.getOldGoodsImg();
                                        if (!StringUtils.isEmpty(oldGoodsImgs)) {

                                            List<GoodManagerPicBean> goodsImgs = JSONObject.parseObject(oldGoodsImgs, new TypeReference<List<GoodManagerPicBean>>() {
                                            });
                                            if (goodsImgs != null && goodsImgs.size() > 0) {
                                                detailedPicList.addAll(goodsImgs);
                                                for (int i = 0; i < detailedPicList.size(); i++) {
                                                    GoodManagerPicBean goodsAimg = detailedPicList.get(i);
                                                    if (goodsAimg != null) {
                                                        String netImgUrl = goodsAimg.getAccessUrl();
                                                        //图片id
                                                        int picId = goodsAimg.getGoodsSubmissionAccessoryId();
                                                        if (!StringUtils.isEmpty(netImgUrl)) {
                                                            Map<String, Object> rol = new HashMap<String, Object>();
                                                            rol.put("path", netImgUrl);
                                                            rol.put("url", netImgUrl);
                                                            rol.put("picId", picId + "");
                                                            datasDetailed.add(rol);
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


                                        /**************************************************************************/
                                        String goodsNamed = goodManagerDetailedBean.getGoodsName();
                                        if (!StringUtils.isEmpty(goodsNamed)) {

                                            // The name goes to the input and to both read-only
                                            // labels, so either mode shows it.
                                            etGoodName.setText(goodsNamed);
                                            tvOnlyGoodName.setText(goodsNamed);
                                            tvOnlyGoodName2.setText(goodsNamed);
                                        } else {
                                            etGoodName.setText("");
                                            tvOnlyGoodName.setText("");
                                            tvOnlyGoodName2.setText("");
                                        }
                                        String barCode = goodManagerDetailedBean.getBarCode();
                                        // A stored barcode is copied only in edit and view modes.
                                        // A clone leaves the barcode field as it was, and a record
                                        // without a barcode clears the field.
                                        if (!StringUtils.isEmpty(barCode)) {
                                            if (operateType == 2 || operateType == 4) {
                                                tvGoodQr.setText(barCode);
                                            }
                                        } else {
                                            tvGoodQr.setText("");
                                        }
                                        String deliveryWay = goodManagerDetailedBean.getDeliveryWayList();
                                        int agentPurchaseMinNum = goodManagerDetailedBean.getAgentPurchaseMinNum();
                                        int agentPurchaseFreightType = goodManagerDetailedBean.getAgentPurchaseFreightType();
                                        // The agent fields are display only. The minimum count is
                                        // shown as a number, freight type 1 shows 到付 and any other
                                        // value shows 包邮, and both fields are disabled in every
                                        // mode.
                                        etAgentZhicaiNum.setText(agentPurchaseMinNum + "");
                                        etAgentZhicaiType.setText(agentPurchaseFreightType == 1 ? "到付" : "包邮");
                                        etAgentZhicaiNum.setEnabled(false);
                                        etAgentZhicaiType.setEnabled(false);
                                        if (!TextUtils.isEmpty(deliveryWay)) {
                                            String deliveryWayStr = "";
                                            StringBuffer stringBuffer = new StringBuffer();
                                            // Builds a comma-joined label from digit codes found
                                            // with contains on the raw string: 0 总部集采, 1 一件代发, 5
                                            // 代理商直采, 6 代理商自拓. For example, 0,1,5 contains 0, 1 and
                                            // 5 but not 6, and becomes 总部集采,一件代发,代理商直采.
                                            if (deliveryWay.contains("0")) {
                                                stringBuffer.append("总部集采");
                                                if (deliveryWay.contains("1")) {
                                                    stringBuffer.append(",一件代发");
                                                    if (deliveryWay.contains("5")) {
                                                        stringBuffer.append(",代理商直采");
                                                        if (deliveryWay.contains("6")) {
                                                            stringBuffer.append(",代理商自拓");
                                                        }
                                                    } else {
                                                        if (deliveryWay.contains("6")) {
                                                            stringBuffer.append(",代理商自拓");
                                                        }
                                                    }
                                                } else {
                                                    if (deliveryWay.contains("5")) {
                                                        stringBuffer.append(",代理商直采");
                                                        if (deliveryWay.contains("6")) {
                                                            stringBuffer.append(",代理商自拓");
                                                        }
                                                    } else {
                                                        if (deliveryWay.contains("6")) {
                                                            stringBuffer.append(",代理商自拓");
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Without 0, the first label found starts the text
                                                // without a leading comma.
                                                if (deliveryWay.contains("1")) {
                                                    stringBuffer.append("一件代发");
                                                    if (deliveryWay.contains("5")) {
                                                        stringBuffer.append(",代理商直采");
                                                    } else {
                                                        if (deliveryWay.contains("6")) {
                                                            stringBuffer.append(",代理商自拓");
                                                        }
                                                    }
                                                } else {
                                                    if (deliveryWay.contains("5")) {
                                                        stringBuffer.append("代理商直采");
                                                    } else {
                                                        if (deliveryWay.contains("6")) {
                                                            stringBuffer.append("代理商自拓");
                                                        }
                                                    }
                                                }
                                            }
                                            deliveryWayStr = stringBuffer.toString();
                                            tvSendType.setText(deliveryWayStr);
                                        }
                                        //代发条件
                                        String substituteConditions = goodManagerDetailedBean.getSubstituteConditions();
                                        if (!StringUtils.isEmpty(substituteConditions)) {
                                            etGoodDaifaTj.setText(substituteConditions);
                                        } else {
                                            etGoodDaifaTj.setText("");
                                        }
                                        //供货价 double
                                        double supplyPrice = goodManagerDetailedBean.getSupplyPrice();

                                        // The supply price arrives as a double and is shown
                                        // through MoneyUtils.formatDouble.
                                        etGoodGonghuojia.setText(MoneyUtils.formatDouble(supplyPrice));

                                        //库存单位 0:件 1:瓶 2:装 3:箱 4:袋
                                        erpStockUnit = goodManagerDetailedBean.getErpStockUnit();
                                        // Codes 0 to 4 map to the same labels, in the same order,
                                        // as the stock-unit picker, so picking index 3 and loading
                                        // code 3 both show 箱. Any other code is shown as its
                                        // number.
                                        if (erpStockUnit == 0) {
                                            tvGoodStockDw.setText("件");
                                        } else if (erpStockUnit == 1) {
                                            tvGoodStockDw.setText("瓶");
                                        } else if (erpStockUnit == 2) {
                                            tvGoodStockDw.setText("装");
                                        } else if (erpStockUnit == 3) {
                                            tvGoodStockDw.setText("箱");
                                        } else if (erpStockUnit == 4) {
                                            tvGoodStockDw.setText("袋");
                                        } else {
                                            tvGoodStockDw.setText(erpStockUnit + "");
                                        }
                                        //库存 int
                                        int stock = goodManagerDetailedBean.getStock();
                                        etGoodStock.setText(stock + "");

                                        //生产日期
                                        String productionDate = goodManagerDetailedBean.getProductionDate();
                                        // Setting the date fires its watcher, which moves focus to
                                        // the shelf-life day field.
                                        etGoodScrq.setText(productionDate);
                                        //保质期设置 0无 1有
                                        expirationType = goodManagerDetailedBean.getExpirationType();
                                        // setChecked fires the rgBzq listener, which sets
                                        // expirationType again and shows or hides the day and
                                        // expiry rows. The visibility calls here repeat that for
                                        // the expiry row.
                                        if (expirationType == 1) {
                                            //有保质期
                                            rbGoodBzqShi.setChecked(true);
                                            tvBzq.setText("是");
                                            viewLineDqrq.setVisibility(View.VISIBLE);
                                            trDqrq.setVisibility(View.VISIBLE);

                                        } else {
                                            rbGoodBzqFou.setChecked(true);
                                            tvBzq.setText("否");
                                            viewLineDqrq.setVisibility(View.GONE);
                                            trDqrq.setVisibility(View.GONE);
                                        }
                                        String expirationDays = goodManagerDetailedBean.getExpirationDays();
                                        if (!StringUtils.isEmpty(expirationDays)) {
                                            // Setting the day count fires its watcher, which
                                            // recomputes the expiry date from the production date.
                                            // The stored expiry date is written next, so it
                                            // replaces the computed value.
                                            etGoodTxbzq.setText(expirationDays);
                                        } else {
                                            etGoodTxbzq.setText("");
                                        }
                                        //到期日期
                                        String expirationDate = goodManagerDetailedBean.getExpirationDate();
                                        if (!StringUtils.isEmpty(expirationDate)) {
                                            etGoodDqrq.setText(expirationDate);
                                        } else {
                                            etGoodDqrq.setText("");
                                        }


                                        //是否含税 0不含税 1含税
                                        isTaxIncluded = goodManagerDetailedBean.getIsTaxIncluded();
                                        if (isTaxIncluded == 1) {
                                            // Checking a tax button fires the rgHs listener, which
                                            // shows or hides the tax-price row and sets
                                            // isTaxIncluded to the same value.
                                            rbGoodHsShi.setChecked(true);
                                            tvHs.setText("是");
                                        } else {
                                            rbGoodHsFou.setChecked(true);
                                            tvHs.setText("否");
                                        }

                                        //含税价
                                        double taxPrice = goodManagerDetailedBean.getTaxPrice();
                                        // The tax price is filled even when tax is not included.
                                        // goodSave leaves it out in that case.
                                        etGoodHsj.setText("" + MoneyUtils.formatDouble(taxPrice));


                                        //是否包邮 0不包邮 1包邮
                                        isFreeShipping = goodManagerDetailedBean.getIsFreeShipping();
                                        if (isFreeShipping == 1) {
                                            // Checking a free-shipping button fires the rgBy
                                            // listener, so isFreeShipping and the conditions row
                                            // follow the stored value.
                                            rbGoodByShi.setChecked(true);
                                            tvBy.setText("是");
                                        } else {
                                            rbGoodByFou.setChecked(true);
                                            tvBy.setText("否");
                                        }

                                        String freeShippingConditions = goodManagerDetailedBean.getFreeShippingConditions();
                                        if (!StringUtils.isEmpty(freeShippingConditions)) {
                                            etGoodTxbytj.setText(freeShippingConditions);
                                        } else {
                                            etGoodTxbytj.setText("");
                                        }


                                        //箱规
                                        String casesGauge = goodManagerDetailedBean.getCasesGauge();
                                        if (!StringUtils.isEmpty(casesGauge)) {
                                            // The case spec goes to both the stepper field and the
                                            // read-only label.
                                            etGoodXgInput.setText(casesGauge);
                                            tvXgShow.setText(casesGauge);
                                        } else {
                                            etGoodXgInput.setText("");
                                            tvXgShow.setText("");
                                        }
                                        //规格
                                        String specification = goodManagerDetailedBean.getSpecification();
                                        if (!StringUtils.isEmpty(specification)) {
                                            etGoodGuige.setText(specification);
                                        } else {
                                            etGoodGuige.setText("");
                                        }
                                        //型号
                                        String model = goodManagerDetailedBean.getModel();
                                        if (!StringUtils.isEmpty(model)) {
                                            etGoodXh.setText(model);
                                        } else {
                                            etGoodXh.setText("");
                                        }
                                        //重量
                                        String weight = goodManagerDetailedBean.getWeight();
                                        if (!StringUtils.isEmpty(weight)) {
                                            etGoodZhongliang.setText(weight);
                                        } else {
                                            etGoodZhongliang.setText("");
                                        }

                                        //商品尺寸长
                                        String changDuStr = goodManagerDetailedBean.getExtent();
                                        //商品尺寸宽
                                        String kuanDuStr = goodManagerDetailedBean.getWidth();
                                        //商品尺寸高
                                        String gaoDuStr = goodManagerDetailedBean.getHeight();

                                        if (!StringUtils.isEmpty(changDuStr)) {
                                            // Empty stored sizes clear the matching field instead
                                            // of leaving earlier text in place.
                                            etGoodChang.setText(changDuStr);
                                        } else {
                                            etGoodChang.setText("");
                                        }
                                        if (!StringUtils.isEmpty(kuanDuStr)) {
                                            etGoodKuan.setText(kuanDuStr);
                                        } else {
                                            etGoodKuan.setText("");
                                        }
                                        if (!StringUtils.isEmpty(gaoDuStr)) {
                                            etGoodGao.setText(gaoDuStr);
                                        } else {
                                            etGoodGao.setText("");
                                        }


                                        /*************************************************/

                                        //审核状态 0、待提报 1、审核中 2、审核通过 3、审核拒绝
                                        switch (submissionReviewState) {
                                            case 0:
                                                // States 0 and 3 offer clone, delete, edit and
                                                // submit. States 1 and 2 offer only clone, in the
                                                // fourth slot, and the other three slots become
                                                // invisible but still take space. Any other state
                                                // leaves the labels unchanged. The state comes from
                                                // the intent extras, not from this response.
                                                tvState.setText("待提报");
                                                //克隆 删除 修改 提报
                                                tvOrderOne.setVisibility(android.view.View.VISIBLE);
                                                tvOrderOne.setText("克隆");

                                                tvOrderTwo.setVisibility(android.view.View.VISIBLE);
                                                tvOrderTwo.setText("删除");

                                                tvOrderThree.setVisibility(android.view.View.VISIBLE);
                                                tvOrderThree.setText("修改");

                                                tvOrderForth.setVisibility(android.view.View.VISIBLE);
                                                tvOrderForth.setText("提报");
                                                break;
                                            case 1:
                                                tvState.setText("审核中");
                                                //克隆
                                                tvOrderForth.setVisibility(android.view.View.VISIBLE);
                                                tvOrderForth.setText("克隆");

                                                tvOrderOne.setVisibility(android.view.View.INVISIBLE);
                                                tvOrderTwo.setVisibility(android.view.View.INVISIBLE);
                                                tvOrderThree.setVisibility(android.view.View.INVISIBLE);
                                                break;
                                            case 2:
                                                tvState.setText("审核通过");

                                                //克隆
                                                tvOrderForth.setVisibility(android.view.View.VISIBLE);
                                                tvOrderForth.setText("克隆");

                                                tvOrderOne.setVisibility(android.view.View.INVISIBLE);
                                                tvOrderTwo.setVisibility(android.view.View.INVISIBLE);
                                                tvOrderThree.setVisibility(android.view.View.INVISIBLE);
                                                break;
                                            case 3:
                                                tvState.setText("审核拒绝");
                                                //克隆 删除 修改 提报
                                                tvOrderOne.setVisibility(android.view.View.VISIBLE);
                                                tvOrderOne.setText("克隆");

                                                tvOrderTwo.setVisibility(android.view.View.VISIBLE);
                                                tvOrderTwo.setText("删除");

                                                tvOrderThree.setVisibility(android.view.View.VISIBLE);
                                                tvOrderThree.setText("修改");

                                                tvOrderForth.setVisibility(android.view.View.VISIBLE);
                                                tvOrderForth.setText("提报");

                                                break;
                                        }
                                        // Edit and clone hide all four labels, so only view mode
                                        // keeps them.
                                        if (operateType == 3 || operateType == 2) {
                                            tvOrderOne.setVisibility(android.view.View.GONE);
                                            tvOrderTwo.setVisibility(android.view.View.GONE);
                                            tvOrderThree.setVisibility(android.view.View.GONE);
                                            tvOrderForth.setVisibility(android.view.View.GONE);
                                        }

                                        // editWidget runs last, after every field is filled, so
                                        // the swap to read-only labels shows the loaded values.
                                        editWidget();
                                    }
                                }
                            } else {
                                MessageDialog.show(AddGoodInfoActivity.this, "", "\n" + message);
                            }

                        } catch (Exception ex) {
                            MessageDialog.show(AddGoodInfoActivity.this, "", "\n数据解析异常！");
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
                        WaitDialog.show(AddGoodInfoActivity.this, "获取中");

                    }
                });


    }

    /**
     * Pushes onlyShow to both adapters and swaps editable controls for read-only labels, or back
     * again. It is called only after the details load, so in add mode the layout's starting
     * visibility stays in force.
     */
    private void editWidget() {
        gridViewAddImgesAdpterDetailed.setOnlyShow(onlyShow);
        gridViewAddImgesAdpterDetailed.notifyDataSetChanged();
        gridViewAddImgesAdpterBase.setOnlyShow(onlyShow);
        gridViewAddImgesAdpterBase.notifyDataSetChanged();
        if (onlyShow) {
            tvTipSize1.setVisibility(View.GONE);
            tvTipSize2.setVisibility(View.GONE);
            tvGoodQrNo.setVisibility(View.GONE);
            tvOnlyGoodName.setVisibility(View.VISIBLE);
            tvOnlyGoodName2.setVisibility(View.VISIBLE);
            viewLineGoodName.setVisibility(View.GONE);
            trGoodName.setVisibility(View.GONE);
            tvSendType.setVisibility(View.VISIBLE);
            rgSendType.setVisibility(View.GONE);

            tvBzq.setVisibility(View.VISIBLE);
            rgBzq.setVisibility(View.GONE);
            tvBy.setVisibility(View.VISIBLE);
            rgBy.setVisibility(View.GONE);
            tvHs.setVisibility(View.VISIBLE);
            rgHs.setVisibility(View.GONE);
            llXg.setVisibility(View.GONE);
            tvXgShow.setVisibility(View.VISIBLE);
            // In view mode the weight field loses its hint and its stretch and is centered, with a
            // left margin taken from TDevice.pxTodip with 15. The three size fields become
            // wrap-content and centered.
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = (float) 0.0;
            params.gravity = Gravity.CENTER;
            params.leftMargin = (int) TDevice.pxTodip(getResources(), 15);
            etGoodZhongliang.setHint("");
            etGoodZhongliang.setLayoutParams(params);

            android.widget.LinearLayout.LayoutParams params1 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            android.widget.LinearLayout.LayoutParams params2 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            android.widget.LinearLayout.LayoutParams params3 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.CENTER;
            params2.gravity = Gravity.CENTER;
            params3.gravity = Gravity.CENTER;
            etGoodChang.setLayoutParams(params1);
            etGoodKuan.setLayoutParams(params2);
            etGoodGao.setLayoutParams(params3);
        } else {
            tvTipSize1.setVisibility(View.VISIBLE);
            tvTipSize2.setVisibility(View.VISIBLE);
            tvGoodQrNo.setVisibility(View.VISIBLE);
            tvOnlyGoodName.setVisibility(View.GONE);
            tvOnlyGoodName2.setVisibility(View.GONE);
            viewLineGoodName.setVisibility(View.VISIBLE);
            trGoodName.setVisibility(View.VISIBLE);
            tvSendType.setVisibility(View.GONE);
            rgSendType.setVisibility(View.VISIBLE);

            tvBzq.setVisibility(View.GONE);
            rgBzq.setVisibility(View.VISIBLE);
            tvBy.setVisibility(View.GONE);
            rgBy.setVisibility(View.VISIBLE);
            tvHs.setVisibility(View.GONE);
            rgHs.setVisibility(View.VISIBLE);
            llXg.setVisibility(View.VISIBLE);
            tvXgShow.setVisibility(View.GONE);
            // While editing, the weight field fills its row with weight 1, and the length, width
            // and height fields share their row equally at weight 1 each.
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = (float) 1.0;
            params.gravity = Gravity.CENTER;
            etGoodZhongliang.setHint("填写重量");
            etGoodZhongliang.setLayoutParams(params);

            android.widget.LinearLayout.LayoutParams params1 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            android.widget.LinearLayout.LayoutParams params2 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            android.widget.LinearLayout.LayoutParams params3 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.CENTER;
            params1.weight = (float) 1.0;

            params2.gravity = Gravity.CENTER;
            params2.weight = (float) 1.0;
            params3.gravity = Gravity.CENTER;
            params3.weight = (float) 1.0;
            etGoodChang.setLayoutParams(params1);
            etGoodKuan.setLayoutParams(params2);
            etGoodGao.setLayoutParams(params3);

        }
    }

    /**
     * Type 1 removes an entry from the base grid and, when it came from the server in edit mode,
     * queues its picId for deleteImgs. Type 2 only removes the entry from the detail grid. position must be a
     * valid index into the chosen list.
     */
    @Override
    public void delete(int position, int type) {
        if (type == 1) {
            Map<String, Object> map = datasBase.get(position);
            if (operateType == 2 && map != null && map.containsKey("picId")) {
                String picId = (String) map.get("picId");
                if (!StringUtils.isEmpty(picId)) {
                    deletePicIds.add(picId);
                }
            }
            datasBase.remove(position);
            gridViewAddImgesAdpterBase.notifyDataSetChanged();
        } else if (type == 2) {
            Map<String, Object> map = datasDetailed.get(position);
            datasDetailed.remove(position);
            gridViewAddImgesAdpterDetailed.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Each label passes its own text, so the action depends on the text getGoodDetailed gave
        // it, not on which slot was tapped.
        switch (v.getId()) {
            case R.id.tv_order_one:
                buttonOperate(tvOrderOne.getText().toString());
                break;
            case R.id.tv_order_two:
                buttonOperate(tvOrderTwo.getText().toString());
                break;
            case R.id.tv_order_three:
                buttonOperate(tvOrderThree.getText().toString());
                break;
            case R.id.tv_order_forth:
                buttonOperate(tvOrderForth.getText().toString());
                break;
        }
    }

    /**
     * Clone and edit open AddGoodActivity with operateType 3 or 2 and the same submission id, then
     * close this page. Delete and submit ask for confirmation first. Empty text, or text that
     * matches none of the four labels, does nothing.
     */
    private void buttonOperate(String message) {
        if (!StringUtils.isEmpty(message)) {
            if (message.equals("克隆")) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodsSubmissionId", this.goodsSubmissionId);
                bundle.putInt("submissionReviewState", this.submissionReviewState);
                // The clone bundle also carries the submission state, which the edit bundle does
                // not.
                bundle.putInt("operateType", 3);
                Intent intent = new Intent(this, AddGoodActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(this);
            } else if (message.equals("删除")) {
                SelectDialog.show(this, "", "\n确定要删除吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteGood(goodsSubmissionId);

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            } else if (message.equals("修改")) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodsSubmissionId", this.goodsSubmissionId);
                bundle.putInt("operateType", 2);
                Intent intent = new Intent(this, AddGoodActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(this);
            } else if (message.equals("提报")) {
                SelectDialog.show(this, "", "\n确定要提报吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSubmission(goodsSubmissionId);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }


        }
    }

    /**
     * 删除
     *
     * @param goodsSubmissionId 提报单据id
     */
    private void deleteGood(int goodsSubmissionId) {
        // Deletes the submission through the gateway, sending goodsSubmissionId and userId. The
        // body comes from mapToBody(params), and the request carries the header apply set to 1.
        Map<String, Object> params = new HashMap<String, Object>();

        JSONObject dataObjecct = new JSONObject();
        dataObjecct.put("goodsSubmissionId", goodsSubmissionId);
        dataObjecct.put("userId", this.getUserCode());

        params.put("data", dataObjecct);

        String sign = ApiSignGateway.getSignAll(params, this, 2, this.getAuthorizationAccessToken(), true);

        params.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_deleteSubmission;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .paramsObject(params)
                .upRequestBody(mapToBody(params))
                .headers("apply", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gateReturn = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int gateCode = gateReturn.getCode();
                            String msg = gateReturn.getMessage();
                            // Code 2000 with status OK marks success. The refresh flags are set at
                            // once and only the close waits 1200 ms. A status other than OK shows
                            // its message in a tip, and 99204 and other codes follow the same
                            // paths as in goodSave.
                            if (gateCode == 2000) {

                                if (!StringUtils.isEmpty(gateReturn.getStatus()) && gateReturn.getStatus().equals("OK")) {
                                    TipDialog.show(AddGoodInfoActivity.this, "删除成功", 3);
                                    //更新在库中的状态
                                    SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                                    supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(0, true);
                                    supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(1, true);
                                    supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(2, true);
                                    supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(3, true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(1002);
                                            AppManager.getAppManager().finishActivity(AddGoodInfoActivity.this);
                                        }
                                    }, 1200);
                                } else {
                                    TipDialog.show(AddGoodInfoActivity.this, "" + msg, 3);
                                }
                            } else if (gateCode == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(AddGoodInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                                        supplierApplication.imdata.setUserLoginState(false);
                                        gotoActivity(AddGoodInfoActivity.this, LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(AddGoodInfoActivity.this, "", "\n" + msg);
                            }


                        } catch (Exception ex) {
                            MessageDialog.show(AddGoodInfoActivity.this, "", "\n数据解析异常！");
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
                        WaitDialog.show(AddGoodInfoActivity.this, "订单查询中");
                    }
                });
    }

    /**
     * 提报
     *
     * @param goodsSubmissionId 提报单据id
     */
    private void submitSubmission(int goodsSubmissionId) {
        // Submits the submission, using the same request shape and result handling as deleteGood
        // but the submit endpoint.
        Map<String, Object> params = new HashMap<String, Object>();

        JSONObject dataObjecct = new JSONObject();
        dataObjecct.put("goodsSubmissionId", goodsSubmissionId);
        dataObjecct.put("userId", this.getUserCode());

        params.put("data", dataObjecct);

        String sign = ApiSignGateway.getSignAll(params, this, 2, this.getAuthorizationAccessToken(), true);

        params.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String url = urlUtils.api_gateway_submitSubmission;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .paramsObject(params)
                .upRequestBody(mapToBody(params))
                .headers("apply", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean gateReturn = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int gateCode = gateReturn.getCode();
                            String msg = gateReturn.getMessage();
                            if (gateCode == 2000) {

                                if (!StringUtils.isEmpty(gateReturn.getStatus()) && gateReturn.getStatus().equals("OK")) {
                                    TipDialog.show(AddGoodInfoActivity.this, "提报成功", 3);
                                    //更新在库中的状态
                                    SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                                    supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(0, true);
                                    supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(1, true);
                                    supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(2, true);
                                    supplierApplication.imdata.setManagemenGoodsIsRefreshUserInfo(3, true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(1002);
                                            AppManager.getAppManager().finishActivity(AddGoodInfoActivity.this);
                                        }
                                    }, 1200);
                                } else {
                                    TipDialog.show(AddGoodInfoActivity.this, "" + msg, 3);
                                }
                            } else if (gateCode == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(AddGoodInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SupplierApplication supplierApplication = (SupplierApplication) getApplicationContext();
                                        supplierApplication.imdata.setUserLoginState(false);
                                        gotoActivity(AddGoodInfoActivity.this, LoginActivity.class);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                            } else {
                                WaitDialog.dismiss();
                                MessageDialog.show(AddGoodInfoActivity.this, "", "\n" + msg);
                            }
                        } catch (Exception ex) {
                            MessageDialog.show(AddGoodInfoActivity.this, "", "\n数据解析异常！");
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
                        WaitDialog.show(AddGoodInfoActivity.this, "订单查询中");
                    }
                });
    }

    /**
     * Single-column picker over 件, 瓶, 装, 箱, 袋. The chosen index becomes erpStockUnit, so the list
     * order must match the unit codes that goodSave sends and getGoodDetailed maps back.
     */
    private void showStockDwBottomDialog() {
        if (isSoftShowing()) {
            //强制隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        List<String> stockDwList = new ArrayList<>();
        //库存单位 0:件 1:瓶 2:装 3:箱 4:袋
        Map<Integer, String> stockDw = new LinkedHashMap<Integer, String>();
        stockDwList.add("件");
        stockDwList.add("瓶");
        stockDwList.add("装");
        stockDwList.add("箱");
        stockDwList.add("袋");
        stockDw.put(0, "0");
        stockDw.put(1, "1");
        stockDw.put(2, "2");
        stockDw.put(3, "3");
        stockDw.put(4, "4");
        /**
         * 注意：下面这个类不是 new OptionsPickerView(this); 而是 new OptionsPickerBuilder(this, listener).build；
         * 下面这个类里面没有 setSelectOptions 和 show功能，需要前面的 OptionsPickerBuilder setSubmitText等等功能。
         * 有些属性新版没有了，例如 setCyclic(false);
         */
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //库存单位 0:件 1:瓶 2:装 3:箱 4:袋
                if (stockDwList != null && stockDwList.size() > 0) {
                    // Choosing 箱 gives options1 3, which shows 箱 and sets erpStockUnit to 3.
                    String stockDwStrInfo = stockDwList.get(options1);
                    if (!StringUtils.isEmpty(stockDwStrInfo)) {
                        tvGoodStockDw.setText(stockDwStrInfo);
                        erpStockUnit = options1;
                    } else {
                        tvGoodStockDw.setText("");
                        erpStockUnit = 0;
                    }
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
            }
        }).build();
        pvOptions.setNPicker(stockDwList, null, null);
        // The wheel always opens on the first entry, not on the unit currently shown.
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setTitleText("选择库存单位");
        pvOptions.show();

    }

    /**
     * 查看图片
     *
     * @param position 点击的位置
     * @param parent   图片所在的列表
     */
    private void showPic(int position, AdapterView<?> parent) {
        // Rebuilds the preview list from the tapped grid's pictures on every tap. With no pictures it
        // shows a toast instead. The tapped position is used as the start index.
        if (mThumbViewInfoList != null && mThumbViewInfoList.size() > 0) {
            mThumbViewInfoList.clear();
        }
        // The grid is told apart by reference. Any parent other than gwDetailed uses the base
        // list.
        List<GoodManagerPicBean> pics = parent == gwDetailed ? detailedPicList : basePicList;
        if (pics != null && pics.size() > 0) {
            //填充图片
            for (int i = 0; i < pics.size(); i++) {
                GoodManagerPicBean regBean = pics.get(i);
                if (regBean != null) {
                    String url = regBean.getAccessUrl();
                    ThumbViewInfo info = new ThumbViewInfo(url);
                    mThumbViewInfoList.add(info);
                }
            }

            //点击后 打开图片细节展示
            Rect bounds = new Rect();
            if (parent != null) {
                // findViewById returns the first iv_image view under the grid. Its on-screen
                // rectangle is stored on the entry at position and used for the zoom animation, so
                // position must be a valid index into the preview list.
                View thumbView = parent.findViewById(R.id.iv_image);
                if (thumbView != null) {
                    // 图片选中后 将大图放到屏幕中央
                    if (thumbView != null) {
                        thumbView.getGlobalVisibleRect(bounds);
                        int index = position;
                        mThumbViewInfoList.get(index).setBounds(bounds);
                    }
                }
            }

            if (mThumbViewInfoList.size() > 0) {
                // Opens ImageLookActivity with dot indicators, starting at the tapped picture.
                GPreviewBuilder.from(this)
                        .to(ImageLookActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        } else {
            Toasty.info(this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * 和当前页面无关系的软件盘 显示还是隐藏
     *
     * @return 软键盘是否显示
     */
    private boolean isSoftShowing() {

        //获取当前屏幕的大小
        int screenHeight = this.getWindow().getDecorView().getHeight();

        //获取View可见区域的bottom
        Rect rect = new Rect();

        // Treats the keyboard as open when the visible frame ends above two thirds of the decor
        // view height. For example, a height of 1920 gives 1280: a visible bottom of 1000 counts
        // as open, while 1800 with only a navigation bar counts as closed.
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        return screenHeight * 2 / 3 > rect.bottom;
    }

}
