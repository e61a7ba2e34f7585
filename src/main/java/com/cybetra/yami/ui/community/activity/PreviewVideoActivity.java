/*
 * Plays the video whose path comes in the intent, looped and without the status bar, until the
 * back button finishes the activity. Playback is stopped when the activity is destroyed.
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
 * Plays the video attached to the post being written, looped, until closed.
 */
public class PreviewVideoActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.video_view)
    VideoView videoView;

    /**
     * The paths travel as extras under CameraFragment's keys; initView4 reads the video one back.
     */
    public static void start(Context context, String picturePath, String videoPath) {
        context.startActivity(new Intent(context, PreviewVideoActivity.class)
                .putExtra(CameraFragment.CAMERA_PICTURE_PATH_KEY, picturePath)
                .putExtra(CameraFragment.CAMERA_VIDEO_PATH_KEY, videoPath));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview_video;
    }

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        // Looping is set in the prepared callback because the MediaPlayer is only handed over once
        // the video is prepared.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(CameraFragment.CAMERA_VIDEO_PATH_KEY)));
        videoView.start();
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the player, so no audio or decoder outlives the closed
        // screen.
        videoView.stopPlayback();
    }
}
