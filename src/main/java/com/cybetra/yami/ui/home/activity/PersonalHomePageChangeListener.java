/*
 * Reacts to tab changes on the personal home page. It first updates the dynamic publish button's
 * visibility for the new position, then records a tracking click for that tab. What positions 2
 * and 3 stand for depends on how many tab titles the activity has.
 */
package com.cybetra.yami.ui.home.activity;

import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.TrackUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalHomePageChangeListener implements ViewPager.OnPageChangeListener {
    final PersonalHomePageActivity activity;

    PersonalHomePageChangeListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateDynamicPublishVisibility(position);
        if (position == 0) {
            TrackUtils.trackClick("personal_data_voice_actor_details_click",
                    "资料", activity.sourcePage, "voice_actor_details_page");
        } else if (position == 1) {
            // The voice actor id and nickname are added only when the profile has loaded;
            // otherwise an empty JSON object is sent.
            JSONObject params = new JSONObject();
            try {
                if (activity.customerHome != null) {
                    params.put("voice_actor_id", activity.customerHome.customerAppId);
                    params.put("voice_actor_nickname", activity.customerHome.nickName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TrackUtils.trackClick("dynamic_data_voice_actor_details_click",
                    "动态", activity.sourcePage, "voice_actor_details_page", params);
        } else if (position == 2) {
            // With three tabs, position 2 is the gift tab. With more tabs, position 2 is the skill
            // tab and the gift tab moves to position 3; for example, four titles send the skill
            // event here.
            if (activity.tabTitles.length == 3) {
                TrackUtils.trackClick("gift_data_voice_actor_details_click",
                        "礼物", activity.sourcePage, "voice_actor_details_page");
            } else {
                JSONObject params = new JSONObject();
                try {
                    if (activity.customerHome != null) {
                        params.put("voice_actor_id",
                                activity.customerHome.customerAppId);
                        params.put("voice_actor_nickname",
                                activity.customerHome.nickName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TrackUtils.trackClick("skill_voice_actor_details_click",
                        "技能", activity.sourcePage, "voice_actor_details_page", params);
            }
        } else if (position == 3) {
            TrackUtils.trackClick("gift_data_voice_actor_details_click",
                    "礼物", activity.sourcePage, "voice_actor_details_page");
        }
    }
}
