/*
 * Backs NetworkHook.DEFAULT; each method returns its own argument object and ignores the chain and
 * msg, never calling proceed on the chain.
 */
package com.quatatec.plus.statistic.network2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes requests and responses through unchanged.
 */
final class NoOpInterceptor implements NetworkHook {
    @Override
    public Request onRequest(Interceptor.Chain chain, Request request) {
        return request;
    }

    @Override
    public Response onResponse(String msg, Interceptor.Chain chain, Response response) {
        return response;
    }
}
