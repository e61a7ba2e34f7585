/*
 * Shows a flat list of post comments in a RecyclerView, choosing a pinned, normal or footer row
 * from each comment's tag. bindComment fills a CommentViewHolder and attaches small listener
 * objects for the long-press menu, like, toggle, avatar and reply span. Each holds this adapter,
 * the bound position and the comment, and reports back through the CommentItemListener set by
 * setOnCommentItemClickListener. Data enters through addComments and its aliases, which append to
 * one shared list and refresh everything; clearing alone does not refresh. The context, handler,
 * enableLikeAnim and itemListener are package-visible so those listener classes can use them.
 */
package com.cybetra.yami.ui.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DateUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Description: 分级评论适配器. <br>
 */
public class UserDynamicCommentLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ViewType {

        int TYPE_1 = 1;

        int TYPE_2 = 2;

        int TYPE_3 = 3;

        int TYPE_4 = 4;

        int TYPE_5 = 5;

    }

    /**
     * These values are returned by getItemViewType and matched in onCreateViewHolder, mapped from
     * a comment's tag: 0 is pinned, -1 is footer, and anything else is normal.
     */
    private interface ItemType {
        /**
         * 置顶
         */
        int TYPE_TOP = 0;
        /**
         * 普通
         */
        int TYPE_COMMENT = 1;
        /**
         * 底部类型
         */
        int TYPE_FOOT = 2;
    }

    /**
     * Used to inflate rows and read resources, and read directly by the listener classes to open
     * screens and dialogs.
     */
    Context context;

    /**
     * Because this is a LinkedList, get(position) during binding walks the list; every accessor
     * returns this same live instance.
     */
    private List<UserDamicCommentBean> mComments = new LinkedList<>();

    // 动画可以显示
    boolean enableLikeAnim = true;

    /**
     * Created together with the adapter, so it posts to the looper of the thread that builds the
     * adapter; LikeClickListener posts its delayed like here.
     */
    Handler handler = new AdapterHandler(this);

    public UserDynamicCommentLevelAdapter(Context context) {
        this.context = context;
    }

    public List<UserDamicCommentBean> getComments() {
        return mComments;
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list gives zero rows.
        if (mComments.size() > 0) {
            return mComments.size();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        UserDamicCommentBean userDamicCommentBean = mComments.get(position);
        // A null bean falls through to the normal type; for example, tag 0 gives TYPE_TOP, tag -1
        // gives TYPE_FOOT and tag 5 gives TYPE_COMMENT.
        if (userDamicCommentBean != null && userDamicCommentBean.tag == 0) {
            return ItemType.TYPE_TOP;
        } else if (userDamicCommentBean != null && userDamicCommentBean.tag == -1) {
            return ItemType.TYPE_FOOT;
        }
        return ItemType.TYPE_COMMENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final UserDamicCommentBean comment = mComments.get(position);
        // Comparing exact classes keeps the two branches apart even though TopCommentViewHolder
        // extends CommentViewHolder; a FooterViewHolder matches neither branch and is left
        // unbound.
        if (holder.getClass() == TopCommentViewHolder.class) {
            CommentViewHolder topCommentViewHolder = (CommentViewHolder) holder;
            bindComment(comment, topCommentViewHolder, position);
            topCommentViewHolder.lineView.setVisibility(View.INVISIBLE); // 第一个分割线隐藏
            topCommentViewHolder.lineHeadView.setVisibility(View.VISIBLE);
        } else if (holder.getClass() == CommentViewHolder.class) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            bindComment(comment, commentViewHolder, position);
            // Normal rows show the regular divider and remove the pinned-row header divider, the
            // reverse of the pinned branch.
            commentViewHolder.lineView.setVisibility(View.VISIBLE);
            commentViewHolder.lineHeadView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The comment layout is inflated on every call, even when the footer layout is used
        // instead; without a parent, its root layout params are not taken from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_level, null);
        if (viewType == ItemType.TYPE_TOP) {
            return new TopCommentViewHolder(view);
        } else if (viewType == ItemType.TYPE_COMMENT) {
            return new CommentViewHolder(view);
        } else if (viewType == ItemType.TYPE_FOOT) {
            View viewFoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefoot, parent, false);
            return new FooterViewHolder(viewFoot);
        }
        // Any unknown view type falls back to a normal comment row.
        return new CommentViewHolder(view);
    }

    /**
     * Holds the views of item_comment_level; likeImage is package-visible because
     * LikeClickListener swaps its drawable for the like animation.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        private DynamicImageView avatarImage;

        private TextView nicknameText;

        private ImageView voiceTagImage; // 声音认证

        private ImageView realNameImage; // 实名认证

        private LinearLayout realNameLayout;

        private LinearLayout genderLayout; // 性别

        private ImageView genderImage; // 性别

        private TextView ageText; // 年龄

        private LinearLayout levelLayout;

        private TextView levelText; //等级

        private TextView contentText; // 评论内容

        private TextView timeText; // 时间

        private TextView likeCountText; // 点赞数量

        ImageView likeImage; // 点赞动画

        private View lineView; // 分割线View

        private View lineHeadView; // 置顶的分割线View

        private RelativeLayout contentLayout;

        private TextView replyTitleText;

        private LinearLayout msgContentLayout;

        private LinearLayout likeLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.img_avatar);
            nicknameText = itemView.findViewById(R.id.txt_nickName);
            voiceTagImage = itemView.findViewById(R.id.img_voice_tag);
            realNameImage = itemView.findViewById(R.id.img_real_name);
            realNameLayout = itemView.findViewById(R.id.ll_real_name);
            genderLayout = itemView.findViewById(R.id.ll_gender);
            genderImage = itemView.findViewById(R.id.img_gender);
            ageText = itemView.findViewById(R.id.txt_age);
            levelLayout = itemView.findViewById(R.id.ll_level);
            levelText = itemView.findViewById(R.id.tv_level);
            contentText = itemView.findViewById(R.id.txt_content);
            timeText = itemView.findViewById(R.id.txt_time);
            likeCountText = itemView.findViewById(R.id.txt_like_num);
            likeImage = itemView.findViewById(R.id.img_like);
            lineView = itemView.findViewById(R.id.view_line);
            lineHeadView = itemView.findViewById(R.id.view_line_head);
            contentLayout = itemView.findViewById(com.hhd.qmgame.R.id.ll_content);
            replyTitleText = itemView.findViewById(R.id.txt_reply_title);
            msgContentLayout = itemView.findViewById(R.id.ll_msg_content);
            likeLayout = itemView.findViewById(R.id.ll_like);
        }
    }

    /**
     * Adds nothing but a distinct class, which onBindViewHolder uses to tell pinned rows apart
     * from normal ones.
     */
    class TopCommentViewHolder extends CommentViewHolder {
        public TopCommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 绑定被回复的评论和回复中的评论
     */
    private SpannableStringBuilder buildReplySpan(final UserDamicCommentBean comment) {
        // For recalledNickName "Ann" and content "hi", this yields 回复@Ann: hi, with only "@Ann"
        // coloured and clickable.
        SpannableStringBuilder ss = new SpannableStringBuilder();
        SpannableString text = new SpannableString("回复");
        SpannableString at = new SpannableString("@" + comment.recalledNickName);
        SpannableStringBuilder text2 = new SpannableStringBuilder(": " + comment.content);
        at.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5077FF")), 0, at.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The span receives taps only because bindComment sets LinkMovementMethod on the TextView
        // before setting this text.
        at.setSpan(new ProfileClickSpan(this, comment), 0, at.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 点击被回复人昵称进入其主页
        ss.append(text);
        ss.append(at);
        ss.append(text2);
        return ss;
    }

    /**
     * 绑定普通评论
     */
    private void bindComment(final UserDamicCommentBean comment, final CommentViewHolder holder, final int position) {
        // Everything runs inside one try, so an exception part-way through leaves the remaining
        // views showing whatever a recycled row last held.
        try {
            final String userId = String.valueOf(comment.customerId);
            holder.avatarImage.loadImage(comment.headImage, R.drawable.iv_default_user);
            // 设置男女性别View
            if (comment.sex == 0) { // 女性
                holder.genderLayout.setBackgroundResource(R.drawable.weman_label_bg);
                holder.genderImage.setImageResource(R.drawable.iv_woman_icon);
            } else if (comment.sex == 1) { // 男
                holder.genderLayout.setBackgroundResource(R.drawable.man_label_bg);
                holder.genderImage.setImageResource(R.drawable.man_icon);
            }
            holder.nicknameText.setText(comment.nickName);
            holder.ageText.setText(String.valueOf(comment.age));
            // 等级设置
            holder.levelText.setText(String.valueOf(comment.customerLevel));
            holder.levelLayout.setBackgroundDrawable(LevelDrawableUtils.getLevelBackground(comment.customerLevel));
            holder.realNameLayout.setVisibility(comment.identityStatus == 2 ? View.VISIBLE : View.GONE); //实名认证
            holder.voiceTagImage.setVisibility(comment.vStatus == 2 ? View.VISIBLE : View.GONE); // 声音认证
            holder.contentText.setText(comment.content);
            holder.timeText.setText(DateUtils.formatTime(comment.createTime));

            // The count text is still set while hidden; INVISIBLE rather than GONE keeps its
            // space, so the row layout does not shift.
            if (comment.goodNum <= 0) {
                holder.likeCountText.setVisibility(View.INVISIBLE);
            } else {
                holder.likeCountText.setVisibility(View.VISIBLE);
            }
            holder.likeCountText.setText(String.valueOf(comment.goodNum)); // 点赞更新
            // isGood 1 selects the liked icon and anything else the unliked one; this also
            // replaces any animation drawable LikeClickListener put there.
            holder.likeImage.setImageResource(comment.isGood == 1 ? R.drawable.ht0015 : R.drawable.ht0001);

            // Type 3 rows show the reply line instead of the plain content; other types restore
            // contentText, because holders are reused.
            if (comment.type == 3) { //回复
                holder.replyTitleText.setVisibility(View.VISIBLE);
                holder.contentText.setVisibility(View.GONE);

                holder.replyTitleText.setMovementMethod(LinkMovementMethod.getInstance());
                holder.replyTitleText.setText(buildReplySpan(comment));
            } else { // 普通评论
                holder.replyTitleText.setVisibility(View.GONE);
                holder.contentText.setVisibility(View.VISIBLE);
            }

            // 长按评论, 弹出菜单
            final String customerId = String.valueOf(comment.customerId);
            // Each bind creates fresh listeners that capture this position; they keep it until the
            // row is bound again.
            holder.msgContentLayout.setOnLongClickListener(new CommentLongClickListener(this, customerId, position, comment));

            // 点赞
            holder.likeLayout.setOnClickListener(new LikeClickListener(this, comment, position, holder));

            holder.contentLayout.setOnClickListener(new ToggleClickListener(this, comment, position));

            // 用户头像点击
            holder.avatarImage.setOnClickListener(new ProfileClickListener(this, comment, userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Until this is called, itemListener is null, and most listener classes then return without
     * acting.
     */
    public void setOnCommentItemClickListener(CommentItemListener mItemListener) {
        this.itemListener = mItemListener;
    }

    CommentItemListener itemListener;

    /**
     * Does not notify the RecyclerView; a following addComments always calls notifyDataSetChanged.
     */
    public void clearComments() {
        mComments.clear();
    }

    public void addComments(List<UserDamicCommentBean> comment) {
        // Null or empty input adds nothing but still refreshes, so clearing and then adding an
        // empty list shows zero rows.
        if (comment != null && comment.size() > 0) {
            mComments.addAll(comment);
        }
        notifyDataSetChanged();
    }

    /**
     * getComments, getData and getItems all hand out the same live list, so a caller who edits it
     * directly must notify the adapter afterwards.
     */
    public List<UserDamicCommentBean> getData() {
        return mComments;
    }

    public List<UserDamicCommentBean> getItems() {
        return mComments;
    }

    /**
     * These four methods are aliases that delegate to clearComments or addComments with identical
     * behaviour.
     */
    public void clear() {
        clearComments();
    }

    public void clearItems() {
        clearComments();
    }

    public void addData(List<UserDamicCommentBean> comments) {
        addComments(comments);
    }

    public void addItems(List<UserDamicCommentBean> comments) {
        addComments(comments);
    }

    /**
     * Callers in this package pass the adapter position captured when the row was last bound.
     */
    public interface CommentItemListener {
        // 点击了整个Item
        void onItemClick(int position);

        // 赞一下
        void onLikeDelayed(int position);

        // 取消赞
        void onCancelLike(int position);

        // 置顶评论
        void onSetTop(int position);

        // 取消置顶评论
        void onCancelTop(int position);

        // 删除评论
        void onDeleteComment(int position);

        // 删除置顶评论
        void onDeleteTopComment(int position);

        // 点击了评论举报
        void onReportComment(int position);
    }

    // 埋点上报
    public void trackEvent(String string1, String value1, String string2, String value2, String eventCategory, String eventAction) {
        // Builds a two-key JSON payload, for example content_id mapped to "42" and content_title
        // mapped to the comment text; a JSONException is printed and the event is still sent with
        // whatever was put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(string1, value1);
            jsonObject.put(string2, value2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page and sub-page names are fixed strings, so callers choose only the two key/value
        // pairs, the category and the action.
        TrackUtils.trackEvent(eventCategory, eventAction, "detail_dynamic_page", "more_comment_detail_dynamic_page", jsonObject);
    }

    /**
     * Footer rows get no data binding and only show the item_homefoot layout.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View foot_view) {
            super(foot_view);
        }
    }
}
