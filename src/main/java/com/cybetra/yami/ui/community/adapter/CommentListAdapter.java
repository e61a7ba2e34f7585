/*
 * RecyclerView adapter for a dynamic's comment list: it holds the comments in one list, creates a
 * holder per row, and lets each holder fill its views and attach click handlers. Those handlers
 * live in separate classes of this package and reach back through the holder to the adapter's
 * activity, click callback and trackEvent helpers, so the adapter's package-visible fields are
 * shared state. Callers replace or append data with setComments and addComments, and each of these
 * triggers a full refresh. The trackEvent overloads send analytics tagged with pageSource and the
 * fixed page name detail_dynamic_page.
 */
package com.cybetra.yami.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DateUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.bean.DynamicComment;
import com.cybetra.yami.ui.community.widget.CommentMenuDialog;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentViewHolder> {


    /**
     * Used to inflate rows, measure screen width, and open dialogs and screens from the row
     * handlers.
     */
    Activity activity;


    Handler handler = new CommentHandler(this);
    /**
     * Backing list, created empty in the constructor and changed in place by setComments and
     * addComments; getComments and getItems both return this same instance, so changes a caller
     * makes to it show up in the adapter.
     */
    List<DynamicComment.CommentsBean> comments;


    public CommentListAdapter(Activity activity) {
        this.activity = activity;
        this.comments = new ArrayList<>();
    }

    public List<DynamicComment.CommentsBean> getComments() {
        return comments;
    }

    public List<DynamicComment.CommentsBean> getItems() {
        return comments;
    }

    @Override
    public int getItemCount() {
        return comments != null ? comments.size() : 0;
    }


    public void setOnCommentItemClickListener(CommentListClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Copies the given items into the existing list rather than keeping the caller's list; a null
     * argument makes addAll throw NullPointerException after the list has already been cleared.
     */
    public void setComments(List<DynamicComment.CommentsBean> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items and refreshes every row, not only the new range.
     */
    public void addComments(List<DynamicComment.CommentsBean> comments) {

        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(activity);
    }


    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        holder.bind(comments.get(position), position);
    }


    /**
     * Row callbacks keyed by adapter position, set through setOnCommentItemClickListener; the
     * callback may be null, and ReplyButtonClickListener checks for that before it calls
     * onReplyButtonClick.
     */
    public interface CommentListClickListener {


        void onUnlikeClick(int position);

        void onDeleteClick(int position);

        void onLikeClick(int position);

        void onMoreClick(int position);

        void onReplyButtonClick(int position);

        void blockComment(int position);
    }

    CommentListClickListener itemClickListener;

    /**
     * Holds the views of one comment row; the constructor looks them all up once, and bind
     * refreshes them for whichever comment the row shows now.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        // Outer adapter, reached by the click listener classes of this package
        final CommentListAdapter adapter = CommentListAdapter.this;

        public TextView nickNameText;

        public ConstraintLayout rootLayout;
        public TextView replyNameText1;
        public LinearLayout llLabel;
        public TextView replyNameText2;


        public TextView replyContentText1;
        public TextView levelText;
        public TextView contentText;
        public TextView timeText;
        public TextView replyContentText2;
        public TextView skillTitleText;
        public TextView replyCountText;
        public TextView ageText;
        public DynamicImageView avatarImage;
        public ImageView vTagImage;
        public ImageView likeImage;
        public ImageView zanImage;
        public ImageView salesTagImage;
        public ImageView anchorTagImage;
        public LinearLayout levelLayout;
        public LinearLayout replyLayout;

        public LinearLayout replyLayout1;
        public LinearLayout replyLayout2;
        public LinearLayout genderLayout;

        public CommentViewHolder(Context context) {
            // Inflated with no parent, so the root layout parameters from the XML are not applied
            // at this point.
            super(View.inflate(context, R.layout.item_dynamicdetail_comment, null));
            itemView.requestLayout();
            nickNameText = itemView.findViewById(R.id.txt_nick_name);
            rootLayout = itemView.findViewById(R.id.constr);
            replyNameText1 = itemView.findViewById(R.id.tv_username_inner1);
            llLabel = itemView.findViewById(R.id.ll_label);
            replyNameText2 = itemView.findViewById(R.id.tv_username_inner2);
            replyContentText1 = itemView.findViewById(R.id.tv_content_inner1);
            levelText = itemView.findViewById(R.id.level_tv);
            contentText = itemView.findViewById(R.id.txt_content);

            timeText = itemView.findViewById(R.id.tv_time);
            replyContentText2 = itemView.findViewById(R.id.tv_content_inner2);
            skillTitleText = itemView.findViewById(R.id.txt_skill_title);
            replyCountText = itemView.findViewById(R.id.tv_dy_comment_text_count);
            ageText = itemView.findViewById(R.id.tv_age);
            avatarImage = itemView.findViewById(R.id.img_avatar);
            vTagImage = itemView.findViewById(R.id.img_v);
            likeImage = itemView.findViewById(R.id.iv_zan);
            zanImage = itemView.findViewById(R.id.anim_heart_iv);
            salesTagImage = itemView.findViewById(R.id.sale_label_iv);
            anchorTagImage = itemView.findViewById(R.id.img_user_anchor);
            levelLayout = itemView.findViewById(R.id.ll_level);
            replyLayout = itemView.findViewById(R.id.llTotalComment1);
            replyLayout1 = itemView.findViewById(R.id.llComment1);
            replyLayout2 = itemView.findViewById(R.id.llComment2);
            genderLayout = itemView.findViewById(R.id.gender_ly);
            // likeIcon and heartAnimIcon are second names for the same two views as likeImage and
            // zanImage.
            likeIcon = likeImage;
            heartAnimIcon = zanImage;
        }

        public ImageView likeIcon;
        public ImageView heartAnimIcon;

        /**
         * Sets the views from the bean on each call, because holders are recycled and a view left
         * unset would keep the previous comment's value.
         */
        public void bind(DynamicComment.CommentsBean commentsBean, int position) {
            nickNameText.setText(commentsBean.getNickName());
            avatarImage.setImageUrl(commentsBean.getHeadImage());
            // A status value of 2 shows the V tag here and the anchor tag on the next line; any
            // other value hides it.
            vTagImage.setVisibility(commentsBean.getVStatus() == 2 ? View.VISIBLE : View.GONE);
            anchorTagImage.setVisibility(commentsBean.getAnchorStatus() == 2 ? View.VISIBLE : View.GONE);
            levelLayout.setBackground(LevelDrawableUtils.getLevelDrawable(commentsBean.getCustomerLevel()));
            levelText.setText("" + commentsBean.getCustomerLevel());
            // Sex 1 picks the male label background and icon; every other value, including 0,
            // picks the female ones.
            genderLayout.setBackgroundResource(commentsBean.getSex() == 1 ? R.drawable.man_label_bg : R.drawable.weman_label_bg);
            salesTagImage.setImageResource(commentsBean.getSex() == 1 ? R.drawable.man_icon : R.drawable.iv_woman_icon);
            ageText.setText("" + commentsBean.getAge());
            skillTitleText.setText("" + commentsBean.getGoodNum());
            contentText.setText("" + commentsBean.getContent());
            // An isGood of 1 shows the selected like icon; any other value shows the unliked one.
            likeImage.setImageResource(commentsBean.getIsGood() == 1 ? R.drawable.icon_dy_like_select : R.mipmap.icon_dynamic_unlike);
            String dateTime = DateUtils.formatTime(commentsBean.getCreateTime());
            timeText.setText(dateTime);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) replyLayout.getLayoutParams();

            // The reply block spans the screen width minus 54dp, recomputed on each bind from the
            // activity's current screen width.
            layoutParams.width = DensityUtils.getScreenWidth(activity) - DensityUtils.dpToPx(54);
            replyLayout.setLayoutParams(layoutParams);

            // Reply preview: an empty or null list hides the block, one reply shows only the first
            // line, and two or more show the first two. The total from getSubCommentNum can be
            // larger than the list, for example 2 previews with a count of 7.
            if (commentsBean.getSubComments() == null || commentsBean.getSubComments().size() == 0) {
                replyLayout.setVisibility(View.GONE);
            } else {

                if (commentsBean.getSubComments().size() == 1) {
                    replyLayout.setVisibility(View.VISIBLE);
                    replyNameText1.setText(commentsBean.getSubComments() != null && commentsBean.getSubComments().size() > 0 ? commentsBean.getSubComments().get(0).getNickName() + ":" : "");
                    replyContentText1.setText(commentsBean.getSubComments() != null && commentsBean.getSubComments().size() > 0 ? commentsBean.getSubComments().get(0).getContent() : "");
                    replyCountText.setText("共" + commentsBean.getSubCommentNum() + "条回复");
                    replyLayout1.setVisibility(View.VISIBLE);
                    replyLayout2.setVisibility(View.GONE);
                } else {
                    replyLayout.setVisibility(View.VISIBLE);
                    replyNameText1.setText(commentsBean.getSubComments() != null && commentsBean.getSubComments().size() > 0 ? commentsBean.getSubComments().get(0).getNickName() + ":" : "");
                    replyContentText1.setText(commentsBean.getSubComments() != null && commentsBean.getSubComments().size() > 0 ? commentsBean.getSubComments().get(0).getContent() + "" : "");
                    replyNameText2.setText(commentsBean.getSubComments() != null && commentsBean.getSubComments().size() > 1 ? commentsBean.getSubComments().get(1).getNickName() + ":" : "");
                    replyContentText2.setText(commentsBean.getSubComments() != null && commentsBean.getSubComments().size() > 1 ? commentsBean.getSubComments().get(1).getContent() : "");
                    replyCountText.setText("共" + commentsBean.getSubCommentNum() + "条回复");
                    replyLayout1.setVisibility(View.VISIBLE);
                    replyLayout2.setVisibility(View.VISIBLE);

                }

            }


            // Each bind creates fresh listeners tied to this comment and to the position passed
            // in, replacing those left from the row's previous comment.
            replyLayout.setOnClickListener(new MoreCommentsClickListener(this, commentsBean));

            rootLayout.setOnClickListener(new ReplyButtonClickListener(this, position, commentsBean));

            likeImage.setOnClickListener(new CommentLikeClickListener(this, commentsBean, position));

            contentText.setOnLongClickListener(view -> {
                CommentMenuDialog commentMenuDialog = new CommentMenuDialog(activity);
                // Menu type is 1 when the signed-in customer id matches the comment author's id,
                // compared as strings, and 2 otherwise.
                commentMenuDialog.setMenuType(UserSessionManager.getCustomerId().equals("" + commentsBean.getCustomerId()) ? 1 : 2);
                commentMenuDialog.showAt(view);
                commentMenuDialog.setMenuClickListener(new CommentMenuCallback(this, position));
                // Returning true consumes the long press, so it does not also fire a normal click.
                return true;
            });

            avatarImage.setOnClickListener(new CommentAvatarClickListener(this, commentsBean));
            nickNameText.setOnClickListener(new CommentNickNameClickListener(this, commentsBean));
            llLabel.setOnClickListener(new CommentLabelClickListener(this, commentsBean));


        }

    }


    /**
     * Builds a one-pair JSON payload and sends it; a null key raises JSONException, which is
     * printed, and the event is still sent with an empty payload.
     */
    public void trackEvent(String key1, String value1, String eventCode, String eventName) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(key1, value1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        TrackUtils.trackEvent(eventCode, eventName, pageSource, "detail_dynamic_page", jsonObject);
    }

    /**
     * Source page reported with every event from this adapter; it stays empty unless package code
     * assigns it.
     */
    String pageSource = "";

    /**
     * Two-pair variant; if a put fails, the pairs added before it are kept and the event is still
     * sent.
     */
    public void trackEvent(String key1, String value1, String key2, String value2, String eventCode, String eventName) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(key1, value1);
            jsonObject.put(key2, value2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TrackUtils.trackEvent(eventCode, eventName, pageSource, "detail_dynamic_page", jsonObject);
    }

    /**
     * Three-pair variant, used by MoreCommentsClickListener, with the same failure handling as the
     * shorter versions.
     */
    public void trackEvent(String key1, String value1, String key2, String value2, String key3, String value3, String eventCode, String eventName) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(key1, value1);
            jsonObject.put(key2, value2);
            jsonObject.put(key3, value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TrackUtils.trackEvent(eventCode, eventName, pageSource, "detail_dynamic_page", jsonObject);
    }
}
