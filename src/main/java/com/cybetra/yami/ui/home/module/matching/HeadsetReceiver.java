package com.cybetra.yami.ui.home.module.matching;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Routes call audio to the earpiece while a headset is plugged in and back to the speaker when
 * it is unplugged.
 */
public class HeadsetReceiver extends BroadcastReceiver {
    private final AudioManager audioManager;

    public HeadsetReceiver(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            boolean plugged = intent.getIntExtra("state", 0) == 1;
            audioManager.setSpeakerphoneOn(!plugged);
        }
    }
}
