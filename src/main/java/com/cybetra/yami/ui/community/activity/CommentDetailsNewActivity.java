/*
 * Shows a level-one comment with its replies in a paged list, and lets the user reply, like,
 * delete and report while the title keeps the reply count in step. initData asks the presenter for
 * a page of replies, using the loadTime of the last loaded item as a cursor, and the presenter
 * answers through CommentView callbacks such as showComments, onCommentAdded and onCommentDeleted.
 * Adapter item taps set selectedComment and its opertion code. sendComment reads that code to
 * choose between replying to the target itself (2) and replying to a reply (3). A delete lowers
 * commentCount at once, and onDeleteFailed raises it again only while countLoweredForDelete is
 * set.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.plus.statistic.comment.CommentFragment;
import com.quatatec.plus.statistic.community.DynamicCommentPresenter;
import com.quatatec.plus.statistic.contract.DynamicCommentContract.CommentView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.listener.ActivityListenerHelper;
import com.cybetra.yami.common.utils.ActivityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.adapter.UserDynamicCommentLevelAdapter;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.community.bean.UserDamicCommentLevelBean;
import com.cybetra.yami.ui.community.ui.InputCommentEmojiView;
import com.cybetra.yami.ui.msg.plugins.MessagePluginListener;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论详情列表页面
 */
public class CommentDetailsNewActivity extends BaseActivity<DynamicCommentPresenter> implements CommentView, UserDynamicCommentLevelAdapter.CommentItemListener, MessagePluginListener {
    @BindView(com.hhd.qmgame.R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.icv_input)
    InputCommentEmojiView inputCommentEmojiView;
    EditText editText;
    UserDynamicCommentLevelAdapter adapter;
    /**
     * Zero-based page passed to loadComments; showComments treats 0 as the first page, which
     * clears the list and puts the level-one comment on top.
     */
    int page = 0;
    private Context context = this;
    private int pageSize = 20;
    //一级评论id
    private String levelOneCommentId = "";
    /**
     * Mirrors the number shown in the title: it starts from subCommentNum, onCommentAdded raises
     * it, and deletes lower it.
     */
    private int commentCount;
    private CommentFragment commentFragment;
    /**
     * Read from the COMMENT_POSITION extra, with -1 when the extra is absent.
     */
    private int commentPosition = -1;
    long lastClickTime;
    /**
     * Tracks whether a comment or reply tap has opened the keyboard, so the next tap closes it
     * instead.
     */
    boolean isInputShowing;
    /**
     * Set while a delete started from onDeleteClick has lowered commentCount and no outcome has
     * arrived yet.
     */
    private boolean countLoweredForDelete;
    OnRefreshListener refreshListener = new CommentDetailsNewRefreshListener(this);

    /**
     * Starts CommentDetailsLevel2Activity rather than this class, with the dynamic id and
     * level-one comment id but no position extra.
     */
    public static void open(Context context, String dynamicId, String levelOneCommentId) {
        context.startActivity(new Intent(context, CommentDetailsLevel2Activity.class)
                .putExtra("dynamic_id", dynamicId)
                .putExtra("COMMENT_ID_LEVEL_1", levelOneCommentId));
    }

    public static void open(Context context, String dynamicId, String levelOneCommentId, int position) {
        context.startActivity(new Intent(context, CommentDetailsNewActivity.class)
                .putExtra("dynamic_id", dynamicId)
                .putExtra("COMMENT_ID_LEVEL_1", levelOneCommentId)
                .putExtra("COMMENT_POSITION", position)
        );
    }

    public static void start(Context context, String dynamicId, String levelOneCommentId, int position) {
        open(context, dynamicId, levelOneCommentId, position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_comment_levelnew;
    }

    @Override
    public void initView2() {
        super.initView2();

        // getStringExtra returns null when the extra is absent, so levelOneCommentId can become
        // null here despite its empty-string default.
        levelOneCommentId = getIntent().getStringExtra("COMMENT_ID_LEVEL_1");
        commentPosition = getIntent().getIntExtra("COMMENT_POSITION", -1);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserDynamicCommentLevelAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        commentFragment = new CommentFragment();
        UserSessionManager.getCurrentUser();
        // editText is the input view's own field; sendComment, the hint updates and emoji
        // insertion all work on this one instance.
        editText = inputCommentEmojiView.getEditText();
        hideKeyboardOnTouch = false;

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // adapter must already exist here; initView2 creates it.
        mRefreshLayout.setOnRefreshListener(refreshListener);
        adapter.setOnCommentItemClickListener(this);
        ActivityListenerHelper.register(this, new CommentDetailsNewDataListener(this));
    }

    @Override
    public boolean useDefaultTitleBar() {
        return true;
    }

    @Override
    public void countTime(long timeCount) {
        super.countTime(timeCount);
    }

    @Override
    public void initView4() {
        // Presenter results reach this view only after attachView, so it has to run before any
        // presenter request.
        mPresenter.attachView(this);
        setStatusBarVisibility(View.GONE);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }


    @Override
    public void initData() {
        // An empty uid is sent when no user is logged in.
        String userId = UserSessionManager.getCurrentUser() == null ? "" : UserSessionManager.getCurrentUser().uid;
        int recordCount = pageSize;
        List<UserDamicCommentBean> list = adapter.getData();
        // Paging cursor: the loadTime of the last item in the adapter, or 0 when the list is still
        // empty, as on the first load.
        long loadTime = list.size() > 0 ? list.get(list.size() - 1).loadTime : 0;
        mPresenter.loadComments(levelOneCommentId, userId, page, recordCount, loadTime);
        //输入框评论按钮监听
        inputCommentEmojiView.setListener(new CommentDetailsNewInputListener(this));
        // Each finger lift on the list hides commentFragment through createLoadingPage; returning
        // false leaves the touch to the RecyclerView, so scrolling still works.
        mRecycleView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                //设置loading
                createLoadingPage();
            }
            return false;
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        TrackUtils.trackPage("more_comment_detail_dynamic_view_page", "浏览更多动态详情中的共X条评论页面", "detail_dynamic_page", "more_comment_detail_dynamic_page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackUtils.trackPage("more_comment_detail_dynamic_page", "浏览更多动态详情中的共X条评论页面", "more_comment_detail_dynamic_page");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    //评论列表VIEW START

    /**
     * 展示评论列表
     *
     * @param bean
     */
    @Override
    public void showComments(UserDamicCommentBean bean) {
        if (bean == null) {
            return;

        }
        // The level-one comment becomes the default reply target with opertion 2, so text sent
        // without tapping a reply goes to it.
        this.selectedComment = bean;
        commentCount = bean.subCommentNum;
        selectedComment.opertion = 2;
        List<UserDamicCommentBean> list = new LinkedList<>();
        // The title uses the server-reported subCommentNum, not the number of rows loaded so far.
        mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), bean.subCommentNum + ""));
        // tag 0 marks the level-one comment, and onLikeClick relies on it to tell that comment
        // apart from replies.
        if (page == 0) {
            //第一页把一级评论放到首位
            adapter.clear();

            bean.tag = 0;
            list.add(bean);

        }
        List<UserDamicCommentLevelBean> userList = bean.subComments;
        list.addAll(userList);
        // An end marker (a bare bean with tag -1) is appended and load-more is turned off when a
        // later page is empty or the first page has fewer than 10 replies. For example, page 0
        // with 7 replies gives [comment, 7 replies, marker], while 12 replies leave load-more on.
        if (page > 0 && userList.size() == 0 || page == 0 && userList.size() < 10) {
            //加载最后一条
            UserDamicCommentBean end = new UserDamicCommentBean();
            end.tag = -1;
            list.add(end);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        adapter.addData(list);
        // Only later pages end a load-more; the first page is not a load-more.
        if (page > 0) {
            mRefreshLayout.finishLoadMore();
        }

    }


    @Override
    public void onCommentAdded(UserDamicCommentBean bean) {
        // Index 1 places the new reply just under the level-one comment. The list must hold at
        // least one item, or add(1, ...) throws IndexOutOfBoundsException.
        adapter.getData().add(1, bean);
        adapter.notifyDataSetChanged();
        commentCount++;
        mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), commentCount + ""));

    }

    @Override
    public void onCommentDeleted(String id) {
        List<UserDamicCommentBean> list = adapter.getData();
        // Only the first item whose id matches is removed. The break is needed because going on
        // iterating after removing from the list would make a fail-fast iterator throw
        // ConcurrentModificationException.
        for (UserDamicCommentBean bean : list) {
            if (id.equals(String.valueOf(bean.id))) {
                list.remove(bean);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        // Clearing the flag stops a later onDeleteFailed from adding back the count lowered in
        // onDeleteClick; the count is lowered here whether or not a row matched.
        countLoweredForDelete = false;
        commentCount--;
        mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), commentCount + ""));

    }

    @Override
    public void updateGoodState(String gid, int commentType, int isGood) {
        List<UserDamicCommentBean> lsit = adapter.getData();
        for (int i = 0; i < lsit.size(); i++) {
            UserDamicCommentBean bean = lsit.get(i);
            if (String.valueOf(bean.id).equals(gid) && isGood == 1) {
                bean.isGood = 1;
                bean.goodNum++;
                adapter.notifyDataSetChanged();
                break;
            } else if (String.valueOf(bean.id).equals(gid) && isGood == 2) {
                bean.isGood = 0;
                bean.goodNum--;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public void onEmojiBackspace() {
        EmojiManager.deleteBackward(inputCommentEmojiView.getEditText());
    }

    @Override
    public void insertEmoji(EmojiEntry emoji) {
        EmojiManager.insertEmoji(inputCommentEmojiView.getEditText(), emoji);
    }

    final void hideKeyboard(IBinder ibinder) {
        if (ibinder != null) {
            InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; without a focused view's window token
            // nothing is hidden.
            imm.hideSoftInputFromWindow(ibinder, 2);
        }
    }


    /**
     * 移除加载页
     */

    public void removeLoadingPage() {
        View focusedView = getCurrentFocus();
        IBinder ibinder = focusedView == null ? null : focusedView.getWindowToken();
        hideKeyboard(ibinder);
        FragmentManager fm = getSupportFragmentManager();
        // An added fragment is simply shown. Otherwise it is removed and then added into
        // layout_container in two separate transactions, and any exception from either is dropped.
        if (commentFragment.isAdded()) {
            fm.beginTransaction().show(commentFragment).commit();
        } else {
            try {
                fm.beginTransaction().remove(commentFragment).commit();
            } catch (Exception e) {

            }
            try {
                fm.beginTransaction().add(R.id.layout_container, commentFragment).commit();
            } catch (Exception e) {

            }
        }

    }

    /**
     * 展示加载页
     */
    public void createLoadingPage() {
        FragmentManager fm = getSupportFragmentManager();
        // commit schedules the hide rather than running it at once.
        fm.beginTransaction().hide(commentFragment).commit();
    }

    @Override
    public void onCommentFailed() {
        Toast.makeText(context, getString(R.string.msg_comment_faile), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteSuccess(String id) {
        Toast.makeText(context, getString(R.string.msg_delete_successful), Toast.LENGTH_SHORT).show();
        // A successful delete closes the whole screen, whichever item was removed.
        finish();
    }

    @Override
    public void onDeleteFailed() {
        Toast.makeText(context, getString(R.string.msg_delete_faile), Toast.LENGTH_SHORT).show();
        // Only a count that onDeleteClick lowered and that no outcome has settled is added back,
        // which returns the title to its former number.
        if (countLoweredForDelete) {
            countLoweredForDelete = false;
            commentCount++;
            mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), commentCount + ""));
        }
    }

    @Override
    public void onItemClick(int postion) {

    }

    @Override
    public void onCommentClick(int postion) {
        // Taps within 500 ms of lastClickTime are ignored.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        // Each tap toggles the keyboard. Either way, the tapped item becomes the reply target with
        // opertion 2, and its nickname fills the hint.
        if (!isInputShowing) {
            editText.requestFocus();
            ActivityUtils.showKeyboard(selfActivity);
            isInputShowing = true;
        } else {
            ActivityUtils.hideKeyboard(selfActivity);
            isInputShowing = false;
        }
        UserDamicCommentBean commentBean = adapter.getData().get(postion);
        selectedComment = commentBean;
        selectedComment.opertion = 2;
        editText.setHint(String.format(getString(R.string.msg_hint_comment_reply), commentBean.nickName));

    }

    @Override
    public void onReplyClick(int postion) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        // The cast requires the tapped row to be a reply; the level-one header is a plain
        // UserDamicCommentBean and would throw ClassCastException.
        UserDamicCommentLevelBean comm = ((UserDamicCommentLevelBean) adapter.getData().get(postion));
        selectedComment = comm;
        createLoadingPage();
        editText.setHint(String.format(getString(R.string.msg_hint_comment_reply), comm.nickName));
        // Opening the keyboard marks a reply to a reply (opertion 3). Closing it falls back to
        // opertion 2, which sendComment treats as a reply to the target's own id.
        if (!isInputShowing) {
            editText.requestFocus();
            ActivityUtils.showKeyboard(selfActivity);
            selectedComment.opertion = 3;
            isInputShowing = true;
        } else {
            ActivityUtils.hideKeyboard(selfActivity);
            isInputShowing = false;
            selectedComment.opertion = 2;

        }
    }


    @Override
    public void onLikeClick(int postion) {

        UserDamicCommentBean comm = adapter.getData().get(postion);
        String remoteId = String.valueOf(comm.id);
        String userId = UserSessionManager.getCurrentUser() == null ? "" : UserSessionManager.getCurrentUser().uid;
        String targetUid;
        int type;
        // tag 0 (the level-one comment) sends type 2, and any other tag sends type 3. Status 1
        // means like here, while onDislikeClick sends 2, matching the isGood values handled in
        // updateGoodState.
        if (comm.tag == 0) {
            //帖子评论点赞
            type = 2;
            targetUid = String.valueOf(comm.uid);
        } else {
            //评论回复点赞
            type = 3;
            targetUid = String.valueOf(comm.uid);
        }

        mPresenter.updateCommentStatus(remoteId, userId, type, 1, targetUid);

    }

    @Override
    public void onDislikeClick(int postion) {
        UserDamicCommentBean comm = adapter.getData().get(postion);
        String remoteId = String.valueOf(comm.id);
        String userId = UserSessionManager.getCurrentUser() == null ? "" : UserSessionManager.getCurrentUser().uid;
        String targetUid;
        int type;
        if (comm.tag == 0) {
            type = 2;
            targetUid = String.valueOf(comm.uid);
        } else {
            type = 3;
            targetUid = String.valueOf(comm.uid);
        }
        mPresenter.updateCommentStatus(remoteId, userId, type, 2, targetUid);
    }

    @Override
    public void onDeleteClick(int position) {
        // opertion 4 marks the item, though sendComment only acts on 2 and 3. The request passes
        // co.id and co.dyId, in that order.
        UserDamicCommentBean co = adapter.getData().get(position);

        co.opertion = 4;
        String userId = UserSessionManager.getCustomerId() == null ? "" : UserSessionManager.getCurrentUser().uid;
        String dyid = String.valueOf(co.id);
        String commentid = co.dyId;
        mPresenter.deleteComment(dyid, userId, commentid);
        // The count drops before the server answers, and the flag lets onDeleteFailed undo the
        // drop.
        commentCount--;
        countLoweredForDelete = true;
        mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), commentCount + ""));
    }

    @Override
    public void onDeleteCommentClick(int position) {
        // Acts only once selectedComment is set, which showComments does on load. The cast below
        // needs the row to be a reply.
        if (selectedComment != null) {
            selectedComment = adapter.getData().get(position);
            selectedComment.opertion = 5;
            UserDamicCommentLevelBean co = (UserDamicCommentLevelBean) selectedComment;
            String commentid = String.valueOf(co.commentId);
            String id = String.valueOf(co.id);
            String userId = UserSessionManager.getCustomerId() == null ? "" : UserSessionManager.getCurrentUser().uid;
            mPresenter.deleteDetailComment(id, commentid, userId);
        }

    }

    @Override
    public void onReportClick(int postion) {
        UserDamicCommentBean commentBean = adapter.getData().get(postion);
        // Concatenation with "" turns customerId and id into strings.
        mPresenter.showReportMenu(commentBean.customerId + "", commentBean.id + "", commentBean.content);
    }

    @Override
    public void onSelectComment(int position) {
        selectedComment = adapter.getData().get(position);

    }
    //回复别人操作，评论操作

    UserDamicCommentBean selectedComment;


    public void sendComment(UserDamicCommentBean co) {
        // Blank or whitespace-only input shows a toast and sends nothing; valid content is sent
        // untrimmed.
        if (editText.getText() == null
                || TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastHelper.show("请输入有效内容");
            return;
        }
        String userId = UserSessionManager.getCustomerId() == null ? "" : UserSessionManager.getCurrentUser().uid;


        String content = editText.getText().toString();
        // opertion 2 replies to co itself (revCommentId is co.id, type "2"), while opertion 3
        // replies under the reply's parent (revCommentId is commentId, type "3"). Any other code
        // sends nothing, but the input is still cleared below.
        if (co.opertion == 2) {
            String revCommentId = String.valueOf(co.id);
            String dyid = co.dyId;
            String replyCustomId = String.valueOf(co.uid);
            String commentType = "2";
            mPresenter.sendComment(revCommentId, userId, content, commentType, dyid, replyCustomId);
        } else if (co.opertion == 3) {
            UserDamicCommentLevelBean bean = (UserDamicCommentLevelBean) co;
            String revCommentId = bean.commentId;
            String dyid = bean.dyId;
            String replyCustomId = String.valueOf(bean.uid);
            String commentType = "3";

            mPresenter.sendComment(revCommentId, userId, content, commentType, dyid, replyCustomId);
        }

        co.opertion = 2;
        // After a reply to a reply, the target goes back to item 0, which after a first page is
        // the level-one comment.
        if (co instanceof UserDamicCommentLevelBean && !adapter.getData().isEmpty()) {
            selectedComment = adapter.getData().get(0);
            selectedComment.opertion = 2;
        }


        editText.setText("");
        ActivityUtils.hideKeyboard(this);


    }
//END 评论列表VIEW

    public void reportEvent(String key, String value, String event, String title) {
        // A JSONException is only printed, and the event is still tracked with whatever properties
        // were set.
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackEvent(event, title, "detail_dynamic_page", "more_comment_detail_dynamic_page", properties);
    }

    @Override
    public void onPluginEvent(String method, int position) {

    }
}
