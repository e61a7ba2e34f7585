/*
 * Decodes a named asset with a new SVGAParser each call, with no caching. On success it puts the
 * drawable on the given view, plays it once and starts it. The PlayCallback hears onComplete when
 * playback finishes, or onError when decoding fails.
 */
package com.cybetra.yami.ui.live.utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** Plays an SVGA animation from the assets once and reports its end (or a file that can't be read). */
public class SVGAPlayUtil {

    public interface PlayCallback {
        void onComplete();

        void onError();
    }

    public static void playAsset(Context context, String name, SVGAImageView imageView, PlayCallback callback) {
        new SVGAParser(context).decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // A single loop makes onFinished fire after the first pass, so onComplete reaches
                // the caller once per play.
                imageView.setLoops(1);
                imageView.setImageDrawable(new SVGADrawable(videoItem));
                imageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        callback.onComplete();
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
                imageView.startAnimation();
            }

            @Override
            public void onError() {
                // Decoding failed: the view is left as it was and only the caller is told.
                callback.onError();
            }
        });
    }
}
