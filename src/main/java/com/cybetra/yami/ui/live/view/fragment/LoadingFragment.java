/*
 * Loading screen fragment that only supplies its layout; its listener and data setup are empty.
 */
package com.cybetra.yami.ui.live.view.fragment;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;

/** loading界面 */
public class LoadingFragment extends BaseFragment {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_cr_loading;
  }

  @Override
  public void initListener() {
  }

  @Override
  public void initData() {}
}
