package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.SkillInfoNewOuter;

public interface SkillInfoContract {

    interface View extends BaseView {

        void onSkillInfoLoaded(SkillInfoNewOuter outer);
    }

    interface Presenter {

        void loadSkillInfo();
    }
}
