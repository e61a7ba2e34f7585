/*
 * Forwards the emoji grid's selection and dismiss events to the fragment's current
 * EmojiSelectListener. The field is read on every event, so a listener set later still receives
 * them, and while none is set the events are dropped.
 */
package com.cybetra.yami.ui.live.widget;

import com.garrolia.pick.im.emoji.EmojiEntry;
import com.quatatec.plus.statistic.emoji.EmojiGridAdapter;

class EmojiSelectForwarder implements EmojiGridAdapter.EmojiAdapterListener {

    final EmojiPluginFragment fragment;
    EmojiSelectForwarder(EmojiPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmojiSelected(EmojiEntry emojiEntry) {
        if (fragment.listener != null) {
            fragment.listener.onEmojiSelected(emojiEntry);
        }
    }

    @Override
    public void onEmojiDismissed() {
        if (fragment.listener != null) {
            fragment.listener.onEmojiDismissed();
        }
    }
};
