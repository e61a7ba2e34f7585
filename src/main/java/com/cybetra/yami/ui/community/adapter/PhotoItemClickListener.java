/*
 * Handles a tap on a photo cell. It stores the bind-time position as clickedPosition, then uses
 * the holder's current adapter position for callbacks. A type 0 photo opens preview through
 * imageClickListener, or taps the check view when preview is off; nothing happens if that listener
 * is null. Other types go to mediaClickListener. The whole list is then refreshed.
 */
package com.cybetra.yami.ui.community.adapter;

import android.view.View;

import me.iwf.photopicker.entity.Photo;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoAdapter owner;
    final int position;
    final PhotoAdapter.PhotoViewHolder holder;
    final Photo photo;

    PhotoItemClickListener(PhotoAdapter adapter, int pos, PhotoAdapter.PhotoViewHolder vh, Photo photoItem) {
        owner = adapter;
        position = pos;
        holder = vh;
        photo = photoItem;
    }

    @Override
    public void onClick(View v) {
        int index = position;
        owner.clickedPosition = index;
        int clickPosition = holder.getAdapterPosition();
        if (photo.getType() == 0) {
            if (owner.imageClickListener != null) {
                if (owner.previewEnabled) {
                    owner.imageClickListener.onClick(v, clickPosition, owner.showCamera());
                } else {
                    holder.checkView.performClick();
                }
            }
        } else {
            owner.mediaClickListener.onClick(v, clickPosition, owner.showCamera());
        }
        owner.notifyDataSetChanged();
    }
}
