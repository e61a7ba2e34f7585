package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.LuckyRecordBean;

import java.util.List;

/** The lucky wheel's records: what the user won, page by page. */
public interface LuckyRecordContract {

    interface View extends BaseView {
        void showRecords(List<LuckyRecordBean> records);
    }
}
