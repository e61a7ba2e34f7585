/*
 * Requests the voice tasks of user uid; VoiceTaskCallback, which holds this presenter, delivers
 * them to the view.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.VoiceTaskContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

public class VoiceTaskPresenter extends BasePresenter<VoiceTaskContract.View> implements VoiceTaskContract.Presenter {

    @Override
    public void loadVoiceTasks(long uid) {
        subscribe(ApiClient.userService().queryUserVoiceTasks(uid),
                new VoiceTaskCallback(this));
    }
}
