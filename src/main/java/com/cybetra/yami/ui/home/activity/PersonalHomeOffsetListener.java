/*
 * Switches the personal home page's title bar between two looks as the app bar scrolls. At offset
 * 0 the bar is fully transparent with white icons; once it has moved at all it is opaque white
 * with dark icons. The activity's flag field records the current look, 0 for expanded and 255 for
 * collapsed. This way the views are restyled only when the look changes, not on every offset
 * event.
 */
package com.cybetra.yami.ui.home.activity;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.cybetra.yami.R;

class PersonalHomeOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final PersonalHomePageActivity activity;

    PersonalHomeOffsetListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is negative while the bar collapses, so only its magnitude counts.
        int abs = Math.abs(i);
        // For example, offsets -5 then -40 restyle once at -5 and skip -40 because flag is already
        // 255; a return to 0 restyles back.
        if (abs == 0 && activity.flag != 0) {
            activity.flag = 0;
            if (activity.mTitleBackIv != null)
                activity.mTitleBackIv.setImageResource(R.drawable.icon_arrow_left_white);
            if (activity.mTitleEditIv != null)
                activity.mTitleEditIv.setImageResource(R.drawable.icon_edit_white);
            if (activity.mTitleJuBaoIv != null)
                activity.mTitleJuBaoIv.setImageResource(R.drawable.icon_more_white);
            if (activity.mTitleShareIv != null)
                activity.mTitleShareIv.setImageResource(R.drawable.icon_share_white);
            // Alpha 0 makes the toolbar background and the title invisible while the bar is
            // expanded.
            if (activity.mToolBar != null) activity.mToolBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            if (activity.mTxtTitle != null) activity.mTxtTitle.setTextColor(Color.argb(0, 38, 38, 38));
        } else if (abs > 0 && activity.flag == 0) {
            if (activity.mTitleBackIv != null)
                activity.mTitleBackIv.setImageResource(R.drawable.iv_back_special_black);
            if (activity.mTitleEditIv != null)
                activity.mTitleEditIv.setImageResource(R.drawable.iv_edit_special_black);
            if (activity.mTitleJuBaoIv != null)
                activity.mTitleJuBaoIv.setImageResource(R.drawable.iv_jubao_icon);
            if (activity.mTitleShareIv != null)
                activity.mTitleShareIv.setImageResource(R.drawable.iv_share_special_black);
            if (activity.mToolBar != null) activity.mToolBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            if (activity.mTxtTitle != null) activity.mTxtTitle.setTextColor(Color.argb(255, 38, 38, 38));
            activity.flag = 255;
        }
    }
}
