/*
 * Wraps two live-service requests for the room info page: loadRoomInfo passes the fetched details
 * to the attached view, and updateRoomMemberNum sends a new player count.
 */
package com.cybetra.yami.ui.game.activity;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;

import java.util.HashMap;

/**
 * Loads a game room's details (live/game/draw/room/{roomId}) and changes its player count
 * (live/game/draw/modifyMemberNum).
 */
public class CanvasRoomInfoPresenter extends BasePresenter<CanvasRoomInfoContract.View> {

    public void loadRoomInfo(String roomId) {
        subscribe(ApiClient.liveService().getCanvasRoomDetail(roomId), new BaseHttpObserver<CanvasRoomDetailInfo>() {
            @Override
            protected void onSuccess(CanvasRoomDetailInfo info) {
                // If no view is set by the time the answer arrives, the result is dropped.
                if (view != null) {
                    view.getRoomInfoSuccess(info);
                }
            }
        });
    }

    public void updateRoomMemberNum(String roomId, String memberNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("memberNum", memberNum);
        // No onSuccess is overridden, so the page gets no callback from this request.
        subscribe(ApiClient.liveService().modifyMemberNum(ApiClient.createBody(params)), new BaseHttpObserver<Object>());
    }
}
