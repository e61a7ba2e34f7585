// Stand-in for PhotoPicker's (modified fork) video click callback.
package me.iwf.photopicker.event;

import android.view.View;

public interface OnVideoClickListener {
    void onClick(View view, int position, boolean showCamera);
}
