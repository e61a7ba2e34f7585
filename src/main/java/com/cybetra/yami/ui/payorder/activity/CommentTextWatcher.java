/*
 * Keeps the tv_num counter showing the current text length out of 50 on every edit, so 12
 * characters show 12/50; any exception is logged by its message instead of propagating.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.util.Log;

import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.listener.SimpleTextWatcher;

class CommentTextWatcher extends SimpleTextWatcher {

    final CommentActivity activity;

    CommentTextWatcher(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            Log.e("", "");
            activity.tv_num.setText(s.length() + "/50");
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
        }
    }
}
