package com.cybetra.yami.ui.user.activity;

import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.plus.statistic.audit.ImageAuditor;

/** Confirming the uploaded picture: it is audited first; ViolationCallback hands on the answer. */
public class AvatarCheckClickListener implements View.OnClickListener {
    final UpdateAvatarActivity activity;

    AvatarCheckClickListener(UpdateAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ImageAuditor.getInstance().check(UserSessionManager.getCustomerId(), activity.pictureUrl, new ViolationCallback(this));
    }
}
