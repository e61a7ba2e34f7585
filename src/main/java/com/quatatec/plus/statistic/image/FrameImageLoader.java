package com.quatatec.plus.statistic.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

/**
 * Loads avatars, avatar frames and plain pictures into views, and tells whether a view's context
 * may still start a Glide load (Glide rejects a destroyed activity).
 */
public class FrameImageLoader {

    public static void load(ImageView view, String url) {
        load(view, url, 0);
    }

    /** The default image is shown while loading and when the url is empty or fails. */
    public static void load(ImageView view, String url, int defaultRes) {
        if (canLoad(view.getContext())) {
            ImageLoader.loadImage(view, url, defaultRes, defaultRes);
        }
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url, 0);
    }

    public static void loadImage(ImageView view, String url, int defaultRes) {
        load(view, url, defaultRes);
    }

    public static void loadPlaceholderImage(ImageView view, String url, int placeholder) {
        load(view, url, placeholder);
    }

    public static void loadPlainImage(ImageView view, String url) {
        load(view, url, 0);
    }

    /** An avatar frame (animated or still) over the avatar; no default image, it stays transparent. */
    public static void loadFrame(ImageView view, String url) {
        load(view, url, 0);
    }

    public static boolean canLoad(Context context) {
        return isContextAlive(context);
    }

    public static boolean isContextAlive(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
