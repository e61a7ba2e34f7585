/*
 * Each request passes through intercept once. It always gains platform and timestamp headers. Only
 * a Retrofit method marked Encrypted, sent while a sign secret is set, also has its body hashed
 * into a sign header before the chain goes on.
 */
package com.quatatec.plus.statistic.interceptor;

import android.text.TextUtils;

import com.quatatec.plus.statistic.annotation.Encrypted;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import retrofit2.Invocation;

/**
 * Adds the client headers to every API request, and to the calls marked {@link Encrypted} the
 * signature: "sign" = MD5 hex of the body followed by the sign secret from the splash config.
 */
public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .header("platform", "android")
                .header("timestamp", String.valueOf(System.currentTimeMillis()));
        // Retrofit tags its requests with the Invocation of the interface method, so a request
        // built without Retrofit has none and is never signed.
        Invocation invocation = request.tag(Invocation.class);
        if (invocation != null && invocation.method().isAnnotationPresent(Encrypted.class)
                && !TextUtils.isEmpty(EnvironmentSwitcher.signSecret)) {
            Buffer buffer = new Buffer();
            // With no body the buffer stays empty, so the sign is the MD5 of the secret alone.
            if (request.body() != null) {
                request.body().writeTo(buffer);
            }
            builder.header("sign", md5(buffer.readUtf8() + EnvironmentSwitcher.signSecret));
        }
        return chain.proceed(builder.build());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 keeps the digest positive, and %032x pads leading zeros so the hex is
            // always 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // On failure the sign is an empty string and the request is still sent.
            return "";
        }
    }
}
