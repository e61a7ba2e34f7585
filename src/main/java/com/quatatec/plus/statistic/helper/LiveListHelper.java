package com.quatatec.plus.statistic.helper;

import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;

/** Keeps the live rooms shown so far in the given list, so later pages add only new rooms. */
public class LiveListHelper {

    private final List<LiveRoomBean> shown;

    public LiveListHelper(List<LiveRoomBean> shown) {
        this.shown = shown;
    }

    public void reset() {
        shown.clear();
    }

    public void record(List<LiveRoomBean> rooms) {
        if (rooms != null) {
            shown.addAll(rooms);
        }
    }

    /** The rooms whose id is not among those shown; they are recorded as shown. */
    public List<LiveRoomBean> filterNew(List<LiveRoomBean> rooms) {
        List<LiveRoomBean> fresh = new ArrayList<>();
        if (rooms != null) {
            for (LiveRoomBean room : rooms) {
                boolean seen = false;
                for (LiveRoomBean old : shown) {
                    if (old.roomId != null && old.roomId.equals(room.roomId)) {
                        seen = true;
                        break;
                    }
                }
                if (!seen) {
                    fresh.add(room);
                }
            }
        }
        shown.addAll(fresh);
        return fresh;
    }
}
