/*
 * Abstract base screen that wraps every subclass layout in a shared title bar and supplies helpers
 * for session data, date strings, navigation, payment and date-range pickers. onCreate builds an
 * outer root chosen by the static rootLayoutType, inflates the matching title layout into it and
 * adds an inner vertical container. The overridden setContentView then fills that container with
 * the subclass layout and installs the root as the window content. Title-bar clicks call the
 * abstract callbacks, picker results go out through the ITimeChoose listener, and user data comes
 * from the SupplierApplication's imdata store. setTitleLayoutType must run before an activity's
 * onCreate for the type to apply, and the title setters need onCreate to have run first.
 */
package com.seldenix.space.zh3721.supplier.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.CustomProgressDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.utils.DateUtils;
import com.seldenix.space.zh3721.supplier.utils.SerializableHashMap;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import me.yokeyword.fragmentation.SupportActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * Subclasses must call super.onCreate before setContentView, because setContentView inflates into
 * mContentView, which exists only after initDectorView has run from onCreate.
 */
public abstract class SkiActivity extends SupportActivity {
    /**
     * Static, so one value is shared by every instance: whatever setTitleLayoutType last stored is
     * used by each activity created afterwards. Values 1 to 4 are handled; any other value matches
     * no case in onCreate, initDectorView or setContentView, so no root, container or toolbar is
     * built.
     */
    private static int rootLayoutType = 1;
    /**
     * Outer root used only when rootLayoutType is 1; the title bar and the content container are
     * stacked inside it.
     */
    private FrameLayout mFrameLayoutDectorView = null;
    /**
     * Outer root used when rootLayoutType is 2, 3 or 4; a vertical layout with the title bar first
     * and the content container below it.
     */
    private LinearLayout mLinearLayoutRootView = null;
    /**
     * Vertical container that receives the subclass layout in setContentView; it is created with
     * weight 1 so it fills the space the root leaves over.
     */
    private LinearLayout mContentView = null;
    private ImageButton ivLeftMenu;
    private ImageView ivRightMenu;
    private TextView btnTitleSave;
    private TextView btnTitleSave2;
    private TextView btnTitleCacle;
    private TextView tvTitle;
    private ImageView ivTitleShow;
    private Toolbar mtoolBar;
    private ImageButton ibLeftHomeMenu;
    private ImageButton ibRightHomeMenu;
    private EditText etBasetitleSearch;
    private LinearLayout ll_basetitle_second = null;
    private LinearLayout ll_base_top;

    /**
     * Looked up in initToolBar and set to GONE there; the getter lets a subclass show it again.
     */
    View viewBaseTitle;

    /**
     * Built once at the end of onCreate and reused by showProgressDialog and
     * dismissProgressDialog; both check for null, so calling them before onCreate does nothing.
     */
    private CustomProgressDialog mCustomProgressDialog;


    /**
     * initToolBar wires three of these to the title bar: backFinish to ivLeftMenu, btnCancle to
     * btnTitleCacle and btnSave to btnTitleSave. Each subclass must implement all four.
     */
    public abstract void backFinish();
    public abstract void rightMenu();
    public abstract void btnSave();
    public abstract void btnCancle();



    /**
     * Reads the static type once to build the root. For type 1 the null check is on the frame root
     * and for types 2 to 4 on the linear root, which in each case is the field initDectorView
     * fills for that type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       //创建视图之前初始化根布局
        switch (rootLayoutType){
            case 1:
                if (mFrameLayoutDectorView == null) {
                    initDectorView();
                }
                break;
            case 2:
                if (mLinearLayoutRootView == null) {
                    initDectorView();
                }
                break;
            case 3:
                if (mLinearLayoutRootView == null) {
                    initDectorView();
                }
                break;
            case 4:
                if (mLinearLayoutRootView == null) {
                    initDectorView();
                }
                break;
        }
        // Needs mtoolBar, which initToolBar sets while the root is built, so the root must be
        // built first. Home-as-up is switched off so the toolbar draws no up arrow of its own, and
        // back is handled by ivLeftMenu.
        setSupportActionBar(mtoolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);


        // Created after the views so that each activity owns one progress dialog for its whole
        // life.
        mCustomProgressDialog = new CustomProgressDialog(this, false, false);
    }


    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param colorid
     */
    public void setStatusBarColor(Activity activity, int colorid) {
        // colorid must be a color resource id, not an ARGB value; Resources.getColor resolves the
        // id and throws Resources.NotFoundException for an id it cannot find.
        int i = getResources().getColor(colorid);
        StatusBarCompat.setStatusBarColor(activity, i);
    }

    /**
     * title颜色
     *
     * @param colorid
     */
    public void setToolbarColor(int colorid) {
        // Takes a color resource id like setStatusBarColor, and needs onCreate to have set
        // mtoolBar.
        int i = getResources().getColor(colorid);
        mtoolBar.setBackgroundColor(i);
    }

    /**
     * Inflating with mContentView as root attaches the subclass views to it immediately. Each call
     * appends to mContentView without clearing it, so a second call stacks a second layout under
     * the first.
     */
    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, mContentView);
        // The switch reads rootLayoutType again, so the value must not change between this
        // activity's onCreate and this call, or the case may pick a root that was never built.
        switch (rootLayoutType){
            case 1:
                super.setContentView(mFrameLayoutDectorView);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Types 1 and 3 push the toolbar down by the status bar height. For example, a 72
                // px status bar gives a 72 px top margin; types 2 and 4 use a zero margin.
                params1.setMargins(0, getStatusBarHeight(), 0, 0);
                mtoolBar.setLayoutParams(params1);
                break;
            case 2:
                super.setContentView(mLinearLayoutRootView);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.setMargins(0, 0, 0, 0);
                mtoolBar.setLayoutParams(params2);
                break;
            case 3:
                super.setContentView(mLinearLayoutRootView);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                params3.setMargins(0, getStatusBarHeight(), 0, 0);
                mtoolBar.setLayoutParams(params3);
                break;
            case 4:
                super.setContentView(mLinearLayoutRootView);
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                params4.setMargins(0, 0, 0, 0);
                mtoolBar.setLayoutParams(params4);
                break;
        }
    }

    /**
     * Holds the value returned by inflate with a root. LayoutInflater then returns the root itself
     * rather than the title layout, so the lookups below search the whole root view.
     */
    View titleView = null;

    /**
     * Types 1 and 2 share activity_base_title, type 3 uses activity_base_title_new and type 4
     * activity_base_title_new_white. Every chosen layout must contain the ids looked up here,
     * because a missing view is null and the setOnClickListener calls below would throw.
     */
    private void initToolBar() {

        switch (rootLayoutType){
            case 1:
                titleView = getLayoutInflater().inflate(R.layout.activity_base_title, mFrameLayoutDectorView);
                break;
            case 2:
                titleView = getLayoutInflater().inflate(R.layout.activity_base_title, mLinearLayoutRootView);
                break;
            case 3:
                titleView = getLayoutInflater().inflate(R.layout.activity_base_title_new, mLinearLayoutRootView);
                break;
            case 4:
                titleView = getLayoutInflater().inflate(R.layout.activity_base_title_new_white, mLinearLayoutRootView);
                break;
        }
        mtoolBar = titleView.findViewById(R.id.toolbar_base_title);
        ivLeftMenu = (ImageButton) titleView.findViewById(R.id.iv_back_left);
        ivRightMenu = (ImageView) titleView.findViewById(R.id.iv_menu_right);
        ibLeftHomeMenu = (ImageButton) titleView.findViewById(R.id.ib_left_home_menu);
        ibRightHomeMenu = (ImageButton) titleView.findViewById(R.id.ib_right_home_menu);
        btnTitleSave= (TextView)titleView.findViewById(R.id.btn_title_save);
        btnTitleSave2= (TextView)titleView.findViewById(R.id.btn_title_save2);
        btnTitleCacle= (TextView)titleView.findViewById(R.id.btn_title_cancle);
        tvTitle= (TextView)titleView.findViewById(R.id.tv_base_title);
        ll_basetitle_second = (LinearLayout) titleView.findViewById(R.id.ll_basetitle_second);
        etBasetitleSearch = (EditText) titleView.findViewById(R.id.et_basetitle_search);
        ll_base_top = (LinearLayout) titleView.findViewById(R.id.ll_base_top);
        ivTitleShow = (ImageView)titleView.findViewById(R.id.iv_title_show);

        ivLeftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backFinish();
            }
        });
        btnTitleCacle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCancle();
            }
        });
        btnTitleSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSave();
            }
        });
        // Clears the Toolbar's built-in title; visible title text goes through tvTitle instead.
        mtoolBar.setTitle("");

         viewBaseTitle = titleView.findViewById(R.id.view_base_title);
         // Hidden by default; getViewBaseTitle lets a subclass make it visible.
         viewBaseTitle.setVisibility(View.GONE);
    }

    public LinearLayout getLl_base_top() {
        return ll_base_top;
    }
    public TextView getBtnTitleSave2() {
        return btnTitleSave2;
    }

    public TextView getBtnTitleCacle() {
        return btnTitleCacle;
    }

    /**
     * Only ever shows the image; nothing in this class hides it again.
     */
    public void setIvTitleShow(){
        ivTitleShow.setVisibility(View.VISIBLE);
    }
    public Toolbar getToolbar(){
        return mtoolBar;
    }

    public View getViewBaseTitle() {
        return viewBaseTitle;
    }

    /**
     * Builds the outer root for the current type, then the content container, then attaches them
     * in an order that depends on the type. All three branches of the params switch give the same
     * weight-1, match-parent params, so the container's size does not depend on the type.
     */
    private void initDectorView() {
        switch (rootLayoutType){
            case 1:
                mFrameLayoutDectorView = new FrameLayout(this);
                mFrameLayoutDectorView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            case 2:
            case 3:
            case 4:
                mLinearLayoutRootView = new LinearLayout(this);
                mLinearLayoutRootView.setOrientation(LinearLayout.VERTICAL);
                // Weight 1 lets the linear root take all the height its parent offers.
                LinearLayout.LayoutParams paramsx = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                mLinearLayoutRootView.setLayoutParams(paramsx);
                break;
        }


        mContentView = new LinearLayout(this);
        LinearLayout.LayoutParams params;
        switch (rootLayoutType){
            case 1:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                break;
            case 2:
            case 3:
            case 4:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                break;
            default:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                break;
        }
        // Vertical, so a subclass layout with several top-level children stacks them top to
        // bottom.
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setLayoutParams(params);
        //Toolbar
        switch (rootLayoutType){
            // Type 1 adds the content first and the title afterwards, so the frame draws the title
            // on top of the content. Types 2 to 4 add the title first, so in the vertical root it
            // sits above the content.
            case 1:
                mFrameLayoutDectorView.addView(mContentView);
                initToolBar();
                break;
            case 2:
            case 3:
            case 4:
                initToolBar();
                mLinearLayoutRootView.addView(mContentView);
                break;
        }
    }

    /**
     *  true显示 false隐藏
     * @param left
     * @param right
     */
    public void showIvMenu(boolean left, boolean right, String title) {
        if (left){
            ivLeftMenu.setVisibility(View.VISIBLE);
            // decodeResource builds a new Bitmap on every call.
            ivLeftMenu.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.bg_back_gray));
            ivLeftMenu.setBackground(null);


        }
        else
            ivLeftMenu.setVisibility(View.INVISIBLE);

        if (right){
            ivRightMenu.setVisibility(View.VISIBLE);
        }
        else
            ivRightMenu.setVisibility(View.INVISIBLE);

        // Both branches make tvTitle visible and set the given text, so a null or empty title
        // still leaves the view visible; TextView shows null as empty text.
        if (title!=null&& title.length()>0){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        // Hidden whatever the flags are, so any earlier call that showed these views is undone.
        ll_basetitle_second.setVisibility(View.GONE);
        ibRightHomeMenu.setVisibility(View.GONE);
        ibLeftHomeMenu.setVisibility(View.GONE);
    }
    /**
     * Like the three-argument version, but it does not change the left icon unless whiteTitle is
     * true. The white style paints the toolbar white and the title black, sets the gray back icon,
     * makes the status bar white with the light-status-bar flag and recolors the right text
     * button. Otherwise only the toolbar is painted colorPrimary.
     */
    public void showIvMenu(boolean left, boolean right, String title,boolean whiteTitle,Activity activity) {
        if (left){
            ivLeftMenu.setVisibility(View.VISIBLE);
        }
        else
            ivLeftMenu.setVisibility(View.INVISIBLE);

        if (right){
            ivRightMenu.setVisibility(View.VISIBLE);
        }
        else
            ivRightMenu.setVisibility(View.INVISIBLE);

        if (title!=null&& title.length()>0){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        ll_basetitle_second.setVisibility(View.GONE);
        if (whiteTitle){
            mtoolBar.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ivLeftMenu.setImageResource(R.mipmap.bg_back_gray);
            ivLeftMenu.setBackground(null);
            // Written fully qualified because the other StatusBarCompat class is already imported
            // under the same simple name; the third argument sets the light-status-bar flag.
            com.githang.statusbar.StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);
            getRightTv().setTextColor(getResources().getColor(R.color.new_title_color));
        }else{
            mtoolBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        ibRightHomeMenu.setVisibility(View.GONE);
        ibLeftHomeMenu.setVisibility(View.GONE);
    }
    //显示返回 并按resId设置标题栏和状态栏颜色
    public void showIvMenuHasBack(boolean left, boolean right, String title, int resId) {
        if (left){
            ivLeftMenu.setVisibility(View.VISIBLE);
        }
        else
            ivLeftMenu.setVisibility(View.INVISIBLE);

        if (right){
            ivRightMenu.setVisibility(View.VISIBLE);
        }
        else
            ivRightMenu.setVisibility(View.INVISIBLE);

        if (title!=null&& title.length()>0){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        ll_basetitle_second.setVisibility(View.GONE);

        mtoolBar.setBackgroundColor(getResources().getColor(resId));


        ibRightHomeMenu.setVisibility(View.GONE);
        ibLeftHomeMenu.setVisibility(View.GONE);

        setStatusBarColor(this,resId);
        // Always sets the gray back icon here, even when left is false and the button is hidden.
        ivLeftMenu.setImageResource(R.mipmap.bg_back_gray);
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this,getResources().getColor(resId),true);
    }

    //只显示tv右边
    public void onlyTvRight(String title,int color){
        if (!StringUtils.isEmpty(title)){
            btnTitleSave2.setText(title);
            btnTitleSave2.setVisibility(View.VISIBLE);
            btnTitleCacle.setVisibility(View.INVISIBLE);
            btnTitleCacle.setText(title);
            btnTitleSave2.setTextColor(getResources().getColor(color));
        }

    }
    /**
     * Same as the two-argument version except that it leaves the text color and btnTitleCacle's
     * text unchanged.
     */
    public void onlyTvRight(String title){
        if (!StringUtils.isEmpty(title)){
            btnTitleSave2.setText(title);
            btnTitleSave2.setVisibility(View.VISIBLE);
            btnTitleCacle.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The null check makes this a no-op before onCreate has built the toolbar.
     */
    public void setToolbarGone(){
        if(mtoolBar!=null){
            mtoolBar.setVisibility(View.GONE);
        }
    }

    public  EditText getSearch(){
        return etBasetitleSearch;
    }

    /**
     * Takes effect at the next onCreate, because only onCreate and setContentView read the value.
     * For example, calling it with 3 before starting an activity gives that activity
     * activity_base_title_new and a status-bar top margin; the value then stays 3 for every later
     * activity until changed.
     */
    public static void setTitleLayoutType(int targetLayoutType){
        rootLayoutType = targetLayoutType;
    }

    /**
     * Looks up the status_bar_height dimension id through reflection on the internal dimen class
     * and converts it to pixels. Any failure is caught, so the method returns 0 and setContentView
     * then applies a zero top margin.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each of these helpers formats the current time with a fresh SimpleDateFormat, in the default
     * locale and time zone.
     */
    public String getSysTimeyy_mm_dd() {
        // 先得到系统的日期
        Date date = new Date();
        // 设置时间输出格式 SimpleDataFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 用新设的时间输出格式把系统时间输出
        String sysTimeDate = timeFormat.format(date);
        return sysTimeDate;
    }

    public String getSysTimeyy_mm() {
        // 先得到系统的日期
        Date date = new Date();
        // 设置时间输出格式 SimpleDataFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM");
        // 用新设的时间输出格式把系统时间输出
        String sysTimeDate = timeFormat.format(date);
        return sysTimeDate;
    }

    public String getSysTimeyymmdd2() {
        // 先得到系统的日期
        Date date = new Date();
        // 设置时间输出格式 SimpleDataFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy年MM月");
        // 用新设的时间输出格式把系统时间输出
        String sysTimeDate = timeFormat.format(date);
        return sysTimeDate;
    }

    /**
     * For formatting, a year field of three letters prints the full year, so this gives the same
     * text as yyyyMM for four-digit years: six digits with no separator.
     */
    public String getSysTimeyymm3() {
        // 先得到系统的日期
        Date date = new Date();
        // 设置时间输出格式 SimpleDataFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyMM");
        // 用新设的时间输出格式把系统时间输出
        String sysTimeDate = timeFormat.format(date);
        return sysTimeDate;
    }

    public String getSysTimeyy_mm_dd3() {
        // 先得到系统的日期
        Date date = new Date();
        // 设置时间输出格式 SimpleDataFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // 用新设的时间输出格式把系统时间输出
        String sysTimeDate = timeFormat.format(date);
        return sysTimeDate;
    }
    /**
     * Gives fourteen digits with a 24-hour hour field, which sorts in time order as plain text.
     */
    public String getSysTimeyymmddhhmmss() {
    // 先得到系统的日期
        Date date = new Date();
        // 设置时间输出格式 SimpleDataFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // 用新设的时间输出格式把系统时间输出
        String sysTimeDate = timeFormat.format(date);
        return sysTimeDate;
}


    //------------------------跳转方法封装
    /**
     * 不用传值跳转
     */
    protected void gotoActivity(Context context, Class<?> cls){
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * 不用传值跳转
     */
    protected void gotoActivity(Activity activity, Class<?> cls, boolean flag, int requestCode){
        Intent intent = new Intent(activity,cls);
        if (flag){
            activity.startActivityForResult(intent,requestCode);
        }else {
            activity.startActivity(intent);
        }
    }

    /**
     * 传值跳转(Intent)
     */
    protected void gotoActivity(Context context, Class<?> cls, Bundle bundle){
        Intent intent = new Intent(context, cls);
        if (bundle!=null){
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 传值跳转(Intent)
     */
    protected void gotoActivity(Activity activity, Class<?> cls, Bundle bundle, boolean flag, int requestCode){
        Intent intent = new Intent(activity,cls);
        if (bundle!=null){
            intent.putExtras(bundle);
        }
        if (flag){
            activity.startActivityForResult(intent,requestCode);
        }else {
            activity.startActivity(intent);
        }
    }



    public ImageView getibRight(){
        return ivRightMenu;
    }
    public ImageView getibLeft(){
        return ivLeftMenu;
    }
    public ImageButton getIbRightomemenu() { return ibRightHomeMenu; }
    public ImageButton getIblefthomemenu() { return ibLeftHomeMenu; }

    /**
     * 根据id设置右图标
     * @param drawerId
     */
    public void setIvRightIcon(int drawerId){
        ivRightMenu.setImageResource(drawerId);
    }

    /**
     * 左边自定义
     * @param text
     * @return
     */
    public TextView getLeftTv(String text){
        if(!StringUtils.isEmpty(text)) {
            btnTitleCacle.setText(text);
        }
        return btnTitleCacle;
    }
    /**
     * Returns the button whose clicks call btnSave, with the same rule as getLeftTv: empty text
     * leaves the current label in place.
     */
    public TextView getRightTv(String text){
        if(!StringUtils.isEmpty(text)) {
            btnTitleSave.setText(text);
        }
        return btnTitleSave;
    }
    public TextView getRightTv(){
        return btnTitleSave;
    }
    public TextView getLeftTv(){
        return btnTitleCacle;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public LinearLayout getLl_basetitle_second() {
        return ll_basetitle_second;
    }

    /**
     * 获取供应商id
     * @return supplierId
     */
    public String getSupplierId() {
        String supplierId = "";
        SupplierApplication mApp = (SupplierApplication) this.getApplicationContext();
        if (mApp != null) {
            UserInfoBean userInfoBean = mApp.imdata.getUserInfoBean();
            if (userInfoBean!=null) {
                supplierId = userInfoBean.getSupplierId()+"";
            }
        }
        return supplierId;
    }

    /**
     * The pickers in this class report through this interface. Pickers 3 and 9 pass yyyy-MM-dd
     * strings, picker 8 passes yyyy-MM-dd HH:mm:ss, and picker 3's reset passes two empty strings.
     */
    public interface ITimeChoose {
        void timeChoose(String startTime, String endTime);
    }
    public interface ITimeChooseAlone {
        void timeChooseAlone(String time);
    }
    public interface ITimeChooseInput {
        void timeChooseInput(String startTime, String endTime,String time);
    }


    /**
     * One listener of each kind per activity: a new setter call replaces the old one. The pickers
     * check for null before calling, so a picker with no listener just closes.
     */
    ITimeChoose iTimeChoose = null;
    ITimeChooseAlone iTimeChooseAlone = null;
    ITimeChooseInput iTimeChooseInput = null;

    public void setTimeSelectListener(ITimeChoose listener){
        iTimeChoose = listener;
    }
    public void setTimeSelectAloneListener(ITimeChooseAlone listener){
        iTimeChooseAlone = listener;
    }

    public void setTimeSelecInputtListener(ITimeChooseInput listener){
        iTimeChooseInput = listener;
    }


    /**
     * Put in Message.what by payV2 so the handler can tell payment results apart from its other
     * messages.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread started for
     * each call. The result map reaches the caller as msg.obj on the handler's own thread, so
     * handler must be non-null.
     */
    public void payV2(final String payStr, Handler handler) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                PayTask alipay = new PayTask(SkiActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Returns "" only when no UserInfoBean is stored; otherwise the bean's value is returned as
     * is, which may itself be null.
     */
    public String getUserCode() {
        String loginCode = "";
        SupplierApplication mApp = (SupplierApplication) this.getApplicationContext();
        UserInfoBean userInfoBean = mApp.imdata.getUserInfoBean();
        if (userInfoBean!=null) loginCode = userInfoBean.getUser_code();
        return loginCode;
    }
    public String getUserName() {
        String userName = "";
        SupplierApplication mApp = (SupplierApplication) this.getApplicationContext();
        UserInfoBean userInfoBean = mApp.imdata.getUserInfoBean();
        if (userInfoBean!=null) userName = userInfoBean.getUserName();
        return userName;
    }

    /**
     * StringUtils.isEmpty treats null and "" alike, so a missing user or an empty token both give
     * the fixed placeholder string instead of an empty value.
     */
    public String getuserToken(){
        String token = "";
        SupplierApplication mApp = (SupplierApplication) this.getApplicationContext();
        UserInfoBean userInfoBean = mApp.imdata.getUserInfoBean();
        if (userInfoBean!=null)token = userInfoBean.getUserToken();
        return StringUtils.isEmpty(token)?"default_userToken":token;
    }

    /**
     * Same fallback rule as getuserToken, with its own placeholder string.
     */
    public String getAuthorizationAccessToken(){
        String authorizationAccessToken = "";
        SupplierApplication mApp = (SupplierApplication) this.getApplicationContext();
        UserInfoBean userInfoBean = mApp.imdata.getUserInfoBean();
        if (userInfoBean!=null)authorizationAccessToken = userInfoBean.getAuthorizationAccessToken();
        return StringUtils.isEmpty(authorizationAccessToken)?"default_AuthorizationAccessToken":authorizationAccessToken;
    }

    /**
     * Looks up the PERMISSION_LIST bean and checks the key made of treeId in decimal, so 105 looks
     * up "105". The result is true only when the stored value equals Boolean.TRUE; a missing key,
     * a missing or empty map, or a non-Boolean value all give false.
     */
    public boolean isCheckUserPermissionReturn(int treeId){
        boolean checkType = false;
        SupplierApplication mApp = (SupplierApplication) this.getApplicationContext();
        SerializableHashMap perMission = (SerializableHashMap) mApp.imdata.getBean("PERMISSION_LIST");
        if (perMission != null) {
            Map map = perMission.getMap();
            if (map != null && map.size() > 0) {
                if (Boolean.TRUE.equals(map.get(treeId+"")))
                    checkType = true;
            }
        }
        return checkType;
    }
    /**
     * Returns 1 when the end is before the start, 2 when they are equal and 3 when the end is
     * later. Unparsable text, an empty string or null all end in the catch and return 0.
     * DateFormat.parse reads only a leading yyyy-MM-dd, so time text after the date is ignored.
     */
    public static int timeCompare(String startTime, String endTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        int type = 0;
        try {
            Date bt = dateFormat.parse(startTime);
            Date et = dateFormat.parse(endTime);
            if (et.getTime() < bt.getTime()) //结束早于开始为1
            {
                type = 1;
            } else if (et.getTime() == bt.getTime()) //相等为2
            {
                type = 2;
            } else if (et.getTime() > bt.getTime()) //结束晚于开始为3
            {
                type = 3;
            }
        } catch (Exception e) {
        }
        return type;
    }


    /**
     * 检测是否有导航栏（真实屏幕尺寸大于可用尺寸）
     *
     * @param activity
     * @return
     */
    public boolean checkHasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(realMetrics);
        }
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        return realWidth - displayMetrics.widthPixels > 0 || realHeight - displayHeight > 0;
    }

    /**
     * 获取NavigationBBar的高度（即为底部虚拟按键栏）
     */
    public int getNavigationBarHeight(Activity activity) {
        int result = 0;
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        if (resourceId > 0 && checkHasNavigationBar(activity)) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Opens a date-range picker. Both radio fields start at today's date, and scrolling the wheels
     * writes yyyy-MM-dd into whichever field is checked. OK validates the range and reports it
     * through iTimeChoose, reset clears both fields and reports two empty strings, and the cancel
     * icon only closes. The picker is built fresh on each call and stored in pvCustomTime.
     */
    public void initCustomTimePicker3() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so month 1 here is the second month; the range runs from the
        // first day of that month in 2000 up to the same day in 2099.
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.pickerview_custom_time_gp, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvReset = (TextView) v.findViewById(R.id.tv_reset);
                        final TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        // These shared fields are rebound to this picker's radios, and the wheel
                        // callback writes into whichever of them is checked.
                        et_start_time = (RadioButton) v.findViewById(R.id.et_start_time);
                        et_end_time = (RadioButton) v.findViewById(R.id.et_end_time);
                        RadioGroup rgTime = (RadioGroup) v.findViewById(R.id.rg_time);


                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only result 1 (end before start) blocks: equal dates (2) and
                                // unparsable text (0) both close the picker and report the
                                // strings. For example, a start one day after the end gives 1 and
                                // shows the tip instead.
                                int index = timeCompare(et_start_time.getText().toString(), et_end_time.getText().toString());
                                if (index == 1) {
                                    TipDialog.show(SkiActivity.this, "结束时间小于开始时间", 3);
                                } else {
                                    pvCustomTime.returnData();
                                    pvCustomTime.dismiss();
                                    if (iTimeChoose != null) {
                                        iTimeChoose.timeChoose(et_start_time.getText().toString(), et_end_time.getText().toString());
                                    }
                                }
                            }
                        });

                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                                et_start_time.setText("");
                                et_end_time.setText("");
                                if (iTimeChoose != null) {
                                    iTimeChoose.timeChoose("", "");
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        LinearLayout mllBottomMenuView = (LinearLayout) v.findViewById(R.id.ll_bottom_time_view);
                        // The spacer height equals the navigation bar height, or 0 when there is
                        // none, so on bar-less screens the spacer takes no space.
                        int navigationBarHeight = getNavigationBarHeight(SkiActivity.this);

                        LinearLayout.LayoutParams minMenuViewLayoutParams0=new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,navigationBarHeight);
                        mllBottomMenuView.setLayoutParams(minMenuViewLayoutParams0);
                        // Both fields start at today's date. This method checks no radio itself,
                        // so until one is checked (by the layout or by the user) wheel changes are
                        // written nowhere.
                        et_start_time.setText(getSysTimeyy_mm_dd());
                        et_end_time.setText(getSysTimeyy_mm_dd());

                        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Swaps the two text colors so the checked field shows the
                                // highlight color and the other shows the normal color.
                                if (checkedId == R.id.et_start_time) {
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);

                                } else if (checkedId == R.id.et_end_time) {
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);

                                }
                            }
                        });

                    }

                })
                .setContentTextSize(17)
                //滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                //设置两横线上下间距倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                //设置选中项左右偏移量,适配时间格式
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {//时间改变回调
                        // The text follows the wheel position into the checked field only; if
                        // neither radio is checked the change is dropped.
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime2(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime2(date));
                        }
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier((float) 2.0)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();


    }
    // 时间格式化 二
    private String getTime2(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Range picker seeded with the caller's yyyy-MM-dd strings, with des9 shown as a note when
     * non-empty. Unlike picker 3, OK does not check the order of the dates, and the reset button
     * is relabelled and only closes. The range ends on month index 11, the last day of 2099.
     */
    public void initCustomTimePicker9(String startTime, String endTime,String des9) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.pickerview_custom_time_gp_new, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvReset = (TextView) v.findViewById(R.id.tv_reset);
                        final TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
                        TextView tvDes = (TextView) v.findViewById(R.id.time_des_tv);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        et_start_time = (RadioButton) v.findViewById(R.id.et_start_time);
                        et_end_time = (RadioButton) v.findViewById(R.id.et_end_time);
                        RadioGroup rgTime = (RadioGroup) v.findViewById(R.id.rg_time);

                        if(!TextUtils.isEmpty(des9)){
                            tvDes.setText(des9);
                            tvDes.setVisibility(View.VISIBLE);
                        }else{
                            tvDes.setVisibility(View.GONE);
                        }

                        // strToDate returns null for text it cannot parse; the wheels then stay on
                        // the current date.
                        Date date = strToDate(startTime);
                        if(selectedDate!=null && date!=null) {
                            selectedDate.setTime(date);
                        }
                        // The null check covers pvCustomTime not yet holding a picker.
                        if(pvCustomTime!=null) pvCustomTime.setDate(selectedDate);

                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    pvCustomTime.returnData();
                                    pvCustomTime.dismiss();
                                    if (iTimeChoose != null) {
                                        iTimeChoose.timeChoose(et_start_time.getText().toString(), et_end_time.getText().toString());
                                    }
                            }
                        });

                        tvReset.setText("取消");
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        LinearLayout mllBottomMenuView = (LinearLayout) v.findViewById(R.id.ll_bottom_time_view);
                        int navigationBarHeight = getNavigationBarHeight(SkiActivity.this);

                        LinearLayout.LayoutParams minMenuViewLayoutParams0=new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,navigationBarHeight);
                        mllBottomMenuView.setLayoutParams(minMenuViewLayoutParams0);
                        et_start_time.setText(startTime);
                        et_end_time.setText(endTime);

                        // Switching radios moves the wheels back to the caller's original
                        // startTime or endTime, not to what the user last scrolled into that
                        // field. Unparsable text gives null, and the wheels then keep their
                        // position.
                        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                Date dateTemp= new Date();
                                if (checkedId == R.id.et_start_time) {
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);
                                    dateTemp = strToDate(startTime);
                                } else if (checkedId == R.id.et_end_time) {
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);
                                    dateTemp = strToDate(endTime);
                                }

                                if (dateTemp != null) selectedDate.setTime(dateTemp);
                                if (pvCustomTime != null) pvCustomTime.setDate(selectedDate);
                            }
                        });
                        // Done after the listener is attached, so checking the start radio runs
                        // that listener: it highlights the start field and moves the wheels to
                        // startTime when the picker opens.
                        et_start_time.setChecked(true);

                    }

                })
                .setContentTextSize(17)
                //滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                //设置两横线上下间距倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                //设置选中项左右偏移量,适配时间格式
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {//时间改变回调
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime2(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime2(date));
                        }
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier((float) 2.0)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();


    }
    /**
     * Parsing with a ParsePosition returns null on failure instead of throwing, which is why
     * callers check the result for null. Text after the date part is ignored.
     */
    public Date strToDate(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = formatter.parse(strTime, new ParsePosition(0));
        return date;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that exception
     * passes straight to the caller through the throws clause.
     */
    public String getVersionName() throws Exception {
        // getPackageName()是当前应用的包名
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Goes back 29 days, not 30, so the result and today together span 30 calendar days. For
     * example, on day 30 of a month it returns day 1 of the same month.
     */
    public String get30Day2() {
        Calendar c = Calendar.getInstance();
        String str = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        c.add(Calendar.DATE, -29);
        str = sdf.format(c.getTime());
        return str;
    }
    // 系统当前时间年月日
    public String getSysTimeyymmdd1() {
        // 先得到系统的日期
        Date date = new Date();
        // 设置时间输出格式 SimpleDataFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 用新设的时间输出格式把系统时间输出
        String sysTimeDate = timeFormat.format(date);
        return sysTimeDate;
    }

    /**
     * Accepts any object, not only maps; fastjson serializes it and the body is sent as UTF-8
     * JSON.
     */
    public RequestBody mapToBody(Object map) {
        String strEntity = JSON.toJSONString(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
    }


    /**
     * A plain date picker with the library's default layout. It writes the chosen date into tv as
     * yyyy-MM-dd; the range runs from the first day of month index 1 in 1900 up to now. The picker
     * is a local variable that hides the field of the same name, so the shared picker and radio
     * fields are left untouched.
     */
    public void showTimeDialog(TextView tv) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
                String seldate = myFmt2.format(date.getTime());
                if (!StringUtils.isEmpty(seldate) && tv != null) tv.setText(seldate);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true).build();
        pvCustomTime.show();
    }


    /**
     * Reads the cached id from imdata and computes it only when that is empty, then writes the
     * value back. A random UUID from getUniqueID therefore stays fixed for as long as imdata keeps
     * it. An empty result is stored as well, so the next call computes again.
     */
    public String getDeviceNo(){
        SupplierApplication mApp = (SupplierApplication) this.getApplicationContext();
        String deviceNo = mApp.imdata.getDeviceNo();
        if(StringUtils.isEmpty(deviceNo)) deviceNo = getDeviceIdLocal(this);

        mApp.imdata.setDeviceNo(deviceNo);
        return deviceNo;
    }
    /**
     * Uses the ANDROID_ID path only when both the app's target SDK and the running system are
     * above 28; otherwise it reads the telephony device id.
     */
    public static String getDeviceIdLocal(Context context) {

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo.targetSdkVersion > 28 && Build.VERSION.SDK_INT > 28) {
              return getUniqueID(context);
          }
  
        return getTelId(context);

    }

    /**
     * Any exception, such as a SecurityException without the phone permission, returns ""; a null
     * from getDeviceId is returned as is.
     */
    @SuppressLint("MissingPermission")
    private static String getTelId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A usable ANDROID_ID is turned into a name-based UUID, so the same ANDROID_ID always yields
     * the same id. Otherwise it falls back to the id built from build fields and, failing that, to
     * a random UUID.
     */
    private static String getUniqueID(Context context) {
        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String uniqueID = null;
        // One fixed ANDROID_ID value is rejected just like an empty one and sent to the fallbacks.
        if (!TextUtils.isEmpty(ANDROID_ID) && !"9774d56d682e549c".equals(ANDROID_ID)) {
            try {
                uniqueID = UUID.nameUUIDFromBytes(ANDROID_ID.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(uniqueID)) {
            uniqueID = getUUID();
        }
        if (TextUtils.isEmpty(uniqueID)) {
            // A random UUID differs on every call, so it stays stable only through the imdata
            // cache in getDeviceNo.
            uniqueID = UUID.randomUUID().toString();
        }
        return uniqueID;
    }

    /**
     * Because the expression starts with a String, each + appends text rather than adding numbers,
     * so every field adds one digit: the last digit of its length. For example, a BOARD of length
     * 12 adds "2". A null CPU_ABI counts as length 0.
     */
    private static String getUUID() {
        String id =
                "35" +
                        Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                        (Build.CPU_ABI != null ? Build.CPU_ABI.length() : 0) % 10 +
                        Build.DEVICE.length() % 10 +
                        Build.DISPLAY.length() % 10 +
                        Build.HOST.length() % 10 +
                        Build.ID.length() % 10 +
                        Build.MANUFACTURER.length() % 10 +
                        Build.MODEL.length() % 10 +
                        Build.PRODUCT.length() % 10 +
                        Build.TAGS.length() % 10 +
                        Build.TYPE.length() % 10 +
                        Build.USER.length() % 10; //13 digits
        String serial = "unknown";
        // The serial is read only up to API 28. On O through P, Build.getSerial can throw without
        // permission, and the catch then uses a fixed value. Above P the serial stays "unknown".
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    serial = Build.getSerial();
                } else {

                    serial = Build.SERIAL;
                }
                //使用serial号
                return new UUID(id.hashCode(), serial.hashCode()).toString();
            } catch (Exception exception) {
                //读取失败时使用固定值
                serial = "serial";
            }
        }
        //使用硬件信息拼凑出来的15位号码
        return new UUID(id.hashCode(), serial.hashCode()).toString();
    }

    /**
     * Range picker with seconds precision: all six wheels are shown and both fields use yyyy-MM-dd
     * HH:mm:ss. OK requires the start to be strictly before the end, so equal times are rejected
     * with a toast, and a ParseException lets the dialog close and report anyway.
     */
    public void initCustomTimePicker8(String startTime,String endTime,String des) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The six-argument set also zeroes the hour, minute and second, so the range starts at
        // midnight; month 1 is the second month, as in the other pickers.
        startDate.set(2000, 1, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1, 0, 0, 0);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.pickerview_custom_time_sec_gp, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        TextView tvReset = (TextView) v.findViewById(R.id.tv_reset);
                        TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        TextView tvDes = (TextView) v.findViewById(R.id.time_des_tv);
                        et_start_time = (RadioButton) v.findViewById(R.id.et_start_time);
                        et_end_time = (RadioButton) v.findViewById(R.id.et_end_time);
                        RadioGroup rgTime = (RadioGroup) v.findViewById(R.id.rg_time);
                        // startTime must parse as yyyy-MM-dd HH:mm:ss here, because the parsed
                        // value goes to setTime without a null check; the radio listener below has
                        // the same requirement for both strings.
                        Date date = strToDateSec(startTime);
                        selectedDate.setTime(date);
                        if(!TextUtils.isEmpty(des)){
                            tvDes.setText(des);
                            tvDes.setVisibility(View.VISIBLE);
                        }else{
                            tvDes.setVisibility(View.GONE);
                        }

                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String tempStartTime = et_start_time.getText().toString();
                                String tempEndTime = et_end_time.getText().toString();

                                try {
                                    // dateToStamp converts each string to a number, and the
                                    // comparison is strict. For example, identical start and end
                                    // strings fail it and show the toast.
                                    boolean rightTime =  DateUtils.dateToStamp(tempStartTime) < DateUtils.dateToStamp(tempEndTime);
                                    if(!rightTime){
                                        Toasty.normal(SkiActivity.this,"筛选结束时间必须大于开始时间").show();
                                        return;
                                    }
                                } catch (ParseException e) {
                                }
                                    pvCustomTime.returnData();
                                    pvCustomTime.dismiss();
                                    if (iTimeChoose != null) {
                                        iTimeChoose.timeChoose(et_start_time.getText().toString(), et_end_time.getText().toString());
                                    }

                            }
                        });
                        tvReset.setText("取消");
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        LinearLayout mllBottomMenuView = (LinearLayout) v.findViewById(R.id.ll_bottom_time_view);
                        int navigationBarHeight = getNavigationBarHeight(SkiActivity.this);

                        LinearLayout.LayoutParams minMenuViewLayoutParams0=new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,navigationBarHeight);
                        mllBottomMenuView.setLayoutParams(minMenuViewLayoutParams0);
                        et_start_time.setText(startTime);
                        et_end_time.setText(endTime);

                        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                Date dateTemp= new Date();
                                if (checkedId == R.id.et_start_time) {
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);
                                    // Like picker 9, switching radios moves the wheels back to the
                                    // caller's original strings rather than to the current field
                                    // text.
                                    dateTemp = strToDateSec(startTime);

                                } else if (checkedId == R.id.et_end_time) {
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);
                                    dateTemp = strToDateSec(endTime);
                                }
                                selectedDate.setTime(dateTemp);
                                if (pvCustomTime != null) pvCustomTime.setDate(selectedDate);
                            }
                        });
                        // Checked after the listener is attached, so the start field is
                        // highlighted and the wheels move to startTime as the picker opens.
                        et_start_time.setChecked(true);
                    }
                })
                .setContentTextSize(17)
                //滚轮文字大小
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                //设置两横线上下间距倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                //设置选中项左右偏移量,适配时间格式
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {//时间改变回调
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime3(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime3(date));
                        }
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier((float) 2.0)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();


    }

    /**
     * Second-precision version of strToDate: it returns null when the text does not parse and
     * ignores anything after the seconds.
     */
    public Date strToDateSec(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = formatter.parse(strTime, new ParsePosition(0));
        return date;
    }
    // 时间格式化 '时分秒'yy_mm_dd'
    private String getTime3(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public void showProgressDialog(){
        if (null != mCustomProgressDialog) {
            mCustomProgressDialog.show();
        }
    }
    public void dismissProgressDialog(){
        if (null != mCustomProgressDialog) {
            mCustomProgressDialog.dismiss();
        }
    }




    /**
     * Shared by all pickers built by this activity. Each build rebinds the radio buttons and
     * pvCustomTime, and the button listeners use the latest values. startTime and endTime are
     * never assigned or read in this class.
     */
    RadioButton et_start_time = null;
    RadioButton et_end_time = null;
    int timeType = 1;
    String startTime = null;
    String endTime = null;
    /**
     * Set only by pickers 3, 8 and 9; each call replaces the previous picker, and the click
     * handlers use this field to return data and dismiss the dialog.
     */
    TimePickerView pvCustomTime = null;
}
