/*
 * Shows a PK side's gain as "+N" in a fixed text color, starting invisible; setNumber only changes
 * the text, so PkValueAnime makes it visible and animates it.
 */
package com.cybetra.yami.ui.live.widget.pk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The "+N" a PK side gains, floated over its value. */
public class PkNumberView extends AppCompatTextView {

    public PkNumberView(Context context) {
        this(context, null);
    }

    public PkNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#F6E280"));
        setVisibility(INVISIBLE);
    }

    public void setNumber(int number) {
        setText("+" + number);
    }
}
