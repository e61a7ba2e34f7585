/*
 * Shows a user's noble wear in the room view after the same merge: an old noble entry with a level
 * above zero overrides level, approach, card, crown, icon and name. An old entry with level 0 or
 * below is ignored, which keeps the current values.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.chatroom.model.NobleWearInfo;

class NobleWearUpdateCallback extends BaseHttpObserver<NobleWearInfo> {
    final RoomPresenter presenter;

    NobleWearUpdateCallback(RoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(NobleWearInfo info) {
        super.onNext(info);
        NobleWearInfo oldNobleInfo = info.getOldNobleInfo();
        if (oldNobleInfo != null   && oldNobleInfo.getLevel() > 0){
            info.setLevel(oldNobleInfo.getLevel());
            info.setApproach(oldNobleInfo.getApproach());
            info.setCard(oldNobleInfo.getCard());
            info.setCrown(oldNobleInfo.getCrown());
            info.setIcon(oldNobleInfo.getIcon());
            info.setName(oldNobleInfo.getName());
        }
        presenter.view.showNobleWear(info);
    }
}
