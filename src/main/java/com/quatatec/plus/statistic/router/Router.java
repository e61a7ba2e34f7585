package com.quatatec.plus.statistic.router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quatatec.plus.statistic.deeplink.DeepLinkHandler;
import com.quatatec.plus.statistic.deeplink.DeepLinkUtils;

/**
 * Opens a link from anywhere in the app: the app's own scheme (yami://com.cybetra.yami/jump,
 * /native, /native_no_params, /auth ...) goes through DeepLinkHandler, a web address opens as a web
 * page, and any other scheme is handed to the system.
 */
public class Router {

    public static void open(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (DeepLinkUtils.isOwnScheme(link)) {
            Activity activity = findActivity(context);
            if (activity != null) {
                DeepLinkHandler.getInstance().handleIntent(activity, intent);
            }
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            Bundle extras = new Bundle();
            extras.putString("url", link);
            DeepLinkUtils.openWebPage(context, extras);
        } else {
            DeepLinkUtils.start(context, intent);
        }
    }

    public static void navigate(Context context, String link) {
        open(context, link);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
