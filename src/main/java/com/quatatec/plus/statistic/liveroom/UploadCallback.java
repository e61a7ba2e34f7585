/*
 * Links the upload to the send step. On success, the first returned URL and the local file's
 * absolute path go to sendImageMessage; a null or empty result, or a failed upload, sends nothing.
 */
package com.quatatec.plus.statistic.liveroom;

import com.cybetra.yami.ui.user.utils.ImageUploadUtils;

import java.io.File;
import java.util.List;

class UploadCallback implements ImageUploadUtils.UploadListener {
    final LiveRoomController owner;
    final File file;

    UploadCallback(LiveRoomController owner, File f) {
        this.owner = owner;
        this.file = f;
    }

    @Override
    public void onUploadFailed() {
    }

    @Override
    public void onUploadSuccess(List<String> result) {
        if (result != null && result.size() > 0) {
            this.owner.sendImageMessage(result.get(0), this.file.getAbsolutePath());
        }
    }
}
