package com.quatatec.plus.statistic.userpresenter;

import android.app.Activity;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomActivity;
import com.cybetra.yami.ui.live.view.LiveDialog;
import com.cybetra.yami.ui.user.fragment.AttentionListFragment;
import com.quatatec.plus.statistic.contract.AttentionContract;

import java.util.HashMap;

/**
 * The follows/fans list: its pages, and entering the party room a listed user is in (a locked
 * room asks for its password first).
 */
public class PartyInviteService extends BasePresenter<AttentionContract.View> {
    static final int PAGE_SIZE = 20;
    AttentionListFragment fragment;
    int pageIndex = 1;

    @Override
    public void attachView(AttentionContract.View view) {
        super.attachView(view);
        if (view instanceof AttentionListFragment) {
            fragment = (AttentionListFragment) view;
        }
    }

    /** A page of the follows (type 1) or fans (type 2); refresh starts again at page 1. */
    public void loadAttentionList(int type, boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        subscribe(ApiClient.getUserService().queryAttentionFans(UserSessionManager.getCustomerId(), String.valueOf(type), pageIndex, PAGE_SIZE),
                new AttentionListCallback(this, refresh));
    }

    /** Enters the party room roomId; the server tells whether it needs a password. */
    public void enterRoom(String customerId, LiveDialog dialog, String roomId, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("roomId", roomId);
        params.put("password", password);
        subscribe(ApiClient.getLiveService().checkChatAuth(ApiClient.createBody(params)),
                new RoomCheckCallback(this, password, roomId, password, dialog));
    }

    void showPasswordDialog(String password, Activity activity, String roomId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LiveDialog.showInputDialog(activity, "请输入房间密码", new PasswordInputListener(this, password, roomId));
    }

    void verifyPassword(String phone, LiveDialog dialog, String roomId, String password) {
        enterRoom(phone, dialog, roomId, password);
    }

    static void joinRoom(PartyInviteService service, LiveDialog dialog, String roomId) {
        if (dialog != null) {
            dialog.close();
        }
        if (service.activity != null) {
            ChatRoomActivity.start(service.activity, roomId);
        }
    }
}
