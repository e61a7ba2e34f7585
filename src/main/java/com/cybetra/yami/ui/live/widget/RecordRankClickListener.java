/*
 * Opens RecordAndRankFragment (argument 0) from the information panel's host through
 * FragmentNavigator, then dismisses the panel's dialog.
 */
package com.cybetra.yami.ui.live.widget;

import android.view.View;

import com.cybetra.yami.ui.live.fragment.FragmentNavigator;

class RecordRankClickListener implements View.OnClickListener {

    final LiveAnchorInformation information;

    RecordRankClickListener(LiveAnchorInformation information)
    {
        this.information=information;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.navigate(information.host,"RecordAndRankFragment",0);
        information.dialog.dismiss();
    }
}
