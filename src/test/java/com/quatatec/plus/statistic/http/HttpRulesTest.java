package com.quatatec.plus.statistic.http;

import android.content.Intent;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.activity.SearchActivity;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import server.BackendServer;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static server.BackendServer.ok;

/** The HTTP layer every job goes through (OkHttpClientFactory's client, BaseHttpObserver). */
public class HttpRulesTest extends AppTestBase {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /**
     * Job 2 rests on it: once the splash config gave the secret, an encrypted call is signed with
     * MD5(body + secret) and a plain one is not; every call names the platform, and a signed-in
     * user's its token and customer id.
     */
    @Test
    public void requestsAreSignedWithTheSplashSecret() throws Exception {
        signIn("2201");
        server.answer(BackendServer.SPLASH_CONFIG, ok("{\"signSecret\":\"k-2201\",\"emqAuthPassword\":\"e\"}"));
        launchSplash(null);
        BackendServer.Call dictionary = waitForCall(path(UserApi.class, "queryDictionaryNew"));
        assertEquals(md5(dictionary.body + "k-2201"), dictionary.headers.get("sign"));
        assertEquals("android", dictionary.headers.get("platform"));
        assertEquals("token-2201", dictionary.headers.get("token"));
        assertEquals("2201", dictionary.headers.get("customerid"));
        assertNull(server.last(BackendServer.SPLASH_CONFIG).headers.get("sign"));
        assertNull(waitForCall(path(UserApi.class, "getServerTime")).headers.get("sign"));
    }

    /** A call that gets no reply tells the user the network failed, and the screen shows its failure. */
    @Test
    public void noReplyIsANetworkError() {
        signIn("2202");
        System.setProperty("yami.baseUrl", "http://127.0.0.1:1/");
        SearchActivity search = launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        TextView tip = search.findViewById(R.id.tv_tip);
        waitUntil("the failure shows", () -> "加载失败".contentEquals(tip.getText()));
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
