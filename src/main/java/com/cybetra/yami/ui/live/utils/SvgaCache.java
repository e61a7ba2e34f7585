/*
 * Process-wide LRU store of decoded SVGA entities keyed by string, counting at most 30 entries. A
 * null key reads as a miss, and put ignores a null key or a null entity.
 */
package com.cybetra.yami.ui.live.utils;

import android.util.LruCache;

import com.opensource.svgaplayer.SVGAVideoEntity;

/** Decoded SVGA animations by their path or URL, the 30 most recent. */
public class SvgaCache {
    private static final SvgaCache INSTANCE = new SvgaCache();
    private final LruCache<String, SVGAVideoEntity> cache = new LruCache<>(30);

    public static SvgaCache getInstance() {
        return INSTANCE;
    }

    public SVGAVideoEntity get(String key) {
        return key == null ? null : cache.get(key);
    }

    public void put(String key, SVGAVideoEntity entity) {
        if (key != null && entity != null) {
            cache.put(key, entity);
        }
    }
}
