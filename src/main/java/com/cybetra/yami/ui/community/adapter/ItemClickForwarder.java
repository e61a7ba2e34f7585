/*
 * Forwards each click to the owning PhotoAdapter's itemClickListener, read at click time; does
 * nothing while that listener is null.
 */
package com.cybetra.yami.ui.community.adapter;

import android.view.View;

class ItemClickForwarder implements View.OnClickListener {
    final PhotoAdapter owner;

    ItemClickForwarder(PhotoAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onClick(v);
        }
    }
}
