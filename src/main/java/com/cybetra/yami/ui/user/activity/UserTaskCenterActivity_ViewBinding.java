/*
 * Binds the views of UserTaskCenterActivity's layout to its fields and attaches click listeners to
 * the four clickable views, using ButterKnife's Unbinder and Utils helpers. The constructor looks
 * up each required view by id under source and casts it, and keeps the clickable views so unbind
 * can detach their listeners. unbind may run only once: a second call throws because target has
 * already been cleared.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class UserTaskCenterActivity_ViewBinding implements Unbinder {
    private UserTaskCenterActivity target;
    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View viewBack;
    private View viewSign;
    private View viewTabRight;
    private View viewTabLeft;

    @UiThread
    public UserTaskCenterActivity_ViewBinding(UserTaskCenterActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserTaskCenterActivity_ViewBinding(final UserTaskCenterActivity target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing or the view has the wrong type; the description
        // string names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'mLlTabs'", LinearLayout.class);
        target.mRedLeft = Utils.findRequiredView(source, R.id.red_left, "field 'mRedLeft'");
        target.mRedRight = Utils.findRequiredView(source, R.id.red_right, "field 'mRedRight'");
        // tab_left both fills mTabLeft and takes a click listener, so it is found once and then
        // cast separately.
        View view = Utils.findRequiredView(source, R.id.tab_left, "field 'mTabLeft' and method 'onViewClick'");
        target.mTabLeft = Utils.castView(view, R.id.tab_left, "field 'mTabLeft'", TextView.class);
        this.viewTabLeft = view;
        view.setOnClickListener(new TaskCenterLeftTabClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.tab_right, "field 'mTabRight' and method 'onViewClick'");
        target.mTabRight = Utils.castView(view2, R.id.tab_right, "field 'mTabRight'", TextView.class);
        this.viewTabRight = view2;
        view2.setOnClickListener(new TaskCenterRightTabClickListener(this, target));
        target.mRlTabLeft = Utils.findRequiredViewAsType(source, R.id.rl_tab_left, "field 'mRlTabLeft'", RelativeLayout.class);
        target.mRlTabRight = Utils.findRequiredViewAsType(source, R.id.rl_tab_right, "field 'mRlTabRight'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_sign, "field 'mLLSign' and method 'onViewClick'");
        target.mLLSign = Utils.castView(view3, R.id.ll_sign, "field 'mLLSign'", RelativeLayout.class);
        this.viewSign = view3;
        view3.setOnClickListener(new TaskCenterSignClickListener(this, target));
        target.image_sign_no = Utils.findRequiredViewAsType(source, R.id.image_sign_no, "field 'image_sign_no'", ImageView.class);


        // The back view has no field in the activity; it is looked up only for its click handler.
        View view4 = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        this.viewBack = view4;
        view4.setOnClickListener(new TaskCenterBackClickListener(this, target));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        UserTaskCenterActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, then the activity's fields are nulled and the listeners
        // removed, so the views no longer call into the activity.
        this.target = null;
        target.mRecyclerView = null;
        target.mLlTabs = null;
        target.mRedLeft = null;
        target.mRedRight = null;
        target.mTabLeft = null;
        target.mTabRight = null;
        target.mRlTabLeft = null;
        target.mRlTabRight = null;
        target.mLLSign = null;
        target.image_sign_no = null;
        this.viewTabLeft.setOnClickListener(null);
        this.viewTabLeft = null;
        this.viewTabRight.setOnClickListener(null);
        this.viewTabRight = null;
        this.viewSign.setOnClickListener(null);
        this.viewSign = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
