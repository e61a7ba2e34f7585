package com.cybetra.yami.ui.community.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The post text: its length shows in the keyboard bar, and submit is enabled once there is text.
 */
class ContentTextWatcher implements TextWatcher {
    final EditSpeechActivity activity;

    ContentTextWatcher(EditSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.viewKeyboard.updateNumberText(s);
        activity.tvTip.setVisibility(View.GONE);
        activity.updateSubmitEnabled();
    }
}
