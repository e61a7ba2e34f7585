package com.cybetra.yami.ui.home.adapter;

import android.content.Context;

import com.quatatec.plus.statistic.home.adapter.LiveRoomAdapter2;
import com.cybetra.yami.ui.home.bean.HomeLiveBannerMultiBean;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The live-room grid of the live tab: LiveRoomAdapter2 filled with rooms only, with no sort
 * category for tracking.
 */
public class LiveRoomAdapter extends LiveRoomAdapter2 {

    public LiveRoomAdapter(Context context, List<LiveRoomBean> rooms) {
        super(context, "", "", new ArrayList<HomeLiveBannerMultiBean>(rooms));
    }
}
