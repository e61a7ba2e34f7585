package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.SignInSwitch;
import com.cybetra.yami.ui.user.bean.UserTaskBean;

import java.util.List;

/** The task centre: the tasks, their red dots, claiming a reward and the sign-in entry. */
public interface TaskContract {

    interface View extends BaseView {
        void showTasks(List<UserTaskBean> userTaskBeans);

        /** The right tab's red dot: 0 none, 1 daily reward, 2 novice reward waits. */
        void updateRedDot(int redDotState);

        void onReceiveSuccess(String currentTaskStatus);

        void updateSignState(SignInSwitch signInSwitch);

        void onTipMessage(String toast);
    }

    interface Presenter {
        void onTaskUpdate(String uid, String taskId, int status);

        void submitTaskStatus(String uid, String taskId, int status, int entranceType);

        void loadEntranceConfig(String customerId, int entranceType);

        void loadTaskRecord(String customerId, int type, int entranceType);
    }
}
