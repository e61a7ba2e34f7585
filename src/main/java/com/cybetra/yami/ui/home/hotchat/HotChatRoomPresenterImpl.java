/*
 * Presenter for the hot-chat activity with three independent requests. loadData reads whether
 * stealth is on, loadRankRule fetches the gift rank rule, and setInvisibleState writes the stealth
 * flag. Each reply reaches the view only while one is attached, and no state is kept here between
 * calls.
 */
package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

/**
 * The hot-chat square screen: the gift rank rules and the viewer's rank stealth (invisible)
 * setting.
 */
public class HotChatRoomPresenterImpl extends BasePresenter<HotChatRoomActivityContract.View2> implements HotChatRoomActivityContract.Presenter {

    /** Whether the viewer has turned rank stealth on. */
    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        // Boolean.TRUE.equals turns a null reply into false, so a missing answer shows stealth as
        // off.
        subscribe(ApiClient.getLiveService().isStealthExist(ApiClient.createBody(params)), new BaseHttpObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean exist) {
                if (view != null) {
                    view.setInvisible(Boolean.TRUE.equals(exist));
                }
            }
        });
    }

    @Override
    public void loadRankRule() {
        subscribe(ApiClient.getLiveService().getGiftWaterRule(), new BaseHttpObserver<GiftRankRule>() {
            @Override
            protected void onSuccess(GiftRankRule rule) {
                if (view != null) {
                    view.setRankRule(rule);
                }
            }
        });
    }

    /** Turns stealth on or off; the view applies the new state once the server accepted it. */
    @Override
    public void setInvisibleState(boolean state) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        // The server takes the flag as 1 or 0; for example, true sends stealth=1.
        params.put("stealth", state ? 1 : 0);
        subscribe(ApiClient.getLiveService().setStealth(ApiClient.createBody(params)), new BaseHttpObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean done) {
                if (view != null) {
                    // The view gets both the requested state and whether the server confirmed it.
                    // A null or false reply counts as not done.
                    view.onInvisiblePermissionChanged(state, Boolean.TRUE.equals(done));
                }
            }
        });
    }
}
