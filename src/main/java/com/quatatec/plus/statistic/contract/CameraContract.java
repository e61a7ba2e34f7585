package com.quatatec.plus.statistic.contract;

/**
 * The camera page reports to its host whether the chosen ratio is supported.
 */
public interface CameraContract {

    interface View {

        void onRatioChanged(boolean supported);
    }
}
