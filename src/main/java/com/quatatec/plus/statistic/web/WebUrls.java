package com.quatatec.plus.statistic.web;

import com.quatatec.plus.statistic.config.H5Config;

/** In-app links to the activity, identity change and free date pages. */
public interface WebUrls {

    String activityUrl = H5Config.JUMP + H5Config.ACTIVITY_URL;
    String changeIdentityUrl = H5Config.JUMP + H5Config.CHANGE_IDENTITY_URL;
    String freeDateUrl = H5Config.JUMP + H5Config.FREE_DATE_URL;
}
