/*
 * Connects the fields of a ChatRoomHeadView to views in a source hierarchy and clears them again.
 * The constructor resolves twenty resource ids under source and casts each to the field's declared
 * type, covering the room info area, names, ids, counters, rank strip, tip text, host seat, user
 * list container and step views. unbind nulls the same fields and forgets the target. Only the
 * two-argument constructor exists, so callers must always pass the root view to search.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.live.widget.ChangeTextView;
import com.cybetra.yami.ui.live.widget.NumberRunningTextView;

public class ChatRoomHeadView_ViewBinding implements Unbinder {

    private ChatRoomHeadView target;

    @UiThread
    public ChatRoomHeadView_ViewBinding(ChatRoomHeadView target, View source) {
        // Stored so unbind can clear the fields; after unbind it is null, and a repeat call
        // throws.
        this.target = target;
        target.vStatue = Utils.findRequiredViewAsType(source, R.id.v_statue, "field 'vStatue'", ImageView.class);
        // roomInfoView is looked up without a type check, so any View found under this id is
        // accepted.
        target.roomInfoView = Utils.findRequiredView(source, R.id.live_bg, "field 'roomInfoView'");
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvLiveId = Utils.findRequiredViewAsType(source, R.id.tv_liveId, "field 'tvLiveId'", TextView.class);
        target.tvHotNumber = Utils.findRequiredViewAsType(source, R.id.tv_hot_number, "field 'tvHotNumber'", TextView.class);
        target.follows = Utils.findRequiredViewAsType(source, R.id.follows, "field 'follows'", TextView.class);
        // This id comes from a different R class than the others, but the lookup still searches
        // the same source hierarchy, so the layout must contain a view with that id.
        target.ivClose = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.followAnimation = Utils.findRequiredViewAsType(source, R.id.followAnimation, "field 'followAnimation'", ImageView.class);
        // A type mismatch fails at binding with an exception naming 'rrRank'; for example, a plain
        // view placed under this id instead of a RoomRankView triggers it.
        target.rrRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'rrRank'", RoomRankView.class);
        // Typed only as ViewGroup, so any layout container under this id satisfies the lookup.
        target.mShimmerWavesView = Utils.findRequiredViewAsType(source, R.id.shimmer_waves_view, "field 'mShimmerWavesView'", ViewGroup.class);
        target.tvDyLhHint = Utils.findRequiredViewAsType(source, R.id.tv_dy_lh_hint, "field 'tvDyLhHint'", ChangeTextView.class);
        target.tvRoomTopic = Utils.findRequiredViewAsType(source, R.id.tv_room_topic, "field 'tvRoomTopic'", TextView.class);
        target.clHeadView = Utils.findRequiredViewAsType(source, R.id.clHeadView, "field 'clHeadView'", ConstraintLayout.class);
        target.ivUserHeadFrameUrl = Utils.findRequiredViewAsType(source, R.id.iv_user_headFrameUrl, "field 'ivUserHeadFrameUrl'", ImageView.class);
        target.tvLhNumber = Utils.findRequiredViewAsType(source, R.id.tv_lh_number, "field 'tvLhNumber'", NumberRunningTextView.class);
        target.micPresideUser = Utils.findRequiredViewAsType(source, R.id.micPresideUser, "field 'micPresideUser'", CRMicUserView.class);
        target.flUserListContainer = Utils.findRequiredViewAsType(source, R.id.fl_user_list_container, "field 'flUserListContainer'", FrameLayout.class);
        target.crStepView = Utils.findRequiredViewAsType(source, R.id.crStepView, "field 'crStepView'", CRStepView.class);
        target.mWeddingStepView = Utils.findRequiredViewAsType(source, R.id.wedding_step_view, "field 'mWeddingStepView'", WeddingStepView.class);
        target.mImgSpecialNumber = Utils.findRequiredViewAsType(source, R.id.img_special_number, "field 'mImgSpecialNumber'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and then nulling the field makes the binding single-use: a second
        // unbind sees null and throws IllegalStateException.
        ChatRoomHeadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vStatue = null;
        target.roomInfoView = null;
        target.tvUserName = null;
        target.tvLiveId = null;
        target.tvHotNumber = null;
        target.follows = null;
        target.ivClose = null;
        target.followAnimation = null;
        target.rrRank = null;
        target.mShimmerWavesView = null;
        target.tvDyLhHint = null;
        target.tvRoomTopic = null;
        target.clHeadView = null;
        target.ivUserHeadFrameUrl = null;
        target.tvLhNumber = null;
        target.micPresideUser = null;
        target.flUserListContainer = null;
        target.crStepView = null;
        target.mWeddingStepView = null;
        target.mImgSpecialNumber = null;
    }
}
