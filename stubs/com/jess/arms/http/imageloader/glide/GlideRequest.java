// Stand-in for MVPArms' Glide-generated GlideRequest: Glide's RequestBuilder under the names the code calls.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<T> {
    private RequestBuilder<T> builder;

    GlideRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public GlideRequest<T> placeholder(int placeholder) {
        builder = builder.placeholder(placeholder);
        return this;
    }

    public GlideRequest<T> error(int error) {
        builder = builder.error(error);
        return this;
    }

    public GlideRequest<T> fallback(int fallback) {
        builder = builder.fallback(fallback);
        return this;
    }

    public GlideRequest<T> dontAnimate() {
        builder = builder.dontAnimate();
        return this;
    }

    public GlideRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    public GlideRequest<T> listener(RequestListener<T> listener) {
        builder = builder.listener(listener);
        return this;
    }

    /**
     * Returns nothing, whereas the generated request's into(ImageView) returns Glide's ViewTarget.
     */
    public void into(ImageView view) {
        builder.into(view);
    }
}
