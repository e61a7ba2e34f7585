/*
 * Loads system messages of one type a page at a time and turns result codes from
 * SysMessageCallback into toasts. The page field is shared with the callback, which increments it
 * after each successful page. So loadMessages without refresh asks for the page after the last one
 * that succeeded.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.plus.statistic.contracts.SysMessageContract;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * The system messages of one type, PAGE_SIZE a page, newest first.
 */
public class SysMessagePresenter extends BasePresenter<SysMessageContract.View2> implements SysMessageContract.Callback {
    static final int PAGE_SIZE = 20;

    int page = 1;

    /** Page 1 again when refresh, else the next page. */
    public void loadMessages(String messageType, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        subscribe(ApiClient.getUserService().queryInternalMessages(UserSessionManager.getCustomerId(), messageType, page, PAGE_SIZE),
                new SysMessageCallback(this, refresh));
    }

    @Override
    public void onRequestResult(String errCode, boolean isRefreshSuccess) {
        // "0" shows nothing, and each other code gets exactly one toast; the last branch covers
        // any code that is not listed.
        if ("0".equals(errCode)) {
            return;
        }
        if ("300".equals(errCode)) {
            ToastHelper.show("登录已过期，请重新登录");
        } else if ("301".equals(errCode)) {
            ToastHelper.show("您已长时间未操作，请重新登录");
        } else if ("373".equals(errCode)) {
            ToastHelper.show("请检查网络");
        } else {
            ToastHelper.show("请求失败");
        }
    }
}
