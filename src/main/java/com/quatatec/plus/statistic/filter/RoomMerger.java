package com.quatatec.plus.statistic.filter;

import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Keeps later pages of a room list from repeating rooms already shown (the list can shift between
 * requests). It remembers the ids of the last `capacity` rooms.
 */
public class RoomMerger {

    private final int capacity;
    private final LinkedHashSet<String> shownIds = new LinkedHashSet<>();

    public RoomMerger(int capacity) {
        this.capacity = capacity;
    }

    /** Starts again from these rooms (a first page). */
    public void reset(List<LiveRoomBean> rooms) {
        shownIds.clear();
        remember(rooms);
    }

    /** The rooms not shown yet, which are remembered from now on. */
    public List<LiveRoomBean> merge(List<LiveRoomBean> rooms) {
        List<LiveRoomBean> fresh = new ArrayList<>();
        if (rooms != null) {
            for (LiveRoomBean room : rooms) {
                if (!shownIds.contains(room.roomId)) {
                    fresh.add(room);
                }
            }
        }
        remember(fresh);
        return fresh;
    }

    private void remember(List<LiveRoomBean> rooms) {
        if (rooms == null) {
            return;
        }
        for (LiveRoomBean room : rooms) {
            shownIds.remove(room.roomId);
            shownIds.add(room.roomId);
        }
        Iterator<String> oldest = shownIds.iterator();
        while (shownIds.size() > capacity && oldest.hasNext()) {
            oldest.next();
            oldest.remove();
        }
    }
}
