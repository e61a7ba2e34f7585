package com.cybetra.yami.ui.community.fragment;

import android.net.Uri;

import com.quatatec.plus.statistic.toast.ToastHelper;

import java.io.File;

import me.iwf.photopicker.entity.Photo;
import me.iwf.photopicker.event.OnItemCheckListener;

//照片check监听
class PhotoCheckListener implements OnItemCheckListener {
    final SelectPictureFragment fragment;

    PhotoCheckListener(SelectPictureFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns false to reject the check when the count exceeds selectNum. Send is enabled
     * only while at least one item is selected. Paths already in cropFragments are reused; other
     * paths are cropped.
     */
    @Override
    public boolean onItemCheck(int position, Photo photo, int selectedItemCount) {
        if (selectedItemCount > fragment.selectNum) {
            ToastHelper.show("最多选9张图片哦~");
            return false;
        }
        fragment.tvSend.setEnabled(selectedItemCount > 0);
        String path = photo.getPath();
        if (fragment.cropFragments.containsKey(path)) {
            fragment.switchCropFragment(path);
        } else {
            fragment.mPresenter.cropImage(Uri.fromFile(new File(path)), fragment.aspectX, fragment.aspectY);
        }
        return true;
    }
}
