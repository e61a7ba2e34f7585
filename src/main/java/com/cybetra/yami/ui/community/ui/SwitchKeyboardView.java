/*
 * Bar that shows a character count next to a keyboard button. Tapping the button calls the
 * callback's onKeyboardSwitch with 2, while RecordView's keyboard button sends 3. The views are
 * bound in bindViews, and setCallback must be called before the first tap.
 */
package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatatec.plus.statistic.contract.ChatCallbacks;
import com.cybetra.yami.R;

public class SwitchKeyboardView extends RelativeLayout {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.img_keyboard)
    ImageView imgKeyboard;
    @BindView(R.id.ll_content_number)
    LinearLayout llContentNumber;
    private ChatCallbacks.Callback callback;
    private Context context;

    public SwitchKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_switch_keyboard, this));
    }

    @OnClick({R.id.img_keyboard})
    public void onViewClicked() {
        callback.onKeyboardSwitch(2);
    }

    public void setCallback(ChatCallbacks.Callback callback) {
        this.callback = callback;
    }

    public void updateNumberText(CharSequence text) {
        // Shows the length, not the text itself: "hello" displays 5. text must not be null.
        tvNum.setText(text.length() + "");
    }
}
