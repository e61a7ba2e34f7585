// Stand-in for PhotoPicker's lifecycle check: whether a fragment's activity is still alive to load images.
package me.iwf.photopicker.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class AndroidLifecycleUtils {
    public static boolean canLoadImage(Fragment fragment) {
        if (fragment == null) {
            return true;
        }
        Activity activity = fragment.getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
