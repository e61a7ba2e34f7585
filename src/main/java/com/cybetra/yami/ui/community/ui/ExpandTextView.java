package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A comment text cut to its maximum lines with an ellipsis.
 */
public class ExpandTextView extends AppCompatTextView {

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The width the text is laid out in.
     */
    public void initWidth(int width) {
        setMaxWidth(width);
    }

    public void setCloseText(String text) {
        setEllipsize(TextUtils.TruncateAt.END);
        setText(text);
    }
}
