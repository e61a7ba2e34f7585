/*
 * Builds the whole header in code as a vertical LinearLayout, in constructor order: avatar box,
 * nickname, id, online state, noble title, follow button, room entry, skill tip. The page calls
 * the setters as each piece of data arrives. followStatus and isSelf persist between calls because
 * setCustomerHome and showSkillMessage read them. The room entry pulses with an alpha animator
 * that the page stops when it pauses.
 */
package com.cybetra.yami.ui.home.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.model.NobleWearInfo;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.user.bean.UserSkillMessageInfoBean;

/**
 * Header of the personal page: avatar with its pendant, nickname, id, online state, noble
 * title, the follow button, the "find TA" entry into the room the user is in, and the skill tip
 * shown on one's own page.
 */
public class PersonalHomeHeaderView extends LinearLayout {
    private final ImageView avatarView;
    private final ImageView pendantView;
    private final TextView nickNameView;
    private final TextView idView;
    private final TextView onlineView;
    private final TextView nobleView;
    private final TextView likeView;
    private final LinearLayout followView;
    private final ImageView followAvatarView;
    private final TextView skillTipView;
    private String followStatus;
    private boolean isSelf;
    private ObjectAnimator followAnimator;

    public PersonalHomeHeaderView(Context context) {
        this(context, null);
    }

    public PersonalHomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = DensityUtils.dp2px(context, 16);
        setPadding(pad, pad, pad, pad);

        FrameLayout avatarBox = new FrameLayout(context);
        avatarView = new ImageView(context);
        avatarView.setImageResource(R.drawable.icon_default_head);
        // The 72dp avatar sits centred in a 90dp box. The pendant is added after it, so it is
        // drawn on top and overhangs the avatar by 9dp on each side.
        avatarBox.addView(avatarView, new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 72), DensityUtils.dp2px(context, 72), Gravity.CENTER));
        pendantView = new ImageView(context);
        avatarBox.addView(pendantView, new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 90), DensityUtils.dp2px(context, 90), Gravity.CENTER));
        addView(avatarBox, new LayoutParams(DensityUtils.dp2px(context, 90), DensityUtils.dp2px(context, 90)));

        nickNameView = text(context, 18, Color.BLACK);
        idView = text(context, 12, Color.GRAY);
        onlineView = text(context, 12, Color.GRAY);
        nobleView = text(context, 12, Color.parseColor("#FF9800"));
        nobleView.setVisibility(GONE);

        likeView = text(context, 14, Color.WHITE);
        likeView.setBackgroundColor(Color.parseColor("#FF5C8A"));
        likeView.setPadding(DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, 6));

        followView = new LinearLayout(context);
        followView.setGravity(Gravity.CENTER_VERTICAL);
        followAvatarView = new ImageView(context);
        followView.addView(followAvatarView, new LayoutParams(DensityUtils.dp2px(context, 24), DensityUtils.dp2px(context, 24)));
        TextView followText = new TextView(context);
        followText.setText("找TA");
        followView.addView(followText);
        followView.setVisibility(GONE);
        addView(followView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        skillTipView = text(context, 12, Color.parseColor("#8861FF"));
        skillTipView.setVisibility(GONE);
    }

    /**
     * Also adds the view to this layout, so the order of calls in the constructor is the order on
     * screen.
     */
    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
        // The follow button is hidden on one's own page and shown on anyone else's.
        likeView.setVisibility(isSelf ? GONE : VISIBLE);
    }

    public void setCustomerHome(CustomerHomeBean bean) {
        nickNameView.setText(bean.nickName);
        idView.setText("ID:" + (bean.customerAppId == null ? "" : bean.customerAppId));
        if (!TextUtils.isEmpty(bean.headPortraitUrl)) {
            Glide.with(avatarView).load(bean.headPortraitUrl).into(avatarView);
        }
        // A server attentionStatus of 1 maps to "2" (following) and any other value maps to "1".
        // With no status in the bean, the last stored status is kept, defaulting to "1"; for
        // example, after setFollowStatus("2") a bean with a null status still shows 已关注.
        updateFollowButton(bean.attentionStatus != null ? (bean.attentionStatus.intValue() == 1 ? "2" : "1")
                : (followStatus != null ? followStatus : "1"));
    }

    public void setAvatarPendant(String url) {
        if (TextUtils.isEmpty(url)) {
            // Clears the image so the previous user's pendant does not stay when the new user has
            // none.
            pendantView.setImageDrawable(null);
        } else {
            Glide.with(pendantView).load(url).into(pendantView);
        }
    }

    public void setNobleWearInfo(NobleWearInfo info) {
        // A level of zero or below hides the title even when a name is present.
        if (info != null && info.getLevel() > 0) {
            nobleView.setText(info.getName());
            nobleView.setVisibility(VISIBLE);
        } else {
            nobleView.setVisibility(GONE);
        }
    }

    /** 1 online, anything else offline. */
    public void setOnlineStatus(Integer status) {
        onlineView.setText(status != null && status == 1 ? "在线" : "离线");
    }

    public void setFollowStatus(String status) {
        // Only stores the status; the button changes at the next setCustomerHome or
        // updateFollowButton.
        followStatus = status;
    }

    /** "2" means the viewer follows this user. */
    public void updateFollowButton(String status) {
        followStatus = status;
        // Any other value, null included, shows 关注 with the pink background.
        boolean following = "2".equals(status);
        likeView.setText(following ? "已关注" : "关注");
        likeView.setBackgroundColor(following ? Color.LTGRAY : Color.parseColor("#FF5C8A"));
    }

    public void setLikeListener(View.OnClickListener listener) {
        likeView.setOnClickListener(listener);
    }

    public void setFollowView(String headPortraitUrl, int sex) {
        if (!TextUtils.isEmpty(headPortraitUrl)) {
            Glide.with(followAvatarView).load(headPortraitUrl).into(followAvatarView);
        } else {
            // With no picture, sex 1 gets the male icon and every other value the female icon.
            followAvatarView.setImageResource(sex == 1 ? R.drawable.ic_male : R.drawable.ic_female);
        }
    }

    public void setFollowVisibity(int visibility) {
        followView.setVisibility(visibility);
        if (visibility == VISIBLE) {
            if (followAnimator == null) {
                // Built once and reused. Each run goes 1 to 0.5 to 1 in 1.5 s and repeats twice
                // more, giving three pulses over 4.5 s.
                followAnimator = ObjectAnimator.ofFloat(followView, "alpha", 1f, 0.5f, 1f);
                followAnimator.setDuration(1500);
                followAnimator.setRepeatCount(2);
            }
            followAnimator.start();
        } else if (followAnimator != null) {
            // Cancel leaves alpha where the pulse stopped; the next start begins again from 1.
            followAnimator.cancel();
        }
    }

    public void setFollowListenerListener(View.OnClickListener listener) {
        followView.setOnClickListener(listener);
    }

    public void showSkillMessage(UserSkillMessageInfoBean info, View.OnClickListener listener) {
        skillTipView.setText("完善技能信息，开始接单 >");
        // Reads isSelf at the time of the call, so setIsSelf must run first for the tip to show on
        // one's own page.
        skillTipView.setVisibility(isSelf ? VISIBLE : GONE);
        skillTipView.setOnClickListener(listener);
    }

    /** A new profile is on its way: the room entry and the skill tip wait for their data again. */
    public void refresh() {
        setFollowVisibity(GONE);
        skillTipView.setVisibility(GONE);
    }

    public void onPagePause() {
        if (followAnimator != null) {
            // Stops only the pulse; the room entry stays visible, and a later
            // setFollowVisibity(VISIBLE) starts the pulse again.
            followAnimator.cancel();
        }
    }
}
