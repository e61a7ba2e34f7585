// Stand-in for PhotoPicker's camera capture helper: keeps the path of the photo being taken across a
// saved instance state. No camera is started here.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.os.Bundle;

public class ImageCaptureManager {
    private static final String KEY = "mCurrentPhotoPath";

    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && currentPhotoPath != null) {
            savedInstanceState.putString(KEY, currentPhotoPath);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY)) {
            currentPhotoPath = savedInstanceState.getString(KEY);
        }
    }
}
