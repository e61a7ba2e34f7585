/*
 * Plays a skill's voice sample when its voice view is tapped, then sends a click tracking event
 * describing the voice actor and the skill.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.garrolia.pick.core.widget.radius.RadiusTextView;
import com.quatatec.plus.statistic.audio.VoiceAnimator;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

import org.json.JSONException;
import org.json.JSONObject;

class SkillVoiceClickListener implements View.OnClickListener {
    final ExpertSkillAdapter adapter;
    final CustomerHomeBean.ExpertSkillBean skill;
    final int position;
    final RadiusTextView voiceView;
    final ImageView imageView;

    SkillVoiceClickListener(ExpertSkillAdapter adapter, CustomerHomeBean.ExpertSkillBean bean, int i, RadiusTextView view, ImageView imageView) {
        this.adapter = adapter;
        this.skill = bean;
        this.position = i;
        this.voiceView = view;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // A new VoiceAnimator on each tap replaces the adapter's reference, so the adapter holds
        // the most recent playback.
        adapter.voiceAnimator = new VoiceAnimator(adapter.context, R.drawable.anim_voice_play_white, R.drawable.icon_voice_anim_white_0001);
        adapter.voiceAnimator.setRepeat(true);
        // Plays the sample with this row's position and voice view, and an ImageVoiceListener
        // built for imageView receives the playback events.
        adapter.voiceAnimator.play(skill.skillVoiceUrl,
                position, voiceView, adapter.new ImageVoiceListener(imageView));
        JSONObject jSONObject = new JSONObject();
        try {
            // A null customerInfo sends empty strings for both the actor id and the nickname.
            // viewCustomerId is concatenated into text.
            jSONObject.put("voice_actor_id", adapter.customerInfo!=null?(adapter.customerInfo.viewCustomerId+""):"");
            jSONObject.put("voice_actor_nickname",adapter.customerInfo!=null?adapter.customerInfo.nickName:"" );
            jSONObject.put("content_title", skill.skillName);
            jSONObject.put("content_id", skill.customerSkillId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("voice_voice_actor_details_click", "声音试听", "voice_actor_details_page", "voice_actor_details_page", jSONObject);
    }
}
