// Stand-in for MVPArms' GlideArms under its minified name c.
package com.jess.arms.http.imageloader.glide;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class c {
    public static GlideRequests a(View view) {
        return GlideArms.with(view);
    }

    public static GlideRequests a(Fragment fragment) {
        return new GlideRequests(Glide.with(fragment));
    }
}
