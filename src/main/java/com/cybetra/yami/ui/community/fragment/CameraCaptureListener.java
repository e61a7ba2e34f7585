/*
 * Receives camera results and opens a preview screen. A photo bitmap is saved under the
 * package-named Camera folder and its path shown. For a video, the frame bitmap is saved the same
 * way and passed along with the video url.
 */
package com.cybetra.yami.ui.community.fragment;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.AppUtils;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.cybetra.yami.ui.community.activity.ShowCameraPictureActivity;
import com.cybetra.yami.ui.community.activity.ShowCameraVideoActivity;

class CameraCaptureListener implements JCameraListener {
  final CameraFragment fragment;

  CameraCaptureListener(CameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void captureSuccess(Bitmap bitmap) {
    String path = FileUtil.saveBitmap(AppUtils.getAppPackageName() + "/Camera", bitmap);
    ShowCameraPictureActivity.start(fragment.activity, path);
  }

  @Override
  public void recordSuccess(String url, Bitmap bitmap, long duration) {
    String path = FileUtil.saveBitmap(AppUtils.getAppPackageName() + "/Camera", bitmap);
    // The duration is narrowed from long to int, so only values within int range pass through
    // unchanged.
    ShowCameraVideoActivity.start(fragment.activity, path, url, (int) duration);
  }
}
