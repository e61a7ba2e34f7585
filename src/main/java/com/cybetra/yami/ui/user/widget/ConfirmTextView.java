package com.cybetra.yami.ui.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A confirm button that can be pressed only once something is chosen (setActive). */
public class ConfirmTextView extends AppCompatTextView {

    public ConfirmTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setActive(false);
    }

    public void setActive(boolean active) {
        setEnabled(active);
        setBackgroundColor(Color.parseColor(active ? "#FF2F31" : "#BBBBBB"));
    }
}
