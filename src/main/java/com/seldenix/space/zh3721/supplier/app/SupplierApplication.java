/*
 * Application subclass that keeps itself in a static field for global Context access and creates
 * the AppData store on start. It also sets global dialog defaults and initialises the OkGo client.
 * Device identifier, device id and JPush setup run on a background thread, and only when AppData
 * reports this is not the first use. getCheckUpdate reads the "Android" entry of the update
 * response and compares its newVersion against the installed versionName with compareVersion. When
 * the server version is newer and updateUser is 1, it launches ForcedToUpdateActivity with url and
 * force extras. The CheckUpdateWec accessors only pass through to imdata.
 */
package com.seldenix.space.zh3721.supplier.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.kongzue.dialog.v2.DialogSettings;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.GetRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.utils.AppData;
import com.seldenix.space.zh3721.supplier.utils.DeviceIdUtils;
import com.seldenix.space.zh3721.supplier.utils.ForcedToUpdateActivity;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 自定义Application，集成JPush
 *
 */
public class SupplierApplication extends Application {
    /**
     * Set in onCreate, so getContext returns null if it is called before this Application's
     * onCreate has run.
     */
    private static Context mContext;



    /**
     * Stays null until onCreate, so the delegating accessors at the bottom depend on onCreate
     * having run first.
     */
    public AppData imdata = null;



    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        imdata = new AppData(this);



        DialogSettings.use_blur = false;
        DialogSettings.type = 2;
        DialogSettings.dialog_theme = 0;//设置全局主题风格
        DialogSettings.tip_theme = 0;//设置全局提示气泡主题风格


        // 初始化 OKGo
        OkGo.getInstance().init(this);

        // While AppData reports first use, initSdk is not called during this process start, so no
        // identifier, device id or push setup happens then.
        if(!imdata.isFirstUse()){

            initSdk();

        }

    }

    private void initSdk() {
        // 异步初始化，不在主线程初始化
        new Thread(() -> {
            // The three steps run in this order on one worker thread: registration, device id
            // saving, then JPush. onCreate returns without waiting for any of them.
            DeviceIdentifier.register(this);

            /**
             * deviceId
             */
            DeviceIdUtils.saveDeviceId(this);


            // Debug mode is set before init so it is already in effect when JPush initialises.
            JPushInterface.setDebugMode(true);
            JPushInterface.init(getApplicationContext());
        }).start();
    }


    /**
     * App版本更新检查
     */
    public void getCheckUpdate(){


        GetRequest GETREQUEST = OkGo.<String>get(UrlUtils.appUpdateInfo);
        GetRequest getRequest = (GetRequest) GETREQUEST.tag(UrlUtils.appUpdateInfo);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try{

                    // Any parse failure, or a null nested object or field, throws into the catch
                    // at the end of this method, and the check ends without action.
                    JSONObject resultBean= JSONObject.parseObject(response.body());
                    if (resultBean != null) {
                        if (resultBean.containsKey("Android")) {

                            String android = resultBean.getString("Android");

                            if (!StringUtils.isEmpty(android)) {

                                // The "Android" value is read as a string and parsed again, so it
                                // may arrive either as a JSON-encoded string or as a nested
                                // object.
                                JSONObject json_module_total = JSONObject.parseObject(android);

                                String url = json_module_total.getString("url");
                                String force = json_module_total.getString("force");

                                String newVersion = "";
                                String versionName = "";


                                if(json_module_total.containsKey("newVersion")){

                                    // Concatenating onto "" turns a JSON null into the text
                                    // "null", which the check below rejects along with the empty
                                    // string.
                                    newVersion = newVersion + json_module_total.getString("newVersion");

                                    try {
                                        // If the package lookup throws, versionName stays "".
                                        // compareVersion then fails on parseInt("") and the outer
                                        // catch ends the check.
                                        versionName = getVersionName();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if(!StringUtils.isEmpty(newVersion) && !newVersion.equals("null")){

                                        // Example: installed 1.2 and server 1.2.1 match in their
                                        // first two parts. The server's leftover part 1 is above
                                        // 0, so aa is -1 and the update branch runs.
                                        int aa = compareVersion(versionName, newVersion);


                                        if(aa == 0){
                                            //0:版本号相同
                                        }
                                        else if(aa == 1){
                                            //前者大
                                        }
                                        else if(aa == -1){
                                            //后者大
                                            int updateUser = json_module_total.getIntValue("updateUser");
                                            // getIntValue yields 0 when the key is absent, so a
                                            // missing updateUser never opens the forced-update
                                            // screen.
                                            if (updateUser == 1){ //强制更新

                                                Intent intent = new Intent(SupplierApplication.this, ForcedToUpdateActivity.class);
                                                Bundle b = new Bundle();
                                                b.putString("url",url);
                                                b.putString("force",force);
                                                // NEW_TASK is required here because startActivity is
                                                // called on the Application context, not on an
                                                // Activity.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtras(b);
                                                startActivity(intent);

                                            }else{
//自主更新
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }


                }catch (Exception e){

                    e.printStackTrace();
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


    /**
     * 比较版本好大小
     * @return 0:版本号相同，1：前者大，-1：后者大
     */
    public int compareVersion(String ver1,String ver2){
        // Identical strings return 0 at once. Otherwise every dot-separated part must parse as an
        // int, or NumberFormatException reaches the caller.
        if(ver1.equals(ver2)){
            return 0;
        }
        String[] versionArray1 = ver1.split("\\.");//注意转义"."
        String[] versionArray2 = ver2.split("\\.");

        int idx=0;
        int minLength=Math.min(versionArray1.length , versionArray2.length);//取最小长度值
        int diff=0;
        // The loop stops at the first differing part and keeps its difference in diff. For 2.10 vs
        // 2.9 it gets 10-9=1 at index 1, so the result is 1, because parts are compared as
        // numbers, not text.
        while(idx<minLength
                &&
                ( diff=Integer.parseInt(versionArray1[idx])-Integer.parseInt(versionArray2[idx]))==0//逐位比较
        ){
            ++idx;
        }
        //如果已经分出大小，则直接返回；如果未分出大小，则看多出的子版本中是否有大于0的
        if(diff == 0){
            // Reached only when all shared parts are equal, so only the longer array's extra parts
            // are scanned. Trailing zeros don't count: 1.0.0 vs 1.0 gives 0, while 1.0.1 vs 1.0
            // gives 1.
            for(int i = idx; i < versionArray1.length; i++){
                if(Integer.parseInt(versionArray1[i]) > 0){
                    return 1;
                }
            }
            for(; idx < versionArray2.length; idx++){
                if(Integer.parseInt(versionArray2[idx]) > 0){
                    return -1;
                }
            }
            return 0;
        }
        return diff > 0 ? 1 : -1;
    }
    /**
     * 获取应用版本名称
     *
     * @return 当前应用的版本名称
     */
    public String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * 获取微信是否开启
     */
    public boolean getCheckUpdateWec(){

        // Reads imdata, so calling this before onCreate throws NullPointerException; the setter
        // below behaves the same.
        return imdata.getCheckUpdateWec();
    }

    /**
     * 设置微信是否开启
     */
    public void setCheckUpdateWec(boolean istag){
        imdata.setCheckUpdateWec(istag);
    }
}
