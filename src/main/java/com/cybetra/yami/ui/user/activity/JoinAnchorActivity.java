/*
 * Shows the anchor application page in a WebView beside a submit image whose picture and behaviour
 * follow applyBigvStatus, read from the launching intent. Tapping the image submits only while the
 * status is 0. The presenter's success callback opens a dialog whose button sets the status to 1
 * and swaps the image, after which taps do nothing. The presenter is attached in initView, before
 * any submit can reach it.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.deeplink.DeepLinkUtils;
import com.quatatec.plus.statistic.contract.JoinAnchorContract;
import com.quatatec.plus.statistic.userpresenter.JoinAnchorPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.dialog.PromptDialog;

/**
 * 申请成为主播
 */
public class JoinAnchorActivity extends BaseActivity<JoinAnchorPresenter> implements JoinAnchorContract.JoinAnchorView {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.img_submit)
    ImageView img_submit;

    //审批状态(-1:默认状态；0:未申请；1:申请中)
    private int applyBigvStatus;

    /**
     * Starts the screen with the status and a fromName value as intent extras; the caller sets the
     * initial status, which initView reads back.
     */
    public static void start(Context context,int applyBigvStatus,int fromName){
        Intent intent = new Intent(context,JoinAnchorActivity.class);
        intent.putExtra("applyBigvStatus",applyBigvStatus);
        intent.putExtra("fromName",fromName);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter.attachView(this);
        // A missing extra gives -1, which matches neither branch of updateStatusImage, so the
        // layout's image stays and clicks are ignored.
        applyBigvStatus = getIntent().getIntExtra("applyBigvStatus",-1);
        updateStatusImage();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //不获取缓存数据
        webSettings.setAllowFileAccess(true);   //设置可以访问文件
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setBlockNetworkImage(false);    //允许图片加载

        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);


        // The page address is the environment's h5Url plus a fixed path, passed through
        // DeepLinkUtils before loading.
        String url = DeepLinkUtils.buildDeepLinkUrl(this, null, EnvironmentSwitcher.h5Url + "/app/approve/soundAuth");
        webView.loadUrl(url);
        //设置WebViewClient
        webView.setWebViewClient(new JoinAnchorWebViewClient(this));

    }

    private void showRegisterSuccessDialog(){
        PromptDialog.builder(activityContext)
                .setCancelable(true) //提示弹框的弹出方式
                .setContent("您已登记成功，我们将在3个工作日内与您取得联系，请保持手机畅通，感谢您对开心约玩的支持~", R.color.color_262626, R.dimen.dimen_15sp) //内容文字，字体颜色，字体大小
                .setContentPadding(R.dimen.dimen_16dp, R.dimen.dimen_16dp, R.dimen.dimen_16dp, R.dimen.dimen_16dp) //弹框的内容内边距
                .setContentGravity(Gravity.CENTER) //提示内容的对齐方式
                .setButtonStyle(R.dimen.dimen_18sp, R.color.color_FF5D00, R.color.white)//按钮内容文字的大小，按钮的背景颜色，按钮的内容颜色
                .setPositiveButton("知道啦", (dialogInterface, i) ->{
                    // The status changes before updateStatusImage, which moves the picture to the
                    // in-progress image and blocks any later submit.
                    applyBigvStatus = 1;
                    updateStatusImage();
                    dialogInterface.dismiss();
                })  // 按钮内容文字和按钮点击事件
                .create().show();
    }

    private void updateStatusImage(){
        // Only 0 and 1 change the image; any other value leaves the current picture untouched.
        if(applyBigvStatus==0){
            //未申请
            img_submit.setImageResource(R.mipmap.icon_join);
        }else if(applyBigvStatus==1){
            //申请中
            img_submit.setImageResource(R.mipmap.icon_join_2);
        }
    }

    /**
     * Presenter callback that only opens the dialog; the status changes when the user presses the
     * dialog's button.
     */
    @Override
    public void onRegisterSuccess() {
        showRegisterSuccessDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_join_anchor;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.img_submit})
    public void onViewClicked() {
        // Submits only from the not-applied state, so repeated taps after success, or with an
        // unknown status, send nothing.
        if(applyBigvStatus==0) {
            presenter.submitApply(UserSessionManager.getCustomerId());
        }
    }
}
