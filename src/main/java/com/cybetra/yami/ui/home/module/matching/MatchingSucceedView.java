/*
 * A centred vertical column: a row of two 120-pixel avatars, the customer's on the left and the
 * voice actor's on the right, above a text line with the actor's nickname. setData fills all three
 * from one MakeOrderBean.
 */
package com.cybetra.yami.ui.home.module.matching;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;

/**
 * Shown once a voice actor accepted the match: both avatars and nicknames.
 */
public class MatchingSucceedView extends LinearLayout {
    private final ImageView customerAvatar;
    private final ImageView actorAvatar;
    private final TextView nameView;

    public MatchingSucceedView(Context context) {
        this(context, null);
    }

    public MatchingSucceedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout avatars = new LinearLayout(context);
        customerAvatar = new ImageView(context);
        actorAvatar = new ImageView(context);
        // Both avatar views get the same fixed size and sit side by side in the row's default
        // horizontal orientation.
        avatars.addView(customerAvatar, new LayoutParams(120, 120));
        avatars.addView(actorAvatar, new LayoutParams(120, 120));
        addView(avatars);
        nameView = new TextView(context);
        addView(nameView);
    }

    /**
     * The bean must be non-null. Each image is loaded through Glide tied to its own ImageView, so
     * a later setData reloads both avatars into the same views.
     */
    public void setData(MakeOrderBean bean) {
        nameView.setText("匹配成功：" + bean.getVoiceActorNickname());
        Glide.with(customerAvatar).load(bean.getCustomerAvatar()).into(customerAvatar);
        Glide.with(actorAvatar).load(bean.getVoiceActorAvatar()).into(actorAvatar);
    }
}
