// Stand-in for the (modified) CJT camera view: no camera can be had here, so the view shows only its
// back and ratio buttons, keeps its settings, and reports a camera error when it resumes.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.listener.CameraRatioListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;

    private final ImageView backView;
    private JCameraContract contract;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private CameraRatioListener ratioListener;
    private String saveVideoPath;
    private int mediaQuality;
    private int features;
    private boolean ratioSupported;
    private boolean rearCamera = true;
    private int ratioWidth;
    private int ratioHeight;
    private boolean resumed;

    public JCameraView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(backView, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        ImageView ratioView = new ImageView(context);
        ratioView.setImageResource(android.R.drawable.ic_menu_crop);
        ratioView.setOnClickListener(v -> {
            if (ratioListener != null) ratioListener.onRatioClick();
        });
        addView(ratioView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void setContract(JCameraContract contract) {
        this.contract = contract;
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setCameraRatioLisenter(CameraRatioListener listener) {
        ratioListener = listener;
    }

    /** Which buttons show (257 capture only, 258 record only) and whether the ratio button works. */
    public void setFeatures(int state, boolean ratioSupported) {
        features = state;
        this.ratioSupported = ratioSupported;
    }

    public void setRatio(boolean rearCamera, int width, int height) {
        this.rearCamera = rearCamera;
        ratioWidth = width;
        ratioHeight = height;
    }

    public View getImgBackView() {
        return backView;
    }

    /**
     * Reports onError whenever an error listener is set, where the library's view would start the
     * camera preview instead. No capture or record callback of JCameraListener or JCameraContract
     * ever fires from this view.
     */
    public void onResume() {
        resumed = true;
        if (errorListener != null) {
            errorListener.onError();
        }
    }

    public void onPause() {
        resumed = false;
    }
}
