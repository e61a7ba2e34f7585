/*
 * Handles a tap on a voice actor's cover. It records a tracking event with the fragment's source
 * page, sort id and title, the row position and the actor id. It then opens UserSkillPageActivity
 * for that actor.
 */
package com.cybetra.yami.ui.user.fragment;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.user.activity.UserSkillPageActivity;

/**
 * 跳转声优主页
 */
class VoiceActorClickListener implements View.OnClickListener {
    final int position;
    final DavListInfoBean voiceActor;
    final VoicerListAdapter outerAdapter;

    VoiceActorClickListener(final VoicerListAdapter adapter, int position, DavListInfoBean voiceActor) {
        outerAdapter = adapter;
        this.position = position;
        this.voiceActor = voiceActor;
    }

    @Override
    public void onClick(View v) {
        // Each value becomes a string by concatenation with an empty string, so a null typeName is
        // sent as the text null.
        TrackUtils.trackEvent("voice_actor_entry_click", "\u58f0\u4f18\u5165\u53e3\u70b9\u51fb",
                outerAdapter.fragment.sourcePage,
                "chat_room_voice_actor_page",
                NSMap.create()
                        .put("sort_id", "" + outerAdapter.fragment.typeId)
                        .put("location_id", "" + position)
                        .put("voice_actor_id", "" + voiceActor.customerId)
                        .put("sort_title", "" + outerAdapter.fragment.typeName)
                        .get());
        // Started through the fragment, with the actor's customerId and customerSkillId passed
        // under the keys shown.
        outerAdapter.fragment.startActivity(new Intent(outerAdapter.mContext, UserSkillPageActivity.class)
                .putExtra("extra_customer_id", voiceActor.customerId)
                .putExtra("user_skill_order", voiceActor.customerSkillId));
    }
}
