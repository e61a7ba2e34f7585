package com.quatatec.plus.statistic.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated code needs at least this API level.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RequiresApiLevel {
    int value();
}
