/*
 * Binds the detail activity's view fields to the views in its layout and sends clicks on three of
 * those views to the activity's onClick; unbind undoes both. The one-argument constructor searches
 * the whole window and hands over to the two-argument one. That constructor fills every field in
 * turn and keeps the three clicked views in view1 to view3 so that unbind can detach their
 * listeners. unbind is meant to run once, after construction; a second call throws.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.nine.NineGridImageView;
import com.cybetra.yami.ui.community.ui.InputCommentEmojiView;
import com.cybetra.yami.ui.community.widget.DynamicVoicePlayView;
import com.cybetra.yami.ui.community.widget.TouchNestedScrollView;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how unbind detects that it has already run.
   */
  private DynamicDetailsNewActivity target;
  /**
   * view1 to view3 hold the avatar, nickname and ll_label views, which carry click listeners, so
   * unbind can clear them.
   */
  private View view1;
  private View view2;
  private View view3;

  @UiThread
  public DynamicDetailsNewActivity_ViewBinding(DynamicDetailsNewActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsNewActivity_ViewBinding(final DynamicDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text only names the field in that error.
    target.anim_heart_iv = Utils.findRequiredViewAsType(source, R.id.anim_heart_iv, "field 'anim_heart_iv'", ImageView.class);
    // Field names and ids need not match: this field is filled from img_avatar, and a search for
    // the field by its id must use that id.
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'userAvatarIv'", DynamicImageView.class);
    target.txt_nick_name = Utils.findRequiredViewAsType(source, R.id.txt_nick_name, "field 'txt_nick_name'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'levelLayout'", LinearLayout.class);
    target.ivSaleLabel = Utils.findRequiredViewAsType(source, R.id.sale_label_iv, "field 'ivSaleLabel'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.gender_ly, "field 'genderLayout'", LinearLayout.class);
    target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'txtFollow'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
    target.iv_isgood = Utils.findRequiredViewAsType(source, R.id.iv_isgood, "field 'iv_isgood'", ImageView.class);
    target.tvReplynum = Utils.findRequiredViewAsType(source, R.id.tv_replynum, "field 'tvReplynum'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publishtime, "field 'tvPublishTime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.lineSkill = Utils.findRequiredViewAsType(source, R.id.line_skill, "field 'lineSkill'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.lineNone = Utils.findRequiredViewAsType(source, R.id.line_none, "field 'lineNone'", LinearLayout.class);
    target.iv_reply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'iv_reply'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.img_user_anchor = Utils.findRequiredViewAsType(source, R.id.img_user_anchor, "field 'img_user_anchor'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_v = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'img_v'", ImageView.class);
    // A CardView bound from the videoLayout id, so its type differs from the name the field
    // carries.
    target.sampleVideo = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'sampleVideo'", CardView.class);
    target.tvAllp = Utils.findRequiredViewAsType(source, R.id.tv_allp, "field 'tvAllp'", TextView.class);
    target.img_live_tag = Utils.findRequiredViewAsType(source, R.id.img_live_tag, "field 'img_live_tag'", ImageView.class);
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", TouchNestedScrollView.class);
    target.inputCommentEmojiView = Utils.findRequiredViewAsType(source, R.id.icv_input, "field 'inputCommentEmojiView'", InputCommentEmojiView.class);
    target.dynamicVoicePlayView = Utils.findRequiredViewAsType(source, R.id.dynamic_voice_play_view, "field 'dynamicVoicePlayView'", DynamicVoicePlayView.class);
    target.nineGridImageView = Utils.findRequiredViewAsType(source, R.id.nine_grid_image_view, "field 'nineGridImageView'", NineGridImageView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.ivCv, "field 'cv'", ImageView.class);
    // The same avatar view is looked up again, this time for its click listener. The activity gets
    // the clicked view and has to tell the three sources apart by their ids.
    view = Utils.findRequiredView(source, R.id.img_avatar, "method 'onClick'");
    view1 = view;
    // ButterKnife's DebouncingOnClickListener drops a further click until the main thread has run
    // past the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_nick_name, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_label is bound only for clicks and fills no field; it is a different id from ll_level,
    // which fills levelLayout.
    view = Utils.findRequiredView(source, R.id.ll_label, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a repeated
    // call throws instead of clearing twice.
    DynamicDetailsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views, and any later use of
    // a field fails at once with a NullPointerException.
    target.anim_heart_iv = null;
    target.userAvatarIv = null;
    target.txt_nick_name = null;
    target.level_tv = null;
    target.levelLayout = null;
    target.ivSaleLabel = null;
    target.tvAge = null;
    target.genderLayout = null;
    target.txtFollow = null;
    target.tvDynamic = null;
    target.tvZannum = null;
    target.iv_isgood = null;
    target.tvReplynum = null;
    target.tvPublishTime = null;
    target.time = null;
    target.iv_share = null;
    target.lineSkill = null;
    target.mRecycleView = null;
    target.lineNone = null;
    target.iv_reply = null;
    target.iv_more = null;
    target.img_close = null;
    target.img_user_anchor = null;
    target.mRefreshLayout = null;
    target.img_v = null;
    target.sampleVideo = null;
    target.tvAllp = null;
    target.img_live_tag = null;
    target.nestScrollview = null;
    target.inputCommentEmojiView = null;
    target.dynamicVoicePlayView = null;
    target.nineGridImageView = null;
    target.cv = null;

    // Removing the listeners drops the anonymous classes that hold target, which would otherwise
    // keep the activity reachable through its views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
