package com.quatatec.plus.statistic.core;

/** Whether the statistics SDK has been initialized. */
public class InitState {

    public boolean initialized;
}
