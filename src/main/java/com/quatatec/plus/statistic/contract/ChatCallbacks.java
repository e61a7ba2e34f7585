package com.quatatec.plus.statistic.contract;

import com.garrolia.pick.im.emoji.EmojiEntry;

/**
 * What the post editor's input views (record, voice, video, pictures, keyboard bar, emoji) report
 * to their screen.
 */
public interface ChatCallbacks {

    interface Callback {

        /**
         * An attachment was removed; true shows the attachment type choice again.
         */
        void onDelete(boolean isShow);

        /**
         * 1 record, 2 emoji, 3 keyboard.
         */
        void onKeyboardSwitch(int mode);

        void onRecordFinished(String voicePath, int length);

        void openMultimedia(boolean isOpenVideo);

        void onBackspace();

        void onEmojiSelected(EmojiEntry emojiEntry);
    }
}
