package com.cybetra.yami.ui.chatroom.view.view;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** A card animation downloaded from its URL: kept in the cache and played. */
class SvgaUrlParseCompletion implements SVGAParser.ParseCompletion {
    final SvgaEmojiView view;
    final String url;

    SvgaUrlParseCompletion(SvgaEmojiView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        view.cacheManager.put(url, videoItem);
        view.playParsed(videoItem);
    }

    @Override
    public void onError() {
        view.hideCard();
    }
}
