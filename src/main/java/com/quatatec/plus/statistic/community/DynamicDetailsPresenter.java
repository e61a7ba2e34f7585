/*
 * Drives the dynamic detail screen on top of CommentPresenter's comment requests. attachActivity
 * has to run first, because it sets the context and view that the other methods use.
 * loadDynamicDetail, loadLiveRoom, follow and deleteDynamic each send a request through subscribe
 * with a callback. showMoreDialog builds a one-item bottom menu that either deletes the user's own
 * dynamic or opens the report screen.
 */
package com.quatatec.plus.statistic.community;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hhd.qmgame.R;
import com.quatatec.plus.statistic.contract.DynamicDetailsContract;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;
import com.cybetra.yami.ui.live.view.activity.ReportActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;

import java.util.HashMap;

/**
 * The dynamic detail screen: the dynamic itself, its author's live room and the more menu; the
 * comments are CommentPresenter's.
 */
public class DynamicDetailsPresenter extends CommentPresenter {

    /**
     * The activity must implement DynamicDetailsContract.View; otherwise the cast throws
     * ClassCastException.
     */
    public void attachActivity(Activity activity) {
        context = activity;
        attachView((DynamicDetailsContract.View) activity);
    }

    public void loadDynamicDetail(String token, String uid, String dyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dyId", dyId);
        map.put("uid", uid);
        map.put("token", token);
        subscribe(ApiClient.getCommunityService().getDynamicDetail(ApiClient.createBody(map)), new DynamicDetailCallback(this));
    }

    /**
     * The id of the room the author is live in, for the avatar tap.
     */
    public void loadLiveRoom(String customerId) {
        HashMap<String, String> map = new HashMap<>();
        // The author's customerId is sent under the key loginCustomerId.
        map.put("loginCustomerId", customerId);
        subscribe(ApiClient.dynamicApi().getLiveRoomId(ApiClient.createBody(map)), new DynamicStringCallback(this));
    }

    public void follow(String customerId) {
        // Only onSuccess is overridden, so a failed request gets no toast here and is left to
        // BaseHttpObserver.
        subscribe(ApiClient.userApi().addOrCancelFans("1", UserSessionManager.getCustomerId(), customerId), new BaseHttpObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                ToastHelper.show("关注成功");
            }
        });
    }

    /**
     * One item: delete for the user's own dynamic, report for another's. Report info is
     * "dyId|content|".
     */
    public void showMoreDialog(DynamicDetailVo detail) {
        // A guest is sent to the login screen, and no menu is built.
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(context);
            return;
        }
        // Concatenating with "" turns the numeric id into a string for the comparison, so 1024
        // matches "1024".
        boolean own = TextUtils.equals("" + detail.customerId, UserSessionManager.getCustomerId());
        BaseBottomDialog dialog = new BaseBottomDialog(context);
        View menu = LayoutInflater.from(context).inflate(R.layout.dialog_person_menu, null);
        TextView item = menu.findViewById(R.id.jubao_tv);
        item.setText(own ? "删除" : "举报");
        item.setOnClickListener(v -> {
            dialog.dismiss();
            if (own) {
                deleteDynamic(detail);
            } else {
                // The report info is dyId, then content, each followed by "|"; for example, dyId 7
                // with content "hi" gives "7|hi|".
                ReportActivity.start(context, "" + detail.customerId, detail.dyId + "|" + detail.content + "|");
            }
        });
        menu.findViewById(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(menu);
        dialog.show();
    }

    void deleteDynamic(DynamicDetailVo detail) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dyId", "" + detail.dyId);
        map.put("uid", UserSessionManager.getUid());
        subscribe(ApiClient.dynamicApi().deleteDynamicArticle(ApiClient.createBody(map)), new StringResultCallback(this));
        // The toast and onDeleteResult run as soon as the request is sent, without waiting for its
        // answer, and -1 is passed as the second argument.
        ToastHelper.show("删除成功");
        view.onDeleteResult("" + detail.dyId, -1);
    }
}
