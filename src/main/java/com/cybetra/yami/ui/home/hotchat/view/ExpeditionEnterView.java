/*
 * A text view labelled with the expedition title that opens WealthExpeditionFragment when tapped.
 * No click listener exists until setup is called with the hosting fragment.
 */
package com.cybetra.yami.ui.home.hotchat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.cybetra.yami.ui.home.hotchat.expedition.WealthExpeditionFragment;

/**
 * Entry of the wealth expedition in the hot-chat room.
 */
public class ExpeditionEnterView extends AppCompatTextView {

    public ExpeditionEnterView(Context context) {
        this(context, null);
    }

    public ExpeditionEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("宝藏探险");
    }

    public void setup(Fragment host) {
        setOnClickListener(v -> {
            // The instanceof check is also false for a null activity, so a tap while the host is
            // detached does nothing.
            if (host.getActivity() instanceof AppCompatActivity) {
                WealthExpeditionFragment.show((AppCompatActivity) host.getActivity());
            }
        });
    }
}
