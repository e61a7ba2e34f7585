/*
 * Receives one page of the attention list for PartyInviteService and shows it in the presenter's
 * view, advancing the presenter's pageIndex only after a non-empty page has been shown. The
 * refresh flag is fixed at construction and passed through to showAttentionList; when it is set,
 * it also finishes the fragment's refresh. A null or empty result and a missing view all go to
 * onLoadFailed, which shows an empty list instead.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import java.util.ArrayList;
import java.util.List;

class AttentionListCallback extends BaseHttpObserver<List<AttentionAndFansBean>> {
    final boolean refresh;
    final PartyInviteService presenter;

    AttentionListCallback(PartyInviteService presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onLoadSuccess(List<AttentionAndFansBean> list) {
        if (list != null && list.size() > 0) {
            if (this.presenter.view != null) {
                this.presenter.view.showAttentionList(this.refresh, list);
                ++this.presenter.pageIndex;
                if (this.refresh && this.presenter.fragment != null) {
                    this.presenter.fragment.finishRefresh();
                }
            } else {
                // With no view attached, onLoadFailed also finds the view null, so the page is
                // dropped and pageIndex is left unchanged.
                this.onLoadFailed("无更多数据");
            }
        } else {
            this.onLoadFailed("无更多数据");
        }

    }

    @Override
    protected void onLoadFailed(String message) {
        if (this.presenter.view != null) {
            this.presenter.view.showAttentionList(this.refresh, new ArrayList());
        }

    }

    @Override
    protected void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }
}
