/*
 * Builds the body of a POST request at the moment the call is created. A body set through
 * upRequestBody is sent unchanged; otherwise the collected parameters are encoded, as a multipart
 * form when isMultipart is set and there is at least one parameter, and as a url-encoded form in
 * every other case. The chain methods only store state, and generateRequest, called by the base
 * class, reads it.
 */
package com.seldenix.space.zh3721.supplier.netutils.request;

import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描    述:Post请求。有 upRequestBody 时只上传它，否则把 params 作为表单上传（isMultipart 时用 multipart）
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    /**
     * Insertion order is kept, so form fields go out in the order they were added. A repeated key
     * replaces the earlier value but keeps its first position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private boolean isMultipart = false;
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(Map<String, ?> params) {
        // The same filtering and merging as paramsObject, so repeated calls add to the map rather
        // than replacing it.
        return paramsObject(params);
    }

    public PostRequest<T> paramsObject(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Entries with a null key or a null value are dropped without notice. Values stay
                // as objects until the body is built, where String.valueOf turns them into text,
                // e.g. Integer 5 is sent as "5".
                if (entry.getKey() != null && entry.getValue() != null) this.params.put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        // Only affects the body when upRequestBody was not called and params holds at least one
        // entry.
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        // Takes precedence over everything else: params and isMultipart are then ignored.
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.post(generateRequestBody()).build();
    }

    private RequestBody generateRequestBody() {
        if (requestBody != null) return requestBody;
        // With no parameters the multipart branch is skipped, because OkHttp's
        // MultipartBody.Builder refuses to build without any part. That case falls through to an
        // empty form body.
        if (isMultipart && !params.isEmpty()) {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                multipartBuilder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return multipartBuilder.build();
        }
        // Also reached with an empty map, so a POST always gets a body, at worst an empty form.
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return formBuilder.build();
    }
}
