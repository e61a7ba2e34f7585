/*
 * Shows a single-line field whose keyboard send action calls send(). Layout changes go to a
 * listener built with this, which can reach keyboardChangeListener. showEmojiPanel creates the
 * emoji fragment once, with a callback given this, and puts it in the chosen container. send trims
 * the text, ignores it if empty, hands it to the send listener and clears the field.
 */
package com.cybetra.yami.ui.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * The chat input bar of a room: a text field with an emoji panel (EmojiPluginFragment) below it.
 * The owner hears keyboard changes and the text sent.
 */
public class PrivateInputComponent extends LinearLayout {

    public interface KeyboardChangeListener {
        void onKeyboardChanged(boolean shown, int top);
    }

    public interface SendListener {
        void onSend(String text);
    }

    final EditText inputEditText;
    KeyboardChangeListener keyboardChangeListener;
    private SendListener sendListener;
    private EmojiPluginFragment emojiPanel;

    public PrivateInputComponent(Context context) {
        this(context, null);
    }

    public PrivateInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inputEditText = new EditText(context);
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Single-line mode makes the keyboard show the send action instead of a new-line key.
        inputEditText.setSingleLine(true);
        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                // Returning true marks the action as handled.
                return true;
            }
            return false;
        });
        addView(inputEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addOnLayoutChangeListener(new KeyboardLayoutChangeListener(this));
    }

    public void setKeyboardChangeListener(KeyboardChangeListener listener) {
        this.keyboardChangeListener = listener;
    }

    public void setSendListener(SendListener listener) {
        this.sendListener = listener;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /** Shows the emoji panel in the container with this id of the activity; emojis go into the field. */
    public void showEmojiPanel(FragmentActivity activity, int containerId) {
        // The same fragment and callback are reused on later calls.
        if (emojiPanel == null) {
            emojiPanel = new EmojiPluginFragment();
            emojiPanel.setEmojiSelectListener(new EmojiPanelCallback(this));
        }
        // commitAllowingStateLoss lets the change commit even after the activity has saved its
        // state, but the change may be lost if that state is restored.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, emojiPanel).commitAllowingStateLoss();
    }

    public void send() {
        // Text made only of spaces counts as empty: nothing is sent and the field is left as it
        // is.
        String text = inputEditText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (sendListener != null) {
            sendListener.onSend(text);
        }
        // The field is cleared even when no send listener is set.
        inputEditText.setText("");
    }
}
