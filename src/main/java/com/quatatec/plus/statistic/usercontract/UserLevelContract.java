package com.quatatec.plus.statistic.usercontract;

import com.cybetra.yami.ui.user.bean.CustomerLevelBean;

/** The user level page: the level info and the time left of the current level period. */
public interface UserLevelContract {

    interface LevelView {
        void showLevelInfo(CustomerLevelBean customerLevelBean);

        void countTime(long millisUntilFinished);
    }
}
