package com.cybetra.yami.common.listener;

import android.view.View;

/**
 * A tap on an item of a list adapter: the item, its view and its position.
 */
public interface CategoryClickCallback<T> {
    void onItemClick(T item, View view, int position);
}
