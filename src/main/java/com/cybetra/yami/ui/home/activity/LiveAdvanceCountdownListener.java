/*
 * Hides the activity's mLLLiveAdvance view when the countdown it listens to reaches its end.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

import cn.iwgang.countdownview.CountdownView;

class LiveAdvanceCountdownListener implements CountdownView.OnCountdownEndListener {
    final PersonalHomePageActivity activity;
    LiveAdvanceCountdownListener(PersonalHomePageActivity target) {
        activity = target;
    }

    @Override
    public void onEnd(CountdownView cv) {

        activity.mLLLiveAdvance.setVisibility(View.GONE);
    }
}
