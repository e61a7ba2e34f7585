package com.cybetra.yami.ui.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

class IntroTextWatcher implements TextWatcher {
    final AuthVoiceNActivity activity;

    IntroTextWatcher(AuthVoiceNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextView tv_input_number = activity.tv_input_number;
        // A null counter view means the views are unbound, so the whole update is skipped.
        if (tv_input_number != null) {
            // The counter shows the current length against 200, e.g. 57 characters shows "57/200".
            tv_input_number.setText(charSequence.length() + "/200");
            // 与原有介绍不同时才处理
            if(!TextUtils.equals(charSequence, activity.voiceAuthInfo.textIntroduce)){
                activity.onIntroduceChanged();
            }
        }
    }
}
