package com.quatatec.plus.statistic.interceptor;

import com.cybetra.yami.common.utils.UserSessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's token and customer id with every request; nothing when logged out.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!UserSessionManager.isLoggedIn()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("token", UserSessionManager.getTokenCode())
                .header("customerId", UserSessionManager.getCustomerId())
                .build());
    }
}
