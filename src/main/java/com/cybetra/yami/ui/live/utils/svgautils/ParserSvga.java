package com.cybetra.yami.ui.live.utils.svgautils;

import android.content.Context;

import com.cybetra.yami.ui.live.utils.SvgaCache;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

/**
 * Loads an SVGA animation from the assets or a URL into an SVGAImageView (decoded files are kept in
 * SvgaCache) and plays it with the set loop count. In mode 1 the animation is only shown, stopped
 * at its first frame, for the caller to play (the bottom tab icons).
 */
public class ParserSvga {
    private final SVGAParser parser;
    private int loops = 1;
    private int mode;

    public ParserSvga(Context context) {
        parser = new SVGAParser(context);
    }

    /** Loop count; 0 or less plays for ever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setLoopCount(int loops) {
        setLoops(loops);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void loadAsset(String name, SVGAImageView imageView) {
        SVGAVideoEntity cached = SvgaCache.getInstance().get(name);
        if (cached != null) {
            show(cached, imageView, mode != 1);
            return;
        }
        parser.decodeFromAssets(name, new Completion(name, imageView, mode != 1));
    }

    public void loadUrl(String url, SVGAImageView imageView) {
        loadSvga(url, imageView, mode != 1);
    }

    public void parse(String url, SVGAImageView imageView, boolean autoPlay) {
        loadSvga(url, imageView, autoPlay);
    }

    /** Loads the animation at url; play says whether it starts at once. */
    public void loadSvga(String url, SVGAImageView imageView, boolean play) {
        SVGAVideoEntity cached = SvgaCache.getInstance().get(url);
        if (cached != null) {
            show(cached, imageView, play);
            return;
        }
        try {
            parser.decodeFromURL(new URL(url), new Completion(url, imageView, play));
        } catch (Exception e) {
            // not a URL: nothing to show
        }
    }

    void show(SVGAVideoEntity entity, SVGAImageView imageView, boolean play) {
        imageView.setLoops(loops <= 0 ? 0 : loops);
        imageView.setImageDrawable(new SVGADrawable(entity));
        if (play) {
            imageView.startAnimation();
        } else {
            imageView.stepToFrame(0, false);
        }
    }

    private final class Completion implements SVGAParser.ParseCompletion {
        final String key;
        final SVGAImageView imageView;
        final boolean play;

        Completion(String key, SVGAImageView imageView, boolean play) {
            this.key = key;
            this.imageView = imageView;
            this.play = play;
        }

        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            SvgaCache.getInstance().put(key, videoItem);
            show(videoItem, imageView, play);
        }

        @Override
        public void onError() {
        }
    }
}
