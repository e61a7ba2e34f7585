package com.cybetra.yami.ui.home.hotchat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Badge telling how many messages arrived while the list was scrolled up; a tap goes to them.
 */
public class HotRoomNewMessageView extends AppCompatTextView {

    public HotRoomNewMessageView(Context context) {
        this(context, null);
    }

    public HotRoomNewMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        setText(number + "条新消息");
    }
}
