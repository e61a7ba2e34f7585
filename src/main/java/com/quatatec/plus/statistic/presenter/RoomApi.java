/*
 * Wraps the party-room requests that the room screen sends through one HttpRequestHelper, so
 * release can clear them together. Each request body starts with the room id and the session's uid
 * and customer id. Seat operations that succeed call Listener.onMicChanged, so the owner can
 * reload the seats. Most errors show the server's text as a toast. Getting the wedding phase is
 * the only request sent without a body.
 */
package com.quatatec.plus.statistic.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.chatroom.model.CRMicTotalListBean;
import com.cybetra.yami.ui.chatroom.model.CRStepResultBean;
import com.cybetra.yami.ui.chatroom.model.MicUpdateAfterBean;
import com.cybetra.yami.ui.chatroom.model.WeddingGiftBean;
import com.cybetra.yami.ui.chatroom.model.WeddingPhaseBean;
import com.cybetra.yami.ui.chatroom.widget.CollectPartyDialog;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.live.im.messagebean.MessagePartyPkProfitBean;
import com.cybetra.yami.ui.user.bean.PartyDetailBean;
import com.quatatec.mediaEngine.MediaEngineManager;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The requests of a party room's head (ChatRoomHeadView): the seats (take, leave, lock, unlock),
 * favouriting the room, the room card, the next step of the friends and PK modes, the wedding
 * (its phase, gifts, plane, door, flower ball) and a seat's user card. After a seat change the
 * room screen hears onMicChanged and loads the seats again.
 */
public class RoomApi {
    /** operateMic: take the seat, leave it, take the one invited to, lock it, unlock it. */
    public static final int MIC_UP = 1;
    /**
     * Values for operateType; MIC_LOCK and MIC_UNLOCK go to the manager endpoint in operateMic.
     */
    public static final int MIC_DOWN = 2;
    public static final int MIC_ACCEPT_INVITE = 3;
    public static final int MIC_LOCK = 4;
    public static final int MIC_UNLOCK = 5;
    /** The voice engine's role of a user on a seat. */
    public static final int ROLE_BROADCASTER = 1;

    /**
     * Told after a seat change succeeds, so the owner can fetch the seats again.
     */
    public interface Listener {
        void onMicChanged();
    }

    private final Activity activity;
    private final Listener listener;
    /**
     * Holds every request this object sends, so release can clear them together.
     */
    private final HttpRequestHelper requests = new HttpRequestHelper();

    public RoomApi(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The shared body of each room request. For example, roomId "r1" gives {roomId:"r1", loginUid,
     * loginCustomerId}, and callers add their own keys.
     */
    private static Map<String, Object> params(String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("loginUid", UserSessionManager.getUid());
        params.put("loginCustomerId", UserSessionManager.getCustomerId());
        return params;
    }

    /** Shows the server's message; a seat change reloads the seats. */
    private BaseHttpObserver<Object> toastObserver(boolean micChanged) {
        return new BaseHttpObserver<Object>() {
            @Override
            protected void onNext(Object data) {
                // A reply with data goes down the same path as an empty one, so the reply body is
                // never read.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                // Only observers made with micChanged true tell the listener; the listener may be
                // null.
                if (micChanged && listener != null) {
                    listener.onMicChanged();
                }
            }

            @Override
            protected void onError(String msg) {
                // The error text from the server is shown as a toast.
                ToastHelper.show(msg);
            }
        };
    }

    public void getRoomMics(String roomId, BaseHttpObserver<CRMicTotalListBean> callback) {
        // The caller's observer gets the seat list directly, with no handling added here.
        requests.request(ApiClient.getLiveService().queryMicList(ApiClient.createBody(params(roomId))), callback);
    }

    /** Takes seat number (the wedding's seat kind weddingSeatType: 1 bridesmaid ... 4 bride). */
    public void upMic(String roomId, int number, int operateType, int type, int weddingSeatType) {
        Map<String, Object> params = params(roomId);
        params.put("number", number);
        params.put("operateType", operateType);
        params.put("type", type);
        // The wedding seat kind is sent under the key "seatType".
        params.put("seatType", weddingSeatType);
        requests.request(ApiClient.getLiveService().operateMicUser(ApiClient.createBody(params)), micObserver());
    }

    /** A seat operation: MIC_UP, MIC_DOWN, MIC_ACCEPT_INVITE (the user's own), MIC_LOCK, MIC_UNLOCK (a manager's). */
    public void operateMic(String roomId, int number, int operateType) {
        Map<String, Object> params = params(roomId);
        params.put("number", number);
        params.put("operateType", operateType);
        // Lock and unlock go to the manager endpoint; taking, leaving or accepting an invite goes
        // to the user endpoint.
        if (operateType == MIC_LOCK || operateType == MIC_UNLOCK) {
            requests.request(ApiClient.getLiveService().operateMicHost(ApiClient.createBody(params)), micObserver());
        } else {
            requests.request(ApiClient.getLiveService().operateMicUser(ApiClient.createBody(params)), micObserver());
        }
    }

    /**
     * Like toastObserver(true), but typed for the seat reply, whose body is also ignored.
     */
    private BaseHttpObserver<MicUpdateAfterBean> micObserver() {
        return new BaseHttpObserver<MicUpdateAfterBean>() {
            @Override
            protected void onNext(MicUpdateAfterBean data) {
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                if (listener != null) {
                    listener.onMicChanged();
                }
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        };
    }

    /** Favourites the room (type "1"). */
    public void follow(String roomId, String type) {
        Map<String, Object> params = params(roomId);
        params.put("type", type);
        // A favourite does not change the seats, so the listener is not told.
        requests.request(ApiClient.getLiveService().addOrCancelCollect(ApiClient.createBody(params)), toastObserver(false));
    }

    /** The room's card (name, owner, notice) with its favourite button. */
    public void showRoomInfo(String roomId) {
        requests.request(ApiClient.getLiveService().getChatRoomDetail(ApiClient.createBody(params(roomId))), new BaseHttpObserver<PartyDetailBean>() {
            @Override
            protected void onSuccess(PartyDetailBean detail) {
                // The reply can arrive after the screen closes; showing a dialog on a finishing
                // activity is avoided.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Fills in the room id when the detail lacks it, so the dialog's favourite button
                // still has an id to use.
                if (TextUtils.isEmpty(detail.roomId)) {
                    detail.roomId = roomId;
                }
                CollectPartyDialog dialog = new CollectPartyDialog(activity);
                dialog.bindData(detail);
                dialog.show();
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        });
    }

    public void nextStep(String roomId, BaseHttpObserver<CRStepResultBean> callback) {
        // The step's reply goes straight to the caller's observer.
        requests.request(ApiClient.getLiveService().getNextChatPal(ApiClient.createBody(params(roomId))), callback);
    }

    public void nextPkStep(String roomId, int step, int pkId, BaseHttpObserver<MessagePartyPkProfitBean> callback) {
        Map<String, Object> params = params(roomId);
        params.put("step", step);
        params.put("pkId", pkId);
        // The step and the PK id are sent with the room's base keys.
        requests.request(ApiClient.getLiveService().getNextPartyPk(ApiClient.createBody(params)), callback);
    }

    /** The wedding moves on; the callback hears the phase the room is at then. */
    public void nextWeddingPhase(String roomId, BaseHttpObserver<WeddingPhaseBean> callback) {
        requests.request(ApiClient.getLiveService().nextWeddingPhase(ApiClient.createBody(params(roomId))), new BaseHttpObserver<Boolean>() {
            @Override
            protected void onNext(Boolean moved) {
                // The Boolean reply is ignored: a body or no body both lead to fetching the phase.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                // Chains a second request so the callback gets the phase the room is actually at,
                // not the move's reply.
                getWeddingPhase(roomId, callback);
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        });
    }

    public void getWeddingPhase(String roomId, BaseHttpObserver<WeddingPhaseBean> callback) {
        // The only request here that passes the room id directly, not as a JSON body.
        requests.request(ApiClient.getLiveService().getWeddingPhase(roomId), callback);
    }

    /** The friends mode's heart choice. */
    public void chooseHeart(String roomId, String chooseCustomerId) {
        Map<String, Object> params = params(roomId);
        params.put("chooseCustomerId", chooseCustomerId);
        // A heart choice does not change the seats, so the listener is not told.
        requests.request(ApiClient.getLiveService().chooseMicHeart(ApiClient.createBody(params)), toastObserver(false));
    }

    /** A wedding gift (the plane, the flower ball) to the user on a seat. */
    public void sendWeddingGift(String roomId, CRMicListBean receiver, WeddingGiftBean gift, String eventData, String bridegroomCustomerId, String bizType) {
        // No request is sent when no one sits on the receiving seat.
        if (receiver == null) {
            ToastHelper.show("对方不在麦位");
            return;
        }
        Map<String, Object> params = params(roomId);
        params.put("giftNo", gift.giftNo);
        // Always one gift, for a single receiver, the seat's customer.
        params.put("giftNum", 1);
        params.put("giftType", gift.type);
        params.put("receiveCustomerIds", receiver.customerId);
        params.put("eventData", eventData);
        params.put("bridegroomCustomerId", bridegroomCustomerId);
        params.put("bizType", bizType);
        // A successful send shows nothing here; only errors are toasted.
        requests.request(ApiClient.getLiveService().sendChatGift(ApiClient.createBody(params)), new BaseHttpObserver<String>() {
            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        });
    }

    public void sendPlane(String roomId, int planeType, String senderCustomerId, String receiverCustomerId, String giftIcon, String weddingRoundId) {
        Map<String, Object> params = params(roomId);
        params.put("planeType", planeType);
        params.put("senderCustomerId", senderCustomerId);
        params.put("receiverCustomerId", receiverCustomerId);
        params.put("giftIcon", giftIcon);
        params.put("weddingRoundId", weddingRoundId);
        // Also sends the login ids from params along with the sender and receiver ids.
        requests.request(ApiClient.getLiveService().sendWeddingPlane(ApiClient.createBody(params)), toastObserver(false));
    }

    public void catchFlowerBall(String roomId, String weddingRoundId) {
        Map<String, Object> params = params(roomId);
        params.put("weddingRoundId", weddingRoundId);
        // Tied to the wedding round so the server knows which ball was caught.
        requests.request(ApiClient.getLiveService().throwWeddingFlowerBall(ApiClient.createBody(params)), toastObserver(false));
    }

    /** A groomsman on seat number opens one of the doors before the bride (type 4). */
    public void openDoor(String roomId, int number, int type, String weddingRoundId) {
        Map<String, Object> params = params(roomId);
        params.put("number", number);
        params.put("type", type);
        params.put("weddingRoundId", weddingRoundId);
        // The seat number and door type go with the wedding round id.
        requests.request(ApiClient.getLiveService().openWeddingDoor(ApiClient.createBody(params)), toastObserver(false));
    }

    /** A seat's occupant: their page. */
    public void showUserCard(String uid, String customerId, String loginUid, String loginCustomerId, String roomId, int loginManageLevel) {
        // Without an activity or a customer id nothing opens. The page is opened straight away,
        // with no request sent.
        if (activity == null || TextUtils.isEmpty(customerId)) {
            return;
        }
        // The tag marks that the page was opened from the party room.
        PersonalHomePageActivity.start(activity, customerId, 0, "party_room_page");
    }

    /** The user was put on a seat: they may speak in the voice channel now. */
    public void refreshMicPermission(String roomId) {
        // Sets the broadcaster role first, then turns on the local microphone.
        MediaEngineManager.getInstance().getEngine().setClientRole(ROLE_BROADCASTER);
        MediaEngineManager.getInstance().getEngine().enableLocalAudio(true);
    }

    /** The mic queue: join it, or leave it. */
    public void joinMicQueue(String roomId, boolean join) {
        if (join) {
            // Joining reloads the seats through the listener, as a seat change does.
            requests.request(ApiClient.getLiveService().joinMicQueue(ApiClient.createBody(params(roomId))), toastObserver(true));
        } else {
            // Leaving the queue uses a plain observer, so it shows no toast and does not tell the
            // listener.
            requests.request(ApiClient.getLiveService().removeMicQueue(ApiClient.createBody(params(roomId))), new BaseHttpObserver<Object>());
        }
    }

    public void release() {
        // Clears the requests held by the helper; call it when the room screen closes.
        requests.clear();
    }
}
