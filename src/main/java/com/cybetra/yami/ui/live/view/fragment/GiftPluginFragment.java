/*
 * Supplies the live-room versions of the hooks a ChatRoomGiftPluginFragment asks for: isLiveRoom
 * answers true, and each listener factory returns a new listener built around this fragment. After
 * the parent builds its pagers, onPagersBuilt copies both pager adapters into this class's own
 * fields. The package-private methods at the end only forward to the parent's methods, giving the
 * listeners in this package short names to call.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The gift panel of a live room: the party room's panel (one copy of the panel) with the live
 * room's own listeners and names; its gifts go to the anchor as live gifts.
 */
public class GiftPluginFragment extends ChatRoomGiftPluginFragment {
    GiftPagerAdapter giftAdapter;
    GiftPagerAdapter propAdapter;

    /**
     * The room id goes into the arguments bundle rather than a field, so it is still there when
     * the system recreates the fragment from its saved state.
     */
    public static GiftPluginFragment newInstance(String roomId) {
        GiftPluginFragment fragment = new GiftPluginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isLiveRoom() {
        return true;
    }

    @Override
    void onPagersBuilt() {
        giftAdapter = giftPagerAdapter;
        propAdapter = propPagerAdapter;
    }

    @Override
    View.OnClickListener bagClickListener() {
        return new GiftBagClickListener(this);
    }

    @Override
    View.OnClickListener closeClickListener() {
        return new GiftPluginBackClickListener(this);
    }

    @Override
    View.OnClickListener outsideClickListener() {
        return new GiftPluginClickListener(this);
    }

    @Override
    View.OnClickListener countClickListener(View countView) {
        return new GiftSendButtonClickListener(this, countView);
    }

    @Override
    View.OnClickListener bagSendClickListener() {
        return new GiftSendClickListener(this);
    }

    @Override
    View.OnClickListener rechargeClickListener() {
        return new GiftRechargeClickListener(this);
    }

    @Override
    View.OnClickListener typeTabClickListener(TextView tab, List<String> types, int index) {
        return new GiftTypeTabClickListener(this, tab, types, index);
    }

    @Override
    ViewPager.OnPageChangeListener giftPageListener() {
        return new GiftTypePageChangeListener(this);
    }

    @Override
    ViewPager.OnPageChangeListener propPageListener() {
        return new GiftPropPageChangeListener(this);
    }

    @Override
    PopupWindow.OnDismissListener countPopupDismissListener() {
        return new GiftPluginDismissListener(this);
    }

    @Override
    Animation.AnimationListener panelAnimationListener() {
        return new GiftPluginAnimationListener(this);
    }

    void resetComboSend() {
        hideComboSend();
    }

    void setBagSelected(boolean bag) {
        switchToBag(bag);
    }

    void hideCountLayout() {
        collapseLayout();
    }

    void onPanelAnimationEnd() {
        onPanelShown();
    }

    /** A tap above the panel closes it. */
    void onPluginClick() {
        closePanel();
    }

    void showGiftTypePage(List types, int index) {
        selectGiftType(types, index);
    }
}
