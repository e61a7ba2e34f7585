/*
 * Reacts to the camera screen's permission request. On grant, the fragment sets up its camera. On
 * denial, it posts a prompt event with code 3 for the first missing permission, checked in the
 * order camera, storage, recording.
 */
package com.cybetra.yami.ui.community.fragment;

import com.blankj.utilcode.util.PermissionUtils;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.permission.PermissionChecker;

class CameraPermissionCallback implements PermissionUtils.SimpleCallback {
  final CameraFragment fragment;

  CameraPermissionCallback(CameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    fragment.setupCamera();
  }

  @Override
  public void onDenied() {
    // The else-if chain posts at most one prompt; if all three checks pass, nothing is posted.
    if (!PermissionChecker.hasPermissions(fragment.activity, new String[]{"CAMERA"})) {
      EventPoster.postWithCode(3, "请允许相机权限");
    } else if (!PermissionChecker.hasPermissions(fragment.activity,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      EventPoster.postWithCode(3, "请允许存储权限");
    } else if (!PermissionChecker.hasPermissions(fragment.activity, new String[]{"android.permission.RECORD_AUDIO"})) {
      EventPoster.postWithCode(3, "请允许录音权限");
    }
  }
}
