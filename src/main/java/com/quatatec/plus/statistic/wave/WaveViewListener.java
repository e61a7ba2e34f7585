package com.quatatec.plus.statistic.wave;

/** The speaking wave around a mic avatar: whether it is running. */
public interface WaveViewListener {
    default void onRunningChanged(boolean running) {
    }

    default void onWaveStateChanged(boolean waving) {
    }
}
