package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import java.util.List;

/**
 * The attention page (MainAttentionFragment): its tab callbacks, and the publish button's avatar
 * that CustomerAvatarPresenter loads. It shows no attention list itself.
 */
public interface CustomerAvatarContract {

    interface AttentionView extends AttentionContract.View {
        void onTabSelect(int position);

        void onTabReselect(int position);

        void onTabUnselect(int position);

        @Override
        default void showAttentionList(boolean refresh, List<AttentionAndFansBean> list) {
        }
    }
}
