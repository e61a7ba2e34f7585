package com.quatatec.plus.statistic.usercontract;

import com.cybetra.yami.ui.chatroom.model.NobleWearInfo;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.user.bean.SignInSwitch;

/** The mine tab: the user's profile, noble icon, task dot and sign-in entry. */
public interface UserCenterContract {

    interface View {
        void refreshUserInfo(CustomerCenterBean customerCenterBean);

        void showNobleIcon(NobleWearInfo nobleWearInfo);

        void showTaskMsgTag(int visibility);

        void updateTaskStatus(int taskStatus);

        void updateSignIn(SignInSwitch signInSwitch);
    }
}
