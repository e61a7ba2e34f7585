/*
 * Handles the server's verdict on the stored login session: an invalid token logs the user out and
 * removes WeChat and QQ authorization. The IM new-user flag is then set from the user captured
 * when the request was made.
 */
package com.cybetra.yami.ui.app;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.cybetra.yami.ui.user.bean.NewUsercheckSessionBean;
import com.cybetra.yami.ui.user.bean.User;

/** 登录会话校验回调 */
class TokenCheckCallback extends BaseHttpObserver<NewUsercheckSessionBean> {
  final SplashActivity activity;
  final User user;

  TokenCheckCallback(SplashActivity activity, User user) {
    super();
    this.activity = activity;
    this.user = user;
  }

  @Override
  protected void onRequestStart() {}

  @Override
  protected void onSuccess(NewUsercheckSessionBean checkSessionBean) {
    if (checkSessionBean != null) {
      // Only an explicit failed token check logs out; a null response changes nothing at all.
      if (!checkSessionBean.isTokenCheck()) {
        UserSessionManager.logout();
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        shareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
        shareAPI.deleteOauth(activity, SHARE_MEDIA.QQ, null);
      }

      // True only when anchorStatus is not 2 and newUserMark is set; e.g. anchorStatus 1 with
      // newUserMark true gives true. It is set even after the logout above.
      ImUtils.setNewUser(user.anchorStatus != 2 && user.newUserMark);
    }
  }

  @Override
  protected void onFailure(String msg) {}

  @Override
  public void onFinish() {}
}
