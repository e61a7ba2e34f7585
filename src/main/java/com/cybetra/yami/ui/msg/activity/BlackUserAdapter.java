/*
 * Binds one blocked-user entry to a list row: avatar, nickname, an age tag coloured by sex, a
 * user-level badge, optional live and anchor badges, the time the entry was added, and a remove
 * action. The owning activity supplies resources and time formatting. On every bind the row's
 * avatar and remove views get new listeners. Each listener holds this adapter and the bean being
 * bound, so a click on a recycled row acts on the entry it currently shows.
 */
package com.cybetra.yami.ui.msg.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.lib_component_common.widget.CircleImageView;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.msg.bean.BlackUserBean;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

class BlackUserAdapter extends BaseQuickAdapter<BlackUserBean, BaseViewHolder> {
  /**
   * Owning screen, used for resources, for formatTime and as the context the click listeners reach
   * through this adapter.
   */
  final BlackListActivity activity;

  BlackUserAdapter(BlackListActivity activity, int layoutResId) {
    super(layoutResId);
    this.activity = activity;
  }

  @Override // com.chad.library.adapter.base.BaseQuickAdapter
  protected void convert(BaseViewHolder baseViewHolder, BlackUserBean blackUserBean) {
    // Sex arrives as a string code. Only exactly "1" counts as male, so any other value, null
    // included, gets the female avatar, icon and tag background.
    final boolean isMale = TextUtils.equals("1", blackUserBean.sex);
    final ImageView avatarView = (CircleImageView) baseViewHolder.getView(R.id.img_avatar);
    // The placeholder and the fallback image both follow the same sex choice, so a missing or
    // failed avatar still matches the tag colour.
    ImageLoader.loadImage(avatarView, blackUserBean.headPortraitUrl, !isMale ? R.mipmap.icon_woman : R.mipmap.icon_man, isMale ? R.mipmap.icon_man : R.mipmap.icon_woman, 90);
    // A new listener is made on each bind because holders are reused; it captures this row's bean
    // rather than reading from the holder later.
    avatarView.setOnClickListener(new BlackUserAvatarClickListener(this, blackUserBean));
    ((TextView) baseViewHolder.getView(R.id.nick_name_tv)).setText("" + blackUserBean.nickName);
    LinearLayout sexLayout = (LinearLayout) baseViewHolder.getView(R.id.sex_ly);
    ((ImageView) baseViewHolder.getView(R.id.sex_iv)).setImageResource(isMale ? R.drawable.man_icon : R.drawable.iv_woman_icon);
    ((TextView) baseViewHolder.getView(R.id.sex_tv)).setText("" + blackUserBean.age);
    sexLayout.setBackgroundResource(isMale ? R.drawable.man_label_bg : R.drawable.weman_label_bg);
    ImageView liveLabelView = (ImageView) baseViewHolder.getView(R.id.live_label_iv);
    ImageView anchorLabelView = (ImageView) baseViewHolder.getView(R.id.anchor_label_iv);
    LinearLayout liveLevelLayout = (LinearLayout) baseViewHolder.getView(R.id.live_level_ly);
    TextView liveLevelText = (TextView) baseViewHolder.getView(R.id.live_level_tv);
    LinearLayout userLevelLayout = (LinearLayout) baseViewHolder.getView(R.id.user_level_ly);
    TextView userLevelText = (TextView) baseViewHolder.getView(R.id.user_level_tv);
    int customerLevel = blackUserBean.customerLevel;
    // The user level is shown on every row, with its background picked by the level value.
    userLevelLayout.setBackground(LevelDrawableUtils.getUserLevelBackground(customerLevel));
    userLevelText.setText(String.valueOf(customerLevel));
    // Only the value 2 turns either badge on; any other status value hides it.
    boolean showLiveBadge = blackUserBean.anchorStatus == 2;
    boolean showAnchorBadge = blackUserBean.vstatus == 2;
    if (showLiveBadge) {
      liveLabelView.setVisibility(View.VISIBLE);
      liveLevelLayout.setVisibility(View.VISIBLE);
      liveLevelText.setVisibility(View.VISIBLE);
      int anchorLevel = blackUserBean.anchorLevel;
      // The anchor-level background and number are set only when the activity can supply
      // resources.
      if (this.activity.getResources() != null) {
        liveLevelLayout.setBackground(this.activity.getResources().getDrawable(LevelDrawableUtils.getAnchorLevelBackgroundRes(anchorLevel)));
        liveLevelText.setText(String.valueOf(anchorLevel));
      }
    } else {
      // These views are set to GONE, not invisible, so hidden badges take no space. Both
      // branches set visibility because rows are recycled.
      liveLabelView.setVisibility(View.GONE);
      liveLevelLayout.setVisibility(View.GONE);
      liveLevelText.setVisibility(View.GONE);
    }
    if (showAnchorBadge) {
      anchorLabelView.setVisibility(View.VISIBLE);
    } else {
      anchorLabelView.setVisibility(View.GONE);
    }
    ((TextView) baseViewHolder.getView(R.id.add_time_tv)).setText(this.activity.formatTime(blackUserBean.createTime));
    View removeView = baseViewHolder.getView(R.id.remove_from_list_tv);
    // Like the avatar listener, this one captures the bean so removal targets this row's entry.
    BlackUserRemoveClickListener removeClickListener = new BlackUserRemoveClickListener(this, blackUserBean);
    removeView.setOnClickListener(removeClickListener);
  }
}
