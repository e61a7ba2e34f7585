// Stand-in for the Umeng SDK's context holder: the application context of the running app.
package com.umeng.socialize.utils;

import android.app.Application;
import android.content.Context;

public class ContextUtil {
    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
