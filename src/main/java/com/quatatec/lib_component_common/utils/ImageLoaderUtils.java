/*
 * Passes an image load straight to ImageLoader with the placeholder, error and size unchanged;
 * nothing is checked or cached here.
 */
package com.quatatec.lib_component_common.utils;

import android.widget.ImageView;

import com.quatatec.plus.statistic.image.ImageLoader;

/** Loads an image from a url (ImageLoader). */
public class ImageLoaderUtils {

    public static void load(ImageView view, String url, int placeholder, int error, int size) {
        ImageLoader.loadImage(view, url, placeholder, error, size);
    }
}
