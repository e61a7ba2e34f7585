/*
 * Butter Knife binding for MainGameFragment: the constructor looks up seven views in the inflated
 * layout by id and assigns them to the fragment's fields, and unbind sets those fields back to
 * null so the fragment no longer holds them. avatarView is not bound here because the fragment
 * assigns it itself.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class MainGameFragment_ViewBinding implements Unbinder {

    private MainGameFragment target;

    @UiThread
    public MainGameFragment_ViewBinding(MainGameFragment target, View source) {
        this.target = target;
        // Throws if the id is missing or the view has another type; the description string names
        // the field in that error.
        target.homeGameList = Utils.findRequiredViewAsType(source, R.id.homeGameList, "field 'homeGameList'", RecyclerView.class);
        target.tvGameRooms = Utils.findRequiredViewAsType(source, R.id.tvGameRooms, "field 'tvGameRooms'", TextView.class);
        target.homeTopModelList = Utils.findRequiredViewAsType(source, R.id.homeTopModelList, "field 'homeTopModelList'", ConstraintLayout.class);
        target.mTtTextView = Utils.findRequiredViewAsType(source, R.id.tv_tt_content, "field 'mTtTextView'", TextView.class);
        target.mRlTtContent = Utils.findRequiredViewAsType(source, R.id.rl_tt_content, "field 'mRlTtContent'", LinearLayout.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", ConstraintLayout.class);
        target.ivSanJiao = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao, "field 'ivSanJiao'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainGameFragment target = this.target;
        // A second unbind throws, because the first one cleared target before nulling the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.homeGameList = null;
            target.tvGameRooms = null;
            target.homeTopModelList = null;
            target.mTtTextView = null;
            target.mRlTtContent = null;
            target.mRlContent = null;
            target.ivSanJiao = null;
        }
    }
}
