/*
 * After a noble wear request, stores the user's noble level and icon in the session. If the
 * response carries an old noble entry with a level above zero, that entry's level, approach, card,
 * crown, icon and name replace the current ones first. For example, an old level 3 over a current
 * level 0 stores 3.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.model.NobleWearInfo;

class NobleWearCallback extends BaseHttpObserver<NobleWearInfo> {
    final HomePresenter3 presenter;

    NobleWearCallback(HomePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(NobleWearInfo info) {
        super.onNext(info);
        // A null response skips the merge and leaves the session unchanged.
        if (info != null) {
            NobleWearInfo oldNobleInfo = info.getOldNobleInfo();
            if (oldNobleInfo != null   && oldNobleInfo.getLevel() > 0){
                info.setLevel(oldNobleInfo.getLevel());
                info.setApproach(oldNobleInfo.getApproach());
                info.setCard(oldNobleInfo.getCard());
                info.setCrown(oldNobleInfo.getCrown());
                info.setIcon(oldNobleInfo.getIcon());
                info.setName(oldNobleInfo.getName());
            }
            UserSessionManager.updateLevelAndNobleIcon(info.getLevel(),info.getIcon());
        }
    }

}
