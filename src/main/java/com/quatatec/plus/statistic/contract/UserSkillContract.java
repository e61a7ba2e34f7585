package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.user.bean.UserSkillInfoBean;

import java.util.List;

/** A voice actor's skill page: the skill, the actor's other skills, and following the actor. */
public interface UserSkillContract {

    interface View extends BaseView {
        void getSkillInfoSuccess(UserSkillInfoBean userSkillInfoBean);

        void getSkillDetailListSuccess(List<DavListInfoBean> userSkillDetailInfoBean);

        void addFansSuccess(String attendedId);
    }
}
