package com.cybetra.yami.common.widget.dialog;

import android.content.Context;

import com.cybetra.yami.common.base.BaseBottomDialog;

/**
 * The share sheet of the game rooms (WeChat, Moments, QQ, QZone); its buttons close it.
 */
public class GuessShareBottomDialog extends BaseBottomDialog {

    public GuessShareBottomDialog(Context context) {
        super(context);
    }
}
