/*
 * Both requests take the customer id from the session and end in a RoomHistoryView call on every
 * outcome except the base observer's own. Each outcome checks view first, because it may be null
 * by the time the reply lands. The rooms request sends a page index together with the seqid
 * cursor, and the caller supplies both. The history request routes an empty reply and a failure to
 * the same fallback that the RoomHistoryCallback interface exposes.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.GameRoomBean;
import com.quatatec.lib_component_canvas.messages.vo.HistoryRoomInfo;
import com.quatatec.plus.statistic.contract.RoomHistoryContract;

import java.util.HashMap;
import java.util.List;

/**
 * The game lobby: the open rooms page by page (live/game/rooms, the seqid of the last room of the
 * previous page as the cursor) and the room the user last played in (live/game/draw/history);
 * with none, the lobby still gets an empty history so its search opens.
 */
public class GameMainPresenter extends BasePresenter<RoomHistoryContract.RoomHistoryView> implements RoomHistoryContract.RoomHistoryCallback {

    public void loadGameRooms(int page, int pageSize, long lastSeqId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("pageIndex", page);
        params.put("pageSize", pageSize);
        // The cursor goes along with pageIndex in the same body, and the caller chooses both for
        // the page it wants.
        params.put("seqid", lastSeqId);
        subscribe(ApiClient.liveService().getGameRooms(ApiClient.createBody(params)), new BaseHttpObserver<List<GameRoomBean>>() {
            @Override
            protected void onSuccess(List<GameRoomBean> rooms) {
                if (view != null) {
                    view.showGameRooms(rooms);
                }
            }

            // An empty reply and a failure both call showGameRooms(null), so the view must treat
            // null as no rooms, for example to stop a load-more.
            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.showGameRooms(null);
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                // super.onFailure keeps the base observer's own failure handling before the view
                // is told.
                super.onFailure(msg, code);
                if (view != null) {
                    view.showGameRooms(null);
                }
            }
        });
    }

    public void queryHistoryRoom() {
        subscribe(ApiClient.liveService().getHistoryRoomInfo(), new BaseHttpObserver<HistoryRoomInfo>() {
            @Override
            protected void onSuccess(HistoryRoomInfo info) {
                if (view != null) {
                    view.showHistoryRoom(info);
                }
            }

            @Override
            protected void onEmpty() {
                onRoomHistoryEmpty();
            }

            // Unlike loadGameRooms, this failure skips super.onFailure and, like an empty reply,
            // falls back to onRoomHistoryEmpty.
            @Override
            protected void onFailure(String msg, int code) {
                onRoomHistoryEmpty();
            }
        });
    }

    @Override
    public void onRoomHistoryEmpty() {
        if (view != null) {
            // A blank HistoryRoomInfo is passed instead of null, so showHistoryRoom gets an object
            // on every path through queryHistoryRoom.
            view.showHistoryRoom(new HistoryRoomInfo());
        }
    }
}
