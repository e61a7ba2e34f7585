// Stand-in for MVPArms' Glide-generated GlideArms entry point.
package com.jess.arms.http.imageloader.glide;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class GlideArms {
    public static GlideRequests with(View view) {
        return new GlideRequests(Glide.with(view));
    }

    public static GlideRequests with(Fragment fragment) {
        return new GlideRequests(Glide.with(fragment));
    }
}
