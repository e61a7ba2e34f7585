/*
 * A text view that sends every non-empty setText through EmojiManager.applySpans. The spans are
 * added to a copy of the text, which is then shown as spannable text.
 */
package com.garrolia.pick.im.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows emoji code points and [shortcut] emoticons as images, one line high.
 */
public class EmoticonTextView extends AppCompatTextView {

    public EmoticonTextView(Context context) {
        super(context);
    }

    public EmoticonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips span work and keeps the caller's buffer type.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Emojis are square at the text size, so a 42px font gives 42x42 images.
        int size = (int) getTextSize();
        EmojiManager.applySpans(getContext(), builder, size, size, 0, 0, -1);
        super.setText(builder, BufferType.SPANNABLE);
    }
}
