package com.quatatec.plus.statistic.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads images into views with Glide. The placeholder is shown while loading and the error image
 * when the url is empty or fails (0 means none); size, when above 0, is the pixel size the image is
 * decoded to.
 */
public class ImageLoader {

    public static void load(ImageView view, String url) {
        loadImage(view, url, 0, 0, 0);
    }

    public static void load(ImageView view, String url, int placeholder, int error) {
        loadImage(view, url, placeholder, error, 0);
    }

    public static void load(ImageView view, String url, int placeholder, int error, int size) {
        loadImage(view, url, placeholder, error, size);
    }

    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, 0, 0, 0);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        loadImage(view, url, placeholder, error, 0);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error, int size) {
        request(view, url, placeholder, error, size).into(view);
    }

    public static void loadWithPlaceholder(ImageView view, String url, int placeholder, int error, int size) {
        loadImage(view, url, placeholder, error, size);
    }

    public static void loadImageWithWidth(ImageView view, String url, int placeholder, int error, int width) {
        loadImage(view, url, placeholder, error, width);
    }

    public static void loadIcon(ImageView view, String url) {
        loadImage(view, url, 0, 0, 0);
    }

    /** Loads the image cropped to the view with corners of the given radius in pixels. */
    public static void loadRoundImage(ImageView view, String url, int placeholder, int error, int radius) {
        RequestBuilder<Drawable> builder = request(view, url, placeholder, error, 0);
        if (radius > 0) {
            builder = builder.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        builder.into(view);
    }

    public static void loadRoundedImage(ImageView view, String url, int placeholder, int error, int radius) {
        loadRoundImage(view, url, placeholder, error, radius);
    }

    static RequestBuilder<Drawable> request(ImageView view, String url, int placeholder, int error, int size) {
        RequestBuilder<Drawable> builder = Glide.with(view).load(url).placeholder(placeholder).error(error);
        if (size > 0) {
            builder = builder.override(size);
        }
        return builder;
    }
}
