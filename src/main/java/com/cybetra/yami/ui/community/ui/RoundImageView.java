/*
 * Image view that draws its drawable clipped to a rounded rectangle with a 4 dp corner radius.
 * onDraw scales the drawable so it covers the whole view and turns it into a bitmap. It then
 * composites that bitmap with SRC_IN onto a round rectangle drawn in an offscreen layer, so only
 * pixels inside the rounded shape remain.
 */
package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quatatec.plus.statistic.display.DensityUtil;

public class RoundImageView extends ImageView {

    private Xfermode xfermode;
    /**
     * The three-argument constructor replaces this 10 with 4 dp, and both shorter constructors
     * reach it.
     */
    private int cornerRadius = 10;
    private Paint paint;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = DensityUtil.dpToPx(context, 4);
        paint = new Paint();
        paint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }


    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Non-bitmap drawables are rendered at their intrinsic size, falling back to the view's
        // size when that is 0 or negative; the fallback needs a laid-out view, since createBitmap
        // rejects a zero size.
        int intrinsicWidth = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * drawable根据ImageView的宽高进行缩放
     */
    private Drawable fitDrawableToView(Drawable drawable) {
        // A 200x100 view and a 100x100 drawable give w=2, h=1 and scale 2, so the bounds become
        // 200x200. Because they start at 0,0, the lower half falls outside the view and is cut
        // off.
        float w = 1.0f * getWidth() / drawable.getIntrinsicWidth();
        float h = 1.0f * getHeight() / drawable.getIntrinsicHeight();
        //取出缩放比例最大的
        float scale = Math.max(w, h);
        drawable.setBounds(0, 0, (int) (scale * drawable.getIntrinsicWidth()), (int) (scale * drawable.getIntrinsicHeight()));
        return drawable;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Inside the layer, SRC_IN compares only against the round rectangle drawn there, not
        // against what lies behind the view; restoreToCount composites the result back.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // Set after the round rectangle, so the shape draws normally and only the bitmap is masked
        // by it.
        paint.setXfermode(xfermode);

        drawable = fitDrawableToView(drawable);
        // A drawable with no intrinsic size is rendered at the view's size and drawn over it.
        RectF dst = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 ? new RectF(drawable.getBounds()) : rectF;
        canvas.drawBitmap(toBitmap(drawable), null, dst, paint);
        // Cleared because the same paint draws the mask on the next onDraw.
        paint.setXfermode(null);
        canvas.restoreToCount(count);
    }

}
