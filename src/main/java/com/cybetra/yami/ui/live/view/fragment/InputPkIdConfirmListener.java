/*
 * Checks the typed PK partner id before the lookup. An empty id, or one equal to the current
 * user's app id, is rejected with a toast. Any other id is passed to the fragment's queryPkUser.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.common.utils.UserSessionManager;

class InputPkIdConfirmListener implements View.OnClickListener {
    final InputPkIdDialogFragment fragment;

    InputPkIdConfirmListener(InputPkIdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is tested here, and the text is not trimmed.
        if (TextUtils.isEmpty(this.fragment.mEtAppId.getText().toString())) {
            ToastUtils.show("ID不能为空");
            return;
        }
        // The raw text is compared with the session's app id, so the user cannot pick their own
        // id.
        if (TextUtils.equals(this.fragment.mEtAppId.getText().toString(), UserSessionManager.getAppId())) {
            ToastUtils.show("请输入其他主播的ID哦～");
            return;
        }
        this.fragment.queryPkUser(this.fragment.mEtAppId.getText().toString());
    }
}
