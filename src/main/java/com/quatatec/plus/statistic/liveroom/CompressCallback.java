/*
 * Receives Luban compression results for LiveRoomController and passes each compressed file to
 * uploadImage with source id "1". Start and error events are ignored.
 */
package com.quatatec.plus.statistic.liveroom;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class CompressCallback implements OnCompressListener {
    final LiveRoomController owner;

    CompressCallback(LiveRoomController owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        if (file.getAbsolutePath() != null) {
            this.owner.uploadImage(file, "1");
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
