package com.cybetra.yami.common.widget.nine;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Fills a NineGridImageView: makes its image cells, shows an item in a cell and handles a tap.
 * Each base hook passes on to the one under the other name (onDisplayImage → displayImage,
 * generateImageView → createImageView, onItemImageClick → onItemClick).
 */
public abstract class ImagePreviewAdapter<T> {

    protected void onDisplayImage(Context context, ImageView imageView, T item) {
        displayImage(context, imageView, item);
    }

    protected void displayImage(Context context, ImageView imageView, T item) {
    }

    protected ImageView generateImageView(Context context) {
        return createImageView(context);
    }

    protected ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    protected void onItemImageClick(Context context, NineGridImageView<T> gridView, ImageView imageView, int index, List<T> items) {
        onItemClick(context, gridView, imageView, index, items);
    }

    protected void onItemClick(Context context, NineGridImageView<T> gridView, ImageView imageView, int index, List<T> items) {
    }
}
