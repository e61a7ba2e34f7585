package com.quatatec.plus.statistic.tracking;

import android.content.Context;

import com.quatatec.plus.statistic.session.SessionDataCache;

/** Gives the statistics SDK the signed-in user, whose id its events then carry. */
public class UserTracker {

    private static final UserTracker INSTANCE = new UserTracker();

    public static UserTracker getInstance() {
        return INSTANCE;
    }

    public void setUserId(Context context, String userId) {
        SessionDataCache.getInstance().put("user_id", userId);
    }
}
