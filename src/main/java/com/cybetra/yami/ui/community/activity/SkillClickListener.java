/*
 * Opens the personal home page of the dynamic's author, passing the customer id as a string and -1
 * as the third argument. Nothing happens until the detail has loaded.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;

/**
 * The linked skill opens its author's page.
 */
class SkillClickListener implements View.OnClickListener {
    final DynamicDetailsNewActivity activity;

    SkillClickListener(DynamicDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dynamicDetail != null) {
            PersonalHomePageActivity.start(activity, String.valueOf(activity.dynamicDetail.customerId), -1);
        }
    }
}
