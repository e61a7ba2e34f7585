/*
 * Shows one community post and its comments for the post id passed in the dy_id extra. initData
 * asks the presenter for the post detail and the first comment page, and the presenter answers
 * through showDynamicDetail and showComments. Those callbacks fill the author header, the media
 * area (image grid, voice or video, chosen by dyType) and the paged comment list. Taps on comment
 * rows come back through the adapter callbacks and are turned into presenter calls built from the
 * row's ids and the current user's uid. State shared across these paths includes dynamicDetail
 * (null until the detail arrives), the paging cursor pageIndex/loadTime, and the inputVisible
 * keyboard toggle. The video player must be created by initView4 before onResume, onPause or
 * onDestroy run, since those use it without a null check.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.community.DynamicDetailsPresenter;
import com.quatatec.plus.statistic.contract.DynamicDetailsContract;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.panel.CommentPanelFragment;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.listener.ActivityListenerHelper;
import com.cybetra.yami.common.utils.ActivityUtils;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.nine.NineGridImageView;
import com.cybetra.yami.common.widget.nine.bean.ImageViewInfo;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.adapter.CommentListAdapter;
import com.cybetra.yami.ui.community.adapter.DynamicImagePreviewAdapter;
import com.cybetra.yami.ui.community.bean.DynamicComment;
import com.cybetra.yami.ui.community.bean.DynamicDetailResut;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;
import com.cybetra.yami.ui.community.ui.InputCommentEmojiView;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;
import com.cybetra.yami.ui.community.widget.DynamicSkillView;
import com.cybetra.yami.ui.community.widget.DynamicVoicePlayView;
import com.cybetra.yami.ui.community.widget.EmptyControlVideo;
import com.cybetra.yami.ui.community.widget.TouchNestedScrollView;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;
import com.cybetra.yami.ui.msg.plugins.MessagePluginListener;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态详情界面
 */
public class DynamicDetailsNewActivity extends BaseActivity<DynamicDetailsPresenter> implements DynamicDetailsContract.View, MessagePluginListener, CommentListAdapter.CommentListClickListener {

    @BindView(R.id.anim_heart_iv)
    ImageView anim_heart_iv;

    /**
     * Passed as the source argument of every tracking call here and to the image preview adapter;
     * starts empty.
     */
    String pageSource = "";

    /**
     * Null until showDynamicDetail stores the response's vo; the more button, avatar clicks and
     * reply tracking check it for null before use.
     */
    DynamicDetailVo dynamicDetail;

    /**
     * Only touched in onDestroy, where its pending callbacks are cleared if it was ever created.
     */
    Handler handler;

    // 直播间ID
    String roomId = "";

    /**
     * View contract callback that fills roomId; until it is called, onClick passes an empty room
     * id to AudienceActivity and to tracking.
     */
    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
    @BindView(R.id.img_avatar)
    DynamicImageView userAvatarIv;
    @BindView(R.id.txt_nick_name)
    TextView txt_nick_name;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.ll_level)
    LinearLayout levelLayout;
    @BindView(R.id.sale_label_iv)
    ImageView ivSaleLabel;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.gender_ly)
    LinearLayout genderLayout;
    @BindView(R.id.txt_follow)
    TextView txtFollow;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.iv_isgood)
    ImageView iv_isgood;
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;

    @BindView(R.id.tv_publishtime)
    TextView tvPublishTime;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.line_skill)
    LinearLayout lineSkill;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.line_none)
    LinearLayout lineNone;

    @BindView(R.id.iv_reply)
    ImageView iv_reply;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.img_user_anchor)
    ImageView img_user_anchor;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.img_v)
    ImageView img_v;


    @BindView(R.id.videoLayout)
    CardView sampleVideo;

    @BindView(R.id.tv_allp)
    TextView tvAllp;

    @BindView(R.id.img_live_tag)
    ImageView img_live_tag;

    @BindView(R.id.nest_scrollview)
    TouchNestedScrollView nestScrollview;

    /**
     * Recreated on each initView4 call and handed to the video player as its thumbnail view; it
     * receives the cover drawable from cv when reattached.
     */
    private ImageView coverImage;

    @BindView(R.id.icv_input)
    InputCommentEmojiView inputCommentEmojiView;

    @BindView(R.id.dynamic_voice_play_view)
    DynamicVoicePlayView dynamicVoicePlayView;

    @BindView(R.id.nine_grid_image_view)
    NineGridImageView nineGridImageView;

    @BindView(R.id.ivCv)
    ImageView cv;

    /**
     * Created in initViews; initListeners and every comment row callback read it, so initViews
     * must run first.
     */
    private CommentListAdapter commentAdapter;
    /**
     * Shown by removeLoadingPage and hidden by createLoadingPage; it is added to layout_container
     * only when removeLoadingPage finds it not yet added.
     */
    private CommentPanelFragment commentFragment;

    /**
     * Paging cursor returned by the server in showComments and sent back with the next
     * loadComments call; empty for the first request.
     */
    private String loadTime = "";
    /**
     * 下面是视频相关参数
     */
    ConstraintLayout videoContainer;

    /**
     * Created once in initView4 and reused; showContentByType and onActivityResult detach it,
     * release it and add it again to videoContainer.
     */
    private EmptyControlVideo videoPlayer;

    EditText commentEditText;

    private int pageSize = 20;

    /**
     * 0 means the first page: showComments then replaces the list and may show the empty state;
     * any other value appends.
     */
    int pageIndex = 0;

    /**
     * Holds the most recent comment page passed to showComments.
     */
    DynamicComment commentData;

    // 评论点击
    DynamicComment.CommentsBean selectedComment;

    /**
     * 隐藏软键盘
     *
     * @param windowToken
     */
    final void hideKeyboard(IBinder windowToken) {
        // A null token is ignored, which removeLoadingPage relies on when no view has focus.
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager)App.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Called from initWidgets after the refresh and keyboard listeners are registered; sets up the
     * comment list, the input box and the bottom-bar buttons.
     */
    private void initViews() {

        nestScrollview.setmAc(this);

        hideKeyboardOnTouch = false;

        setStatusBarVisibility(View.GONE);

        // A new panel fragment instance; it is not attached to the activity until
        // removeLoadingPage adds it.
        commentFragment = new CommentPanelFragment();

        List<CustomerSkillNewItem> customerSkills = new ArrayList<CustomerSkillNewItem>();
        for (int i = 0; i < 10; i++) {
            customerSkills.add(new CustomerSkillNewItem());
        }
        commentAdapter = new CommentListAdapter(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this activity, whose CommentListClickListener methods receive the
        // row taps.
        mRecycleView.setAdapter(commentAdapter);
        // 是否需要弹出键盘
        if (getIntent().getBooleanExtra("isShowKeyboardflag",false)){
            // Posted to the input view so it runs on a later pass of the UI thread rather than
            // inside initialization; only when the launcher asked for the keyboard.
            inputCommentEmojiView.post(new ShowInputRunnable(this));
        }

        // Must be set before any reply or send path runs, since sendComment and both reply
        // handlers use it without a null check.
        commentEditText = inputCommentEmojiView.getEditText();

        // 关闭页面
        img_close.setOnClickListener(new CloseDetailClickListener(this));

        //更多按钮
        iv_more.setOnClickListener(v -> {
            // The more menu is ignored until the post detail has loaded.
            if (dynamicDetail != null) {
                presenter.showMoreDialog(dynamicDetail);
            }
        });

        //  最下面 评论按钮
        iv_reply.setOnClickListener(v -> {
            // Hides the comment panel first, then resets the hint and clears selectedComment so
            // the input addresses the post itself rather than a comment.
            createLoadingPage();
            commentEditText.setHint("说点什么吧…");
            selectedComment = null;

            // inputVisible is a toggle kept here: a tap while it is false shows the keyboard, the
            // next tap hides it.
            if (!inputVisible) {

                // 展示键盘
                commentEditText.requestFocus();
                ActivityUtils.showKeyboard(selfActivity);
                inputVisible = true;
            } else {
                // 隐藏键盘
                ActivityUtils.hideKeyboard(selfActivity);
                inputVisible = false;
            }
            // Tracking runs only once the detail is known, because it reports the post id as
            // content_id.
            if (dynamicDetail != null) {
                //如果点击了最底部“评论”按钮 ,content_id =动态id
                trackDetailEvent("content_id", dynamicDetail.dyId +"","comment_detail_dynamic_click","点击动态详情中的评论");
            }
        });
    }

    /**
     * Shared by the bottom reply button and onReplyButtonClick, so a tap on either one flips the
     * state the other sees.
     */
    boolean inputVisible;

    @Override
    public CommentListAdapter getCommentAdapter() {
        return commentAdapter;
    }

    /**
     * 隐藏评论面板
     */
    public void createLoadingPage() {
        // Hides commentFragment in its own committed transaction; called before the keyboard is
        // toggled for a reply.
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().hide(commentFragment).commit();
    }

    /**
     * Built when the activity object is constructed and registered on the refresh layout in
     * initWidgets.
     */
    OnRefreshLoadMoreListener refreshListener = new RefreshLoadListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dynamic_detailsnew;
    }



    @Override
    public void initWidgets() {
        // The base setup runs before the refresh layout and child views are used here.
        super.initWidgets();

        mRefreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        // Registers the keyboard visibility listener with this activity through the helper.
        ActivityListenerHelper.register(this, new KeyboardVisibilityListener(this));

        // Must stay after the base call, since it uses the bound views and creates commentAdapter,
        // which initListeners needs.
        initViews();
    }


    @Override
    public void initListeners() {
        super.initListeners();
        // Relies on initWidgets having already created commentAdapter in initViews.
        commentAdapter.setOnCommentItemClickListener(this);
    }


    @Override
    protected void onLoadingRetry(Context context) {
        super.onLoadingRetry(context);
    }

    @Override
    public void initData() {
        // Skips both network requests if the activity is already closing.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Both requests use the dy_id extra; their results come back through showDynamicDetail and
        // showComments, in whatever order the presenter delivers them.
        presenter.loadDynamicDetail(UserSessionManager.getToken(),UserSessionManager.getUid(),getIntent().getStringExtra("dy_id"));
        // On the first call pageIndex is sent as "0" and loadTime as an empty string.
        presenter.loadComments(""+pageIndex,getIntent().getStringExtra("dy_id"),UserSessionManager.getToken(),loadTime);
        if (inputCommentEmojiView != null){
            // The input view's emoji callbacks are wired only after the requests are issued, and
            // only if the view was bound.
            inputCommentEmojiView.setListener(new InputCommentListener(this));
        }
    }
    /**
     * 发表评论
     * @param commentsBean
     * @param from
     */

    public void sendComment(DynamicComment.CommentsBean commentsBean, int from) {
        // Text that is empty after trimming, such as "   ", shows a toast and returns before any
        // request is made.
        if (commentEditText.getText().toString().trim().length() == 0) {
            ToastUtils.show(getString(R.string.msg_comment_empty_hint));
            return;
        }
        // Falls back to an empty uid when no user info is stored.
        String uid = UserSessionManager.getUserInfo() == null ? "" : UserSessionManager.getUserInfo().uid;
        String msg = commentEditText.getText().toString().trim();
        String commentsId = commentsBean.getId() + "";
        String dyId = commentsBean.getDyId() + "";
        // Every comment sent through this method uses type "3"; commentsId, dyId and toUid all
        // come from the target comment.
        String type = "3";

        String toUid = String.valueOf(commentsBean.getUid());

        /**
         * 动态评论和回复
         */
        presenter.sendComment(commentsId, uid, msg, type, dyId, toUid);

        // Clears the box and hides the keyboard right after handing the text to the presenter,
        // without waiting for its result.
        commentEditText.setText("");

        ActivityUtils.hideKeyboard(this);
    }



    /**
     * 点击回复
     *
     * @param position (点击评论子布局第几个时候调用)
     */
    @Override
    public void onUnlikeClick(int position) {
        // position indexes the adapter's current list; a position outside it makes List.get throw
        // IndexOutOfBoundsException.
        DynamicComment.CommentsBean commentsBean = commentAdapter.getComments().get(position);

        // 被回复评论的ID
        String replyId = String.valueOf(commentsBean.getId());

        // Sends an empty fromUid when no user info is stored.
        String fromUid = UserSessionManager.getUserInfo() == null ? "" : UserSessionManager.getUserInfo().uid;

        String toUid = String.valueOf(commentsBean.getUid());
        // This is the same call as in onLikeClick except for the fourth argument, which is 2
        // here and 1 there.
        presenter.handleCommentAction(replyId,fromUid, 2, 2, toUid);

    }

    /**
     * 点击点赞
     *
     * @param position
     */

    @Override
    public void onDeleteClick(int position) {
        // The row position goes to the presenter along with the ids, so the removal can be matched
        // to that row.
        DynamicComment.CommentsBean commentsBean = commentAdapter.getComments().get(position);
        String dy_id = getIntent().getStringExtra("dy_id");
        String commentId = commentsBean.getId() + "";
        presenter.deleteComment(position,dy_id,commentId);
    }
    /**
     * 点击头像
     *
     * @param position
     */
    @Override
    public void onLikeClick(int position) {
        // Builds the same replyId, fromUid and toUid values as onUnlikeClick.
        DynamicComment.CommentsBean commentsBean = commentAdapter.getComments().get(position);
        String replyId = commentsBean.getId() + "";

        String fromUid = UserSessionManager.getUserInfo() == null ? "" : UserSessionManager.getUserInfo().uid;

        String toUid = String.valueOf(commentsBean.getUid());

        presenter.handleCommentAction(replyId,fromUid, 2, 1, toUid);
    }

    /**
     * 点击更多
     *
     * @param position
     */

    @Override
    public void onMoreClick(int position) {
        // commentTag joins the id and content with a trailing separator; for example id 42 and
        // content "hi" give "42|hi|".
        DynamicComment.CommentsBean commentsBean = commentAdapter.getComments().get(position);
        String commentTag =  commentsBean.id+"" + "|"+ commentsBean.content +"|" ;
        BaseBottomDialog bottomDialog;
        // A new bottom dialog is built on each tap; the report and cancel listeners both receive
        // it.
        bottomDialog = new BaseBottomDialog(activityContext);
        View view = LayoutInflater.from(activityContext).inflate(R.layout.dialog_person_menu, null);
        view.findViewById(R.id.jubao_tv).setOnClickListener(new ReportCommentClickListener(this,bottomDialog,commentsBean,commentTag));
        view.findViewById(R.id.cancel_tv).setOnClickListener(new DismissDialogClickListener(this, bottomDialog));

        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * 回复按钮.
     *
     * @param position
     */

    @Override
    public void onReplyButtonClick(int position) {
        // Stores the tapped row so the hint can name its author, then hides the panel and toggles
        // the keyboard the same way as the bottom reply button.
        selectedComment = commentAdapter.getComments().get(position);
        createLoadingPage();
        commentEditText.setHint(String.format(getString(R.string.msg_hint_comment_reply), selectedComment.getNickName()));
        if (!inputVisible) {

            // 展示键盘
            commentEditText.requestFocus();
            ActivityUtils.showKeyboard(selfActivity);
            inputVisible = true;
        } else {
            // 隐藏键盘
            ActivityUtils.hideKeyboard(selfActivity);
            inputVisible = false;

        }
    }

    @Override
    public void onEmojiDelete() {
        // Deletes an emoji from the same edit text that commentEditText points to.
        EmojiManager.deleteEmoji(inputCommentEmojiView.getEditText());
    }

    @Override
    public void onEmojiClick(EmojiEntry emoji) {
        EmojiManager.insertEmoji(inputCommentEmojiView.getEditText(), emoji);
    }

    @Override
    public boolean useButterKnife() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Keyboard height changes are received but not acted on.
     */
    @Override
    public void onHeightChange(int height) {
    }

    @OnClick({R.id.img_avatar,R.id.txt_nick_name,R.id.ll_label})
    public void onClick(View view) {
        switch (view.getId()){
            // The avatar case has no break, so it falls through to the nickname and label
            // handling.
            case R.id.img_avatar:      // 点击头像

            case R.id.ll_label:
            case R.id.txt_nick_name:
                // A missing detail, live state or author id aborts both navigation and tracking.
                if (dynamicDetail == null || dynamicDetail.liveState == null      || dynamicDetail.customerId == null ) {
                    return;
                }
                // A liveState of 1 opens the live room using roomId from setRoomId; any other
                // value opens the author's home page.
                boolean isLiving = dynamicDetail.liveState == 1;
                if (isLiving) {
                    AudienceActivity.start(this, null, roomId,"11");
                } else {
                    String uid = String.valueOf(dynamicDetail.customerId);
                    PersonalHomePageActivity.start(DynamicDetailsNewActivity.this, uid, -1);
                }
                // Tracking runs after navigation starts and reports both the author id and the
                // room id.
                trackDetailClick("user_id_dynamic" , "" +dynamicDetail.customerId,
                        "room_id_dynamic" , roomId ,"avatar_detail_dynamic_click","点击动态详情中的头像");
                break;
            default:
                break;
        }
    }
    @Override
    public void onCommentDeleted() {
        ToastHelper.show("评论内容已删除");
    }


    /**
     * 显示评论面板
     */
    public void removeLoadingPage(){

        //隐藏键盘
        View focusedView = getCurrentFocus();
        hideKeyboard(focusedView == null ? null : focusedView.getWindowToken());

        FragmentManager fm = getSupportFragmentManager();

        // The remove and add each run in their own try block, so an exception from one is
        // swallowed without skipping the other.
        if (commentFragment.isAdded()) {
            fm.beginTransaction().show(commentFragment).commit();
        } else {
            try {
                fm.beginTransaction().remove(commentFragment).commit();
            } catch (Exception ex) {

            }
            try {
                fm.beginTransaction().add(R.id.layout_container, commentFragment).commit();
            } catch (Exception ex) {

            }
        }
    }


    /**
     * Attaches the activity to the presenter, creates the video player only if none exists, and
     * builds a new cover view on every call.
     */
    @Override
    public void initView4() {
        presenter.attachActivity(this);
        if (videoPlayer == null){
            videoPlayer = new EmptyControlVideo(activityContext);
        }
        coverImage = new ImageView(activityContext);
        // 视频播放点击
        videoPlayer.setOnNewClickListener(v -> {
            // Reads dynamicDetail.dyId and imgProportion when the video is tapped, then opens the
            // full video screen for a result, which onActivityResult handles.
            trackDetailEvent("content_id", dynamicDetail.dyId +"","video_preview_detail_dynamic_click","点击动态详情视频预览");
            DynamicDetailsFromVideoActivity.startForResult(this,"" + getIntent().getStringExtra("dy_id"),true,-1,dynamicDetail.imgProportion);
        });

    }

    //动态详情数据
    @Override
    public void showDynamicDetail(DynamicDetailResut resutBean) {


        // Stores the detail first, because the follow, like, share and skill listeners created
        // below all read it from this field.
        this.dynamicDetail = resutBean.vo;

        // Asks the presenter for the author's live room using customerId.
        presenter.loadLiveRoom(""+dynamicDetail.customerId);
        showContentByType(dynamicDetail);

        // liveState is checked for null before comparing, so a missing state hides the live tag.
        img_live_tag.setVisibility(dynamicDetail.liveState != null && dynamicDetail.liveState == 1 ? View.VISIBLE : View.GONE);

        txt_nick_name.setText(dynamicDetail.getNickName());
        level_tv.setText(dynamicDetail.getCustomerLevel() + "");
        tvDynamic.setText(dynamicDetail.getContent() + "");

        tvPublishTime.setText(DynamicDateUtils.formatTime(dynamicDetail.createTime));

        tvZannum.setText(dynamicDetail.getGoodNum() + "");
        tvReplynum.setText(dynamicDetail.getCommentNum() + "");
        //判断是否自己的动态

        if (UserSessionManager.isLogin()) {
            // The follow button is hidden on the user's own post; otherwise it shows unless
            // isAttention is 1, which is also the only rule applied when logged out.
            if (TextUtils.equals(UserSessionManager.getCustomerId(), dynamicDetail.customerId + "")) {
                txtFollow.setVisibility(View.GONE);
            } else {
                //关注
                txtFollow.setVisibility(dynamicDetail.getIsAttention() == 1 ? View.GONE : View.VISIBLE);
            }
        } else {//关注
            txtFollow.setVisibility(dynamicDetail.getIsAttention() == 1 ? View.GONE : View.VISIBLE);
        }
        // A vStatus of 2 shows the badge; the skill line also needs a non-empty skill name.
        img_v.setVisibility(dynamicDetail.getvStatus() == 2 ? View.VISIBLE : View.GONE);

        //判断技能图标是否显示
        lineSkill.setVisibility(dynamicDetail.getvStatus() == 2 && !TextUtils.isEmpty(dynamicDetail.getSkillName()) ? View.VISIBLE : View.GONE);
        final DynamicSkillView skillView = new DynamicSkillView(this);
        // Old children are removed before the new skill view is added, so reloading the detail
        // does not stack skill views.
        lineSkill.removeAllViews();
        lineSkill.addView(skillView);

        lineSkill.setOnClickListener(new SkillClickListener(this));
        if (dynamicDetail.getvStatus() == 2 && !TextUtils.isEmpty(dynamicDetail.getSkillName())) {
            skillView.setSkillInfo(dynamicDetail);
        }
        //判断是否显示主播图标
        img_user_anchor.setVisibility(dynamicDetail.getAnchorStatus() == 2 ? View.VISIBLE : View.GONE);
        //是否点赞
        iv_isgood.setImageResource(dynamicDetail.isgood == 1 ? R.drawable.icon_dy_like_select : R.mipmap.icon_dynamic_unlike);

        //等级
        levelLayout.setBackground(LevelDrawableUtils.getLevelBackground(dynamicDetail.getCustomerLevel()));

        // A sex value of 1 picks the male icon and background; any other value picks the female
        // ones.
        ivSaleLabel.setImageResource(dynamicDetail.sex == 1 ? R.drawable.man_icon : R.drawable.iv_woman_icon);


        //年龄
        tvAge.setText(String.valueOf(dynamicDetail.age));
        genderLayout.setBackgroundResource(dynamicDetail.sex == 1 ? R.drawable.man_label_bg : R.drawable.weman_label_bg);

        //头像
        userAvatarIv.loadImage(dynamicDetail.getHeadPortraitUrl(), R.drawable.iv_default_user, R.drawable.iv_default_user,84);

        // 关注UI
        txtFollow.setOnClickListener(new DetailsFollowClickListener(this));
        //点赞
        iv_isgood.setOnClickListener(new LikeClickListener(this));

        iv_share.setOnClickListener(new ShareClickListener(this));

    }

    /**
     * 加载最新评论
     *
     * @param resutBean
     */
    @Override
    public void showComments(DynamicComment resutBean) {
        //分页请求参数
        loadTime = String.valueOf(resutBean.getLoadTime());

        //评论列表
        commentData = resutBean;

        Log.e("","");
        // 评论暂无数据时
        if (pageIndex == 0 && resutBean.getComments().size() == 0) {
            lineNone.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
        } else {
            lineNone.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
        }

        //分页请求数据返回数量为空，禁用加载更多样式
        if((pageIndex > 0 && resutBean.getComments().size() == 0) || (pageIndex == 0 && resutBean.getComments().size() < 10)){
            mRefreshLayout.setEnableLoadMore(false);
        }else{//有加载更多样式
            mRefreshLayout.setEnableLoadMore(true);
        }

        // The first page replaces the adapter contents; a later page is appended and ends the
        // refresh layout's load-more state.
        if (pageIndex == 0) {
            commentAdapter.setComments(resutBean.getComments());
        } else {
            commentAdapter.addComments(resutBean.getComments());
            mRefreshLayout.finishLoadMore();
        }

        // Uses the post's comment count when the detail is loaded; otherwise it counts the
        // comments currently in the adapter.
        if (dynamicDetail != null && dynamicDetail.getCommentNum() != null) {
            tvAllp.setText("全部评论(" + dynamicDetail.getCommentNum() + ")");
        } else {
            tvAllp.setText("全部评论(" + getCommentAdapter().getComments().size() + ")");
        }
    }

    /**
     * A dyType of 2 shows images, 1 shows voice and 3 shows video; any other value leaves the
     * three views as they were.
     */
    public void showContentByType(DynamicDetailVo dynamic) {
        int type = dynamic.getDyType();

        //图文
        if (type == 2) {
            nineGridImageView.setVisibility(View.VISIBLE);
            dynamicVoicePlayView.setVisibility(View.GONE);
            sampleVideo.setVisibility(View.GONE);

            // A new preview adapter is built on each call, keyed by pageSource and the post id.
            DynamicImagePreviewAdapter adapter = new DynamicImagePreviewAdapter(pageSource, dynamic.dyId + "");
            nineGridImageView.setAdapter(adapter);

            List<ImageViewInfo> imageViewInfos = new ArrayList<ImageViewInfo>();
            // Copies each resource URL into its own ImageViewInfo, keeping the list order.
            for (int i = 0; i < dynamic.getCmrResourceList().size(); i++) {
                ImageViewInfo imageViewInfo = new ImageViewInfo();
                imageViewInfo.url = dynamic.getCmrResourceList().get(i).getUrl();
                imageViewInfos.add(imageViewInfo);
            }
            nineGridImageView.setImagesData(imageViewInfos);

        }

        //音频
        else if (type == 1) {
            nineGridImageView.setVisibility(View.GONE);
            dynamicVoicePlayView.setVisibility(View.VISIBLE);
            sampleVideo.setVisibility(View.GONE);
            // The voice length goes to the view as is; the listener receives this post.
            dynamicVoicePlayView.setPlayTime(dynamic.getVoiceTime());
            dynamicVoicePlayView.setOnPlayVoiceListener(new VoicePlayListener(this, dynamic));
        }

        //视频
        else if (type == 3) {
            nineGridImageView.setVisibility(View.GONE);
            dynamicVoicePlayView.setVisibility(View.GONE);
            sampleVideo.setVisibility(View.VISIBLE);
            // getVoiceTime is shown as minutes and seconds, so 125 becomes "02:05".
            time.setText(String.format("%02d:%02d", dynamic.getVoiceTime() / 60, dynamic.getVoiceTime() % 60));


            //封面尺寸
            if (cv.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cv.getLayoutParams();
                // Width is 140dp when the proportion is above 1 or exactly 0, and 232dp otherwise.
                // Height is width times the proportion, or the width (square) for proportion 0.
                // Example at density 2: proportion 1.5 gives 280 by 420 px, and proportion 0.75
                // gives 464 by 348 px.
                if (dynamic.imgProportion > 1){
                    layoutParams.width = DensityUtil.dp2px(activityContext,140);
                }else if (dynamic.imgProportion == 0.0){
                    layoutParams.width = DensityUtil.dp2px(activityContext,140);
                }else{
                    layoutParams.width = DensityUtil.dp2px(activityContext,232);
                }
                layoutParams.height = (int)(layoutParams.width * (dynamic.imgProportion == 0.0 ? 1 : dynamic.getImgProportion()));
                cv.setLayoutParams(layoutParams);
            }
            FrameImageLoader.loadImage(cv, dynamic.getThumbnailUrl());
            // Looked up on each video display; onActivityResult reattaches the player only if this
            // has been set.
            videoContainer = this.findViewById(R.id.videoContent);
            // The player is detached and released before addView, since Android's addView throws
            // if the view still has a parent.
            DynamicDateUtils.detachVideo(videoPlayer);
            videoPlayer.release();
            videoContainer.addView(videoPlayer);
            // The player takes the cover's layout params, so it gets the same computed width and
            // height.
            videoPlayer.setLayoutParams(cv.getLayoutParams());

            // The cover drawable is copied into coverImage only when coverImage already had a
            // parent, which is cast to RelativeLayout.
            if (coverImage.getParent() != null) {
                ((RelativeLayout) coverImage.getParent()).removeView(coverImage);
                coverImage.setImageDrawable(cv.getDrawable());
            }
            videoPlayer.setUp(dynamic.url, true, "");
            videoPlayer.setThumbImageView(coverImage);
            videoPlayer.setLooping(true);
            // Mute is set on the shared GSYVideoManager instance rather than on this player alone.
            com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);

            // Playback starts on its own, looping and muted, once the post is shown.
            videoPlayer.startPlayLogic();
        }
    }


    @Override
    protected void onDestroy() {
        // Clears pending handler work, then detaches and releases the player; videoPlayer must not
        // be null here.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        DynamicDateUtils.detachVideo(videoPlayer);
        videoPlayer.release();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video and ends page tracking; content_id is empty if the detail never loaded.
        videoPlayer.onVideoPause();
        TrackUtils.trackPageEnd("detail_dynamic_view_page","浏览动态详情页",pageSource,"detail_dynamic_page",
                NSMap.create().put("content_id",dynamicDetail == null || dynamicDetail.dyId == null ? "" : dynamicDetail.dyId+"").get());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video and starts the page timer that onPause ends.
        videoPlayer.onVideoResume();
        TrackUtils.trackPageStart("detail_dynamic_view_page","浏览动态详情页","detail_dynamic_page");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 501 is handled, and only after a video post has set videoContainer; it
        // repeats the attach-and-play steps from showContentByType.
        if (requestCode == 501 && videoContainer != null && videoPlayer != null){
            // 重新挂载播放器并播放

            DynamicDateUtils.detachVideo(videoPlayer);
            videoPlayer.release();
            videoContainer.addView(videoPlayer);
            videoPlayer.setLayoutParams(cv.getLayoutParams());

            if (coverImage.getParent() != null) {
                ((RelativeLayout) coverImage.getParent()).removeView(coverImage);
                coverImage.setImageDrawable(cv.getDrawable());
            }
            // Reads the URL from dynamicDetail, which has to be loaded by the time this result
            // arrives.
            videoPlayer.setUp(dynamicDetail.url, true, "");
            videoPlayer.setThumbImageView(coverImage);
            videoPlayer.setLooping(true);
            com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);

            videoPlayer.startPlayLogic();

        }
    }


    /**
     * Wraps one key/value pair in JSON; a JSONException is only printed, and the click is still
     * tracked with whatever was put.
     */
    public void trackDetailEvent(String params, String paramsValue,String entryKey,String entryName){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(params, paramsValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick(entryKey, entryName, pageSource, "detail_dynamic_page", jsonObject);
    }


    /**
     * Same as trackDetailEvent but with two pairs; if the first put fails, the second is skipped.
     */
    public void trackDetailClick(String params1, String paramsValue1,String params2, String paramsValue2,String entryKey,String entryName){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(params1, paramsValue1);
            jsonObject.put(params2, paramsValue2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick(entryKey, entryName, pageSource, "detail_dynamic_page", jsonObject);
    }



    @Override
    public void onDeleteResult(String id, int position) {

    }

    @Override
    public void blockComment(int position) {
        // Blocks the author of the comment at position, by its customerId.
        presenter.blockUser(String.valueOf(commentAdapter.getComments().get(position).getCustomerId()));
    }



    /**
     * Puts dy_id, the keyboard flag and video_progress as extras; dy_id and isShowKeyboardflag are
     * the ones read by this screen's setup code.
     */
    public static void start(Context context, String dy_id,boolean isShowKeyboard,int video_progress) {
        context.startActivity(new Intent(context, DynamicDetailsNewActivity.class).putExtra("dy_id",dy_id).putExtra("isShowKeyboardflag",isShowKeyboard).putExtra("video_progress",video_progress));
    }


}
