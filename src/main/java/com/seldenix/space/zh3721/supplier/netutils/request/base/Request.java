/*
 * Holds the url, tag and headers shared by every request type and turns them into an OkHttp call
 * on the client held by OkGo; subclasses supply only the method and body through generateRequest.
 * execute runs the call asynchronously and relays the outcome to a StringCallback through a
 * main-thread Handler, in the order onStart, then onSuccess or onError, then onFinish. The
 * self-type R lets chain methods such as tag and headers return the subclass, so
 * post.tag(x).params(m) still compiles.
 */
package com.seldenix.space.zh3721.supplier.netutils.request.base;

import android.os.Handler;
import android.os.Looper;

import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.utils.OkLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

/**
 * 描    述:所有请求的基类，链式方法返回具体的请求类型 R
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    /**
     * Passed to OkHttp's Builder.url(String), which throws on a malformed url; execute catches
     * that and reports it through onError.
     */
    protected String url;
    protected Object tag;
    protected Headers.Builder headers = new Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * 添加请求头，同名的头会被替换，值为 null 时忽略
     */
    public R headers(String key, String value) {
        // set drops every earlier value for the name, e.g. headers("A","1") followed by
        // headers("A","2") leaves only "A: 2".
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    /** 由子类决定请求方法和请求体 */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    /** 生成 okhttp 的 Call（下载任务也用它） */
    public Call getRawCall() {
        // A new builder and a new Call are made on each invocation; OkHttp lets a Call run only
        // once, so callers that retry need a fresh one from here.
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag);
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder));
    }

    /**
     * 异步执行，回调全部在主线程：onStart -> onSuccess(2xx) / onError -> onFinish
     */
    public void execute(final StringCallback callback) {
        // Every callback goes through this one main-looper Handler, whose queue runs in order, so
        // onStart, posted first, runs before the result runnable.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Unchecked cast so that any subclass can be handed to the String-typed callback.
                callback.onStart((Request<String, ? extends Request>) Request.this);
            }
        });
        Call call;
        try {
            // Building can throw, for instance on a bad url or a failing subclass body; catching
            // it here still gives the callback onError and onFinish.
            call = getRawCall();
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
            // On a failure with no response the callback gets a Response with a null body and
            // empty headers.
            postResult(mainHandler, callback, false, new Response<String>(null, Headers.of()));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkLogger.printStackTrace(e);
                postResult(mainHandler, callback, false, new Response<String>(null, Headers.of()));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Runs on OkHttp's background thread; reading the body can throw, which the
                    // catch below turns into onError.
                    String body = response.body() == null ? null : response.body().string();
                    // isSuccessful covers codes 200 to 299. Any other code still carries its body
                    // and headers, e.g. a 404 page arrives in onError with its text.
                    postResult(mainHandler, callback, response.isSuccessful(), new Response<>(body, response.headers()));
                } catch (Exception e) {
                    OkLogger.printStackTrace(e);
                    postResult(mainHandler, callback, false, new Response<String>(null, response.headers()));
                } finally {
                    // Closing in finally releases the connection even when reading failed partway.
                    response.close();
                }
            }
        });
    }

    /**
     * One runnable calls onSuccess or onError and then always onFinish, so the pair can never be
     * separated or reordered.
     */
    private static void postResult(Handler mainHandler, final StringCallback callback, final boolean success, final Response<String> response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
