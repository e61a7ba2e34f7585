/*
 * Builds an empty-state view in code: a vertical, centred layout that fills its parent, with an
 * image over grey, centred text. Both setters return the view itself, so calls can be chained.
 */
package com.cybetra.yami.common.extra.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cybetra.yami.R;

/**
 * A list's empty state: an image above a line of text, centred.
 */
public class EmptyView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Match-parent params are set here so the view fills the empty area when it is added
        // without params of its own.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_AEB0B3));
        textView.setGravity(Gravity.CENTER);
        addView(imageView);
        addView(textView);
    }

    public EmptyView setEmptyImage(int resId) {
        imageView.setImageResource(resId);
        return this;
    }

    public EmptyView setEmptyText(String text) {
        textView.setText(text);
        return this;
    }
}
