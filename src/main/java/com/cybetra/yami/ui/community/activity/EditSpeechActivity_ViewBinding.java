/*
 * Wires EditSpeechActivity to its layout in the ButterKnife pattern. The constructor finds each
 * required view under the source view and stores it in the activity's package-private fields. For
 * the seven clickable ids it also keeps the view here and installs a debouncing listener that
 * forwards to onViewClicked. unbind reverses this: it nulls the activity's fields and detaches the
 * listeners, and it may be called only once.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.ui.AddPictureView;
import com.cybetra.yami.ui.community.ui.EmojiView;
import com.cybetra.yami.ui.community.ui.RecordView;
import com.cybetra.yami.ui.community.ui.SubmitVideoView;
import com.cybetra.yami.ui.community.ui.SubmitVoice;
import com.cybetra.yami.ui.community.ui.SwitchKeyboardView;

public class EditSpeechActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private EditSpeechActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including ll_add_video and
   * layout_skill, which have no field in the activity.
   */
  private View llAddPictureView;

  private View llAddVoiceView;

  private View tvSubmitView;

  private View imgBackView;

  private View imageCloseView;

  private View llAddVideoView;

  private View layoutSkillView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public EditSpeechActivity_ViewBinding(EditSpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSpeechActivity_ViewBinding(final EditSpeechActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field description if the id is missing or the view has
    // the wrong type.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_content_tip, "field 'tvTip'", TextView.class);
    target.viewAddPicture = Utils.findRequiredViewAsType(source, R.id.view_add_picture, "field 'viewAddPicture'", AddPictureView.class);
    // Found and cast in two steps because the same view also needs a click listener; the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_add_picture, "field 'llAddPicture' and method 'onViewClicked'");
    target.llAddPicture = Utils.castView(view, R.id.ll_add_picture, "field 'llAddPicture'", LinearLayout.class);
    llAddPictureView = view;
    // Repeated clicks are filtered here before reaching onViewClicked, which applies its own
    // isFastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_voice, "field 'llAddVoice' and method 'onViewClicked'");
    target.llAddVoice = Utils.castView(view, R.id.ll_add_voice, "field 'llAddVoice'", LinearLayout.class);
    llAddVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChoseType = Utils.findRequiredViewAsType(source, R.id.ll_chose_type, "field 'llChoseType'", LinearLayout.class);
    target.viewRecord = Utils.findRequiredViewAsType(source, R.id.view_record, "field 'viewRecord'", RecordView.class);
    target.viewSubmitVoice = Utils.findRequiredViewAsType(source, R.id.view_submit_voice, "field 'viewSubmitVoice'", SubmitVoice.class);
    target.viewSubmitVideo = Utils.findRequiredViewAsType(source, R.id.view_submit_video, "field 'viewSubmitVideo'", SubmitVideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgChoseTip = Utils.findRequiredViewAsType(source, R.id.img_chose_tip, "field 'imgChoseTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", SwitchKeyboardView.class);
    // This id comes from a different R class than the rest of the layout.
    target.viewEmoji = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.view_emoji, "field 'viewEmoji'", EmojiView.class);
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onViewClicked'");
    target.mImageClose = Utils.castView(view, R.id.image_close, "field 'mImageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_skill, "field 'mCardView'", CardView.class);
    // Only a listener is installed here, since the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_add_video, "method 'onViewClicked'");
    llAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_skill, "method 'onViewClicked'");
    layoutSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called a second time. Nulling target first makes any later call fail at the check.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditSpeechActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding references to the views after unbinding.
    target.tvTip = null;
    target.viewAddPicture = null;
    target.llAddPicture = null;
    target.llAddVoice = null;
    target.llChoseType = null;
    target.viewRecord = null;
    target.viewSubmitVoice = null;
    target.viewSubmitVideo = null;
    target.tvSubmit = null;
    target.etContent = null;
    target.imgChoseTip = null;
    target.imgBack = null;
    target.viewKeyboard = null;
    target.viewEmoji = null;
    target.mImageIcon = null;
    target.mTextName = null;
    target.mImageClose = null;
    target.mCardView = null;

    // Listeners are removed so the views no longer reference the activity through the forwarding
    // callbacks.
    llAddPictureView.setOnClickListener(null);
    llAddPictureView = null;
    llAddVoiceView.setOnClickListener(null);
    llAddVoiceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    llAddVideoView.setOnClickListener(null);
    llAddVideoView = null;
    layoutSkillView.setOnClickListener(null);
    layoutSkillView = null;
  }
}
