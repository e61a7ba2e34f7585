/*
 * Contract of a followed-users screen. The view receives a list of AttentionAndFansBean with a
 * flag telling whether it is a refresh. The presenter loads an avatar into an ImageView.
 */
package com.quatatec.plus.statistic.contract;

import android.widget.ImageView;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import java.util.List;

public interface AttentionContract {

    interface View extends BaseView {

        void showAttentionList(boolean refresh, List<AttentionAndFansBean> list);
    }

    interface Presenter {

        void loadAvatar(ImageView avatar);
    }
}
