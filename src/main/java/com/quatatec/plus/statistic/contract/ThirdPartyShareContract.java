package com.quatatec.plus.statistic.contract;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** The account-binding screen: a linked platform is shown as bound. */
public interface ThirdPartyShareContract {

    interface ShareView extends ThirdPartyShareMvp.ThirdPartyShareView {

        void onBindSuccess(SHARE_MEDIA media);

        @Override
        default void onShareSuccess(SHARE_MEDIA media) {
            onBindSuccess(media);
        }
    }
}
