/*
 * Request and response hook for an OkHttp interceptor: onRequest returns the request to send,
 * onResponse the response to return; DEFAULT passes both through unchanged.
 */
package com.quatatec.plus.statistic.network2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface NetworkHook {

    NetworkHook DEFAULT = new NoOpInterceptor();

    /**
     * 处理请求，返回要使用的请求
     */
    Request onRequest(Interceptor.Chain chain, Request request);

    /**
     * 处理获取到的response
     */
    Response onResponse(String msg, Interceptor.Chain chain, Response response);

}
