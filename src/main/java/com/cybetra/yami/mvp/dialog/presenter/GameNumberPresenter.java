package com.cybetra.yami.mvp.dialog.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.base.BaseView;

/**
 * The presenter of the player-number sheet; the sheet hands the choice to its listener itself, so
 * this only holds the view.
 */
public class GameNumberPresenter extends BasePresenter<BaseView> {
}
