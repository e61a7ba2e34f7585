/*
 * Records the gender picked in the filter view on the matching activity. When a search is already
 * running, it also pushes that gender to the animation and shows a notice that the filter applies
 * next time. The notice is hidden again after 2000 ms through the activity's shared handler.
 */
package com.cybetra.yami.ui.home.activity;

import android.os.Handler;
import android.view.View;

import com.cybetra.yami.ui.home.module.matching.MatchingRandomUserHeadModel;
import com.cybetra.yami.ui.home.module.matching.MatchingSelectView;

/**
 * 性别选择监听
 */
class GenderSelectListener implements MatchingSelectView.OnGenderSelectListener {

    final SounderMatchingActivity activity;

    GenderSelectListener(SounderMatchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGenderSelected(MatchingRandomUserHeadModel.Gender gender) {
        activity.gender = gender;
        // The button label acts as the search state: it reads "暂停寻找" only after showMakeOrder or
        // applyTransparentStatusBar set it.
        if ("暂停寻找".equals(activity.tvOnekeyMatch.getText().toString())) {
            activity.viewAnim.setGender(gender);
            activity.viewSelectTip.setContent("筛选信息将在下次生效哦");
            activity.viewSelectTip.setVisibility(View.VISIBLE);
            // The handler is created lazily and shared with the activity, whose onDestroy removes
            // its pending callbacks.
            if (activity.handler == null) {
                activity.handler = new Handler();
            }
            activity.handler.postDelayed(() -> {
                // The view field is nulled on unbind, so a delayed run after teardown skips the
                // hide.
                if (activity.viewSelectTip != null)
                    activity.viewSelectTip.setVisibility(View.GONE);
            }, 2000);
        }
    }
}
