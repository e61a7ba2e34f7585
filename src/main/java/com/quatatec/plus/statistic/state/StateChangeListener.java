/*
 * A callback that receives a new state as a plain integer.
 */
package com.quatatec.plus.statistic.state;

public interface StateChangeListener {
    void onStateChanged(int state);
}
