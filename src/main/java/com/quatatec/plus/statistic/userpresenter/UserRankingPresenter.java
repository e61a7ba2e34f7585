/*
 * Picks one of three ranking requests and sends the customer id and the period as a request body.
 * Each request is built from the same params map, and only the room request adds roomId. The view
 * gets the data on success and null on an empty answer, and finishRefresh is called from onFinish.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.dto.UserRankingDTO;
import com.quatatec.plus.statistic.contract.UserRankingContract;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * The rankings: a room's ranking when a room is given, else the charm ranking (listType 1) or the
 * wealth ranking (listType 2), for the period rankingType (sent as "type").
 */
public class UserRankingPresenter extends BasePresenter<UserRankingContract.View> {

    public void loadRankingList(String roomId, String customerId, int listType, int rankingType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("type", String.valueOf(rankingType));
        Observable<BaseResponse<UserRankingDTO>> call;
        // A non-empty room id wins over listType. TextUtils.isEmpty treats null and "" alike, so
        // either one falls through to the charm or wealth choice.
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId", roomId);
            call = ApiClient.getLiveService().getChatRoomRank(ApiClient.createBody(params));
        } else if (listType == 1) {
            call = ApiClient.getLiveService().getDevoteRank(ApiClient.createBody(params));
        } else {
            call = ApiClient.getLiveService().getVolumeRank(ApiClient.createBody(params));
        }
        subscribe(call, new BaseHttpObserver<UserRankingDTO>() {
            @Override
            protected void onSuccess(UserRankingDTO data) {
                if (view != null) {
                    view.onRankingLoaded(data);
                }
            }

            // An empty answer is not skipped: it reaches onRankingLoaded as null, so the view must
            // accept null.
            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.onRankingLoaded(null);
                }
            }

            // finishRefresh is kept apart from the success and empty paths, so it runs in onFinish
            // on its own.
            @Override
            protected void onFinish() {
                if (view != null) {
                    view.finishRefresh();
                }
            }
        });
    }
}
