package com.quatatec.plus.statistic.fb;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * Look of the one-key login SDK's auth page (ShanYan ShanYanUIConfig, minified), built by {@link a_2}.
 * The page itself belongs to the SDK, which is not available here, so the builder only takes the
 * settings in the names the callers use.
 */
public class d {

    public static class a_2 {
        public a_2 a(boolean value) { return this; }
        public a_2 a(int value) { return this; }
        public a_2 a(Drawable value) { return this; }
        public a_2 a(int color, int linkColor) { return this; }
        public a_2 a(String first, String second, String third, String fourth, String last) { return this; }
        public a_2 a(View view, boolean rootView, boolean relativeToLogo, ShanYanCustomInterface listener) { return this; }
        public a_2 b(String name, String url) { return this; }
        public a_2 b(View view) { return this; }
        public a_2 c(String text) { return this; }
        public a_2 c(Drawable value) { return this; }
        public a_2 d(int value) { return this; }
        public a_2 d(boolean value) { return this; }
        public a_2 d(String name, String url) { return this; }
        public a_2 g(int value) { return this; }
        public a_2 i(boolean value) { return this; }
        public a_2 l(boolean value) { return this; }
        public a_2 w(int value) { return this; }
        public a_2 x(int value) { return this; }
        public a_2 y(int value) { return this; }
        public a_2 z(int value) { return this; }
        public a_2 A(int value) { return this; }
        public a_2 B(boolean value) { return this; }
        public a_2 J(int value) { return this; }
        public a_2 N(int value) { return this; }
        public a_2 U(int value) { return this; }
        public a_2 X(int value) { return this; }
        public a_2 Y(int value) { return this; }

        /** build() */
        public d a() {
            return new d();
        }
    }
}
