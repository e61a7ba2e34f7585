/*
 * Lazily created singleton that posts a JSON UUID payload over one shared OkHttpClient and parses
 * the reply into XNResponse<XNUuidBean>. uploadUuid first asks isReady, which builds the client if
 * needed and checks the InitState from SdkManager, so calls made before initialization return null
 * with no network traffic. The request runs synchronously through execute(), so uploadUuid blocks
 * its thread and cannot run on Android's main thread.
 */
package com.quatatec.plus.statistic.net;

import com.google.gson.reflect.TypeToken;
import com.quatatec.plus.statistic.bean.XNResponse;
import com.quatatec.plus.statistic.bean.XNUuidBean;
import com.quatatec.plus.statistic.common.JsonParser;
import com.quatatec.plus.statistic.util.Logger;
import com.quatatec.plus.statistic.core.InitState;
import com.quatatec.plus.statistic.core.SdkManager;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 牛数第三方SDK初始化相关接口数据
 */
public final class UuidHttpClient {
    /**
     * 单例
     */
    public static volatile UuidHttpClient instance;
    /**
     * JSON消息协议
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * OkHttpClient
     */
    public OkHttpClient client = null;

    public final OkHttpClient getClient() {

        // Built once; if the builder throws, client stays null and the next call tries again.
        if (client == null) {
            try {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                //不做断线重连机制
                builder.retryOnConnectionFailure(false);

                // Only the connect timeout is set; read and write timeouts stay at OkHttp's
                // defaults.
                builder.connectTimeout(10, TimeUnit.SECONDS);

                client = builder.build();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return client;
    }

    /**
     * 判断SDK是否可以进行网络请求了
     * 1、必须要初始化OkHttpClient客户端
     * 2、必须要在init方法之后
     *
     * @return true：可以  false：不可以
     */
    public boolean isReady() {
        InitState noInit = SdkManager.getInstance().getInitState();
        // Any one of three cases blocks requests: no client, no init state, or an init state whose
        // initialized flag is false.
        if (getClient() == null || noInit == null || !noInit.initialized) {
            Logger.warn("牛数sdk初始化init未完成");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取单例
     *
     * @return UuidHttpClient
     */
    public static UuidHttpClient getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, the
        // inner one stops two threads that both saw null from each creating one, and volatile
        // publishes the finished instance to other threads.
        if (instance == null) {
            synchronized (UuidHttpClient.class) {
                if (instance == null) {
                    instance = new UuidHttpClient();
                }
            }
        }

        return instance;
    }


    /**
     * 网络请求上传UUID
     *
     * @param url     请求的路径
     * @param uuidStr json串uuid
     * @return XNResponse<XNUuidBean>
     */
    public XNResponse<XNUuidBean> uploadUuid(String url, String uuidStr) {
        if (!isReady()) {
            return null;
        }
        Logger.debug("网络请求UUID = " + uuidStr);
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, uuidStr);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // try-with-resources closes the Response on both success and failure, releasing its
        // connection.
        try (Response response = getClient().newCall(request).execute()) {
            // A missing body or a parse failure lands in the catch and falls through to return
            // null, so callers get null for both not-ready and error cases.
            String result = response.body().string();
            Logger.info("网络请求UUID成功 = " + result);
            // The anonymous TypeToken subclass keeps the full generic type, so the parser builds
            // XNResponse<XNUuidBean> rather than a raw type.
            Type type = new TypeToken<XNResponse<XNUuidBean>>() {
            }.getType();

            return (XNResponse<XNUuidBean>) JsonParser.fromJson(result, type);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("网络请求UUID错误  = " + e.toString());
        }
        return null;
    }
}
