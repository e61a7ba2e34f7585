/*
 * Joins the main home screen's callback with its view. The callback has many one-purpose events:
 * tips, the new-user gift, dynamic red items, red dots, sign-in, game state, room joining, live
 * status, loading and request errors. The view shows the matching results: the gift package, the
 * dynamic red model, the live collect, the unread count, game state, sign-in data, the result
 * dialog and messages.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.community.model.DynamicRedModel;
import com.cybetra.yami.ui.home.bean.GameStateBean;
import com.cybetra.yami.ui.home.bean.NewUserGiftPackageBean;
import com.cybetra.yami.ui.home.bean.SignInEntity;
import com.cybetra.yami.ui.home.bean.SignInSuccessEntity;
import com.cybetra.yami.ui.home.dialog.SignInDialogFragment;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBean;

public interface MainHomeContract {

    interface MainHomeCallback {

        void onTipsShown(String tipsId);

        void onNewUserGiftShown();

        void onDynamicRedHidden();

        void onJoinRoomFailed();

        void onRedDotShown();

        void onLiveStatusUpdated();

        void onTipsReceived(String tipsId, String title);

        void onSignInClicked();

        void onDynamicRedReceived(String id, String title);

        /**
         * Here the tips id is an int, while onTipsShown and onTipsReceived take it as a string.
         */
        void onSignInResult(int tipsId, SignInEntity signInEntity);

        void onGameStateResult(GameStateBean gameStateBean);

        void onGameStateUpdated(GameStateBean gameStateBean);

        void onErrorMessage(String error);

        void onGiftPackageClosed();

        void onRedDotHidden();

        void onLoadComplete();

        void onRequestFailed(String err, String log);

        void preloadResources();

    }

    interface MainHomeView extends BaseView {

        void showNewUserGift(NewUserGiftPackageBean newUserGiftPackageBean);

        void showDynamicRed(DynamicRedModel dynamicRedModel);

        void showLiveCollect(MyLiveCollectBean myLiveCollectBean);

        /**
         * The count is a boxed Integer, so null can be passed.
         */
        void showUnreadCount(Integer i);

        void showGameState(GameStateBean gameStateBean);

        void showSignIn(SignInEntity signInEntity);

        void showErrorTip(String msg);

        void setRedDotVisible(boolean shouldHide);

        /**
         * Receives the success data together with the earlier sign-in entity and a
         * SignInDialogFragment result listener.
         */
        void showSignInSuccess(SignInSuccessEntity signInSuccessEntity, SignInEntity signInEntity, SignInDialogFragment.SignInResultListener listener);

        void showMessage(String msg);

        void showSignInPanel();

        void onNewUserGiftReceived(String roomId);
    }


}
