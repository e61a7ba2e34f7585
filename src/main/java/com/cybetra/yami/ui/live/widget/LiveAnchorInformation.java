/*
 * Builds the card as a Dialog: name, "ID" and room id, a scrollable notice, a follow text, a 60 dp
 * SVGA view and a "贡献榜" text. The notice's scroll view is given a pre-draw listener with a 120 dp
 * limit. show arms a 5 second message on a main-looper handler, and hideInformation cancels that
 * message and dismisses the dialog. onFollowSuccess sets followed, relabels the button and decodes
 * FOLLOW_SVGA from assets. The parse listener given this can then call showSvgaAnimation.
 */
package com.cybetra.yami.ui.live.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * The anchor's card in a live room: name, room id and notice, a follow button and the anchor's
 * records and ranks. It closes by itself after 5 seconds. After a follow the follow animation
 * plays and the button shows "已关注".
 */
public class LiveAnchorInformation {
    public static final String FOLLOW_SVGA = "live_follow.svga";

    public interface FollowAction {
        void onFollowClick();
    }

    final FragmentActivity host;
    final Dialog dialog;
    final LinearLayout anchorView;
    /**
     * The what code of the auto-close message; show and hideInformation remove messages by it.
     */
    final int hideMessageWhat = 1;
    private final AnchorHideHandler hideHandler;
    private final TextView tvFollow;
    private final SVGAImageView followSvga;
    /**
     * While true, taps on the follow text are ignored.
     */
    private boolean followed;

    public LiveAnchorInformation(FragmentActivity host, String nickName, String roomId, String notice, boolean followed, FollowAction followAction) {
        this.host = host;
        this.followed = followed;
        dialog = new Dialog(host, R.style.custom_dialog);
        anchorView = new LinearLayout(host);
        anchorView.setOrientation(LinearLayout.VERTICAL);
        anchorView.setBackgroundColor(Color.WHITE);
        int pad = DensityUtils.dp2px(host, 16);
        anchorView.setPadding(pad, pad, pad, pad);
        anchorView.addView(text(nickName));
        anchorView.addView(text("ID " + roomId));
        NestedScrollView scrollView = new NestedScrollView(host);
        // A null notice shows as an empty text.
        scrollView.addView(text(notice == null ? "" : notice));
        // The same params object is also handed to the pre-draw listener together with the 120 dp
        // limit.
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        anchorView.addView(scrollView, new LinearLayout.LayoutParams(scrollParams));
        anchorView.getViewTreeObserver().addOnPreDrawListener(new ScrollHeightPreDrawListener(this, scrollView, DensityUtils.dp2px(host, 120), scrollParams));
        tvFollow = text("");
        tvFollow.setGravity(Gravity.CENTER);
        tvFollow.setOnClickListener(v -> {
            // Reads the current field, not the constructor argument, so taps stop after
            // onFollowSuccess.
            if (!this.followed && followAction != null) {
                followAction.onFollowClick();
            }
        });
        anchorView.addView(tvFollow);
        followSvga = new SVGAImageView(host);
        anchorView.addView(followSvga, new LinearLayout.LayoutParams(DensityUtils.dp2px(host, 60), DensityUtils.dp2px(host, 60)));
        TextView tvRank = text("贡献榜");
        tvRank.setOnClickListener(new RecordRankClickListener(this));
        anchorView.addView(tvRank);
        dialog.setContentView(anchorView);
        hideHandler = new AnchorHideHandler(this, Looper.getMainLooper());
        // Sets the first label from the followed value passed in.
        refreshFollowState();
    }

    private TextView text(String content) {
        TextView textView = new TextView(host);
        textView.setText(content);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    public void show() {
        dialog.show();
        // Removing first makes a second show restart the 5 seconds instead of queueing another
        // close.
        hideHandler.removeMessages(hideMessageWhat);
        hideHandler.sendEmptyMessageDelayed(hideMessageWhat, 5000);
    }

    /** The follow went through: plays the follow animation, which ends in "关注成功". */
    public void onFollowSuccess() {
        followed = true;
        refreshFollowState();
        new SVGAParser(host).decodeFromAssets(FOLLOW_SVGA, new SvgaParseListener(this));
    }

    void showSvgaAnimation(SVGAVideoEntity videoItem) {
        followSvga.setImageDrawable(new SVGADrawable(videoItem));
        // Plays the follow animation once.
        followSvga.setLoops(1);
        followSvga.setCallback(new FollowStatusListener(this));
        followSvga.startAnimation();
    }

    void refreshFollowState() {
        // Changes only the label; the click guard reads followed itself.
        tvFollow.setText(followed ? "已关注" : "+关注");
    }

    void hideInformation() {
        hideHandler.removeMessages(hideMessageWhat);
        // Dismisses only when the dialog is showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
