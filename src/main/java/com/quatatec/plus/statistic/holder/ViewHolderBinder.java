/*
 * Item holder contract: createView builds the view, and bindView fills it with the item at a
 * position.
 */
package com.quatatec.plus.statistic.holder;

import android.content.Context;
import android.view.View;

public interface ViewHolderBinder<T> {

    View createView(Context context);

    void bindView(Context context, int position, T t);

}
