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

/**
 * Binds one blocked-user row: avatar, nickname, sex and age badge, levels, time added and a remove
 * button.
 */
class BlackUserAdapter extends BaseQuickAdapter<BlackUserBean, BaseViewHolder> {
  final BlackListActivity activity;

  BlackUserAdapter(BlackListActivity activity, int i) {
    super(i);
    this.activity = activity;
  }

  @Override // com.chad.library.adapter.base.BaseQuickAdapter
  protected void convert(BaseViewHolder baseViewHolder, BlackUserBean blackUserBean) {
    // Only sex "1" counts as male. Any other value, including null, selects the female icons and
    // backgrounds.
    final boolean equals = TextUtils.equals("1", blackUserBean.sex);
    final ImageView imageView = (CircleImageView) baseViewHolder.getView(R.id.img_avatar);
    // The placeholder and error images both follow the same sex choice. Both branches resolve to
    // the same icon for a given sex.
    ImageLoader.loadImage(imageView, blackUserBean.headPortraitUrl, !equals ? R.mipmap.icon_woman : R.mipmap.icon_man, equals ? R.mipmap.icon_man : R.mipmap.icon_woman, 90);
    // A new listener is built on every bind and captures this row's bean, so a recycled view
    // always acts on the user it currently shows.
    imageView.setOnClickListener(new BlackUserAvatarClickListener(this, blackUserBean));
    ((TextView) baseViewHolder.getView(R.id.nick_name_tv)).setText("" + blackUserBean.nickName);
    LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.sex_ly);
    ((ImageView) baseViewHolder.getView(R.id.sex_iv)).setImageResource(equals ? R.drawable.man_icon : R.drawable.iv_woman_icon);
    ((TextView) baseViewHolder.getView(R.id.sex_tv)).setText("" + blackUserBean.age);
    linearLayout.setBackgroundResource(equals ? R.drawable.man_label_bg : R.drawable.weman_label_bg);
    ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.live_label_iv);
    ImageView imageView3 = (ImageView) baseViewHolder.getView(R.id.anchor_label_iv);
    LinearLayout linearLayout2 = (LinearLayout) baseViewHolder.getView(R.id.live_level_ly);
    TextView textView = (TextView) baseViewHolder.getView(R.id.live_level_tv);
    LinearLayout linearLayout3 = (LinearLayout) baseViewHolder.getView(R.id.user_level_ly);
    TextView textView2 = (TextView) baseViewHolder.getView(R.id.user_level_tv);
    int i = blackUserBean.customerLevel;
    linearLayout3.setBackground(LevelDrawableUtils.getUserLevelBackground(i));
    textView2.setText(String.valueOf(i));
    // Only anchorStatus 2 shows the live badge and anchor level. Only vstatus 2 shows the anchor
    // badge.
    boolean z = blackUserBean.anchorStatus == 2;
    boolean z2 = blackUserBean.vstatus == 2;
    if (z) {
      imageView2.setVisibility(0);
      linearLayout2.setVisibility(0);
      textView.setVisibility(0);
      int i2 = blackUserBean.anchorLevel;
      // If resources are null, the anchor level views are still made visible but keep their
      // previous background and text.
      if (this.activity.getResources() != null) {
        linearLayout2.setBackground(this.activity.getResources().getDrawable(LevelDrawableUtils.getAnchorLevelBackgroundRes(i2)));
        textView.setText(String.valueOf(i2));
      }
    } else {
      // These views are set to GONE (8), not invisible, so hidden badges take no space. Both
      // branches set visibility because rows are recycled.
      imageView2.setVisibility(8);
      linearLayout2.setVisibility(8);
      textView.setVisibility(8);
    }
    if (z2) {
      imageView3.setVisibility(0);
    } else {
      imageView3.setVisibility(8);
    }
    ((TextView) baseViewHolder.getView(R.id.add_time_tv)).setText(this.activity.formatTime(blackUserBean.createTime));
    View view = baseViewHolder.getView(R.id.remove_from_list_tv);
    BlackUserRemoveClickListener removeClickListener = new BlackUserRemoveClickListener(this, blackUserBean);
    view.setOnClickListener(removeClickListener);
  }
}
