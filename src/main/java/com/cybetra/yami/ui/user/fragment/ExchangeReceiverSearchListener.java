/*
 * Starts a receiver search when the keyboard's search action fires in the fragment's search box,
 * sending the fragment's type and the trimmed box text to its presenter.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ExchangeReceiverSearchListener implements TextView.OnEditorActionListener {

    final ExchangeReceiverListFragment fragment;

    ExchangeReceiverSearchListener(ExchangeReceiverListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.mPresenter.searchReceiver(String.valueOf(fragment.type), fragment.mEtSearch.getText().toString().trim());
        }
        // Returns true for every action id, not only search, so all editor actions count as
        // handled.
        return true;
    }
}
