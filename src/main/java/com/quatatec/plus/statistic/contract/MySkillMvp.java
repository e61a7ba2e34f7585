package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.MySkillInfoBean;

/** The user's own skills, locked and unlocked (MySkillPresenter). */
public interface MySkillMvp {

    interface MySkillView extends BaseView {
        void showSkillInfo(MySkillInfoBean mySkillInfoBean);
    }

    interface MySkillContract {
        void getMySkillInfo();
    }
}
