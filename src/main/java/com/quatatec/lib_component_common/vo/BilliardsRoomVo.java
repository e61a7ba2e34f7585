/*
 * Declares an empty room model type with no fields or methods.
 */
package com.quatatec.lib_component_common.vo;

public class BilliardsRoomVo {
}
