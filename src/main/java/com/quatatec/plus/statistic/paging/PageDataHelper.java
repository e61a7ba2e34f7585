/*
 * Wraps RoomMerger with paging names: the first page resets it and each later page passes through
 * its merge.
 */
package com.quatatec.plus.statistic.paging;

import com.quatatec.plus.statistic.filter.RoomMerger;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.List;

/** Drops rooms of later pages that were already shown (RoomMerger). */
public class PageDataHelper extends RoomMerger {

    /**
     * The capacity goes unchanged to RoomMerger.
     */
    public PageDataHelper(int capacity) {
        super(capacity);
    }

    /**
     * Call this for page one (or on refresh) before filtering later pages.
     */
    public void setFirstPage(List<LiveRoomBean> rooms) {
        reset(rooms);
    }

    /**
     * Returns whatever merge returns for this page.
     */
    public List<LiveRoomBean> filterDuplicates(List<LiveRoomBean> rooms) {
        return merge(rooms);
    }
}
