package com.cybetra.yami.ui.chatroom.view.view;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** A card animation read from its cached file: kept in the cache and played. */
class SvgaFileParseCompletion implements SVGAParser.ParseCompletion {
    final SvgaEmojiView view;
    final String key;

    SvgaFileParseCompletion(SvgaEmojiView view, String key) {
        this.view = view;
        this.key = key;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        view.cacheManager.put(key, videoItem);
        view.playParsed(videoItem);
    }

    @Override
    public void onError() {
        view.hideCard();
    }
}
