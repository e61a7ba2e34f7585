/*
 * Shows a one-time update prompt for an AppVersion and, on acceptance, downloads the new package.
 * Call start() once after construction. The forced flag is read from the version. It decides
 * whether the prompt closes when the user accepts and whether a way to put the update off exists
 * at all. download() runs from the positive button and uses the same activity for the system
 * service, the title string and the app-specific destination folder.
 */
package com.cybetra.yami.common.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.dialog.PromptDialog;
import com.cybetra.yami.ui.home.bean.AppVersion;
import com.quatatec.plus.statistic.listener.CancelListener;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * Offers a new app version: a prompt with the version number; 立即更新 downloads the package with
 * the system download manager, 以后再说 (not offered for a forced update) hands on to the cancel
 * listener.
 */
public class UpdateAgent {
    /**
     * Supplies the dialog's context, the download service, the title string and the destination
     * folder.
     */
    private final Activity activity;
    private final AppVersion version;
    /**
     * May be null; the negative button then only closes the prompt.
     */
    private final CancelListener cancelListener;

    public UpdateAgent(Activity activity, AppVersion version, CancelListener cancelListener) {
        this.activity = activity;
        this.version = version;
        this.cancelListener = cancelListener;
    }

    public void start() {
        // Showing a dialog on a finishing screen would fail, so nothing is offered then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only the exact string "1" makes the update forced; null, "0" or anything else leaves it
        // optional, and TextUtils.equals accepts null.
        boolean forced = TextUtils.equals(version.forcedUpdate, "1");
        // Not cancelable, so back and outside taps cannot close it; only the buttons can.
        PromptDialog.Builder builder = PromptDialog.builder(activity)
                .setCancelable(false)
                .setTitle("发现新版本" + (version.versionNumber == null ? "" : " " + version.versionNumber))
                .setContent("新版本已经发布，是否立即更新？", R.color.color_262626, R.dimen.dimen_16sp)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // A forced prompt stays open after the tap, so the app cannot be used past it;
                    // each further tap enqueues another download.
                    if (!forced) {
                        dialog.dismiss();
                    }
                    download();
                });
        if (!forced) {
            builder.setNegativeStyle(R.dimen.dimen_16sp, R.color.color_AEB0B3, R.color.white)
                    .setNegativeButton("以后再说", (dialog, which) -> {
                        dialog.dismiss();
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    });
        }
        builder.build().show();
    }

    private void download() {
        // The file lands as update.apk in the app's external Downloads folder, and the
        // notification stays after completion.
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(version.downloadUrl))
                .setTitle(activity.getString(R.string.app_name))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        manager.enqueue(request);
        ToastHelper.show("正在下载新版本");
    }
}
