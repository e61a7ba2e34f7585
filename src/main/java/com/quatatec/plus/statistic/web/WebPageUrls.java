package com.quatatec.plus.statistic.web;

import com.quatatec.plus.statistic.config.WebUrls;

/** In-app links to the ranking pages (config.WebUrls). */
public interface WebPageUrls {

    String rankPageUrl5 = WebUrls.RANKING_URL_TYPE5;
    String rankPageUrl6 = WebUrls.RANKING_URL_TYPE6;
    String rankPageUrl7 = WebUrls.RANKING_URL_TYPE7;
}
