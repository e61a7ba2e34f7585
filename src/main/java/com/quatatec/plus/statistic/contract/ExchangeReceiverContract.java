package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import java.util.List;

/** Whom an exchanged gift goes to: the user's follows or fans, page by page, or found by id. */
public interface ExchangeReceiverContract {

    interface View extends BaseView {
        void showReceivers(boolean refresh, List<AttentionAndFansBean> list);

        void showSearchResult(List<AttentionAndFansBean> list);
    }
}
