/*
 * Handles the close button that is placed on the one-key authorization page. It records the click
 * for analytics and then tells the login SDK to close that page.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.cybetra.yami.common.utils.TrackUtils;

//登录界面点击关闭按钮时直接关闭授权页
class OneKeyCloseClickListener implements ShanYanCustomInterface {

    final OneKeyLoginPresenter owner;

    OneKeyCloseClickListener(OneKeyLoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(Context context, View view) {
        TrackUtils.trackClick("close_oauth_page_click", "点击关闭", "", "oauth_page");
        // Closing goes through the SDK singleton, so the context and view passed in are not
        // needed.
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }
}
