/*
 * Lets Glide load GlideUrl models through OkHttp. GlideUrlLoaderFactory holds a Call.Factory and
 * build wraps it in a GlideUrlLoader, whose buildLoadData pairs each URL with a new
 * OkHttpUrlFetcher made from that same call factory. Factories made with the no-argument
 * constructor all share one OkHttpClient, created on first use.
 */
package com.quatatec.plus.statistic.network2;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class GlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * The default factory for {@link GlideUrlLoader}s.
     */
    public static class GlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Volatile so that a client published inside the lock is seen fully built by threads that
         * read it in the unlocked first check.
         */
        private static volatile Call.Factory defaultClient;
        private final Call.Factory client;

        public GlideUrlLoaderFactory() {
            this(createDefaultClient());
        }

        private static Call.Factory createDefaultClient() {
            if (defaultClient == null) {
                synchronized (GlideUrlLoaderFactory.class) {
                    if (defaultClient == null) {
                        defaultClient = new OkHttpClient();
                    }
                }
            }
            return defaultClient;
        }

        @Override
        @NonNull
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }

        public GlideUrlLoaderFactory(@NonNull Call.Factory client) {
            this.client = client;
        }
    }

    private final Call.Factory callFactory;

    public GlideUrlLoader(@NonNull Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself serves as the LoadData source key, so cache keys follow the URL;
        // width, height and options are not used.
        return new LoadData<>(model, new OkHttpUrlFetcher(callFactory, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl, so no model of that type is passed on to another loader.
        return true;
    }
}
