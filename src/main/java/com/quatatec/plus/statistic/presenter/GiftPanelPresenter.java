/*
 * Each request builds a map body for the live service and reports back to the
 * ChatRoomGiftPluginFragment. That fragment is both the view and the data source: submitGift and
 * requestBagGift read the count, receivers and room from it at call time. The gift-list and bag
 * loads override only onSuccess. The two sends route a reply with or without data into one success
 * path and toast error messages.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.model.GiftListBean;
import com.cybetra.yami.ui.live.model.GiftLocalList;
import com.cybetra.yami.ui.live.model.GiftSendBean;
import com.cybetra.yami.ui.live.view.fragment.ChatRoomGiftPluginFragment;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The requests of a room's gift panel: the gift list and the user's coins, the bag, and sending a
 * gift (coins, to the picked receivers) or a bag gift.
 */
public class GiftPanelPresenter extends BasePresenter<ChatRoomGiftPluginFragment> {

    public void loadGifts(String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("customerId", UserSessionManager.getCustomerId());
        // Only a successful reply reaches the panel; every other outcome goes to
        // BaseHttpObserver's default handling, as in loadBag.
        subscribe(ApiClient.getLiveService().getGiftList(ApiClient.createBody(params)), new BaseHttpObserver<GiftLocalList>() {
            @Override
            protected void onSuccess(GiftLocalList data) {
                if (view != null) {
                    view.showGifts(data);
                }
            }
        });
    }

    public void loadBag() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getLiveService().getPropsList(ApiClient.createBody(params)), new BaseHttpObserver<List<GiftListBean>>() {
            @Override
            protected void onSuccess(List<GiftListBean> data) {
                if (view != null) {
                    view.showBag(data);
                }
            }
        });
    }

    /**
     * Sends the combo just ended: view.sendCount of the gift giftNo to each receiver picked
     * (view.receiverInfo). A party room sends a room-chat gift, a live room a live gift.
     */
    public void submitGift(String giftNo, int boxNo, int position, int giftCategory) {
        // A detached panel leaves nothing to read the count and receivers from, so the send is
        // skipped entirely.
        if (view == null) {
            return;
        }
        ChatRoomGiftPluginFragment panel = view;
        // count and cost are read before the request, so onGiftSent reports the values actually
        // sent even if the panel's selection changes meanwhile.
        int count = panel.sendCount;
        long cost = panel.getGiftCost(count);
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", panel.roomInfo.roomId);
        params.put("giftNo", giftNo);
        params.put("giftNum", count);
        params.put("giftCategory", giftCategory);
        params.put("receiveCustomerIds", panel.receiverInfo);
        params.put("customerId", UserSessionManager.getCustomerId());
        BaseHttpObserver<String> observer = new BaseHttpObserver<String>() {
            @Override
            protected void onNext(String data) {
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.onGiftSent(giftNo, count, cost);
                }
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        };
        // Both endpoints take the same body and the same observer, so success and error handling
        // are identical for either kind of room.
        if (panel.isLiveRoom()) {
            subscribe(ApiClient.getLiveService().sendRoomGift(ApiClient.createBody(params)), observer);
        } else {
            subscribe(ApiClient.getLiveService().sendChatGift(ApiClient.createBody(params)), observer);
        }
    }

    /** Sends one bundle of a bag gift to the picked receivers; the bag is loaded again after. */
    public void requestBagGift(String roomId, String giftBaseNo, String customerId) {
        // This is the same guard as in submitGift, because the selected count and the receivers
        // come from the panel.
        if (view == null) {
            return;
        }
        ChatRoomGiftPluginFragment panel = view;
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("giftBaseNo", giftBaseNo);
        params.put("customerId", customerId);
        // Unlike submitGift, the amount is the panel's selected count, and the room and sender are
        // the caller's arguments rather than the session's.
        params.put("giftNum", panel.getSelectedCount());
        params.put("receiveCustomerIds", panel.receiverInfo);
        subscribe(ApiClient.getLiveService().sendGiftProps(ApiClient.createBody(params)), new BaseHttpObserver<GiftSendBean>() {
            @Override
            protected void onNext(GiftSendBean data) {
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                // The toast does not depend on the panel, so it shows even if the panel has been
                // detached since the send.
                ToastHelper.show("赠送成功");
                // The bag is fetched anew after the send; loadBag's own observer checks view
                // before showBag.
                loadBag();
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
            }
        });
    }

    /** The live-room panel's name for sending a bag gift. */
    public void requestGiftDetail(String roomId, String giftBaseNo, String customerId) {
        requestBagGift(roomId, giftBaseNo, customerId);
    }
}
