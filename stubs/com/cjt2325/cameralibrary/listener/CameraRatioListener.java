// Stand-in for the (modified) CJT camera library's ratio-button callback.
package com.cjt2325.cameralibrary.listener;

public interface CameraRatioListener {
    void onRatioClick();
}
