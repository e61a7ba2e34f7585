/*
 * Binds UserVoiceTaskDetailsActivity's views. The constructor finds each required view under the
 * given root, casts it into an activity field and attaches three click listeners, and unbind
 * reverses all of this. Utils.findRequiredView throws when an id is missing from the layout,
 * naming the field or method in its message. The three clickable views are also kept here so
 * unbind can detach their listeners after the activity fields are nulled, and each instance allows
 * a single unbind.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybetra.yami.R;

/**
 * 用户任务详情页 view 绑定层
 */
public class UserVoiceTaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here means the bindings were
     * already released.
     */
    private UserVoiceTaskDetailsActivity activity;
    private View reloadAvatarView;
    private View skillApplyView;
    private View leftActionView;

    @UiThread
    public UserVoiceTaskDetailsActivity_ViewBinding(UserVoiceTaskDetailsActivity activity) {
        // Uses the window's decor view as the root, so every id must be found somewhere in the
        // activity's window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public UserVoiceTaskDetailsActivity_ViewBinding(UserVoiceTaskDetailsActivity activity, View view) {
        this.activity = activity;
        // Each clickable view is looked up once as a plain View, then cast into its field and
        // stored here. The same reference gets the listener and is later cleared by unbind.
        View view1 = Utils.findRequiredView(view, R.id.txt_reload_avatar, "field 'mBtnLoadAvatar' and method 'onClick'");
        activity.mBtnLoadAvatar = Utils.castView(view1, R.id.txt_reload_avatar, "field 'mBtnLoadAvatar'", TextView.class);
        reloadAvatarView = view1;
        view1.setOnClickListener(new ReloadAvatarClickListener(this, activity));
        View view2 = Utils.findRequiredView(view, R.id.txt_skill_apply, "field 'mBtnSkillAppley' and method 'onClick'");
        activity.mBtnSkillAppley = Utils.castView(view2, R.id.txt_skill_apply, "field 'mBtnSkillAppley'", TextView.class);
        skillApplyView = view2;
        view2.setOnClickListener(new SkillApplyClickListener(this, activity));
        activity.mImgTagTaskAvatar = Utils.findRequiredViewAsType(view, R.id.img_task1, "field 'mImgTagTaskAvatar'", ImageView.class);
        activity.mImgTagTaskSkill = Utils.findRequiredViewAsType(view, R.id.img_task2, "field 'mImgTagTaskSkill'", ImageView.class);
        activity.mTxtTagTaskAvatar = Utils.findRequiredViewAsType(view, R.id.txt_tag_task1, "field 'mTxtTagTaskAvatar'", TextView.class);
        activity.mTxtTagTaskSkill = Utils.findRequiredViewAsType(view, R.id.txt_tag_task2, "field 'mTxtTagTaskSkill'", TextView.class);
        activity.mImgTaskStatusAvatar = Utils.findRequiredViewAsType(view, R.id.img_task_avatar_check_status, "field 'mImgTaskStatusAvatar'", ImageView.class);
        activity.mImgTaskStatusSkill = Utils.findRequiredViewAsType(view, R.id.img_task_skill_apply_check_status, "field 'mImgTaskStatusSkill'", ImageView.class);
        activity.mViewProgressAvatar = Utils.findRequiredView(view, R.id.view_line_task1, "field 'mViewProgressAvatar'");
        activity.mViewProgressSkill = Utils.findRequiredView(view, R.id.view_line_task2, "field 'mViewProgressSkill'");
        activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, com.hhd.qmgame.R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The iv_left_action_img view only gets a listener. No activity field holds it, so only
        // this binding can detach it.
        leftActionView = Utils.findRequiredView(view, R.id.iv_left_action_img, "method 'onClick'");
        leftActionView.setOnClickListener(new LeftActionClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserVoiceTaskDetailsActivity activity = this.activity;
        if (activity == null) {
            // A second unbind throws rather than doing nothing, because the first call already
            // nulled this.activity.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mBtnLoadAvatar = null;
            activity.mBtnSkillAppley = null;
            activity.mImgTagTaskAvatar = null;
            activity.mImgTagTaskSkill = null;
            activity.mTxtTagTaskAvatar = null;
            activity.mTxtTagTaskSkill = null;
            activity.mImgTaskStatusAvatar = null;
            activity.mImgTaskStatusSkill = null;
            activity.mViewProgressAvatar = null;
            activity.mViewProgressSkill = null;
            activity.mSmartRefreshLayout = null;
            // Setting each listener to null detaches the click handlers created in the constructor
            // before this binding drops its view references.
            reloadAvatarView.setOnClickListener(null);
            reloadAvatarView = null;
            skillApplyView.setOnClickListener(null);
            skillApplyView = null;
            leftActionView.setOnClickListener(null);
            leftActionView = null;
        }
    }
}
