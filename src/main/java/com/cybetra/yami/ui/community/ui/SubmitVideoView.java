/*
 * Layout that previews a chosen video before it is sent. setPicturePath shows the view and loads
 * the thumbnail, while setVideoPath and setVideoTime only store values that the getters hand back.
 * Tapping the thumbnail opens PreviewVideoActivity with both paths, and the delete button calls
 * the callback's onDelete(true) and hides the view.
 */
package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolia.pick.core.widget.radius.RadiusImageView;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.contract.ChatCallbacks;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.activity.PreviewVideoActivity;

public class SubmitVideoView extends RelativeLayout {
    @BindView(R.id.img_picture)
    RadiusImageView imgPicture;
    private ChatCallbacks.Callback callback;
    private Context context;
    private String videoPicturePath;
    private String videoPath;
    private int videoTime;

    public SubmitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_submit_video, this);
        ButterKnife.bind(this, view);
        // The paths are read at tap time, so a tap before setVideoPath passes null for the video.
        imgPicture.setOnClickListener(v -> PreviewVideoActivity.start(context, videoPicturePath, videoPath));
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoPicturePath() {
        return videoPicturePath;
    }

    public int getVideoTime() {
        return videoTime;
    }

    /**
     * setCallback must have been called first. Hiding does not clear the stored paths or time, so
     * the getters still return them after a delete.
     */
    @OnClick({R.id.view_delete})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.view_delete) {
            callback.onDelete(true);
            setVisibility(View.GONE);
        }
    }

    public void setCallback(ChatCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * The only setter that makes the view visible; setVideoPath is also needed so the thumbnail
     * tap has a video to open.
     */
    public void setPicturePath(String picturePath) {
        setVisibility(View.VISIBLE);
        this.videoPicturePath = picturePath;
        FrameImageLoader.load(imgPicture, picturePath);
    }

    public void setVideoPath(String videoPath) {
        this.videoPath=videoPath;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime=videoTime;
    }
}
