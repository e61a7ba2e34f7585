package com.quatatec.plus.statistic.banner;

import com.cybetra.yami.ui.community.adapter.BannerViewCreator;

/** The page holder of the home floor banners: the same banner page as BannerViewCreator. */
public class BannerPageCreator extends BannerViewCreator {
}
