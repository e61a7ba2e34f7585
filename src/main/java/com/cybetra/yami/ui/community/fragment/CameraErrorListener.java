/*
 * Handles camera failures by writing an info-level log entry tagged onError; the audio-permission
 * callback does nothing.
 */
package com.cybetra.yami.ui.community.fragment;

import android.util.Log;

import com.cjt2325.cameralibrary.listener.ErrorListener;

class CameraErrorListener implements ErrorListener {
  final CameraFragment fragment;

  CameraErrorListener(CameraFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError() {
    Log.i("onError", "camera error");
  }

  @Override
  public void AudioPermissionError() {
  }
}
