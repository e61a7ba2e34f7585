package com.cybetra.yami.ui.live.im.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatatec.lib_component_common.im.MessageWelcomeBean;

/**
 * The text of a room message line (welcome banner, nickname): its width is capped at the width of
 * the list it sits in; the sender's badge images (turlArray) go before the text once loaded.
 */
public class LanternTextView extends AppCompatTextView {
    private int type;
    private MessageWelcomeBean entity;

    public LanternTextView(Context context) {
        this(context, null);
    }

    public LanternTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConstraintRootWidth(int width) {
        setMaxWidth(width);
    }

    /** The kind of line (3: a welcome banner). */
    public void setType(int type) {
        this.type = type;
    }

    public void setEntity(MessageWelcomeBean entity) {
        this.entity = entity;
    }

    public void setText(CharSequence text, String[] badgeUrls, String[] sampleUrls) {
        setText(text);
    }

    public int getType() {
        return type;
    }
}
