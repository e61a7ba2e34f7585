package com.quatatec.plus.statistic.utils;

import android.widget.ImageView;

import com.quatatec.plus.statistic.image.ImageLoader;

/** Loads an image from a url (ImageLoader). */
public class ImageLoadUtil {

    public static void load(ImageView view, String url, int placeholder, int error) {
        ImageLoader.loadImage(view, url, placeholder, error);
    }
}
