/*
 * A View that draws one line of text with a Paint and sizes itself from the text's tight glyph
 * bounds instead of the font's ascent and descent. XML attributes seed the text, color and size.
 * The setters update the paint and request a new layout and redraw. onMeasure and onDraw both
 * recompute the bounds from the current paint and text.
 */
package com.cybetra.yami.ui.community.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;

/**
 * 自定义控件，绘制文字时去除TextView默认自带的Padding
 */
public class NoPaddingTextView extends View {

    //paint
    private Paint paint;
    //text content
    private String text;
    //text size
    private float textSize;
    //text color
    private int textColor;

    public NoPaddingTextView(Context context) {
        this(context, null);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    //init attributes
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        //use TypedArray to operate attrs.xml
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NoPaddingTextView, defStyleAttr, 0);

        // Reads by styleable index: 0 is the text, 1 the color, 2 the size; a missing or empty
        // text becomes "" so later length calls never see null.
        text = array.getString(0);
        if (TextUtils.isEmpty(text))
            text = "";

        // Defaults are opaque black and 12 pixels; getDimension already returns pixels, so this
        // value goes to the paint unconverted.
        textColor = array.getColor(1, 0xff000000);
        textSize = array.getDimension(2, 12.0f);
        // The TypedArray is recycled once its values are copied out and is not touched afterwards.
        array.recycle();

        paint = new Paint();
        //anti-aliasing
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = measureTextBounds(paint, text);
        // The baseline is placed at the height of the tight bounds rather than at the font ascent,
        // so the vertical position depends on the glyphs in the string; padding is not applied
        // here.
        canvas.drawText(text, 0, rect.height(), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Only non-EXACTLY specs are replaced, and the result is not limited to the given size.
        // Example: text 40 px wide with padding 4 on each side gives 4 + 40 + 4 + 6 = 54.
        if (widthMode != MeasureSpec.EXACTLY) {
            float textWidth = measureTextBounds(paint, text).width();
            width = (int) (getPaddingLeft() + textWidth + getPaddingRight()) + 6;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            float textHeight = measureTextBounds(paint, text).height();
            height = (int) (getPaddingTop() + textHeight + getPaddingBottom()) + 6;
        }

        setMeasuredDimension(width, height);
    }

    //set text
    public void setText(String text) {
        // Null becomes "" so measureTextBounds can always take the length; new text can change the
        // size, hence the layout request.
        this.text = text == null ? "" : text;
        requestLayout();
        postInvalidate();
    }

    //set text color
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(this.textColor);
        requestLayout();
        postInvalidate();
    }

    //set text size
    public void setTextSize(int textSize) {
        // The int goes through DensityUtils.toPx before reaching the paint, while the XML size is
        // used as read.
        this.textSize = DensityUtils.toPx(getContext(), textSize);
        paint.setTextSize(this.textSize);
        requestLayout();
        postInvalidate();
    }

    //measure text's bounds
    private Rect measureTextBounds(Paint paint, String text) {
        Rect rect = new Rect();
        //measure text's height and width
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
