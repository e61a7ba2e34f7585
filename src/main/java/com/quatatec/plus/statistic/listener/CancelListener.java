/*
 * A single callback with no arguments and no result.
 */
package com.quatatec.plus.statistic.listener;

public interface CancelListener {
    void onCancel();
}
