package com.quatatec.plus.statistic.emoji;

import com.garrolia.pick.im.emoji.EmojiEntry;

/** An emoji panel's input: an emoji tapped, or the delete key. */
public interface EmojiActionCallback {
    void onEmojiClick(EmojiEntry emojiEntry);

    void onEmojiDelete();
}
