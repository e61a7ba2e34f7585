/*
 * Sends the room id and new title as an object body to modifyWolfRoomName. On either a success
 * with data or an empty success, it shows the title on the attached view as a notice.
 */
package com.quatatec.plus.statistic.edit;

import com.quatatec.plus.statistic.contract.NoticeContract;
import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;

import java.util.HashMap;

/** Renames a canvas game room; the view hears the new title once the server took it. */
public class EditRoomTitlePresenter extends BasePresenter<NoticeContract.NoticeView> {

    public void modifyRoomTitle(String roomId, String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("title", title);
        subscribe(ApiClient.liveService().modifyWolfRoomName(ApiClient.toObjectBody(params)), new BaseHttpObserver<BaseBean>() {
            @Override
            protected void onNext(BaseBean data) {
                // view may be null when the response arrives, and the result is then dropped.
                if (view != null) {
                    view.showNotice(title);
                }
            }

            // An empty success body counts as success too, so the new title still reaches the
            // view.
            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.showNotice(title);
                }
            }
        });
    }
}
