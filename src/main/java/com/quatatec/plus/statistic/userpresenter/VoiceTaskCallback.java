/*
 * Shows the voice tasks that VoiceTaskPresenter requested: success hides loading and lists them,
 * and a failed load reports its message with null as the second argument.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.UserVoiceTask;

import java.util.List;

class VoiceTaskCallback extends BaseHttpObserver<List<UserVoiceTask>> {
    final VoiceTaskPresenter presenter;

    VoiceTaskCallback(VoiceTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onLoadSuccess(List<UserVoiceTask> list) {
        // The base observer's handling runs first, and the view is then used without a null check.
        super.onLoadSuccess(list);
        this.presenter.view.hideLoading();
        this.presenter.view.showVoiceTasks(list);
    }

    @Override
    protected void onLoadFailed(String message) {
        super.onLoadFailed(message);
        this.presenter.view.onVoiceTasksLoadFailed(message, null);
    }

    @Override
    protected void onLoadStart() {
        super.onLoadStart();
    }

    @Override
    protected void onError(String message, int code) {
        super.onError(message, code);
    }
}
