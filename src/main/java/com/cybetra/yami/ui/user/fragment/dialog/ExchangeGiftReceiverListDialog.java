/*
 * Shows two tabs above a content frame and, on each tab choice, marks that tab selected and swaps
 * in an ExchangeReceiverListFragment for it. The first tab is chosen as soon as the view exists.
 * onReceiverSelected hands the pick to the parent, when the parent is an
 * ExchangeGiftDialogFragment, and then closes this dialog.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;
import com.cybetra.yami.ui.user.fragment.ExchangeReceiverListFragment;
import com.quatatec.plus.statistic.jd.b;

/**
 * Picks the receiver of an exchanged gift from the user's follows or fans (two tabs). The pick goes
 * to the gift exchange dialog that opened it.
 */
public class ExchangeGiftReceiverListDialog extends DialogFragment {
    private TextView[] tabs;
    private final b tabListener = new ExchangeGiftReceiverListener(this);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_exchange_receiver_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The array order sets the indices: tab_left is 0 and tab_right is 1.
        tabs = new TextView[]{view.findViewById(R.id.tab_left), view.findViewById(R.id.tab_right)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // The index is copied into a final local so that each lambda keeps its own value
            // rather than the loop counter.
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                // The selected index goes to a, and every other index goes to b.
                tabListener.a(i);
            } else {
                tabListener.b(i);
            }
        }
        // newInstance gets the tab index plus one, so left gives 1 and right gives 2. commitNow
        // runs the replace before selectTab returns, and replace leaves a single list in the
        // frame.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flContent, ExchangeReceiverListFragment.newInstance(index + 1))
                .commitNow();
    }

    public void onReceiverSelected(AttentionAndFansBean receiver) {
        // The parent check only passes when ExchangeGiftDialogFragment opened this dialog through
        // its child manager; dismiss runs in either case.
        if (getParentFragment() instanceof ExchangeGiftDialogFragment) {
            ((ExchangeGiftDialogFragment) getParentFragment()).setReceiver(receiver);
        }
        dismiss();
    }
}
