/*
 * Plays a video file in a loop. On confirm it passes the video path, cover path and length
 * unchanged to EditSpeechActivity, and back or confirm both close this screen. start packs the
 * three values into the intent, initView4 reads them back and begins playback, and onDestroy stops
 * it.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.ui.community.fragment.CameraFragment;

/**
 * The video just recorded or picked, playing looped: back to choose again, or confirm to put it in
 * the post being written.
 */
public class ShowCameraVideoActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.video_view)
    VideoView videoView;

    String picturePath;
    String videoPath;
    /**
     * Length in ms, carried through to the editor and not used for playback.
     */
    int videoTime;

    /**
     * picturePath is the cover, videoTime the length in ms.
     */
    public static void start(Context context, String picturePath, String videoPath, int videoTime) {
        context.startActivity(new Intent(context, ShowCameraVideoActivity.class)
                .putExtra(CameraFragment.CAMERA_PICTURE_PATH_KEY, picturePath)
                .putExtra(CameraFragment.CAMERA_VIDEO_PATH_KEY, videoPath)
                .putExtra(CameraFragment.VIDEO_TIME_KEY, videoTime));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_show_camera_video;
    }

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        picturePath = getIntent().getStringExtra(CameraFragment.CAMERA_PICTURE_PATH_KEY);
        videoPath = getIntent().getStringExtra(CameraFragment.CAMERA_VIDEO_PATH_KEY);
        // A missing length reads as 0.
        videoTime = getIntent().getIntExtra(CameraFragment.VIDEO_TIME_KEY, 0);
        // Looping is set in the prepared callback and registered before the URI is given, so it
        // holds from the first play.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setVideoURI(Uri.parse(videoPath));
        // VideoView accepts start before preparing has finished and begins playing once ready.
        videoView.start();
    }

    @OnClick({R.id.img_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            startActivity(new Intent(this, EditSpeechActivity.class)
                    .putExtra(CameraFragment.CAMERA_PICTURE_PATH_KEY, picturePath)
                    .putExtra(CameraFragment.CAMERA_VIDEO_PATH_KEY, videoPath)
                    .putExtra(CameraFragment.VIDEO_TIME_KEY, videoTime));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen goes away.
        videoView.stopPlayback();
    }
}
