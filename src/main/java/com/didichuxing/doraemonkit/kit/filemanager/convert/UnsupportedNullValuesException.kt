/*
 * Ktor content-transformation error reporting that a null value cannot be received.
 */
package com.didichuxing.doraemonkit.kit.filemanager.convert

import io.ktor.features.ContentTransformationException

public class UnsupportedNullValuesException : ContentTransformationException("Receiving null values is not supported")
