// Stand-in for MVPArms' Glide-generated GlideRequest: Glide's RequestBuilder under the minified names the
// code calls (b placeholder, c error, e fallback, a() dontAnimate, a(strategy) diskCacheStrategy).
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

    public GlideRequest<T> b(int placeholder) {
        builder = builder.placeholder(placeholder);
        return this;
    }

    public GlideRequest<T> c(int error) {
        builder = builder.error(error);
        return this;
    }

    public GlideRequest<T> e(int fallback) {
        builder = builder.fallback(fallback);
        return this;
    }

    public GlideRequest<T> a() {
        builder = builder.dontAnimate();
        return this;
    }

    public GlideRequest<T> a(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    public GlideRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    public GlideRequest<T> listener(RequestListener<T> listener) {
        builder = builder.listener(listener);
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
