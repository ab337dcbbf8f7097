package com.seldenix.space.zh3721.supplier.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.HashMap;
import java.util.Map;

/**
 * 网关接口签名
 */
public class ApiSignGateway {

    /**
     * Signs the whole request map as it stands without "sign" ("data", and "page"/"size" where
     * present): md5(json + type + accessToken), lower-case hex. json is the map written by fastjson,
     * parsed back and written again with the keys of every level sorted, so a body that
     * HttpLoggingInterceptor parses back from JSON and re-signs gives the same text as the original
     * map. A null token counts as "".
     */
    public static String getSignAll(Map<String, Object> map, Context context, int type, String accessToken, boolean flag) {
        Map<String, Object> unsigned = new HashMap<>(map);
        unsigned.remove("sign");
        String json = JSON.toJSONString(JSON.parse(JSON.toJSONString(unsigned)), SerializerFeature.MapSortField);
        return ApiSign.md5(json + type + (accessToken == null ? "" : accessToken));
    }
}
