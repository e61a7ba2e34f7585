/*
 * Glide listener that hides the sound identification layout of a PersonalHomePageInfoFragment when
 * its image fails to load.
 */
package com.cybetra.yami.ui.home.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HideSoundIdentOnFailListener implements RequestListener<Drawable> {
    final PersonalHomePageInfoFragment fragment;

    HideSoundIdentOnFailListener(PersonalHomePageInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fragment.mSoundIdentifcationLy.setVisibility(View.GONE);
        // Returning false leaves the failure unconsumed, so Glide still applies its normal error
        // handling to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }
}
