/*
 * Runs the entry check through three methods that call one another: check posts the login ids, the
 * room id and a password, and its reply chooses between enterRoom, askPassword and an error in the
 * open dialog. The dialog argument is null on the first call and is the input dialog on every
 * retry, which is how the reply handler tells the two apart. An error or empty reply dismisses any
 * open dialog and closes the screen, as do enterRoom and a cancel.
 */
package com.cybetra.yami.ui.chatroom.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.model.CheckStatusBean;
import com.cybetra.yami.ui.live.view.LiveDialog;
import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;
import com.quatatec.lib_component_common.im.MessageGiftAnimationBean;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The way into a party room: it asks the server whether the room may be entered; a locked room
 * asks for its password first (a wrong one may be tried again). Then the room opens
 * (ChatRoomActivity) and this screen closes. A reply without a status enters nothing.
 */
public class ChatRoomCheckActivity extends BaseActivity<BasePresenter> {
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_SOURCE = "source_page";
    /**
     * This extra is put only when an animation is given.
     */
    public static final String EXTRA_ANIMATION = "gift_animation";

    /**
     * Same as the four-argument start with a null animation, so the intent carries no animation
     * extra.
     */
    public static void start(Context context, String roomId, String sourcePage) {
        start(context, roomId, sourcePage, null);
    }

    public static void start(Context context, String roomId, String sourcePage, MessageGiftAnimationBean animation) {
        Intent intent = new Intent(context, ChatRoomCheckActivity.class)
                .putExtra(EXTRA_ROOM_ID, roomId)
                .putExtra(EXTRA_SOURCE, sourcePage);
        if (animation != null) {
            intent.putExtra(EXTRA_ANIMATION, animation);
        }
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK before Android will start
        // the screen.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Both launch overloads only forward to start with the same arguments.
     */
    public static void launch(Context context, String roomId, String sourcePage) {
        start(context, roomId, sourcePage, null);
    }

    public static void launch(Context context, String roomId, String sourcePage, MessageGiftAnimationBean animation) {
        start(context, roomId, sourcePage, animation);
    }

    private String roomId;

    @Override
    public void initData() {
        roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        // A missing or empty room id closes the screen before any request is sent.
        if (TextUtils.isEmpty(roomId)) {
            finish();
            return;
        }
        // The first check sends an empty password and no dialog, so a locked room leads to
        // askPassword.
        check("", null);
    }

    /** Asks whether the room may be entered with this password ("" at first). */
    void check(String password, LiveDialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginUid", UserSessionManager.getUid());
        params.put("loginCustomerId", UserSessionManager.getCustomerId());
        params.put("roomId", roomId);
        params.put("password", password);
        presenter.subscribe(ApiClient.getHomeApi().checkChatAuth(ApiClient.createBody(params)), new BaseHttpObserver<CheckStatusBean>() {
            @Override
            protected void onSuccess(CheckStatusBean status) {
                // Cases: status "1" enters and closes any dialog; any other status with no dialog
                // opens the password prompt; any other status during a retry keeps the dialog and
                // shows the error. TextUtils.equals also accepts a null status, which takes the
                // non-entry branches.
                if (TextUtils.equals("1", status.checkStatus)) {
                    enterRoom(dialog);
                } else if (dialog == null) {
                    askPassword();
                } else {
                    dialog.showPasswordError();
                }
            }

            @Override
            protected void onEmpty() {
                // The dialog is dismissed before finish, so its window does not outlive the
                // activity it belongs to.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                finish();
            }

            @Override
            protected void onError(String msg) {
                ToastHelper.show(msg);
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                finish();
            }
        });
    }

    void askPassword() {
        LiveDialog.showInputDialog(this, "输入派对密码", new LiveDialog.OnConfirmListener() {
            @Override
            public void onConfirm(LiveDialog dialog, String input) {
                // Each confirm runs check again with the typed text and this dialog, so a wrong
                // password leaves the same dialog open for another try.
                check(input, dialog);
            }

            @Override
            public void onCancel() {
                // The soft keyboard is hidden before the screen closes.
                VerificationCodeEditText.hideSoftInput(ChatRoomCheckActivity.this);
                finish();
            }
        });
    }

    void enterRoom(LiveDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Finishing after starting the room takes this check screen off the back stack.
        ChatRoomActivity.start(this, roomId);
        finish();
    }
}
