/*
 * Logs OkHttp traffic at a chosen detail level and, at BODY level, also inspects plain-text
 * responses to keep the signed-in user's tokens current. intercept logs the request, forwards it
 * down the chain, times it and passes the response to logForResponse, which reads the body once
 * and usually returns a rebuilt response carrying that text, possibly rewritten. Along the way it
 * copies access and refresh tokens from response headers into the stored UserInfoBean. When the
 * body's code is 99203 it fetches new tokens through getNewToken and replays the request. When the
 * code is 99207 it shows a dialog that logs the user out. The state these paths share is the
 * Context given at construction, the application's stored user data and the single userExitDialog
 * field.
 */
package com.seldenix.space.zh3721.supplier.netutils.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.utils.IOUtils;
import com.seldenix.space.zh3721.supplier.netutils.utils.OkLogger;
import com.seldenix.space.zh3721.supplier.ui.login.LoginActivity;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.CommonUtils;
import com.seldenix.space.zh3721.supplier.utils.UrlUtils;
import com.seldenix.space.zh3721.supplier.widget.UserExitDialog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.apache.commons.lang3.StringUtils;

/**
 * 描    述:日志拦截器
 */
public class HttpLoggingInterceptor implements Interceptor {

    /**
     * Fallback charset used whenever a content type is absent or names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Volatile, so a level set through setPrintLevel on one thread is seen by intercept on the
     * threads that run calls. NONE bypasses all logging and all response handling.
     */
    private volatile Level printLevel = Level.NONE;
    /**
     * java.util.logging level that log passes with each message; set through setColorLevel.
     */
    private java.util.logging.Level colorLevel;
    private Logger logger;
    /**
     * Tag for the android Log calls, which are separate from the java.util.logging logger.
     */
    private String TAG = HttpLoggingInterceptor.class.getName();
    /**
     * Used to reach SupplierApplication's stored user data and to start LoginActivity; when it is
     * null, logForResponse returns null once it has a body to handle.
     */
    private Context context;
    /**
     * Holds the logout dialog while it is shown, so a later 99207 response does not open a second
     * one; it is cleared when the dialog's button is pressed.
     */
    UserExitDialog userExitDialog=null;

    /**
     * The tag names the java.util.logging Logger; the context is kept for the token and logout
     * handling.
     */
    public HttpLoggingInterceptor(String tag, Context context) {
        logger = Logger.getLogger(tag);
        this.context = context;
    }

    /**
     * Rejecting null keeps the comparisons against the Level constants meaningful; NONE is the way
     * to switch logging off.
     */
    public void setPrintLevel(Level level) {
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    /**
     * Writes one line through java.util.logging at the level set by setColorLevel.
     */
    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        logForRequest(request, chain.connection());
        long startNs = System.nanoTime();
        Response response = null;
        try {
            response = chain.proceed(request);

        } catch (Exception e) {
            // Logged before rethrowing, so failed calls also appear in the log and callers still
            // receive the exception.
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Example: 250,000,000 ns elapsed becomes 250 ms in the response status line.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        return logForResponse(response, tookMs, chain);
    }

    /**
     * 打印请求信息
     *
     * @param request
     * @param connection
     * @throws IOException
     */
    private void logForRequest(Request request, Connection connection) throws IOException {
        // BODY implies headers too, while BASIC logs only the request line and the END marker.
        boolean logBody = printLevel == Level.BODY;
        boolean logHeader = printLevel == Level.BODY || printLevel == Level.HEADERS;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // OkHttp gives no connection to an application interceptor, so HTTP/1.1 is printed in that
        // case.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        // Any error while logging is swallowed and printed so it cannot stop the request; finally
        // still writes the END line.
        try {
            log("--> " + request.method() + ' ' + request.url() + ' ' + protocol);
            if (logHeader) {
                if (hasRequestBody) {
                    //如果请求体存在  就将请求题中的的 MediaType 和 content-length 显示出来
                    if (requestBody.contentType() != null) {
                        log("\tContent-Type: " + requestBody.contentType());
                    }
                    // contentLength returns -1 when the size is unknown, so nothing is printed in
                    // that case.
                    if (requestBody.contentLength() != -1) {
                        log("\tContent-Length: " + requestBody.contentLength());
                    }
                }
                //将 header 中的内容显示出来
                Headers headers = request.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    String name = headers.name(i);
                    // Content-Type 和 Content-Length 已经显示过了，这里就不需要显示了
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        log("\t" + name + ": " + headers.value(i));
                    }
                }
                log(" ");
                // Body logging sits inside the header branch, so it runs only at BODY level, and
                // only content types that isPlaintext accepts are decoded.
                if (logBody && hasRequestBody) {
                    if (isPlaintext(requestBody.contentType())) {
                        bodyToString(request);
                    } else {
                        log("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        } finally {
            log("--> END " + request.method());
        }
    }

    /**
     * 打印响应信息
     *
     * @param response
     * @param chain    Interceptor 责任链
     * @return
     */
    private Response logForResponse(Response response, long tookMs, Chain chain) {
        // The clone shares the same ResponseBody object, so reading its stream below consumes the
        // original response's body. That is why, after reading, the code mostly hands back a copy
        // of response with a body rebuilt from the read text or bytes.
        Response.Builder builder = response.newBuilder();
        Response clone = builder.build();
        ResponseBody responseBody = clone.body();
        boolean logBody = printLevel == Level.BODY;
        boolean logHeader = printLevel == Level.BODY || printLevel == Level.HEADERS;
        // Declared outside the try so the catch can put the raw bytes back if anything fails after
        // the read.
        byte[] bytes = null;
        try {
            log("  ");
            log("< ***************http响应参数******************** ");
            // The status line shows code, message, URL and the elapsed time measured in intercept.
            log(clone.code() + " " + clone.message() + ' ' + clone.request().url() + " (" + tookMs + "ms）");
            if (logHeader) {
                Headers headers = clone.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    log("\t" + headers.name(i) + ": " + headers.value(i));
                }

                // The token and code handling below runs only at BODY level and only for text-like
                // bodies; at BASIC or HEADERS level the response passes through unread.
                if (logBody) {
                    // With no body there is nothing to read, so the original response returns as
                    // it is.
                    if (responseBody == null) {
                        return response;
                    } else {
                        if (isPlaintext(responseBody.contentType())) {
                            //如果是可解析的文本类型(text/plain),用原有业务逻辑处理
                            bytes = IOUtils.toByteArray(responseBody.byteStream());
                            MediaType mediaType = responseBody.contentType();
                            String body = new String(bytes, getCharset(mediaType));
                            log("\tbody:" + body);
                            // A body that contains msg but no status text is rewritten into a
                            // status/message shape. Example: {"msg":"timeout"} becomes {"status":
                            // "ERROR","message": "timeout"}, while an empty msg gives the fixed
                            // 未知错误 message.
                            if (!body.contains("status") && body.contains("msg")) {
                                JSONObject jsonObject = JSONObject.parseObject(body);
                                if (jsonObject != null && jsonObject.containsKey("msg")) {
                                    String msg = jsonObject.getString("msg");
                                    if (!StringUtils.isEmpty(msg)) {
                                        body = "{\"status\": \"ERROR\"," +
                                                "\"message\": " + JSON.toJSONString(msg) + "}";
                                    } else {
                                        body = "{\"status\": \"ERROR\"," +
                                                "\"message\": \"未知错误\"}";
                                    }
                                } else if (jsonObject.containsKey("Result")) {
                                    String Result = jsonObject.getString("Result");
                                    if (!StringUtils.isEmpty(Result)) {
                                        JSONObject jsonObject1 = JSONObject.parseObject(Result);
                                        if (jsonObject1 != null && jsonObject1.containsKey("msg")) {
                                            String msg = jsonObject1.getString("msg");
                                            if (!StringUtils.isEmpty(msg)) {
                                                body = "{\"status\": \"ERROR\"," +
                                                        "\"message\": " + JSON.toJSONString(msg) + "}";
                                            } else {
                                                body = "{\"status\": \"ERROR\"," +
                                                        "\"message\": \"未知错误\"}";
                                            }
                                        }
                                    }
                                } else {
                                    body = "{\"status\": \"ERROR\"," +
                                            "\"message\": \"未知错误\"}";
                                }
                            }


                            // Token and code handling needs the application's stored user data,
                            // which is reached through context.
                            if (!StringUtils.isEmpty(body)) {

                                // Returns null rather than a response when the context is missing.
                                if (context == null) {
                                    log("context 空指针 请检查 ");
                                    return null;
                                }
                                SupplierApplication supplierApplication = (SupplierApplication) context.getApplicationContext();
                                // Tokens are copied only while the stored state says a user is
                                // logged in; otherwise the body goes out through the default
                                // return at the end.
                                if (supplierApplication.imdata.getUserLoginState()) {
                                    // 更新
                                    UserInfoBean userInfoBean = supplierApplication.imdata.getUserInfoBean();
                                    if (userInfoBean == null) {
                                        userInfoBean = new UserInfoBean();
                                    }

                                    // Each token is looked up under the mixed-case header name and
                                    // then the lower-case one. A value is written to the bean only
                                    // when it is non-empty, so a response without these headers
                                    // keeps the stored tokens.
                                    String accessToken = response.headers().get("Authorization-accessToken");
                                    String refreshToken = response.headers().get("Authorization-refreshToken");
                                    if (StringUtils.isEmpty(accessToken)) {
                                        accessToken = response.headers().get("authorization-accesstoken");
                                    }
                                    if (StringUtils.isEmpty(refreshToken)) {
                                        refreshToken = response.headers().get("authorization-refreshtoken");
                                    }

                                    if (!StringUtils.isEmpty(accessToken)) {
                                        userInfoBean.setAuthorizationAccessToken(accessToken);
                                    }

                                    if (!StringUtils.isEmpty(refreshToken)) {
                                        userInfoBean.setAuthorizationRefreshToken(refreshToken);
                                    }
                                    // Saved on each logged-in response, before and regardless of
                                    // the code check that follows.
                                    supplierApplication.imdata.saveUserInfoBean(userInfoBean);



                                    try {
                                        // The possibly rewritten body is parsed again to read its
                                        // numeric code; a parse failure is caught at the end of
                                        // this block and leads to the default return.
                                        com.alibaba.fastjson.JSONObject jsonObject1 = com.alibaba.fastjson.JSONObject.parseObject(body);
                                        if (jsonObject1 != null&&jsonObject1.containsKey("code")){
                                            int code = jsonObject1.getIntValue("code");

                                            // Code 99203: fetch new tokens with getNewToken and,
                                            // if the refresh reply says so, send the original
                                            // request again with them.
                                            if (code==99203){
                                                Log.e("====", "logForResponse:   进入99203  分支");

                                                // 刷新token ，再次重新请求
                                                Response response1 = getNewToken();
                                                String body1="";
                                                // A null result means the refresh call threw an
                                                // IOException; the original body text is then
                                                // returned.
                                                if (response1!=null){

                                                    // The refresh body is read fully here, so it must
                                                    // not be read again; response1's headers stay
                                                    // available below.
                                                    ResponseBody response1Builderbuild = response1.newBuilder().build().body();
                                                    byte[] bytes1 = IOUtils.toByteArray(response1Builderbuild.byteStream());
                                                    MediaType mediaType1 = response1Builderbuild.contentType();
                                                     body1 = new String(bytes1,getCharset(mediaType1));
                                                    Log.e("===", "刷新token 返回结果 == "+body1);
                                                }else {
                                                    ResponseBody body2 = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                                    Response response2 = response.newBuilder().body(body2).build();
                                                    return response2;
                                                }


                                                // An empty refresh body skips both the token update
                                                // and the replay, and the original body text is
                                                // returned further down.
                                                if (!StringUtils.isEmpty(body1)){

                                                    com.seldenix.space.zh3721.supplier.bean.GatewayReturnBean bean = JSON.parseObject(body1, GatewayReturnBean.class);
                                                    if (bean!=null){
                                                        // Only a refresh reply whose code is 2000 leads to
                                                        // new tokens and a replay; any other decoded reply
                                                        // replaces the original body with the refresh
                                                        // reply's text.
                                                        if (bean.getCode()==2000){
                                                            Log.e("==", "刷新返回的Header数据=======");
                                                            Headers headers1 = response1.headers();
                                                            for (int i = 0, count = headers1.size(); i < count; i++) {
                                                                log("\t" + headers1.name(i) + ": " + headers1.value(i));
                                                            }

                                                            Headers headers3 = response1.headers();
                                                            String Authorization_accessToken = headers3.get("Authorization-accessToken");
                                                            String Authorization_refreshToken = headers3.get("Authorization-refreshToken");
                                                            if (StringUtils.isEmpty(Authorization_accessToken)) {
                                                                Authorization_accessToken = headers3.get("authorization-accesstoken");
                                                            }
                                                            if (StringUtils.isEmpty(Authorization_refreshToken)) {
                                                                Authorization_refreshToken = headers3.get("authorization-refreshtoken");
                                                            }
                                                            if (!StringUtils.isEmpty(Authorization_accessToken)) {
                                                                userInfoBean.setAuthorizationAccessToken(Authorization_accessToken);
                                                            }

                                                            if (!StringUtils.isEmpty(Authorization_refreshToken)) {
                                                                userInfoBean.setAuthorizationRefreshToken(Authorization_refreshToken);
                                                            }
                                                            // Saved before the replay is built, because
                                                            // getAuthorizationAccessToken below reads the token
                                                            // back from the stored bean.
                                                            supplierApplication.imdata.saveUserInfoBean(userInfoBean);


                                                            // Starting from the original request keeps its
                                                            // method, URL and other headers; only the body and
                                                            // the access token header are replaced.
                                                            Request.Builder newBuilder = chain.request().newBuilder();
                                                            Request newRequest=null;

                                                            try {
                                                                // 获取之前的参数
                                                                Request request = chain.request().newBuilder().build();
                                                                RequestBody body2 = request.body();
                                                                // Only POST bodies are signed again; other methods
                                                                // keep their body and receive only the new token
                                                                // header.
                                                                if (request != null && request.method().equals("POST")) {
                                                                    if (body2 != null) {
                                                                        Buffer buffer = new Buffer();
                                                                        body2.writeTo(buffer);
                                                                        Charset charset = getCharset(body2.contentType());
                                                                        String params = buffer.readString(charset);
                                                                        Log.e(TAG, "\t之前未完成的请求 body:" + params);

                                                                        Headers headers2 = request.headers();
                                                                        for (int i = 0, count = headers2.size(); i < count; i++) {
                                                                            Log.e(TAG, "\t  之前未完成的请求 header" + headers2.name(i) + ": " + headers2.value(i));
                                                                        }
                                                                        if (!StringUtils.isEmpty(params)) {
                                                                            // The POST body is treated as a JSON object. The old
                                                                            // sign entry is dropped and a new one is computed
                                                                            // over the remaining fields with the new access
                                                                            // token. A body that does not parse to a map throws
                                                                            // here, and the catch below falls back to the
                                                                            // unchanged request.
                                                                            Map<String, Object> map = (Map<String, Object>) JSON.parse(params);
                                                                            if (map != null && map.size() > 0) {
                                                                                for (String s : map.keySet()) {
                                                                                    Log.e(TAG, "替换之前 :   key = " + s + "  value = " + map.get(s));
                                                                                }
                                                                                if (map != null && map.containsKey("sign")) {
                                                                                    map.remove("sign");
                                                                                }
                                                                                map.put("sign", ApiSignGateway.getSignAll(map, context, 2, Authorization_accessToken, true));


                                                                                for (String s : map.keySet()) {
                                                                                    Log.e(TAG, "logForResponse:   key = " + s + "  value = " + map.get(s));
                                                                                }
                                                                                String signParam = JSON.toJSONString(map);
                                                                                // The new body uses application/json with UTF-8,
                                                                                // whatever the original content type was.
                                                                                newBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signParam));

                                                                            }
                                                                        }

                                                                    }


                                                                }

                                                                // The mixed-case access token header is removed, and
                                                                // the token now in the stored bean is added under
                                                                // the lower-case name.
                                                                newBuilder.removeHeader("Authorization-accessToken");//先删除
                                                                newBuilder.addHeader("authorization-accesstoken",getAuthorizationAccessToken());//再添加上
                                                                newRequest = newBuilder.build();
                                                                Log.e(TAG, "之前未完成的请求：  newRequest.url() ==  "+newRequest.url());
                                                            } catch (Exception e) {
                                                                Log.e(TAG, "logForResponse:   重新发起请求异常  信息如下：" + e.getMessage());
                                                                // If signing or rebuilding fails, the request is
                                                                // sent again exactly as it first arrived.
                                                                newRequest = chain.request();
                                                            }


                                                            Headers headers4 = newRequest.headers();
                                                            for (int i = 0, count = headers4.size(); i < count; i++) {
                                                                Log.e(TAG, "\t  重新发起请求 header" + headers4.name(i) + ": " + headers4.value(i));
                                                            }

                                                            // 处理成功，重新发送请求
                                                            Response response2 = chain.proceed(newRequest);
                                                            // The replayed response is returned as it comes from
                                                            // the chain: its body is neither logged nor checked
                                                            // for codes.
                                                            return response2;


                                                        }

                                                        // The refresh reply decoded but carried a code other
                                                        // than 2000: the caller gets the original status and
                                                        // headers with the refresh reply's body.
                                                        ResponseBody body2 = ResponseBody.create(responseBody.contentType(), body1.getBytes());
                                                        Response response2 = response.newBuilder().body(body2).build();
                                                        return response2;
                                                    }

                                                }

                                                // The refresh reply was empty or not decodable into
                                                // a GatewayReturnBean: the original body text goes
                                                // back to the caller.
                                                ResponseBody body2 = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                                Response response2 = response.newBuilder().body(body2).build();
                                                return response2;
                                            }else {

                                                // Code 99207 turns off MessageDialog's default
                                                // prompt and falls through to the logout dialog; any
                                                // other code returns the body at once.
                                                if (code==99207){
                                                    // 不使用默认提示
                                                    MessageDialog.setAloowDialog(false);
                                                }else {
                                                    Log.e(TAG, "【直接返回】");
                                                    responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                                    Response response3 = response.newBuilder().body(responseBody).build();
                                                    return response3;
                                                }
                                            }

                                            try {
                                                // The dialog needs an Activity; when AppManager
                                                // reports none, no dialog is shown and the response
                                                // is still returned below.
                                                Activity a = AppManager.getAppManager().currentActivity();
                                                if (a != null) {
                                                    Activity finalA = a;
                                                    // Views must be touched on the main thread, while
                                                    // this code runs on whatever thread executes the
                                                    // call.
                                                    finalA.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            String message = "";
                                                            String time = "";
                                                            String deviceName = "";
                                                            // The message field may itself hold a JSON string;
                                                            // when it does, currentLoginTime and
                                                            // currentLoginDeviceModel fill the notice, and
                                                            // otherwise both stay empty.
                                                            if (jsonObject1.containsKey("message") && !StringUtils.isEmpty(message = jsonObject1.getString("message")) && CommonUtils.isJSON(message)) {
                                                                JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(message);
                                                                 time = jsonObject != null && jsonObject.containsKey("currentLoginTime") ? jsonObject.getString("currentLoginTime") : "";
                                                                deviceName = jsonObject != null && jsonObject.containsKey("currentLoginDeviceModel") ? jsonObject.getString("currentLoginDeviceModel") : "";
                                                            }

                                                            // Closes any WaitDialog before the logout dialog
                                                            // appears.
                                                            WaitDialog.dismiss();


                                                            // Only one logout dialog at a time: while
                                                            // userExitDialog is set, later 99207 responses show
                                                            // nothing new.
                                                            if (userExitDialog==null&&finalA!=null){
                                                                UserExitDialog.Builder builder = new UserExitDialog.Builder(finalA);
                                                                userExitDialog = builder.create();
                                                                userExitDialog.show();
                                                                builder.getTv_show_tip().setText("你的账号于" + time + "在" + deviceName + "设备上登陆。如果这不是你的操作，请尽快修改登陆密码。");
                                                                // Pressing OK clears the dialog field, re-enables
                                                                // MessageDialog prompts, marks the user logged out,
                                                                // opens LoginActivity and finishes the activities
                                                                // that AppManager tracks.
                                                                builder.getBtn_ok().setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        userExitDialog.dismiss();
                                                                        userExitDialog=null;

                                                                        MessageDialog.setAloowDialog(true);

                                                                        ((SupplierApplication)context.getApplicationContext()).imdata.setUserLoginState(false);


                                                                        Intent intent = new Intent();
                                                                        intent.setClass(context, LoginActivity.class);
                                                                        intent.putExtras(new Bundle());
                                                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work
                                                                        // when context is not an Activity.
                                                                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                                                        context.startActivity(intent);

                                                                        AppManager.getAppManager().finishAllActivity();


                                                                    }
                                                                });
                                                            }else if (a==null){
                                                                UserExitDialog.Builder builder = new UserExitDialog.Builder(finalA);
                                                                userExitDialog = builder.create();
                                                                userExitDialog.show();
                                                                builder.getTv_show_tip().setText("你的账号于" + time + "在" + deviceName + "设备上登陆。如果这不是你的操作，请尽快修改登陆密码。");
                                                                builder.getBtn_ok().setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        userExitDialog.dismiss();
                                                                        userExitDialog=null;

                                                                        MessageDialog.setAloowDialog(true);

                                                                        ((SupplierApplication)context.getApplicationContext()).imdata.setUserLoginState(false);


                                                                        Intent intent = new Intent();
                                                                        intent.setClass(context, LoginActivity.class);
                                                                        intent.putExtras(new Bundle());
                                                                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                                                        context.startActivity(intent);

                                                                        AppManager.getAppManager().finishAllActivity();

                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });


                                                }

                                                Log.e(TAG, "【99207分支】");
                                                // The 99207 response still reaches the caller with
                                                // its body text, whether or not a dialog was shown.
                                                responseBody = ResponseBody.create(responseBody.contentType(), body.getBytes());
                                                Response response3 = response.newBuilder().body(responseBody).build();
                                                return response3;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }catch (Exception e){
                                        Log.e("OkGO", "拦截器JSON解析异常，请及时处理  详细信息  = " + e.getMessage());
                                    }
                                }

                            }

                            // Default path: no logged-in user, no code field, a 99207 handling
                            // error or a JSON parse failure. The body text is re-encoded with the
                            // content type's charset.
                            Log.e(TAG, "【默认 返回】");
                            ResponseBody body2 = ResponseBody.create(responseBody.contentType(), body.getBytes(getCharset(responseBody.contentType())));
                            Response response2 = response.newBuilder().body(body2).build();
                            return response2;
                        } else {
                            // Binary bodies are never read, so the original response returned
                            // below still has its unread body.
                            Log.e(TAG, "\tbody: maybe [binary body], omitted!");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // If the body was already read when something failed, the raw bytes are put back so
            // the caller can still read them; otherwise the original response is returned.
            OkLogger.printStackTrace(e);
            if (bytes != null) {
                return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), bytes)).build();
            }
        } finally {
            // Runs on the early returns above as well, so each logged response ends with this
            // marker.
            log("<****************************************** end HTTP");
        }
        Log.e(TAG, "logForResponse:  最终的返回");
        return response;
    }


    /**
     * Calls the refresh endpoint from UrlUtils with a GET carrying the user token, the stored
     * refresh token and a fixed sys-id header. A new OkHttpClient is built on each call, so this
     * request does not pass through this interceptor. Returns null when execute throws an
     * IOException; otherwise the caller reads the body.
     */
    private Response getNewToken() {
        UrlUtils urlutils=new UrlUtils();
        log(" 刷新token  ========= 请求的 url为 = "+ urlutils.api_gateway_refreshToken);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(40 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(40 * 1000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(40 * 1000, TimeUnit.MILLISECONDS);

        // This second readTimeout replaces the 40-second one, so reads time out after 10 seconds,
        // while connect and write keep 40 seconds.
        OkHttpClient client = builder.readTimeout(10, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(urlutils.api_gateway_refreshToken)
                .get()
                .addHeader("user-token", getuserToken())
                .addHeader("Authorization-refreshToken", getAuthorizationRefreshToken())
                .addHeader("sys-id", "2019")
                .build();
        Call call = client.newCall(request);

        Response response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;

    }
    /**
     * Returns the stored user token, or an empty string when no UserInfoBean is saved; relies on
     * the application context being a SupplierApplication.
     */
    public String getuserToken() {
        SupplierApplication imApplication = (SupplierApplication) context.getApplicationContext();
        String token = "";
        UserInfoBean userInfoBean = imApplication.imdata.getUserInfoBean();
        if (userInfoBean == null) {
            token = "";
        } else {
            token = userInfoBean.getUserToken();

        }
        return token;


    }


    /**
     * Same lookup as getuserToken, for the refresh token sent to the refresh endpoint.
     */
    public String getAuthorizationRefreshToken() {
        SupplierApplication imApplication = (SupplierApplication) context.getApplicationContext();
        String token = "";
        UserInfoBean userInfoBean = imApplication.imdata.getUserInfoBean();
        if (userInfoBean == null) {
            token = "";
        } else {
            token = userInfoBean.getAuthorizationRefreshToken();

        }
        return token;

    }




    /**
     * Same lookup for the access token; the replay calls it after the refreshed tokens have been
     * saved.
     */
    public String getAuthorizationAccessToken() {
        SupplierApplication imApplication = (SupplierApplication) context.getApplicationContext();
        String token = "";
        UserInfoBean userInfoBean = imApplication.imdata.getUserInfoBean();
        if (userInfoBean == null) {
            token = "";
        } else {
            token = userInfoBean.getAuthorizationAccessToken();

        }
        return token;

    }

    /**
     * Example: text/plain; charset=GBK gives GBK, while application/json with no charset parameter
     * gives UTF-8.
     */
    private static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) charset = UTF8;
        return charset;
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }

    /**
     * Logs a request body by writing it into an okio Buffer and decoding it with getCharset; the
     * rebuilt copy still points at the same RequestBody. Errors are printed, not thrown.
     */
    private void bodyToString(Request request) {
        try {
            Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            if (body == null) return;
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = getCharset(body.contentType());
            log("\tbody:" + buffer.readString(charset));
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        }
    }

    /**
     * Detail levels in increasing order; only BODY turns on the response body handling in
     * logForResponse.
     */
    public enum Level {
        NONE,       //不显示
        BASIC,      //请求/响应行
        HEADERS,    //请求/响应行 + 头
        BODY        //请求/响应行 + 头 + 体
    }
}
