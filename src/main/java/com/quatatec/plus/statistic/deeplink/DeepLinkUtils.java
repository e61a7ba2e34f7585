package com.quatatec.plus.statistic.deeplink;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quatatec.plus.statistic.log.AppLogger;
import com.quatatec.plus.statistic.scheme.SchemeConfig;

import java.util.Arrays;
import java.util.List;

/** Helpers of DeepLinkHandler: which links are the app's own, and opening web and native pages. */
public class DeepLinkUtils {

    /** Parameters that steer the link itself rather than the page it opens. */
    private static final List<String> LINK_KEYS = Arrays.asList("url", "need_login", "no_title", "can_go_back", "keep_alive");

    public static boolean isOwnScheme(String link) {
        return link != null && (link.startsWith(SchemeConfig.scheme + "://") || link.startsWith(SchemeConfig.innerScheme + "://"));
    }

    /**
     * The web page address of a jump link: its url, with the link's other page parameters put back
     * on it (an unencoded url loses its later parameters to the link when it is parsed).
     */
    public static String buildUrl(Context context, DeepLinkParams params, String url) {
        StringBuilder result = new StringBuilder(url == null ? "" : url);
        if (params != null) {
            for (String key : params.getKeys()) {
                if (!LINK_KEYS.contains(key)) {
                    result.append(result.indexOf("?") < 0 ? '?' : '&').append(key).append('=').append(Uri.encode(params.getParam(key)));
                }
            }
        }
        return result.toString();
    }

    public static String buildDeepLinkUrl(Context context, DeepLinkParams params, String url) {
        return buildUrl(context, params, url);
    }

    /**
     * Opens the web page extras.getString("url"). The app has no page of its own for web content,
     * so the page is handed to the system's viewer, with the extras.
     */
    public static void openWebPage(Context context, Bundle extras) {
        String url = extras.getString("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtras(extras);
        start(context, intent);
    }

    public static void openNativePage(Context context, Class<?> page, Bundle extras) {
        Intent intent = new Intent(context, page);
        intent.putExtras(extras);
        start(context, intent);
    }

    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.log(e.getMessage());
        }
    }
}
