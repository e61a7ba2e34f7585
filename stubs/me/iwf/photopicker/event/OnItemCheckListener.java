// Stand-in for PhotoPicker's check callback: returns false to refuse the check.
package me.iwf.photopicker.event;

import me.iwf.photopicker.entity.Photo;

public interface OnItemCheckListener {
    boolean onItemCheck(int position, Photo photo, int selectedItemCount);
}
