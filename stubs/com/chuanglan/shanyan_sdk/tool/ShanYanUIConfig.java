/*
 * Each Builder setter here ignores its argument and returns the same builder, and build() gives a
 * config that holds none of the settings. The SDK's builder, by contrast, keeps every setting for
 * the auth page it draws.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * Look of the one-key login SDK's auth page (ShanYan ShanYanUIConfig), built by {@link Builder}.
 * The page itself belongs to the SDK, which is not available here, so the builder only takes the
 * settings in the names the callers use.
 */
public class ShanYanUIConfig {

    public static class Builder {
        public Builder a(boolean value) { return this; }
        public Builder a(int value) { return this; }
        public Builder setAuthBGImgPath(Drawable value) { return this; }
        public Builder setAppPrivacyColor(int color, int linkColor) { return this; }
        public Builder setPrivacyText(String first, String second, String third, String fourth, String last) { return this; }
        public Builder addCustomView(View view, boolean rootView, boolean relativeToLogo, ShanYanCustomInterface listener) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setLoadingView(View view) { return this; }
        public Builder c(String text) { return this; }
        public Builder setLogBtnImgPath(Drawable value) { return this; }
        public Builder d(int value) { return this; }
        public Builder d(boolean value) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder g(int value) { return this; }
        public Builder i(boolean value) { return this; }
        public Builder l(boolean value) { return this; }
        public Builder w(int value) { return this; }
        public Builder x(int value) { return this; }
        public Builder y(int value) { return this; }
        public Builder z(int value) { return this; }
        public Builder A(int value) { return this; }
        public Builder B(boolean value) { return this; }
        public Builder J(int value) { return this; }
        public Builder N(int value) { return this; }
        public Builder U(int value) { return this; }
        public Builder X(int value) { return this; }
        public Builder Y(int value) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
