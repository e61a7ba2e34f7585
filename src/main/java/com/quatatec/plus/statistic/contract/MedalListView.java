package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.live.model.MedalListBean;

/** A room screen that shows the user's fan medals (MedalListLoader). */
public interface MedalListView {
    void onMedalListLoaded(MedalListBean medalList);
}
