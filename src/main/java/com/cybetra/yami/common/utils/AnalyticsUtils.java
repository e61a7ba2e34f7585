package com.cybetra.yami.common.utils;

/**
 * The exchange screens' name for TrackUtils: the same static methods.
 */
public class AnalyticsUtils extends TrackUtils {
}
