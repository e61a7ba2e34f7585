package com.cybetra.yami.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

/** The host's seat of the wedding mode (the master of ceremonies). */
public class CRMicUserWeddingView extends CRMicUserView {

    public CRMicUserWeddingView(Context context) {
        this(context, null);
    }

    public CRMicUserWeddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this);
        tvRole.setText("主婚人");
    }
}
