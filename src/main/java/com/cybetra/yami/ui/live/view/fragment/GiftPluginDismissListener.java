/*
 * When the count popup is dismissed, the count selector is unselected and the fragment records the
 * popup as closed. Nothing happens if the selector view is no longer bound.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.widget.PopupWindow;

class GiftPluginDismissListener implements PopupWindow.OnDismissListener {
final  GiftPluginFragment fragment;

    GiftPluginDismissListener(GiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
      if (fragment.mTvSelectCount != null) {
        fragment.mTvSelectCount.setSelected(false);
        fragment.setCountPopupShowing(false);
      }
    }
  }
