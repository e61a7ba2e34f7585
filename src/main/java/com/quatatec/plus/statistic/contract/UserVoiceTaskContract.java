/*
 * Maps VoiceTaskContract's view callbacks onto this screen's own method names through default
 * methods, so the screen implements only showTaskList, showErrorState and hideLoading2.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.user.bean.UserVoiceTask;

import java.util.List;

/** The voice-task screen (UserVoiceTaskDetailsActivity): VoiceTaskPresenter's answers under the screen's names. */
public interface UserVoiceTaskContract {

    interface IView extends VoiceTaskContract.View {
        void showTaskList(List<UserVoiceTask> tasks);

        void showErrorState(String errorTitle, String errorTip);

        void hideLoading2();

        @Override
        default void showVoiceTasks(List<UserVoiceTask> tasks) {
            showTaskList(tasks);
        }

        @Override
        default void onVoiceTasksLoadFailed(String errorTitle, String errorTip) {
            showErrorState(errorTitle, errorTip);
        }

        /**
         * An implementer that overrides hideLoading itself no longer reaches hideLoading2.
         */
        @Override
        default void hideLoading() {
            hideLoading2();
        }
    }
}
