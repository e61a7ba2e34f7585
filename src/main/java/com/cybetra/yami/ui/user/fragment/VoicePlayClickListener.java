/*
 * Starts voice playback for one row on tap. It marks the row as playing in the fragment and asks
 * the fragment to play the actor's clip, passing the clip length and the row's time view. It also
 * starts the row's speaker animation if it is not already running.
 */
package com.cybetra.yami.ui.user.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.ui.home.bean.DavListInfoBean;

class VoicePlayClickListener implements View.OnClickListener {
    final int position;
    final DavListInfoBean voiceActor;
    final TextView timeView;
    final AnimationDrawable animation;
    final VoicerListAdapter outerAdapter;

    VoicePlayClickListener(final VoicerListAdapter adapter, int position, DavListInfoBean voiceActor, TextView timeView, AnimationDrawable animationDrawable) {
        outerAdapter = adapter;
        this.position = position;
        this.voiceActor = voiceActor;
        this.timeView = timeView;
        animation = animationDrawable;
    }

    @Override
    public void onClick(View v) {
        // playingPosition is set first because convert compares against it to decide which row
        // keeps animating.
        outerAdapter.fragment.playingPosition = position;
        outerAdapter.fragment.playVoice(voiceActor.voiceUrl, (int) voiceActor.voiceTime, timeView);
        if (!animation.isRunning())
            animation.start();
    }
}
