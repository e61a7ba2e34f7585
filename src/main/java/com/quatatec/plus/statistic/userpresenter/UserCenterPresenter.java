package com.quatatec.plus.statistic.userpresenter;

import android.view.View;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.model.NobleWearInfo;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.live.model.MedalListBean;
import com.cybetra.yami.ui.user.bean.SignInSwitch;
import com.cybetra.yami.ui.user.bean.TaskConfigBean;
import com.cybetra.yami.ui.user.bean.UserTaskNewPointBean;
import com.quatatec.plus.statistic.usercontract.UserCenterContract;

import java.util.HashMap;

/**
 * The mine tab: profile centre, sign-in entry and task entry, noble icon, task red dot and medals.
 */
public class UserCenterPresenter extends BasePresenter<UserCenterContract.View> {

    /** Profile centre of the user; it is kept in the session, then shown. */
    public void loadUserInfo(Long userId) {
        subscribe(ApiClient.getMainApi().queryCustomerCenter(userId), new BaseHttpObserver<CustomerCenterBean>() {
            @Override
            protected void onSuccess(CustomerCenterBean bean) {
                UserSessionManager.setCustomerCenter(bean);
                UserSessionManager.updateUserFromCenter(bean);
                if (view != null) {
                    view.refreshUserInfo(bean);
                }
            }
        });
    }

    /** The sign-in entry (switch and today's state), then which task entries exist. */
    public void loadSignInStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.signService().getSignSwitch(ApiClient.createBody(params)), new BaseHttpObserver<SignInSwitch>() {
            @Override
            protected void onSuccess(SignInSwitch signInSwitch) {
                if (view != null) {
                    view.updateSignIn(signInSwitch);
                }
            }
        });
        subscribe(ApiClient.taskService().getTaskConfig(ApiClient.createBody(params)), new BaseHttpObserver<TaskConfigBean>() {
            @Override
            protected void onSuccess(TaskConfigBean config) {
                if (view != null) {
                    view.updateTaskStatus(config.status);
                }
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.updateTaskStatus(0);
                }
            }
        });
    }

    /** The noble level the user wears; its level and icon are kept in the session. */
    public void loadNobleInfo(String customerId, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("type", String.valueOf(type));
        subscribe(ApiClient.getHomeApi().getNobleWearInfo(ApiClient.createBody(params)), new BaseHttpObserver<NobleWearInfo>() {
            @Override
            protected void onSuccess(NobleWearInfo info) {
                UserSessionManager.updateLevelAndNobleIcon(info.getLevel(), info.getIcon());
                if (view != null) {
                    view.showNobleIcon(info);
                }
            }

            @Override
            protected void onEmpty() {
                if (view != null) {
                    view.showNobleIcon(null);
                }
            }
        });
    }

    /** The red dot of the task entry: shown while a reward waits to be claimed. */
    public void loadTaskMsgTag() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.taskService().getTaskRedPoint(ApiClient.createBody(params)), new BaseHttpObserver<UserTaskNewPointBean>() {
            @Override
            protected void onSuccess(UserTaskNewPointBean point) {
                if (view != null) {
                    view.showTaskMsgTag(point.redPoint == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /** Asks for the user's fans medals (shown by the medal page the menu opens). */
    public void loadMedalInfo(String customerId, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("type", String.valueOf(type));
        subscribe(ApiClient.getLiveService().getMedalInfos(ApiClient.createBody(params)), new BaseHttpObserver<MedalListBean>());
    }
}
