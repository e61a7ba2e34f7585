/*
 * Compresses a list of photo paths through Luban in one launch and passes each result, compressed
 * or not, to the callback given at construction. A shared counter pairs each reported result with
 * its position in the list. When compression fails, the original file at that position goes to the
 * callback instead, so each result still reaches the caller.
 */
package com.cybetra.yami.common.utils;

import android.content.Context;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Compresses photos with Luban before upload (files under 200 KB are kept as they are) and hands
 * each compressed file to the callback.
 */
public class LuBanUtil {

    public interface LuBanCallback {
        void luBanCallback(File file);
    }

    private final LuBanCallback callback;

    public LuBanUtil(LuBanCallback callback) {
        this.callback = callback;
    }

    public void compress(Context context, final List<String> paths) {
        // A one-element array so the anonymous listener can change it; it counts results of both
        // kinds, success and error.
        final int[] index = {0};
        Luban.with(context)
                .load(paths)
                .ignoreBy(200)
                .setTargetDir(CacheUtils.getCacheDir(context).getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        index[0]++;
                        callback.luBanCallback(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the untouched source at the current count and then advances it,
                        // e.g. after two successes the third path is returned.
                        callback.luBanCallback(new File(paths.get(index[0]++)));
                    }
                })
                .launch();
    }
}
