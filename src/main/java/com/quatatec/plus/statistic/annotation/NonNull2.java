package com.quatatec.plus.statistic.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated value is never null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NonNull2 {}
