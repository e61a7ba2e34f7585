/*
 * Shows a popup with two switches for chat room war notifications and reports their state when
 * saved. The constructor inflates the layout, binds the switches to it, and seeds them from
 * per-user boolean preferences. Saving posts two events on one channel, one per switch, then
 * closes the popup.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatatec.plus.statistic.utils.EventHub;
import com.quatatec.plus.statistic.utils.ToastUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.NetworkUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.common.widget.others.SwitchButton;

import razerdp.basepopup.BasePopupWindow;

/**
 * 聊天室战斗通知设置弹框
 */
public class ChatRoomWarPopupView extends BasePopupWindow {
    @BindView(R.id.notify_invite)
    SwitchButton notifyInvite;

    @BindView(R.id.notify_hide_war)
    SwitchButton notifyHideWar;
    boolean inviteWarOn;
    boolean hideWarOn;

    public ChatRoomWarPopupView(@NonNull Context context) {
        super(context);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        // The key ends with the customer id so each signed-in user keeps separate values; a
        // missing key defaults to off.
        inviteWarOn = VoicePreferences.getBoolean(context,"SP_INVITE_WAR"+ UserSessionManager.getCustomerId(),false);
        hideWarOn = VoicePreferences.getBoolean(context,"SP_HIDER_WAR"+ UserSessionManager.getCustomerId(),false);
        notifyInvite.setChecked(inviteWarOn);
        notifyHideWar.setChecked(hideWarOn);
    }



    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_fragment_chat_room_war_setting);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }


    /**
     * With no network, both buttons only show a toast and return before dismiss, so even cancel
     * leaves the popup open.
     */
    @OnClick({R.id.cancel_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            ToastUtil.show("网络未连接");
            return;
        }
        switch (view.getId()) {
            case R.id.save_tv:
                hideWarOn = notifyHideWar.isChecked();
                // The hide switch is sent as 3 for on and 4 for off, the invite switch as 1 for on
                // and 2 for off. Example: hide on and invite off posts 3, then 2, and the hide
                // event is always first.
                EventHub.post("ON_CHAT_ROOM_WAR_STATE_CHANGE",hideWarOn ? 3 : 4);

                inviteWarOn = notifyInvite.isChecked();
                EventHub.post("ON_CHAT_ROOM_WAR_STATE_CHANGE",inviteWarOn ? 1 : 2);
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();

                break;
        }
    }


}
