package com.cybetra.yami.ui.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cybetra.yami.R;

/** The floating cat button over a page; its owner decides when it shows and what a tap does. */
public class FloatCatButton extends AppCompatImageView {

    public FloatCatButton(Context context) {
        this(context, null);
    }

    public FloatCatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.rooms_float_cat);
    }

    // Its own size and the screen size, set by the page that places it (CatPartBitmapTarget), for
    // keeping the button on screen.
    private int widthFloat;
    private int heightFloat;
    private int screenWidth;
    private int screenHeight;

    public void setWidthFloat(int width) {
        widthFloat = width;
    }

    public void setHeightFloat(int height) {
        heightFloat = height;
    }

    public void setScreenWidth(int width) {
        screenWidth = width;
    }

    public void setScreenHeight(int height) {
        screenHeight = height;
    }
}
