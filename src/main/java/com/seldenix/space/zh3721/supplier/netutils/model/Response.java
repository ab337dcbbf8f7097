/*
 * Immutable pair of a body and its OkHttp headers, both set once in the constructor.
 */
package com.seldenix.space.zh3721.supplier.netutils.model;

import okhttp3.Headers;

/**
 * 描    述:响应体的包装类
 */
public final class Response<T> {

    private final T body;
    private final Headers headers;

    /**
     * No null checks; either argument may be null.
     */
    public Response(T body, Headers headers) {
        this.body = body;
        this.headers = headers;
    }

    public T body() {
        return body;
    }

    public Headers headers() {
        return headers;
    }
}
