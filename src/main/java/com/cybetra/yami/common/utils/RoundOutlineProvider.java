package com.cybetra.yami.common.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A rounded-rectangle outline of the view's size with the given corner radius in pixels.
 */
class RoundOutlineProvider extends ViewOutlineProvider {
    final float radius;

    RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
