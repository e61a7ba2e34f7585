/*
 * Handler subclass holding the comment adapter; LikeClickListener posts delayed like callbacks
 * through it.
 */
package com.cybetra.yami.ui.community.adapter;

import android.os.Handler;

class AdapterHandler extends Handler {
    final UserDynamicCommentLevelAdapter adapter;

    AdapterHandler(UserDynamicCommentLevelAdapter adapter) {
        this.adapter = adapter;
    }
}
