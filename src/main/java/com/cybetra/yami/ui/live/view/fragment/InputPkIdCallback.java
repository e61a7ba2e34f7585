/*
 * Handles the reply to a PK user lookup. On success it marks the dialog as matched, dismisses it,
 * and posts the user bean under the pkIdInput event. On failure it shows the error message as a
 * toast.
 */
package com.cybetra.yami.ui.live.view.fragment;

import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.model.PkUserBean;

class InputPkIdCallback extends BaseHttpObserver<PkUserBean> {
    final InputPkIdDialogFragment fragment;

    InputPkIdCallback(InputPkIdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onSuccess(PkUserBean baseResponse) {
        // The flag is set before dismiss runs.
        this.fragment.pkUserMatched = true;
        this.fragment.dismiss();
        // Subscribers to pkIdInput receive the matched PkUserBean.
        EventPoster.post("pkIdInput", baseResponse);
    }

    @Override
    protected void onFailure(String errMsg) {
        ToastUtils.show(errMsg);
    }

    @Override
    public void onFinish() {

    }
}
