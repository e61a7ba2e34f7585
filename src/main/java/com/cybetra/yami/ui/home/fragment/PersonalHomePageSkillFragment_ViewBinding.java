/*
 * Ties the skill tab's six views to the fragment: the skill list and its layout, the sound card
 * layout and its RadiusImageView, and two base views. The constructor finds each view by id under
 * source, and unbind clears them.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.garrolia.pick.core.widget.radius.RadiusImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class PersonalHomePageSkillFragment_ViewBinding implements Unbinder {
  private PersonalHomePageSkillFragment target;

  @UiThread
  public PersonalHomePageSkillFragment_ViewBinding(PersonalHomePageSkillFragment target, View source) {
    this.target = target;

    // These six ids and field names are the same as the first six bound for the info tab, so both
    // layouts must keep them with the same view types.
    target.mExpertSkillLy = Utils.findRequiredViewAsType(source, R.id.expert_skill_ly, "field 'mExpertSkillLy'", LinearLayout.class);
    target.mExpertSkillRv = Utils.findRequiredViewAsType(source, R.id.expert_skill_rv, "field 'mExpertSkillRv'", RecyclerView.class);
    target.mSoundIdentifcationLy = Utils.findRequiredViewAsType(source, R.id.sound_identification, "field 'mSoundIdentifcationLy'", LinearLayout.class);
    target.mSoundIdentificationIv = Utils.findRequiredViewAsType(source, R.id.sound_identification_iv, "field 'mSoundIdentificationIv'", RadiusImageView.class);
    target.mViewExpertSkillBase = Utils.findRequiredViewAsType(source, R.id.view_expert_skill_base, "field 'mViewExpertSkillBase'", View.class);
    target.mViewSoundIdentificationBase = Utils.findRequiredViewAsType(source, R.id.view_sound_identification_base, "field 'mViewSoundIdentificationBase'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    // Subclasses that override unbind must call this one.
    PersonalHomePageSkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpertSkillLy = null;
    target.mExpertSkillRv = null;
    target.mSoundIdentifcationLy = null;
    target.mSoundIdentificationIv = null;
    target.mViewExpertSkillBase = null;
    target.mViewSoundIdentificationBase = null;
  }
}
