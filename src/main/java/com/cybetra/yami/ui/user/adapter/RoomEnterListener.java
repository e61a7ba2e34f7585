/*
 * Handles a tap on a user row's find button and opens the room that user is in, chosen by the
 * bean's roomType. Type 1 launches AudienceActivity with the room id as a string. Type 2 goes
 * through the adapter's PartyInviteService. Types 3 to 9 each launch their own game activity with
 * the room id and a fixed string argument, and any other type shows a toast.
 */
package com.cybetra.yami.ui.user.adapter;

import android.view.View;

import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.ui.game.activity.BilliardsActivity;
import com.cybetra.yami.ui.game.activity.BombCatActivity;
import com.cybetra.yami.ui.game.activity.CanvasActivity;
import com.cybetra.yami.ui.game.activity.FivechessActivity;
import com.cybetra.yami.ui.game.activity.GuessActivity;
import com.cybetra.yami.ui.game.activity.HiderActivity;
import com.cybetra.yami.ui.game.activity.WolfActivity;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

class RoomEnterListener implements View.OnClickListener {
    final AttentionAndFansBean bean;
    final AttentionAndFansAdapter adapter;

    RoomEnterListener(AttentionAndFansAdapter adapter, AttentionAndFansBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The adapter attaches this listener only when roomType is above 0, so only positive types
        // reach these checks.
        if (bean.roomType == 1) {
            AudienceActivity.launch(adapter.context, null, String.valueOf(bean.roomId), "12");
        } else if (bean.roomType == 2) {
            //正在派对房
            adapter.partyHelper.enterRoom(bean.customerId, null, bean.roomId, "");
        } else if (bean.roomType == 3) {
            // 画你猜
            CanvasActivity.launchWithRoomId(adapter.context, bean.roomId, "1");
        } else if (bean.roomType == 4) {
            // 抓内鬼
            HiderActivity.launchWithRoomId(adapter.context, bean.roomId, "2");
        } else if (bean.roomType == 5) {
            // 狼人杀
            WolfActivity.launchWithRoomId(adapter.context, bean.roomId, "3");
        } else if (bean.roomType == 6) {
            GuessActivity.launchWithRoomId(adapter.context, bean.roomId, "4");
        } else if (bean.roomType == 7) {
            // 炸弹猫
            BombCatActivity.launchWithRoomId(adapter.context, bean.roomId, "5");
        } else if (bean.roomType == 8) {
            // 台球
            BilliardsActivity.launchWithRoomId(adapter.context, bean.roomId, "6");
        } else if (bean.roomType == 9) {
            FivechessActivity.launchWithRoomId(adapter.context, bean.roomId, "7");
        } else {
            // Reached for positive roomType values with no branch above, for example 10.
            ToastUtils.show("当前版本不支持该游戏，请更新最新版本");
        }
    }
}
