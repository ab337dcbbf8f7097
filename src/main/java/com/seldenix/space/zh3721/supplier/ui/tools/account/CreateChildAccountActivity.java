/*
 * Screen for creating a child account: the user fills in real name, phone, user name, password and
 * its confirmation, then picks one of two account types with a pair of buttons that also toggle
 * two check boxes. On start it fetches the privilege list from the gateway into a shared list,
 * which a two-column grid displays. The grid only matters for type "0", whose checked item ids the
 * adapter joins into privilegeIds. Tapping the title-bar save button validates the fields, settles
 * userType and hands everything to saveUser, which posts a signed JSON request and, on success,
 * sets result code 100 and closes. Both requests read responses the same way: code 2000 with
 * status OK is success, 99204 forces a fresh login, other codes show the server message, and
 * network errors offer a retry.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.adapter.account.CreateChildAccountAdapter;
import com.seldenix.space.zh3721.supplier.adapter.account.ShopListAdapter;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.account.StoreChildBean;
import com.seldenix.space.zh3721.supplier.bean.account.StoreCommitBean;
import com.seldenix.space.zh3721.supplier.bean.account.StoreMenuBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the button callbacks of both list adapters; btnSave, btnCancle, gotoDetailed and
 * rightMenu have empty bodies here, so taps routed through them do nothing.
 */
public class CreateChildAccountActivity extends NormalActivity implements View.OnClickListener, ShopListAdapter.ButtonInterface, CreateChildAccountAdapter.ButtonInterface {

    /**
     * Backing list and adapter for the swipe-to-delete listener below, which removes entries from
     * allCommitList and then refreshes shopListAdapter.
     */
    private ShopListAdapter shopListAdapter = null;
    private ArrayList<StoreCommitBean> allCommitList = new ArrayList<>();
    private StoreChildBean storeChildBean = null;

    @BindView(R.id.recyclerview_teams)
    SwipeMenuRecyclerView recyclerviewTeams;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty; //空数据图片
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_uesr_name)
    EditText etUesrName;
    @BindView(R.id.et_paw)
    EditText etPaw;
    @BindView(R.id.et_sure_psw)
    EditText etSurePsw;
    @BindView(R.id.tv_configuration)
    TextView tvConfiguration;
    @BindView(R.id.cb_to_shop)
    CheckBox cbToShop;
    @BindView(R.id.cb_to_home)
    CheckBox cbToHome;
    @BindView(R.id.btn_check_left)
    Button btnCheckLeft;
    @BindView(R.id.btn_check_right)
    Button btnCheckRight;

    /**
     * Starts as "1", so an untouched form is saved as type "1"; the type buttons and the save
     * handler overwrite it, and saveUser sends it as isAdmin.
     */
    private String userType = "1"; //账号类型   0:商家权限   1:商家
    private GridLayoutManager gridLayoutManager; //设置2列


    /**
     * 保存
     */
    @Override
    public void btnSave() {

    }

    /**
     * 取消
     */
    @Override
    public void btnCancle() {

    }


    /**
     * Sets the static title layout type on SkiActivity ahead of super.onCreate, then inflates the
     * form, binds the views and configures the title bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_manager_create);
        showIvMenuHasBack(true, false, "创建账号", R.color.colorPrimary);
        // Binding has to happen after setContentView and before tvTips and ivEmpty are touched on
        // the next lines, or those fields would still be null.
        ButterKnife.bind(this);
        tvTips.setText("还没有可管理的账号哦~");
        ivEmpty.setImageResource(R.mipmap.icon_mange_kong);
        // Registering with AppManager lets finishAllActivity, called on the session-expired path,
        // close this screen along with the rest.
        AppManager.getAppManager().addActivity(this);
        // Hides the right image button and turns the second title button into the visible black
        // save text, whose click listener is set just below.
        getibRight().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("保存");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
        ButterKnife.bind(this);
        // Checks the five text fields in form order and stops at the first empty one, showing a
        // tip for it; StringUtils.isEmpty only rejects zero length, so a field of spaces passes.
        // Password and confirmation are both forwarded to the server as typed.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = etName.getText().toString();
                if (org.apache.commons.lang3.StringUtils.isEmpty(name)) {
                    TipDialog.show(CreateChildAccountActivity.this, "请输入姓名", 3);
                    return;
                }
                String mobile = etPhone.getText().toString();
                if (org.apache.commons.lang3.StringUtils.isEmpty(mobile)) {
                    TipDialog.show(CreateChildAccountActivity.this, "请输入手机号", 3);
                    return;
                }
                String userName = etUesrName.getText().toString();
                if (org.apache.commons.lang3.StringUtils.isEmpty(userName)) {
                    TipDialog.show(CreateChildAccountActivity.this, "请输入用户名", 3);
                    return;
                }
                String password = etPaw.getText().toString();
                if (org.apache.commons.lang3.StringUtils.isEmpty(password)) {
                    TipDialog.show(CreateChildAccountActivity.this, "请输入密码", 3);
                    return;
                }
                String passwordAgain = etSurePsw.getText().toString();
                if (StringUtils.isEmpty(passwordAgain)) {
                    TipDialog.show(CreateChildAccountActivity.this, "请输入确认密码", 3);
                    return;
                }
                // Reconciles userType with the check boxes; cbToHome is tested last and wins, so
                // if both were checked the type is "0". If neither is checked, userType keeps
                // whatever the buttons or its initial value set.
                if (cbToShop.isChecked()) {
                    userType = "1";

                }
                if (cbToHome.isChecked()) {
                    userType = "0";

                }

                // Privilege ids are gathered only for type "0"; type "1" leaves this empty, and
                // saveUser then omits the key.
                String privilegeIds = "";
                if (userType.equals("0")) {
                    // The adapter built in initView returns the ids of checked items as one
                    // comma-separated string; an empty result blocks the save.
                    privilegeIds = accountManagerLIstAdapter.getCheckStoreMenuIds();
                    if (StringUtils.isEmpty(privilegeIds)) {
                        TipDialog.show(CreateChildAccountActivity.this, "请给账号分配权限", 3);
                        return;
                    }
                    // Strips a single leading comma: ",3,5" becomes "3,5". Only the first
                    // character is removed, so ",,3" would still start with a comma.
                    if (privilegeIds.startsWith(",", 0)) { // 开头是否有 ,
                        privilegeIds = privilegeIds.substring(1, privilegeIds.length()); // 获取从索引为1开始到字符串末尾的字串
                    }
                }

                saveUser(name,userName,mobile,password,passwordAgain,userType,privilegeIds);

            }
        });

        // initView creates accountManagerLIstAdapter, which the save handler above reads; the
        // handler only runs on a later tap, so the adapter exists by then.
        initView();

    }

    /**
     * 初始化一些基础的控件
     */
    private void initView() {

        gridLayoutManager = new GridLayoutManager(CreateChildAccountActivity.this, 2);//设置2列
        this.recyclerviewTeams.setLayoutManager(gridLayoutManager);
        recyclerviewTeams.dispatchSetSelected(true);
        recyclerviewTeams.setItemViewSwipeEnabled(false);


        // The adapter is given classificationManagementBeanAllList itself, so
        // queryUserPrivilegeList must update that same list in place and then notify; assigning a
        // new list to the field would leave the grid showing the old one.
        accountManagerLIstAdapter = new CreateChildAccountAdapter(CreateChildAccountActivity.this, this, classificationManagementBeanAllList);
        this.recyclerviewTeams.setAdapter(accountManagerLIstAdapter);



        btnCheckLeft.setOnClickListener(this);
        btnCheckRight.setOnClickListener(this);

        // Loading starts once the adapter is attached, so the response has an adapter to notify.
        queryUserPrivilegeList();

    }


    /**
     * 返回finsh
     */
    @Override
    public void backFinish() {
        finish();
    }


    @Override
    public void onClick(View v) {
        // The two buttons act as a radio pair: each checks its own box, clears the other and sets
        // userType, and only type "0" shows the configuration label and the privilege grid.
        switch (v.getId()) {

            case R.id.btn_check_left:

                cbToShop.setChecked(true);
                cbToHome.setChecked(false);
                userType = "1";

                tvConfiguration.setVisibility(View.GONE);
                recyclerviewTeams.setVisibility(View.GONE);
                break;
            case R.id.btn_check_right:

                cbToShop.setChecked(false);
                cbToHome.setChecked(true);

                tvConfiguration.setVisibility(View.VISIBLE);
                recyclerviewTeams.setVisibility(View.VISIBLE);
                userType = "0";

                break;


            case R.id.btn_qp_add:
                gotoActivity(CreateChildAccountActivity.this, AddPermissionActivity.class);
                break;


            default:
                break;
        }
    }


    //===================查询权限列表

    private List<StoreMenuBean> classificationManagementBeanAllList = new ArrayList<>();
    private CreateChildAccountAdapter accountManagerLIstAdapter = null;

    /**
     * 查询权限列表
     */
    private void queryUserPrivilegeList() {
        SupplierApplication application = (SupplierApplication) getApplicationContext();
        application.imdata.getUserInfoBean();

        // The request carries no parameters; the sign is computed over the map first and only then
        // added under "sign", so the signature does not cover itself.
        Map<String, Object> map = new HashMap<>();

        String paramsAll = ApiSignGateway.getSignAll(map, CreateChildAccountActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", paramsAll);
        String params = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);

        String url = new UrlUtils().api_gateway_queryUserPrivilegeList;

        // Tagged with the URL; the headers carry the system id, the access token and the user
        // token alongside the signed body.
        OkGo.<String>post(url, true, true, CreateChildAccountActivity.this).tag(url)//
                .upRequestBody(body).headers("sys-id", "2019").headers("Authorization-accessToken", getAuthorizationAccessToken()).headers("user-token", getuserToken())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The wait dialog is dismissed before any branch runs, so no response path
                        // leaves it on screen.
                        WaitDialog.dismiss();
                        try {
                            // The body is parsed into GatewayReturnBean, whose code, status,
                            // message and data string drive every branch below.
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                            int code = bean.getCode();
                            String message = bean.getMessage();
                            // Code 2000 with status "OK" is the success case; with code 2000 but
                            // an empty or other status, nothing further happens.
                            if (code == 2000) {

                                if (!StringUtils.isEmpty(bean.getStatus())) { //判断是否返回内容
                                    if (bean.getStatus().equals("OK")) { //返回的成功的时候  处理自己的逻辑
                                        String data = bean.getData();
                                        // 加载数据
                                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                            List< StoreMenuBean > list = JSON.parseObject(data, new TypeReference<ArrayList< StoreMenuBean >>() {
                                            });
                                            if (null != list && list.size() > 0) {
                                                // Clearing before addAll replaces the previous
                                                // contents, so a retry or second load does not
                                                // append duplicates.
                                                if (null != classificationManagementBeanAllList && classificationManagementBeanAllList.size() > 0) {
                                                    classificationManagementBeanAllList.clear();
                                                }

                                                classificationManagementBeanAllList.addAll(list);

                                                // Each non-null item starts unchecked; set(i) writes
                                                // back the same object, so list order and size are
                                                // unchanged.
                                                for (int i = 0 ; i < classificationManagementBeanAllList.size() ; i++){
                                                    StoreMenuBean storeMenuBean = classificationManagementBeanAllList.get(i);

                                                    if(null != storeMenuBean){
                                                        storeMenuBean.setSelect(false);
                                                        classificationManagementBeanAllList.set(i,storeMenuBean);
                                                    }
                                                }

                                                // A single notify after all edits redraws the grid
                                                // with the new, unchecked items.
                                                accountManagerLIstAdapter.notifyDataSetChanged();
                                            }
                                        } else { //没有数据的时候清空列表
                                            if (null != classificationManagementBeanAllList && classificationManagementBeanAllList.size() > 0) {
                                                classificationManagementBeanAllList.clear();
                                            }

                                            accountManagerLIstAdapter.notifyDataSetChanged();
                                        }

                                    }
                                }

                            } else if(code == 99204){

                                WaitDialog.dismiss();
                                MessageDialog.show(CreateChildAccountActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SupplierApplication application = (SupplierApplication) getApplicationContext();
                                        application.imdata.setUserLoginState(false);
                                        gotoActivity(CreateChildAccountActivity.this, LoginActivity.class, true, 15);
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });

                            }else{

                                WaitDialog.dismiss();
                                MessageDialog.show(CreateChildAccountActivity.this, "", "\n" + message);

                            }

                        } catch (Exception e) {
                            MessageDialog.show(CreateChildAccountActivity.this, "", "\n数据解析失败！");
                        }

                    }

                    // Network failure or timeout: Retry shows the wait dialog and calls
                    // queryUserPrivilegeList again with a fresh request; Cancel sets the
                    // application's login state to false without leaving the screen.
                    @Override
                    public void onError(Response<String> response) {
                        //这里的onError方法是请求超时，网络错误返回的，可以给用户一些友善的提示
                        WaitDialog.dismiss();
                        SelectDialog.show(CreateChildAccountActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WaitDialog.show(CreateChildAccountActivity.this, "加载中");
                                queryUserPrivilegeList();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                SupplierApplication application = (SupplierApplication) getApplicationContext();
                                application.imdata.setUserLoginState(false);
                            }
                        });
                    }


                    // onFinish and onStart only defer to StringCallback.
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



    //三方布局

    /**
     * 左滑删除   加载的是第三方的布局 删除按钮添加在右侧菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu swipeRightMenu, int viewType) {

            int width = getResources().getDimensionPixelSize(R.dimen.dp70); //默认是70dp

            SwipeMenuItem addItem = new SwipeMenuItem(CreateChildAccountActivity.this)
                    .setBackground(R.drawable.selector_red_gp)
                    .setImage(null)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            swipeRightMenu.addMenuItem(addItem); // 在Item右侧添加一个菜单。

        }
    };

    /**
     * 三方布局删除数据
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        // The menu is closed before anything else so it does not stay open over a row that may
        // vanish. Only right-menu taps (direction -1) with a position inside allCommitList count;
        // an item is removed only when its state is 1, otherwise a toast says it cannot be
        // deleted.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition();
            if (direction == -1 && adapterPosition > -1 && adapterPosition < allCommitList.size()) { // -1 为右侧菜单
                //点击开始删除条目
                StoreCommitBean storeCommitBean = allCommitList.get(adapterPosition);
                if (null != storeCommitBean && storeCommitBean.getState() == 1) { //状态为1时才允许删除当前条目
                    allCommitList.remove(adapterPosition);
                    shopListAdapter.notifyDataSetChanged();
                } else {
                    Toasty.normal(CreateChildAccountActivity.this, "不能删除").show();
                }
            }

        }
    };

    /******------------------------------------接口的回调-------********/
    @Override
    public void gotoDetailed(int position) {

    }

    @Override
    public void rightMenu() {


    }


    //保存员工
    private void saveUser(final String realName,final String userName,final String mobile,final String password,final String passwordAgain,final String isAdmin,final String privilegeIds) {

        SupplierApplication application = (SupplierApplication) getApplicationContext();
        application.imdata.getUserInfoBean();
        Map<String, Object> map = new HashMap<>();

        // Account fields go into a nested JSON object; createBy is filled from getUserCode().
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("realName", realName);
        jsonObject.put("userName", userName);
        jsonObject.put("mobile", mobile);
        jsonObject.put("password", password);
        jsonObject.put("passwordAgain", passwordAgain);
        jsonObject.put("isAdmin", isAdmin);
        jsonObject.put("createBy", getUserCode());

        // privilegeIds is added only for type "0" and only when non-empty; type "1" requests carry
        // no such key.
        if(isAdmin.equals("0") && !StringUtils.isEmpty(privilegeIds)){
            jsonObject.put("privilegeIds", privilegeIds);
        }

        // The account object is nested under "data", and the sign is computed over that map before
        // "sign" is added, same as in queryUserPrivilegeList.
        map.put("data", jsonObject);

        String paramsAll = ApiSignGateway.getSignAll(map, CreateChildAccountActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", paramsAll);
        String params = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);

        String url = new UrlUtils().api_gateway_saveUser;

        OkGo.<String>post(url, true, true, CreateChildAccountActivity.this).tag(url).upRequestBody(body).headers("sys-id", "2019").headers("Authorization-accessToken", getAuthorizationAccessToken()).headers("user-token", getuserToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                WaitDialog.dismiss();
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                    int code = bean.getCode();
                    String message = bean.getMessage();
                    // Success requires code 2000 and status "OK"; the success dialog's confirm
                    // sets result 100 for the calling screen and finishes this one.
                    if (code == 2000) {

                        if (!StringUtils.isEmpty(bean.getStatus())) { //判断是否返回内容
                            if (bean.getStatus().equals("OK")) { //返回的成功的时候  处理自己的逻辑

                                WaitDialog.dismiss();
                                MessageDialog.show(CreateChildAccountActivity.this, "", "\n保存成功！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Result 100 is set only on this confirm path; leaving
                                        // through backFinish sets no result here.
                                        setResult(100);    //返回结果码给上一个页面
                                        finish();
                                    }
                                });

                            }
                        }

                    } else if(code == 99204){

                        WaitDialog.dismiss();
                        MessageDialog.show(CreateChildAccountActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SupplierApplication application = (SupplierApplication) getApplicationContext();
                                application.imdata.setUserLoginState(false);
                                gotoActivity(CreateChildAccountActivity.this, LoginActivity.class, true, 15);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });

                    }else{

                        WaitDialog.dismiss();
                        MessageDialog.show(CreateChildAccountActivity.this, "", "\n" + message);
                    }

                } catch (Exception e) {
                    MessageDialog.show(CreateChildAccountActivity.this, "", "\n数据解析失败！");
                }

            }

            @Override
            public void onError(Response<String> response) {
                //这里的onError方法是请求超时，网络错误返回的，可以给用户一些友善的提示
                WaitDialog.dismiss();
                // Retry re-sends with the same values; the parameters are final so this anonymous
                // listener can capture them.
                SelectDialog.show(CreateChildAccountActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WaitDialog.show(CreateChildAccountActivity.this, "加载中");
                        saveUser(realName, userName, mobile, password, passwordAgain, isAdmin, privilegeIds);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    // Cancel only marks the user as logged out in the application state; the form
                    // stays open with its values.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupplierApplication application = (SupplierApplication) getApplicationContext();
                        application.imdata.setUserLoginState(false);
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


}
