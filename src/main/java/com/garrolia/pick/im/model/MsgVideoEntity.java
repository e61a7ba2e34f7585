/*
 * Declares an empty message model type with no fields or methods.
 */
package com.garrolia.pick.im.model;

public class MsgVideoEntity {
}
