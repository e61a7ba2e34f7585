/*
 * The presenter loads the dynamic and its comments and calls back showDynamicDetail, which fills
 * in the author, text and counts and starts the video, and showComments, which fills or extends
 * the comment list. Click and touch handlers are separate classes that take this activity, read or
 * change its package-visible fields such as dynamicDetail, and call setCommentPanelState,
 * showReplyInput and toggleLike. Playback follows the activity lifecycle: it pauses in onPause,
 * resumes in onResume and is released in onDestroy.
 */
package com.cybetra.yami.ui.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.listener.ActivityListenerHelper;
import com.cybetra.yami.common.utils.ActivityUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.adapter.DynamicCommentAdapter;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.community.bean.DynamicDetailResut;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;
import com.cybetra.yami.ui.community.ui.InputDynamicDetailsCommentView;
import com.cybetra.yami.ui.community.widget.EmptyControlVideo;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.community.DynamicDetailPresenter;
import com.quatatec.plus.statistic.contract.DynamicContract;
import com.quatatec.plus.statistic.state.StateChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A video dynamic full screen: the video plays looped, with the author, follow, like, comments,
 * share and more beside it. The comment panel slides in from the comment button; the input bar
 * sends a comment, or a reply once a comment is tapped.
 */
public class DynamicDetailsFromVideoActivity extends BaseActivity<DynamicDetailPresenter> implements DynamicContract.DynamicView {

    /**
     * Request code used by startForResult, for the caller to match the result.
     */
    public static final int REQUEST_CODE = 501;

    Activity activity = this;
    /**
     * Same object as presenter; both are set together in initPresenter.
     */
    DynamicDetailPresenter videoPresenter;
    DynamicDetailVo dynamicDetail;
    EmptyControlVideo videoPlayer;
    ImageView ivLike;
    ImageView animHeartIv;
    TextView txtFollow;
    TextView likeNumText;
    View lineMore;
    View commentPanel;
    View llInputView;
    InputDynamicDetailsCommentView mInputComponent;
    DynamicCommentAdapter commentAdapter;
    /**
     * Told of every open or close in setCommentPanelState.
     */
    StateChangeListener panelListener = new DynamicDetailsVisibilityListener(this);
    int softInputMode;
    int inputBaseY;
    boolean replyInputShown;
    long lastClickTime;
    /**
     * Comment page passed to loadComments; it starts at 0.
     */
    int pageIndex;

    public static void start(Context context, String dyId, boolean isShowKeyboard, int videoProgress, double imgProportion) {
        context.startActivity(createIntent(context, dyId, isShowKeyboard, videoProgress, imgProportion));
    }

    public static void startForResult(Activity activity, String dyId, boolean isShowKeyboard, int videoProgress, double imgProportion) {
        activity.startActivityForResult(createIntent(activity, dyId, isShowKeyboard, videoProgress, imgProportion), REQUEST_CODE);
    }

    /**
     * Both start paths share these four extras: the dynamic id, whether to open the reply input at
     * once, an int video progress value and the video's height-to-width ratio.
     */
    private static Intent createIntent(Context context, String dyId, boolean isShowKeyboard, int videoProgress, double imgProportion) {
        return new Intent(context, DynamicDetailsFromVideoActivity.class)
                .putExtra("dy_id", dyId)
                .putExtra("isShowKeyboardflag", isShowKeyboard)
                .putExtra("video_progress", videoProgress)
                .putExtra("img_proportion", imgProportion);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dynamic_details_from_video;
    }

    @Override
    protected void initPresenter() {
        presenter = new DynamicDetailPresenter(this);
        videoPresenter = presenter;
    }

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        hideKeyboardOnTouch = false;
        // The presenter needs this activity and the dynamic id before initData sends any request.
        presenter.setActivity(this);
        presenter.setDyId(getDyId());

        videoPlayer = new EmptyControlVideo(this);
        FrameLayout videoContent = findViewById(R.id.videoContent);
        // A positive ratio sets the player height from the screen width: 1080 px wide at 1.5 gives
        // 1620 px. A ratio of 0, or a missing extra, fills the parent.
        double proportion = getIntent().getDoubleExtra("img_proportion", 0);
        int width = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                proportion > 0 ? (int) (width * proportion) : FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = android.view.Gravity.CENTER;
        videoContent.addView(videoPlayer, params);
        // Looping keeps the video replaying until the screen pauses or closes.
        videoPlayer.setLooping(true);
        videoPlayer.setThumbImageView(new ImageView(this));
        GestureDetector doubleTap = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap on the video goes to the like listener with no view and position 0.
                new DynamicVideoLikeListener(DynamicDetailsFromVideoActivity.this).onDoubleClick(null, 0);
                return true;
            }
        });
        // The detector's result tells the view whether the touch was consumed.
        videoContent.setOnTouchListener((v, event) -> doubleTap.onTouchEvent(event));

        ivLike = findViewById(R.id.iv_isgood);
        animHeartIv = findViewById(R.id.anim_heart_iv);
        txtFollow = findViewById(R.id.txt_follow);
        likeNumText = findViewById(R.id.tv_zannum);
        lineMore = findViewById(R.id.line_more);
        commentPanel = findViewById(R.id.comment_panel);
        llInputView = findViewById(R.id.ll_input_view);
        mInputComponent = findViewById(R.id.input_view);

        findViewById(R.id.img_close).setOnClickListener(new DynamicDetailsFollowClickListener(this));
        findViewById(R.id.img_avatar).setOnClickListener(new DynamicVideoAvatarClickListener(this));
        txtFollow.setOnClickListener(new FollowClickListener(this));
        ivLike.setOnClickListener(new VideoPreviewClickListener(this));
        findViewById(R.id.iv_share).setOnClickListener(new DynamicVideoShareClickListener(this));
        findViewById(R.id.iv_more).setOnClickListener(new DynamicDetailsMoreClickListener(this));
        // The comment button toggles the panel, while the line below the text only opens it.
        findViewById(R.id.iv_reply).setOnClickListener(v -> setCommentPanelState(commentPanel.getVisibility() == View.VISIBLE ? 0 : 1));
        lineMore.setOnClickListener(v -> setCommentPanelState(1));
        findViewById(R.id.txt_reply).setOnClickListener(new ReplyClickListener(this));

        commentAdapter = new DynamicCommentAdapter(new ArrayList<>());
        // Clicks inside comment rows go to a listener made by the presenter.
        commentAdapter.setOnChildClickListener(presenter.createAdapter());
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);

        mInputComponent.setOnCommentSendListener(new DynamicDetailsInputListener(this));
        // Posted to run on a later turn of the UI thread, not during initView4.
        llInputView.post(new DynamicDetailsLayoutRunnable(this));
        ActivityListenerHelper.register(this, new DynamicDetailsDataListener(this));
    }

    @Override
    public void initData() {
        // reportUser loads the dynamic itself; DynamicDetailObserver hands it to showDynamicDetail.
        presenter.reportUser(UserSessionManager.getUid(), UserSessionManager.getCustomerId(), getDyId());
        // Loads the page held in pageIndex, which is 0 on the first load.
        presenter.loadComments(getDyId(), String.valueOf(pageIndex));
    }

    String getDyId() {
        // Read from the intent on each call; null when the screen was started without it.
        return getIntent().getStringExtra("dy_id");
    }

    /**
     * 0 closes the comment panel, 1 opens it.
     */
    void setCommentPanelState(int state) {
        // Only 0 closes the panel; any other value opens it.
        commentPanel.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        panelListener.onStateChanged(state);
    }

    @Override
    public void showDynamicDetail(DynamicDetailResut detail) {
        // Kept for toggleLike and for the handlers that read this field.
        dynamicDetail = detail.vo;
        ((DynamicImageView) findViewById(R.id.img_avatar)).loadImage(dynamicDetail.getHeadPortraitUrl(), R.drawable.iv_default_user, R.drawable.iv_default_user, 84);
        ((TextView) findViewById(R.id.txt_nick_name)).setText(dynamicDetail.getNickName());
        ((TextView) findViewById(R.id.tv_dynamic)).setText(dynamicDetail.getContent());
        likeNumText.setText(String.valueOf(dynamicDetail.getGoodNum()));
        ((TextView) findViewById(R.id.tv_replynum)).setText(String.valueOf(dynamicDetail.getCommentNum()));
        // isgood 1 shows the liked icon; any other value shows the unliked one.
        ivLike.setImageResource(dynamicDetail.isgood == 1 ? R.drawable.icon_dy_like_select : R.mipmap.icon_dynamic_unlike);
        // Compares the author's id in string form with the session's customer id.
        boolean own = String.valueOf(dynamicDetail.customerId).equals(UserSessionManager.getCustomerId());
        // The follow button shows only for someone else's dynamic that is not followed yet.
        txtFollow.setVisibility(own || dynamicDetail.getIsAttention() == 1 ? View.GONE : View.VISIBLE);
        videoPlayer.setUp(dynamicDetail.getUrl(), true, "");
        videoPlayer.startPlayLogic();
        // When started with the keyboard flag, the input opens aimed at the dynamic itself once
        // the detail has arrived.
        if (getIntent().getBooleanExtra("isShowKeyboardflag", false)) {
            showReplyInput(null);
        }
    }

    @Override
    public void showComments(List<DynamicCommentResut.CommentsBean> comments, int commentNum, boolean firstPage) {
        // The first page replaces the list and later pages are appended; either way the count
        // shown comes from the server.
        if (firstPage) {
            commentAdapter.setNewData(comments);
        } else {
            commentAdapter.addData(comments);
        }
        ((TextView) findViewById(R.id.tv_replynum)).setText(String.valueOf(commentNum));
    }

    @Override
    public void onCommentSelected(DynamicCommentResut.CommentsBean comment) {
        showReplyInput(comment);
    }

    @Override
    public DynamicCommentAdapter getCommentAdapter() {
        return commentAdapter;
    }

    /**
     * Both getters hand out the same adapter.
     */
    @Override
    public DynamicCommentAdapter getAdapter() {
        return commentAdapter;
    }

    @Override
    public void onItemDeleted(String dyId) {
        // Any deletion report closes this screen, whatever id it carries.
        finish();
    }

    /**
     * The input bar comes up with the keyboard, aimed at the comment, or at the dynamic for null.
     */
    void showReplyInput(DynamicCommentResut.CommentsBean comment) {
        // Calls within 500 ms of lastClickTime are ignored.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        mInputComponent.setCommentsBean(comment);
        // Clears any vertical offset so the bar sits at its laid-out place.
        llInputView.setTranslationY(0);
        replyInputShown = true;
        // Focus comes before the keyboard so typing goes into this field.
        mInputComponent.getEditText().requestFocus();
        ActivityUtils.showKeyboard(this);
    }

    /**
     * Likes the dynamic with the heart animation, or takes the like back.
     */
    void toggleLike() {
        // A logged-out user is sent to login, and the like state stays as it is.
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(this);
            return;
        }
        boolean like = dynamicDetail.isgood != 1;
        dynamicDetail.isgood = like ? 1 : 0;
        // The new count comes from the shown label, so the label must hold a plain integer, as
        // showDynamicDetail sets it: 12 becomes 13 on a like and 11 when the like is taken back.
        int count = Integer.parseInt(likeNumText.getText().toString()) + (like ? 1 : -1);
        likeNumText.setText(String.valueOf(count));
        ivLike.setImageResource(like ? R.drawable.icon_dy_like_select : R.mipmap.icon_dynamic_unlike);
        if (like) {
            // The like icon hides while the heart animation plays once in its place; a runnable
            // follows after 390 ms.
            ivLike.setVisibility(View.INVISIBLE);
            animHeartIv.setVisibility(View.VISIBLE);
            animHeartIv.setImageResource(R.drawable.community_zan_anim);
            AnimationDrawable animation = (AnimationDrawable) animHeartIv.getDrawable();
            animation.setOneShot(true);
            animation.start();
            animHeartIv.postDelayed(new DynamicDetailsLikeRunnable(this), 390);
        }
        // The request goes out after the screen already shows the new state.
        presenter.likeDynamic(dynamicDetail, like);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player's pause and resume follow the activity's.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after the activity's own teardown.
        videoPlayer.release();
    }
}
