package com.quatatec.plus.statistic.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated code is written for this API level (like TargetApi).
 */
@Retention(RetentionPolicy.CLASS)
public @interface TargetApiLevel {
    int value();
}
