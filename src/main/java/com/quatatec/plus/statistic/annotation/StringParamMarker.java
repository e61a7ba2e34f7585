package com.quatatec.plus.statistic.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter or member for readers; has no effect.
 */
@Retention(RetentionPolicy.CLASS)
public @interface StringParamMarker {}
