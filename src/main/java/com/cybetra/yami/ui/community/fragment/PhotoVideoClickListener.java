/*
 * Opens the preview screen for a tapped video in the picker when the file is under 10 MB, and
 * otherwise shows a toast.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.ui.community.activity.ShowCameraVideoActivity;

import me.iwf.photopicker.entity.Photo;
import me.iwf.photopicker.event.OnVideoClickListener;

//视频点击监听
class PhotoVideoClickListener implements OnVideoClickListener {
    final SelectPictureFragment fragment;

    PhotoVideoClickListener(SelectPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position, boolean showCamera) {
        // position indexes the adapter's current photo list.
        Photo photoItem = fragment.photoAdapter.getCurrentPhotos().get(position);
        // 10 * 1024 * 1024 is 10,485,760 bytes; the duration is cast to int, which drops any
        // fraction.
        if (photoItem.getSize() < 10 * 1024 * 1024) {
            ShowCameraVideoActivity.start(fragment.mContext, photoItem.getPath(), photoItem.getPath(), (int) (photoItem.getDuration()));
        } else {
            ToastHelper.show("请选择小于10MB的视频");
        }
    }
}
