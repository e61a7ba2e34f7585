/*
 * Shows which accounts the current user has bound (phone, QQ, WeChat or an Apple ID) and starts
 * binding for those still unbound. initPresenter attaches the view, gets the shared UMShareAPI and
 * builds the rows from the cached user. A phone tap opens the bind-phone screen, a QQ tap first
 * requests storage permission, and a WeChat tap checks that WeChat is installed before
 * authorizing. onBindSuccess copies the "openid" from platformInfo into the user, saves the user
 * and rebuilds the rows, so platformInfo must already be filled when it is called.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import android.annotation.SuppressLint;
import com.quatatec.plus.statistic.contract.ThirdPartyShareContract;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.ThirdPartySharePresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.user.bean.User;

import java.util.Map;

public class BindQQActivity extends BaseActivity<ThirdPartySharePresenter> implements ThirdPartyShareContract.ShareView {

  @BindView(com.hhd.qmgame.R.id.title_bar)
  TitleBar titleBar;

  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.ll_phone)
  LinearLayout llPhone;

  @BindView(R.id.tv_qq)
  TextView tvQq;
  @BindView(R.id.ll_qq)
  LinearLayout llQq;

  @BindView(R.id.tv_wx)
  TextView tvWx;
  @BindView(R.id.ll_wx)
  LinearLayout llWx;

  @BindView(R.id.view_line_1)
  View viewLine1;

  @BindView(R.id.tv_bind_tip)
  TextView tv_bind_tip;

  @BindView(R.id.view1)
  View view1;

  @BindView(R.id.ll_apple)
  LinearLayout mLlApple;

  private UMShareAPI shareApi;

  User user;

  /**
   * Built with this activity so its authorization callbacks can reach it.
   */
  private UMAuthListener authListener = new BindQQAuthListener(this);

  /**
   * Read by onBindSuccess for the "openid" key; null here would make that call throw.
   */
  Map<String, String> platformInfo;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_bind_qq;
  }

  @Override
  public void initData() {
  }

  private void initBindView() {
    setStatusBarVisibility(View.GONE);
    user = UserSessionManager.getCurrentUser();
    titleBar.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.color_F4F6F9));
    // Masks the phone with characters 0–3 and 7–11, for example 13812345678 becomes "138 ****
    // 5678"; a number shorter than 11 characters makes substring throw. A bound phone disables its
    // row.
    if (user != null && user.bindPhone && !TextUtils.isEmpty(user.phone)) {
      String phoneText = user.phone.substring(0, 3) + " **** " + user.phone.substring(7, 11);
      tvPhone.setText(phoneText);
      llPhone.setEnabled(false);
    } else {
      tvPhone.setText("去绑定");
      tvPhone.setTextColor(ContextCompat.getColor(activityContext, R.color.wolf_867BFF));
      llPhone.setEnabled(true);
    }

    // With an Apple ID, only the Apple row shows and the QQ and WeChat rows are hidden.
    if (user != null && !TextUtils.isEmpty(user.appleId)) {
      mLlApple.setVisibility(View.VISIBLE);
      llWx.setVisibility(View.GONE);
      llQq.setVisibility(View.GONE);
    } else {
      // A null user is shown as bound and disabled; a stored open ID also means bound, and an
      // empty one leaves the row clickable.
      if (user == null || !TextUtils.isEmpty(user.qqOpenId)) {
        updateBindState(false, tvQq, llQq);
      } else {
        updateBindState(true, tvQq, llQq);
      }

      if (user == null || !TextUtils.isEmpty(user.wechatOpenId)) {
        updateBindState(false, tvWx, llWx);
      } else {
        updateBindState(true, tvWx, llWx);
      }

      // Neither bound shows both rows and the tip; QQ bound shows only QQ, even if WeChat is also
      // bound; WeChat alone shows only WeChat. A null user matches no branch and keeps the
      // layout's visibility.
      if (user != null && (TextUtils.isEmpty(user.qqOpenId)) && TextUtils.isEmpty(user.wechatOpenId)) {
        llQq.setVisibility(View.VISIBLE);
        llWx.setVisibility(View.VISIBLE);
        viewLine1.setVisibility(View.VISIBLE);
        tv_bind_tip.setVisibility(View.VISIBLE);
        view1.setVisibility(View.GONE);
      } else if (user != null && !TextUtils.isEmpty(user.qqOpenId)) {
        llQq.setVisibility(View.VISIBLE);
        llWx.setVisibility(View.GONE);
        viewLine1.setVisibility(View.GONE);
        view1.setVisibility(View.VISIBLE);
        tv_bind_tip.setVisibility(View.GONE);
        view1.setVisibility(View.VISIBLE);
      } else if (user != null && !TextUtils.isEmpty(user.wechatOpenId)) {
        llQq.setVisibility(View.GONE);
        llWx.setVisibility(View.VISIBLE);
        viewLine1.setVisibility(View.GONE);
        tv_bind_tip.setVisibility(View.GONE);
        view1.setVisibility(View.VISIBLE);
      }
    }
  }

  final void authQq() {
    shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
  }

  private void authWeChat() {
    // The config stays on the shared shareApi, so later QQ requests also run with it.
    UMShareConfig config = new UMShareConfig();
    config.isNeedAuthOnGetUserInfo(true);
    shareApi.setShareConfig(config);
    shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
  }

  @Override
  public void initPresenter() {
    presenter.attachView(this);
    // shareApi must be set before any click; initBindView runs here because the views are bound by
    // this point.
    shareApi = UMShareAPI.get(this);
    initBindView();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes results to the share SDK so a pending authorization can reach authListener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @OnClick({R.id.ll_phone, R.id.ll_qq, R.id.ll_wx})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_phone:
        UserBindPhoneActivity.start(this);
        break;
      case R.id.ll_qq:
        // QQ authorization happens only through the permission callback.
        requestStoragePermission(new BindQQStoragePermissionCallback(this));
        break;
      case R.id.ll_wx:
        boolean isInstall = UMShareAPI.get(BindQQActivity.this)
            .isInstall(BindQQActivity.this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
          ToastHelper.show("未安装微信");
        } else {
          authWeChat();
        }
        break;
    }
  }

  /**
   * True shows the prompt in the accent color and enables the row; false shows the bound text in
   * dark gray and disables the row so it can't be tapped again.
   */
  private void updateBindState(boolean b, TextView tv, LinearLayout ll) {
    if (b) {
      tv.setText("去绑定");
      tv.setTextColor(ContextCompat.getColor(activityContext, R.color.wolf_867BFF));
    } else {
      tv.setText("已绑定");
      tv.setTextColor(Color.parseColor("#262626"));
    }
    ll.setEnabled(b);
  }

  @SuppressLint("WrongConstant") public void requestStoragePermission(
      PermissionUtils.SimpleCallback simpleCallback) {
    PermissionUtils.permission("STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                               "android.permission.WRITE_EXTERNAL_STORAGE")
        .callback(simpleCallback).request();
  }

  @Override
  public void onBindSuccess(SHARE_MEDIA share_media) {
    // Other platforms change no field, but the user is still saved and the rows rebuilt.
    if (share_media == SHARE_MEDIA.WEIXIN) {
      trackEvent("绑定微信成功");
      user.wechatOpenId = platformInfo.get("openid");
    } else if (share_media == SHARE_MEDIA.QQ) {
      trackEvent("绑定QQ成功");
      user.qqOpenId = platformInfo.get("openid");
    }
    UserSessionManager.setCurrentUser(user);
    initBindView();
  }
}
