package com.quatatec.plus.statistic.tab;

/** The same tab change callbacks as OnTabChangeListener. */
public interface TabChangeListener extends OnTabChangeListener {
}
