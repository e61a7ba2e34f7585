/*
 * Binds the three @BindView fields of HotChatRoomDialogFragment: the constructor looks up rl_root,
 * iv_back and rl_title in the given view and fails if any is absent or of the wrong type.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class HotChatRoomDialogFragment_ViewBinding implements Unbinder {
    private HotChatRoomDialogFragment target;

    @UiThread
    public HotChatRoomDialogFragment_ViewBinding(HotChatRoomDialogFragment target, View source) {
        this.target = target;

        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotChatRoomDialogFragment target = this.target;
        // unbind works once; a second call throws IllegalStateException, because target has
        // already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRoot = null;
        target.mIvBack = null;
        target.mRlTitle = null;
    }
}
