package com.cybetra.yami.ui.user.dto;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * The pages the user visited (account/info/queryMyFootmark).
 */
public class MyTrackDTO extends BaseBean {
    public List<Track> list;

    /** One visited profile and when it was visited. */
    public static class Track {
        public String customerId;
        public String nickName;
        public String headPortraitUrl;
        public long createTime;
    }
}
