/*
 * Adds a count of days to the base room message fields.
 */
package com.quatatec.lib_component_common.im;

public class MessageWelcomeBean extends BaseBean {

    public int continuousDay;

    public int getContinuousDay() {
        return continuousDay;
    }
}
