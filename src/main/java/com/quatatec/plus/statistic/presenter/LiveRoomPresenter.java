/*
 * Every method posts a map body to the live service and reports through EventPoster events or
 * ToastHelper instead of a view. As a result, BasePresenter<Object> has no view here to check.
 * Screens react by listening for the three EVENT_ names and "pkIdInput". Server error messages are
 * toasted as received. The send and launch calls route replies with or without data to one success
 * path. The two receive calls post the returned packet details.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.im.messagebean.MessageGiftRedPacketBean;
import com.cybetra.yami.ui.live.model.LaunchPkBean;
import com.cybetra.yami.ui.live.model.LiveSendRedPBean;
import com.cybetra.yami.ui.live.model.PkUserBean;
import com.cybetra.yami.ui.live.model.ReceiveRedpInfoForIMBean;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.util.EventPoster;

import java.util.HashMap;
import java.util.Map;

/**
 * The live room's red packets and PK: opening a packet, sending a command packet or its command,
 * and launching a PK with another anchor. Results are posted as events for the room's screens.
 */
public class LiveRoomPresenter extends BasePresenter<Object> {
    /**
     * These event names are shared with the room's screens; changing a value breaks every listener
     * keyed on that string.
     */
    public static final String EVENT_RED_PACKET_OPENED = "ON_RED_PACKET_OPENED";
    public static final String EVENT_RED_PACKET_SENT = "ON_RED_PACKET_SENT";
    public static final String EVENT_PK_LAUNCHED = "ON_PK_LAUNCHED";

    /**
     * The customer id here is the userId argument, not the session's as in the other methods.
     */
    public void grabRedPacket(MessageGiftRedPacketBean packet, long userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", packet.roomId);
        params.put("envelopeId", packet.envelopeId);
        params.put("customerId", userId);
        subscribe(ApiClient.getLiveService().receiveEnvelope(ApiClient.createBody(params)), new BaseHttpObserver<ReceiveRedpInfoForIMBean>() {
            @Override
            protected void onNext(ReceiveRedpInfoForIMBean data) {
                // The opened packet's details go out under the same event that
                // sendRedPacketCommand posts.
                EventPoster.post(EVENT_RED_PACKET_OPENED, data);
            }

            @Override
            protected void onEmpty() {
                // An empty reply toasts that the packets are all taken and posts no event.
                ToastHelper.show("红包已被抢完");
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        });
    }

    /** Says a command packet's command in the room (the server checks it and opens the packet). */
    public void sendRedPacketCommand(String roomId, String command) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("command", command);
        params.put("customerId", UserSessionManager.getCustomerId());
        // This uses the same receiveEnvelope endpoint as grabRedPacket, but with a command in
        // place of envelopeId.
        subscribe(ApiClient.getLiveService().receiveEnvelope(ApiClient.createBody(params)), new BaseHttpObserver<ReceiveRedpInfoForIMBean>() {
            @Override
            protected void onNext(ReceiveRedpInfoForIMBean data) {
                // With no onEmpty override here, an empty reply posts nothing and falls to
                // BaseHttpObserver's default handling.
                EventPoster.post(EVENT_RED_PACKET_OPENED, data);
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        });
    }

    /** A command packet: count packets holding notes notes in all, opened by saying command. */
    public void sendCommandRedPacket(String roomId, int count, int notes, String command) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // For example, sendCommandRedPacket(room, 5, 100, cmd) sends envelopeNum 5 and amount 100.
        params.put("envelopeNum", count);
        params.put("amount", notes);
        params.put("command", command);
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getLiveService().sendEnvelope(ApiClient.createBody(params)), new BaseHttpObserver<LiveSendRedPBean>() {
            @Override
            protected void onNext(LiveSendRedPBean data) {
                // onNext defers to onEmpty, so the sent event fires whether or not the server
                // returns data.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                // The event carries the roomId argument, not the reply, so listeners learn which
                // room the packet went to.
                EventPoster.post(EVENT_RED_PACKET_SENT, roomId);
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        });
    }

    /** Invites the anchor found (by id or at random) to a PK of the duration option 1, 2 or 3. */
    public void launchPk(PkUserBean anchor, int duration) {
        Map<String, Object> params = new HashMap<>();
        // anchor must be non-null, since its customerId is read here and its nickName later in the
        // success toast.
        params.put("targetCustomerId", anchor.customerId);
        params.put("duration", duration);
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getLiveService().launchPk(ApiClient.createBody(params)), new BaseHttpObserver<LaunchPkBean>() {
            @Override
            protected void onNext(LaunchPkBean data) {
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                // A null nickName falls back to 对方, giving "已向对方发起PK".
                ToastHelper.show("已向" + (anchor.nickName == null ? "对方" : anchor.nickName) + "发起PK");
                EventPoster.post(EVENT_PK_LAUNCHED, anchor);
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        });
    }

    /** Finds an anchor to PK with at random; the match comes as the "pkIdInput" event. */
    public void randomPk() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getLiveService().randomPk(ApiClient.createBody(params)), new BaseHttpObserver<PkUserBean>() {
            @Override
            protected void onNext(PkUserBean data) {
                // The match is only posted here; starting the PK with it takes a separate launchPk
                // call.
                EventPoster.post("pkIdInput", data);
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        });
    }
}
