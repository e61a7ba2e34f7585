/*
 * Watches the receiver search box and, once the box is emptied after a search has left results,
 * brings back the normal receiver list; only afterTextChanged does any work.
 */
package com.cybetra.yami.ui.user.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ExchangeReceiverSearchWatcher implements TextWatcher {

    final ExchangeReceiverListFragment fragment;

    ExchangeReceiverSearchWatcher(ExchangeReceiverListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three checks must hold: an empty box with no stored results does nothing, so refresh
        // and load more keep whatever state they had.
        if (TextUtils.isEmpty(fragment.mEtSearch.getText()) && fragment.searchList != null && fragment.searchList.size() > 0) {
            // 搜索框为空,把搜索面板清空
            fragment.searchList.clear();
            // Refresh and load more are turned back on, and the adapter is pointed at the full
            // receiver list in place of the cleared search results.
            fragment.mRefreshLayout.setEnableRefresh(true);
            fragment.mRefreshLayout.setEnableLoadMore(true);
            fragment.receiverAdapter.setNewData(fragment.receiverList);
        }
    }
}
