package com.seldenix.space.zh3721.supplier.netutils.callback;

import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;

/**
 * 描    述:返回字符串类型的数据，所有方法都在主线程调用
 */
public abstract class StringCallback {

    /** 请求网络开始前 */
    public void onStart(Request<String, ? extends Request> request) {
    }

    /** HTTP 2xx */
    public abstract void onSuccess(Response<String> response);

    /** 网络失败或非 2xx */
    public void onError(Response<String> response) {
    }

    /** 请求网络结束后 */
    public void onFinish() {
    }
}
