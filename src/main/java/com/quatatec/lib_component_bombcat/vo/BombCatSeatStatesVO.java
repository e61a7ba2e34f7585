/*
 * Holds one seat state code as a public int, with a readable toString.
 */
package com.quatatec.lib_component_bombcat.vo;

public class BombCatSeatStatesVO {

    public int state;

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "BombCatSeatStatesVO{state=" + state + "}";
    }
}
