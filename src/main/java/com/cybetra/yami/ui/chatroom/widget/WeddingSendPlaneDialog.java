/*
 * Fragment with a title and a "赠送" button built in code on a padded white column; tapping the
 * button posts the EVENT_WEDDING_SEND_PLANE event with "plane" and closes the fragment.
 * newInstance creates it with the gift packed into its arguments.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.common.base.BaseMvpFragment;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.model.WeddingGiftBean;
import com.quatatec.plus.statistic.util.EventPoster;

/** The groom sends the plane gift to fetch the bride: confirming posts EVENT_WEDDING_SEND_PLANE. */
public class WeddingSendPlaneDialog extends BaseMvpFragment<Object> {
    private static final String ARG_GIFT = "gift";

    public static BaseMvpFragment newInstance(WeddingGiftBean gift) {
        WeddingSendPlaneDialog dialog = new WeddingSendPlaneDialog();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which the framework restores with the fragment after
        // recreation.
        args.putSerializable(ARG_GIFT, gift);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // 16 dp in pixels, used for the column's padding and for the button's top and sides.
        int pad = DensityUtils.dp2px(getContext(), 16);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setText("开飞机接新娘");
        root.addView(title);
        TextView send = new TextView(getContext());
        send.setText("赠送");
        send.setPadding(pad, pad, pad, 0);
        send.setOnClickListener(v -> {
            EventPoster.post("EVENT_WEDDING_SEND_PLANE", "plane");
            // Allowing state loss lets the close go through even when the tap lands after the
            // host's state was saved, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });
        root.addView(send);
        return root;
    }
}
