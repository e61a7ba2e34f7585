/*
 * Declares an empty status model type with no fields or methods.
 */
package com.quatatec.lib_component_canvas.messages.vo;

public class FollowStatus {
}
