/*
 * Request entry point: a single static instance holds one OkHttpClient, which init builds and
 * getOkHttpClient hands out, throwing until init has run. post, postStore and get are static
 * factories that only create request objects. post calls postStore for the gateway header, then
 * reads the current user from the application and adds the two token headers when present.
 */
package com.seldenix.space.zh3721.supplier.netutils;

import android.app.Application;
import android.content.Context;

import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.interceptor.HttpLoggingInterceptor;
import com.seldenix.space.zh3721.supplier.netutils.request.GetRequest;
import com.seldenix.space.zh3721.supplier.netutils.request.PostRequest;

import org.apache.commons.lang3.StringUtils;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * 描    述:网络请求入口，全局只有一个 OkHttpClient（在 Application 中 init）
 */
public class OkGo {

    /**
     * 60000 ms, that is 60 seconds, used for read, write and connect alike.
     */
    public static final long DEFAULT_MILLISECONDS = 60000; //默认的超时时间

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final OkGo instance = new OkGo();
    private OkHttpClient okHttpClient;

    public static OkGo getInstance() {
        return instance;
    }

    /**
     * 创建 OkHttpClient，并装上日志拦截器（BODY 级别才会处理网关的 99203 / 99207）
     */
    public OkGo init(Application app) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo", app);
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        // Each call to init builds a new client and replaces the field.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        // Guard for use before init: fails fast instead of returning null.
        if (okHttpClient == null) throw new IllegalStateException("please call OkGo.getInstance().init() first in application!");
        return okHttpClient;
    }

    /**
     * post 请求
     *
     * @param isGateway 走网关时带上 sys-id: 2019（只有门店图片上传不走网关）
     * @param withToken 带上当前登录用户的 Authorization-accessToken 和 user-token（登录、条码接口不带）
     */
    public static <T> PostRequest<T> post(String url, boolean isGateway, boolean withToken, Context ctx) {
        // Built by postStore first, so the gateway header is set before any token header.
        PostRequest<T> request = postStore(url, isGateway);
        if (withToken) {
            // Casts the application context to SupplierApplication; a context from any other
            // Application class throws ClassCastException here.
            UserInfoBean userInfoBean = ((SupplierApplication) ctx.getApplicationContext()).imdata.getUserInfoBean();
            // With no stored user, the request is returned without token headers rather than
            // failing.
            if (userInfoBean != null) {
                // StringUtils.isEmpty is true for null or zero-length text, so such a token adds
                // no header.
                if (!StringUtils.isEmpty(userInfoBean.getAuthorizationAccessToken()))
                    request.headers("Authorization-accessToken", userInfoBean.getAuthorizationAccessToken());
                if (!StringUtils.isEmpty(userInfoBean.getUserToken()))
                    request.headers("user-token", userInfoBean.getUserToken());
            }
        }
        return request;
    }

    /**
     * post 请求，不带登录用户的头（银行信息查询）
     */
    public static <T> PostRequest<T> postStore(String url, boolean isGateway) {
        PostRequest<T> request = new PostRequest<>(url);
        if (isGateway) request.headers("sys-id", "2019");
        return request;
    }

    /**
     * get 请求
     */
    public static <T> GetRequest<T> get(String url) {
        // Adds neither the gateway header nor tokens; any headers are up to the caller.
        return new GetRequest<>(url);
    }
}
