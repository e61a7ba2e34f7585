// Stand-in for MVPArms' Glide-generated GlideRequests: Glide's RequestManager under the names the code uses.
package com.jess.arms.http.imageloader.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public class GlideRequests {
    private final RequestManager manager;

    GlideRequests(RequestManager manager) {
        this.manager = manager;
    }

    public GlideRequest<Drawable> load(String url) {
        return new GlideRequest<>(manager.load(url));
    }
}
