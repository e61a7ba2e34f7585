package com.quatatec.plus.statistic.config;

import com.cybetra.yami.ui.app.App;

import java.io.File;

public interface CachePaths {

    /** The HTTP cache, in the app's cache folder. */
    String CACHE_DIR = new File(App.getContext().getCacheDir(), "http").getPath();
}
