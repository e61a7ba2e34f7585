/*
 * Records the generic type List<FloorBannerBean> as a Gson TypeToken subclass, so the element type
 * survives erasure when parsing.
 */
package com.quatatec.plus.statistic.presenter;

import com.google.gson.reflect.TypeToken;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;

import java.util.List;

class FloorBannerTypeToken extends TypeToken<List<FloorBannerBean>> {
    final HomePresenter3 presenter;

    FloorBannerTypeToken(HomePresenter3 presenter) {
        this.presenter = presenter;
    }
}
