/*
 * Popup that offers two third-party login buttons. The constructor inflates the layout and binds
 * both icons. The generated binding sends their clicks to onViewClicked, which drops fast repeat
 * clicks, dismisses the popup and calls the matching ThirdLoginListener method.
 */
package com.cybetra.yami.ui.user.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;

import razerdp.basepopup.BasePopupWindow;

public class ThirdLoginPopup extends BasePopupWindow {

    private ThirdLoginListener listener;
    @BindView(R.id.iv_wechat)
    ImageView mIvWx;
    @BindView(R.id.iv_qq)
    ImageView mIvQq;

    public ThirdLoginPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.pop_third_part_login_layout);
    }

    @OnClick({R.id.iv_wechat, R.id.iv_qq})
    public void onViewClicked(View view) {
        // A second guard on top of the debounced listener that the binding installs.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            // In both branches, dismiss() runs before the callback.
            case R.id.iv_wechat:
                dismiss();
                listener.onWechatLoginClick();
                break;
            case R.id.iv_qq:
                dismiss();
                listener.onQqLoginClick();
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before either icon is tapped, because onViewClicked calls the listener
     * without a null check.
     */
    public void setOnThirdLoginClickListener(ThirdLoginListener listener) {
        this.listener = listener;
    }

    public interface ThirdLoginListener {
        void onWechatLoginClick();

        void onQqLoginClick();
    }
}
