/*
 * Click handler for the WeChat Moments option of the share bottom sheet. It checks through
 * ShareHelper whether WeChat is installed, and if so shares to WEIXIN_CIRCLE with the given
 * UMShareListener. Otherwise it shows a toast, and it always closes the dialog afterwards.
 */
package com.quatatec.plus.statistic.chatroom;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.widget.dialog.GuessShareBottomDialog;
import com.cybetra.yami.ui.app.App;

final class WeixinCircleShareClickListener extends SafeClickListener {
    WeixinCircleShareClickListener(ShareHelper.ShareHost argHost, UMShareListener argListener, GuessShareBottomDialog argBottomDialog) {
        this.shareHost = argHost;
        this.listener = argListener;
        this.dialog = argBottomDialog;
    }

    final ShareHelper.ShareHost shareHost;
    final UMShareListener listener;
    final GuessShareBottomDialog dialog;

    @Override
    protected void onSafeClick(View v) {
        // Installation is checked for SHARE_MEDIA.WEIXIN while the share goes to WEIXIN_CIRCLE, so
        // the WeChat app has to be present.
        boolean command = ShareHelper.isInstalled(shareHost.activity, SHARE_MEDIA.WEIXIN);
        if (command) {
            ShareHelper.share(shareHost, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
        } else {
            // The toast means WeChat is not installed.
            Toast.makeText(App.getAppContext(), "您未安装微信", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
