/*
 * Adds nothing to BaseBean and carries only the type, target and sender it inherits.
 */
package com.quatatec.lib_component_common.im;

public class MessageGiftBalloonBean extends BaseBean {
}
