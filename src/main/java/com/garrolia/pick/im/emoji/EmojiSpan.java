package com.garrolia.pick.im.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An emoji drawable shown in place of its text, sized width x height with pad pixels of inset.
 */
public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Context context, int resourceId, int width, int height, int pad) {
        super(sized(context, resourceId, width, height, pad), ALIGN_BOTTOM);
    }

    private static Drawable sized(Context context, int resourceId, int width, int height, int pad) {
        Drawable drawable = context.getResources().getDrawable(resourceId);
        drawable.setBounds(pad, pad, width - pad, height - pad);
        return drawable;
    }
}
