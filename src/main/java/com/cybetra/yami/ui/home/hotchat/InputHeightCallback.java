package com.cybetra.yami.ui.home.hotchat;

/**
 * Told how tall the floating input is, so its owner can keep its content above it. A height of 0
 * with both flags false means the input closed.
 */
public interface InputHeightCallback {
    void onInputHeightChanged(int height, boolean isShow, boolean isEmoji);
}
