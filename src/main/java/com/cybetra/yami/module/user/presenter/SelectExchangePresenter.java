package com.cybetra.yami.module.user.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.module.user.contract.SelectExchangeContract;

/**
 * The presenter of the exchange choice sheet; the sheet only navigates, so it holds the view only.
 */
public class SelectExchangePresenter extends BasePresenter<SelectExchangeContract.SelectExchangeView> {
}
