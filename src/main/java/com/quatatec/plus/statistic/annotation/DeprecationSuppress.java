package com.quatatec.plus.statistic.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint warnings the annotated code knowingly ignores (like SuppressLint).
 */
@Retention(RetentionPolicy.CLASS)
public @interface DeprecationSuppress {
    String[] value();
}
