/*
 * Shows one first-level comment followed by pages of its replies and lets the user like, unlike,
 * reply to, delete and report them, sending each action to the presenter and applying its
 * callbacks to the RecyclerView and the count in the title. Adapter taps choose selectedComment
 * and set its opertion code, and the send button then passes it to sendComment, which picks the
 * request from that code. The first page puts the first-level comment at index 0 with tag 0, so
 * new replies go in at index 1, and a tag -1 row marks the end of the data.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.lib_component_common.widget.CircleImageView;
import com.quatatec.plus.statistic.community.DynamicCommentPresenter;
import com.quatatec.plus.statistic.contract.CommentContract;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.listener.ActivityListenerHelper;
import com.cybetra.yami.common.utils.ActivityUtils;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.community.adapter.UserDynamicCommentLevelAdapter;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.community.bean.UserDamicCommentLevelBean;
import com.cybetra.yami.ui.user.bean.User;

import java.util.LinkedList;
import java.util.List;

public class CommentDetailsLevel2Activity extends BaseActivity<DynamicCommentPresenter>
        implements CommentContract.CommentView, UserDynamicCommentLevelAdapter.CommentItemListener {

    private Context context = this;
    /**
     * Page 0 is the first load: onCommentsLoaded then clears the list and re-adds the first-level
     * comment, and only later pages end the load-more footer.
     */
    int page;
    private int pageSize = 20;
    UserDynamicCommentLevelAdapter commentAdapter;
    /**
     * Reply count shown in the title; each load resets it from subCommentNum, and adds and deletes
     * move it by one.
     */
    private int commentCount;
    private String level1CommentId = "";
    /**
     * Position passed by the four-argument open; NO_POSITION when the three-argument form was
     * used.
     */
    private int commentPosition = RecyclerView.NO_POSITION;
    @BindView(com.hhd.qmgame.R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.et_content)
    EditText mTxtContent;

    @BindView(R.id.img_avatar)
    CircleImageView mImgAvatar;

    /**
     * 当前选中的评论
     */
    private UserDamicCommentBean selectedComment;
    /**
     * Whether the reply handlers last showed the soft keyboard, so each tap toggles it.
     */
    boolean inputVisible;
    /**
     * Set when onDeleteClick lowers commentCount before the server answers, so onDeleteFailed
     * knows to add the one back.
     */
    private boolean countLoweredForDelete;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_comment_level;
    }

    /**
     * initView reads COMMENT_ID_LEVEL_1 as the comment whose replies are loaded.
     */
    public static void open(Context context, String dynamicId, String level1CommentId) {
        context.startActivity(new Intent(context, CommentDetailsLevel2Activity.class)
                .putExtra("dynamic_id", dynamicId)
                .putExtra("COMMENT_ID_LEVEL_1", level1CommentId));
    }

    /**
     * Same as the other open, plus COMMENT_POSITION, which initView stores in commentPosition.
     */
    public static void open(Context context, String dynamicId, String level1CommentId, int position) {
        Intent intent = new Intent(context, CommentDetailsLevel2Activity.class)
                .putExtra("dynamic_id", dynamicId)
                .putExtra("COMMENT_ID_LEVEL_1", level1CommentId)
                .putExtra("COMMENT_POSITION", position);
        context.startActivity(intent);
    }


    /**
     * 点赞
     */
    @Override
    public void onPraiseClick(int position) {
        UserDamicCommentBean bean = commentAdapter.getItems().get(position);

        // tag 0 marks the first-level comment at the top of the list and is liked with type 2;
        // every other row is sent with type 3. Action 1 is a like, which onCommentLikeChanged
        // answers by raising goodNum.
        String commentId = "";
        //判断要传递的id的类型（dynamiccommentId和  dyCommentId）
        if (bean.tag == 0) {
            commentId = String.valueOf(bean.id);
            String commentCustomerId = String.valueOf(bean.uid);
            String currntCustomerId = UserSessionManager.getCurrentUser() != null ? UserSessionManager.getCurrentUser().uid : "";
            presenter.updateCommentStatus(commentId, currntCustomerId, 2, 1, commentCustomerId);
        } else {
            commentId = String.valueOf(bean.id);
            String commentCustomerId = String.valueOf(bean.uid);
            String currntCustomerId = UserSessionManager.getCurrentUser() != null ? UserSessionManager.getCurrentUser().uid : "";
            presenter.updateCommentStatus(commentId, currntCustomerId, 3, 1, commentCustomerId);
        }

    }


    /**
     * 删除评论
     *
     * @param position
     */
    @Override
    public void onDeleteClick(int position) {
        UserDamicCommentBean bean = commentAdapter.getItems().get(position);
        bean.opertion = 4;//删除二级评论
        String currentuseId = UserSessionManager.getCustomerId() == null ? "" : UserSessionManager.getCurrentUser().uid;
        String dycommentId = String.valueOf(bean.id);
        String dynamicId = bean.dyId;
        //删除二级界面的一级评论
        presenter.deleteComment(dycommentId, currentuseId, dynamicId);
        // The title drops by one before the server answers; the flag lets onDeleteFailed restore
        // it.
        commentCount -= 1;
        countLoweredForDelete = true;
        mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), "" + commentCount));
    }

    /**
     * 取消点赞
     *
     * @param position
     */
    @Override
    public void onReplyClick(int position) {

        UserDamicCommentBean bean = commentAdapter.getItems().get(position);

        // Same routing as onPraiseClick but with action 2, which onCommentLikeChanged answers by
        // clearing isGood and lowering goodNum.
        String commentId = "";
        //判断要传递的id的类型（dynamiccommentId和  dyCommentId）
        if (bean.tag == 0) {
            commentId = String.valueOf(bean.id);
            String commentCustomerId = String.valueOf(bean.uid);
            String currntCustomerId = UserSessionManager.getCurrentUser() != null ? UserSessionManager.getCurrentUser().uid : "";
            presenter.updateCommentStatus(commentId, currntCustomerId, 2, 2, commentCustomerId);
        } else {
            commentId = String.valueOf(bean.id);
            String commentCustomerId = String.valueOf(bean.uid);
            String currntCustomerId = UserSessionManager.getCurrentUser() != null ? UserSessionManager.getCurrentUser().uid : "";
            presenter.updateCommentStatus(commentId, currntCustomerId, 3, 2, commentCustomerId);
        }
    }

    /**
     * Both reply handlers ignore taps that come less than 500 ms after this time.
     */
    long lastClickTime;
    /**
     * 二级评论回复
     *
     * @param position
     */
    @Override
    public void onSubReplyClick(int position) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }

        UserDamicCommentBean bean = null;
        // The tapped row must be a UserDamicCommentLevelBean; any other bean at this position
        // throws ClassCastException.
        bean = (UserDamicCommentLevelBean) commentAdapter.getItems().get(position);
        selectedComment = bean;
        mTxtContent.setHint(String.format(getString(R.string.msg_hint_comment_reply), bean.nickName));
        // Each tap toggles the keyboard: opening it sets opertion 3 so sendComment answers this
        // reply, closing it sets opertion 2.
        if (!inputVisible) {
            mTxtContent.requestFocus();
            ActivityUtils.showSoftInput(selfActivity);
            selectedComment.opertion = 3;//二级回复二级
            inputVisible = true;
        } else {
            ActivityUtils.hideSoftInput(selfActivity);
            inputVisible = false;
            selectedComment.opertion = 2;//二级回复一级

        }
    }


    /**
     * 二级评论界面的 回复一级评论
     *
     * @param position
     */
    @Override
    public void onSubCommentClick(int position) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }

        // The keyboard toggles first; in either case the tapped row becomes the target with
        // opertion 2, so sendComment sends type 2 under the row's own id.
        if (!inputVisible) {
            mTxtContent.requestFocus();
            ActivityUtils.showSoftInput(selfActivity);
            inputVisible = true;
        } else {
            ActivityUtils.hideSoftInput(selfActivity);
            inputVisible = false;
        }
        UserDamicCommentBean bean = commentAdapter.getItems().get(position);
        selectedComment = bean;
        selectedComment.opertion = 2;//二级回复一级

        mTxtContent.setHint(String.format(getString(R.string.msg_hint_comment_reply), bean.nickName));
    }
    @Override
    public void initView4() {
        presenter.attachView(this); //初始化presenter
        setStatusBarVisibility(View.GONE);
    }

    @Override
    public void initView() {
        super.initView();
        level1CommentId = getIntent().getStringExtra("COMMENT_ID_LEVEL_1");
        commentPosition = getIntent().getIntExtra("COMMENT_POSITION", RecyclerView.NO_POSITION);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new UserDynamicCommentLevelAdapter(context);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        mRecycleView.setLayoutManager(manager1);
        mRecycleView.setAdapter(commentAdapter);

        // The avatar beside the input is loaded only when a user is signed in.
        User current = UserSessionManager.getCurrentUser();
        if (current != null) {
            FrameImageLoader.load(mImgAvatar, current.headPortraitUrl, R.drawable.iv_default_user);
        }
    }

    @Override
    public void initData() {
        String currentuseId = UserSessionManager.getCurrentUser() == null ? "" : UserSessionManager.getCurrentUser().uid;

        int currentPage = page;
        int pageSize = this.pageSize;
        List<UserDamicCommentBean> existsComments = commentAdapter.getItems();
        // Sends the loadTime of the last row held, or 0 when the list is empty, along with page
        // and pageSize.
        long lastLoadTime = existsComments.size() > 0 ? existsComments.get(existsComments.size() - 1).loadTime : 0;
        presenter.loadComments(level1CommentId, currentuseId, currentPage, pageSize, lastLoadTime);
    }

    OnRefreshLoadMoreListener refreshListener = new CommentDetailsLevel2RefreshListener(this);

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        commentAdapter.setOnCommentItemClickListener(this);
        ActivityListenerHelper.register(this, new CommentDetailsLevel2DataListener(this));
    }

    /**
     * 删除回复二级
     *
     * @param position
     */
    @Override
    public void onSubDeleteClick(int position) {
        UserDamicCommentBean bean = commentAdapter.getItems().get(position);
        selectedComment = bean;
        selectedComment.opertion = 5;//删除二级回复二级
        // The cast requires a reply row; its commentId and id go to deleteDetailComment, and
        // unlike onDeleteClick the title count is not lowered in advance.
        UserDamicCommentLevelBean bean2 = (UserDamicCommentLevelBean) selectedComment;
        String dycommentId = String.valueOf(bean2.commentId);
        String dycommentDetailId = String.valueOf(bean2.id);
        String currentuseId = UserSessionManager.getCustomerId() == null ? "" : UserSessionManager.getCurrentUser().uid;
        presenter.deleteDetailComment(dycommentDetailId, dycommentId, currentuseId);
    }

    /**
     * 选中评论
     *
     * @param position
     */
    @Override
    public void onItemSelect(int position) {
        UserDamicCommentBean bean = commentAdapter.getItems().get(position);
        // Only the target changes; the row keeps whatever opertion it already held, and
        // sendComment acts on that value.
        selectedComment = bean;
    }

    /**
     * 举报
     *
     * @param position
     */
    @Override
    public void onReportClick(int position) {
        UserDamicCommentBean bean = commentAdapter.getItems().get(position);
        presenter.showReportMenu("" + bean.customerId, "" + bean.id, bean.content);

    }

    public void sendComment(UserDamicCommentBean bean) {
        // Blank or whitespace-only input shows a hint and sends nothing, leaving the keyboard as
        // it is.
        if (mTxtContent.getText().toString().trim().length() == 0) {
            ToastUtils.show(getString(R.string.msg_comment_empty_hint));
            return;
        }

        String currentuseId = UserSessionManager.getCustomerId() == null ? "" : UserSessionManager.getCurrentUser().uid;
        String content = mTxtContent.getText().toString().trim();

        // opertion picks the request: 2 sends under the row's own id as type 2, 3 sends under the
        // reply's commentId as type 3; any other value, such as 4 or 5 left by a delete, sends
        // nothing but still clears the input below.
        if (bean.opertion == 2) {//二级回复一级

            String dycommentId = String.valueOf(bean.id);
            String dynamicId = bean.dyId;
            String beReplyCustomerID = String.valueOf(bean.uid);
            presenter.sendComment(dycommentId, currentuseId, content, "2", dynamicId, beReplyCustomerID);
        } else if (bean.opertion == 3) {//二级回复二级
            UserDamicCommentLevelBean bean2 = (UserDamicCommentLevelBean) bean;
            String dycommentId = bean2.commentId;
            String dynamicId = bean2.dyId;
            String beReplyCustomerId = String.valueOf(bean2.uid);
            presenter.sendComment(dycommentId, currentuseId, content, "3", dynamicId, beReplyCustomerId);
        }
        // After sending, the target returns to opertion 2; when a reply was the target, selection
        // moves to row 0, which holds the first-level comment after the first load, so the next
        // send answers it.
        bean.opertion = 2;
        if (bean instanceof UserDamicCommentLevelBean && !commentAdapter.getItems().isEmpty()) {
            selectedComment = commentAdapter.getItems().get(0);
            selectedComment.opertion = 2;
        }
        mTxtContent.setText("");
        ActivityUtils.hideSoftInput(this);
    }

    @OnClick({R.id.iv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                // Nothing happens until a comment is selected, which onCommentsLoaded does on the
                // first load; users flagged LIVE_IS_GLOBE_BAN get a platform-wide mute toast
                // instead.
                if(selectedComment != null){
                    if (AppContextHolder.getInstance().getBoolean("LIVE_IS_GLOBE_BAN")) {
                        ToastHelper.show("你已被全平台禁言~");
                        return;
                    }
                    sendComment(selectedComment);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onCommentAdded(UserDamicCommentBean bean) {

        // Index 1 places the reply right under the first-level comment at index 0; the list must
        // already hold a row, or add throws IndexOutOfBoundsException.
        commentAdapter.getItems().add(1, bean);
        commentAdapter.notifyDataSetChanged();
        commentCount += 1;
        mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), ""+commentCount));
    }

    @Override
    public void onCommentLikeChanged(String commentId, int commentPosition, int action) {
        List<UserDamicCommentBean> beans = commentAdapter.getItems();
        // Updates the first row whose id matches: action 1 sets isGood and raises goodNum, e.g. 5
        // to 6, action 2 clears it and lowers 5 to 4; other actions change nothing.
        for(int i = 0; i < beans.size(); i++){
            UserDamicCommentBean bean = beans.get(i);
            if(String.valueOf(bean.id).equals(commentId) && action == 1){
                bean.isGood = 1;
                bean.goodNum += 1;
                commentAdapter.notifyDataSetChanged();
                break;
            }else if(String.valueOf(bean.id).equals(commentId) && action == 2){
                bean.isGood = 0;
                bean.goodNum -= 1;
                commentAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onCommentDeleted(String commentId) {
        List<UserDamicCommentBean> beans = commentAdapter.getItems();
        // break ends the loop straight after remove, so the for-each never steps its iterator
        // again, which would throw ConcurrentModificationException.
        for(UserDamicCommentBean bean : beans){
            if(commentId.equals(String.valueOf(bean.id))){
                beans.remove(bean);
                commentAdapter.notifyDataSetChanged();
                break;
            }
        }
        // The pending flag is cleared and the title lowered by one whether or not a row matched.
        countLoweredForDelete = false;
        commentCount -= 1;
        mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), ""+commentCount));
    }

    @Override
    public void onCommentsLoaded(UserDamicCommentBean comment) {
        // A null response leaves the list and title as they were.
        if(comment == null) return;

        // 记一下当前评论体，方便其它操作用
        selectedComment = comment;
        // Each page resets the count and title from subCommentNum, replacing any local
        // adjustments.
        commentCount = comment.subCommentNum;
        selectedComment.opertion = 2;//二级评论

        List<UserDamicCommentBean> combBeans = new LinkedList<>();
        mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), "" + comment.subCommentNum));
        // First page only: rows are cleared and the first-level comment goes first with tag 0,
        // which the tag checks in the like handlers use to pick type 2.
        if(page == 0){
            commentAdapter.clearItems();

            comment.tag = 0;
            combBeans.add(comment);//添加二级评论的第一格为一级评论
        }
        List<UserDamicCommentLevelBean> commentLevelBeans = comment.subComments;
        combBeans.addAll(commentLevelBeans);

        // && binds tighter than ||, so paging ends when a later page is empty or the first page
        // has fewer than 10 replies; e.g. page 0 with 7 replies gets a tag -1 end row and
        // load-more off, while 10 or more leaves it on.
        if(page > 0 && commentLevelBeans.size() == 0 || (page == 0 && commentLevelBeans.size() < 10)){
            UserDamicCommentBean noMoredata = new UserDamicCommentBean();
            noMoredata.tag = -1;
            combBeans.add(noMoredata);
            mRefreshLayout.setEnableLoadMore(false);
        }else{
            mRefreshLayout.setEnableLoadMore(true);
        }
        commentAdapter.addItems(combBeans);

        // Only later pages end the load-more footer here.
        if (page > 0) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDeleteFailed() {
        Toast.makeText(context, getString(R.string.msg_delete_faile), Toast.LENGTH_SHORT).show();
        // Adds back the one taken off by onDeleteClick, only if that early drop is still pending.
        if (countLoweredForDelete) {
            countLoweredForDelete = false;
            commentCount += 1;
            mTitleBar.setTitle(String.format(getString(R.string.msg_comment_num), "" + commentCount));
        }
    }

    @Override
    public void onDeleteSuccess(String message) {

        Toast.makeText(context, getString(R.string.msg_delete_successful), Toast.LENGTH_SHORT).show();
        // Any delete success closes the whole screen rather than removing a single row.
        finish();
    }

    @Override
    public void onCommentFailed() {
        Toast.makeText(context, getString(R.string.msg_comment_faile), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void countTime(long mins) {
        super.countTime(mins);
    }

}
