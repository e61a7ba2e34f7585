/*
 * Loads the bean's headPortraitUrl into the CRMicUserView's mHeadView when run, passing icon_man
 * in both resource slots along with 150.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;

/**
 * 说明:
 * 加载头像
 */
 class MicUserAvatarRunnable implements Runnable {
    final CRMicUserView view;
    final CRMicListBean bean;

    MicUserAvatarRunnable(CRMicUserView view, CRMicListBean bean) {
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void run() {
        view.mHeadView.loadAvatar(bean.headPortraitUrl, R.mipmap.icon_man, R.mipmap.icon_man, 150);
    }
}
