/*
 * Hosts a camera widget that is built lazily and added full screen to the root layout. A host
 * calls setCallback, and initData must have run first, because the ratio methods read the cached
 * screen size and report to that callback. setRearCamera is the entry point: before the camera
 * view exists it asks for storage, camera and audio permissions through CameraPermissionCallback;
 * afterwards it only re-applies the ratio for the chosen camera. Pause and resume are forwarded to
 * the widget once it exists.
 */
package com.cybetra.yami.ui.community.fragment;

import android.Manifest;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.cjt2325.cameralibrary.JCameraContract;
import com.cjt2325.cameralibrary.JCameraView;
import com.quatatec.plus.statistic.toast.ToastHelper;
import android.annotation.SuppressLint;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.contract.CameraContract;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.ui.live.utils.LiveScreenUtils;

import java.io.File;

public class CameraFragment extends BaseFragment implements JCameraContract {

    /**
     * Public extra keys; nothing in this class reads or writes them.
     */
    public static final String VIDEO_TIME_KEY = "videoTime";
    public static final String CAMERA_PICTURE_PATH_KEY = "cameraPicturePath";
    public static final String CAMERA_VIDEO_PATH_KEY = "cameraVideoPath";

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    JCameraView cameraView;

    /**
     * Builds the capture folder from the external storage root, a separator, the app package name
     * and "/Camera", e.g. root "/sdcard" and package "a.b" give "/sdcard/a.b/Camera".
     */
    private String getVideoSavePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + com.blankj.utilcode.util.AppUtils.getAppPackageName() + "/Camera";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_photograph;
    }

    @Override
    public void initViews() {
    }

    /**
     * Creates and configures the camera view, registers this fragment as its contract and wires
     * the error, capture and ratio listeners. The ratio is applied before onResume and before the
     * view is attached, so initData and setCallback must have run. The back image finishes the
     * host activity.
     */
    final void setupCamera() {
        cameraView = new JCameraView(mContext);
        cameraView.setContract(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        cameraView.setLayoutParams(params);
        cameraView.setSaveVideoPath(getVideoSavePath());
        cameraView.setMediaQuality(4000000);
        cameraView.setErrorLisenter(new CameraErrorListener(this));
        cameraView.setJCameraLisenter(new CameraCaptureListener(this));
        // Each ratio toggle from the widget goes to cycleRatio.
        cameraView.setCameraRatioLisenter(this::cycleRatio);
        applyRatio();
        cameraView.onResume();
        cameraView.getImgBackView().setOnClickListener(v -> getActivity().finish());
        rootView.addView(cameraView);
    }


    /**
     * Selects which camera's index and size the ratio methods use; true picks the primary pair.
     */
    private boolean rearCamera = true;
    /**
     * Starts at 1; cycleRatio flips it between 1 and 2 on each toggle.
     */
    private int primaryRatioIndex = 1;
    private int secondaryRatioIndex = 1;
    /**
     * Width and height recorded per camera; initData seeds both arrays as screenWidth by
     * screenWidth.
     */
    private int[] primaryRatioSize = {0, 0};
    private int[] secondaryRatioSize = {0, 0};

    /**
     * Flips the active camera's index between 1 and 2 and records the screen size for it. For
     * example, rear camera at index 1 becomes index 2 with size screenWidth x screenHeight. A rear
     * index other than 1 or 2 keeps width and height at 1 with supported true. A front index other
     * than 1 or 2 also keeps 1 x 1 but with supported false. The result is then pushed to the
     * callback, the feature flags and the view's ratio.
     */
    private void cycleRatio() {
        int width = 1;
        int height = 1;
        boolean supported = false;
        if (rearCamera) {
            if (primaryRatioIndex == 1) {
                width = screenWidth;
                height = screenHeight;
                primaryRatioIndex = 2;
                supported = true;
            } else if (primaryRatioIndex == 2) {
                width = screenWidth;
                height = screenHeight;
                primaryRatioIndex = 1;
                supported = true;
            } else {
                supported = true;
            }
            primaryRatioSize[0] = width;
            primaryRatioSize[1] = height;
        } else {
            if (secondaryRatioIndex == 1) {
                width = screenWidth;
                height = screenHeight;
                secondaryRatioIndex = 2;
                supported = true;
            } else if (secondaryRatioIndex == 2) {
                width = screenWidth;
                height = screenHeight;
                secondaryRatioIndex = 1;
                supported = true;
            }
            secondaryRatioSize[0] = width;
            secondaryRatioSize[1] = height;
        }
        // Needs setCallback to have been called, since callback is dereferenced directly.
        callback.onRatioChanged(supported);
        cameraView.setFeatures(rearCamera ? 257 : 258, supported);
        cameraView.setRatio(rearCamera, width, height);
    }

    /**
     * Sets the full-screen ratio for the active camera, then always reports the ratio as supported
     * and turns on that camera's feature flag. For the front camera, an exception from setRatio is
     * caught so the callback and feature update still run.
     */
    private void applyRatio() {
        if (rearCamera) {
            cameraView.setRatio(rearCamera, screenWidth, screenHeight);
        } else {
            try {
                cameraView.setRatio(rearCamera, screenWidth, screenHeight);
            } catch (Exception e) {
            }
            int width = secondaryRatioSize[0];
            int height = secondaryRatioSize[1];
        }
        callback.onRatioChanged(true);
        cameraView.setFeatures(rearCamera ? 257 : 258, true);
    }

    /**
     * Filled in initData and read by both ratio methods, so initData must run before the camera is
     * set up.
     */
    private int screenWidth, screenHeight;

    @Override
    public void initData() {
        // Width and height come from two different helpers.
        screenWidth = DensityUtil.getScreenWidth(mContext);
        screenHeight = LiveScreenUtils.getScreenHeight();
        // Both cameras start with a square size of screenWidth on each side, e.g. 1080 x 1080 on a
        // screen 1080 pixels wide.
        primaryRatioSize[0] = screenWidth;
        primaryRatioSize[1] = screenWidth;
        secondaryRatioSize[0] = screenWidth;
        secondaryRatioSize[1] = screenWidth;
    }

    /**
     * Requests the storage and camera permission groups together with external read/write and
     * audio recording. The outcome goes to a CameraPermissionCallback that holds this fragment.
     */
    @SuppressLint("WrongConstant")
    public void requestPermissions() {
        PermissionUtils.permission("STORAGE", "CAMERA", Manifest
                        .permission.READ_EXTERNAL_STORAGE, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.RECORD_AUDIO)
                .callback(new CameraPermissionCallback(this)).request();
    }

    /**
     * Records the camera choice first so whichever path runs next sees it. Without a camera view
     * it starts the permission request; otherwise it re-applies the ratio on the existing view.
     */
    public void setRearCamera(boolean rearCamera) {
        this.rearCamera = rearCamera;
        if (cameraView == null) {
            requestPermissions();
        } else {
            applyRatio();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is created lazily, so lifecycle calls before setup are skipped.
        if (cameraView != null) {
            cameraView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.onResume();
        }
    }

    /**
     * Contract hook from the camera widget; it only shows a toast.
     */
    @Override
    public void recordShort() {
        ToastHelper.show("时间太短啦，多录一会吧~");
    }

    /**
     * On recording start, posts the "ON_MUTE_STREAM_VOICE" event with true through EventPoster for
     * whoever listens.
     */
    @Override
    public void recordStart() {
        EventPoster.post("ON_MUTE_STREAM_VOICE", true);
    }


    /**
     * Receives ratio-support updates; it must be set before any ratio method runs.
     */
    private CameraContract.View callback;

    public void setCallback(CameraContract.View callback) {
        this.callback = callback;
    }


}
