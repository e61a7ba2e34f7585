package com.cybetra.yami.common.listener;

import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;

/**
 * A click listener that ignores a tap coming less than 500 ms after the previous one. Subclasses
 * override the hook they name: onSafeClick, onSingleClick, onDebounceClick or previewSoundGuide
 * (each base hook passes the click on to the next).
 */
public abstract class SafeClickListener implements View.OnClickListener {

    public SafeClickListener() {
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            onSafeClick(v);
        }
    }

    protected void onSafeClick(View v) {
        onSingleClick(v);
    }

    protected void onSingleClick(View v) {
        onDebounceClick(v);
    }

    protected void onDebounceClick(View v) {
        previewSoundGuide(v);
    }

    protected void previewSoundGuide(View v) {
    }
}
