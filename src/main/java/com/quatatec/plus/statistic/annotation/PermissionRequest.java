package com.quatatec.plus.statistic.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The request code of the permission request the annotated method makes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface PermissionRequest {
    int value();
}
