/*
 * Connects the avatar manager's fields and clicks to its layout. The constructor looks up each
 * required view in the given root, casts it and stores it in the activity's fields. It also sets
 * click listeners on the save, cancel and edit views and keeps those views. unbind later uses them
 * to null the activity's fields, detach the listeners and drop the references; a second call
 * throws.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;

import pl.droidsonroids.gif.GifImageView;

public class UserAvatarManagerActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the binding as already cleared.
     */
    private UserAvatarManagerActivity target;

    private View editView;

    private View saveView;

    private View cancelView;

    @UiThread
    public UserAvatarManagerActivity_ViewBinding(UserAvatarManagerActivity target) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAvatarManagerActivity_ViewBinding(final UserAvatarManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mRecyclerViewAvatar = Utils.findRequiredViewAsType(source, R.id.recycler_view_avatar, "field 'mRecyclerViewAvatar'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", DynamicImageView.class);
        target.mTxtAvatarNumber = Utils.findRequiredViewAsType(source, R.id.txt_avatar_number, "field 'mTxtAvatarNumber'", TextView.class);
        target.mImgMyPendant = Utils.findRequiredViewAsType(source, R.id.img_avatar_pendant, "field 'mImgMyPendant'", GifImageView.class);
        target.mLayoutEmptyView = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.layout_empty_view, "field 'mLayoutEmptyView'", ConstraintLayout.class);
        // txt_save is both a bound field and a click target, so one lookup feeds the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.txt_save, "field 'mTxtSave' and method 'onViewClick'");
        target.mTxtSave = Utils.castView(view, R.id.txt_save, "field 'mTxtSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new AvatarSaveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClick'");
        cancelView = view;
        view.setOnClickListener(new AvatarCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.constraint_layout_edit, "method 'onViewClick'");
        editView = view;
        view.setOnClickListener(new AvatarEditClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAvatarManagerActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewAvatar = null;
        target.mSmartRefreshLayout = null;
        target.mImgAvatar = null;
        target.mTxtAvatarNumber = null;
        target.mImgMyPendant = null;
        target.mLayoutEmptyView = null;
        target.mTxtSave = null;

        // Detaching each listener drops its hold on this binding and the activity before the view
        // references are released.
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
