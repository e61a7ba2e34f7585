/*
 * Click handler for the QQ option of the share bottom sheet. It asks ShareHelper whether QQ is
 * installed for the host's activity, and if so shares to QQ with the given UMShareListener.
 * Otherwise it shows a toast, and in both cases it closes the dialog.
 */
package com.quatatec.plus.statistic.chatroom;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.widget.dialog.GuessShareBottomDialog;
import com.cybetra.yami.ui.app.App;

final class QqShareClickListener extends SafeClickListener {
    QqShareClickListener(ShareHelper.ShareHost argHost, UMShareListener argListener, GuessShareBottomDialog argBottomDialog) {
        this.shareHost = argHost;
        this.listener = argListener;
        this.dialog = argBottomDialog;
    }

    final ShareHelper.ShareHost shareHost;
    final UMShareListener listener;
    final GuessShareBottomDialog dialog;

    @Override
    protected void onSafeClick(View v) {
        boolean command = ShareHelper.isInstalled(shareHost.activity, SHARE_MEDIA.QQ);
        if (command) {
            ShareHelper.share(shareHost, SHARE_MEDIA.QQ, listener);
        } else {
            // The toast means mobile QQ is not installed.
            Toast.makeText(App.getAppContext(), "您未安装手机QQ", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed on both branches, so the sheet never stays open after a tap.
        dialog.dismiss();
    }
}
