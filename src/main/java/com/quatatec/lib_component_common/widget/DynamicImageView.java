package com.quatatec.lib_component_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quatatec.plus.statistic.image.ImageLoader;

/**
 * An image view that loads its picture (avatar, room logo, cover) from a url, with a placeholder
 * while loading and an error image when the url is empty or fails. An optional border is drawn
 * around it once a border colour is set. The size argument is the pixel size the image is decoded to.
 */
public class DynamicImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasBorder;

    public DynamicImageView(Context context) {
        this(context, null);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void loadImage(String url, int defaultRes) {
        loadImage(url, defaultRes, defaultRes, 0);
    }

    public void loadImage(String url, int placeholder, int error) {
        loadImage(url, placeholder, error, 0);
    }

    public void loadImage(String url, int placeholder, int error, int size) {
        ImageLoader.loadImage(this, url, placeholder, error, size);
    }

    public void load(String url, int defaultRes) {
        loadImage(url, defaultRes, defaultRes, 0);
    }

    public void load(String url, int placeholder, int error) {
        loadImage(url, placeholder, error, 0);
    }

    public void load(String url, int placeholder, int error, int size) {
        loadImage(url, placeholder, error, size);
    }

    public void loadImageSized(String url, int placeholder, int error, int size) {
        loadImage(url, placeholder, error, size);
    }

    public void loadAvatar(String url, int defaultRes) {
        loadImage(url, defaultRes, defaultRes, 0);
    }

    public void loadAvatar(String url, int placeholder, int error, int size) {
        loadImage(url, placeholder, error, size);
    }

    public void loadUrl(String url) {
        loadImage(url, 0, 0, 0);
    }

    public void loadUrlWithPlaceholder(String url, int defaultRes) {
        loadImage(url, defaultRes, defaultRes, 0);
    }

    public void setImageUrl(String url) {
        loadImage(url, 0, 0, 0);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        hasBorder = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasBorder) {
            float half = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
