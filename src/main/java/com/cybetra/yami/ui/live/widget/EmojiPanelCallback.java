/*
 * Connects the emoji panel to the private input box. A picked emoji is inserted into the
 * component's input field, and a dismiss event asks EmojiManager to delete backward in that same
 * field.
 */
package com.cybetra.yami.ui.live.widget;

import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;

class EmojiPanelCallback implements EmojiPluginFragment.EmojiSelectListener {

    final PrivateInputComponent component;

    EmojiPanelCallback(PrivateInputComponent component){
        this.component=component;
    }

    @Override
    public void onEmojiSelected(EmojiEntry emojiEntry) {
        EmojiManager.insertEmoji(component.inputEditText, emojiEntry);
    }

    @Override
    public void onEmojiDismissed() {
        EmojiManager.deleteBackward(component.inputEditText);
    }
};
