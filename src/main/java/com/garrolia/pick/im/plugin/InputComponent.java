/*
 * Builds a chat input bar in code. The bar is a row with an emoji toggle, a text field and a send
 * key, and below it sits a hidden frame that becomes the emoji panel. The emoji key toggles the
 * panel and tapping the field closes it. Opening the panel first hides the soft keyboard so the
 * two are never shown together. The emoji pager is built the first time the panel opens and is
 * released in destroy. Callers read getContent, clear the field after sending and call canExit
 * from back handling, and subclasses follow the panel's state through onPanelChanged.
 */
package com.garrolia.pick.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.ui.msg.plugins.MessagePluginListener;
import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.quatatec.plus.statistic.emoji.EmojiGridAdapter;

/**
 * The chat input bar: a text field, an emoji key that opens the emoji panel (the system emojis)
 * below the bar, and a send key. Emoji and delete keys of the panel go to the host screen when it
 * is a MessagePluginListener, else straight into the field.
 */
public class InputComponent extends LinearLayout implements EmojiGridAdapter.EmojiAdapterListener {

    protected final FragmentActivity activity;
    protected final EditText editText;
    protected final TextView sendButton;
    protected final TextView emojiButton;
    protected final FrameLayout panel;
    private EmojiGridAdapter emojiAdapter;

    public InputComponent(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 8 density-independent pixels to pixels; at density 3.0 this gives 24 px, which
        // pads the bar and both keys.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        emojiButton = new TextView(activity);
        emojiButton.setText("表情");
        emojiButton.setPadding(pad, pad, pad, pad);
        editText = new EditText(activity);
        editText.setHint("说点什么吧~");
        sendButton = new TextView(activity);
        sendButton.setText("发送");
        sendButton.setPadding(pad, pad, pad, pad);
        bar.addView(emojiButton);
        // Width 0 with weight 1 lets the field take all the width the two keys leave.
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sendButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(activity);
        // Starts hidden and stays empty until showPanel fills it on first open.
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emojiButton.setOnClickListener(v -> {
            if (panel.getVisibility() == VISIBLE) {
                hidePanel();
            } else {
                showPanel();
            }
        });
        // Tapping the field closes the panel so the keyboard can take its place.
        editText.setOnClickListener(v -> hidePanel());
    }

    public EditText getEditText() {
        return editText;
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public void clearContent() {
        editText.setText("");
    }

    /** The send key; a tap with an empty field sends nothing. */
    public void setOnSendClickListener(OnClickListener listener) {
        // Each call replaces the previous send listener; the content is trimmed first, so a field
        // holding only spaces also sends nothing.
        sendButton.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(getContent().trim())) {
                listener.onClick(v);
            }
        });
    }

    protected void showPanel() {
        hideKeyboard();
        // The adapter and pager are created once; later opens only make the frame visible again.
        if (emojiAdapter == null) {
            // EmojiManager is initialised, with the application context, only while its system
            // emoji list is still empty.
            if (EmojiManager.getSystemEmojis().isEmpty()) {
                EmojiManager.init(activity.getApplicationContext());
            }
            emojiAdapter = new EmojiGridAdapter(activity, EmojiManager.getSystemEmojis());
            emojiAdapter.setEmoJiSelectListener(this);
            ViewPager pager = new ViewPager(activity);
            pager.setAdapter(emojiAdapter);
            // The pager is 200 dp tall, which is 600 px at density 3.0.
            panel.addView(pager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (200 * getResources().getDisplayMetrics().density)));
        }
        panel.setVisibility(VISIBLE);
        onPanelChanged(true);
    }

    public void hidePanel() {
        // This check keeps onPanelChanged(false) from firing when the panel was already closed.
        if (panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            onPanelChanged(false);
        }
    }

    /** Called after the emoji panel opens or closes. */
    protected void onPanelChanged(boolean visible) {
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard unconditionally; the field's window token ties the request
            // to this window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Back leaves the screen only when the panel is closed; otherwise it closes the panel. */
    public boolean canExit() {
        if (panel.getVisibility() == VISIBLE) {
            hidePanel();
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        hideKeyboard();
        // The adapter is null when the panel was never opened, so there is nothing to release.
        if (emojiAdapter != null) {
            emojiAdapter.release();
        }
    }

    @Override
    public void onEmojiSelected(EmojiEntry emoji) {
        // A host screen that implements MessagePluginListener handles the emoji itself; otherwise
        // EmojiManager inserts it into the field.
        if (activity instanceof MessagePluginListener) {
            ((MessagePluginListener) activity).onEmojiSelected(emoji);
        } else {
            EmojiManager.insertEmoji(editText, emoji);
        }
    }

    @Override
    public void onEmojiDismissed() {
        // This is the panel's delete key: a listener host handles it, and otherwise EmojiManager
        // deletes backward in the field.
        if (activity instanceof MessagePluginListener) {
            ((MessagePluginListener) activity).onDeleteBackward();
        } else {
            EmojiManager.deleteBackward(editText);
        }
    }
}
