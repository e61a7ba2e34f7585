/*
 * Keeps one Retrofit instance and one service object for each API interface. Both are rebuilt when
 * the environment's base URL changes. Every accessor calls create with one of four interface
 * classes, so the many accessor names share four cached services. Every body builder ends in
 * createBody, which turns a map into JSON with Gson. create is synchronized because the cache and
 * fields are static and shared by every caller.
 */
package com.cybetra.yami.common.http;

import com.google.gson.Gson;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.http.OkHttpClientFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point of the API: each accessor returns the Retrofit service of one of the API interfaces
 * (com.quatatec.plus.statistic.api), built against EnvironmentSwitcher.baseUrl(); the body
 * builders turn a parameter map into the JSON request body all POST calls send.
 * Accessors: UserApi = appApi, homeApi, homeService, userService, getUserService, getMainApi,
 * getOnlineApi, getCommonService, categoryApi, timeApi, getInstance, userApi; LiveApiService =
 * getHomeApi, getHomeService, liveService, getLiveService, getCommunityService, getService,
 * dynamicApi; ActivityApi = bannerApi, getBannerApi, signService, taskService; OrderApi =
 * configService, getOrderService, skillApi, commonApi.
 */
public class ApiClient {
    /**
     * RequestBody.create encodes the JSON string in the charset named here, UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    /**
     * Keyed by interface class, so accessors that name the same interface get one shared object.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Retrofit retrofit;
    /**
     * The base URL the current retrofit was built with, checked on each create call to detect an
     * environment switch.
     */
    private static String retrofitUrl;

    @SuppressWarnings("unchecked")
    public static synchronized <S> S create(Class<S> service) {
        String baseUrl = EnvironmentSwitcher.baseUrl();
        // A rebuild happens on the first call, or when baseUrl no longer equals retrofitUrl. After
        // a switch of environment, the next create call builds a new Retrofit.
        if (retrofit == null || !baseUrl.equals(retrofitUrl)) {
            EnvironmentSwitcher.reload();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpClientFactory.getInstance().getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitUrl = baseUrl;
            // Services made by the old Retrofit would still target the old URL, so they are
            // dropped and created again on demand.
            services.clear();
        }
        Object api = services.get(service);
        // The first request for an interface after a rebuild creates its proxy, and later requests
        // reuse it. So getInstance() and appApi() return the same object while the URL stays the
        // same.
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        // The unchecked cast holds, because each entry is stored under the class it was created
        // from.
        return (S) api;
    }

    // ---- request bodies: the map as a JSON object, application/json ----

    public static RequestBody createBody(Map<String, ?> params) {
        // For example, a map of "uid" to 5 becomes the body {"uid":5}, and an empty map gives {}.
        return RequestBody.create(JSON, GSON.toJson(params));
    }

    /**
     * This and the other body builders below are other names for createBody and produce the same
     * JSON body.
     */
    public static RequestBody buildBody(Map<String, ?> params) {
        return createBody(params);
    }

    public static RequestBody toRequestBody(Map<String, ?> params) {
        return createBody(params);
    }

    public static RequestBody createRequestBody(Map<String, ?> params) {
        return createBody(params);
    }

    public static RequestBody toStringBody(Map<String, ?> params) {
        return createBody(params);
    }

    public static RequestBody createRawBody(Map<String, ?> params) {
        return createBody(params);
    }

    public static RequestBody buildObjectBody(Map<String, ?> params) {
        return createBody(params);
    }

    public static RequestBody toObjectBody(Map<String, ?> params) {
        return createBody(params);
    }

    // ---- UserApi ----

    public static UserApi getInstance() {
        // Like each accessor below, this returns the one cached service for its interface from
        // create.
        return create(UserApi.class);
    }

    public static UserApi appApi() {
        return create(UserApi.class);
    }

    public static UserApi homeApi() {
        return create(UserApi.class);
    }

    public static UserApi homeService() {
        return create(UserApi.class);
    }

    public static UserApi userService() {
        return create(UserApi.class);
    }

    public static UserApi getUserService() {
        return create(UserApi.class);
    }

    public static UserApi getMainApi() {
        return create(UserApi.class);
    }

    public static UserApi getOnlineApi() {
        return create(UserApi.class);
    }

    public static UserApi getCommonService() {
        return create(UserApi.class);
    }

    public static UserApi categoryApi() {
        return create(UserApi.class);
    }

    public static UserApi timeApi() {
        return create(UserApi.class);
    }

    public static UserApi userApi() {
        return create(UserApi.class);
    }

    // ---- LiveApiService ----

    public static LiveApiService getHomeApi() {
        return create(LiveApiService.class);
    }

    public static LiveApiService getHomeService() {
        return create(LiveApiService.class);
    }

    public static LiveApiService liveService() {
        return create(LiveApiService.class);
    }

    public static LiveApiService getLiveService() {
        return create(LiveApiService.class);
    }

    public static LiveApiService getCommunityService() {
        return create(LiveApiService.class);
    }

    public static LiveApiService getService() {
        return create(LiveApiService.class);
    }

    public static LiveApiService dynamicApi() {
        return create(LiveApiService.class);
    }

    // ---- ActivityApi ----

    public static ActivityApi bannerApi() {
        return create(ActivityApi.class);
    }

    public static ActivityApi getBannerApi() {
        return create(ActivityApi.class);
    }

    public static ActivityApi signService() {
        return create(ActivityApi.class);
    }

    public static ActivityApi taskService() {
        return create(ActivityApi.class);
    }

    // ---- OrderApi ----

    public static OrderApi configService() {
        return create(OrderApi.class);
    }

    public static OrderApi getOrderService() {
        return create(OrderApi.class);
    }

    public static OrderApi skillApi() {
        return create(OrderApi.class);
    }

    public static OrderApi commonApi() {
        return create(OrderApi.class);
    }
}
