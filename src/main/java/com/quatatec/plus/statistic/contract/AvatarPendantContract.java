package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.UserAvatarPendantBean;

import java.util.List;

/** A page of the user's avatar frames (head frames), as AvatarPendantCallback hands it on. */
public interface AvatarPendantContract {

    interface View extends BaseView {
        void onPendantLoadStart();

        void showAvatarPendants(List<UserAvatarPendantBean> pendants);
    }
}
