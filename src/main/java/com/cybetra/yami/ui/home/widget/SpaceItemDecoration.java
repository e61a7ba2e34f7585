package com.cybetra.yami.ui.home.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves spaceWidth pixels left and right of every item and spaceHeight pixels above and below it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceWidth;
    private final int spaceHeight;

    public SpaceItemDecoration(int spaceWidth, int spaceHeight) {
        this.spaceWidth = spaceWidth;
        this.spaceHeight = spaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spaceWidth, spaceHeight, spaceWidth, spaceHeight);
    }
}
