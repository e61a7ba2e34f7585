/*
 * Lays out a horizontal bar of a text field taking the spare width, a 32 dp emoji icon and a send
 * text, with 8 dp padding. Each view reports a tap to the one optional OnInputActionListener. The
 * bar itself never reads or clears the text, so the listener does that through getEditText.
 */
package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.R;

/**
 * The comment bar at the bottom of the detail pages: the text field, the emoji button and send.
 */
public class InputCommentEmojiView extends LinearLayout {

    public interface OnInputActionListener {
        void onEmojiClick();

        void onInputClick();

        void onSendClick();
    }

    /**
     * Returned by getEditText, through which callers read, clear or focus the text.
     */
    private final EditText editText;
    private OnInputActionListener listener;

    public InputCommentEmojiView(Context context) {
        this(context, null);
    }

    public InputCommentEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
        editText = new EditText(context);
        editText.setHint("说点什么吧…");
        editText.setTextSize(14);
        // Width 0 with weight 1 lets the field take whatever the icon and send text leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView emoji = new ImageView(context);
        emoji.setImageResource(R.mipmap.icon_biaoqing);
        addView(emoji, new LayoutParams(dp(32), dp(32)));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(getResources().getColor(R.color.color_ff5d00));
        send.setPadding(padding, 0, 0, 0);
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInputClick();
            }
        });
        emoji.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiClick();
            }
        });
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendClick();
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setListener(OnInputActionListener listener) {
        this.listener = listener;
    }

    private int dp(int dp) {
        // Adds 0.5 before the cast to round to the nearest pixel: 8 dp at density 1.33 is 10.64,
        // so the result is 11 rather than 10.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
