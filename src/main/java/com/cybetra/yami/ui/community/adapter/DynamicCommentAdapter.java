/*
 * Multi-type list adapter for comment cards on a dynamic's detail screen, built on
 * BaseMultiItemQuickAdapter. Each bean's item type picks either the comment layout or the footer
 * layout, and convert fills only comment rows. For a comment it copies author fields into a
 * DynamicInfoBean for the title view, sets the expandable text, previews up to two replies and
 * wires up clicks. Taps, long-press menu actions and like toggles reach the single
 * CommentChildClickListener through helper classes and lambdas, so that listener must be set
 * before any row is clicked.
 */
package com.cybetra.yami.ui.community.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DateUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.activity.CommentDetailsLevel2Activity;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.community.bean.DynamicInfoBean;
import com.cybetra.yami.ui.community.bean.SubCommentBean;
import com.cybetra.yami.ui.community.ui.ExpandTextView;
import com.cybetra.yami.ui.community.ui.UserInfoTitleView;
import com.cybetra.yami.ui.community.widget.CommentMenuDialog;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;

import java.util.List;

public class DynamicCommentAdapter extends BaseMultiItemQuickAdapter<DynamicCommentResut.CommentsBean, BaseViewHolder> {


    CommentChildClickListener mOnItemChildClickListener;
    /**
     * Item type ids registered in the constructor; each bean reports one of them as its item type,
     * which chooses its layout.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_FOOT = 100;
    private Drawable placeholder;

    public DynamicCommentAdapter(List<DynamicCommentResut.CommentsBean> data) {
        super(data);
        addItemType(TYPE_COMMENT, R.layout.item_comment_details);
        addItemType(TYPE_FOOT, R.layout.item_dy_comment_foot);
    }


    @Override
    protected void convert(BaseViewHolder holder, DynamicCommentResut.CommentsBean item) {

        // Only comment rows are bound here; a footer row keeps its inflated layout as it is.
        int itemType = holder.getItemViewType();

        if (itemType == TYPE_COMMENT) {

            UserInfoTitleView userInfoTitleView = holder.getView(R.id.rl_user_title);
            LinearLayout llTotalComment = holder.getView(R.id.llTotalComment1);

            DynamicInfoBean dynamicInfoBean = new DynamicInfoBean();
            dynamicInfoBean.setHeadPortraitUrl(item.getHeadImage());
            dynamicInfoBean.setNickName(item.getNickName());
            dynamicInfoBean.setGoodNum(item.getGoodNum());
            dynamicInfoBean.setCustomerLevel(item.getCustomerLevel());
            dynamicInfoBean.setIdentityStatus(item.getIdentityStatus());
            dynamicInfoBean.setSex(item.getSex());
            dynamicInfoBean.setAge((item.getAge()));
            dynamicInfoBean.setvStatus(item.getVStatus());
            dynamicInfoBean.setIsgood(item.getIsGood());

            userInfoTitleView.setData(dynamicInfoBean, -100);

            // 评论内容
            ExpandTextView expandTextView = holder.getView(R.id.etv_sentContent);
            // Text width is the screen width minus 24dp, with a limit of 5 lines.
            expandTextView.initWidth(DensityUtil.getScreenWidth(mContext) - dpToPx(24));
            expandTextView.setMaxLines(5);
            // 设置文本
            String content = item.getContent();
            // An empty content clears the text left by a previous row.
            if (!TextUtils.isEmpty(content)) {
                expandTextView.setCloseText(content);
            } else {
                expandTextView.setCloseText("");
            }

            // 楼中楼
            int subCommentNum = item.getSubCommentNum();
            // The count label is set from getSubCommentNum, the total, which can be larger than
            // the size of getSubComments.
            holder.setText(R.id.tv_dy_comment_text_count, "共" + subCommentNum + "条回复");
            if (item.getSubComments() == null || item.getSubComments().size() == 0) {
                llTotalComment.setVisibility(View.GONE);
            } else {
                llTotalComment.setVisibility(View.VISIBLE);
                SubCommentBean subCommentBean1 = item.getSubComments().get(0);

                TextView tv_username_inner1 = holder.getView(R.id.tv_username_inner1);
                tv_username_inner1.setText(buildNameSpan(subCommentBean1.nickName, subCommentBean1.content));
                // Trace: a total of 1 hides the second line and the count. A total of 2 with two
                // replies shows both lines but hides the count. A total of 3 with two replies
                // shows both lines and the count. A total of 2 or more with only one reply shows
                // the count instead of a second line. With this BaseViewHolder, setGone(id, true)
                // makes the view visible.
                if (subCommentNum >= 2) {
                    if (item.getSubComments().size() > 1) {
                        holder.setGone(R.id.llComment2, true);
                        SubCommentBean subCommentBean2 = item.getSubComments().get(1);
                        TextView tv_username_inner2 = holder.getView(R.id.tv_username_inner2);
                        tv_username_inner2.setText(buildNameSpan(subCommentBean2.nickName, subCommentBean2.content));
                        if (subCommentNum > 2) {
                            holder.setGone(R.id.tv_dy_comment_text_count, true);
                        } else {
                            holder.setGone(R.id.tv_dy_comment_text_count, false);
                        }
                    } else {
                        holder.setGone(R.id.llComment2, false);
                        holder.setGone(R.id.tv_dy_comment_text_count, true);
                    }
                } else {
                    holder.setGone(R.id.tv_dy_comment_text_count, false);
                    holder.setGone(R.id.llComment2, false);
                }
            }

            // Menu type is 1 when the signed-in customer wrote this comment and 2 otherwise; the
            // menu's choices go to a CommentMenuBridge for this item.
            expandTextView.setOnLongClickListener(view -> {

                CommentMenuDialog commentMenuDialog = new CommentMenuDialog(mContext);
                commentMenuDialog.setMenuType(UserSessionManager.getCustomerId().equals("" + item.getCustomerId()) ? 1 : 2);
                commentMenuDialog.showAt(view);
                commentMenuDialog.setMenuClickListener(new CommentMenuBridge(this, item));

                return true;
            });

            // Tapping the row or the comment text both report onItemClick for this item.
            holder.itemView.setOnClickListener(view -> {

                mOnItemChildClickListener.onItemClick(item);
            });
            expandTextView.setOnClickListener(view -> {

                mOnItemChildClickListener.onItemClick(item);
            });

            holder.setText(R.id.tv_createtime, DateUtils.formatTime(item.createTime));

            userInfoTitleView.setOnCommentLikeClick(new CommentLikeBridge(this, item));

            llTotalComment.setOnClickListener(v -> {
                // Passes the item's position in the adapter data, found by indexOf at click time
                // rather than captured at bind time.
                CommentDetailsLevel2Activity.open(mContext, item.getDyId() + "", item.getId(), getData().indexOf(item));
            });
            userInfoTitleView.setUserClick(v -> {
                PersonalHomePageActivity.start(mContext, item.customerId + "", 15);

            });

            // When the list ends with a footer, the divider is hidden on the comment just above it
            // (index size - 2) and shown on every other comment; for example, 4 comments plus a
            // footer hides it only at index 3.
            if (getData().get(getData().size() - 1).getItemType() == TYPE_FOOT) {

                if (getData().indexOf(item) == getData().size() - 2) {

                    holder.setVisible(R.id.vLine, false);
                } else {
                    holder.setVisible(R.id.vLine, true);
                }
            }
        }
    }

    public void setOnChildClickListener(CommentChildClickListener onChildClickListener) {
        mOnItemChildClickListener = onChildClickListener;
    }

    /**
     * Colours the nickname with the primary text colour and the content with the hint colour,
     * leaving the ": " separator without a span; for "Ann" and "hi" the text is "Ann: hi", with
     * spans over 0–3 and 5–7.
     */
    private SpannableString buildNameSpan(String nickName, String content) {
        String str = nickName + ": " + content;
        SpannableString forumSpan = new SpannableString(str);
        forumSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextPrimary)), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        forumSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextHint)), nickName.length() + 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return forumSpan;
    }

    /**
     * Converts dp to pixels using this adapter's context.
     */
    private int dpToPx(int dp) {
        return DensityUtil.dp2px(mContext,dp);
    }

    /**
     * Receivers for comment card actions, each given the comment bean rather than a position.
     */
    public interface CommentChildClickListener {

        void onItemClick(DynamicCommentResut.CommentsBean item);

        void onLikeClick(DynamicCommentResut.CommentsBean item, boolean isLike);

        void onReplyClick(DynamicCommentResut.CommentsBean item);

        void onDeleteClick(DynamicCommentResut.CommentsBean item);

        void onReportClick(DynamicCommentResut.CommentsBean item);

        void onAvatarClick(DynamicCommentResut.CommentsBean item);
    }
}
