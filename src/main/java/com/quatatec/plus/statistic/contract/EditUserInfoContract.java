package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.UserEditInfo;

/** The edit-profile screen: the profile, and the changes the presenter's pickers made. */
public interface EditUserInfoContract {

    interface View extends BaseView {
        void showUserEditInfo(UserEditInfo userEditInfo);

        void onUserInfoChanged();

        void onBirthdayModified(String content);

        void onConstellationModified(String constellation);

        /** gender "1" male, "0" female. */
        void onGenderModified(String gender);

        void onPictureDeleted();

        /** The birthday just set makes the user a minor. */
        void showMinorWarning();
    }
}
