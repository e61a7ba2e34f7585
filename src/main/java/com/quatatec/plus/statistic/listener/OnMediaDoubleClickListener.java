/*
 * Reports a double click on one entry of a media path list, by index.
 */
package com.quatatec.plus.statistic.listener;

import java.util.List;

public interface OnMediaDoubleClickListener {
    void onDoubleClick(List<String> pathList, int position);
}
