package com.quatatec.plus.statistic.util;

/** Runs the upstream on the io scheduler and delivers on the main thread (SchedulerTransformer). */
public class ThreadTransformer<T> extends SchedulerTransformer<T> {
}
