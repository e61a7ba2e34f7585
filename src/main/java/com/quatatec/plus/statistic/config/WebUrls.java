package com.quatatec.plus.statistic.config;

/** In-app links to the ranking pages of types 5, 6 and 7. */
public interface WebUrls {

    String RANKING_URL_TYPE5 = H5Config.JUMP + H5Config.RANKING_URL + 5;
    String RANKING_URL_TYPE6 = H5Config.JUMP + H5Config.RANKING_URL + 6;
    String RANKING_URL_TYPE7 = H5Config.JUMP + H5Config.RANKING_URL + 7;
}
