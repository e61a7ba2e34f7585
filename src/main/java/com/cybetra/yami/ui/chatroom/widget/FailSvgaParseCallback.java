/*
 * Receives the parse result of an SVGA file and starts it on the given image view.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** Plays the PK result animation (asset name) once loaded, loops times; an unreadable one shows nothing. */
class FailSvgaParseCallback implements SVGAParser.ParseCompletion {
    final ChatRoomWarResultDialog dialog;
    final SVGAImageView view;
    final int loops;
    final String name;

    FailSvgaParseCallback(ChatRoomWarResultDialog dialog, SVGAImageView view, int loops, String name) {
        this.dialog = dialog;
        this.view = view;
        this.loops = loops;
        this.name = name;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        view.setImageDrawable(new SVGADrawable(videoItem));
        // The loop count is set before starting, so the first run already uses it.
        view.setLoops(loops);
        view.startAnimation();
    }

    /**
     * Parse errors are ignored, and the view keeps whatever it already showed.
     */
    @Override
    public void onError() {
    }
}
