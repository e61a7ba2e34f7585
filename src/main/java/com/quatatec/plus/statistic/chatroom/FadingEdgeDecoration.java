package com.quatatec.plus.statistic.chatroom;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades a list's top edge: the list is drawn into a layer, which the gradient then masks through
 * the paint's DST_IN transfer mode.
 */
final class FadingEdgeDecoration extends RecyclerView.ItemDecoration {
    final Paint paint;
    final PorterDuffXfermode xfermode;
    final LinearGradient shader;
    private int layerId;

    FadingEdgeDecoration(Paint paint, PorterDuffXfermode xfermode, LinearGradient shader) {
        this.paint = paint;
        this.xfermode = xfermode;
        this.shader = shader;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint.setXfermode(xfermode);
        paint.setShader(shader);
        c.drawRect(0, 0, parent.getWidth(), parent.getHeight(), paint);
        paint.setXfermode(null);
        c.restoreToCount(layerId);
    }
}
