package com.cybetra.yami.ui.chatroom.view.view;

import android.graphics.Color;
import android.view.View;

import com.opensource.svgaplayer.SVGACallback;

/** When the card animation has played, it and the darkened background go away. */
class SvgaEmojiPlayCallback implements SVGACallback {
    final SvgaEmojiView view;

    SvgaEmojiPlayCallback(SvgaEmojiView view) {
        this.view = view;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }

    @Override
    public void onFinished() {
        view.svgaImage.setVisibility(View.GONE);
        view.contentLayout.setBackgroundColor(Color.TRANSPARENT);
    }
}
