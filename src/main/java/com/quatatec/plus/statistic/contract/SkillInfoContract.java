package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.SkillInfoNewOuter;

public interface SkillInfoContract {

    interface View extends BaseView {

        void onSkillInfoLoaded(SkillInfoNewOuter outer);

        /** An order setting was saved (OrderSetFragment); code is the one it was saved under. */
        default void onSettingSaved(String code) {
        }
    }

    interface Presenter {

        void loadSkillInfo();
    }
}
