/*
 * Watches AuthVoiceNActivity's introduction input. On every change it shows the length as n/200 in
 * tv_input_number and notifies the activity when the text differs from the saved textIntroduce.
 */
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextView tv_input_number = activity.tv_input_number;
        // When tv_input_number is null, the comparison is skipped as well, so onIntroduceChanged
        // is not called.
        if (tv_input_number != null) {
            // Shows the raw character count, so 37 characters show 37/200. No limit is enforced
            // here.
            tv_input_number.setText(s.length() + "/200");
            // 与原有介绍不同时才处理
            if(!TextUtils.equals(s, activity.voiceAuthInfo.textIntroduce)){
                activity.onIntroduceChanged();
            }
        }
    }
}
