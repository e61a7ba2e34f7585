package com.cybetra.yami.ui.user.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatatec.plus.statistic.deeplink.DeepLinkUtils;
import com.quatatec.plus.statistic.router.Router;

/**
 * The application form's links: the app's own scheme (such as the anchor tasks page, a
 * /native_no_params link) opens the native page; web links stay in the page's WebView.
 */
class JoinAnchorWebViewClient extends WebViewClient {
    final JoinAnchorActivity activity;

    JoinAnchorWebViewClient(JoinAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (DeepLinkUtils.isOwnScheme(url)) {
            Router.open(activity, url);
            return true;
        }
        return false;
    }
}
