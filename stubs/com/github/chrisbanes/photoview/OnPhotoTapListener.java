// Stand-in for PhotoView 2.x's tap-on-photo callback (x, y: the tap's place in the photo, 0..1).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
