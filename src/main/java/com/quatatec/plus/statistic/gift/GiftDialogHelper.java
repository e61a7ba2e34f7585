package com.quatatec.plus.statistic.gift;

import android.app.Activity;
import android.text.TextUtils;

import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.home.hotchat.GiftRankItemBean;

/** A gift rank entry tapped: the page of the user who gave the gifts opens. */
public class GiftDialogHelper {

    /** fromRoom tells the profile it was opened from inside a room (source 1) rather than the rank page (-1). */
    public static void show(Activity activity, GiftRankItemBean item, boolean fromRoom) {
        if (item != null && !TextUtils.isEmpty(item.customerId)) {
            PersonalHomePageActivity.start(activity, item.customerId, fromRoom ? 1 : -1);
        }
    }
}
