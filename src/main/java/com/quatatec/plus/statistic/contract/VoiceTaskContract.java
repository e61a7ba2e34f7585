/*
 * Pairs a presenter that loads a voice anchor's tasks by user id with a view that receives the
 * task list, or an error title with a tip, and then the end of loading.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.UserVoiceTask;

import java.util.List;

/** The voice anchor's tasks (VoiceTaskPresenter). */
public interface VoiceTaskContract {

    interface View extends BaseView {
        void showVoiceTasks(List<UserVoiceTask> tasks);

        void onVoiceTasksLoadFailed(String errorTitle, String errorTip);

        void hideLoading();
    }

    interface Presenter {
        void loadVoiceTasks(long uid);
    }
}
