/*
 * Pairs a user profile callback with a view for a user's profile screen. The callback covers
 * noble, skill, follow and relation changes, loading, errors and entering a seat room. The view
 * shows tips, online status, home data, follow state, skill info and noble wear.
 */
package com.quatatec.plus.statistic.contract;

import android.widget.LinearLayout;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.chatroom.model.NobleWearInfo;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;
import com.cybetra.yami.ui.home.bean.UserFollowBean;
import com.cybetra.yami.ui.live.view.LiveDialog;
import com.cybetra.yami.ui.user.bean.UserSkillMessageInfoBean;

public interface UserProfileContract {

    interface UserProfileCallback {

        void onNobleUpdated(String noble, String level, String exp);

        /**
         * Hands over an Android LinearLayout, which ties this callback to the view layer.
         */
        void onAvatarContainerReady(LinearLayout llLayout);

        void onProfileLoaded(String uid);

        void onFollowChanged(String uid, String isFollw);

        void onProfileError();

        void onSkillUpdated(String skillTxt, String skillBg, String skillGif, String uid);

        void onProfileRefreshed();

        /**
         * Carries a LiveDialog along with the target user id and two room ids.
         */
        void onSeatRoomEntered(String targetUid, LiveDialog liveDialog, String roomId, String toUserRoomId);

        void onRelationChanged(String uid, String frontUid);
    }

    interface UserProfileView extends BaseView {


        void showUserTip(String msg);

        void showOnlineStatus(OnlineStatusBean oss);

        void showCustomerHome(CustomerHomeBean customerHomeBean);

        void showFollowState(UserFollowBean ufb);

        void showSkillInfo(UserSkillMessageInfoBean data);

        void showNobleWear(NobleWearInfo data);
    }


}
