package com.quatatec.plus.statistic.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated value may be null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NullableParam {}
