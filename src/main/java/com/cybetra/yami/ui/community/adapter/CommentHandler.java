/*
 * Handler subclass that keeps a reference to the comment list adapter that creates it.
 */
package com.cybetra.yami.ui.community.adapter;

import android.os.Handler;

class CommentHandler extends Handler {

    final CommentListAdapter adapter;

    CommentHandler(CommentListAdapter adapter) {
        this.adapter = adapter;
    }
}
