/*
 * On success, opens AudienceActivity from the detail presenter's context, passing the returned
 * string as its third argument together with fixed values for the others.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;

class PreviewDynamicObserver extends BaseHttpObserver<String> {
    final DynamicDetailPresenter handler;

    PreviewDynamicObserver(DynamicDetailPresenter handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected void onSuccess(String data) {
        AudienceActivity.start(this.handler.context, null, data, "1", "video_ preview_dynamic_page");
    }
}
