/*
 * Builds a horizontal row in code: a 36 dp avatar, a name filling the spare width, a 20 dp like
 * icon and its count. setData fills the name, loads the avatar through Glide and draws the like
 * state, and showLike needs data set first. A like tap flips isgood and goodNum on the bean in
 * place, redraws, then passes the new state to the optional OnCommentLikeListener. A tap before
 * setData is ignored.
 */
package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.bean.DynamicInfoBean;
import com.quatatec.plus.statistic.listener.OnCommentLikeListener;

/**
 * The head of a comment row: the author's avatar and name, and the like button with its count.
 */
public class UserInfoTitleView extends LinearLayout {

    private final ImageView avatarImage;
    private final TextView nameText;
    private final ImageView likeImage;
    private final TextView likeCountText;
    private DynamicInfoBean data;
    private OnCommentLikeListener likeListener;

    public UserInfoTitleView(Context context) {
        this(context, null);
    }

    public UserInfoTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(36);
        avatarImage = new ImageView(context);
        addView(avatarImage, new LayoutParams(size, size));
        nameText = new TextView(context);
        LayoutParams nameParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        nameParams.leftMargin = dp(8);
        addView(nameText, nameParams);
        likeImage = new ImageView(context);
        addView(likeImage, new LayoutParams(dp(20), dp(20)));
        likeCountText = new TextView(context);
        addView(likeCountText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        likeImage.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            // Any isgood other than 1 counts as not liked, so a tap likes. For example, isgood 1
            // with goodNum 5 becomes 0 and 4, and isgood 0 with goodNum 5 becomes 1 and 6.
            boolean like = data.isgood != 1;
            // The change is made on the object given to setData, so whoever holds that bean sees
            // the new state.
            data.isgood = like ? 1 : 0;
            data.goodNum += like ? 1 : -1;
            showLike();
            if (likeListener != null) {
                likeListener.onLikeChanged(like);
            }
        });
    }

    /**
     * position is the row the data belongs to (-100 for none).
     */
    public void setData(DynamicInfoBean data, int position) {
        this.data = data;
        nameText.setText(data.nickName);
        // The default user image shows while the avatar loads.
        Glide.with(avatarImage).load(data.headPortraitUrl).placeholder(R.drawable.iv_default_user).into(avatarImage);
        showLike();
    }

    public void setOnCommentLikeClick(OnCommentLikeListener listener) {
        likeListener = listener;
    }

    /**
     * One listener serves both the avatar and the name.
     */
    public void setUserClick(OnClickListener listener) {
        avatarImage.setOnClickListener(listener);
        nameText.setOnClickListener(listener);
    }

    private void showLike() {
        // Only isgood 1 draws the selected icon; every other value draws the unliked one.
        likeImage.setImageResource(data.isgood == 1 ? R.drawable.icon_dy_like_select : R.mipmap.icon_dynamic_unlike);
        likeCountText.setText(String.valueOf(data.goodNum));
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel, as in the other bars.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
