/*
 * Handles a tap on a photo's check control. It asks the adapter's onItemCheckListener whether the
 * change is allowed, passing the count the toggle would give (2 selected plus an unselected photo
 * gives 3). Only on approval does it toggle the photo and refresh the whole list. Without a
 * listener the toggle always proceeds.
 */
package com.cybetra.yami.ui.community.adapter;

import android.view.View;

import me.iwf.photopicker.entity.Photo;

class PhotoCheckClickListener implements View.OnClickListener {
    final PhotoAdapter owner;
    final PhotoAdapter.PhotoViewHolder holder;
    final Photo photo;

    PhotoCheckClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder vh, Photo photoItem) {
        owner = adapter;
        holder = vh;
        photo = photoItem;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        boolean hasChanged = true;
        if (owner.onItemCheckListener != null) {
            hasChanged = owner.onItemCheckListener.onItemCheck(position, photo, owner.getSelectedPhotos().size() + (owner.isSelected(photo) ? -1 : 1));
        }
        if (hasChanged) {
            owner.toggleSelection(photo);
            owner.notifyDataSetChanged();
        }
    }
}
