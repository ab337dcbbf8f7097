/*
 * Abstract Activity base that adds shared helpers on top of XPermissionActivity: a timestamp
 * formatter, soft-keyboard display, phone dialing and a private account-info request. Dialing
 * starts in isCallPhones, which shows a confirmation dialog. On API 23 and above it then checks
 * CALL_PHONE and falls back to requestPhones. requestPhones passes a PermissionHandler to the
 * inherited requestPermission, so the dial happens in onGranted or a toast appears on refusal.
 * isExitLogin reads the login state from SupplierApplication's AppData, builds a signed JSON body
 * and posts it through OkGo, parsing the reply into GatewayReturnBean.
 */
package com.seldenix.space.zh3721.supplier.base.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.AppData;
import com.seldenix.space.zh3721.supplier.utils.PermissionUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 通用activity 方便集成一些方法
 */
public abstract class NormalActivity extends XPermissionActivity {

    //获取系统时间
    @Override
    public String getSysTimeyymmddhhmmss(){

        Date day=new Date();
        // Produces a 14-character local-time stamp with 24-hour hours. A new formatter is built on
        // each call, so no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat df1 = new SimpleDateFormat("yyyyMMddHHmmss");
        String sysTime = df1.format(day);

        return sysTime;
    }

    //控制键盘
    public void showKeyboard(EditText event){
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput targets the given view, which usually needs focus for the keyboard to
        // attach to it.
        inputMethodManager.showSoftInput(event,InputMethodManager.SHOW_FORCED);
    }



    //拨打电话
    public void useCallPhones(String phones){
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call. The number is appended to "tel:" without encoding.
        Intent phone_intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones));
        startActivity(phone_intent);
    }
    //询问窗口
    public void isCallPhones(String phone){
        // The title is empty and the message is the number on its own line. The cancel listener is
        // empty, so cancelling only closes the dialog.
        SelectDialog.show(NormalActivity.this, "", "\n" + phone,
                "呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Runtime permissions exist only from API 23, so older devices dial
                        // directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (!PermissionUtils.hasSelfPermissions(NormalActivity.this,
                                    Manifest.permission.CALL_PHONE)) {
                                requestPhones(phone);
                            }else {
                                useCallPhones(phone);
                            }
                            }else {
                            useCallPhones(phone);
                        }
                    }
                },"取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
    }

    //请求拨打电话权限
    public void requestPhones(String phoneNumber){

        // If CALL_PHONE is already held, requestPermission calls onGranted at once. Otherwise the
        // outcome arrives later through onRequestPermissionsResult in XPermissionActivity.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE},
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        useCallPhones(phoneNumber);
                    }
                    @Override
                    public void onDenied() {
                        // Denied and never-ask show the same toast, pointing the user to system
                        // settings in both cases.
                        Toasty.normal(NormalActivity.this, "打电话权限没有开启，请去设置开启相应的权限").show();
                    }
                    @Override
                    public void onNeverAsk() {
                        Toasty.normal(NormalActivity.this, "打电话权限没有开启，请去设置开启相应的权限").show();
                    }
                });

    }

    private void isExitLogin(){

        // The cast relies on the app's Application class being SupplierApplication.
        AppData imDatas = ((SupplierApplication)getApplicationContext()).imdata;

        // Nothing is sent unless AppData reports a logged-in user.
        if(imDatas.getUserLoginState()){



            Map<String,Object> mapStar = new HashMap<String,Object>();
            JSONObject obj_data = new JSONObject();
            obj_data.put("userId", getUserCode());
            mapStar.put("data", obj_data);
            // The signature is computed over the map that already holds data, and sign is put in
            // afterwards, so it is not part of its own input.
            mapStar.put("sign", ApiSignGateway.getSignAll(mapStar, getApplicationContext(), 2, getAuthorizationAccessToken(), true));



            // The body is the whole map serialized by fastjson, with keys data and sign, sent as
            // UTF-8 JSON.
            String jsonStar = JSON.toJSONString(mapStar);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody bodyStar = RequestBody.create(mediaType, jsonStar);


            // The same URL string is also used as the request tag on the next lines.
            String data_flow_center_queryAccountInfo = new UrlUtils().api_gateway_queryAccountInfo;
            PostRequest postRequest = OkGo.<String>post(data_flow_center_queryAccountInfo,true,true,NormalActivity.this);
            PostRequest postStarTag = (PostRequest) postRequest.tag(data_flow_center_queryAccountInfo);
            PostRequest postStar = (PostRequest) postStarTag.upRequestBody(bodyStar);
            postStar.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try{



                        // A non-JSON body or a null bean makes a following line throw. The empty
                        // catch swallows it, so the callback ends with no effect, as onError also
                        // does.
                        GatewayReturnBean gatewayReturnBean =
                                JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        // A gateway success needs code 2000 and then status exactly "OK".
                        if(code == 2000){//请求完成了

                            if(!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")){
                                String dataJson = gatewayReturnBean.getData();
                                if(!StringUtils.isEmpty(dataJson)){


                                    JSONObject resultData = JSONObject.parseObject(dataJson);

                                }else{
                                    //data里面没有数据
                                }


                            }else{//请求失败了




                            }


                        }else{

                        }



                    }catch (Exception e){
                    }
                }

                @Override
                public void onError(Response<String> response) {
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

}
