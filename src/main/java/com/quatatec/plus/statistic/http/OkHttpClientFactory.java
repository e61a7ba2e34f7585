/*
 * Builds the OkHttp clients used for HTTP calls. Each client gets a disk cache, cookie handling,
 * three interceptors, 20-second timeouts and a hostname verifier from SslHostnameVerifiers.
 * getInstance returns one shared factory. getClient, however, runs buildClient on every call, so
 * each caller gets a new OkHttpClient with its own CookieManager and its own Cache object over the
 * same directory.
 */
package com.quatatec.plus.statistic.http;

import com.quatatec.plus.statistic.config.CachePaths;
import com.quatatec.plus.statistic.interceptor.RequestHeaderInterceptor;
import com.quatatec.plus.statistic.interceptor.RetryInterceptor;
import com.quatatec.plus.statistic.interceptor.TokenInterceptor;
import com.quatatec.plus.statistic.ssl.SslHostnameVerifiers;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class OkHttpClientFactory {

    private static OkHttpClientFactory sInstance = null;

    public static OkHttpClientFactory getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpClient.class) {
                sInstance = new OkHttpClientFactory();
            }
        }
        return sInstance;
    }



    private OkHttpClient buildClient() {
        CookieManager cookieHandler = new CookieManager();
        // ACCEPT_ALL stores cookies from every host, and the manager lives only in this client's
        // cookie jar, so clients from other getClient calls do not see these cookies.
        cookieHandler.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        File httpCacheDirectory = new File(CachePaths.CACHE_DIR);
        // 100 * 1024 * 1024 = 104,857,600 bytes, a 100 MiB cap on the disk cache.
        int maxCacheSize = 100 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, maxCacheSize);


        // Application interceptors run in the order added: RequestHeaderInterceptor, then
        // TokenInterceptor, then RetryInterceptor, and only then the network call.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new RequestHeaderInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new RetryInterceptor())
                .cookieJar(new JavaNetCookieJar(cookieHandler))
                .retryOnConnectionFailure(true)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .hostnameVerifier(SslHostnameVerifiers.getHostnameVerifier())
                .build();
    }

    public OkHttpClient getClient() {
        return buildClient();
    }


}
