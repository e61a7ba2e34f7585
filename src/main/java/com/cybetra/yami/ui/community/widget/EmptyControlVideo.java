/*
 * Stacks a full-size VideoView under a full-size RelativeLayout that holds the cover. setUp loads
 * a new URI and shows the cover, startPlayLogic starts the video and hides the cover, and release
 * stops it and shows the cover again. The playing flag records which of these ran last, and
 * onVideoResume restarts only while it is set. Looping and muting are applied in the prepared
 * callback, so setLooping must come before the video is prepared.
 */
package com.cybetra.yami.ui.community.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The video player of a dynamic, without controls: the cover shows until playback starts, and a tap
 * goes to the click listener (the full screen video page). One instance is moved from row to row.
 * It plays muted while the video manager (GSYVideoManager) says so.
 */
public class EmptyControlVideo extends FrameLayout {

    private final VideoView videoView;
    private final RelativeLayout thumbLayout;
    private ImageView thumbImageView;
    private OnClickListener newClickListener;
    private DynamicItemModel item;
    private boolean looping;
    private boolean playing;

    public EmptyControlVideo(Context context) {
        this(context, null);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbLayout = new RelativeLayout(context);
        addView(thumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            // Read only when a video is prepared, so a later setLooping or mute change does not
            // affect the video already loaded.
            mp.setLooping(looping);
            if (GSYVideoManager.instance().isNeedMute()) {
                mp.setVolume(0, 0);
            }
        });
        // Routes clicks on the whole view to the listener from setOnNewClickListener; calling
        // setOnClickListener on this view would replace this forwarding.
        super.setOnClickListener(v -> {
            if (newClickListener != null) {
                newClickListener.onClick(v);
            }
        });
    }

    public void setOnNewClickListener(OnClickListener listener) {
        newClickListener = listener;
    }

    /**
     * The cover drawn over the video until it plays, in a RelativeLayout of its own.
     */
    public void setThumbImageView(ImageView imageView) {
        thumbLayout.removeAllViews();
        // A view can have only one parent, and addView throws if it already has one; detaching
        // lets the same cover move between players.
        if (imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        thumbImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbLayout.addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        // Cleared so onVideoResume does not start a video that was only set up.
        playing = false;
        videoView.setVideoURI(Uri.parse(url == null ? "" : url));
        if (thumbImageView != null) {
            thumbImageView.setVisibility(View.VISIBLE);
        }
    }

    public void startPlayLogic() {
        playing = true;
        videoView.start();
        if (thumbImageView != null) {
            thumbImageView.setVisibility(View.GONE);
        }
    }

    public void onVideoPause() {
        // playing stays true, so a later onVideoResume starts the video again.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (playing) {
            videoView.start();
        }
    }

    public void release() {
        playing = false;
        // After stopPlayback the VideoView needs a new setUp before startPlayLogic plays anything.
        videoView.stopPlayback();
        if (thumbImageView != null) {
            thumbImageView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isPlaying() {
        // The flag, not the VideoView's state: it stays true while paused by onVideoPause.
        return playing;
    }

    public void setData(DynamicItemModel item) {
        this.item = item;
    }

    public DynamicItemModel getItem() {
        return item;
    }
}
