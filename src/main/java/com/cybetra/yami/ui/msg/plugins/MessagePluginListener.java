package com.cybetra.yami.ui.msg.plugins;

import com.garrolia.pick.im.emoji.EmojiEntry;

/**
 * What a chat input bar and its plugins ask of the screen that hosts them. The comment screens
 * name the two emoji actions differently; those names are declared here too, each falling back to
 * the matching action.
 */
public interface MessagePluginListener {

    default void onEmojiSelected(EmojiEntry emoji) {
    }

    default void onDeleteBackward() {
    }

    /** Whether the text typed now may be sent (false while the user is banned). */
    default boolean canSendMessage() {
        return true;
    }

    default boolean isInputEnabled() {
        return true;
    }

    default void onCallStatusChanged(int status) {
    }

    default void updateOrderStatus(String id, int sendStatus) {
    }

    default void insertEmoji(EmojiEntry emoji) {
        onEmojiSelected(emoji);
    }

    default void onEmojiClick(EmojiEntry emoji) {
        onEmojiSelected(emoji);
    }

    default void onEmojiBackspace() {
        onDeleteBackward();
    }

    default void onEmojiDelete() {
        onDeleteBackward();
    }
}
