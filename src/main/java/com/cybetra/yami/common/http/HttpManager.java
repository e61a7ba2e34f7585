package com.cybetra.yami.common.http;

import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The game and skill presenters' entry to the API; the services and bodies are ApiClient's (a
 * fastjson JSONObject is a Map too, so it goes through the same body builder).
 */
public class HttpManager {

    public static LiveApiService getDynamicService() {
        return ApiClient.create(LiveApiService.class);
    }

    public static UserApi getSkillService() {
        return ApiClient.create(UserApi.class);
    }

    public static RequestBody createRequestBody(Map<String, ?> params) {
        return ApiClient.createBody(params);
    }
}
