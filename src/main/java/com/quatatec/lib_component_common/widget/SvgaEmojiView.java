package com.quatatec.lib_component_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cybetra.yami.ui.chatroom.view.im.model.MessageCardImgBean;

/** A mic seat's emoji card view (the chat room's SvgaEmojiView); play shows the card and its animation. */
public class SvgaEmojiView extends com.cybetra.yami.ui.chatroom.view.view.SvgaEmojiView {

    public SvgaEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(MessageCardImgBean bean) {
        bind(bean);
    }
}
