/*
 * GET request type: passes the URL to Request and supplies the hook that finishes the OkHttp
 * builder.
 */
package com.seldenix.space.zh3721.supplier.netutils.request;

import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;

/**
 * 描    述:Get请求
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        // builder.get() sets the GET method with no body.
        return builder.get().build();
    }
}
