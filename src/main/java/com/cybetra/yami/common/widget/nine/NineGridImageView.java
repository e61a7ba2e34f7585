/*
 * Lays out up to nine adapter-made ImageViews in rows of a fixed column count and sizes every cell
 * from the view's width. setImagesData rebuilds the children and needs the adapter set first for
 * any non-empty data. onMeasure derives the height from the row count, and onLayout places the
 * children left to right, top to bottom.
 */
package com.cybetra.yami.common.widget.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a grid: one picture alone at two thirds of the width, four in two
 * columns, otherwise three columns; cells are square with a small gap. The adapter makes and
 * fills the cells and handles taps.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX = 9;
    /**
     * Four dp in pixels, e.g. 12 px at density 3.
     */
    private final int gap;
    private ImagePreviewAdapter<T> adapter;
    private final List<T> items = new ArrayList<>();
    /**
     * Cells are kept between calls and only ever added. A later, shorter list reuses the first
     * cells and leaves the rest detached.
     */
    private final List<ImageView> cells = new ArrayList<>();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ImagePreviewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> data) {
        items.clear();
        if (data != null) {
            // Only the first nine are kept, copied into items, so later changes to data do not
            // reach the grid.
            items.addAll(data.subList(0, Math.min(MAX, data.size())));
        }
        removeAllViews();
        while (cells.size() < items.size()) {
            cells.add(adapter.generateImageView(getContext()));
        }
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            ImageView cell = cells.get(i);
            // The listener gets the shared items list, so it sees the current data at tap time.
            cell.setOnClickListener(v -> adapter.onItemImageClick(getContext(), this, cell, index, items));
            addView(cell);
            adapter.onDisplayImage(getContext(), cell, items.get(i));
        }
        requestLayout();
    }

    private int columns() {
        // Four pictures get two columns but keep the third-width cell from cellSize, so the 2x2
        // block leaves the right third empty.
        return items.size() == 1 ? 1 : items.size() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        if (items.size() == 1) {
            return width * 2 / 3;
        }
        // E.g. width 300 px and gap 12 px: (300 - 24) / 3 = 92 px per cell; one picture alone gets
        // 300 * 2 / 3 = 200 px.
        return (width - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cellSize(width);
        // Ceiling division, e.g. 5 items in 3 columns gives (5 + 2) / 3 = 2 rows, and the height
        // is then 2 * 92 + 12 = 196 px.
        int rows = items.isEmpty() ? 0 : (items.size() + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // The width is taken from the spec's size whatever its mode; no items gives height 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * size + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // E.g. child 4 with 3 columns sits at column 1, row 1, so left = top = 92 + 12 = 104
            // px.
            int left = (i % columns) * (size + gap);
            int top = (i / columns) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
