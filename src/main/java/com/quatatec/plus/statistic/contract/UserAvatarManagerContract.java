package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.user.bean.UserAvatarPendantBean;

import java.util.List;

/** The avatar-frame screen: pages of frames to choose from, then saving the chosen one. */
public interface UserAvatarManagerContract {

    interface IView extends AvatarPendantContract.View {
        void onPendantListLoaded(List<UserAvatarPendantBean> userAvatarPendantBeanList);

        void onLoadDone();

        /** The chosen frame was saved. */
        void applySelectionAndFinish();

        void showSaveFailed();

        @Override
        default void onPendantLoadStart() {
        }

        @Override
        default void showAvatarPendants(List<UserAvatarPendantBean> pendants) {
            onPendantListLoaded(pendants);
            onLoadDone();
        }
    }
}
