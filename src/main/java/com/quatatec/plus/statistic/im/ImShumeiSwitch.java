package com.quatatec.plus.statistic.im;

/**
 * Whether IM text goes through the content check; set from the server dictionary.
 */
public class ImShumeiSwitch {
    public static boolean enabled = true;
}
