/*
 * Narrows the skill-info answer for one screen: the inherited showSkillInfo is split into
 * onSkillInfoLoaded followed by onRequestFinished.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.user.bean.MySkillInfoBean;

/** The my-skills screen (BigVAuthActivity): MySkillPresenter's answer reaches it as onSkillInfoLoaded. */
public interface MySkillContract {

    interface SkillView extends MySkillMvp.MySkillView {
        void onSkillInfoLoaded(MySkillInfoBean mySkillInfoBean);

        void onRequestFinished();

        @Override
        default void showSkillInfo(MySkillInfoBean mySkillInfoBean) {
            // The bean is handled first, so onRequestFinished runs after the data is in place.
            onSkillInfoLoaded(mySkillInfoBean);
            onRequestFinished();
        }
    }
}
